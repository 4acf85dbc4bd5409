/*
 * Holds typed, final references to the views of the fragment_chat_room layout. These include
 * widgets from this app and from several view libraries, plus two fields that hold other binding
 * objects instead of views. The static inflate overloads end in ViewDataBinding.inflateInternal
 * with R.layout.fragment_chat_room, and the bind overloads end in ViewDataBinding.bind with the
 * same id. Both use DataBindingUtil.getDefaultComponent() when no component is passed. The
 * protected constructor takes every reference in one positional call and assigns each field once,
 * so the set of views is fixed for the life of the binding.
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

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.opensource.svgaplayer.SVGAImageView;
import com.tmall.ultraviewpager.UltraViewPager;
import com.youth.banner.Banner;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.fragment.chatroom.ThumPeopleLayout;
import com.melvifen.by.mvp.view.gift.GiftItemLayout;
import com.melvifen.by.mvp.view.gift.GiftRootLayout;
import com.melvifen.by.mvvm.widget.BarrageView;
import com.melvifen.by.mvvm.widget.RecycleViewCustomer;
import com.melvifen.by.mvvm.widget.WhewView2;
import com.melvifen.by.widget.FloatingMagnetView;
import com.melvifen.by.widget.RoomVSRoomPKFloatingView;
import com.melvifen.by.widget.chat.VoiceChatRoomGiftLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so the object returned by inflate or bind is a subclass that finds the views and
 * passes them to the constructor below.
 */
public abstract class FragmentChatRoomBinding extends ViewDataBinding {
  /**
   * CircleImageView comes from the de.hdodenhof library and draws its image cropped to a circle.
   * Five fields use it: acceptPkHeadIv, applyPkHeadIv, connectMicApplyPkHeadIv, connectMicPkHeadIv
   * and hostHead.
   */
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

  @NonNull
  public final CircleImageView applyPkHeadIv;

  @NonNull
  public final TextView applyPkNameTv;

  @NonNull
  public final TextView applyStatusTv;

  /**
   * barrageview is one of two BarrageView fields, and the other is speakAllRoomBarrageview. Since
   * they share a type, only the field name tells them apart.
   */
  @NonNull
  public final BarrageView barrageview;

  /**
   * Banner comes from the com.youth.banner library. mBanner is a second, separate Banner in the
   * same layout.
   */
  @NonNull
  public final Banner bnActivity;

  /**
   * Holds an IncludeBossHeadViewBinding object instead of a view. The views under it are reached
   * through that object's own fields, not through fields of this class.
   */
  @NonNull
  public final IncludeBossHeadViewBinding bossMicContentInclude;

  @NonNull
  public final TextView cancelConnectMicPkTv;

  @NonNull
  public final TextView cancelRoomVsRoomPkTv;

  @NonNull
  public final ImageView card;

  @NonNull
  public final FrameLayout chatRoomVisitorRl;

  /**
   * Typed as this app's RecycleViewCustomer, so whatever that class adds can be called directly on
   * the field.
   */
  @NonNull
  public final RecycleViewCustomer chatRvView;

  /**
   * Despite its name, closeMic is a LinearLayout container, not a single image or button.
   */
  @NonNull
  public final LinearLayout closeMic;

  @NonNull
  public final ImageView collectionIv;

  @NonNull
  public final TextView connectMicAcceptTv;

  @NonNull
  public final CircleImageView connectMicApplyPkHeadIv;

  @NonNull
  public final TextView connectMicApplyPkNameTv;

  @NonNull
  public final RelativeLayout connectMicPkAcceptRl;

  @NonNull
  public final RelativeLayout connectMicPkApplyRl;

  @NonNull
  public final CircleImageView connectMicPkHeadIv;

  @NonNull
  public final TextView connectMicPkNameTv;

  @NonNull
  public final TextView connectMicPkTimeTv;

  @NonNull
  public final TextView connectMicRefuseTv;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final ImageView ctCover;

  /**
   * firstGift and secondGift share the GiftItemLayout type, and giftRrot is a GiftRootLayout. All
   * three types come from this app's mvp.view.gift package.
   */
  @NonNull
  public final GiftItemLayout firstGift;

  @NonNull
  public final GiftRootLayout giftRrot;

  @NonNull
  public final TextView giftScoreTv;

  @NonNull
  public final ImageView hostCheckedIv;

  @NonNull
  public final CircleImageView hostHead;

  @NonNull
  public final ImageView hostHeadBackbround;

  /**
   * hostHeadBackbroundSvga is one of four SVGAImageView fields, together with hostSvga,
   * hostWhewViewSvga and upgradeSvga. This svgaplayer widget plays SVGA animation files.
   */
  @NonNull
  public final SVGAImageView hostHeadBackbroundSvga;

  @NonNull
  public final RelativeLayout hostHeadViewRl;

  @NonNull
  public final RelativeLayout hostMuteLl;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final SVGAImageView hostSvga;

  @NonNull
  public final SVGAImageView hostWhewViewSvga;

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
  public final ImageView ivMoreRoom;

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
  public final LinearLayout layoutGift;

  @NonNull
  public final RelativeLayout layoutHostHead;

  @NonNull
  public final RelativeLayout layoutLookApplyList;

  @NonNull
  public final TextView layoutNoticeTv;

  /**
   * layoutRoot is an ordinary FrameLayout field reached like any other view. It is not the root
   * passed to the constructor.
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

  /**
   * mBannerGame is typed as the ultraviewpager library's UltraViewPager, unlike mBanner and
   * bnActivity, which are Banner. Code that handles the banners must treat this one separately.
   */
  @NonNull
  public final UltraViewPager mBannerGame;

  /**
   * FloatingMagnetView and RoomVSRoomPKFloatingView come from this app's widget package.
   * VoiceChatRoomGiftLayout, two fields below, comes from its widget.chat package.
   */
  @NonNull
  public final FloatingMagnetView mFloatingMagnetView;

  @NonNull
  public final RoomVSRoomPKFloatingView mRoomVSRoomFloatingView;

  @NonNull
  public final VoiceChatRoomGiftLayout mVoiceChatRoomGiftLayout;

  @NonNull
  public final FrameLayout micContentFl;

  /**
   * Like bossMicContentInclude, minclude holds a binding object, IncludeConnectMicPkLayoutBinding,
   * rather than a view.
   */
  @NonNull
  public final IncludeConnectMicPkLayoutBinding minclude;

  /**
   * Despite its suffix, moreRoomLl is a TextView. tvRootInfoLl, further down, is a LinearLayout
   * despite its tv prefix.
   */
  @NonNull
  public final TextView moreRoomLl;

  @NonNull
  public final ImageView muteIv;

  @NonNull
  public final TextView refuseTv;

  @NonNull
  public final LinearLayout rightContentLl;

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
  public final BarrageView speakAllRoomBarrageview;

  /**
   * ThumPeopleLayout is the only field type taken from the mvp.view.fragment.chatroom package.
   */
  @NonNull
  public final ThumPeopleLayout thumFansV;

  @NonNull
  public final TextView toCircleTv;

  @NonNull
  public final TextView tvApplySeat;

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
  public final SVGAImageView upgradeSvga;

  /**
   * BGABadgeImageView, from the bingoogolapple badge library, is an image view that can draw a
   * badge over itself. vMsg and vMsgNum use the same type.
   */
  @NonNull
  public final BGABadgeImageView vChatMsg;

  @NonNull
  public final BGABadgeImageView vMsg;

  @NonNull
  public final BGABadgeImageView vMsgNum;

  /**
   * WhewView2 is this app's own widget. hostWhewViewSvga is a separate SVGAImageView, not this
   * view.
   */
  @NonNull
  public final WhewView2 whewView;

  /**
   * All references arrive positionally, in the same order as the fields. TextView, ImageView,
   * RelativeLayout and LinearLayout each appear many times, so swapping two same-typed arguments
   * still compiles but binds each field to the other view. _localFieldCount is handed straight to
   * ViewDataBinding.
   */
  protected FragmentChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView acceptPkHeadIv, TextView acceptPkNameTv, TextView acceptTimeTv,
      TextView acceptTv, TextView allGiftNameTv, TextView allReciveNameTv,
      LinearLayout allSendGiftMsgLl, TextView allSendNameTv, CircleImageView applyPkHeadIv,
      TextView applyPkNameTv, TextView applyStatusTv, BarrageView barrageview, Banner bnActivity,
      IncludeBossHeadViewBinding bossMicContentInclude, TextView cancelConnectMicPkTv,
      TextView cancelRoomVsRoomPkTv, ImageView card, FrameLayout chatRoomVisitorRl,
      RecycleViewCustomer chatRvView, LinearLayout closeMic, ImageView collectionIv,
      TextView connectMicAcceptTv, CircleImageView connectMicApplyPkHeadIv,
      TextView connectMicApplyPkNameTv, RelativeLayout connectMicPkAcceptRl,
      RelativeLayout connectMicPkApplyRl, CircleImageView connectMicPkHeadIv,
      TextView connectMicPkNameTv, TextView connectMicPkTimeTv, TextView connectMicRefuseTv,
      RelativeLayout contentRl, ImageView ctCover, GiftItemLayout firstGift,
      GiftRootLayout giftRrot, TextView giftScoreTv, ImageView hostCheckedIv,
      CircleImageView hostHead, ImageView hostHeadBackbround, SVGAImageView hostHeadBackbroundSvga,
      RelativeLayout hostHeadViewRl, RelativeLayout hostMuteLl, TextView hostName,
      SVGAImageView hostSvga, SVGAImageView hostWhewViewSvga, ImageView ivClose,
      ImageView ivFirstCharge, ImageView ivInterstellar, ImageView ivListen, ImageView ivMicStatus,
      ImageView ivMoreRoom, ImageView ivNetworkStatus, ImageView ivPopMore, ImageView ivPopRank,
      ImageView ivSmallEmoji, TextView lastGiftTv, RelativeLayout layoutApplyList,
      LinearLayout layoutGift, RelativeLayout layoutHostHead, RelativeLayout layoutLookApplyList,
      TextView layoutNoticeTv, FrameLayout layoutRoot, LinearLayout llBottom, LinearLayout llHead,
      RelativeLayout lookApplyListContentRl, TextView lookNewMsgTv, Banner mBanner,
      UltraViewPager mBannerGame, FloatingMagnetView mFloatingMagnetView,
      RoomVSRoomPKFloatingView mRoomVSRoomFloatingView,
      VoiceChatRoomGiftLayout mVoiceChatRoomGiftLayout, FrameLayout micContentFl,
      IncludeConnectMicPkLayoutBinding minclude, TextView moreRoomLl, ImageView muteIv,
      TextView refuseTv, LinearLayout rightContentLl, LinearLayout rlHost, TextView roomName,
      RelativeLayout roomVsRoomAcceptRl, RelativeLayout roomVsRoomApplyRl, GiftItemLayout secondGift,
      ImageView sendGiftIv, TextView sendMessage, BarrageView speakAllRoomBarrageview,
      ThumPeopleLayout thumFansV, TextView toCircleTv, TextView tvApplySeat, TextView tvCollect,
      TextView tvRootInfo, TextView tvRootInfoHotValue, LinearLayout tvRootInfoLl,
      TextView tvUserType, SVGAImageView upgradeSvga, BGABadgeImageView vChatMsg,
      BGABadgeImageView vMsg, BGABadgeImageView vMsgNum, WhewView2 whewView) {
    // The superclass must be set up before any field is assigned, which Java requires for a super
    // call anyway.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned exactly once here, so later code cannot point it at another
    // view. Any change has to be made on the view itself.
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
    this.bnActivity = bnActivity;
    this.bossMicContentInclude = bossMicContentInclude;
    this.cancelConnectMicPkTv = cancelConnectMicPkTv;
    this.cancelRoomVsRoomPkTv = cancelRoomVsRoomPkTv;
    this.card = card;
    this.chatRoomVisitorRl = chatRoomVisitorRl;
    this.chatRvView = chatRvView;
    this.closeMic = closeMic;
    this.collectionIv = collectionIv;
    this.connectMicAcceptTv = connectMicAcceptTv;
    this.connectMicApplyPkHeadIv = connectMicApplyPkHeadIv;
    this.connectMicApplyPkNameTv = connectMicApplyPkNameTv;
    this.connectMicPkAcceptRl = connectMicPkAcceptRl;
    this.connectMicPkApplyRl = connectMicPkApplyRl;
    this.connectMicPkHeadIv = connectMicPkHeadIv;
    this.connectMicPkNameTv = connectMicPkNameTv;
    this.connectMicPkTimeTv = connectMicPkTimeTv;
    this.connectMicRefuseTv = connectMicRefuseTv;
    this.contentRl = contentRl;
    this.ctCover = ctCover;
    this.firstGift = firstGift;
    this.giftRrot = giftRrot;
    this.giftScoreTv = giftScoreTv;
    this.hostCheckedIv = hostCheckedIv;
    this.hostHead = hostHead;
    this.hostHeadBackbround = hostHeadBackbround;
    this.hostHeadBackbroundSvga = hostHeadBackbroundSvga;
    this.hostHeadViewRl = hostHeadViewRl;
    this.hostMuteLl = hostMuteLl;
    this.hostName = hostName;
    this.hostSvga = hostSvga;
    this.hostWhewViewSvga = hostWhewViewSvga;
    this.ivClose = ivClose;
    this.ivFirstCharge = ivFirstCharge;
    this.ivInterstellar = ivInterstellar;
    this.ivListen = ivListen;
    this.ivMicStatus = ivMicStatus;
    this.ivMoreRoom = ivMoreRoom;
    this.ivNetworkStatus = ivNetworkStatus;
    this.ivPopMore = ivPopMore;
    this.ivPopRank = ivPopRank;
    this.ivSmallEmoji = ivSmallEmoji;
    this.lastGiftTv = lastGiftTv;
    this.layoutApplyList = layoutApplyList;
    this.layoutGift = layoutGift;
    this.layoutHostHead = layoutHostHead;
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
    this.mVoiceChatRoomGiftLayout = mVoiceChatRoomGiftLayout;
    this.micContentFl = micContentFl;
    this.minclude = minclude;
    this.moreRoomLl = moreRoomLl;
    this.muteIv = muteIv;
    this.refuseTv = refuseTv;
    this.rightContentLl = rightContentLl;
    this.rlHost = rlHost;
    this.roomName = roomName;
    this.roomVsRoomAcceptRl = roomVsRoomAcceptRl;
    this.roomVsRoomApplyRl = roomVsRoomApplyRl;
    this.secondGift = secondGift;
    this.sendGiftIv = sendGiftIv;
    this.sendMessage = sendMessage;
    this.speakAllRoomBarrageview = speakAllRoomBarrageview;
    this.thumFansV = thumFansV;
    this.toCircleTv = toCircleTv;
    this.tvApplySeat = tvApplySeat;
    this.tvCollect = tvCollect;
    this.tvRootInfo = tvRootInfo;
    this.tvRootInfoHotValue = tvRootInfoHotValue;
    this.tvRootInfoLl = tvRootInfoLl;
    this.tvUserType = tvUserType;
    this.upgradeSvga = upgradeSvga;
    this.vChatMsg = vChatMsg;
    this.vMsg = vMsg;
    this.vMsgNum = vMsgNum;
    this.whewView = whewView;
  }

  @NonNull
  public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with root null and attachToRoot false,
    // so the view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies LayoutParams for the layout's root view, and attachToRoot
    // true also adds that view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, always with R.layout.fragment_chat_room, so the object
    // built is the one the library maps to that layout id.
    return ViewDataBinding.<FragmentChatRoomBinding>inflateInternal(inflater, R.layout.fragment_chat_room, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no parent resolves the root's layout attributes, and the caller
    // must add the view itself.
    return ViewDataBinding.<FragmentChatRoomBinding>inflateInternal(inflater, R.layout.fragment_chat_room, null, false, component);
  }

  public static FragmentChatRoomBinding bind(@NonNull View view) {
    // view must be the root of a hierarchy inflated from fragment_chat_room, and the default
    // component is supplied here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, so the result is cast. The layout id
    // tells the library which binding class to build.
    return (FragmentChatRoomBinding)bind(component, view, R.layout.fragment_chat_room);
  }
}
