/*
 * Holds typed references to the four child views of item_recycler_first_charge_gift, two
 * ImageViews followed by two TextViews, plus static factories to inflate that layout or bind an
 * inflated view to it. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the matching component overload. As a result, every
 * path ends in inflateInternal or bind with R.layout.item_recycler_first_charge_gift.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public abstract class ItemRecyclerFirstChargeGiftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  protected ItemRecyclerFirstChargeGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivContent, ImageView ivType, TextView tvName, TextView tvTime) {
    // The fields are final and set once here, before any caller can reach the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContent = ivContent;
    this.ivType = ivType;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemRecyclerFirstChargeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the item that parent's layout parameters
    // without adding the item to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecyclerFirstChargeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerFirstChargeGiftBinding>inflateInternal(inflater, R.layout.item_recycler_first_charge_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecyclerFirstChargeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecyclerFirstChargeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from one and is returned
    // detached.
    return ViewDataBinding.<ItemRecyclerFirstChargeGiftBinding>inflateInternal(inflater, R.layout.item_recycler_first_charge_gift, null, false, component);
  }

  public static ItemRecyclerFirstChargeGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerFirstChargeGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Use this on a view already inflated from item_recycler_first_charge_gift; the result is cast
    // to this type.
    return (ItemRecyclerFirstChargeGiftBinding)bind(component, view, R.layout.item_recycler_first_charge_gift);
  }
}
