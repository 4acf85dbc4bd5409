/*
 * Gives typed access to the seven views of the activity_room_black_list layout: a search row made
 * of a BLConstraintLayout, an EditText, an ImageView and a TextView, plus the title bar, a
 * SmartRefreshLayout and a RecyclerView. The inflate and bind overloads let callers build or
 * attach that access. Each overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, defaulting the component through
 * DataBindingUtil.getDefaultComponent().
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLConstraintLayout;
import com.p.component_base.widget.CustomTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvifen.by.R;

public abstract class ActivityRoomBlackListBinding extends ViewDataBinding {
  @NonNull
  public final BLConstraintLayout clSearch;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvCancel;

  /**
   * A subclass supplies the views in this fixed order. The types differ for most parameters, so a
   * wrong order usually fails to compile. The local field count is forwarded so ViewDataBinding
   * knows how many observable objects it may track.
   */
  protected ActivityRoomBlackListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLConstraintLayout clSearch, EditText etContent, ImageView ivSearch,
      CustomTitleBar mCustomTitleBar, RecyclerView recycler, SmartRefreshLayout refresh,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.etContent = etContent;
    this.ivSearch = ivSearch;
    this.mCustomTitleBar = mCustomTitleBar;
    this.recycler = recycler;
    this.refresh = refresh;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static ActivityRoomBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and otherwise defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoomBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRoomBlackListBinding>inflateInternal(inflater, R.layout.activity_room_black_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRoomBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, inflation uses a null root and attachToRoot false, leaving the caller to
    // place getRoot() in a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoomBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRoomBlackListBinding>inflateInternal(inflater, R.layout.activity_room_black_list, null, false, component);
  }

  public static ActivityRoomBlackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRoomBlackListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type. The view given should
    // be the root of this layout.
    return (ActivityRoomBlackListBinding)bind(component, view, R.layout.activity_room_black_list);
  }
}
