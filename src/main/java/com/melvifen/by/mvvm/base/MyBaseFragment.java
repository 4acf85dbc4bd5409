/*
 * Base fragment that creates a ViewModel through reflection, tracks the login flag over EventBus,
 * throttles clicks and holds Rx disposables, with most lifecycle callbacks bracketed by
 * ActivityInfo start and end calls. The calls run in this order: onCreate registers on the default
 * EventBus and reads the flag from SPUserUtils; onCreateView runs the setLister hook;
 * onViewCreated assigns mViewModel; onDestroy clears disposables and unregisters. The isLogin
 * field is shared by onCreate, isLogin() and getEvent, and getEvent passes each change on to the
 * reLogin hook.
 */
package com.melvifen.by.mvvm.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jakewharton.rxbinding3.view.RxView;
import com.openrum.sdk.agent.engine.external.ActivityInfo;
import com.p.component_base.event.LoginOptEvent;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.event.LoginEvent;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.extension.GetViewModelExtKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyBaseFragment<D extends ViewDataBinding, VM extends ViewModel> extends Fragment {

    /**
     * Host activity stored by onAttach; null until the fragment is attached.
     */
    protected Activity mActivity;
    /**
     * Stays null until onViewCreated runs, and stays null if the runtime class's direct superclass
     * is not parameterized or if creation throws.
     */
    public VM mViewModel;
    /**
     * Created lazily by addDisPosable, so it is null until the first disposable is added;
     * onDestroy checks for that null.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Throttle window in seconds for addClick: with 2, taps at 0 s, 1 s and 2.5 s deliver only the
     * 0 s and 2.5 s taps.
     */
    private int windowDuration = 2;
    /**
     * Cached login flag, overwritten by onCreate, isLogin() and getEvent.
     */
    protected boolean isLogin;

    @Override
    public void onAttach(@NonNull Activity mActivity) {
        super.onAttach(mActivity);
        this.mActivity = mActivity;
    }

    /**
     * Hook that getEvent calls with the new flag after each LoginEvent; it does nothing here.
     */
    public void reLogin(boolean isLogin) {
    }

    /**
     * throttleFirst passes the first click and drops the rest until windowDuration seconds have
     * elapsed, which filters out rapid double taps.
     */
    public void addClick(View v, Consumer listener) {
        RxView.clicks(v)
                .throttleFirst(windowDuration, TimeUnit.SECONDS)
                .subscribe(listener);
    }

    /**
     * Every disposable added here is cleared together in onDestroy.
     */
    protected void addDisPosable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        // Registration pairs with the unregister in onDestroy; EventBus rejects a subscriber with
        // no @Subscribe method, and getEvent satisfies that.
        EventBus.getDefault().register(this);
        isLogin = SPUserUtils.isLogin;
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller gets a detached binding whose
     * root it must place itself.
     */
    public D getDataBinding(int layoutId) {
        return DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutId, null, false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(this.getClass().getName());
        // Runs before super.onCreateView produces the view.
        setLister();
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ActivityInfo.endTraceFragment(this.getClass().getName());
        return view;
    }


    /**
     * Creates the ViewModel when the subclass declares type arguments.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // This is a ParameterizedType only when the concrete class directly extends
        // MyBaseFragment<X, Y>; a raw or deeper subclass gets a plain Class and no ViewModel. The
        // first type argument is only logged, because getVmClazz supplies the actual class.
        Type genericSuperclass = getClass().getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            Type[] actualTypeArguments = ((ParameterizedType) genericSuperclass).getActualTypeArguments();
            if (actualTypeArguments.length > 0) {
                Type typeArgument = actualTypeArguments[0];
                // Type.getTypeName is only available from API 28, so older devices skip the log
                // line.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    System.out.println("Type argument: " + typeArgument.getTypeName());
                }
                mViewModel = createViewModel();

            } else {
                System.out.println("No type argument found.");
            }
        } else {
            System.out.println("Not a parameterized type.");
        }


        // A subclass override that calls super first finds mViewModel assigned once this returns.
        super.onViewCreated(view, savedInstanceState);
    }

    private VM createViewModel() {
        {
            try {
                // ViewModelProvider(this) scopes the instance to this fragment's store, so
                // repeated calls return the same ViewModel. Any exception is printed and null is
                // returned.
                return (VM) new ViewModelProvider(this).get((Class) GetViewModelExtKt.getVmClazz(this));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mCompositeDisposable != null) {
            // clear() disposes every held subscription but keeps the composite usable.
            mCompositeDisposable.clear();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rereads the shared flag; when the user is logged out it posts a LoginOptEvent to the default
     * bus before returning false, so callers can guard with if (!isLogin()) return.
     */
    protected boolean isLogin() {
        isLogin = SPUserUtils.isLogin;
        if (isLogin) {
            return true;
        } else {
            EventBus.getDefault().post(new LoginOptEvent());
            return false;
        }
    }

    @Subscribe
    public void getEvent(LoginEvent event) {
        // Every login type other than out counts as logged in.
        if (event.mLoginType == LoginEvent.loginType.out) {
            isLogin = false;
        } else {
            isLogin = true;
        }
        reLogin(isLogin);
    }

    public void setLister() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    /**
     * The overloads differ only in dialog setup: this one sets title visibility, the next sets
     * neither extra, the third sets a color, and the fourth sets background and height but no
     * cancel text color.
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
                .initDialog().show(getFragmentManager());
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
                .initDialog().show(getFragmentManager());
    }

    public void showConfirmDialog(String title, String message, String canceText,
                                  String confirmText, int color, ConfirmDialog.ConfirmCallback callback) {
        ConfirmDialog.with(getContext())
                .setConfirmCallback(callback)
                .setTitle(title)
                .setContent(message)
                .setColor(color)
                .setCancelText(canceText)
                .setConfirmText(confirmText)
                .setCancelTextColor(R.color.c_ffffff_70)
                .initDialog().show(getFragmentManager());
    }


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
                .initDialog().show(getFragmentManager());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each lifecycle override brackets the super call with the matching ActivityInfo start and
        // end calls.
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(getActivity(), this);
    }

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        ActivityInfo.endOnResumeFragment(getActivity(), this);
    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        ActivityInfo.endOnStartFragment(getActivity(), this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }

}
