/*
 * Exposes the email code entry screen's views as typed final fields: a title bar, a code EditText
 * and three TextViews. Instances come from inflating R.layout.activity_bind_email_input_vode or
 * from binding a view built from it. The overloads without a component fetch DataBindingUtil's
 * default component and forward, so every path reaches ViewDataBinding with that layout id.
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

import com.p.component_base.widget.CustomTitleBar;
import com.melvifen.by.R;

public abstract class ActivityBindEmailInputVodeBinding extends ViewDataBinding {

  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGetCode;

  /**
   * The three TextView parameters sit together and can be swapped without a compile error, so
   * callers must follow parameter order.
   */
  protected ActivityBindEmailInputVodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleBar mCustomTitleBar, EditText etCode, TextView tvConfirm, TextView tvEmail, TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCustomTitleBar = mCustomTitleBar;
    this.etCode = etCode;
    this.tvConfirm = tvConfirm;
    this.tvEmail = tvEmail;
    this.tvGetCode = tvGetCode;
  }

  @NonNull
  public static ActivityBindEmailInputVodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindEmailInputVodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null and is passed to inflateInternal as is.
    return ViewDataBinding.<ActivityBindEmailInputVodeBinding>inflateInternal(inflater, R.layout.activity_bind_email_input_vode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindEmailInputVodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindEmailInputVodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindEmailInputVodeBinding>inflateInternal(inflater, R.layout.activity_bind_email_input_vode, null, false, component);
  }

  public static ActivityBindEmailInputVodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindEmailInputVodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by R.layout.activity_bind_email_input_vode, so view should be the root
    // of a tree inflated from that layout.
    return (ActivityBindEmailInputVodeBinding)bind(component, view, R.layout.activity_bind_email_input_vode);
  }
}
