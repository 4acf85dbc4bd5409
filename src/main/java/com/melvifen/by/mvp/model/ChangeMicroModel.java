/*
 * Implements the changeMicro model by forwarding the parameter map to BanyouModule's changeMicro
 * and returning the resulting Flowable of BaseData without change.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseData;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.ChangeMicroContract;

import io.reactivex.Flowable;

import java.util.Map;

public class ChangeMicroModel implements ChangeMicroContract.Model {
    @Override
    public Flowable<BaseData> changeMicro(Map<String, Object> params) {
        return BanyouModule.getInstance().changeMicro(params);
    }
}
