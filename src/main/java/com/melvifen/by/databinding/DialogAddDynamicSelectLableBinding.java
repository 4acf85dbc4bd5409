/*
 * Declares a binding for the dialog_add_dynamic_select_lable layout that exposes no child views,
 * only the root held by the base class. Its static inflate overloads resolve to
 * ViewDataBinding.inflateInternal with that layout resource, and its bind overloads to
 * ViewDataBinding's static bind. DataBindingUtil's default component is used when none is passed.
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

public abstract class DialogAddDynamicSelectLableBinding extends ViewDataBinding {

  /**
   * Takes no view arguments; the subclass passes only the component, the root and a local field
   * count.
   */
  protected DialogAddDynamicSelectLableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogAddDynamicSelectLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddDynamicSelectLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<DialogAddDynamicSelectLableBinding>inflateInternal(inflater, R.layout.dialog_add_dynamic_select_lable, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddDynamicSelectLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddDynamicSelectLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddDynamicSelectLableBinding>inflateInternal(inflater, R.layout.dialog_add_dynamic_select_lable, null, false, component);
  }

  public static DialogAddDynamicSelectLableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddDynamicSelectLableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (DialogAddDynamicSelectLableBinding)bind(component, view, R.layout.dialog_add_dynamic_select_lable);
  }
}
