/*
 * Declares the Retrofit endpoints the chat-room screens call. They cover room entry and details,
 * mic seats and mic applications, bans, blacklists and admins, gifts, the backpack and VIP cards,
 * red envelopes, emoji, room backgrounds, activity announcements, and the 3v3, radio-station and
 * camp PK flows. Each method only describes one HTTP request; Retrofit builds the implementation
 * and resolves each path against its base URL. Reads mostly pass a query map, while changes mostly
 * post a prebuilt RequestBody that the caller must serialize itself. The methods share no state of
 * their own.
 */
package com.melvifen.by.mvvm.apiservice;

import com.p.component_data.bean.ActivityDetailBean;
import com.p.component_data.bean.ActivityInfoByPlayRelevanceBean;
import com.p.component_data.bean.BackgroundImgList;
import com.p.component_data.bean.BagListBeanInfo;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.BlindBoxList;
import com.p.component_data.bean.ChatBannerBean;
import com.p.component_data.bean.ChatRoomIdList;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.ChatShowBean;
import com.p.component_data.bean.ChatUserInfo;
import com.p.component_data.bean.CommStringBean;
import com.p.component_data.bean.GiftListInfo;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_data.bean.SearchRoomIdBean;
import com.p.component_data.bean.SmallEmojiBean;
import com.p.component_data.bean.TicketNumberDean;
import com.melvifen.by.mvp.bean.GiftBean;
import com.melvifen.by.mvvm.bean.ActivityRankingBean;
import com.melvifen.by.mvvm.bean.ActivityRoomListBean;
import com.melvifen.by.mvvm.bean.BannListBean;
import com.melvifen.by.mvvm.bean.ChatRoomApplyUpMicList;
import com.melvifen.by.mvvm.bean.ChatRoomHistoryMoneyList;
import com.melvifen.by.mvvm.bean.ChatRoomManagerBean;
import com.melvifen.by.mvvm.bean.ChatRoomManagerInfoBean;
import com.melvifen.by.mvvm.bean.ChatRoomSwitchBean;
import com.melvifen.by.mvvm.bean.ChatRoomVipCardList;
import com.melvifen.by.mvvm.bean.CheckCampUserIsRewardBean;
import com.melvifen.by.mvvm.bean.ContributionBean;
import com.melvifen.by.mvvm.bean.CustomBackBean;
import com.melvifen.by.mvvm.bean.DiamondSwitchStatusBean;
import com.melvifen.by.mvvm.bean.MoreChatRoomListBean;
import com.melvifen.by.mvvm.bean.RedBagRecodListBean;
import com.melvifen.by.mvvm.bean.RedBlueCampConfigBean;
import com.melvifen.by.mvvm.bean.RedBlueReceiveRecordBean;
import com.melvifen.by.mvvm.bean.RedEnvelopeResult;
import com.melvifen.by.mvvm.bean.RoomActivityBean;
import com.melvifen.by.mvvm.bean.RoomLogBean;
import com.melvifen.by.mvvm.bean.SendGiftBean;
import com.melvifen.by.mvvm.bean.SendSmallEmojiBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public interface ApiChatRoomService {
    //发布活动公告
    @POST("chat/addActivityPicture")
    Flowable<BaseData> addActivityPicture(@Body RequestBody requestBody);

    //获取活动公告
    @GET("chat/activityPictureList")
    Flowable<ActivityRoomListBean> activityPictureList(@QueryMap Map<String, Object> params);

    //活动公告设置开关
    @POST("chat/activityPictureSwitch")
    Flowable<BaseData> activityPictureSwitch(@Body RequestBody requestBody);

    //后台用户公告列表
    @GET("chat/activityPictureUserList")
    Flowable<RoomActivityBean> activityPictureUserList(@QueryMap Map<String, Object> params);

    //获取活动排行
    @GET("chat/getActivityRanking")
    Flowable<ActivityRankingBean> getActivityRanking();

    //编辑活动公告
    @POST("chat/editActivityPicture")
    Flowable<BaseData> editActivityPicture(@Body RequestBody requestBody);

    /**
     * This DELETE sends its parameters only in the query string, from a Map<String, String>, so
     * every value must already be a string, and no body is sent.
     */
    @DELETE("chat/deleteActivityPicture")
    Flowable<BaseData> deleteActivityPicture(@QueryMap Map<String, String> params);

    //群活动入口显隐状态
    @GET("chat/activitySwitch")
    Flowable<BaseObject<List<ChatRoomSwitchBean>>> activitySwitch(@QueryMap Map<String, Object> params);

    //获取房间装扮背景图
    @Multipart
    @POST("chat/getChatRoomBackground")
    Flowable<BackgroundImgList> getChatRoomBackground(@PartMap Map<String, RequestBody> params);

    //获取首页活动数据
    @GET("chat/activityList")
    Flowable<ChatBannerBean> activityListRoom(@QueryMap Map<String, Object> params);

    //活动红包等入口状态
    @GET("chat/checkDistributeLeafletsStatus")
    Flowable<BaseData> checkDistributeLeafletsStatus(@QueryMap Map<String, Object> params);

    //获取首页活动数据
    @GET("activity/checkAllActivityInfo")
    Flowable<ChatBannerBean> activityList(@QueryMap Map<String, Object> params);

    //获取活动
    @GET("activity/getActivityDetail")
    Flowable<ActivityDetailBean> getActivityDetail(@QueryMap Map<String, Object> params);

    //购买抽奖券
    @GET("activity/buyTicket")
    Flowable<BaseData> buyTicket(@QueryMap Map<String, Object> params);

    //轉盤-夥伴送禮
    @GET("activity/blindBoxSendGift")
    Flowable<BaseData> blindBoxSendGift(@QueryMap Map<String, Object> params);

    //房间展示群活动入口显隐状态
    @GET("chat/showActivitiesOrNot")
    Flowable<ChatShowBean> activityShowList(@QueryMap Map<String, Object> params);

    //获取转盘Id
    @GET("activity/activityInfoByPlayRelevance")
    Flowable<ActivityInfoByPlayRelevanceBean> activityInfoByPlayRelevance(@QueryMap Map<String, Object> params);

    //派单
    @POST("chat/sendOrders")
    Flowable<BaseData> sendOrders(@Body RequestBody requestBody);

    //清除公屏信息
    @GET("chat/chatClearScreen")
    Flowable<BaseData> chatClearScreen(@QueryMap Map<String, Object> params);

    //删除会员卡
    @GET("user/delVipCard")
    Flowable<BaseData> delVipCard(@QueryMap Map<String, Object> params);

    //用户背包面值
    @GET("user/userBackpackFaceValue")
    Flowable<BaseObject<Long>> userBackpackFaceValue(@QueryMap Map<String, Object> params);

    //更改会员卡状态
    @POST("user/changeVipCardStatus")
    Flowable<BaseData> changeVipCardStatus(@Body RequestBody requestBody);

    //关注
    @GET("fans/follow")
    Flowable<BaseData> addAttention(@QueryMap Map<String, Object> params);

    //取关
    @GET("fans/unfollow")
    Flowable<BaseData> cancelAttention(@QueryMap Map<String, Object> params);

    //查询是否可以私聊
    @GET("user/canPrivateChat")
    Flowable<BaseData> canPrivateChat(@QueryMap Map<String, String> params);

    //钻石兑换幸运星
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("user/diamondToLuckyStar")
    Flowable<BlindBoxList> diamondToLuckyStar(@Body RequestBody requestBody);
    //抽奖券数量
    @POST("activity/getHuntNum")
    Flowable<TicketNumberDean> getHuntNum(@Body RequestBody requestBody);

    //使用背包物品
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("user/useBackpackGoods")
    Flowable<BaseData> useBackpackGoods(@Body RequestBody requestBody);

    //送礼物
    @GET("chat/giveLiveGift")
    Flowable<SendGiftBean> giveLiveGift(@QueryMap Map<String, Object> params);

    //重置连送标记
    @GET("chat/resetGiftScore")
    Flowable<BaseData> resetGiftScore(@QueryMap Map<String, Object> params);

    //发送红包
    @POST("redEnvelope/sendRedEnvelope")
    Flowable<BaseData> sendRedEnvelope(@Body RequestBody requestBody);

    //抢红包
    @POST("redEnvelope/getRedEnvelope")
    Flowable<RedEnvelopeResult> getRedEnvelope(@Body RequestBody requestBody);

    //发送弹幕
    @POST("user/sendUserBarrage")
    Flowable<BaseData> sendUserBarrage(@Body RequestBody requestBody);

    //设置管理员
    @GET("chat/appointAdmin")
    Flowable<BaseData> setCtAdmin(@QueryMap Map<String, Object> params);

    //用户标注
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("user/setUserRemarks")
    Flowable<BaseData> setUserRemarks(@Body RequestBody requestBody);

    //用戶申請上麥
    @POST("chat/applyForMicrophone")
    Flowable<BaseData> applyForMicrophone(@Body RequestBody requestBody);

    //用戶申請上麥列表
    @GET("chat/applyForMicrophoneList")
    Flowable<ChatRoomApplyUpMicList> applyForMicrophoneList(@QueryMap Map<String, Object> params);

    //关闭麦克风
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("chat/closeMicrophone")
    Flowable<BaseData> closeMicrophone(@Body RequestBody requestBody);

    //历史流水列表
    @GET("chat/historyFlowList")
    Flowable<ChatRoomHistoryMoneyList> historyFlowList(@QueryMap Map<String, Object> params);
    //编辑用户上下麦
    @POST("chat/agreeOrRejectMicrophone")
    Flowable<BaseData> agreeOrRejectMicrophone(@Body RequestBody requestBody);

    //语聊房隐藏老板位
    @GET("chat/setBossLocation")
    Flowable<BaseData> setBossLocation(@QueryMap Map<String, Object> params);

    //查看某个聊天室的运营人员
    @GET("AvChat/adminList")
    Flowable<ChatRoomManagerBean> adminList(@QueryMap Map<String, Object> params);

    //根据用户ID查询房间状态
    @GET("chat/chatRoomItem")
    Flowable<ChatRoomManagerInfoBean> chatRoomItem(@QueryMap Map<String, Object> params);

    //管理员操作用户麦位
    @GET("chat/adminInvitesUserMicrophone")
    Flowable<BaseData> addChat(@QueryMap Map<String, String> params);

    //添加房间禁言
    @POST("chat/addChatBannedList")
    Flowable<BaseData> addChatBannedList(@Body RequestBody requestBody);

    //房间禁言列表
    @GET("chat/chatBannedList")
    Flowable<BannListBean> chatBannedList(@QueryMap Map<String, Object> params);

    //房间黑名单列表
    @GET("chat/roomBlackList")
    Flowable<BannListBean> roomBlackList(@QueryMap Map<String, Object> params);
    //解除房间禁言
    @POST("chat/removeChatBannedList")
    Flowable<BaseData> removeChatBannedList(@Body RequestBody requestBody);

    //任命超级管理员
    @POST("chat/appointSuperAdmin")
    Flowable<BaseData> appointSuperAdmin(@Body RequestBody requestBody);

    //设置管理员
    @GET("AvChat/appointAdmin")
    Flowable<BaseData> setAdmin(@QueryMap Map<String, Object> params);

    //可用房间列表
    @GET("chat/availableRoomList")
    Flowable<ChatRoomIdList> availableRoomList(@QueryMap Map<String, Object> params);
    //换房间获取房间ID
    @GET("chat/getMoreChatRoom")
    Flowable<MoreChatRoomListBean> getMoreChatRoom(@QueryMap Map<String, Object> params);
    //进入更多房间页面
    @GET("chat/intoOnLineList")
    Flowable<MoreChatRoomListBean> getIntoOnLineList(@QueryMap Map<String, Object> params);

    //搜索关键字查询表情集合
    @GET("chat/unionDynamicExpressionList")
    Flowable<SmallEmojiBean> dynamicExpressionList(@QueryMap Map<String, Object> params);

    //发送表情
    @GET("chat/sendDynamicExpression")
    Flowable<SendSmallEmojiBean> sendDynamicExpression(@QueryMap Map<String, Object> params);
    //获取展示在线列表
    @GET("chat/showOnlineListOrNot")
    Flowable<BaseData> showOnlineListOrNot(@QueryMap Map<String, Object> params);

    //开关禁麦
    @GET("chat/setLockMicrophone")
    Flowable<BaseData> setLockMicrophone(@QueryMap Map<String, Object> params);

    //修改房间信息
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("chat/updateChatRoom")
    Flowable<BaseData> updateChatRoom(@Body RequestBody requestBody);

    //获取聊天贡献列表
    @GET("chat/queryContributeList?")
    Flowable<ContributionBean> queryContributeList(@QueryMap Map<String, Object> params);

    //收藏房间
    @GET("chat/collectionChatRoom")
    Flowable<BaseData> setCollectCt(@QueryMap Map<String, Object> params);

    //进入房间
    @GET("chat/intoChatRoom")
    Flowable<ChatRoomInfo> enterChatRoom(@QueryMap Map<String, Object> params);

    //是否管理员
    @GET("AvChat/isAdmin")
    Flowable<BaseData> isAdmin(@QueryMap Map<String, Object> params);
    //房间详情
    @GET("chat/roomDetails")
    Flowable<ChatRoomInfo> roomDetails(@QueryMap Map<String, Object> params);

    //查询用户背包道具
    @GET("user/userBackpackNew")
    Flowable<BagListBeanInfo> userBackpack(@QueryMap Map<String, Object> params);

    //获取房间在线列表
    @GET("chat/chatRoomOnlineUser")
    Flowable<ContributionBean> chatRoomOnlineUser(@QueryMap Map<String, Object> params);

    //获取房间用户信息
    @GET("chat/getChatRoomUserInfo")
    Flowable<BaseObject<ChatUserInfo>> getChatRoomUserInfo(@QueryMap Map<String, Object> params);

    //房间操作记录
    @GET("chat/chatOperationRecordList")
    Flowable<RoomLogBean> chatOperationRecordList(@QueryMap Map<String, String> params);

    //获取会员集合
    @GET("user/getVipCardList")
    Flowable<ChatRoomVipCardList> getVipCardList(@QueryMap Map<String, Object> params);

    //更换会员装扮
    @POST("chat/useVipCard")
    Flowable<BaseData> useVipCard(@Body RequestBody requestBody);

    //获取钱包信息
    @GET("user/queryUserWallet")
    Flowable<MyWalletInfo> getWalletInfo(@QueryMap Map<String, Object> params);

    //获取红包记录
    @GET("redEnvelope/redEnvelopeList")
    Flowable<RedBagRecodListBean> redEnvelopeList(@QueryMap Map<String, String> params);

    //获取我收到的红包记录
    @GET("redEnvelope/redEnvelopesReceivedList")
    Flowable<RedBagRecodListBean> redEnvelopesReceivedList(@QueryMap Map<String, String> params);

    //钻石切换状态
    @GET("user/getDiamondSwitchStatus")
    Flowable<DiamondSwitchStatusBean> getDiamondSwitchStatus();

    //钻石送给某人
    @POST("user/diamondSendToSomeone")
    Flowable<BaseData> diamondSendToSomeone(@Body RequestBody requestBody);

    //删除房间黑名单
    @POST("chat/removeRoomBlackList")
    Flowable<BaseData> removeRoomBlackList(@Body RequestBody requestBody);

    //获取自定义房间背景
    @GET("chat/customChatRoomBackground")
    Flowable<CustomBackBean> getCustomChatRoomBackground(@QueryMap Map<String, Object> params);
    //装修房间
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("chat/customChatRoomBackground")
    Flowable<BackgroundImgList> customChatRoomBackground(@Body RequestBody requestBody);

    //进入房间获取神秘盒子列表
    @GET("chat/blindBoxListNew")
    Flowable<BlindBoxList> blindBoxList(@QueryMap Map<String, Object> params);

    //使用神秘盒子
    @POST("chat/useBlindBox")
    Flowable<BaseData> useBlindBox(@Body RequestBody requestBody);

    //获取普通礼物列表
    @GET("gift/getGift")
    Flowable<GiftListInfo> getGiftList(@QueryMap Map<String, Object> params);

    //获取贵族礼物列表
    @GET("gift/getNobleGift")
    Flowable<GiftListInfo> getNobleGift(@QueryMap Map<String, Object> params);
    //获取独有礼物列表
    @GET("gift/getNewUniqueGift")
    Flowable<GiftListInfo> getUniqueGift(@QueryMap Map<String, Object> params);

    //查询房间礼物服务端动效开关
    @GET("chat/getRoomGiftCheckedEffect")
    Flowable<GiftBean> getRoomGiftCheckedEffect(@QueryMap Map<String, Object> params);

    /*变更房间公屏发图开关*/
    @POST("chat/switchSendPicPublic")
    Flowable<BaseData> switchSendPicPublic(@Body RequestBody requestBody);
    /*切换低级用户信息发送权*/
    @POST("chat/switchLowLevelMsgSend")
    Flowable<BaseData> switchLowLevelMsgSend(@Body RequestBody requestBody);
    /*设置房间聊天室加密*/
    @PUT("chat/roomEncryptionAndDecryption")
    Flowable<BaseData> setRoomLock(@Body RequestBody requestBody);

    //请求3v3pk
    @POST("chat/activity/applyForPk")
    Flowable<BaseData> applyForPk(@Body RequestBody requestBody);

    //3v3取消pk
    @GET("chat/activity/cancelPk")
    Flowable<BaseData> cancelPk(@QueryMap Map<String, Object> params);

    //3v3同意pk
    @GET("chat/activity/acceptPk")
    Flowable<BaseData> acceptPk(@QueryMap Map<String, Object> params);

    //3v3拒绝pk
    @GET("chat/activity/rejectPk")
    Flowable<BaseData> rejectPk(@QueryMap Map<String, Object> params);

    //3v3开始内战
    @POST("chat/activity/startInternalPk")
    Flowable<BaseData> startInternalPk(@Body RequestBody requestBody);

    //3v3结束内战
    @GET("chat/activity/endInternalPk")
    Flowable<BaseData> endInternalPk(@QueryMap Map<String, Object> params);

    //3v3开始拍卖
    @POST("chat/activity/startAuction")
    Flowable<BaseData> startAuction(@Body RequestBody requestBody);

    //3v3结束拍卖
    @POST("chat/activity/endAuction")
    Flowable<BaseData> endAuction(@Body RequestBody requestBody);

    //3v3提前结束pk
    @GET("chat/activity/earlyTerminationPk")
    Flowable<BaseData> earlyTerminationPk(@QueryMap Map<String, Object> params);

    //3v3搜索房间
    @GET("chat/activity/searchRoom")
    Flowable<SearchRoomIdBean> searchRoom(@QueryMap Map<String, Object> params);

    //结束pk
    @GET("chat/activity/endPk")
    Flowable<BaseData> endPk(@QueryMap Map<String, Object> params);

    /*语聊房上下麦模式*/
    @POST("chat/cutoverMicMode")
    Flowable<BaseData> cutoverMicMode(@Body RequestBody requestBody);

    /**
     * The radio-station PK group starts here. The mic switch, accept, cancel, reject and early-end
     * calls are GET requests with a query map, while applyConnectMicPk posts a body. This mirrors
     * the 3v3 group above, which uses paths under chat/activity. Object values in the map are
     * turned into strings with toString by default when the URL is built, so a room or user id can
     * be passed as a number, for example 1024 becomes "1024".
     */
    @GET("chat/radioStation/radioStationMicSwitch")
    Flowable<BaseData> radioStationMicSwitch(@QueryMap Map<String, Object> params);
    //电台接受pk
    @GET("chat/radioStation/acceptPk")
    Flowable<BaseData> acceptRadioStationPk(@QueryMap Map<String, Object> params);
    /*电台取消pk*/
    @GET("chat/radioStation/cancelPk")
    Flowable<BaseData> cancelRadioStationPk(@QueryMap Map<String, Object> params);
    /*电台拒绝pk*/
    @GET("chat/radioStation/rejectPk")
    Flowable<BaseData> rejectRadioStationPk(@QueryMap Map<String, Object> params);
    /*电台提前结束pk*/
    @GET("chat/radioStation/earlyTerminationPk")
    Flowable<BaseData> earlyTerminationRadioStationPk(@QueryMap Map<String, Object> params);
    /* 语聊房拍摄状态 */
    @POST("chat/blindDate/show")
    Flowable<BaseData> showFace(@Body RequestBody requestBody);

    /* 电台主播请求pk */
    @POST("chat/radioStation/applyPk")
    Flowable<BaseData> applyConnectMicPk(@Body RequestBody requestBody);

    /* 电台更换所在麦位 */
    @GET("chat/radioStation/witchWheatPosition")
    Flowable<BaseData> witchWheatPosition(@QueryMap Map<String, Object> params);

    /* 电台pk 随机电台 */
    @GET("chat/radioStation/getRandomRadioStation")
    Flowable<CommStringBean> getRandomRadioStation(@QueryMap Map<String, Object> params);

    /* 语聊房 相亲角 进入/退出选择权 */
    @POST("chat/blindDate/showChoose")
    Flowable<BaseData> showChooseLike(@Body RequestBody requestBody);

    /* 查询阵营用户是否已领奖 */
    @GET("chat/camp/checkCampUserIsReward")
    Flowable<CheckCampUserIsRewardBean> checkCampUserIsReward(@Header("token") String token, @QueryMap Map<String, Object> params);

    /* 相亲角 选择心仪用户 */
    @POST("chat/blindDate/choose")
    Flowable<BaseData> chooseLikeUser(@Body RequestBody requestBody);

    /* 开始阵营pk */
    @POST("chat/camp/startCampPk")
    Flowable<BaseData> startCampPk(@Body RequestBody requestBody);

    /* 获取阵营配置信息 */
    @GET("chat/camp/getCampConfigInfo")
    Flowable<RedBlueCampConfigBean> getCampConfigInfo(@QueryMap Map<String, Object> params);

    /* 结束阵营pk */
    @GET("chat/camp/endCampPk")
    Flowable<BaseData> endCampOk(@QueryMap Map<String, Object> params);

    //阵营领取记录
    @POST("chat/camp/receiveRecord")
    Flowable<RedBlueReceiveRecordBean> receiveRecord(@Body RequestBody requestBody);

    /* 完成发放传单(发红包) */
    @PUT("chat/completeDistributeLeaflets")
    Flowable<BaseData> completeDistributeLeaflets(@QueryMap Map<String, Object> params);

    /* 状态回退 */
    @POST("chat/blindDate/stageRollback")
    Flowable<BaseData> stageRollback(@Body RequestBody requestBody);

    /* 状态切换 */
    @POST("chat/blindDate/stateSwitch")
    Flowable<BaseData> stateSwitch(@Body RequestBody requestBody);
}
