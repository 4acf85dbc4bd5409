package com.melvifen.by.mvvm.utils;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

/**
 * One shared player for the short voice clips (dynamics, comments, voice cards). Playing a new
 * clip replaces the one playing.
 */
public class MediaHelper {

    private static final String TAG = "MediaHelper";
    private static MediaPlayer mMediaPlayer;

    /**
     * Plays a local path or a URL once it is prepared; listener is called when it ends.
     */
    public static void playSound(String path, MediaPlayer.OnCompletionListener listener) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mp.reset();
                return false;
            });
        } else {
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build());
            mMediaPlayer.setOnCompletionListener(listener);
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "playSound " + path, e);
            mMediaPlayer.reset();
        }
    }

    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public static void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
    }

    /**
     * Frees the player; the next playSound makes a new one.
     */
    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
