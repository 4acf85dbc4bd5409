/*
 * Holds typed references to the views of the include_boss_head_view layout and offers static
 * factories that create or attach them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The abstract constructor only stores the fifteen views it
 * receives; IncludeBossHeadViewBindingImpl supplies them from its slot array, and its root
 * LinearLayout arrives as layoutBossMic.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.widget.WhewView2;

import pl.droidsonroids.gif.GifImageView;

public abstract class IncludeBossHeadViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bossCheckedIv;

  @NonNull
  public final GifImageView bossGif;

  @NonNull
  public final TextView bossGiftScoreTv;

  @NonNull
  public final ShapeImageView bossHead;

  @NonNull
  public final ImageView bossHeadBackbround;

  @NonNull
  public final SVGAImageView bossHeadBackbroundSvga;

  @NonNull
  public final ImageView bossMuteIv;

  @NonNull
  public final TextView bossName;

  @NonNull
  public final SVGAImageView bossSvga;

  @NonNull
  public final WhewView2 bossWhewView;

  @NonNull
  public final SVGAImageView bossWhewViewSvga;

  @NonNull
  public final TextView chooseStatusTv;

  @NonNull
  public final LinearLayout layoutBossGift;

  /**
   * This is the root view of the layout: the Impl passes slot 0, which mapBindings fills with the
   * root itself, into this field.
   */
  @NonNull
  public final LinearLayout layoutBossMic;

  @NonNull
  public final ImageView tvBossUserType;

  /**
   * Parameters follow the alphabetical order of the field names, not slot order; the Impl passes 0
   * for _localFieldCount, so no observable fields are tracked.
   */
  protected IncludeBossHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bossCheckedIv, GifImageView bossGif, TextView bossGiftScoreTv,
      ShapeImageView bossHead, ImageView bossHeadBackbround, SVGAImageView bossHeadBackbroundSvga,
      ImageView bossMuteIv, TextView bossName, SVGAImageView bossSvga, WhewView2 bossWhewView,
      SVGAImageView bossWhewViewSvga, TextView chooseStatusTv, LinearLayout layoutBossGift,
      LinearLayout layoutBossMic, ImageView tvBossUserType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bossCheckedIv = bossCheckedIv;
    this.bossGif = bossGif;
    this.bossGiftScoreTv = bossGiftScoreTv;
    this.bossHead = bossHead;
    this.bossHeadBackbround = bossHeadBackbround;
    this.bossHeadBackbroundSvga = bossHeadBackbroundSvga;
    this.bossMuteIv = bossMuteIv;
    this.bossName = bossName;
    this.bossSvga = bossSvga;
    this.bossWhewView = bossWhewView;
    this.bossWhewViewSvga = bossWhewViewSvga;
    this.chooseStatusTv = chooseStatusTv;
    this.layoutBossGift = layoutBossGift;
    this.layoutBossMic = layoutBossMic;
    this.tvBossUserType = tvBossUserType;
  }

  @NonNull
  public static IncludeBossHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; with a null root the attachToRoot flag has
    // no effect, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeBossHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Accepts an explicit component typed as Object; root and attachToRoot are passed unchanged to
    // inflation.
    return ViewDataBinding.<IncludeBossHeadViewBinding>inflateInternal(inflater, R.layout.include_boss_head_view, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeBossHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeBossHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<IncludeBossHeadViewBinding>inflateInternal(inflater, R.layout.include_boss_head_view, null, false, component);
  }

  public static IncludeBossHeadViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeBossHeadViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned ViewDataBinding is cast to this type, so the view must come from an inflation
    // of include_boss_head_view.
    return (IncludeBossHeadViewBinding)bind(component, view, R.layout.include_boss_head_view);
  }
}
