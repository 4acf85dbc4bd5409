/*
 * Ties three roles to one request: the presenter takes a parameter map, the model emits BaseData
 * through a Flowable, and the view receives that result.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseData;

import io.reactivex.Flowable;

import java.util.Map;

public class AddLiveOrCtAdminContract {

    public interface AddLiveAdminPresenter {
        void addLiveAdmin(Map<String, Object> params);
    }

    public interface AddLiveAdminView {
        void addResult(BaseData data);
    }

    public interface AddLiveOrAdminModel {
        Flowable<BaseData> addLiAdmin(Map<String, Object> params);
    }
}
