/*
 * Declares the presenter, view and model roles for following and unfollowing a user. The presenter
 * takes a parameter map for each action, the model returns a Flowable<FollowBean> for each, and
 * the view receives a FollowBean through addSuccess or cancelSuccess.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.FollowBean;
import com.p.component_data.bean.RoomLockInfo;

import io.reactivex.Flowable;

import java.util.Map;

public class ChangeAttentionContract {

    public interface ChangeAttentionPresenter {
        /**
         * 加关注
         */
        void addAttention(Map<String, Object> params);

        /**
         * 取关
         */
        void cancelAttention(Map<String, Object> params);
    }

    public interface ChangeAttentionView {
        void addSuccess(FollowBean followBean);
        void cancelSuccess(FollowBean followBean);
        /**
         * Default no-op bodies mean a view has to implement only the two success callbacks.
         */
        default void onError(BaseData baseData) {};
        default void checkRoomAccess(RoomLockInfo roomLockInfo) {}
    }

    public interface ChangeAttentionModel {
        Flowable<FollowBean> addAttention(Map<String, Object> params);
        Flowable<FollowBean> cancelAttention(Map<String, Object> params);
        /**
         * Takes the user id separately from the parameter map and wraps RoomLockInfo in
         * BaseObject, whereas the view's checkRoomAccess takes the bare RoomLockInfo.
         */
        Flowable<BaseObject<RoomLockInfo>> checkRoomAccess(String userId,Map<String, Object> params);
    }
}
