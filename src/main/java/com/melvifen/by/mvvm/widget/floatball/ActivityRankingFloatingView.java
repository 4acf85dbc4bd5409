/*
 * Shows one draggable floating panel holding a DWebView that displays an activity ranking page,
 * and feeds that page ranking data. add() builds the panel lazily and puts it into the FrameLayout
 * that attach() stored, if there is one. attach and detach move the panel between activities'
 * content views, which are held only weakly. Ranking data is turned into JSON and passed to the
 * page's getActivityRanking handler, at once if the page has finished loading (isShow) or else
 * from onPageFinished. The page can call back through JsApi to resize the web view, and touches on
 * the web view are passed to the panel so it can be dragged and snapped to an edge.
 */
package com.melvifen.by.mvvm.widget.floatball;

import com.melvifen.by.widget.FloatingMagnetView;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.p.component_base.utils.ConstantsUtil;
import com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.ActivityRankingBean;
import com.melvifen.by.wxapi.ScreenSizeUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

public class ActivityRankingFloatingView implements IActivityRankingFloatingView {
    private static volatile ActivityRankingFloatingView mInstance;

    private FloatingMagnetView mEnFloatingView;
    private int mLayoutId;
    private int mIconRes;
    /**
     * Held weakly so the panel does not keep an activity's content view alive; getContainer()
     * returns null once it is collected or was never set.
     */
    private WeakReference<FrameLayout> mContainer;
    /**
     * Applied to each newly built panel; layoutParams() replaces it.
     */
    private ViewGroup.LayoutParams mLayoutParams;

    /**
     * Last data set; ensureFloatingView pushes it into the page after loading, and getActivityId
     * reads from it.
     */
    private ActivityRankingBean.DataBean activityRankingBean;

    public void setActivityRankingBean(ActivityRankingBean.DataBean activityRankingBean) {
        this.activityRankingBean = activityRankingBean;
    }

    public ActivityRankingFloatingView() {
        this.mLayoutId = R.layout.activity_ranking_floating_view;
        this.mIconRes = R.drawable.ic_ranking;
        this.mLayoutParams = getParams();
    }

    /**
     * The reference is cleared at once, so the next add() builds a fresh view; removal from the
     * container is posted to the main looper and runs after this returns.
     */
    @Override
    public ActivityRankingFloatingView remove() {

        final FloatingMagnetView view = mEnFloatingView;
        mEnFloatingView = null;
        // Reset so that setNewData on a rebuilt panel waits again for that panel's page to finish
        // loading.
        isShow = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (view == null) {
                    return;
                }
                // A view not attached to a window is left in its parent.
                if (ViewCompat.isAttachedToWindow(view)) {
                    if (getContainer() != null) {
                        getContainer().removeView(view);
                    }
                }
            }
        });


        return this;
    }

    /**
     * 确保悬浮窗已创建并加载网页
     */
    private void ensureFloatingView() {

        // Locked so two concurrent add() calls cannot both build and insert a panel; the null
        // check turns later calls into no-ops until remove() clears the reference.
        synchronized (this) {
            if (mEnFloatingView != null) {
                return;
            }
            EnFloatingView enFloatingView = new EnFloatingView(EnContext.get(), mLayoutId);

            mEnFloatingView = enFloatingView;
            dWebView = enFloatingView.findViewById(R.id.web_x);
            enFloatingView.setLayoutParams(mLayoutParams);
            // Inserted only if attach() already stored a container; otherwise the panel exists off
            // screen until attach(FrameLayout) adds it.
            addViewToWindow(enFloatingView);
            dWebView.setBackgroundColor(0); // 透明背景

            dWebView.getSettings().setJavaScriptEnabled(true);
            webChromeClient = new WebChromeClient();
            // With a null namespace, JsApi's methods form the bridge's default object.
            dWebView.addJavascriptObject(new JsApi(), null);
            ActivityManager activityManager = (ActivityManager) ReflectionUtils.getActivity().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            long totalMem = memoryInfo.availMem / (1024 * 1024);
            dWebView.setInitialScale(100);
            dWebView.loadUrl(ConstantsUtil.ACTIVITY_RANK);
            // Runs right after loadUrl, while isShow is false, so it installs the WebViewClient
            // that pushes the data when loading ends; activityRankingBean must be set beforehand.
            setNewData(activityRankingBean);

            dWebView.setVerticalScrollBarEnabled(false);

            // Passes raw touches to the panel for dragging; returning false leaves the event to
            // the WebView as well, so the page still gets taps and scrolls.
            dWebView.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        // Records the start point, calls updateSize and stops any running edge
                        // animation before a drag begins.
                        case MotionEvent.ACTION_DOWN: {
                            enFloatingView.changeOriginalTouchParams(event);
                            enFloatingView.updateSize();
                            enFloatingView.mMoveAnimator.stop();
                            break;
                        }
                        case MotionEvent.ACTION_MOVE: {
                            enFloatingView.updateViewPosition(event);
                            break;
                        }

                        // On release the panel moves to an edge, and a touch that isOnClickEvent
                        // judges a click is also dispatched.
                        case MotionEvent.ACTION_UP: {
                            enFloatingView.moveToEdge();
                            if (enFloatingView.isOnClickEvent()) {
                                enFloatingView.dealClickEvent();
                            }
                            break;
                        }
                    }
                    return false;
                }
            });

        }
    }

    private DWebView dWebView;
    private WebChromeClient webChromeClient;

    /**
     * True once the page has loaded; it switches setNewData from waiting for onPageFinished to
     * calling the page directly.
     */
    private boolean isShow = false;

    @SuppressLint("JavascriptInterface")
    public void setNewData(ActivityRankingBean.DataBean dataBean) {
        activityRankingBean = dataBean;
        // Example: a bean with two entries yields {"list":[{...},{...}]}, passed as the only
        // argument to the getActivityRanking handler.
        Map<String, Object> map = new HashMap<>();
        map.put("list", dataBean.getList());
        Gson gson = new Gson();
        String json = gson.toJson(map);
        if (isShow) {
            // callHandler touches the WebView, so it is posted to the UI thread; the page's return
            // value is ignored.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dWebView.callHandler("getActivityRanking", new Object[]{json}, new OnReturnValue<Object>() {
                        @Override
                        public void onValue(Object retValue) {

                        }
                    });
                }
            });

            return;
        }
        // Before loading ends, each call replaces the client, so only the JSON from the latest
        // call is delivered by onPageFinished.
        dWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                // Set here so later setNewData calls go straight to callHandler.
                isShow = true;
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dWebView.callHandler("getActivityRanking", new Object[]{json}, new OnReturnValue<Object>() {
                            @Override
                            public void onValue(Object retValue) {

                            }
                        });
                    }
                });


            }
        });

    }

    @Override
    public ActivityRankingFloatingView add() {
        ensureFloatingView();
        return this;
    }

    @Override
    public ActivityRankingFloatingView attach(Activity act) {

        attach(getActivityRoot(act));
        return this;
    }

    @Override
    public ActivityRankingFloatingView attach(FrameLayout container) {

        // Moving the view needs both a panel and a container; otherwise only the container is
        // remembered for a later add().
        if (container != null && mEnFloatingView != null) {
            // Already in this container, so nothing is done and addView is not called on a view
            // that has a parent.
            if (mEnFloatingView.getParent() == container) {
                return this;
            }
            // Taken out of the previous container first, since addView requires a view with no
            // parent.
            if (getContainer() != null && mEnFloatingView.getParent() == getContainer()) {
                getContainer().removeView(mEnFloatingView);
            }
            mContainer = new WeakReference<>(container);
            container.addView(mEnFloatingView);
        } else {
            mContainer = new WeakReference<>(container);
        }
        return this;
    }

    @Override
    public ActivityRankingFloatingView detach(Activity act) {
        detach(getActivityRoot(act));
        return this;
    }

    @Override
    public ActivityRankingFloatingView detach(FrameLayout container) {
        if (mEnFloatingView != null && container != null) {
            // The panel is removed from the given container only while it is attached to a window.
            if (ViewCompat.isAttachedToWindow(mEnFloatingView)) {
                container.removeView(mEnFloatingView);
            }
        }
        // The stored container is cleared only if it is the one being detached, so detaching
        // another activity's root leaves it in place.
        if (getContainer() == container) {
            mContainer = null;
        }
        return this;
    }


    @Override
    public FloatingMagnetView getView() {
        return mEnFloatingView;
    }

    @Override
    public ActivityRankingFloatingView icon(int res) {
        mIconRes = res;
        return this;
    }

    @Override
    public ActivityRankingFloatingView customView(FloatingMagnetView floatingView) {
        // A view set here makes add() skip building the layout-based panel.
        mEnFloatingView = floatingView;
        return this;
    }

    @Override
    public ActivityRankingFloatingView customView(int layoutId) {
        // Takes effect only for a panel built after this call.
        mLayoutId = layoutId;
        return this;
    }

    @Override
    public ActivityRankingFloatingView layoutParams(ViewGroup.LayoutParams params) {
        // Kept for panels built later and also applied at once to the current one.
        mLayoutParams = params;
        if (mEnFloatingView != null) {
            mEnFloatingView.setLayoutParams(params);
        }
        return this;
    }

    @Override
    public ActivityRankingFloatingView listener(MagnetViewListener magnetViewListener) {
        // Applied only to an existing panel; it is not kept for one built later.
        if (mEnFloatingView != null) {
            mEnFloatingView.setMagnetViewListener(magnetViewListener);
        }
        return this;
    }

    private void addViewToWindow(View view) {
        if (getContainer() == null) {

            return;
        }
        getContainer().addView(view);

    }

    private FrameLayout getContainer() {
        if (mContainer == null) return null;
        return mContainer.get();
    }

    private FrameLayout.LayoutParams getParams() {

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Anchors the panel at the top right, 500 px below the container top; setMargins takes
        // pixels, and the right and bottom margins keep their default of 0.
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        int marginTop = 500;
        params.setMargins(13, marginTop, params.rightMargin, params.bottomMargin);
        return params;
    }

    private FrameLayout getActivityRoot(Activity act) {
        if (act == null) {
            return null;
        }
        FrameLayout container = null;
        try {
            // The window's content FrameLayout; a failed lookup or cast is logged and yields null.
            container = (FrameLayout) act.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return container;
    }

    /**
     * Methods the page calls through the DWebView bridge; they may run off the UI thread, so view
     * changes are posted to it.
     */
    public class JsApi {
        @JavascriptInterface
        public void windowSize(Object msg) {
            try {
                // msg must be JSON object text with integer width and height; bad text or a
                // missing field throws JSONException, which is caught and leaves the size
                // unchanged.
                JSONObject mObject = new JSONObject(msg.toString());
                int width = mObject.getInt("width");
                int height = mObject.getInt("height");

                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The cast requires the web view's params to be RelativeLayout ones. Each
                        // dimension goes through ScreenSizeUtil.dip2px and is then halved: if
                        // dip2px returns 600 for a width of 200, the web view becomes 300 px wide.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dWebView.getLayoutParams();
                        layoutParams.width = ScreenSizeUtil.dip2px(ReflectionUtils.getActivity(), width) / 2;
                        layoutParams.height = ScreenSizeUtil.dip2px(ReflectionUtils.getActivity(), height) / 2;
                        dWebView.setLayoutParams(layoutParams);
                    }
                });


            } catch (JSONException e) {
            }
        }

        @JavascriptInterface
        public void getActivityRanking() {
        }
    }

    /**
     * Requires a bean set earlier by setActivityRankingBean or setNewData.
     */
    public String getActivityId() {
        return activityRankingBean.getActivityId();
    }
}
