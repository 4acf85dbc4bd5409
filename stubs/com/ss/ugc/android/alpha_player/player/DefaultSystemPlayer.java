// Stand-in for AlphaPlayer's DefaultSystemPlayer (com.ss.ugc.android.alpha_player.player): plays the
// file with Android's MediaPlayer. It has no surface, so no video frames are shown.
package com.ss.ugc.android.alpha_player.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

public class DefaultSystemPlayer implements IMediaPlayer {
    private MediaPlayer mPlayer;

    @Override
    public void play(String path, boolean looping, Listener listener) {
        release();
        MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        player.setOnPreparedListener(mp -> {
            listener.onVideoSize(mp.getVideoWidth(), mp.getVideoHeight());
            mp.start();
        });
        player.setOnCompletionListener(mp -> listener.onCompletion());
        player.setOnErrorListener((mp, what, extra) -> {
            listener.onError(what, extra, "cannot play " + path);
            return true;
        });
        try {
            player.setDataSource(path);
            player.setLooping(looping);
            player.prepareAsync();
        } catch (Exception e) {
            release();
            // Reported later, as MediaPlayer reports its own errors, not inside the play call.
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0, "cannot play " + path + ": " + e));
        }
    }

    @Override
    public void stop() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
    }

    @Override
    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
