/*
 * Gives typed access to the eleven id-bearing views of the activity_shopping_preview layout, so
 * screen code reads fields instead of searching the tree. The static inflate methods build a tree
 * from that layout, and the bind methods wrap a tree that already exists. The overloads without a
 * component argument supply DataBindingUtil's default component and forward to the deprecated
 * ones. A concrete subclass finds each view and passes it to the protected constructor, which
 * stores it in a final field for the binding's lifetime.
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
import com.p.component_base.widget.CustomTitleBar;

public abstract class ActivityShoppingPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buyTypeIv;

  @NonNull
  public final TextView commitTv;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView dressUpTv;

  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout priceContentLl;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView showVipIv;

  @NonNull
  public final TextView unitTv;

  /**
   * Receives the views already resolved by the subclass, in this parameter order rather than
   * layout order. _localFieldCount is the number of observable objects the binding watches and
   * goes straight to ViewDataBinding.
   */
  protected ActivityShoppingPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buyTypeIv, TextView commitTv, FrameLayout contentFl, TextView descTv,
      TextView dressUpTv, CustomTitleBar mCustomTitleBar, TextView nameTv,
      LinearLayout priceContentLl, TextView priceTv, ImageView showVipIv, TextView unitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyTypeIv = buyTypeIv;
    this.commitTv = commitTv;
    this.contentFl = contentFl;
    this.descTv = descTv;
    this.dressUpTv = dressUpTv;
    this.mCustomTitleBar = mCustomTitleBar;
    this.nameTv = nameTv;
    this.priceContentLl = priceContentLl;
    this.priceTv = priceTv;
    this.showVipIv = showVipIv;
    this.unitTv = unitTv;
  }

  /**
   * When attachToRoot is true, the new tree is added to root. When it is false, root only supplies
   * layout params and may be null.
   */
  @NonNull
  public static ActivityShoppingPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShoppingPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_shopping_preview and binds it in one step, so the
    // result already holds every view field.
    return ViewDataBinding.<ActivityShoppingPreviewBinding>inflateInternal(inflater, R.layout.activity_shopping_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShoppingPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShoppingPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<ActivityShoppingPreviewBinding>inflateInternal(inflater, R.layout.activity_shopping_preview, null, false, component);
  }

  /**
   * Use this for a view tree inflated elsewhere from the same layout, for example by
   * setContentView.
   */
  public static ActivityShoppingPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShoppingPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding mapper building this layout's concrete subclass for
    // R.layout.activity_shopping_preview.
    return (ActivityShoppingPreviewBinding)bind(component, view, R.layout.activity_shopping_preview);
  }
}
