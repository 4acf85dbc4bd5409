/*
 * Gives typed access to the refresh layout and recycler view of the activity_my_music_list layout,
 * and carries an optional MyMusicListViewModel for it. Every inflate overload funnels into
 * inflateInternal with that layout id, and every bind overload goes to the base bind. The view
 * fields are fixed in the constructor. The view model is assigned later through the abstract
 * setViewModel and read back with getViewModel.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.modelview.MyMusicListViewModel;

public abstract class ActivityMyMusicListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  /**
   * Bindable so the variable can also be set by id through setVariable; it stays null until a view
   * model is assigned.
   */
  @Bindable
  protected MyMusicListViewModel mViewModel;

  /**
   * Views arrive already located in the inflated tree; _localFieldCount sizes the base class's
   * field observers.
   */
  protected ActivityMyMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRecyclerView, SmartRefreshLayout mSmartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  /**
   * Implementations decide whether setting the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MyMusicListViewModel viewModel);

  @Nullable
  public MyMusicListViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static ActivityMyMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the process-wide default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMyMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the views stay detached from
    // it.
    return ViewDataBinding.<ActivityMyMusicListBinding>inflateInternal(inflater, R.layout.activity_my_music_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMyMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give detached views without parent layout parameters.
    return ViewDataBinding.<ActivityMyMusicListBinding>inflateInternal(inflater, R.layout.activity_my_music_list, null, false, component);
  }

  public static ActivityMyMusicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityMyMusicListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for the root view of an inflated activity_my_music_list layout,
    // because the base bind resolves the binding by that layout id.
    return (ActivityMyMusicListBinding)bind(component, view, R.layout.activity_my_music_list);
  }
}
