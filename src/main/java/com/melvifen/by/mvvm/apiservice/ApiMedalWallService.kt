/*
 * Declares the Retrofit endpoints for medals: the medals a user has equipped, the full medal wall,
 * one medal's details, equipping a medal, and the URL of the medal activity page. Reads pass a
 * query map, and equipping posts a prebuilt request body.
 */
package com.melvifen.by.mvvm.apiservice

import com.p.component_data.bean.BaseData
import com.p.component_data.bean.BaseObject
import com.melvifen.by.mvvm.bean.MedalDetailBean
import com.melvifen.by.mvvm.bean.MedalWallBean
import com.melvifen.by.mvvm.bean.UserDataMedalWallBean
import io.reactivex.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Each call returns an RxJava Flowable; postEquipMedal decodes into BaseData, the others into
 * BaseObject wrapping a bean, or a String for the activity URL.
 */
interface ApiMedalWallService {
    /**
     * 用户佩戴的勋章
     */
    @GET("medal/equipList")
    fun getHomePageMedalWall(@QueryMap params: MutableMap<String, Any>): Flowable<BaseObject<UserDataMedalWallBean>>

    /**
     * 勋章墙
     */
    @GET("medal/info")
    fun getMedalWall(@QueryMap params: MutableMap<String, Any>): Flowable<BaseObject<MedalWallBean>>

    /**
     * 勋章详情
     */
    @GET("medal/detail")
    fun getMedalDetail(@QueryMap params: MutableMap<String, Any>): Flowable<BaseObject<MedalDetailBean>>

    /**
     * 佩戴勋章
     */
    @POST("medal/equip")
    fun postEquipMedal(@Body body: RequestBody): Flowable<BaseData>

    /**
     * 勋章活动页
     */
    @GET("medal/activityUrl")
    fun getMedalActivityUrl(@QueryMap params: MutableMap<String, Any>): Flowable<BaseObject<String>>

}
