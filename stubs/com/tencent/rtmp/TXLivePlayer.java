// Stand-in for Tencent LiteAV's TXLivePlayer (com.tencent.rtmp), a live stream player. No stream is fetched or
// shown: starting a valid URL reports the play begun to the listener on the main thread, and stopping ends it.
// When the video service ends a stream (serviceEnd, which the app's backend calls), its players report the
// connection lost, as they do when a stream stops.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private TXLivePlayConfig config;
    private TXCloudVideoView view;
    private boolean playing;
    private String url;
    /** The players playing now, in this process. */
    private static final java.util.Set<TXLivePlayer> PLAYERS = java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>());

    public TXLivePlayer(Context context) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    /** 0 when started; -1 without a URL. */
    public int startLivePlay(String url, int type) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        playing = true;
        this.url = url;
        PLAYERS.add(this);
        ITXLivePlayListener l = listener;
        main.post(() -> {
            if (playing && l != null) {
                l.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
            }
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        PLAYERS.remove(this);
        return 0;
    }

    /**
     * The video service's own side, which the app's backend calls (not an SDK call): the stream at url has
     * ended, and each player playing it reports the connection lost on the main thread.
     */
    public static void serviceEnd(String url) {
        synchronized (PLAYERS) {
            for (TXLivePlayer p : new java.util.ArrayList<>(PLAYERS)) {
                if (!url.equals(p.url)) continue;
                p.stopPlay(false);
                ITXLivePlayListener l = p.listener;
                p.main.post(() -> {
                    if (l != null) l.onPlayEvent(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, new Bundle());
                });
            }
        }
    }

    public boolean isPlaying() {
        return playing;
    }
}
