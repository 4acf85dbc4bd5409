/*
 * Loads shop and backpack data, and performs prop purchases, gifting and dress-up changes. The
 * loaders build a HashMap of parameters and pass it with an inline subscriber to flowableOpt. On
 * success they publish the response data into a matching MutableLiveData field for the UI to
 * observe. Purchase, gift and dress-up calls instead take the caller's subscriber, so handling
 * their results is up to the caller. The backpack total goes through a ChatRoomModel held here
 * rather than the shop service, and only a response with code 0 is published.
 */
package com.melvifen.by.mvvm.modelview

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.p.component_base.base.MineSubscriber
import com.p.component_base.utils.LocalUserUtils
import com.p.component_data.bean.BaseObject
import com.p.component_retrofit.BanyouModule
import com.p.component_retrofit.BuildParams
import com.melvifen.by.BanyouApplication
import com.melvifen.by.mvvm.apiservice.ApiShoppingMallService
import com.melvifen.by.mvvm.base.MyBaseViewModel
import com.melvifen.by.mvvm.bean.BagTypeBean
import com.melvifen.by.mvvm.bean.CategoryConfigBean
import com.melvifen.by.mvvm.bean.PropCountBean
import com.melvifen.by.mvvm.bean.ShoppingCheckBean
import com.melvifen.by.mvvm.bean.ShoppingDressUpOrGiftBean
import com.melvifen.by.mvvm.bean.ShoppingHomeRecommendListBean
import com.melvifen.by.mvvm.bean.ShoppingTypeBean
import com.melvifen.by.mvvm.bean.ShoppingTypeDressUpListBean
import com.melvifen.by.mvvm.model.ChatRoomModel

class ShoppingMallModeView(application: Application = BanyouApplication.getInstance()) : MyBaseViewModel(application) {
    /**
     * Used by every shop and backpack request in this class except userBackpackFaceValue.
     */
    private val mApiShoppingMallService = BanyouModule.createService(ApiShoppingMallService::class.java)

    val mShoppingTypeBeanList = MutableLiveData<List<ShoppingTypeBean>>()
    val mShoppingHomeRecommendListBean = MutableLiveData<ShoppingHomeRecommendListBean>()
    val mShoppingCheckBean = MutableLiveData<ShoppingCheckBean>()
    /**
     * Written only by userBackpackFaceValue, and only when the response code is 0.
     */
    val mUserBackpackFaceValue = MutableLiveData<Long>()
    val mShoppingTypeDressUpListBean = MutableLiveData<List<ShoppingTypeDressUpListBean>>()
    val mPropCountListBean = MutableLiveData<List<PropCountBean>>()
    val mCategoryConfigBean = MutableLiveData<List<CategoryConfigBean>>()
    val mBagTypeBeanBean = MutableLiveData<List<BagTypeBean>>()
    val mBagShoppingDressUpOrGiftBean = MutableLiveData<List<ShoppingDressUpOrGiftBean>>()
    /**
     * Owned instance used here solely to reach the backpack face-value request.
     */
    val mChatRoomModel = ChatRoomModel()

    fun getClassificationList(){
        val map = HashMap<String, Any>()
        // The map is left empty, so no parameters are added to this request.
        flowableOpt(mApiShoppingMallService.getClassificationList(map),
            object : MineSubscriber<List<ShoppingTypeBean>>() {

                override fun next(baseObject: BaseObject<List<ShoppingTypeBean>>) {
                    mShoppingTypeBeanList.value = baseObject.data
                }

                override fun error(baseObject: BaseObject<List<ShoppingTypeBean>>) {

                }
            })
    }

    fun getPropByClassification(classificationId:Long){
        val map = HashMap<String, Any>()
        map["classificationId"]= classificationId
        flowableOpt(mApiShoppingMallService.getPropByClassification(map),
            object : MineSubscriber<List<ShoppingTypeDressUpListBean>>() {

                override fun next(baseObject: BaseObject<List<ShoppingTypeDressUpListBean>>) {
                    // Each success replaces the whole list, and a failure leaves the previous list
                    // in place.
                    mShoppingTypeDressUpListBean.value = baseObject.data
                }

                override fun error(baseObject: BaseObject<List<ShoppingTypeDressUpListBean>>) {

                }
            })
    }

    fun getPropCount(){
        flowableOpt(mApiShoppingMallService.getPropCount(),
            object : MineSubscriber<List<PropCountBean>>() {

                override fun next(baseObject: BaseObject<List<PropCountBean>>) {
                    mPropCountListBean.value = baseObject.data
                }

                override fun error(baseObject: BaseObject<List<PropCountBean>>) {

                }
            })
    }

    fun queryCategoryConfig(sceneNo :Int){
        val map = HashMap<String, Any>()
        map["sceneNo"]= sceneNo
        flowableOpt(mApiShoppingMallService.queryCategoryConfig(map),
            object : MineSubscriber<List<CategoryConfigBean>>() {

                override fun next(baseObject: BaseObject<List<CategoryConfigBean>>) {
                    mCategoryConfigBean.value = baseObject.data
                }

                override fun error(baseObject: BaseObject<List<CategoryConfigBean>>) {

                }
            })
    }

    fun checkPropIsHave(id :Long){
        val map = HashMap<String, Any>()
        map["id"]= id
        // The prop id goes under the key id, the same key buyProp and buyPropSend use.
        flowableOpt(mApiShoppingMallService.checkPropIsHave(map),
            object : MineSubscriber<ShoppingCheckBean>() {

                override fun next(baseObject: BaseObject<ShoppingCheckBean>) {
                    mShoppingCheckBean.value = baseObject.data
                }

                override fun error(baseObject: BaseObject<ShoppingCheckBean>) {

                }
            })
    }

    fun newArrivalAndHotRecommend() {
        val map = HashMap<String, Any>()
        flowableOpt(mApiShoppingMallService.newArrivalAndHotRecommend(map),
            object : MineSubscriber<ShoppingHomeRecommendListBean>() {

                override fun next(baseObject: BaseObject<ShoppingHomeRecommendListBean>) {
                    mShoppingHomeRecommendListBean.value = baseObject.data
                }

                override fun error(baseObject: BaseObject<ShoppingHomeRecommendListBean>) {
                    // Unlike the other loaders, a failure clears the value to null. Observers must
                    // therefore handle a null recommend list, which also lets them tell a failed
                    // load from an earlier success.
                    mShoppingHomeRecommendListBean.value =null
                }
            })
    }

    fun buyProp(id :Long, subscriber: MineSubscriber<String>){
        val map = HashMap<String, Any>()
        map["id"]= id
        // orderType 0 with no receiverId is the plain purchase, while buyPropSend sends orderType
        // 1 plus a receiverId to the same endpoint.
        map["orderType"]= 0
        // Parameters go as a JSON body built by BuildParams rather than as a query map, and the
        // caller's subscriber receives the outcome.
        val bodyByJson = BuildParams.getInstance().getBodyByJson(map)
        flowableOpt(mApiShoppingMallService.buyProp(bodyByJson), subscriber)
    }
    /*
     *   赠送
     * */
    fun buyPropSend(id :Long,receiverId:Long, subscriber: MineSubscriber<String>){
        // Same request as buyProp with orderType 1 and an added receiverId; for example, id 5 and
        // receiverId 42 produce the body {id: 5, receiverId: 42, orderType: 1}.
        val map = HashMap<String, Any>()
        map["id"]= id
        map["receiverId"]= receiverId
        map["orderType"]= 1
        val bodyByJson = BuildParams.getInstance().getBodyByJson(map)
        flowableOpt(mApiShoppingMallService.buyProp(bodyByJson), subscriber)
    }
    fun newUseDressUp(
        propId :Long,
        operation :Int,
        type :Int,
        subscriber: MineSubscriber<String>
    ){
        // Unlike the purchase calls, these parameters are passed as a plain map, not a JSON body.
        val map = HashMap<String, Any>()
        map["propId"]= propId
        map["operation"]= operation
        map["operation"]= operation
        map["type"]= type
        // A new LocalUserUtils is created on each call, so the uid reflects the locally stored
        // user at the moment of the request.
        map["userId"]= LocalUserUtils().uid
        flowableOpt(mApiShoppingMallService.newUseDressUp(map), subscriber)
    }

    /**
     * 背包-查询用户道具背包接口
     */
    fun getKnapsackProps(type :Int){
        val map = HashMap<String, Any>()
        // type is passed straight through unchecked, and each success replaces
        // mBagShoppingDressUpOrGiftBean with the returned list.
        map["type"]= type
        flowableOpt(mApiShoppingMallService.getKnapsackProps(map),
            object : MineSubscriber<List<ShoppingDressUpOrGiftBean>>() {

                override fun next(baseObject: BaseObject<List<ShoppingDressUpOrGiftBean>>) {
                    mBagShoppingDressUpOrGiftBean.value = baseObject.data
                }

                override fun error(baseObject: BaseObject<List<ShoppingDressUpOrGiftBean>>) {

                }
            })
    }

    /**
     * 背包-商品分类类型
     */
    fun getKnapsackType(){
        val map = HashMap<String, Any>()
        flowableOpt(mApiShoppingMallService.getKnapsackType(map),
            object : MineSubscriber<List<BagTypeBean>>() {

                override fun next(baseObject: BaseObject<List<BagTypeBean>>) {
                    // The returned backpack categories replace any earlier list, and a failure
                    // keeps the previous one.
                    mBagTypeBeanBean.value = baseObject.data
                }

                override fun error(baseObject: BaseObject<List<BagTypeBean>>) {

                }
            })
    }

    /**
     * 查询背包福袋总价
     */
    fun userBackpackFaceValue(){
        val map = HashMap<String, Any>()
        // The request is routed through mChatRoomModel with an empty map instead of
        // mApiShoppingMallService and flowableOpt.
        mChatRoomModel.
        userBackpackFaceValue(
            map,
             object : MineSubscriber<Long>() {
                override fun next(baseObject: BaseObject<Long>) {
                    // Only code 0 publishes the total. Any other code falls through silently,
                    // leaving mUserBackpackFaceValue unchanged.
                    if (baseObject.code == 0){
                        mUserBackpackFaceValue.value = baseObject.data
                    }
                }

                override fun error(baseObject: BaseObject<Long>) {

                }
            })
    }

}
