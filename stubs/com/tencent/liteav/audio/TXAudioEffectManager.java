// Stand-in for Tencent LiteAV's TXAudioEffectManager (com.tencent.liteav.audio): background music in a voice
// room. Nothing is decoded or heard: a started piece "plays" on the main thread's clock, reporting start,
// progress each second and completion to its observer. Its length is read from a local file's metadata; a
// piece whose length is unknown plays until it is stopped.
package com.tencent.liteav.audio;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Music is only timed here, never decoded or heard. Each started id gets a Music that measures its
 * position on the uptime clock and posts itself on the main thread every second. Each tick reports
 * progress; once a known length is reached, it stops and reports completion. Pitch and volumes are
 * only stored, unlike the SDK, where they change the sound.
 */
public class TXAudioEffectManager {
    private static final long TICK_MS = 1000;

    /** The music to play: its id and file path or URL; publish sends it to the room as well. */
    public static class AudioMusicParam {
        public int id;
        public String path;
        public boolean publish;

        public AudioMusicParam(int id, String path) {
            this.id = id;
            this.path = path;
        }
    }

    public interface TXMusicPlayObserver {
        void onStart(int id, int errCode);

        void onPlayProgress(int id, long curPtsMS, long durationMS);

        void onComplete(int id, int errCode);
    }

    private final class Music implements Runnable {
        final int id;
        final long durationMs;
        long positionMs;
        long resumedAt = -1;

        Music(int id, long durationMs) {
            this.id = id;
            this.durationMs = durationMs;
        }

        long position() {
            return resumedAt < 0 ? positionMs : positionMs + SystemClock.uptimeMillis() - resumedAt;
        }

        void resume() {
            if (resumedAt < 0) {
                resumedAt = SystemClock.uptimeMillis();
                main.postDelayed(this, TICK_MS);
            }
        }

        void pause() {
            positionMs = position();
            resumedAt = -1;
            main.removeCallbacks(this);
        }

        @Override
        public void run() {
            long pos = position();
            TXMusicPlayObserver observer = observers.get(id);
            if (durationMs > 0 && pos >= durationMs) {
                stopPlayMusic(id);
                if (observer != null) {
                    observer.onPlayProgress(id, durationMs, durationMs);
                    observer.onComplete(id, 0);
                }
                return;
            }
            if (observer != null) {
                observer.onPlayProgress(id, pos, durationMs);
            }
            main.postDelayed(this, TICK_MS);
        }
    }

    private static final int ERR_FILE_NOT_FOUND = -4001;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Integer, TXMusicPlayObserver> observers = new HashMap<>();
    private final Map<Integer, Music> playing = new HashMap<>();
    private final Map<Integer, Integer> playoutVolume = new HashMap<>();
    private final Map<Integer, Integer> publishVolume = new HashMap<>();
    private final Map<Integer, Float> pitch = new HashMap<>();

    public TXAudioEffectManager(Context context) {
    }

    public void setMusicObserver(int id, TXMusicPlayObserver observer) {
        if (observer == null) {
            observers.remove(id);
        } else {
            observers.put(id, observer);
        }
    }

    public boolean startPlayMusic(AudioMusicParam param) {
        stopPlayMusic(param.id);
        TXMusicPlayObserver observer = observers.get(param.id);
        if (param.path == null || param.path.isEmpty()) {
            if (observer != null) {
                main.post(() -> observer.onStart(param.id, ERR_FILE_NOT_FOUND));
            }
            return false;
        }
        Music music = new Music(param.id, durationOf(param.path));
        playing.put(param.id, music);
        if (observer != null) {
            main.post(() -> observer.onStart(param.id, 0));
        }
        music.resume();
        return true;
    }

    public void stopPlayMusic(int id) {
        Music music = playing.remove(id);
        if (music != null) {
            music.pause();
        }
    }

    public void pausePlayMusic(int id) {
        Music music = playing.get(id);
        if (music != null) {
            music.pause();
        }
    }

    public void resumePlayMusic(int id) {
        Music music = playing.get(id);
        if (music != null) {
            music.resume();
        }
    }

    public void seekMusicToPosInMS(int id, int pts) {
        Music music = playing.get(id);
        if (music != null) {
            boolean running = music.resumedAt >= 0;
            music.pause();
            music.positionMs = Math.max(0, music.durationMs > 0 ? Math.min(pts, music.durationMs) : pts);
            if (running) {
                music.resume();
            }
        }
    }

    public void setMusicPitch(int id, float value) {
        pitch.put(id, value);
    }

    public void setMusicPlayoutVolume(int id, int volume) {
        playoutVolume.put(id, volume);
    }

    public void setMusicPublishVolume(int id, int volume) {
        publishVolume.put(id, volume);
    }

    /**
     * Anything but a readable local file gives 0, URLs included. Such music then reports a
     * duration of 0 and never completes until it is stopped.
     */
    private static long durationOf(String path) {
        if (!new File(path).isFile()) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
