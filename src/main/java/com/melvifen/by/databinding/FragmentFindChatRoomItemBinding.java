/*
 * Exposes one RecyclerView from fragment_find_chat_room_item. Static entry points either inflate
 * that layout or wrap a view already inflated from it. Overloads without a component fill in
 * DataBindingUtil's default component and defer to the deprecated overloads, which call
 * inflateInternal or bind with the layout id.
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

public abstract class FragmentFindChatRoomItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  /**
   * Only stores the list view a subclass found; the field is final.
   */
  protected FragmentFindChatRoomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentFindChatRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindChatRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentFindChatRoomItemBinding>inflateInternal(inflater, R.layout.fragment_find_chat_room_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindChatRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindChatRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root detached.
    return ViewDataBinding.<FragmentFindChatRoomItemBinding>inflateInternal(inflater, R.layout.fragment_find_chat_room_item, null, false, component);
  }

  public static FragmentFindChatRoomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindChatRoomItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for this layout id over the view and casts it to this type.
    return (FragmentFindChatRoomItemBinding)bind(component, view, R.layout.fragment_find_chat_room_item);
  }
}
