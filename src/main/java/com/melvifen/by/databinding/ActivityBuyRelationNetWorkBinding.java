/*
 * Exposes the six views of activity_buy_relation_net_work as typed fields: an ImageView, a
 * LinearLayout, a TextView, a plain View, a CustomTitleBar and a RecyclerView. Static factories
 * either inflate that layout or bind an existing view to it. All of them route to
 * ViewDataBinding.inflateInternal or bind with the layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.p.component_base.widget.CustomTitleBar;

public abstract class ActivityBuyRelationNetWorkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerIv;

  @NonNull
  public final LinearLayout buyRelationNetworkLl;

  @NonNull
  public final TextView giftPriceTv;

  /**
   * This field is typed only as View, so callers get no widget-specific methods from it without a
   * cast of their own.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Takes the views already cast by a subclass, in declaration order, with mCustomTitleBar as the
   * fifth view argument.
   */
  protected ActivityBuyRelationNetWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerIv, LinearLayout buyRelationNetworkLl, TextView giftPriceTv, View lineView,
      CustomTitleBar mCustomTitleBar, RecyclerView mRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerIv = bannerIv;
    this.buyRelationNetworkLl = buyRelationNetworkLl;
    this.giftPriceTv = giftPriceTv;
    this.lineView = lineView;
    this.mCustomTitleBar = mCustomTitleBar;
    this.mRecyclerView = mRecyclerView;
  }

  @NonNull
  public static ActivityBuyRelationNetWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated view to root only when attachToRoot is true; otherwise root just supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuyRelationNetWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBuyRelationNetWorkBinding>inflateInternal(inflater, R.layout.activity_buy_relation_net_work, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuyRelationNetWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuyRelationNetWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the binding's root is returned detached.
    return ViewDataBinding.<ActivityBuyRelationNetWorkBinding>inflateInternal(inflater, R.layout.activity_buy_relation_net_work, null, false, component);
  }

  public static ActivityBuyRelationNetWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyRelationNetWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_buy_relation_net_work.
    return (ActivityBuyRelationNetWorkBinding)bind(component, view, R.layout.activity_buy_relation_net_work);
  }
}
