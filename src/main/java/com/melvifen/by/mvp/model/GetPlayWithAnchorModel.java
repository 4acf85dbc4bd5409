/*
 * Implements the play-with-anchor model: getPlayWithAnchor passes the parameter map to
 * BanyouModule's getPlayWithAnchor and returns its Flowable of PlayWithAnchorInfo unchanged.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.PlayWithAnchorInfo;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.GetPlayWithAnchorContract;

import io.reactivex.Flowable;

import java.util.Map;

public class GetPlayWithAnchorModel implements GetPlayWithAnchorContract.Model {
    @Override
    public Flowable<PlayWithAnchorInfo> getPlayWithAnchor(Map<String, Object> params) {
        return BanyouModule.getInstance().getPlayWithAnchor(params);
    }
}
