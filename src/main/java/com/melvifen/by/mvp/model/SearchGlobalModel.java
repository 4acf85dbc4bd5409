/*
 * Runs a global search: the parameter map goes to BanyouModule's getSearchResult, and the stream
 * is cast to BaseData so that it matches the contract's signature.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseData;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.SearchGlobalContract;

import io.reactivex.Flowable;

import java.util.Map;

public class SearchGlobalModel implements SearchGlobalContract.SearchGlobalModel {
    @Override
    public Flowable<BaseData> getSearchResult(Map<String, Object> params) {
        return BanyouModule.getInstance().getSearchResult(params).cast(BaseData.class);
    }
}
