/*
 * Exposes the views of the activity_gifi_record layout as final fields and gives typed inflate and
 * bind entry points for it. The subclass constructor hands each view to the protected constructor,
 * which assigns the matching field. The inflate overloads end in ViewDataBinding.inflateInternal
 * with the layout id, and the bind overloads end in ViewDataBinding.bind. Overloads without a
 * component use DataBindingUtil's default one.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melvifen.by.R;

public abstract class ActivityGifiRecordBinding extends ViewDataBinding {
  /**
   * The view fields are set once in the constructor and are marked non-null, so the layout must
   * contain a view for each one.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final RelativeLayout receivedGiftListRl;

  @NonNull
  public final TextView receivedGiftTv;

  /**
   * Typed only as View, so any view class in the layout fits here without a cast to a narrower
   * type.
   */
  @NonNull
  public final View receivedGiftView1;

  @NonNull
  public final RelativeLayout sendGiftRl;

  @NonNull
  public final TextView sendGiftTv;

  @NonNull
  public final View sendGiftView1;

  /**
   * Parameter order sets the order in which the subclass must pass its cast views. Two parameters
   * share the TextView type, as do two RelativeLayout and two View parameters, so swapping
   * same-typed arguments would compile but bind the wrong views.
   */
  protected ActivityGifiRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, LinearLayout layoutLeft, ViewPager mViewPager,
      RelativeLayout receivedGiftListRl, TextView receivedGiftTv, View receivedGiftView1,
      RelativeLayout sendGiftRl, TextView sendGiftTv, View sendGiftView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.layoutLeft = layoutLeft;
    this.mViewPager = mViewPager;
    this.receivedGiftListRl = receivedGiftListRl;
    this.receivedGiftTv = receivedGiftTv;
    this.receivedGiftView1 = receivedGiftView1;
    this.sendGiftRl = sendGiftRl;
    this.sendGiftTv = sendGiftTv;
    this.sendGiftView1 = sendGiftView1;
  }

  @NonNull
  public static ActivityGifiRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, which may be null, and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGifiRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot set to false, root only supplies layout params.
    return ViewDataBinding.<ActivityGifiRecordBinding>inflateInternal(inflater, R.layout.activity_gifi_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGifiRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGifiRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag leave attaching the returned root to the caller.
    return ViewDataBinding.<ActivityGifiRecordBinding>inflateInternal(inflater, R.layout.activity_gifi_record, null, false, component);
  }

  public static ActivityGifiRecordBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGifiRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must belong to activity_gifi_record.
    return (ActivityGifiRecordBinding)bind(component, view, R.layout.activity_gifi_record);
  }
}
