/*
 * Declares the Retrofit endpoints for the note box feature: counts of notes put and found, the
 * list of notes put, deleting a put note, fetching a new note, the list of notes found, a check on
 * whether chat is allowed, and putting a note. Every GET call sends its map as query parameters,
 * putPaper posts a caller-built body, and each call returns an RxJava Flowable.
 */
package com.melvifen.by.mvvm.apiservice

import com.p.component_data.bean.BaseData
import com.p.component_data.bean.BaseObject
import com.melvifen.by.mvvm.bean.BlindBoxBean
import com.melvifen.by.mvvm.bean.BlindMyFetchPaperBean
import com.melvifen.by.mvvm.bean.BlindMyPutPaperBean
import com.melvifen.by.mvvm.bean.BlindNewPaperBean
import com.melvifen.by.mvvm.bean.UserDataMedalWallBean
import io.reactivex.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Payloads arrive wrapped in BaseObject<T>, while deletePaper, sendChatMessage and putPaper decode
 * into BaseData; sendChatMessage only issues a GET to the checkCanChat path and sends no message
 * itself.
 */
interface ApiBlindService {
    //我投出和获得的纸条数量
    @GET("divorceBox/getDivorceBoxData")
    fun getBlindCoverData(@QueryMap params: MutableMap<String, Any>): Flowable<BaseObject<BlindBoxBean>>
    /**
     * 首页我的勋章
     */
    @GET("medal/equipList")
    fun getHomePageMedalWall(@QueryMap params: MutableMap<String, Any>): Flowable<UserDataMedalWallBean>

    //我的投递列表
    @GET("divorceBox/getMyPutNote")
    fun getMyPutPaper(@QueryMap params: MutableMap<String, Any>): Flowable<BaseObject<BlindMyPutPaperBean>>

    //删除我投递的纸条
    @GET("divorceBox/deleteMyPutNote")
    fun deletePaper(@QueryMap params: MutableMap<String, Any>): Flowable<BaseData>

    //捞纸条列表
    @GET("divorceBox/fetchNote")
    fun getNewPaper(@QueryMap params: MutableMap<String, Any>): Flowable<BaseObject<BlindNewPaperBean>>

    //我的发现列表
    @GET("divorceBox/getMyFetchNote")
    fun getMyFetchPaper(@QueryMap params: MutableMap<String, Any>): Flowable<BaseObject<BlindMyFetchPaperBean>>

    //检验能否发送消息
    @GET("divorceBox/checkCanChat")
    fun sendChatMessage(@QueryMap params: MutableMap<String, Any>): Flowable<BaseData>

    //投递纸条
    @POST("divorceBox/putNote")
    fun putPaper(@Body params: RequestBody): Flowable<BaseData>
}
