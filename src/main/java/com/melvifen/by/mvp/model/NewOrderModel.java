/*
 * Requests payment data for an order by one of two separate paths: getAliPay yields an AliPayInfo
 * stream and getWxPay a WxPayInfo stream, each made by forwarding the parameter map to
 * BanyouModule unchanged.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.AliPayInfo;
import com.p.component_data.bean.WxPayInfo;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.NewOrderContract;

import io.reactivex.Flowable;

import java.util.Map;

public class NewOrderModel implements NewOrderContract.GetPayModel {
    @Override
    public Flowable<AliPayInfo> getAliPay(Map<String, Object> params) {
        return BanyouModule.getInstance().getAliPay(params);
    }

    @Override
    public Flowable<WxPayInfo> getWxPay(Map<String, Object> params) {
        return BanyouModule.getInstance().getWxPay(params);
    }
}
