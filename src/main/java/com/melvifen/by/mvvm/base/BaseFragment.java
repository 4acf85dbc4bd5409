/*
 * Base for the app's fragments. It inflates the layout the subclass names, then calls the subclass
 * hooks in a fixed order: initView in onCreateView, setListener in onViewCreated, and initData on
 * the first onResume, again after a LoginEvent, and on a reload. An optional LoadSir wrapper
 * switches the page between loading, empty, no-network, no-login and content states. The last
 * state shown is remembered so that a network change can either show it again or reload. The
 * EventBus registration lasts from onViewCreated to onDestroyView, and the network observer from
 * onResume to onStop when a subclass opts in.
 */
package com.melvifen.by.mvvm.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.openrum.sdk.agent.engine.external.ActivityInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.callback.EmptyCallback;
import com.p.component_base.callback.LoadingCallback;
import com.p.component_base.callback.NoLoginCallback;
import com.p.component_base.callback.NoNetCallBack;
import com.p.component_base.event.LoginOptEvent;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.observer.NetStateChangeObserver;
import com.p.component_base.receiver.NetStateChangeReceiver;
import com.p.component_base.utils.AppConfig;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.LogUtils;
import com.p.component_base.utils.NetworkUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.event.BaseEvent;
import com.p.component_data.event.LoginEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSizeConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends Fragment implements NetStateChangeObserver {

    protected String TAG = getClass().getSimpleName();
    /**
     * False until initData has run once. onResume uses it to load only once, and a LoginEvent sets
     * it back to false so the next resume loads again.
     */
    protected boolean isLoadComplete;
    /**
     * Copied from the global SPUserUtils flag when the view is created and on each isLogin() call,
     * and also set by a LoginEvent.
     */
    protected boolean isLogin;
    /**
     * context
     */
    protected Context mContext;
    protected View mView;

    protected FragmentActivity mActivity;

    /**
     * Holds the subscriptions passed to addDisPosable. onDestroyView clears it rather than
     * disposing it, so it can still take new subscriptions afterwards.
     */
    private CompositeDisposable mCompositeDisposable;/*RxJava*/

    /**
     * 通过activity后去的通用控件
     */
    private TextView mTvTitle;
    private ImageView mImgLeft;
    private TextView mTvRight;
    private ImageView mImgRight;


    /**
     * 页面状态管理框架
     * 基础页面数据tatus manager
     */
    protected LoadService mLoadService;
    /**
     * Last state class shown through mLoadService. It stays null until the first show call, which
     * keeps onNetConnected from acting before any state has been shown.
     */
    private Class mLoadCallback;


    /**
     * 数据相关变量
     */
    protected int mCurrentPage = 1;
    protected int mPageSize = 10;
    protected int mHttpCompleteSum = 0;//请求完成的总数
    public int requestCode = 0;    //用requestCode区分请求，初始默认0

    /**
     * 判断是否需要 loadingview
     */
    protected boolean isNeedLoading = false;
    /**
     * 刷新和加载对应的layout
     */
    protected SmartRefreshLayout mSmartRefreshLayout;

    protected LocalUserUtils mLocalUserUtils = new LocalUserUtils();


    /***
     *点击屏蔽时间内最长点击时间
     */
    private int windowDuration = 2;

    //状态栏原来是否为深色字体：-1未记录，1是，0否
    private int oldDarkFont = -1;


    /**
     * mView stays null when setLayout() returns 0, so the fragment then has no view and
     * bindViewById cannot be used. The tracing calls bracket the whole setup.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        if (setLayout() != 0) {
            mView = XMLParseInstrumentation.inflate(inflater, setLayout(), container, attachToRoot());
        }
        mActivity = getActivity();
        mLocalUserUtils = new LocalUserUtils();
        isLogin = SPUserUtils.isLogin;
        // onAttach normally sets the activity here. The application context is only a fallback, so
        // that mContext is non-null for initView.
        if (mContext == null) mContext = AppConfig.getAppContext();
        initView();
        mCompositeDisposable = new CompositeDisposable();
        View rootView = mView;

        ActivityInfo.endTraceFragment(getClass().getName());
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        AutoSizeConfig.getInstance().setCustomFragment(true);
        // Pairs with the unregister in onDestroyView, so each new view of this fragment registers
        // again.
        EventBus.getDefault().register(this);
        setListener();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        // initData runs on the first resume and whenever a LoginEvent has reset isLoadComplete.
        // The flag is set as soon as initData returns, even if the request it started is still
        // running.
        if (!isLoadComplete) {
            initData();
            isLoadComplete = true;
        }

        // Registered on each onResume and removed in onStop, so only a visible fragment gets
        // network callbacks, and only when needRegisterNetworkChangeObserver is overridden to
        // return true.
        if (needRegisterNetworkChangeObserver()) {
            //网络监听
            NetStateChangeReceiver.registerObserver(this);
        }
        ActivityInfo.endOnResumeFragment(getActivity(), this);

    }


    @Override
    public void onHiddenChanged(boolean hidden) {

        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment again does not go through onResume, so the network state is
        // checked by hand here.
        if (!hidden) {
            //重新回到现实 状态下重新检测一次网络
            if (needRegisterNetworkChangeObserver()) {
                manualCheckNetStatus();
            }
        }
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //取消订阅的请求
        clearDisposable();
        //取消订阅的状态
        EventBus.getDefault().unregister(this);
    }

    /**
     * 手动检测网络
     */
    protected void manualCheckNetStatus() {
        // Uses the application context, so the check still works after onDetach has cleared
        // mContext. NETWORK_NO leads to the no-network page, and any other type goes to
        // onNetConnected.
        NetworkUtils.NetworkType netWorkState = NetworkUtils.getNetworkStatus(BanyouApplication.getInstance().getApplicationContext());
        if (netWorkState == NetworkUtils.NetworkType.NETWORK_NO) {
            //没网络
            onNetDisconnected();
        } else {
            //连上了网络
            onNetConnected(netWorkState);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (needRegisterNetworkChangeObserver()) {
            NetStateChangeReceiver.unregisterObserver(this);
        }
    }


    @Override
    public void onNetDisconnected() {
        showNoNet();
    }

    @Override
    public void onNetConnected(NetworkUtils.NetworkType networkType) {
        // Does nothing until some state page has been shown. Example: if the last state is
        // NoNetCallBack, or the first load has not completed, initData runs again. If the last
        // state is Empty after a completed load, the empty page is simply shown again.
        if (mLoadService != null && mLoadCallback != null) {
            //已经触发过状态变化才允许网络变化响应
            //正在展示错误页面被其他页面停留
            if (isLoadComplete && mLoadCallback != NoNetCallBack.class) {
                showLoadCall(mLoadCallback);
            } else {
                initData();
            }
        }
    }

    /*------------------封装更多BaseActivity中的方法----begin-----------------*/

    /**
     * 来定义中间标题名字，左右没有
     *
     * @param titleName
     */
    protected void bindTitleMiddle(String titleName) {
        // Looks the title up in this fragment's own layout. A layout without that id is left
        // unchanged.
        mTvTitle = (TextView) bindViewById(R.id.toolbar_tv_title);
        if (mTvTitle != null) {
            mTvTitle.setText(titleName);
        }
    }

    protected ImageView getImgLeft() {
        // Each getter looks the toolbar view up in mView by its fixed id and returns null when the
        // layout does not contain it.
        return mImgLeft == null ? (ImageView) bindViewById(R.id.toolbar_img_left) : mImgLeft;
    }

    protected TextView getTvRight() {
        return mTvRight == null ? (TextView) bindViewById(R.id.toolbar_tv_right) : mTvRight;
    }

    protected ImageView getImgRight() {
        return mImgRight == null ? (ImageView) bindViewById(R.id.toolbar_img_right) : mImgRight;
    }

    protected View getFragmentView() {
        return mView;
    }

    /**
     * 初始化loadservice
     * 不需要状态切换时直接返回mView，否则返回包了一层状态容器的布局
     *
     * @param isNeedLoading
     */
    protected View initLoading(boolean isNeedLoading) {
        // Without a wrapper, mView is returned and every show method does nothing, because
        // mLoadService stays null.
        if (!isNeedLoading) return mView;
        // register wraps mView in LoadSir's load layout, and that layout is returned. A tap to
        // retry on any state page calls onReload.
        mLoadService = new LoadSir.Builder()
                // 一个可以通过代码动态修改界面。增加一些功能的库
                .addCallback(new EmptyCallback())//添加各种状态页
                .addCallback(new NoNetCallBack())
                .addCallback(new NoLoginCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new NoLoginCallback())
                .setDefaultCallback(this.isNeedLoading ? LoadingCallback.class : SuccessCallback.class)
                .build()
                .register(mView, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        BaseFragment.this.onReload();
                    }
                });

        return mLoadService.getLoadLayout();
    }


    protected void showEmpty() {
        // Only the first page shows the empty state. An empty later page leaves the current list
        // on screen.
        if (mCurrentPage == 1 && mLoadService != null) {
            mLoadService.showCallback(EmptyCallback.class);
            mLoadCallback = EmptyCallback.class;
        }
    }

    protected void showNoNet() {
        showNoNet(true);
    }

    /**
     * When isImmersionBar is true, the first call records whether the status bar used dark text
     * and then forces dark text while the no-network page is shown.
     */
    protected void showNoNet(boolean isImmersionBar) {
        if (mLoadService != null) {
            mLoadService.showCallback(NoNetCallBack.class);
            mLoadCallback = NoNetCallBack.class;
            if (isImmersionBar) {
                if (oldDarkFont == -1) {
                    //判断一下不能多次
                    boolean isDarkFont = ImmersionBar.with(mActivity).getBarParams().statusBarDarkFont;
                    oldDarkFont = isDarkFont ? 1 : 0;
                }
                //新加沉浸状态栏，这里强制状态栏前景色为深色黑字
                ImmersionBar.with(mActivity).statusBarDarkFont(true).init();
            }

        }
    }

    /**
     * Restores the status bar text colour recorded by showNoNet. oldDarkFont is never set back to
     * -1, so every restore uses the value captured at the first showNoNet.
     */
    protected void showSuccess() {
        if (mLoadService != null) {
            mLoadService.showCallback(SuccessCallback.class);
            mLoadCallback = SuccessCallback.class;
            if (oldDarkFont != -1) {
                //新加沉浸状态栏,这里还原的时候判断一下老的是什么值
                ImmersionBar.with(mActivity).statusBarDarkFont(oldDarkFont == 1).init();
            }
        }
    }

    /**
     * Shows any state class and records it, so that onNetConnected can show it again later.
     */
    protected void showLoadCall(Class<? extends Callback> loadCallback) {
        if (mLoadService != null) {
            mLoadService.showCallback(loadCallback);
            mLoadCallback = loadCallback;
        }


    }

    /**
     * 是不是两个错误页面里需要用户点击触发刷新的都回调到这里
     * 只要涉及到重新请求的地方（loadService里的方法）都调用一下这个
     */
    private void onReload() {
        // Reloads the data and then re-reads the network state, so a retry made while offline ends
        // on the no-network page again.
        initData();
        manualCheckNetStatus();
    }

    /**
     * @param obtainDatas 传入List 返回boolean
     *                    该方法用于上拉加载后 判断有没有数据了，如果有隐藏错误页面
     */
    protected boolean isHaveData(List<?> obtainDatas) {
        // A null list and an empty list both count as no data. Example: an empty list on page 1
        // shows the empty page and returns false; on page 2 it returns false and keeps the current
        // state.
        boolean isDataNull = obtainDatas == null || obtainDatas.isEmpty();
        if (isDataNull) {
            showEmpty();
        } else {
            showSuccess();
        }
        return !isDataNull;
    }

    /**
     * 初始化smart刷新
     *
     * @param resId
     */
    protected void initRefresh(int resId, OnRefreshLoadMoreListener l) {
        // resId must belong to mView. The listener is attached only when both the listener and the
        // layout exist.
        mSmartRefreshLayout = bindViewById(resId);
        if (l != null && mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setOnRefreshLoadMoreListener(l);
        }
    }


    protected void finishRefresh() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    /**
     * isHaveMore 是否有更多
     */
    protected void finishLoadMore(boolean isHaveMore) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMore();
            // When isHaveMore is false, loading more is switched off, and past page 1 a
            // bottom-reached toast is shown. Nothing in this class turns loading more back on.
            if (!isHaveMore) {

                mSmartRefreshLayout.setEnableLoadMore(isHaveMore);
                if (mCurrentPage != 1) {
                    ToastUtils.showToastShort("刷新到底啦");
                }
            }
        }
    }
    /*------------------封装更多BaseActivity中的方法----end-----------------*/

    //初始化layout
    protected abstract int setLayout();

    //初始化，由于有懒加载所以onviewcreated没执行的时候请慎重使用view相关
    protected abstract void initView();

    //返回fragment的 为跟布局的attachToRoot
    protected abstract boolean attachToRoot();

    //设置数据内容，页面状态失败重新载入的回调
    protected abstract void initData();

    //设置各种监听
    protected abstract void setListener();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    protected <T extends View> T bindViewById(int id) {
        // Searches mView, so this works only after a layout has been inflated. The result is cast
        // to the caller's type without a check.
        return mView.findViewById(id);
    }


    /**
     * 添加Disposable
     *
     * @param disposable
     */
    protected void addDisPosable(Disposable disposable) {
        // Created on demand if it is still null.
        if (mCompositeDisposable == null)
            mCompositeDisposable = new CompositeDisposable();

        mCompositeDisposable.add(disposable);
    }

    //绑定一个点击事件，默认共用的间隔2s
    public void addClick(View view, Consumer consumer) {
        // throttleFirst passes the first click and drops the others until the window ends. With 2
        // seconds, taps at 0 s and 1.5 s fire once, and a tap at 2.1 s fires again.
        RxView.clicks(view).throttleFirst(windowDuration, TimeUnit.SECONDS).subscribe(consumer);
    }

    //绑定一个点击事件，间隔时间由调用的地方自己定义
    public void addClick(View view, int windowDuration, Consumer consumer) {
        RxView.clicks(view).throttleFirst(windowDuration, TimeUnit.SECONDS).subscribe(consumer);
    }

    /**
     * 移除订阅
     */
    protected void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    protected boolean needRegisterNetworkChangeObserver() {
        // Subclasses override this to return true to get network callbacks. It is read in
        // onResume, onStop and onHiddenChanged.
        return false;
    }

    /**
     * 判断是否登录状态
     *
     * @return 登录：true, 未登录：false
     */
    protected boolean isLogin() {
        // Reads the global flag each time. When the user is not logged in, a LoginOptEvent is
        // posted before returning false.
        isLogin = SPUserUtils.isLogin;
        if (isLogin) {
            return true;
        } else {
            EventBus.getDefault().post(new LoginOptEvent());
            return false;
        }
    }

    @Subscribe
    public void getEvent(BaseEvent event) {//公共的操作，如Tab的上拉下拉
    }

    @Subscribe
    public void getEvent(LoginEvent event) {
        LogUtils.e("LoginEvent", TAG + "收到");
        // Any login or logout marks the data as stale. initData runs again on the next onResume,
        // not right away.
        if (event.mLoginType == LoginEvent.loginType.out)
            isLogin = false;
        else
            isLogin = true;
        //让界面重新请求一次接口
        isLoadComplete = false;


    }

    public void refresh() {//重新刷新
    }

    public void showConfirmDialog(String title, String content, String cancleStr, String confirmStr,int backgroundResId,
                                  ConfirmDialog.ConfirmCallback confirmCallback) {
        // Uses mContext, which is null after onDetach, and getFragmentManager. The dialog height
        // is fixed at 200.
        ConfirmDialog.with(mContext)
                .setConfirmCallback(confirmCallback)
                .setTitle(title)
                .setContent(content)
                .setCancelText(cancleStr)
                .setConfirmText(confirmStr)
                .setBackgroundResId(backgroundResId)
                .setHeight(200)
                .initDialog()
                .show(getFragmentManager());

    }

    public void showConfirmDialog(String title, int titleVisibility, String content, String cancleStr, String confirmStr,  ConfirmDialog.ConfirmCallback confirmCallback) {
        // Uses getContext() and a fixed cancel text colour.
        ConfirmDialog.with(getContext())
                .setConfirmCallback(confirmCallback)
                .setTitle(title)
                .setTitleVisibility(titleVisibility)
                .setContent(content)
                .setCancelText(cancleStr)
                .setConfirmText(confirmStr)
                .setCancelTextColor(R.color.c_ffffff_70)
                .initDialog()
                .show(getFragmentManager());

    }

    public void showConfirmDialog(int cancelVisibility, String title, String content, String cancleStr, String confirmStr, ConfirmDialog.ConfirmCallback confirmCallback) {
        // The first argument is passed to setTitleVisibility, and the dialog is shown through the
        // child fragment manager.
        ConfirmDialog.with(mContext)
                .setTitleVisibility(cancelVisibility)
                .setConfirmCallback(confirmCallback)
                .setTitle(title)
                .setContent(content)
                .setCancelText(cancleStr)
                .setConfirmText(confirmStr)
                .initDialog()
                .show(getChildFragmentManager());

    }
}
