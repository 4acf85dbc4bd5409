/*
 * Declares Retrofit endpoints under ploy for listing, saving, enabling and deleting entries, and
 * for replying to, matching and marking messages read. All return Flowable results, mostly the
 * BaseData wrapper.
 */
package com.melvifen.by.mvvm.apiservice;

import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.FastMakeFriendDataBean;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface FastMakeFriendService {

    /**
     * deleteStrategy is a POST, yet it sends its values as query parameters with no caller body.
     * saveOrUpdatePloy, by contrast, carries a caller-built RequestBody.
     */
    @POST("ploy/deletePloy")
    Flowable<BaseData> deleteStrategy(@QueryMap Map<String, Object> parmas);

    @GET("ploy/enablePloy")
    Flowable<BaseData> enableStrategy(@QueryMap Map<String, Object> parmas);

    @GET("ploy/list")
    Flowable<BaseObject<FastMakeFriendDataBean>> getStrategyList(@QueryMap Map<String, Object> parmas);

    @POST("ploy/saveOrUpdatePloy")
    Flowable<BaseData> saveOrUpdatePloy(@Body RequestBody requestBody);

    //回复计划消息
    @GET("ploy/replayMessage")
    Flowable<BaseData> replayMessage(@QueryMap Map<String, Object> parmas);

    //匹配计划对话
    @GET("ploy/matchPloy")
    Flowable<BaseData> matchPloy(@QueryMap Map<String, Object> parmas);


    //已读取消息
    @GET("ploy/readPloyMessage")
    Flowable<BaseData> readPloyMessage(@QueryMap Map<String, Object> parmas);

}
