/*
 * Declares the binding type for the fragment_default layout and exposes its one RecyclerView,
 * chatRoomVisitorRv, as a final field. A subclass constructor passes the view in already cast. The
 * inflate overloads reach ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads wrap an already inflated view. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentDefaultBinding extends ViewDataBinding {
  /**
   * Holds the list view that R.id.chat_room_visitor_rv maps to. It is assigned once and never
   * reassigned.
   */
  @NonNull
  public final RecyclerView chatRoomVisitorRv;

  protected FragmentDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView chatRoomVisitorRv) {
    // The field is assigned after the parent constructor returns, so the parent cannot see it
    // while it is being built.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatRoomVisitorRv = chatRoomVisitorRv;
  }

  @NonNull
  public static FragmentDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the result to root. When it is false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_default picks both the layout to inflate and the binding class created for
    // it.
    return ViewDataBinding.<FragmentDefaultBinding>inflateInternal(inflater, R.layout.fragment_default, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is returned detached, so the caller must attach getRoot() itself.
    return ViewDataBinding.<FragmentDefaultBinding>inflateInternal(inflater, R.layout.fragment_default, null, false, component);
  }

  public static FragmentDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // Retrieves or builds the binding for a view already inflated from fragment_default, then
    // casts it to this type.
    return (FragmentDefaultBinding)bind(component, view, R.layout.fragment_default);
  }
}
