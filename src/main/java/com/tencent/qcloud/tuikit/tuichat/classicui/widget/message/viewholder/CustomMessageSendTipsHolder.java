/*
 * Supplies only the layout for a fixed send-tips row. It finds no views, and both
 * initVariableViews and layoutViews are empty, so the layout shows unchanged for every message
 * bound to it.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageEmptyHolder;
import com.tencent.qcloud.tuikit.tuichat.R;

public class CustomMessageSendTipsHolder extends MessageEmptyHolder {
    public static final String TAG = CustomMessageSendTipsHolder.class.getSimpleName();

    public CustomMessageSendTipsHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initVariableViews() {

    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_send_tips;
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {

    }




}
