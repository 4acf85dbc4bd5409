package com.melvifen.by.mvvm.widget.giftView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Plays a gift effect video from a local file once, over the room, and reports its end (or a
 * failure to play, so the effect queue moves on).
 */
public class GiftVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {

    /**
     * The whole video inside the view, keeping its aspect ratio.
     */
    public static final int SCALE_TYPE_FIT_CENTER = 0;
    /**
     * The view filled, keeping the aspect ratio; the overflow is cut off.
     */
    public static final int SCALE_TYPE_CENTER_CROP = 1;
    /**
     * Stretched to the view.
     */
    public static final int SCALE_TYPE_FIT_XY = 2;

    public interface OnVideoEndedListener {
        void onVideoEnded();
    }

    private static final String TAG = "GiftVideoView";
    private final TextureView mTextureView;
    private MediaPlayer mPlayer;
    private Surface mSurface;
    private String mPath;
    private int mScaleType = SCALE_TYPE_FIT_CENTER;
    private OnVideoEndedListener mListener;

    public GiftVideoView(Context context) {
        super(context);
        mTextureView = new TextureView(context);
        mTextureView.setOpaque(false);
        mTextureView.setSurfaceTextureListener(this);
        addView(mTextureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setScaleType(int scaleType) {
        mScaleType = scaleType;
    }

    public void setOnVideoEndedListener(OnVideoEndedListener listener) {
        mListener = listener;
    }

    /**
     * Plays the file at path as soon as the view has its surface.
     */
    public void setVideoFromSD(String path) {
        mPath = path;
        if (mTextureView.isAvailable()) {
            play();
        }
    }

    /**
     * Stops playing without reporting an end.
     */
    public void stop() {
        mPath = null;
        release();
    }

    private void play() {
        release();
        try {
            mSurface = new Surface(mTextureView.getSurfaceTexture());
            mPlayer = new MediaPlayer();
            mPlayer.setSurface(mSurface);
            mPlayer.setDataSource(mPath);
            mPlayer.setOnVideoSizeChangedListener((mp, width, height) -> applyScale(width, height));
            mPlayer.setOnCompletionListener(mp -> ended());
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                ended();
                return true;
            });
            mPlayer.setOnPreparedListener(MediaPlayer::start);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "play " + mPath, e);
            ended();
        }
    }

    private void ended() {
        mPath = null;
        release();
        if (mListener != null) {
            mListener.onVideoEnded();
        }
    }

    private void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
    }

    private void applyScale(int videoWidth, int videoHeight) {
        float viewWidth = mTextureView.getWidth();
        float viewHeight = mTextureView.getHeight();
        if (videoWidth == 0 || videoHeight == 0 || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        Matrix matrix = new Matrix();
        if (mScaleType != SCALE_TYPE_FIT_XY) {
            // The texture is stretched to the view; scale it back to the video's aspect ratio.
            float scaleX = videoWidth / viewWidth;
            float scaleY = videoHeight / viewHeight;
            float fit = mScaleType == SCALE_TYPE_CENTER_CROP ? Math.max(1 / scaleX, 1 / scaleY) : Math.min(1 / scaleX, 1 / scaleY);
            matrix.setScale(scaleX * fit, scaleY * fit, viewWidth / 2, viewHeight / 2);
        }
        mTextureView.setTransform(matrix);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (mPath != null) {
            play();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        release();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
