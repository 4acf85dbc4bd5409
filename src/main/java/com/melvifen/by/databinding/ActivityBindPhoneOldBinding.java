/*
 * Exposes the five typed views of activity_bind_phone_old. It has the same field set as
 * ActivityBindPhoneNewBinding but is a separate type tied to its own layout id. The static inflate
 * and bind overloads all reach ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_bind_phone_old, and fill in DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;
import com.p.component_base.widget.CustomTitleBar;

public abstract class ActivityBindPhoneOldBinding extends ViewDataBinding {
  @NonNull
  public final EditText edMobile;

  @NonNull
  public final EditText etVerify;

  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final TextView tvGetVerification;

  @NonNull
  public final TextView tvSubmitBtn;

  /**
   * A subclass supplies the already cast views in this exact order: edMobile, etVerify,
   * mCustomTitleBar, tvGetVerification, tvSubmitBtn.
   */
  protected ActivityBindPhoneOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edMobile, EditText etVerify, CustomTitleBar mCustomTitleBar,
      TextView tvGetVerification, TextView tvSubmitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edMobile = edMobile;
    this.etVerify = etVerify;
    this.mCustomTitleBar = mCustomTitleBar;
    this.tvGetVerification = tvGetVerification;
    this.tvSubmitBtn = tvSubmitBtn;
  }

  @NonNull
  public static ActivityBindPhoneOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form adds the inflated view to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPhoneOldBinding>inflateInternal(inflater, R.layout.activity_bind_phone_old, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPhoneOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached inflation, because the next overload passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPhoneOldBinding>inflateInternal(inflater, R.layout.activity_bind_phone_old, null, false, component);
  }

  public static ActivityBindPhoneOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneOldBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's result to this type, which is valid only when the view came from
    // activity_bind_phone_old.
    return (ActivityBindPhoneOldBinding)bind(component, view, R.layout.activity_bind_phone_old);
  }
}
