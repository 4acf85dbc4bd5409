/*
 * Declares the two typed views of content_preview_chat_massage_bg_layout, a background ImageView
 * and a ConstraintLayout content area, plus the static ways to obtain them. Every inflate overload
 * ends in inflateInternal with this layout id. The overloads supply DataBindingUtil's default
 * component and, for the short forms, no parent and no attachment. bind wraps an existing view of
 * the same layout.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public abstract class ContentPreviewChatMassageBgLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundIv;

  @NonNull
  public final ConstraintLayout contentCl;

  /**
   * Arguments arrive in name order, backgroundIv then contentCl. This is the reverse of their slot
   * order in the subclass, where they sit at slots 2 and 1.
   */
  protected ContentPreviewChatMassageBgLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundIv, ConstraintLayout contentCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundIv = backgroundIv;
    this.contentCl = contentCl;
  }

  @NonNull
  public static ContentPreviewChatMassageBgLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentPreviewChatMassageBgLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ContentPreviewChatMassageBgLayoutBinding>inflateInternal(inflater, R.layout.content_preview_chat_massage_bg_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ContentPreviewChatMassageBgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the parent-taking overload with a null parent and attachToRoot false, reached
    // through the component form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentPreviewChatMassageBgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentPreviewChatMassageBgLayoutBinding>inflateInternal(inflater, R.layout.content_preview_chat_massage_bg_layout, null, false, component);
  }

  public static ContentPreviewChatMassageBgLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentPreviewChatMassageBgLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is content_preview_chat_massage_bg_layout.
    return (ContentPreviewChatMassageBgLayoutBinding)bind(component, view, R.layout.content_preview_chat_massage_bg_layout);
  }
}
