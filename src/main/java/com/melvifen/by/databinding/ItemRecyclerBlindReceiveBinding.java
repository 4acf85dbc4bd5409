/*
 * Holds typed references to the eight child views of item_recycler_blind_receive, two ImageViews
 * and six TextViews. It provides static factories to inflate that layout or attach a binding to a
 * view already inflated from it. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated component-taking ones,
 * which pass the layout id to ViewDataBinding. Subclasses supply the views through the protected
 * constructor, and the final fields never change afterwards.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public abstract class ItemRecyclerBlindReceiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTime;

  protected ItemRecyclerBlindReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivContent, ImageView ivHead, TextView tvAge, TextView tvChat, TextView tvContent,
      TextView tvGender, TextView tvNickName, TextView tvTime) {
    // The argument order must match the field order; ItemRecyclerBlindReceiveBindingImpl passes
    // ivContent through tvTime from id-table slots 1 to 8.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContent = ivContent;
    this.ivHead = ivHead;
    this.tvAge = tvAge;
    this.tvChat = tvChat;
    this.tvContent = tvContent;
    this.tvGender = tvGender;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemRecyclerBlindReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecyclerBlindReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is not added to root; root, when given, only
    // supplies layout parameters.
    return ViewDataBinding.<ItemRecyclerBlindReceiveBinding>inflateInternal(inflater, R.layout.item_recycler_blind_receive, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecyclerBlindReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecyclerBlindReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerBlindReceiveBinding>inflateInternal(inflater, R.layout.item_recycler_blind_receive, null, false, component);
  }

  public static ItemRecyclerBlindReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerBlindReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the mapper builds for item_recycler_blind_receive, cast to this type.
    return (ItemRecyclerBlindReceiveBinding)bind(component, view, R.layout.item_recycler_blind_receive);
  }
}
