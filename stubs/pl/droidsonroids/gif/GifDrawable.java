// Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif): the served library decodes
// through a native library that does not load on this host. This one decodes with Glide's GIF
// decoder and, like the library, plays from the start: the frames at their own delays divided by
// the speed factor, as many loops as the GIF (or setLoopCount) asks, 0 meaning without end.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends Drawable implements Animatable, Runnable {
    private final StandardGifDecoder mDecoder = new StandardGifDecoder(new Bitmaps());
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap mFrame;
    private float mSpeed = 1f;
    private boolean mRunning = true;
    private boolean mScheduled;
    private int mLoopCount;
    private int mLoopsDone;

    /** Reads the GIF of a raw or drawable resource; anything else is refused with an IOException. */
    public GifDrawable(Resources res, int id) throws IOException {
        byte[] data;
        try (InputStream in = res.openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
        }
        if (mDecoder.read(data) != GifDecoder.STATUS_OK || mDecoder.getFrameCount() == 0) {
            throw new IOException("not a GIF: resource " + id);
        }
        mLoopCount = mDecoder.getTotalIterationCount();
        mDecoder.advance();
        mFrame = mDecoder.getNextFrame();
    }

    /** How many times the animation runs through before it stops; 0 runs it without end. */
    public void setLoopCount(int loopCount) {
        if (loopCount < 0 || loopCount > 0xFFFF) {
            throw new IllegalArgumentException("Loop count of range <0, 65535>");
        }
        mLoopCount = loopCount;
        mLoopsDone = 0;
    }

    /** Plays faster (above 1) or slower (below 1) than the GIF's own delays. */
    public void setSpeed(float factor) {
        if (factor <= 0 || Float.isNaN(factor)) {
            throw new IllegalArgumentException("Speed factor is not positive");
        }
        mSpeed = factor;
    }

    @Override
    public void start() {
        if (!mRunning) {
            mRunning = true;
            mLoopsDone = 0;
            scheduleNextFrame();
        }
    }

    @Override
    public void stop() {
        mRunning = false;
        mScheduled = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    private void scheduleNextFrame() {
        if (mDecoder.getFrameCount() > 1 && !mScheduled) {
            mScheduled = true;
            scheduleSelf(this, SystemClock.uptimeMillis() + (long) (mDecoder.getNextDelay() / mSpeed));
        }
    }

    /** Shows the next frame and schedules the one after it, until the loops are done. */
    @Override
    public void run() {
        mScheduled = false;
        if (!mRunning) {
            return;
        }
        mDecoder.advance();
        mFrame = mDecoder.getNextFrame();
        invalidateSelf();
        if (mDecoder.getCurrentFrameIndex() == mDecoder.getFrameCount() - 1
                && mLoopCount != 0 && ++mLoopsDone >= mLoopCount) {
            mRunning = false;
        } else {
            scheduleNextFrame();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawn for the first time, or again after a pause of its view: the animation goes on.
        if (mRunning) {
            scheduleNextFrame();
        }
        if (mFrame != null) {
            canvas.drawBitmap(mFrame, null, getBounds(), mPaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return mDecoder.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mDecoder.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** New buffers for each frame; the decoder keeps and reuses what it is given. */
    private static final class Bitmaps implements GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
