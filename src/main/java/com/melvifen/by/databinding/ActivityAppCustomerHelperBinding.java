/*
 * Exposes the customer helper screen's title bar and RecyclerView as typed fields and carries one
 * view model, which a subclass sets and getViewModel returns. Instances are created by inflating
 * R.layout.activity_app_customer_helper or by attaching to a view built from it; the overloads
 * without a component forward through DataBindingUtil's default component.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.mvvm.modelview.AppCustomerHelperViewModel;
import com.p.component_base.widget.CustomTitleBar;

public abstract class ActivityAppCustomerHelperBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final RecyclerView recyclerview;

  @Bindable
  protected AppCustomerHelperViewModel mViewModel;

  protected ActivityAppCustomerHelperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleBar mCustomTitleBar, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCustomTitleBar = mCustomTitleBar;
    this.recyclerview = recyclerview;
  }

  /**
   * Null is accepted, so callers can clear the view model.
   */
  public abstract void setViewModel(@Nullable AppCustomerHelperViewModel viewModel);

  @Nullable
  public AppCustomerHelperViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAppCustomerHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the result to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppCustomerHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppCustomerHelperBinding>inflateInternal(inflater, R.layout.activity_app_customer_helper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppCustomerHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller adds the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppCustomerHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppCustomerHelperBinding>inflateInternal(inflater, R.layout.activity_app_customer_helper, null, false, component);
  }

  public static ActivityAppCustomerHelperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppCustomerHelperBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the customer helper layout id, so view should be the root of a tree
    // inflated from that layout.
    return (ActivityAppCustomerHelperBinding)bind(component, view, R.layout.activity_app_customer_helper);
  }
}
