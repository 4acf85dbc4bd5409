/*
 * A dialog set up by chained setters, each returning this, and then shown. intLayoutId and
 * convertView override the base class: they return the chosen layout id and hand the view holder
 * to the convert listener. The convert listener is written to the saved state and read back in
 * onCreate, but the dismiss listener lives only in its field. Disposables added by subclasses
 * share the view's lifetime and are cleared in onDestroyView.
 */
package com.p.component_base.nicedialog;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A dialog built by chaining: NiceDialog.init().setLayoutId(...).setConvertListener(...)
 * .setWidth(...).show(fragmentManager). The convert listener binds the inflated layout; it is kept
 * in the saved state, so a recreated dialog binds its views again. Subclasses may instead give
 * the layout through intLayoutId() and bind in convertView().
 */
public class NiceDialog extends BaseNiceDialogNoAni {

    /**
     * Bundle key under which onSaveInstanceState stores the convert listener and onCreate reads it
     * back.
     */
    private static final String LISTENER = "listener";

    private ViewConvertListener convertListener;
    private OnDismissListener onDismissListener;
    /**
     * Final and created once, so the same container collects disposables across view recreations;
     * onDestroyView only clears it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static NiceDialog init() {
        return new NiceDialog();
    }

    @Override
    public int intLayoutId() {
        return layoutId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        // Without a listener nothing is bound and no error is raised.
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }

    @Override
    protected void dismissCallBack() {
    }

    public NiceDialog setTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public NiceDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    public NiceDialog setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    /**
     * Kept until the dialog's view is destroyed, then disposed.
     */
    protected void addDisPosable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * These overrides only narrow the return type to NiceDialog, so a chain started at init() can
     * keep calling NiceDialog setters after a base-class one.
     */
    @Override
    public NiceDialog setMargin(int margin) {
        super.setMargin(margin);
        return this;
    }

    @Override
    public NiceDialog setWidth(int width) {
        super.setWidth(width);
        return this;
    }

    @Override
    public NiceDialog setHeight(int height) {
        super.setHeight(height);
        return this;
    }

    @Override
    public NiceDialog setDimAmount(float dimAmount) {
        super.setDimAmount(dimAmount);
        return this;
    }

    @Override
    public NiceDialog setGravity(int gravity) {
        super.setGravity(gravity);
        return this;
    }

    @Override
    public NiceDialog setOutCancel(boolean outCancel) {
        super.setOutCancel(outCancel);
        return this;
    }

    @Override
    public NiceDialog setAnimStyle(int animStyle) {
        super.setAnimStyle(animStyle);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is null only in a fresh instance the system recreated, so a listener set
        // before show() is never replaced by the saved one.
        if (savedInstanceState != null && convertListener == null) {
            convertListener = savedInstanceState.getParcelable(LISTENER);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putParcelable takes only Parcelable values, so the listener type stored here must be
        // Parcelable; the dismiss listener is not saved and is absent after recreation.
        outState.putParcelable(LISTENER, convertListener);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base class has handled the dismiss, and only when a listener was set.
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // clear disposes every held subscription but keeps the container usable, so work tied to
        // this view stops before the base class tears it down, and a later view can add more.
        compositeDisposable.clear();
        super.onDestroyView();
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
