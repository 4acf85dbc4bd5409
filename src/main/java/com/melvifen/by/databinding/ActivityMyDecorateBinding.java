/*
 * Gives typed access to the title bar, sliding tab strip and view pager in the
 * activity_my_decorate layout. Every inflate overload ends in inflateInternal with that layout id,
 * and every bind overload ends in the base bind call. The data binding library then builds the
 * concrete binding for the layout. The three view fields are set once in the constructor and never
 * change.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.p.component_base.widget.CustomTitleBar;
import com.melvifen.by.R;

public abstract class ActivityMyDecorateBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleBar layoutTitle;

  @NonNull
  public final SlidingTabLayout tl10;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Callers pass views already found in the inflated tree; _localFieldCount is how many observed
   * fields the base class tracks.
   */
  protected ActivityMyDecorateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleBar layoutTitle, SlidingTabLayout tl10, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.tl10 = tl10;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityMyDecorateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the component registered as the process-wide default through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMyDecorateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated views are
    // not added to it.
    return ViewDataBinding.<ActivityMyDecorateBinding>inflateInternal(inflater, R.layout.activity_my_decorate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyDecorateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMyDecorateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated views detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityMyDecorateBinding>inflateInternal(inflater, R.layout.activity_my_decorate, null, false, component);
  }

  public static ActivityMyDecorateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityMyDecorateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_my_decorate layout, since
    // the base bind looks the binding up by that layout id.
    return (ActivityMyDecorateBinding)bind(component, view, R.layout.activity_my_decorate);
  }
}
