/*
 * Uses the same method names and types as DeleteCtUserContract, but the interfaces are separate,
 * so implementing one does not satisfy the other.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseData;

import io.reactivex.Flowable;

import java.util.Map;

public class DeleteLiveUserContract {

    public interface DeleteLiveUserPresenter {
        void deleteRoomUser(Map<String, Object> params);
    }

    public interface DeleteLiveUserView {
        void deleteSuccess(BaseData data);
    }

    public interface DeleteLiveUserModel {
        Flowable<BaseData> deleteRoomUser(Map<String, Object> params);
    }
}
