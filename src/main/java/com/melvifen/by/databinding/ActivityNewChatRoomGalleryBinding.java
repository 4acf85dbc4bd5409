/*
 * Declares the typed handle for the chat room gallery layout: a root RelativeLayout and a
 * ControlViewpger, each set once in the constructor. It also provides static factories that either
 * inflate activity_new_chat_room_gallery or bind a view already inflated from it. Each factory
 * without a component argument supplies DataBindingUtil's default component and forwards to its
 * deprecated overload, which does the work through the base class.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;
import com.melvifen.by.widget.ControlViewpger;

public abstract class ActivityNewChatRoomGalleryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final ControlViewpger mViewPager;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the subclass
   * passes 0. Both view fields are final, so they stay fixed for the binding's life.
   */
  protected ActivityNewChatRoomGalleryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout contentRl, ControlViewpger mViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRl = contentRl;
    this.mViewPager = mViewPager;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root carries no layout params
   * from a container.
   */
  @NonNull
  public static ActivityNewChatRoomGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewChatRoomGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewChatRoomGalleryBinding>inflateInternal(inflater, R.layout.activity_new_chat_room_gallery, null, false, component);
  }

  @NonNull
  public static ActivityNewChatRoomGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewChatRoomGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewChatRoomGalleryBinding>inflateInternal(inflater, R.layout.activity_new_chat_room_gallery, parent, attachToParent, component);
  }

  /**
   * The result is cast to this type, so view should be the root inflated from
   * activity_new_chat_room_gallery.
   */
  public static ActivityNewChatRoomGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewChatRoomGalleryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityNewChatRoomGalleryBinding)bind(component, view, R.layout.activity_new_chat_room_gallery);
  }
}
