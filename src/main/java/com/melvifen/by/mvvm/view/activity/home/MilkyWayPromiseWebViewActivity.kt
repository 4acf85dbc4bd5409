/*
 * Hosts a web page in a WebView and connects it to native login state and to instant messages.
 * initViews sets up the WebView, registers an IM message listener and joins each group from
 * NewMainActivity.groupList whose soleId matches PopChatRoomPlay.activityIdXH. It also exposes
 * AndroidAndJsInterface under the name "app" and JsApi through the bridge. Custom IM messages with
 * one of four mType values are passed to the page as raw strings through callHandler, under a
 * handler of the same name. The detail LiveData forwards responses with code 0 and closes the
 * screen otherwise. onDestroy removes the listener and quits the matched groups, the reverse of
 * initViews.
 */
package com.melvifen.by.mvvm.view.activity.home

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import com.p.component_base.event.LoginOptEvent
import com.p.component_base.utils.LocalUserUtils
import com.p.component_base.utils.SPUserUtils
import com.p.component_data.event.LoginEvent
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.melvifen.by.R
import com.melvifen.by.databinding.ActivityMilkyWayPromiseWebviewBinding
import com.melvifen.by.mvp.view.activity.NewMainActivity
import com.melvifen.by.mvp.view.fragment.user.LoginActivity
import com.melvifen.by.mvvm.base.MyBaseActivity
import com.melvifen.by.mvvm.modelview.FonanaModelView
import com.melvifen.by.mvvm.utils.AjaxHandler
import com.melvifen.by.pop.PopChatRoomPlay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject
import wendu.dsbridge.CompletionHandler

/**
 * 星河诺言
 */
class MilkyWayPromiseWebViewActivity :
    MyBaseActivity<ActivityMilkyWayPromiseWebviewBinding, FonanaModelView>() {
    /**
     * Created in initViews and rebuilt on each login event; xcToken reads the token from it.
     */
    private var mLocalUserUtils: LocalUserUtils? = null
    /**
     * Loaded in initData and loaded again after a login event.
     */
    private var url = "https://app.promise-host.example/wish.html"

    override fun getActivity(): Activity {
        return this
    }

    override fun initViews() {
        mLocalUserUtils = LocalUserUtils()
        // The same listener instance must be passed to removeAdvancedMsgListener in onDestroy, so
        // it is kept in a field.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(timMessageListener)
        mViewModel = FonanaModelView(application)
        val settings: WebSettings = dataBinding.webX.settings
        settings.javaScriptEnabled = true
        settings.allowFileAccess = false // 设置是否允许WebView使用File协议
        settings.domStorageEnabled = true
        // Every matching entry is joined, not only the first; join results are only logged.
        for (i in NewMainActivity.groupList.indices) {
            if (NewMainActivity.groupList[i].soleId == PopChatRoomPlay.activityIdXH.toLong() && PopChatRoomPlay.activityIdXH != null) {
                V2TIMManager.getInstance()
                    .joinGroup(
                        NewMainActivity.groupList[i].groupId, "",
                        object : V2TIMCallback {
                            override fun onSuccess() {
                                Log.i("joinXJRoom", "onSuccess: 加入星河许愿群组成功")
                            }

                            override fun onError(code: Int, s: String) {
                                Log.i("joinXJRoom", s)
                            }
                        }
                    )
            }
        }
        // 启用数据库
        settings.setDatabaseEnabled(true)
        settings.blockNetworkImage = false
        settings.builtInZoomControls = true
        dataBinding.webX.setWebChromeClient(WebChromeClient())
        // Page scripts reach AndroidAndJsInterface methods through the global name "app".
        dataBinding.webX.addJavascriptInterface(AndroidAndJsInterface(), "app")
        // JsApi is registered on the bridge with a null namespace, so its methods are called
        // without a prefix.
        dataBinding.webX.addJavascriptObject(JsApi(), null)

        //获取详情
        mViewModel.getFonanDetailsBeanMutableLiveData().observe(this, androidx.lifecycle.Observer {
            when (it.code) {
                0 -> {
                    // Sends the whole response object to the page's trevFountain handler and
                    // ignores the reply.
                    dataBinding.webX.callHandler("trevFountain", arrayOf(it)) { data: Any? -> }
                }
                else -> {
                    // Any code other than 0 closes the screen.
                    finish()
                }
            }
        })
    }

    @Subscribe
    fun loginEvent(loginEvent: LoginEvent) {
        // A fresh LocalUserUtils is created so that values are read again after login; the page
        // reloads only when a userSig is present.
        mLocalUserUtils = LocalUserUtils()
        if (mLocalUserUtils!!.userSig != null) {
            dataBinding.webX.loadUrl(url)
        }
    }

    private fun getDetails() {
        mViewModel.detail(HashMap())
    }

    private val timMessageListener: V2TIMAdvancedMsgListener =
        object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage?) {
                // Only custom elements are handled, and a match means msg is non-null, which makes
                // the later msg!! hold; other element types are ignored.
                when (msg?.elemType) {
                    V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                        val customElem = msg!!.customElem
                        val data = customElem.data
                        // The payload bytes are decoded with the platform default charset, which
                        // is UTF-8 on Android.
                        val string = String(data)
                        try {
                            val jsonObject = JSONObject(string)
                            // Each known mType is passed on as the original JSON string, not the
                            // parsed object; unknown types are dropped.
                            if ("trevFountain" == jsonObject.optString("mType")) {
                                dataBinding.webX
                                    .callHandler<Any?>(
                                        "trevFountain",
                                        arrayOf<Any?>(
                                            string
                                        )
                                    ) { }
                            } else if ("trevFountainDraw" == jsonObject.optString("mType")) {
                                dataBinding.webX
                                    .callHandler<Any?>(
                                        "trevFountainDraw",
                                        arrayOf<Any?>(
                                            string
                                        )
                                    ) { }
                            } else if ("trevFountainResult" == jsonObject.optString("mType")) {
                                dataBinding.webX
                                    .callHandler<Any?>(
                                        "trevFountainResult",
                                        arrayOf<Any?>(
                                            string
                                        )
                                    ) { }
                            } else if ("trevFountainBillBoard" == jsonObject.optString("mType")) {
                                dataBinding.webX
                                    .callHandler<Any?>(
                                        "trevFountainBillBoard",
                                        arrayOf<Any?>(
                                            string
                                        )
                                    ) { }
                            }
                        } catch (e: JSONException) {
                            // Payloads that are not valid JSON are only logged and are not passed
                            // to the page.
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

    override fun getContentView(): Int {
        return R.layout.activity_milky_way_promise_webview
    }

    override fun setListener() {}


    override fun initData() {
        dataBinding.webX.loadUrl(url)
    }

    override fun onDestroy() {
        super.onDestroy()
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(timMessageListener)
        // Quits the same groups that initViews joined, matched again by soleId.
        for (i in NewMainActivity.groupList.indices) {
            if (NewMainActivity.groupList[i].soleId == PopChatRoomPlay.activityIdXH.toLong()
            ) {
                V2TIMManager.getInstance()
                    .quitGroup(NewMainActivity.groupList[i].groupId,
                        object : V2TIMCallback {
                            override fun onSuccess() {
                                Log.i("joinXJRoom", "onSuccess: 退出星河许愿组成功")
                            }

                            override fun onError(code: Int, s: String) {
                                Log.i("joinXJRoom", s)
                            }
                        })
            }
        }
    }

    inner class AndroidAndJsInterface {
        @android.webkit.JavascriptInterface
        fun xcToken(): String? {
            // Returns null when no LocalUserUtils has been created.
            return mLocalUserUtils?.token
        }

        @android.webkit.JavascriptInterface
        fun toLogin() {
            // Opens login and closes this screen; logout below opens login but keeps this screen
            // open.
            val intent = Intent(applicationContext, LoginActivity::class.java)
            startActivity(intent)
            finish()
        }

        @android.webkit.JavascriptInterface
        fun logout() {
            // Broadcasts a logout LoginEvent before the login screen is started.
            EventBus.getDefault().post(LoginEvent(LoginEvent.loginType.out))
            val intent = Intent(applicationContext, LoginActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * 供web调用ajax
     */

    inner class JsApi {

        /**
         * 关闭界面
         */
        @JavascriptInterface
        fun goBack(msg: Any?) {
            // The argument from the page is ignored.
            finish()
        }

        @JavascriptInterface
        fun logout(info: Any?) {
            finish()
            // The stored user data is cleared, then the token key is written back as an empty
            // string, and finally both events are posted.
            SPUserUtils.clear()
            SPUserUtils.putString("cmi_userToken", "")
            EventBus.getDefault().post(LoginOptEvent())
            EventBus.getDefault().post(LoginEvent(LoginEvent.loginType.out))
        }

        /**
         * toast
         */
        @JavascriptInterface
        fun toast(info: Any) {
            // Appending an empty string always passes a String to the toast call.
            ToastUtil.toastShortMessage(info.toString() + "")
        }

        @JavascriptInterface
        fun onAjaxRequest(requestData: Any?, handler: CompletionHandler<*>?) {
            // The request goes to AjaxHandler only when isLogin returns true; otherwise the
            // handler is never invoked. A requestData value that is not a JSONObject fails the
            // cast.
            if (isLogin()) {
                AjaxHandler.onAjaxRequest(requestData as JSONObject?, handler)
            }
        }


    }
}
