/*
 * Wraps four circle and hot-list requests on ApiDynamicService, passing each built call with the
 * caller's subscriber to flowableOpt.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.mvvm.apiservice.ApiDynamicService;

import java.util.Map;

public class DynamicMode extends BaseModel {
    private ApiDynamicService mApiDynamicService;

    public DynamicMode() {
        // getInstance is called before createService and its return value is discarded, so keep
        // this order when changing the constructor.
        BanyouModule.getInstance();
        mApiDynamicService = BanyouModule.createService(ApiDynamicService.class);
    }

    public void circleList(Map<String, Object> map, MySubscriber subscriber) {
        flowableOpt(mApiDynamicService.circleList(map), subscriber);
    }

    /**
     * Takes a string named json rather than a map. getBodyByStr wraps that string as the request
     * body, so the caller is responsible for its format.
     */
    public void updateCircleList(String json, MySubscriber subscriber) {
        flowableOpt(mApiDynamicService.updateCircleList(BuildParams.getInstance().getBodyByStr(json)), subscriber);
    }

    public void setCollectCt(Map<String, Object> map, MySubscriber subscriber) {
        flowableOpt(mApiDynamicService.setCollectCt(map), subscriber);
    }

    public void hotList(Map<String, Object> map, MineSubscriber subscriber) {
        flowableOpt(mApiDynamicService.hotList(map), subscriber);
    }
}
