/*
 * Wraps the pop_lottery layout as six typed fields: two ConstraintLayouts, two ImageViews, a
 * TextView and the app's own LotteryView. Static inflate and bind methods return an instance,
 * either by inflating the layout or by binding a view that already exists. Convenience overloads
 * add the default binding component, and the deprecated overloads hand the layout id to the parent
 * class.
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
import com.melvifen.by.widget.lottery.LotteryView;

public abstract class PopLotteryBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clInner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTop;

  /**
   * Typed as LotteryView, so callers can use that widget's own methods without a cast.
   */
  @NonNull
  public final LotteryView luckyView;

  @NonNull
  public final TextView tvTop;

  /**
   * Receives the views already located by a subclass and stores each one in the field of the same
   * position.
   */
  protected PopLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ConstraintLayout clInner, ImageView ivBack, ImageView ivTop,
      LotteryView luckyView, TextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clInner = clInner;
    this.ivBack = ivBack;
    this.ivTop = ivTop;
    this.luckyView = luckyView;
    this.tvTop = tvTop;
  }

  @NonNull
  public static PopLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component; the parent and the attach flag are passed through
    // unchanged.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.pop_lottery and returns the matching binding type.
    return ViewDataBinding.<PopLotteryBinding>inflateInternal(inflater, R.layout.pop_lottery, parent, attachToParent, component);
  }

  @NonNull
  public static PopLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is created detached.
    return ViewDataBinding.<PopLotteryBinding>inflateInternal(inflater, R.layout.pop_lottery, null, false, component);
  }

  public static PopLotteryBinding bind(@NonNull View view) {
    // Reuses a view inflated earlier from this layout instead of inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopLotteryBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is tied to R.layout.pop_lottery through the layout id passed here.
    return (PopLotteryBinding)bind(component, view, R.layout.pop_lottery);
  }
}
