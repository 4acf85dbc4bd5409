/*
 * Typed handle for the room background selection layout, exposing its CustomTitleBar and a
 * RecyclerView named recyclerview as final fields. Instances come from the inflate overloads,
 * which inflate R.layout.activity_select_room_background, or from bind on a view already inflated
 * from that layout. The overloads without a component supply DataBindingUtil's default component
 * and delegate to the deprecated ones that call ViewDataBinding.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.p.component_base.widget.CustomTitleBar;

public abstract class ActivitySelectRoomBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Subclasses supply the two views already found; the fields are final and never change after
   * this.
   */
  protected ActivitySelectRoomBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleBar mCustomTitleBar, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCustomTitleBar = mCustomTitleBar;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivitySelectRoomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component along; attachToRoot decides whether the result is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectRoomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns the binding cast to this type.
    return ViewDataBinding.<ActivitySelectRoomBackgroundBinding>inflateInternal(inflater, R.layout.activity_select_room_background, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectRoomBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectRoomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false attach, the caller must place the returned root view itself.
    return ViewDataBinding.<ActivitySelectRoomBackgroundBinding>inflateInternal(inflater, R.layout.activity_select_room_background, null, false, component);
  }

  public static ActivitySelectRoomBackgroundBinding bind(@NonNull View view) {
    // Default component variant.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectRoomBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for this layout id on the view and casts it.
    return (ActivitySelectRoomBackgroundBinding)bind(component, view, R.layout.activity_select_room_background);
  }
}
