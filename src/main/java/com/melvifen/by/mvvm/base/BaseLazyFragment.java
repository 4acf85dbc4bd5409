package com.melvifen.by.mvvm.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.p.component_base.event.LoginOptEvent;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.event.LoginEvent;
import com.melvifen.by.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment that inflates the data-binding layout named by getContentViewId into dataBinding,
 * runs initViews, initView and initEvent once its view exists, and calls initData lazily: the
 * first time the fragment is resumed while shown (visible hint set and not hidden), and again
 * after its view was rebuilt. It stays registered on the default EventBus from onCreate to
 * onDestroy, so subclasses only add @Subscribe methods. mViewModel is left to the subclass.
 */
public abstract class BaseLazyFragment<D extends ViewDataBinding, VM extends ViewModel> extends Fragment {

    protected Activity mActivity;
    protected D dataBinding;
    public VM mViewModel;
    /**
     * Snapshot taken in onCreate, refreshed by isLogin() and by every LoginEvent.
     */
    protected boolean isLogin;
    private CompositeDisposable mCompositeDisposable;
    private boolean isDataLoaded;

    /**
     * The layout inflated in onCreateView.
     */
    protected abstract int getContentViewId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        isLogin = SPUserUtils.isLogin;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, getContentViewId(), container, false);
        dataBinding.setLifecycleOwner(getViewLifecycleOwner());
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initView();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDataIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadDataIfShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadDataIfShown();
    }

    /**
     * Calls initData once per view, when the fragment is resumed, visible to the user and not
     * hidden.
     */
    private void loadDataIfShown() {
        if (!isDataLoaded && isResumed() && getUserVisibleHint() && !isHidden() && getView() != null) {
            isDataLoaded = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isDataLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * Hooks, empty by default, in the order they run: initViews, initView and initEvent after the
     * view is created, initData when the fragment is first shown.
     */
    public void initViews() {
    }

    protected void initView() {
    }

    protected void initEvent() {
    }

    public void initData() {
    }

    /**
     * Hook for subclasses that set their listeners in one place; they call it themselves.
     */
    public void setLister() {
    }

    /**
     * Kept until onDestroy, where all are disposed.
     */
    protected void addDisPosable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * Re-reads the stored login flag. When the user is logged out, it also posts a LoginOptEvent
     * (which opens the login) before returning false.
     */
    protected boolean isLogin() {
        isLogin = SPUserUtils.isLogin;
        if (!isLogin) {
            EventBus.getDefault().post(new LoginOptEvent());
        }
        return isLogin;
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        isLogin = event.mLoginType != LoginEvent.loginType.out;
    }

    public int getIntColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(requireContext(), colorRes);
    }

    public void hideInputKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public void showConfirmDialog(String title, String message, String canceText,
                                  String confirmText, ConfirmDialog.ConfirmCallback callback) {
        ConfirmDialog.with(getContext())
                .setConfirmCallback(callback)
                .setTitle(title)
                .setContent(message)
                .setCancelText(canceText)
                .setConfirmText(confirmText)
                .setCancelTextColor(R.color.c_ffffff_70)
                .initDialog().show(getChildFragmentManager());
    }

    /**
     * isShowTitle is passed straight to setTitleVisibility.
     */
    public void showConfirmDialog(String title, int isShowTitle, String message, String canceText,
                                  String confirmText, ConfirmDialog.ConfirmCallback callback) {
        ConfirmDialog.with(getContext())
                .setConfirmCallback(callback)
                .setTitle(title)
                .setTitleVisibility(isShowTitle)
                .setContent(message)
                .setCancelText(canceText)
                .setConfirmText(confirmText)
                .setCancelTextColor(R.color.c_ffffff_70)
                .initDialog().show(getChildFragmentManager());
    }

    /**
     * Sets a background and height and leaves the cancel text colour at the dialog's default.
     */
    public void showConfirmDialog(String title, String message, String canceText,
                                  String confirmText, int backgroundResId, int height, ConfirmDialog.ConfirmCallback callback) {
        ConfirmDialog.with(getContext())
                .setConfirmCallback(callback)
                .setTitle(title)
                .setContent(message)
                .setCancelText(canceText)
                .setConfirmText(confirmText)
                .setBackgroundResId(backgroundResId)
                .setHeight(height)
                .initDialog().show(getChildFragmentManager());
    }
}
