/*
 * Gives callers typed access to the tips screen's title bar and the ways to obtain it. Each
 * inflate overload inflates the activity_fast_make_friend_tips layout through inflateInternal.
 * Each bind overload wraps a view already inflated from that layout. The one-argument forms fill
 * in DataBindingUtil's default component. A concrete subclass supplies the title bar view to the
 * protected constructor.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.p.component_base.widget.CustomTitleBar;
import com.melvifen.by.R;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class ActivityFastMakeFriendTipsBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the concrete subclass passes 0.
   */
  protected ActivityFastMakeFriendTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTitleBar mCustomTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCustomTitleBar = mCustomTitleBar;
  }

  @NonNull
  public static ActivityFastMakeFriendTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, LayoutInflater adds the inflated tree to root; with false, root is
    // only used for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFastMakeFriendTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFastMakeFriendTipsBinding>inflateInternal(inflater, R.layout.activity_fast_make_friend_tips, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFastMakeFriendTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFastMakeFriendTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the layout's own root layout parameters from
    // a parent are not applied.
    return ViewDataBinding.<ActivityFastMakeFriendTipsBinding>inflateInternal(inflater, R.layout.activity_fast_make_friend_tips, null, false, component);
  }

  public static ActivityFastMakeFriendTipsBinding bind(@NonNull View view) {
    // Delegates with the default component, so both bind forms end in the same lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFastMakeFriendTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding by this layout id, so the cast holds only for a
    // view inflated from activity_fast_make_friend_tips.
    return (ActivityFastMakeFriendTipsBinding)bind(component, view, R.layout.activity_fast_make_friend_tips);
  }
}
