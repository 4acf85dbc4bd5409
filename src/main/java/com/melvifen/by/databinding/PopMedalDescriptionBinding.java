/*
 * Wraps the pop_medal_description layout as two TextView fields, ivSure and ivTitle, and offers
 * static ways to obtain an instance. The inflate methods create the layout, either in a given
 * parent or detached. The bind methods wrap a view that already exists. The shorter overloads add
 * the default binding component and delegate to deprecated overloads, which give the layout id to
 * the parent class.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public abstract class PopMedalDescriptionBinding extends ViewDataBinding {

  @NonNull
  public final TextView ivSure;

  @NonNull
  public final TextView ivTitle;

  /**
   * A subclass passes the two views it found, and each is stored in the field at the same
   * position.
   */
  protected PopMedalDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivSure, TextView ivTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSure = ivSure;
    this.ivTitle = ivTitle;
  }

  @NonNull
  public static PopMedalDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Adds the default component and keeps the parent and attach choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopMedalDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The root is attached to parent only when attachToParent is true.
    return ViewDataBinding.<PopMedalDescriptionBinding>inflateInternal(inflater, R.layout.pop_medal_description, parent, attachToParent, component);
  }

  @NonNull
  public static PopMedalDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopMedalDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachment off returns a detached root for the caller to place.
    return ViewDataBinding.<PopMedalDescriptionBinding>inflateInternal(inflater, R.layout.pop_medal_description, null, false, component);
  }

  public static PopMedalDescriptionBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopMedalDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the lookup to pop_medal_description, and the result is cast to this type.
    return (PopMedalDescriptionBinding)bind(component, view, R.layout.pop_medal_description);
  }
}
