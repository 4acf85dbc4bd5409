/*
 * Fetches the friend list through ApiUserService, adding the token stored in SPUserUtils under the
 * key cmi_userToken, and delivers the result to a MySubscriber on the main thread.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvvm.apiservice.ApiUserService;

import java.util.Map;

public class ChatModle extends BaseModel {

    private ApiUserService mApiUserService = BanyouModule.createService(ApiUserService.class);

    public void getFriendList(Map<String, Object> map ,  MySubscriber subscriber){
        // The token is read on each call, so a token saved after the model was created is still
        // picked up.
        flowableOpt(mApiUserService.getFriendList(map, SPUserUtils.getString("cmi_userToken")),subscriber);
    }
}
