/*
 * Declares the Retrofit endpoints for galaxy relations: buying, listing, searching, inviting,
 * approving or refusing, hiding and deleting galaxies, and listing and giving gemstones. Writes
 * post a RequestBody and return BaseData, while list reads return their bean types directly rather
 * than inside a BaseObject envelope.
 */
package com.melvifen.by.mvvm.apiservice;

import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.GemstoneBeanInfo;
import com.p.component_data.bean.RelationShipDetailListBeanInfo;
import com.p.component_data.bean.RelationShipListBeanInfo;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Only inviteStatus wraps its result in BaseObject; the list calls parse the whole response into
 * their info beans.
 */
public interface RelationNetworkService {
    //购买星系
    @POST("galaxy/buy")
    Flowable<BaseData> buyGalaxy(@Body RequestBody body);

    //银河星系列表
    @GET("galaxy/galaxyList")
    Flowable<RelationShipListBeanInfo> galaxyList(@QueryMap Map<String, Object> maps);

    //获取星系详情
    @GET("galaxy/relationshipList")
    Flowable<RelationShipDetailListBeanInfo> getRelationShipList(@QueryMap Map<String, Object> maps);

    //查询星系邀请状态
    @GET("galaxy/inviteStatus")
    Flowable<BaseObject<Integer>> inviteStatus(@QueryMap Map<String, Object> maps);

    //邀请某个主播进入星系
    @POST("galaxy/invite")
    Flowable<BaseData>inviteJoin(@Body RequestBody body);

    //同意星系申请
    @POST("galaxy/agree")
    Flowable<BaseData> agreeRelationApply(@Body RequestBody body);

    //拒绝星系申请
    @POST("galaxy/refuse")
    Flowable<BaseData> refuseRelationApply(@Body RequestBody body);

    //星系搜索
    @GET("galaxy/search")
    Flowable<RelationShipListBeanInfo> galaxySearch(@QueryMap Map<String, Object> headers);

    //星系删除
    @POST("galaxy/deleteGalaxy")
    Flowable<BaseData> deleteGalaxy(@Body RequestBody body);

    //星系显隐藏
    @POST("galaxy/showHide")
    Flowable<BaseData> showHideGalaxy(@Body RequestBody body);

    //已添加的星系
    @GET("galaxy/manageList")
    Flowable<RelationShipListBeanInfo> manageRelationShipList(@QueryMap Map<String, Object> maps);

    //获取宝石列表
    @GET("galaxy/getGemstoneList")
    Flowable<GemstoneBeanInfo> getGemstoneList(@QueryMap Map<String, Object> maps);

    //发送宝石
    @POST("galaxy/giveGemstone")
    Flowable<BaseData>sendGemstone(@Body RequestBody body);

}
