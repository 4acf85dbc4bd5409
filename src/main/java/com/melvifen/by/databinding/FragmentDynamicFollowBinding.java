/*
 * Declares the binding type for the fragment_dynamic_follow layout and exposes five views as final
 * fields: the empty and head containers, the refresh layout, the list and a SuperLikeLayout. A
 * subclass constructor passes the five views in already cast, and the fields are assigned once in
 * parameter order. The inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.fragment_dynamic_follow. The bind overloads wrap a view that is already inflated. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.mvvm.widget.SuperLikeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentDynamicFollowBinding extends ViewDataBinding {
  /**
   * Container that the layout names as empty, held as a final reference.
   */
  @NonNull
  public final LinearLayout layoutEmpty;

  /**
   * Container that the layout names as head, also fixed for the binding's lifetime.
   */
  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Custom layout from the app's widget package, captured like the other views and never
   * reassigned.
   */
  @NonNull
  public final SuperLikeLayout superLikeLayout;

  /**
   * Each argument lands in the field of the same name, so swapping two arguments of the same type,
   * such as layoutEmpty and layoutHead, would compile but wire the wrong views.
   */
  protected FragmentDynamicFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutEmpty, LinearLayout layoutHead, SmartRefreshLayout refresh,
      RecyclerView rvList, SuperLikeLayout superLikeLayout) {
    // The five fields are set only after the parent constructor has finished.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    this.layoutHead = layoutHead;
    this.refresh = refresh;
    this.rvList = rvList;
    this.superLikeLayout = superLikeLayout;
  }

  @NonNull
  public static FragmentDynamicFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. When it is false, root only gives layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here selects the layout and the binding class the library creates for
    // it.
    return ViewDataBinding.<FragmentDynamicFollowBinding>inflateInternal(inflater, R.layout.fragment_dynamic_follow, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDynamicFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach return a detached tree that the caller must add itself.
    return ViewDataBinding.<FragmentDynamicFollowBinding>inflateInternal(inflater, R.layout.fragment_dynamic_follow, null, false, component);
  }

  public static FragmentDynamicFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDynamicFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for a view already inflated from fragment_dynamic_follow, then casts it
    // to this type.
    return (FragmentDynamicFollowBinding)bind(component, view, R.layout.fragment_dynamic_follow);
  }
}
