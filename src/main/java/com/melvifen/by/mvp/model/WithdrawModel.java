/*
 * Submits a withdrawal by passing the parameter map to BanyouModule and returning the BaseData
 * stream uncast, for the caller to subscribe to.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseData;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.WithdrawContract;

import io.reactivex.Flowable;

import java.util.Map;

public class WithdrawModel implements WithdrawContract.WithdrawModel {
    @Override
    public Flowable<BaseData> withdraw(Map<String, Object> params) {
        return BanyouModule.getInstance().withdraw(params);
    }
}
