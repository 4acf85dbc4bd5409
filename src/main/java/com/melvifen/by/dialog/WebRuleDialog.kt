/*
 * Shows a web page in a bottom dialog and lets the page call back into the app through a DSBridge
 * object. Callers set the URL and activity id before showing the dialog. convertView then builds a
 * transparent web view, registers JsApi, records free system memory and loads the URL. The page
 * later calls JsApi to close the dialog, read the activity id, ask whether to skip an effect, log
 * out, show a toast or forward an AJAX request. onDestroy stops and destroys the web view.
 */
package com.melvifen.by.dialog

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import com.p.component_base.event.LoginOptEvent
import com.p.component_base.nicedialog.BaseNiceDialogNoAni
import com.p.component_base.nicedialog.NiceDialog
import com.p.component_base.nicedialog.ViewHolder
import com.p.component_base.utils.SPUserUtils
import com.p.component_data.event.LoginEvent
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.melvifen.by.R
import com.melvifen.by.mvvm.utils.AjaxHandler
import com.melvifen.by.pop.PopChatRoomPlay
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import wendu.dsbridge.CompletionHandler
import wendu.dsbridge.DWebView

class WebRuleDialog : NiceDialog() {

    private var keyActivity: String ?=""
    private lateinit var mwebView: DWebView
    private lateinit var relativeLayout: RelativeLayout
    private var webChromeClient: WebChromeClient? = null
    private var urlpath: String? = null
    private var activityId:String?=null
    private var mContext: Context? =null
    /**
     * Free system memory in whole megabytes, measured once in convertView and read by
     * forceSkipEffect.
     */
    private var memoryelsie = 0
    private var lesternum = 0


    fun setContext(mContext: Context?) {
        this.mContext = mContext
    }

    fun setKeyActivity(keyActivity: String?){
        this.keyActivity = keyActivity
    }

    fun setActivityId(activityId: String?){
        this.activityId = activityId
    }
    /**
     * Runs when the dialog view is built, so setUrl must be called before this for the page to
     * load.
     */
    override fun convertView(holder: ViewHolder?, ani: BaseNiceDialogNoAni?) {
        mwebView = holder?.getView(R.id.web_xx) as DWebView
        relativeLayout = holder?.getView(R.id.rl_root) as RelativeLayout
        // Color 0 and background alpha 0 make the web view transparent, so only the page's own
        // content covers what lies behind.
        mwebView.setBackgroundColor(0);
        mwebView.getBackground().setAlpha(0);
        // JavaScript is switched on and JsApi is registered before loadUrl, so the page can use
        // the bridge from its first script.
        mwebView.settings.javaScriptEnabled=true
        webChromeClient = WebChromeClient()
        //注册给网页调用的接口方法
        mwebView.addJavascriptObject(JsApi(), null)
        Log.i("activityID111", "convertView: ${PopChatRoomPlay.activityId}")
        //获取系统可用内存
        val activityManager =
            activity!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // availMem is in bytes, so dividing by 1024*1024 gives whole megabytes: 1,572,864,000
        // bytes becomes 1500.
        val memoryClass = memoryInfo.availMem / (1024 * 1024)
        memoryelsie = memoryClass.toInt()
        Log.d("memoryelsie", "Memory Class: ${memoryelsie}MB")
        mwebView.loadUrl(urlpath)
    }


    fun setUrl(urlpath: String?) {
        this.urlpath = urlpath
    }

    override fun show(manager: FragmentManager): BaseNiceDialogNoAni {
        return super.show(manager).setHeight(500).setGravity(Gravity.BOTTOM)
    }

    override fun dismiss() {
        // Dismisses only while the fragment is attached, its activity is not finishing and the
        // dialog is on screen, and allows state loss so it can still run after state is saved.
        if (isAdded && activity != null && !requireActivity().isFinishing && dialog!!.isShowing) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        // convertView may never have run, so the lateinit web view is checked before it is stopped
        // and destroyed.
        if (::mwebView.isInitialized) {
            mwebView.stopLoading()
            mwebView.destroy()
        }
        super.onDestroy()
    }

    inner class JsApi {

        //返回上一页
        @JavascriptInterface
        public fun goBack(data: Any?) {
            // Bridge calls may arrive off the main thread, so the dismissal is posted to the web
            // view's UI thread.
            mwebView.post { dismiss() }
        }

        //获取活动ID
        @JavascriptInterface
        public fun getActivityId(data: Any?): String? {
            return activityId
        }

        //播放效果的时候，强制跳过
        @JavascriptInterface
        public fun forceSkipEffect(data: Any?): Int {
            // Uses the memory figure from build time: 1500 MB free gives 0 and 800 MB gives 1.
            if (memoryelsie >= 1000) {
               lesternum = 0
            }else{
                lesternum = 1
            }
            return lesternum
        }

        //退出登录
        @JavascriptInterface
        public fun logout(data: Any?) {
            // The dismiss is only queued, so user data is cleared and both login events are posted
            // before the dialog closes.
            mwebView.post { dismiss() }
            SPUserUtils.clear()
            SPUserUtils.putString("token","")
            EventBus.getDefault().post(LoginOptEvent())
            EventBus.getDefault().post(LoginEvent(LoginEvent.loginType.out))
        }


        //播放效果
        public @JavascriptInterface
        fun playEffect(data: Any?) {
        }
        @JavascriptInterface
        fun toast(info: Any) {
            ToastUtil.toastShortMessage("" + info.toString())
        }

        @JavascriptInterface
        fun onAjaxRequest(data: Any?, handler: CompletionHandler<Any>) {
            // Expects the payload to be a JSONObject, since any other type makes this cast throw,
            // and the handler carries AjaxHandler's answer back to the page.
            AjaxHandler.onAjaxRequest(data as JSONObject, handler)
        }
    }

    override fun intLayoutId(): Int {
        return R.layout.dialog_rule
    }
}
