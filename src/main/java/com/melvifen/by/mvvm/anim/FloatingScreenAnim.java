/*
 * Queues floating-screen views in three independent lanes, chosen by bean type 0, 1 or 2, and
 * plays at most one animation per lane at a time over the bound container view. addFloatingScreen
 * attaches the view and fades it in, builds its movement set through FloatScreenAnim, queues it
 * and posts a message. The handler then starts the next entry of every idle lane. When a set ends,
 * its view is detached, its lane is marked idle and another message is posted, so each lane drains
 * one entry after another. bindActivity must be called before adding, and unBindActivity stops the
 * chain.
 */
package com.melvifen.by.mvvm.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.openrum.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.melvifen.by.BanyouApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：动画类，总体配置动画
 */

public class FloatingScreenAnim {

    private AnimatorSet mAnimatorSet;
    private FloatScreenAnim mFloatScreenAnim;
    private FloatingScreenAnimType floatingScreenAnimType;
    private int mScreenWidth;
    private View contentView;
    /**
     * Maps each queued set to its view, because onAnimationEnd receives the set itself and needs
     * it to find which view to detach.
     */
    private final Map<Animator, View> mAnimViews = new HashMap<>();
    private FrameLayout mDecorView;
    private Activity mActivity;

    private final FloatContainBean mMaxFloatContainBean = new FloatContainBean(0);
    private final FloatContainBean mMidFloatContainBean = new FloatContainBean(0);
    private final FloatContainBean mMinFloatContainBean = new FloatContainBean(0);
    /**
     * new Handler() binds to the Looper of the thread that constructs this object, so messages are
     * handled on that thread.
     */
    private Handler mMaxHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AsynchronousInstrumentation.handlerMessageBegin(this, msg);
            // The message code is never read, so every posted message runs the same check of all
            // three lanes.
            if (!mMaxFloatContainBean.isRunning()) {
                startAnim(mMaxFloatContainBean);
            }
            if (!mMidFloatContainBean.isRunning()) {
                startAnim(mMidFloatContainBean);
            }
            if (!mMinFloatContainBean.isRunning()) {
                startAnim(mMinFloatContainBean);
            }
            AsynchronousInstrumentation.handlerMessageEnd();
        }
    };

    private void startAnim(FloatContainBean bean) {

        // An empty lane stays idle, and a later add posts a new message to try it again.
        if (bean.listLength() == 0) {
            return;
        }
        final FloatingScreenAnimType animType = bean.remove();
        // These two fields hold only the most recently started entry, whatever its lane.
        floatingScreenAnimType = animType;
        mAnimatorSet = animType.getAnimatorSet();
        mAnimatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                Log.e("onAnimationEnd", "onAnimationStart");
                if (onEndAnimalListner != null) {
                    onEndAnimalListner.startAnimal();
                }

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Log.e("onAnimationEnd", "onAnimationEnd");
                // After unbinding, cleanup is left to unBindActivity, and no follow-up message is
                // posted from here.
                if (isUnBind){
                    return;
                }
                View endedView = mAnimViews.remove(animation);
                if (endedView != null) {
                    mDecorView.removeView(endedView);
                    if (contentView == endedView) {
                        contentView = null;
                    }
                }
                if (onEndAnimalListner != null) {
                    onEndAnimalListner.endAnimal();
                }
                // Marking the lane idle lets the next handler pass start the lane's following
                // entry. Removing the listener keeps a later start of the same set from running
                // this callback again.
                bean.setRunning(false);
                animType.setAnimatorSet(null);
                floatingScreenAnimType = null;
                animation.removeListener(this);
                if (mMaxHandler != null) {
                    AsynchronousInstrumentation.sendEmptyMessage(mMaxHandler, 0x111);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mAnimatorSet.start();
        // The lane is marked running only after start(), and the handler checks this flag before
        // it takes another entry from the lane.
        bean.setRunning(true);
        Log.e("onAnimationEnd", "start");

    }

    /**
     * 绑定Activity
     *
     * @param activity act
     */
    public void bindActivity(Activity activity) {
        mActivity = activity;
        // The cast throws ClassCastException if the decor view is not a FrameLayout, and views are
        // later added with FrameLayout.LayoutParams.
        mDecorView = (FrameLayout) activity.getWindow().getDecorView();
        mScreenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        mFloatScreenAnim = new FloatScreenAnim(mScreenWidth);
    }

    /**
     * 绑定Activity
     *
     * @param activity act
     * @param decorView  decorView
     */
    public void bindActivity(Activity activity, FrameLayout decorView) {
        mActivity = activity;
        // A null decorView keeps any container left from an earlier bind.
        if (decorView != null) {
            mDecorView = decorView;
        }

        // Here the width comes from the application's resources instead of the Activity's.
        mScreenWidth = BanyouApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
        mFloatScreenAnim = new FloatScreenAnim(mScreenWidth);
    }


    public void setOnEndAnimalListner(OnEndAnimalListner onEndAnimalListner) {
        this.onEndAnimalListner = onEndAnimalListner;
    }

    private OnEndAnimalListner onEndAnimalListner;

    /**
     * 添加浮屏
     *
     * @param floatScreenBean 浮屏bean
     * @param targetView      添加到Activity里的 View
     * @param activity        Activity
     */
    public void addFloatingScreen(FloatScreenBean floatScreenBean, View targetView, Activity activity, boolean isMax) {
        // Adding before bindActivity throws, and only mActivity is checked.
        if (mActivity == null) {
            mActivity = activity;
            throw new RuntimeException("FloatingScreenAnim 未绑定Activity");
        }

        //设置margin
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = floatScreenBean.getMarginTop();
        targetView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY)
                , View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int viewWidth = targetView.getMeasuredWidth();
        // A negative left margin equal to the measured width places the view's left edge that far
        // outside the container before any translation.
        layoutParams.leftMargin = -viewWidth;
        contentView = targetView;
        mDecorView.addView(contentView, layoutParams);
        ObjectAnimator alphaAnimIn = ObjectAnimator.ofFloat(contentView, "alpha", 0, 1);
        alphaAnimIn.setDuration(300);
        alphaAnimIn.setInterpolator(new LinearInterpolator());
        // The 300 ms fade-in starts at once, at add time, not when the lane later starts the
        // queued set.
        alphaAnimIn.start();

        AnimatorSet animatorSet;
        if(isMax){
            animatorSet = mFloatScreenAnim.getAnim(contentView, floatScreenBean, viewWidth, isMax);
        }else {
            animatorSet = mFloatScreenAnim.getAnim(contentView, floatScreenBean, viewWidth);
        }
        mAnimViews.put(animatorSet, targetView);

        FloatingScreenAnimType floatingScreenAnimType = new FloatingScreenAnimType(animatorSet, floatScreenBean.getType());

        // Types 0, 1 and 2 select the max, mid and min lane, and any other type throws.
        switch (floatScreenBean.getType()) {

            case 0:
                //添加动画到list
                mMaxFloatContainBean.add(floatingScreenAnimType);

                break;
            case 1:
                mMidFloatContainBean.add(floatingScreenAnimType);
                break;
            case 2:
                mMinFloatContainBean.add(floatingScreenAnimType);
                break;
            default:
                throw new RuntimeException("FloatScreenBean 的类型错误");
        }
        // Posting instead of starting directly lets the handler decide, per lane, whether the new
        // entry can run now.
        if (mMaxHandler != null) {
            AsynchronousInstrumentation.sendEmptyMessage(mMaxHandler, 0x1111);
        }

    }


    /**
     * 解绑Activity，结束动画并移除View
     */
    public void unBindActivity() {
        // The flag is set first, so the end callback that end() fires at once returns early.
        isUnBind = true;
        Log.e("onAnimationEnd", "unBindActivity");
        // Only the set last stored in mAnimatorSet is ended.
        if (mAnimatorSet != null) {
            mAnimatorSet.end();
            Log.e("onAnimationEnd", "mAnimatorSet");
        }


        if (contentView != null) {
            mDecorView.removeView(contentView);
            contentView = null;
        }
        mDecorView = null;
        mMaxFloatContainBean.clearList();
        mMidFloatContainBean.clearList();
        mMinFloatContainBean.clearList();
        mAnimViews.clear();
        // Clearing the handler stops both onAnimationEnd and addFloatingScreen from posting
        // further messages.
        mMaxHandler = null;
        mActivity = null;
        Log.e("onAnimationEnd", "null");

    }

    private boolean isUnBind = false;

    public interface OnEndAnimalListner {
        void endAnimal();

        /**
         * A default no-op, so a listener may implement only endAnimal.
         */
        default void startAnimal() {
        }
    }

}
