// Stand-in for AlphaPlayer's media player interface (com.ss.ugc.android.alpha_player.player): what
// PlayerController plays a file through.
package com.ss.ugc.android.alpha_player.player;

public interface IMediaPlayer {

    /** Starts playing the file; the listener hears of its size, its end and its errors. */
    void play(String path, boolean looping, Listener listener);

    void stop();

    void release();

    interface Listener {
        void onVideoSize(int width, int height);

        void onCompletion();

        void onError(int what, int extra, String message);
    }
}
