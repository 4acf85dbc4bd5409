/*
 * Implements the collect model: CollectCt passes the parameter map to BanyouModule's setCollectCt
 * and returns its Flowable of BaseObject<String> unchanged.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseObject;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.ColletCtContract;

import io.reactivex.Flowable;

import java.util.Map;

public class CollectCtModel implements ColletCtContract.CollectCtModel {
    @Override
    public Flowable<BaseObject<String>> CollectCt(Map<String, Object> params) {
        return BanyouModule.getInstance().setCollectCt(params);
    }
}
