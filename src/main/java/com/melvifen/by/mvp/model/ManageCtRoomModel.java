/*
 * Forwards the parameter map to BanyouModule's setCtAdmin and returns the resulting BaseData
 * stream for the caller to subscribe to.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseData;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.ManageCtRoomContract;

import io.reactivex.Flowable;

import java.util.Map;

public class ManageCtRoomModel implements ManageCtRoomContract.ManageCtModel {
    @Override
    public Flowable<BaseData> setAdmin(Map<String, Object> params) {
        return BanyouModule.getInstance().setCtAdmin(params);
    }
}
