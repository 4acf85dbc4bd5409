// Stand-in for GSYVideoPlayer's manager (com.shuyu.gsyvideoplayer): the one MediaPlayer that the
// video views play through.
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;

public final class GSYVideoManager {
    private static MediaPlayer sPlayer;

    private GSYVideoManager() {
    }

    /** A new player in place of the current one, which is released. */
    public static MediaPlayer newPlayer() {
        releaseAllVideos();
        sPlayer = new MediaPlayer();
        return sPlayer;
    }

    public static MediaPlayer currentPlayer() {
        return sPlayer;
    }

    public static void releaseAllVideos() {
        if (sPlayer != null) {
            sPlayer.release();
            sPlayer = null;
        }
    }
}
