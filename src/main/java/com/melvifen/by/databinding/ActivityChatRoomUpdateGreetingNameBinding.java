/*
 * Holds a CustomTitleBar and an EditText from layout activity_chat_room_update_greeting_name and
 * provides static ways to get a binding for it. The four inflate overloads create a new view tree,
 * and the two bind overloads wrap one already inflated. The overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call
 * ViewDataBinding with R.layout.activity_chat_room_update_greeting_name.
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

public abstract class ActivityChatRoomUpdateGreetingNameBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final EditText welcomeContentEdt;

  /**
   * The views are stored as given; ActivityChatRoomUpdateGreetingNameBindingImpl passes a local
   * field count of 0, so nothing is observed.
   */
  protected ActivityChatRoomUpdateGreetingNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleBar mCustomTitleBar, EditText welcomeContentEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCustomTitleBar = mCustomTitleBar;
    this.welcomeContentEdt = welcomeContentEdt;
  }

  @NonNull
  public static ActivityChatRoomUpdateGreetingNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatRoomUpdateGreetingNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type; the layout id decides which binding class the
    // library builds.
    return ViewDataBinding.<ActivityChatRoomUpdateGreetingNameBinding>inflateInternal(inflater, R.layout.activity_chat_room_update_greeting_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatRoomUpdateGreetingNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatRoomUpdateGreetingNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view tree stands alone.
    return ViewDataBinding.<ActivityChatRoomUpdateGreetingNameBinding>inflateInternal(inflater, R.layout.activity_chat_room_update_greeting_name, null, false, component);
  }

  public static ActivityChatRoomUpdateGreetingNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatRoomUpdateGreetingNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChatRoomUpdateGreetingNameBinding)bind(component, view, R.layout.activity_chat_room_update_greeting_name);
  }
}
