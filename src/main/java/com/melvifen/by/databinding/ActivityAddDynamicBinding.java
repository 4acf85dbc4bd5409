/*
 * Gives typed, final access to twenty-nine views of the activity_add_dynamic layout. Among them
 * are an EditText, three RecyclerViews, several ImageViews and TextViews, a GifImageView, two
 * RoundedImageViews and several containers. Static inflate and bind overloads pass the fixed
 * layout id to ViewDataBinding, after filling in DataBindingUtil's default component when none is
 * given. A subclass locates the views and passes them to the constructor, which stores each once
 * in alphabetical field order.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvifen.by.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityAddDynamicBinding extends ViewDataBinding {
  /**
   * The only EditText among these fields, and the only one that takes typed input.
   */
  @NonNull
  public final EditText addEdTextInput;

  @NonNull
  public final ImageView addPicIv;

  /**
   * One of three RecyclerView fields, with chatRoomListRv and hotLabelRc. A RecyclerView shows
   * nothing until the caller sets a layout manager and an adapter on it.
   */
  @NonNull
  public final RecyclerView addRvImgs;

  @NonNull
  public final ImageView addVideoIv;

  @NonNull
  public final ImageView addVoiceIv;

  @NonNull
  public final RecyclerView chatRoomListRv;

  @NonNull
  public final ImageView deleteVideoIv;

  @NonNull
  public final ImageView deleteVoiceIv;

  @NonNull
  public final RecyclerView hotLabelRc;

  /**
   * RoundedImageView comes from the makeramen library, so that dependency is needed to load this
   * class.
   */
  @NonNull
  public final RoundedImageView ivImg;

  /**
   * One of two ConstraintLayout fields, with videoContentCl.
   */
  @NonNull
  public final ConstraintLayout labelContentLayout;

  @NonNull
  public final ImageView labelLeftIv;

  @NonNull
  public final TextView labelNameTv;

  @NonNull
  public final TextView labelNextTv;

  @NonNull
  public final LinearLayout layoutSelectCircle;

  /**
   * Typed as GifImageView from the pl.droidsonroids.gif library; the subclass casts a slot to this
   * type, so that library must stay available.
   */
  @NonNull
  public final GifImageView mGifImageView;

  @NonNull
  public final ImageView playSoundIv;

  @NonNull
  public final LinearLayout selectChatRoom;

  @NonNull
  public final TextView setPrivilegesTv;

  /**
   * A RelativeLayout that is the sole field of its type here.
   */
  @NonNull
  public final RelativeLayout titleViewRl;

  @NonNull
  public final ImageView toolbarImgLeft;

  @NonNull
  public final TextView toolbarTvRight;

  @NonNull
  public final TextView toolbarTvTitle;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final ConstraintLayout videoContentCl;

  @NonNull
  public final RoundedImageView videoImgRiv;

  @NonNull
  public final LinearLayout voiceContentLl;

  @NonNull
  public final TextView voiceTimeTv;

  /**
   * Arguments follow alphabetical field order, not layout order. Many share a type (seven
   * ImageViews, nine TextViews, three RecyclerViews, three LinearLayouts), so a swapped argument
   * would compile but bind a field to the wrong view.
   */
  protected ActivityAddDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addEdTextInput, ImageView addPicIv, RecyclerView addRvImgs, ImageView addVideoIv,
      ImageView addVoiceIv, RecyclerView chatRoomListRv, ImageView deleteVideoIv,
      ImageView deleteVoiceIv, RecyclerView hotLabelRc, RoundedImageView ivImg,
      ConstraintLayout labelContentLayout, ImageView labelLeftIv, TextView labelNameTv,
      TextView labelNextTv, LinearLayout layoutSelectCircle, GifImageView mGifImageView,
      ImageView playSoundIv, LinearLayout selectChatRoom, TextView setPrivilegesTv,
      RelativeLayout titleViewRl, ImageView toolbarImgLeft, TextView toolbarTvRight,
      TextView toolbarTvTitle, TextView tvEmpty, TextView tvText, ConstraintLayout videoContentCl,
      RoundedImageView videoImgRiv, LinearLayout voiceContentLl, TextView voiceTimeTv) {
    // The subclass passes 0 for _localFieldCount because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.addEdTextInput = addEdTextInput;
    this.addPicIv = addPicIv;
    this.addRvImgs = addRvImgs;
    this.addVideoIv = addVideoIv;
    this.addVoiceIv = addVoiceIv;
    this.chatRoomListRv = chatRoomListRv;
    this.deleteVideoIv = deleteVideoIv;
    this.deleteVoiceIv = deleteVoiceIv;
    this.hotLabelRc = hotLabelRc;
    this.ivImg = ivImg;
    this.labelContentLayout = labelContentLayout;
    this.labelLeftIv = labelLeftIv;
    this.labelNameTv = labelNameTv;
    this.labelNextTv = labelNextTv;
    this.layoutSelectCircle = layoutSelectCircle;
    this.mGifImageView = mGifImageView;
    this.playSoundIv = playSoundIv;
    this.selectChatRoom = selectChatRoom;
    this.setPrivilegesTv = setPrivilegesTv;
    this.titleViewRl = titleViewRl;
    this.toolbarImgLeft = toolbarImgLeft;
    this.toolbarTvRight = toolbarTvRight;
    this.toolbarTvTitle = toolbarTvTitle;
    this.tvEmpty = tvEmpty;
    this.tvText = tvText;
    this.videoContentCl = videoContentCl;
    this.videoImgRiv = videoImgRiv;
    this.voiceContentLl = voiceContentLl;
    this.voiceTimeTv = voiceTimeTv;
  }

  @NonNull
  public static ActivityAddDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAddDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_add_dynamic; root only lends layout params unless attachToRoot is true.
    return ViewDataBinding.<ActivityAddDynamicBinding>inflateInternal(inflater, R.layout.activity_add_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAddDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attachToRoot leave the returned view detached for the caller to add.
    return ViewDataBinding.<ActivityAddDynamicBinding>inflateInternal(inflater, R.layout.activity_add_dynamic, null, false, component);
  }

  public static ActivityAddDynamicBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAddDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id given is the one this class is built for.
    return (ActivityAddDynamicBinding)bind(component, view, R.layout.activity_add_dynamic);
  }
}
