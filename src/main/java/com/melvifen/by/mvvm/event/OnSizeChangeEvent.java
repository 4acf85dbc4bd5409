package com.melvifen.by.mvvm.event;

import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoomDef;

import java.util.List;

/**
 * Carries the voice room's newest seat list (posted sticky by TrTcService).
 */
public class OnSizeChangeEvent {
    public List<TRTCVoiceRoomDef.SeatInfo> mSeatInfos;
}
