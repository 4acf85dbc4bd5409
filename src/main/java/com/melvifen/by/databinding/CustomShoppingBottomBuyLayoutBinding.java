/*
 * Exposes the fourteen views of the bottom buy panel as public final fields: twelve TextViews, a
 * LinearLayout and an ImageView. It also offers inflate and bind factories for that layout.
 * Inflate overloads without a component pass DataBindingUtil's default one to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal with the layout resource. Bind overloads
 * go through ViewDataBinding's static bind and cast the result. The protected constructor sets the
 * fields once, from arguments the concrete subclass supplies.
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

import com.melvifen.by.R;

public abstract class CustomShoppingBottomBuyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView buyTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView dressUpTv;

  @NonNull
  public final TextView getDressUpTv;

  @NonNull
  public final TextView getWayTv;

  /**
   * The only LinearLayout among the fields; all the others are TextViews except the ImageView
   * payTypeImageIv.
   */
  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView nowDressUpTv;

  @NonNull
  public final ImageView payTypeImageIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView sendTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView toRechargeTv;

  @NonNull
  public final TextView tvName;

  /**
   * Argument order follows the alphabetical id order the subclass uses, from buyTv at slot 1 to
   * tvName at slot 14. A new view must be inserted at the matching position in both places.
   */
  protected CustomShoppingBottomBuyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buyTv, TextView descTv, TextView dressUpTv, TextView getDressUpTv, TextView getWayTv,
      LinearLayout llBuy, TextView moneyTv, TextView nowDressUpTv, ImageView payTypeImageIv,
      TextView priceTv, TextView sendTv, TextView timeTv, TextView toRechargeTv, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyTv = buyTv;
    this.descTv = descTv;
    this.dressUpTv = dressUpTv;
    this.getDressUpTv = getDressUpTv;
    this.getWayTv = getWayTv;
    this.llBuy = llBuy;
    this.moneyTv = moneyTv;
    this.nowDressUpTv = nowDressUpTv;
    this.payTypeImageIv = payTypeImageIv;
    this.priceTv = priceTv;
    this.sendTv = sendTv;
    this.timeTv = timeTv;
    this.toRechargeTv = toRechargeTv;
    this.tvName = tvName;
  }

  @NonNull
  public static CustomShoppingBottomBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomShoppingBottomBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomShoppingBottomBuyLayoutBinding>inflateInternal(inflater, R.layout.custom_shopping_bottom_buy_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomShoppingBottomBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomShoppingBottomBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller attaches the returned root itself.
    return ViewDataBinding.<CustomShoppingBottomBuyLayoutBinding>inflateInternal(inflater, R.layout.custom_shopping_bottom_buy_layout, null, false, component);
  }

  public static CustomShoppingBottomBuyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomShoppingBottomBuyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of the custom_shopping_bottom_buy_layout layout.
    return (CustomShoppingBottomBuyLayoutBinding)bind(component, view, R.layout.custom_shopping_bottom_buy_layout);
  }
}
