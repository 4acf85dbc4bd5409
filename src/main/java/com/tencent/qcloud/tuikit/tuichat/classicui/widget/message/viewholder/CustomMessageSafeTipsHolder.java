/*
 * Shows a fixed safety-tip row whose report text forwards taps to the shared item click listener.
 * It extends the empty-holder base, so it overrides layoutViews rather than a variable-content
 * hook. It finds its one view in the constructor, leaving initVariableViews empty.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.TextView;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageEmptyHolder;
import com.tencent.qcloud.tuikit.tuichat.R;

public class CustomMessageSafeTipsHolder extends MessageEmptyHolder {
    public static final String TAG = CustomMessageSafeTipsHolder.class.getSimpleName();
    private TextView reportTv;

    public CustomMessageSafeTipsHolder(View itemView) {
        super(itemView);
        reportTv = itemView.findViewById(R.id.msg_report_tv);
    }

    @Override
    public void initVariableViews() {

    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_safe_tips;
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // Set on every bind so the listener captures this row's msg. moreClick receives the tapped
        // view and that message.
        reportTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CustomMessageSafeTipsHolder.class);
                if (onItemClickListener != null){
                    onItemClickListener.moreClick(v,msg);
                }
                MethodInfo.onClickEventEnd();
            }
        });
    }
}
