/*
 * Groups the user-account calls: chat bubbles and backgrounds, ban checks, lottery, VIP purchase,
 * email and bank binding, and withdrawal settings. All of them go through one user service proxy.
 * Most send the map unchanged; getLotteryIndex, giveUpLottery and updateHomepageBackground first
 * build a JSON body with BuildParams, and dressUpGift takes a body the caller has already built.
 * Only dressUpGift, getCheckAwardWindow and haveFirstLottery add the stored token. Each request is
 * handed with the subscriber to the inherited flowableOpt.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.mvvm.apiservice.ApiUserService;

import java.util.Map;

import okhttp3.RequestBody;

public class UserCommModel extends BaseModel {
    /**
     * Created once in the constructor and shared by every method below.
     */
    private ApiUserService mApiUserService;

    public UserCommModel() {
        mApiUserService = BanyouModule.createService(ApiUserService.class);

    }

    public void chatBgImageList(Map<String, Object> map, MineSubscriber mineSubscriber) {
        // The map is sent as is, and the result goes to a MineSubscriber.
        flowableOpt(mApiUserService.chatBgImageList(map), mineSubscriber);
    }

    public void checkBanned(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(mApiUserService.checkBanned(map), mySubscriber);
    }

    public void checkChatBanned(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(mApiUserService.checkChatBanned(map), mySubscriber);
    }

    public void dressUpGift(RequestBody body, MySubscriber mySubscriber) {
        // The only method that takes a ready-made RequestBody instead of a map. It also reads the
        // token stored under cmi_userToken.
        flowableOpt(mApiUserService.dressUpGift(body, SPUserUtils.getString("cmi_userToken")), mySubscriber);
    }

    public void getFirstChargeList(Map<String, Object> map, MineSubscriber mineSubscriber) {
        flowableOpt(mApiUserService.getFirstChargeList(map), mineSubscriber);
    }

    public void getCheckAwardWindow(Map<String, Object> map, MineSubscriber mineSubscriber) {
        // Reads the stored token on every call, so it always uses the latest saved value.
        flowableOpt(mApiUserService.getCheckAwardWindow(map, SPUserUtils.getString("cmi_userToken")), mineSubscriber);
    }

    public void getLotteryList(Map<String, Object> map, MineSubscriber mineSubscriber) {
        flowableOpt(mApiUserService.getLotteryList(map), mineSubscriber);
    }

    public void getLotteryIndex(Map<String, Object> map, MineSubscriber mineSubscriber) {
        // Although it fetches an index, the map is sent as a JSON body, not as a plain map.
        flowableOpt(mApiUserService.getLotteryIndex(BuildParams.getInstance().getBodyByJson(map)), mineSubscriber);
    }

    public void giveUpLottery(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(mApiUserService.giveUpLottery(BuildParams.getInstance().getBodyByJson(map)), mySubscriber);
    }

    public void haveFirstLottery(Map<String, Object> map, MineSubscriber mineSubscriber) {
        // Despite the method's name, it calls haveFirstRechargeLottery and passes the stored
        // token.
        flowableOpt(mApiUserService.haveFirstRechargeLottery(map, SPUserUtils.getString("cmi_userToken")), mineSubscriber);
    }
    public void setChatBgImageList(Map<String, Object> map, MySubscriber mySubscriber) {
        // The setters for the background and the bubble send the raw map, with no BuildParams
        // conversion.
        flowableOpt(mApiUserService.setChatBgImageList(map), mySubscriber);
    }
    public void chatBubbleList(Map<String, Object> map, MineSubscriber mineSubscriber) {
        flowableOpt(mApiUserService.chatBubbleList(map), mineSubscriber);
    }
    public void setChatBubbleList(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(mApiUserService.setChatBubbleList(map), mySubscriber);
    }
    public void getChatBubbleOrBg(Map<String, Object> map, MineSubscriber mineSubscriber) {
        flowableOpt(mApiUserService.getChatBubbleOrBg(map), mineSubscriber);
    }

    public void sendEmailCode(Map<String, Object> map, MySubscriber mySubscriber) {
        // Sends the map unchanged. bindEmail below follows the same pattern.
        flowableOpt(mApiUserService.sendEmailCode(map), mySubscriber);
    }

    public void bindEmail(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(mApiUserService.bindEmail(map), mySubscriber);
    }

    public void unbindWechat(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(mApiUserService.unbindWechat(map), mySubscriber);
    }

    public void operateStealthFootprint(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(mApiUserService.operateStealthFootprint(map), mySubscriber);
    }

    public void getVipInfo(Map<String, Object> map, MineSubscriber mySubscriber) {
        flowableOpt(mApiUserService.getVipInfo(map), mySubscriber);
    }

    public void buyAliPayVip(Map<String, Object> map, MySubscriber mySubscriber) {
        // buyAliPayVip, buyWeChatPayVip and buyVipPay each send the same kind of raw map and
        // differ only in the endpoint called.
        flowableOpt(mApiUserService.buyAliPayVip(map), mySubscriber);
    }

    public void buyWeChatPayVip(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(mApiUserService.buyWeChatPayVip(map), mySubscriber);
    }

    public void buyVipPay(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(mApiUserService.buyVipPay(map), mySubscriber);
    }

    public void updateHomepageBackground(Map<String, Object> map, MySubscriber mySubscriber) {
        // Builds a JSON body from the map, while recoveryDefaultBackground below sends its map
        // unchanged.
        flowableOpt(mApiUserService.updateHomepageBackground(BuildParams.getInstance().getBodyByJson(map)),
                mySubscriber);
    }

    public void recoveryDefaultBackground(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(mApiUserService.recoveryDefaultBackground(map), mySubscriber);
    }

    public void getRecommendFriendsList(Map<String, Object> map, MineSubscriber mineSubscriber) {
        flowableOpt(mApiUserService.getRecommendFriendsList(map), mineSubscriber);
    }

    public void getFunctionSwitchStatus(Map<String, Object> map, MineSubscriber mineSubscriber) {
        flowableOpt(mApiUserService.getFunctionSwitchStatus(map), mineSubscriber);
    }

    public void bindBankCard(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(mApiUserService.bindBankCard(map), mySubscriber);
    }

    public void getBankList(Map<String, Object> map, MineSubscriber mineSubscriber) {
        flowableOpt(mApiUserService.getBankList(map), mineSubscriber);
    }

    public void getUserWithdrawalBindingInfo(MineSubscriber mineSubscriber) {
        // Takes no request data; only the subscriber is passed.
        flowableOpt(mApiUserService.getUserWithdrawalBindingInfo(), mineSubscriber);
    }

    public void getOnShelfChannel(MineSubscriber mineSubscriber) {
        flowableOpt(mApiUserService.getOnShelfChannel(), mineSubscriber);
    }

    public void operationAgreement(MySubscriber mySubscriber) {
        // Takes no arguments apart from the subscriber.
        flowableOpt(mApiUserService.operationAgreement(), mySubscriber);
    }

    public void queryCashOrderTax(Map<String, Object> map, MineSubscriber mineSubscriber) {
      // Sends the map unchanged, and the result goes to a MineSubscriber.
      flowableOpt(mApiUserService.queryCashOrderTax(map), mineSubscriber);
    }
}
