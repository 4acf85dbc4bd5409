/*
 * Holds typed references to the title bar and signature edit field of
 * R.layout.activity_edit_user_sign. The static inflate and bind factories create or wrap that
 * layout through ViewDataBinding and return this type, with the views handed to the protected
 * constructor.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.p.component_base.widget.CustomTitleBar;
import com.melvifen.by.R;

public abstract class ActivityEditUserSignBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final EditText signEdt;

  /**
   * Receives views that are already cast and stores them in final public fields, so each is set
   * once and never replaced.
   */
  protected ActivityEditUserSignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTitleBar mCustomTitleBar, EditText signEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCustomTitleBar = mCustomTitleBar;
    this.signEdt = signEdt;
  }

  @NonNull
  public static ActivityEditUserSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditUserSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated, but it is still the path the three-argument overload takes: it passes the
    // layout id and the caller's component to inflateInternal.
    return ViewDataBinding.<ActivityEditUserSignBinding>inflateInternal(inflater, R.layout.activity_edit_user_sign, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditUserSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditUserSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no parent layout params are applied and the caller
    // attaches the view.
    return ViewDataBinding.<ActivityEditUserSignBinding>inflateInternal(inflater, R.layout.activity_edit_user_sign, null, false, component);
  }

  public static ActivityEditUserSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditUserSignBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditUserSignBinding)bind(component, view, R.layout.activity_edit_user_sign);
  }
}
