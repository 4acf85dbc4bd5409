/*
 * Shows a scrolling barrage by posting mShowNext on the main-thread handler, which reschedules
 * itself after a random gap. Each tick adds at most one item through showItem, then moves mNext
 * forward. showItem places the item in the next lane and animates translationX from the right edge
 * until the item is past the left edge. A finished item removes its own view and animator. start,
 * onPause, onResume and onDestroy switch this loop through mStarted and mPaused. The tick keeps
 * running after the list is used up, so beans added later are still picked up.
 */
package com.melvifen.by.mvvm.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Barrage (danmaku): the items of a list fly from the right edge to the left, each in one of
 * displayLines lanes, one item every minIntervalTime to maxIntervalTime ms, each flight lasting
 * animationTime ms. Each item is shown once, in list order; items added later join the end.
 * The views come from the ViewHolder.
 */
public class BarrageView extends FrameLayout {

    public interface ViewHolder {
        View getItemView(Context context, Object data, int position);
    }

    /**
     * Bound to the main looper, so mShowNext and every view change it makes run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Random mRandom = new Random();
    /**
     * Holds the animators still running so onDestroy can cancel them; each removes itself when it
     * ends.
     */
    private final List<Animator> mAnimators = new ArrayList<>();
    private List<BarrageViewBean> mData;
    private ViewHolder mViewHolder;
    private int mDisplayLines = 1;
    private int mMinIntervalTime = 1000;
    private int mMaxIntervalTime = 2000;
    private int mAnimationTime = 5000;
    /**
     * Index of the next item to show.
     */
    private int mNext;
    /**
     * Lane index for the next item, cycling 0..mDisplayLines-1.
     */
    private int mLane;
    private boolean mStarted;
    private boolean mPaused;

    private final Runnable mShowNext = new Runnable() {
        @Override
        public void run() {
            // A tick that is still queued after onPause or onDestroy stops here without
            // rescheduling.
            if (!mStarted || mPaused) {
                return;
            }
            // Before the first layout the width is 0, so the item waits and mNext is not advanced;
            // the same index is tried on the next tick.
            if (mData != null && mNext < mData.size() && getWidth() > 0) {
                showItem(mNext);
                mNext++;
            }
            // Reschedules even when no item was shown, which keeps the loop polling for data added
            // later.
            mHandler.postDelayed(this, nextInterval());
        }
    };

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(true);
    }

    /**
     * The list is kept, not copied: addData appends to it.
     */
    public void setData(List<BarrageViewBean> data, ViewHolder viewHolder) {
        mData = data;
        mViewHolder = viewHolder;
        // Restarts from the first item of the new list; items already flying are left to finish.
        mNext = 0;
    }

    public void addData(BarrageViewBean bean) {
        if (mData != null) {
            mData.add(bean);
        }
    }

    public void setDisplayLines(int lines) {
        // Clamped to at least 1, so the lane height division and the lane modulo never divide by
        // zero.
        mDisplayLines = Math.max(1, lines);
    }

    public void setMinIntervalTime(int minIntervalTime) {
        mMinIntervalTime = minIntervalTime;
    }

    public void setMaxIntervalTime(int maxIntervalTime) {
        mMaxIntervalTime = maxIntervalTime;
    }

    public void setAnimationTime(int animationTime) {
        mAnimationTime = animationTime;
    }

    public void start() {
        mStarted = true;
        mPaused = false;
        // Removing any queued tick first keeps a repeated start() from running two loops at once.
        mHandler.removeCallbacks(mShowNext);
        mHandler.post(mShowNext);
    }

    public void onPause() {
        mPaused = true;
        mHandler.removeCallbacks(mShowNext);
    }

    public void onResume() {
        // Only a started and paused barrage resumes, so onResume before start() or after onDestroy
        // posts nothing.
        if (mStarted && mPaused) {
            mPaused = false;
            mHandler.post(mShowNext);
        }
    }

    /**
     * Stops for good and clears the flying items.
     */
    public void onDestroy() {
        mStarted = false;
        // A null token clears every callback and message on this handler, including the pending
        // mShowNext.
        mHandler.removeCallbacksAndMessages(null);
        // Iterates over a copy, because cancel() triggers onAnimationEnd, which removes the
        // animator from mAnimators during the loop.
        for (Animator animator : new ArrayList<>(mAnimators)) {
            animator.cancel();
        }
        mAnimators.clear();
        removeAllViews();
    }

    private int nextInterval() {
        int spread = mMaxIntervalTime - mMinIntervalTime;
        // The spread is inclusive of both ends. For example, 1000 and 2000 give spread 1000, and
        // nextInt(1001) yields a gap of 1000..2000 ms. If max is not above min, the gap is exactly
        // min.
        return mMinIntervalTime + (spread > 0 ? mRandom.nextInt(spread + 1) : 0);
    }

    private void showItem(int position) {
        View item = mViewHolder.getItemView(getContext(), mData.get(position), position);
        if (item == null) {
            return;
        }
        // Example: a height of 300 with 3 lanes gives 100, so successive items get top margins of
        // 0, 100, 200, then 0 again.
        int laneHeight = getHeight() / mDisplayLines;
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = laneHeight * mLane;
        mLane = (mLane + 1) % mDisplayLines;
        addView(item, params);
        // Measured by hand right after addView, because it has not been laid out yet and its width
        // is needed for the end value.
        item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Ending at minus the item's width carries its right edge fully past the left border
        // before it is removed.
        ObjectAnimator animator = ObjectAnimator.ofFloat(item, "translationX", getWidth(), -item.getMeasuredWidth());
        animator.setDuration(mAnimationTime);
        // Linear motion gives each item a constant speed across its whole flight.
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimators.remove(animation);
                removeView(item);
            }
        });
        mAnimators.add(animator);
        animator.start();
    }
}
