/*
 * Exposes the tab layout and view pager of the fragment_ranking_type_1 layout and offers the ways
 * to obtain a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and both bind overloads look up an existing view through ViewDataBinding.bind;
 * the overloads without a component argument fill in DataBindingUtil's default component. The two
 * view fields are set once by the subclass constructor and never change.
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

import com.flyco.tablayout.SegmentTabLayout;
import com.melvifen.by.R;

public abstract class FragmentRankingType1Binding extends ViewDataBinding {
  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  protected FragmentRankingType1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SegmentTabLayout tabLayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentRankingType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankingType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRankingType1Binding>inflateInternal(inflater, R.layout.fragment_ranking_type_1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRankingType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankingType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached (attachToRoot false), so the caller must add
    // the returned binding's root to a container itself.
    return ViewDataBinding.<FragmentRankingType1Binding>inflateInternal(inflater, R.layout.fragment_ranking_type_1, null, false, component);
  }

  public static FragmentRankingType1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRankingType1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_ranking_type_1, since the result of the lookup is cast
    // to this type.
    return (FragmentRankingType1Binding)bind(component, view, R.layout.fragment_ranking_type_1);
  }
}
