/*
 * Implements the live-room model with two independent calls; each forwards its parameter map to
 * the BanyouModule method of the same name and returns that Flowable.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.LiveRoomInfo;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.GetLiveRoomInfoContract;

import io.reactivex.Flowable;

import java.util.Map;

public class GetLiveRoomInfoModel implements GetLiveRoomInfoContract.GetLiveRoomModel {
    @Override
    public Flowable<LiveRoomInfo> getLiveRoomInfo(Map<String, Object> params) {
        return BanyouModule.getInstance().getLiveRoomInfo(params);
    }

    /**
     * Leaving the room emits plain BaseData, whereas loading room info emits LiveRoomInfo.
     */
    @Override
    public Flowable<BaseData> exitLiveRoom(Map<String, Object> params) {
        return BanyouModule.getInstance().exitLiveRoom(params);
    }
}
