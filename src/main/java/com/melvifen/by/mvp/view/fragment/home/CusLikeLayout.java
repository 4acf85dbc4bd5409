/*
 * Turns taps on this frame layout into either a single-tap callback or a double-tap like that pops
 * a tilted heart image at the touch point. Each ACTION_DOWN in onTouchEvent increments a shared
 * tap counter and reschedules a 500 ms message on the internal handler. When that message fires,
 * the handler either reports a lone tap through the pause listener or clears the counter after a
 * double tap. Each heart is a temporary ImageView that runs a short show animation, then a hide
 * animation, and removes itself when that ends.
 */
package com.melvifen.by.mvp.view.fragment.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.openrum.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.melvifen.by.R;

import java.util.Random;

public class CusLikeLayout extends FrameLayout {

    private LikeLayoutHandler mHandler;
    private onLikeListener mOnLikeListener;
    private onPauseListener mOnPauseListener;
    private Drawable icon;
    /**
     * Taps counted since the last reset. It is set back to 0 by pauseClick and onPause, both
     * reached through the delayed handler messages.
     */
    private int mClickCount = 0;


    public void setOnLikeListener(onLikeListener onLikeListener) {
        mOnLikeListener = onLikeListener;
    }

    public void setOnPauseListener(onPauseListener onPauseListener) {
        mOnPauseListener = onPauseListener;
    }

    public CusLikeLayout(Context context) {
        super(context);
        init();
    }

    public CusLikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CusLikeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        // Lets the hearts, which grow to twice their size and float upward, draw outside this
        // layout's bounds.
        setClipChildren(false);
        mHandler = new LikeLayoutHandler(this);
        icon = getContext().getDrawable(R.drawable.ic_heart);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            mClickCount++;
            // Dropping the pending message restarts the 500 ms window on every tap, so a second
            // tap inside it cancels the single-tap report. Example: taps at 0 ms and 300 ms give a
            // count of 2 on the second tap, so only a like happens. A third tap at 600 ms makes
            // the count 3, which is still at least 2, so it adds another heart.
            mHandler.removeCallbacksAndMessages(null);
            if (mClickCount >= 2) {
                addHeartView(x, y);
                // Called with no null check, so a like listener must be set before any double tap.
                mOnLikeListener.onLike();
                mHandler.sendEmptyMessageDelayed(1, 500);
            } else {
                mHandler.sendEmptyMessageDelayed(0, 500);
            }
        }
        // Every event is consumed, so these touches are not passed back to the parent.
        return true;
    }


    /**
     * A lone tap is reported only when the window expired with exactly one tap counted. The pause
     * listener is called unchecked, so it must be set beforehand.
     */
    private void pauseClick(){
        if (mClickCount==1){
            mOnPauseListener.click();
        }
        mClickCount = 0;
    }


    /**
     * Also reached through the handler after a double tap. Clearing the messages here means a
     * pending single-tap report never fires.
     */
    public void onPause(){
        mClickCount = 0;
        mHandler.removeCallbacksAndMessages(null);
    }




    private void addHeartView(float x, float y) {
        final MarginLayoutParams layoutParams = new MarginLayoutParams(icon.getIntrinsicWidth(),
                icon.getIntrinsicHeight());
        // Puts the heart's bottom centre at the touch point. For example, a 100x80 icon tapped at
        // (300, 400) gets a left margin of 250 and a top margin of 320.
        layoutParams.leftMargin = (int) (x - icon.getIntrinsicWidth() / 2);
        layoutParams.topMargin = (int) (y - icon.getIntrinsicHeight());
        final ImageView imageView = new ImageView(getContext());
        // The MATRIX scale type is needed for the image matrix below to take effect. The rotation
        // has no pivot, so it turns around the image's top-left corner.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        Matrix matrix = new Matrix();
        matrix.postRotate(getRandomRotate());
        imageView.setImageMatrix(matrix);
        imageView.setImageDrawable(icon);
        imageView.setLayoutParams(layoutParams);
        addView(imageView);

        final AnimatorSet showAnimSet = getShowAnimSet(imageView);
        final AnimatorSet hideSet = getHideAnimSet(imageView);
        showAnimSet.start();
        // The hide animation starts only when the 200 ms show animation ends, and its end removes
        // the view, so each heart lasts about 700 ms.
        showAnimSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                hideSet.start();
            }
        });

        hideSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeView(imageView);
            }
        });
    }

    private AnimatorSet getShowAnimSet(ImageView view){
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 1.2f, 1.0f),
                ObjectAnimator.ofFloat(view, "scaleY", 1.2f, 1.0f));
        set.setDuration(200);
        return set;
    }

    private AnimatorSet getHideAnimSet(ImageView view){
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.1f),
                ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 2.0f),
                ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 2.0f),
                ObjectAnimator.ofFloat(view, "translationY", 0, -150)
        );
        set.setDuration(500);
        return set;
    }

    private float getRandomRotate(){
        // nextInt(20) yields 0 to 19, so the tilt is between -10 and 9 degrees.
        return new Random().nextInt(20) - 10;
    }

    /**
     * Built in init on the thread that creates the view, so its delayed messages run on that
     * thread's looper.
     */
    private class LikeLayoutHandler extends Handler {
        private CusLikeLayout mView;

        LikeLayoutHandler(CusLikeLayout mView) {
            this.mView = mView;
        }

        // 0: single tap timed out, 1: double tap finished
        @Override
        public void handleMessage(Message msg) {
            AsynchronousInstrumentation.handlerMessageBegin(this, msg);
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    pauseClick();
                    break;
                case 1:
                    onPause();
                    break;
                default:break;
            }
            AsynchronousInstrumentation.handlerMessageEnd();
        }
    }

    public interface onLikeListener {
        void onLike();
    }

    public interface onPauseListener {
        void click();
    }
}
