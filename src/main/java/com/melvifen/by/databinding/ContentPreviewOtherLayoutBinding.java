/*
 * Declares the single-ImageView binding for content_preview_other_layout and the static ways to
 * get one. Every inflate overload ends in inflateInternal with that layout id. The overloads
 * without a component fill in DataBindingUtil's default component, and bind maps an
 * already-inflated view through the same layout id.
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

public abstract class ContentPreviewOtherLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mImageView;

  protected ContentPreviewOtherLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mImageView = mImageView;
  }

  @NonNull
  public static ContentPreviewOtherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params to the inflated view even when attachToRoot is false; only
    // attachToRoot true adds the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentPreviewOtherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentPreviewOtherLayoutBinding>inflateInternal(inflater, R.layout.content_preview_other_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ContentPreviewOtherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentPreviewOtherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root carries no parent layout params.
    return ViewDataBinding.<ContentPreviewOtherLayoutBinding>inflateInternal(inflater, R.layout.content_preview_other_layout, null, false, component);
  }

  public static ContentPreviewOtherLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentPreviewOtherLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves by the layout id; the cast assumes the view was inflated from
    // content_preview_other_layout.
    return (ContentPreviewOtherLayoutBinding)bind(component, view, R.layout.content_preview_other_layout);
  }
}
