/*
 * Holds final, typed references to the thirteen views of the fragment_base_voice layout, and
 * offers static methods that create a binding for that layout. Callers either inflate the layout
 * through an inflate overload, or wrap a view that is already inflated through bind. Either way,
 * the layout id is handed to ViewDataBinding, which returns an instance of a subclass. That
 * subclass's constructor locates every view and passes each one to the protected constructor here.
 * The class is abstract, so only a subclass is ever built.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;
import com.melvifen.by.widget.FloatingMagnetView;
import com.melvifen.by.widget.RoomVSRoomPKFloatingView;
import com.melvifen.by.widget.chat.VoiceChatRoomBottomLayout;
import com.melvifen.by.widget.chat.VoiceChatRoomTitleBarLayoutUI;

import pl.droidsonroids.gif.GifImageView;

public abstract class FragmentBaseVoiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView collectionIv;

  @NonNull
  public final FrameLayout contentRl;

  @NonNull
  public final ImageView ctCover;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView isGameShowTv;

  @NonNull
  public final GifImageView ivGif;

  @NonNull
  public final VoiceChatRoomBottomLayout mBottomLayout;

  @NonNull
  public final FloatingMagnetView mFloatingMagnetView;

  @NonNull
  public final RoomVSRoomPKFloatingView mRoomVSRoomFloatingView;

  @NonNull
  public final VoiceChatRoomTitleBarLayoutUI mTitleBarLayoutUI;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final View viewTitleBarCover;

  @NonNull
  public final VideoView vvRoomLoading;

  /**
   * Each view is assigned once, and the fields are final and marked non-null, so the subclass must
   * have found every view before it calls this. _localFieldCount tells ViewDataBinding how many
   * observable fields the subclass tracks.
   */
  protected FragmentBaseVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView collectionIv, FrameLayout contentRl, ImageView ctCover, FrameLayout flContainer,
      TextView isGameShowTv, GifImageView ivGif, VoiceChatRoomBottomLayout mBottomLayout,
      FloatingMagnetView mFloatingMagnetView, RoomVSRoomPKFloatingView mRoomVSRoomFloatingView,
      VoiceChatRoomTitleBarLayoutUI mTitleBarLayoutUI, RelativeLayout rlLoading,
      View viewTitleBarCover, VideoView vvRoomLoading) {
    // The base class must be set up first, because its constructor stores the component and root
    // that later rebinds rely on.
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionIv = collectionIv;
    this.contentRl = contentRl;
    this.ctCover = ctCover;
    this.flContainer = flContainer;
    this.isGameShowTv = isGameShowTv;
    this.ivGif = ivGif;
    this.mBottomLayout = mBottomLayout;
    this.mFloatingMagnetView = mFloatingMagnetView;
    this.mRoomVSRoomFloatingView = mRoomVSRoomFloatingView;
    this.mTitleBarLayoutUI = mTitleBarLayoutUI;
    this.rlLoading = rlLoading;
    this.viewTitleBarCover = viewTitleBarCover;
    this.vvRoomLoading = vvRoomLoading;
  }

  /**
   * This is the usual entry point: it supplies DataBindingUtil's default component, so callers
   * need not carry one. With attachToParent false, LayoutInflater uses the parent only to build
   * layout parameters for the root.
   */
  @NonNull
  public static FragmentBaseVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.fragment_base_voice with an explicit component; inflateInternal returns
    // the binding typed as FragmentBaseVoiceBinding.
    return ViewDataBinding.<FragmentBaseVoiceBinding>inflateInternal(inflater, R.layout.fragment_base_voice, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentBaseVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a container until something adds it
    // to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so this matches the three-argument overload called with no parent.
    return ViewDataBinding.<FragmentBaseVoiceBinding>inflateInternal(inflater, R.layout.fragment_base_voice, null, false, component);
  }

  public static FragmentBaseVoiceBinding bind(@NonNull View view) {
    // Wraps an existing view, which must be the root inflated from fragment_base_voice, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general type for this layout id; the cast narrows it to
    // FragmentBaseVoiceBinding.
    return (FragmentBaseVoiceBinding)bind(component, view, R.layout.fragment_base_voice);
  }
}
