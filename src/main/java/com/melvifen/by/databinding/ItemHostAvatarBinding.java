/*
 * Wraps the host-avatar item layout, whose single view is exposed as civHostAvatar, together with
 * a bindable MicroInfo host. The static factories either inflate R.layout.item_host_avatar or bind
 * a view that already exists, and the concrete subclass fills the view field and implements
 * setHost. getHost returns whatever setHost last stored, or null before any call.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeImageView;
import com.p.component_data.bean.MicroInfo;
import com.melvifen.by.R;

/**
 * Instances come only through the factories below, because the class is abstract and its
 * constructor protected.
 */
public abstract class ItemHostAvatarBinding extends ViewDataBinding {
  @NonNull
  public final ShapeImageView civHostAvatar;

  @Bindable
  protected MicroInfo mHost;

  /**
   * In the subclass this view is slot 0, which is the layout root itself.
   */
  protected ItemHostAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeImageView civHostAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civHostAvatar = civHostAvatar;
  }

  /**
   * Implemented by the subclass, which stores the value in mHost.
   */
  public abstract void setHost(@Nullable MicroInfo host);

  @Nullable
  public MicroInfo getHost() {
    return mHost;
  }

  @NonNull
  public static ItemHostAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; with a null root, the layout params of the
    // XML root element are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHostAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHostAvatarBinding>inflateInternal(inflater, R.layout.item_host_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHostAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHostAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHostAvatarBinding>inflateInternal(inflater, R.layout.item_host_avatar, null, false, component);
  }

  @NonNull
  public static ItemHostAvatarBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_host_avatar instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHostAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHostAvatarBinding)bind(component, view, R.layout.item_host_avatar);
  }
}
