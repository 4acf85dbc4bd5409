/*
 * Forwards friend-list, friend-search and room-access requests to the BanyouModule singleton. Each
 * Flowable is returned unchanged for the presenter to schedule and subscribe to.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.FriendsListInfo;
import com.p.component_data.bean.RoomLockInfo;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.GetFriendsListContract;

import io.reactivex.Flowable;

import java.util.Map;

public class GetFriendsListModel implements GetFriendsListContract.GetFriendsListModel {
    /**
     * getFriendList is backed by BanyouModule.getFriendsList, whose name has an extra s; the map
     * passes through as is.
     */
    @Override
    public Flowable<FriendsListInfo> getFriendList(Map<String, Object> map) {
        return BanyouModule.getInstance().getFriendsList(map);
    }

    @Override
    public Flowable<FriendsListInfo> getSearchFriendList(Map<String, Object> map) {
        return BanyouModule.getInstance().getSearchFriendList(map);
    }

    @Override
    public Flowable<BaseObject<RoomLockInfo>> checkRoomAccess(String id, Map<String, Object> map) {
        return BanyouModule.getInstance().checkRoomAccess(id, map);
    }
}
