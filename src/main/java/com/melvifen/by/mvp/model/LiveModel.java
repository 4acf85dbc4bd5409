/*
 * Starts and ends a live session for LiveContract. Each method forwards its parameter map
 * unchanged to the matching BanyouModule call and returns that Flowable, and no state is kept
 * between the two.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.EndLiveInfo;
import com.p.component_data.bean.StartLiveInfo;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.LiveContract;

import io.reactivex.Flowable;

import java.util.Map;

public class LiveModel implements LiveContract.LiveModel {
    @Override
    public Flowable<StartLiveInfo> startLive(Map<String, Object> params) {
        return BanyouModule.getInstance().startLive(params);
    }

    @Override
    public Flowable<EndLiveInfo> endLive(Map<String, Object> params) {
        return BanyouModule.getInstance().endLive(params);
    }
}
