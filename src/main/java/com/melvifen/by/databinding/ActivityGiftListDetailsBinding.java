/*
 * Holds the refresh layout, the title bar and the list of the activity_gift_list_details layout as
 * final fields, and gives typed inflate and bind entry points for it. The subclass passes the
 * mapped views into the protected constructor. The inflate overloads end in
 * ViewDataBinding.inflateInternal with the layout id, and the bind overloads end in
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil's default one.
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

public abstract class ActivityGiftListDetailsBinding extends ViewDataBinding {
  /**
   * Fields are final and non-null, and are assigned only in the constructor.
   */
  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Parameter order, refresh layout then title bar then list, is the order the subclass must use.
   * It differs from the slot order in the subclass's id map.
   */
  protected ActivityGiftListDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout layoutRefresh, CustomTitleBar mCustomTitleBar, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRefresh = layoutRefresh;
    this.mCustomTitleBar = mCustomTitleBar;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivityGiftListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null, and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout params.
    return ViewDataBinding.<ActivityGiftListDetailsBinding>inflateInternal(inflater, R.layout.activity_gift_list_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGiftListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is not attached anywhere; the caller attaches it.
    return ViewDataBinding.<ActivityGiftListDetailsBinding>inflateInternal(inflater, R.layout.activity_gift_list_details, null, false, component);
  }

  public static ActivityGiftListDetailsBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGiftListDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from activity_gift_list_details.
    return (ActivityGiftListDetailsBinding)bind(component, view, R.layout.activity_gift_list_details);
  }
}
