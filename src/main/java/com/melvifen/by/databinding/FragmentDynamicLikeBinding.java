/*
 * Exposes a RecyclerView and a SmartRefreshLayout from fragment_dynamic_like. Static entry points
 * either inflate that layout or wrap a view already inflated from it. The short overloads fill in
 * DataBindingUtil's default component and defer to the deprecated ones, which call inflateInternal
 * or bind with the layout id.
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

public abstract class FragmentDynamicLikeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Only stores the views a subclass found; both references are final.
   */
  protected FragmentDynamicLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refresh = refresh;
  }

  @NonNull
  public static FragmentDynamicLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument gives the result this class's type, so callers need no cast.
    return ViewDataBinding.<FragmentDynamicLikeBinding>inflateInternal(inflater, R.layout.fragment_dynamic_like, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDynamicLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root is returned detached for the caller to place.
    return ViewDataBinding.<FragmentDynamicLikeBinding>inflateInternal(inflater, R.layout.fragment_dynamic_like, null, false, component);
  }

  public static FragmentDynamicLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDynamicLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for this layout id over the view and casts it to this type.
    return (FragmentDynamicLikeBinding)bind(component, view, R.layout.fragment_dynamic_like);
  }
}
