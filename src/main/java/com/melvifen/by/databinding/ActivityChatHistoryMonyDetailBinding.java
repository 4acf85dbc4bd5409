/*
 * Exposes the four views of layout activity_chat_history_mony_detail, a RecyclerView and three
 * TextViews, as final public fields, and supplies static factories that produce a binding. The
 * inflate overloads build a new view tree from that layout; the bind overloads wrap a view tree
 * that already exists. Each overload without a component fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which alone calls
 * into ViewDataBinding. ActivityChatHistoryMonyDetailBindingImpl fills the fields through the
 * protected constructor.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;

public abstract class ActivityChatHistoryMonyDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView selectMonthTv;

  @NonNull
  public final TextView selectYearTv;

  @NonNull
  public final TextView totleTv;

  /**
   * Parameters come in the same order as the fields, sorted by name; the subclass must pass views
   * in exactly this order.
   */
  protected ActivityChatHistoryMonyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRecyclerView, TextView selectMonthTv, TextView selectYearTv, TextView totleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
    this.selectMonthTv = selectMonthTv;
    this.selectYearTv = selectYearTv;
    this.totleTv = totleTv;
  }

  /**
   * With attachToRoot false, root still supplies layout parameters but the new view is not added
   * to it.
   */
  @NonNull
  public static ActivityChatHistoryMonyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatHistoryMonyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatHistoryMonyDetailBinding>inflateInternal(inflater, R.layout.activity_chat_history_mony_detail, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityChatHistoryMonyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatHistoryMonyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatHistoryMonyDetailBinding>inflateInternal(inflater, R.layout.activity_chat_history_mony_detail, null, false, component);
  }

  public static ActivityChatHistoryMonyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatHistoryMonyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChatHistoryMonyDetailBinding)bind(component, view, R.layout.activity_chat_history_mony_detail);
  }
}
