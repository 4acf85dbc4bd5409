/*
 * Declares the abstract binding for the voice authentication layout, with final references to the
 * title bar, a progress bar, a recording container, five image views and five text views. A
 * subclass finds these views and passes them through the constructor in the field order shown. The
 * static inflate overloads create the layout, and the bind overloads attach to a view already
 * inflated from it, using the library's default component when none is passed.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;
import com.p.component_base.widget.CustomTitleBar;

public abstract class ActivityVoiceAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteRecordingTv;

  @NonNull
  public final TextView finishRecordingTv;

  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final ImageView openVoiceIv;

  @NonNull
  public final ImageView playVoiceIv;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView recordingStatusTv;

  @NonNull
  public final TextView resetRecordingTv;

  @NonNull
  public final ImageView startRecordingIv;

  @NonNull
  public final ImageView voiceAuthenticationIv;

  @NonNull
  public final LinearLayout voiceRecordingContentLl;

  @NonNull
  public final ImageView voiceRecordingIv;

  @NonNull
  public final TextView voiceTimeTv;

  /**
   * Thirteen views are passed after the parent arguments. Most are TextView or ImageView, so a
   * wrong position compiles but binds a field to another view. The order must match the field
   * list.
   */
  protected ActivityVoiceAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteRecordingTv, TextView finishRecordingTv, CustomTitleBar mCustomTitleBar,
      ImageView openVoiceIv, ImageView playVoiceIv, ProgressBar progress, TextView recordingStatusTv,
      TextView resetRecordingTv, ImageView startRecordingIv, ImageView voiceAuthenticationIv,
      LinearLayout voiceRecordingContentLl, ImageView voiceRecordingIv, TextView voiceTimeTv) {
    // The local field count is the number of observable objects the parent tracks. The
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteRecordingTv = deleteRecordingTv;
    this.finishRecordingTv = finishRecordingTv;
    this.mCustomTitleBar = mCustomTitleBar;
    this.openVoiceIv = openVoiceIv;
    this.playVoiceIv = playVoiceIv;
    this.progress = progress;
    this.recordingStatusTv = recordingStatusTv;
    this.resetRecordingTv = resetRecordingTv;
    this.startRecordingIv = startRecordingIv;
    this.voiceAuthenticationIv = voiceAuthenticationIv;
    this.voiceRecordingContentLl = voiceRecordingContentLl;
    this.voiceRecordingIv = voiceRecordingIv;
    this.voiceTimeTv = voiceTimeTv;
  }

  @NonNull
  public static ActivityVoiceAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVoiceAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_voice_authentication. If attachToRoot is true the view is added
    // to root; otherwise root only provides layout params.
    return ViewDataBinding.<ActivityVoiceAuthenticationBinding>inflateInternal(inflater, R.layout.activity_voice_authentication, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoiceAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVoiceAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the result has no container layout params and must be attached by the
    // caller.
    return ViewDataBinding.<ActivityVoiceAuthenticationBinding>inflateInternal(inflater, R.layout.activity_voice_authentication, null, false, component);
  }

  public static ActivityVoiceAuthenticationBinding bind(@NonNull View view) {
    // Forwards to the component overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoiceAuthenticationBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class from the layout id, so the cast only matches when view
    // is the root of activity_voice_authentication.
    return (ActivityVoiceAuthenticationBinding)bind(component, view, R.layout.activity_voice_authentication);
  }
}
