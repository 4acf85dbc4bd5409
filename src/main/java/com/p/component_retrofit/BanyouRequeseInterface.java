/*
 * Declares the app's HTTP API as a Retrofit service contract covering follows, feeds, live and
 * chat rooms, play orders, wallet and payment, sign-in and identity certification. A caller fills
 * a Map of query parameters or builds a RequestBody. The Retrofit proxy turns the call into a
 * request against the annotated relative path. The configured converter then maps the response
 * into the declared bean type, often wrapped in BaseData or BaseObject. Most methods return a
 * Flowable, so nothing is sent until it is subscribed to. Where an endpoint needs a session
 * "token" or a "terminalType", the caller passes it per call as a header argument.
 */
package com.p.component_retrofit;

import com.p.component_data.bean.AgreenmentBean;
import com.p.component_data.bean.AliPayBannerBean;
import com.p.component_data.bean.AliPayInfo;
import com.p.component_data.bean.AllGameList;
import com.p.component_data.bean.AllGameLiveInfo;
import com.p.component_data.bean.ApplyGameListBean;
import com.p.component_data.bean.AttentionListInfo;
import com.p.component_data.bean.AttributeListInfo;
import com.p.component_data.bean.BannerList;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.BillInfo;
import com.p.component_data.bean.BlackListResult;
import com.p.component_data.bean.CallMatchingListInfo;
import com.p.component_data.bean.ChatOnlineUserInfo;
import com.p.component_data.bean.ChatOrderBean;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.ChatRoomListInfo;
import com.p.component_data.bean.ChatRoomTypeInfo;
import com.p.component_data.bean.ChatUserInfo;
import com.p.component_data.bean.CheckAccompanyStatusBean;
import com.p.component_data.bean.CommentListInfo;
import com.p.component_data.bean.CtContributeInfo;
import com.p.component_data.bean.DeviceInfoBean;
import com.p.component_data.bean.DynamicDetailsBean;
import com.p.component_data.bean.DynamicListInfo;
import com.p.component_data.bean.DynamicsZanListInfo;
import com.p.component_data.bean.EndLiveInfo;
import com.p.component_data.bean.FansListInfo;
import com.p.component_data.bean.FirstChargeNewBean;
import com.p.component_data.bean.FollowBean;
import com.p.component_data.bean.FriendsListInfo;
import com.p.component_data.bean.GameAttributeInfo;
import com.p.component_data.bean.GameDanGradingInfo;
import com.p.component_data.bean.GameInfo;
import com.p.component_data.bean.GiftListInfo;
import com.p.component_data.bean.GiftWallCollectBean;
import com.p.component_data.bean.GuessLikeList;
import com.p.component_data.bean.GuildDetailBean;
import com.p.component_data.bean.GuildListBean;
import com.p.component_data.bean.HomeBannerBean;
import com.p.component_data.bean.HomeLiveListBean;
import com.p.component_data.bean.HomeRecommendDynamicBean;
import com.p.component_data.bean.HotDynamicListInfo;
import com.p.component_data.bean.InterestBean;
import com.p.component_data.bean.LiveOnlineUserInfo;
import com.p.component_data.bean.LiveRoomInfo;
import com.p.component_data.bean.LiveUserInfo;
import com.p.component_data.bean.LoginResult;
import com.p.component_data.bean.LookRecommendRoomList;
import com.p.component_data.bean.MessageListBean;
import com.p.component_data.bean.MineInfo;
import com.p.component_data.bean.ModifyGameInfo;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_data.bean.NearLiveListInfo;
import com.p.component_data.bean.NearbyPlayWithAnchorInfo;
import com.p.component_data.bean.OnlinePlayBean;
import com.p.component_data.bean.OrderInfo;
import com.p.component_data.bean.OrderListInfo;
import com.p.component_data.bean.PlayWithAnchorInfo;
import com.p.component_data.bean.PrepareWithdrawInfo;
import com.p.component_data.bean.QuickMatchBean;
import com.p.component_data.bean.RecentlyVisitorListInfo;
import com.p.component_data.bean.ReportReason;
import com.p.component_data.bean.RoomLockInfo;
import com.p.component_data.bean.SearchResultInfo;
import com.p.component_data.bean.SendLiveMsgInfo;
import com.p.component_data.bean.SendMsgResult;
import com.p.component_data.bean.ShareBean;
import com.p.component_data.bean.SkillInfo;
import com.p.component_data.bean.SkillsListInfo;
import com.p.component_data.bean.SmallEmojiBean;
import com.p.component_data.bean.SplashImgInfo;
import com.p.component_data.bean.StartLiveInfo;
import com.p.component_data.bean.StreamGroupInfo;
import com.p.component_data.bean.ThirdPartiesBean;
import com.p.component_data.bean.TopUpIsHiddenBean;
import com.p.component_data.bean.UnauthorizedTopUpBean;
import com.p.component_data.bean.UploadFilesResult;
import com.p.component_data.bean.UserCertResult;
import com.p.component_data.bean.UserChatBgBean;
import com.p.component_data.bean.UserInfo;
import com.p.component_data.bean.UserInterestBean;
import com.p.component_data.bean.UserPrivacyBean;
import com.p.component_data.bean.UserReceiveGift;
import com.p.component_data.bean.UserReceiveGiftList;
import com.p.component_data.bean.UserSendGiftList;
import com.p.component_data.bean.VersionInfo;
import com.p.component_data.bean.VisitorInfo;
import com.p.component_data.bean.VisitorListInfo;
import com.p.component_data.bean.WalletListBean;
import com.p.component_data.bean.WithdrawInfo;
import com.p.component_data.bean.WithdrawListBean;
import com.p.component_data.bean.WxPayInfo;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit.create builds a proxy for this interface, and each method's annotation fixes the HTTP
 * verb and a path resolved against that instance's base URL. Several paths are declared more than
 * once with different return types, such as user/buyNobility, order/generateOrder, user/topUp and
 * fans/follow. The converter decodes the same response into whichever bean the chosen method
 * declares, so callers must pick the variant matching the response shape they read.
 */
public interface BanyouRequeseInterface {
    String Tokenstr = "token";
    //关注
    @GET("fans/follow")
    Flowable<BaseData> attentionAnchor(@QueryMap Map<String, Object> map);

    //取消关注
    @GET("fans/unfollow")
    Flowable<BaseData> unAttentionAnchor(@QueryMap Map<String, Object> map);
//图片上传
    @Multipart
    @POST("upload/uploadFiles")
    Flowable<UploadFilesResult> uploadFile(@Part List<MultipartBody.Part> file);
//查询关注列表
    @GET("fans/getFollow")
    Flowable<AttentionListInfo> getAttentionList(@QueryMap Map<String,Object> map);
    //获取访客记录
    @GET("accessRecord/queryVisitorRecord")
    Flowable<VisitorListInfo> getVisitHistoryList(@QueryMap Map<String,Object> map);
    //获取粉丝列表
    @GET("fans/getFans")
    Flowable<FansListInfo> getFansList(@QueryMap Map<String,Object> map);

    //轮播图
    @GET("shuffling/getShuffling")
    Flowable<BannerList> getBannerList(@QueryMap Map<String, Object> map);
    //陪玩主播列表
    @GET("play/queryPlayHostList")
    Flowable<PlayWithAnchorInfo> getPlayWithAnchor(@QueryMap Map<String, Object> map);
    //查询附近直播主播
    @GET("live/queryNearLiveHostList")
    Flowable<NearLiveListInfo> getNearLiveList(@QueryMap Map<String, Object> map);
    //获取附近主播
    @GET("play/queryNearPlayHostList")
    Flowable<NearbyPlayWithAnchorInfo> getNearbyPlayWithAnchor(@QueryMap Map<String, Object> map);

    //	app文件更新
    @GET("version/check")
    Flowable<BaseObject<VersionInfo>> checkVersion(@QueryMap Map<String, Object> map);
    //查询我的钱包详细
    @GET("user/queryUserWallet")
    Flowable<MyWalletInfo> getWalletInfo(@QueryMap Map<String, Object> map);

    //查询账单记录
    @GET("user/queryUserBill")
    Flowable<BillInfo> getBill(@QueryMap Map<String, Object> map);

    //	获取提现参数
    @GET("user/queryCashOutInfo")
    Flowable<PrepareWithdrawInfo> prepareWithdraw(@QueryMap Map<String, Object> map);
    //绑定支付宝
    @GET("user/bindAliPay")
    Flowable<BaseData> bindAlipay(@QueryMap Map<String, Object> map);
    //提现
    @GET("user/cashOut")
    Flowable<BaseData> withdraw(@QueryMap Map<String, Object> map);
    //绑定微信
    @GET("user/bindWeChat")
    Flowable<BaseObject<String>> bindWx(@QueryMap Map<String, Object> map);
    //获取消息验证码
    @GET("user/sendMsg")
    Flowable<SendMsgResult> getMsg(@QueryMap Map<String, Object> map);
    //绑定手机号
    @GET("user/reportMobile")
    Flowable<BaseObject<MineInfo>> bindPhone(@QueryMap Map<String, Object> map, @Header("terminalType") int terminalType);

    //修改密码
    @POST("user/updatePassword")
    Flowable<BaseObject<String>> submitChangePwd(@QueryMap Map<String, Object> map);

    //修改游戏属性段位
    @GET("play/queryHostGameAttr")
    Flowable<ModifyGameInfo> getModifyGameInfo(@QueryMap Map<String, Object> map);
    //提交修改游戏
    @POST("play/updateHostAttrs")
    Flowable<BaseData> modifySkill(@Body RequestBody body);

    //意见反馈
    @GET("user/askAquestion")
    Flowable<BaseData> feedback(@QueryMap Map<String, Object> map);
    //用户协议
    @GET("user/getUserDalongContractNew")
    Flowable<AgreenmentBean> getUserDalongContract(@QueryMap Map<String, Object> map);
    //微信登录
    @GET("user/wcLogin")
    Flowable<BaseObject<ThirdPartiesBean>> wxLogin(@QueryMap Map<String, Object> map, @Header("terminalType") int terminalType);

    //QQ登录
    @GET("user/qqLogin")
    Flowable<BaseObject<ThirdPartiesBean>> qqLogin(@QueryMap Map<String, Object> map, @Header("terminalType") int terminalType);
    //获取我的技能列表
    @GET("user/getMyGames")
    Flowable<SkillsListInfo> getSkillList(@QueryMap Map<String, Object> map);
    //启动图获取
    @GET("appAdvertisingPosition/list")
    Flowable<BaseObject<List<SplashImgInfo>>> getSplashImg(@QueryMap Map<String, Object> map);
    //主播信息获取
    @GET("play/getPlayHostInfo")
    Flowable<SkillInfo> getSkillInfo(@QueryMap Map<String, Object> map);
    //进入直播间
    @GET("live/intoLiveRoom")
    Flowable<LiveRoomInfo> getLiveRoominfo(@QueryMap Map<String, Object> map);
    //获取礼物列表
    @GET("gift/getGift")
    Flowable<GiftListInfo> getGiftList(@QueryMap Map<String, Object> map);
    //拉流
    @GET("live/getStreamGroup")
    Flowable<StreamGroupInfo> getStreamGroup(@QueryMap Map<String, Object> params);
    //个人用户详情
    @GET("user/getUserInfo")
    Flowable<UserInfo> getUserInfo(@QueryMap Map<String, Object> params);
    //获取订单列表
    @GET("order/getOrderlist")
    Flowable<OrderListInfo> getUserOrder(@QueryMap Map<String, Object> params);
    //主播端获取订单
    @GET("order/getHostOrderlist")
    Flowable<OrderListInfo> getAnchorOrder(@QueryMap Map<String, Object> params);
    /**
     * Every map entry becomes a URL query parameter. Retrofit rejects a map with a null key or
     * value by throwing before any request is made, so callers must drop absent values rather than
     * put null.
     */
    @GET("game/hostSwitch")
    Flowable<BaseData> hostSwitch(@QueryMap Map<String, Object> params);
    //	获取订单详情
    @GET("order/getOrderInfo")
    Flowable<BaseObject<OrderInfo>> getOrderInfo(@QueryMap Map<String, Object> params);
    //结束陪玩
    @GET("order/endService")
    Flowable<BaseData> endPlayWith(@QueryMap Map<String, Object> params);

    //查询游戏属性
    @GET("game/getGameAttribute")
    Flowable<GameAttributeInfo> getGameAttribute(@QueryMap Map<String, Object> params);

    //查询游戏段位
    @GET("game/getGameDanAndImg")
    Flowable<GameDanGradingInfo> getGameDanGrading(@QueryMap Map<String, Object> params);

    //申请主播
    @GET("play/makeHost")
    Flowable<BaseData> applyGameAnchor(@QueryMap Map<String, Object> params);

    //查询当前主播可报陪玩游戏
    @GET("game/applyHostGameList")
    Flowable<ApplyGameListBean> applyGameList(@QueryMap Map<String, Object> params);
    //获取动态列表
    @GET("dynamic/getUserDynamic")
    Flowable<DynamicListInfo> getDynamicList(@QueryMap Map<String, Object> params);

    //更新用户定位
    @GET("user/updateUserLocation")
    Flowable<BaseObject<String>> updateLocation(@QueryMap Map<String, Object> params);
    //获取热门动态
    @GET("dynamic/getHotDynamic")
    Flowable<HotDynamicListInfo> getHotDynamic(@QueryMap Map<String, Object> params);
    //获取动态点赞信息
    @GET("dynamic/getDynamicZan")
    Flowable<DynamicsZanListInfo> getDynamicZanList(@QueryMap Map<String, Object> params);
    //获取推荐
    @GET("dynamic/getHomeHotDynamic")
    Flowable<HomeRecommendDynamicBean> getHomeDynamic(@QueryMap Map<String, Object> params);

    //获取关注动态
    @GET("dynamic/getFollowHostDynamic")
    Flowable<DynamicListInfo> getFollowDynamic(@QueryMap Map<String, Object> params);
//	获取附近动态
@GET("dynamic/getNearPersonDynamic")
Flowable<DynamicListInfo> getNearbyDynamic(@QueryMap Map<String, Object> params);
    /**
     * Same path and return type as getDynamicList. The two methods send identical requests, and
     * editing one path does not update the other.
     */
    @GET("dynamic/getUserDynamic")
    Flowable<DynamicListInfo> getAnchorDynamicList(@QueryMap Map<String, Object> params);
    //上传用户头像
    @PUT("user/updateHeadNew")
    Flowable<BaseData> updateHeadImg(@Body RequestBody body);
    //添加动态
    @POST("dynamic/saveDynamicNew")
    Flowable<BaseData> addDynamic(@Body RequestBody body);
    //	注册
    @POST("user/registerUser")
    Flowable<LoginResult> startRegister(@Body RequestBody body);
    /**
     * Plain GET whose map entries become query parameters; the result is decoded straight into
     * UnauthorizedTopUpBean rather than a BaseObject wrapper.
     */
    @GET("user/unauthorizedTopUp")
    Flowable<UnauthorizedTopUpBean> getNauthorizedTopUp(@QueryMap Map<String, Object> params);
    //	登录
    @GET("user/login")
    Flowable<LoginResult> doLogin(@QueryMap Map<String, Object> params, @Header("terminalType") int terminalType);
    //	登录
    @POST("user/loginNew")
    Flowable<LoginResult> doLoginNew(@Body RequestBody body);
    //	验证码登录
    @GET("user/codeLogin")
    Flowable<BaseObject<MineInfo>> verifyLogin(@QueryMap Map<String, Object> params, @Header("terminalType") int terminalType);
    //	验证码登录
    @POST("user/codeLoginNew")
    Flowable<BaseObject<MineInfo>> verifyLoginNew(@Body RequestBody body);
    //获取随机热门动态
    @GET("dynamic/getHomeHotRandDynamic")
    Flowable<HomeRecommendDynamicBean> getRandomDynamic(@QueryMap Map<String,Object> params);
    /**
     * The trailing question mark opens an empty query string in the relative URL, and Retrofit
     * appends the map entries after it as ordinary query parameters.
     */
    @GET("chat/dynamicExpressionList?")
    Flowable<SmallEmojiBean> dynamicExpressionList(@QueryMap Map<String, Object> params);
    //	通过id获取游戏属性字段
    @GET("game/getGameList")
    Flowable<BaseObject<List<GameInfo>>> getGameList(@QueryMap Map<String, Object> params);
    //	陪玩匹配
    @GET("play/fastMatching")
    Flowable<BaseObject<QuickMatchBean>> quickMatch(@QueryMap Map<String, Object> params);
    /**
     * Although it submits data, this is a GET, so every report field travels in the URL query
     * string. The reply is read as a BaseObject carrying a String.
     */
    @GET("accuse/initiateAccuse")
    Flowable<BaseObject<String>> submitReport(@QueryMap Map<String, Object> params);
    //	禁言
    @GET("live/forbidSendMsg")
    Flowable<BaseData> setForbid(@QueryMap Map<String, Object> params);
    //	获取举报原因
    @GET("accuse/getReport")
    Flowable<BaseObject<List<ReportReason>>> getReportReason(@QueryMap Map<String, Object> params);
    //	查询动态对应评论
    @GET("dynamic/getCommentsDynamic")
    Flowable<CommentListInfo> getDynamicComment(@QueryMap Map<String, Object> params);
    //	设置管理员
    @GET("live/appointAdmin")
    Flowable<BaseData> setAdmin(@QueryMap Map<String, Object> params);
    /**
     * Decodes the reply into a BaseObject wrapping a list of AliPayBannerBean; an empty list is a
     * valid result that callers must handle.
     */
    @GET("user/getAlipayTopUpReward")
    Flowable<BaseObject<List<AliPayBannerBean>>> getAlipayTopUpReward(@QueryMap Map<String, Object> params);
    //	设置管理员
    @GET("live/appointAdmin")
    Flowable<BaseData> addLiveAdmin(@QueryMap Map<String, Object> params);
    //	删除房间成员
    @GET("live/removeUser")
    Flowable<BaseData> deleteRoomUser(@QueryMap Map<String, Object> params);
    //	加入黑名单
    @GET("user/addBlackList")
    Flowable<BaseData> addBlackList(@QueryMap Map<String, Object> params);
    /**
     * Returns TopUpIsHiddenBean directly, without the BaseObject wrapper used by the neighbouring
     * wallet calls.
     */
    @GET("user/topUpIsHidden")
    Flowable<TopUpIsHiddenBean> topUpIsHidden(@QueryMap Map<String, Object> params);
    //点赞动态
    @GET("dynamic/giveDynamicZan")
    Flowable<BaseData> zanDynamic(@QueryMap Map<String, Object> params);
    //取消赞动态
    @GET("dynamic/deleteDynamicZan")
    Flowable<BaseData> cancelZanDynamic(@QueryMap Map<String, Object> params);
    //	设置聊天室管理员
    @GET("chat/appointAdmin")
    Flowable<BaseData> setCtAdmin(@QueryMap Map<String, Object> params);

    //评论动态
    @GET("dynamic/commentsDynamic")
    Flowable<BaseData> commentDynamic(@QueryMap Map<String, Object> params);
    //	获取黑名单列表
    @GET("user/getBlackList")
    Flowable<BaseObject<BlackListResult>> getBlackList(@QueryMap Map<String, Object> params);

    //	根据id获取动态详情
    @GET("dynamic/getDynamicById")
    Flowable<DynamicDetailsBean> getDynamicDetail(@QueryMap Map<String, Object> params);
    //	查询陪玩所有游戏
    @GET("game/getAllGameList")
    Flowable<AllGameList> getAllGameList(@QueryMap Map<String, Object> params);
    //上传文件
    @Multipart
    @POST("upload/uploadFilesDownload")
    Flowable<UploadFilesResult> uploadFilesDownload(@Part List<MultipartBody.Part> file);

    //	查询直播所有游戏
    @GET("live/queryLiveHostList")
    Flowable<AllGameLiveInfo> getAllGameGive(@QueryMap Map<String, Object> params);
    /**
     * Deletion goes through a GET; the dynamic's identifiers must be in the map, and the answer
     * comes back as a BaseObject with a String payload.
     */
    @GET("dynamic/deleteDynamic")
    Flowable<BaseObject<String>> deleteDynamic(@QueryMap Map<String, Object> params);
    //获取主播技能列表
    @GET("play/getPlayHostGames")
    Flowable<SkillsListInfo> getAnchorSkillList(@QueryMap Map<String, Object> map);
    //	是否能操作房间
    @GET("chat/checkRoomAccess")
    Flowable<BaseObject<RoomLockInfo>> checkRoomAccess(@Header("token") String token, @QueryMap Map<String, Object> params);

    //获取聊天室类型列表
    @GET("chat/newVersionQueryChatTypeList")
    Flowable<ChatRoomTypeInfo> getChatRoomType(@QueryMap Map<String, Object> map, @Header("token") String token);

    //获取聊天室列表
    @GET("chat/queryChatHostList")
    Flowable<ChatRoomListInfo> getChatRoomList(@QueryMap Map<String, Object> map, @Header("token") String token);

    //进入聊天室
    @GET("chat/intoChatRoom")
    Flowable<ChatRoomInfo> enterChatRoom(@QueryMap Map<String, Object> params);

    //删除聊天室用户
    @GET("chat/kickout")
    Flowable<BaseData> deleteCtUser(@QueryMap Map<String, Object> params);

    //查询聊天室贡献榜
    @GET("chat/queryContributeList")
    Flowable<BaseObject<List<CtContributeInfo>>> getCtContribute(@QueryMap Map<String, Object> params);

//查询直播间贡献榜
    @GET("live/queryContributeList")
    Flowable<AttributeListInfo> getAttributelist (@QueryMap Map<String, Object> params);

    //	聊天室赠送礼物
    @GET("chat/giveLiveGift")
    Flowable<BaseObject> sendChatGift(@QueryMap Map<String, Object> params);

    //新版赠送礼物
    @GET("chat/giveLiveGift")
    Observable<BaseData> sendNewChat(@QueryMap Map<String, Object> params);
    //查询在线人员列表
    @GET("live/queryLiveOnLineList")
    Flowable<BaseObject<List<LiveOnlineUserInfo>>> getLiveOnlineUser(@QueryMap Map<String, Object> params);
    //查询主播信息
    @GET("live/getLiveRoomUserInfo")
    Flowable<BaseObject<LiveUserInfo>> getLiveUserInfo(@QueryMap Map<String, Object> params);
    // 退出直播间
    @GET("live/exitLiveRoom")
    Flowable<BaseData> exitLiveRoom(@QueryMap Map<String, Object> params);
    // 退出聊天室直播间
    @GET("chat/exitLiveRoom")
    Flowable<BaseData> exitChatRoom(@QueryMap Map<String, Object> params, @Header("token") String token);
    /**
     * The boolean header is sent as its string form, "true" or "false", in a header named
     * isDetails, alongside the query map.
     */
    @GET("user/queryUserInfo")
    Flowable<VisitorInfo> getVisitInfo(@QueryMap Map<String, Object> params, @Header("isDetails") boolean isDetails);

    /**
     * Decodes into the same ChatRoomTypeInfo as getChatRoomType but hits a different path and
     * sends no token header.
     */
    @GET("chat/getChatTypeList")
    Flowable<ChatRoomTypeInfo> getChatTypeList(@QueryMap Map<String, Object> params);
    //	查询最近访客
    @GET("accessRecord/queryAccessRecord")
    Flowable<RecentlyVisitorListInfo> getRecentlyVisitor(@QueryMap Map<String, Object> params);
//	我收藏的聊天室
    @GET("/zsc/chat/getCollectionChatRoom")
    Flowable<ChatRoomListInfo> requestMyCt(@QueryMap Map<String, Object> params, @Header("token") String token);
    /**
     * Overloads the earlier getBannerList(Map) by parameter list only: this one takes the token
     * header first and decodes ad/getList into ChatRoomTypeInfo, not BannerList. The argument list
     * decides which endpoint is called.
     */
    @GET("ad/getList")
    Flowable<ChatRoomTypeInfo> getBannerList(@Header("token") String token, @QueryMap Map<String, Object> params);
    //成为贵族
    @GET("user/buyNobility")
    Flowable<AliPayInfo> buyNobilityAli(@QueryMap Map<String, Object> params);
    //成为贵族
    @GET("user/buyNobility")
    Flowable<WxPayInfo> buyNobilityWx(@QueryMap Map<String, Object> params);
    // 创建订单
    @GET("order/generateOrder")
    Flowable<WxPayInfo> getWxPay(@QueryMap Map<String, Object> params);
    // 创建订单
    @GET("order/generateOrder")
    Flowable<AliPayInfo> getAlipay(@QueryMap Map<String, Object> params);
    // 礼物墙
    @GET("user/giftWall")
    Flowable<BaseObject<UserReceiveGift>> giftWall(@QueryMap Map<String, Object> params);
    // 提交用户信息
    @PUT("user/updateUserInfoNew")
    Flowable<BaseData> updateUserInfo(@Body RequestBody body);
    //退出公会
    @POST("user/quitTheGuild")
    Flowable<BaseData> quitTheGuild(@Body RequestBody body);
    //申请解约
    @POST("user/applyQuitTheGuild")
    Flowable<BaseData> applyQuitTheGuild(@Body RequestBody body);
    //取消解约
    @GET("user/cancelApplyTheGuild")
    Flowable<BaseData> cancelApplyTheGuildGuildMember(@QueryMap Map<String, Object> params);
    //提交保存信息
    @POST("user/choiceLabel")
    Flowable<BaseData> choiceLabel(@Body RequestBody body);
    //设置隐私
    @POST("user/userPrivacy")
    Flowable<BaseData> setUserPrivacy(@Body RequestBody body);
    //查询隐私
    @GET("user/userPrivacy")
    Flowable<UserPrivacyBean> userPrivacy(@QueryMap Map<String, Object> params);
    /**
     * Fetches one chat-room member's profile as a BaseObject<ChatUserInfo>, the chat-room
     * counterpart of getLiveUserInfo for live rooms.
     */
    @GET("chat/getChatRoomUserInfo")
    Flowable<BaseObject<ChatUserInfo>> getChatUserInfo(@QueryMap Map<String, Object> params);
    //	全局搜索
    @GET("game/globalSearch")
    Flowable<SearchResultInfo> getSearchResult(@QueryMap Map<String, Object> params);
    /**
     * Query-map GET on the chat path with only a BaseData status in reply; success or failure must
     * be read from that status.
     */
    @GET("chat/adminOnMicrophone")
    Flowable<BaseData> adminOnMicrophone(@QueryMap Map<String, Object> params);
    /**
     * Posts a caller-built RequestBody and decodes the reply into LoginResult, the same type
     * doLogin, doLoginNew and startRegister return, so callers can share one login-result handler.
     */
    @POST("user/umengLogin")
    Flowable<LoginResult> umengLogin(@Body RequestBody body);
    // 注册用户填写邀请码
    @GET("user/fillInInvitationCode")
    Flowable<LoginResult> fillInInvitationCode(@QueryMap Map<String, Object> params);
    // 兑换激活码
    @POST("user/redeemActivationCode")
    Flowable<BaseData> setUserActiviationCode(@Body RequestBody body);
    //	上麦
    @GET("chat/onMicrophone")
    Flowable<BaseData> chageMicro(@QueryMap Map<String, Object> params);
    /**
     * GET variant of the live-room message send. sendLiveMessage posts a RequestBody to the same
     * path, so the parameters travel in the query string here and in the body there.
     */
    @GET("live/sendLiveRoomMsg")
    Flowable<BaseData> sendLiveRoomMsg(@QueryMap Map<String, Object> map);
    //	获取提现记录信息
    @GET("user/getWithdrawalRecord")
    Flowable<BaseObject<WithdrawListBean>> getWithdrawalRecord(@QueryMap Map<String, Object> params);
    //	获取钱包详情
    @GET("user/getWalletDetails")
    Flowable<BaseObject<WalletListBean>> getWalletDetails(@QueryMap Map<String, Object> params);
    /**
     * Answers with a bare BaseData status, so the yes-or-no outcome must be read from fields of
     * that status object.
     */
    @GET("user/judgeIsSpecialGuildMember")
    Flowable<BaseData> judgeIsSpecialGuildMember(@QueryMap Map<String, Object> params);
    /**
     * Takes the token header before the query map, an order that differs from several chat calls
     * such as getChatRoomList, so positional arguments must follow each signature.
     */
    @GET("chat/recommendRoomListNew")
    Flowable<LookRecommendRoomList> recommendRoomList(@Header("token") String token,@QueryMap Map<String, Object> params);
    /**
     * Unlike the Flowable variant getGuessLikeList on the same path, this returns a Retrofit Call
     * and reads the payload as a String. Nothing is sent until execute() or enqueue(), and a Call
     * can run only once; clone() it to repeat the request.
     */
    @GET("play/guessLikePlay")
    Call<BaseObject<String>> getGuessLikeListNew(@QueryMap Map<String, Object> params);
    //	取消陪玩
    @GET("order/deleteService")
    Flowable<BaseData> cancelPlayWith(@QueryMap Map<String, Object> params);
    //    退出登录
    @GET("user/logout")
    Flowable<BaseData> loginOut();
    //	微信支付
    @GET("user/topUp")
    Flowable<WxPayInfo> rechargeByWx(@QueryMap Map<String, Object> params, @Header("terminalType") int terminalType);
    //	支付宝支付
    @GET("user/topUp")
    Flowable<AliPayInfo> rechargeByAli(@QueryMap Map<String, Object> params, @Header("terminalType") int terminalType);
    //	转钻功能
    @POST("user/moneyToDiamond")
    Flowable<BaseData> moneyToDiamond(@Body RequestBody body);
    //	开始陪玩倒计时
    @GET("order/startService")
    Flowable<BaseData> startPlayWith(@QueryMap Map<String, Object> params);
//	订单点评
    @GET("order/serviceScore")
    Flowable<BaseData> commentPlayWith(@QueryMap Map<String, Object> params);
    //	首充礼包
    @GET("small/user/getUserInfo")
    Flowable<FirstChargeNewBean> getFirstCharge(@QueryMap Map<String, Object> params);
    /**
     * Query-map GET decoding into BaseObject<UserReceiveGiftList>; giftWall on a neighbouring path
     * returns the single UserReceiveGift form instead.
     */
    @GET("user/giftWallList")
    Flowable<BaseObject<UserReceiveGiftList>> giftWallList(@QueryMap Map<String, Object> params);
    //	判断是否拉黑
    @GET("user/checkInBlackList")
    Flowable<BaseObject<Integer>> checkInBlackList(@QueryMap Map<String, Object> params);
    //	查询首页游戏直播列表
    @GET("live/queryHomeLiveHostList")
    Flowable<HomeLiveListBean> getHomeGameLive(@QueryMap Map<String, Object> params);
    //	是否进入上麦房间
    @GET("chat/intoOwnChat")
    Flowable<BaseObject<Integer>> intoOwnChat(@Header("token") String token,@QueryMap Map<String, Object> params);
    /**
     * The query map comes first and the token header second, and the reply is a BaseObject holding
     * a list of HomeBannerBean.
     */
    @GET("findFind/queryCPRecommendList")
    Flowable<BaseObject<List<HomeBannerBean>>> queryCPRecommendList(@QueryMap Map<String, Object> params, @Header("token") String token);
    //	开始匹配
    @POST("divorce/startMatch")
    Flowable<BaseData> startMatch(@Header("token") String token,@Body RequestBody body);
    //	取消匹配
    @POST("divorce/cancelMatch")
    Flowable<BaseData> cancelMatch(@Header("token") String token);
    //	匹配信息查询
    @GET("divorce/matchInfo")
    Flowable<CallMatchingListInfo> matchInfo();
    //	风控检查
    @GET("user/riskCheck")
    Flowable<BaseObject<DeviceInfoBean>> riskCheck(@QueryMap Map<String, Object> params, @Header("terminalType") int Type);
    //	匹配状态查询
    @GET("divorce/checkMatch")
    Flowable<BaseData> checkMatch(@Header("token") String token);
    @POST("user/sendInfoGift")
    Flowable<UserChatBgBean> sendInfoGift(@QueryMap Map<String, Object> params);
    //	多人房间赠送礼物
    @GET("live/giveLiveGiftAndBarrage")
    Flowable<BaseObject<SendLiveMsgInfo>> sendGiftAndBarrage(@QueryMap Map<String, Object> params);

    /**
     * The caller builds and encodes the RequestBody, and the reply is only a BaseData status.
     */
    @POST("user/adCooperation")
    Flowable<BaseData> adCooperation(@Body RequestBody body);

    //关注
    @GET("fans/follow")
    Flowable<FollowBean> addAttention(@QueryMap Map<String, Object> params);

    //取消关注
    @GET("fans/unfollow")
    Flowable<FollowBean> cancelAttention(@QueryMap Map<String, Object> params);

    //确认服务
    @GET("order/affirmService")
    Flowable<BaseData> affirmService(@QueryMap Map<String, Object> params);

    /**
     * Token header first, then the query map, matching recommendRoomList and intoOwnChat rather
     * than the map-first chat calls.
     */
    @GET("chat/checkAccompanyStatus")
    Flowable<CheckAccompanyStatusBean> checkAccompanyStatus(@Header("token") String token,
            @QueryMap Map<String, Object> params);

    //实名认证
    @GET("user/getCertification")
    Flowable<BaseObject<String>> checkIC(@QueryMap Map<String, Object> params);

    //实名认证
    @GET("user/getCertification")
    Flowable<BaseObject<String>> checkIC(@QueryMap Map<String, Object> params, @Header("token") String token);

    /**
     * Posts a caller-built body to chat/clearGiftScore and expects only a BaseData status back.
     */
    @POST("chat/clearGiftScore")
    Flowable<BaseData> closeGift(@Body RequestBody body);

    //结束直播
    @GET("live/endLive")
    Flowable<EndLiveInfo> endLive(@QueryMap Map<String, Object> params);

    /**
     * Paired with getCertificationToken by path naming; both send the token header after the query
     * map and read the result as a String inside BaseObject.
     */
    @GET("user/getCertificationResult")
    Flowable<BaseObject<String>> getCertificationResult(@QueryMap Map<String, Object> params, @Header("token") String token);

    /**
     * The returned String sits inside BaseObject, so callers must unwrap it before use. The token
     * header is passed explicitly here instead of inside the map.
     */
    @GET("user/getCertificationToken")
    Flowable<BaseObject<String>> getCertificationToken(@QueryMap Map<String, Object> params, @Header("token") String token);

    //查询聊天室在线人员列表
    @GET("chat/queryChatOnLineList")
    Flowable<BaseObject<List<ChatOnlineUserInfo>>> getCtOnlineUser(@QueryMap Map<String, Object> params);

    /**
     * Returns only a BaseData status, unlike getCertificationResult, which wraps a String; no
     * token header is declared for this call.
     */
    @GET("user/getFinancialGradeCertificationResult")
    Flowable<BaseData> getFinancialGradeCertificationResult(@QueryMap Map<String, Object> params);

    /**
     * Reads the payload as a String inside BaseObject; its companion result call returns a bare
     * BaseData.
     */
    @GET("user/getFinancialGradeCertificationToken")
    Flowable<BaseObject<String>> getFinancialGradeCertificationToken(@QueryMap Map<String, Object> params);

    //获取好友列表
    @GET("fans/getFriendsListNew")
    Flowable<FriendsListInfo> getFriendList(@QueryMap Map<String, Object> params);

    /**
     * Query-map GET whose reply is unwrapped from BaseObject<GiftWallCollectBean>.
     */
    @GET("giftWall/getGiftWallCollectList")
    Flowable<BaseObject<GiftWallCollectBean>> getGiftWallCollect(@QueryMap Map<String, Object> params);

    //猜你喜欢
    @GET("play/guessLikePlay")
    Flowable<BaseObject<GuessLikeList>> getGuessLikeList(@QueryMap Map<String, Object> params);

    //公会详情
    @GET("guild/detail")
    Flowable<GuildDetailBean> getGuildDetailBean(@QueryMap Map<String, Object> params, @Header("token") String token);

    //公会列表
    @GET("guild/listPage")
    Flowable<GuildListBean> getGuildList(@QueryMap Map<String, Object> params, @Header("token") String token);

    /**
     * As with dynamicExpressionList, the trailing question mark starts the query string and the
     * map entries follow it; the token is sent as a header.
     */
    @GET("appLuckyDrawRecord/getHelpPeopleHeadPortrait?")
    Flowable<ShareBean> getHelpPeopleHeadPortrait(@QueryMap Map<String, Object> params, @Header("token") String token);

    //消息列表
    @GET("message/list")
    Flowable<MessageListBean> getMessageList(@QueryMap Map<String, Object> params, @Header("token") String token);

    /**
     * Query-map GET under the play path; the OnlinePlayBean payload arrives wrapped in BaseObject.
     */
    @GET("play/queryMatchingImgAndPerson")
    Flowable<BaseObject<OnlinePlayBean>> getOnlinePlay(@QueryMap Map<String, Object> params);

    //搜索好友
    @GET("fans/searchFriends")
    Flowable<FriendsListInfo> getSearchFriendList(@QueryMap Map<String, Object> params);

    /**
     * POST carrying its parameters only in the query string, since no body is declared; the share
     * result is a String inside BaseObject.
     */
    @POST("share/shareDynamicPage")
    Flowable<BaseObject<String>> getShareDynamicPage(@QueryMap Map<String, Object> params);

    /**
     * Same shape as getShareDynamicPage: parameters in the URL, an empty-bodied POST, and a String
     * payload.
     */
    @POST("share/shareUserPage")
    Flowable<BaseObject<String>> getShareUserPage(@QueryMap Map<String, Object> params);

    /**
     * Sends no query parameters at all; the token header alone scopes the request, and the reply
     * is a list of InterestBean inside BaseObject.
     */
    @GET("user/userLabelList")
    Flowable<BaseObject<List<InterestBean>>> getUserLabelList(@Header("token") String token);

    /**
     * Distinct from prepareWithdraw and withdraw: this GET on user/queryCashOut decodes into
     * BaseObject<WithdrawInfo>.
     */
    @GET("user/queryCashOut")
    Flowable<BaseObject<WithdrawInfo>> getWithdra(@QueryMap Map<String, Object> params);

    /**
     * The ids go as one flagIds query parameter built by the caller. If flagIds is null, Retrofit
     * leaves the parameter out of the URL.
     */
    @GET("user/hideGiftWallByUser")
    Flowable<BaseObject> giftDeleteRecive(@Query("flagIds") String flagIds);

    /**
     * Same contract as giftDeleteRecive but against the sent-gift list; a null flagIds likewise
     * drops the parameter.
     */
    @GET("user/hideSendGiftListByUser")
    Flowable<BaseObject> giftDeleteSends(@Query("flagIds") String flagIds);

    /**
     * The identity details travel in the posted RequestBody, so nothing from them appears in the
     * URL.
     */
    @POST("user/idCardCertification")
    Flowable<BaseData> idCardCertification(@Body RequestBody body);

    /**
     * Needs both a caller-built body and the token header; the reply is only a BaseData status.
     */
    @POST("user/loginVersion")
    Flowable<BaseData> loginVersion(@Body RequestBody body, @Header("token") String token);

    /**
     * Query-map GET decoding into ChatOrderBean, separate from the OrderListInfo used by
     * getUserOrder and getAnchorOrder.
     */
    @GET("order/orderListForMessageNew")
    Flowable<ChatOrderBean> orderListForMessageNew(@QueryMap Map<String, Object> params);

    /**
     * Query-map GET on the chat path whose only reply is a BaseData status.
     */
    @GET("chat/reenterRoomDownMicrophone")
    Flowable<BaseData> reenterRoomDownMicrophone(@QueryMap Map<String, Object> params);

    //	移除黑名单
    @GET("user/removeBlackList")
    Flowable<BaseData> removeBlackList(@QueryMap Map<String, Object> params);

    /**
     * Posts to chat/sendMsg with a body, not to user/sendMsg, which getMsg calls with a query map
     * for verification codes.
     */
    @POST("chat/sendMsg")
    Flowable<BaseData> sendChatRoomMessage(@Body RequestBody body);

    /**
     * Counterpart of giftWallList for gifts the user sent, returning BaseObject<UserSendGiftList>.
     */
    @GET("user/sendGiftList")
    Flowable<BaseObject<UserSendGiftList>> sendGiftList(@QueryMap Map<String, Object> params);

    /**
     * Body-carrying twin of sendLiveRoomMsg on the same path; choose by whether the fields belong
     * in the body or the query string.
     */
    @POST("live/sendLiveRoomMsg")
    Flowable<BaseData> sendLiveMessage(@Body RequestBody body);

    /**
     * Despite the generic method name, this calls user/sendGiftMessage with query parameters and
     * returns a BaseData status.
     */
    @GET("user/sendGiftMessage")
    Flowable<BaseData> sendMessage(@QueryMap Map<String, Object> params);

    //收藏聊天室
    @GET("chat/collectionChatRoom")
    Flowable<BaseObject<String>> setCollectCt(@QueryMap Map<String, Object> params);

    //开始直播
    @GET("live/startLive")
    Flowable<StartLiveInfo> startLive(@QueryMap Map<String, Object> params);

    /**
     * PUT with a caller-built body, like updateHeadImg and updateUserInfo; only a status is
     * returned.
     */
    @PUT("user/updatePhotoAlbum")
    Flowable<BaseData> updatePhotoAlbum(@Body RequestBody body);

    /**
     * Posts the card data in a RequestBody built by the caller and returns a BaseData status.
     */
    @POST("user/uploadUseridCard")
    Flowable<BaseData> uploadUseridCard(@Body RequestBody body);

    /**
     * Query-map GET returning BaseObject<UserCertResult>; userCertCallback on a sibling path reads
     * a plain String instead.
     */
    @GET("user/userCert")
    Flowable<BaseObject<UserCertResult>> userCert(@QueryMap Map<String, Object> params);

    /**
     * Query-map GET whose reply is a String inside BaseObject; its parameters come entirely from
     * the caller's map.
     */
    @GET("user/certCallback")
    Flowable<BaseObject<String>> userCertCallback(@QueryMap Map<String, Object> params);

    /**
     * Takes only the token header, like getUserLabelList, but decodes a list of UserInterestBean
     * from a different path.
     */
    @GET("user/userLabel")
    Flowable<BaseObject<List<UserInterestBean>>> userLabel(@Header("token") String token);

    /**
     * The switch state arrives as an Integer inside BaseObject, so callers compare numeric values
     * rather than a boolean.
     */
    @GET("user/weChatTopUpSwitch")
    Flowable<BaseObject<Integer>> weChatTopUpSwitch(@QueryMap Map<String, Object> params);
}
