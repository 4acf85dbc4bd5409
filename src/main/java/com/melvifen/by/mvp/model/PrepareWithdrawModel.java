/*
 * Fetches PrepareWithdrawInfo by forwarding the parameter map to BanyouModule's prepareWithdraw
 * and returning that typed stream as it is, without the BaseData cast some sibling models apply.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.PrepareWithdrawInfo;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.PrepareWithdrawContract;

import io.reactivex.Flowable;

import java.util.Map;

public class PrepareWithdrawModel implements PrepareWithdrawContract.PrepareWithdrawModel {
    @Override
    public Flowable<PrepareWithdrawInfo> prepareWithdraw(Map<String, Object> params) {
        return BanyouModule.getInstance().prepareWithdraw(params);
    }
}
