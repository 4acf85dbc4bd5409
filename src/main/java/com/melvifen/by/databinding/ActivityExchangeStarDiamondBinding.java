/*
 * Exposes the four named views of R.layout.activity_exchange_star_diamond (the title bar, an
 * amount input and two text views) as final public fields set once by the constructor. The static
 * factories inflate that layout or wrap an existing view through ViewDataBinding. The overloads
 * without a component supply the default one, and the overloads that take a component are marked
 * deprecated.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.p.component_base.widget.CustomTitleBar;
import com.melvifen.by.R;

public abstract class ActivityExchangeStarDiamondBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final EditText withdrawEdInputCount;

  @NonNull
  public final TextView withdrawTvToWithdraw;

  @NonNull
  public final TextView withdrawTvWithdrawAll;

  /**
   * The subclass casts its slots in this parameter order, so adding or reordering a view here
   * changes which slot lands in which field.
   */
  protected ActivityExchangeStarDiamondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTitleBar mCustomTitleBar, EditText withdrawEdInputCount,
      TextView withdrawTvToWithdraw, TextView withdrawTvWithdrawAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCustomTitleBar = mCustomTitleBar;
    this.withdrawEdInputCount = withdrawEdInputCount;
    this.withdrawTvToWithdraw = withdrawTvToWithdraw;
    this.withdrawTvWithdrawAll = withdrawTvWithdrawAll;
  }

  @NonNull
  public static ActivityExchangeStarDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExchangeStarDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExchangeStarDiamondBinding>inflateInternal(inflater, R.layout.activity_exchange_star_diamond, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExchangeStarDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so the inflated root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExchangeStarDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExchangeStarDiamondBinding>inflateInternal(inflater, R.layout.activity_exchange_star_diamond, null, false, component);
  }

  public static ActivityExchangeStarDiamondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExchangeStarDiamondBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a base binding for this layout id, which is cast here to the
    // specific type.
    return (ActivityExchangeStarDiamondBinding)bind(component, view, R.layout.activity_exchange_star_diamond);
  }
}
