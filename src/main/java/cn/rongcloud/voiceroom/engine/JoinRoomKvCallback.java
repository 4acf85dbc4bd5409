/*
 * Last step of joining a room: it reports success to the caller, then gives the listener whatever
 * room state the KV initialisation left in the engine and the seat store, followed by the KV-ready
 * event.
 */
package cn.rongcloud.voiceroom.engine;

import cn.rongcloud.voiceroom.api.callback.RCVoiceRoomCallback;
import cn.rongcloud.voiceroom.api.callback.RCVoiceRoomEventListener;
import cn.rongcloud.voiceroom.model.VoiceRoomErrorCode;

class JoinRoomKvCallback implements RCVoiceRoomCallback {

    JoinRoomKvCallback(JoinChatRoomCallback joinChat) {
        this.joinChat = joinChat;
    }

    final JoinChatRoomCallback joinChat;

    @Override
    public void onError(int code, String msg) {
        RCVoiceRoomEngineImpl.notifyError(joinChat.joinRole.engine, joinChat.joinRole.callback,
                VoiceRoomErrorCode.valueOf(code));
    }

    @Override
    public void onSuccess() {
        RCVoiceRoomEngineImpl.notifySuccess(joinChat.joinRole.engine, joinChat.joinRole.callback);
        RCVoiceRoomEventListener eventListener = joinChat.joinRole.engine.getEventListener();
        if (eventListener != null) {
            // The room info event and the seat list event are each skipped when nothing was
            // loaded, that is a null roomInfo or a seat count of zero. onRoomKVReady fires in
            // either case.
            if (joinChat.joinRole.engine.roomInfo != null) {
                eventListener.onRoomInfoUpdate(joinChat.joinRole.engine.roomInfo.clone());
            }
            if (SeatStore.getInstance().getSeatCount() > 0) {
                eventListener.onSeatInfoUpdate(SeatStore.getInstance().getSeatInfoList());
            }
            eventListener.onRoomKVReady();
        }
    }
}
