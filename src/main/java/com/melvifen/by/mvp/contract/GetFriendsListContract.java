/*
 * Contract for loading the friends list. The presenter takes a request map, the model offers a
 * plain fetch and a search fetch that both emit FriendsListInfo, and the view has one
 * reFriendsList callback for that type.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.FriendsListInfo;
import com.p.component_data.bean.RoomLockInfo;

import io.reactivex.Flowable;

import java.util.Map;

public class GetFriendsListContract {
    public interface GetFriendsListPresenter {
        void getFriendsList(Map<String, Object> body);
    }

    public interface GetFriendsListView {
        void reFriendsList(FriendsListInfo infoBean);
        /**
         * checkRoomAccess and errorData default to no-ops, so a view must implement only
         * reFriendsList.
         */
        default void checkRoomAccess(RoomLockInfo baseObject){};
        default void errorData() {}
    }

    public interface GetFriendsListModel {
        Flowable<FriendsListInfo> getFriendList(Map<String, Object> body);
        Flowable<FriendsListInfo> getSearchFriendList(Map<String, Object> body);
        Flowable<BaseObject<RoomLockInfo>> checkRoomAccess(String userId,Map<String, Object> params);
    }
}
