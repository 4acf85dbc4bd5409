// Stand-in for RongCloud voice-room kit's RCVoiceRoomEngineImpl (cn.rongcloud.voiceroom.engine): the voice-room
// engine whose steps the callback classes beside it take. Only the members those steps call: the room, role and
// listener it keeps, and the room's key-value store (room info and seats), held in memory per room instead of on
// the chat room service. Answers come on the main thread. Nothing in the app starts this engine.
package cn.rongcloud.voiceroom.engine;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import cn.rongcloud.rtc.base.RCRTCLiveRole;
import cn.rongcloud.voiceroom.api.callback.RCVoiceRoomCallback;
import cn.rongcloud.voiceroom.api.callback.RCVoiceRoomEventListener;
import cn.rongcloud.voiceroom.model.RCVoiceRoomInfo;
import cn.rongcloud.voiceroom.model.RCVoiceSeatInfo;
import cn.rongcloud.voiceroom.model.VoiceRoomErrorCode;
import cn.rongcloud.voiceroom.utils.VMLog;

public class RCVoiceRoomEngineImpl {
    private static final String TAG = "RCVoiceRoomEngineImpl";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Each room's stored info and seats, by room id. */
    private static final Map<String, RCVoiceRoomInfo> ROOM_KV = new HashMap<>();
    private static final Map<String, Map<Integer, RCVoiceSeatInfo>> SEAT_KV = new HashMap<>();

    String roomId;
    RCRTCLiveRole role = RCRTCLiveRole.AUDIENCE;
    RCVoiceRoomInfo roomInfo;
    RCVoiceRoomEventListener eventListener;
    private String currentUserId;

    public String getCurrentUserId() {
        return currentUserId;
    }

    public RCVoiceRoomEventListener getEventListener() {
        return eventListener;
    }

    /** Once on a seat the user speaks: the role becomes broadcaster. */
    void afterEnterSeat() {
        role = RCRTCLiveRole.BROADCASTER;
    }

    /** Tells the room a notice (name, content); the room has no other members here, so it is only logged. */
    void notifyVoiceRoom(String name, String content, RCVoiceRoomCallback callback) {
        VMLog.d(TAG, "notifyVoiceRoom " + name + " : " + content);
        notifySuccess(this, callback);
    }

    /** Reads the room's stored info and seats into the engine. */
    static void initRoomKv(RCVoiceRoomEngineImpl engine, String roomId, RCRTCLiveRole role, RCVoiceRoomCallback callback) {
        synchronized (ROOM_KV) {
            RCVoiceRoomInfo stored = ROOM_KV.get(roomId);
            if (stored != null) {
                engine.roomInfo = stored.clone();
                SeatStore.getInstance().initSeats(stored.getSeatCount());
            }
            Map<Integer, RCVoiceSeatInfo> seats = SEAT_KV.get(roomId);
            if (seats != null) {
                for (Map.Entry<Integer, RCVoiceSeatInfo> e : seats.entrySet()) {
                    SeatStore.getInstance().updateSeatInfo(e.getKey(), e.getValue());
                }
            }
        }
        VMLog.d(TAG, "initRoomKv " + roomId + " as " + role);
        notifySuccess(engine, callback);
    }

    static void updateRoomKv(RCVoiceRoomEngineImpl engine, RCVoiceRoomInfo roomInfo, RCVoiceRoomCallback callback) {
        if (engine.roomId == null || roomInfo == null) {
            notifyError(engine, callback, VoiceRoomErrorCode.RCVoiceRoomNotInRoom);
            return;
        }
        synchronized (ROOM_KV) {
            ROOM_KV.put(engine.roomId, roomInfo.clone());
        }
        notifySuccess(engine, callback);
    }

    static void updateKvSeat(RCVoiceRoomEngineImpl engine, RCVoiceSeatInfo seatInfo, int seatIndex, RCVoiceRoomCallback callback) {
        if (engine.roomId == null || seatInfo == null || seatIndex < 0) {
            notifyError(engine, callback, VoiceRoomErrorCode.RCVoiceRoomNotInRoom);
            return;
        }
        synchronized (ROOM_KV) {
            Map<Integer, RCVoiceSeatInfo> seats = SEAT_KV.get(engine.roomId);
            if (seats == null) {
                seats = new HashMap<>();
                SEAT_KV.put(engine.roomId, seats);
            }
            seats.put(seatIndex, seatInfo.clone());
        }
        notifySuccess(engine, callback);
    }

    static void notifySuccess(RCVoiceRoomEngineImpl engine, RCVoiceRoomCallback callback) {
        if (callback != null) {
            MAIN.post(callback::onSuccess);
        }
    }

    static void notifyError(RCVoiceRoomEngineImpl engine, RCVoiceRoomCallback callback, VoiceRoomErrorCode code) {
        VMLog.e(TAG, "error " + code);
        if (callback != null) {
            MAIN.post(() -> callback.onError(code.getCode(), code.getMessage()));
        }
    }
}
