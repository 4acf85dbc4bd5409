/*
 * Exposes the eight id'd views of the gift list detail layout as final fields. These are a refresh
 * layout, two LinearLayouts, a RecyclerView, a CheckBox and three TextViews. The static inflate
 * and bind methods create or look up the binding for fragment_gift_list_detail through
 * ViewDataBinding and cast it to this type. The overloads without a component forward to the ones
 * with one, using DataBindingUtil.getDefaultComponent().
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentGiftListDetailBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final CheckBox reportReasonSelCheck;

  @NonNull
  public final TextView textSelect;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  /**
   * The parameter order must match the order in which the subclass passes its cast slots:
   * layoutRefresh comes first and tvDelete last. Swapping two of the same type, such as the
   * TextViews, would compile but bind the wrong views.
   */
  protected FragmentGiftListDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout layoutRefresh, LinearLayout llBottom, LinearLayout llSelectAll,
      RecyclerView recyclerview, CheckBox reportReasonSelCheck, TextView textSelect,
      TextView tvCancel, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRefresh = layoutRefresh;
    this.llBottom = llBottom;
    this.llSelectAll = llSelectAll;
    this.recyclerview = recyclerview;
    this.reportReasonSelCheck = reportReasonSelCheck;
    this.textSelect = textSelect;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static FragmentGiftListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGiftListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root, when given, supplies the layout params, and attachToRoot decides whether the
    // layout is added to it.
    return ViewDataBinding.<FragmentGiftListDetailBinding>inflateInternal(inflater, R.layout.fragment_gift_list_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGiftListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGiftListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentGiftListDetailBinding>inflateInternal(inflater, R.layout.fragment_gift_list_detail, null, false, component);
  }

  public static FragmentGiftListDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGiftListDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_gift_list_detail, or the cast to this type fails.
    return (FragmentGiftListDetailBinding)bind(component, view, R.layout.fragment_gift_list_detail);
  }
}
