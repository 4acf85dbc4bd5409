/*
 * Implements the recent-visitor model by forwarding the parameter map to BanyouModule's
 * getRecentlyVisitorList and returning its Flowable of RecentlyVisitorListInfo, the type the
 * matching view expects.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.RecentlyVisitorListInfo;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.GetRecentlyVisitorContract;

import io.reactivex.Flowable;

import java.util.Map;

public class GetRecentlyVisitorModel implements GetRecentlyVisitorContract.GetRecentlyVisitorModel {
    @Override
    public Flowable<RecentlyVisitorListInfo> getRecentlyVisitorList(Map<String, Object> params) {
        return BanyouModule.getInstance().getRecentlyVisitorList(params);
    }
}
