/*
 * Declares the abstract binding for the VIP center layout, with one final reference for each view
 * that has an id. These include the title bar, four RecyclerViews, the open and unopened status
 * containers, a price container, a progress bar, and text and image views. A subclass finds the
 * views and passes them through the constructor. The static inflate overloads build the layout,
 * and the bind overloads wrap a view that already exists. Both routes go through the data binding
 * library, which uses the default component when none is given.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.p.component_base.widget.CustomTitleBar;

public abstract class ActivityVipCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final RecyclerView authContentRecyclerView;

  @NonNull
  public final RecyclerView authTitleRecyclerView;

  @NonNull
  public final RecyclerView buyMoneyRcv;

  @NonNull
  public final TextView buyVIPTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView openStatusTv;

  @NonNull
  public final LinearLayout openVipStatusContentLl;

  @NonNull
  public final LinearLayout priceContentLl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final LinearLayout unOpenVipStatusContentLl;

  @NonNull
  public final TextView vipBuyIntroduceTv;

  @NonNull
  public final LinearLayout vipInfoContentBgLl;

  @NonNull
  public final TextView vipLevelTv;

  @NonNull
  public final ImageView vipMoreIv;

  @NonNull
  public final TextView vipUpgradeRuleTv;

  @NonNull
  public final ImageView vipUpgradeRuleView;

  /**
   * Parameters follow the field order here, not the slot order of the layout. Several parameters
   * share the type TextView, RecyclerView or LinearLayout, so passing two of them in swapped
   * positions still compiles but wires the wrong view to a field.
   */
  protected ActivityVipCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementTv, RecyclerView authContentRecyclerView, RecyclerView authTitleRecyclerView,
      RecyclerView buyMoneyRcv, TextView buyVIPTv, TextView countTv, TextView endTimeTv,
      CustomTitleBar mCustomTitleBar, RecyclerView mRecyclerView, TextView openStatusTv,
      LinearLayout openVipStatusContentLl, LinearLayout priceContentLl, ProgressBar progressBar,
      TextView textview1, LinearLayout unOpenVipStatusContentLl, TextView vipBuyIntroduceTv,
      LinearLayout vipInfoContentBgLl, TextView vipLevelTv, ImageView vipMoreIv,
      TextView vipUpgradeRuleTv, ImageView vipUpgradeRuleView) {
    // The local field count is the number of observable objects the parent tracks for this
    // binding. The implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementTv = agreementTv;
    this.authContentRecyclerView = authContentRecyclerView;
    this.authTitleRecyclerView = authTitleRecyclerView;
    this.buyMoneyRcv = buyMoneyRcv;
    this.buyVIPTv = buyVIPTv;
    this.countTv = countTv;
    this.endTimeTv = endTimeTv;
    this.mCustomTitleBar = mCustomTitleBar;
    this.mRecyclerView = mRecyclerView;
    this.openStatusTv = openStatusTv;
    this.openVipStatusContentLl = openVipStatusContentLl;
    this.priceContentLl = priceContentLl;
    this.progressBar = progressBar;
    this.textview1 = textview1;
    this.unOpenVipStatusContentLl = unOpenVipStatusContentLl;
    this.vipBuyIntroduceTv = vipBuyIntroduceTv;
    this.vipInfoContentBgLl = vipInfoContentBgLl;
    this.vipLevelTv = vipLevelTv;
    this.vipMoreIv = vipMoreIv;
    this.vipUpgradeRuleTv = vipUpgradeRuleTv;
    this.vipUpgradeRuleView = vipUpgradeRuleView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil, which may be null when none
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_vip_center. If attachToRoot is false, root only supplies layout
    // params and the new view is not added to it.
    return ViewDataBinding.<ActivityVipCenterBinding>inflateInternal(inflater, R.layout.activity_vip_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated view gets no layout params from a container and is attached
    // to nothing.
    return ViewDataBinding.<ActivityVipCenterBinding>inflateInternal(inflater, R.layout.activity_vip_center, null, false, component);
  }

  public static ActivityVipCenterBinding bind(@NonNull View view) {
    // Forwards to the component overload, again using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding class by this layout id and the result is cast to this
    // type. The cast only matches when view is the root of activity_vip_center.
    return (ActivityVipCenterBinding)bind(component, view, R.layout.activity_vip_center);
  }
}
