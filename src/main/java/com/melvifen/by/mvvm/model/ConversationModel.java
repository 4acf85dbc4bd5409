/*
 * Forwards conversation-screen requests to three backend service interfaces, each obtained from
 * BanyouModule.createService when the model is built. Every method wraps one service call and
 * hands it, with the caller's subscriber, to the inherited flowableOpt. No state is shared between
 * calls beyond those service fields, so the methods can be called in any order.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BanyouRequeseInterface;
import com.melvifen.by.mvvm.apiservice.ApiUserService;
import com.melvifen.by.mvvm.apiservice.ConversationService;

import java.util.Map;

public class ConversationModel extends BaseModel {
    private ConversationService conversationService = BanyouModule.createService(ConversationService.class);
    private ApiUserService mApiUserService = BanyouModule.createService(ApiUserService.class);
    private BanyouRequeseInterface mBanyouRequeseInterface = BanyouModule.createService(BanyouRequeseInterface.class);

    /**
     * The token is not passed in here. It is read from SPUserUtils under the "cmi_userToken" key
     * on each call, so a token stored later is picked up.
     */
    public void hangUpMatch(Map<String, String> params, MySubscriber subscriber) {
        flowableOpt(mApiUserService.hangUpMatch(params, SPUserUtils.getString("cmi_userToken")), subscriber);
    }

    public void getVisitInfo(Map<String, Object> params, MySubscriber subscriber) {
        // The second argument is fixed at false for every call from this model.
        flowableOpt(mBanyouRequeseInterface.getVisitInfo(params, false), subscriber);
    }

    public void addAttention(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(mBanyouRequeseInterface.addAttention(params), subscriber);
    }

    public void getUserInfo(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(mApiUserService.getUserInfo(params), subscriber);
    }

    /**
     * Takes a MineSubscriber rather than a MySubscriber, as getMatchNum does, so callers must
     * supply that subscriber type.
     */
    public void getChatTopicList(Map<String, Object> params, MineSubscriber subscriber) {
        flowableOpt(conversationService.getChatTopicList(params), subscriber);
    }

    public void openIdentity(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(conversationService.openIdentity(params), subscriber);
    }

    public void getMatchNum(Map<String, Object> params, MineSubscriber subscriber) {
        flowableOpt(conversationService.getMatchNum(params, SPUserUtils.getString("cmi_userToken")), subscriber);
    }

    public void giveGift(Map<String, Object> params, MySubscriber mySubscriber) {
        flowableOpt(conversationService.giveGift(params), mySubscriber);
    }
}
