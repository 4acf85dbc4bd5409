/*
 * Exposes the advertisement cooperation form's views as typed final fields: a title bar, a
 * multi-line input, four single-line EditTexts and a commit TextView. Instances come from
 * inflating R.layout.activity_advertisement_cooperation_layout or from attaching to a view already
 * built from it. Overloads without a component fetch DataBindingUtil's default component and
 * forward, so every path reaches ViewDataBinding with that one layout id. Only a subclass can
 * construct it, passing the seven views in parameter order.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;
import com.melvifen.by.mvp.view.design.MultiLineEditView;
import com.p.component_base.widget.CustomTitleBar;

public abstract class ActivityAdvertisementCooperationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MultiLineEditView addEdTextInput;

  @NonNull
  public final TextView commitTv;

  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final EditText storeNameEdt;

  @NonNull
  public final EditText storeNikeNameEdt;

  @NonNull
  public final EditText storeWebAddressEdt;

  @NonNull
  public final EditText storeWebPhoneEdt;

  /**
   * The seven views are stored exactly as given, so the caller must match parameter order; the
   * four EditText parameters in a row can be swapped without any compile error.
   */
  protected ActivityAdvertisementCooperationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiLineEditView addEdTextInput, TextView commitTv, CustomTitleBar mCustomTitleBar,
      EditText storeNameEdt, EditText storeNikeNameEdt, EditText storeWebAddressEdt,
      EditText storeWebPhoneEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addEdTextInput = addEdTextInput;
    this.commitTv = commitTv;
    this.mCustomTitleBar = mCustomTitleBar;
    this.storeNameEdt = storeNameEdt;
    this.storeNikeNameEdt = storeNikeNameEdt;
    this.storeWebAddressEdt = storeWebAddressEdt;
    this.storeWebPhoneEdt = storeWebPhoneEdt;
  }

  @NonNull
  public static ActivityAdvertisementCooperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root, or whether root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdvertisementCooperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdvertisementCooperationLayoutBinding>inflateInternal(inflater, R.layout.activity_advertisement_cooperation_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdvertisementCooperationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdvertisementCooperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdvertisementCooperationLayoutBinding>inflateInternal(inflater, R.layout.activity_advertisement_cooperation_layout, null, false, component);
  }

  public static ActivityAdvertisementCooperationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvertisementCooperationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the advertisement cooperation layout id, so view should be the root
    // of a tree inflated from that layout.
    return (ActivityAdvertisementCooperationLayoutBinding)bind(component, view, R.layout.activity_advertisement_cooperation_layout);
  }
}
