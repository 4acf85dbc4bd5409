/*
 * Gives typed access to the activity_match_find layout through five public view fields: two
 * ImageViews and three TextViews. The protected constructor stores the views exactly once, in the
 * order the subclass passes them from mapped slots 1 to 5. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout id, and each bind overload ends in
 * ViewDataBinding.bind with it. The short forms add DataBindingUtil.getDefaultComponent() as the
 * component.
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

public abstract class ActivityMatchFindBinding extends ViewDataBinding {
  /**
   * These fields are final and set only in the constructor, so each one keeps pointing at the same
   * view for the life of the binding.
   */
  @NonNull
  public final ImageView ivCloseMatchFind;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCreateParty;

  @NonNull
  public final TextView tvSecond;

  /**
   * Parameter order matters: the subclass passes bindings[1] through bindings[5], so
   * ivCloseMatchFind is slot 1 and tvSecond is slot 5.
   */
  protected ActivityMatchFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCloseMatchFind, ImageView ivPhoto, TextView tvCancel, TextView tvCreateParty,
      TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseMatchFind = ivCloseMatchFind;
    this.ivPhoto = ivPhoto;
    this.tvCancel = tvCancel;
    this.tvCreateParty = tvCreateParty;
    this.tvSecond = tvSecond;
  }

  @NonNull
  public static ActivityMatchFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and supplies only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMatchFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMatchFindBinding>inflateInternal(inflater, R.layout.activity_match_find, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMatchFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMatchFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back unattached, as attachToRoot is false.
    return ViewDataBinding.<ActivityMatchFindBinding>inflateInternal(inflater, R.layout.activity_match_find, null, false, component);
  }

  public static ActivityMatchFindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMatchFindBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to ActivityMatchFindBinding.
    return (ActivityMatchFindBinding)bind(component, view, R.layout.activity_match_find);
  }
}
