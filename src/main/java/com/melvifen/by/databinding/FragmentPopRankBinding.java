/*
 * Exposes the pop-rank layout's six id-bearing views as final public fields: a settings icon, two
 * text views, two plain Views and a ViewPager. The inflate and bind factories resolve
 * fragment_pop_rank and return this type. The non-deprecated overloads fill in DataBindingUtil's
 * default component before delegating.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melvifen.by.R;

public abstract class FragmentPopRankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView onlineTv;

  /**
   * view1 and view2 are declared as plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final ViewPager viewPager1;

  @NonNull
  public final TextView vipTv;

  /**
   * The argument order must match bindings slots 1 to 6 in the subclass. onlineTv and vipTv share
   * a type, so swapping them would compile but point each field at the other view.
   */
  protected FragmentPopRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSetting, TextView onlineTv, View view1, View view2, ViewPager viewPager1,
      TextView vipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSetting = ivSetting;
    this.onlineTv = onlineTv;
    this.view1 = view1;
    this.view2 = view2;
    this.viewPager1 = viewPager1;
    this.vipTv = vipTv;
  }

  @NonNull
  public static FragmentPopRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPopRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_pop_rank, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentPopRankBinding>inflateInternal(inflater, R.layout.fragment_pop_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPopRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component shortcut for a parentless inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPopRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result has no parent layout params.
    return ViewDataBinding.<FragmentPopRankBinding>inflateInternal(inflater, R.layout.fragment_pop_rank, null, false, component);
  }

  public static FragmentPopRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPopRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already built from fragment_pop_rank.
    return (FragmentPopRankBinding)bind(component, view, R.layout.fragment_pop_rank);
  }
}
