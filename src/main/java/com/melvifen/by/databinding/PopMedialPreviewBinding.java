/*
 * Holds typed references to seven views of pop_medial_preview, four ImageViews then three
 * TextViews, and provides static factories to inflate that layout or bind an existing view to it.
 * The short overloads fill in DataBindingUtil.getDefaultComponent() and forward to the
 * component-taking ones, which pass R.layout.pop_medial_preview to ViewDataBinding. A subclass
 * passes the views through the protected constructor in the order ivBg, ivClose, ivContent,
 * ivStatus, tvName, tvStatus, tvUnlock.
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

public abstract class PopMedialPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUnlock;

  protected PopMedialPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivClose, ImageView ivContent, ImageView ivStatus, TextView tvName,
      TextView tvStatus, TextView tvUnlock) {
    // The views are assigned only after the superclass constructor returns, so they are still null
    // while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.ivStatus = ivStatus;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvUnlock = tvUnlock;
  }

  @NonNull
  public static PopMedialPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopMedialPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated view is
    // also added to root.
    return ViewDataBinding.<PopMedialPreviewBinding>inflateInternal(inflater, R.layout.pop_medial_preview, root, attachToRoot, component);
  }

  @NonNull
  public static PopMedialPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopMedialPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopMedialPreviewBinding>inflateInternal(inflater, R.layout.pop_medial_preview, null, false, component);
  }

  public static PopMedialPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopMedialPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding built for view under the pop_medial_preview layout id, cast to this
    // type.
    return (PopMedialPreviewBinding)bind(component, view, R.layout.pop_medial_preview);
  }
}
