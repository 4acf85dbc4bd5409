/*
 * Declares the view fields and the model-view property for the fragment_contribution_rank layout,
 * together with factories that inflate or bind it. Inflation and binding go through
 * ViewDataBinding with R.layout.fragment_contribution_rank, and the shorter overloads use
 * DataBindingUtil's default component. getModelView reads the protected mModelView field. Storing
 * a value there is left to whichever subclass implements setModelView.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.modelview.ContributionRankModelView;

public abstract class FragmentContributionRankBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final TextView monthRankTv;

  @NonNull
  public final TextView rankTipsTv;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView weekRankTv;

  @Bindable
  protected ContributionRankModelView mModelView;

  /**
   * The view references are fixed once here, in final fields. _localFieldCount comes from the
   * subclass and tells the superclass how many observable fields it tracks.
   */
  protected FragmentContributionRankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout mSmartRefreshLayout, TextView monthRankTv,
      TextView rankTipsTv, RecyclerView recyclerview, TextView weekRankTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.monthRankTv = monthRankTv;
    this.rankTipsTv = rankTipsTv;
    this.recyclerview = recyclerview;
    this.weekRankTv = weekRankTv;
  }

  /**
   * Until an implementation stores a value in mModelView, getModelView returns null.
   */
  public abstract void setModelView(@Nullable ContributionRankModelView modelView);

  @Nullable
  public ContributionRankModelView getModelView() {
    // Returns whatever the subclass last stored, or null before any setModelView call.
    return mModelView;
  }

  @NonNull
  public static FragmentContributionRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContributionRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContributionRankBinding>inflateInternal(inflater, R.layout.fragment_contribution_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContributionRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContributionRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached from any ViewGroup.
    return ViewDataBinding.<FragmentContributionRankBinding>inflateInternal(inflater, R.layout.fragment_contribution_rank, null, false, component);
  }

  public static FragmentContributionRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContributionRankBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_contribution_rank layout; the result is cast to this
    // type.
    return (FragmentContributionRankBinding)bind(component, view, R.layout.fragment_contribution_rank);
  }
}
