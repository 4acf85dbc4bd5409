/*
 * Exposes the views of the fragment_star_world layout: a RecyclerView and four TextViews, held in
 * final fields the subclass fills through the protected constructor. Callers obtain an instance by
 * inflating the layout or binding an existing root view; each path ends in a ViewDataBinding call
 * carrying this layout's id, and the overloads without a component argument pass DataBindingUtil's
 * default component. No variables are declared, so the binding carries views only.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;

public abstract class FragmentStarWorldBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyRecord;

  @NonNull
  public final TextView tvRedFragment;

  @NonNull
  public final TextView tvYellowFragment;

  /**
   * The view arguments come in the same order the subclass reads them from its bindings array,
   * slots 1 to 5.
   */
  protected FragmentStarWorldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, TextView tvBuy, TextView tvBuyRecord, TextView tvRedFragment,
      TextView tvYellowFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.tvBuy = tvBuy;
    this.tvBuyRecord = tvBuyRecord;
    this.tvRedFragment = tvRedFragment;
    this.tvYellowFragment = tvYellowFragment;
  }

  @NonNull
  public static FragmentStarWorldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStarWorldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_star_world, adding it to root when attachToRoot is true,
    // and returns the binding built for the new tree.
    return ViewDataBinding.<FragmentStarWorldBinding>inflateInternal(inflater, R.layout.fragment_star_world, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStarWorldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStarWorldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStarWorldBinding>inflateInternal(inflater, R.layout.fragment_star_world, null, false, component);
  }

  public static FragmentStarWorldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStarWorldBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of fragment_star_world; the cast relies on that.
    return (FragmentStarWorldBinding)bind(component, view, R.layout.fragment_star_world);
  }
}
