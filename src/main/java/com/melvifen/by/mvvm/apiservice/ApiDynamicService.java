/*
 * Dynamic-feed endpoints: loading and updating the circle list, deleting a dynamic comment,
 * reading hot labels, and collecting a chat room.
 */
package com.melvifen.by.mvvm.apiservice;

import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.melvifen.by.mvvm.bean.CircleTabListBean;
import com.melvifen.by.mvvm.bean.DynamicLabelBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

/**
 * Reads go through GET with a query map. updateCircleList is the only call that sends a PUT body,
 * and it answers with the same CircleTabListBean type as circleList.
 */
public interface ApiDynamicService {

    //获取动态列表数据
    @GET("circle/list")
    Flowable<CircleTabListBean> circleList(@QueryMap Map<String, Object> params);
    /*更新动态列表数据*/
    @PUT("circle/update")
    Flowable<CircleTabListBean> updateCircleList(@Body RequestBody params);

    /**
     * Same path, verb and parameter form as setCollectCt in ApiChatRoomService, so both proxies
     * send an identical request for the same map.
     */
    @GET("chat/collectionChatRoom")
    Flowable<BaseData> setCollectCt(@QueryMap Map<String, Object> params);

    //删除动态评论
    @GET("dynamic/deleteDynamicComment")
    Flowable<BaseData> deleteDynamicComment(@QueryMap Map<String, Object> params);

    //获取热门标签列表
    @GET("label/hotList")
    Flowable<BaseObject<List<DynamicLabelBean>>> hotList(@QueryMap Map<String, Object> params);

}
