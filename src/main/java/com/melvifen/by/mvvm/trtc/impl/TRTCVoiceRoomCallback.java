package com.melvifen.by.mvvm.trtc.impl;

/**
 * Result callbacks of the voice-room calls.
 */
public class TRTCVoiceRoomCallback {

    /**
     * code 0 means success; any other code is an error described by msg.
     */
    public interface ActionCallback {
        void onCallback(int code, String msg);
    }
}
