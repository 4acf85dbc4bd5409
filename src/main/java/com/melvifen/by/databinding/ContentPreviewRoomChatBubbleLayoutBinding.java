/*
 * Declares the binding for content_preview_room_chat_bubble_layout and exposes six views as public
 * final fields: two content TextViews, two ImageViews and two TextViews named nikeNameTv1 and
 * nikeNameTv2. The concrete subclass passes them to the protected constructor in alphabetical
 * field order, which matches its slots 1 to 6. The static inflate overloads all end in
 * inflateInternal with this layout id, and bind casts whatever ViewDataBinding.bind returns for a
 * view.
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

import com.melvifen.by.R;

public abstract class ContentPreviewRoomChatBubbleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTextview1;

  @NonNull
  public final TextView contentTextview2;

  @NonNull
  public final ImageView headImgCiv1;

  @NonNull
  public final ImageView headImgCiv2;

  @NonNull
  public final TextView nikeNameTv1;

  @NonNull
  public final TextView nikeNameTv2;

  /**
   * Parameters are positional: the subclass passes slots 1 to 6 in exactly this sequence.
   * Reordering here without reordering there would swap views of the same type with no cast
   * failing, since contentTextview1 and nikeNameTv1, for example, are both TextViews.
   */
  protected ContentPreviewRoomChatBubbleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTextview1, TextView contentTextview2, ImageView headImgCiv1,
      ImageView headImgCiv2, TextView nikeNameTv1, TextView nikeNameTv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextview1 = contentTextview1;
    this.contentTextview2 = contentTextview2;
    this.headImgCiv1 = headImgCiv1;
    this.headImgCiv2 = headImgCiv2;
    this.nikeNameTv1 = nikeNameTv1;
    this.nikeNameTv2 = nikeNameTv2;
  }

  @NonNull
  public static ContentPreviewRoomChatBubbleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentPreviewRoomChatBubbleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentPreviewRoomChatBubbleLayoutBinding>inflateInternal(inflater, R.layout.content_preview_room_chat_bubble_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ContentPreviewRoomChatBubbleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentPreviewRoomChatBubbleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ContentPreviewRoomChatBubbleLayoutBinding>inflateInternal(inflater, R.layout.content_preview_room_chat_bubble_layout, null, false, component);
  }

  public static ContentPreviewRoomChatBubbleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentPreviewRoomChatBubbleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentPreviewRoomChatBubbleLayoutBinding)bind(component, view, R.layout.content_preview_room_chat_bubble_layout);
  }
}
