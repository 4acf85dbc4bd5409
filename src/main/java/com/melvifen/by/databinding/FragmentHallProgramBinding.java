/*
 * Holds the hall program layout's five id'd views and a bindable HallProgramViewModel. The views
 * are three LinearLayouts, a ScrollView and a title TextView. The views are fixed at construction,
 * while the view model is read through getViewModel and written only through the abstract
 * setViewModel, which subclasses implement. The static inflate and bind methods resolve
 * fragment_hall_program via ViewDataBinding, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;
import com.melvifen.by.mvvm.viewmodel.HallProgramViewModel;

public abstract class FragmentHallProgramBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llHosts;

  @NonNull
  public final LinearLayout llPrograms;

  @NonNull
  public final ScrollView svPrograms;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected HallProgramViewModel mViewModel;

  /**
   * The views arrive already cast, and their order must match the subclass's arguments. The view
   * model is not a constructor argument and starts null.
   */
  protected FragmentHallProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCategory, LinearLayout llHosts, LinearLayout llPrograms, ScrollView svPrograms,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCategory = llCategory;
    this.llHosts = llHosts;
    this.llPrograms = llPrograms;
    this.svPrograms = svPrograms;
    this.tvTitle = tvTitle;
  }

  /**
   * A null view model is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable HallProgramViewModel viewModel);

  @Nullable
  public HallProgramViewModel getViewModel() {
    // Returns the last value given to setViewModel, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static FragmentHallProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHallProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root, when given, supplies the layout params, and attachToRoot decides whether the
    // layout is added to it.
    return ViewDataBinding.<FragmentHallProgramBinding>inflateInternal(inflater, R.layout.fragment_hall_program, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHallProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHallProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentHallProgramBinding>inflateInternal(inflater, R.layout.fragment_hall_program, null, false, component);
  }

  public static FragmentHallProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHallProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if view is the root of fragment_hall_program.
    return (FragmentHallProgramBinding)bind(component, view, R.layout.fragment_hall_program);
  }
}
