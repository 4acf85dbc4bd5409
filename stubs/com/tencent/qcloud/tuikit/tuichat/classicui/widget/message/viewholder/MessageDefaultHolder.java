// Part of the stand-in for TUIChat's message list (Tencent chat UI kit): the row for the messages the app has no
// row of its own for. Text shows as text, an image or a video's snapshot as a picture (a tap hands its file on),
// a taken-back message as a note, anything else as its one-line summary.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;

public class MessageDefaultHolder extends MessageContentHolder {
    // Set by initVariableViews while the base constructor runs, so they take no initializer here.
    private TextView textView;
    private ImageView imageView;

    public MessageDefaultHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }

    @Override
    public void initVariableViews() {
        textView = new TextView(itemView.getContext());
        textView.setMaxWidth(ScreenUtil.getPxByDp(240));
        imageView = new ImageView(itemView.getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setMaxWidth(ScreenUtil.getPxByDp(150));
        imageView.setMaxHeight(ScreenUtil.getPxByDp(200));
        msgContentFrame.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        msgContentFrame.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        V2TIMMessage message = msg.getV2TIMMessage();
        String picture = null;
        if (message != null && message.getStatus() != V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                picture = message.getImageElem().getPath();
            } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
                picture = message.getVideoElem().getSnapshotPath();
            }
        }
        textView.setVisibility(picture == null ? View.VISIBLE : View.GONE);
        imageView.setVisibility(picture == null ? View.GONE : View.VISIBLE);
        if (picture != null) {
            Glide.with(imageView.getContext()).load(picture).into(imageView);
            String file = picture;
            imageView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.imageViewClick(file);
                }
            });
        } else if (message != null && message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            textView.setText(msg.isSelf() ? "你撤回了一条消息" : "对方撤回了一条消息");
        } else {
            FaceManager.handlerEmojiText(textView, msg.onGetDisplayString(), false);
        }
    }
}
