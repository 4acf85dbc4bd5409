/*
 * Hosts a DWebView page and connects it to native screens. Each static starter puts the URL and
 * options into the Intent and also copies the URL into the static url_web. initView wires up the
 * title bar, the one-time notice dialogs, the LiveData observers for room creation and matching,
 * and two JavaScript bridges; initData then loads the URL. Which notices have been confirmed is
 * kept as a JSON map in SharedPreferences. Page script calls go through JsApi or
 * AndroidAndJsInterface into the view models, whose LiveData results open room screens. Custom IM
 * messages are pushed into the page by handler name, and login events or activity results reload
 * the page with a userId parameter.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.openrum.sdk.agent.engine.external.ActivityInfo;
import com.openrum.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.openrum.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.openrum.sdk.agent.engine.external.GsonInstrumentation;
import com.openrum.sdk.agent.engine.external.WebViewInstrumentation;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.event.FinishActivityBean;
import com.p.component_base.event.LoginOptEvent;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ShareUtil;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.UploadFilesResult;
import com.p.component_data.event.LoginEvent;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.dialog.WebPopDialog;
import com.melvifen.by.mvp.utils.ImageUtil;
import com.melvifen.by.mvp.view.fragment.user.LoginActivity;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.model.UploadFileModel;
import com.melvifen.by.mvvm.modelview.GameChatRoomViewModel;
import com.melvifen.by.mvvm.modelview.HomeModelView;
import com.melvifen.by.mvvm.utils.AjaxHandler;
import com.melvifen.by.mvvm.utils.image.PictureSelectorExKt;
import com.melvifen.by.mvvm.utils.image.ScopeStorageUtilsKt;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.activity.chatroom.VoiceChatRoomFragment;
import com.melvifen.by.mvvm.view.activity.dynamic.CirlceThemeActivity;
import com.melvifen.by.mvvm.view.activity.user.ShoppingMallActivity;
import com.melvifen.by.mvvm.view.activity.user.UserAttestationActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.GameCheckOutTipsDialog;
import com.melvifen.by.pop.PopChatRoomPlay;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

/**
 * 程序的Web容器,加载web网页专用
 */

public class WebViewActivity extends BaseActivity {

    /**
     * The only WebView. initView assigns it, and initData, onResume, both bridges and the IM
     * listener all use it without a null check.
     */
    private DWebView mX5WebView;

    private CustomTitleBar mCustomTitleBar;
    private ImageView toolbarImgRight;
    private SVGAImageView svgaImageView;
    private SVGAParser loadingParser;

    private int IMAGE_PICKER = 0x111;
    /**
     * Set when initView shows a notice dialog. The later notice branches test it first, so one
     * initView run shows at most one notice.
     */
    private boolean isShowDialog = false;

    /**
     * The URL that is actually loaded. initData reads it from the Intent; loginEvent and
     * onActivityResult rebuild it from the Intent extra with a userId parameter added.
     */
    private String url;
    private LocalUserUtils mLocalUserUtils;
    private HomeModelView homeModelView;

    private GameChatRoomViewModel mGameChatRoomViewModel;
    /**
     * Room id from homeModelView, kept so the game-room check observer can open that same room
     * once its result arrives.
     */
    private int mRoomId;
    /**
     * Comes from the gameId extra, which only starGame sets, so it is null for the other starters.
     * It is passed to matchGameRoom and to the room launch.
     */
    private String gameId;

    private UploadFileModel mUploadFileModel;
    /**
     * When true, the title bar's back button finishes the screen at once instead of stepping back
     * through WebView history.
     */
    private boolean isCanFinish;
    /**
     * Only toFirstRecharge writes this field. It is false when a user signature was found and the
     * recharge screen was opened, and true when a login event was posted instead.
     */
    private boolean isLogin;
    private boolean isShowTips;
    private WebPopDialog webPopDialog;

    /**
     * initView reloads it from the MyPrefs file on every launch. The static value therefore only
     * matters between that load and the dialog's confirm button.
     */
    private static boolean isfirst=false;//每日首充页面的提示框是否已确认过
    /**
     * Every static starter writes it, so it holds the URL of the most recent launch. initView keys
     * the notice map and the page-name check on it, and a confirmed notice marks this URL.
     */
    private static String url_web="";
    private SharedPreferences mPrefs;
    /**
     * Maps a page URL to whether its notice has been confirmed; false means shown but not
     * confirmed. It is static, so all instances share it, and loadActivityMapFromPrefs replaces it
     * whole when saved JSON exists.
     */
    private static Map<String, Boolean> activityMap = new HashMap<>();
    private static final String PREF_NAME = "WebViewActivityPrefs";
    private static final String KEY_ACTIVITY_MAP = "activityMap";
    /**
     * Read from the Intent in initView. Only the voice-room notice branch requires it to be true.
     */
    private boolean isPlay;




    /**
     * Delegates with a null title. With no title, initView installs the client that sends non-web
     * schemes to other apps and copies the page title into the bar.
     */
    public static void newStart(Context context, String url) {
        url_web = url;
        newStart(context, url, null);
    }

    /**
     * The title picks the client. "auto" lets the page's own title drive the bar, "提现协议" gets the
     * scheme-launching client, and any other non-empty title keeps the given text with a plain
     * client.
     */
    public static void newStart(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        url_web = url;
        context.startActivity(intent);
    }
    /**
     * Same as the title variant, but also passes isPlay. The voice-room notice branch in initView
     * checks this flag.
     */
    public static void newStart(Context context, String url, String title,boolean isPlay) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isPlay", isPlay);
        url_web = url;
        context.startActivity(intent);
    }

    /**
     * Sends no title extra, so initView uses the default URL-handling client. isCanFinish makes
     * the back button close the screen rather than go back in history.
     */
    public static void newStart(Context context, String url, boolean isCanFinish) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isCanFinish", isCanFinish);
        url_web = url;
        context.startActivity(intent);
    }

    /**
     * The gameId extra lets matchingGameRoom and the room-opening observer work with a specific
     * game.
     */
    public static void starGame(Context context, String url, String gameId) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("gameId", gameId);
        url_web = url;
        context.startActivity(intent);
    }
    @Override
    protected int getContentView() {
        return R.layout.activity_web_5;
    }

    public class JsApi {
        // 同步调用
        @JavascriptInterface
        public String testSyn(Object msg) {
            // Echoes the argument with a marker appended. A null argument becomes the text "null"
            // through string concatenation.
            return msg + "［syn call］";
        }

        // 同步调用
        @JavascriptInterface//提现
        public void jumpWithdrawal(Object msg) {
            startActivity(new Intent(mContext, MyWalletActivity.class));
        }

        @JavascriptInterface
        public final String getActivityId(Object msg) {
            // Returns the voice room fragment's static activityId. initView sets that field to
            // null after its notice check, so a page that asks later may get null.
            return VoiceChatRoomFragment.activityId;
        }

        // 同步调用
        @JavascriptInterface
        public void jumpRechargeDiamond(Object msg) {
            startActivity(new Intent(mContext, RechargeDiamondActivity.class));
        }


        // 异步调用
        @JavascriptInterface
        public void toast(Object msg) {
            // Prefixing an empty string turns any argument, including null, into text before the
            // toast is shown.
            ToastUtil.toastShortMessage("" + msg);
        }

        @JavascriptInterface
        public void testAsyn(Object msg, CompletionHandler<String> handler) {
            // Completes the handler exactly once, with the argument echoed back and a marker
            // appended.
            handler.complete(msg + " [ asyn call]");
        }

        @JavascriptInterface
        public void goWxShare(String url) {
            // Builds a WeChat web share from the URL the page supplies, with an empty title and
            // description.
            ShareUtil.WxShare(getActivity(), 1, ShareUtil.getWxWeb("", "", url));
        }

        @JavascriptInterface//返回
        public void goBack(Object msg) {
            finish();
        }
        @JavascriptInterface//选择图片
        public void selectPhoto(Object msg) {
            // Asks for image read permission. Only when every requested permission is granted does
            // it open a single-image picker; the chosen file goes to updatePhoto, which returns
            // the uploaded address to the page.
            XXPermissions.with(WebViewActivity.this)
                    .permission("android.permission.READ_MEDIA_IMAGES")
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                PictureSelectorExKt.openGallerySingleImage(WebViewActivity.this, list -> {
                                    // Only the first selected item is used. Its path is adapted
                                    // for scoped storage before it is opened as a File for upload.
                                    updatePhoto(ScopeStorageUtilsKt.getAdaptedPath(list.get(0).getAvailablePath()));
                                    return Unit.INSTANCE;
                                });
                            }
                        }
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // never is true for a permanent denial. The system dialog cannot be
                            // shown again then, so the user is sent to the app's permission
                            // settings.
                            if (never) {
                                ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(WebViewActivity.this, permissions);
                            } else {
                                ToastUtils.showToastShort("这里需要访问文件和拍摄权限，请同意或者去应用权限设置里面打开权限");
                            }
                        }
                    });
        }

        // 异步调用
        @JavascriptInterface//退出登录
        public void logout(Object msg) {
            // Finishes first and then clears the stored user data. The token key is written empty
            // after the clear, so it stays present with an empty value. Two events are then
            // posted, for the screen change and for the logged-out state.
            finish();
            SPUserUtils.clear();//清除本地信息
            SPUserUtils.putString("cmi_userToken", "");//清除本地token
            EventBus.getDefault().post(new LoginOptEvent());//界面跳转
            EventBus.getDefault().post(new LoginEvent(LoginEvent.loginType.out));
        }

        @JavascriptInterface
        public void toChat(Object msg) {
            ChatActivity.serviceStart(mContext, 1, "SERVICE_USER_ID_PLACEHOLDER", "在线客服");
        }

        //ajax请求
        @JavascriptInterface
        public void onAjaxRequest(Object msg, CompletionHandler<String> handler) {
            // Forwarded only when isLogin() passes; otherwise the handler is not completed. The
            // cast needs the page to pass an object, and any other argument type throws
            // ClassCastException.
            if(isLogin()){
                AjaxHandler.onAjaxRequest((JSONObject) msg, handler);
            }
        }

        //创建游戏房间
        @JavascriptInterface
        public void createGameRoom(Object msg) {
            if (isLogin()) {
                // Starts a chain of calls. The checkIC result reaches the observer in initView, a
                // result of 0 calls intoOwnChat, the room id it produces triggers checkIsGameRoom,
                // and that result opens the room.
                homeModelView.checkIC();
            }
        }

        //随机匹配游戏房间
        @JavascriptInterface
        public void matchingGameRoom(Object msg) {
            if (isLogin()) {
                // The matching result reaches the observer in initView. A non-empty string is
                // parsed as a room id and opened; an empty one shows the checkout tips dialog.
                mGameChatRoomViewModel.matchGameRoom(gameId);
            }
        }
        //跳转商城
        @JavascriptInterface
        public void jumpShoppingMall(Object msg) {
            if (isLogin()) {
                ShoppingMallActivity.startActivity.start(getActivity(),0);
            }
        }
//      下载节日分享图
        @JavascriptInterface
        public void downFestivalShareImg(Object msg) {
            // java.util.Base64 only exists from API 26, so on older devices this call does
            // nothing. The whole argument is decoded, so it must be bare Base64; a data-URL prefix
            // would make the decoder throw IllegalArgumentException.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                byte[] byteArray = Base64.getDecoder().decode(msg.toString());
                Bitmap bitmap = BitmapFactoryInstrumentation.decodeByteArray(byteArray, 0, byteArray.length);
                // Saving runs on a new thread, and the success toast below is shown straight away,
                // before the save finishes.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ImageUtil.saveBitmapToGallery(getApplicationContext(), bitmap, "shareImage");
                    }
                });
                AsynchronousInstrumentation.threadStart(thread);
                ToastUtils.showToastShort("保存成功");
            }
        }

    }

    /**
     * Sets up the whole screen: views, view models, the IM listener, the notice checks, the
     * LiveData observers, title handling, and the WebView settings and clients. initData relies on
     * mLocalUserUtils and mX5WebView being set here, so this method must run first.
     */
    @Override
    protected void initView() {
        isPlay = getIntent().getBooleanExtra("isPlay", false);
        View barView = findViewById(R.id.bar_view);
        mLocalUserUtils = new LocalUserUtils();
        mCustomTitleBar = (CustomTitleBar) findViewById(R.id.mCustomTitleBar);
        mX5WebView = (DWebView) findViewById(R.id.web_x);
        svgaImageView = findViewById(R.id.mSVGAImageView);
        mUploadFileModel = new UploadFileModel();

        // Binds the status-bar placeholder view so the layout sits below the system status bar.
        ImmersionBar.with(this).statusBarView(barView).init();


        mGameChatRoomViewModel = new GameChatRoomViewModel(getActivity());
        homeModelView = new HomeModelView(getActivity().getApplication());
        // Must be assigned before loadActivityMapFromPrefs below and before any dialog confirm
        // saves the map.
        mPrefs = XMLParseInstrumentation.getSharedPreferences(this, PREF_NAME, Context.MODE_PRIVATE);
        // If a chat-room play popup left an activity id, joins the IM group whose soleId matches
        // it, and onDestroy quits the same group. activityIDs is parsed as a long for each group,
        // so a non-numeric value throws NumberFormatException.
        if (PopChatRoomPlay.activityIDs!=null){
            for(int i = 0; i < NewMainActivity.groupList.size(); i++){
                        if (NewMainActivity.groupList.get(i).getSoleId()==Long.parseLong(PopChatRoomPlay.activityIDs)){
                            if (PopChatRoomPlay.activityIDs!=null) {
                                V2TIMManager.getInstance().joinGroup(NewMainActivity.groupList.get(i).getGroupId(), "", new V2TIMCallback() {
                                    @Override
                                    public void onError(int code, String desc) {
                                        Log.i("joinXJRoom", desc);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        Log.i("joinXJRoom", "onSuccess: 加入群组成功");
                                    }
                                });
                            }
                        }

            }
        }
        // Registered for this screen's lifetime and removed in onDestroy. It forwards some custom
        // IM messages into the page.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(timMessageListener);
        // The title bar is hidden when the popup's xhType is 2.
        if (PopChatRoomPlay.xhType==2){
            if (PopChatRoomPlay.xhType!=0){
                mCustomTitleBar.setVisibility(View.GONE);



            }
        }
        //判断是否已经打开过这个活动Begin--------------------------------------------------
        // 从SharedPreferences加载数据
        loadActivityMapFromPrefs();


        int lastSlashIndex = url_web.lastIndexOf("/");

        // 截取最后一个斜杠后的部分
        String suffix = url_web.substring(lastSlashIndex + 1);
        // First notice source: an activityId query parameter in the URL. The URL is added to the
        // map as unconfirmed, and the notice is shown for as long as it stays unconfirmed.
        Uri uri = Uri.parse(url_web);
        String activityId = uri.getQueryParameter("activityId");
        if (!isShowDialog&&activityId != null && !activityId.isEmpty()) {
            // 如果活动ID存在，显示对应的提示信息
            if (!activityMap.containsKey(url_web)) {
                activityMap.put(url_web, false); // 初始化状态为未打开
            }

            // 检查是否已打开
            if (!activityMap.get(url_web)) {
                // Cancel closes this screen, and confirm marks url_web as confirmed and saves the
                // map.
                showWebPopDialog();
                isShowDialog=true;
            }
            Log.i("888888888888888888", "ActivityId1: " + null+url_web);


        }
        // The daily top-up page keeps its own flag in MyPrefs instead of the map. If the name
        // matches but that flag is already true, the else-if branches below are still skipped, so
        // no notice is shown.
        if (!isShowDialog&&suffix.trim().equals("daily-top-ups.html")) {
            SharedPreferences myPrefs = XMLParseInstrumentation.getSharedPreferences(this, "MyPrefs", Context.MODE_PRIVATE);
            isfirst = myPrefs.getBoolean("isfirst", false);
            if (!isfirst) {
                WebPopDialog webPopDialog=new WebPopDialog(getActivity());
                webPopDialog.setCallBack(new WebPopDialog.OnButtonClickListener() {
                    @Override
                    public void onCancelClick() {
                        // Cancelling the notice leaves the page, so the page can only be used
                        // after confirming.
                        finish();
                    }

                    @Override
                    public void onSureClick() {
                        // Stores true in MyPrefs, so later launches of this page load isfirst as
                        // true and skip the notice.
                        isfirst=true;
                        Log.i("888888888888888888","首充: ");
                        SharedPreferences.Editor edit=myPrefs.edit();
                        edit.putBoolean("isfirst",isfirst);
                        edit.apply();

                    }
                });
                webPopDialog.show();
                isShowDialog=true;

            }

        } else if (!isShowDialog&&PopChatRoomPlay.activityId != null && !PopChatRoomPlay.activityId.isEmpty()) {
            // Reached only when the URL is not the daily top-up page and the popup still holds an
            // activityId.
            Log.i("888888888888888888", "ActivityId2: " + PopChatRoomPlay.activityId+url_web);
            if (!activityMap.containsKey(url_web)) {
                activityMap.put(url_web, false); // 初始化状态为未打开
            }

            // 检查是否已打开
            if (!activityMap.get(url_web)) {
                showWebPopDialog();
                isShowDialog=true;
            }
            // Clears the popup's id so a later launch does not pick it up again.
            PopChatRoomPlay.activityId=null;

        } else if (!isShowDialog&&VoiceChatRoomFragment.activityId != null && !VoiceChatRoomFragment.activityId.isEmpty() && !url_web.equals(ConstantsUtil.BLIND_BOX_RULE) && isPlay) {

            // Third notice source: the voice room's activityId. It applies only to launches with
            // isPlay true and a URL other than the blind-box rule page.
            if (!activityMap.containsKey(url_web)) {
                activityMap.put(url_web, false); // 初始化状态为未打开
            }

            // 检查是否已打开
            if (!activityMap.get(url_web)) {
                showWebPopDialog();
                isShowDialog=true;
            }
            // Cleared after the check, so getActivityId returns null for the rest of this page's
            // life.
            VoiceChatRoomFragment.activityId=null;
            Log.i("888888888888888888", "ActivityId3: " + VoiceChatRoomFragment.activityId+url_web);
        }else {
            Log.i("888888888888888888", "No ActivityId found"+"不做任何操作");
        }
        // Result of checkIC: 0 goes on to intoOwnChat, and any other value opens the attestation
        // screen.
        homeModelView.getCheckICMutableLiveData().observe(this, integer -> {
            if (integer == 0) {
                homeModelView.intoOwnChat();
            } else {
                startActivity(new Intent(mContext, UserAttestationActivity.class));
            }
        });
        // A room id from intoOwnChat is stored, then checked for a running game before the room
        // opens. A null value is ignored.
        homeModelView.getRoomIdMutableLiveData().observe(this, integer -> {
            if (integer != null) {
                mRoomId = integer;
                //跳转到新的语音房间房间之前检测是否存在游戏
                mGameChatRoomViewModel.checkIsGameRoom(mRoomId);
            }
        });
        // A result of 1 opens the room without a game; any other value passes gameId so the room
        // opens with that game.
        mGameChatRoomViewModel.getCheckIsGameRoomMutableLiveData().observe(this, integer -> {
            if (integer == 1) {
                NewChatRoomGalleryActivity.newStart(mContext, mRoomId);
            } else {
                NewChatRoomGalleryActivity.newStart(mContext, mRoomId, gameId);
            }
        });
        // A matched room id comes back as text and is parsed with Integer.parseInt, so it must be
        // numeric. An empty result means no room matched.
        mGameChatRoomViewModel.getMatchGameRoomMutableLiveData().observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                NewChatRoomGalleryActivity.newStart(mContext, Integer.parseInt(s));
            } else {
                showCheckoutGameDialog();
            }
        });
        // Read after the observers are in place. title and gameId are null for starters that do
        // not set those extras.
        String title = getIntent().getStringExtra("title");
        gameId = getIntent().getStringExtra("gameId");
        isCanFinish = getIntent().getBooleanExtra("isCanFinish", false);
        mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                if (isCanFinish) {
                    finish();
                } else {
                    // Steps back through page history first, and closes the screen only when there
                    // is nothing left to go back to.
                    if (mX5WebView.canGoBack()) mX5WebView.goBack(); // goBack()表示返回WebView的上一页面
                    else finish();
                }
            }

            @Override
            public void rightClick() {

            }
        });
        // With "auto", the bar first shows the literal text "auto" until the page's title arrives
        // through onReceivedTitle.
        if (!TextUtils.isEmpty(title)) {
            bindTitleMiddle(title);
            switch (title) {
                case "auto":
                    // 使用网页自身的标题
                    mX5WebView.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onReceivedTitle(WebView view, String title) {
                            super.onReceivedTitle(view, title);
                            bindTitleMiddle(title);
                        }

                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            // Passes each progress update to WebViewInstrumentation before the
                            // default handling.
                            WebViewInstrumentation.setProgressChanged(view, newProgress);
                            super.onProgressChanged(view, newProgress);
                        }
                    });
                    break;
                default:
                    bindTitleMiddle(title);
                    break;

            }
        }
        WebSettings mWebSettings = mX5WebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        // Page scripts cannot read local files through file URLs.
        mWebSettings.setAllowFileAccess(false);// 禁止访问文件数据
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setBlockNetworkImage(false);
        mWebSettings.setBuiltInZoomControls(true);// 启用内置缩放
        // Only the "auto" case keeps its title-forwarding chrome client; every other case gets a
        // plain one here.
        if (!"auto".equals(title)) mX5WebView.setWebChromeClient(new WebChromeClient());
        // Two bridges: AndroidAndJsInterface through the platform mechanism as the global "app",
        // and JsApi through DSBridge's own channel with no namespace.
        mX5WebView.addJavascriptInterface(new AndroidAndJsInterface(), "app");
        mX5WebView.addJavascriptObject(new JsApi(), null);
        if (!TextUtils.isEmpty(title)) {// 如果不为空,设置标题
            mCustomTitleBar.setCenterText(title);
            // For this title, links with a scheme other than http or https go to an ACTION_VIEW
            // intent, and web links load in this same view. Both paths return true. If
            // startActivity throws because no app handles the scheme, the method returns false and
            // the WebView handles the link itself.
            if (title.equals("提现协议")) {
                WebViewInstrumentation.setsetWebViewClient(mX5WebView, new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        try {
                            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent);
                            } else {
                                view.loadUrl(url);
                            }
                            return true;
                        } catch (Exception e) { // 防止手机上没有能处理该scheme的APP时crash

                        }
                        return false;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        WebViewInstrumentation.webViewPageFinished(view, url);
                        super.onPageFinished(view, url);
                        Log.e("title", view.getTitle());
                        // Replaces the caller's title with the page's own title each time a page
                        // finishes loading.
                        bindTitleMiddle(view.getTitle());
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        super.onReceivedError(view, errorCode, description, failingUrl);
                        WebViewInstrumentation.onReceivedError(view, errorCode, description, failingUrl);
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        super.onReceivedError(view, request, error);
                        WebViewInstrumentation.onReceivedError(view, request, error);
                    }

                    @Override
                    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                        super.onReceivedHttpError(view, request, errorResponse);
                        WebViewInstrumentation.onReceivedHttpError(view, request, errorResponse);
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        super.onReceivedSslError(view, handler, error);
                        WebViewInstrumentation.onReceivedSslError(view, handler, error);
                    }
                });
            } else {
                // Any other non-empty title gets no URL override, so the WebView follows links
                // itself and the given title stays in the bar.
                WebViewInstrumentation.setsetWebViewClient(mX5WebView, new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        WebViewInstrumentation.webViewPageFinished(view, url);
                        super.onPageFinished(view, url);
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        super.onReceivedError(view, errorCode, description, failingUrl);
                        WebViewInstrumentation.onReceivedError(view, errorCode, description, failingUrl);
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        super.onReceivedError(view, request, error);
                        WebViewInstrumentation.onReceivedError(view, request, error);
                    }

                    @Override
                    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                        super.onReceivedHttpError(view, request, errorResponse);
                        WebViewInstrumentation.onReceivedHttpError(view, request, errorResponse);
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        super.onReceivedSslError(view, handler, error);
                        WebViewInstrumentation.onReceivedSslError(view, handler, error);
                    }
                });
            }
        } else {
            // With no title, the client handles schemes the same way as for the withdrawal
            // agreement, and the bar takes each page's own title.
            WebViewInstrumentation.setsetWebViewClient(mX5WebView, new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        if (!url.startsWith("http:") && !url.startsWith("https:")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        } else {
                            view.loadUrl(url);
                        }
                        return true;
                    } catch (Exception e) {
                    }
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    WebViewInstrumentation.webViewPageFinished(view, url);
                    super.onPageFinished(view, url);
                    Log.e("title", view.getTitle());
                    bindTitleMiddle(view.getTitle());
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    WebViewInstrumentation.onReceivedError(view, errorCode, description, failingUrl);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    WebViewInstrumentation.onReceivedError(view, request, error);
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                    WebViewInstrumentation.onReceivedHttpError(view, request, errorResponse);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    super.onReceivedSslError(view, handler, error);
                    WebViewInstrumentation.onReceivedSslError(view, handler, error);
                }
            });
        }
    }
    /**
     * A new dialog is built for each call. Cancel closes the screen, and confirm marks url_web as
     * confirmed and saves the whole map.
     */
    private void showWebPopDialog() {


        WebPopDialog dialog = new WebPopDialog(getActivity());
        dialog.setCallBack(new WebPopDialog.OnButtonClickListener() {
            @Override
            public void onCancelClick() {
                // 取消按钮点击后的操作
                finish();
            }

            @Override
            public void onSureClick() {
                // 确定按钮点击后，标记为已打开
                activityMap.put(url_web, true); // 更新状态为已打开
                saveActivityMapToPrefs(); // 保存到SharedPreferences
            }
        });

        dialog.show();
    }


    /**
     * Serialises the whole static map to JSON under one key. apply() writes it asynchronously.
     */
    private void saveActivityMapToPrefs() {
        SharedPreferences.Editor editor = mPrefs.edit();
        Gson gson = new Gson();
        String json = GsonInstrumentation.toJson(gson, activityMap); // 将 Map 序列化为 JSON 字符串
        editor.putString(KEY_ACTIVITY_MAP, json); // 保存 JSON 字符串
        editor.apply();
    }

    /**
     * If nothing has been saved, the current static map stays as it is, including entries added by
     * earlier instances. Otherwise it is replaced by the saved one. The TypeToken keeps the
     * Map<String, Boolean> type, which erasure would otherwise lose.
     */
    private void loadActivityMapFromPrefs() {
        Gson gson = new Gson();
        String json = mPrefs.getString(KEY_ACTIVITY_MAP, null); // 读取 JSON 字符串

        if (json != null) {
            // 反序列化为 Map
            Type type = new TypeToken<Map<String, Boolean>>(){}.getType();
            activityMap = (Map<String, Boolean>) GsonInstrumentation.fromJson(gson, json, type); // 将 JSON 字符串反序列化为 Map
        }
    }
    /**
     * Exposed to page script as the "app" object. Its methods run on a bridge thread.
     */
    private class AndroidAndJsInterface {

        AndroidAndJsInterface() {
        }

        @JavascriptInterface
        public void goWxShare(String url) {
            ShareUtil.WxShare(getActivity(), 1, ShareUtil.getWxWeb("", "", url));
        }

        @JavascriptInterface
        public void startCircle(int circleId) {
            // Opens the circle theme screen for the id the page supplies.
            Intent i = new Intent(getActivity(), CirlceThemeActivity.class);
            i.putExtra("circleId", circleId);
            getActivity().startActivity(i);
        }

        @JavascriptInterface// 跳转
        public String xcToken() throws Exception {// 返回token，只给本应用的页面（getUrl只能在主线程调用）
            // getUrl must run on the UI thread, so it is wrapped in a FutureTask and posted there.
            // page.get() blocks the bridge thread until it returns. The token is sent only for
            // pages that isOwnPage accepts; any other page gets an empty string.
            FutureTask<String> page = new FutureTask<>(mX5WebView::getUrl);
            runOnUiThread(page);
            return ConstantsUtil.isOwnPage(page.get()) ? mLocalUserUtils.getToken() : "";
        }

        @JavascriptInterface// 跳转
        public void toLogin() {
            //跳转登录界面
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
        }

        @JavascriptInterface// 跳转
        public void logout() {
            //退出并跳转登录界面
            EventBus.getDefault().post(new LoginEvent(LoginEvent.loginType.out));
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        }

        @JavascriptInterface
        public void toChat() {
            ChatActivity.serviceStart(mContext, 1, "SERVICE_USER_ID_PLACEHOLDER", "在线客服");
        }

        @JavascriptInterface
        public void toFirstRecharge() {// 去首充，如果未登录，则发出登录事件
            // A fresh LocalUserUtils reads the current login state instead of the one cached at
            // initView.
            mLocalUserUtils = new LocalUserUtils();
            if (mLocalUserUtils.getUserSig() != null) {
                //跳转充值界面
                isLogin = false;
                startActivity(new Intent(mContext, RechargeDiamondActivity.class));
                finish();
            } else {
                isLogin = true;
                EventBus.getDefault().post(new LoginOptEvent());
            }

        }

        @JavascriptInterface
        public void createGameRoom(Object msg) {
            if (isLogin()) {
                homeModelView.checkIC();
            }
        }

        @JavascriptInterface
        public void matchingGameRoom(Object msg) {
            if (isLogin()) {
                mGameChatRoomViewModel.matchGameRoom(gameId);
            }
        }

        @JavascriptInterface
        public void startQQ() {
        }

    }

    private void showCheckoutGameDialog() {
        // Shown when matching returns no room id.
        GameCheckOutTipsDialog mGameCheckOutTipsDialog = new GameCheckOutTipsDialog(this);
        mGameCheckOutTipsDialog.show();
    }

     @Subscribe
     public void loginEvent(LoginEvent event) {
         mLocalUserUtils = new LocalUserUtils();
         if (mLocalUserUtils.getUserSig() != null) {
             url = getIntent().getStringExtra("url");
             url += (url.contains("?") ? "&" : "?") + "userId=" + mLocalUserUtils.getUid();
             mX5WebView.loadUrl(url);
         }
     }
    //finishActivity
     @Subscribe
     public void finishEvent(FinishActivityBean event) {
         // Shows the contract-signed toast, then closes this screen.
         ToastUtils.showToastLong("签约成功");
        finish();
     }

    @Override
    protected void initData() {
        // Loads the Intent's URL unchanged. The userId parameter is added only later, on login or
        // activity results.
        url = getIntent().getStringExtra("url");
        String shopUrl = ConstantsUtil.MY_RANK + mLocalUserUtils.getUid();
        shopUrl.equals(url);
        mX5WebView.loadUrl(url);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        //每次回到本页面都重新加载
        mX5WebView.reload();
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK with a user signature, appendQueryParameter adds userId with the correct
        // separator. The page reloads and the recharge screen opens. A result code of -2 only
        // reloads the page.
        if (resultCode == RESULT_OK) {
            mLocalUserUtils = new LocalUserUtils();
            if (mLocalUserUtils.getUserSig() != null) {
                //跳转充值界面
                url = Uri.parse(getIntent().getStringExtra("url")).buildUpon().appendQueryParameter("userId", String.valueOf(mLocalUserUtils.getUid())).build().toString();
                mX5WebView.loadUrl(url);
                startActivity(new Intent(mContext, RechargeDiamondActivity.class));
            }
        } else if (resultCode == -2) {
            mX5WebView.reload();
        }
    }

    //上传图片，并把返回的地址传给网页
    private void updatePhoto(String path) {
        // Sends one multipart part named "fileNames", with the file name passed through
        // hanzi2base64. On success, only the first returned address is passed to the page's getUrl
        // handler. Failures show a toast and nothing is sent to the page.
        List<MultipartBody.Part> parts = new ArrayList<>();
        File myCroppedFile = new File(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("fileNames", StringUtils.hanzi2base64(myCroppedFile.getName()), RequestBody.create(MediaType.parse("audio/*"), myCroppedFile));
        parts.add(part);
        mUploadFileModel.uploadFile(parts, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {

                UploadFilesResult imageUploadResult = (UploadFilesResult) baseData;
                String data = imageUploadResult.getData().get(0);
                ToastUtil.toastShortMessage("图片上传成功");
                mX5WebView.callHandler("getUrl", new Object[]{data}, new OnReturnValue<String>() {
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
            public void error(BaseData baseData) {
                ToastUtil.toastShortMessage("图片上传失败");
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the IM listener so messages stop reaching this WebView after the screen is
        // destroyed.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(timMessageListener);

        // Quits the group joined in initView. activityIDs is cleared only in the success callback,
        // so a failed quit leaves it set and the next instance joins again.
        if (PopChatRoomPlay.activityIDs!=null){
            for(int i = 0; i < NewMainActivity.groupList.size(); i++){
                if (NewMainActivity.groupList.get(i).getSoleId()==Long.parseLong(PopChatRoomPlay.activityIDs)){

                    V2TIMManager.getInstance().quitGroup(NewMainActivity.groupList.get(i).getGroupId(), new V2TIMCallback() {
                        @Override
                        public void onError(int code, String desc) {
                            Log.i("joinXJRoom", desc);
                        }

                        @Override
                        public void onSuccess() {

                            Log.i("joinXJRoom", "onSuccess: 退出组成功");
                            PopChatRoomPlay.activityIDs=null;

                        }
                    });

                }

            }
        }


    }



    /**
     * Only custom elements are handled. Their bytes are decoded with Android's default charset,
     * UTF-8, and the mType field picks a page handler with the same name; the raw text is its
     * single argument. Other mType values and other message kinds are ignored, and malformed JSON
     * is only printed.
     */
    V2TIMAdvancedMsgListener timMessageListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                V2TIMCustomElem customElem = msg.getCustomElem();
                String text = new String(customElem.getData());
                try {
                    JSONObject jsonObject = new JSONObject(text);
                    if ("treasureBarrageList".equals(jsonObject.optString("mType"))) {
                        mX5WebView.callHandler("treasureBarrageList", new Object[]{text}, new OnReturnValue<String>() {
                            @Override
                            public void onValue(String retValue) {
                            }
                        });
                    } else if ("startsMessageGetPrizePoolInfo".equals(jsonObject.optString("mType"))) {
                        mX5WebView.callHandler("startsMessageGetPrizePoolInfo", new Object[]{text}, new OnReturnValue<String>() {
                            @Override
                            public void onValue(String retValue) { }
                        });
                    } else if ("startsMessageBarrageList".equals(jsonObject.optString("mType"))) {
                        mX5WebView.callHandler("startsMessageBarrageList", new Object[]{text}, new OnReturnValue<String>() {
                            @Override
                            public void onValue(String retValue) { }
                        });
                    } else if ("trevFountain".equals(jsonObject.optString("mType"))) {
                        mX5WebView.callHandler("trevFountain", new Object[]{text}, new OnReturnValue<String>() {
                            @Override
                            public void onValue(String retValue) { }
                        });
                    } else if ("trevFountainResult".equals(jsonObject.optString("mType"))) {
                        mX5WebView.callHandler("trevFountainResult", new Object[]{text}, new OnReturnValue<String>() {
                            @Override
                            public void onValue(String retValue) { }
                        });
                    } else if ("trevFountainDraw".equals(jsonObject.optString("mType"))) {
                        mX5WebView.callHandler("trevFountainDraw", new Object[]{text}, new OnReturnValue<String>() {
                            @Override
                            public void onValue(String retValue) { }
                        });
                    } else if ("trevFountainBillBoard".equals(jsonObject.optString("mType"))) {
                        mX5WebView.callHandler("trevFountainBillBoard", new Object[]{text}, new OnReturnValue<String>() {
                            @Override
                            public void onValue(String retValue) { }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

}
