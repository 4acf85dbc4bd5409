/*
 * Exposes the title bar, refresh container and list of the activity_distribute_leaflets_msg layout
 * as public final fields. The protected constructor stores views that a subclass has already
 * found. The static inflate and bind overloads create the layout or attach to it through
 * ViewDataBinding, and the shorter overloads supply DataBindingUtil.getDefaultComponent(). The
 * root has no field here and is reached through getRoot() of the base class.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvifen.by.R;

public abstract class ActivityDistributeLeafletsMsgBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Parameters are matched by position, so the order recyclerview then refresh must match what the
   * subclass passes: bindings[3] goes to recyclerview and bindings[2] to refresh.
   */
  protected ActivityDistributeLeafletsMsgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTitleBar mCustomTitleBar, RecyclerView recyclerview,
      SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCustomTitleBar = mCustomTitleBar;
    this.recyclerview = recyclerview;
    this.refresh = refresh;
  }

  @NonNull
  public static ActivityDistributeLeafletsMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDistributeLeafletsMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added under root.
    return ViewDataBinding.<ActivityDistributeLeafletsMsgBinding>inflateInternal(inflater, R.layout.activity_distribute_leaflets_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDistributeLeafletsMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDistributeLeafletsMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, so no parent supplies its layout params.
    return ViewDataBinding.<ActivityDistributeLeafletsMsgBinding>inflateInternal(inflater, R.layout.activity_distribute_leaflets_msg, null, false, component);
  }

  public static ActivityDistributeLeafletsMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDistributeLeafletsMsgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of activity_distribute_leaflets_msg.
    return (ActivityDistributeLeafletsMsgBinding)bind(component, view, R.layout.activity_distribute_leaflets_msg);
  }
}
