/*
 * Gives access to the single RecyclerView of the fragment_reward_preview layout and creates or
 * looks up its binding. The inflate overloads with a parent decide attachment through
 * attachToRoot, the ones without a parent inflate detached, and all of them reach
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads work on a view inflated
 * earlier, and the versions without a component supply DataBindingUtil's default.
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

import com.melvifen.by.R;

public abstract class FragmentRewardPreviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the subclass passes 0.
   */
  protected FragmentRewardPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentRewardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRewardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardPreviewBinding>inflateInternal(inflater, R.layout.fragment_reward_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRewardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRewardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardPreviewBinding>inflateInternal(inflater, R.layout.fragment_reward_preview, null, false, component);
  }

  public static FragmentRewardPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRewardPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup for fragment_reward_preview yields this class, which requires
    // the view to be that layout's root.
    return (FragmentRewardPreviewBinding)bind(component, view, R.layout.fragment_reward_preview);
  }
}
