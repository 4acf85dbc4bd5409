/*
 * Declares the views of the activity_address_book layout as fields: three LinearLayout and
 * TextView pairs, a title bar, a ViewPager, and three plain Views named view1 to view3. The
 * inflate overloads build the layout from its id, and bind wraps an existing one. The overloads
 * without a component supply DataBindingUtil's default one and delegate.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melvifen.by.R;
import com.p.component_base.widget.CustomTitleBar;

public abstract class ActivityAddressBookBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout attentionContentLl;

  @NonNull
  public final TextView attentionTv;

  @NonNull
  public final LinearLayout fansContentLl;

  @NonNull
  public final TextView fansTv;

  @NonNull
  public final LinearLayout friendContentLl;

  @NonNull
  public final TextView friendTv;

  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Arguments come in field order, and the subclass maps them from its own slot numbers, so
   * reordering here means reordering the casts there.
   */
  protected ActivityAddressBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout attentionContentLl, TextView attentionTv, LinearLayout fansContentLl,
      TextView fansTv, LinearLayout friendContentLl, TextView friendTv,
      CustomTitleBar mCustomTitleBar, ViewPager mViewPager, View view1, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionContentLl = attentionContentLl;
    this.attentionTv = attentionTv;
    this.fansContentLl = fansContentLl;
    this.fansTv = fansTv;
    this.friendContentLl = friendContentLl;
    this.friendTv = friendTv;
    this.mCustomTitleBar = mCustomTitleBar;
    this.mViewPager = mViewPager;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null default component is passed on as it is; the four-argument overload does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout parameters for the top view; it becomes the view's parent
    // only if attachToRoot is true.
    return ViewDataBinding.<ActivityAddressBookBinding>inflateInternal(inflater, R.layout.activity_address_book, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and its XML layout parameters are
    // ignored.
    return ViewDataBinding.<ActivityAddressBookBinding>inflateInternal(inflater, R.layout.activity_address_book, null, false, component);
  }

  public static ActivityAddressBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressBookBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view; the cast assumes view is this layout's
    // top view.
    return (ActivityAddressBookBinding)bind(component, view, R.layout.activity_address_book);
  }
}
