/*
 * Holds typed, non-null references to the eleven views of the
 * activity_set_chat_message_item_background layout, reached as fields instead of by id lookups.
 * Instances come from the static inflate methods, which inflate that layout, or from bind, which
 * wraps a view already inflated from it. Both end in ViewDataBinding, which creates the concrete
 * subclass whose constructor fills each field once. The ImageView and TextView pairs with numbered
 * names are separate views, each with its own field.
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

public abstract class ActivitySetChatMessageItemBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final TextView commitTv;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final TextView descDetailTv;

  @NonNull
  public final ImageView headImgCiv1;

  @NonNull
  public final ImageView headImgCiv2;

  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView vipLevelTv;

  /**
   * Stores each view in its final field, in the order the parameters are declared. The concrete
   * subclass passes _localFieldCount as 0 because the layout observes no fields.
   */
  protected ActivitySetChatMessageItemBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commitTv, ConstraintLayout contentCl, TextView descDetailTv,
      ImageView headImgCiv1, ImageView headImgCiv2, CustomTitleBar mCustomTitleBar,
      LinearLayout nameLayout, TextView nameTv, TextView textView1, TextView textView2,
      TextView vipLevelTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitTv = commitTv;
    this.contentCl = contentCl;
    this.descDetailTv = descDetailTv;
    this.headImgCiv1 = headImgCiv1;
    this.headImgCiv2 = headImgCiv2;
    this.mCustomTitleBar = mCustomTitleBar;
    this.nameLayout = nameLayout;
    this.nameTv = nameTv;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.vipLevelTv = vipLevelTv;
  }

  /**
   * attachToParent decides whether the root is added to parent. When it is false, parent only
   * provides layout params.
   */
  @NonNull
  public static ActivitySetChatMessageItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetChatMessageItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetChatMessageItemBackgroundBinding>inflateInternal(inflater, R.layout.activity_set_chat_message_item_background, parent, attachToParent, component);
  }

  /**
   * With no parent, the root's own layout params from the XML are dropped, so the container the
   * caller later adds it to decides its sizing.
   */
  @NonNull
  public static ActivitySetChatMessageItemBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetChatMessageItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetChatMessageItemBackgroundBinding>inflateInternal(inflater, R.layout.activity_set_chat_message_item_background, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_set_chat_message_item_background, such as one set
   * with setContentView, using the default component.
   */
  public static ActivitySetChatMessageItemBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetChatMessageItemBackgroundBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySetChatMessageItemBackgroundBinding)bind(component, view, R.layout.activity_set_chat_message_item_background);
  }
}
