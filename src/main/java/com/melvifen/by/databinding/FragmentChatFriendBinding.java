/*
 * Holds typed references to the RecyclerView and SmartRefreshLayout of fragment_chat_friend, and
 * offers static methods that inflate that layout or wrap a view already inflated from it. The
 * overloads without a component fill in DataBindingUtil's default one, then reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. The instance that
 * comes back is a subclass, which finds both views and passes them to the protected constructor.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvifen.by.R;

public abstract class FragmentChatFriendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Both references are final and non-null, so both views must exist in the layout when this runs.
   */
  protected FragmentChatFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refresh = refresh;
  }

  @NonNull
  public static FragmentChatFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout parameters for the root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.fragment_chat_friend with an explicit component.
    return ViewDataBinding.<FragmentChatFriendBinding>inflateInternal(inflater, R.layout.fragment_chat_friend, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentChatFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, matching the three-argument overload called without a parent.
    return ViewDataBinding.<FragmentChatFriendBinding>inflateInternal(inflater, R.layout.fragment_chat_friend, null, false, component);
  }

  public static FragmentChatFriendBinding bind(@NonNull View view) {
    // Wraps an existing root of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general result of ViewDataBinding.bind to this type.
    return (FragmentChatFriendBinding)bind(component, view, R.layout.fragment_chat_friend);
  }
}
