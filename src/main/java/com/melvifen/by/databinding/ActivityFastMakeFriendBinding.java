/*
 * Declares the typed view set of R.layout.activity_fast_make_friend: a content container, several
 * text views, the title bar, and a list inside a refresh layout. The protected constructor stores
 * those views in final public fields. The static inflate and bind overloads create the layout or
 * wrap an existing view through ViewDataBinding and return it as this type.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.p.component_base.widget.CustomTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvifen.by.R;

public abstract class ActivityFastMakeFriendBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addContentLl;

  @NonNull
  public final TextView addFastStrategy;

  @NonNull
  public final TextView chatTypeTv;

  @NonNull
  public final TextView homePageTypeTv;

  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  /**
   * The list inside the refresh layout. Its adapter and layout manager are not set in this class.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final TextView roomTypeTv;

  @NonNull
  public final TextView tipsTv;

  /**
   * Takes the nine views in alphabetical order of the field names and stores each in its final
   * field, so they cannot be swapped after construction.
   */
  protected ActivityFastMakeFriendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addContentLl, TextView addFastStrategy,
      TextView chatTypeTv, TextView homePageTypeTv, CustomTitleBar mCustomTitleBar,
      RecyclerView mRecyclerView, SmartRefreshLayout mSmartRefreshLayout, TextView roomTypeTv,
      TextView tipsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addContentLl = addContentLl;
    this.addFastStrategy = addFastStrategy;
    this.chatTypeTv = chatTypeTv;
    this.homePageTypeTv = homePageTypeTv;
    this.mCustomTitleBar = mCustomTitleBar;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.roomTypeTv = roomTypeTv;
    this.tipsTv = tipsTv;
  }

  @NonNull
  public static ActivityFastMakeFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFastMakeFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shared inflation path: the three-argument overload lands here, and the layout id tells
    // inflateInternal which layout to build.
    return ViewDataBinding.<ActivityFastMakeFriendBinding>inflateInternal(inflater, R.layout.activity_fast_make_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFastMakeFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFastMakeFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same path with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityFastMakeFriendBinding>inflateInternal(inflater, R.layout.activity_fast_make_friend, null, false, component);
  }

  public static ActivityFastMakeFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFastMakeFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding that ViewDataBinding.bind returns for this layout id to the concrete
    // type.
    return (ActivityFastMakeFriendBinding)bind(component, view, R.layout.activity_fast_make_friend);
  }
}
