/*
 * Declares Retrofit GET endpoints for user and room ranking lists, a chat room contribution list
 * and a gift wall ranking. Each takes its filters as query parameters and returns a Flowable of
 * the parsed BaseObject wrapper.
 */
package com.melvifen.by.mvvm.apiservice;

import com.p.component_data.bean.AppRankingListBean;
import com.p.component_data.bean.AppRoomRankingListBean;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.RankingGiftListBean;
import com.p.component_data.bean.VIPInChatRoomRankListBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface AppRankingListService {

    /**
     * getRoomRankingList and getRankingList both request user/rankingList. The caller picks how
     * the response is parsed by choosing the method.
     */
    @GET("user/rankingList")
    Flowable<BaseObject<AppRoomRankingListBean>> getRoomRankingList(@QueryMap Map<String, Object> params);

    @GET("user/rankingList")
    Flowable<BaseObject<AppRankingListBean>> getRankingList(@QueryMap Map<String, Object> parms);


    // 聊天室贡献榜
    @GET("chat/queryContributeListNew")
    Flowable<BaseObject<List<VIPInChatRoomRankListBean>>> queryContributeListNew(@QueryMap Map<String, Object> parmas);


    @GET("user/rankingListNew")
    Flowable<BaseObject<AppRankingListBean>> rankingListNew(@QueryMap Map<String, Object> parms);

    @GET("user/giftWallRankingList")
    Flowable<BaseObject<List<RankingGiftListBean>>> giftWallRankingList(@QueryMap Map<String, Object> parmas);

}
