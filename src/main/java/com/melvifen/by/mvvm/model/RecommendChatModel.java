/*
 * Fetches the recommendation list and updates recommendation status through the user service
 * proxy. Each request is passed with the subscriber to the inherited flowableOpt.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.mvvm.apiservice.ApiUserService;

import java.util.Map;

public class RecommendChatModel extends BaseModel {

    private ApiUserService mApiUserService;

    public RecommendChatModel() {
        mApiUserService = BanyouModule.createService(ApiUserService.class);

    }

    public void getRecommendList(Map<String,Object> map, MySubscriber mySubscriber){
        // Attaches the token stored under cmi_userToken, read fresh on each call.
        flowableOpt(mApiUserService.getRecommendList(map,SPUserUtils.getString("cmi_userToken")), mySubscriber);
    }

    public void updateRecommendStatus(Map<String,Object> map, MySubscriber mySubscriber){
        // Sends a JSON body built from the map, with no token.
        flowableOpt(mApiUserService.updateRecommendStatus(BuildParams.getInstance().getBodyByJson(map)), mySubscriber);

    }

}
