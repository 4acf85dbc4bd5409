/*
 * Holds final, typed references to the nine views of fragment_blind_date, and offers static
 * methods that inflate that layout or wrap a view already inflated from it. The overloads without
 * a component fill in DataBindingUtil's default component, then reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_blind_date. The
 * instance that comes back is a subclass, which finds the views and hands them to the protected
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.melvifen.by.R;

public abstract class FragmentBlindDateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backLastStepIv;

  @NonNull
  public final RelativeLayout blindDateMicContentRl;

  @NonNull
  public final LinearLayout blindDateMicListLl;

  @NonNull
  public final ImageView blindDateStepIv;

  @NonNull
  public final RecyclerView boyMicRl;

  @NonNull
  public final RecyclerView girlMicRl;

  @NonNull
  public final LinearLayout llCover;

  @NonNull
  public final SVGAImageView smallAnimationIv;

  @NonNull
  public final TextView starBlindDateTv;

  /**
   * The references are final and non-null, so all nine views must be present when this runs, and
   * none can be swapped later.
   */
  protected FragmentBlindDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backLastStepIv, RelativeLayout blindDateMicContentRl,
      LinearLayout blindDateMicListLl, ImageView blindDateStepIv, RecyclerView boyMicRl,
      RecyclerView girlMicRl, LinearLayout llCover, SVGAImageView smallAnimationIv,
      TextView starBlindDateTv) {
    // ViewDataBinding must be set up before the view fields, since later rebinds go through its
    // stored root.
    super(_bindingComponent, _root, _localFieldCount);
    this.backLastStepIv = backLastStepIv;
    this.blindDateMicContentRl = blindDateMicContentRl;
    this.blindDateMicListLl = blindDateMicListLl;
    this.blindDateStepIv = blindDateStepIv;
    this.boyMicRl = boyMicRl;
    this.girlMicRl = girlMicRl;
    this.llCover = llCover;
    this.smallAnimationIv = smallAnimationIv;
    this.starBlindDateTv = starBlindDateTv;
  }

  @NonNull
  public static FragmentBlindDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component; when attachToParent is false, the parent only supplies layout
    // parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlindDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is what selects the binding type, so this always asks for fragment_blind_date.
    return ViewDataBinding.<FragmentBlindDateBinding>inflateInternal(inflater, R.layout.fragment_blind_date, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentBlindDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout parameters until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlindDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, which matches the three-argument overload called without a parent.
    return ViewDataBinding.<FragmentBlindDateBinding>inflateInternal(inflater, R.layout.fragment_blind_date, null, false, component);
  }

  public static FragmentBlindDateBinding bind(@NonNull View view) {
    // The view must be the root inflated from fragment_blind_date; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlindDateBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general result of ViewDataBinding.bind to this type.
    return (FragmentBlindDateBinding)bind(component, view, R.layout.fragment_blind_date);
  }
}
