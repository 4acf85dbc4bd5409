// Stand-in for AlphaPlayer's PlayerController (com.ss.ugc.android.alpha_player.controller): plays a
// gift or entrance video through the given IMediaPlayer and reports startAction, the video size,
// and endAction with a monitor report when the video ends or cannot be played. The alpha-blended
// video rendering is not part of this build: the attached view is an empty one.
package com.ss.ugc.android.alpha_player.controller;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.model.AlphaVideoViewType;
import com.ss.ugc.android.alpha_player.model.DataSource;
import com.ss.ugc.android.alpha_player.model.ScaleType;
import com.ss.ugc.android.alpha_player.player.IMediaPlayer;

public class PlayerController {
    private final Context mContext;
    private final IMediaPlayer mPlayer;
    private final View mVideoView;
    private IPlayerAction mPlayerAction;
    private IMonitor mMonitor;

    public PlayerController(Context context, LifecycleOwner owner, AlphaVideoViewType viewType, IMediaPlayer player) {
        // The owner and the viewType are ignored in this stub. Nothing pauses or releases the
        // player with the lifecycle as the library's controller does, so only an explicit
        // release() frees it.
        mContext = context;
        mPlayer = player;
        mVideoView = new View(context);
    }

    public void setPlayerAction(IPlayerAction playerAction) {
        mPlayerAction = playerAction;
    }

    public void setMonitor(IMonitor monitor) {
        mMonitor = monitor;
    }

    public void attachAlphaView(ViewGroup parent) {
        if (mVideoView.getParent() != parent) {
            detach();
            parent.addView(mVideoView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void detachAlphaView(ViewGroup parent) {
        parent.removeView(mVideoView);
    }

    private void detach() {
        if (mVideoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mVideoView.getParent()).removeView(mVideoView);
        }
    }

    public void start(DataSource dataSource) {
        boolean portrait = mContext.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        String path = dataSource.getPath(portrait);
        ScaleType scaleType = dataSource.getScaleType(portrait);
        if (mPlayerAction != null) {
            mPlayerAction.startAction();
        }
        mPlayer.play(path, dataSource.isLooping(), new IMediaPlayer.Listener() {
            @Override
            public void onVideoSize(int width, int height) {
                if (mPlayerAction != null) {
                    mPlayerAction.onVideoSizeChanged(width, height, scaleType);
                }
            }

            @Override
            public void onCompletion() {
                end(true, 0, 0, null);
            }

            @Override
            public void onError(int what, int extra, String message) {
                end(false, what, extra, message);
            }
        });
    }

    private void end(boolean success, int what, int extra, String errorInfo) {
        if (mMonitor != null) {
            mMonitor.monitor(success, "system", what, extra, errorInfo);
        }
        if (mPlayerAction != null) {
            mPlayerAction.endAction();
        }
    }

    public void stop() {
        mPlayer.stop();
    }

    public void release() {
        mPlayer.release();
        detach();
    }
}
