/*
 * Gives typed access to the ten views of the activity_blind_box layout: five ImageViews, an
 * SVGAImageView, a RecyclerView and three TextViews. Inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, and bind overloads wrap a tree that already exists. Any
 * overload that lacks a component substitutes DataBindingUtil.getDefaultComponent(). The
 * constructor does no lookup of its own; it only stores the views a subclass has found.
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
import com.opensource.svgaplayer.SVGAImageView;

public abstract class ActivityBlindBoxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBlindCenter;

  @NonNull
  public final ImageView ivGetOut;

  @NonNull
  public final ImageView ivMyPaper;

  @NonNull
  public final ImageView ivPutIn;

  @NonNull
  public final SVGAImageView ivSvga;

  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFreeNumber;

  @NonNull
  public final TextView tvNumber;

  /**
   * The ten views come after _localFieldCount in the order the fields are declared, from ivBack
   * through tvNumber. A subclass must follow this order, because five parameters share the
   * ImageView type and the compiler cannot catch a swap among them.
   */
  protected ActivityBlindBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivBlindCenter, ImageView ivGetOut, ImageView ivMyPaper,
      ImageView ivPutIn, SVGAImageView ivSvga, RecyclerView rvBottom, TextView tvDescription,
      TextView tvFreeNumber, TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBlindCenter = ivBlindCenter;
    this.ivGetOut = ivGetOut;
    this.ivMyPaper = ivMyPaper;
    this.ivPutIn = ivPutIn;
    this.ivSvga = ivSvga;
    this.rvBottom = rvBottom;
    this.tvDescription = tvDescription;
    this.tvFreeNumber = tvFreeNumber;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static ActivityBlindBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params and the new view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBlindBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBlindBoxBinding>inflateInternal(inflater, R.layout.activity_blind_box, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlindBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBlindBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, which is the same as passing null and false to the four-argument
    // form.
    return ViewDataBinding.<ActivityBlindBoxBinding>inflateInternal(inflater, R.layout.activity_blind_box, null, false, component);
  }

  public static ActivityBlindBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlindBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_blind_box inflation for this cast to hold.
    return (ActivityBlindBoxBinding)bind(component, view, R.layout.activity_blind_box);
  }
}
