/*
 * Wraps the chat room's server requests. Each public method picks a Retrofit-built service, calls
 * one of its endpoints with the caller's arguments, and hands the resulting flowable plus the
 * caller's subscriber to the inherited flowableOpt, so the caller sees results only through that
 * subscriber. Arguments come in four shapes: a map passed unchanged, a map turned into a
 * RequestBody by BuildParams.getBodyByJson, a RequestBody the caller built, or a list of multipart
 * parts. The class keeps no state beyond its service fields and imposes no call order itself. Two
 * overloads at the end instead return the flowable for the contract interface.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BanyouRequeseInterface;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.mvp.contract.ChatRoomContract;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.melvifen.by.mvvm.apiservice.ApiUserService;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Extends BaseModel for the flowableOpt helper that every subscriber-style method relies on; the
 * ChatRoomContract side is served by the two Flowable-returning overloads at the end.
 */
public class ChatRoomModel extends BaseModel implements ChatRoomContract.ChatRoomModel {

    /**
     * Created once per ChatRoomModel instance by BanyouModule.createService; most endpoints here
     * go through it, except the seat, kick, exit, upload and recharge calls, which use
     * banyouRequeseInterface.
     */
    private ApiChatRoomService chatRoomService = BanyouModule.
            createService(ApiChatRoomService.class);

    private ApiUserService mApiUserService = BanyouModule.
            createService(ApiUserService.class);

    /**
     * Second service, built the same way, carrying chageMicro, reenterRoomDownMicrophone,
     * adminOnMicrophone, deleteCtUser, exitChatRoom, uploadFile, rechargeByAli and rechargeByWx,
     * so changes to those endpoints belong in BanyouRequeseInterface rather than
     * ApiChatRoomService.
     */
    private BanyouRequeseInterface banyouRequeseInterface = BanyouModule.
            createService(BanyouRequeseInterface.class);

    //动态表情列表
    public void dynamicExpressionList(Map<String, Object> param, MySubscriber sub) {
        // The map reaches the service unchanged with no BuildParams step, so its keys and value
        // types must already suit ApiChatRoomService.dynamicExpressionList; sendDynamicExpression
        // further down uses the same shape.
        flowableOpt(chatRoomService.dynamicExpressionList(param), sub);
    }

    //房间贡献列表
    public void queryContributeList(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.queryContributeList(param), sub);
    }

    //开启隐身或者关闭隐身
    public void showOnlineListOrNot(Map<String, Object> param, MySubscriber sub) {
        // The method has no on/off flag of its own, so which way the toggle goes is carried
        // entirely inside param.
        flowableOpt(chatRoomService.showOnlineListOrNot(param), sub);
    }

    //进入聊天室
    public void enterChatRoom(Map<String, Object> param, MySubscriber sub) {
        // Sends the same service request as the Flowable overload of enterChatRoom at the end of
        // the class; this one delivers through flowableOpt to sub, the other returns the flowable
        // untouched.
        flowableOpt(chatRoomService.enterChatRoom(param), sub);
    }

    //聊天室人员
    public void chatRoomOnlineUser(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.chatRoomOnlineUser(param), sub);
    }

    //聊天室清屏
    public void chatClearScreen(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.chatClearScreen(param), sub);
    }

    //聊天室列表
    public void availableRoomList(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.availableRoomList(param), sub);
    }

    //聊天室详情
    public void roomDetails(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.roomDetails(param), sub);
    }

    //关闭礼物，请求聊天室详情
    public void closeGift(Map<String, Object> param, MySubscriber sub) {
        // Issues exactly the roomDetails request, same endpoint and same map, as roomDetails
        // above; only the subscriber differs, so changing roomDetails' endpoint on the service
        // also changes this call.
        flowableOpt(chatRoomService.roomDetails(param), sub);
    }

    //添加或者取消收藏
    public void collect(Map<String, Object> param, MySubscriber sub) {
        // The service method is named setCollectCt, not collect; one call serves both adding and
        // removing, so the choice must be encoded in param.
        flowableOpt(chatRoomService.setCollectCt(param), sub);
    }

    public void giveLiveGift(Map<String, Object> param, MySubscriber sub){
        // Passes param unchanged to the service's giveLiveGift, the same map-only shape
        // blindBoxSendGift uses below.
        flowableOpt(chatRoomService.giveLiveGift(param),sub);
    }

    //获取所有礼物 接口
    public void getGiftList(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.getGiftList(param), sub);
    }

    //用户背包 接口
    public void userBackpack(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.userBackpack(param), sub);
    }

    //背包用户专属礼物 接口
    public void getUniqueGift(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.getUniqueGift(param), sub);
    }

    //贵族礼物 接口
    public void getNobleGift(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.getNobleGift(param), sub);
    }

    //盲盒列表  接口
    public void blindBoxList(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.blindBoxList(param), sub);
    }

    //获取参与活动和世界广播 接口
    public void activityInfoByPlayRelevance(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.activityInfoByPlayRelevance(param), sub);
    }

    //活动图片详情 接口
    public void getActivityDetail(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.getActivityDetail(param), sub);
    }

    //盲盒送礼 接口
    public void blindBoxSendGift(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.blindBoxSendGift(param), sub);
    }

    //点击盲盒获取数量卡券数量  接口
    public void getHuntNum(Map<String, Object> param, MySubscriber sub) {
        // Here the map is first converted by BuildParams.getInstance().getBodyByJson into one
        // RequestBody, so the service method receives a body built from all entries; for example a
        // two-entry map yields a single body, not a map parameter.
        flowableOpt(chatRoomService.getHuntNum(BuildParams.getInstance().getBodyByJson(param)), sub);
    }

    //购买道具 接口
    public void buyTicket(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.buyTicket(param), sub);
    }

    //背包面值 接口
    public void userBackpackFaceValue(Map<String, Object> param, MineSubscriber<Long> sub) {
        // Takes MineSubscriber<Long> instead of a raw MySubscriber, the only parameterized
        // subscriber in this class; changing the service's return type means revisiting this
        // parameter.
        flowableOpt(chatRoomService.userBackpackFaceValue(param), sub);
    }

    //幸运星兑换钻石
    public void diamondToLuckyStar(Map<String, Object> param, MySubscriber sub) {
        // Uses the same getBodyByJson conversion as getHuntNum, so the service method takes a
        // RequestBody.
        flowableOpt(chatRoomService.diamondToLuckyStar(BuildParams.getInstance().getBodyByJson(param)), sub);
    }

    //使用背包物品 接口
    public void useBackpackGoods(RequestBody body, MySubscriber sub) {
        // Takes a RequestBody the caller already built, so no BuildParams step happens here;
        // setUserRemarks, closeMicrophone, customChatRoomBackground, updateChatRoom and the PK
        // start and apply calls follow the same rule.
        flowableOpt(chatRoomService.useBackpackGoods(body), sub);
    }

    //设置备注
    public void setUserRemarks(RequestBody body, MySubscriber sub) {
        flowableOpt(chatRoomService.setUserRemarks(body), sub);
    }

    //获取用户信息
    public void getChatRoomUserInfo(Map<String, Object> param, MineSubscriber sub) {
        // Accepts a raw MineSubscriber rather than MySubscriber, as activitySwitch also does; both
        // kinds are passed to flowableOpt as given.
        flowableOpt(chatRoomService.getChatRoomUserInfo(param), sub);
    }

    //添加关注
    public void addAttention(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.addAttention(param), sub);
    }

    //取消关注
    public void cancelAttention(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.cancelAttention(param), sub);
    }

    //设置跟取消管理员
    public void setAdmin(Map<String, Object> param, MySubscriber sub) {
        // Routed to the service method setCtAdmin; one call covers both setting and removing, so
        // the direction must be inside param.
        flowableOpt(chatRoomService.setCtAdmin(param), sub);
    }

    //发送动态表情
    public void sendDynamicExpression(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.sendDynamicExpression(param), sub);
    }

    //判断是否是管理员
    public void isAdmin(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.isAdmin(param), sub);
    }

    //获取管理员列表
    public void getAdminList(Map<String, Object> param, MySubscriber sub) {
        // Maps to the service method adminList, whose name differs from this wrapper's.
        flowableOpt(chatRoomService.adminList(param), sub);
    }

    //钱包信息
    public void getWalletInfo(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.getWalletInfo(param), sub);
    }

    //锁麦
    public void setLockMicrophone(Map<String, Object> param, MySubscriber sub) {
        // Takes a map, while closeMicrophone below takes a prebuilt RequestBody, so the two
        // microphone calls are not interchangeable in argument form.
        flowableOpt(chatRoomService.setLockMicrophone(param), sub);
    }

    //关闭麦
    public void closeMicrophone(RequestBody body, MySubscriber sub) {
        flowableOpt(chatRoomService.closeMicrophone(body), sub);
    }

    //房间活动展示列表
    public void activityShowList(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.activityShowList(param), sub);
    }

    //房间活动列表
    public void activityList(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.activityList(param), sub);
    }

    //房间活动配置开关
    public void activitySwitch(Map<String, Object> param, MineSubscriber sub) {
        flowableOpt(chatRoomService.activitySwitch(param), sub);
    }

    //设置群主位置
    public void setBossLocation(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.setBossLocation(param), sub);
    }

    //切换麦位
    public void chageMicro(Map<String, Object> param, MySubscriber sub) {
        // First of the seat calls routed through banyouRequeseInterface rather than
        // chatRoomService; the name chageMicro matches that interface's method as spelled there.
        flowableOpt(banyouRequeseInterface.chageMicro(param), sub);
    }

    //重进房间下麦
    public void reenterRoomDownMicrophone(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(banyouRequeseInterface.reenterRoomDownMicrophone(param), sub);
    }

    //上麦接口
    public void adminOnMicrophone(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(banyouRequeseInterface.adminOnMicrophone(param), sub);
    }

    //踢出房间
    public void deleteCtUser(Map<String, Object> param, MySubscriber sub) {
        // Removing a user from the room also goes through banyouRequeseInterface, with param
        // passed unchanged.
        flowableOpt(banyouRequeseInterface.deleteCtUser(param), sub);
    }

    //退出房间
    public void exitChatRoom(Map<String, Object> param, MySubscriber sub) {
        // Besides param, passes the string stored in SPUserUtils under "cmi_userToken", read fresh
        // on each call so a value saved after this model was built is still picked up.
        flowableOpt(banyouRequeseInterface.exitChatRoom(param, SPUserUtils.getString("cmi_userToken")), sub);
    }

    //聊天室背景
    public void getChatRoomBackground(Map<String, RequestBody> params, MySubscriber sub) {
        // Unlike the other map-based calls, the values here are already RequestBody objects, so
        // the caller must wrap each value before building the map.
        flowableOpt(chatRoomService.getChatRoomBackground(params), sub);
    }

    //自定义聊天室背景
    public void customChatRoomBackground(RequestBody body, MySubscriber sub) {
        flowableOpt(chatRoomService.customChatRoomBackground(body), sub);
    }

    //重置礼物积分
    public void resetGiftScore(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.resetGiftScore(param), sub);
    }

    /**
     * PK相关开始
     */

    //PK相关查询麦位
    public void witchWheatPosition(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.witchWheatPosition(param), sub);
    }

    public void getCustomChatRoomBackground(Map<String, Object> param, MySubscriber sub) {
        // Reads through a plain map, while customChatRoomBackground above writes with a
        // caller-built RequestBody, so the read and write sides use different argument forms.
        flowableOpt(chatRoomService.getCustomChatRoomBackground(param), sub);
    }

    //电台切换成系统配置模式
    public void radioStationMicSwitch(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.radioStationMicSwitch(param), sub);
    }

    //多文件上传
    public void uploadFile(List<MultipartBody.Part> params, MySubscriber sub) {
        // Sends the caller's list of multipart parts through banyouRequeseInterface; no check is
        // made here, so an empty list is passed on as it is.
        flowableOpt(banyouRequeseInterface.uploadFile(params), sub);
    }

    //聊天室更改信息
    public void updateChatRoom(RequestBody body, MySubscriber sub) {
        flowableOpt(chatRoomService.updateChatRoom(body), sub);
    }

    /**
     * 阵营pk、主播PK：开始内部PK
     */
    public void startInternalPk(RequestBody body, MySubscriber sub) {
        // Starting a PK takes a prebuilt RequestBody, while endInternalPk below takes a map, so
        // the start and end of the same PK use different argument forms.
        flowableOpt(chatRoomService.startInternalPk(body), sub);
    }

    /**
     * 阵营pk：开始阵营PK
     */
    public void startCampPk(RequestBody body, MySubscriber sub) {
        flowableOpt(chatRoomService.startCampPk(body), sub);
    }

    /**
     * 阵营pk：主持人是否可领取奖励
     */
    public void checkCampUserIsReward(Map<String, Object> param, String chatRoomId, MySubscriber sub) {
        // The argument order flips: this method takes param then chatRoomId, but the service
        // receives chatRoomId then param, so the room id travels as its own argument rather than
        // inside the map.
        flowableOpt(chatRoomService.checkCampUserIsReward(chatRoomId, param), sub);
    }

    /**
     * 阵营pk：领取奖励
     */
    public void receiveRecord(RequestBody body, MySubscriber sub) {
        flowableOpt(chatRoomService.receiveRecord(body), sub);
    }

    /**
     * 阵营pk：获取配置信息
     */
    public void getCampConfigInfo(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.getCampConfigInfo(param), sub);
    }

    /**
     * 强制切换麦位模式
     */
    public void cutoverMicMode(RequestBody body, MySubscriber sub) {
        flowableOpt(chatRoomService.cutoverMicMode(body), sub);
    }

    /**
     * 切换公开/隐藏用户发送图片消息
     */
    public void switchSendPicPublic(RequestBody body, MySubscriber sub) {
        flowableOpt(chatRoomService.switchSendPicPublic(body), sub);
    }

    /**
     * 改变低级别消息发送开关
     */
    public void switchLowLevelMsgSend(RequestBody body, MySubscriber sub) {
        flowableOpt(chatRoomService.switchLowLevelMsgSend(body), sub);
    }

    /**
     * 竖麦申请PK
     */
    public void applyConnectMicPk(RequestBody body, MySubscriber sub) {
        flowableOpt(chatRoomService.applyConnectMicPk(body), sub);
    }

    /**
     * 结束pk
     */
    public void endInternalPk(Map<String, Object> param, MySubscriber sub) {
        // Ends the PK begun by startInternalPk, passing the map unchanged instead of a
        // RequestBody.
        flowableOpt(chatRoomService.endInternalPk(param), sub);
    }

    //主播申请PK
    public void applyForPk(RequestBody body, MySubscriber sub) {
        flowableOpt(chatRoomService.applyForPk(body), sub);
    }

    //搜索房间
    public void searchRoom(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.searchRoom(param), sub);
    }

    //拒绝pk
    public void rejectPk(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.rejectPk(param), sub);
    }

    //匹配随机房间
    public void getRandomRadioStation(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.getRandomRadioStation(param), sub);
    }

    //取消pk
    public void cancelPk(Map<String, Object> param, MySubscriber sub) {
        // Two parallel families sit here: the plain PK calls (applyForPk, acceptPk, rejectPk,
        // cancelPk, earlyTerminationPk, endPk) and the RadioStationPk calls; each wraps its own
        // endpoint, so picking the wrong family reaches the other endpoint.
        flowableOpt(chatRoomService.cancelPk(param), sub);
    }

    //主播取消PK
    public void cancelRadioStationPk(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.cancelRadioStationPk(param), sub);
    }

    //房间电台提前结束
    public void earlyTerminationRadioStationPk(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.earlyTerminationRadioStationPk(param), sub);
    }

    //主播房间拒绝PK
    public void rejectRadioStationPk(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.rejectRadioStationPk(param), sub);
    }

    //匹配主播接受PK
    public void acceptRadioStationPk(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.acceptRadioStationPk(param), sub);
    }

    //主播同意pk
    public void acceptPk(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.acceptPk(param), sub);
    }

    //提前终止普通pk
    public void earlyTerminationPk(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.earlyTerminationPk(param), sub);
    }

    //普通pk结束
    public void endPk(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.endPk(param), sub);
    }

    //阵营pk结束
    public void endCampOk(Map<String, Object> param, MySubscriber sub) {
        // Ends a camp PK with a plain map, in contrast to startCampPk, which takes a RequestBody.
        flowableOpt(chatRoomService.endCampOk(param), sub);
    }

    //设置超级管理员
    public void appointSuperAdmin(Map<String, Object> param, MySubscriber sub) {
        // Converts the map with getBodyByJson, while setAdmin above passes its map unchanged to a
        // different endpoint.
        flowableOpt(chatRoomService.appointSuperAdmin(BuildParams.getInstance().getBodyByJson(param)), sub);
    }

    //聊天室加密
    public void setRoomLock(Map<String, Object> param, MySubscriber sub) {
        // The lock settings travel in param, which is turned into a RequestBody by getBodyByJson
        // before the call.
        flowableOpt(chatRoomService.setRoomLock(BuildParams.getInstance().getBodyByJson(param)), sub);
    }

    public void completeDistributeLeaflets(Map<String, Object> param, MySubscriber sub) {
        // Passes the map unchanged; checkDistributeLeafletsStatus at the end of the class uses the
        // same plain-map shape on the same service.
        flowableOpt(chatRoomService.completeDistributeLeaflets(param), sub);
    }

    public void sendOrders(Map<String, Object> param, MySubscriber sub) {
        // Same getBodyByJson conversion as the other JSON-body calls, so the service takes a
        // RequestBody.
        flowableOpt(chatRoomService.sendOrders(BuildParams.getInstance().getBodyByJson(param)), sub);
    }

    //群主主播发送弹幕
    public void sendUserBarrage(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.sendUserBarrage(BuildParams.getInstance().getBodyByJson(param)), sub);
    }

    //匹配用户申请上麦
    public void applyForMicrophone(Map<String, Object> param, MySubscriber sub) {
        // The microphone application flow spans three calls: applyForMicrophone and
        // agreeOrRejectMicrophone send getBodyByJson bodies, while applyForMicrophoneList passes
        // its map unchanged.
        flowableOpt(chatRoomService.applyForMicrophone(BuildParams.getInstance().getBodyByJson(param)), sub);
    }

    //房间活动列表
    public void activityListRoom(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.activityListRoom(param), sub);
    }

    //获取房间礼物开关状态
    public void getRoomGiftCheckedEffect(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.getRoomGiftCheckedEffect(param), sub);
    }

    //上麦申请匹配用户
    public void applyForMicrophoneList(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.applyForMicrophoneList(param), sub);
    }

    //发送公告
    public void addChat(Map<String, String> param, MySubscriber sub) {
        // Takes Map<String, String>, so numeric values must be turned into strings by the caller;
        // redEnvelopeList, redEnvelopesReceivedList and canPrivateChat share this map type.
        flowableOpt(chatRoomService.addChat(param), sub);
    }

    //匹配主播同意上麦申请
    public void agreeOrRejectMicrophone(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.agreeOrRejectMicrophone(BuildParams.getInstance().getBodyByJson(param)), sub);
    }

    //聊天室房间道具
    public void chatRoomItem(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.chatRoomItem(param), sub);
    }


    //获取用户颜色卡列表 接口
    public void getVipCardList(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.getVipCardList(param), sub);
    }

    //修改颜色卡状态
    public void changeVipCardStatus(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.changeVipCardStatus(BuildParams.getInstance().getBodyByJson(param)), sub);
    }

    public void getHistoryFlowList(Map<String, Object> param, MySubscriber sub) {
        // Wraps the service method historyFlowList, whose name differs from this wrapper's.
        flowableOpt(chatRoomService.historyFlowList(param), sub);
    }

    public void useVipCard(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.useVipCard(BuildParams.getInstance().getBodyByJson(param)), sub);
    }

    //删除颜色卡
    public void delVipCard(Map<String, Object> param, MySubscriber sub) {
        // Deletion passes the map unchanged, while changeVipCardStatus and useVipCard convert
        // theirs with getBodyByJson, so the card calls do not share one argument form.
        flowableOpt(chatRoomService.delVipCard(param), sub);
    }

    //使用盲盒 接口
    public void useBlindBox(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.useBlindBox(BuildParams.getInstance().getBodyByJson(param)), sub);
    }

    public void startAuction(Map<String, Object> param, MySubscriber sub) {
        // Both auction calls, start and end, convert the map with getBodyByJson.
        flowableOpt(chatRoomService.startAuction(BuildParams.getInstance().getBodyByJson(param)), sub);
    }

    //结束拍卖
    public void endAuction(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.endAuction(BuildParams.getInstance().getBodyByJson(param)), sub);
    }

    // 支付宝支付
    public void rechargeByAli(Map<String, Object> param, MySubscriber sub) {
        // Always passes a fixed second argument of 1 alongside param; callers cannot change that
        // value through this method.
        flowableOpt(banyouRequeseInterface.rechargeByAli(param, 1), sub);
    }

    //微信支付
    public void rechargeByWx(Map<String, Object> param, MySubscriber sub) {
        // Same fixed second argument of 1 as rechargeByAli, also sent through
        // banyouRequeseInterface.
        flowableOpt(banyouRequeseInterface.rechargeByWx(param, 1), sub);
    }

    //房间背景用户照片
    public void activityPictureUserList(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.activityPictureUserList(param), sub);
    }

    //禁言用户列表
    public void chatBannedList(Map<String, Object> param, MySubscriber sub) {
        // Reading the muted and black lists passes the map unchanged, while adding or removing
        // entries below converts it with getBodyByJson.
        flowableOpt(chatRoomService.chatBannedList(param), sub);
    }

    //黑名单
    public void roomBlackList(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.roomBlackList(param), sub);
    }

    //添加聊天室禁言
    public void addChatBannedList(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.addChatBannedList(BuildParams.getInstance().getBodyByJson(param)), sub);
    }

    //移除聊天室禁言
    public void removeChatBannedList(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.removeChatBannedList(BuildParams.getInstance().getBodyByJson(param)), sub);
    }

    //移除黑名单
    public void removeRoomBlackList(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.removeRoomBlackList(BuildParams.getInstance().getBodyByJson(param)), sub);
    }

    //切换状态
    public void stateSwitch(Map<String, Object> param, MySubscriber sub) {
        // This call and the next four (stageRollback, chooseLikeUser, showFace, showChooseLike)
        // all send getBodyByJson bodies.
        flowableOpt(chatRoomService.stateSwitch(BuildParams.getInstance().getBodyByJson(param)), sub);
    }

    //回滚阶段
    public void stageRollback(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.stageRollback(BuildParams.getInstance().getBodyByJson(param)), sub);
    }

    //选择最爱
    public void chooseLikeUser(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.chooseLikeUser(BuildParams.getInstance().getBodyByJson(param)), sub);
    }

    //贴脸接口
    public void showFace(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.showFace(BuildParams.getInstance().getBodyByJson(param)), sub);
    }

    //展示选择最爱
    public void showChooseLike(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.showChooseLike(BuildParams.getInstance().getBodyByJson(param)), sub);
    }

    //发送红包
    public void sendRedEnvelope(Map<String, Object> param, MySubscriber sub) {
        // Sending and claiming convert the map with getBodyByJson, while the two list queries
        // below take a Map<String, String> unchanged.
        flowableOpt(chatRoomService.sendRedEnvelope(BuildParams.getInstance().getBodyByJson(param)), sub);
    }

    //领取红包
    public void getRedEnvelope(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.getRedEnvelope(BuildParams.getInstance().getBodyByJson(param)), sub);
    }

    //红包列表
    public void redEnvelopeList(Map<String, String> param, MySubscriber sub) {
        flowableOpt(chatRoomService.redEnvelopeList(param), sub);
    }

    //收到的红包
    public void redEnvelopesReceivedList(Map<String, String> param, MySubscriber sub) {
        flowableOpt(chatRoomService.redEnvelopesReceivedList(param), sub);
    }

    //判断是否可以私聊
    public void canPrivateChat(Map<String, String> param, MySubscriber sub) {
        flowableOpt(chatRoomService.canPrivateChat(param), sub);
    }

    //更多群聊接口

    public void getMoreChatRoom(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.getMoreChatRoom(param), sub);
    }


    //进出房间消息展示名单

    public void getIntoOnLineList(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.getIntoOnLineList(param), sub);
    }

    //获取钻石开关状态
    public void getDiamondSwitchStatus(MySubscriber sub) {
        // Takes only the subscriber; the service call receives no parameters.
        flowableOpt(chatRoomService.getDiamondSwitchStatus(), sub);
    }

    //钻石给别人
    public void diamondSendToSomeone(Map<String, Object> param, MySubscriber sub) {
        // Converts param with getBodyByJson before sending, like the other transfer-style calls.
        flowableOpt(chatRoomService.diamondSendToSomeone(BuildParams.getInstance().getBodyByJson(param)), sub);
    }

    //活动排行榜
    public void getActivityRanking(MySubscriber sub) {
        // Parameterless like getDiamondSwitchStatus; only the subscriber is supplied.
        flowableOpt(chatRoomService.getActivityRanking(), sub);
    }

    public void checkDistributeLeafletsStatus(Map<String, Object> param, MySubscriber sub) {
        flowableOpt(chatRoomService.checkDistributeLeafletsStatus(param), sub);
    }

    /**
     * The same two requests as the subscriber versions above, handed back as flowables for the
     * MVP presenter (VoiceChatRoomPresenter), which subscribes itself.
     */
    @Override
    public Flowable<ChatRoomInfo> enterChatRoom(Map<String, Object> param) {
        // Returns the service flowable without flowableOpt, so whatever that helper adds to the
        // other methods is not applied here; the subscriber-style enterChatRoom sends the same
        // request.
        return chatRoomService.enterChatRoom(param);
    }

    @Override
    public Flowable<BaseData> exitChatRoom(Map<String, Object> param) {
        // Sends the same two arguments as the subscriber-style exitChatRoom, including the
        // "cmi_userToken" value read at call time.
        return banyouRequeseInterface.exitChatRoom(param, SPUserUtils.getString("cmi_userToken"));
    }
}
