/*
 * Gives code typed access to the views of the fragment_chat_room_new layout through one public
 * final field per exposed view, so callers avoid findViewById lookups and casts. The class is
 * abstract. The static inflate and bind methods pass the layout id to the data binding library,
 * which creates a concrete subclass and supplies it with the views. That subclass calls the
 * protected constructor here, which stores each view in its field. The inflate overloads build a
 * new view tree, and bind wraps a tree that already exists. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent().
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.fragment.chatroom.ThumPeopleLayout;
import com.melvifen.by.mvp.view.gift.GiftItemLayout;
import com.melvifen.by.mvp.view.gift.GiftRootLayout;
import com.melvifen.by.mvvm.widget.BarrageView;
import com.melvifen.by.mvvm.widget.WhewView2;
import com.melvifen.by.widget.FloatingMagnetView;
import com.melvifen.by.widget.RoomVSRoomPKFloatingView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentChatRoomNewBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView acceptPkHeadIv;

  @NonNull
  public final TextView acceptPkNameTv;

  @NonNull
  public final TextView acceptTimeTv;

  @NonNull
  public final TextView acceptTv;

  @NonNull
  public final TextView allGiftNameTv;

  @NonNull
  public final TextView allReciveNameTv;

  @NonNull
  public final LinearLayout allSendGiftMsgLl;

  @NonNull
  public final TextView allSendNameTv;

  /**
   * The apply* fields and the accept* fields have the same view types (CircleImageView plus
   * TextViews) but are separate objects. Text or images set on one group never show up in the
   * other.
   */
  @NonNull
  public final CircleImageView applyPkHeadIv;

  @NonNull
  public final TextView applyPkNameTv;

  @NonNull
  public final TextView applyStatusTv;

  /**
   * The declared type here is a widget class from this project, not a platform view. The methods
   * available on this field therefore come from that class, and the same holds for WhewView2,
   * GiftItemLayout, GiftRootLayout, ThumPeopleLayout and the floating view fields further down.
   */
  @NonNull
  public final BarrageView barrageview;

  /**
   * SVGAImageView is the view class of the svgaplayer library. Many fields in this class share
   * that type and are told apart only by name, so check which field a call targets before changing
   * code that plays or stops an animation.
   */
  @NonNull
  public final SVGAImageView blindBoxAnim;

  @NonNull
  public final ImageView blindBoxResultImgIv;

  @NonNull
  public final TextView blindBoxResultMoneyTv;

  @NonNull
  public final TextView blindBoxResultNameTv;

  @NonNull
  public final LinearLayout blindBoxResultRl;

  /**
   * bnActivity, mBanner and mBannerGame all have the Banner type from the youth banner library.
   * Each is a distinct view, and each needs its own data and setup.
   */
  @NonNull
  public final Banner bnActivity;

  @NonNull
  public final ImageView bossCheckedIv;

  @NonNull
  public final TextView bossGiftScoreTv;

  @NonNull
  public final CircleImageView bossHead;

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

  /**
   * bossWhewView, whewView and whewViewRank share the WhewView2 type, but they are three
   * independent instances.
   */
  @NonNull
  public final WhewView2 bossWhewView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView cancelRoomVsRoomPkTv;

  @NonNull
  public final ImageView card;

  @NonNull
  public final SVGAImageView cfBgSVGA;

  @NonNull
  public final RelativeLayout chatRoomVisitorRl;

  /**
   * chatRvView is a plain RecyclerView. Like the two rank lists, it shows nothing until code gives
   * it a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView chatRvView;

  @NonNull
  public final TextView chooseStatusTv;

  @NonNull
  public final LinearLayout closeMic;

  @NonNull
  public final ImageView collectionIv;

  /**
   * contentRl is the only field typed as ConstraintLayout. Any layout parameters set on its
   * children must be ConstraintLayout parameters.
   */
  @NonNull
  public final ConstraintLayout contentRl;

  @NonNull
  public final ImageView ctCover;

  /**
   * firstGift and secondGift have the same type and are filled independently. Swapping them
   * changes which on-screen slot a gift appears in.
   */
  @NonNull
  public final GiftItemLayout firstGift;

  @NonNull
  public final SVGAImageView giftAnim1;

  @NonNull
  public final SVGAImageView giftBoxSvga;

  @NonNull
  public final GiftRootLayout giftRrot;

  @NonNull
  public final TextView giftScoreTv;

  @NonNull
  public final TextView giftScoreTvRank;

  /**
   * The glamour rank fields (glamourRankLL through glamourRankRv) mirror the wealth rank fields
   * near the end of this class type for type. A change to one group usually needs the matching
   * change in the other.
   */
  @NonNull
  public final LinearLayout glamourRankLL;

  @NonNull
  public final CircleImageView glamourRankNumberOneHeadImgCiv;

  @NonNull
  public final LinearLayout glamourRankNumberOneLl;

  @NonNull
  public final TextView glamourRankNumberOneMoneyTv;

  @NonNull
  public final TextView glamourRankNumberOneNikeNameTv;

  @NonNull
  public final RecyclerView glamourRankRv;

  @NonNull
  public final RelativeLayout headImgRl;

  @NonNull
  public final ImageView hostCheckedIv;

  @NonNull
  public final CircleImageView hostHead;

  @NonNull
  public final ImageView hostHeadBackbround;

  /**
   * Each field with a Rank suffix, such as hostHeadBackbroundRank and hostHeadRank, is a separate
   * view from the same-named field without the suffix. Updating one never updates its twin.
   */
  @NonNull
  public final ImageView hostHeadBackbroundRank;

  @NonNull
  public final SVGAImageView hostHeadBackbroundSvga;

  @NonNull
  public final SVGAImageView hostHeadBackbroundSvgaRank;

  @NonNull
  public final CircleImageView hostHeadRank;

  @NonNull
  public final RelativeLayout hostHeadViewRl;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final TextView hostNameRank;

  @NonNull
  public final ImageView hostRankCheckedIv;

  @NonNull
  public final SVGAImageView hostSvga;

  @NonNull
  public final SVGAImageView hostSvgaRank;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFirstCharge;

  @NonNull
  public final ImageView ivInterstellar;

  @NonNull
  public final ImageView ivListen;

  @NonNull
  public final ImageView ivMicStatus;

  @NonNull
  public final ImageView ivNetworkStatus;

  @NonNull
  public final ImageView ivPopMore;

  @NonNull
  public final ImageView ivPopRank;

  @NonNull
  public final ImageView ivSmallEmoji;

  @NonNull
  public final TextView lastGiftTv;

  @NonNull
  public final RelativeLayout layoutApplyList;

  @NonNull
  public final LinearLayout layoutBossGift;

  @NonNull
  public final RelativeLayout layoutBossMic;

  @NonNull
  public final RelativeLayout layoutFirstCharge;

  @NonNull
  public final LinearLayout layoutGift;

  @NonNull
  public final LinearLayout layoutGiftRank;

  @NonNull
  public final RelativeLayout layoutHostHead;

  @NonNull
  public final LinearLayout layoutHostHeadLl;

  @NonNull
  public final RelativeLayout layoutHostHeadRank;

  @NonNull
  public final RelativeLayout layoutLookApplyList;

  @NonNull
  public final TextView layoutNoticeTv;

  /**
   * layoutRoot is an ordinary field. getRoot() returns the _root view that the constructor passes
   * to the base class, and this field does not affect that value.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RelativeLayout lookApplyListContentRl;

  @NonNull
  public final TextView lookNewMsgTv;

  @NonNull
  public final Banner mBanner;

  @NonNull
  public final Banner mBannerGame;

  /**
   * mFloatingMagnetView and mRoomVSRoomFloatingView are project view types. Only the constructor
   * argument sets them.
   */
  @NonNull
  public final FloatingMagnetView mFloatingMagnetView;

  @NonNull
  public final RoomVSRoomPKFloatingView mRoomVSRoomFloatingView;

  @NonNull
  public final FrameLayout micContentFl;

  @NonNull
  public final SVGAImageView mlBgIvSVGA;

  @NonNull
  public final ImageView muteIv;

  @NonNull
  public final ImageView muteIvRank;

  @NonNull
  public final ImageView offGlamourRankIv;

  @NonNull
  public final ImageView offWealthRankIv;

  @NonNull
  public final ImageView onGlamourRankIv;

  @NonNull
  public final ImageView onWealthRankIv;

  /**
   * playMusicLl is declared as a TextView, so callers use TextView methods on it whatever its name
   * suggests.
   */
  @NonNull
  public final TextView playMusicLl;

  @NonNull
  public final TextView refuseTv;

  @NonNull
  public final LinearLayout rlHost;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final RelativeLayout roomVsRoomAcceptRl;

  @NonNull
  public final RelativeLayout roomVsRoomApplyRl;

  @NonNull
  public final GiftItemLayout secondGift;

  @NonNull
  public final ImageView sendGiftIv;

  @NonNull
  public final TextView sendMessage;

  @NonNull
  public final LinearLayout showGlamourRankNumberOneMoneyLl;

  @NonNull
  public final LinearLayout showWealthRankNumberOneMoneyLl;

  @NonNull
  public final ThumPeopleLayout thumFansV;

  @NonNull
  public final TextView toCircleTv;

  @NonNull
  public final TextView tvApplySeat;

  @NonNull
  public final TextView tvBossUserType;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvRootInfo;

  @NonNull
  public final TextView tvRootInfoHotValue;

  /**
   * tvRootInfoLl is declared as a LinearLayout, not a TextView.
   */
  @NonNull
  public final LinearLayout tvRootInfoLl;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final TextView tvUserTypeRank;

  @NonNull
  public final SVGAImageView upgradeSvga;

  /**
   * vChatMsg, vMsg and vMsgNum use BGABadgeImageView from the badgeview library. Each has its own
   * badge state.
   */
  @NonNull
  public final BGABadgeImageView vChatMsg;

  @NonNull
  public final BGABadgeImageView vMsg;

  @NonNull
  public final BGABadgeImageView vMsgNum;

  @NonNull
  public final LinearLayout wealthRankLl;

  @NonNull
  public final CircleImageView wealthRankNumberOneHeadImgCiv;

  @NonNull
  public final LinearLayout wealthRankNumberOneLl;

  @NonNull
  public final TextView wealthRankNumberOneMoneyTv;

  @NonNull
  public final TextView wealthRankNumberOneNikeNameTv;

  @NonNull
  public final RecyclerView wealthRankRv;

  @NonNull
  public final WhewView2 whewView;

  @NonNull
  public final WhewView2 whewViewRank;

  /**
   * The view parameters follow the same order as the fields, which is alphabetical by name. Java
   * passes arguments by position, so adding or removing a view means changing this signature, the
   * matching assignment and every subclass call in the same position. A mismatch between two
   * parameters of the same type would compile and silently swap views.
   */
  protected FragmentChatRoomNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView acceptPkHeadIv, TextView acceptPkNameTv, TextView acceptTimeTv,
      TextView acceptTv, TextView allGiftNameTv, TextView allReciveNameTv,
      LinearLayout allSendGiftMsgLl, TextView allSendNameTv, CircleImageView applyPkHeadIv,
      TextView applyPkNameTv, TextView applyStatusTv, BarrageView barrageview,
      SVGAImageView blindBoxAnim, ImageView blindBoxResultImgIv, TextView blindBoxResultMoneyTv,
      TextView blindBoxResultNameTv, LinearLayout blindBoxResultRl, Banner bnActivity,
      ImageView bossCheckedIv, TextView bossGiftScoreTv, CircleImageView bossHead,
      ImageView bossHeadBackbround, SVGAImageView bossHeadBackbroundSvga, ImageView bossMuteIv,
      TextView bossName, SVGAImageView bossSvga, WhewView2 bossWhewView, LinearLayout bottomLl,
      TextView cancelRoomVsRoomPkTv, ImageView card, SVGAImageView cfBgSVGA,
      RelativeLayout chatRoomVisitorRl, RecyclerView chatRvView, TextView chooseStatusTv,
      LinearLayout closeMic, ImageView collectionIv, ConstraintLayout contentRl, ImageView ctCover,
      GiftItemLayout firstGift, SVGAImageView giftAnim1, SVGAImageView giftBoxSvga,
      GiftRootLayout giftRrot, TextView giftScoreTv, TextView giftScoreTvRank,
      LinearLayout glamourRankLL, CircleImageView glamourRankNumberOneHeadImgCiv,
      LinearLayout glamourRankNumberOneLl, TextView glamourRankNumberOneMoneyTv,
      TextView glamourRankNumberOneNikeNameTv, RecyclerView glamourRankRv,
      RelativeLayout headImgRl, ImageView hostCheckedIv, CircleImageView hostHead,
      ImageView hostHeadBackbround, ImageView hostHeadBackbroundRank,
      SVGAImageView hostHeadBackbroundSvga, SVGAImageView hostHeadBackbroundSvgaRank,
      CircleImageView hostHeadRank, RelativeLayout hostHeadViewRl, TextView hostName,
      TextView hostNameRank, ImageView hostRankCheckedIv, SVGAImageView hostSvga,
      SVGAImageView hostSvgaRank, ImageView ivClose, ImageView ivFirstCharge,
      ImageView ivInterstellar, ImageView ivListen, ImageView ivMicStatus,
      ImageView ivNetworkStatus, ImageView ivPopMore, ImageView ivPopRank,
      ImageView ivSmallEmoji, TextView lastGiftTv, RelativeLayout layoutApplyList,
      LinearLayout layoutBossGift, RelativeLayout layoutBossMic, RelativeLayout layoutFirstCharge,
      LinearLayout layoutGift, LinearLayout layoutGiftRank, RelativeLayout layoutHostHead,
      LinearLayout layoutHostHeadLl, RelativeLayout layoutHostHeadRank,
      RelativeLayout layoutLookApplyList, TextView layoutNoticeTv, FrameLayout layoutRoot,
      LinearLayout llBottom, LinearLayout llHead, RelativeLayout lookApplyListContentRl,
      TextView lookNewMsgTv, Banner mBanner, Banner mBannerGame,
      FloatingMagnetView mFloatingMagnetView, RoomVSRoomPKFloatingView mRoomVSRoomFloatingView,
      FrameLayout micContentFl, SVGAImageView mlBgIvSVGA, ImageView muteIv, ImageView muteIvRank,
      ImageView offGlamourRankIv, ImageView offWealthRankIv, ImageView onGlamourRankIv,
      ImageView onWealthRankIv, TextView playMusicLl, TextView refuseTv, LinearLayout rlHost,
      TextView roomName, RelativeLayout roomVsRoomAcceptRl, RelativeLayout roomVsRoomApplyRl,
      GiftItemLayout secondGift, ImageView sendGiftIv, TextView sendMessage,
      LinearLayout showGlamourRankNumberOneMoneyLl, LinearLayout showWealthRankNumberOneMoneyLl,
      ThumPeopleLayout thumFansV, TextView toCircleTv, TextView tvApplySeat,
      TextView tvBossUserType, TextView tvCollect, TextView tvRootInfo, TextView tvRootInfoHotValue,
      LinearLayout tvRootInfoLl, TextView tvUserType, TextView tvUserTypeRank,
      SVGAImageView upgradeSvga, BGABadgeImageView vChatMsg, BGABadgeImageView vMsg,
      BGABadgeImageView vMsgNum, LinearLayout wealthRankLl,
      CircleImageView wealthRankNumberOneHeadImgCiv, LinearLayout wealthRankNumberOneLl,
      TextView wealthRankNumberOneMoneyTv, TextView wealthRankNumberOneNikeNameTv,
      RecyclerView wealthRankRv, WhewView2 whewView, WhewView2 whewViewRank) {
    // Java requires the superclass call to come first. The base ViewDataBinding stores the
    // component, the root view and the count of observable local fields it tracks, and getRoot()
    // and change tracking use that count. Every field assignment below runs after this call.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain assignments with no checks. A null argument gives a null field despite
    // @NonNull, and the binding holds the same view instances the caller supplied.
    this.acceptPkHeadIv = acceptPkHeadIv;
    this.acceptPkNameTv = acceptPkNameTv;
    this.acceptTimeTv = acceptTimeTv;
    this.acceptTv = acceptTv;
    this.allGiftNameTv = allGiftNameTv;
    this.allReciveNameTv = allReciveNameTv;
    this.allSendGiftMsgLl = allSendGiftMsgLl;
    this.allSendNameTv = allSendNameTv;
    this.applyPkHeadIv = applyPkHeadIv;
    this.applyPkNameTv = applyPkNameTv;
    this.applyStatusTv = applyStatusTv;
    this.barrageview = barrageview;
    this.blindBoxAnim = blindBoxAnim;
    this.blindBoxResultImgIv = blindBoxResultImgIv;
    this.blindBoxResultMoneyTv = blindBoxResultMoneyTv;
    this.blindBoxResultNameTv = blindBoxResultNameTv;
    this.blindBoxResultRl = blindBoxResultRl;
    this.bnActivity = bnActivity;
    this.bossCheckedIv = bossCheckedIv;
    this.bossGiftScoreTv = bossGiftScoreTv;
    this.bossHead = bossHead;
    this.bossHeadBackbround = bossHeadBackbround;
    this.bossHeadBackbroundSvga = bossHeadBackbroundSvga;
    this.bossMuteIv = bossMuteIv;
    this.bossName = bossName;
    this.bossSvga = bossSvga;
    this.bossWhewView = bossWhewView;
    this.bottomLl = bottomLl;
    this.cancelRoomVsRoomPkTv = cancelRoomVsRoomPkTv;
    this.card = card;
    this.cfBgSVGA = cfBgSVGA;
    this.chatRoomVisitorRl = chatRoomVisitorRl;
    this.chatRvView = chatRvView;
    this.chooseStatusTv = chooseStatusTv;
    this.closeMic = closeMic;
    this.collectionIv = collectionIv;
    this.contentRl = contentRl;
    this.ctCover = ctCover;
    this.firstGift = firstGift;
    this.giftAnim1 = giftAnim1;
    this.giftBoxSvga = giftBoxSvga;
    this.giftRrot = giftRrot;
    this.giftScoreTv = giftScoreTv;
    this.giftScoreTvRank = giftScoreTvRank;
    this.glamourRankLL = glamourRankLL;
    this.glamourRankNumberOneHeadImgCiv = glamourRankNumberOneHeadImgCiv;
    this.glamourRankNumberOneLl = glamourRankNumberOneLl;
    this.glamourRankNumberOneMoneyTv = glamourRankNumberOneMoneyTv;
    this.glamourRankNumberOneNikeNameTv = glamourRankNumberOneNikeNameTv;
    this.glamourRankRv = glamourRankRv;
    this.headImgRl = headImgRl;
    this.hostCheckedIv = hostCheckedIv;
    this.hostHead = hostHead;
    this.hostHeadBackbround = hostHeadBackbround;
    this.hostHeadBackbroundRank = hostHeadBackbroundRank;
    this.hostHeadBackbroundSvga = hostHeadBackbroundSvga;
    this.hostHeadBackbroundSvgaRank = hostHeadBackbroundSvgaRank;
    this.hostHeadRank = hostHeadRank;
    this.hostHeadViewRl = hostHeadViewRl;
    this.hostName = hostName;
    this.hostNameRank = hostNameRank;
    this.hostRankCheckedIv = hostRankCheckedIv;
    this.hostSvga = hostSvga;
    this.hostSvgaRank = hostSvgaRank;
    this.ivClose = ivClose;
    this.ivFirstCharge = ivFirstCharge;
    this.ivInterstellar = ivInterstellar;
    this.ivListen = ivListen;
    this.ivMicStatus = ivMicStatus;
    this.ivNetworkStatus = ivNetworkStatus;
    this.ivPopMore = ivPopMore;
    this.ivPopRank = ivPopRank;
    this.ivSmallEmoji = ivSmallEmoji;
    this.lastGiftTv = lastGiftTv;
    this.layoutApplyList = layoutApplyList;
    this.layoutBossGift = layoutBossGift;
    this.layoutBossMic = layoutBossMic;
    this.layoutFirstCharge = layoutFirstCharge;
    this.layoutGift = layoutGift;
    this.layoutGiftRank = layoutGiftRank;
    this.layoutHostHead = layoutHostHead;
    this.layoutHostHeadLl = layoutHostHeadLl;
    this.layoutHostHeadRank = layoutHostHeadRank;
    this.layoutLookApplyList = layoutLookApplyList;
    this.layoutNoticeTv = layoutNoticeTv;
    this.layoutRoot = layoutRoot;
    this.llBottom = llBottom;
    this.llHead = llHead;
    this.lookApplyListContentRl = lookApplyListContentRl;
    this.lookNewMsgTv = lookNewMsgTv;
    this.mBanner = mBanner;
    this.mBannerGame = mBannerGame;
    this.mFloatingMagnetView = mFloatingMagnetView;
    this.mRoomVSRoomFloatingView = mRoomVSRoomFloatingView;
    this.micContentFl = micContentFl;
    this.mlBgIvSVGA = mlBgIvSVGA;
    this.muteIv = muteIv;
    this.muteIvRank = muteIvRank;
    this.offGlamourRankIv = offGlamourRankIv;
    this.offWealthRankIv = offWealthRankIv;
    this.onGlamourRankIv = onGlamourRankIv;
    this.onWealthRankIv = onWealthRankIv;
    this.playMusicLl = playMusicLl;
    this.refuseTv = refuseTv;
    this.rlHost = rlHost;
    this.roomName = roomName;
    this.roomVsRoomAcceptRl = roomVsRoomAcceptRl;
    this.roomVsRoomApplyRl = roomVsRoomApplyRl;
    this.secondGift = secondGift;
    this.sendGiftIv = sendGiftIv;
    this.sendMessage = sendMessage;
    this.showGlamourRankNumberOneMoneyLl = showGlamourRankNumberOneMoneyLl;
    this.showWealthRankNumberOneMoneyLl = showWealthRankNumberOneMoneyLl;
    this.thumFansV = thumFansV;
    this.toCircleTv = toCircleTv;
    this.tvApplySeat = tvApplySeat;
    this.tvBossUserType = tvBossUserType;
    this.tvCollect = tvCollect;
    this.tvRootInfo = tvRootInfo;
    this.tvRootInfoHotValue = tvRootInfoHotValue;
    this.tvRootInfoLl = tvRootInfoLl;
    this.tvUserType = tvUserType;
    this.tvUserTypeRank = tvUserTypeRank;
    this.upgradeSvga = upgradeSvga;
    this.vChatMsg = vChatMsg;
    this.vMsg = vMsg;
    this.vMsgNum = vMsgNum;
    this.wealthRankLl = wealthRankLl;
    this.wealthRankNumberOneHeadImgCiv = wealthRankNumberOneHeadImgCiv;
    this.wealthRankNumberOneLl = wealthRankNumberOneLl;
    this.wealthRankNumberOneMoneyTv = wealthRankNumberOneMoneyTv;
    this.wealthRankNumberOneNikeNameTv = wealthRankNumberOneNikeNameTv;
    this.wealthRankRv = wealthRankRv;
    this.whewView = whewView;
    this.whewViewRank = whewViewRank;
  }

  /**
   * Inflates a fresh copy of the layout using the default component.
   */
  @NonNull
  public static FragmentChatRoomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes in whatever DataBindingUtil.getDefaultComponent() currently returns. That is the
    // component last given to DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and passed on unchanged, so this method never checks its
   * type.
   */
  @NonNull
  @Deprecated
  public static FragmentChatRoomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_chat_room_new and returns the binding typed to
    // this class. As with LayoutInflater, a non-null root with attachToRoot false only supplies
    // layout parameters for the top view. With attachToRoot true, the new tree is also added to
    // root. For example, inflate(inflater, container, false) gives views sized for container but
    // not yet added to it.
    return ViewDataBinding.<FragmentChatRoomNewBinding>inflateInternal(inflater, R.layout.fragment_chat_room_new, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent. The caller must add getRoot() to a container before anything is
   * shown.
   */
  @NonNull
  public static FragmentChatRoomNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload with the default component. That overload also ends in
    // inflateInternal with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatRoomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attachToRoot mean no parent exists to turn the layout's width and
    // height attributes into layout parameters. The top view receives its layout parameters only
    // once code adds it to a container.
    return ViewDataBinding.<FragmentChatRoomNewBinding>inflateInternal(inflater, R.layout.fragment_chat_room_new, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of creating a new one. The view passed in
   * should be the root of a tree inflated from fragment_chat_room_new.
   */
  public static FragmentChatRoomNewBinding bind(@NonNull View view) {
    // Uses the same default component lookup as the inflate overloads, so a binding made here and
    // one made by inflate share the same component setup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is again typed as Object and passed straight to the base class bind.
   */
  @Deprecated
  public static FragmentChatRoomNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the layout id fragment_chat_room_new. The cast
    // then gives callers the typed fields. Because the layout id is fixed here, passing a view
    // tree from a different layout does not yield a binding of this class.
    return (FragmentChatRoomNewBinding)bind(component, view, R.layout.fragment_chat_room_new);
  }
}
