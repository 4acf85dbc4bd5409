/*
 * Presents the pop_guild_msg layout as six typed view fields, one ScrollView and five TextViews,
 * with static inflate and bind entry points. Each shorter overload adds the default binding
 * component and defers to a deprecated overload that names the layout resource. Every path
 * therefore ends in the parent's inflateInternal or bind.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public abstract class PopGuildMsgBinding extends ViewDataBinding {

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields take the views exactly as passed, so the subclass must supply them in parameter order.
   */
  protected PopGuildMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivTitle, ScrollView scrollView, TextView tvBottom, TextView tvCancel, TextView tvSure,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitle = ivTitle;
    this.scrollView = scrollView;
    this.tvBottom = tvBottom;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopGuildMsgBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent must be non-null here, yet the root is still attached only when attachToParent is
    // true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopGuildMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is false, the parent supplies layout parameters for the root, but the root
    // is not added to it.
    return ViewDataBinding.<PopGuildMsgBinding>inflateInternal(inflater, R.layout.pop_guild_msg, parent, attachToParent, component);
  }

  @NonNull
  public static PopGuildMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopGuildMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout attributes are not resolved against any container.
    return ViewDataBinding.<PopGuildMsgBinding>inflateInternal(inflater, R.layout.pop_guild_msg, null, false, component);
  }

  public static PopGuildMsgBinding bind(@NonNull View view) {
    // Binds a view already inflated from pop_guild_msg instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopGuildMsgBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopGuildMsgBinding)bind(component, view, R.layout.pop_guild_msg);
  }
}
