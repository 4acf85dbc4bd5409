/*
 * Declares typed fields for the fifteen views of activity_call_matching_list: three LinearLayouts,
 * four TextViews and eight ImageViews. Static factories produce the binding. Inflate overloads
 * create a new tree via ViewDataBinding.inflateInternal, and bind overloads wrap an existing one.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent(). The constructor
 * only stores views already found and cast by a subclass, so each field is final and set once.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public abstract class ActivityCallMatchingListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cancelMatchCallLl;

  @NonNull
  public final TextView cancelMatchRoomTv;

  @NonNull
  public final ImageView headImgCiv;

  @NonNull
  public final ImageView ivMatchingBoy;

  @NonNull
  public final ImageView ivMatchingGirl;

  @NonNull
  public final ImageView ivMatchingSex;

  @NonNull
  public final ImageView ivScan1;

  @NonNull
  public final ImageView ivScan2;

  @NonNull
  public final ImageView ivScan3;

  @NonNull
  public final LinearLayout llMatchingChoice;

  @NonNull
  public final ImageView minificationIv;

  @NonNull
  public final LinearLayout startMatchCallLl;

  @NonNull
  public final TextView startMatchRoomTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView waitingMatchingCallTimeTv;

  /**
   * Fifteen views follow _localFieldCount in the order the fields are declared. Eight of them
   * share the ImageView type and three the LinearLayout type, so a swapped argument still compiles
   * and would point a field at the wrong view.
   */
  protected ActivityCallMatchingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cancelMatchCallLl, TextView cancelMatchRoomTv, ImageView headImgCiv,
      ImageView ivMatchingBoy, ImageView ivMatchingGirl, ImageView ivMatchingSex, ImageView ivScan1,
      ImageView ivScan2, ImageView ivScan3, LinearLayout llMatchingChoice, ImageView minificationIv,
      LinearLayout startMatchCallLl, TextView startMatchRoomTv, TextView statusTv,
      TextView waitingMatchingCallTimeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelMatchCallLl = cancelMatchCallLl;
    this.cancelMatchRoomTv = cancelMatchRoomTv;
    this.headImgCiv = headImgCiv;
    this.ivMatchingBoy = ivMatchingBoy;
    this.ivMatchingGirl = ivMatchingGirl;
    this.ivMatchingSex = ivMatchingSex;
    this.ivScan1 = ivScan1;
    this.ivScan2 = ivScan2;
    this.ivScan3 = ivScan3;
    this.llMatchingChoice = llMatchingChoice;
    this.minificationIv = minificationIv;
    this.startMatchCallLl = startMatchCallLl;
    this.startMatchRoomTv = startMatchRoomTv;
    this.statusTv = statusTv;
    this.waitingMatchingCallTimeTv = waitingMatchingCallTimeTv;
  }

  @NonNull
  public static ActivityCallMatchingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. The view joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCallMatchingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes the component as a plain Object and passes it straight to inflateInternal along with
    // this layout id.
    return ViewDataBinding.<ActivityCallMatchingListBinding>inflateInternal(inflater, R.layout.activity_call_matching_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallMatchingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCallMatchingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller adds the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityCallMatchingListBinding>inflateInternal(inflater, R.layout.activity_call_matching_list, null, false, component);
  }

  public static ActivityCallMatchingListBinding bind(@NonNull View view) {
    // Meant for a view already inflated from activity_call_matching_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallMatchingListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's result and holds only for that layout's root view.
    return (ActivityCallMatchingListBinding)bind(component, view, R.layout.activity_call_matching_list);
  }
}
