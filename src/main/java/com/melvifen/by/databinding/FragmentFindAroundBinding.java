/*
 * Gives static entry points for fragment_find_around, whose binding exposes no view fields and
 * carries only the root. Overloads without a component fill in DataBindingUtil's default one and
 * defer to the deprecated overloads. Those call inflateInternal or bind with the layout id.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public abstract class FragmentFindAroundBinding extends ViewDataBinding {

  /**
   * There is nothing to store beyond what ViewDataBinding keeps.
   */
  protected FragmentFindAroundBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentFindAroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindAroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentFindAroundBinding>inflateInternal(inflater, R.layout.fragment_find_around, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindAroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindAroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<FragmentFindAroundBinding>inflateInternal(inflater, R.layout.fragment_find_around, null, false, component);
  }

  public static FragmentFindAroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindAroundBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for this layout id over the view and casts it to this type.
    return (FragmentFindAroundBinding)bind(component, view, R.layout.fragment_find_around);
  }
}
