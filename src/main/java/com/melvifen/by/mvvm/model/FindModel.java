/*
 * Routes discovery, room and matching requests. ApiFindService handles the encounter, join and
 * advert lists, and BanyouRequeseInterface handles rooms, banners and matching. Most methods take
 * the user token from the caller and pass it beside the map; getChatRoomType reads it from
 * SPUserUtils instead. Each built call goes with its subscriber to flowableOpt.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.BaseSubscriber;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.RoomLockInfo;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BanyouRequeseInterface;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.mvvm.apiservice.ApiFindService;

import java.util.Map;

public class FindModel extends BaseModel {
    private ApiFindService mApiFindService = BanyouModule.createService(ApiFindService.class);
    private BanyouRequeseInterface banyouRequeseInterface = BanyouModule.createService(BanyouRequeseInterface.class);


    public void userJoinList(Map<String, Object> params, String userToken, MySubscriber subscriber) {
        // Token and map are forwarded in the order the service method declares, and that order
        // differs between endpoints. userJoinList takes the token first, while the other
        // ApiFindService calls take it second.
        flowableOpt(mApiFindService.userJoinList(userToken, params), subscriber);
    }

    public void friendPlay(Map<String, Object> params, String userToken, MySubscriber subscriber) {
        flowableOpt(mApiFindService.friendPlay(params, userToken), subscriber);
    }

    public void chanceEncounterList(Map<String, Object> params, String userToken, MySubscriber subscriber) {
        flowableOpt(mApiFindService.chanceEncounterList(params, userToken), subscriber);
    }

    public void appAdvertisingPositionList(Map<String, Object> params, String userToken, MySubscriber subscriber) {
        flowableOpt(mApiFindService.appAdvertisingPositionList(params, userToken), subscriber);
    }

    public void chanceEncounterDetail(Map<String, Object> params, String userToken, MySubscriber subscriber) {
        flowableOpt(mApiFindService.chanceEncounterDetail(params, userToken), subscriber);
    }

    public void getChanceEncounterFrequency(Map<String, Object> params, String userToken, MySubscriber subscriber) {
        flowableOpt(mApiFindService.getChanceEncounterFrequency(params, userToken), subscriber);
    }

    public void getChatRoomType(Map<String, Object> params, MySubscriber subscriber) {
        // Reads the token stored under "cmi_userToken" at call time rather than taking it as an
        // argument.
        flowableOpt(banyouRequeseInterface.getChatRoomType(params, SPUserUtils.getString("cmi_userToken")), subscriber);
    }

    /**
     * The subscriber is typed with RoomLockInfo, the only generic subscriber in this file.
     */
    public void checkRoomAccess(Map<String, Object> params, String userToken, MineSubscriber<RoomLockInfo> subscriber) {
        flowableOpt(banyouRequeseInterface.checkRoomAccess(userToken, params), subscriber);
    }

    public void getBannerList(Map<String, Object> params, String userToken, MySubscriber subscriber) {
        flowableOpt(banyouRequeseInterface.getBannerList(userToken, params), subscriber);
    }

    public void matchInfo(MySubscriber subscriber) {
        // Sends no parameters and no token.
        flowableOpt(banyouRequeseInterface.matchInfo(), subscriber);
    }

    /**
     * Accepts any BaseSubscriber rather than a MySubscriber. It sends the map as a body built by
     * BuildParams.getBodyByJson and passes the token separately.
     */
    public void startMatch(String userToken, Map<String, Object> params, BaseSubscriber subscriber) {
        flowableOpt(banyouRequeseInterface.startMatch(userToken, BuildParams.getInstance().getBodyByJson(params)), subscriber);
    }

    /**
     * cancelMatch and checkMatch send only the token, with no parameter map.
     */
    public void cancelMatch(String userToken, MySubscriber subscriber) {
        flowableOpt(banyouRequeseInterface.cancelMatch(userToken), subscriber);
    }

    public void checkMatch(String userToken, MySubscriber subscriber) {
        flowableOpt(banyouRequeseInterface.checkMatch(userToken), subscriber);
    }
}
