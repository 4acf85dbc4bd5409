/*
 * Provides typed factory methods that inflate the activity_dialog layout, or attach to one already
 * inflated, and return its binding. Beyond the root that ViewDataBinding keeps, this abstract type
 * holds no view references. Every inflate overload ends in ViewDataBinding.inflateInternal and
 * every bind overload ends in the protected ViewDataBinding.bind, both with the same layout id.
 * The overloads without a component fill in DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityDialogBinding extends ViewDataBinding {
  /**
   * _localFieldCount sizes the base class's table of observed fields, and
   * ActivityDialogBindingImpl passes 0.
   */
  protected ActivityDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDialogBinding>inflateInternal(inflater, R.layout.activity_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the root detached, with no parent to generate
    // its layout params.
    return ViewDataBinding.<ActivityDialogBinding>inflateInternal(inflater, R.layout.activity_dialog, null, false, component);
  }

  public static ActivityDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_dialog layout, because the
    // lookup is made for that layout id.
    return (ActivityDialogBinding) bind(component, view, R.layout.activity_dialog);
  }
}
