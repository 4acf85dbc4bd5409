/*
 * Runs a quick match request: the parameter map goes unchanged to BanyouModule, and the stream
 * comes back wrapped in BaseObject, so callers read the QuickMatchBean through its data.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.QuickMatchBean;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.QuickMatchContract;

import io.reactivex.Flowable;

import java.util.Map;

public class QuickMatchModel implements QuickMatchContract.QuickMatchModel {
    @Override
    public Flowable<BaseObject<QuickMatchBean>> quickMatch(Map<String, Object> params) {
        return BanyouModule.getInstance().quickMatch(params);
    }
}
