/*
 * Holds final references to fifteen views of the activity_music_list layout and supplies static
 * factories for that layout. The views include LinearLayouts, TextViews, ImageViews, a CheckBox, a
 * SeekBar, a RecyclerView and a SmartRefreshLayout. The component-free overloads read
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * inflateInternal or the base bind with R.layout.activity_music_list and cast the result. The
 * constructor sets every field once, and none can be reassigned.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityMusicListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomPlayLl;

  @NonNull
  public final TextView countSongNumberTv;

  @NonNull
  public final LinearLayout haveDataLl;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SeekBar mSeekBar;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final LinearLayout noDataLl;

  @NonNull
  public final TextView payCurrTimeTv;

  @NonNull
  public final ImageView playLastMusic;

  @NonNull
  public final ImageView playNextMusic;

  @NonNull
  public final CheckBox playPouseCk;

  @NonNull
  public final ImageView playStatusIv;

  @NonNull
  public final TextView playTotalTimeTv;

  @NonNull
  public final TextView songNameTv;

  @NonNull
  public final TextView songSingerTv;

  /**
   * The fifteen views come in alphabetical order of field name, from bottomPlayLl to songSingerTv.
   * A subclass must pass them in exactly this order, because several share a type and a swap would
   * still compile.
   */
  protected ActivityMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomPlayLl, TextView countSongNumberTv, LinearLayout haveDataLl,
      RecyclerView mRecyclerView, SeekBar mSeekBar, SmartRefreshLayout mSmartRefreshLayout,
      LinearLayout noDataLl, TextView payCurrTimeTv, ImageView playLastMusic,
      ImageView playNextMusic, CheckBox playPouseCk, ImageView playStatusIv,
      TextView playTotalTimeTv, TextView songNameTv, TextView songSingerTv) {
    // Gives the base class the observed local field count; the Impl subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPlayLl = bottomPlayLl;
    this.countSongNumberTv = countSongNumberTv;
    this.haveDataLl = haveDataLl;
    this.mRecyclerView = mRecyclerView;
    this.mSeekBar = mSeekBar;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.noDataLl = noDataLl;
    this.payCurrTimeTv = payCurrTimeTv;
    this.playLastMusic = playLastMusic;
    this.playNextMusic = playNextMusic;
    this.playPouseCk = playPouseCk;
    this.playStatusIv = playStatusIv;
    this.playTotalTimeTv = playTotalTimeTv;
    this.songNameTv = songNameTv;
    this.songSingerTv = songSingerTv;
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, the tree is returned unattached regardless of attachToRoot.
    return ViewDataBinding.<ActivityMusicListBinding>inflateInternal(inflater, R.layout.activity_music_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form called with a null root and false.
    return ViewDataBinding.<ActivityMusicListBinding>inflateInternal(inflater, R.layout.activity_music_list, null, false, component);
  }

  public static ActivityMusicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_music_list, because the layout id
    // passed here picks the binding.
    return (ActivityMusicListBinding)bind(component, view, R.layout.activity_music_list);
  }
}
