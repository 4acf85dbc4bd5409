/*
 * Declares presenter, view and model roles for loading report reasons from a parameter map.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.ReportReason;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class GetReportReasonContract {

    public interface Presenter {
        void getReportReasonList(Map<String, Object> params);
    }

    public interface View {
        void reReportReasonList(List<ReportReason> list);
    }

    public interface Model {
        /**
         * The model emits the list wrapped in BaseObject, but the view takes the bare List, so the
         * presenter implementation has to unwrap it.
         */
        Flowable<BaseObject<List<ReportReason>>> getReportReasonList(Map<String, Object> params);
    }
}
