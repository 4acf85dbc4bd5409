/*
 * Holds typed, non-null references to the fifteen views of the activity_shopping_mall_type layout.
 * Among them are three RecyclerViews, a FlowLayout, a CustomShopBottomBuyView, an ImageView, and a
 * set of RelativeLayouts, LinearLayouts and TextViews. Instances come from the static inflate
 * methods, which inflate that layout, or from bind, which wraps a view already inflated from it.
 * Both go through ViewDataBinding, which creates the concrete subclass and passes the found views
 * to this constructor. Every field is final and set once there, so a binding always refers to the
 * same views.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.p.component_base.widget.CustomTitleBar;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.widget.CustomShopBottomBuyView;
import com.melvifen.by.mvvm.widget.flowLayout.FlowLayout;

public abstract class ActivityShoppingMallTypeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyDataLl;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final LinearLayout llScreen;

  @NonNull
  public final CustomShopBottomBuyView mBottomBuyView;

  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final RelativeLayout rlDialog;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvMoneyType;

  @NonNull
  public final RecyclerView topTypeRecyclerView;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvScreen;

  /**
   * The fifteen view parameters are positional and must arrive in exactly this order, since each
   * is assigned to the field of the same name. _localFieldCount is handed to ViewDataBinding
   * unchanged.
   */
  protected ActivityShoppingMallTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyDataLl, FlowLayout flowLayout, ImageView ivScreen,
      LinearLayout llScreen, CustomShopBottomBuyView mBottomBuyView, CustomTitleBar mCustomTitleBar,
      RecyclerView mRecyclerView, RelativeLayout rlBackground, RelativeLayout rlDialog,
      RelativeLayout rlTitle, RecyclerView rvMoneyType, RecyclerView topTypeRecyclerView,
      TextView tvFinish, TextView tvReset, TextView tvScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyDataLl = emptyDataLl;
    this.flowLayout = flowLayout;
    this.ivScreen = ivScreen;
    this.llScreen = llScreen;
    this.mBottomBuyView = mBottomBuyView;
    this.mCustomTitleBar = mCustomTitleBar;
    this.mRecyclerView = mRecyclerView;
    this.rlBackground = rlBackground;
    this.rlDialog = rlDialog;
    this.rlTitle = rlTitle;
    this.rvMoneyType = rvMoneyType;
    this.topTypeRecyclerView = topTypeRecyclerView;
    this.tvFinish = tvFinish;
    this.tvReset = tvReset;
    this.tvScreen = tvScreen;
  }

  /**
   * Uses the default DataBindingComponent. When attachToParent is false, parent only supplies
   * layout params and the caller adds the root.
   */
  @NonNull
  public static ActivityShoppingMallTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both this form and the three-argument form reach inflateInternal with the fixed layout id
   * activity_shopping_mall_type.
   */
  @Deprecated
  @NonNull
  public static ActivityShoppingMallTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityShoppingMallTypeBinding>inflateInternal(inflater, R.layout.activity_shopping_mall_type, parent, attachToParent, component);
  }

  /**
   * With no parent, the root's layout params from the XML are dropped.
   */
  @NonNull
  public static ActivityShoppingMallTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShoppingMallTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShoppingMallTypeBinding>inflateInternal(inflater, R.layout.activity_shopping_mall_type, null, false, component);
  }

  /**
   * Use this for a view already inflated from activity_shopping_mall_type, such as by
   * setContentView.
   */
  public static ActivityShoppingMallTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast on the result assumes the view belongs to this layout.
   */
  @Deprecated
  public static ActivityShoppingMallTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShoppingMallTypeBinding)bind(component, view, R.layout.activity_shopping_mall_type);
  }
}
