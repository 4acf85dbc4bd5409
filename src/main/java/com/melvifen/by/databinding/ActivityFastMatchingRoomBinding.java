/*
 * Exposes the ten views of the matching-room screen as public final fields, so screen code can
 * reach the scan images, countdown text, cancel controls and list without lookups. Instances come
 * only from the static factories. The inflate forms inflate activity_fast_matching_room through
 * inflateInternal, and the bind forms attach to an already inflated view. The forms without a
 * component use DataBindingUtil's default one. The fields are set once in the protected
 * constructor, which the concrete subclass calls with views cast from its slot array.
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
import androidx.annotation.RestrictTo;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;

import de.hdodenhof.circleimageview.CircleImageView;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class ActivityFastMatchingRoomBinding extends ViewDataBinding {
  /**
   * A TextView; a second cancel view, titleBarCancelMatchRoomTv, is kept separately below.
   */
  @NonNull
  public final TextView cancelMatchRoomTv;

  @NonNull
  public final CircleImageView headImgCiv;

  /**
   * ivScan1 to ivScan3 are three separate ImageViews, each filled from its own slot.
   */
  @NonNull
  public final ImageView ivScan1;

  @NonNull
  public final ImageView ivScan2;

  @NonNull
  public final ImageView ivScan3;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ImageView minificationIv;

  @NonNull
  public final LinearLayout selectOtherRoomLl;

  @NonNull
  public final TextView titleBarCancelMatchRoomTv;

  @NonNull
  public final TextView waitingMatchingCallTimeTv;

  /**
   * Parameters are in alphabetical order of field name, not layout order. For example,
   * cancelMatchRoomTv comes first even though it sits in slot 8 of the subclass's array.
   */
  protected ActivityFastMatchingRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelMatchRoomTv, CircleImageView headImgCiv, ImageView ivScan1,
      ImageView ivScan2, ImageView ivScan3, RecyclerView mRecyclerView, ImageView minificationIv,
      LinearLayout selectOtherRoomLl, TextView titleBarCancelMatchRoomTv,
      TextView waitingMatchingCallTimeTv) {
    // The super call must come first so the base binding holds the root and component before any
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelMatchRoomTv = cancelMatchRoomTv;
    this.headImgCiv = headImgCiv;
    this.ivScan1 = ivScan1;
    this.ivScan2 = ivScan2;
    this.ivScan3 = ivScan3;
    this.mRecyclerView = mRecyclerView;
    this.minificationIv = minificationIv;
    this.selectOtherRoomLl = selectOtherRoomLl;
    this.titleBarCancelMatchRoomTv = titleBarCancelMatchRoomTv;
    this.waitingMatchingCallTimeTv = waitingMatchingCallTimeTv;
  }

  @NonNull
  public static ActivityFastMatchingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFastMatchingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for it; the generic
    // type fixes the return type without a cast here.
    return ViewDataBinding.<ActivityFastMatchingRoomBinding>inflateInternal(inflater, R.layout.activity_fast_matching_room, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFastMatchingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFastMatchingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root view to a
    // container itself.
    return ViewDataBinding.<ActivityFastMatchingRoomBinding>inflateInternal(inflater, R.layout.activity_fast_matching_room, null, false, component);
  }

  public static ActivityFastMatchingRoomBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFastMatchingRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by the layout id and casts it; a view from another layout would not
    // produce this type.
    return (ActivityFastMatchingRoomBinding)bind(component, view, R.layout.activity_fast_matching_room);
  }
}
