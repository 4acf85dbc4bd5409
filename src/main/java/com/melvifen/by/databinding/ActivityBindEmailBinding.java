/*
 * Exposes the email binding screen's title bar, email EditText and next TextView as typed final
 * fields, and creates instances by inflating R.layout.activity_bind_email or by binding a view
 * built from it. Overloads without a component look up DataBindingUtil's default component and
 * forward, so every path reaches ViewDataBinding with the same layout id.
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

import com.p.component_base.widget.CustomTitleBar;
import com.melvifen.by.R;

public abstract class ActivityBindEmailBinding extends ViewDataBinding {

  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView tvNext;

  /**
   * Only a subclass calls this, passing the three views already cast.
   */
  protected ActivityBindEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleBar mCustomTitleBar, EditText etEmail, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCustomTitleBar = mCustomTitleBar;
    this.etEmail = etEmail;
    this.tvNext = tvNext;
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies layout params but does not receive the tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindEmailBinding>inflateInternal(inflater, R.layout.activity_bind_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller must add the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindEmailBinding>inflateInternal(inflater, R.layout.activity_bind_email, null, false, component);
  }

  public static ActivityBindEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the bind email layout id, so view should be the root of a tree
    // inflated from it.
    return (ActivityBindEmailBinding)bind(component, view, R.layout.activity_bind_email);
  }
}
