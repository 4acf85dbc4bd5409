/*
 * Declares the online-rank layout's typed views, a refresh layout, a tips text and a list, plus a
 * bindable OnlineRankModelView slot. setModelView is left abstract for the subclass, which stores
 * the value in mModelView. getModelView reads it back, giving null until something is set. The
 * static inflate and bind factories resolve fragment_online_rank and return this type.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.mvvm.modelview.OnlineRankModelView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentOnlineRankBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final TextView rankTipsTv;

  @NonNull
  public final RecyclerView recyclerview;

  @Bindable
  protected OnlineRankModelView mModelView;

  /**
   * The three view arguments arrive from bindings slots 1 to 3, in the order declared here.
   */
  protected FragmentOnlineRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout mSmartRefreshLayout, TextView rankTipsTv, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.rankTipsTv = rankTipsTv;
    this.recyclerview = recyclerview;
  }

  /**
   * Implementations receive the value either directly or through setVariable when the matching
   * variable id is passed.
   */
  public abstract void setModelView(@Nullable OnlineRankModelView modelView);

  @Nullable
  public OnlineRankModelView getModelView() {
    // Returns whatever was last stored, or null before the first set.
    return mModelView;
  }

  @NonNull
  public static FragmentOnlineRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnlineRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_online_rank, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentOnlineRankBinding>inflateInternal(inflater, R.layout.fragment_online_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnlineRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnlineRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view without parent layout params.
    return ViewDataBinding.<FragmentOnlineRankBinding>inflateInternal(inflater, R.layout.fragment_online_rank, null, false, component);
  }

  public static FragmentOnlineRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnlineRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout instead of creating a new one.
    return (FragmentOnlineRankBinding)bind(component, view, R.layout.fragment_online_rank);
  }
}
