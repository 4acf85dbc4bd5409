/*
 * Implements the fans model: getFansList passes the parameter map to BanyouModule's getFansList
 * and returns its Flowable of FansListInfo unchanged.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.FansListInfo;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.GetFansContract;

import io.reactivex.Flowable;

import java.util.Map;

public class GetFansModel implements GetFansContract.GetFansModel {
    @Override
    public Flowable<FansListInfo> getFansList(Map<String, Object> params) {
        return BanyouModule.getInstance().getFansList(params);
    }
}
