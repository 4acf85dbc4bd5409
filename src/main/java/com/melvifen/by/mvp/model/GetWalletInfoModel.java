/*
 * Fetches wallet information by handing the parameter map to BanyouModule and casting each emitted
 * item to BaseData, returning the stream without subscribing to it.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseData;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.GetWalletContract;

import io.reactivex.Flowable;

import java.util.Map;

public class GetWalletInfoModel implements GetWalletContract.GetWalletModel {
    @Override
    public Flowable<BaseData> getWalletInfo(Map<String, Object> params) {
        return BanyouModule.getInstance().getWalletInfo(params).cast(BaseData.class);
    }
}
