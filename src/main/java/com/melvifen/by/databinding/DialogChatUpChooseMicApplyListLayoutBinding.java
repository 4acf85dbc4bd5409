/*
 * Holds typed references to the views of the dialog_chat_up_choose_mic_apply_list_layout layout
 * and offers static entry points that produce an instance. Callers either inflate the layout,
 * which creates the views and returns the concrete binding, or bind a view tree already inflated
 * from that layout. Every static path ends in a ViewDataBinding helper keyed by
 * R.layout.dialog_chat_up_choose_mic_apply_list_layout, so the resource id decides which binding
 * class comes back. The fields are final and set once in the constructor, and they form two
 * parallel sets of head, select and unselect views, one with names ending in Boss, beside a list
 * and two text buttons.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;

/**
 * Abstract so that only a subclass, supplied at inflate or bind time and filling the fields from
 * the view tree, can create it.
 */
public abstract class DialogChatUpChooseMicApplyListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bossHeadRl;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView commitTv;

  @NonNull
  public final RelativeLayout hostHeadRl;

  @NonNull
  public final ImageView ivUnselect;

  @NonNull
  public final ImageView ivUnselectBoss;

  /**
   * List view whose adapter and layout manager are not set in this class, so the caller must
   * supply them before any items show.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout rlHaveHead;

  @NonNull
  public final RelativeLayout rlHaveHeadBoss;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final RelativeLayout rlSelectBoss;

  @NonNull
  public final RelativeLayout rlUnselect;

  @NonNull
  public final RelativeLayout rlUnselectBoss;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectBoss;

  @NonNull
  public final TextView tvUncollect;

  @NonNull
  public final TextView tvUncollectBoss;

  @NonNull
  public final ImageView userHead;

  @NonNull
  public final ImageView userHeadBoss;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNameBoss;

  /**
   * Typed as a plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Receives every view already resolved and cast by the subclass; _localFieldCount goes to
   * ViewDataBinding, which sizes its observable-field tracking from it.
   */
  protected DialogChatUpChooseMicApplyListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bossHeadRl, TextView cancelTv, TextView commitTv, RelativeLayout hostHeadRl,
      ImageView ivUnselect, ImageView ivUnselectBoss, RecyclerView mRecyclerView,
      RelativeLayout rlHaveHead, RelativeLayout rlHaveHeadBoss, RelativeLayout rlSelect,
      RelativeLayout rlSelectBoss, RelativeLayout rlUnselect, RelativeLayout rlUnselectBoss,
      TextView tvSelect, TextView tvSelectBoss, TextView tvUncollect, TextView tvUncollectBoss,
      ImageView userHead, ImageView userHeadBoss, TextView userName, TextView userNameBoss,
      View view) {
    // The base constructor must run first; the fields below are then assigned once and never
    // change.
    super(_bindingComponent, _root, _localFieldCount);
    this.bossHeadRl = bossHeadRl;
    this.cancelTv = cancelTv;
    this.commitTv = commitTv;
    this.hostHeadRl = hostHeadRl;
    this.ivUnselect = ivUnselect;
    this.ivUnselectBoss = ivUnselectBoss;
    this.mRecyclerView = mRecyclerView;
    this.rlHaveHead = rlHaveHead;
    this.rlHaveHeadBoss = rlHaveHeadBoss;
    this.rlSelect = rlSelect;
    this.rlSelectBoss = rlSelectBoss;
    this.rlUnselect = rlUnselect;
    this.rlUnselectBoss = rlUnselectBoss;
    this.tvSelect = tvSelect;
    this.tvSelectBoss = tvSelectBoss;
    this.tvUncollect = tvUncollect;
    this.tvUncollectBoss = tvUncollectBoss;
    this.userHead = userHead;
    this.userHeadBoss = userHeadBoss;
    this.userName = userName;
    this.userNameBoss = userNameBoss;
    this.view = view;
  }

  /**
   * Inflates with the default DataBindingComponent; when attachToRoot is true the new root view is
   * added to root.
   */
  @NonNull
  public static DialogChatUpChooseMicApplyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChatUpChooseMicApplyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding for this
    // layout id; the type argument only fixes the return type.
    return ViewDataBinding.<DialogChatUpChooseMicApplyListLayoutBinding>inflateInternal(inflater, R.layout.dialog_chat_up_choose_mic_apply_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChatUpChooseMicApplyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root view is detached and the caller must add it to a
    // hierarchy, for example as dialog content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChatUpChooseMicApplyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<DialogChatUpChooseMicApplyListLayoutBinding>inflateInternal(inflater, R.layout.dialog_chat_up_choose_mic_apply_list_layout, null, false, component);
  }

  /**
   * For a view tree that already exists; the view passed must be the root of this layout.
   */
  public static DialogChatUpChooseMicApplyListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChatUpChooseMicApplyListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup by this layout id yields this binding class.
    return (DialogChatUpChooseMicApplyListLayoutBinding)bind(component, view, R.layout.dialog_chat_up_choose_mic_apply_list_layout);
  }
}
