package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvifen.by.R;
import com.melvifen.by.mvvm.base.BaseActivity;

/**
 * A plain page for a URL given in the intent ("url", with an optional "title"), opened inside the
 * app.
 */
public class WebActivity extends BaseActivity {

    private WebView mWebView;

    @Override
    protected int getContentView() {
        return R.layout.activity_web;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initView() {
        initFinishByImgLeft();
        bindTitleMiddle(getIntent().getStringExtra("title"));
        mWebView = bindViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Links stay in this page instead of opening a browser.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
