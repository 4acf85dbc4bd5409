/*
 * Gives static entry points for fragment_first_recharge, whose binding exposes no view fields
 * beyond the root. Overloads without a component fill in DataBindingUtil's default one and defer
 * to the deprecated overloads. Those call inflateInternal or bind with the layout id.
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

public abstract class FragmentFirstRechargeBinding extends ViewDataBinding {

  /**
   * There is nothing to store beyond what ViewDataBinding keeps.
   */
  protected FragmentFirstRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentFirstRechargeBinding>inflateInternal(inflater, R.layout.fragment_first_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root detached.
    return ViewDataBinding.<FragmentFirstRechargeBinding>inflateInternal(inflater, R.layout.fragment_first_recharge, null, false, component);
  }

  public static FragmentFirstRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFirstRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for this layout id over the view and casts it to this type.
    return (FragmentFirstRechargeBinding)bind(component, view, R.layout.fragment_first_recharge);
  }
}
