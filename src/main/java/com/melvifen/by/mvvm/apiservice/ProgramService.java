/*
 * Declares the Retrofit endpoints for program orders and for the hall and personal program lists
 * of a user, with paths under the program segment. Reads return a BaseObject envelope around a
 * list or a bean; writes return BaseData.
 */
package com.melvifen.by.mvvm.apiservice;

import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.melvifen.by.mvvm.bean.AllProgramBean;
import com.melvifen.by.mvvm.bean.HallProgramBean;
import com.melvifen.by.mvvm.bean.PersonalProgramBean;
import com.melvifen.by.mvvm.bean.ProgramDetailBean;
import com.melvifen.by.mvvm.bean.ProgramMonopolyBean;
import com.melvifen.by.mvvm.bean.UserProgrammeOrderBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ProgramService {

    /**
     * Returns BaseData, so no typed payload is exposed to the caller.
     */
    @POST("program/createOrder")
    Flowable<BaseData> createOrder(@Body RequestBody requestBody);

    @GET("program/getHallProgramme")
    Flowable<BaseObject<List<AllProgramBean>>> getHallProgramme(@QueryMap Map<String, Object> maps);

    /**
     * Takes no parameters, so any user context must come from headers or interceptors on the
     * client.
     */
    @GET("program/getPersonProgramme")
    Flowable<BaseObject<List<AllProgramBean>>> getPersonProgramme();

    @GET("program/programMonopoly")
    Flowable<BaseObject<List<ProgramMonopolyBean>>> getProgramMonopoly();

    @GET("program/getProgrammeDetails")
    Flowable<BaseObject<ProgramDetailBean>> getProgrammeDetails(@QueryMap Map<String, Object> maps);

    @GET("program/getUserHallProgramme")
    Flowable<BaseObject<List<HallProgramBean>>> getUserHallProgramme(@QueryMap Map<String, Object> maps);

    @GET("program/getUserPersonProgramme")
    Flowable<BaseObject<List<PersonalProgramBean>>> getUserPersonProgramme(@QueryMap Map<String, Object> maps);

    @GET("program/getUserProgrammeOrder")
    Flowable<BaseObject<UserProgrammeOrderBean>> getUserProgrammeOrder(@QueryMap Map<String, Object> maps);

    /**
     * Although this is a POST, the map is a QueryMap, so its entries travel in the URL query
     * string and the request has no body.
     */
    @POST("program/updateProgramOrderStatus")
    Flowable<BaseData> updateProgramOrderStatus(@QueryMap Map<String, Object> maps);

    @POST("program/updateUserHallProgramme")
    Flowable<BaseData> updateUserHallProgramme(@Body RequestBody requestBody);

    /**
     * The list itself becomes the request body, encoded by whichever converter factory the
     * Retrofit instance uses.
     */
    @POST("program/updateUserPersonProgramme")
    Flowable<BaseData> updateUserPersonProgramme(@Body List<String> maps);
}
