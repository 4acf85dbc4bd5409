/*
 * Implements the black-list model with three methods; each forwards its parameter map to the
 * BanyouModule call of the same purpose and returns that Flowable as is.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.BlackListResult;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.BlankListManagerContract;

import io.reactivex.Flowable;

import java.util.Map;

public class BlackListManagerModel implements BlankListManagerContract.BlankListManagerModule {
    @Override
    public Flowable<BaseData> addBlackList(Map<String, Object> params) {
        return BanyouModule.getInstance().addBlackList(params);
    }

    @Override
    public Flowable<BaseData> removeBlackList(Map<String, Object> params) {
        return BanyouModule.getInstance().removeBlackList(params);
    }

    /**
     * Unlike add and remove, which emit bare BaseData, the list call emits a BlackListResult
     * wrapped in BaseObject that the caller must unwrap.
     */
    @Override
    public Flowable<BaseObject<BlackListResult>> getBlackList(Map<String, Object> params) {
        return BanyouModule.getInstance().getBlackList(params);
    }
}
