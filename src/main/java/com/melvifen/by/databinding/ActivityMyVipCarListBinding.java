/*
 * Gives typed access to the custom title bar and recycler view of the activity_my_vip_car_list
 * layout. Every inflate overload ends in inflateInternal with that layout id, and every bind
 * overload ends in the base bind call. The library then produces the layout's concrete binding.
 * Both view fields are assigned once in the constructor and never change.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.p.component_base.widget.CustomTitleBar;
import com.melvifen.by.R;

public abstract class ActivityMyVipCarListBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * The views come already located in the inflated tree; _localFieldCount is the number of
   * observed fields the base class tracks.
   */
  protected ActivityMyVipCarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleBar mCustomTitleBar, RecyclerView mRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCustomTitleBar = mCustomTitleBar;
    this.mRecyclerView = mRecyclerView;
  }

  @NonNull
  public static ActivityMyVipCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMyVipCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated views are
    // not attached to it.
    return ViewDataBinding.<ActivityMyVipCarListBinding>inflateInternal(inflater, R.layout.activity_my_vip_car_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyVipCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMyVipCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields detached views without parent layout parameters.
    return ViewDataBinding.<ActivityMyVipCarListBinding>inflateInternal(inflater, R.layout.activity_my_vip_car_list, null, false, component);
  }

  public static ActivityMyVipCarListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityMyVipCarListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an inflated activity_my_vip_car_list layout, as
    // the base bind finds the binding by that layout id.
    return (ActivityMyVipCarListBinding)bind(component, view, R.layout.activity_my_vip_car_list);
  }
}
