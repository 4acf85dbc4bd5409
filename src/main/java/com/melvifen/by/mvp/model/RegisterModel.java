/*
 * Submits a registration by passing the parameter map to BanyouModule's startRegister and casting
 * the emitted items to BaseData; an item of any other type ends the stream with a
 * ClassCastException error.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseData;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.RegisterContract;

import io.reactivex.Flowable;

import java.util.Map;

public class RegisterModel implements RegisterContract.RegisterModel {
    @Override
    public Flowable<BaseData> startRegister(Map<String, Object> params) {
        return BanyouModule.getInstance().startRegister(params).cast(BaseData.class);
    }
}
