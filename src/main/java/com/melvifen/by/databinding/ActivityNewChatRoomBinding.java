/*
 * Gives typed access to the views of the activity_new_chat_room layout and creates that layout's
 * binding. The static inflate overloads build a new view tree from the layout resource, and the
 * bind overloads attach to a tree that already exists. All four paths end in a ViewDataBinding
 * helper that is given the same layout id, R.layout.activity_new_chat_room. That helper returns an
 * instance of a concrete subclass, and the subclass must call the protected constructor with the
 * views it found, so every public field points at its view once the call returns. The class
 * declares no state of its own beyond these final view fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.hjq.shape.view.ShapeImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.fragment.chatroom.ThumPeopleLayout;
import com.melvifen.by.mvp.view.fragment.chatroom.UserJoinCtLayout;
import com.melvifen.by.mvp.view.gift.GiftItemLayout;
import com.melvifen.by.mvp.view.gift.GiftRootLayout;
import com.melvifen.by.mvvm.widget.WhewView2;
import com.melvifen.by.widget.FloatingMagnetView;
import com.melvifen.by.widget.RoomVSRoomPKFloatingView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The class is abstract, so it is never created with new here: the inflate and bind helpers return
 * a subclass instance typed as this class. Callers reach views through the public final fields
 * instead of calling findViewById. Each field is assigned exactly once, in the constructor, so its
 * reference stays fixed for the life of the binding.
 */
public abstract class ActivityNewChatRoomBinding extends ViewDataBinding {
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
   * applyPkHeadIv is a ShapeImageView, while acceptPkHeadIv and the other head images are
   * CircleImageView. Code that treats these head views alike must allow for the two different
   * types.
   */
  @NonNull
  public final ShapeImageView applyPkHeadIv;

  @NonNull
  public final TextView applyPkNameTv;

  @NonNull
  public final TextView applyStatusTv;

  /**
   * blindBoxAnim is one of many SVGAImageView fields, alongside bossSvga, giftAnim, giftAnim1,
   * giftBoxSvga, joinRoomSvga, upgradeSvga and the head background ones. Each is a separate view,
   * so an animation started on one does not show on any other.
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
   * bnActivity and mBanner are both Banner views but are distinct fields. Setting up one leaves
   * the other untouched.
   */
  @NonNull
  public final Banner bnActivity;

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
   * WhewView2 appears three times: bossWhewView, whewView and whewViewRank. Each is its own
   * instance and is driven on its own.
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
  public final ImageView cfBgIv;

  @NonNull
  public final RelativeLayout chatRoomVisitorRl;

  /**
   * chatRvView, glamourRankRv and wealthRankRv are separate RecyclerViews. A RecyclerView lays out
   * no items until it has both a LayoutManager and an adapter, and each of the three needs its
   * own.
   */
  @NonNull
  public final RecyclerView chatRvView;

  @NonNull
  public final TextView chooseStatusTv;

  @NonNull
  public final LinearLayout closeMic;

  @NonNull
  public final ImageView collectionIv;

  @NonNull
  public final ImageView ctCover;

  /**
   * firstGift and secondGift share the GiftItemLayout type, while giftRrot further down is a
   * GiftRootLayout. These are three distinct views, and the field names stand exactly as declared.
   */
  @NonNull
  public final GiftItemLayout firstGift;

  @NonNull
  public final SVGAImageView giftAnim;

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

  @NonNull
  public final LinearLayout glamourRankLL;

  /**
   * The glamourRank fields and the wealthRank fields form two matching groups: a layout, a head
   * image, name and money texts, a money container and a RecyclerView. They are separate views, so
   * changing one group does not affect the other.
   */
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
  public final CircleImageView hostHead;

  @NonNull
  public final ImageView hostHeadBackbround;

  /**
   * Fields ending in Rank, such as hostHeadBackbroundRank, hostHeadRank and hostNameRank, parallel
   * the host head fields without that suffix. They are a second set of views, so updating one set
   * leaves the other as it was.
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
  public final SVGAImageView joinRoomSvga;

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
  public final LinearLayout layoutLlAttribute;

  @NonNull
  public final RelativeLayout layoutLookApplyList;

  @NonNull
  public final LinearLayout layoutNotice;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextView lookNewMsgTv;

  @NonNull
  public final Banner mBanner;

  /**
   * mFloatingMagnetView and mRoomVSRoomFloatingView are views of the app's own widget classes.
   * Like every field here, they are only referenced by the binding and are not configured in this
   * file.
   */
  @NonNull
  public final FloatingMagnetView mFloatingMagnetView;

  @NonNull
  public final RoomVSRoomPKFloatingView mRoomVSRoomFloatingView;

  @NonNull
  public final FrameLayout micContentFl;

  @NonNull
  public final ImageView mlBgIv;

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

  @NonNull
  public final LinearLayout playMusicLl;

  @NonNull
  public final TextView refuseTv;

  @NonNull
  public final LinearLayout rlHost;

  @NonNull
  public final LinearLayout roomBulletion;

  @NonNull
  public final TextView roomContribute;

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

  /**
   * thumFansV and userJoin further down use custom layout classes. The binding gives them no
   * special treatment beyond storing the reference.
   */
  @NonNull
  public final ThumPeopleLayout thumFansV;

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

  @NonNull
  public final LinearLayout tvRootInfoLl;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final TextView tvUserTypeRank;

  @NonNull
  public final SVGAImageView upgradeSvga;

  @NonNull
  public final UserJoinCtLayout userJoin;

  /**
   * vChatMsg, vMsg and vMsgNum are three separate BGABadgeImageView instances, and each holds its
   * own badge state.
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
   * Takes the binding component, the root view and the local field count for the base class. After
   * those come one view argument per field, in the same order as the field declarations. Many
   * arguments share a type (dozens of TextView, ImageView and LinearLayout). Swapping two of the
   * same type still compiles and silently wires the wrong view to a field.
   */
  protected ActivityNewChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView acceptPkHeadIv, TextView acceptPkNameTv, TextView acceptTimeTv,
      TextView acceptTv, TextView allGiftNameTv, TextView allReciveNameTv,
      LinearLayout allSendGiftMsgLl, TextView allSendNameTv, ShapeImageView applyPkHeadIv,
      TextView applyPkNameTv, TextView applyStatusTv, SVGAImageView blindBoxAnim,
      ImageView blindBoxResultImgIv, TextView blindBoxResultMoneyTv,
      TextView blindBoxResultNameTv, LinearLayout blindBoxResultRl, Banner bnActivity,
      TextView bossGiftScoreTv, CircleImageView bossHead, ImageView bossHeadBackbround,
      SVGAImageView bossHeadBackbroundSvga, ImageView bossMuteIv, TextView bossName,
      SVGAImageView bossSvga, WhewView2 bossWhewView, LinearLayout bottomLl,
      TextView cancelRoomVsRoomPkTv, ImageView card, ImageView cfBgIv,
      RelativeLayout chatRoomVisitorRl, RecyclerView chatRvView, TextView chooseStatusTv,
      LinearLayout closeMic, ImageView collectionIv, ImageView ctCover,
      GiftItemLayout firstGift, SVGAImageView giftAnim, SVGAImageView giftAnim1,
      SVGAImageView giftBoxSvga, GiftRootLayout giftRrot, TextView giftScoreTv,
      TextView giftScoreTvRank, LinearLayout glamourRankLL,
      CircleImageView glamourRankNumberOneHeadImgCiv, LinearLayout glamourRankNumberOneLl,
      TextView glamourRankNumberOneMoneyTv, TextView glamourRankNumberOneNikeNameTv,
      RecyclerView glamourRankRv, RelativeLayout headImgRl, CircleImageView hostHead,
      ImageView hostHeadBackbround, ImageView hostHeadBackbroundRank,
      SVGAImageView hostHeadBackbroundSvga, SVGAImageView hostHeadBackbroundSvgaRank,
      CircleImageView hostHeadRank, RelativeLayout hostHeadViewRl, TextView hostName,
      TextView hostNameRank, SVGAImageView hostSvga, SVGAImageView hostSvgaRank,
      ImageView ivClose, ImageView ivFirstCharge, ImageView ivInterstellar,
      ImageView ivListen, ImageView ivMicStatus, ImageView ivNetworkStatus,
      ImageView ivPopMore, ImageView ivPopRank, ImageView ivSmallEmoji,
      SVGAImageView joinRoomSvga, TextView lastGiftTv, RelativeLayout layoutApplyList,
      LinearLayout layoutBossGift, RelativeLayout layoutBossMic,
      RelativeLayout layoutFirstCharge, LinearLayout layoutGift,
      LinearLayout layoutGiftRank, RelativeLayout layoutHostHead,
      LinearLayout layoutHostHeadLl, RelativeLayout layoutHostHeadRank,
      LinearLayout layoutLlAttribute, RelativeLayout layoutLookApplyList,
      LinearLayout layoutNotice, RelativeLayout layoutRoot, LinearLayout llBottom,
      LinearLayout llHead, TextView lookNewMsgTv, Banner mBanner,
      FloatingMagnetView mFloatingMagnetView,
      RoomVSRoomPKFloatingView mRoomVSRoomFloatingView, FrameLayout micContentFl,
      ImageView mlBgIv, ImageView muteIv, ImageView muteIvRank, ImageView offGlamourRankIv,
      ImageView offWealthRankIv, ImageView onGlamourRankIv, ImageView onWealthRankIv,
      LinearLayout playMusicLl, TextView refuseTv, LinearLayout rlHost,
      LinearLayout roomBulletion, TextView roomContribute, TextView roomName,
      RelativeLayout roomVsRoomAcceptRl, RelativeLayout roomVsRoomApplyRl,
      GiftItemLayout secondGift, ImageView sendGiftIv, TextView sendMessage,
      LinearLayout showGlamourRankNumberOneMoneyLl,
      LinearLayout showWealthRankNumberOneMoneyLl, ThumPeopleLayout thumFansV,
      TextView tvApplySeat, TextView tvBossUserType, TextView tvCollect, TextView tvRootInfo,
      TextView tvRootInfoHotValue, LinearLayout tvRootInfoLl, TextView tvUserType,
      TextView tvUserTypeRank, SVGAImageView upgradeSvga, UserJoinCtLayout userJoin,
      BGABadgeImageView vChatMsg, BGABadgeImageView vMsg, BGABadgeImageView vMsgNum,
      LinearLayout wealthRankLl, CircleImageView wealthRankNumberOneHeadImgCiv,
      LinearLayout wealthRankNumberOneLl, TextView wealthRankNumberOneMoneyTv,
      TextView wealthRankNumberOneNikeNameTv, RecyclerView wealthRankRv, WhewView2 whewView,
      WhewView2 whewViewRank) {
    // Java requires the superclass constructor to run first. _bindingComponent, _root and
    // _localFieldCount are only passed on to ViewDataBinding; this class keeps none of them
    // itself.
    super(_bindingComponent, _root, _localFieldCount);
    // Each line copies one argument into the final field of the same name. Leaving any field out
    // would fail to compile, because a blank final field must be assigned in every constructor.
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
    this.blindBoxAnim = blindBoxAnim;
    this.blindBoxResultImgIv = blindBoxResultImgIv;
    this.blindBoxResultMoneyTv = blindBoxResultMoneyTv;
    this.blindBoxResultNameTv = blindBoxResultNameTv;
    this.blindBoxResultRl = blindBoxResultRl;
    this.bnActivity = bnActivity;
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
    this.cfBgIv = cfBgIv;
    this.chatRoomVisitorRl = chatRoomVisitorRl;
    this.chatRvView = chatRvView;
    this.chooseStatusTv = chooseStatusTv;
    this.closeMic = closeMic;
    this.collectionIv = collectionIv;
    this.ctCover = ctCover;
    this.firstGift = firstGift;
    this.giftAnim = giftAnim;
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
    this.hostHead = hostHead;
    this.hostHeadBackbround = hostHeadBackbround;
    this.hostHeadBackbroundRank = hostHeadBackbroundRank;
    this.hostHeadBackbroundSvga = hostHeadBackbroundSvga;
    this.hostHeadBackbroundSvgaRank = hostHeadBackbroundSvgaRank;
    this.hostHeadRank = hostHeadRank;
    this.hostHeadViewRl = hostHeadViewRl;
    this.hostName = hostName;
    this.hostNameRank = hostNameRank;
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
    this.joinRoomSvga = joinRoomSvga;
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
    this.layoutLlAttribute = layoutLlAttribute;
    this.layoutLookApplyList = layoutLookApplyList;
    this.layoutNotice = layoutNotice;
    this.layoutRoot = layoutRoot;
    this.llBottom = llBottom;
    this.llHead = llHead;
    this.lookNewMsgTv = lookNewMsgTv;
    this.mBanner = mBanner;
    this.mFloatingMagnetView = mFloatingMagnetView;
    this.mRoomVSRoomFloatingView = mRoomVSRoomFloatingView;
    this.micContentFl = micContentFl;
    this.mlBgIv = mlBgIv;
    this.muteIv = muteIv;
    this.muteIvRank = muteIvRank;
    this.offGlamourRankIv = offGlamourRankIv;
    this.offWealthRankIv = offWealthRankIv;
    this.onGlamourRankIv = onGlamourRankIv;
    this.onWealthRankIv = onWealthRankIv;
    this.playMusicLl = playMusicLl;
    this.refuseTv = refuseTv;
    this.rlHost = rlHost;
    this.roomBulletion = roomBulletion;
    this.roomContribute = roomContribute;
    this.roomName = roomName;
    this.roomVsRoomAcceptRl = roomVsRoomAcceptRl;
    this.roomVsRoomApplyRl = roomVsRoomApplyRl;
    this.secondGift = secondGift;
    this.sendGiftIv = sendGiftIv;
    this.sendMessage = sendMessage;
    this.showGlamourRankNumberOneMoneyLl = showGlamourRankNumberOneMoneyLl;
    this.showWealthRankNumberOneMoneyLl = showWealthRankNumberOneMoneyLl;
    this.thumFansV = thumFansV;
    this.tvApplySeat = tvApplySeat;
    this.tvBossUserType = tvBossUserType;
    this.tvCollect = tvCollect;
    this.tvRootInfo = tvRootInfo;
    this.tvRootInfoHotValue = tvRootInfoHotValue;
    this.tvRootInfoLl = tvRootInfoLl;
    this.tvUserType = tvUserType;
    this.tvUserTypeRank = tvUserTypeRank;
    this.upgradeSvga = upgradeSvga;
    this.userJoin = userJoin;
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
    // After this last store, every view field is set. The subclass constructor can therefore use
    // any field once its super call returns.
    this.whewViewRank = whewViewRank;
  }

  /**
   * Inflates with the default binding component. If root is non-null and attachToRoot is true,
   * LayoutInflater adds the new tree to root. With false, root only supplies layout parameters for
   * the top view, and the caller must add the view itself.
   */
  @NonNull
  public static ActivityNewChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns the component last set with
    // setDefaultComponent, or null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityNewChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.activity_new_chat_room through DataBindingUtil and returns
    // the binding for the new root. The explicit type argument lets the result come back as this
    // class without a cast.
    return ViewDataBinding.<ActivityNewChatRoomBinding>inflateInternal(inflater, R.layout.activity_new_chat_room, root, attachToRoot, bindingComponent);
  }

  /**
   * Short form for inflating with no parent. The new root is neither attached nor given layout
   * parameters from a container, so the caller decides where it goes.
   */
  @NonNull
  public static ActivityNewChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload below with the default component, rather than to the
    // four-argument one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityNewChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null root and false gives the same result as inflating with no parent.
    // LayoutInflater ignores attachToRoot when root is null, and the top view gets no parent
    // layout parameters until it is added to a container.
    return ViewDataBinding.<ActivityNewChatRoomBinding>inflateInternal(inflater, R.layout.activity_new_chat_room, null, false, bindingComponent);
  }

  /**
   * Binds to a view tree that was already inflated from R.layout.activity_new_chat_room, instead
   * of inflating a new one. It forwards with the default component.
   */
  public static ActivityNewChatRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityNewChatRoomBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id passed here decides which binding class the library uses for the view.
    // ViewDataBinding.bind returns the base type, so the cast narrows it to this class.
    return (ActivityNewChatRoomBinding)bind(bindingComponent, view, R.layout.activity_new_chat_room);
  }
}
