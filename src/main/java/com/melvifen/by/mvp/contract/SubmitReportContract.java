/*
 * Contract for submitting a report: the presenter sends a request map, the model emits
 * BaseObject<String>, and the view gets a whole wrapper in both its success and error callbacks.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseObject;

import io.reactivex.Flowable;

import java.util.Map;

public class SubmitReportContract {

    public interface Presenter {
        void submitReport(Map<String, Object> body);
    }

    public interface View {
        void successSubmitReport(BaseObject<String> data);
        void errorSubmitReport(BaseObject<String> data);
    }

    public interface Model {
        Flowable<BaseObject<String>> submitReport(Map<String, Object> body);
    }
}
