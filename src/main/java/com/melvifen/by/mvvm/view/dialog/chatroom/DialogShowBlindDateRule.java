/*
 * Shows the blind date rule page inside a rounded web view. Binding first finds the web view and
 * then passes ConstantsUtil.BLIND_DATE_RULE to setUrl. setUrl loads the page, turns on JavaScript,
 * file access, DOM storage and database storage, and installs a client. That client keeps web
 * links inside the view, opens other schemes in outside apps, and forwards page events to
 * instrumentation hooks.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.WebViewInstrumentation;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ConstantsUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.widget.RoundWebView;

import razerdp.basepopup.BasePopupSDK;

public class DialogShowBlindDateRule extends NiceDialog {
    /**
     * Assigned only in getView, so setUrl works only after binding has found the view.
     */
    RoundWebView mWebView;
    private String url;//地址

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni baseNiceDialog) {
        super.convertView(holder, baseNiceDialog);

        getView(holder);
        setUrl(ConstantsUtil.BLIND_DATE_RULE);
    }

    private void getView(ViewHolder holder) {
        mWebView = (RoundWebView) holder.getView(R.id.mWebView);
    }

    public void setUrl(String address) {
        if (!address.contains("http://") && !address.contains("https://")) {
            mWebView.loadUrl("http://" + address);
        } else {
            mWebView.loadUrl(address);
        }

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {//用于拦截scheme跳转，防止程序奔溃
                    // http and https links replace the current page in the same view. Any other
                    // scheme becomes an ACTION_VIEW intent started from the application context,
                    // which needs FLAG_ACTIVITY_NEW_TASK because that context is not an activity.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BasePopupSDK.getApplication().startActivity(intent);
                    }
                    // Returning true tells the WebView the link was handled here. If building or
                    // starting the intent throws, for example when no app handles the scheme,
                    // false lets the WebView handle the link itself.
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // Each callback forwards to its instrumentation hook; here the hook runs before
                // the base class, while in the error callbacks it runs after.
                WebViewInstrumentation.webViewPageFinished(webView, s);
                super.onPageFinished(webView, s);
            }


            // Older error callback taking a code and a URL; the overload below covers the
            // request-based form, and both are forwarded.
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
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
                super.onReceivedHttpError(view, request, response);
                WebViewInstrumentation.onReceivedHttpError(view, request, response);
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                WebViewInstrumentation.onReceivedSslError(view, handler, error);
            }
        };

        // A WebView gets its client through the instrumentation helper; anything else gets it set
        // directly.
        if (!(mWebView instanceof WebView)) {
            mWebView.setWebViewClient(webViewClient);
        } else {
            WebViewInstrumentation.setsetWebViewClient((WebView)mWebView, webViewClient);
        }
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        return super.show(manager);
    }

    @Override
    public int intLayoutId() {
        return R.layout.room_blind_date_rule_layout;
    }
}
