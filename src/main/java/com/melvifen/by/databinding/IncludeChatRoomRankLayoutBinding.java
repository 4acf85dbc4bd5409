/*
 * Holds typed references to the thirty-six views of the include_chat_room_rank_layout layout, plus
 * static factories that inflate or bind it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and both bind overloads end in ViewDataBinding.bind, always with
 * that layout id. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 * IncludeChatRoomRankLayoutBindingImpl supplies the views from slots 1 to 36 and keeps the root
 * RelativeLayout in its own field, so no field here refers to the root.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.widget.WhewView2;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public abstract class IncludeChatRoomRankLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLl;

  /**
   * cfBgSVGA takes slot 19 in the Impl, between the wealth head image and the wealth name.
   */
  @NonNull
  public final SVGAImageView cfBgSVGA;

  @NonNull
  public final TextView giftScoreTvRank;

  @NonNull
  public final ImageView glamourRankNumberOneHeadImgCiv;

  /**
   * Each glamour field has a wealth counterpart of the same type, and the Impl gives them matching
   * slots six apart. For example glamourRankNumberOneLl is slot 11 and wealthRankNumberOneLl is
   * slot 17, and glamourRankNumberOneMoneyTv is slot 16 and wealthRankNumberOneMoneyTv is slot 22.
   * mlBgIvSVGA (13) and cfBgSVGA (19) sit in the same relative position.
   */
  @NonNull
  public final LinearLayout glamourRankNumberOneLl;

  @NonNull
  public final TextView glamourRankNumberOneMoneyTv;

  @NonNull
  public final TextView glamourRankNumberOneNikeNameTv;

  /**
   * headImgRl (slot 25) and rankHostContentRl (slot 24) are RelativeLayouts, as are
   * layoutHostHeadRank and viewCover1.
   */
  @NonNull
  public final RelativeLayout headImgRl;

  @NonNull
  public final GifImageView hostGifRank;

  @NonNull
  public final ImageView hostHeadBackbroundRank;

  @NonNull
  public final SVGAImageView hostHeadBackbroundSvgaRank;

  @NonNull
  public final ShapeImageView hostHeadRank;

  @NonNull
  public final TextView hostNameRank;

  @NonNull
  public final ImageView hostRankCheckedIv;

  @NonNull
  public final SVGAImageView hostSvgaRank;

  /**
   * The only field typed CircleImageView; it takes slot 34 in the Impl.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout layoutGiftRank;

  @NonNull
  public final LinearLayout layoutHostHeadLl;

  /**
   * layoutHostHeadLl and layoutHostHeadRank are different views: a LinearLayout in slot 1 and a
   * RelativeLayout in slot 2.
   */
  @NonNull
  public final RelativeLayout layoutHostHeadRank;

  @NonNull
  public final SVGAImageView mlBgIvSVGA;

  @NonNull
  public final ImageView muteIvRank;

  @NonNull
  public final RelativeLayout rankHostContentRl;

  @NonNull
  public final LinearLayout showGlamourRankNumberOneMoneyLl;

  @NonNull
  public final LinearLayout showWealthRankNumberOneMoneyLl;

  /**
   * svgaHostSelect and svgaHostSelectOne occupy the last two slots in the Impl, 35 and 36.
   */
  @NonNull
  public final SVGAImageView svgaHostSelect;

  @NonNull
  public final SVGAImageView svgaHostSelectOne;

  @NonNull
  public final ImageView tvUserTypeRank;

  /**
   * Typed as plain View, as is viewHead, so only View methods apply without a cast; viewCover1 is
   * a separate RelativeLayout.
   */
  @NonNull
  public final View viewCover;

  @NonNull
  public final RelativeLayout viewCover1;

  @NonNull
  public final View viewHead;

  @NonNull
  public final ImageView wealthRankNumberOneHeadImgCiv;

  @NonNull
  public final LinearLayout wealthRankNumberOneLl;

  @NonNull
  public final TextView wealthRankNumberOneMoneyTv;

  @NonNull
  public final TextView wealthRankNumberOneNikeNameTv;

  /**
   * Slot 3 in the Impl; whewViewRankSvga takes the next slot, 4.
   */
  @NonNull
  public final WhewView2 whewViewRank;

  @NonNull
  public final SVGAImageView whewViewRankSvga;

  /**
   * Parameters are in alphabetical order of the field names; the Impl passes 0 as
   * _localFieldCount, so no observable fields are tracked.
   */
  protected IncludeChatRoomRankLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLl, SVGAImageView cfBgSVGA, TextView giftScoreTvRank,
      ImageView glamourRankNumberOneHeadImgCiv, LinearLayout glamourRankNumberOneLl,
      TextView glamourRankNumberOneMoneyTv, TextView glamourRankNumberOneNikeNameTv,
      RelativeLayout headImgRl, GifImageView hostGifRank, ImageView hostHeadBackbroundRank,
      SVGAImageView hostHeadBackbroundSvgaRank, ShapeImageView hostHeadRank,
      TextView hostNameRank, ImageView hostRankCheckedIv, SVGAImageView hostSvgaRank,
      CircleImageView ivHead, LinearLayout layoutGiftRank, LinearLayout layoutHostHeadLl,
      RelativeLayout layoutHostHeadRank, SVGAImageView mlBgIvSVGA, ImageView muteIvRank,
      RelativeLayout rankHostContentRl, LinearLayout showGlamourRankNumberOneMoneyLl,
      LinearLayout showWealthRankNumberOneMoneyLl, SVGAImageView svgaHostSelect,
      SVGAImageView svgaHostSelectOne, ImageView tvUserTypeRank, View viewCover,
      RelativeLayout viewCover1, View viewHead, ImageView wealthRankNumberOneHeadImgCiv,
      LinearLayout wealthRankNumberOneLl, TextView wealthRankNumberOneMoneyTv,
      TextView wealthRankNumberOneNikeNameTv, WhewView2 whewViewRank,
      SVGAImageView whewViewRankSvga) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLl = bottomLl;
    this.cfBgSVGA = cfBgSVGA;
    this.giftScoreTvRank = giftScoreTvRank;
    this.glamourRankNumberOneHeadImgCiv = glamourRankNumberOneHeadImgCiv;
    this.glamourRankNumberOneLl = glamourRankNumberOneLl;
    this.glamourRankNumberOneMoneyTv = glamourRankNumberOneMoneyTv;
    this.glamourRankNumberOneNikeNameTv = glamourRankNumberOneNikeNameTv;
    this.headImgRl = headImgRl;
    this.hostGifRank = hostGifRank;
    this.hostHeadBackbroundRank = hostHeadBackbroundRank;
    this.hostHeadBackbroundSvgaRank = hostHeadBackbroundSvgaRank;
    this.hostHeadRank = hostHeadRank;
    this.hostNameRank = hostNameRank;
    this.hostRankCheckedIv = hostRankCheckedIv;
    this.hostSvgaRank = hostSvgaRank;
    this.ivHead = ivHead;
    this.layoutGiftRank = layoutGiftRank;
    this.layoutHostHeadLl = layoutHostHeadLl;
    this.layoutHostHeadRank = layoutHostHeadRank;
    this.mlBgIvSVGA = mlBgIvSVGA;
    this.muteIvRank = muteIvRank;
    this.rankHostContentRl = rankHostContentRl;
    this.showGlamourRankNumberOneMoneyLl = showGlamourRankNumberOneMoneyLl;
    this.showWealthRankNumberOneMoneyLl = showWealthRankNumberOneMoneyLl;
    this.svgaHostSelect = svgaHostSelect;
    this.svgaHostSelectOne = svgaHostSelectOne;
    this.tvUserTypeRank = tvUserTypeRank;
    this.viewCover = viewCover;
    this.viewCover1 = viewCover1;
    this.viewHead = viewHead;
    this.wealthRankNumberOneHeadImgCiv = wealthRankNumberOneHeadImgCiv;
    this.wealthRankNumberOneLl = wealthRankNumberOneLl;
    this.wealthRankNumberOneMoneyTv = wealthRankNumberOneMoneyTv;
    this.wealthRankNumberOneNikeNameTv = wealthRankNumberOneNikeNameTv;
    this.whewViewRank = whewViewRank;
    this.whewViewRankSvga = whewViewRankSvga;
  }

  @NonNull
  public static IncludeChatRoomRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil; with a null root, attachToRoot is
    // ignored, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeChatRoomRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot unchanged, so attaching happens during inflation when both are
    // set.
    return ViewDataBinding.<IncludeChatRoomRankLayoutBinding>inflateInternal(inflater, R.layout.include_chat_room_rank_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeChatRoomRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeChatRoomRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<IncludeChatRoomRankLayoutBinding>inflateInternal(inflater, R.layout.include_chat_room_rank_layout, null, false, component);
  }

  public static IncludeChatRoomRankLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeChatRoomRankLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, so view must be the root of an
    // include_chat_room_rank_layout inflation.
    return (IncludeChatRoomRankLayoutBinding)bind(component, view, R.layout.include_chat_room_rank_layout);
  }
}
