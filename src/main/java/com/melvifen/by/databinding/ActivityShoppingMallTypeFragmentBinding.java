/*
 * Typed handle for the shopping mall type fragment layout. It declares no view fields, so only the
 * root is reachable, through the base class. Instances come from the inflate overloads for
 * R.layout.activity_shopping_mall_type_fragment or from bind on a view of that layout. Overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones.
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

public abstract class ActivityShoppingMallTypeFragmentBinding extends ViewDataBinding {

  /**
   * Only the root and the count of observed fields are passed up, since the layout gives no other
   * views ids.
   */
  protected ActivityShoppingMallTypeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityShoppingMallTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; with attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShoppingMallTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and casts the binding the base class creates for it.
    return ViewDataBinding.<ActivityShoppingMallTypeFragmentBinding>inflateInternal(inflater, R.layout.activity_shopping_mall_type_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShoppingMallTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShoppingMallTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching produce a detached view.
    return ViewDataBinding.<ActivityShoppingMallTypeFragmentBinding>inflateInternal(inflater, R.layout.activity_shopping_mall_type_fragment, null, false, component);
  }

  public static ActivityShoppingMallTypeFragmentBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShoppingMallTypeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for this layout id on the view, cast to this type.
    return (ActivityShoppingMallTypeFragmentBinding)bind(component, view, R.layout.activity_shopping_mall_type_fragment);
  }
}
