/*
 * Exposes the four typed views of content_preview_chat_massage_bubble_layout, two ImageViews and
 * two TextViews numbered 1 and 2, plus the static ways to get a binding for that layout. The
 * inflate overloads supply DataBindingUtil's default component and, for the short forms, a null
 * parent with no attachment, then call inflateInternal with this layout id. bind wraps an already
 * inflated view. A subclass sets the four final fields once through the protected constructor.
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

public abstract class ContentPreviewChatMassageBubbleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headImgCiv1;

  @NonNull
  public final ImageView headImgCiv2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * The ImageViews share a type, as do the TextViews. Swapping headImgCiv1 with headImgCiv2, or
   * textView1 with textView2, would compile yet bind the wrong views.
   */
  protected ContentPreviewChatMassageBubbleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView headImgCiv1, ImageView headImgCiv2, TextView textView1,
      TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImgCiv1 = headImgCiv1;
    this.headImgCiv2 = headImgCiv2;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @NonNull
  public static ContentPreviewChatMassageBubbleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentPreviewChatMassageBubbleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ContentPreviewChatMassageBubbleLayoutBinding>inflateInternal(inflater, R.layout.content_preview_chat_massage_bubble_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ContentPreviewChatMassageBubbleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentPreviewChatMassageBubbleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the returned root is detached and has no container layout
    // params until the caller adds it somewhere.
    return ViewDataBinding.<ContentPreviewChatMassageBubbleLayoutBinding>inflateInternal(inflater, R.layout.content_preview_chat_massage_bubble_layout, null, false, component);
  }

  public static ContentPreviewChatMassageBubbleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentPreviewChatMassageBubbleLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from content_preview_chat_massage_bubble_layout.
    return (ContentPreviewChatMassageBubbleLayoutBinding)bind(component, view, R.layout.content_preview_chat_massage_bubble_layout);
  }
}
