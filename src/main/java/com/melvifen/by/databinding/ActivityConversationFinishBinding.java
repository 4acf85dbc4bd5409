/*
 * Holds typed references to the views of the activity_conversation_finish layout and offers static
 * factories to inflate it or attach to an existing view of it. Overloads without a component fill
 * in DataBindingUtil.getDefaultComponent and forward to the deprecated ones. Those pass
 * R.layout.activity_conversation_finish to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. ActivityConversationFinishBindingImpl supplies the resolved views through
 * the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeImageView;
import com.melvifen.by.R;

public abstract class ActivityConversationFinishBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView callDetailInfoTv;

  /**
   * The spelling with a capital LL comes from its view id, getGiftCountLL, which the Impl maps to
   * slot 9.
   */
  @NonNull
  public final LinearLayout getGiftCountLL;

  @NonNull
  public final TextView getGiftCountTv;

  @NonNull
  public final ShapeImageView headImgCiv;

  @NonNull
  public final ImageView ivArrowTop;

  @NonNull
  public final ImageView matchCallReportIv;

  @NonNull
  public final ImageView matchCallRuleIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout payCallMatchTimesLl;

  @NonNull
  public final TextView payCallMoneyTv;

  @NonNull
  public final TextView payCallTimeDetail;

  @NonNull
  public final TextView payCallTimeTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Stores the views in the order ActivityConversationFinishBindingImpl passes them. A new or
   * reordered view has to be changed in both places, and the Impl passes 0 for _localFieldCount
   * because no fields are observed.
   */
  protected ActivityConversationFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIv, TextView callDetailInfoTv, LinearLayout getGiftCountLL,
      TextView getGiftCountTv, ShapeImageView headImgCiv, ImageView ivArrowTop,
      ImageView matchCallReportIv, ImageView matchCallRuleIv, TextView nameTv,
      LinearLayout payCallMatchTimesLl, TextView payCallMoneyTv, TextView payCallTimeDetail,
      TextView payCallTimeTv, TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.callDetailInfoTv = callDetailInfoTv;
    this.getGiftCountLL = getGiftCountLL;
    this.getGiftCountTv = getGiftCountTv;
    this.headImgCiv = headImgCiv;
    this.ivArrowTop = ivArrowTop;
    this.matchCallReportIv = matchCallReportIv;
    this.matchCallRuleIv = matchCallRuleIv;
    this.nameTv = nameTv;
    this.payCallMatchTimesLl = payCallMatchTimesLl;
    this.payCallMoneyTv = payCallMoneyTv;
    this.payCallTimeDetail = payCallTimeDetail;
    this.payCallTimeTv = payCallTimeTv;
    this.timeTv = timeTv;
  }

  @NonNull
  public static ActivityConversationFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConversationFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for the new tree.
    return ViewDataBinding.<ActivityConversationFinishBinding>inflateInternal(inflater, R.layout.activity_conversation_finish, null, false, component);
  }

  @NonNull
  public static ActivityConversationFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params to the inflated view. attachToRoot decides whether it
    // is also added to root now.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConversationFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // End point for the parent-aware overloads, with the caller's component.
    return ViewDataBinding.<ActivityConversationFinishBinding>inflateInternal(inflater, R.layout.activity_conversation_finish, root, attachToRoot, component);
  }

  public static ActivityConversationFinishBinding bind(@NonNull View view) {
    // For a view that already contains this layout; nothing is inflated again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConversationFinishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base method returns ViewDataBinding for the layout id, hence the cast. The result is not
    // marked @NonNull.
    return (ActivityConversationFinishBinding)bind(component, view, R.layout.activity_conversation_finish);
  }
}
