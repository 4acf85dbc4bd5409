/*
 * Declares the binding for the dialog_add_dynamic_voice layout with no view fields, so callers
 * reach only the root through the base class. Inflate overloads without a component supply
 * DataBindingUtil's default and delegate to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal. Bind overloads cast the result of ViewDataBinding's static
 * bind.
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

public abstract class DialogAddDynamicVoiceBinding extends ViewDataBinding {

  protected DialogAddDynamicVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogAddDynamicVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the same parent and attach flag, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddDynamicVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddDynamicVoiceBinding>inflateInternal(inflater, R.layout.dialog_add_dynamic_voice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddDynamicVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddDynamicVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return an unattached root for the caller to place.
    return ViewDataBinding.<DialogAddDynamicVoiceBinding>inflateInternal(inflater, R.layout.dialog_add_dynamic_voice, null, false, component);
  }

  public static DialogAddDynamicVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddDynamicVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (DialogAddDynamicVoiceBinding)bind(component, view, R.layout.dialog_add_dynamic_voice);
  }
}
