/*
 * Starts a recharge by one of two routes, rechargeByAli or rechargeByWx. Both forward the
 * parameter map to the BanyouModule call of the same name and cast each emitted item to BaseData
 * to fit the contract's return type.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseData;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.RechargeContract;

import io.reactivex.Flowable;

import java.util.Map;

public class RechargeModel implements RechargeContract.RechargeModel {
    @Override
    public Flowable<BaseData> rechargeByAli(Map<String, Object> params) {
        return BanyouModule.getInstance().rechargeByAli(params).cast(BaseData.class);
    }

    @Override
    public Flowable<BaseData> rechargeByWx(Map<String, Object> params) {
        return BanyouModule.getInstance().rechargeByWx(params).cast(BaseData.class);
    }
}
