/*
 * Holds typed references to ten views of the dialog_connect_mic_pk_send_gift_boss_list_layout
 * layout and offers static ways to get an instance: inflate builds the view tree from that layout,
 * and bind wraps a tree already inflated from it. Every path ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id, and the overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The fields are filled once by the
 * constructor, which a concrete subclass calls with views it has looked up.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;

public abstract class DialogConnectMicPkSendGiftBossListLayoutBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned only in the constructor, so it points at the same view object
   * for the life of this binding.
   */
  @NonNull
  public final LinearLayout bossListContentLl;

  @NonNull
  public final LinearLayout emptyViewLl;

  @NonNull
  public final RelativeLayout leftBossListRl;

  @NonNull
  public final TextView leftBossListTv;

  @NonNull
  public final View leftBossListView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout rightBossListRl;

  @NonNull
  public final TextView rightBossListTv;

  @NonNull
  public final View rightBossListView;

  @NonNull
  public final TextView sendGiftTv;

  /**
   * The view arguments are stored as passed, in this parameter order; _localFieldCount goes to
   * ViewDataBinding, which sizes its tracking of observed fields from it.
   */
  protected DialogConnectMicPkSendGiftBossListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bossListContentLl, LinearLayout emptyViewLl, RelativeLayout leftBossListRl,
      TextView leftBossListTv, View leftBossListView, RecyclerView mRecyclerView,
      RelativeLayout rightBossListRl, TextView rightBossListTv, View rightBossListView,
      TextView sendGiftTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bossListContentLl = bossListContentLl;
    this.emptyViewLl = emptyViewLl;
    this.leftBossListRl = leftBossListRl;
    this.leftBossListTv = leftBossListTv;
    this.leftBossListView = leftBossListView;
    this.mRecyclerView = mRecyclerView;
    this.rightBossListRl = rightBossListRl;
    this.rightBossListTv = rightBossListTv;
    this.rightBossListView = rightBossListView;
    this.sendGiftTv = sendGiftTv;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters for the tree's top view.
   */
  @NonNull
  public static DialogConnectMicPkSendGiftBossListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConnectMicPkSendGiftBossListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConnectMicPkSendGiftBossListLayoutBinding>inflateInternal(inflater, R.layout.dialog_connect_mic_pk_send_gift_boss_list_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the top view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static DialogConnectMicPkSendGiftBossListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConnectMicPkSendGiftBossListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConnectMicPkSendGiftBossListLayoutBinding>inflateInternal(inflater, R.layout.dialog_connect_mic_pk_send_gift_boss_list_layout, null, false, component);
  }

  public static DialogConnectMicPkSendGiftBossListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConnectMicPkSendGiftBossListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogConnectMicPkSendGiftBossListLayoutBinding)bind(component, view, R.layout.dialog_connect_mic_pk_send_gift_boss_list_layout);
  }
}
