/*
 * Extends BaseActivity with data binding and an RxJava composite. initView creates the composite,
 * sets the content view through DataBindingUtil and then calls the subclass's initViews. The class
 * also hides the soft keyboard when a press lands outside the focused EditText, shows confirm
 * dialogs on the support fragment manager, and throttles clicks with a one-second window.
 */
package com.melvifen.by.mvvm.base;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.nicedialog.ConfirmNewDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public abstract class MyBaseActivity<D extends ViewDataBinding,VM extends BaseViewModel> extends BaseActivity {
    protected CompositeDisposable mDisposable;
    /**
     * Null when getContentView returns 0, since no layout is bound then.
     */
    protected D dataBinding;
    /**
     * Not assigned in this class.
     */
    protected VM mViewModel;


    @Override
    protected void initView() {
        // The composite exists before initViews runs, so subclasses can add subscriptions there.
        // onDestroy disposes it.
        mDisposable = new CompositeDisposable();
        if (getContentView()!=0) {
            dataBinding=  DataBindingUtil.setContentView(this,getContentView());
        }
        initViews();
    }

    @Override
    public void addClick(View view, Consumer consumer) {
        // Uses this class's one-second windowDuration, so taps less than 1 s apart count once.
        RxView.clicks(view).throttleFirst(windowDuration, TimeUnit.SECONDS).subscribe(consumer);
    }

    protected boolean add(Disposable... disposable){
        return this.mDisposable.addAll(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable!=null) {
            mDisposable.dispose();
        }
    }

    /**
     * 点击空白位置 隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, the keyboard is hidden first and the event still goes through normal
        // dispatch, so the touched view receives it too.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Other actions go to the window first and fall back to onTouchEvent when no view consumes
        // them.
        return onTouchEvent(ev);
    }

    /**
     * 判断软键盘事件
     * 获取 EditText 的位置 不是editText 区域 点击区域不用隐藏
     *
     * @param v
     * @param event
     * @return
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText can cause hiding, and the bounds test is strict. Example: a
        // field at left 100, top 200, 300 wide and 50 high gives right 400 and bottom 250. A touch
        // at (150, 220) keeps the keyboard; one at (50, 220), or exactly at x 100, hides it.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
    public void showConfirmDialog(String title, String content, String cancleStr, String confirmStr, ConfirmDialog.ConfirmCallback confirmCallback) {
        // Shows on the support fragment manager with the dialog's default height and visibility.
        ConfirmDialog.with(mContext)
                .setConfirmCallback(confirmCallback)
                .setTitle(title)
                .setContent(content)
                .setCancelText(cancleStr)
                .setConfirmText(confirmStr)
                .initDialog()
                .show(getSupportFragmentManager());

    }
    public void showNewConfirmDialog(String title, String content, String cancleStr, String confirmStr, ConfirmNewDialog.ConfirmCallback confirmCallback) {
        ConfirmNewDialog.with(mContext)
                .setConfirmCallback(confirmCallback)
                .setTitle(title)
                .setContent(content)
                .setCancelText(cancleStr)
                .setConfirmText(confirmStr)
                .initDialog()
                .show(getSupportFragmentManager());

    }
    public void showConfirmDialog(int cancelVisibility, int titleVisibility,int  height,String title, String content, String cancleStr, String confirmStr, ConfirmDialog.ConfirmCallback confirmCallback) {
        // Full variant in which the caller sets cancel visibility, title visibility and height.
        ConfirmDialog.with(mContext)
                .setCancelVisibility(cancelVisibility)
                .setTitleVisibility(titleVisibility)
                .setConfirmCallback(confirmCallback)
                .setTitle(title)
                .setContent(content)
                .setCancelText(cancleStr)
                .setConfirmText(confirmStr)
                .setHeight(height)
                .initDialog()
                .show(getSupportFragmentManager());

    }
    /***
     *点击屏蔽时间内最长点击时间
     */
    private long windowDuration = 1;
    /**
     * Called at the end of initView, after the binding exists.
     */
    protected abstract void initViews();
}
