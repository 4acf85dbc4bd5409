/*
 * Exposes a tab strip and a view pager from fragment_dynamic_follow_list and offers static ways to
 * get the binding. Each inflate overload inflates that layout, and each bind overload wraps a view
 * already inflated from it. The shorter forms pass DataBindingUtil's default component to their
 * deprecated partners, which do the work through inflateInternal or bind with the layout id.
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

import com.google.android.material.tabs.TabLayout;
import com.melvifen.by.R;

public abstract class FragmentDynamicFollowListBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Subclasses pass in the views they found. Both fields are final, so the view references stay
   * fixed for the binding's life.
   */
  protected FragmentDynamicFollowListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tablayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentDynamicFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentDynamicFollowListBinding>inflateInternal(inflater, R.layout.fragment_dynamic_follow_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDynamicFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated detached and the caller must place
    // the root itself.
    return ViewDataBinding.<FragmentDynamicFollowListBinding>inflateInternal(inflater, R.layout.fragment_dynamic_follow_list, null, false, component);
  }

  public static FragmentDynamicFollowListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDynamicFollowListBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for this layout id over the given view and casts the result to this type.
    return (FragmentDynamicFollowListBinding)bind(component, view, R.layout.fragment_dynamic_follow_list);
  }
}
