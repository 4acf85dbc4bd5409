/*
 * Gives typed access to the activity_manager_relation_network layout and keeps its title bar, list
 * and refresh container as fields. The subclass constructor casts the three views from its mapped
 * array and passes them to the protected constructor, which stores them once. The static inflate
 * overloads resolve to ViewDataBinding.inflateInternal with this layout id, and the bind overloads
 * resolve to ViewDataBinding.bind with it. Where the caller gives no component,
 * DataBindingUtil.getDefaultComponent() is filled in.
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

import com.melvifen.by.R;
import com.p.component_base.widget.CustomTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityManagerRelationNetworkBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view with id mCustomTitleBar. The two fields below follow
   * the same rule with their own ids.
   */
  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  protected ActivityManagerRelationNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleBar mCustomTitleBar, RecyclerView mRecyclerView,
      SmartRefreshLayout mSmartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCustomTitleBar = mCustomTitleBar;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  @NonNull
  public static ActivityManagerRelationNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This form keeps the caller's parent and attach flag and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManagerRelationNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityManagerRelationNetworkBinding>inflateInternal(inflater, R.layout.activity_manager_relation_network, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManagerRelationNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManagerRelationNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned unattached, and the
    // parent applies no layout params to it.
    return ViewDataBinding.<ActivityManagerRelationNetworkBinding>inflateInternal(inflater, R.layout.activity_manager_relation_network, null, false, component);
  }

  public static ActivityManagerRelationNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManagerRelationNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityManagerRelationNetworkBinding)bind(component, view, R.layout.activity_manager_relation_network);
  }
}
