/*
 * Fetches medal-wall data from the medal service and exposes it to the UI. Each loader builds a
 * small parameter map or JSON body, then hands it with a subscriber to the inherited flowableOpt.
 * On success it writes the response data into one of four observable fields. Every error handler
 * is empty, so after a failed request observers keep whatever value they last received. Equipping
 * a medal and fetching an activity URL also report success through a lambda the caller supplies.
 */
package com.melvifen.by.mvvm.modelview

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.p.component_base.base.MineSubscriber
import com.p.component_base.base.MySubscriber
import com.p.component_data.bean.BaseData
import com.p.component_data.bean.BaseObject
import com.p.component_retrofit.BanyouModule
import com.melvifen.by.BanyouApplication
import com.melvifen.by.mvvm.apiservice.ApiMedalWallService
import com.melvifen.by.mvvm.base.MyBaseViewModel
import com.melvifen.by.mvvm.bean.MedalDetailBean
import com.melvifen.by.mvvm.bean.MedalWallBean
import com.melvifen.by.mvvm.bean.UserDataMedalWallBean
import com.melvifen.by.mvvm.utils.extension.toRequestBody

import org.json.JSONObject

class MedalWallViewModel(application: Application = BanyouApplication.getInstance()) : MyBaseViewModel(application) {

    /**
     * Service proxy built once per view model and shared by every request in this class.
     */
    private val mApiMedalWallService = BanyouModule.createService(ApiMedalWallService::class.java)

    val mMedalUserHomeWallBean = MutableLiveData<UserDataMedalWallBean>()
    val mMedalWallBean = MutableLiveData<MedalWallBean>()
    /**
     * The detail and activity URL use UnPeekLiveData, so a value posted earlier is not replayed to
     * an observer that subscribes later, which suits one-off results.
     */
    val mMedalWallDetailBean = UnPeekLiveData<MedalDetailBean>()
    val mMedalActivityUrlBean = UnPeekLiveData<String>()

    fun postEquipMedal(id: String, callBack: () -> Unit) {
        // Unlike the other calls, the medal id is sent as a JSON body rather than a query map.
        val json = JSONObject().apply {
            put("medalId", id)
        }
        flowableOpt(
            mApiMedalWallService.postEquipMedal(json.toRequestBody()),
            object : MySubscriber<BaseData>() {
                override fun next(data: BaseData?) {
                    // callBack runs only when the request succeeds, because the error branch below
                    // does nothing.
                    callBack.invoke()
                }

                override fun error(errorData: BaseData?) {
                }

            })
    }

    fun getMedalWallBean(userId:String) {
        flowableOpt(mApiMedalWallService.getMedalWall(hashMapOf<String, Any>().apply {
            // The wall endpoint takes the user id under the key uid, while getUserHomeMedalWall
            // sends it under userId.
            this["uid"] = userId
        }), object : MineSubscriber<MedalWallBean>() {
            override fun next(baseObject: BaseObject<MedalWallBean>) {
                mMedalWallBean.value = baseObject.data
            }

            override fun error(baseObject: BaseObject<MedalWallBean>) {
            }

        })
    }

    fun getMedalDetail(id: String, isSelf: Boolean) {
        flowableOpt(mApiMedalWallService.getMedalDetail(hashMapOf<String, Any>().apply {
            this["medalId"] = id
            // own tells the server whose medal is being viewed: isSelf = true sends 1, and false
            // sends 2.
            this["own"] = if (isSelf) 1 else 2
        }), object : MineSubscriber<MedalDetailBean>() {
            override fun next(baseObject: BaseObject<MedalDetailBean>) {
                mMedalWallDetailBean.value = baseObject.data
            }

            override fun error(baseObject: BaseObject<MedalDetailBean>?) {
            }

        })

    }

    fun getUserHomeMedalWall(userId:String) {
        flowableOpt(mApiMedalWallService.getHomePageMedalWall(hashMapOf<String, Any>().apply {
            this["userId"] = userId
        }), object : MineSubscriber<UserDataMedalWallBean>() {
            override fun next(data: BaseObject<UserDataMedalWallBean>) {
                mMedalUserHomeWallBean.value = data.data
            }

            override fun error(errorData: BaseObject<UserDataMedalWallBean>) {

            }

        })
    }

    fun getActivityUrl(medalId: String, callBack: (String) -> Unit = {}) {
        flowableOpt(mApiMedalWallService.getMedalActivityUrl(hashMapOf<String, Any>().apply {
            this["medalId"] = medalId
        }), object : MineSubscriber<String>() {
            override fun next(data: BaseObject<String>) {
                mMedalActivityUrlBean.value = data.data
                // The URL is both posted to mMedalActivityUrlBean and passed to callBack. The
                // default empty lambda lets callers rely on the LiveData alone.
                callBack.invoke(data.data)
            }

            override fun error(errorData: BaseObject<String>) {

            }

        })
    }
}
