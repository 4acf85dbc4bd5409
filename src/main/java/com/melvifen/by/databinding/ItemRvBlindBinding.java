/*
 * Gives item_rv_blind a binding type with no view fields, offering only static factories that
 * inflate that layout or bind a view already inflated from it. The overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and forward to the component overloads, which pass
 * R.layout.item_rv_blind to ViewDataBinding.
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

public abstract class ItemRvBlindBinding extends ViewDataBinding {

  protected ItemRvBlindBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Only the root is kept, by the superclass; no child views are exposed.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRvBlindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvBlindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvBlindBinding>inflateInternal(inflater, R.layout.item_rv_blind, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvBlindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvBlindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller adds the returned root itself.
    return ViewDataBinding.<ItemRvBlindBinding>inflateInternal(inflater, R.layout.item_rv_blind, null, false, component);
  }

  public static ItemRvBlindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvBlindBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding built for view under item_rv_blind, cast to this type.
    return (ItemRvBlindBinding)bind(component, view, R.layout.item_rv_blind);
  }
}
