/*
 * Declares the binding type for content_preview_room_gift_layout, which exposes no child views,
 * only the root reachable through getRoot. Callers get an instance from inflate, with or without a
 * parent and with the default or a given component, or from bind on an already-inflated view.
 * Every path passes the same layout id to the base class.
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

public abstract class ContentPreviewRoomGiftLayoutBinding extends ViewDataBinding {

  /**
   * Takes no view arguments because the layout has no id'd children; the subclass passes 0 local
   * fields.
   */
  protected ContentPreviewRoomGiftLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContentPreviewRoomGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentPreviewRoomGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ContentPreviewRoomGiftLayoutBinding>inflateInternal(inflater, R.layout.content_preview_room_gift_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ContentPreviewRoomGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentPreviewRoomGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentPreviewRoomGiftLayoutBinding>inflateInternal(inflater, R.layout.content_preview_room_gift_layout, null, false, component);
  }

  public static ContentPreviewRoomGiftLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentPreviewRoomGiftLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the layout id to pick the binding class, so view must come from this layout.
    return (ContentPreviewRoomGiftLayoutBinding)bind(component, view, R.layout.content_preview_room_gift_layout);
  }
}
