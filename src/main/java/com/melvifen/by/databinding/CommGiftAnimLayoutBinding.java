/*
 * Gives typed access to the single SVGAImageView in comm_gift_anim_layout, along with the static
 * ways to obtain a binding. The inflate overloads supply the default binding component, and a null
 * parent when one is omitted, then call inflateInternal with this layout id. bind wraps a view
 * that is already inflated. The subclass sets giftAnim1 once through the protected constructor.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.melvifen.by.R;

public abstract class CommGiftAnimLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SVGAImageView giftAnim1;

  protected CommGiftAnimLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SVGAImageView giftAnim1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftAnim1 = giftAnim1;
  }

  @NonNull
  public static CommGiftAnimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommGiftAnimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. Either way, the returned
    // binding's root is the inflated layout, not root.
    return ViewDataBinding.<CommGiftAnimLayoutBinding>inflateInternal(inflater, R.layout.comm_gift_anim_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommGiftAnimLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommGiftAnimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommGiftAnimLayoutBinding>inflateInternal(inflater, R.layout.comm_gift_anim_layout, null, false, component);
  }

  public static CommGiftAnimLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommGiftAnimLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // bind is the base-class lookup keyed by layout id. The cast assumes the view was inflated
    // from comm_gift_anim_layout.
    return (CommGiftAnimLayoutBinding)bind(component, view, R.layout.comm_gift_anim_layout);
  }
}
