/*
 * Implements the room-user removal model: deleteRoomUser forwards the parameter map to
 * BanyouModule's deleteCtUser and returns its Flowable of BaseData unchanged.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseData;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.DeleteCtUserContract;

import io.reactivex.Flowable;

import java.util.Map;

public class DeleteCtUserModel implements DeleteCtUserContract.DeleteCtUserModel {
    @Override
    public Flowable<BaseData> deleteRoomUser(Map<String, Object> params) {
        return BanyouModule.getInstance().deleteCtUser(params);
    }
}
