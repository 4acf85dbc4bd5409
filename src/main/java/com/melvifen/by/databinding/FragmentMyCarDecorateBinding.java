/*
 * Declares the binding for R.layout.fragment_my_car_decorate and exposes sixteen views as final
 * fields. Among them are two SVGAImageView players, two FrameLayouts, several LinearLayout groups,
 * image and text views, and a RecyclerView. A subclass constructor passes them in after locating
 * them in the inflated tree. All static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with this layout id, and the ones without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class FragmentMyCarDecorateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLl;

  /**
   * Held as a plain View, so the subclass cast accepts any view class at this id, and callers get
   * only View methods.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final ImageView ivGlamourLevel;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivWealthLevel;

  @NonNull
  public final LinearLayout layoutGlamour;

  @NonNull
  public final LinearLayout layoutHaveData;

  @NonNull
  public final LinearLayout layoutLevel;

  @NonNull
  public final FrameLayout leftMp4;

  /**
   * SVGAImageView comes from the SVGA player library; the subclass cast requires the view at this
   * id to be that class or a subclass.
   */
  @NonNull
  public final SVGAImageView leftSva;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final FrameLayout rightMp4;

  @NonNull
  public final SVGAImageView rightSva;

  @NonNull
  public final TextView tvMySeat;

  @NonNull
  public final ImageView urlIv;

  /**
   * Parameter order equals the subclass's array slots 1 to 16, sorted alphabetically by id; the
   * root view at slot 0 is not passed.
   */
  protected FragmentMyCarDecorateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLl, View contentView, ImageView ivGlamourLevel, ImageView ivPhoto,
      ImageView ivWealthLevel, LinearLayout layoutGlamour, LinearLayout layoutHaveData,
      LinearLayout layoutLevel, FrameLayout leftMp4, SVGAImageView leftSva, TextView nameTv,
      RecyclerView recyclerview, FrameLayout rightMp4, SVGAImageView rightSva, TextView tvMySeat,
      ImageView urlIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLl = contentLl;
    this.contentView = contentView;
    this.ivGlamourLevel = ivGlamourLevel;
    this.ivPhoto = ivPhoto;
    this.ivWealthLevel = ivWealthLevel;
    this.layoutGlamour = layoutGlamour;
    this.layoutHaveData = layoutHaveData;
    this.layoutLevel = layoutLevel;
    this.leftMp4 = leftMp4;
    this.leftSva = leftSva;
    this.nameTv = nameTv;
    this.recyclerview = recyclerview;
    this.rightMp4 = rightMp4;
    this.rightSva = rightSva;
    this.tvMySeat = tvMySeat;
    this.urlIv = urlIv;
  }

  @NonNull
  public static FragmentMyCarDecorateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyCarDecorateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentMyCarDecorateBinding>inflateInternal(inflater, R.layout.fragment_my_car_decorate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyCarDecorateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyCarDecorateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentMyCarDecorateBinding>inflateInternal(inflater, R.layout.fragment_my_car_decorate, null, false, component);
  }

  public static FragmentMyCarDecorateBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyCarDecorateBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast to this class.
    return (FragmentMyCarDecorateBinding)bind(component, view, R.layout.fragment_my_car_decorate);
  }
}
