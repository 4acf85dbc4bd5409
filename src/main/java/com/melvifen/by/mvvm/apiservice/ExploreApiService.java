/*
 * Declares Retrofit endpoints under spatiotemporal and appspatiotemporalmart. Queries for prize
 * and exploration records, rule text, stage, free time, reward pool, market and exchange records
 * are GETs with query maps. The exploration, source-stone and exchange actions are POSTs whose
 * RequestBody the caller builds. Each method returns a Flowable of the bean parsed from the
 * response.
 */
package com.melvifen.by.mvvm.apiservice;

import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.melvifen.by.mvvm.bean.BuyRecordBean;
import com.melvifen.by.mvvm.bean.ExploreListBean;
import com.melvifen.by.mvvm.bean.ExploreOptBean;
import com.melvifen.by.mvvm.bean.ExploreQueryUserBean;
import com.melvifen.by.mvvm.bean.ExploreRuleBean;
import com.melvifen.by.mvvm.bean.FragmentStarWorldBean;
import com.melvifen.by.mvvm.bean.FreeTimeBean;
import com.melvifen.by.mvvm.bean.RewardPreViewListBean;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * exploreOnce, exploreTenTimes, exploreFiftyTimes and explore are separate endpoints that share
 * the ExploreOptBean result type, so one handling path can consume any of them. exchangeProp alone
 * declares a fixed Content-type header. Retrofit applies that media type to the request body in
 * place of the one the passed RequestBody carries, so the request is labelled UTF-8 JSON whatever
 * type the body was created with.
 */
public interface ExploreApiService {

    //获取大奖记录
    @GET("spatiotemporal/getGrandPrize")
    Flowable<ExploreListBean> getGrandPrize(@QueryMap Map<String, Object> params);

    //一次探索
    @POST("spatiotemporal/exploreOnce")
    Flowable<ExploreOptBean> exploreOnce(@Body RequestBody body);

    //10次探索
    @POST("spatiotemporal/exploreTenTimes")
    Flowable<ExploreOptBean> exploreTenTimes(@Body RequestBody body);

    //50次探索
    @POST("spatiotemporal/exploreFiftyTimes")
    Flowable<ExploreOptBean> exploreFiftyTimes(@Body RequestBody body);

    //获取源石
    @POST("spatiotemporal/getSourceStone")
    Flowable<BaseData> getSourceStone(@Body RequestBody body);

    //探索记录列表
    @GET("spatiotemporal/exploreRecordList")
    Flowable<ExploreListBean> exploreRecordList(@QueryMap Map<String, Object> parmas);

    //探索
    @POST("spatiotemporal/newExplore")
    Flowable<ExploreOptBean> explore(@Body RequestBody body);

    //规则
    @GET("spatiotemporal/getRuleText")
    Flowable<ExploreRuleBean> getRuleText(@QueryMap Map<String, Object> parmas);

    //查询用户探索阶段
    @GET("spatiotemporal/queryUserStage")
    Flowable<ExploreQueryUserBean> queryUserStage(@QueryMap Map<String, Object> parmas);

    //免费时间
    @GET("spatiotemporal/queryFreeTime")
    Flowable<BaseObject<FreeTimeBean>> queryFreeTime(@QueryMap Map<String, Object> parmas);

    //奖池预览
    @GET("spatiotemporal/rewardPreviewNew")
    Flowable<RewardPreViewListBean> rewardPreview(@QueryMap Map<String, Object> parmas);

    //查询星际市集
    @GET("appspatiotemporalmart/getList")
    Flowable<FragmentStarWorldBean> getMarkList(@QueryMap Map<String, Object> parmas);

    //兑换道具
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("appspatiotemporalmart/exchangeProp")
    Flowable<BaseData> exchangeProp(@Body RequestBody body);

    //获取兑换记录
    @GET("appspatiotemporalmart/getExchangeRecord")
    Flowable<BuyRecordBean> getExchangeRecord(@QueryMap Map<String, Object> parmas);

}
