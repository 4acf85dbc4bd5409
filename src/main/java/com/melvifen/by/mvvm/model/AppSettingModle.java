/*
 * Sends account and guild requests through BanyouRequeseInterface: activation code, ID card
 * upload, applying to quit or quitting a guild, special-member checks, cancelling a guild
 * application and ad cooperation. Methods taking a RequestBody forward a body the caller has
 * already built. The two guild-member checks take a query map instead. Every call goes through
 * BaseModel.flowableOpt with a MySubscriber, so the request runs on the IO scheduler and callbacks
 * arrive on the main thread.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MySubscriber;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BanyouRequeseInterface;
import com.melvifen.by.mvvm.apiservice.ApiUserService;

import java.util.Map;

import okhttp3.RequestBody;

public class AppSettingModle extends BaseModel {


    private ApiUserService mApiUserService = BanyouModule.createService(ApiUserService.class);

    private BanyouRequeseInterface banyouRequeseInterface=BanyouModule.createService(BanyouRequeseInterface.class);

    /**
     * The caller builds the RequestBody; this model adds no media type, content or token.
     */
    public void setUserActiviationCode(RequestBody requestBody , MySubscriber subscriber){
        flowableOpt(banyouRequeseInterface.setUserActiviationCode(requestBody),subscriber);
    }
    public void uploadUseridCard(RequestBody requestBody , MySubscriber subscriber){
        flowableOpt(banyouRequeseInterface.uploadUseridCard(requestBody),subscriber);
    }
    public void applyQuitTheGuild(RequestBody requestBody , MySubscriber subscriber){
        flowableOpt(banyouRequeseInterface.applyQuitTheGuild(requestBody),subscriber);
    }
    public void quitTheGuild(RequestBody requestBody , MySubscriber subscriber){
        flowableOpt(banyouRequeseInterface.quitTheGuild(requestBody),subscriber);
    }
    /**
     * The map is forwarded unchanged, with no token added, unlike ChatModle's friend-list call.
     */
    public void judgeIsSpecialGuildMember(Map<String ,Object> map , MySubscriber subscriber){
        flowableOpt(banyouRequeseInterface.judgeIsSpecialGuildMember(map),subscriber);
    }
    public void cancelApplyTheGuildGuildMember(Map<String ,Object> map , MySubscriber subscriber){
        flowableOpt(banyouRequeseInterface.cancelApplyTheGuildGuildMember(map),subscriber);
    }

    public void adCooperation(RequestBody requestBody , MySubscriber subscriber){
        flowableOpt(banyouRequeseInterface.adCooperation(requestBody),subscriber);
    }

}
