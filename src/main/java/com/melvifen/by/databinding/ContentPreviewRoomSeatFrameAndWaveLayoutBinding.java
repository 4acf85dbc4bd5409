/*
 * Declares the binding for content_preview_room_seat_frame_and_wave_layout and exposes an
 * ImageView, userHead, and two SVGAImageViews, backgroundSvga and wvSvga. The subclass supplies
 * the views in the order the protected constructor lists them. The static methods either inflate
 * the layout through inflateInternal or bind an existing view, using DataBindingUtil's default
 * component when none is given.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class ContentPreviewRoomSeatFrameAndWaveLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SVGAImageView backgroundSvga;

  @NonNull
  public final ImageView userHead;

  @NonNull
  public final SVGAImageView wvSvga;

  /**
   * backgroundSvga and wvSvga share a type, so swapping their positions here or in the subclass
   * would compile and run yet attach each name to the other view.
   */
  protected ContentPreviewRoomSeatFrameAndWaveLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SVGAImageView backgroundSvga, ImageView userHead, SVGAImageView wvSvga) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundSvga = backgroundSvga;
    this.userHead = userHead;
    this.wvSvga = wvSvga;
  }

  @NonNull
  public static ContentPreviewRoomSeatFrameAndWaveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The four-argument form this calls is deprecated, so this three-argument form is the one to
    // use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentPreviewRoomSeatFrameAndWaveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentPreviewRoomSeatFrameAndWaveLayoutBinding>inflateInternal(inflater, R.layout.content_preview_room_seat_frame_and_wave_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ContentPreviewRoomSeatFrameAndWaveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentPreviewRoomSeatFrameAndWaveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root ends up detached.
    return ViewDataBinding.<ContentPreviewRoomSeatFrameAndWaveLayoutBinding>inflateInternal(inflater, R.layout.content_preview_room_seat_frame_and_wave_layout, null, false, component);
  }

  public static ContentPreviewRoomSeatFrameAndWaveLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentPreviewRoomSeatFrameAndWaveLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is to this type because bind returns a ViewDataBinding.
    return (ContentPreviewRoomSeatFrameAndWaveLayoutBinding)bind(component, view, R.layout.content_preview_room_seat_frame_and_wave_layout);
  }
}
