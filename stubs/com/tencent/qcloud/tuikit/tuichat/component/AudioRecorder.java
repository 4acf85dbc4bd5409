// Stand-in for TUIChat's AudioRecorder (Tencent chat UI kit, com.tencent.qcloud.tuikit.tuichat.component): records
// the microphone to an AAC file in the app's cache, reporting the loudness (dB) while it records.
package com.tencent.qcloud.tuikit.tuichat.component;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.File;

public class AudioRecorder {
    public interface Callback {
        void onCompletion(Boolean success);

        void onVoiceDb(double db);
    }

    private static final String TAG = "AudioRecorder";
    private static final long DB_INTERVAL_MS = 100;
    private static final AudioRecorder INSTANCE = new AudioRecorder();

    private final Handler main = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private Callback callback;
    private String path;
    private long startedAt;
    private int duration;

    private final Runnable level = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            int amplitude = recorder.getMaxAmplitude();
            if (callback != null && amplitude > 0) {
                callback.onVoiceDb(20 * Math.log10(amplitude));
            }
            main.postDelayed(this, DB_INTERVAL_MS);
        }
    };

    public static AudioRecorder getInstance() {
        return INSTANCE;
    }

    public void startRecord(Callback callback) {
        stopRecord();
        this.callback = callback;
        duration = 0;
        File file = new File(TUIConfig.getAppContext().getCacheDir(), "record_" + System.currentTimeMillis() + ".m4a");
        path = file.getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
            startedAt = SystemClock.elapsedRealtime();
            main.postDelayed(level, DB_INTERVAL_MS);
        } catch (Exception e) {
            TUIChatLog.e(TAG, "cannot record: " + e);
            release();
            finish(false);
        }
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        duration = (int) (SystemClock.elapsedRealtime() - startedAt);
        release();
        finish(ok);
    }

    /** The last recording's length in ms. */
    public int getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }

    private void release() {
        main.removeCallbacks(level);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private void finish(boolean success) {
        Callback c = callback;
        callback = null;
        if (c != null) {
            c.onCompletion(success);
        }
    }
}
