/*
 * Submits a report by forwarding the parameter map to BanyouModule. The reply arrives as a
 * BaseObject wrapping a String, for the caller to unwrap.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseObject;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.SubmitReportContract;

import io.reactivex.Flowable;

import java.util.Map;

public class SubmitReportModel implements SubmitReportContract.Model {
    @Override
    public Flowable<BaseObject<String>> submitReport(Map<String, Object> params) {
        return BanyouModule.getInstance().submitReport(params);
    }
}
