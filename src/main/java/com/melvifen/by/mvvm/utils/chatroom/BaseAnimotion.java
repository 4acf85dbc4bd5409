/*
 * Slides a LinearLayout's translationX from a start point to minus the scroll width, in repeated
 * runs. startScroll derives the run count and calls showAnimator, whose end callback starts the
 * next run with one fewer. The isCancel flag, checked after each run, stops the chain.
 */
package com.melvifen.by.mvvm.utils.chatroom;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

public class BaseAnimotion {

    protected boolean isCancel;


    protected ObjectAnimator anim;

    /**
     * 开启座驾
     */
    public void startScroll(float scrollWidth, final LinearLayout mLl,
                            final float starPoint, final int suspendTime) {

        if (scrollWidth == 0) {
            return;
        }

        Log.e("suspendTime", "suspendTime----" + suspendTime);

        // Example: suspendTime 35 gives 3 runs; anything below 20 still plays one run, since the
        // count is only checked after a run ends.
        int times = suspendTime / 10;

        showAnimator(scrollWidth, mLl, starPoint, suspendTime, times);
    }

    /**
     * @param scrollWidth 偏移宽度
     * @param mLl         操作view
     * @param starPoint   起点位置
     * @param suspendTime 停留时间
     * @param times       执行次数
     */
    public void showAnimator(final float scrollWidth, final LinearLayout mLl,
                             final float starPoint, final int suspendTime,
                             final int times) {
        anim = ObjectAnimator.ofFloat(mLl, "translationX", starPoint, -scrollWidth);
        anim.setDuration(10000L);

        // Each run lasts 10 seconds and plays twice, so onAnimationEnd fires after 20 seconds.
        anim.setRepeatCount(1);

        anim.setInterpolator(new LinearInterpolator());

        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                if (times > 1 && !isCancel) {
                    showAnimator(scrollWidth, mLl, starPoint, suspendTime,
                            times - 1);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        anim.start();
    }
}
