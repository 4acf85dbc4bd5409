/*
 * Declares the abstract binding for the VIP dress-up screen, with final references to two
 * RecyclerViews, the title bar, a head image and four text views. A subclass finds the views and
 * passes them through the constructor in the field order shown. The static inflate overloads
 * create the layout, and the bind overloads attach to a view already inflated from it, routing
 * through the library with the default component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.p.component_base.widget.CustomTitleBar;

public abstract class ActivityVipUserDressUpBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView authTitleRecyclerView;

  @NonNull
  public final TextView buyVIPTv;

  @NonNull
  public final TextView descDetailTv;

  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ImageView userImgHeadCiv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView vipLevelTv;

  /**
   * Five parameters share the type TextView or RecyclerView. Positions must match the field order
   * exactly, since a swap still compiles but points a field at the wrong view.
   */
  protected ActivityVipUserDressUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView authTitleRecyclerView, TextView buyVIPTv, TextView descDetailTv,
      CustomTitleBar mCustomTitleBar, RecyclerView mRecyclerView, ImageView userImgHeadCiv,
      TextView userNameTv, TextView vipLevelTv) {
    // The local field count tells the parent how many observable objects to track. The
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.authTitleRecyclerView = authTitleRecyclerView;
    this.buyVIPTv = buyVIPTv;
    this.descDetailTv = descDetailTv;
    this.mCustomTitleBar = mCustomTitleBar;
    this.mRecyclerView = mRecyclerView;
    this.userImgHeadCiv = userImgHeadCiv;
    this.userNameTv = userNameTv;
    this.vipLevelTv = vipLevelTv;
  }

  @NonNull
  public static ActivityVipUserDressUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipUserDressUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_vip_user_dress_up. If attachToRoot is false, root only lends
    // layout params and is not given the new view.
    return ViewDataBinding.<ActivityVipUserDressUpBinding>inflateInternal(inflater, R.layout.activity_vip_user_dress_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipUserDressUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipUserDressUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means no container layout params and no attachment.
    return ViewDataBinding.<ActivityVipUserDressUpBinding>inflateInternal(inflater, R.layout.activity_vip_user_dress_up, null, false, component);
  }

  public static ActivityVipUserDressUpBinding bind(@NonNull View view) {
    // Forwards to the component overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipUserDressUpBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of activity_vip_user_dress_up, since the library resolves the binding
    // class by that layout id before this cast.
    return (ActivityVipUserDressUpBinding)bind(component, view, R.layout.activity_vip_user_dress_up);
  }
}
