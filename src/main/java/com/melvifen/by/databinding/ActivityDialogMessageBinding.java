/*
 * Holds public references to nine views of the activity_dialog_message layout, so callers reach
 * them without findViewById. The protected constructor receives every view already resolved and
 * assigns each one to its final field. The static inflate and bind overloads create the layout, or
 * attach to an existing root, and return the concrete binding through ViewDataBinding. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones, so every path reaches inflateInternal or bind with the same layout id.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melvifen.by.R;

public abstract class ActivityDialogMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout friendRl;

  @NonNull
  public final TextView friendTv;

  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View llClose;

  @NonNull
  public final ConstraintLayout msgRl;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final ImageView view1;

  @NonNull
  public final ImageView view2;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Views arrive by position only. Swapping two parameters of the same type, such as the two
   * ConstraintLayouts, the two TextViews or the two ImageViews, still compiles but puts the wrong
   * view into a field.
   */
  protected ActivityDialogMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout friendRl, TextView friendTv, LinearLayout layoutRoot, View llClose,
      ConstraintLayout msgRl, TextView tvMsg, ImageView view1, ImageView view2,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendRl = friendRl;
    this.friendTv = friendTv;
    this.layoutRoot = layoutRoot;
    this.llClose = llClose;
    this.msgRl = msgRl;
    this.tvMsg = tvMsg;
    this.view1 = view1;
    this.view2 = view2;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added under root.
    return ViewDataBinding.<ActivityDialogMessageBinding>inflateInternal(inflater, R.layout.activity_dialog_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the root unattached, and the caller must add it to a parent or set it as content.
    return ViewDataBinding.<ActivityDialogMessageBinding>inflateInternal(inflater, R.layout.activity_dialog_message, null, false, component);
  }

  public static ActivityDialogMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDialogMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view is the root of activity_dialog_message.
    return (ActivityDialogMessageBinding)bind(component, view, R.layout.activity_dialog_message);
  }
}
