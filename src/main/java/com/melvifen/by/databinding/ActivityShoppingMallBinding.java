/*
 * Holds typed, non-null references to the four views of the activity_shopping_mall layout: a title
 * bar, a SmartRefreshLayout, a RecyclerView and a CustomShopBottomBuyView. Instances come from
 * inflate, which inflates that layout, or from bind, which wraps a view already inflated from it.
 * Either way, ViewDataBinding creates the concrete subclass, whose constructor sets each field
 * once.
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
import com.melvifen.by.mvvm.widget.CustomShopBottomBuyView;

public abstract class ActivityShoppingMallBinding extends ViewDataBinding {
  @NonNull
  public final CustomShopBottomBuyView mBottomBuyView;

  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  /**
   * The fields are final and filled only here, so they cannot be swapped after construction. The
   * subclass passes _localFieldCount as 0.
   */
  protected ActivityShoppingMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomShopBottomBuyView mBottomBuyView, CustomTitleBar mCustomTitleBar,
      RecyclerView mRecyclerView, SmartRefreshLayout mSmartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBottomBuyView = mBottomBuyView;
    this.mCustomTitleBar = mCustomTitleBar;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  /**
   * With attachToParent false, parent only supplies layout params and the caller adds the returned
   * root itself.
   */
  @NonNull
  public static ActivityShoppingMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument goes straight to inflateInternal, together with the fixed layout id.
   */
  @Deprecated
  @NonNull
  public static ActivityShoppingMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityShoppingMallBinding>inflateInternal(inflater, R.layout.activity_shopping_mall, parent, attachToParent, component);
  }

  /**
   * Passes no parent and false, so the root's layout params from the XML are dropped.
   */
  @NonNull
  public static ActivityShoppingMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShoppingMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShoppingMallBinding>inflateInternal(inflater, R.layout.activity_shopping_mall, null, false, component);
  }

  /**
   * Use this for a view already inflated from activity_shopping_mall, for example through
   * setContentView.
   */
  public static ActivityShoppingMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShoppingMallBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShoppingMallBinding)bind(component, view, R.layout.activity_shopping_mall);
  }
}
