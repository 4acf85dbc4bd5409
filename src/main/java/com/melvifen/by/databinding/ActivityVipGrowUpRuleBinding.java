/*
 * Declares the abstract binding for the VIP growth rule layout, which holds just a content
 * LinearLayout and the custom title bar. A subclass finds both views and passes them through the
 * constructor. The static inflate overloads create the layout, and the bind overloads attach to a
 * view already inflated from it, using the library's default component when none is supplied.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;
import com.p.component_base.widget.CustomTitleBar;

public abstract class ActivityVipGrowUpRuleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  /**
   * contentLl comes before mCustomTitleBar, matching the field order. The implementation passes
   * slot 2 first and slot 1 second.
   */
  protected ActivityVipGrowUpRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLl, CustomTitleBar mCustomTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLl = contentLl;
    this.mCustomTitleBar = mCustomTitleBar;
  }

  @NonNull
  public static ActivityVipGrowUpRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which can be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipGrowUpRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated layout is added to root. Otherwise root, which may be
    // null, only supplies layout params.
    return ViewDataBinding.<ActivityVipGrowUpRuleBinding>inflateInternal(inflater, R.layout.activity_vip_grow_up_rule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipGrowUpRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipGrowUpRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the result must be added to a container by the
    // caller.
    return ViewDataBinding.<ActivityVipGrowUpRuleBinding>inflateInternal(inflater, R.layout.activity_vip_grow_up_rule, null, false, component);
  }

  public static ActivityVipGrowUpRuleBinding bind(@NonNull View view) {
    // Forwards to the component overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipGrowUpRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_vip_grow_up_rule, because the library
    // picks the binding class from that layout id.
    return (ActivityVipGrowUpRuleBinding)bind(component, view, R.layout.activity_vip_grow_up_rule);
  }
}
