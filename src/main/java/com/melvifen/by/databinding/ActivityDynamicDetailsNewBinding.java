/*
 * Exposes forty-one views of the activity_dynamic_details_new layout as public final fields, so
 * screen code reaches them without findViewById. The views mix platform widgets with library types
 * such as AppBarLayout, CollapsingToolbarLayout, SmartRefreshLayout, Banner, CustomTitleBar and
 * several image view variants. The protected constructor takes each view already resolved and
 * stores it once. The static inflate and bind overloads create the layout or attach to it through
 * ViewDataBinding, and the shorter ones supply DataBindingUtil.getDefaultComponent() before
 * delegating to the deprecated ones.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hjq.shape.view.ShapeImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.p.component_base.widget.CustomTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.melvifen.by.R;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityDynamicDetailsNewBinding extends ViewDataBinding {
  /**
   * Fields are sorted by name and not by their place in the layout, so their order says nothing
   * about how the views nest.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ViewPager chatRoomVp;

  @NonNull
  public final ConstraintLayout contentCl;

  /**
   * A platform EditText whose current text comes from getText(), which returns an Editable rather
   * than a String.
   */
  @NonNull
  public final EditText dynamicEdCommentInput;

  @NonNull
  public final LinearLayout dynamicLlCommentInput;

  @NonNull
  public final Button dynamicVoiceInput;

  @NonNull
  public final ImageView ivBack;

  /**
   * ShapeImageView here, and CircleImageView, RoundedImageView and GifImageView further down, are
   * library subclasses of ImageView, so code that needs only ImageView methods can treat them as
   * ImageView.
   */
  @NonNull
  public final ShapeImageView ivImage;

  @NonNull
  public final CircleImageView ivImg;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final TextView labelNameTv;

  @NonNull
  public final LinearLayout layoutSelectCircle;

  /**
   * Typed as TextView, unlike the LinearLayout fields next to it, so it holds text and can hold no
   * child views.
   */
  @NonNull
  public final TextView layoutShare;

  @NonNull
  public final LinearLayout layoutZan;

  @NonNull
  public final Banner mBanner;

  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final GifImageView mGifImageView;

  @NonNull
  public final ImageView playSoundIv;

  @NonNull
  public final ImageView recordingIcon;

  @NonNull
  public final TextView recordingTips;

  @NonNull
  public final ImageView sendVoiceOrTextIv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final CollapsingToolbarLayout toolBarLayout;

  @NonNull
  public final TextView tvAllCommentCount;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWatchAllContent;

  @NonNull
  public final ConstraintLayout videoContentCl;

  @NonNull
  public final RoundedImageView videoImgRiv;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout voiceContentLl;

  @NonNull
  public final RelativeLayout voiceRecordingView;

  @NonNull
  public final TextView voiceTimeTv;

  /**
   * Arguments bind to fields by position only. With thirteen TextView and eight ImageView
   * parameters, swapping two of the same type compiles but puts the wrong view into a field, so
   * callers must keep exactly this order.
   */
  protected ActivityDynamicDetailsNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ViewPager chatRoomVp,
      ConstraintLayout contentCl, EditText dynamicEdCommentInput, LinearLayout dynamicLlCommentInput,
      Button dynamicVoiceInput, ImageView ivBack, ShapeImageView ivImage, CircleImageView ivImg,
      ImageView ivPic, ImageView ivRight, ImageView ivShare, ImageView ivZan, TextView labelNameTv,
      LinearLayout layoutSelectCircle, TextView layoutShare, LinearLayout layoutZan, Banner mBanner,
      CustomTitleBar mCustomTitleBar, GifImageView mGifImageView, ImageView playSoundIv,
      ImageView recordingIcon, TextView recordingTips, ImageView sendVoiceOrTextIv,
      SmartRefreshLayout smartRefresh, CollapsingToolbarLayout toolBarLayout,
      TextView tvAllCommentCount, TextView tvCollect, TextView tvComment, TextView tvCommentCount,
      TextView tvLikeCount, TextView tvName, TextView tvText, TextView tvTime,
      TextView tvWatchAllContent, ConstraintLayout videoContentCl, RoundedImageView videoImgRiv,
      View view, LinearLayout voiceContentLl, RelativeLayout voiceRecordingView,
      TextView voiceTimeTv) {
    // _localFieldCount is passed to the base class, where it sizes the table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.chatRoomVp = chatRoomVp;
    this.contentCl = contentCl;
    this.dynamicEdCommentInput = dynamicEdCommentInput;
    this.dynamicLlCommentInput = dynamicLlCommentInput;
    this.dynamicVoiceInput = dynamicVoiceInput;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivImg = ivImg;
    this.ivPic = ivPic;
    this.ivRight = ivRight;
    this.ivShare = ivShare;
    this.ivZan = ivZan;
    this.labelNameTv = labelNameTv;
    this.layoutSelectCircle = layoutSelectCircle;
    this.layoutShare = layoutShare;
    this.layoutZan = layoutZan;
    this.mBanner = mBanner;
    this.mCustomTitleBar = mCustomTitleBar;
    this.mGifImageView = mGifImageView;
    this.playSoundIv = playSoundIv;
    this.recordingIcon = recordingIcon;
    this.recordingTips = recordingTips;
    this.sendVoiceOrTextIv = sendVoiceOrTextIv;
    this.smartRefresh = smartRefresh;
    this.toolBarLayout = toolBarLayout;
    this.tvAllCommentCount = tvAllCommentCount;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.tvWatchAllContent = tvWatchAllContent;
    this.videoContentCl = videoContentCl;
    this.videoImgRiv = videoImgRiv;
    this.view = view;
    this.voiceContentLl = voiceContentLl;
    this.voiceRecordingView = voiceRecordingView;
    this.voiceTimeTv = voiceTimeTv;
  }

  @NonNull
  public static ActivityDynamicDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDynamicDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only the layout id is passed, and DataBindingUtil picks the concrete binding class for it.
    return ViewDataBinding.<ActivityDynamicDetailsNewBinding>inflateInternal(inflater, R.layout.activity_dynamic_details_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDynamicDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDynamicDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the root detached, and the caller must attach it before it is shown.
    return ViewDataBinding.<ActivityDynamicDetailsNewBinding>inflateInternal(inflater, R.layout.activity_dynamic_details_new, null, false, component);
  }

  public static ActivityDynamicDetailsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicDetailsNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of activity_dynamic_details_new.
    return (ActivityDynamicDetailsNewBinding)bind(component, view, R.layout.activity_dynamic_details_new);
  }
}
