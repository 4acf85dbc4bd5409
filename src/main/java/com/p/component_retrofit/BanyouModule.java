/*
 * Builds and holds one shared HTTP stack: an OkHttp client, a Retrofit made from it and the
 * BanyouRequeseInterface service made from that. Each endpoint is exposed as a method returning a
 * Flowable. The first getInstance() call runs the private constructor, which passes the token
 * stored under "cmi_userToken" to initClientWithToken. Whether that token is empty decides if the
 * client sends a "token" header and adds the extra logging, event listener and network
 * interceptor. Every wrapper method forwards to mInterface, some after turning a parameter map
 * into a JSON body through BuildParams, so switching between the two kinds of client needs another
 * initClientWithToken call. createService gives other code a proxy that resolves against whatever
 * static mRetrofit is current at each call.
 */
package com.p.component_retrofit;

import android.text.TextUtils;

import com.efs.sdk.net.OkHttpInterceptor;
import com.efs.sdk.net.OkHttpListener;
import com.google.gson.GsonBuilder;
import com.openrum.sdk.agent.engine.external.OkHttp3Instrumentation;
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation;
import com.p.component_base.utils.AppConfig;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.LogUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.AgreenmentBean;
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
import com.p.component_data.bean.ChatOnlineUserInfo;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.ChatRoomListInfo;
import com.p.component_data.bean.ChatUserInfo;
import com.p.component_data.bean.CommentListInfo;
import com.p.component_data.bean.CtContributeInfo;
import com.p.component_data.bean.DeviceInfoBean;
import com.p.component_data.bean.DynamicDetailsBean;
import com.p.component_data.bean.DynamicListInfo;
import com.p.component_data.bean.DynamicsZanListInfo;
import com.p.component_data.bean.EndLiveInfo;
import com.p.component_data.bean.FansListInfo;
import com.p.component_data.bean.FollowBean;
import com.p.component_data.bean.FriendsListInfo;
import com.p.component_data.bean.GameAttributeInfo;
import com.p.component_data.bean.GameDanGradingInfo;
import com.p.component_data.bean.GameInfo;
import com.p.component_data.bean.GiftListInfo;
import com.p.component_data.bean.GiftWallCollectBean;
import com.p.component_data.bean.GuessLikeList;
import com.p.component_data.bean.HomeLiveListBean;
import com.p.component_data.bean.HomeRecommendDynamicBean;
import com.p.component_data.bean.HotDynamicListInfo;
import com.p.component_data.bean.LiveOnlineUserInfo;
import com.p.component_data.bean.LiveRoomInfo;
import com.p.component_data.bean.LiveUserInfo;
import com.p.component_data.bean.LoginResult;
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
import com.p.component_data.bean.UserPrivacyBean;
import com.p.component_data.bean.VersionInfo;
import com.p.component_data.bean.VisitorInfo;
import com.p.component_data.bean.VisitorListInfo;
import com.p.component_data.bean.WithdrawInfo;
import com.p.component_data.bean.WithdrawListBean;
import com.p.component_data.bean.WxPayInfo;
import com.p.component_retrofit.logging.CustomHttpLoggingInterceptor;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Header;

public class BanyouModule {

    /**
     * Static so the static createService can reach it. It is replaced by every initClientWithToken
     * call and by setmRetrofit, and proxies from createService read it afresh on each method call.
     */
    private static Retrofit mRetrofit;
    /**
     * Replaced together with mRetrofit in initClientWithToken. A Flowable obtained before a
     * rebuild stays bound to the Retrofit that made it, and so to that Retrofit's client.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * Seconds, applied in initHead along with the read and write values. A connect attempt longer
     * than 20 s fails the call with OkHttp's timeout exception, which reaches the subscriber
     * through onError.
     */
    private final int CONNECT_TIMEOUT = 20;
    private final int READ_TIMEOUT = 20;
    private final int WRITE_TIMEOUT = 20;
    /**
     * The service every wrapper method calls. It is assigned only as the last step of
     * initClientWithToken, after mRetrofit has been built on the new client.
     */
    private BanyouRequeseInterface mInterface;

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed module, with its client already built by the constructor.
     */
    private static volatile BanyouModule MODULE;

    private HttpLoggingInterceptor mLoggingInterceptor = new HttpLoggingInterceptor(
            message -> LogUtils.d("retrofit:---->",message)).setLevel(HttpLoggingInterceptor.Level.BODY);

    private static LocalUserUtils sLocalUserUtils =null;

    /**
     * Reflects only which branch initClientWithToken last took: true when it was given a non-empty
     * token, whether or not the server still accepts that token.
     */
    public boolean isLogin() {
        return isLogin;
    }

    private boolean isLogin;


    /**
     * The first null check skips locking once the module exists. The second check, inside the
     * lock, stops two threads that both saw null from each building a module and its client.
     */
    public static BanyouModule getInstance() {
        if (null == MODULE) {
            synchronized (BanyouModule.class) {
                if (null == MODULE) {
                    MODULE = new BanyouModule();
                }
            }
        }

        return MODULE;
    }

    /**
     * mInterface is always null while the constructor runs, so a new module always builds its
     * client here from whatever token is stored.
     */
    private BanyouModule() {
        if (mInterface == null) {
            initClientWithToken(SPUserUtils.getString("cmi_userToken"));
        }
    }

    /**
     * Each call makes a service whose requests go through the mRetrofit of the moment, as the
     * wrappers below do, so a service made before a login sends the token after it. If no Retrofit
     * exists yet, one is built from the stored token first.
     */
    public static <T> T createService(Class<T> cls) {
        // Building goes through the singleton so that mRetrofit exists before the proxy is
        // returned. If getInstance() creates the module at this point, its constructor also builds
        // a client.
        if (mRetrofit == null) {
            getInstance().initClientWithToken(SPUserUtils.getString("cmi_userToken"));
        }
        // Method.invoke wraps anything the service method throws in InvocationTargetException.
        // Rethrowing getCause() lets the caller see the original exception, checked ones included,
        // as if it had called the service directly.
        return cls.cast(Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, (proxy, method, args) -> {
            try {
                return method.invoke(mRetrofit.create(cls), args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }));
    }

    /**
     * Returns the shared static Retrofit that createService proxies also use. Once getInstance()
     * has returned, the constructor has already built it.
     */
    public Retrofit getmRetrofit() {
        return mRetrofit;
    }

    /**
     * Replaces the static Retrofit, which every createService proxy picks up on its next call.
     * mInterface is not rebuilt, so the wrapper methods here keep using the Retrofit from the last
     * initClientWithToken.
     */
    public void setmRetrofit(Retrofit mRetrofit) {
        this.mRetrofit = mRetrofit;
    }

    /**
     * Rebuilds the OkHttp client, the shared Retrofit and mInterface. The token argument only
     * decides which kind of client is built. The "token" header value itself is read again from
     * SPUserUtils on every request, so a token stored later is sent without a rebuild.
     */
    public void initClientWithToken(String token) {

        // TextUtils.isEmpty is true for null as well as "", so a token that was never stored also
        // takes this branch. This client gets no token header, no CustomHttpLoggingInterceptor, no
        // event listener and no network interceptor.
        if(TextUtils.isEmpty(token)){
            mOkHttpClient = OkHttp3Instrumentation.builderInit(initHead()
                    .addInterceptor(chain -> {
                                // newBuilder copies the outgoing request with its existing
                                // headers. addHeader appends rather than replaces, so a header of
                                // the same name already on the request stays next to the added
                                // one. deviceType is "2" when AppConfig.isSimulator() is true and
                                // "0" otherwise.
                                Request.Builder request = chain.request().newBuilder()
                                        .addHeader("registerChannel", "0")
                                        .addHeader("channelCode", "C_MI")
                                        .addHeader("deviceType", AppConfig.isSimulator() ? "2" : "0");
                                return chain.proceed(request.build());
                            }
                    ));
            // Both flags are set together so code that reads SPUserUtils.isLogin agrees with this
            // module's isLogin.
            isLogin = false;
            SPUserUtils.isLogin = false;
        }else{
            // Added after the header interceptor below, so it sees requests with the token,
            // channel and device headers already attached.
            CustomHttpLoggingInterceptor loggingInterceptor = new CustomHttpLoggingInterceptor();
            // addNetworkInterceptor places OkHttpInterceptor after connection setup. It therefore
            // runs for each network request, redirects and retries included, rather than once per
            // call as the application interceptors do.
            mOkHttpClient = OkHttp3Instrumentation.builderInit(initHead()
                    .addInterceptor(chain -> {
                                // The token is read again on each request instead of using the
                                // token argument. A token stored or replaced after this client was
                                // built is therefore sent on the next call without a rebuild.
                                String token1 = SPUserUtils.getString("cmi_userToken");
                                // OkHttp rejects a null header value. A token cleared since the
                                // build is therefore sent as an empty "token" header instead of
                                // making the request fail while its headers are being added.
                                if(TextUtils.isEmpty(token1)){
                                    token1 = "";
                                }
                                // These are the no-token branch's headers plus "token" and
                                // "channelId". For example, on a simulator with a stored token the
                                // request carries token=<stored value>, registerChannel=0,
                                // channelCode=C_MI, deviceType=2 and channelId=1.
                                Request.Builder request = chain.request().newBuilder()
                                        .addHeader("token", token1)
                                        .addHeader("registerChannel", "0")
                                        .addHeader("channelCode", "C_MI")
                                        .addHeader("deviceType", AppConfig.isSimulator() ? "2" : "0")
                                        .addHeader("channelId", "1");
                                return chain.proceed(request.build());
                            }
                    )
                    .addInterceptor(loggingInterceptor)
                    .eventListenerFactory(OkHttpListener.get())
                    .addNetworkInterceptor(new OkHttpInterceptor()));
            // True here means only that a non-empty token was passed in. No server check happens
            // in this method.
            isLogin = true;
            SPUserUtils.isLogin = true;
        }


        // The base URL is read from ConstantsUtil only at this point, so a changed base URL
        // reaches requests only after another initClientWithToken. Retrofit asks converter
        // factories in the order they were added and uses the first that returns a converter, so
        // NullOnEmptyConverterFactory is consulted before Gson.
        // createWithScheduler(Schedulers.io()) makes each returned Flowable subscribe on the io
        // scheduler. Callers therefore need no subscribeOn, but still need observeOn to handle
        // results on the main thread.
        mRetrofit = Retrofit2Instrumentation.build(Retrofit2Instrumentation.client(new Retrofit.Builder().baseUrl(ConstantsUtil.getHttpBaseUrl()), mOkHttpClient)
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                );


        // Created last so it is bound to the Retrofit and client just built. Flowables already
        // obtained from the previous mInterface keep using their old client.
        mInterface = mRetrofit.create(BanyouRequeseInterface.class);

    }


    //初始化okhttp
    private OkHttpClient.Builder initHead() {
        // A new builder on each call, so the two branches of initClientWithToken never share
        // interceptors added after this method returns.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Connect, read and write timeouts are 20 seconds each. retryOnConnectionFailure(true)
        // lets OkHttp quietly retry on connection-level failures. LogInterceptor is the first
        // application interceptor in both branches, so it runs before the header interceptor and
        // sees each request without those headers.
        httpClient.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)

                .addInterceptor(new LogInterceptor());

        return httpClient;
    }

    /**
     * Each wrapper returns the interface's Flowable unchanged. Nothing is sent until that Flowable
     * is subscribed, and the request then runs on the client built by the last
     * initClientWithToken.
     */
    public Flowable<AllGameList> getAllGameList(Map<String, Object> params) {
        return mInterface.getAllGameList(params);
    }

    public Flowable<BannerList> getBannerList(Map<String, Object> params) {
        return mInterface.getBannerList(params);
    }

    public Flowable<HomeLiveListBean> getHomeGameLive(Map<String, Object> params) {
        return mInterface.getHomeGameLive(params);
    }

    /**
     * Calls the interface method getAllGameGive; the public name differs, so look up that name in
     * the interface when changing this endpoint.
     */
    public Flowable<AllGameLiveInfo> getAllGameLive(Map<String, Object> params) {
        return mInterface.getAllGameGive(params);
    }


    public Flowable<PlayWithAnchorInfo> getPlayWithAnchor(Map<String, Object> params) {
        return mInterface.getPlayWithAnchor(params);
    }

    public Flowable<NearbyPlayWithAnchorInfo> getNearbyPlayWithAnchor(Map<String, Object> params) {
        return mInterface.getNearbyPlayWithAnchor(params);
    }

    public Flowable<SendMsgResult> getMsg(Map<String, Object> params) {
        return mInterface.getMsg(params);
    }

    public Flowable<LoginResult> fillInInvitationCode(Map<String, Object> params) {
        return mInterface.fillInInvitationCode(params);
    }

    /**
     * Turns the map into a JSON request body through BuildParams before the call. doLoginNew,
     * umengLogin, verifyLoginNew, updateHeadImg, addDynamic and idCardCertification do the same,
     * while most other wrappers hand the map over as it is.
     */
    public Flowable<LoginResult> startRegister(Map<String, Object> params) {
        return mInterface.startRegister(BuildParams.getInstance().getBodyByJson(params));
    }

    /**
     * Passes the fixed second argument 1 to the interface. verifyLogin, riskCheck, wxLogin,
     * qqLogin, bindPhone, rechargeByAli and rechargeByWx pass the same value.
     */
    public Flowable<LoginResult> doLogin(Map<String, Object> params) {
        return mInterface.doLogin(params, 1);
    }

    public Flowable<LoginResult> doLoginNew(Map<String, Object> params) {
        return mInterface.doLoginNew(BuildParams.getInstance().getBodyByJson(params));
    }

    public Flowable<LoginResult> umengLogin(Map<String, Object> params) {
        return mInterface.umengLogin(BuildParams.getInstance().getBodyByJson(params));
    }

    /**
     * The result comes wrapped in BaseObject<MineInfo>, unlike doLogin's LoginResult, so callers
     * unwrap the payload from BaseObject.
     */
    public Flowable<BaseObject<MineInfo>> verifyLogin(Map<String, Object> params) {
        return mInterface.verifyLogin(params, 1);
    }

    public Flowable<BaseObject<MineInfo>> verifyLoginNew(Map<String, Object> params) {
        return mInterface.verifyLoginNew(BuildParams.getInstance().getBodyByJson(params));
    }

    public Flowable<BaseObject<DeviceInfoBean>> riskCheck(Map<String, Object> params) {
        return mInterface.riskCheck(params,1);
    }

    public Flowable<BaseObject<ThirdPartiesBean>> wxLogin(Map<String, Object> params) {
        return mInterface.wxLogin(params,1);
    }

    public Flowable<BaseObject<ThirdPartiesBean>> qqLogin(Map<String, Object> params) {
        return mInterface.qqLogin(params,1);
    }

    public Flowable<BaseObject<MineInfo>> bindPhone(Map<String, Object> params) {
        return mInterface.bindPhone(params,1);
    }


    /**
     * Takes no parameters. Only the headers added by the interceptors go with this request,
     * including "token" when the token client is active.
     */
    public Flowable<BaseData> loginOut() {
        return mInterface.loginOut();
    }

    public Flowable<UserInfo> getUserInfo(Map<String, Object> params) {
        return mInterface.getUserInfo(params);
    }

    public Flowable<UserChatBgBean> sendInfoGift(Map<String, Object> params) {
        return mInterface.sendInfoGift(params);
    }

    public Flowable<UserPrivacyBean> userPrivacy(Map<String, Object> params) {
        return mInterface.userPrivacy(params);
    }

    /**
     * Takes a RequestBody the caller has already built. updateUserInfo, updatePhotoAlbum,
     * modifySkill, sendLiveMessage and sendChatRoomMessage work the same way.
     */
    public Flowable<BaseData> setUserPrivacy(RequestBody body) {
        return mInterface.setUserPrivacy(body);
    }

    public Flowable<DynamicListInfo> getDynamic(Map<String, Object> params) {
        return mInterface.getDynamicList(params);
    }

    public Flowable<HotDynamicListInfo> getHotDynamic(Map<String, Object> params) {
        return mInterface.getHotDynamic(params);
    }

    public Flowable<DynamicListInfo> getFollowDynamic(Map<String, Object> params) {
        return mInterface.getFollowDynamic(params);
    }

    public Flowable<DynamicListInfo> getNearbyDynamic(Map<String, Object> params) {
        return mInterface.getNearbyDynamic(params);
    }

    public Flowable<SkillsListInfo> getSkillList(Map<String, Object> params) {
        return mInterface.getSkillList(params);
    }

    public Flowable<SkillsListInfo> getAnchorSkillList(Map<String, Object> params) {
        return mInterface.getAnchorSkillList(params);
    }


    /**
     * Reads the stored token at call time and passes it to the interface as an explicit argument,
     * in addition to the header the token client adds. exitChatRoom does the same.
     */
    public Flowable<ChatRoomListInfo> getChatRoomList(Map<String, Object> params) {
        return mInterface.getChatRoomList(params, SPUserUtils.getString("cmi_userToken"));
    }

    public Flowable<FriendsListInfo> getFriendsList(Map<String, Object> params) {
        return mInterface.getFriendList(params);
    }

    public Flowable<FriendsListInfo> getSearchFriendList(Map<String, Object> params) {
        return mInterface.getSearchFriendList(params);
    }

    public Flowable<OrderListInfo> getUserOrder(Map<String, Object> params) {
        return mInterface.getUserOrder(params);
    }

    public Flowable<OrderListInfo> getAnchorOrder(Map<String, Object> params) {
        return mInterface.getAnchorOrder(params);
    }

    public Flowable<GameAttributeInfo> getGameAttribute(Map<String, Object> params) {
        return mInterface.getGameAttribute(params);
    }

    public Flowable<BaseData> zanDynamic(Map<String, Object> params) {
        return mInterface.zanDynamic(params);
    }

    public Flowable<BaseData> cancelZanDynamic(Map<String, Object> params) {
        return mInterface.cancelZanDynamic(params);
    }

    public Flowable<BaseData> attentionAnchor(Map<String, Object> params) {
        return mInterface.attentionAnchor(params);
    }

    public Flowable<BaseData> unAttentionAnchor(Map<String, Object> params) {
        return mInterface.unAttentionAnchor(params);
    }

    public Flowable<BaseData> updateUserInfo(RequestBody body) {
        return mInterface.updateUserInfo(body);
    }

    public Flowable<BaseData> updateHeadImg(Map<String, Object> params) {
        return mInterface.updateHeadImg(BuildParams.getInstance().getBodyByJson(params));
    }

    public Flowable<CommentListInfo> getDynamicComment(Map<String, Object> params) {
        return mInterface.getDynamicComment(params);
    }

    public Flowable<BaseData> commentDynamic(Map<String, Object> params) {
        return mInterface.commentDynamic(params);
    }

    public Flowable<BaseData> addDynamic(Map<String, Object> params) {
        return mInterface.addDynamic(BuildParams.getInstance().getBodyByJson(params));
    }

    /**
     * Sends the given list of multipart parts unchanged. Building each part, with its name and
     * media type, is left to the caller.
     */
    public Flowable<UploadFilesResult> uploadFile(List<MultipartBody.Part> params) {
        return mInterface.uploadFile(params);
    }

    public Flowable<BaseObject<UserCertResult>> userCert(Map<String, Object> params) {
        return mInterface.userCert(params);
    }

    public Flowable<BaseObject<String>> userCertCallback(Map<String, Object> params) {
        return mInterface.userCertCallback(params);
    }

    public Flowable<ApplyGameListBean> applyGameList(Map<String, Object> params) {
        return mInterface.applyGameList(params);
    }

    public Flowable<BaseObject<String>> checkIC(Map<String, Object> params) {
        return mInterface.checkIC(params);
    }

    /**
     * The switch value arrives as BaseObject<Integer>, so callers read the Integer from the
     * wrapper and compare it themselves.
     */
    public Flowable<BaseObject<Integer>> weChatTopUpSwitch(Map<String, Object> params) {
        return mInterface.weChatTopUpSwitch(params);
    }

    public Flowable<AgreenmentBean> getUserDalongContract(Map<String, Object> params) {
        return mInterface.getUserDalongContract(params);
    }

    public Flowable<UnauthorizedTopUpBean> getNauthorizedTopUp(Map<String, Object> params) {
        return mInterface.getNauthorizedTopUp(params);
    }

    public Flowable<TopUpIsHiddenBean> topUpIsHidden(Map<String, Object> params) {
        return mInterface.topUpIsHidden(params);
    }

    public Flowable<BaseData> idCardCertification(Map<String, Object> params) {
        return mInterface.idCardCertification(BuildParams.getInstance().getBodyByJson(params));
    }

    public Flowable<GameDanGradingInfo> getGameDanGrading(Map<String,Object> params){
        return mInterface.getGameDanGrading(params);
    }

    public Flowable<BaseData> applyGameAnchor(Map<String, Object> params) {
        return mInterface.applyGameAnchor(params);
    }

    public Flowable<MyWalletInfo> getWalletInfo(Map<String, Object> params) {
        return mInterface.getWalletInfo(params);
    }

    public Flowable<SkillInfo> getSkillInfo(Map<String, Object> params) {
        return mInterface.getSkillInfo(params);
    }

   public Flowable<DynamicListInfo> getAnchorDynamicList(Map<String, Object> params){
       return mInterface.getAnchorDynamicList(params);
   }

    /**
     * isRefresh is passed unchanged as the interface method's second argument. The interface's own
     * declaration decides how that value is sent.
     */
    public Flowable<VisitorInfo> getVisitInfo(Map<String, Object> params,@Header("isDetails") boolean isRefresh) {
        return mInterface.getVisitInfo(params,isRefresh);
    }

    public Flowable<BaseObject<GiftWallCollectBean>> getGiftWallCollect(Map<String, Object> params) {
        return mInterface.getGiftWallCollect(params);
    }

    public Flowable<AliPayInfo> getAliPay(Map<String, Object> params) {
        return mInterface.getAlipay(params);
    }

    public Flowable<BaseData> updatePhotoAlbum(RequestBody body) {
        return mInterface.updatePhotoAlbum(body);
    }

    public Flowable<WxPayInfo> getWxPay(Map<String, Object> params) {
        return mInterface.getWxPay(params);
    }

    public Flowable<BaseData> startPlayWith(Map<String, Object> params) {
        return mInterface.startPlayWith(params);
    }

    public Flowable<BaseData> endPlayWith(Map<String, Object> params) {
        return mInterface.endPlayWith(params);
    }

    public Flowable<BaseData> cancelPlayWith(Map<String, Object> params) {
        return mInterface.cancelPlayWith(params);
    }

    public Flowable<BaseData> affirmService(Map<String, Object> params) {
        return mInterface.affirmService(params);
    }


    public Flowable<AliPayInfo>  rechargeByAli(Map<String, Object> params){
        return mInterface.rechargeByAli(params,1);
    }

    public Flowable<WxPayInfo>  rechargeByWx(Map<String, Object> params){
        return mInterface.rechargeByWx(params,1);
    }

    public Flowable<BillInfo>  getBill(Map<String, Object> params){
        return mInterface.getBill(params);
    }

    public Flowable<PrepareWithdrawInfo>  prepareWithdraw(Map<String, Object> params){
        return mInterface.prepareWithdraw(params);
    }

    public Flowable<BaseData>  feedback(Map<String, Object> params){
        return mInterface.feedback(params);
    }

    public Flowable<BaseData>  bindAlipay(Map<String, Object> params){
        return mInterface.bindAlipay(params);
    }

    public Flowable<BaseObject<String>>  bindWx(Map<String, Object> params){
        return mInterface.bindWx(params);
    }

    public Flowable<BaseData>  withdraw(Map<String, Object> params){
        return mInterface.withdraw(params);
    }

    public Flowable<DynamicsZanListInfo>  getDynamicZanList(Map<String, Object> params){
        return mInterface.getDynamicZanList(params);
    }

    public Flowable<FollowBean>  addAttention(Map<String, Object> params){
        return mInterface.addAttention(params);
    }

    public Flowable<FollowBean>  cancelAttention(Map<String, Object> params){
        return mInterface.cancelAttention(params);
    }

    public Flowable<GiftListInfo>  getGiftList(Map<String, Object> params){
        return mInterface.getGiftList(params);
    }

    public Flowable<BaseData>  commentPlayWith(Map<String, Object> params){
        return mInterface.commentPlayWith(params);
    }

    public Flowable<RecentlyVisitorListInfo>  getRecentlyVisitorList(Map<String, Object> params){
        return mInterface.getRecentlyVisitor(params);
    }

    public Flowable<VisitorListInfo>  getVisitHistoryList(Map<String, Object> params){
        return mInterface.getVisitHistoryList(params);
    }

    public Flowable<FansListInfo>  getFansList(Map<String, Object> params){
        return mInterface.getFansList(params);
    }

    public Flowable<AttentionListInfo>  getAttentionList(Map<String, Object> params){
        return mInterface.getAttentionList(params);
    }

    public Flowable<BaseData>  modifySkill(RequestBody body){
        return mInterface.modifySkill(body);
    }

    public Flowable<NearLiveListInfo>  getNearLiveList(Map<String, Object> params){
        return mInterface.getNearLiveList(params);
    }

    public Flowable<StartLiveInfo>  startLive(Map<String, Object> params){
        return mInterface.startLive(params);
    }

    public Flowable<EndLiveInfo>  endLive(Map<String, Object> params){
        return mInterface.endLive(params);
    }

    public Flowable<LiveRoomInfo>  getLiveRoomInfo(Map<String, Object> params){
        // Calls getLiveRoominfo, whose spelling differs from this wrapper's name. sendRoomMsg,
        // changeMicro, getChatOnlineUser, getLiveUser, getChatUser and queryWithdraw likewise call
        // interface methods under other names.
        return mInterface.getLiveRoominfo(params);
    }

    public Flowable<BaseData>  exitLiveRoom(Map<String, Object> params){
        return mInterface.exitLiveRoom(params);
    }

    public Flowable<BaseObject<SendLiveMsgInfo>>  sendGiftAndBarrage(Map<String, Object> params){
        return mInterface.sendGiftAndBarrage(params);
    }

    public Flowable<AttributeListInfo>  getAttributelist(Map<String, Object> params){
        return mInterface.getAttributelist(params);
    }

    public Flowable<BaseData>  setForbid(Map<String, Object> params){
        return mInterface.setForbid(params);
    }

    public Flowable<BaseData>  setAdmin(Map<String, Object> params){
        return mInterface.setAdmin(params);
    }

    public Flowable<BaseData>  deleteRoomUser(Map<String, Object> params){
        return mInterface.deleteRoomUser(params);
    }

    public Flowable<BaseData> deleteCtUser(Map<String, Object> params){
        return mInterface.deleteCtUser(params);
    }

    public Flowable<BaseData>  sendRoomMsg(Map<String, Object> params){
        return mInterface.sendLiveRoomMsg(params);
    }

    public Flowable<ModifyGameInfo>  getModifyGameInfo(Map<String, Object> params){
        return mInterface.getModifyGameInfo(params);
    }

    public Flowable<BaseData> sendMessage(Map<String,Object> params){
        return mInterface.sendMessage(params);
    }


    public Flowable<BaseData> sendLiveMessage(RequestBody body){
        return mInterface.sendLiveMessage(body);
    }

    public Flowable<BaseData> sendChatRoomMessage(RequestBody body){
        return mInterface.sendChatRoomMessage(body);
    }

    public Flowable<DynamicDetailsBean> getDynamicDetail(Map<String,Object> params){
        return mInterface.getDynamicDetail(params);
    }

    public Flowable<SearchResultInfo> getSearchResult(Map<String,Object> params){
        return mInterface.getSearchResult(params);
    }

    public Flowable<StreamGroupInfo> getStreamGroup(Map<String,Object> params){
        return mInterface.getStreamGroup(params);
    }

    public Flowable<ChatRoomInfo> enterChatRoom(Map<String,Object> params){
        return mInterface.enterChatRoom(params);
    }

    /**
     * The token argument is read from SPUserUtils at call time, so it matches whatever is stored
     * when the Flowable is created, not when it is subscribed.
     */
    public Flowable<BaseData> exitChatRoom(Map<String,Object> params){
        return mInterface.exitChatRoom(params,SPUserUtils.getString("cmi_userToken"));
    }

    public Flowable<SmallEmojiBean> dynamicExpressionList(Map<String,Object> params){
        return mInterface.dynamicExpressionList(params);
    }

    public Flowable<BaseObject<VersionInfo>> checkVersion(Map<String,Object> params){
        return mInterface.checkVersion(params);
    }

    public Flowable<AliPayInfo>  buyNobilityAli(Map<String, Object> params){
        return mInterface.buyNobilityAli(params);
    }

    public Flowable<WxPayInfo>  buyNobilityWx(Map<String, Object> params){
        return mInterface.buyNobilityWx(params);
    }

    public Flowable<HomeRecommendDynamicBean> getHomeDynamic(Map<String, Object> params){
        return mInterface.getHomeDynamic(params);
    }
    public Flowable<HomeRecommendDynamicBean> getRandomDynamic(Map<String, Object> params){
        return mInterface.getRandomDynamic(params);
    }

    /**
     * Calls the interface method chageMicro; search the interface by that name when changing this
     * endpoint.
     */
    public Flowable<BaseData>  changeMicro(Map<String, Object> params){
        return mInterface.chageMicro(params);
    }

    public Flowable<BaseData>  addLiveAdmin(Map<String, Object> params){
        return mInterface.addLiveAdmin(params);
    }

    public Flowable<BaseData>  setCtAdmin(Map<String, Object> params){
        return mInterface.setCtAdmin(params);
    }

    public Flowable<BaseObject<OrderInfo>>  getOrderInfo(Map<String, Object> params){
        return mInterface.getOrderInfo(params);
    }
    /**
     * The payload is a list inside BaseObject, so callers unwrap BaseObject and then handle an
     * empty list themselves.
     */
    public Flowable<BaseObject<List<LiveOnlineUserInfo>>>  getLiveOnlineUser(Map<String, Object> params){
        return mInterface.getLiveOnlineUser(params);
    }

    public Flowable<BaseObject<List<ChatOnlineUserInfo>>>  getChatOnlineUser(Map<String, Object> params){
        return mInterface.getCtOnlineUser(params);
    }

    public Flowable<BaseObject<LiveUserInfo>>  getLiveUser(Map<String, Object> params){
        return mInterface.getLiveUserInfo(params);
    }

    public Flowable<BaseObject<ChatUserInfo>>  getChatUser(Map<String, Object> params){
        return mInterface.getChatUserInfo(params);
    }
    /**
     * Uses the raw BaseObject type, so the payload has no specific type here and callers must cast
     * whatever they read from it.
     */
    public Flowable<BaseObject>  sendChatGift(Map<String, Object> params){
        return mInterface.sendChatGift(params);
    }

    public Flowable<BaseObject<String>>  setCollectCt(Map<String, Object> params){
        return mInterface.setCollectCt(params);
    }

    public Flowable<BaseObject<List<CtContributeInfo>>> getCtContribute(Map<String,Object> params){
        return mInterface.getCtContribute(params);
    }

    public Flowable<BaseObject<GuessLikeList>> getGuessLikeList(Map<String,Object> params){
        return mInterface.getGuessLikeList(params);
    }

    public Flowable<BaseObject<OnlinePlayBean>> getOlinePlay(Map<String,Object> params){
        return mInterface.getOnlinePlay(params);
    }

    public Flowable<BaseObject<QuickMatchBean>> quickMatch(Map<String,Object> params){
        return mInterface.quickMatch(params);
    }

    public Flowable<BaseObject<List<ReportReason>>> getReportReasonList(Map<String,Object> params){
        return mInterface.getReportReason(params);
    }

    public Flowable<BaseObject<String>>  submitReport(Map<String, Object> params){
        return mInterface.submitReport(params);
    }

    public Flowable<BaseObject<String>>  submitChangePwd(Map<String, Object> params){
        return mInterface.submitChangePwd(params);
    }

    public Flowable<BaseObject<String>>  getShareUserPage(Map<String, Object> params){
        return mInterface.getShareUserPage(params);
    }

    public Flowable<BaseObject<String>>  getShareDynamicPage(Map<String, Object> params){
        return mInterface.getShareDynamicPage(params);
    }

    /**
     * Returns the splash images as a list inside BaseObject. Callers pick from the list
     * themselves.
     */
    public Flowable<BaseObject<List<SplashImgInfo>>>  getSplashImg(Map<String, Object> params){
        return mInterface.getSplashImg(params);
    }

    public Flowable<BaseObject<String>>  updateLocation(Map<String, Object> params){
        return mInterface.updateLocation(params);
    }

    public Flowable<BaseObject<WithdrawInfo>>  queryWithdraw(Map<String, Object> params){
        // Calls getWithdra on the interface. The result is BaseObject<WithdrawInfo>, while
        // getWithdrawalRecord below returns the record list.
        return mInterface.getWithdra(params);
    }

    public Flowable<BaseObject<WithdrawListBean>>  getWithdrawalRecord(Map<String, Object> params){
        return mInterface.getWithdrawalRecord(params);
    }

    public Flowable<BaseObject<String>> deleteDynamic(Map<String,Object> params){
        return mInterface.deleteDynamic(params);
    }

    public Flowable<BaseObject<List<GameInfo>>> getGameList(Map<String,Object> params){
        return mInterface.getGameList(params);
    }

    public Flowable<BaseData> addBlackList(Map<String,Object> params){
        return mInterface.addBlackList(params);
    }

    public Flowable<BaseData> removeBlackList(Map<String,Object> params){
        return mInterface.removeBlackList(params);
    }

    public Flowable<BaseObject<BlackListResult>> getBlackList(Map<String,Object> params){
        return mInterface.getBlackList(params);
    }

    /**
     * The membership answer comes back as BaseObject<Integer>; interpreting the Integer is left to
     * the caller.
     */
    public Flowable<BaseObject<Integer>> checkInBlackList(Map<String,Object> params){
        return mInterface.checkInBlackList(params);
    }

    /**
     * authorityType goes to the interface as its first argument, ahead of the map. The interface's
     * declaration decides where it is placed in the request.
     */
    public Flowable<BaseObject<RoomLockInfo>> checkRoomAccess(String authorityType,Map<String,Object> params){
        return mInterface.checkRoomAccess(authorityType,params);
    }





}
