/*
 * The presenter takes a parameter map, the model emits BaseObject<String> through a Flowable, and
 * the view's deleteResult receives it as is.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseObject;

import io.reactivex.Flowable;

import java.util.Map;

public class DeleteDynamicContract {

    public interface DeletePresenter {
        void deleteDynamic(Map<String, Object> params);
    }

    public interface DeleteView {
        void deleteResult(BaseObject<String> result);
    }

    public interface DeleteModel {
        Flowable<BaseObject<String>> deleteDynamic(Map<String, Object> params);
    }
}
