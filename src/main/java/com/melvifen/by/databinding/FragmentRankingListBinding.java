/*
 * Exposes the ranking-list layout's views as final public fields: a bottom bar container, four
 * text views, a RecyclerView and a head image. The static inflate and bind factories resolve
 * fragment_ranking_list and return this type. The non-deprecated overloads supply
 * DataBindingUtil's default component and forward to the deprecated ones, which do the inflation
 * or lookup.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;

public abstract class FragmentRankingListBinding extends ViewDataBinding {
  /**
   * Container for the bottom row; the text views and head image below are separate fields, so
   * callers reach them directly rather than through this layout.
   */
  @NonNull
  public final RelativeLayout bottomContentRl;

  @NonNull
  public final TextView isInListTv;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView numberStringTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final ImageView userImgHead;

  /**
   * The argument order must match the order of casts in the implementing class. Four of the seven
   * arguments are TextViews, so a swap among isInListTv, numberStringTv, numberTv and tvMyName
   * would compile but misassign the fields.
   */
  protected FragmentRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomContentRl, TextView isInListTv, RecyclerView mRecyclerView,
      TextView numberStringTv, TextView numberTv, TextView tvMyName, ImageView userImgHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContentRl = bottomContentRl;
    this.isInListTv = isInListTv;
    this.mRecyclerView = mRecyclerView;
    this.numberStringTv = numberStringTv;
    this.numberTv = numberTv;
    this.tvMyName = tvMyName;
    this.userImgHead = userImgHead;
  }

  @NonNull
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_ranking_list, attaching it to root only when attachToRoot is true. A
    // non-null root also supplies layout params.
    return ViewDataBinding.<FragmentRankingListBinding>inflateInternal(inflater, R.layout.fragment_ranking_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component shortcut for inflating without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false yield an unattached view.
    return ViewDataBinding.<FragmentRankingListBinding>inflateInternal(inflater, R.layout.fragment_ranking_list, null, false, component);
  }

  public static FragmentRankingListBinding bind(@NonNull View view) {
    // Looks up the binding for an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRankingListBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from fragment_ranking_list, without
    // inflating anything.
    return (FragmentRankingListBinding)bind(component, view, R.layout.fragment_ranking_list);
  }
}
