/*
 * Declares the five views of the activity_add_local_music layout, four TextViews and a
 * RecyclerView, as fields, and offers inflate and bind entry points for that layout. Each
 * convenience overload fills in DataBindingUtil's default component and hands on to the overload
 * that passes the layout id to ViewDataBinding.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;

public abstract class ActivityAddLocalMusicBinding extends ViewDataBinding {
  @NonNull
  public final TextView addSongListTv;

  @NonNull
  public final TextView allCheckedTv;

  @NonNull
  public final TextView countSongNumberTv;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView songAgreementTv;

  /**
   * Views come in already located and cast; the subclass shown passes 0 as _localFieldCount, so no
   * observable fields are tracked.
   */
  protected ActivityAddLocalMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addSongListTv, TextView allCheckedTv, TextView countSongNumberTv,
      RecyclerView mRecyclerView, TextView songAgreementTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSongListTv = addSongListTv;
    this.allCheckedTv = allCheckedTv;
    this.countSongNumberTv = countSongNumberTv;
    this.mRecyclerView = mRecyclerView;
    this.songAgreementTv = songAgreementTv;
  }

  @NonNull
  public static ActivityAddLocalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddLocalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only lends layout parameters and the view
    // is returned unattached.
    return ViewDataBinding.<ActivityAddLocalMusicBinding>inflateInternal(inflater, R.layout.activity_add_local_music, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddLocalMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddLocalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The no-parent path: attachToRoot is false and root is null, so nothing is attached and the
    // top view's XML layout parameters are ignored.
    return ViewDataBinding.<ActivityAddLocalMusicBinding>inflateInternal(inflater, R.layout.activity_add_local_music, null, false, component);
  }

  public static ActivityAddLocalMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddLocalMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was inflated from activity_add_local_music; the cast assumes the view is
    // that layout's top view.
    return (ActivityAddLocalMusicBinding)bind(component, view, R.layout.activity_add_local_music);
  }
}
