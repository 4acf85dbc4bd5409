/*
 * Gives typed, final access to a CustomTitleBar and a RecyclerView in the
 * activity_add_dynamic_set_privileges layout. Static inflate and bind overloads pass that fixed
 * layout id to ViewDataBinding. Overloads without a component first fill in DataBindingUtil's
 * default component, then delegate to their deprecated Object-typed twins. Both fields are set
 * once by the constructor from views a subclass has found.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.p.component_base.widget.CustomTitleBar;
import com.melvifen.by.R;

public abstract class ActivityAddDynamicSetPrivilegesBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  /**
   * The list shows nothing until the caller sets a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * The subclass supplies the two views it found; each field is assigned once and never changes.
   */
  protected ActivityAddDynamicSetPrivilegesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTitleBar mCustomTitleBar, RecyclerView mRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCustomTitleBar = mCustomTitleBar;
    this.mRecyclerView = mRecyclerView;
  }

  @NonNull
  public static ActivityAddDynamicSetPrivilegesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAddDynamicSetPrivilegesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout; root only lends layout params unless attachToRoot is true.
    return ViewDataBinding.<ActivityAddDynamicSetPrivilegesBinding>inflateInternal(inflater, R.layout.activity_add_dynamic_set_privileges, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDynamicSetPrivilegesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAddDynamicSetPrivilegesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attachToRoot leave the returned view detached for the caller to place.
    return ViewDataBinding.<ActivityAddDynamicSetPrivilegesBinding>inflateInternal(inflater, R.layout.activity_add_dynamic_set_privileges, null, false, component);
  }

  public static ActivityAddDynamicSetPrivilegesBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAddDynamicSetPrivilegesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id given here matching this class.
    return (ActivityAddDynamicSetPrivilegesBinding)bind(component, view, R.layout.activity_add_dynamic_set_privileges);
  }
}
