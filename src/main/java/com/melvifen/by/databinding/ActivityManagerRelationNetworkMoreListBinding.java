/*
 * Offers typed inflation and binding for the activity_manager_relation_network_more_list layout
 * and keeps its title bar, RecyclerView and refresh container as public final fields. The
 * protected constructor fills those fields once; the implementing subclass calls it with views
 * cast from its mapped array. The inflate overloads reach ViewDataBinding.inflateInternal with the
 * layout id, and the bind overloads reach ViewDataBinding.bind with it. Both supply
 * DataBindingUtil.getDefaultComponent() when the caller passes no component.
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

public abstract class ActivityManagerRelationNetworkMoreListBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  /**
   * The first three arguments go straight to ViewDataBinding. The three views are stored in the
   * order the subclass passes them, from slots 1, 2 and 3.
   */
  protected ActivityManagerRelationNetworkMoreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleBar mCustomTitleBar, RecyclerView mRecyclerView,
      SmartRefreshLayout mSmartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCustomTitleBar = mCustomTitleBar;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  @NonNull
  public static ActivityManagerRelationNetworkMoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManagerRelationNetworkMoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component as a plain Object and forward it unchanged.
    return ViewDataBinding.<ActivityManagerRelationNetworkMoreListBinding>inflateInternal(inflater, R.layout.activity_manager_relation_network_more_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManagerRelationNetworkMoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManagerRelationNetworkMoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityManagerRelationNetworkMoreListBinding>inflateInternal(inflater, R.layout.activity_manager_relation_network_more_list, null, false, component);
  }

  public static ActivityManagerRelationNetworkMoreListBinding bind(@NonNull View view) {
    // Binds a view that is already inflated and casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManagerRelationNetworkMoreListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityManagerRelationNetworkMoreListBinding)bind(component, view, R.layout.activity_manager_relation_network_more_list);
  }
}
