/*
 * Declares the binding for content_preview_room_user_info_title_bg_layout, whose only exposed
 * child is an SVGAImageView from the svgaplayer library. Callers obtain it by inflating the
 * layout, with or without a parent, or by binding an already-inflated view. Every route passes
 * this layout id to the base class, and the routes without a component argument substitute
 * DataBindingUtil's default one.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class ContentPreviewRoomUserInfoTitleBgLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once from the constructor argument; it is final, so a rebind can't swap it.
   */
  @NonNull
  public final SVGAImageView mSVGAImageView;

  protected ContentPreviewRoomUserInfoTitleBgLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SVGAImageView mSVGAImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mSVGAImageView = mSVGAImageView;
  }

  @NonNull
  public static ContentPreviewRoomUserInfoTitleBgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentPreviewRoomUserInfoTitleBgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentPreviewRoomUserInfoTitleBgLayoutBinding>inflateInternal(inflater, R.layout.content_preview_room_user_info_title_bg_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ContentPreviewRoomUserInfoTitleBgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentPreviewRoomUserInfoTitleBgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null root and attachToRoot false to the four-argument form.
    return ViewDataBinding.<ContentPreviewRoomUserInfoTitleBgLayoutBinding>inflateInternal(inflater, R.layout.content_preview_room_user_info_title_bg_layout, null, false, component);
  }

  public static ContentPreviewRoomUserInfoTitleBgLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentPreviewRoomUserInfoTitleBgLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves by this layout id, and the result is cast, so view must come from this layout.
    return (ContentPreviewRoomUserInfoTitleBgLayoutBinding)bind(component, view, R.layout.content_preview_room_user_info_title_bg_layout);
  }
}
