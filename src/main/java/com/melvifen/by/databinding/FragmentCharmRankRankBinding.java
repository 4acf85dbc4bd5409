/*
 * Holds typed references to five views of fragment_charm_rank_rank and one bindable variable that
 * holds a CharmRankModelView. Callers get an instance from the static inflate or bind methods,
 * which send the layout id through ViewDataBinding. They then hand over the model with
 * setModelView, which the subclass implements by writing mModelView. getModelView returns whatever
 * was last stored, or null before any call.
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
import com.melvifen.by.mvvm.modelview.CharmRankModelView;

public abstract class FragmentCharmRankRankBinding extends ViewDataBinding {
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

  /**
   * It is protected so the subclass's setter can write it directly; it starts out null.
   */
  @Bindable
  protected CharmRankModelView mModelView;

  /**
   * The view references are final and non-null, so every view must be found before this runs; the
   * model is not part of the constructor and is set afterwards.
   */
  protected FragmentCharmRankRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout mSmartRefreshLayout, TextView monthRankTv, TextView rankTipsTv,
      RecyclerView recyclerview, TextView weekRankTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.monthRankTv = monthRankTv;
    this.rankTipsTv = rankTipsTv;
    this.recyclerview = recyclerview;
    this.weekRankTv = weekRankTv;
  }

  /**
   * The subclass implements this by storing the argument in mModelView; null is accepted.
   */
  public abstract void setModelView(@Nullable CharmRankModelView modelView);

  @Nullable
  public CharmRankModelView getModelView() {
    // Returns the stored reference itself, as last set, or null if setModelView was never called.
    return mModelView;
  }

  @NonNull
  public static FragmentCharmRankRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component; when attachToParent is false, the parent only
    // supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCharmRankRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.fragment_charm_rank_rank with an explicit component and returns the
    // binding typed as this class.
    return ViewDataBinding.<FragmentCharmRankRankBinding>inflateInternal(inflater, R.layout.fragment_charm_rank_rank, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCharmRankRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCharmRankRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, matching the three-argument overload called without a parent.
    return ViewDataBinding.<FragmentCharmRankRankBinding>inflateInternal(inflater, R.layout.fragment_charm_rank_rank, null, false, component);
  }

  public static FragmentCharmRankRankBinding bind(@NonNull View view) {
    // Wraps an already inflated root of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCharmRankRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general result of ViewDataBinding.bind to FragmentCharmRankRankBinding.
    return (FragmentCharmRankRankBinding)bind(component, view, R.layout.fragment_charm_rank_rank);
  }
}
