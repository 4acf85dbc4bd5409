/*
 * Builds the slide-in, hold and slide-out horizontal animation for one floating-screen view, in
 * two variants. Each getAnim call recomputes the distance fields from the stored screen width and
 * the given view width. It then chains an entry translation and a delayed exit set with
 * playSequentially and returns the set without starting it. The distance fields are overwritten on
 * every call, so they describe only the latest call.
 */
package com.melvifen.by.mvvm.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;

/**
 * 类描述：浮屏动画
 */

public class FloatScreenAnim {
    //第一次移动的距离 开始
    private int firstDistanceStart;
    //第一次移动的距离 结束
    private int firstDistanceEnd;
    //第二次距离 结束
    private int secondDistanceEnd;
    //屏幕宽度
    private int mScreenWidth;


    /**
     * The screen width in pixels stays fixed for the life of this object, and both variants derive
     * their distances from it.
     */
    public FloatScreenAnim(int mScreenWidth) {
        this.mScreenWidth = mScreenWidth;
    }

    /**
     * @param targetView  View
     * @param floatScreen 动画展示对象
     * @param width       View的宽度
     * @return 动画
     */
    public AnimatorSet getAnim(View targetView, FloatScreenBean floatScreen, int width) {
        Log.e("mScreenWidth", "mScreenWidth----" + mScreenWidth + "viewWidth----" + width);
        firstDistanceStart = 0;
        // Example: a screen of 1080 and a view of 200 give firstDistanceEnd 640 and
        // secondDistanceEnd 1280, so the view enters from 1280 to 0 and later exits from 0 to
        // -1280.
        firstDistanceEnd = (mScreenWidth + width) / 2;
        secondDistanceEnd = 2 * firstDistanceEnd;
        ObjectAnimator displaceAnim = ObjectAnimator.ofFloat(targetView, "translationX", (float) secondDistanceEnd, 0);
        displaceAnim.setDuration(300);

        ObjectAnimator alphaOut = ObjectAnimator.ofFloat(targetView, "alpha", 1, 1);
        ObjectAnimator alphaAnimOut = ObjectAnimator.ofFloat(targetView, "translationX",
                firstDistanceStart, -secondDistanceEnd);
        AnimatorSet outAnimSet = new AnimatorSet();
        // The delay subtracts the exit's 300 ms and the entry's duration, so the whole sequence
        // lasts stopTime: with stopTime 3000 it runs 300 + 2400 + 300.
        outAnimSet.setStartDelay(floatScreen.getStopTime() - 300 - displaceAnim.getDuration());
        outAnimSet.setDuration(300);
        outAnimSet.playTogether(alphaOut, alphaAnimOut);

        // 把动画按照顺序播放出来
        AnimatorSet animSet = new AnimatorSet();
        animSet.playSequentially(displaceAnim, outAnimSet);
        return animSet;
    }

    /**
     * @param targetView  View
     * @param floatScreen 动画展示对象
     * @param width       View的宽度
     * @param isMax       按屏幕宽度移动
     * @return 动画
     */
    public AnimatorSet getAnim(View targetView, FloatScreenBean floatScreen, int width, boolean isMax) {
        Log.e("mScreenWidth", "mScreenWidth----" + mScreenWidth + "viewWidth----" + width);
        firstDistanceStart = 0;
        firstDistanceEnd = mScreenWidth;
        secondDistanceEnd = mScreenWidth * 2;
        // Here the view enters from one screen width to the left over 500 ms, and the full stop
        // time is used as the exit delay, so the sequence lasts stopTime plus 1000 ms.
        ObjectAnimator displaceAnim = ObjectAnimator.ofFloat(targetView, "translationX", -mScreenWidth, 0);
        displaceAnim.setDuration(500);

        ObjectAnimator alphaOut = ObjectAnimator.ofFloat(targetView, "alpha", 1, 1);
        ObjectAnimator alphaAnimOut = ObjectAnimator.ofFloat(targetView, "translationX",
                firstDistanceStart, -firstDistanceEnd);
        AnimatorSet outAnimSet = new AnimatorSet();
        outAnimSet.setStartDelay(floatScreen.getStopTime());
        outAnimSet.setDuration(500);
        outAnimSet.playTogether(alphaOut, alphaAnimOut);

        // 把动画按照顺序播放出来
        AnimatorSet animSet = new AnimatorSet();
        animSet.playSequentially(displaceAnim, outAnimSet);
        return animSet;
    }
}
