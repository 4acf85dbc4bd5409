/*
 * Declares Retrofit GET endpoints for matching, play and chance-encounter data, room lookups,
 * advertising positions and chat room categories. Retrofit builds the implementation from the
 * annotations. Each call sends the map as a query string and returns a Flowable that emits the
 * bean parsed from the response.
 */
package com.melvifen.by.mvvm.apiservice;

import com.p.component_data.bean.ChatRoomTypeInfo;
import com.melvifen.by.mvvm.bean.AdvertisingBannerBean;
import com.melvifen.by.mvvm.bean.ChanceEncounterBean;
import com.melvifen.by.mvvm.bean.ChanceEncounterFrequencyBean;
import com.melvifen.by.mvvm.bean.FindPlayBean;
import com.melvifen.by.mvvm.bean.IsMyRoomBean;
import com.melvifen.by.mvvm.bean.MatchFindBean;
import com.melvifen.by.mvvm.bean.MyGuildRoomBean;
import com.melvifen.by.mvvm.bean.MyRoomInfoBean;
import com.melvifen.by.mvvm.bean.RecommendConnectionBean;
import com.melvifen.by.mvvm.bean.RoomIdByTypeBean;
import com.melvifen.by.mvvm.bean.UseJoinBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

public interface ApiFindService {

    /**
     * Retrofit URL-encodes each query map entry. A null key or value in the map makes Retrofit
     * throw IllegalArgumentException when the request is built. A null token leaves the token
     * header out.
     */
    @GET("silentRecommend/matching")
    Flowable<RecommendConnectionBean> matching(@QueryMap Map<String, Object> parmas, @Header("token") String token);

    // 发现页面 宝箱/一起玩接口
    @GET("findFind/friendPlay")
    Flowable<FindPlayBean> friendPlay(@QueryMap Map<String, Object> parmas, @Header("token") String token);

    @GET("findFind/chanceEncounterList")
    Flowable<ChanceEncounterBean> chanceEncounterList(@QueryMap Map<String, Object> parmas, @Header("token") String token);

    @GET("findFind/chanceEncounterDetail")
    Flowable<MatchFindBean> chanceEncounterDetail(@QueryMap Map<String, Object> parmas, @Header("token") String token);

    @GET("findFind/getChanceEncounterFrequency")
    Flowable<ChanceEncounterFrequencyBean> getChanceEncounterFrequency(@QueryMap Map<String, Object> parmas, @Header("token") String token);


    @GET("chat/getRoomIdByType")
    Flowable<RoomIdByTypeBean> getRoomIdByType(@QueryMap Map<String, Object> parmas, @Header("token") String token);

    /**
     * The token comes first here and the map second. Retrofit binds each argument by its
     * annotation, not by its position, so this order has no effect on the request.
     */
    @GET("user/partyList")
    Flowable<UseJoinBean> userJoinList(@Header("token") String token, @QueryMap Map<String, Object> parmas);

    @GET("chat/getOwnChat")
    Flowable<MyRoomInfoBean> getOwnChat(@QueryMap Map<String, Object> parmas, @Header("token") String token);

    @GET("appAdvertisingPosition/list")
    Flowable<AdvertisingBannerBean> appAdvertisingPositionList(@QueryMap Map<String, Object> parmas, @Header("token") String token);

    //交友页拉取聊天室分类
    @GET("chat/queryChatTypeList")
    Flowable<ChatRoomTypeInfo> getChatRoomType(@QueryMap Map<String, Object> parmas, @Header("token") String token);

    @GET("chat/checkUserIsMyRoom")
    Flowable<IsMyRoomBean> checkUserIsMyRoom(@QueryMap Map<String, Object> parmas, @Header("token") String token);

    /**
     * This is the only method in this interface without a token parameter, so this declaration
     * adds no token header.
     */
    @GET("chat/myGuildRoom")
    Flowable<MyGuildRoomBean> myGuildRoom(@QueryMap Map<String, Object> parmas);
}
