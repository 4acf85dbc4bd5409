/*
 * Hosts a web page in a DSBridge web view inside a bottom-anchored dialog, with an alpha-channel
 * video player layered on top of it to play effect videos. convertView does all the setup. It
 * joins the IM groups tied to PopChatRoomPlay.activityId and registers a listener that forwards
 * custom IM messages to JavaScript handlers of the same name. It also shows a one-time consent
 * popup whose answer is stored in shared preferences under keyActivity, copies the sky.mp4 asset
 * into the cache directory, builds the player controller and loads the page. The page calls back
 * through JsApi to close the dialog, read the activity id, check memory, play or download effects,
 * log out, toast and proxy ajax calls. setUrl must be called before the dialog is shown, and
 * dismiss and onDestroy both stop the player and unregister the listener.
 */
package com.melvifen.by.dialog

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.net.http.SslError
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.utils.TextUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.openrum.sdk.agent.engine.external.WebViewInstrumentation
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation
import com.p.component_base.event.LoginOptEvent
import com.p.component_base.nicedialog.BaseNiceDialogNoAni
import com.p.component_base.nicedialog.NiceDialog
import com.p.component_base.nicedialog.ViewHolder
import com.p.component_base.utils.SPUserUtils
import com.p.component_data.event.LoginEvent
import com.ss.ugc.android.alpha_player.IMonitor
import com.ss.ugc.android.alpha_player.IPlayerAction
import com.ss.ugc.android.alpha_player.controller.PlayerController
import com.ss.ugc.android.alpha_player.model.AlphaVideoViewType
import com.ss.ugc.android.alpha_player.model.DataSource
import com.ss.ugc.android.alpha_player.model.ScaleType
import com.ss.ugc.android.alpha_player.player.DefaultSystemPlayer
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.melvifen.by.R
import com.melvifen.by.mvp.view.activity.NewMainActivity
import com.melvifen.by.mvvm.utils.AjaxHandler
import com.melvifen.by.mvvm.utils.GiftsUtils
import com.melvifen.by.pop.PopChatRoomPlay

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

import wendu.dsbridge.CompletionHandler
import wendu.dsbridge.DWebView
import wendu.dsbridge.OnReturnValue

class StaryskyDialog : NiceDialog {
    /**
     * Value returned by forceSkipEffect: 0 or 1, recomputed on every call from memoryelsie.
     */
    private var lesternum = 0
    private var urlpath: String? = null
    /**
     * Available system memory in whole megabytes, measured once in convertView and read by
     * forceSkipEffect.
     */
    private var memoryelsie = 0
    private var activityId: String? = null
    /**
     * Preference key under which the consent flag is read and written; set it through
     * setKeyActivity before the dialog builds its view.
     */
    private var keyActivity = ""
    companion object {
        private const val PREF_NAME = "starysky_pref"
        /**
         * Lives in the companion, so every instance shares one flag; convertView reloads it from
         * preferences, and dismiss writes it back.
         */
        private var isstarysky = false
    }
    /**
     * Bound to the thread that constructs the dialog; the JavaScript interface methods post their
     * UI work through it, and onDestroy clears everything still pending on it.
     */
    private var handler = Handler()
    /**
     * Directory prefix that ends with a slash; bare file names are appended directly to it for
     * copying, existence checks, downloads and playback.
     */
    private var baseURl = "/storage/emulated/0/Android/data/com.melvifen.by/cache/"

    private lateinit var mwebView: DWebView

    private lateinit var relativeLayout: ConstraintLayout

    private lateinit var ivLoading: ImageView
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Created lazily in convertView or startVideoGift, and set back to null after release so that
     * a later call builds a new one.
     */
    private var mPlayerController: PlayerController? = null
    private lateinit var dataSource: DataSource
    /**
     * Only the Activity constructor sets this; convertView, startLoading and startVideoGift
     * dereference it with !!, so it must be non-null by then.
     */
    private var mContext: Activity? = null
    private var webChromeClient: WebChromeClient? = null

    constructor()
    /**
     * Keeps the host activity used for the status bar colour, the loading animation and player
     * creation.
     */
    constructor(context: Activity) {
        mContext = context
    }

    /**
     * Picks which preference entry holds the consent flag, so each key keeps its own accepted
     * state.
     */
    fun setKeyActivity(keyActivity: String) {
        this.keyActivity = keyActivity
    }

    /**
     * Requires urlpath and NewMainActivity.groupList to be non-null. Steps run in order: join
     * groups, start the spinner, hide the web view, schedule the consent popup, prepare the video
     * asset and player, expose JsApi, then load the page.
     */
    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialogNoAni) {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(timMessageListener)
        // Joins every group whose soleId equals activityId parsed as a Long; a non-numeric
        // activityId makes toLong throw, and a null one joins nothing.
        for (i in 0 until NewMainActivity.groupList!!.size) {
            if (PopChatRoomPlay.activityId != null && NewMainActivity.groupList!![i].soleId == PopChatRoomPlay.activityId!!.toLong()) {
                V2TIMManager.getInstance().joinGroup(
                    NewMainActivity.groupList!![i].groupId, "",
                    object : V2TIMCallback {
                        override fun onSuccess() {
                            Log.i("joinXJRoom", "onSuccess: 加入星空群组成功")
                        }

                        override fun onError(code: Int, desc: String) {
                            Log.i("joinXJRoom", desc)
                        }
                    })
            }
        }

        ivLoading = holder.getView(R.id.iv_loading)
        mwebView = holder.getView(R.id.web_xx)
        relativeLayout = holder.getView(R.id.relat_play)
        // The spinner keeps turning while the web view stays fully transparent; onPageFinished
        // reverses both after a delay.
        startLoading()
        mwebView.alpha = 0f
        mContext!!.window.statusBarColor = Color.TRANSPARENT
        sharedPreferences = XMLParseInstrumentation.getSharedPreferences(context!!, PREF_NAME, Context.MODE_PRIVATE)
        // Reloads the shared companion flag from this key's entry, so a previous acceptance
        // suppresses the popup.
        isstarysky = sharedPreferences.getBoolean(keyActivity, false)
        // After 500 ms, the popup appears only if the flag is still false. Confirming sets and
        // saves true. Cancelling closes this dialog, and dismiss then saves the flag, which is
        // still false.
        handler.postDelayed({
            if (!isstarysky){
                val webPopDialog = WebPopDialog(activity)


                webPopDialog.setCallBack(object : WebPopDialog.OnButtonClickListener{
                    override fun onSureClick() {
                        isstarysky = true
                        val editor = sharedPreferences.edit()
                        editor.putBoolean(keyActivity, isstarysky)
                        editor.apply()
                    }

                    override fun onCancelClick() {
                        dismiss()
                    }
                })

                webPopDialog.show()
            }

        }, 500)
        // Clears both the view colour and the background drawable alpha so the page draws over
        // whatever sits behind it.
        mwebView.setBackgroundColor(0)
        mwebView.background.alpha = 0
        // Copies the bundled sky.mp4 out of assets only when the cache copy is missing, so later
        // opens reuse the file; copy failures are only logged.
        if (!File(baseURl + "sky.mp4").exists()) {
            try {
                CopyFile(activity!!.assets.open("sky.mp4"), baseURl + "sky.mp4")
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Built only once per instance; the player view is attached to relatAdd_play layout holder
        // relativeLayout here, and the callbacks below only log sizes, start events and monitor
        // errors.
        if (mPlayerController == null) {
            mPlayerController = PlayerController(
                activity!!,
                this,
                AlphaVideoViewType.GL_TEXTURE_VIEW,
                DefaultSystemPlayer()
            )
            mPlayerController!!.setPlayerAction(object : IPlayerAction {
                override fun onVideoSizeChanged(
                    videoW: Int,
                    videoH: Int,
                    scaleType: ScaleType
                ) {
                    Log.e(
                        "mPlayerController",
                        "call onVideoSizeChanged(), videoWidth " + videoW + "videoHeight" + videoH + " scaleType " + scaleType
                    )
                }

                override fun startAction() {
                    Log.e("mPlayerController", "startAction")
                }

                override fun endAction() {}
            })
            mPlayerController!!.setMonitor(object : IMonitor {
                override fun monitor(
                    success: Boolean,
                    sceneTag: String?,
                    error: Int,
                    errorCode: Int,
                    errorMsg: String?
                ) {
                    Log.e(
                        "mPlayerController",
                        "monitor------$errorMsg"
                    )
                }
            })
            // Puts the player's texture view inside relativeLayout, so videos render in that
            // container above or below the page according to the layout.
            mPlayerController!!.attachAlphaView(relativeLayout)
        }
        // A new DataSource every time the view is built; startVideoGift fills it in, so that
        // method must not run before this line.
        dataSource = DataSource()
        mwebView.settings.javaScriptEnabled = true
        webChromeClient = WebChromeClient()
        // A null namespace exposes the JsApi methods to the page under their bare names, such as
        // goBack or playEffect.
        mwebView.addJavascriptObject(JsApi(), null)
        activityId = PopChatRoomPlay.activityId
        Log.i("activityID111", "convertView: " + PopChatRoomPlay.activityId)
        val activityManager =
            activity!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // Converts bytes to whole megabytes by integer division; for example 1,610,612,736 bytes /
        // 1,048,576 gives 1536.
        memoryelsie = (memoryInfo.availMem / (1024 * 1024)).toInt()

        Log.d(
            "memoryelsie",
            "Memory Class: " + memoryelsie + "MB"
        )
        // Throws if setUrl was never called, because urlpath is force-unwrapped.
        mwebView.loadUrl(urlpath!!)
        // Each error callback runs the default handling and then reports the same arguments to the
        // monitoring instrumentation.
        WebViewInstrumentation.setsetWebViewClient(mwebView, object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                WebViewInstrumentation.onReceivedError(view, request, error)
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                WebViewInstrumentation.onReceivedError(
                    view,
                    errorCode,
                    description,
                    failingUrl
                )
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                WebViewInstrumentation.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                super.onReceivedSslError(view, handler, error)
                WebViewInstrumentation.onReceivedSslError(view, handler, error)
            }

            // Waits 1000 ms after the page finishes before it shows the web view and removes the
            // spinner, which gives the page time to draw its first frame.
            override fun onPageFinished(view: WebView, url: String) {
                WebViewInstrumentation.webViewPageFinished(view, url)
                super.onPageFinished(view, url)
                Handler().postDelayed(
                    {
                        mwebView.alpha = 1f
                        ivLoading.clearAnimation()
                        ivLoading.visibility = View.GONE
                    }, 1000
                )
            }
        })
    }

    /**
     * Streams the input in 1024-byte chunks until read returns zero or less. On a missing file or
     * an I/O error it deletes whatever was written at path, and the input stream is closed in
     * every case.
     */
    fun CopyFile(inputStream: InputStream, path: String) {
        try {
            val file = File(baseURl + "sky.mp4")
            if (!file.exists()) {
                file.createNewFile()
            }
            val fileOutputStream = FileOutputStream(path)
            try {
                val buffer = ByteArray(1024)
                var byteCount: Int
                while (inputStream.read(buffer).also { byteCount = it } > 0) { // 循环从输入流读取 buffer字节
                    fileOutputStream.write(buffer, 0, byteCount) // 将读取的输入流写入到输出流
                }
            } finally {
                fileOutputStream.close() // 关闭输出流
            }
            fileOutputStream.flush()
        } catch (e: FileNotFoundException) {
            File(path).delete()
            e.printStackTrace()
        } catch (e: IOException) {
            File(path).delete()
            e.printStackTrace()
        } finally {
            inputStream.close()
        }
    }

    private fun showMp4(fileName: String) {
        startVideoGift(fileName)
        Log.i("fileNamefileName", "showMp4: $fileName")
    }

    /**
     * Plays fileName, resolved against baseURl, as the same clip for portrait and landscape with
     * aspect-fill scaling and no looping. If the controller was released, it recreates it from
     * mContext. Callers reach this through handler.post.
     */
    fun startVideoGift(fileName: String) {
        dataSource.baseDir = baseURl
        dataSource.setPortPath(fileName)
        dataSource.setLandPath(fileName)
        dataSource.landScaleType = ScaleType.ScaleAspectFill
        dataSource.portScaleType = ScaleType.ScaleAspectFill
        dataSource.setLooping(false)
        if (mPlayerController == null) {
            mPlayerController = PlayerController(
                mContext!!,
                this,
                AlphaVideoViewType.GL_TEXTURE_VIEW,
                DefaultSystemPlayer()
            )
        }
        mPlayerController!!.start(dataSource)
    }

    /**
     * Must be called before show, since convertView loads this value without a null check.
     */
    fun setUrl(url: String) {
        urlpath = url
    }

    /**
     * Uses the base dialog and then applies height -1 and bottom gravity to it.
     */
    override fun show(manager: FragmentManager): BaseNiceDialogNoAni {
        return super.show(manager).setHeight(-1).setGravity(Gravity.BOTTOM)
    }


    /**
     * Saves the flag first, then dismisses with state loss allowed, but only while the fragment is
     * attached, its activity is not finishing and the dialog is showing. It always releases the
     * player and removes the IM listener. It needs sharedPreferences, so it must not run before
     * convertView.
     */
    override fun dismiss() {
        val editor = sharedPreferences.edit()
        editor.putBoolean(keyActivity, isstarysky)
        editor.apply()

        if (isAdded && activity != null && !activity!!.isFinishing && dialog!!.isShowing) {
            super.dismissAllowingStateLoss()
        }
        if (mPlayerController != null) {
            mPlayerController!!.stop()
            mPlayerController!!.release()
            mPlayerController = null
        }
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(timMessageListener)
    }

    /**
     * Cancels pending posts on handler, such as the popup and queued JavaScript calls. It releases
     * the player if dismiss has not already done so, and it leaves the same groups convertView
     * joined, using the same soleId match.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        if (mPlayerController != null) {
            mPlayerController!!.stop()
            mPlayerController!!.release()
            mPlayerController = null
        }
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(timMessageListener)
        for (i in 0 until NewMainActivity.groupList!!.size) {
            if (PopChatRoomPlay.activityId != null && NewMainActivity.groupList!![i].soleId == PopChatRoomPlay.activityId!!.toLong()) {
                V2TIMManager.getInstance().quitGroup(NewMainActivity.groupList!![i].groupId, object : V2TIMCallback {
                    override fun onSuccess() {
                        Log.i("joinXJRoom", "onSuccess: 退出星空组成功")
                    }

                    override fun onError(code: Int, desc: String) {
                        Log.i("joinXJRoom", desc)
                    }
                })
            }
        }
    }

    /**
     * Handles only custom-element messages. The payload bytes are decoded as UTF-8 text, and the
     * mType field picks a page handler of the identical name.
     */
    var timMessageListener: V2TIMAdvancedMsgListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) {
            if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                val customElem = msg.customElem
                val data =
                    String(customElem.data)
                try {
                    val jsonObject = JSONObject(data)

                    // The whole raw JSON string is passed as the only argument. For example,
                    // {"mType":"competeReset"} leads to callHandler("competeReset", [that
                    // string]). Unknown types are ignored, malformed JSON is only logged, and
                    // return values are discarded.
                    if ("starSummonProgressBar" == (jsonObject.optString("mType"))) {
                        mwebView!!.callHandler("starSummonProgressBar", arrayOf(data),
                            object : OnReturnValue<String?>{
                                override fun onValue(retValue: String?) {
                                    //返回消息
                                }
                            })
                    } else if ("starSummonBarrageList" == (jsonObject.optString("mType"))) {
                        mwebView!!.callHandler("starSummonBarrageList", arrayOf(data),
                            object : OnReturnValue<String?>{
                                override fun onValue(retValue: String?) {
                                    //返回消息
                                }
                            })
                    } else if ("lashOutLittleMonsterProgressBar" == (jsonObject.optString("mType"))) {
                        mwebView!!.callHandler("lashOutLittleMonsterProgressBar", arrayOf(data),
                            object : OnReturnValue<String?>{
                                override fun onValue(retValue: String?) {
                                    //返回消息
                                }
                            })
                    } else if ("lashOutLittleMonsterBarrageList" == (jsonObject.optString("mType"))) {
                        mwebView!!.callHandler("lashOutLittleMonsterBarrageList", arrayOf(data),
                            object : OnReturnValue<String?>{
                                override fun onValue(retValue: String?) {
                                    //返回消息
                                }
                            })
                    } else if ("lashOutLittleMonsterProgressReset" == (jsonObject.optString("mType"))) {
                        mwebView!!.callHandler("lashOutLittleMonsterProgressReset", arrayOf(data),
                            object : OnReturnValue<String?>{
                                override fun onValue(retValue: String?) {
                                    //返回消息
                                }
                            })
                    } else if ("spatioExploreProgressBar" == (jsonObject.optString("mType"))) {
                        mwebView!!.callHandler("spatioExploreProgressBar", arrayOf(data),
                            object : OnReturnValue<String?>{
                                override fun onValue(retValue: String?) {
                                    //返回消息
                                }
                            })
                    } else if ("spatioExploreStageSwitching" == (jsonObject.optString("mType"))) {
                        mwebView!!.callHandler("spatioExploreStageSwitching", arrayOf(data),
                            object : OnReturnValue<String?>{
                                override fun onValue(retValue: String?) {
                                    //返回消息
                                }
                            })
                    } else if ("competeMemberBar" == (jsonObject.optString("mType"))) {
                        mwebView!!.callHandler("competeMemberBar", arrayOf(data),
                            object : OnReturnValue<String?>{
                                override fun onValue(retValue: String?) {
                                    //返回消息
                                }
                            })
                    } else if ("competeMemberSprint" == (jsonObject.optString("mType"))) {
                        mwebView!!.callHandler("competeMemberSprint", arrayOf(data),
                            object : OnReturnValue<String?>{
                                override fun onValue(retValue: String?) {
                                    //返回消息
                                }
                            })
                    } else if ("competeReset" == (jsonObject.optString("mType"))) {
                        mwebView!!.callHandler("competeReset", arrayOf(data),
                            object : OnReturnValue<String?>{
                                override fun onValue(retValue: String?) {
                                    //返回消息
                                }
                            })
                    } else if ("competeResult" == (jsonObject.optString("mType"))) {
                        mwebView!!.callHandler("competeResult", arrayOf(data),
                            object : OnReturnValue<String?>{
                                override fun onValue(retValue: String?) {
                                    //返回消息
                                }
                            })
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Layout that must contain iv_loading, web_xx and relat_play, which convertView looks up.
     */
    override fun intLayoutId(): Int {
        return R.layout.dialog_main_starry_sky
    }

    /**
     * Methods the page calls by name; they run off the UI thread, so anything that touches views
     * or the dialog is posted to handler.
     */
    inner class JsApi {
        @JavascriptInterface
        fun goBack(arg: Any?) {
            handler.post { dismiss() }
        }

        @JavascriptInterface
        fun getActivityId(arg: Any?): String? {
            return activityId
        }

        @JavascriptInterface
        fun forceSkipEffect(arg: Any?): Int {
            if(memoryelsie >= 1000){
                lesternum = 0
            }else{
                lesternum = 1
            }
            return lesternum
        }

        /**
         * Download listener used by playEffect; only completion does any work, and every other
         * callback is empty.
         */
        private val queueTarget: FileDownloadListener = object : FileDownloadListener() {
            override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
            override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
            }

            override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
            override fun error(task: BaseDownloadTask?, e: Throwable?) {
            }

            // Plays the finished file by its last path segment, because startVideoGift resolves
            // names against baseURl; for example a file saved as baseURl plus "fire.mp4" plays
            // "fire.mp4". A missing file is only logged.
            override fun completed(task: BaseDownloadTask) {
                val path = task.path
                val file = File(path)
                if (!file.exists()) {
                    Log.e("下载失败", "")
                    return
                }
                val url = path.split("/").toTypedArray()[path.split("/")
                    .toTypedArray().size - 1]
                startVideoGift(url)
            }

            override fun warn(task: BaseDownloadTask?) {}
            override fun retry(
                task: BaseDownloadTask?,
                ex: Throwable?,
                retryingTimes: Int,
                soFarBytes: Int
            ) {
            }

            override fun connected(
                task: BaseDownloadTask?,
                etag: String?,
                isContinue: Boolean,
                soFarBytes: Int,
                totalBytes: Int
            ) {
            }

            override fun blockComplete(task: BaseDownloadTask?) {}
        }

        @JavascriptInterface
        fun playEffect(arg: Any?) {
            val path = arg.toString()
            if (path == "星空召唤") {
                if (!File(baseURl + "sky.mp4").exists()) {
                    try {
                        val inputStream =
                            activity!!.assets.open("sky.mp4")
                        CopyFile(inputStream, baseURl + "sky.mp4")
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                handler.post { startVideoGift("sky.mp4") }
            } else {
                if (!TextUtils.isEmpty(path)) {
                    val fileName = baseURl + path.split("/")
                        .toTypedArray()[path.split("/")
                        .toTypedArray().size - 1]
                    if (GiftsUtils.fileIsExists(fileName)) {
                        handler.post { startVideoGift(path.split("/")
                            .toTypedArray()[path.split("/")
                            .toTypedArray().size - 1]) }
                    } else {
                        FileDownloader.getImpl()
                            .create(path)
                            .setPath(fileName)
                            .setListener(queueTarget)
                            .start()
                    }
                }
            }
        }

        @JavascriptInterface
        fun logout(arg: Any?) {
            handler.post { dismiss() }
            SPUserUtils.clear()
            SPUserUtils.putString("token", "")
            EventBus.getDefault().post(LoginOptEvent())
            EventBus.getDefault().post(LoginEvent(LoginEvent.loginType.out))
        }

        @JavascriptInterface
        fun toast(info: Any) {
            ToastUtil.toastShortMessage("" + info.toString())
        }

        @JavascriptInterface
        fun onAjaxRequest(arg: Any?, handler: CompletionHandler<*>?) {
            AjaxHandler.onAjaxRequest(arg as JSONObject?, handler)
        }
    }

    /**
     * Spins ivLoading with a linear rotation until onPageFinished clears the animation; it uses
     * mContext, so that must be set.
     */
    private fun startLoading() {
        val rotateAnimation =
            AnimationUtils.loadAnimation(mContext, R.anim.rotate)
        //线性转动
        rotateAnimation.interpolator = LinearInterpolator()
        ivLoading.startAnimation(rotateAnimation)
    }

}
