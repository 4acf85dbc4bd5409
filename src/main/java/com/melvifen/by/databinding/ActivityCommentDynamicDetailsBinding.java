/*
 * Holds typed references to the views of the activity_comment_dynamic_details layout and offers
 * static factories that either inflate that layout or attach to a view that already contains it.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the same layout id. The concrete ActivityCommentDynamicDetailsBindingImpl then resolves the
 * views from the inflated tree and passes them to the protected constructor. Callers read fields
 * such as recycler, refresh or dynamicEdCommentInput directly, because the binding carries no
 * variables to set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvifen.by.R;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityCommentDynamicDetailsBinding extends ViewDataBinding {
  /**
   * The Impl fills this from bindings[0] and clears that view's tag right after the super call, so
   * it is the layout's root container.
   */
  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final RoundedImageView contentPicRiv;

  @NonNull
  public final EditText dynamicEdCommentInput;

  @NonNull
  public final ConstraintLayout dynamicLlCommentInput;

  @NonNull
  public final Button dynamicVoiceInput;

  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final GifImageView ivPlayAnim;

  @NonNull
  public final LinearLayout layoutHeadTitle;

  @NonNull
  public final LinearLayout layoutPlayVoice;

  @NonNull
  public final ImageView recordingIcon;

  @NonNull
  public final TextView recordingTips;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final ImageView sendVoiceOrTextIv;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVoiceTime;

  @NonNull
  public final RelativeLayout voiceRecordingView;

  /**
   * Only a subclass calls this, passing views already resolved from the inflated tree. The
   * parameter order here is the order the Impl's cast list must follow, so adding or reordering a
   * view means changing both together. _localFieldCount is the number of observable fields the
   * binding watches; the Impl passes 0.
   */
  protected ActivityCommentDynamicDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentCl, RoundedImageView contentPicRiv,
      EditText dynamicEdCommentInput, ConstraintLayout dynamicLlCommentInput,
      Button dynamicVoiceInput, CircleImageView ivImage, ImageView ivPic, GifImageView ivPlayAnim,
      LinearLayout layoutHeadTitle, LinearLayout layoutPlayVoice, ImageView recordingIcon,
      TextView recordingTips, RecyclerView recycler, SmartRefreshLayout refresh,
      ImageView sendVoiceOrTextIv, TextView tvAuthor, TextView tvContent, TextView tvName,
      TextView tvTime, TextView tvVoiceTime, RelativeLayout voiceRecordingView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment only keeps the reference; no listener, text or data is attached to the views
    // here.
    this.contentCl = contentCl;
    this.contentPicRiv = contentPicRiv;
    this.dynamicEdCommentInput = dynamicEdCommentInput;
    this.dynamicLlCommentInput = dynamicLlCommentInput;
    this.dynamicVoiceInput = dynamicVoiceInput;
    this.ivImage = ivImage;
    this.ivPic = ivPic;
    this.ivPlayAnim = ivPlayAnim;
    this.layoutHeadTitle = layoutHeadTitle;
    this.layoutPlayVoice = layoutPlayVoice;
    this.recordingIcon = recordingIcon;
    this.recordingTips = recordingTips;
    this.recycler = recycler;
    this.refresh = refresh;
    this.sendVoiceOrTextIv = sendVoiceOrTextIv;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvVoiceTime = tvVoiceTime;
    this.voiceRecordingView = voiceRecordingView;
  }

  @NonNull
  public static ActivityCommentDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the process-wide default component, so the
    // layout is inflated with no parent and is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_comment_dynamic_details and builds the binding
    // for it. With a null parent, the root's XML layout params are not resolved against any
    // container.
    return ViewDataBinding.<ActivityCommentDynamicDetailsBinding>inflateInternal(inflater, R.layout.activity_comment_dynamic_details, null, false, component);
  }

  @NonNull
  public static ActivityCommentDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload when the view will live inside a parent. attachToRoot false lets the
    // caller add the view later while still taking layout params from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same path as the two-argument overload, but with the caller's parent, attach choice and
    // component.
    return ViewDataBinding.<ActivityCommentDynamicDetailsBinding>inflateInternal(inflater, R.layout.activity_comment_dynamic_details, root, attachToRoot, component);
  }

  public static ActivityCommentDynamicDetailsBinding bind(@NonNull View view) {
    // Attaches to a view that already holds this layout, such as one set up through
    // setContentView, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentDynamicDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for this layout id, hence the cast. Unlike the
    // inflate methods, this result is not annotated @NonNull.
    return (ActivityCommentDynamicDetailsBinding)bind(component, view, R.layout.activity_comment_dynamic_details);
  }
}
