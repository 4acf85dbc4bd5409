/*
 * Exposes eleven views of layout activity_chat_set as final fields: four ConstraintLayouts, four
 * TextViews, two ImageViews and a CustomTitleBar. Static inflate overloads create the view tree
 * from R.layout.activity_chat_set, and bind overloads wrap an existing one. Those without a
 * component argument pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 * The protected constructor is filled by ActivityChatSetBindingImpl, which takes the views from
 * its mapped array.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;
import com.p.component_base.widget.CustomTitleBar;

public abstract class ActivityChatSetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addPersonBlackListCl;

  @NonNull
  public final ConstraintLayout chatMessageBackgroundImgCl;

  @NonNull
  public final ConstraintLayout chatMessageItemBackgroundImgCl;

  @NonNull
  public final TextView fansCountTv;

  @NonNull
  public final ImageView headImgIv;

  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final TextView nikeNameTv;

  @NonNull
  public final ImageView nobleMedalLevelIv;

  @NonNull
  public final ConstraintLayout reportPersonCl;

  @NonNull
  public final TextView showUserIdTv;

  @NonNull
  public final TextView userRemarksName;

  /**
   * Parameters follow the field names in sorted order rather than slot order: mCustomTitleBar is
   * sixth here though ActivityChatSetBindingImpl finds it in slot 1, so both must change together.
   */
  protected ActivityChatSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addPersonBlackListCl, ConstraintLayout chatMessageBackgroundImgCl,
      ConstraintLayout chatMessageItemBackgroundImgCl, TextView fansCountTv, ImageView headImgIv,
      CustomTitleBar mCustomTitleBar, TextView nikeNameTv, ImageView nobleMedalLevelIv,
      ConstraintLayout reportPersonCl, TextView showUserIdTv, TextView userRemarksName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPersonBlackListCl = addPersonBlackListCl;
    this.chatMessageBackgroundImgCl = chatMessageBackgroundImgCl;
    this.chatMessageItemBackgroundImgCl = chatMessageItemBackgroundImgCl;
    this.fansCountTv = fansCountTv;
    this.headImgIv = headImgIv;
    this.mCustomTitleBar = mCustomTitleBar;
    this.nikeNameTv = nikeNameTv;
    this.nobleMedalLevelIv = nobleMedalLevelIv;
    this.reportPersonCl = reportPersonCl;
    this.showUserIdTv = showUserIdTv;
    this.userRemarksName = userRemarksName;
  }

  @NonNull
  public static ActivityChatSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root; either way root provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatSetBinding>inflateInternal(inflater, R.layout.activity_chat_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the result is not attached and its root gets no container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatSetBinding>inflateInternal(inflater, R.layout.activity_chat_set, null, false, component);
  }

  public static ActivityChatSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatSetBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.activity_chat_set tells the library which binding to create for the view, and the
    // result is narrowed to this type.
    return (ActivityChatSetBinding)bind(component, view, R.layout.activity_chat_set);
  }
}
