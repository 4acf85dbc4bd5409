/*
 * Declares the binding type for the special-effects preview layout: three public view fields (a
 * ConstraintLayout, an SVGAImageView and a RelativeLayout) plus static factories. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with the same layout resource. Each bind
 * overload ends in ViewDataBinding's static bind. The concrete subclass supplies the views through
 * the protected constructor.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class ContentPreviewUserInfoSpecialEffectsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final SVGAImageView mSVGAImageView;

  @NonNull
  public final RelativeLayout videoContentRl;

  /**
   * Parameters arrive in the order the subclass casts them from the bindings array, so reordering
   * them here must be matched in that super call.
   */
  protected ContentPreviewUserInfoSpecialEffectsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentCl, SVGAImageView mSVGAImageView, RelativeLayout videoContentRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentCl = contentCl;
    this.mSVGAImageView = mSVGAImageView;
    this.videoContentRl = videoContentRl;
  }

  @NonNull
  public static ContentPreviewUserInfoSpecialEffectsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingUtil currently holds as its default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentPreviewUserInfoSpecialEffectsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentPreviewUserInfoSpecialEffectsLayoutBinding>inflateInternal(inflater, R.layout.content_preview_user_info_special_effects_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ContentPreviewUserInfoSpecialEffectsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentPreviewUserInfoSpecialEffectsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned unattached, and no
    // parent supplies its layout parameters.
    return ViewDataBinding.<ContentPreviewUserInfoSpecialEffectsLayoutBinding>inflateInternal(inflater, R.layout.content_preview_user_info_special_effects_layout, null, false, component);
  }

  public static ContentPreviewUserInfoSpecialEffectsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentPreviewUserInfoSpecialEffectsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (ContentPreviewUserInfoSpecialEffectsLayoutBinding)bind(component, view, R.layout.content_preview_user_info_special_effects_layout);
  }
}
