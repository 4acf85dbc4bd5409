/*
 * One stateless class backs four contracts: visitor info, live-user info, chat-user info and
 * user-page sharing. Each request map goes to the BanyouModule singleton. With no fields, a single
 * instance can serve every presenter that needs any of these interfaces.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.ChatUserInfo;
import com.p.component_data.bean.GiftWallCollectBean;
import com.p.component_data.bean.LiveUserInfo;
import com.p.component_data.bean.VisitorInfo;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvp.contract.GetVisitInfoContract;
import com.melvifen.by.mvp.contract.SharePageContract;

import io.reactivex.Flowable;

import java.util.Map;

public class GetVisitInfoModel implements GetVisitInfoContract.GetVisitInfoModel, GetVisitInfoContract.GetLiveUserInfoModel,GetVisitInfoContract.GetChatUserInfoModel,
                                        SharePageContract.ShareUserModel{
    /**
     * The refresh flag is forwarded unchanged alongside the map; this class never reads it.
     */
    @Override
    public Flowable<VisitorInfo> getVisitInfo(Map<String, Object> map,boolean refresh) {
        return BanyouModule.getInstance().getVisitInfo(map,refresh);
    }

    @Override
    public Flowable<BaseObject<GiftWallCollectBean>> getGiftWallCollect(Map<String, Object> map) {
        return BanyouModule.getInstance().getGiftWallCollect(map);
    }

    @Override
    public Flowable<BaseObject<LiveUserInfo>> getLiveUser(Map<String, Object> map) {
        return BanyouModule.getInstance().getLiveUser(map);
    }

    @Override
    public Flowable<BaseObject<ChatUserInfo>> getChatUser(Map<String, Object> map) {
        return BanyouModule.getInstance().getChatUser(map);
    }

    /**
     * shareUser is backed by BanyouModule.getShareUserPage, whose Flowable carries a BaseObject
     * with a String payload.
     */
    @Override
    public Flowable<BaseObject<String>> shareUser(Map<String, Object> map) {
        return BanyouModule.getInstance().getShareUserPage(map);
    }
}
