/*
 * Declares the views of the activity_add_fast_strategy layout as final fields and offers two ways
 * to get a binding for it: the inflate overloads create the views from that layout, and bind wraps
 * a view that already holds it. The overloads without a component fill in DataBindingUtil's
 * default component and hand on to the ones that take it. Those pass this layout's id to
 * ViewDataBinding.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;
import com.p.component_base.widget.CustomTitleBar;
import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityAddFastStrategyBinding extends ViewDataBinding {
  @NonNull
  public final TextView addFastStrategy;

  @NonNull
  public final ImageView addImgIv;

  @NonNull
  public final TextView addVoiceTv;

  @NonNull
  public final ImageView deleteImgIv;

  @NonNull
  public final ImageView deleteNameIv;

  @NonNull
  public final ImageView deleteTextMsgIv;

  @NonNull
  public final ImageView deleteVoiceIv;

  @NonNull
  public final EditText fastStrategyNameEdt;

  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final GifImageView mGifImageView;

  @NonNull
  public final ImageView playSoundIv;

  @NonNull
  public final TextView textMsgContentCountTv;

  @NonNull
  public final EditText textMsgContentEdt;

  @NonNull
  public final LinearLayout voiceContentLl;

  @NonNull
  public final TextView voiceTimeTv;

  /**
   * Each view arrives already found and cast by the subclass. _localFieldCount is the number of
   * observable fields the parent watches; the subclass shown passes 0.
   */
  protected ActivityAddFastStrategyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addFastStrategy, ImageView addImgIv, TextView addVoiceTv, ImageView deleteImgIv,
      ImageView deleteNameIv, ImageView deleteTextMsgIv, ImageView deleteVoiceIv,
      EditText fastStrategyNameEdt, CustomTitleBar mCustomTitleBar, GifImageView mGifImageView,
      ImageView playSoundIv, TextView textMsgContentCountTv, EditText textMsgContentEdt,
      LinearLayout voiceContentLl, TextView voiceTimeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFastStrategy = addFastStrategy;
    this.addImgIv = addImgIv;
    this.addVoiceTv = addVoiceTv;
    this.deleteImgIv = deleteImgIv;
    this.deleteNameIv = deleteNameIv;
    this.deleteTextMsgIv = deleteTextMsgIv;
    this.deleteVoiceIv = deleteVoiceIv;
    this.fastStrategyNameEdt = fastStrategyNameEdt;
    this.mCustomTitleBar = mCustomTitleBar;
    this.mGifImageView = mGifImageView;
    this.playSoundIv = playSoundIv;
    this.textMsgContentCountTv = textMsgContentCountTv;
    this.textMsgContentEdt = textMsgContentEdt;
    this.voiceContentLl = voiceContentLl;
    this.voiceTimeTv = voiceTimeTv;
  }

  @NonNull
  public static ActivityAddFastStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent gives whatever component was set as the default, which may be null, and
    // the four-argument overload then does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFastStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new views are added to root; either way root, if given,
    // supplies the layout parameters for the layout's top view.
    return ViewDataBinding.<ActivityAddFastStrategyBinding>inflateInternal(inflater, R.layout.activity_add_fast_strategy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddFastStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above but with no parent, so the top view's layout parameters from the
    // XML are ignored until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFastStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Used by inflate(inflater) above; root is null and nothing is attached.
    return ViewDataBinding.<ActivityAddFastStrategyBinding>inflateInternal(inflater, R.layout.activity_add_fast_strategy, null, false, component);
  }

  public static ActivityAddFastStrategyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFastStrategyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the top view of an inflated activity_add_fast_strategy layout.
    return (ActivityAddFastStrategyBinding)bind(component, view, R.layout.activity_add_fast_strategy);
  }
}
