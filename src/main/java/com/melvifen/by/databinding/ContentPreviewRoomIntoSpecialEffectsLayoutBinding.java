/*
 * Declares the binding for content_preview_room_into_special_effects_layout, which exposes eleven
 * views: three SVGAImageViews from the svgaplayer library, two FrameLayouts, three ImageViews, a
 * LinearLayout, a TextView and a plain View. The subclass maps them in one tree walk and passes
 * them to the protected constructor in alphabetical field order. Callers obtain an instance
 * through the static inflate and bind methods; the forms without a component supply
 * DataBindingUtil's default one.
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

import com.melvifen.by.R;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class ContentPreviewRoomIntoSpecialEffectsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final SVGAImageView contentSvga;

  /**
   * Typed as a plain View, so callers get no subtype methods without a cast.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final ImageView ivNobel;

  @NonNull
  public final ImageView ivWealthLevel;

  @NonNull
  public final FrameLayout leftMp4;

  @NonNull
  public final SVGAImageView leftSva;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final FrameLayout rightMp4;

  @NonNull
  public final SVGAImageView rightSva;

  @NonNull
  public final ImageView urlIv;

  /**
   * Parameters are positional, and three SVGAImageView and three ImageView parameters sit in the
   * list. A reorder here that the subclass doesn't mirror would attach the wrong views without any
   * cast failing.
   */
  protected ContentPreviewRoomIntoSpecialEffectsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLl, SVGAImageView contentSvga, View contentView, ImageView ivNobel,
      ImageView ivWealthLevel, FrameLayout leftMp4, SVGAImageView leftSva, TextView nameTv,
      FrameLayout rightMp4, SVGAImageView rightSva, ImageView urlIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLl = contentLl;
    this.contentSvga = contentSvga;
    this.contentView = contentView;
    this.ivNobel = ivNobel;
    this.ivWealthLevel = ivWealthLevel;
    this.leftMp4 = leftMp4;
    this.leftSva = leftSva;
    this.nameTv = nameTv;
    this.rightMp4 = rightMp4;
    this.rightSva = rightSva;
    this.urlIv = urlIv;
  }

  @NonNull
  public static ContentPreviewRoomIntoSpecialEffectsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentPreviewRoomIntoSpecialEffectsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding for its root; attachToRoot
    // decides whether root becomes the parent.
    return ViewDataBinding.<ContentPreviewRoomIntoSpecialEffectsLayoutBinding>inflateInternal(inflater, R.layout.content_preview_room_into_special_effects_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ContentPreviewRoomIntoSpecialEffectsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentPreviewRoomIntoSpecialEffectsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the caller has to add the result to a container.
    return ViewDataBinding.<ContentPreviewRoomIntoSpecialEffectsLayoutBinding>inflateInternal(inflater, R.layout.content_preview_room_into_special_effects_layout, null, false, component);
  }

  public static ContentPreviewRoomIntoSpecialEffectsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentPreviewRoomIntoSpecialEffectsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id, so view must be the root of this layout.
    return (ContentPreviewRoomIntoSpecialEffectsLayoutBinding)bind(component, view, R.layout.content_preview_room_into_special_effects_layout);
  }
}
