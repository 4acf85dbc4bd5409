/*
 * AndroidViewModel base that collects RxJava subscriptions in one composite and, when built with
 * an activity, shows a shared loading dialog in it. dispose() ends both: it disposes every
 * subscription and dismisses and drops the dialog.
 */
package com.melvifen.by.mvvm.base;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.AndroidViewModel;

import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseViewModel  extends AndroidViewModel {
    protected CompositeDisposable disposable;
    private NiceDialog mNiceDialog;
    private AppCompatActivity activity;

    /**
     * Only this constructor stores an activity. With the other two, showLoading does nothing.
     */
    public BaseViewModel(Application application,AppCompatActivity appCompatActivity) {
        super(application);
        disposable = new CompositeDisposable();
        this.activity=appCompatActivity;
    }

    public BaseViewModel(Application application) {
        super(application);
        disposable = new CompositeDisposable();
    }

    public BaseViewModel() {
        // Falls back to the application singleton for the base Application.
        super(BanyouApplication.getInstance());
        disposable = new CompositeDisposable();
    }

    protected boolean add(Disposable... disposable){
        // Returns false when the composite has already been disposed, in which case RxJava
        // disposes the given items at once.
        return this.disposable.addAll(disposable);
    }

    protected void showLoading(){
        if (activity!=null){
            // Built once and reused: width 345, 60% dim, and a tap outside does not close it.
            if (mNiceDialog == null){
                mNiceDialog = NiceDialog.init()
                        .setLayoutId(R.layout.dialog_loading)
                        .setConvertListener(new ViewConvertListener() {

                            @Override
                            protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                            }
                        })
                        .setWidth(345);
                mNiceDialog.setDimAmount(0.6f);
                mNiceDialog.setOutCancel(false);
            }
            mNiceDialog.show(activity.getSupportFragmentManager());
        }
    }

    protected void closeLoading(){
        if (mNiceDialog!=null){
            mNiceDialog.dismiss();
        }
    }

    protected boolean isLoading(){
        if (mNiceDialog!=null){
            // Counts as loading only while the dialog fragment is resumed.
            return mNiceDialog.isResumed();
        }else
            return false;
    }

    public void dispose(){
        // After this the composite accepts nothing new. The dialog is set to null so a later
        // showLoading builds a fresh one.
        disposable.dispose();
        if (mNiceDialog!=null){
            mNiceDialog.dismiss();
            mNiceDialog=null;
        }
    }
}
