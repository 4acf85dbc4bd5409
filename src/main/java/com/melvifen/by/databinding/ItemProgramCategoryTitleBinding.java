/*
 * Wraps the category-title item layout: a single TextView, tvCategoryTitle, plus a bindable
 * ProgramCategory. The static factories inflate R.layout.item_program_category_title or bind a
 * view that already exists. setCategory is left to the concrete subclass, which stores the value,
 * marks the binding dirty and schedules a rebind that shows the category name in the TextView.
 * getCategory returns the last value set, or null before any call.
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

import com.melvifen.by.R;
import com.melvifen.by.mvvm.model.ProgramCategory;

/**
 * Instances come only through the factories below, because the class is abstract and its
 * constructor protected.
 */
public abstract class ItemProgramCategoryTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCategoryTitle;

  @Bindable
  protected ProgramCategory mCategory;

  /**
   * In the subclass this TextView is slot 0, which is the layout root itself.
   */
  protected ItemProgramCategoryTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCategoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCategoryTitle = tvCategoryTitle;
  }

  /**
   * The implementation must also request a rebind, or the TextView keeps showing the old name.
   */
  public abstract void setCategory(@Nullable ProgramCategory category);

  @Nullable
  public ProgramCategory getCategory() {
    return mCategory;
  }

  @NonNull
  public static ItemProgramCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; with a null root, the layout params of the
    // XML root element are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProgramCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProgramCategoryTitleBinding>inflateInternal(inflater, R.layout.item_program_category_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProgramCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProgramCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProgramCategoryTitleBinding>inflateInternal(inflater, R.layout.item_program_category_title, null, false, component);
  }

  @NonNull
  public static ItemProgramCategoryTitleBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_program_category_title instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProgramCategoryTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemProgramCategoryTitleBinding)bind(component, view, R.layout.item_program_category_title);
  }
}
