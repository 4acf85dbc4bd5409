/*
 * Renders a shared dynamic card in a chat row. layoutVariableViews reads the cover image, author
 * nick, text and id from a CustomMessageDynamicBean and fills the title, text and rounded cover.
 * It also makes the frame open the detail page by id through the inherited item click listener,
 * and refuses id 0.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageDynamicBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomMessageDynamicHolder extends MessageContentHolder {

    public static final String TAG = "CustomMessageDynamicHolder";

    private TextView tvTitle;
    private TextView tvContent;
    private ImageView imgCover;

    public CustomMessageDynamicHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.dynamic_title);
        tvContent = itemView.findViewById(R.id.dynamic_content);
        imgCover = itemView.findViewById(R.id.dynamic_cover);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.layout_custom_message_dynamic;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        String dynamicImg = "";
        String nick = "";
        String content = "";
        // These defaults apply when msg is not a CustomMessageDynamicBean; dynamicId 0 makes the
        // click show the toast instead of navigating.
        int dynamicId = 0;
        if (msg instanceof CustomMessageDynamicBean) {
            dynamicImg = ((CustomMessageDynamicBean) msg).getDynamicImg();
            nick = ((CustomMessageDynamicBean) msg).getNick();
            content = ((CustomMessageDynamicBean) msg).getContent();
            dynamicId = ((CustomMessageDynamicBean) msg).getDynamicId();
        }
        // Cover corners are rounded by 4dp converted to pixels; failures are logged, and returning
        // false leaves display handling to Glide.
        GlideEngine.loadCornerImageWithoutPlaceHolder(imgCover, dynamicImg, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean b) {
                TUIChatLog.e(TAG, "onLoadFailed e=" + e);
                return false;
            }

            @Override
            public boolean onResourceReady(Object o, Object o2, Target target, DataSource dataSource, boolean b) {
                return false;
            }
        }, ScreenUtil.dip2px(4f));
        // The title is the nick, or a fixed placeholder when it is empty, followed by a fixed
        // suffix; for nick "Ann" the text is "Ann" plus that suffix.
        tvTitle.setText((TextUtils.isEmpty(nick)?"xx":nick) + "的动态");
        // Null content becomes "", so the view is cleared rather than keeping a previous binding's
        // text.
        tvContent.setText(TextUtils.isEmpty(content)?"":content);
        msgContentFrame.setClickable(true);
        // An effectively final copy so the anonymous listener can capture it.
        int finalDynamicId = dynamicId;
        msgContentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CustomMessageDynamicHolder.class);
                // Id 0 is treated as missing: a toast is shown and onClickEventEnd is still called
                // before returning, which keeps the enter and end calls paired.
                if(finalDynamicId == 0){
                    ToastUtil.toastShortMessage("动态不存在！");
                    MethodInfo.onClickEventEnd();
                    return;
                }

                if(onItemClickListener != null){
                    onItemClickListener.goToDynamicDetail(finalDynamicId);
                }
                MethodInfo.onClickEventEnd();
            }
        });
    }
}
