/*
 * Top-edge popup showing a banner page in a WebView with a close button. The constructor sets TOP
 * gravity and the layout, onViewCreated finds the WebView, and setUrl must follow that to load the
 * page, configure the view and attach a JavaScript bridge named Android. Links with http or https
 * stay in the WebView, other schemes go to the system, and the bridge's toFirstRecharge opens
 * recharge or login depending on whether a user signature is stored.
 */
package com.melvifen.by.mvvm.view.pop.chatroom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.WebViewInstrumentation;
import com.p.component_base.utils.LocalUserUtils;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.RechargeDiamondActivity;
import com.melvifen.by.mvp.view.fragment.user.LoginActivity;

import razerdp.basepopup.BasePopupSDK;

public class PopShowChatroomBannerDetail extends BasePopDownToUp {

    private WebView mWebView;


    private MutableLiveData<Integer> mStatus = new MutableLiveData<>();
    private LocalUserUtils mLocalUserUtils;
    private boolean isLogin;

    public PopShowChatroomBannerDetail(Context context) {
        super(context);
        // With withAnchor left false, TOP gives a vertical offset of -1, so the popup slides down
        // from above its place and back up on dismiss.
        gravity = Gravity.TOP;
        setContentView(R.layout.dialog_top_banner_info_layout);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        mWebView = contentView.findViewById(R.id.mWebView);
        ImageView iv_close = contentView.findViewById(R.id.close_iv);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, PopShowChatroomBannerDetail.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });

        // The close listener is wired before the view is handed to the superclass.
        super.onViewCreated(contentView);
    }

    /**
     * 给webview赋值
     *
     * @param url url
     */
    public void setUrl(String url) {
        if (!url.contains("http://") && !url.contains("https://")) {
            mWebView.loadUrl("http://" + url);
        } else {
            mWebView.loadUrl(url);
        }
        WebSettings setting = mWebView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setAllowFileAccess(false);//禁止访问文件数据
        setting.setDomStorageEnabled(true);
        setting.setDatabaseEnabled(true);
        mLocalUserUtils = new LocalUserUtils();
        mWebView.addJavascriptInterface(new AndroidAndJsInterface(), "Android");
        WebViewInstrumentation.setsetWebViewClient(mWebView, new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        // Returning true after loading here keeps the WebView from also handling
                        // the same navigation.
                        view.loadUrl(url);
                    } else {
                        // 非 http 链接交给系统处理
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BasePopupSDK.getApplication().startActivity(intent);
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Each callback forwards to both the superclass and the monitoring
                // instrumentation.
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

    public MutableLiveData<Integer> getStatus() {
        return mStatus;
    }

    private class AndroidAndJsInterface {

        @JavascriptInterface
        public void toFirstRecharge() {
            mLocalUserUtils = new LocalUserUtils();
            // A stored user signature counts as logged in, so the recharge screen opens and the
            // popup closes; otherwise login opens for a result with request code 200. isLogin
            // records the path taken and is true after sending the user to login.
            if (mLocalUserUtils.getUserSig() != null) {
                isLogin = false;
                getContext().startActivity(new Intent(getContext(), RechargeDiamondActivity.class));
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                });
            } else {
                isLogin = true;
                getContext().startActivityForResult(new Intent(getContext(), LoginActivity.class), 200);
            }
        }
    }
}
