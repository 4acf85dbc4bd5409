/*
 * Gives typed, final access to the refresh container and the list in the activity_add_active
 * layout, plus static factories that inflate that layout or attach to a view already inflated from
 * it. Each overload without a component argument fills in DataBindingUtil's default component and
 * passes to its deprecated Object-typed twin. That twin hands the fixed layout id to
 * ViewDataBinding's inflateInternal or bind. Both fields are set once in the constructor, so
 * callers reach the views without findViewById.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvifen.by.R;

public abstract class ActivityAddActiveBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The subclass passes the views it found in the layout; they are stored here once and never
   * reassigned.
   */
  protected ActivityAddActiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout layoutRefresh, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRefresh = layoutRefresh;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivityAddActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that a component registered with DataBindingUtil still applies
    // to this inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAddActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root only supplies layout params when attachToRoot is false; the new
    // view is added to root only when it is true.
    return ViewDataBinding.<ActivityAddActiveBinding>inflateInternal(inflater, R.layout.activity_add_active, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAddActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // somewhere itself.
    return ViewDataBinding.<ActivityAddActiveBinding>inflateInternal(inflater, R.layout.activity_add_active, null, false, component);
  }

  public static ActivityAddActiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAddActiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id given here is the one this binding class is built for.
    return (ActivityAddActiveBinding)bind(component, view, R.layout.activity_add_active);
  }
}
