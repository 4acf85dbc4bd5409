/*
 * Holds final references to the ViewPager, title bar and SlidingTabLayout of activity_my_collect
 * and provides static factories for that layout. The component-free overloads obtain
 * DataBindingUtil's default component and forward to the deprecated overloads. Those pass
 * R.layout.activity_my_collect to inflateInternal or to the base bind and cast the result.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.melvifen.by.R;
import com.p.component_base.widget.CustomTitleBar;

public abstract class ActivityMyCollectBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager chatRoomVp;

  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final SlidingTabLayout tl10;

  /**
   * Parameters follow alphabetical field order (chatRoomVp, mCustomTitleBar, tl10), not the order
   * in which the views were given slots. The subclass therefore has to map each slot to its
   * parameter by id.
   */
  protected ActivityMyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager chatRoomVp, CustomTitleBar mCustomTitleBar, SlidingTabLayout tl10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatRoomVp = chatRoomVp;
    this.mCustomTitleBar = mCustomTitleBar;
    this.tl10 = tl10;
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root means attachToRoot has no effect and the tree comes back unattached.
    return ViewDataBinding.<ActivityMyCollectBinding>inflateInternal(inflater, R.layout.activity_my_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCollectBinding>inflateInternal(inflater, R.layout.activity_my_collect, null, false, component);
  }

  public static ActivityMyCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an activity_my_collect tree, because the layout id given here selects
    // the binding.
    return (ActivityMyCollectBinding)bind(component, view, R.layout.activity_my_collect);
  }
}
