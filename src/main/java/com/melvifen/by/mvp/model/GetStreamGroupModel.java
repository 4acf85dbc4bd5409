/*
 * Implements the stream group model by passing the parameter map to BanyouModule's getStreamGroup
 * and returning its Flowable of StreamGroupInfo unchanged.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.StreamGroupInfo;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.StreamGroupContract;

import io.reactivex.Flowable;

import java.util.Map;

public class GetStreamGroupModel implements StreamGroupContract.StreamGroupModel {
    @Override
    public Flowable<StreamGroupInfo> getStreamGroup(Map<String, Object> params) {
        return BanyouModule.getInstance().getStreamGroup(params);
    }
}
