/*
 * Plays a one-shot slide-in, hold and slide-out animation on a view that starts off-screen to the
 * left by width pixels, with a fade-in running alongside.
 */
package com.melvifen.by.mvvm.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class AnimatorCommUtils {


    public static void leftToRightAnimator(View v, long staytime,int width) {
        //第一次动画
        ObjectAnimator botenter = ObjectAnimator.ofFloat(v, "alpha", 0f, 1f).setDuration(300);
        botenter.setInterpolator(new LinearInterpolator());
        botenter.start();
        //第一段动画，从左侧边界外进入屏幕
        ObjectAnimator widena = ObjectAnimator.ofFloat(
                v,
                "translationX",-width, 0).setDuration(500);
        //第二段动画，在屏幕停留一会，再慢慢往左移出
        ObjectAnimator stayanim = ObjectAnimator.ofFloat(
                v, "alpha", 1f, 1f);
        ObjectAnimator shortena = ObjectAnimator.ofFloat(
                v,
                "translationX", 0, -width);

        //组合动画，等待停留时间后同时播放stayanim和shortena
        AnimatorSet backset = new AnimatorSet();
        // Inside the sequential set, the delay counts from the end of the slide-in, and the 500 ms
        // set duration overrides both children. With staytime 2000, the view slides in over 0–500
        // ms, holds until 2500 ms and is fully out at 3000 ms.
        backset.setStartDelay(staytime);
        backset.setDuration(500);
        // stayanim animates alpha from 1 to 1, so the view stays opaque while it slides out.
        backset.playTogether(stayanim, shortena);
        //将整个动画播放流程组合起来。
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(widena, backset);
        // The listener callbacks are empty, and the view is left translated to -width when the
        // animation ends.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        set.start();
    }

}
