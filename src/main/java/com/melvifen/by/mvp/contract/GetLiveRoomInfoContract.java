/*
 * Covers fetching a live room's info and leaving the room, each given a parameter map. The model
 * emits LiveRoomInfo and BaseData through Flowables, and the view has one callback per result.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.LiveRoomInfo;

import io.reactivex.Flowable;

import java.util.Map;

public class GetLiveRoomInfoContract {

    public interface GetLiveRoomPresenter {
        void getLiveRoomInfo(Map<String, Object> params);
        void exitLiveRoom(Map<String, Object> params);
    }

    public interface GetLiveRoomView {
        void reLiveRoomInfo(LiveRoomInfo info);
        void exitSuccess(BaseData data);
    }

    public interface GetLiveRoomModel {
        Flowable<LiveRoomInfo> getLiveRoomInfo(Map<String, Object> params);
        Flowable<BaseData> exitLiveRoom(Map<String, Object> params);
    }
}
