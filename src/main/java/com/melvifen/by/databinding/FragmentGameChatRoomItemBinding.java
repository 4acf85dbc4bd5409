/*
 * Holds typed references to the ViewPager and SlidingTabLayout of the chat room item layout,
 * fragment_game_chat_room_item. Its static inflate and bind methods resolve that layout through
 * ViewDataBinding and cast the result to this type. Each overload without a component argument
 * forwards to the matching one that takes a component, passing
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.melvifen.by.R;

public abstract class FragmentGameChatRoomItemBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final SlidingTabLayout tl10;

  /**
   * The views arrive already found and cast by the subclass. _localFieldCount goes straight to
   * ViewDataBinding and is 0 for the implementation in this package.
   */
  protected FragmentGameChatRoomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager mViewPager, SlidingTabLayout tl10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mViewPager = mViewPager;
    this.tl10 = tl10;
  }

  @NonNull
  public static FragmentGameChatRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameChatRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root, when given, supplies the layout params, and attachToRoot decides whether the
    // inflated layout is added to it.
    return ViewDataBinding.<FragmentGameChatRoomItemBinding>inflateInternal(inflater, R.layout.fragment_game_chat_room_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameChatRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameChatRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the layout is inflated detached from any view group.
    return ViewDataBinding.<FragmentGameChatRoomItemBinding>inflateInternal(inflater, R.layout.fragment_game_chat_room_item, null, false, component);
  }

  public static FragmentGameChatRoomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameChatRoomItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view against this layout id. The cast holds only if view
    // is the root of fragment_game_chat_room_item.
    return (FragmentGameChatRoomItemBinding)bind(component, view, R.layout.fragment_game_chat_room_item);
  }
}
