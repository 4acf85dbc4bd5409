// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer.video): a view that
// plays the URL it is set up with through GSYVideoManager's MediaPlayer onto a TextureView, with a
// title, a back and a full-screen button. A subclass may give a layout of its own (getLayoutId).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    /** Set while a drag on the surface may seek, change the volume or change the brightness. */
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;

    private TextView mTitleTextView;
    private ImageView mBackButton;
    private ImageView mFullscreenButton;
    private Surface mSurface;
    private String mUrl;
    private boolean mLooping;
    private boolean mPaused;
    private VideoAllCallBack mVideoAllCallBack;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        // The fullFlag argument is ignored in this stub. The library uses it to build its
        // full-screen player instance.
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        }
        mTitleTextView = new TextView(context);
        addView(mTitleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(mBackButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /** The layout of the controls; 0 for the built-in ones only. */
    public int getLayoutId() {
        // This stub gives 0, and init always adds its own title, back and full-screen views, with
        // any subclass layout inflated in between. The library's player instead inflates its
        // standard layout from here, and a subclass's layout replaces that one.
        return 0;
    }

    /** Reads a drag on the surface in full screen; the built-in player allows none of the drag changes. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // This stub clears all three flags on every drag. The library sets them from the drag's
        // direction and distance, so it can seek or change volume or brightness.
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public View getBackButton() {
        return mBackButton;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // The cacheWithPlay argument is ignored here, and the URL is streamed directly. The
        // library can cache the video while it plays.
        mUrl = url;
        mTitleTextView.setText(title);
        return true;
    }

    public void startPlayLogic() {
        android.media.MediaPlayer player = GSYVideoManager.newPlayer();
        mPaused = false;
        String url = mUrl;
        try {
            player.setDataSource(url);
        } catch (Exception e) {
            GSYVideoManager.releaseAllVideos();
            return;
        }
        player.setLooping(mLooping);
        if (mSurface != null) {
            player.setSurface(mSurface);
        }
        player.setOnPreparedListener(mp -> {
            if (!mPaused) {
                mp.start();
            }
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPrepared(url);
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onAutoComplete(url);
            }
        });
        player.prepareAsync();
    }

    public void onVideoPause() {
        mPaused = true;
        android.media.MediaPlayer player = GSYVideoManager.currentPlayer();
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void onVideoResume() {
        if (!mPaused) {
            return;
        }
        mPaused = false;
        android.media.MediaPlayer player = GSYVideoManager.currentPlayer();
        if (player != null) {
            try {
                player.start();
            } catch (IllegalStateException ignored) {
                // not prepared yet: it starts when it is
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        mSurface = new Surface(texture);
        android.media.MediaPlayer player = GSYVideoManager.currentPlayer();
        if (player != null) {
            player.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        android.media.MediaPlayer player = GSYVideoManager.currentPlayer();
        if (player != null) {
            player.setSurface(null);
        }
        mSurface.release();
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
