/*
 * Supplies two BanyouModule requests, the current withdrawal info and the withdrawal record list.
 * Each is returned as a Flowable that has not been subscribed.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.WithdrawInfo;
import com.p.component_data.bean.WithdrawListBean;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.WithdrawDetailsContract;

import io.reactivex.Flowable;

import java.util.Map;

public class WithdrawDetailsModel implements WithdrawDetailsContract.DetailsModel {
    /**
     * getWithdraw is backed by BanyouModule.queryWithdraw; the names differ, but the map passes
     * through as is.
     */
    @Override
    public Flowable<BaseObject<WithdrawInfo>> getWithdraw(Map<String, Object> map) {
        return BanyouModule.getInstance().queryWithdraw(map);
    }

    @Override
    public Flowable<BaseObject<WithdrawListBean>> getWithdrawalRecord(Map<String, Object> map) {
        return BanyouModule.getInstance().getWithdrawalRecord(map);
    }
}
