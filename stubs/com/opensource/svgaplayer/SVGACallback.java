// Stand-in for SVGAPlayer's playback callback (com.opensource.svgaplayer).
package com.opensource.svgaplayer;

public interface SVGACallback {

    default void onPause() {
    }

    /** The animation played its last loop to the end. */
    default void onFinished() {
    }

    /** One loop ended and the next begins. */
    default void onRepeat() {
    }

    default void onStep(int frame, double percentage) {
    }
}
