/*
 * Declares the binding type for the fragment_address_book2 layout, which exposes no id-bearing
 * views, and gives it static factories. Both inflate routes end in ViewDataBinding.inflateInternal
 * with that layout id, and the bind routes wrap a view that is already inflated. The overloads
 * that take no component use DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentAddressBook2Binding extends ViewDataBinding {

  protected FragmentAddressBook2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAddressBook2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as true adds the inflated view to root. When it is false, root is used
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddressBook2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_address_book2 and returns the binding created for
    // it.
    return ViewDataBinding.<FragmentAddressBook2Binding>inflateInternal(inflater, R.layout.fragment_address_book2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddressBook2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddressBook2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached, so the caller must
    // add binding.getRoot() itself.
    return ViewDataBinding.<FragmentAddressBook2Binding>inflateInternal(inflater, R.layout.fragment_address_book2, null, false, component);
  }

  public static FragmentAddressBook2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddressBook2Binding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of a view already inflated from fragment_address_book2,
    // then casts the result to this type.
    return (FragmentAddressBook2Binding)bind(component, view, R.layout.fragment_address_book2);
  }
}
