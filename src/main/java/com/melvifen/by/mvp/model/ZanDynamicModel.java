/*
 * Serves both directions of ZanDynamicContract: zanDynamic and cancelZanDynamic each pass their
 * map to the matching BanyouModule call. DynamicPresenter builds one of these in its constructor
 * and uses it for both.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseData;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.ZanDynamicContract;

import io.reactivex.Flowable;

import java.util.Map;

public class ZanDynamicModel implements ZanDynamicContract.ZanDynamicModel {
    @Override
    public Flowable<BaseData> zanDynamic(Map<String, Object> params) {
        return BanyouModule.getInstance().zanDynamic(params);
    }

    @Override
    public Flowable<BaseData> cancelZanDynamic(Map<String, Object> params) {
        return BanyouModule.getInstance().cancelZanDynamic(params);
    }
}
