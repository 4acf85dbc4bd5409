/*
 * Sends user-onboarding requests through a single user service proxy. Each method passes its
 * request and the caller's subscriber to the inherited flowableOpt.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MySubscriber;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.mvvm.apiservice.ApiUserService;

import java.util.Map;

public class IniviteCodeAndUserInfoModel extends BaseModel {

    private ApiUserService mApiUserService;

    public IniviteCodeAndUserInfoModel() {
        // Gets the proxy through BanyouModule.getInstance() instead of the static createService
        // used by the sibling models.
        mApiUserService = BanyouModule.getInstance().createService(ApiUserService.class);
    }

    public void postUserInfo(Map<String, Object> map, MySubscriber mySubscriber) {
        // Despite its name, this method calls fillInInvitationCodeNew with the map converted to a
        // JSON body.
        flowableOpt(mApiUserService.fillInInvitationCodeNew(BuildParams.getInstance().getBodyByJson(map)), mySubscriber);
    }

    public void newUserRecommendRoom(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(mApiUserService.newUserRecommendRoom(map), mySubscriber);
    }
}
