/*
 * Gives typed access to the two id-bearing views of activity_user_attestation: an ImageView and a
 * TextView. The inflate overloads create the tree from that layout, and the bind overloads wrap an
 * existing one. The component-free forms pass DataBindingUtil's default component on to the
 * deprecated forms. A concrete subclass supplies the two views to the protected constructor, which
 * stores them in final fields.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public abstract class ActivityUserAttestationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView starTv;

  /**
   * Stores the two views found by the subclass. _localFieldCount goes to ViewDataBinding as the
   * number of watched observables.
   */
  protected ActivityUserAttestationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, TextView starTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.starTv = starTv;
  }

  /**
   * attachToRoot true adds the tree to root. With false, root only gives layout params and may be
   * null.
   */
  @NonNull
  public static ActivityUserAttestationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserAttestationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_user_attestation and returns its binding with both fields set.
    return ViewDataBinding.<ActivityUserAttestationBinding>inflateInternal(inflater, R.layout.activity_user_attestation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserAttestationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserAttestationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root view is returned detached, with no parent layout params.
    return ViewDataBinding.<ActivityUserAttestationBinding>inflateInternal(inflater, R.layout.activity_user_attestation, null, false, component);
  }

  public static ActivityUserAttestationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserAttestationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs the mapper to build this layout's concrete subclass for
    // R.layout.activity_user_attestation.
    return (ActivityUserAttestationBinding)bind(component, view, R.layout.activity_user_attestation);
  }
}
