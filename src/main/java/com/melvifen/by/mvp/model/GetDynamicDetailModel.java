/*
 * Implements the dynamic detail model: getDynamicDetail passes the parameter map to BanyouModule's
 * getDynamicDetail and returns its Flowable of DynamicDetailsBean unchanged.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.DynamicDetailsBean;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.GetDynamicDetailContract;

import io.reactivex.Flowable;

import java.util.Map;

public class GetDynamicDetailModel implements GetDynamicDetailContract.GetDynamicModel {
    @Override
    public Flowable<DynamicDetailsBean> getDynamicDetail(Map<String, Object> params) {
        return BanyouModule.getInstance().getDynamicDetail(params);
    }
}
