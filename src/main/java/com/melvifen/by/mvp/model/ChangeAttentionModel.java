/*
 * Forwards follow, unfollow and room-access requests to the shared BanyouModule instance. Each
 * Flowable comes back unchanged, so the caller chooses the threads and subscribes.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.FollowBean;
import com.p.component_data.bean.RoomLockInfo;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.ChangeAttentionContract;

import io.reactivex.Flowable;

import java.util.Map;

public class ChangeAttentionModel implements ChangeAttentionContract.ChangeAttentionModel {
    @Override
    public Flowable<FollowBean> addAttention(Map<String, Object> map) {
        return BanyouModule.getInstance().addAttention(map);
    }

    @Override
    public Flowable<FollowBean> cancelAttention(Map<String, Object> map) {
        return BanyouModule.getInstance().cancelAttention(map);
    }

    /**
     * The room id goes in as its own argument, and the other request fields stay in the map; both
     * are passed through untouched.
     */
    @Override
    public Flowable<BaseObject<RoomLockInfo>> checkRoomAccess(String id, Map<String, Object> map) {
        return BanyouModule.getInstance().checkRoomAccess(id,map);
    }
}
