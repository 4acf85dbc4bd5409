/*
 * Creates or attaches this binding for the dialog_invite_join_game_list_layout layout through
 * static inflate and bind methods; no child views are exposed as fields. Each overload either adds
 * DataBindingUtil.getDefaultComponent() and delegates, or calls ViewDataBinding directly with the
 * layout id, so all four inflate paths and both bind paths share one layout.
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

public abstract class DialogInviteJoinGameListLayoutBinding extends ViewDataBinding {

  /**
   * Forwards the component, root and field count to ViewDataBinding without further setup.
   */
  protected DialogInviteJoinGameListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogInviteJoinGameListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through untyped; with attachToRoot false, root only supplies
   * layout parameters.
   */
  @Deprecated
  @NonNull
  public static DialogInviteJoinGameListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInviteJoinGameListLayoutBinding>inflateInternal(inflater, R.layout.dialog_invite_join_game_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInviteJoinGameListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInviteJoinGameListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInviteJoinGameListLayoutBinding>inflateInternal(inflater, R.layout.dialog_invite_join_game_list_layout, null, false, component);
  }

  public static DialogInviteJoinGameListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding result for the given view to this type.
   */
  @Deprecated
  public static DialogInviteJoinGameListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInviteJoinGameListLayoutBinding)bind(component, view, R.layout.dialog_invite_join_game_list_layout);
  }
}
