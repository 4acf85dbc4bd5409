/*
 * Shows a live-room message using the dynamic-post card layout: a cover picture, a fixed type
 * label, a title built from the nickname, and a short text. layoutVariableViews reads these fields
 * and the room id from a live bean, keeping defaults for any other message. It also sets a click
 * listener that sends the room id to the shared item click listener.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageLiveBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

/**
 * 直播消息
 */

public class CustomMessageLiveHolder extends MessageContentHolder {

    public static final String TAG = CustomMessageLiveHolder.class.getSimpleName();
    private ImageView ivCover;
    private TextView tvTitle,tvContent;
    private TextView textView;


    public CustomMessageLiveHolder(View itemView) {
        super(itemView);
        ivCover = itemView.findViewById(R.id.dynamic_cover);//封面
        tvTitle  = itemView.findViewById(R.id.dynamic_title);//内容标题
        tvContent = itemView.findViewById(R.id.dynamic_content);//内容
        // The type label view, set to a fixed text on every bind.
        textView = itemView.findViewById(R.id.message_type);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.layout_custom_message_dynamic;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Defaults hold when msg is not a live bean: room "0", and an empty cover, title and
        // content.
        String roomId = "0";//直播房间号
        String cover = "";//封面
        String title = "";//标题
        String content = "";//内容
        if(msg instanceof CustomMessageLiveBean){
            CustomMessageLiveBean customMessageLiveBean = (CustomMessageLiveBean) msg;
            cover = customMessageLiveBean.getDynamicImg();
            title = customMessageLiveBean.getNickName();
            content = customMessageLiveBean.getContent();
            roomId = customMessageLiveBean.getRoomId();
        }
        // Called without a visibility check, so an empty cover still goes to the loader. Both
        // callbacks return false so Glide shows the result itself, and failures are only logged.
        GlideEngine.loadCornerImageWithoutPlaceHolder(
                ivCover, cover, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        TUIChatLog.e(TAG, "onLoadFailed e=" +e);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }, ScreenUtil.dip2px(4));
        textView.setText("直播");
        // An empty nickname is replaced with a fixed placeholder before the suffix: nickname ""
        // gives "xx" followed by the suffix.
        tvTitle.setText((TextUtils.isEmpty(title)?"xx":title)+"的直播间");
        tvContent.setText(TextUtils.isEmpty(content)?"":content);

        msgContentFrame.setClickable(true);
        // Captured in a final local so the anonymous listener opens the room from this bind, not
        // from a later one.
        String finalRoomId = roomId;
        msgContentFrame.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CustomMessageLiveHolder.class);
                if (onItemClickListener != null){
                    onItemClickListener.goToLiveRoom(finalRoomId);
                }
                MethodInfo.onClickEventEnd();
            }
        });
    }
}
