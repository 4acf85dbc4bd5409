/*
 * Shows a full-screen dialog that hosts a DSBridge web page and plays transparent-background MP4
 * effects above it, while passing matching custom IM group messages into the page. convertView
 * joins the chat groups whose soleId matches PopChatRoomPlay.activityId, wires the views, shows a
 * one-time consent popup, prepares the player, exposes JsApi to the page and loads urlpath, which
 * setUrl must supply before the dialog is shown. The page drives the native side through JsApi: it
 * reads the activity id, asks whether to skip effects based on free memory, requests effects that
 * are copied from assets or downloaded into baseURl before startVideoGift plays them, and closes
 * the dialog or signs the user out. dismiss and onDestroy both stop the player and remove the
 * message listener, and onDestroy also leaves the groups.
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
import android.view.WindowManager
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
import android.widget.LinearLayout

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
import com.p.component_base.widget.CustomTitleBar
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

/**
 * Build it through the Activity constructor: mContext is lateinit and is read by startLoading, the
 * status bar changes and onDestroy, so the no-argument constructor alone leaves it unset and those
 * reads throw.
 */
class FullScreenDialog() : NiceDialog() {

    private lateinit var mwebView: DWebView
    private var urlpath: String? = null
    private var activityId: String? = null
    private lateinit var mContext: Activity
    /**
     * Last answer from forceSkipEffect: 0 when at least 1000 MB was free when the dialog opened,
     * otherwise 1.
     */
    private var lesternum = 0
    /**
     * Available system memory in whole megabytes. It is sampled once in convertView and read by
     * forceSkipEffect.
     */
    private var memoryelsie = 0
    private lateinit var webChromeClient: WebChromeClient
    private lateinit var mCustomTitleBar: CustomTitleBar
    private lateinit var llContent: LinearLayout
    private lateinit var ivLoading: ImageView
    private lateinit var dataSource: DataSource
    /**
     * Created lazily in convertView or startVideoGift. Dismiss and destroy release it and set it
     * back to null, so a later playback builds a fresh controller.
     */
    private var mPlayerController: PlayerController? = null
    /**
     * Serves as the title bar text and as the SharedPreferences key for the consent flag. When
     * setKeyActivity is never called, every dialog uses the same default key.
     */
    private var keyActivity = ""
    private lateinit var relativeLayout: ConstraintLayout
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Bound to the looper of the thread that constructs the dialog. JsApi methods post UI work
     * through it, and dismiss and onDestroy clear all of its pending posts.
     */
    private val handler = Handler()
    /**
     * Directory that every effect file is read from and written to. Names passed to startVideoGift
     * are resolved against it through DataSource.baseDir.
     */
    private val baseURl = "/storage/emulated/0/Android/data/com.melvifen.by/cache/"

    constructor(mContext: Activity) : this() {
        this.mContext = mContext
    }

    /**
     * Call this before convertView runs, because the key is read there for both the title and the
     * stored consent flag.
     */
    fun setKeyActivity(keyActivity: String) {
        this.keyActivity = keyActivity
    }

    override fun convertView(holder: ViewHolder, ani: BaseNiceDialogNoAni) {
        // Registered here and removed in both dismiss and onDestroy, so the page gets live
        // messages only while the dialog view exists.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(timMessageListener)
        // Joins every group in NewMainActivity.groupList whose soleId equals the numeric activity
        // id, and onDestroy quits the same matches. A non-numeric activityId makes toLong throw.
        for (i in 0 until NewMainActivity.groupList.size) {
            if (PopChatRoomPlay.activityId != null && NewMainActivity.groupList[i].soleId == PopChatRoomPlay.activityId.toLong()) {
                V2TIMManager.getInstance().joinGroup(NewMainActivity.groupList[i].groupId, "", object : V2TIMCallback {
                        override fun onSuccess() {
                            Log.i("joinXJRoom", "onSuccess: 加入星空群组成功")
                        }

                        override fun onError(i: Int, s: String) {
                            Log.i("joinXJRoom", s)
                        }
                    })
            }
        }
        ivLoading = holder.getView<View>(R.id.iv_loading) as ImageView
        mCustomTitleBar = holder.getView<View>(R.id.mCustomTitleBar) as CustomTitleBar
        llContent = holder.getView<View>(R.id.ll_content) as LinearLayout
        mwebView = holder.getView<View>(R.id.web_xx) as DWebView
        relativeLayout = holder.getView<View>(R.id.relat_play) as ConstraintLayout
        // The web view stays invisible at alpha 0 while the spinner runs, until onPageFinished
        // reveals it one second after the load.
        startLoading()
        mwebView.alpha = 0f
        mCustomTitleBar.visibility = View.GONE
        mContext.window.statusBarColor = Color.TRANSPARENT
        // Restores the consent flag stored under keyActivity. isstarysky lives in the companion
        // object, so it is shared across dialog instances until it is reloaded here.
        sharedPreferences = XMLParseInstrumentation.getSharedPreferences(context!!, PREF_NAME, Context.MODE_PRIVATE)
        isstarysky = sharedPreferences.getBoolean(keyActivity, false)
        if (PopChatRoomPlay.xhType == 2 && PopChatRoomPlay.xhType != 0) {
            mCustomTitleBar.visibility = View.GONE
        }
        // The title bar's left button closes the dialog, and the right button does nothing.
        mCustomTitleBar.setmClick(object : CustomTitleBar.onViewClick {
            override fun leftClick() {
                dismiss()
            }

            override fun rightClick() {}
        })
        if (!TextUtils.isEmpty(keyActivity)) {
            mCustomTitleBar.setCenterText(keyActivity)
        }
        // After 500 ms, if the flag is still false, a WebPopDialog asks for consent. Cancel closes
        // this dialog. Confirm sets the flag and stores it, so the popup does not appear again for
        // this key.
        handler.postDelayed(object : Runnable {
                override fun run() {
                    if (!isstarysky) {
                        val dialog = WebPopDialog(activity)
                        dialog.setCallBack(object : WebPopDialog.OnButtonClickListener {
                                override fun onCancelClick() {
                                    dismiss()
                                }

                                override fun onSureClick() {
                                    isstarysky = true
                                    val editor = sharedPreferences.edit()
                                    editor.putBoolean(keyActivity, isstarysky)
                                    editor.apply()
                                }
                            })
                        dialog.show()
                    }
                }
            }, 500)
        mwebView.setBackgroundColor(0)
        mwebView.background.alpha = 0
        // Copies the bundled sky.mp4 into baseURl once, so the built-in effect plays from the same
        // directory as downloaded ones.
        val f = File(baseURl + "sky.mp4")
        if (!f.exists()) {
            try {
                CopyFile(activity!!.assets.open("sky.mp4"), baseURl + "sky.mp4")
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // The controller attaches its alpha video view to relat_play, and effects render there
        // over the page.
        if (mPlayerController == null) {
            mPlayerController = PlayerController(activity!!, this, AlphaVideoViewType.GL_TEXTURE_VIEW, DefaultSystemPlayer())
            mPlayerController!!.setPlayerAction(object : IPlayerAction {
                    override fun startAction() {
                        Log.e("mPlayerController", "startAction")
                    }

                    override fun endAction() {}
                    override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int, scaleType: ScaleType) {
                        Log.e("mPlayerController", "call onVideoSizeChanged(), videoWidth " + videoWidth + "videoHeight" + videoHeight + " " + "scaleType " + scaleType)
                    }
                })
            mPlayerController!!.setMonitor(object : IMonitor {
                    override fun monitor(success: Boolean, errorType: String, errorCode: Int, code: Int, extraMessage: String) {
                        Log.e("mPlayerController", "monitor------$extraMessage")
                    }
                })
            mPlayerController!!.attachAlphaView(relativeLayout)
        }
        // A fresh DataSource is made each time the view is built. startVideoGift fills it in
        // before every playback.
        dataSource = DataSource()
        val settings = mwebView.settings
        settings.javaScriptEnabled = true
        settings.allowFileAccess = false
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.blockNetworkImage = false
        settings.builtInZoomControls = true
        webChromeClient = WebChromeClient()
        // Exposes JsApi under the default namespace, so the page calls its methods by their bare
        // names.
        mwebView.addJavascriptObject(JsApi(), null)
        activityId = PopChatRoomPlay.activityId
        Log.i("activityID111", "convertView: " + PopChatRoomPlay.activityId)
        val activityManager = activity!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // availMem is in bytes, and the integer division floors it to whole megabytes; for
        // example, 1,610,612,736 bytes gives 1536.
        memoryelsie = (memoryInfo.availMem / (1024 * 1024)).toInt()
        Log.d("memoryelsie", "Memory Class: " + memoryelsie + "MB")
        // urlpath comes from setUrl and stays null if setUrl was never called.
        mwebView.loadUrl(urlpath)
        // The client is installed through the monitoring agent's wrapper, so page-finished and
        // error events reach it. Each error callback runs the default WebViewClient behavior
        // first.
        WebViewInstrumentation.setsetWebViewClient(mwebView, object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    WebViewInstrumentation.webViewPageFinished(view, url)
                    super.onPageFinished(view, url)
                    // Waits one more second after the load before replacing the spinner with the
                    // page and making the title bar, white background and white status bar
                    // visible.
                    Handler().postDelayed(object : Runnable {
                            override fun run() {
                                mwebView.alpha = 1f
                                ivLoading.clearAnimation()
                                ivLoading.visibility = View.GONE
                                mCustomTitleBar.visibility = View.VISIBLE
                                llContent.setBackgroundColor(Color.WHITE)
                                mContext.window.statusBarColor = Color.WHITE
                            }
                        }, 1000)
                }

                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    WebViewInstrumentation.onReceivedError(view, errorCode, description, failingUrl)
                }

                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    super.onReceivedError(view, request, error)
                    WebViewInstrumentation.onReceivedError(view, request, error)
                }

                override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    WebViewInstrumentation.onReceivedHttpError(view, request, errorResponse)
                }

                override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                    super.onReceivedSslError(view, handler, error)
                    WebViewInstrumentation.onReceivedSslError(view, handler, error)
                }
            })
    }

    /**
     * Streams the input into filePath in 1 KB chunks, and `use` closes both streams. On a
     * missing-file or other IO failure, the partial target is deleted, so a later exists() check
     * tries the copy again.
     */
    fun CopyFile(fosfrom: InputStream, filePath: String) {
        try {
            fosfrom.use {
                val f = File(baseURl + "sky.mp4")
                if (!f.exists()) {
                    f.createNewFile()
                }
                FileOutputStream(filePath).use { fosto ->
                    val bt = ByteArray(1024)
                    var c: Int
                    // The loop ends when read returns -1 at the end of the stream.
                    while (fosfrom.read(bt).also { c = it } > 0) {
                        fosto.write(bt, 0, c)
                    }
                    fosto.flush()
                }
            }
        } catch (ex: FileNotFoundException) {
            ex.printStackTrace()
            File(filePath).delete()
        } catch (ex: IOException) {
            ex.printStackTrace()
            File(filePath).delete()
        }
    }

    private fun showMp4(fileName: String) {
        startVideoGift(fileName)
        Log.i("fileNamefileName", "showMp4: $fileName")
    }

    /**
     * Plays baseURl plus fileName once, using the same file and aspect-fill scaling for portrait
     * and landscape. fileName must be a bare name relative to baseURl, which is why playEffect and
     * queueTarget strip the path first. It reuses the current controller or creates one.
     */
    fun startVideoGift(fileName: String) {
        dataSource.baseDir = baseURl
        dataSource.setPortPath(fileName)
        dataSource.setLandPath(fileName)
        dataSource.setLandScaleType(ScaleType.ScaleAspectFill)
        dataSource.setPortScaleType(ScaleType.ScaleAspectFill)
        dataSource.isLooping = false
        val ctrl = if (mPlayerController != null) mPlayerController else PlayerController(mContext, this, AlphaVideoViewType.GL_TEXTURE_VIEW, DefaultSystemPlayer()).also { mPlayerController = it }
        ctrl!!.start(dataSource)
    }

    fun setUrl(url: String?) {
        urlpath = url
    }

    /**
     * Shows the dialog at full height, anchored to the bottom of the window.
     */
    override fun show(manager: FragmentManager): BaseNiceDialogNoAni {
        val result = super.show(manager).setHeight(WindowManager.LayoutParams.MATCH_PARENT).setGravity(Gravity.BOTTOM)
        return result
    }

    /**
     * Cancels pending posts such as the consent popup and stores the flag. It closes the dialog
     * only when the fragment is attached to a live activity and the dialog is showing, and it uses
     * state-loss-tolerant dismissal so it can run after state is saved. The player and listener
     * are released in every case.
     */
    override fun dismiss() {
        handler.removeCallbacksAndMessages(null)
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
     * Forwards custom IM messages to the page. When the JSON mType matches one of seven names, the
     * raw JSON string goes to the page handler with that same name. Other types, non-custom
     * messages and invalid JSON, which is logged, are dropped, and the page's return values are
     * ignored.
     */
    val timMessageListener: V2TIMAdvancedMsgListener = object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage) {
                if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    val customElem = msg.customElem
                    // The payload bytes are decoded with the platform default charset, which is
                    // UTF-8 on Android.
                    val customMessage = String(customElem.data) // 自定义数据
                    try {
                        val jsonObject = JSONObject(customMessage)
                        if ("treasureBarrageList" == jsonObject.optString("mType")) {
                            mwebView.callHandler("treasureBarrageList", arrayOf<Any>(customMessage), object : OnReturnValue<String?>{
                                
                                override fun onValue(retValue: String?) {}
                            })
                        } else if ("startsMessageGetPrizePoolInfo" == jsonObject.optString("mType")) {
                            mwebView.callHandler("startsMessageGetPrizePoolInfo", arrayOf<Any>(customMessage), object : OnReturnValue<String?>{
                                
                                override fun onValue(retValue: String?) {}
                            })
                        } else if ("startsMessageBarrageList" == jsonObject.optString("mType")) {
                            mwebView.callHandler("startsMessageBarrageList", arrayOf<Any>(customMessage), object : OnReturnValue<String?>{
                                
                                override fun onValue(retValue: String?) {}
                            })
                        } else if ("trevFountain" == jsonObject.optString("mType")) {
                            mwebView.callHandler("trevFountain", arrayOf<Any>(customMessage), object : OnReturnValue<String?>{
                                
                                override fun onValue(retValue: String?) {}
                            })
                        } else if ("trevFountainResult" == jsonObject.optString("mType")) {
                            mwebView.callHandler("trevFountainResult", arrayOf<Any>(customMessage), object : OnReturnValue<String?>{
                                
                                override fun onValue(retValue: String?) {}
                            })
                        } else if ("trevFountainDraw" == jsonObject.optString("mType")) {
                            mwebView.callHandler("trevFountainDraw", arrayOf<Any>(customMessage), object : OnReturnValue<String?>{
                                
                                override fun onValue(retValue: String?) {}
                            })
                        } else if ("trevFountainBillBoard" == jsonObject.optString("mType")) {
                            mwebView.callHandler("trevFountainBillBoard", arrayOf<Any>(customMessage), object : OnReturnValue<String?>{
                                
                                override fun onValue(retValue: String?) {}
                            })
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }

    /**
     * Repeats the cleanup from dismiss so it still happens when the fragment is destroyed without
     * dismiss. It also resets the status bar and quits each group joined in convertView, using the
     * same soleId match.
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
        mContext.window.statusBarColor = Color.TRANSPARENT
        for (i in 0 until NewMainActivity.groupList.size) {
            if (PopChatRoomPlay.activityId != null) {
                if (NewMainActivity.groupList[i].soleId == PopChatRoomPlay.activityId.toLong()) {
                    V2TIMManager.getInstance().quitGroup(NewMainActivity.groupList[i].groupId, object : V2TIMCallback {
                            override fun onSuccess() {
                                Log.i("joinXJRoom", "onSuccess: 退出星空组成功")
                            }

                            override fun onError(i: Int, s: String) {
                                Log.i("joinXJRoom", s)
                            }
                        })
                }
            }
        }
    }

    /**
     * Spins iv_loading with the rotate animation at a constant speed. onPageFinished clears it.
     */
    private fun startLoading() {
        val rotate = AnimationUtils.loadAnimation(mContext, R.anim.rotate)
        rotate.interpolator = LinearInterpolator()
        ivLoading.startAnimation(rotate)
    }

    override fun intLayoutId(): Int {
        return R.layout.dialog_main_full_screen
    }

    /**
     * Methods the page calls through DSBridge. They run on the WebView's bridge thread, not the
     * main thread, so UI work is posted to handler.
     */
    inner class JsApi {
        /**
         * Returns the activity id captured in convertView, or null if none was set.
         */
        @JavascriptInterface
        fun getActivityId(obj: Any?): String? {
            return activityId
        }

        @JavascriptInterface
        fun goBack(obj: Any?) {
            handler.post { dismiss() }
        }

        /**
         * Tells the page whether to skip effects. It answers 0 when at least 1000 MB was free when
         * the dialog opened, and 1 otherwise.
         */
        @JavascriptInterface
        fun forceSkipEffect(obj: Any?): Int {
            // For example, 1536 MB gives 0, 1000 MB gives 0 and 999 MB gives 1.
            lesternum = if (memoryelsie >= 1000) {
                0
            } else {
                1
            }
            return lesternum
        }

        /**
         * obj is an effect name or a path-like value. The one literal name plays the bundled
         * sky.mp4, copying it from assets first if needed. Any other non-empty value is reduced to
         * its last path segment: a cached file with that name plays at once; otherwise the full
         * value is downloaded to that file and queueTarget plays it.
         */
        @JavascriptInterface
        fun playEffect(obj: Any?) {
            val fileName = obj.toString()
            if (fileName == "星空召唤") {
                val f = File(baseURl + "sky.mp4")
                if (!f.exists()) {
                    try {
                        val `is` = activity!!.assets.open("sky.mp4")
                        CopyFile(`is`, baseURl + "sky.mp4")
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                if (f.exists()) {
                    handler.post { startVideoGift("sky.mp4") }
                }
            } else {
                if (!TextUtils.isEmpty(fileName)) {
                    // Example: "a/b/rose.mp4/" splits on "/", the trailing empty segment is
                    // dropped and "rose.mp4" remains, so path becomes baseURl plus "rose.mp4".
                    val path = baseURl + fileName.split("/").dropLastWhile { it.isEmpty() }.toTypedArray()[fileName.split("/").dropLastWhile { it.isEmpty() }.toTypedArray().size - 1]
                    if (GiftsUtils.fileIsExists(path)) {
                        handler.post { startVideoGift(fileName.split("/").dropLastWhile { it.isEmpty() }.toTypedArray()[fileName.split("/").dropLastWhile { it.isEmpty() }.toTypedArray().size - 1]) }
                    } else { //跳转下载地址
                        // The download writes straight to path, which is the same file the cache
                        // check above looks for, so the next request for this name plays without
                        // downloading again.
                        FileDownloader.getImpl().create(fileName).setPath(path).setListener(queueTarget).start()
                    }
                }
            }
        }
        /**
         * Only completed acts: it plays the downloaded file by its last path segment if the file
         * exists. Errors, pauses and progress are ignored, so a failed download plays nothing.
         */
        val queueTarget: FileDownloadListener = object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                override fun blockComplete(task: BaseDownloadTask) {}
                override fun completed(task: BaseDownloadTask) {
                    val filepath = task.path
                    val f = File(filepath)
                    if (!f.exists()) {
                        Log.e("下载失败", "")
                    } else {
                        startVideoGift(filepath.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[filepath.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size - 1])
                    }
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                override fun error(task: BaseDownloadTask, e: Throwable) {}
                override fun warn(task: BaseDownloadTask) {}
                override fun connected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {}
                override fun retry(task: BaseDownloadTask, ex: Throwable, retryingTimes: Int, soFarBytes: Int) {}
            }

        /**
         * Closes the dialog on the main thread, clears the stored user data, blanks the token and
         * posts two events so other screens can react to the sign-out.
         */
        @JavascriptInterface
        fun logout(obj: Any?) {
            handler.post { dismiss() }
            SPUserUtils.clear()
            SPUserUtils.putString("token", "")
            EventBus.getDefault().post(LoginOptEvent())
            EventBus.getDefault().post(LoginEvent(LoginEvent.loginType.out))
        }

        /**
         * Shows the page's value as a short toast, converted to text with toString.
         */
        @JavascriptInterface
        fun toast(info: Any) {
            ToastUtil.toastShortMessage("" + info.toString())
        }

        /**
         * ajax 功能
         *
         * @param jsonObject 交互参数
         */
        @JavascriptInterface
        fun onAjaxRequest(jsonObject: Any?, handler: CompletionHandler<String>) {
            // Passes the page's request and its completion handler to AjaxHandler. The argument is
            // cast to JSONObject, so a value of any other type throws ClassCastException.
            AjaxHandler.onAjaxRequest(jsonObject as JSONObject?, handler)
        }
    }

    companion object {
        private const val PREF_NAME = "starysky_pref"
        /**
         * Shared by all instances and set to true once the user confirms the popup. convertView
         * reloads it for each key, and dismiss writes it back.
         */
        private var isstarysky = false
    }
}
