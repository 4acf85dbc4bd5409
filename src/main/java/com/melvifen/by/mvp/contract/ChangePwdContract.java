/*
 * One submit request: the presenter takes a parameter map, the model emits BaseObject<String>, and
 * the view receives that same wrapped type.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseObject;

import io.reactivex.Flowable;

import java.util.Map;

public class ChangePwdContract {

    public interface Presenter {
        void submit(Map<String, Object> params);
    }

    public interface View {
        void reSubmitResult(BaseObject<String> result);
    }

    public interface Model {
        Flowable<BaseObject<String>> submit(Map<String, Object> params);
    }
}
