/*
 * Holds typed references to item_recycler_medal's children: a ConstraintLayout clRoot, two
 * ImageViews and a TextView. It offers static factories to inflate that layout or bind an existing
 * view to it. The short inflate and bind overloads fill in DataBindingUtil.getDefaultComponent()
 * and forward to the component overloads, which use R.layout.item_recycler_medal.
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

import com.melvifen.by.R;

public abstract class ItemRecyclerMedalBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivIcSelect;

  @NonNull
  public final TextView tvName;

  protected ItemRecyclerMedalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivContent, ImageView ivIcSelect, TextView tvName) {
    // clRoot is a child ConstraintLayout passed in like the other views; it is not the binding's
    // root, which the superclass receives as _root.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivContent = ivContent;
    this.ivIcSelect = ivIcSelect;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemRecyclerMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecyclerMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding is for the item_recycler_medal view just inflated, whether or not
    // attachToRoot also added that view to root.
    return ViewDataBinding.<ItemRecyclerMedalBinding>inflateInternal(inflater, R.layout.item_recycler_medal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecyclerMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecyclerMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerMedalBinding>inflateInternal(inflater, R.layout.item_recycler_medal, null, false, component);
  }

  public static ItemRecyclerMedalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerMedalBinding bind(@NonNull View view, @Nullable Object component) {
    // Takes a view already inflated from item_recycler_medal and returns its binding, cast to this
    // type.
    return (ItemRecyclerMedalBinding)bind(component, view, R.layout.item_recycler_medal);
  }
}
