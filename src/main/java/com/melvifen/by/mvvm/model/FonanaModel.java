package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MySubscriber;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.mvvm.apiservice.ApiTrevFountainService;

import java.util.Map;

/**
 * The wishing fountain (Fontana di Trevi): its details, the gifts that can be wished with, the
 * wish records, and the wish itself.
 */
public class FonanaModel extends BaseModel {

    private ApiTrevFountainService mService = BanyouModule.createService(ApiTrevFountainService.class);

    public void detail(Map<String, Object> params, String token, MySubscriber mySubscriber) {
        flowableOpt(mService.detail(params, token), mySubscriber);
    }

    public void userBackpack(Map<String, Object> params, String token, MySubscriber mySubscriber) {
        flowableOpt(mService.userBackpack(params, token), mySubscriber);
    }

    public void recordList(Map<String, Object> params, String token, MySubscriber mySubscriber) {
        flowableOpt(mService.recordList(params, token), mySubscriber);
    }

    /**
     * json is the wish as a JSON text, sent as the body.
     */
    public void makeWish(String json, MySubscriber mySubscriber) {
        flowableOpt(mService.makeWish(BuildParams.getInstance().getBodyByStr(json)), mySubscriber);
    }
}
