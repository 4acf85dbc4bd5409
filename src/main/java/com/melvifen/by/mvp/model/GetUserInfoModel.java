/*
 * Forwards user profile, privacy and chat-background requests to the BanyouModule singleton,
 * returning each Flowable for the presenter to subscribe to.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.UserChatBgBean;
import com.p.component_data.bean.UserInfo;
import com.p.component_data.bean.UserPrivacyBean;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.mvp.contract.GetUserInfoContract;

import io.reactivex.Flowable;

import java.util.Map;

public class GetUserInfoModel implements GetUserInfoContract.GetUserModel {
    @Override
    public Flowable<UserInfo> getUserInfo(Map<String, Object> map) {
        return BanyouModule.getInstance().getUserInfo(map);
    }

    @Override
    public Flowable<UserPrivacyBean> userPrivacy(Map<String, Object> map) {
        return BanyouModule.getInstance().userPrivacy(map);
    }

    /**
     * This is the only call in this class whose map first goes through BuildParams.getBodyByJson.
     * The privacy settings are therefore sent as a body built from the map, not as the map itself.
     */
    @Override
    public Flowable<BaseData> setUserPrivacy(Map<String, Object> map) {
        return BanyouModule.getInstance().setUserPrivacy(BuildParams.getInstance().getBodyByJson(map));
    }

    @Override
    public Flowable<UserChatBgBean> sendInfoGift(Map<String, Object> map) {
        return BanyouModule.getInstance().sendInfoGift(map);
    }
}
