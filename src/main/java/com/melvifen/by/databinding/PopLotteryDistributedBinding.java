/*
 * Exposes the seven views of the pop_lottery_distributed layout, one ConstraintLayout, three
 * ImageViews and three TextViews, as public final fields. Static inflate methods create the
 * layout, and static bind methods wrap a view already inflated from it. Each short overload adds
 * the default binding component and delegates to a deprecated overload that passes
 * R.layout.pop_lottery_distributed to the parent class.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public abstract class PopLotteryDistributedBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTop;

  /**
   * Constructor parameters are in the same order as the fields, and each view is stored unchanged
   * in its field.
   */
  protected PopLotteryDistributedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ImageView ivBack, ImageView ivContent, ImageView ivTop,
      TextView tvName, TextView tvTime, TextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.ivContent = ivContent;
    this.ivTop = ivTop;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTop = tvTop;
  }

  @NonNull
  public static PopLotteryDistributedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The default component is filled in here, so callers of this overload never pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopLotteryDistributedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates into parent and attaches the new root to it only when attachToParent is true.
    return ViewDataBinding.<PopLotteryDistributedBinding>inflateInternal(inflater, R.layout.pop_lottery_distributed, parent, attachToParent, component);
  }

  @NonNull
  public static PopLotteryDistributedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result stays detached and must be added to a view hierarchy by
    // the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopLotteryDistributedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false together mean inflateInternal neither attaches the root nor resolves its
    // layout attributes against a container.
    return ViewDataBinding.<PopLotteryDistributedBinding>inflateInternal(inflater, R.layout.pop_lottery_distributed, null, false, component);
  }

  public static PopLotteryDistributedBinding bind(@NonNull View view) {
    // Binds an existing view with the default component rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopLotteryDistributedBinding bind(@NonNull View view, @Nullable Object component) {
    // The parent's result is cast to this type before it is returned to the caller.
    return (PopLotteryDistributedBinding)bind(component, view, R.layout.pop_lottery_distributed);
  }
}
