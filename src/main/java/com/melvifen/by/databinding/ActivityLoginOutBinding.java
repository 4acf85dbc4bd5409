/*
 * Provides typed ways to inflate or bind the activity_login_out layout as an
 * ActivityLoginOutBinding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id. The bind overloads end in ViewDataBinding.bind with the same id and cast the
 * result. Overloads that take no component pass DataBindingUtil.getDefaultComponent() instead.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public abstract class ActivityLoginOutBinding extends ViewDataBinding {

  /**
   * The implementing subclass passes 0 as the local field count, because it observes no fields.
   */
  protected ActivityLoginOutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLoginOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginOutBinding>inflateInternal(inflater, R.layout.activity_login_out, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the layout is inflated detached, with null as the parent and
    // attachToRoot false.
    return ViewDataBinding.<ActivityLoginOutBinding>inflateInternal(inflater, R.layout.activity_login_out, null, false, component);
  }

  public static ActivityLoginOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginOutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginOutBinding)bind(component, view, R.layout.activity_login_out);
  }
}
