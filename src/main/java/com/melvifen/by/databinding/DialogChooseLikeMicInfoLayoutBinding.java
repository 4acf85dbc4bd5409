/*
 * Gives typed access to four views of dialog_choose_like_mic_info_layout: a LinearLayout, two text
 * views and a list. Its static inflate and bind methods all resolve through ViewDataBinding
 * helpers keyed by R.layout.dialog_choose_like_mic_info_layout, which return the concrete subclass
 * that fills these fields.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;

public abstract class DialogChooseLikeMicInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bossLayout;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView commitTv;

  /**
   * The caller must give this list an adapter and layout manager; none is set in this class.
   */
  @NonNull
  public final RecyclerView girlMicRv;

  /**
   * Each view arrives already found and cast by the subclass and is stored once.
   */
  protected DialogChooseLikeMicInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bossLayout, TextView cancelTv, TextView commitTv, RecyclerView girlMicRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bossLayout = bossLayout;
    this.cancelTv = cancelTv;
    this.commitTv = commitTv;
    this.girlMicRv = girlMicRv;
  }

  @NonNull
  public static DialogChooseLikeMicInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot true the inflated root joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChooseLikeMicInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChooseLikeMicInfoLayoutBinding>inflateInternal(inflater, R.layout.dialog_choose_like_mic_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseLikeMicInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChooseLikeMicInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChooseLikeMicInfoLayoutBinding>inflateInternal(inflater, R.layout.dialog_choose_like_mic_info_layout, null, false, component);
  }

  public static DialogChooseLikeMicInfoLayoutBinding bind(@NonNull View view) {
    // For an existing view tree whose root was inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseLikeMicInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChooseLikeMicInfoLayoutBinding)bind(component, view, R.layout.dialog_choose_like_mic_info_layout);
  }
}
