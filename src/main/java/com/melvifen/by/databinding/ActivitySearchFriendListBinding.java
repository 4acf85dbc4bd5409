/*
 * Typed handle for the friend search layout, holding its cancel TextView, RecyclerView,
 * SmartRefreshLayout and search EditText as final fields. A caller either inflates
 * R.layout.activity_search_friend_list through one of the inflate overloads or wraps an existing
 * view of that layout with bind. The non-deprecated overloads add DataBindingUtil's default
 * component and delegate to the deprecated ones, which call into ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySearchFriendListBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final EditText searchEdInput;

  /**
   * The four views arrive already resolved from the inflated tree in this fixed argument order;
   * the fields are final and assigned only here.
   */
  protected ActivitySearchFriendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, RecyclerView mRecyclerView, SmartRefreshLayout mSmartRefreshLayout,
      EditText searchEdInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.searchEdInput = searchEdInput;
  }

  @NonNull
  public static ActivitySearchFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot true the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns the binding the base class created for it, cast to
    // this type.
    return ViewDataBinding.<ActivitySearchFriendListBinding>inflateInternal(inflater, R.layout.activity_search_friend_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach yield a detached view without parent layout parameters.
    return ViewDataBinding.<ActivitySearchFriendListBinding>inflateInternal(inflater, R.layout.activity_search_friend_list, null, false, component);
  }

  public static ActivitySearchFriendListBinding bind(@NonNull View view) {
    // Uses the default component for the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchFriendListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this layout id on the given view and casts it.
    return (ActivitySearchFriendListBinding)bind(component, view, R.layout.activity_search_friend_list);
  }
}
