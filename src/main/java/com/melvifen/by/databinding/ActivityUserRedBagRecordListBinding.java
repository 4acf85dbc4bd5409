/*
 * Exposes the four id-bearing views of activity_user_red_bag_record_list: two TextViews, a
 * RecyclerView and the SmartRefreshLayout around it. Static inflate methods create the tree from
 * that layout, and bind methods attach to one inflated elsewhere. The overloads without a
 * component supply DataBindingUtil's default component to the deprecated ones. The concrete
 * subclass hands the found views to the protected constructor, which holds them in final fields.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityUserRedBagRecordListBinding extends ViewDataBinding {
  @NonNull
  public final TextView getRedBagRecordTv;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final TextView sendRedBagRecordTv;

  /**
   * Keeps the four views supplied by the subclass. _localFieldCount is passed to ViewDataBinding
   * as the observable count.
   */
  protected ActivityUserRedBagRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView getRedBagRecordTv, RecyclerView mRecyclerView, SmartRefreshLayout mSmartRefreshLayout,
      TextView sendRedBagRecordTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getRedBagRecordTv = getRedBagRecordTv;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.sendRedBagRecordTv = sendRedBagRecordTv;
  }

  /**
   * With attachToRoot true, the tree is added to root. With false, root provides only layout
   * params and can be null.
   */
  @NonNull
  public static ActivityUserRedBagRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserRedBagRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_user_red_bag_record_list and returns its binding.
    return ViewDataBinding.<ActivityUserRedBagRecordListBinding>inflateInternal(inflater, R.layout.activity_user_red_bag_record_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserRedBagRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserRedBagRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root view detached, with no parent layout params.
    return ViewDataBinding.<ActivityUserRedBagRecordListBinding>inflateInternal(inflater, R.layout.activity_user_red_bag_record_list, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout.
   */
  public static ActivityUserRedBagRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserRedBagRecordListBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only because the mapper creates this layout's concrete subclass for
    // R.layout.activity_user_red_bag_record_list.
    return (ActivityUserRedBagRecordListBinding)bind(component, view, R.layout.activity_user_red_bag_record_list);
  }
}
