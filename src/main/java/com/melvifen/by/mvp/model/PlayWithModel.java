/*
 * Covers the calls of a play-with session for PlayWithContract. start, end, cancel and
 * affirmService each forward their parameter map to the BanyouModule method of the same name and
 * return its BaseData stream.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseData;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.PlayWithContract;

import io.reactivex.Flowable;

import java.util.Map;

public class PlayWithModel implements PlayWithContract.PlayWithModel {
    @Override
    public Flowable<BaseData> startPlayWith(Map<String, Object> params) {
        return BanyouModule.getInstance().startPlayWith(params);
    }

    /**
     * The model enforces no order between start, end and cancel, so any sequencing is up to the
     * caller.
     */
    @Override
    public Flowable<BaseData> endPlayWith(Map<String, Object> params) {
        return BanyouModule.getInstance().endPlayWith(params);
    }

    @Override
    public Flowable<BaseData> cancelPlayWith(Map<String, Object> params) {
        return BanyouModule.getInstance().cancelPlayWith(params);
    }

    @Override
    public Flowable<BaseData> affirmService(Map<String, Object> params) {
        return BanyouModule.getInstance().affirmService(params);
    }
}
