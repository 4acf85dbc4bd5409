/*
 * Declares the Retrofit endpoints for game login and tokens, game menus and banners, game rooms,
 * matching and invitations, with paths resolved against the Retrofit instance's base URL. Every
 * GET method takes its parameters as a query map and every POST method sends a prebuilt
 * RequestBody. Most calls emit a BaseObject envelope whose type argument names the payload, so
 * callers unwrap it from the Flowable.
 */
package com.melvifen.by.mvvm.apiservice;

import com.p.component_data.bean.BannerGameBean;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.GameChatRoomCode;
import com.p.component_data.bean.GameInviteListInfo;
import com.p.component_data.bean.GameTypeInfo;
import com.p.component_data.bean.GameUserInfo;
import com.p.component_data.bean.InviteUserListInfo;
import com.p.component_data.bean.RoundRoomName;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface GameChatRoomService {
    /**
     * login and getGamessToken both yield a GameChatRoomCode payload; only the path differs.
     */
    @POST("game/login")
    Flowable<BaseObject<GameChatRoomCode>> login(@Body RequestBody requestBody);

    @POST("game/get_sstoken")
    Flowable<BaseObject<GameChatRoomCode>> getGamessToken(@Body RequestBody requestBody);

    @POST("game/get_user_info")
    Flowable<BaseObject<GameUserInfo>> getGameUserInfo(@Body RequestBody requestBody);

    @GET("game/getGameMenu")
    Flowable<BaseObject<List<GameTypeInfo>>> getGameMenu(@QueryMap Map<String, Object> maps);

    @GET("game/getNewGameMenu")
    Flowable<BaseObject<List<GameTypeInfo>>> getNewGameMenu(@QueryMap Map<String, Object> maps);

    @GET("game/getGameBannerList")
    Flowable<BaseObject<List<BannerGameBean>>> getGameBannerList(@QueryMap Map<String, Object> maps);

    /**
     * Returns the same GameInviteListInfo type that switchGame and operateGameRoom return, so one
     * parser can handle all three responses.
     */
    @GET("game/getGameRoomList")
    Flowable<BaseObject<GameInviteListInfo>> getGameRoomList(@QueryMap Map<String, Object> maps);

    @GET("chat/getRandomRoomName")
    Flowable<BaseObject<RoundRoomName>> getRandomRoomName(@QueryMap Map<String, Object> maps);

    /**
     * POSTs to the chat path, while matchGameRoom below GETs the game path of the same name; the
     * two are separate endpoints.
     */
    @POST("chat/matchGameRoom")
    Flowable<BaseObject<RoundRoomName>> fastMatchGameRoom(@Body RequestBody requestBody);

    /**
     * The Integer payload is whatever status code the server returns; no mapping to a boolean
     * happens here.
     */
    @GET("chat/checkIsGameRoom")
    Flowable<BaseObject<Integer>> checkIsGameRoom(@QueryMap Map<String, Object> maps);

    @GET("game/getGameRoomOnlineList")
    Flowable<BaseObject<InviteUserListInfo>> getGameRoomOnlineList(@QueryMap Map<String, Object> maps);

    @GET("game/getFriendsInviteList")
    Flowable<BaseObject<InviteUserListInfo>> getFriendsInviteList(@QueryMap Map<String, Object> maps);

    /**
     * Raw BaseObject with no type argument, so any payload is left untyped and only the envelope
     * is read.
     */
    @POST("game/inviteJoinGame")
    Flowable<BaseObject> inviteJoinGame(@Body RequestBody requestBody);

    /**
     * The check result arrives as a String payload rather than a typed bean.
     */
    @GET("chat/inviteJoinRoomCheck")
    Flowable<BaseObject<String>> inviteJoinRoomCheck(@QueryMap Map<String, Object> maps);

    @POST("game/joinInvitationList")
    Flowable<BaseObject> joinInvitationList(@Body RequestBody requestBody);

    @GET("game/matchGameRoom")
    Flowable<BaseObject<String>> matchGameRoom(@QueryMap Map<String, Object> maps);

    @GET("game/joinMatchList")
    Flowable<BaseObject<String>> joinMatchList(@QueryMap Map<String, Object> maps);

    @POST("game/startGame")
    Flowable<BaseObject> startGame(@Body RequestBody requestBody);

    @POST("chat/switchGame")
    Flowable<BaseObject<GameInviteListInfo>> switchGame(@Body RequestBody requestBody);

    @POST("chat/operateGameRoom")
    Flowable<BaseObject<GameInviteListInfo>> operateGameRoom(@Body RequestBody requestBody);

    /**
     * Unlike operateGameRoom, the response is parsed straight into ChatRoomInfo without the
     * BaseObject envelope.
     */
    @POST("chat/newOperateGameRoom")
    Flowable<ChatRoomInfo> newOperateGameRoom(@Body RequestBody requestBody);
}
