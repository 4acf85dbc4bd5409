/*
 * Holds the title bar, list and refresh layout of the activity_guild_msg layout as final fields
 * and gives typed ways to inflate or bind it. The subclass passes its mapped views into the
 * protected constructor. The inflate overloads end in ViewDataBinding.inflateInternal with the
 * layout id, and the bind overloads end in ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil's default one.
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
import com.p.component_base.widget.CustomTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityGuildMsgBinding extends ViewDataBinding {
  /**
   * Fields are final and non-null, and are set only by the constructor.
   */
  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Parameter order, title bar then list then refresh layout, must be followed by the subclass.
   * Here it matches the slot order of its id map.
   */
  protected ActivityGuildMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleBar mCustomTitleBar, RecyclerView recyclerview, SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCustomTitleBar = mCustomTitleBar;
    this.recyclerview = recyclerview;
    this.refresh = refresh;
  }

  @NonNull
  public static ActivityGuildMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, which may be null, and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuildMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<ActivityGuildMsgBinding>inflateInternal(inflater, R.layout.activity_guild_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuildMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuildMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach leave adding the root to the caller.
    return ViewDataBinding.<ActivityGuildMsgBinding>inflateInternal(inflater, R.layout.activity_guild_msg, null, false, component);
  }

  public static ActivityGuildMsgBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuildMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from activity_guild_msg.
    return (ActivityGuildMsgBinding)bind(component, view, R.layout.activity_guild_msg);
  }
}
