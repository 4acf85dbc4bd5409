/*
 * Maps animation progress to a two-phase curve: input is scaled by six, the first third of input
 * uses a sine mapped into 0..1 and the rest the square of such a sine, while an input of 1 falls
 * outside both ranges and returns 0.
 */
package com.melvifen.by.widget.lottery;

import android.animation.TimeInterpolator;

public class BreatheInterpolator implements TimeInterpolator {
    private float t = 6;
    private float A = 0.6666666f;
    private float B = 0.33333334f;
    private float k = 3.1416f;

    @Override
    public float getInterpolation(float input) {
        float out = 0;
        float value = input * t;
        if (value >= out && value < (1 - A) * t) {
            // Example: input 1/6 gives value 1, a sine argument of 0 and an output of 0.5.
            out = (float) (Math.sin(k / (B * t) * (value - (B * t) / 2 - out)) * 0.5 + 0.5);
        } else if (value >= (1 - A) * t && value < t) {
            out = (float) Math.pow((Math.sin(k / (A * t) * (value - 2.6666667f * t / 2 - out)) * 0.5 + 0.5), 2);
        }
        return out;
    }
}
