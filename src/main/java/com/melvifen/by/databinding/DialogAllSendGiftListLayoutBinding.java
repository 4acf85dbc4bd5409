/*
 * Declares the binding for dialog_all_send_gift_list_layout, which has no view fields of its own.
 * The four inflate overloads and two bind overloads all end in ViewDataBinding's inflateInternal
 * or static bind with that layout resource. The non-deprecated overloads fill in DataBindingUtil's
 * default component.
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

public abstract class DialogAllSendGiftListLayoutBinding extends ViewDataBinding {

  /**
   * Only forwards to ViewDataBinding; the concrete subclass passes a local field count of 0.
   */
  protected DialogAllSendGiftListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogAllSendGiftListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAllSendGiftListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument makes inflateInternal return this binding type without a cast at the call
    // site.
    return ViewDataBinding.<DialogAllSendGiftListLayoutBinding>inflateInternal(inflater, R.layout.dialog_all_send_gift_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAllSendGiftListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAllSendGiftListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAllSendGiftListLayoutBinding>inflateInternal(inflater, R.layout.dialog_all_send_gift_list_layout, null, false, component);
  }

  public static DialogAllSendGiftListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAllSendGiftListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (DialogAllSendGiftListLayoutBinding)bind(component, view, R.layout.dialog_all_send_gift_list_layout);
  }
}
