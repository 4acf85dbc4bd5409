/*
 * Keeps final references to the title bar, the RecyclerView and the SmartRefreshLayout of
 * activity_more_extended, and provides static factories for that layout. Each overload lacking a
 * component looks up DataBindingUtil's default component and forwards to its deprecated twin.
 * Those pass R.layout.activity_more_extended to inflateInternal, or to the base bind for a view
 * that already exists, and cast the returned binding to this type.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.p.component_base.widget.CustomTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityMoreExtendedBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Views arrive in alphabetical order of field name; the Impl subclass picks each one from the
   * slot its id was mapped to.
   */
  protected ActivityMoreExtendedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleBar mCustomTitleBar, RecyclerView recycler, SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCustomTitleBar = mCustomTitleBar;
    this.recycler = recycler;
    this.refresh = refresh;
  }

  @NonNull
  public static ActivityMoreExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoreExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root returns the tree unattached, whatever attachToRoot says.
    return ViewDataBinding.<ActivityMoreExtendedBinding>inflateInternal(inflater, R.layout.activity_more_extended, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoreExtendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoreExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreExtendedBinding>inflateInternal(inflater, R.layout.activity_more_extended, null, false, component);
  }

  public static ActivityMoreExtendedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoreExtendedBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view whose tree was inflated from activity_more_extended.
    return (ActivityMoreExtendedBinding)bind(component, view, R.layout.activity_more_extended);
  }
}
