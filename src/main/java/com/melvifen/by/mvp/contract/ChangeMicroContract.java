/*
 * A parameter map goes to the presenter, the model emits BaseData for it through a Flowable, and
 * the view receives that result.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseData;

import io.reactivex.Flowable;

import java.util.Map;

public class ChangeMicroContract {

    public interface Presenter {
        void changeMicro(Map<String, Object> params);
    }

    public interface View {
        void changeMicroResult(BaseData data);
    }

    public interface Model {
        Flowable<BaseData> changeMicro(Map<String, Object> params);
    }
}
