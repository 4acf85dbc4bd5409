/*
 * The presenter takes a parameter map, the model emits BaseData through a Flowable, and the view's
 * deleteSuccess receives that result.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseData;

import io.reactivex.Flowable;

import java.util.Map;

public class DeleteCtUserContract {

    public interface DeleteCtUserPresenter {
        void deleteRoomUser(Map<String, Object> params);
    }

    public interface DeleteCtUserView {
        void deleteSuccess(BaseData data);
    }

    public interface DeleteCtUserModel {
        Flowable<BaseData> deleteRoomUser(Map<String, Object> params);
    }
}
