// Stand-in for Tencent TRTC's TRTCCloud (com.tencent.trtc), the real-time voice service. No audio is captured,
// sent or played: it keeps the room, role and audio switches, and reports each change through the listener
// callbacks on the main thread, as the service would; volume evaluation reports silence at the interval asked.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the room, role and mute switches but captures, sends and plays no audio, unlike the real
 * SDK; every event is posted to the main thread, the setListener listener ahead of the added ones,
 * and entering a room succeeds as soon as the room id, user id and signature are filled in, with
 * no server contacted.
 */
public class TRTCCloud {
    private static final int ERR_ENTER_ROOM_PARAM = -3316;
    private static TRTCCloud instance;
    private static int logLevel;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<TRTCCloudListener> listeners = new CopyOnWriteArrayList<>();
    private final TXAudioEffectManager audioEffectManager;
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams room;
    private int role = TRTCCloudDef.TRTCRoleAnchor;
    private boolean localAudio;
    private boolean localMuted;
    private boolean remoteMuted;
    private final java.util.Set<String> mutedUsers = new java.util.HashSet<>();
    private int volumeInterval;
    private final Runnable volumeTick = this::reportVolumes;

    private TRTCCloud(Context context) {
        audioEffectManager = new TXAudioEffectManager(context);
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    /** The one listener; the ones added with addListener stay. */
    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void addListener(TRTCCloudListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TRTCCloudListener listener) {
        listeners.remove(listener);
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    /** The camera's beauty filter: it keeps the levels and filter it is given. */
    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        if (params == null || params.roomId <= 0 || params.userId == null || params.userId.isEmpty()
                || params.userSig == null || params.userSig.isEmpty()) {
            each(l -> l.onEnterRoom(ERR_ENTER_ROOM_PARAM));
            return;
        }
        room = params;
        role = params.role;
        long start = System.currentTimeMillis();
        // The time is measured before anything connects, so it is about 0 ms; taking at least 1
        // keeps it positive, which listeners read as success, where the real SDK reports how long
        // the connection took.
        each(l -> l.onEnterRoom(Math.max(1, System.currentTimeMillis() - start)));
        TRTCCloudDef.TRTCQuality local = new TRTCCloudDef.TRTCQuality();
        local.userId = "";
        local.quality = TRTCCloudDef.TRTC_QUALITY_Excellent;
        // The quality is fixed at Excellent and no remote users are listed, whereas the real
        // service measures the network and reports again as it changes.
        each(l -> l.onNetworkQuality(local, new ArrayList<>()));
        scheduleVolumes();
    }

    public void exitRoom() {
        if (room == null) {
            return;
        }
        room = null;
        main.removeCallbacks(volumeTick);
        each(l -> l.onExitRoom(0));
    }

    public void switchRole(int role) {
        this.role = role;
        each(l -> l.onSwitchRole(0, ""));
    }

    public void startLocalAudio(int quality) {
        localAudio = true;
    }

    public void stopLocalAudio() {
        localAudio = false;
    }

    public void muteLocalAudio(boolean mute) {
        localMuted = mute;
    }

    public void muteAllRemoteAudio(boolean mute) {
        remoteMuted = mute;
    }

    public void muteRemoteAudio(String userId, boolean mute) {
        if (mute) {
            mutedUsers.add(userId);
        } else {
            mutedUsers.remove(userId);
        }
    }

    public void enableAudioVolumeEvaluation(int intervalMs) {
        volumeInterval = Math.max(intervalMs, 0);
        scheduleVolumes();
    }

    public void enableAudioVolumeEvaluation(boolean enable, TRTCCloudDef.TRTCAudioVolumeEvaluateParams params) {
        enableAudioVolumeEvaluation(enable && params != null ? params.interval : 0);
    }

    /** Takes the JSON command ({"api": ..., "params": {...}}); there is no audio setting to change. */
    public void callExperimentalAPI(String jsonStr) {
        try {
            new JSONObject(jsonStr).getString("api");
        } catch (JSONException | NullPointerException e) {
            android.util.Log.w("TRTCCloud", "bad experimental API call: " + jsonStr);
        }
    }

    /** Links to another room ({"roomId": ..., "userId": ...}); the link is reported made. */
    public void ConnectOtherRoom(String param) {
        String userId;
        try {
            userId = new JSONObject(param).optString("userId");
        } catch (JSONException | NullPointerException e) {
            each(l -> l.onConnectOtherRoom("", ERR_ENTER_ROOM_PARAM, "bad parameter"));
            return;
        }
        // roomId is never read, and optString gives an empty userId when the key is absent, so any
        // JSON object is reported as a link made.
        each(l -> l.onConnectOtherRoom(userId, 0, ""));
    }

    public void DisconnectOtherRoom() {
        each(l -> l.onDisConnectOtherRoom(0, ""));
    }

    private void scheduleVolumes() {
        main.removeCallbacks(volumeTick);
        if (room != null && volumeInterval > 0) {
            main.postDelayed(volumeTick, volumeInterval);
        }
    }

    /** Nothing is captured, so the local user (empty userId, as the service names it) is silent. */
    private void reportVolumes() {
        ArrayList<TRTCCloudDef.TRTCVolumeInfo> volumes = new ArrayList<>();
        if (localAudio && !localMuted && role == TRTCCloudDef.TRTCRoleAnchor) {
            TRTCCloudDef.TRTCVolumeInfo self = new TRTCCloudDef.TRTCVolumeInfo();
            self.userId = "";
            self.volume = 0;
            volumes.add(self);
        }
        for (TRTCCloudListener l : all()) {
            l.onUserVoiceVolume(new ArrayList<>(volumes), 0);
        }
        scheduleVolumes();
    }

    private List<TRTCCloudListener> all() {
        List<TRTCCloudListener> all = new ArrayList<>(listeners);
        if (listener != null && !all.contains(listener)) {
            all.add(0, listener);
        }
        return all;
    }

    private interface Call {
        void on(TRTCCloudListener l);
    }

    private void each(Call call) {
        main.post(() -> {
            for (TRTCCloudListener l : all()) {
                call.on(l);
            }
        });
    }
}
