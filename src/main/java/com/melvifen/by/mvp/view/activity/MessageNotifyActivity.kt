/*
 * Shows and changes two message settings, new-message notifications and vibration, keeping a local
 * flag, the SPUserUtils cache and the server in step. initViews loads the cached flags, then
 * initData asks the server for the current privacy settings and overwrites flags, icons and cache
 * with its answer. Each tap sends the opposite value to the server and flips the cache at once. If
 * the server rejects the change, setUserPrivacy's error handler restores the old state. A flag is
 * true when its setting is off, while the server uses 0 for off.
 */
package com.melvifen.by.mvp.view.activity

import android.app.Activity

import com.p.component_base.base.MySubscriber
import com.p.component_base.utils.SPUserUtils
import com.p.component_base.widget.CustomTitleBar
import com.p.component_data.bean.BaseData
import com.p.component_retrofit.BanyouModule
import com.melvifen.by.R
import com.melvifen.by.databinding.ActivityMessageNotifyBinding
import com.melvifen.by.mvp.model.GetUserInfoModel
import com.melvifen.by.mvvm.apiservice.ApiUserService
import com.melvifen.by.mvvm.base.MyBaseActivity
import com.melvifen.by.mvvm.bean.GetUserPrivacyBean
import com.melvifen.by.mvvm.modelview.FonanaModelView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MessageNotifyActivity : MyBaseActivity<ActivityMessageNotifyBinding, FonanaModelView>() {
    private var mGetUserInfoModel: GetUserInfoModel? = null
    private val mApiUserService: ApiUserService = BanyouModule.createService(
        ApiUserService::class.java
    )

    /**
     * True means the setting is closed, the inverse of the server's switch value.
     */
    var isCloseNewMessageNotify = false //收新消息通知 关闭
    var isCloseShakeNewMessageNotify = false //收新消息手机震动 关闭
    override fun getActivity(): Activity? {
        return this
    }

    override fun initViews() {
        mGetUserInfoModel = GetUserInfoModel()
        // The cached values seed the flags, so a tap before the server reply still has a state to
        // toggle. The icons are set only by that reply or by a tap.
        isCloseNewMessageNotify = SPUserUtils.getBooleanSystemInfo("isCloseNewMessageNotify")
        isCloseShakeNewMessageNotify = SPUserUtils.getBooleanSystemInfo("isCloseShakeNewMessageNotify")
    }
    override fun getContentView(): Int {
        return R.layout.activity_message_notify
    }

    override fun initData() {
        getPrivacy()
    }

    fun getPrivacy() {
        val map: MutableMap<String, Any> =
            HashMap()
        // Sends an empty parameter map with the stored user token.
        mApiUserService.getUserPrivacy(map, SPUserUtils.getString("cmi_userToken"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<BaseData>() {
                override fun next(data: BaseData) {
                    // The reply is read as GetUserPrivacyBean. A switch value of 0 means off, and
                    // any other value counts as on.
                    val bean: GetUserPrivacyBean = data as GetUserPrivacyBean
                    isCloseNewMessageNotify = if (bean.data.messageAdviceSwitch == 0) {
                        true
                    } else {
                        false
                    }
                    isCloseShakeNewMessageNotify = if (bean.data.messageAdviceShakeSwitch == 0) {
                        true
                    } else {
                        false
                    }
                    dataBinding.switchNotifyIv.setImageResource(if (isCloseNewMessageNotify) R.drawable.icon_mic_off else R.drawable.icon_mic_open)
                    dataBinding.switchShakeIv.setImageResource(if (isCloseShakeNewMessageNotify) R.drawable.icon_mic_off else R.drawable.icon_mic_open)
                    SPUserUtils.putBooleanSystemInfo("isCloseNewMessageNotify", isCloseNewMessageNotify)
                    SPUserUtils.putBooleanSystemInfo("isCloseShakeNewMessageNotify", isCloseShakeNewMessageNotify)
                }

                // On failure the flags keep their cached values.
                override fun error(errorData: BaseData) {}
            })
    }

    override fun setListener() {
        dataBinding.mCustomTitleBar.setmClick(object :CustomTitleBar.onViewClick {
            override fun leftClick() {
                finish()
            }

            override fun rightClick() {}

        })
        // This sends the new value, not the current one. With notifications closed (true) it sends
        // 1, the cache becomes false and the icon shows open. The cache is flipped and read back
        // without waiting for the server.
        dataBinding.switchNotifyIv.setOnClickListener { view ->
            setUserPrivacy(
                "messageAdviceSwitch",
                if (isCloseNewMessageNotify) 1 else 0
            )
            SPUserUtils.putBooleanSystemInfo("isCloseNewMessageNotify", !isCloseNewMessageNotify)
            isCloseNewMessageNotify = SPUserUtils.getBooleanSystemInfo("isCloseNewMessageNotify")
            dataBinding.switchNotifyIv.setImageResource(if (isCloseNewMessageNotify) R.drawable.icon_mic_off else R.drawable.icon_mic_open)
        }
        dataBinding.switchShakeIv.setOnClickListener { view ->
            setUserPrivacy(
                "messageAdviceShakeSwitch",
                if (isCloseShakeNewMessageNotify) 1 else 0
            )
            // Same toggle for vibration. A failed request is undone in setUserPrivacy.
            SPUserUtils.putBooleanSystemInfo("isCloseShakeNewMessageNotify", !isCloseShakeNewMessageNotify)
            isCloseShakeNewMessageNotify = SPUserUtils.getBooleanSystemInfo("isCloseShakeNewMessageNotify")
            dataBinding.switchShakeIv.setImageResource(if (isCloseShakeNewMessageNotify) R.drawable.icon_mic_off else R.drawable.icon_mic_open)
        }
    }

    /**
     * Sends a single key with its status. Does nothing if called before initViews has built the
     * model, and a failure puts the switch back to its earlier state.
     */
    fun setUserPrivacy(key: String, status: Int) {
        val map: MutableMap<String, Any> =
            HashMap()
        map[key] = status
        mGetUserInfoModel?.setUserPrivacy(map)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : MySubscriber<BaseData>("UserInfoNewFragment") {
                override fun next(data: BaseData) {}
                override fun error(errorData: BaseData) {
                    // The server kept the old value, so the flag, cache and icon go back to it.
                    if (key == "messageAdviceSwitch") {
                        // status is the value that was sent, so 1 means the switch had been closed
                        // and the flag returns to true.
                        isCloseNewMessageNotify = status == 1
                        SPUserUtils.putBooleanSystemInfo("isCloseNewMessageNotify", isCloseNewMessageNotify)
                        dataBinding.switchNotifyIv.setImageResource(if (isCloseNewMessageNotify) R.drawable.icon_mic_off else R.drawable.icon_mic_open)
                    } else if (key == "messageAdviceShakeSwitch") {
                        isCloseShakeNewMessageNotify = status == 1
                        SPUserUtils.putBooleanSystemInfo("isCloseShakeNewMessageNotify", isCloseShakeNewMessageNotify)
                        dataBinding.switchShakeIv.setImageResource(if (isCloseShakeNewMessageNotify) R.drawable.icon_mic_off else R.drawable.icon_mic_open)
                    }
                }
            })
    }
}
