/*
 * Gives typed entry points for inflating or binding the activity_game_chat_room layout. Each
 * inflate overload funnels into ViewDataBinding.inflateInternal with that layout id, and each bind
 * overload funnels into ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public abstract class ActivityGameChatRoomBinding extends ViewDataBinding {

  /**
   * Declares no view fields, so the subclass passes only the component, the root and a field
   * count.
   */
  protected ActivityGameChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityGameChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null, and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityGameChatRoomBinding>inflateInternal(inflater, R.layout.activity_game_chat_room, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflated root has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot set to false means the caller must attach the returned root
    // itself.
    return ViewDataBinding.<ActivityGameChatRoomBinding>inflateInternal(inflater, R.layout.activity_game_chat_room, null, false, component);
  }

  /**
   * Binds a view that has already been inflated, using the default component.
   */
  public static ActivityGameChatRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameChatRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from activity_game_chat_room.
    return (ActivityGameChatRoomBinding)bind(component, view, R.layout.activity_game_chat_room);
  }
}
