/*
 * Implements the visit-history model: getVisitHistoryList forwards the parameter map to
 * BanyouModule's getVisitHistoryList and returns its Flowable of VisitorListInfo, which matches
 * the view's callback type.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.VisitorListInfo;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.GetVisitHistoryListContract;

import io.reactivex.Flowable;

import java.util.Map;

public class GetVisitHistoryListModel implements GetVisitHistoryListContract.GetVisitorListModel {
    @Override
    public Flowable<VisitorListInfo> getVisitHistoryList(Map<String, Object> params) {
        return BanyouModule.getInstance().getVisitHistoryList(params);
    }
}
