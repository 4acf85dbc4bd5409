/*
 * Reads the user's dress-up list and sets or clears the dress-up in use, both through the user
 * service and flowableOpt.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MySubscriber;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.mvvm.apiservice.ApiUserService;

import java.util.Map;

public class MyDecorateModel extends BaseModel {

    private ApiUserService mApiUserService = BanyouModule.createService(ApiUserService.class);

    /**
     * 我的装扮列表
     */
    public void userDressUp(Map<String, Object> params, MySubscriber mySubscriber) {
        // Params are passed as given here, while useDressUp turns its map into a body.
        flowableOpt(mApiUserService.userDressUp(params), mySubscriber);
    }

    /**
     * 使用或取消装扮; the map goes as a JSON body.
     */
    public void useDressUp(Map<String, Object> params, MySubscriber mySubscriber) {
        flowableOpt(mApiUserService.useDressUp(BuildParams.getInstance().getBodyByJson(params)), mySubscriber);
    }
}
