/*
 * Declares the binding type for the fragment_attention_list_layout layout and exposes its list and
 * refresh container as final fields. A subclass constructor receives both views already cast and
 * stores them once. The static inflate overloads all reach ViewDataBinding.inflateInternal with
 * this layout id, and the bind overloads wrap a view that is already inflated. The overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentAttentionListLayoutBinding extends ViewDataBinding {
  /**
   * RecyclerView from the layout, set once in the constructor and never reassigned.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * SmartRefreshLayout that wraps the list; like mRecyclerView, it is fixed once the binding is
   * built.
   */
  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  protected FragmentAttentionListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRecyclerView, SmartRefreshLayout mSmartRefreshLayout) {
    // The parent constructor runs before the fields are assigned, so code inside it cannot yet see
    // these two views.
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  @NonNull
  public static FragmentAttentionListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. When it is false, root only shapes layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAttentionListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAttentionListLayoutBinding>inflateInternal(inflater, R.layout.fragment_attention_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAttentionListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAttentionListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach leave the view detached until the caller adds getRoot().
    return ViewDataBinding.<FragmentAttentionListLayoutBinding>inflateInternal(inflater, R.layout.fragment_attention_list_layout, null, false, component);
  }

  public static FragmentAttentionListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAttentionListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an already inflated view of this layout, then casts it to
    // this type.
    return (FragmentAttentionListLayoutBinding)bind(component, view, R.layout.fragment_attention_list_layout);
  }
}
