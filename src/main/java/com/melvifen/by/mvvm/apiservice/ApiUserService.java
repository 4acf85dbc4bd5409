/*
 * Declares the Retrofit endpoints for user-side features: dynamic posts with their comments, likes
 * and shares, sign rewards, withdrawal channels and bank binding, decorations, chat bubbles and
 * backgrounds, the first-recharge lottery, VIP purchase, friend lists, and several permission and
 * ban checks. Retrofit builds the implementation from each method's annotations. Every method
 * returns a Flowable carrying the bean the converter parses from the response body. Requests take
 * one of four shapes: GETs with query maps, form posts with a field map, POSTs or PUTs with a
 * caller-built RequestBody, and POSTs or PUTs whose values travel only in the query string.
 */
package com.melvifen.by.mvvm.apiservice;

import com.p.component_data.bean.AliPayInfo;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.ChatBackGroundBean;
import com.p.component_data.bean.ChatBackGroundOrBubbleBean;
import com.p.component_data.bean.ChatBubbleBean;
import com.p.component_data.bean.FriendsListInfo;
import com.p.component_data.bean.LoginResult;
import com.p.component_data.bean.VipInfoBean;
import com.p.component_data.bean.WxPayInfo;
import com.melvifen.by.mvp.bean.ShelfChannelBean;
import com.melvifen.by.mvvm.bean.AdBean;
import com.melvifen.by.mvvm.bean.BankInfoBean;
import com.melvifen.by.mvvm.bean.ChatFriendBean;
import com.melvifen.by.mvvm.bean.CircleDetailBean;
import com.melvifen.by.mvvm.bean.CommentNodeBean;
import com.melvifen.by.mvvm.bean.DynamicFollowBean;
import com.melvifen.by.mvvm.bean.DynamicLabelList;
import com.melvifen.by.mvvm.bean.DynamicLikeBean;
import com.melvifen.by.mvvm.bean.FirstChargeGiftBean;
import com.melvifen.by.mvvm.bean.GetUserPrivacyBean;
import com.melvifen.by.mvvm.bean.GuildInvitationStatusBean;
import com.melvifen.by.mvvm.bean.HomeDynamicCommentBean;
import com.melvifen.by.mvvm.bean.HomePopupBean;
import com.melvifen.by.mvvm.bean.LotteryBean;
import com.melvifen.by.mvvm.bean.MyDecorateBean;
import com.melvifen.by.mvvm.bean.NewDynamicDetailBean;
import com.melvifen.by.mvvm.bean.NewRoomIdBean;
import com.melvifen.by.mvvm.bean.OtherUserInfoBean;
import com.melvifen.by.mvvm.bean.PersonalIncomeTaxInfoBean;
import com.melvifen.by.mvvm.bean.PlayRecommendBean;
import com.melvifen.by.mvvm.bean.RecommandChatBean;
import com.melvifen.by.mvvm.bean.SignBean;
import com.melvifen.by.mvvm.bean.WithdrawalBindingBean;
import com.melvifen.by.mvvm.model.CheckUserMsgBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

/**
 * Only hangUpMatch and acceptMatch are form encoded. Methods that take a RequestBody leave its
 * content and media type to the caller, who must build it before the call. POST and PUT methods
 * that declare only a query map, or nothing at all, send no caller body; Retrofit supplies an
 * empty one because these methods require a body. Examples are operationAgreement, signVIP,
 * bindBankCard and setChatBubbleList. The three buy methods all post to appVip/buyVip and differ
 * only in the result type. The caller chooses parsing into WxPayInfo, AliPayInfo or BaseData by
 * choosing the method.
 */
public interface ApiUserService {


    //为标签动态添加评论
    @GET("dynamic/commentsDynamic")
    Flowable<CommentNodeBean> commentsDynamic(@QueryMap Map<String, Object> parmas);

    //获取情侣档案信息
    @GET("divorce/getUserInfo")
    Flowable<OtherUserInfoBean> getUserInfo(@QueryMap Map<String, Object> parmas);

    @FormUrlEncoded
    @POST("divorce/hangUpMatch")
    Flowable<BaseData> hangUpMatch(@FieldMap Map<String, String> fieldMap, @Header("token") String token);

    //接受信件
    @FormUrlEncoded
    @POST("divorce/acceptMatch")
    Flowable<BaseData> acceptMatch(@FieldMap Map<String, String> fieldMap, @Header("token") String token);

    //评论动态
    @POST("dynamic/commentsDynamicNew")
    Flowable<CommentNodeBean> commentsDynamicNew(@Body RequestBody body);

    //隐身足迹
    @POST("user/operateStealthFootprint")
    Flowable<BaseData> operateStealthFootprint(@QueryMap Map<String, Object> parmas);

    /**
     * getAdList sends its map as query parameters plus a token header. It is one of the methods
     * here that take the token explicitly. Others, such as getRecommendedList or uploadVoice,
     * declare no header parameter, so this interface adds no token to their requests.
     */
    @GET("ad/getList")
    Flowable<AdBean> getAdList(@QueryMap Map<String, Object> parmas, @Header("token") String token);

    /**
     * 签到
     */
    @POST("appUserSign/sign")
    Flowable<SignBean> sign(@Body RequestBody requestBody, @Header("token") String token);

    /**
     * 签到送Vip
     */
    @POST("appUserSign/signVip")
    Flowable<BaseData> signVIP(@Header("token") String token);

    /**
     * 获取在架渠道
     */
    @GET("withdrawalChannel/getOnShelfChannel")
    Flowable<BaseObject<List<ShelfChannelBean>>> getOnShelfChannel();

    /**
     * 协议操作
     */
    @POST("withdrawalChannel/operationAgreement")
    Flowable<BaseData> operationAgreement();


    //赠送礼物装扮
    @POST("user/daily/topUp/dressUpNow")
    Flowable<BaseData> dressUpGift(@Body RequestBody requestBody, @Header("token") String token);

    //检查公会邀请是否失效
    @GET("chat/checkGuildInvitationIsLapse")
    Flowable<GuildInvitationStatusBean> checkGuildInvitationIsLapse(@QueryMap Map<String, Object> parmas);

    //更新个人主页背景
    @POST("user/updateHomepageBackground")
    Flowable<BaseData> updateHomepageBackground(@Body RequestBody requestBody);

    /**
     * 处理公会合作邀请
     */
    @POST("message/handleGuildCooperationInvite")
    Flowable<BaseData> handleGuildCooperationInvite(@Body RequestBody requestBody);

    //主页广场动态列表
    @GET("dynamic/getRecommendedList")
    Flowable<DynamicFollowBean> getRecommendedList(@QueryMap Map<String, Object> parmas);

    //动态点赞列表
    @GET("dynamic/getDynamicZanList")
    Flowable<DynamicLikeBean> getDynamicZanList(@QueryMap Map<String, Object> parmas);

    //动态分享列表
    @GET("dynamic/getDynamicShareList")
    Flowable<DynamicLikeBean> getDynamicShareList(@QueryMap Map<String, Object> parmas);

    //分享动态后回调统计
    @GET("dynamic/dynamicShareCallback")
    Flowable<BaseData> dynamicShareCallback(@QueryMap Map<String, Object> parmas);

    /**
     * 处理公会特邀邀请
     */
    @POST("message/handleGuildSpecialInvite")
    Flowable<BaseData> handleGuildSpecialInvite(@Body RequestBody requestBody);

    /**
     * An empty parameter map is allowed and produces a request with no query string. The token
     * argument still adds the token header unless it is null.
     */
    @GET("homePopup/getHomePopup")
    Flowable<HomePopupBean> getHomePopup(@QueryMap Map<String, Object> parmas, @Header("token") String token);

    //标签页动态列表
    @GET("dynamic/getLabelDynamicList")
    Flowable<DynamicFollowBean> getLabelDynamicList(@QueryMap Map<String, Object> parmas);

    //标签列表
    @GET("dynamic/labelList")
    Flowable<BaseObject<DynamicLabelList>> getLabelList(@QueryMap Map<String, Object> parmas);

    //标签页获取关注列表
    @GET("dynamic/getWatchlist")
    Flowable<DynamicFollowBean> getWatchlist(@QueryMap Map<String, Object> parmas);

    //点赞动态
    @GET("dynamic/giveDynamicZan")
    Flowable<BaseData> zanDynamic(@QueryMap Map<String, Object> parmas);


    //取消点赞
    @GET("dynamic/deleteDynamicZan")
    Flowable<BaseData> cancelZanDynamic(@QueryMap Map<String, Object> parmas);

    //动态评论列表
    @GET("dynamic/getDynamicCommentList")
    Flowable<HomeDynamicCommentBean> getDynamicCommentList(@QueryMap Map<String, Object> parmas);

    //获取留言的二级评论
    @GET("dynamic/getCommentListOfComments")
    Flowable<CommentNodeBean> getCommentListOfComments(@QueryMap Map<String, Object> parmas);

    //删除动态
    @GET("dynamic/deleteDynamic")
    Flowable<BaseData> deleteDynamic(@QueryMap Map<String, Object> parmas);

    //删除动态评论
    @GET("dynamic/deleteDynamicComment")
    Flowable<BaseData> deleteDynamicComment(@QueryMap Map<String, Object> parmas);

    //动态详情
    @GET("dynamic/getDynamicDetail")
    Flowable<NewDynamicDetailBean> getDynamicDetail(@QueryMap Map<String, Object> parmas);

    //圈子详情
    @GET("circle/detail")
    Flowable<CircleDetailBean> circleDetail(@QueryMap Map<String, Object> parmas);

    //获取推荐列表
    @GET("play/recommendedList")
    Flowable<PlayRecommendBean> getPlayRecommendedList(@QueryMap Map<String, Object> parmas);


    //查询提现个税信息
    @GET("cash/queryCashOrderTax")
    Flowable<BaseObject<PersonalIncomeTaxInfoBean>> queryCashOrderTax(@QueryMap Map<String, Object> parmas);


    //上传声音
    @POST("userVoice/uploadVoice")
    Flowable<BaseData> uploadVoice(@Body RequestBody requestBody);

    //删除声音
    @GET("userVoice/deleteVoice")
    Flowable<BaseData> deleteVoice(@QueryMap Map<String, Object> parmas);


    /**
     * Results wrapped as BaseObject<List<BankInfoBean>> are parsed with their full generic type.
     * Retrofit hands the Flowable's type argument to the converter, so the list items come back as
     * BankInfoBean rather than untyped maps. The same applies to BaseObject<Integer> from
     * getCheckAwardWindow and BaseObject<Boolean> from getFunctionSwitchStatus.
     */
    @GET("user/getBankList")
    Flowable<BaseObject<List<BankInfoBean>>> getBankList(@QueryMap Map<String, Object> parmas);

    //绑定银行卡
    @PUT("user/bindBankCard")
    Flowable<BaseData> bindBankCard(@QueryMap Map<String, Object> parmas);

    //发送邮箱验证码
    @GET("user/sendEmailCode")
    Flowable<BaseData> sendEmailCode(@QueryMap Map<String, Object> parmas);

    //解绑微信
    @GET("user/removeWechat")
    Flowable<BaseData> unbindWechat(@QueryMap Map<String, Object> parmas);

    //绑定邮箱
    @GET("user/bindEmail")
    Flowable<BaseData> bindEmail(@QueryMap Map<String, Object> parmas);

    //装扮列表
    @GET("user/userDressUp")
    Flowable<MyDecorateBean> userDressUp(@QueryMap Map<String, Object> parmas);

    //使用装扮
    @POST("user/useDressUp")
    Flowable<BaseData> useDressUp(@Body RequestBody requestBody);


    //获取背景列表
    @GET("chatPreference/bgImageList")
    Flowable<BaseObject<List<ChatBackGroundBean>>> chatBgImageList(@QueryMap Map<String, Object> parmas);

    //获取气泡列表
    @GET("chatPreference/getChatBubbleList")
    Flowable<BaseObject<List<ChatBubbleBean>>> chatBubbleList(@QueryMap Map<String, Object> parmas);

    //设置气泡列表
    @POST("chatPreference/setChatBubble")
    Flowable<BaseData> setChatBubbleList(@QueryMap Map<String, Object> parmas);

    //设置背景列表
    @POST("chatPreference/setBgImage")
    Flowable<BaseData> setChatBgImageList(@QueryMap Map<String, Object> parmas);

    //获取设置的背景装扮
    @GET("chatPreference/getPreference")
    Flowable<BaseObject<ChatBackGroundOrBubbleBean>> getChatBubbleOrBg(@QueryMap Map<String, Object> parmas);

    //个人主页恢复默认背景
    @POST("user/recoveryDefaultBackground")
    Flowable<BaseData> recoveryDefaultBackground(@QueryMap Map<String, Object> parmas);

    //更新推荐状态
    @PUT("chat/updateRecommendStatus")
    Flowable<RecommandChatBean> updateRecommendStatus(@Body RequestBody body);

    //检查是否有首充抽奖
    @GET("user/daily/topUp/haveFirstRechargeLottery")
    Flowable<BaseObject<String>> haveFirstRechargeLottery(@QueryMap Map<String, Object> parmas, @Header("token") String token);

    //判断弹窗
    @GET("user/daily/topUp/checkAwardWindow")
    Flowable<BaseObject<Integer>> getCheckAwardWindow(@QueryMap Map<String, Object> parmas, @Header("token") String token);

    //获取首充
    @GET("user/daily/topUp/firstRechargeGiftList")
    Flowable<BaseObject<List<FirstChargeGiftBean>>> getFirstChargeList(@QueryMap Map<String, Object> parmas);

    //获取首充抽奖礼物列表
    @GET("user/daily/topUp/firstRechargeLotteryGiftList")
    Flowable<BaseObject<List<FirstChargeGiftBean>>> getLotteryList(@QueryMap Map<String, Object> parmas);

    //首充抽奖
    @POST("user/daily/topUp/firstRechargeLottery")
    Flowable<BaseObject<List<LotteryBean>>> getLotteryIndex(@Body RequestBody body);

    //放弃首充抽奖
    @POST("user/daily/topUp/giveUpFirstRechargeLottery")
    Flowable<BaseData> giveUpLottery(@Body RequestBody body);

    //获取功能开关状态
    @GET("user/getFunctionSwitchStatus")
    Flowable<BaseObject<Boolean>> getFunctionSwitchStatus(@QueryMap Map<String, Object> parmas);

    //获取用户隐私设置
    @GET("user/userPrivacy")
    Flowable<GetUserPrivacyBean> getUserPrivacy(@QueryMap Map<String, Object> parmas, @Header("token") String token);

    //填写邀请码
    @POST("user/fillInInvitationCodeNew")
    Flowable<LoginResult> fillInInvitationCodeNew(@Body RequestBody requestBody);

    /**
     * 检查用户是否被屏蔽
     */
    @GET("dataBanned/checkBanned")
    Flowable<BaseData> checkBanned(@QueryMap Map<String, Object> parmas);


    /**
     * Retrofit turns each query map value into text, by default through toString, so an Integer 5
     * in the map is sent as 5. getUserWithdrawalBindingInfo, just below, takes no parameters at
     * all and always sends the same bare GET.
     */
    @GET("chat/newUserRecommendRoom")
    Flowable<NewRoomIdBean> newUserRecommendRoom(@QueryMap Map<String, Object> parmas);

    /**
     * 获取用户提现绑定信息
     */
    @GET("user/getUserWithdrawalBindingInfo")
    Flowable<BaseObject<List<WithdrawalBindingBean>>> getUserWithdrawalBindingInfo();

    //获取推荐好友列表接口
    @GET("fans/recommendFriendsList")
    Flowable<BaseObject<List<FriendsListInfo.DataBean.FriendsListBean>>> getRecommendFriendsList(@QueryMap Map<String, Object> parmas);

    //获取好友列表
    @GET("fans/getFriendsListNew")
    Flowable<ChatFriendBean> getFriendList(@QueryMap Map<String, Object> parmas, @Header("token") String token);


    /**
     * 获取VIP信息
     */
    @GET("appVip/getVip")
    Flowable<BaseObject<VipInfoBean>> getVipInfo(@QueryMap Map<String, Object> parmas);

    /**
     * 购买VIP
     */
    @POST("appVip/buyVip")
    Flowable<WxPayInfo> buyWeChatPayVip(@QueryMap Map<String, Object> parmas);

    /**
     * 购买VIP
     */
    @POST("appVip/buyVip")
    Flowable<AliPayInfo> buyAliPayVip(@QueryMap Map<String, Object> parmas);


    /**
     * 购买VIP
     */
    @POST("appVip/buyVip")
    Flowable<BaseData> buyVipPay(@QueryMap Map<String, Object> parmas);

    //推荐匹配列表
    @GET("chat/getRecommendList")
    Flowable<RecommandChatBean> getRecommendList(@QueryMap Map<String, Object> parmas, @Header("token") String token);

    //检查用户是否被禁言
    @GET("publicChatBanned/checkBanned")
    Flowable<BaseData> checkChatBanned(@QueryMap Map<String, Object> parmas);


    //同意拒绝联合审核
    @POST("chat/agreeOrRejectUnion")
    Flowable<BaseData> agreeOrRejectUnion(@Body RequestBody requestBody);


    //检查用户私信权限
    @GET("user/checkUserMessagePermission")
    Flowable<CheckUserMsgBean> checkUserMessagePermission(@QueryMap Map<String, Object> parmas, @Header("token") String token);

    //修改手机号
    @POST("user/updateUserMobile")
    Flowable<BaseData> updateUserMobile(@Body RequestBody requestBody);

    //修改手机号校验
    @POST("user/updateUserMobileCheck")
    Flowable<BaseData> updateUserMobileCheck(@Body RequestBody requestBody);


}
