/*
 * Gives typed access to the two views of dialog_chat_up_mic_apply_list_layout, a text view and a
 * list, and offers static inflate and bind entry points. Each entry point reaches a
 * ViewDataBinding helper keyed by R.layout.dialog_chat_up_mic_apply_list_layout, which returns the
 * concrete subclass that fills both fields.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;

public abstract class DialogChatUpMicApplyListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Both fields are set once here from views the subclass has already found and cast.
   */
  protected DialogChatUpMicApplyListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, RecyclerView mRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.mRecyclerView = mRecyclerView;
  }

  @NonNull
  public static DialogChatUpMicApplyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot true the inflated root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChatUpMicApplyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChatUpMicApplyListLayoutBinding>inflateInternal(inflater, R.layout.dialog_chat_up_mic_apply_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChatUpMicApplyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChatUpMicApplyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChatUpMicApplyListLayoutBinding>inflateInternal(inflater, R.layout.dialog_chat_up_mic_apply_list_layout, null, false, component);
  }

  /**
   * The view must be the root of an already inflated copy of this layout.
   */
  public static DialogChatUpMicApplyListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChatUpMicApplyListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChatUpMicApplyListLayoutBinding)bind(component, view, R.layout.dialog_chat_up_mic_apply_list_layout);
  }
}
