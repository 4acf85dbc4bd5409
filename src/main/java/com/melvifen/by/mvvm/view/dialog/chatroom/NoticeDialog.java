/*
 * Shows a top-aligned notice panel with scrollable text and can shrink it away toward the upper
 * left with an animation. setContent() must be called before the views are bound, since
 * convertView() copies content into the text view. Touches on the panel, its text and its close
 * icon are reported to OnClickNoticeListener, while a tap on the surrounding view dismisses at
 * once. onStart() builds the shrink animation once the dialog window exists, and
 * startDismissAnimation() plays it and dismisses when it ends.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.wxapi.ScreenSizeUtil;

public class NoticeDialog extends NiceDialog {
    private AnimatorSet animatorSet;
    private View dialogView;
    private String content;
    private OnClickNoticeListener onClickNoticeListener;
    public void setContent(String  content){
        this.content=content;
    }
    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {

         TextView tvNoticeContent =   holder.getView(R.id.tv_content);
         View dialogUiView=holder.getView(R.id.view);
         LinearLayout noticeOut=holder.getView(R.id.ll_notice);
        ImageView ivNoticeClose=holder.getView(R.id.iv_notice);
         tvNoticeContent.setText(content);
         // ScrollingMovementMethod lets long notices scroll inside the text view itself.
         tvNoticeContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        dialogUiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, NoticeDialog.class);
                dismiss();//关闭当前dialog
                MethodInfo.onClickEventEnd();
            }
        });

        // The click listener makes the panel clickable, so it takes its own taps; the handler only
        // brackets them with the MethodInfo calls.
        noticeOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, NoticeDialog.class);
                MethodInfo.onClickEventEnd();
            }
        });
        noticeOut.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN notifies the listener, so it fires once per gesture. Returning
                // false leaves the rest of the touch handling, such as text scrolling, to the
                // view.
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    if (onClickNoticeListener != null) {
                        onClickNoticeListener.onClick();
                    }
                }
                return false;
            }
        });
        tvNoticeContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    if (onClickNoticeListener != null) {
                        onClickNoticeListener.onClick();
                    }
                }
                return false;
            }
        });
        // The close icon only notifies the listener and does not dismiss by itself; closing is
        // left to the listener.
        ivNoticeClose.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    if (onClickNoticeListener != null) {
                        onClickNoticeListener.onClick();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_notice;
    }
    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Gravity, width 290 and full height are applied to the dialog that super.show() returns.
        return super.show(manager).setGravity(Gravity.TOP).setWidth(290).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }
    @Override
    public void onStart() {
        super.onStart();
        // The decor view is available only once the dialog has a window, so the animation is
        // prepared here and not in convertView().
        if (getDialog() != null && getDialog().getWindow() != null) {
            dialogView = getDialog().getWindow().getDecorView();
            setupAnimation();
        }
    }
    /**
     * Builds, but does not start, a 500 ms set that scales the decor view from 1 to 0 on both axes
     * while moving it left by 150 and up by 350, both converted with dip2px. The dialog is
     * dismissed when the set ends.
     */
    private void setupAnimation() {
        // 设置缩小动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(dialogView, "scaleX", 1, 0);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(dialogView, "scaleY", 1, 0);
        int[] location = new int[2];
        dialogView.getLocationOnScreen(location);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(dialogView, "translationX", 0, -ScreenSizeUtil.dip2px(getContext(),150));
        ObjectAnimator translationY = ObjectAnimator.ofFloat(dialogView, "translationY", 0, -ScreenSizeUtil.dip2px(getContext(),350));
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY,translationX,translationY);
        animatorSet.setDuration(500);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dismiss();
            }
        });
    }
    /**
     * Does nothing before onStart() has built the set or while it is running, so repeated calls do
     * not restart it.
     */
    public void startDismissAnimation() {
        if (animatorSet != null && !animatorSet.isRunning()) {
            animatorSet.start();
        }
    }

    public void setOnClickNoticeListener(OnClickNoticeListener onClickNoticeListener) {
        this.onClickNoticeListener = onClickNoticeListener;
    }
    public interface OnClickNoticeListener{
        void onClick();
    }
}
