/*
 * Declares the Retrofit endpoints for the shop and the user's bag: prop counts, shop categories
 * and their config, new arrivals and hot picks, props by category, an ownership check, buying a
 * prop, bag types, bag props, and using a gift or dress-up item. Shop calls sit under appShop/ and
 * bag calls under user/, and every call returns an RxJava Flowable of BaseObject.
 */
package com.melvifen.by.mvvm.apiservice

import com.p.component_data.bean.BaseObject
import com.melvifen.by.mvvm.bean.BagTypeBean
import com.melvifen.by.mvvm.bean.CategoryConfigBean
import com.melvifen.by.mvvm.bean.PropCountBean
import com.melvifen.by.mvvm.bean.ShoppingCheckBean
import com.melvifen.by.mvvm.bean.ShoppingDressUpOrGiftBean
import com.melvifen.by.mvvm.bean.ShoppingHomeRecommendListBean
import com.melvifen.by.mvvm.bean.ShoppingTypeBean
import com.melvifen.by.mvvm.bean.ShoppingTypeDressUpListBean
import io.reactivex.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * getPropCount takes no parameters, and buyProp sends a RequestBody the caller builds.
 * newUseDressUp is a POST, but it carries its map as URL query parameters and sends no body, so
 * its values must encode into a query string just like the GET calls. List endpoints wrap a List
 * of beans in BaseObject, while buyProp and newUseDressUp return a String payload.
 */
interface ApiShoppingMallService {
    //  道具数量
    @GET("appShop/getPropCount")
    fun getPropCount(): Flowable<BaseObject<List<PropCountBean>>>

    //    商城分类列表
    @GET("appShop/getClassificationList")
    fun getClassificationList(@QueryMap params: MutableMap<String, Any>):
            Flowable<BaseObject<List<ShoppingTypeBean>>>

    //    购买道具
    @POST("appShop/buyProp")
    fun buyProp(@Body params: RequestBody): Flowable<BaseObject<String>>

    //    首页近期上架和热门推荐
    @GET("appShop/newArrivalAndHotRecommend")
    fun newArrivalAndHotRecommend(@QueryMap params: MutableMap<String, Any>):
            Flowable<BaseObject<ShoppingHomeRecommendListBean>>

    //    按分类获取道具
    @GET("appShop/getPropByClassification")
    fun getPropByClassification(@QueryMap params: MutableMap<String, Any>):
            Flowable<BaseObject<List<ShoppingTypeDressUpListBean>>>

    //    判断道具是否拥有
    @GET("appShop/checkPropIsHave")
    fun checkPropIsHave(@QueryMap params: MutableMap<String, Any>):
            Flowable<BaseObject<ShoppingCheckBean>>

    //    获取分类配置
    @GET("appShop/queryCategoryConfig")
    fun queryCategoryConfig(@QueryMap params: MutableMap<String, Any>): Flowable<BaseObject<List<CategoryConfigBean>>>

    //    获取背包类型
    @GET("user/getKnapsackType")
    fun getKnapsackType(@QueryMap params: MutableMap<String, Any>): Flowable<BaseObject<List<BagTypeBean>>>

    //    获取背包道具
    @GET("user/getKnapsackProps")
    fun getKnapsackProps(@QueryMap params: MutableMap<String, Any>): Flowable<BaseObject<List<ShoppingDressUpOrGiftBean>>>

    //    使用礼物/装扮
    @POST("user/newUseDressUp")
    fun newUseDressUp(@QueryMap params: MutableMap<String, Any>): Flowable<BaseObject<String>>

}
