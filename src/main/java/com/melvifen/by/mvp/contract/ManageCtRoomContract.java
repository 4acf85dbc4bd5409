/*
 * Declares presenter, view and model roles for the setAdmin request; the model emits BaseData,
 * which the view's setSuccess callback takes unchanged.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseData;

import io.reactivex.Flowable;

import java.util.Map;

public class ManageCtRoomContract {

    public interface ManageCtPresenter {
        void setAdmin(Map<String, Object> params);
    }

    public interface ManageCtView {
        void setSuccess(BaseData data);
    }

    public interface ManageCtModel {
        Flowable<BaseData> setAdmin(Map<String, Object> params);
    }
}
