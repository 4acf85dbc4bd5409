/*
 * Declares the binding for R.layout.fragment_my_info_decorate and exposes four views as final
 * fields: an SVGAImageView, a LinearLayout, a RecyclerView and a TextView. Each static inflate or
 * bind overload reaches ViewDataBinding.inflateInternal or bind with this layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class FragmentMyInfoDecorateBinding extends ViewDataBinding {
  /**
   * Declared as SVGAImageView, so the view at this id must be that class or a subclass for the
   * subclass cast to succeed.
   */
  @NonNull
  public final SVGAImageView ivImage;

  @NonNull
  public final LinearLayout layoutHaveData;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvMySeat;

  /**
   * The view arguments follow the subclass's array slots 1 to 4 and are stored as given.
   */
  protected FragmentMyInfoDecorateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SVGAImageView ivImage, LinearLayout layoutHaveData, RecyclerView recyclerview,
      TextView tvMySeat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.layoutHaveData = layoutHaveData;
    this.recyclerview = recyclerview;
    this.tvMySeat = tvMySeat;
  }

  @NonNull
  public static FragmentMyInfoDecorateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyInfoDecorateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentMyInfoDecorateBinding>inflateInternal(inflater, R.layout.fragment_my_info_decorate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyInfoDecorateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyInfoDecorateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the tree is returned on its own.
    return ViewDataBinding.<FragmentMyInfoDecorateBinding>inflateInternal(inflater, R.layout.fragment_my_info_decorate, null, false, component);
  }

  public static FragmentMyInfoDecorateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyInfoDecorateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's bind result to this class.
    return (FragmentMyInfoDecorateBinding)bind(component, view, R.layout.fragment_my_info_decorate);
  }
}
