/*
 * Implements the add-admin model: addLiAdmin passes the parameter map straight to BanyouModule's
 * addLiveAdmin and returns its Flowable of BaseData unchanged.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseData;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.AddLiveOrCtAdminContract;

import io.reactivex.Flowable;

import java.util.Map;

public class AddLiveOrCtAdmin implements AddLiveOrCtAdminContract.AddLiveOrAdminModel {
    @Override
    public Flowable<BaseData> addLiAdmin(Map<String, Object> params) {
        return BanyouModule.getInstance().addLiveAdmin(params);
    }
}
