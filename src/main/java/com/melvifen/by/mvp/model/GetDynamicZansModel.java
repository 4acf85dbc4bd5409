/*
 * Implements the dynamic zan-list model by forwarding the parameter map to BanyouModule's
 * getDynamicZanList and returning its Flowable of DynamicsZanListInfo unchanged.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.DynamicsZanListInfo;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.GetDynamicZanContract;

import io.reactivex.Flowable;

import java.util.Map;

public class GetDynamicZansModel implements GetDynamicZanContract.GetDynamiZanModel {
    @Override
    public Flowable<DynamicsZanListInfo> getDynamicZanList(Map<String, Object> params) {
        return BanyouModule.getInstance().getDynamicZanList(params);
    }
}
