/*
 * Declares the receiver side of chat room push messages, with one method per message kind: text,
 * images, gifts, entry and exit, mic changes, muting, red envelopes, PK battles, relationship
 * requests, room settings and more. Payloads arrive as a generic CustomMessage, as a parsed bean,
 * as a raw org.json JSONObject, or as plain ints and longs. Thirteen methods are abstract, and
 * every implementer must provide them. All the others are default methods with empty bodies, so an
 * implementer overrides only the kinds it shows. A call for a kind that is not overridden does
 * nothing.
 */
package com.melvifen.by.mvp.listener;

import com.p.component_data.bean.ApplyRoomVSRoomBean;
import com.p.component_data.bean.BarrageBean;
import com.p.component_data.bean.CallMatchingStartBean;
import com.p.component_data.bean.ChatBlindDateStateSwitch;
import com.p.component_data.bean.ChatRoomHotValue;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.ChatRoomRankMsgInfo;
import com.p.component_data.bean.ChatShowAllGiftBean;
import com.p.component_data.bean.ChatShowRoomGiftBean;
import com.p.component_data.bean.ChatTopUserList;
import com.p.component_data.bean.CheckoutGameRoomTypeBean;
import com.p.component_data.bean.CreateRelationShipSuccessBean;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.EndRoomVsRoomPkBean;
import com.p.component_data.bean.JoinRoomBean;
import com.p.component_data.bean.LevelUpgradePromptUserBean;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.NoblePlatformBarrageBean;
import com.p.component_data.bean.RadioStationApplyForPkBean;
import com.p.component_data.bean.RadioStationBean;
import com.p.component_data.bean.RedBluePkResultBean;
import com.p.component_data.bean.RedEnvelope;
import com.p.component_data.bean.RelationShipApplyBean;
import com.p.component_data.bean.StartRadioStationApplyForPkBean;
import com.p.component_data.bean.StartRedBluePkBean;
import com.p.component_data.bean.StartRoomPkBean;
import com.p.component_data.bean.StartRoomVsRoomPkBean;
import com.p.component_data.bean.UpdateRoomInfo;
import com.p.component_data.bean.chatShowBlidBoxGiftBean;
import com.p.component_data.event.GameRoomInviteEvent;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.melvifen.by.mvp.view.fragment.chatroom.CtGiftReceivedInfo;
import com.melvifen.by.mvp.view.gift.LiveGiftMsg;
import com.melvifen.by.mvvm.bean.ActivityRankingBean;
import com.melvifen.by.mvvm.bean.LogReportConfigBean;
import com.melvifen.by.mvvm.bean.ProgramUserCheckOrderStatusBean;
import com.melvifen.by.mvvm.bean.RedBlueCampPkNoticeBean;
import com.melvifen.by.mvvm.bean.SendSmallEmojiBean;
import com.melvifen.by.mvvm.bean.UpdateNobleBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dispatch works by choosing a method, not by reading a type field: a caller picks the method that
 * matches a message's kind. A new message kind therefore means a new method here. Adding it as a
 * default keeps every existing implementer compiling, while adding it as abstract forces all of
 * them to change. Some names differ only slightly or are overloaded, such as
 * checkGameRoomToggleMessageCallBack versus checkoutGameRoomToggleMessageCallBack, and the two
 * changeMicroCallBack overloads. Each is a separate method, so overriding one does not catch calls
 * made to the other. updateMembers declares the checked JSONException, so any caller must catch or
 * rethrow it.
 */
public interface CtMsgCallback {

    //推送聊天窗的消息
    void receivedCustomText(CustomMessage customMessage);

    //推送聊天窗的图片消息
    void receivedCustomImage(CustomMessage customMessage);

    //推送活动图片消息
    void chatActivityPictureMessage(JSONObject response);

    //推送礼物消息
    void receivedGiftMsg(LiveGiftMsg giftMsg, List<CtGiftReceivedInfo> gifts);

    //进场消息
    default void joinMsg(CustomMessage customMessage) {
    }

    /**
     * Overload of the entry callback that also passes a parsed JoinRoomBean. Both joinMsg
     * overloads are independent empty defaults, so overriding the single-argument one does not
     * receive calls made to this one, and the reverse also holds. An implementer must override
     * whichever overload its caller uses, or both if both are called, or entry messages are
     * dropped without any error.
     */
    default void joinMsg(CustomMessage customMessage, JoinRoomBean bean) {
    }

    //清屏
    default void getClearScreenCallBack(CustomMessage customMessage) {
    }

    //退出消息
    void getOutRoomMsg(CustomMessage customMessage);

    //修改麦位
    void changeMicro(ArrayList<MicroInfo> data);

    //升级提示(房间)
    default void getLevelUpgradePromptRoomCallBack(LevelUpgradePromptUserBean bean) {
    }

    //升级提示(用户)
    default void getLevelUpgradePromptUserCallBack(LevelUpgradePromptUserBean bean) {
    }

    //升级提示(平台)
    default void getLevelUpgradePromptPlatformCallBack(LevelUpgradePromptUserBean bean) {
    }

    //发起约会
    default void getStartChatRoomPkCallBack(StartRoomVsRoomPkBean bean){
    }

    //取消约会
    default void getChatRoomCancelPkCallBack(CustomMessage customMessage){
    }

    //拒绝约会
    default void getChatRoomRejectPkCallBack(CustomMessage customMessage){
    }

    //申请约会
    default void getChatRoomApplyForPkMsgCallBack(ApplyRoomVSRoomBean bean){
    }

    //结束vs约会
    default void getEndChatRoomPkCallBack(EndRoomVsRoomPkBean bean){
    }

    //房间礼物展示
    default void getChatShowRoomGiftBeanCallBack(ChatShowRoomGiftBean bean) {
    }

    //平台推送弹幕
    default void getChatPlatformBarrageCallBack(ChatShowAllGiftBean bean) {
    }

    //申请上麦
    default void requestSeat(CustomMessage customMessage) {
    }

    //上麦响应
    void responseSeat(CustomMessage customMessage);

    //口令抱麦
    void adminSet(CustomMessage customMessage);

    //口令抱麦 接收者
    default void ocMic(CustomMessage customMessage) {
    }

    //麦克风开关
    void controllerMic(CustomMessage customMessage);

    //禁言通知
    void getSilence(CustomMessage customMessage);

    //邀请上麦
    void inviteMicCallBack(CustomMessage customMessage);

    //打开房间红包
    default void getRedEnvelopeCallBack(RedEnvelope redEnvelope) {
    }

    //成功打开房间红包
    default void getRedEnvelopeSuccessCallBack(CustomMessage customMessage) {
    }

    //弹幕
    default void getBarrageBeanCallBack(BarrageBean barrageBean) {
    }

    //平台推送弹幕消息，扩展功能
    default void getNoblePlatformBarrageBeanMessageCallBack(NoblePlatformBarrageBean bean){
    }

    //房间排行榜开关
    default void getIsOpenChatRoomRankCallBack(CustomMessage customMessage) {
    }

    //申请上麦列表推送
    default void getApplyForMicrophoneListCallBack(CustomMessage customMessage){
    }

    //管理员拒绝上麦申请
    default void getAdminRejectMicrophoneCallBack(CustomMessage customMessage){
    }

    //设置成房间密码
    default void getSetRoomLockCallBack(CustomMessage customMessage){
    }

    //收藏房间
    default void getCollectionRoomCallBack(CustomMessage customMessage){
    }


    //收到房间仓位动画消息
    default void chatRoomEggAnimation(String type, int egg) {
    }

    //获取房间排行榜数据
    default void getChatRoomRankCallBack(ChatRoomRankMsgInfo bean){
    }

    //盲盒
    default void getChatShowBlindBoxRoomGiftBeanCallBack(chatShowBlidBoxGiftBean bean) {
    }

    //超级盲盒
    default void getChatShowBlindSuperBoxRoomGiftBeanCallBack(chatShowBlidBoxGiftBean bean) {
    }

    //红包发放
    default void distributeLeafletsMessageCallBack(ChatRoomInfo.DataBean.DistributeLeafletsInfo distributeLeaflets) {
    }

    //红包发放完毕或主动结束
    default void endDistributeLeafletsMessageCallBack(int rpId) {
    }

    //游戏房间检测切换推送
    default void checkGameRoomToggleMessageCallBack(CheckoutGameRoomTypeBean bean) {
    }

    //游戏房间检测切换推送
    default void checkoutGameRoomToggleMessageCallBack(CheckoutGameRoomTypeBean bean) {
    }

    //发送动态表情
    default void getSendDynamicExpressionCallBack(SendSmallEmojiBean bean) {
    }

    //关系申请推送
    default void relationShipApplyMessageCallBack(RelationShipApplyBean bean) {
    }

    //创建关系成功
    default void createRelationShipSuccessMessageCallBack(CreateRelationShipSuccessBean bean) {
    }

    //关系拒绝
    default void relationShipRefuseMessageCallBack(RelationShipApplyBean bean) {
    }

    //叫唱筛选对局推送
    default void startCallMatchingMessageCallBack(CallMatchingStartBean bean) {
    }

    //禁止说话 1开启 0关闭
    default void ctChatRoomBannedMessageCallBack(CustomMessage customMessage) {
    }

    //电台麦克风开关
    default void getRadioStationMicSwitchMessageCallBack(CustomMessage customMessage) {
    }

    //内网PK开始
    default void getInternalPkMsg(StartRoomPkBean startRoomPkBean) {
    }

    //内网PK结束
    default void getEndInternalPkMsg(StartRoomPkBean startRoomPkBean) {
    }

    //调频心动连线消息
    default void getRadioStationMessageCallBack(RadioStationBean bean) {
    }

    //更新热度值
    default void getCtHeatValueCallBack(ChatRoomHotValue bean) {
    }

    //获取在线观众
    default void getCtOnlineListCallBack(ChatTopUserList bean) {
    }

    //调频心动连线取消PK
    default void getChatRoomRadioStationCancelPkMessageCallBack(RadioStationApplyForPkBean bean) {
    }

    //调频心动连线拒绝PK
    default void getChatRoomRadioStationRejectPkMessageCallBack(RadioStationApplyForPkBean bean) {
    }

    //调频心动连线申请PK
    default void getChatRoomRadioStationApplyForPkMessageCallBack(RadioStationApplyForPkBean bean) {
    }

    //调频心动连线结束PK
    default void endChatRoomRadioStationPkMessageCallBack(CustomMessage customMessage) {
    }

    //调频心动连线开始PK
    default void startChatRoomRadioStationPkMessageCallBack(StartRadioStationApplyForPkBean bean) {
    }

    //颜值房间使用VIP
    default void getUsedVipCardCallBack(CustomMessage customMessage) {
    }

    //颜值房间大转盘停止抽奖
    default void dispatchFailureMessageCallBack(int rid) {
    }

    //限制条件打开
    default void getChatBlindDateStateSwitchCallBack(ChatBlindDateStateSwitch bean) {
    }

    //限制条件生效
    default void chatBlindDateStateRollbackMessageCallBack(ChatBlindDateStateSwitch bean) {
    }

    //血战麻将开局全部异常回退开局状态
    default void setOnlineStatus(int id, int step) {
    }

    //血战麻将，断开某一用户
    default void setOffline() {
    }

    //更新设置
    default void updateRoomInfoCallBack(UpdateRoomInfo bean) {
    }

    //更新头像
    default void updateMembers(JSONObject jsonObject) throws JSONException {
    }

    //设置禁言
    void setSilence(long silence);

    //更新成员信息
    void updateMemberInfo(List<V2TIMGroupMemberFullInfo> groupMemberCommonInfos);

    //订单状态推送
    default void programUserCheckOrderStatusCallBack(ProgramUserCheckOrderStatusBean bean){};

    //日志等级推送
    default void uploadLog(LogReportConfigBean.DataBean dataBean){
    };

    //警戒线推送
    default void redBlueCampPkNotice(RedBlueCampPkNoticeBean bean){
    }
    //开始红蓝PK
    default void startChatRoomRedBluePk(StartRedBluePkBean bean){
    }
    //结算红蓝PK
    default void endChatRoomRedBluePk(int oid){
    }
    //红蓝PK结果
    default void redBluePkResult(RedBluePkResultBean bean){
    }

    //贵族升级
    default void updateNoble(UpdateNobleBean bean) {
    }

    /**
     * Default no-op that receives an ActivityRankingBean when a room activity ranking changes.
     * Like the other defaults, it has an effect only when an implementer overrides it.
     */
    default void changeChatRoomActivityRankingCallBack(ActivityRankingBean bean){
    }

    //叫唱房间替换动画下麦
    default void changeMicroCallBack(ArrayList<MicroInfo> microInfo, int type) {
    }

    //叫唱房间替换动画下麦
    default void changeMicroCallBack(ArrayList<MicroInfo> microInfo, int type, int isSwitch) {
    }

    /**
     * Default no-op for game room invitations. Unlike its neighbours, its payload type comes from
     * the data module's event package, not its bean package, so an overriding implementer reads
     * the invite fields from that event object.
     */
    default void gameRoomInviteMessageCallBack(GameRoomInviteEvent bean) {
    }
}
