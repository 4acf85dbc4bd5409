/*
 * Declares the binding for R.layout.fragment_my_bag_type_item and publishes ten views as final
 * fields: two ConstraintLayout containers, five TextViews, an ImageView, a RecyclerView and a
 * SmartRefreshLayout. A subclass constructor supplies them already resolved from the inflated
 * tree. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with this layout id, and the ones without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMyBagTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomContentCl;

  @NonNull
  public final ConstraintLayout bottomTotalPriceContentCl;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView dressUpTv;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * SmartRefreshLayout comes from an external pull-to-refresh library; the view passed in here
   * must be of that class, or the subclass cast throws.
   */
  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final ImageView payTypeImageIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView totalPriceTv;

  /**
   * Parameter order follows the subclass's array slots 1 to 10; slot 0, the root, is not passed
   * here.
   */
  protected FragmentMyBagTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomContentCl, ConstraintLayout bottomTotalPriceContentCl, TextView descTv,
      TextView dressUpTv, RecyclerView mRecyclerView, SmartRefreshLayout mSmartRefreshLayout,
      ImageView payTypeImageIv, TextView priceTv, TextView timeTv, TextView totalPriceTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContentCl = bottomContentCl;
    this.bottomTotalPriceContentCl = bottomTotalPriceContentCl;
    this.descTv = descTv;
    this.dressUpTv = dressUpTv;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.payTypeImageIv = payTypeImageIv;
    this.priceTv = priceTv;
    this.timeTv = timeTv;
    this.totalPriceTv = totalPriceTv;
  }

  @NonNull
  public static FragmentMyBagTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyBagTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is only a source of layout parameters; with true, the view is
    // also added to it.
    return ViewDataBinding.<FragmentMyBagTypeItemBinding>inflateInternal(inflater, R.layout.fragment_my_bag_type_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBagTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyBagTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentMyBagTypeItemBinding>inflateInternal(inflater, R.layout.fragment_my_bag_type_item, null, false, component);
  }

  /**
   * Binds an already-inflated view instead of inflating a new one, using the default component.
   */
  public static FragmentMyBagTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBagTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyBagTypeItemBinding)bind(component, view, R.layout.fragment_my_bag_type_item);
  }
}
