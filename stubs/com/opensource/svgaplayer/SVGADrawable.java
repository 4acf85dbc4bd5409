// Stand-in for SVGAPlayer's drawable (com.opensource.svgaplayer): holds the animation and its dynamic
// content for an SVGAImageView. It draws no frames.
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class SVGADrawable extends Drawable {
    private final SVGAVideoEntity mVideoItem;
    private final SVGADynamicEntity mDynamicItem;

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this(videoItem, new SVGADynamicEntity());
    }

    public SVGADrawable(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        mVideoItem = videoItem;
        mDynamicItem = dynamicItem;
    }

    public SVGAVideoEntity getVideoItem() {
        return mVideoItem;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) mVideoItem.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) mVideoItem.getHeight();
    }

    /**
     * Left empty, so the view stays blank, unlike SVGAPlayer, whose drawable paints its current
     * frame here with the dynamic images and texts put in.
     */
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
