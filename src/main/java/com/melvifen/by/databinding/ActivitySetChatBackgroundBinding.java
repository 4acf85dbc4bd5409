/*
 * Holds typed, non-null references to the eight views of the activity_set_chat_background layout,
 * so callers reach them as fields rather than by id lookups. An instance comes from one of the
 * static inflate methods, which inflate that layout, or from bind, which wraps a view already
 * inflated from it. Both routes go through ViewDataBinding, which creates the concrete subclass,
 * and that subclass's constructor fills every field exactly once. Since the fields are final, a
 * binding keeps pointing at the same views for its whole life.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.p.component_base.widget.CustomTitleBar;
import com.melvifen.by.R;

public abstract class ActivitySetChatBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundIv;

  @NonNull
  public final TextView commitTv;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final TextView descDetailTv;

  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView vipLevelTv;

  /**
   * Stores the views found in the inflated tree. _localFieldCount goes to ViewDataBinding
   * unchanged, and the concrete subclass passes 0 because nothing in this layout is observed.
   */
  protected ActivitySetChatBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundIv, TextView commitTv, ConstraintLayout contentCl, TextView descDetailTv,
      CustomTitleBar mCustomTitleBar, LinearLayout nameLayout, TextView nameTv, TextView vipLevelTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundIv = backgroundIv;
    this.commitTv = commitTv;
    this.contentCl = contentCl;
    this.descDetailTv = descDetailTv;
    this.mCustomTitleBar = mCustomTitleBar;
    this.nameLayout = nameLayout;
    this.nameTv = nameTv;
    this.vipLevelTv = vipLevelTv;
  }

  /**
   * With attachToParent false, parent only supplies layout params for the root, and the caller
   * must add the returned root view itself.
   */
  @NonNull
  public static ActivitySetChatBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed here, so every inflate overload yields a view tree of
   * activity_set_chat_background.
   */
  @Deprecated
  @NonNull
  public static ActivitySetChatBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetChatBackgroundBinding>inflateInternal(inflater, R.layout.activity_set_chat_background, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySetChatBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetChatBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetChatBackgroundBinding>inflateInternal(inflater, R.layout.activity_set_chat_background, null, false, component);
  }

  /**
   * Use this for a layout already inflated elsewhere, such as by setContentView. The view must be
   * the root of activity_set_chat_background.
   */
  public static ActivitySetChatBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetChatBackgroundBinding bind(@NonNull View view, @Nullable Object component
      ) {
    return (ActivitySetChatBackgroundBinding)bind(component, view, R.layout.activity_set_chat_background);
  }
}
