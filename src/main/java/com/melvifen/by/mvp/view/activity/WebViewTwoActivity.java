/*
 * Hosts a page in a bridged WebView and lets its scripts drive the app. The page can open native
 * screens, share links, upload a photo, sign the user out, or start and join game chat rooms. The
 * address comes from the "url" intent extra; initView must configure the view and register both
 * script bridges before initData loads that address. Room actions run as a chain of LiveData
 * observers registered in initView. Each step's result triggers the next request, and mRoomId
 * carries the room id from one step to the next. Sign-in events and activity results reload the
 * page with the current user id appended.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.openrum.sdk.agent.engine.external.ActivityInfo;
import com.openrum.sdk.agent.engine.external.WebViewInstrumentation;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.event.FinishActivityBean;
import com.p.component_base.event.LoginOptEvent;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ShareUtil;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.UploadFilesResult;
import com.p.component_data.event.LoginEvent;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.fragment.user.LoginActivity;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.model.UploadFileModel;
import com.melvifen.by.mvvm.modelview.GameChatRoomViewModel;
import com.melvifen.by.mvvm.modelview.HomeModelView;
import com.melvifen.by.mvvm.utils.AjaxHandler;
import com.melvifen.by.mvvm.utils.image.PictureSelectorExKt;
import com.melvifen.by.mvvm.utils.image.ScopeStorageUtilsKt;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.activity.dynamic.CirlceThemeActivity;
import com.melvifen.by.mvvm.view.activity.user.ShoppingMallActivity;
import com.melvifen.by.mvvm.view.activity.user.UserAttestationActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.GameCheckOutTipsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

public class WebViewTwoActivity extends BaseActivity {



    /**
     * Recreated before each sign-in check, so every check reads the stored user state fresh rather
     * than a copy taken at startup.
     */
    private LocalUserUtils mLocalUserUtils;
    /**
     * Serves both script bridges: the object named "app" added with addJavascriptInterface, and
     * JsApi added through addJavascriptObject.
     */
    private DWebView mX5WebView;

    /**
     * Rebuilt from the "url" extra on every reload, so the userId parameter is appended only once;
     * onResume compares it against ConstantsUtil.NOBLE_URL.
     */
    private String url;
    private int IMAGE_PICKER = 0x111;
    private UploadFileModel mUploadFileModel;


    /**
     * Same as the three-argument form with a null title.
     */
    public static void newStart(Context context, String url) {

        newStart(context, url, null);
    }

    public static void newStart(Context context, String url, String title) {

        Intent intent = new Intent(context, WebViewTwoActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * When isCanFinish is true, onBackPressed closes the screen instead of stepping back through
     * the page history.
     */
    public static void newStart(Context context, String url, boolean isCanFinish) {

        Intent intent = new Intent(context, WebViewTwoActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isCanFinish", isCanFinish);
        context.startActivity(intent);
    }

    /**
     * The gameId extra is later passed to matchGameRoom and used when opening the room gallery.
     */
    public static void starGame(Context context, String url, String gameId) {



        Intent intent = new Intent(context, WebViewTwoActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        // Cleared here so that onResume takes its refresh branch from then on.
        isFirstInit = false;
        mLocalUserUtils = new LocalUserUtils();
        mX5WebView = findViewById(R.id.web_x);
        View viewById = findViewById(R.id.bar_view);
        mUploadFileModel = new UploadFileModel();

        ImmersionBar.with(this).statusBarView(viewById).init();

        mGameChatRoomViewModel = new GameChatRoomViewModel(getActivity());
        homeModelView = new HomeModelView(getActivity().getApplication());
        //检查结果为0时进入自己的房间，否则去认证
        homeModelView.getCheckICMutableLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer aBoolean) {
                // A result of 0 asks the model to enter the user's own room; that request answers
                // through the room-id observer below.
                if (aBoolean == 0) {
                    homeModelView.intoOwnChat();
                } else {
                    startActivity(new Intent(mContext, UserAttestationActivity.class));
                }
            }
        });
        //创建房间
        homeModelView.getRoomIdMutableLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer data) {
                if (data != null) {
                    // Stored before checkIsGameRoom runs, because the next observer needs mRoomId
                    // to open the gallery.
                    mRoomId = data;
                    mGameChatRoomViewModel.checkIsGameRoom(data);
                }
            }
        });

        //看看自己的游戏房间是什么

        mGameChatRoomViewModel.getCheckIsGameRoomMutableLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer data) {
                // A result of 1 opens the room by id alone; any other value also passes gameId,
                // which is null unless the screen was started with starGame.
                if (data == 1) {
                    NewChatRoomGalleryActivity.newStart(mContext, mRoomId);
                } else {
                    NewChatRoomGalleryActivity.newStart(mContext, mRoomId, gameId);
                }

            }
        });

        //匹配房间

        mGameChatRoomViewModel.getMatchGameRoomMutableLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                if (!TextUtils.isEmpty(data)) {
                    // A non-empty reply is the matched room id as text; for example "123" opens
                    // room 123. An empty reply shows the switch-game dialog instead.
                    NewChatRoomGalleryActivity.newStart(mContext, Integer.parseInt(data));
                } else {
                    showCheckoutGameDialog();
                }

            }
        });

        String title = getIntent().getStringExtra("title");
        //游戏id
        gameId = getIntent().getStringExtra("gameId");
        // Defaults to false when the extra is missing.
        isCanFinish = getIntent().getBooleanExtra("isCanFinish", false);

        WebSettings settings = mX5WebView.getSettings();
        // Scripts must be enabled, or neither bridge registered below can be called.
        settings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode fits the page's declared width to the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);


        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setBlockNetworkImage(false);

        settings.setBuiltInZoomControls(true);



        mX5WebView.setWebChromeClient(new WebChromeClient());

        // Methods of this object are reachable from page scripts as window.app.
        mX5WebView.addJavascriptInterface(new AndroidAndJsInterface(), "app");


        // A null namespace exposes JsApi's methods at the dsbridge top level.
        mX5WebView.addJavascriptObject(new JsApi(), null);

        //设置监听
        WebViewInstrumentation.setsetWebViewClient(mX5WebView, new WebViewClient() {

            //渲染进程崩溃时由应用自行处理，避免整个应用退出
            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {

                // Returning true tells the framework the app has handled the crash, so the whole
                // process is not killed.
                return true;
            }

            @Override public boolean shouldOverrideUrlLoading(WebView webView, String s) {

                // These two addresses are opened in new screens. Returning true keeps this view on
                // its current page.
                if (s.equals(ConstantsUtil.NOBLE_Rule_URL)) {

                    WebViewActivity.newStart(WebViewTwoActivity.this, ConstantsUtil.NOBLE_Rule_URL);
                    return true;
                }


                if (s.equals(ConstantsUtil.TREATY_LEVEL)) {

                    WebViewTwoActivity.newStart(WebViewTwoActivity.this, ConstantsUtil.TREATY_LEVEL);
                    return true;
                }
                // Every other address is left to the default handling.
                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public void onPageFinished(android.webkit.WebView webView, String s) {
                super.onPageFinished(webView, s);

                // The following overrides forward each event to the monitoring hooks after the
                // default handling.
                WebViewInstrumentation.webViewPageFinished(webView, s);

            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);


                WebViewInstrumentation.onReceivedError(webView, i, s, s1);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);

                WebViewInstrumentation.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);

                WebViewInstrumentation.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);

            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);

                WebViewInstrumentation.onReceivedSslError(webView, sslErrorHandler, sslError);


            }

        });


        if (!TextUtils.isEmpty(title)) {

        }

    }

    private GameChatRoomViewModel mGameChatRoomViewModel;
    private String gameId;
    //创建房间
    private HomeModelView homeModelView;
    /**
     * The last id delivered by the room-id observer.
     */
    private int mRoomId;
    private boolean isCanFinish;

    private boolean isShowTips;

    private void showCheckoutGameDialog() {

        new GameCheckOutTipsDialog(this).show();
    }


    private boolean isLogin;

    /**
     * Runs when a LoginEvent is posted. It reloads the page only if a user signature is stored.
     */
    @Subscribe
    public void loginEvent(LoginEvent event) {

        mLocalUserUtils = new LocalUserUtils();

        if (mLocalUserUtils.getUserSig() != null) {
            url = getIntent().getStringExtra("url");
            // Adds userId with "?" or "&" as needed; for example "a/b" with uid 7 becomes
            // "a/b?userId=7", and "a/b?x=1" becomes "a/b?x=1&userId=7".
            url = url + ((url.contains("?") ? "&" : "?") + "userId=" + mLocalUserUtils.getUid());
            mX5WebView.loadUrl(url);
        }
    }

    /**
     * Any posted FinishActivityBean closes this screen after a long toast.
     */
    @Subscribe
    public void finishEvent(FinishActivityBean bean) {

        ToastUtils.showToastLong("签约成功");
        finish();
    }


    /**
     * Starts true; initView clears it.
     */
    private boolean isFirstInit = true;


    @Override
    protected void initData() {

        // Loaded as given, without a userId parameter; only the reload paths append one.
        url = getIntent().getStringExtra("url");
        if ((ConstantsUtil.MY_RANK + mLocalUserUtils.getUid()).equals(url)) {
        }


        mX5WebView.loadUrl(url);
    }


    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK. If a signature is stored, it reloads the page with userId and
        // then opens diamond recharge.
        if (resultCode == RESULT_OK) {

            mLocalUserUtils = new LocalUserUtils();

            if (mLocalUserUtils.getUserSig() != null) {

                url = getIntent().getStringExtra("url");
                // Unlike loginEvent, this path checks for a null url before calling contains.
                url = url + (((url != null && url.contains("?")) ? "&" : "?") + "userId=" + mLocalUserUtils.getUid());
                mX5WebView.loadUrl(url);
                startActivity(new Intent(mContext, RechargeDiamondActivity.class));
            }

        }
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_web_5_two;
    }

    @Override
    protected void setListener() {
    }


    /**
     * Methods called through dsbridge. Asynchronous ones receive a CompletionHandler as their last
     * parameter and answer through it.
     */
    public class JsApi {


        //同步调用模板
        @JavascriptInterface
        public String testSyn(Object msg) {
            // Returns the argument's text with a marker appended.
            return msg + "［syn call］";
        }

        @JavascriptInterface public void goBack(Object msg) {
            // Closes this screen, whatever argument is passed.
            finish();

        }

        @JavascriptInterface public void selectPhoto(Object msg) {

            // Requests image read permission before the gallery opens. The callback decides
            // whether to pick a photo or explain the denial.
            XXPermissions.with(WebViewTwoActivity.this)
                    .permission("android.permission.READ_MEDIA_IMAGES")
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // The gallery opens only when every requested permission was granted.
                            if (all) {

                                PictureSelectorExKt.openGallerySingleImage(WebViewTwoActivity.this, medias -> {
                                    // Uploads only the first selected item, with its path adapted
                                    // by getAdaptedPath.
                                    updatePhoto(ScopeStorageUtilsKt.getAdaptedPath(medias.get(0).getAvailablePath()));
                                    return Unit.INSTANCE;
                                });

                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // When the denial is permanent, the system settings page is opened;
                            // otherwise only a hint is shown.
                            if (never) {
                                ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                XXPermissions.startPermissionActivity(WebViewTwoActivity.this, permissions);
                            } else {
                                ToastUtils.showToastShort("这里需要访问文件和拍摄权限，请同意或者去应用权限设置里面打开权限");
                            }

                        }

                    });


        }

        /**
         * Closes the screen, clears the user preferences, blanks the stored token, then posts the
         * sign-in option event and a signed-out LoginEvent, in that order.
         */
        @JavascriptInterface
        public void logout(Object msg) {

            finish();
            SPUserUtils.clear();
            SPUserUtils.putString("cmi_userToken", "");
            EventBus.getDefault().post(new LoginOptEvent());
            EventBus.getDefault().post(new LoginEvent(LoginEvent.loginType.out));
        }

        @JavascriptInterface
        public void toast(Object msg) {
            // The empty-string prefix turns any argument, including null, into text.
            ToastUtil.toastShortMessage("" + msg);
        }


        //异步调用模板
        @JavascriptInterface
        public void testAsyn(Object msg, CompletionHandler handler) {
            // Answers asynchronously through the handler with the argument's text plus a marker.
            handler.complete(msg + " [ asyn call]");
        }

        /**
         * Shares web_url as a web link with empty title and description; the mode argument 1 is
         * passed through to ShareUtil.
         */
        @JavascriptInterface
        public void goWxShare(String web_url) {
            //分享

            ShareUtil.WxShare(getActivity(), 1, ShareUtil.getWxWeb("", "", web_url));


        }

        /**
         * Opens the service chat screen with a fixed id and the title "在线客服".
         */
        @JavascriptInterface public void toChat(Object msg) {
            ChatActivity.serviceStart(mContext, 1, "iaYdlSwGUN7nhRceuvlEbo3GDpyeeSIa",
                    "在线客服");
        }

        /**
         * Forwards the request to AjaxHandler only when isLogin() is true; otherwise nothing is
         * sent back through handler.
         */
        @JavascriptInterface public void onAjaxRequest(Object json, CompletionHandler handler) {

            if (isLogin()) {
                AjaxHandler.onAjaxRequest((JSONObject) json, handler);
            }

        }

        /**
         * Starts the room chain: checkIC, then the observers registered in initView.
         */
        @JavascriptInterface public void createGameRoom(Object msg) {
            if (isLogin()) {
                homeModelView.checkIC();
            }

        }

        /**
         * The reply arrives at the match observer, which either opens the room or shows the
         * dialog.
         */
        @JavascriptInterface public void matchingGameRoom(Object msg) {
            if (isLogin()) {
                mGameChatRoomViewModel.matchGameRoom(gameId);
            }
        }

        /**
         * Opens the shopping mall at index 0 when isLogin() is true.
         */
        @JavascriptInterface public void jumpShoppingMall(Object msg) {
            if (isLogin()) {
                ShoppingMallActivity.startActivity.start(getActivity(), 0);
            }
        }


        /**
         * Opens the wallet screen with no sign-in check.
         */
        @JavascriptInterface public void jumpWithdrawal(Object msg) {

            startActivity(new Intent(mContext, MyWalletActivity.class));
        }

        @JavascriptInterface public void jumpRechargeDiamond(Object msg) {

            startActivity(new Intent(mContext, RechargeDiamondActivity.class));
        }

    }


    /**
     * Methods exposed as window.app. Android calls them on a background thread rather than the
     * main thread.
     */
    private class AndroidAndJsInterface {

        @JavascriptInterface
        public void goWxShare(String web_url) {
            //分享

            ShareUtil.WxShare(getActivity(), 1, ShareUtil.getWxWeb("", "", web_url));


        }

        /**
         * Opens the circle theme screen with the given id under the "circleId" extra.
         */
        @JavascriptInterface public void startCircle(int id) {

            Intent intent = new Intent(getActivity(), CirlceThemeActivity.class);
            intent.putExtra("circleId", id);
            getActivity().startActivity(intent);
        }

        @JavascriptInterface public void startQQ() {

        }


        @JavascriptInterface
        public String xcToken() throws Exception {// 只给本应用的页面（getUrl只能在主线程调用）
            // get() blocks this bridge thread until the main thread has run getUrl. Any exception
            // is passed back to the caller.
            FutureTask<String> page = new FutureTask<>(mX5WebView::getUrl);
            runOnUiThread(page);
            // Pages that isOwnPage rejects receive an empty string instead of the token.
            return ConstantsUtil.isOwnPage(page.get()) ? mLocalUserUtils.getToken() : "";
        }

        /**
         * Opens login and closes this screen.
         */
        @JavascriptInterface
        public void toLogin() {
            //跳转登录
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();

        }

        /**
         * Posts the signed-out event and opens login. Unlike JsApi.logout, it neither clears
         * preferences nor closes this screen.
         */
        @JavascriptInterface
        public void logout() {

            EventBus.getDefault().post(new LoginEvent(LoginEvent.loginType.out));

            startActivity(new Intent(getApplicationContext(), LoginActivity.class));

        }

        @JavascriptInterface public void toChat() {

            ChatActivity.serviceStart(mContext, 1, "iaYdlSwGUN7nhRceuvlEbo3GDpyeeSIa",
                    "在线客服");
        }

        @JavascriptInterface public void toFirstRecharge() {

            mLocalUserUtils = new LocalUserUtils();

            // A stored signature means the user is signed in: recharge opens and this screen
            // closes. Otherwise the isLogin field is set and the sign-in option event is posted.
            if (mLocalUserUtils.getUserSig() != null) {
                isLogin = false;
                startActivity(new Intent(mContext, RechargeDiamondActivity.class));
                finish();
            } else {
                isLogin = true;
                EventBus.getDefault().post(new LoginOptEvent());
            }

        }


        /**
         * Same behaviour as JsApi.createGameRoom.
         */
        @JavascriptInterface public void createGameRoom(Object msg) {
            if (isLogin()) {
                homeModelView.checkIC();
            }

        }

        @JavascriptInterface public void matchingGameRoom(Object msg) {
            if (isLogin()) {
                mGameChatRoomViewModel.matchGameRoom(gameId);
            }
        }

    }


    //上传图片
    private void updatePhoto(String photo) {

        // Builds a single-part multipart body from the picked file and, on success, passes the
        // returned address to the page.
        List<MultipartBody.Part> listParts = new ArrayList<>();


        File file = new File(photo);
        // The part is named "fileNames", and its file name is encoded with hanzi2base64.
        MultipartBody.Part body1 = MultipartBody.Part.createFormData("fileNames", StringUtils.hanzi2base64(file.getName()), RequestBody.create(MediaType.parse("audio/*"), file));
        listParts.add(body1);

        mUploadFileModel.uploadFile(listParts, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {

                // Only the first returned address is used.
                UploadFilesResult filesResult = (UploadFilesResult) baseData;

                String url = filesResult.getData().get(0);

                ToastUtil.toastShortMessage("图片上传成功");
                // Calls the page's "getUrl" handler with the uploaded address; the page's return
                // value is ignored.
                mX5WebView.callHandler("getUrl", new Object[]{url}, new OnReturnValue<String>() {
                    @Override
                    public void onValue(String retValue) {

                    }
                });

            }


            @Override
            public void onComplete() {
                super.onComplete();

            }


            @Override
            public void error(BaseData message) {
                // On failure the page is not told; only a toast is shown.
                ToastUtil.toastShortMessage("图片上传失败");
            }

        });
    }


    @Override
    public void onBackPressed() {
        // isCanFinish takes priority over page history. Without it, back steps through history
        // until none is left, then closes.
        if (isCanFinish) {
            finish();
        } else if (mX5WebView.canGoBack()) {
            mX5WebView.goBack();
        } else {
            finish();
        }

    }


    @Override
    protected void onResume() {
        // The resume trace brackets the lifecycle call, ending after the refresh check.
        ActivityInfo.resumeActivity(this.getClass().getName());
        super.onResume();
        if (!isFirstInit) {

            // On that page, resuming asks the script's "onRefresh" handler to reload its data. The
            // answer is ignored.
            if (url.equals(ConstantsUtil.NOBLE_URL)) {
                mX5WebView.callHandler("onRefresh", new Object[]{}, new OnReturnValue<String>() {
                    @Override
                    public void onValue(String retValue) {
                    }
                });
            }
        }

        ActivityInfo.endResumeTrace(this.getClass().getName());
    }
}
