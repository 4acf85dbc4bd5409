/*
 * Declares the binding for dialog_blind_my_paper, which exposes two parallel sets of views, one
 * for "put in" and one for "receive". Each set has a constraint Group, an unselected title
 * ImageView, a PageRefreshLayout and a RecyclerView. The protected constructor stores the eight
 * views once, as the concrete subclass supplies them. The static inflate and bind overloads go
 * through ViewDataBinding's inflateInternal or static bind with the layout resource, using
 * DataBindingUtil's default component when none is given.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.melvifen.by.R;

public abstract class DialogBlindMyPaperBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group references other views of its parent, so their visibility can be
   * switched together.
   */
  @NonNull
  public final Group groupPutIn;

  @NonNull
  public final Group groupReceive;

  @NonNull
  public final ImageView ivTitlePutInUnselect;

  @NonNull
  public final ImageView ivTitleReceiveUnselect;

  @NonNull
  public final PageRefreshLayout refreshPutIn;

  @NonNull
  public final PageRefreshLayout refreshReceive;

  @NonNull
  public final RecyclerView rvPutIn;

  @NonNull
  public final RecyclerView rvReceive;

  /**
   * Arguments follow the subclass's slots 1 to 8, so each name must line up with the id cast at
   * that slot.
   */
  protected DialogBlindMyPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupPutIn, Group groupReceive, ImageView ivTitlePutInUnselect,
      ImageView ivTitleReceiveUnselect, PageRefreshLayout refreshPutIn,
      PageRefreshLayout refreshReceive, RecyclerView rvPutIn, RecyclerView rvReceive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupPutIn = groupPutIn;
    this.groupReceive = groupReceive;
    this.ivTitlePutInUnselect = ivTitlePutInUnselect;
    this.ivTitleReceiveUnselect = ivTitleReceiveUnselect;
    this.refreshPutIn = refreshPutIn;
    this.refreshReceive = refreshReceive;
    this.rvPutIn = rvPutIn;
    this.rvReceive = rvReceive;
  }

  @NonNull
  public static DialogBlindMyPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBlindMyPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBlindMyPaperBinding>inflateInternal(inflater, R.layout.dialog_blind_my_paper, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBlindMyPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBlindMyPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave attachment to the caller.
    return ViewDataBinding.<DialogBlindMyPaperBinding>inflateInternal(inflater, R.layout.dialog_blind_my_paper, null, false, component);
  }

  public static DialogBlindMyPaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBlindMyPaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (DialogBlindMyPaperBinding)bind(component, view, R.layout.dialog_blind_my_paper);
  }
}
