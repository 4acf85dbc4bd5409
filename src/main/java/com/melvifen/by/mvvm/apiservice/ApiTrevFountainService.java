package com.melvifen.by.mvvm.apiservice;

import com.melvifen.by.mvvm.bean.FonanDetailsBean;
import com.melvifen.by.mvvm.bean.UserBackpackBean;
import com.melvifen.by.mvvm.bean.WishRecordBean;
import com.melvifen.by.mvvm.bean.WishResultBean;

import java.util.Map;

import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The wishing fountain (许愿池).
 */
public interface ApiTrevFountainService {

    //许愿池详情：进度与奖品
    @GET("appTrevFountain/detail")
    Flowable<FonanDetailsBean> detail(@QueryMap Map<String, Object> params, @Header("token") String token);

    //可用于许愿的背包礼物
    @GET("appTrevFountain/userBackpack")
    Flowable<UserBackpackBean> userBackpack(@QueryMap Map<String, Object> params, @Header("token") String token);

    //许愿记录: pageIndex, pageSize, type
    @GET("appTrevFountain/recordList")
    Flowable<WishRecordBean> recordList(@QueryMap Map<String, Object> params, @Header("token") String token);

    //许愿: {"appTrevFountainVos": [{"id", "count"}]}
    @POST("appTrevFountain/makeWish")
    Flowable<WishResultBean> makeWish(@Body RequestBody requestBody);
}
