// Stand-in for SVGAPlayer's view (com.opensource.svgaplayer): an ImageView that plays the
// SVGADrawable it holds for as long as the movie lasts (frames / fps), loops times (0 or less:
// without end), and reports onRepeat, onPause and onFinished to its callback. No frames are drawn.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {
    private int mLoops;
    private boolean mClearsAfterStop = true;
    private boolean mClearsAfterDetached = true;
    private SVGACallback mCallback;
    private boolean mAnimating;
    private int mLoopsPlayed;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mLoopEnd = this::onLoopEnd;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // the layout's app:loopCount, as the player reads it (0: without end)
        if (attrs != null) mLoops = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "loopCount", 0);
    }

    public int getLoops() {
        return mLoops;
    }

    public void setLoops(int loops) {
        mLoops = loops;
    }

    public SVGACallback getCallback() {
        return mCallback;
    }

    public void setCallback(SVGACallback callback) {
        mCallback = callback;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        mClearsAfterStop = clearsAfterStop;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        mClearsAfterDetached = clearsAfterDetached;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public boolean isAnimating() {
        return mAnimating;
    }

    /** Plays the held SVGADrawable from its start; does nothing without one. */
    public void startAnimation() {
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) {
            return;
        }
        mHandler.removeCallbacks(mLoopEnd);
        mAnimating = true;
        mLoopsPlayed = 0;
        mHandler.postDelayed(mLoopEnd, drawable.getVideoItem().getDurationMs());
    }

    private void onLoopEnd() {
        SVGADrawable drawable = svgaDrawable();
        if (!mAnimating || drawable == null) {
            return;
        }
        mLoopsPlayed++;
        if (mLoops > 0 && mLoopsPlayed >= mLoops) {
            mAnimating = false;
            if (mClearsAfterStop) {
                clear();
            }
            if (mCallback != null) {
                mCallback.onFinished();
            }
            return;
        }
        if (mCallback != null) {
            mCallback.onRepeat();
        }
        mHandler.postDelayed(mLoopEnd, drawable.getVideoItem().getDurationMs());
    }

    public void pauseAnimation() {
        stopAnimation(false);
        if (mCallback != null) {
            mCallback.onPause();
        }
    }

    public void stopAnimation() {
        stopAnimation(mClearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        mHandler.removeCallbacks(mLoopEnd);
        mAnimating = false;
        if (clear) {
            clear();
        }
    }

    /** Clears what the view shows of the movie; as no frames are drawn, there is nothing to take away. */
    public void clear() {
        invalidate();
    }

    private SVGADrawable svgaDrawable() {
        Drawable drawable = getDrawable();
        return drawable instanceof SVGADrawable ? (SVGADrawable) drawable : null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(mClearsAfterDetached);
    }
}
