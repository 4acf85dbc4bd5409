/*
 * Declares the typed handle for the recharge package screen: a CustomTitleBar, a MagicIndicator
 * and a ViewPager, each fixed in the constructor. It also provides static inflate and bind
 * factories for layout activity_recharge_package. The overloads without a component argument
 * supply DataBindingUtil's default component and forward to the deprecated overloads that take
 * one. Those call the base class's inflateInternal or bind with this layout id and cast the
 * result.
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

import com.p.component_base.widget.CustomTitleBar;
import com.melvifen.by.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityRechargePackageBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the three views already located by the subclass, in parameter order. The fields are
   * final, so each reference stays the same for the life of the binding.
   */
  protected ActivityRechargePackageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTitleBar mCustomTitleBar, MagicIndicator magicIndicator,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCustomTitleBar = mCustomTitleBar;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  /**
   * No parent and no attaching: the root is returned detached and without container layout params.
   */
  @NonNull
  public static ActivityRechargePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargePackageBinding>inflateInternal(inflater, R.layout.activity_recharge_package, null, false, component);
  }

  /**
   * When attachToParent is true the root is added to parent. When it is false, parent only shapes
   * the layout params.
   */
  @NonNull
  public static ActivityRechargePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargePackageBinding>inflateInternal(inflater, R.layout.activity_recharge_package, parent, attachToParent, component);
  }

  public static ActivityRechargePackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base result to this type, so view should be the root of activity_recharge_package.
   */
  @Deprecated
  public static ActivityRechargePackageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRechargePackageBinding)bind(component, view, R.layout.activity_recharge_package);
  }
}
