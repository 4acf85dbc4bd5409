/*
 * Binding for dialog_check_out_game_tips that exposes no view fields, only the root through the
 * base class, together with static inflate and bind entry points keyed by
 * R.layout.dialog_check_out_game_tips.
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

public abstract class DialogCheckOutGameTipsBinding extends ViewDataBinding {

  /**
   * Keeps no views of its own; the root stays reachable through getRoot on the base class.
   */
  protected DialogCheckOutGameTipsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogCheckOutGameTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; when attachToRoot is true the inflated root
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCheckOutGameTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCheckOutGameTipsBinding>inflateInternal(inflater, R.layout.dialog_check_out_game_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCheckOutGameTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must place the returned root into a window or view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCheckOutGameTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCheckOutGameTipsBinding>inflateInternal(inflater, R.layout.dialog_check_out_game_tips, null, false, component);
  }

  /**
   * The view has to be the root of an inflated copy of this layout for the cast in the overload
   * below to hold.
   */
  public static DialogCheckOutGameTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCheckOutGameTipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCheckOutGameTipsBinding)bind(component, view, R.layout.dialog_check_out_game_tips);
  }
}
