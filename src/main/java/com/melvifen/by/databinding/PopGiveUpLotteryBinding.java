/*
 * Exposes the views of the pop_give_up_lottery layout as public final fields. Static factories
 * build an instance either by inflating that layout or by wrapping a view already inflated from
 * it. The shorter overloads add the default binding component and delegate to the deprecated ones,
 * which pass the layout id to the parent class's inflateInternal or bind.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLConstraintLayout;
import com.melvifen.by.R;

public abstract class PopGiveUpLotteryBinding extends ViewDataBinding {

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * A subclass calls this with views it has already found; the fields are assigned exactly as
   * passed, so argument order decides which view lands in which field.
   */
  protected PopGiveUpLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLConstraintLayout clContent, TextView dialogCancel, TextView dialogConfirm,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.dialogCancel = dialogCancel;
    this.dialogConfirm = dialogConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopGiveUpLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach choice and only adds the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopGiveUpLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The new root is added to parent only when attachToParent is true.
    return ViewDataBinding.<PopGiveUpLotteryBinding>inflateInternal(inflater, R.layout.pop_give_up_lottery, parent, attachToParent, component);
  }

  @NonNull
  public static PopGiveUpLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopGiveUpLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachment off, the new root stays detached, and the caller must add
    // it to a view hierarchy.
    return ViewDataBinding.<PopGiveUpLotteryBinding>inflateInternal(inflater, R.layout.pop_give_up_lottery, null, false, component);
  }

  public static PopGiveUpLotteryBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopGiveUpLotteryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the parent's result to this type for callers.
    return (PopGiveUpLotteryBinding)bind(component, view, R.layout.pop_give_up_lottery);
  }
}
