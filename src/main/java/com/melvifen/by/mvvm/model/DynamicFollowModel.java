/*
 * Gathers the feed, follow and comment requests behind one model. Each method builds a call on one
 * of three service proxies created with the instance and passes it, with the caller's subscriber,
 * to the inherited flowableOpt. Most calls hand the parameter map straight to the service; only
 * commentsDynamicNew turns it into a body first. Follow and unfollow go through
 * BanyouRequeseInterface, room collection goes through ApiChatRoomService, and every other call
 * goes through ApiUserService.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BanyouRequeseInterface;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.melvifen.by.mvvm.apiservice.ApiUserService;

import java.util.Map;

public class DynamicFollowModel extends BaseModel {
    /**
     * Field initializers run at construction, so all three proxies are set before any method can
     * be called.
     */
    private ApiUserService apiUserService = BanyouModule.createService(ApiUserService.class);
    private BanyouRequeseInterface banyouRequeseInterface = BanyouModule.createService(BanyouRequeseInterface.class);
    private ApiChatRoomService chatRoomService = BanyouModule.createService(ApiChatRoomService.class);

    public void getWatchlist(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(apiUserService.getWatchlist(params), subscriber);
    }

    public void getRecommendedList(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(apiUserService.getRecommendedList(params), subscriber);
    }

    public void getDynamicDetail(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(apiUserService.getDynamicDetail(params), subscriber);
    }

    /**
     * The only method in this model that takes a MineSubscriber instead of a MySubscriber.
     */
    public void getLabelList(Map<String, Object> params, MineSubscriber subscriber) {
        flowableOpt(apiUserService.getLabelList(params), subscriber);
    }

    public void deleteDynamicComment(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(apiUserService.deleteDynamicComment(params), subscriber);
    }

    public void getLabelDynamicList(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(apiUserService.getLabelDynamicList(params), subscriber);
    }

    /**
     * Liking and unliking are separate endpoints, zanDynamic and cancelZanDynamic. The caller
     * picks which one to call, because nothing here tracks the current state.
     */
    public void zanDynamic(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(apiUserService.zanDynamic(params), subscriber);
    }

    public void circleDetail(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(apiUserService.circleDetail(params), subscriber);
    }

    public void cancelZanDynamic(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(apiUserService.cancelZanDynamic(params), subscriber);
    }

    public void dynamicShareCallback(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(apiUserService.dynamicShareCallback(params), subscriber);
    }

    /**
     * Follow changes use BanyouRequeseInterface rather than ApiUserService, and cancelAttention
     * below does the same.
     */
    public void addAttention(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(banyouRequeseInterface.addAttention(params), subscriber);
    }

    public void cancelAttention(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(banyouRequeseInterface.cancelAttention(params), subscriber);
    }

    public void getDynamicZanList(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(apiUserService.getDynamicZanList(params), subscriber);
    }

    public void getDynamicShareList(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(apiUserService.getDynamicShareList(params), subscriber);
    }

    public void getDynamicCommentList(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(apiUserService.getDynamicCommentList(params), subscriber);
    }

    public void getCommentListOfComments(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(apiUserService.getCommentListOfComments(params), subscriber);
    }

    /**
     * Passes the map unchanged, while commentsDynamicNew below converts the same kind of map with
     * BuildParams.getBodyByJson before sending it.
     */
    public void commentsDynamic(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(apiUserService.commentsDynamic(params), subscriber);
    }

    /**
     * The body is built from the map when this method runs, through the BuildParams singleton.
     */
    public void commentsDynamicNew(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(apiUserService.commentsDynamicNew(BuildParams.getInstance().getBodyByJson(params)), subscriber);
    }

    public void deleteDynamic(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(apiUserService.deleteDynamic(params), subscriber);
    }

    /**
     * Delegates to setCollectCt on ApiChatRoomService, the only use of that proxy in this model.
     * DynamicMode has its own setCollectCt on a different service.
     */
    public void collectRoom(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(chatRoomService.setCollectCt(params), subscriber);
    }
}
