/*
 * Renders a shared chat-room invitation in a chat row. layoutVariableViews reads the cover,
 * content and room id from a CustomMessageCtRoomBean and loads the cover with slightly rounded
 * corners. It builds an invitation sentence with the room text emphasised, and makes the frame
 * open the room through the inherited item click listener.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageCtRoomBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomMessageCtRoomHolder extends MessageContentHolder {

    public static final String TAG = "CustomMessageCtRoomHolder";

    private ImageView ivCover;
    private TextView tvContent;

    public CustomMessageCtRoomHolder(View itemView) {
        super(itemView);
        ivCover = itemView.findViewById(R.id.dynamic_cover);
        tvContent = itemView.findViewById(R.id.dynamic_content);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.layout_share_chatroom;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // These defaults apply when msg is not a CustomMessageCtRoomBean; roomId "0" is non-empty,
        // so the click still passes "0" to goToChatRoom rather than showing the toast.
        String cover = "";
        String content = "";
        String roomId = "0";
        if (msg instanceof CustomMessageCtRoomBean) {
            cover = ((CustomMessageCtRoomBean) msg).getCover();
            ((CustomMessageCtRoomBean) msg).getNickName();
            content = ((CustomMessageCtRoomBean) msg).getContent();
            roomId = ((CustomMessageCtRoomBean) msg).getRoomId();
        }

        // Cover corners are rounded by 1dp converted to pixels; returning false from both
        // callbacks lets Glide set the image itself, and failures are only logged.
        GlideEngine.loadCornerImageWithoutPlaceHolder(ivCover, cover, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean b) {
                TUIChatLog.e(TAG, "onLoadFailed e=" + e);
                return false;
            }

            @Override
            public boolean onResourceReady(Object o, Object o2, Target target, DataSource dataSource, boolean b) {
                return false;
            }
        }, ScreenUtil.dip2px(1f));

        // Null or empty content clears the text instead of leaving a previous row's sentence in
        // place.
        if(TextUtils.isEmpty(content)){
            tvContent.setText("");
        }else{
            // The sentence prefix is two characters long, so the room text occupies indices 2 to
            // content.length() + 2, and that range gets both a color span and a bold span; for
            // content "ABC" both spans cover [2, 5).
            String str = "我在" + content + "听声音，快来一起听吧";
            SpannableString spannableString = new SpannableString(str);
            //ForegroundColorSpan
            spannableString.setSpan(new ForegroundColorSpan(TUIChatService.getAppContext().getResources().getColor(R.color.c_111111)), 2, content.length() + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            //StyleSpan
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, content.length() + 2, 0);
            tvContent.setText(spannableString);
        }
        msgContentFrame.setClickable(true);
        // An effectively final copy so the anonymous listener can capture it.
        String finalRoomId = roomId;
        msgContentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CustomMessageCtRoomHolder.class);
                // An empty room id shows a toast and returns; onClickEventEnd is called on this
                // path too, so every onClickEventEnter is paired with an end call.
                if(TextUtils.isEmpty(finalRoomId)){
                    ToastUtil.toastShortMessage("房间不存在！");
                    MethodInfo.onClickEventEnd();
                    return;
                }
                if(onItemClickListener != null){
                    onItemClickListener.goToChatRoom(finalRoomId);
                }
                MethodInfo.onClickEventEnd();
            }
        });
    }
}
