// Stand-in for SVGAPlayer's parsed animation (com.opensource.svgaplayer): the movie's size, frame
// rate and frame count, read from an SVGA file. Its images and shapes are not kept: nothing is drawn.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final double mWidth;
    private final double mHeight;
    private final int mFps;
    private final int mFrames;

    SVGAVideoEntity(double width, double height, int fps, int frames) {
        mWidth = width;
        mHeight = height;
        mFps = fps;
        mFrames = frames;
    }

    public double getWidth() {
        return mWidth;
    }

    public double getHeight() {
        return mHeight;
    }

    /** Frees the movie's images and sounds; none are kept here, so there is nothing to free. */
    public void clear() {
    }

    /** How long one loop lasts. */
    long getDurationMs() {
        return mFps > 0 ? mFrames * 1000L / mFps : 0;
    }
}
