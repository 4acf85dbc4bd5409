/*
 * Exposes the forbidden-word screen's title bar, refresh container and list as public final
 * fields. The static factories either inflate activity_forbidden_word through inflateInternal or
 * bind a view already inflated from it. The one-argument forms use DataBindingUtil's default
 * component. The protected constructor is the only place the three fields are set, and the
 * concrete subclass calls it with views taken from its slot array.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.p.component_base.widget.CustomTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvifen.by.R;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class ActivityForbiddenWordBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  /**
   * The list sits inside the refresh container, matching slots 3 and 2 in the subclass table.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Parameters follow alphabetical order: mCustomTitleBar, recycler, refresh.
   */
  protected ActivityForbiddenWordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTitleBar mCustomTitleBar, RecyclerView recycler,
      SmartRefreshLayout refresh) {
    // The base binding is set up before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.mCustomTitleBar = mCustomTitleBar;
    this.recycler = recycler;
    this.refresh = refresh;
  }

  @NonNull
  public static ActivityForbiddenWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether LayoutInflater adds the
    // tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForbiddenWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForbiddenWordBinding>inflateInternal(inflater, R.layout.activity_forbidden_word, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForbiddenWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForbiddenWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach; the caller places the root view.
    return ViewDataBinding.<ActivityForbiddenWordBinding>inflateInternal(inflater, R.layout.activity_forbidden_word, null, false, component);
  }

  public static ActivityForbiddenWordBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForbiddenWordBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved by layout id, so the cast is valid only for a view inflated from
    // activity_forbidden_word.
    return (ActivityForbiddenWordBinding)bind(component, view, R.layout.activity_forbidden_word);
  }
}
