/*
 * Implements the report-reason model by forwarding the parameter map to BanyouModule's
 * getReportReasonList; the returned Flowable still wraps the list in BaseObject, leaving
 * unwrapping to the caller.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.ReportReason;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.GetReportReasonContract;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class GetReportReasonModel implements GetReportReasonContract.Model {
    @Override
    public Flowable<BaseObject<List<ReportReason>>> getReportReasonList(Map<String, Object> params) {
        return BanyouModule.getInstance().getReportReasonList(params);
    }
}
