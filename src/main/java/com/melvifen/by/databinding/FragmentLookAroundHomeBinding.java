/*
 * Typed holder for the look-around home layout, exposing two TextViews and a ViewPager as final
 * fields. The inflate overloads and bind go through ViewDataBinding for fragment_look_around_home
 * and cast to this type. Each overload without a component argument forwards to its counterpart
 * with DataBindingUtil.getDefaultComponent().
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
import androidx.viewpager.widget.ViewPager;

import com.melvifen.by.R;

public abstract class FragmentLookAroundHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView boyTypeTv;

  @NonNull
  public final TextView girlTypeTv;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The views arrive already cast. Since boyTypeTv and girlTypeTv share a type, swapping them in a
   * caller would compile but bind the wrong views.
   */
  protected FragmentLookAroundHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView boyTypeTv, TextView girlTypeTv, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boyTypeTv = boyTypeTv;
    this.girlTypeTv = girlTypeTv;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentLookAroundHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLookAroundHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root, when given, supplies the layout params, and attachToRoot decides whether the
    // layout is added to it.
    return ViewDataBinding.<FragmentLookAroundHomeBinding>inflateInternal(inflater, R.layout.fragment_look_around_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLookAroundHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLookAroundHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated detached.
    return ViewDataBinding.<FragmentLookAroundHomeBinding>inflateInternal(inflater, R.layout.fragment_look_around_home, null, false, component);
  }

  public static FragmentLookAroundHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLookAroundHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_look_around_home, or the cast fails.
    return (FragmentLookAroundHomeBinding)bind(component, view, R.layout.fragment_look_around_home);
  }
}
