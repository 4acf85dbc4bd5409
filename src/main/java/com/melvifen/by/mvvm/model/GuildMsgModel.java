/*
 * Answers guild invitations and checks whether one has lapsed, all through a single ApiUserService
 * proxy built in the constructor.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MySubscriber;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.mvvm.apiservice.ApiUserService;

import java.util.Map;

public class GuildMsgModel extends BaseModel {
    private ApiUserService mApiUserService;

    public GuildMsgModel() {
        // Calls BanyouModule.getInstance() before createService and discards its result, in the
        // same order DynamicMode uses.
        BanyouModule.getInstance();
        mApiUserService = BanyouModule.createService(ApiUserService.class);

    }

    /**
     * This method and the next two send the map as a body built by BuildParams.getBodyByJson.
     */
    public void agreeOrRejectUnion(Map<String, Object> map, MySubscriber subscriber) {
        flowableOpt(mApiUserService.agreeOrRejectUnion(BuildParams.getInstance().getBodyByJson(map)),subscriber);
    }

    public void handleGuildSpecialInvite(Map<String, Object> map, MySubscriber subscriber) {
        flowableOpt(mApiUserService.handleGuildSpecialInvite(BuildParams.getInstance().getBodyByJson(map)),subscriber);
    }

    public void handleGuildCooperationInvite(Map<String, Object> map, MySubscriber subscriber) {
        flowableOpt(mApiUserService.handleGuildCooperationInvite(BuildParams.getInstance().getBodyByJson(map)),subscriber);
    }

    /**
     * The only method here that passes the map unchanged.
     */
    public void checkGuildInvitationIsLapse(Map<String, Object> map, MySubscriber subscriber) {
        flowableOpt(mApiUserService.checkGuildInvitationIsLapse(map),subscriber);
    }
}
