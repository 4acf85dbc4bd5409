/*
 * Exposes thirteen views of fragment_dynamic_home and gives static inflate and bind entry points
 * for that layout. The views are three RelativeLayouts, four TextViews, two ImageViews, three
 * plain Views and a ViewPager. Overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which do the work through inflateInternal or bind with
 * the layout id. The abstract constructor only stores the views a subclass found.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melvifen.by.R;

public abstract class FragmentDynamicHomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout attentionRl;

  @NonNull
  public final TextView attentionTv;

  @NonNull
  public final RelativeLayout circleRl;

  @NonNull
  public final TextView circleTv;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPulishDynamic;

  @NonNull
  public final RelativeLayout squareRl;

  @NonNull
  public final TextView squareTv;

  @NonNull
  public final TextView tvManager;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Arguments arrive in field order. A subclass that swapped two views of the same type would
   * still compile but would wire the wrong views, so the order must match.
   */
  protected FragmentDynamicHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout attentionRl, TextView attentionTv, RelativeLayout circleRl, TextView circleTv,
      ImageView ivBg, ImageView ivPulishDynamic, RelativeLayout squareRl, TextView squareTv,
      TextView tvManager, View view1, View view2, View view3, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionRl = attentionRl;
    this.attentionTv = attentionTv;
    this.circleRl = circleRl;
    this.circleTv = circleTv;
    this.ivBg = ivBg;
    this.ivPulishDynamic = ivPulishDynamic;
    this.squareRl = squareRl;
    this.squareTv = squareTv;
    this.tvManager = tvManager;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentDynamicHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentDynamicHomeBinding>inflateInternal(inflater, R.layout.fragment_dynamic_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDynamicHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is left
    // detached.
    return ViewDataBinding.<FragmentDynamicHomeBinding>inflateInternal(inflater, R.layout.fragment_dynamic_home, null, false, component);
  }

  public static FragmentDynamicHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDynamicHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for this layout id over the view and casts the result to this type.
    return (FragmentDynamicHomeBinding)bind(component, view, R.layout.fragment_dynamic_home);
  }
}
