package com.melvifen.by.mvvm.anim;

import android.animation.AnimatorSet;

/**
 * A built banner animation waiting in its queue, with the banner type it belongs to. The set is
 * cleared once it has played.
 */
public class FloatingScreenAnimType {

    private AnimatorSet animatorSet;
    private final int type;

    public FloatingScreenAnimType(AnimatorSet animatorSet, int type) {
        this.animatorSet = animatorSet;
        this.type = type;
    }

    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    public void setAnimatorSet(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    public int getType() {
        return type;
    }
}
