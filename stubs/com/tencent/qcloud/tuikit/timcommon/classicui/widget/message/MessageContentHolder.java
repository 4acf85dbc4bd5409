// Stand-in for TIMCommon's MessageContentHolder (Tencent chat UI kit, com.tencent.qcloud.tuikit.timcommon.classicui.widget.message):
// a message row with the sender's avatar on its side (the user's own on the right) and the message in a bubble
// (msgContentFrame) that holds the subclass's layout.
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;

/**
 * Builds the row in code while the base constructor runs: a horizontal line of left avatar, bubble
 * frame and right avatar, with 40 dp avatars and 8 dp gaps. layoutViews then shows only the
 * sender's avatar, loads it through Glide, sets the bubble given to setStyle and wires the taps
 * before calling layoutVariableViews.
 */
public abstract class MessageContentHolder extends MessageEmptyHolder {
    // Set by contentParent while the base constructor runs, so they take no initializer here.
    public FrameLayout msgContentFrame;
    protected ImageView leftAvatar;
    protected ImageView rightAvatar;
    private LinearLayout rowLayout;

    public MessageContentHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected ViewGroup contentParent(ViewGroup row) {
        int avatar = ScreenUtil.getPxByDp(40);
        int gap = ScreenUtil.getPxByDp(8);
        rowLayout = new LinearLayout(row.getContext());
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setPadding(gap, gap, gap, gap);
        leftAvatar = new ImageView(row.getContext());
        rightAvatar = new ImageView(row.getContext());
        msgContentFrame = new FrameLayout(row.getContext());
        msgContentFrame.setPadding(gap, gap, gap, gap);
        LinearLayout.LayoutParams frame = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frame.leftMargin = gap;
        frame.rightMargin = gap;
        rowLayout.addView(leftAvatar, new LinearLayout.LayoutParams(avatar, avatar));
        rowLayout.addView(msgContentFrame, frame);
        rowLayout.addView(rightAvatar, new LinearLayout.LayoutParams(avatar, avatar));
        row.addView(rowLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return msgContentFrame;
    }

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        boolean self = msg.isSelf();
        rowLayout.setGravity(self ? Gravity.END : Gravity.START);
        leftAvatar.setVisibility(self ? View.INVISIBLE : View.VISIBLE);
        rightAvatar.setVisibility(self ? View.VISIBLE : View.INVISIBLE);
        ImageView avatar = self ? rightAvatar : leftAvatar;
        Glide.with(avatar.getContext()).load(msg.getFaceUrl())
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, avatarRadius)))
                .into(avatar);
        Drawable bubble = self ? rightBubble : leftBubble;
        // A new mutated drawable is made from the shared constant state, so a change to one row's
        // bubble does not reach the other rows that use the same drawable.
        if (bubble != null && bubble.getConstantState() != null) {
            msgContentFrame.setBackground(bubble.getConstantState().newDrawable().mutate());
        }
        avatar.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onUserIconClick(v, msg);
            }
        });
        msgContentFrame.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageLongClick(v, msg);
            }
            return true;
        });
        layoutVariableViews(msg, position);
    }
}
