/*
 * Holds typed references to the views of the fragment_voice_chat_room layout that it exposes, plus
 * two nested bindings for included sub-layouts, so callers reach those views by field instead of
 * looking them up by id. Instances come only from the static inflate and bind methods, which hand
 * the layout id to the data binding library. Because the class is abstract, the library supplies
 * the concrete subclass that calls the protected constructor. The constructor stores each
 * reference once in a final field, so the references stay fixed for the binding's life. Callers
 * keep the returned object, read its public fields, and use getRoot from the base class to get the
 * top of the inflated tree.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.hjq.shape.view.ShapeImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tmall.ultraviewpager.UltraViewPager;
import com.youth.banner.Banner;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.gift.GiftItemLayout;
import com.melvifen.by.mvp.view.gift.GiftRootLayout;
import com.melvifen.by.mvvm.widget.BarrageView;
import com.melvifen.by.mvvm.widget.RecycleViewCustomer;
import com.melvifen.by.mvvm.widget.WhewView2;
import com.melvifen.by.widget.chat.VoiceChatRoomGiftLayout;

import pl.droidsonroids.gif.GifImageView;

public abstract class FragmentVoiceChatRoomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView acceptPkHeadIv;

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
  public final ImageView applyPkHeadIv;

  @NonNull
  public final TextView applyPkNameTv;

  @NonNull
  public final TextView applyStatusTv;

  /**
   * Declared as plain View, so only View methods such as visibility, background and layout params
   * are reachable without a cast.
   */
  @NonNull
  public final View barView;

  @NonNull
  public final BarrageView barrageview;

  @NonNull
  public final Banner bnActivity;

  @NonNull
  public final ImageView bossCheckedIv;

  @NonNull
  public final GifImageView bossGif;

  @NonNull
  public final ShapeImageView bossHead;

  @NonNull
  public final ImageView bossHeadBackbround;

  @NonNull
  public final SVGAImageView bossHeadBackbroundSvga;

  @NonNull
  public final RelativeLayout bossHeadViewRl;

  /**
   * Holds a nested binding object, not a view. The views of the included layout are reached
   * through that object's own fields, not directly on this class.
   */
  @NonNull
  public final IncludeBossHeadViewBinding bossMicContentInclude;

  @NonNull
  public final RelativeLayout bossMuteLl;

  @NonNull
  public final TextView bossName;

  @NonNull
  public final SVGAImageView bossSvga;

  @NonNull
  public final WhewView2 bossWhewView;

  @NonNull
  public final SVGAImageView bossWhewViewSvga;

  @NonNull
  public final TextView cancelConnectMicPkTv;

  @NonNull
  public final TextView cancelRoomVsRoomPkTv;

  @NonNull
  public final ImageView card;

  @NonNull
  public final FrameLayout chatRoomVisitorRl;

  /**
   * chatRvView and chatRvView1 are two separate references of the same type. An update made
   * through one does not touch the other, and the compiler cannot catch a mix-up between them.
   */
  @NonNull
  public final RecycleViewCustomer chatRvView;

  @NonNull
  public final RecycleViewCustomer chatRvView1;

  @NonNull
  public final TextView connectMicAcceptTv;

  @NonNull
  public final ImageView connectMicApplyPkHeadIv;

  @NonNull
  public final TextView connectMicApplyPkNameTv;

  @NonNull
  public final RelativeLayout connectMicPkAcceptRl;

  @NonNull
  public final RelativeLayout connectMicPkApplyRl;

  @NonNull
  public final ImageView connectMicPkHeadIv;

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

  @NonNull
  public final FrameLayout fOrderControl;

  /**
   * firstGift and secondGift (further down) are two distinct GiftItemLayout instances, so each
   * must be driven separately.
   */
  @NonNull
  public final GiftItemLayout firstGift;

  @NonNull
  public final ImageView firstRechangeIv;

  @NonNull
  public final FrameLayout gameContainer;

  @NonNull
  public final GiftRootLayout giftRrot;

  @NonNull
  public final TextView giftScoreTv;

  @NonNull
  public final TextView giftScoreTvBoss;

  @NonNull
  public final ImageView hostCheckedIv;

  @NonNull
  public final GifImageView hostGif;

  @NonNull
  public final ShapeImageView hostHead;

  @NonNull
  public final ImageView hostHeadBackbround;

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
  public final ImageView ivDistributeLeaflets;

  @NonNull
  public final ImageView ivFinishDistributeLeaflets;

  @NonNull
  public final ImageView ivFinishPk;

  @NonNull
  public final ImageView ivInterstellar;

  @NonNull
  public final ImageView ivNewGiftRecord;

  @NonNull
  public final ImageView ivProgram;

  @NonNull
  public final ShapeImageView ivProgramHead;

  @NonNull
  public final TextView lastGiftTv;

  @NonNull
  public final RelativeLayout layoutApplyList;

  @NonNull
  public final RelativeLayout layoutBossHead;

  @NonNull
  public final LinearLayout layoutGift;

  @NonNull
  public final LinearLayout layoutGiftBoss;

  @NonNull
  public final RelativeLayout layoutHostHead;

  @NonNull
  public final RelativeLayout layoutLookApplyList;

  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final ImageView lineIv;

  @NonNull
  public final LinearLayout llAllMicInteractionControl;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llChatView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llDispatchConfiguration;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llInfoBoss;

  @NonNull
  public final LinearLayout llInvitationCount;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final LinearLayout llOpenChatView;

  @NonNull
  public final FrameLayout llProgramControl;

  @NonNull
  public final LinearLayout llProgramInfo;

  @NonNull
  public final LinearLayout llSendGiftMans;

  @NonNull
  public final RelativeLayout lookApplyListContentRl;

  @NonNull
  public final TextView lookNewMsgTv;

  /**
   * mBanner and bnActivity are both Banner instances but separate views. Setting data on one
   * leaves the other unchanged.
   */
  @NonNull
  public final Banner mBanner;

  /**
   * The only UltraViewPager in this binding, kept apart from the two Banner fields even though all
   * three hold paged content views.
   */
  @NonNull
  public final UltraViewPager mBannerGame;

  @NonNull
  public final VoiceChatRoomGiftLayout mVoiceChatRoomGiftLayout;

  @NonNull
  public final FrameLayout micContentFl;

  /**
   * Another nested binding, this one for an included layout of type
   * IncludeConnectMicPkLayoutBinding. Its views are reached through minclude, in the same way as
   * through bossMicContentInclude.
   */
  @NonNull
  public final IncludeConnectMicPkLayoutBinding minclude;

  @NonNull
  public final ImageView muteIv;

  @NonNull
  public final ImageView muteIvBoss;

  @NonNull
  public final TextView pkBlueGiftCountTv;

  @NonNull
  public final TextView pkRedGiftCountTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView refuseTv;

  @NonNull
  public final RelativeLayout relativeLayoutHost;

  @NonNull
  public final LinearLayout rightContentLl;

  @NonNull
  public final RelativeLayout rlBgPk;

  @NonNull
  public final LinearLayout rlHost;

  @NonNull
  public final RelativeLayout rlPkProgress;

  @NonNull
  public final RelativeLayout rlRedBlueTitle;

  @NonNull
  public final RelativeLayout roomVsRoomAcceptRl;

  @NonNull
  public final RelativeLayout roomVsRoomApplyRl;

  @NonNull
  public final RecyclerView rvBlueGiftMans;

  /**
   * Unlike rvBlueGiftMans and rvRedGiftMans, which are plain RecyclerView, this reference is typed
   * RecycleViewCustomer, so methods specific to that type are available here without a cast.
   */
  @NonNull
  public final RecycleViewCustomer rvGameChatView;

  @NonNull
  public final RecyclerView rvRedGiftMans;

  @NonNull
  public final GiftItemLayout secondGift;

  @NonNull
  public final BarrageView speakAllRoomBarrageview;

  @NonNull
  public final SVGAImageView svgaBossSelect;

  @NonNull
  public final SVGAImageView svgaBossSelectOne;

  @NonNull
  public final SVGAImageView svgaHostSelect;

  @NonNull
  public final SVGAImageView svgaHostSelectOne;

  @NonNull
  public final SVGAImageView svgaJoinRoom;

  @NonNull
  public final TextView tvDistributeRequirements;

  /**
   * Although it shares the tv prefix with TextView fields, this field is typed ImageView, as are
   * tvOrderProgram, tvStartProgram, tvUserType and tvUserTypeBoss, so setText cannot be called on
   * them.
   */
  @NonNull
  public final ImageView tvEndProgram;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final ImageView tvOrderProgram;

  @NonNull
  public final TextView tvProgramCountTime;

  /**
   * Typed ConstraintLayout, so callers treat it as a container of child views; TextView methods
   * are not available on it despite the prefix.
   */
  @NonNull
  public final ConstraintLayout tvProgramList;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvRedBlueTitle;

  @NonNull
  public final ImageView tvStartProgram;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeCount;

  @NonNull
  public final ImageView tvUserType;

  @NonNull
  public final ImageView tvUserTypeBoss;

  @NonNull
  public final SVGAImageView upgradeSvga;

  /**
   * vMsg and vMsgNum share the BGABadgeImageView type from the badgeview library but are two
   * separate views with independent badge state.
   */
  @NonNull
  public final BGABadgeImageView vMsg;

  @NonNull
  public final BGABadgeImageView vMsgNum;

  /**
   * The cover fields from viewBottomCover through viewRedBlueCover are plain View, except
   * viewCover1 and viewCover3, which are RelativeLayout and can therefore hold children.
   */
  @NonNull
  public final View viewBottomCover;

  @NonNull
  public final View viewCover;

  @NonNull
  public final RelativeLayout viewCover1;

  @NonNull
  public final View viewCover2;

  @NonNull
  public final RelativeLayout viewCover3;

  @NonNull
  public final View viewCoverBoss;

  @NonNull
  public final View viewCoverHead;

  @NonNull
  public final View viewGameCover;

  @NonNull
  public final View viewRedBlueCover;

  /**
   * whewView and bossWhewView are both WhewView2 instances. Driving one does not affect the other.
   */
  @NonNull
  public final WhewView2 whewView;

  /**
   * Takes the binding component, the root view and a local field count, then one argument per
   * field in exactly the order the fields are declared. Arguments are matched by position, so this
   * order is part of the contract. Swapping two parameters of the same type, such as two TextViews
   * or two SVGAImageViews, still compiles but wires each field to the other's view.
   */
  protected FragmentVoiceChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView acceptPkHeadIv, TextView acceptPkNameTv, TextView acceptTimeTv, TextView acceptTv,
      TextView allGiftNameTv, TextView allReciveNameTv, LinearLayout allSendGiftMsgLl,
      TextView allSendNameTv, ImageView applyPkHeadIv, TextView applyPkNameTv,
      TextView applyStatusTv, View barView, BarrageView barrageview, Banner bnActivity,
      ImageView bossCheckedIv, GifImageView bossGif, ShapeImageView bossHead,
      ImageView bossHeadBackbround, SVGAImageView bossHeadBackbroundSvga, RelativeLayout bossHeadViewRl,
      IncludeBossHeadViewBinding bossMicContentInclude, RelativeLayout bossMuteLl, TextView bossName,
      SVGAImageView bossSvga, WhewView2 bossWhewView, SVGAImageView bossWhewViewSvga,
      TextView cancelConnectMicPkTv, TextView cancelRoomVsRoomPkTv, ImageView card,
      FrameLayout chatRoomVisitorRl, RecycleViewCustomer chatRvView,
      RecycleViewCustomer chatRvView1, TextView connectMicAcceptTv, ImageView connectMicApplyPkHeadIv,
      TextView connectMicApplyPkNameTv, RelativeLayout connectMicPkAcceptRl,
      RelativeLayout connectMicPkApplyRl, ImageView connectMicPkHeadIv,
      TextView connectMicPkNameTv, TextView connectMicPkTimeTv, TextView connectMicRefuseTv,
      RelativeLayout contentRl, ImageView ctCover, FrameLayout fOrderControl,
      GiftItemLayout firstGift, ImageView firstRechangeIv, FrameLayout gameContainer,
      GiftRootLayout giftRrot, TextView giftScoreTv, TextView giftScoreTvBoss,
      ImageView hostCheckedIv, GifImageView hostGif, ShapeImageView hostHead,
      ImageView hostHeadBackbround, SVGAImageView hostHeadBackbroundSvga,
      RelativeLayout hostHeadViewRl, RelativeLayout hostMuteLl, TextView hostName,
      SVGAImageView hostSvga, SVGAImageView hostWhewViewSvga, ImageView ivDistributeLeaflets,
      ImageView ivFinishDistributeLeaflets, ImageView ivFinishPk, ImageView ivInterstellar,
      ImageView ivNewGiftRecord, ImageView ivProgram, ShapeImageView ivProgramHead,
      TextView lastGiftTv, RelativeLayout layoutApplyList, RelativeLayout layoutBossHead,
      LinearLayout layoutGift, LinearLayout layoutGiftBoss, RelativeLayout layoutHostHead,
      RelativeLayout layoutLookApplyList, FrameLayout layoutRoot, ImageView lineIv,
      LinearLayout llAllMicInteractionControl, LinearLayout llBottom, LinearLayout llChatView,
      LinearLayout llClose, LinearLayout llDispatchConfiguration, LinearLayout llInfo,
      LinearLayout llInfoBoss, LinearLayout llInvitationCount, LinearLayout llOpen,
      LinearLayout llOpenChatView, FrameLayout llProgramControl, LinearLayout llProgramInfo,
      LinearLayout llSendGiftMans, RelativeLayout lookApplyListContentRl, TextView lookNewMsgTv,
      Banner mBanner, UltraViewPager mBannerGame,
      VoiceChatRoomGiftLayout mVoiceChatRoomGiftLayout, FrameLayout micContentFl,
      IncludeConnectMicPkLayoutBinding minclude, ImageView muteIv, ImageView muteIvBoss,
      TextView pkBlueGiftCountTv, TextView pkRedGiftCountTv, ProgressBar progressBar,
      TextView refuseTv, RelativeLayout relativeLayoutHost, LinearLayout rightContentLl,
      RelativeLayout rlBgPk, LinearLayout rlHost, RelativeLayout rlPkProgress,
      RelativeLayout rlRedBlueTitle, RelativeLayout roomVsRoomAcceptRl,
      RelativeLayout roomVsRoomApplyRl, RecyclerView rvBlueGiftMans,
      RecycleViewCustomer rvGameChatView, RecyclerView rvRedGiftMans,
      GiftItemLayout secondGift, BarrageView speakAllRoomBarrageview, SVGAImageView svgaBossSelect,
      SVGAImageView svgaBossSelectOne, SVGAImageView svgaHostSelect,
      SVGAImageView svgaHostSelectOne, SVGAImageView svgaJoinRoom,
      TextView tvDistributeRequirements, ImageView tvEndProgram, TextView tvOrder,
      ImageView tvOrderProgram, TextView tvProgramCountTime, ConstraintLayout tvProgramList,
      TextView tvProgramName, TextView tvRedBlueTitle, ImageView tvStartProgram, TextView tvTime,
      TextView tvTimeCount, ImageView tvUserType, ImageView tvUserTypeBoss,
      SVGAImageView upgradeSvga, BGABadgeImageView vMsg, BGABadgeImageView vMsgNum,
      View viewBottomCover, View viewCover, RelativeLayout viewCover1, View viewCover2,
      RelativeLayout viewCover3, View viewCoverBoss, View viewCoverHead, View viewGameCover,
      View viewRedBlueCover, WhewView2 whewView) {
    // Must come first, as Java requires. The base class keeps the component and the root view, and
    // uses _localFieldCount to size its tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain reference assignments with no null checks. A null argument would break the field's
    // @NonNull promise and show up later as a NullPointerException wherever the field is used.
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
    this.barView = barView;
    this.barrageview = barrageview;
    this.bnActivity = bnActivity;
    this.bossCheckedIv = bossCheckedIv;
    this.bossGif = bossGif;
    this.bossHead = bossHead;
    this.bossHeadBackbround = bossHeadBackbround;
    this.bossHeadBackbroundSvga = bossHeadBackbroundSvga;
    this.bossHeadViewRl = bossHeadViewRl;
    // The nested binding is stored like the view fields. The views of the included layout stay
    // reachable only through this object.
    this.bossMicContentInclude = bossMicContentInclude;
    this.bossMuteLl = bossMuteLl;
    this.bossName = bossName;
    this.bossSvga = bossSvga;
    this.bossWhewView = bossWhewView;
    this.bossWhewViewSvga = bossWhewViewSvga;
    this.cancelConnectMicPkTv = cancelConnectMicPkTv;
    this.cancelRoomVsRoomPkTv = cancelRoomVsRoomPkTv;
    this.card = card;
    this.chatRoomVisitorRl = chatRoomVisitorRl;
    this.chatRvView = chatRvView;
    this.chatRvView1 = chatRvView1;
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
    this.fOrderControl = fOrderControl;
    this.firstGift = firstGift;
    this.firstRechangeIv = firstRechangeIv;
    this.gameContainer = gameContainer;
    this.giftRrot = giftRrot;
    this.giftScoreTv = giftScoreTv;
    this.giftScoreTvBoss = giftScoreTvBoss;
    this.hostCheckedIv = hostCheckedIv;
    this.hostGif = hostGif;
    this.hostHead = hostHead;
    this.hostHeadBackbround = hostHeadBackbround;
    this.hostHeadBackbroundSvga = hostHeadBackbroundSvga;
    this.hostHeadViewRl = hostHeadViewRl;
    this.hostMuteLl = hostMuteLl;
    this.hostName = hostName;
    this.hostSvga = hostSvga;
    this.hostWhewViewSvga = hostWhewViewSvga;
    this.ivDistributeLeaflets = ivDistributeLeaflets;
    this.ivFinishDistributeLeaflets = ivFinishDistributeLeaflets;
    this.ivFinishPk = ivFinishPk;
    this.ivInterstellar = ivInterstellar;
    this.ivNewGiftRecord = ivNewGiftRecord;
    this.ivProgram = ivProgram;
    this.ivProgramHead = ivProgramHead;
    this.lastGiftTv = lastGiftTv;
    this.layoutApplyList = layoutApplyList;
    this.layoutBossHead = layoutBossHead;
    this.layoutGift = layoutGift;
    this.layoutGiftBoss = layoutGiftBoss;
    this.layoutHostHead = layoutHostHead;
    this.layoutLookApplyList = layoutLookApplyList;
    this.layoutRoot = layoutRoot;
    this.lineIv = lineIv;
    this.llAllMicInteractionControl = llAllMicInteractionControl;
    this.llBottom = llBottom;
    this.llChatView = llChatView;
    this.llClose = llClose;
    this.llDispatchConfiguration = llDispatchConfiguration;
    this.llInfo = llInfo;
    this.llInfoBoss = llInfoBoss;
    this.llInvitationCount = llInvitationCount;
    this.llOpen = llOpen;
    this.llOpenChatView = llOpenChatView;
    this.llProgramControl = llProgramControl;
    this.llProgramInfo = llProgramInfo;
    this.llSendGiftMans = llSendGiftMans;
    this.lookApplyListContentRl = lookApplyListContentRl;
    this.lookNewMsgTv = lookNewMsgTv;
    this.mBanner = mBanner;
    this.mBannerGame = mBannerGame;
    this.mVoiceChatRoomGiftLayout = mVoiceChatRoomGiftLayout;
    this.micContentFl = micContentFl;
    this.minclude = minclude;
    this.muteIv = muteIv;
    this.muteIvBoss = muteIvBoss;
    this.pkBlueGiftCountTv = pkBlueGiftCountTv;
    this.pkRedGiftCountTv = pkRedGiftCountTv;
    this.progressBar = progressBar;
    this.refuseTv = refuseTv;
    this.relativeLayoutHost = relativeLayoutHost;
    this.rightContentLl = rightContentLl;
    this.rlBgPk = rlBgPk;
    this.rlHost = rlHost;
    this.rlPkProgress = rlPkProgress;
    this.rlRedBlueTitle = rlRedBlueTitle;
    this.roomVsRoomAcceptRl = roomVsRoomAcceptRl;
    this.roomVsRoomApplyRl = roomVsRoomApplyRl;
    this.rvBlueGiftMans = rvBlueGiftMans;
    this.rvGameChatView = rvGameChatView;
    this.rvRedGiftMans = rvRedGiftMans;
    this.secondGift = secondGift;
    this.speakAllRoomBarrageview = speakAllRoomBarrageview;
    this.svgaBossSelect = svgaBossSelect;
    this.svgaBossSelectOne = svgaBossSelectOne;
    this.svgaHostSelect = svgaHostSelect;
    this.svgaHostSelectOne = svgaHostSelectOne;
    this.svgaJoinRoom = svgaJoinRoom;
    this.tvDistributeRequirements = tvDistributeRequirements;
    this.tvEndProgram = tvEndProgram;
    this.tvOrder = tvOrder;
    this.tvOrderProgram = tvOrderProgram;
    this.tvProgramCountTime = tvProgramCountTime;
    this.tvProgramList = tvProgramList;
    this.tvProgramName = tvProgramName;
    this.tvRedBlueTitle = tvRedBlueTitle;
    this.tvStartProgram = tvStartProgram;
    this.tvTime = tvTime;
    this.tvTimeCount = tvTimeCount;
    this.tvUserType = tvUserType;
    this.tvUserTypeBoss = tvUserTypeBoss;
    this.upgradeSvga = upgradeSvga;
    this.vMsg = vMsg;
    this.vMsgNum = vMsgNum;
    this.viewBottomCover = viewBottomCover;
    this.viewCover = viewCover;
    this.viewCover1 = viewCover1;
    this.viewCover2 = viewCover2;
    this.viewCover3 = viewCover3;
    this.viewCoverBoss = viewCoverBoss;
    this.viewCoverHead = viewCoverHead;
    this.viewGameCover = viewGameCover;
    this.viewRedBlueCover = viewRedBlueCover;
    // Last assignment. Adding a field means adding a parameter at the matching position, an
    // assignment here, and the argument wherever the constructor is invoked.
    this.whewView = whewView;
  }

  /**
   * Inflates fragment_voice_chat_room with the default binding component. With attachToRoot true
   * and a non-null root, the inflated tree is added to root. With attachToRoot false, root only
   * supplies layout params for the top view, and a null root supplies none.
   */
  @NonNull
  public static FragmentVoiceChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was registered globally with DataBindingUtil,
    // which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component. The non-deprecated three-argument form
   * reaches it by passing the default component.
   */
  @Deprecated
  @NonNull
  public static FragmentVoiceChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id through the data binding library and returns the
    // binding for its root. This id, repeated in the other inflate overload and in bind, is what
    // ties every factory here to fragment_voice_chat_room.
    return ViewDataBinding.<FragmentVoiceChatRoomBinding>inflateInternal(inflater, R.layout.fragment_voice_chat_room, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. The returned tree is detached, and its top view gets no layout params
   * from a parent until it is added somewhere.
   */
  @NonNull
  public static FragmentVoiceChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which supplies null for root and false for
    // attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVoiceChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must place getRoot() into the hierarchy
    // itself, for example by returning it as a fragment's view.
    return ViewDataBinding.<FragmentVoiceChatRoomBinding>inflateInternal(inflater, R.layout.fragment_voice_chat_room, null, false, component);
  }

  /**
   * Creates a binding for a view tree already inflated from fragment_voice_chat_room, using the
   * default component. The view passed in should be that layout's root, since the lookup is keyed
   * by this layout id.
   */
  public static FragmentVoiceChatRoomBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component, reached from the one-argument bind with the
   * default component.
   */
  @Deprecated
  public static FragmentVoiceChatRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the base class's static bind with the layout id and casts the result. The cast relies
    // on the library returning the binding class registered for that id.
    return (FragmentVoiceChatRoomBinding)bind(component, view, R.layout.fragment_voice_chat_room);
  }
}
