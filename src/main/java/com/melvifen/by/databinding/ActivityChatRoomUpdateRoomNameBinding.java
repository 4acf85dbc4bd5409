/*
 * Exposes a CustomTitleBar and the roomNameEdt EditText of layout
 * activity_chat_room_update_room_name, with static inflate and bind factories for that layout. The
 * non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and defer to deprecated
 * ones, which reach ViewDataBinding.inflateInternal or bind using
 * R.layout.activity_chat_room_update_room_name. ActivityChatRoomUpdateRoomNameBindingImpl feeds
 * the views into the protected constructor.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;
import com.p.component_base.widget.CustomTitleBar;

public abstract class ActivityChatRoomUpdateRoomNameBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final EditText roomNameEdt;

  /**
   * The order mCustomTitleBar then roomNameEdt must match the arguments
   * ActivityChatRoomUpdateRoomNameBindingImpl passes.
   */
  protected ActivityChatRoomUpdateRoomNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleBar mCustomTitleBar, EditText roomNameEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCustomTitleBar = mCustomTitleBar;
    this.roomNameEdt = roomNameEdt;
  }

  @NonNull
  public static ActivityChatRoomUpdateRoomNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing null for root gives a view tree with no parent and no container layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatRoomUpdateRoomNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatRoomUpdateRoomNameBinding>inflateInternal(inflater, R.layout.activity_chat_room_update_room_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatRoomUpdateRoomNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatRoomUpdateRoomNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatRoomUpdateRoomNameBinding>inflateInternal(inflater, R.layout.activity_chat_room_update_room_name, null, false, component);
  }

  /**
   * Use on a view already inflated from this layout; the cast in the overload below relies on the
   * layout id picking this binding type.
   */
  public static ActivityChatRoomUpdateRoomNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatRoomUpdateRoomNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChatRoomUpdateRoomNameBinding)bind(component, view, R.layout.activity_chat_room_update_room_name);
  }
}
