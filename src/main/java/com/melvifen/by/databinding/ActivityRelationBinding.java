/*
 * Gives typed access to the ten views of the activity_relation layout, including two
 * RecyclerViews, a SmartRefreshLayout and the title bar, and provides the ways to create that
 * access. The inflate overloads that take a component call ViewDataBinding.inflateInternal with
 * this layout id. The bind overload that takes a component calls ViewDataBinding.bind. The shorter
 * overloads only add DataBindingUtil.getDefaultComponent(). Either path ends with a concrete
 * subclass passing the found views into the protected constructor.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.p.component_base.widget.CustomTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvifen.by.R;

public abstract class ActivityRelationBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomContentLl;

  @NonNull
  public final RecyclerView bottomRecyclerView;

  @NonNull
  public final ImageView headImgCiv;

  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final ImageView managerRelationNetworkIv;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final LinearLayout personContentLl;

  @NonNull
  public final ConstraintLayout relationContentCl;

  /**
   * A subclass must pass the ten views in exactly this order. The two RecyclerView parameters, the
   * two ImageView parameters and the layout containers sit side by side, and swapping any
   * same-typed pair would compile yet point, for example, mRecyclerView at the bottom list. The
   * local field count sets how many observable objects ViewDataBinding can track.
   */
  protected ActivityRelationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomContentLl, RecyclerView bottomRecyclerView, ImageView headImgCiv,
      CustomTitleBar mCustomTitleBar, RecyclerView mRecyclerView,
      SmartRefreshLayout mSmartRefreshLayout, ImageView managerRelationNetworkIv,
      TextView nickNameTv, LinearLayout personContentLl, ConstraintLayout relationContentCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContentLl = bottomContentLl;
    this.bottomRecyclerView = bottomRecyclerView;
    this.headImgCiv = headImgCiv;
    this.mCustomTitleBar = mCustomTitleBar;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.managerRelationNetworkIv = managerRelationNetworkIv;
    this.nickNameTv = nickNameTv;
    this.personContentLl = personContentLl;
    this.relationContentCl = relationContentCl;
  }

  @NonNull
  public static ActivityRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so this overload behaves like the four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRelationBinding>inflateInternal(inflater, R.layout.activity_relation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRelationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so getRoot() is left detached until the
    // caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout id as the attaching overload, so both produce the same view set.
    return ViewDataBinding.<ActivityRelationBinding>inflateInternal(inflater, R.layout.activity_relation, null, false, component);
  }

  public static ActivityRelationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRelationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is required because ViewDataBinding.bind returns the base type. The view passed in
    // should be the root of an activity_relation layout.
    return (ActivityRelationBinding)bind(component, view, R.layout.activity_relation);
  }
}
