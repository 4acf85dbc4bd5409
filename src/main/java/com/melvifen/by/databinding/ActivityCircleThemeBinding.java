/*
 * Exposes sixteen views of layout activity_circle_theme as final fields, among them an
 * AppBarLayout, a RecyclerView, a SmartRefreshLayout and a SuperLikeLayout, alongside ImageViews,
 * LinearLayouts, a RelativeLayout and TextViews. Static inflate overloads build a new tree from
 * R.layout.activity_circle_theme, and bind overloads adopt an existing one. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms
 * that call ViewDataBinding.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.widget.SuperLikeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityCircleThemeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final ImageView imagePhoto;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPulishDynamic;

  @NonNull
  public final LinearLayout layoutCircle;

  @NonNull
  public final LinearLayout layoutEnterRoom;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final SuperLikeLayout superLikeLayout;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final ImageView toolbarImgLeft;

  @NonNull
  public final TextView toolbarTvTitle;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvDynamicCount;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvName;

  /**
   * Each argument is stored in the field of the same name; their order is sorted by field name,
   * from appbarlayout to tvName, and any subclass must pass views in that order.
   */
  protected ActivityCircleThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarlayout, ImageView imagePhoto, ImageView ivImg, ImageView ivPulishDynamic,
      LinearLayout layoutCircle, LinearLayout layoutEnterRoom, RecyclerView recycler,
      SmartRefreshLayout refresh, SuperLikeLayout superLikeLayout, RelativeLayout titleRl,
      ImageView toolbarImgLeft, TextView toolbarTvTitle, TextView tvCollectCount,
      TextView tvDynamicCount, TextView tvHot, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarlayout = appbarlayout;
    this.imagePhoto = imagePhoto;
    this.ivImg = ivImg;
    this.ivPulishDynamic = ivPulishDynamic;
    this.layoutCircle = layoutCircle;
    this.layoutEnterRoom = layoutEnterRoom;
    this.recycler = recycler;
    this.refresh = refresh;
    this.superLikeLayout = superLikeLayout;
    this.titleRl = titleRl;
    this.toolbarImgLeft = toolbarImgLeft;
    this.toolbarTvTitle = toolbarTvTitle;
    this.tvCollectCount = tvCollectCount;
    this.tvDynamicCount = tvDynamicCount;
    this.tvHot = tvHot;
    this.tvName = tvName;
  }

  /**
   * With attachToRoot true the inflated root is added to root; false only borrows root's layout
   * parameters.
   */
  @NonNull
  public static ActivityCircleThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, but every inflate path with a parent ends here; component may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityCircleThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCircleThemeBinding>inflateInternal(inflater, R.layout.activity_circle_theme, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the root unattached and without container layout parameters.
   */
  @NonNull
  public static ActivityCircleThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCircleThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCircleThemeBinding>inflateInternal(inflater, R.layout.activity_circle_theme, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_circle_theme instead of creating a new one.
   */
  public static ActivityCircleThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCircleThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the view; the cast then narrows the returned
    // ViewDataBinding.
    return (ActivityCircleThemeBinding)bind(component, view, R.layout.activity_circle_theme);
  }
}
