/*
 * Holds typed references to the views of the activity_conversation layout and offers static
 * factories that inflate that layout or attach to an existing view of it. The inflate overloads
 * without a component supply DataBindingUtil.getDefaultComponent and delegate to the deprecated
 * overloads. Those call ViewDataBinding.inflateInternal with R.layout.activity_conversation, and
 * the bind pair works the same way through ViewDataBinding.bind. ActivityConversationBindingImpl
 * resolves the views and calls the protected constructor, after which callers use the fields
 * directly.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeImageView;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.widget.WhewView2;

public abstract class ActivityConversationBinding extends ViewDataBinding {
  /**
   * Declared as a TextView despite its iv prefix. The Impl casts slot 17 to TextView, so code that
   * treats it as an ImageView fails to compile.
   */
  @NonNull
  public final TextView ivHandup;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final ShapeImageView ivOtherPhoto;

  @NonNull
  public final ShapeImageView ivPhoto;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final ImageView ivRuleMatch;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final WhewView2 myWhew;

  @NonNull
  public final TextView otherName;

  @NonNull
  public final WhewView2 otherWhew;

  @NonNull
  public final TextView publishTv;

  @NonNull
  public final ImageView reportPersonIv;

  @NonNull
  public final TextView sendGiftTv;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView zoomActivityIv;

  /**
   * Stores each resolved view. ActivityConversationBindingImpl casts its bindings array in exactly
   * this parameter order, so both must change together; it passes 0 for _localFieldCount.
   */
  protected ActivityConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivHandup, ImageView ivMicrophone, ShapeImageView ivOtherPhoto,
      ShapeImageView ivPhoto, ImageView ivPublish, ImageView ivRuleMatch, ImageView ivSpeaker,
      RecyclerView mRecyclerView, WhewView2 myWhew, TextView otherName, WhewView2 otherWhew,
      TextView publishTv, ImageView reportPersonIv, TextView sendGiftTv, TextView tvNickName,
      TextView tvTime, ImageView zoomActivityIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHandup = ivHandup;
    this.ivMicrophone = ivMicrophone;
    this.ivOtherPhoto = ivOtherPhoto;
    this.ivPhoto = ivPhoto;
    this.ivPublish = ivPublish;
    this.ivRuleMatch = ivRuleMatch;
    this.ivSpeaker = ivSpeaker;
    this.mRecyclerView = mRecyclerView;
    this.myWhew = myWhew;
    this.otherName = otherName;
    this.otherWhew = otherWhew;
    this.publishTv = publishTv;
    this.reportPersonIv = reportPersonIv;
    this.sendGiftTv = sendGiftTv;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
    this.zoomActivityIv = zoomActivityIv;
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal both inflates R.layout.activity_conversation and creates the binding for the
    // new view tree.
    return ViewDataBinding.<ActivityConversationBinding>inflateInternal(inflater, R.layout.activity_conversation, null, false, component);
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the intended parent lets the root take its layout params from it. With attachToRoot
    // true, the inflated view is also added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point of the parent-aware overloads, with the component chosen by the caller.
    return ViewDataBinding.<ActivityConversationBinding>inflateInternal(inflater, R.layout.activity_conversation, root, attachToRoot, component);
  }

  public static ActivityConversationBinding bind(@NonNull View view) {
    // Use this when the layout is already inflated, for example by setContentView, instead of
    // inflating a second copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding for this layout id, so the result is cast. It is not
    // marked @NonNull.
    return (ActivityConversationBinding)bind(component, view, R.layout.activity_conversation);
  }
}
