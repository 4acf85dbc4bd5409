/*
 * Provides the home-screen network calls. Each method asks one of two service proxies, both
 * created once in the constructor, for a request, then hands that request and the caller's
 * subscriber to the inherited flowableOpt. Results reach the subscriber and nothing is returned.
 * Methods get the token in one of three ways: some read the stored token on every call, some take
 * it from the caller, and some send none. Most send the map as given, while closeGift and
 * loginVersion first turn it into a JSON body through BuildParams.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.AliPayBannerBean;
import com.p.component_data.bean.RoomLockInfo;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BanyouRequeseInterface;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.mvvm.apiservice.ApiFindService;

import java.util.List;
import java.util.Map;

public class HomeModel extends BaseModel {
    /**
     * Proxy used by most of the methods below. It is set once in the constructor and never
     * reassigned.
     */
    private BanyouRequeseInterface banyouRequeseInterface;
    /**
     * Second proxy, used only by userJoinList, getMyGuildRoomList, matching, getRoomIdByType,
     * getOwnChat and checkUserIsMyRoom.
     */
    private ApiFindService mApiFindService;

    public HomeModel() {
        banyouRequeseInterface = BanyouModule.createService(BanyouRequeseInterface.class);
        mApiFindService = BanyouModule.createService(ApiFindService.class);
    }

    public void getChatList(Map<String, Object> map, MySubscriber mySubscriber) {
        // The token is read from SPUserUtils under cmi_userToken on each call rather than cached
        // in a field, so a token saved after this model was built is used by the next request.
        flowableOpt(banyouRequeseInterface.getChatRoomList(map, SPUserUtils.getString("cmi_userToken")), mySubscriber);
    }

    public void getGuildList(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(banyouRequeseInterface.getGuildList(map, SPUserUtils.getString("cmi_userToken")), mySubscriber);
    }

    public void getGuildDetailBean(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(banyouRequeseInterface.getGuildDetailBean(map, SPUserUtils.getString("cmi_userToken")), mySubscriber);
    }

    public void queryCPRecommendList(Map<String, Object> map, MineSubscriber mySubscriber) {
        flowableOpt(banyouRequeseInterface.queryCPRecommendList(map, SPUserUtils.getString("cmi_userToken")), mySubscriber);
    }

    /**
     * The caller supplies the token here. Note that the service method takes it before the map,
     * the reverse of most calls in this class.
     */
    public void userJoinList(Map<String, Object> map, String userToken, MySubscriber mySubscriber) {
        flowableOpt(mApiFindService.userJoinList(userToken, map), mySubscriber);
    }

    /**
     * Unlike the other calls on mApiFindService, this one passes no token.
     */
    public void getMyGuildRoomList(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(mApiFindService.myGuildRoom(map), mySubscriber);
    }

    public void getHelpPeopleHeadPortrait(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(banyouRequeseInterface.getHelpPeopleHeadPortrait(map, SPUserUtils.getString("cmi_userToken")), mySubscriber);
    }

    public void matching(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(mApiFindService.matching(map, SPUserUtils.getString("cmi_userToken")), mySubscriber);
    }

    public void getRoomIdByType(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(mApiFindService.getRoomIdByType(map, SPUserUtils.getString("cmi_userToken")), mySubscriber);
    }

    public void getOwnChat(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(mApiFindService.getOwnChat(map, SPUserUtils.getString("cmi_userToken")), mySubscriber);
    }

    public void checkUserIsMyRoom(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(mApiFindService.checkUserIsMyRoom(map, SPUserUtils.getString("cmi_userToken")), mySubscriber);
    }

    public void requestMyCt(Map<String, Object> map, MySubscriber mySubscriber, String userToken) {
        flowableOpt(banyouRequeseInterface.requestMyCt(map, userToken), mySubscriber);
    }

    public void getMessageList(Map<String, Object> map, String userToken, MySubscriber mySubscriber) {
        flowableOpt(banyouRequeseInterface.getMessageList(map, userToken), mySubscriber);
    }

    /**
     * Sends the map alone, with no token. getChatTypeList, getFirstCharge and the financial-grade
     * certification calls do the same.
     */
    public void getBanner(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(banyouRequeseInterface.getBannerList(map), mySubscriber);
    }

    public void getChatRoomType(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(banyouRequeseInterface.getChatRoomType(map, SPUserUtils.getString("cmi_userToken")), mySubscriber);
    }

    public void getChatTypeList(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(banyouRequeseInterface.getChatTypeList(map), mySubscriber);
    }

    /**
     * Takes the stored token first and the map second. The subscriber's type parameter fixes the
     * result as an Integer.
     */
    public void intoOwnChat(Map<String, Object> map, MineSubscriber<Integer> mineSubscriber) {
        flowableOpt(banyouRequeseInterface.intoOwnChat(SPUserUtils.getString("cmi_userToken"), map), mineSubscriber);
    }

    /**
     * The map is serialised into a request body by BuildParams instead of being sent as a map, and
     * no token is attached.
     */
    public void closeGift(Map<String, Object> map, MySubscriber mineSubscriber) {
        flowableOpt(banyouRequeseInterface.closeGift(BuildParams.getInstance().getBodyByJson(map)), mineSubscriber);
    }
    public void checkIC(Map<String, Object> map, MineSubscriber<Integer> homeRecommendBeanMineSubscriber) {
        flowableOpt(banyouRequeseInterface.checkIC(map, SPUserUtils.getString("cmi_userToken")), homeRecommendBeanMineSubscriber);
    }

    /**
     * The token comes from the caller. The financial-grade variant below sends the map with no
     * token at all.
     */
    public void getCertificationToken(Map<String, Object> map, String token, MineSubscriber<String> mineSubscriber) {
        flowableOpt(banyouRequeseInterface.getCertificationToken(map, token), mineSubscriber);
    }
    public void getFinancialGradeCertificationToken( Map<String, Object> map, MineSubscriber<String> mineSubscriber) {
        flowableOpt(banyouRequeseInterface.getFinancialGradeCertificationToken(map), mineSubscriber);
    }
    public void getFinancialGradeCertificationResult(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(banyouRequeseInterface.getFinancialGradeCertificationResult(map), mySubscriber);
    }

    public void getCertificationResult(Map<String, Object> map, String userToken, MineSubscriber<String> mineSubscriber) {
        flowableOpt(banyouRequeseInterface.getCertificationResult(map, userToken), mineSubscriber);
    }

    public void getAlipayTopUpReward(Map<String, Object> map, MineSubscriber<List<AliPayBannerBean>> mineSubscriber) {
        flowableOpt(banyouRequeseInterface.getAlipayTopUpReward(map), mineSubscriber);
    }

    /**
     * Token first, then map. The subscriber receives a RoomLockInfo.
     */
    public void checkRoomAccess(Map<String, Object> map, String token, MineSubscriber<RoomLockInfo> mineSubscriber) {
        flowableOpt(banyouRequeseInterface.checkRoomAccess(token, map), mineSubscriber);
    }


    public void recommendRoomList(Map<String, Object> map, String token, MySubscriber mySubscriber) {
        flowableOpt(banyouRequeseInterface.recommendRoomList(token, map), mySubscriber);
    }

    public void checkAccompanyStatus(Map<String, Object> map, String userToken, MySubscriber mySubscriber) {
        flowableOpt(banyouRequeseInterface.checkAccompanyStatus(userToken, map), mySubscriber);
    }

    public void getFirstCharge(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(banyouRequeseInterface.getFirstCharge(map), mySubscriber);
    }

    /**
     * The only call here that sends both a JSON body built from the map and the stored token.
     */
    public void loginVersion(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(banyouRequeseInterface.loginVersion(BuildParams.getInstance().getBodyByJson(map), SPUserUtils.getString("cmi_userToken")), mySubscriber);
    }
}
