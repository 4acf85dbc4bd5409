/*
 * Finds the data binding class for a layout and builds it, working in two steps. getLayoutId turns
 * a root view's tag string, such as "layout/dialog_pk_0", into an R.layout id through
 * InnerLayoutIdLookup. getDataBinder turns an R.layout id into a local id from 1 to 196 through
 * INTERNAL_LAYOUT_ID_LOOKUP; a switch then checks the view's tag again and constructs the matching
 * BindingImpl. A layout has to appear under the same name in both tables, among the LAYOUT_
 * constants and as a case, or it resolves to 0 or null, or it throws. convertBrIdToString names
 * variable ids through InnerBrLookup, and collectDependencies returns three further mappers.
 */
package com.melvifen.by;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.databinding.ActivityAddActiveBindingImpl;
import com.melvifen.by.databinding.ActivityAddActiveDetailsBindingImpl;
import com.melvifen.by.databinding.ActivityAddDynamicBindingImpl;
import com.melvifen.by.databinding.ActivityAddDynamicSetPrivilegesBindingImpl;
import com.melvifen.by.databinding.ActivityAddFastStrategyBindingImpl;
import com.melvifen.by.databinding.ActivityAddLocalMusicBindingImpl;
import com.melvifen.by.databinding.ActivityAddressBookBindingImpl;
import com.melvifen.by.databinding.ActivityAdminListManagerBindingImpl;
import com.melvifen.by.databinding.ActivityAdvertisementCooperationLayoutBindingImpl;
import com.melvifen.by.databinding.ActivityAppCustomerHelperBindingImpl;
import com.melvifen.by.databinding.ActivityAppRankingListBindingImpl;
import com.melvifen.by.databinding.ActivityBindEmailBindingImpl;
import com.melvifen.by.databinding.ActivityBindEmailInputVodeBindingImpl;
import com.melvifen.by.databinding.ActivityBindNewPhoneBindingImpl;
import com.melvifen.by.databinding.ActivityBindPhoneNewBindingImpl;
import com.melvifen.by.databinding.ActivityBindPhoneOldBindingImpl;
import com.melvifen.by.databinding.ActivityBlindBoxBindingImpl;
import com.melvifen.by.databinding.ActivityBuyRelationNetWorkBindingImpl;
import com.melvifen.by.databinding.ActivityCallMatchingListBindingImpl;
import com.melvifen.by.databinding.ActivityChatHistoryMonyDetailBindingImpl;
import com.melvifen.by.databinding.ActivityChatRoomUpdateGreetingNameBindingImpl;
import com.melvifen.by.databinding.ActivityChatRoomUpdateRoomNameBindingImpl;
import com.melvifen.by.databinding.ActivityChatSetBindingImpl;
import com.melvifen.by.databinding.ActivityCircleThemeBindingImpl;
import com.melvifen.by.databinding.ActivityCommentDynamicDetailsBindingImpl;
import com.melvifen.by.databinding.ActivityConversationBindingImpl;
import com.melvifen.by.databinding.ActivityConversationFinishBindingImpl;
import com.melvifen.by.databinding.ActivityDialogBindingImpl;
import com.melvifen.by.databinding.ActivityDialogMessageBindingImpl;
import com.melvifen.by.databinding.ActivityDistributeLeafletsMsgBindingImpl;
import com.melvifen.by.databinding.ActivityDynamicDetailsNewBindingImpl;
import com.melvifen.by.databinding.ActivityEditUserNameBindingImpl;
import com.melvifen.by.databinding.ActivityEditUserSignBindingImpl;
import com.melvifen.by.databinding.ActivityExchangeStarDiamondBindingImpl;
import com.melvifen.by.databinding.ActivityFastMakeFriendBindingImpl;
import com.melvifen.by.databinding.ActivityFastMakeFriendTipsBindingImpl;
import com.melvifen.by.databinding.ActivityFastMatchingRoomBindingImpl;
import com.melvifen.by.databinding.ActivityFontanaDiTreviBindingImpl;
import com.melvifen.by.databinding.ActivityForbiddenWordBindingImpl;
import com.melvifen.by.databinding.ActivityGameChatRoomBindingImpl;
import com.melvifen.by.databinding.ActivityGifiRecordBindingImpl;
import com.melvifen.by.databinding.ActivityGiftListDetailsBindingImpl;
import com.melvifen.by.databinding.ActivityGuildMsgBindingImpl;
import com.melvifen.by.databinding.ActivityIdentityCardVerificationBindingImpl;
import com.melvifen.by.databinding.ActivityLabelDynamicListBindingImpl;
import com.melvifen.by.databinding.ActivityLoginOutBindingImpl;
import com.melvifen.by.databinding.ActivityManagerRelationNetworkBindingImpl;
import com.melvifen.by.databinding.ActivityManagerRelationNetworkMoreListBindingImpl;
import com.melvifen.by.databinding.ActivityMatchFindBindingImpl;
import com.melvifen.by.databinding.ActivityMedalWallBindingImpl;
import com.melvifen.by.databinding.ActivityMessageNotifyBindingImpl;
import com.melvifen.by.databinding.ActivityMilkyWayPromiseWebviewBindingImpl;
import com.melvifen.by.databinding.ActivityMoreExtendedBindingImpl;
import com.melvifen.by.databinding.ActivityMusicListBindingImpl;
import com.melvifen.by.databinding.ActivityMyBagBindingImpl;
import com.melvifen.by.databinding.ActivityMyCollectBindingImpl;
import com.melvifen.by.databinding.ActivityMyDecorateBindingImpl;
import com.melvifen.by.databinding.ActivityMyMusicListBindingImpl;
import com.melvifen.by.databinding.ActivityMyVipCarListBindingImpl;
import com.melvifen.by.databinding.ActivityNewChatRoomBindingImpl;
import com.melvifen.by.databinding.ActivityNewChatRoomGalleryBindingImpl;
import com.melvifen.by.databinding.ActivityRechargePackageBindingImpl;
import com.melvifen.by.databinding.ActivityRecommendChatRoomBindingImpl;
import com.melvifen.by.databinding.ActivityRelationBindingImpl;
import com.melvifen.by.databinding.ActivityRoomBlackListBindingImpl;
import com.melvifen.by.databinding.ActivityRoomManageBindingImpl;
import com.melvifen.by.databinding.ActivityRoomManageLogBindingImpl;
import com.melvifen.by.databinding.ActivitySearchFriendListBindingImpl;
import com.melvifen.by.databinding.ActivitySelectChatRoomBindingImpl;
import com.melvifen.by.databinding.ActivitySelectRoomBackgroundBindingImpl;
import com.melvifen.by.databinding.ActivitySetChatBackgroundBindingImpl;
import com.melvifen.by.databinding.ActivitySetChatMessageItemBackgroundBindingImpl;
import com.melvifen.by.databinding.ActivityShoppingMallBindingImpl;
import com.melvifen.by.databinding.ActivityShoppingMallTypeBindingImpl;
import com.melvifen.by.databinding.ActivityShoppingMallTypeFragmentBindingImpl;
import com.melvifen.by.databinding.ActivityShoppingPreviewBindingImpl;
import com.melvifen.by.databinding.ActivityUpgradeBindingImpl;
import com.melvifen.by.databinding.ActivityUseCommonSettingBindingImpl;
import com.melvifen.by.databinding.ActivityUserAttestationBindingImpl;
import com.melvifen.by.databinding.ActivityUserRedBagRecordListBindingImpl;
import com.melvifen.by.databinding.ActivityVipBuyIntroduceBindingImpl;
import com.melvifen.by.databinding.ActivityVipCenterBindingImpl;
import com.melvifen.by.databinding.ActivityVipGrowUpRuleBindingImpl;
import com.melvifen.by.databinding.ActivityVipUserDressUpBindingImpl;
import com.melvifen.by.databinding.ActivityVoiceAuthenticationBindingImpl;
import com.melvifen.by.databinding.ActivityWithdrawSuccessBindingImpl;
import com.melvifen.by.databinding.CommChatRoomLayoutBindingImpl;
import com.melvifen.by.databinding.CommGiftAnimLayoutBindingImpl;
import com.melvifen.by.databinding.ContentPreviewChatMassageBgLayoutBindingImpl;
import com.melvifen.by.databinding.ContentPreviewChatMassageBubbleLayoutBindingImpl;
import com.melvifen.by.databinding.ContentPreviewOtherLayoutBindingImpl;
import com.melvifen.by.databinding.ContentPreviewRoomChatBubbleLayoutBindingImpl;
import com.melvifen.by.databinding.ContentPreviewRoomGiftLayoutBindingImpl;
import com.melvifen.by.databinding.ContentPreviewRoomIntoSpecialEffectsLayoutBindingImpl;
import com.melvifen.by.databinding.ContentPreviewRoomSeatFrameAndWaveLayoutBindingImpl;
import com.melvifen.by.databinding.ContentPreviewRoomUserInfoTitleBgLayoutBindingImpl;
import com.melvifen.by.databinding.ContentPreviewUserInfoSpecialEffectsLayoutBindingImpl;
import com.melvifen.by.databinding.CustomShoppingBottomBuyLayoutBindingImpl;
import com.melvifen.by.databinding.DialogAddDynamicSelectLableBindingImpl;
import com.melvifen.by.databinding.DialogAddDynamicVoiceBindingImpl;
import com.melvifen.by.databinding.DialogAllSendGiftListLayoutBindingImpl;
import com.melvifen.by.databinding.DialogBlindMyPaperBindingImpl;
import com.melvifen.by.databinding.DialogChatUpChooseMicApplyListLayoutBindingImpl;
import com.melvifen.by.databinding.DialogChatUpMicApplyListLayoutBindingImpl;
import com.melvifen.by.databinding.DialogCheckOutGameTipsBindingImpl;
import com.melvifen.by.databinding.DialogChooseLikeMicInfoLayoutBindingImpl;
import com.melvifen.by.databinding.DialogConnectMicPkLayoutBindingImpl;
import com.melvifen.by.databinding.DialogConnectMicPkRuleLayoutBindingImpl;
import com.melvifen.by.databinding.DialogConnectMicPkSendGiftBossListLayoutBindingImpl;
import com.melvifen.by.databinding.DialogCreateGameRoomTypeLayoutBindingImpl;
import com.melvifen.by.databinding.DialogCreateRoomSelectTypeLayoutBindingImpl;
import com.melvifen.by.databinding.DialogGameCloseTipsBindingImpl;
import com.melvifen.by.databinding.DialogInviteJoinGameListLayoutBindingImpl;
import com.melvifen.by.databinding.DialogJoinGameChatRoomBindingImpl;
import com.melvifen.by.databinding.DialogMatchCancelTipsLayoutBindingImpl;
import com.melvifen.by.databinding.DialogMatchRoomSelectTypeLayoutBindingImpl;
import com.melvifen.by.databinding.DialogNewRoomPkLayoutBindingImpl;
import com.melvifen.by.databinding.DialogNewUserFirstShowLayoutBindingImpl;
import com.melvifen.by.databinding.DialogPkBindingImpl;
import com.melvifen.by.databinding.DialogPkRedAndBlueBindingImpl;
import com.melvifen.by.databinding.DialogPkRoomAndRoomBindingImpl;
import com.melvifen.by.databinding.FragmentAddressBook2BindingImpl;
import com.melvifen.by.databinding.FragmentAddressBookBindingImpl;
import com.melvifen.by.databinding.FragmentAttentionListLayoutBindingImpl;
import com.melvifen.by.databinding.FragmentBaseVoiceBindingImpl;
import com.melvifen.by.databinding.FragmentBlindDateBindingImpl;
import com.melvifen.by.databinding.FragmentCharmRankRankBindingImpl;
import com.melvifen.by.databinding.FragmentChatFriendBindingImpl;
import com.melvifen.by.databinding.FragmentChatMessageBindingImpl;
import com.melvifen.by.databinding.FragmentChatRoomBindingImpl;
import com.melvifen.by.databinding.FragmentChatRoomNewBindingImpl;
import com.melvifen.by.databinding.FragmentChatToPersonBindingImpl;
import com.melvifen.by.databinding.FragmentContributionRankBindingImpl;
import com.melvifen.by.databinding.FragmentDefaultBindingImpl;
import com.melvifen.by.databinding.FragmentDynamicCommentBindingImpl;
import com.melvifen.by.databinding.FragmentDynamicFollowBindingImpl;
import com.melvifen.by.databinding.FragmentDynamicFollowListBindingImpl;
import com.melvifen.by.databinding.FragmentDynamicHomeBindingImpl;
import com.melvifen.by.databinding.FragmentDynamicLikeBindingImpl;
import com.melvifen.by.databinding.FragmentFindAroundBindingImpl;
import com.melvifen.by.databinding.FragmentFindChatRoomItemBindingImpl;
import com.melvifen.by.databinding.FragmentFirstRechargeBindingImpl;
import com.melvifen.by.databinding.FragmentGameChatRoomBindingImpl;
import com.melvifen.by.databinding.FragmentGameChatRoomItemBindingImpl;
import com.melvifen.by.databinding.FragmentGameLayoutBindingImpl;
import com.melvifen.by.databinding.FragmentGameTypeLayoutBindingImpl;
import com.melvifen.by.databinding.FragmentGiftListDetailBindingImpl;
import com.melvifen.by.databinding.FragmentHallProgramBindingImpl;
import com.melvifen.by.databinding.FragmentHappyBindingImpl;
import com.melvifen.by.databinding.FragmentHomeCenterBindingImpl;
import com.melvifen.by.databinding.FragmentListChatRoomBindingImpl;
import com.melvifen.by.databinding.FragmentLookAroundBindingImpl;
import com.melvifen.by.databinding.FragmentLookAroundHomeBindingImpl;
import com.melvifen.by.databinding.FragmentMoreBindingImpl;
import com.melvifen.by.databinding.FragmentMyBagTypeItemBindingImpl;
import com.melvifen.by.databinding.FragmentMyBubbleDecorateBindingImpl;
import com.melvifen.by.databinding.FragmentMyCarDecorateBindingImpl;
import com.melvifen.by.databinding.FragmentMyInfoDecorateBindingImpl;
import com.melvifen.by.databinding.FragmentMySeatDecorateBindingImpl;
import com.melvifen.by.databinding.FragmentNearbyHomeBindingImpl;
import com.melvifen.by.databinding.FragmentNewHomeBindingImpl;
import com.melvifen.by.databinding.FragmentOnlineRankBindingImpl;
import com.melvifen.by.databinding.FragmentPopEmojiBindingImpl;
import com.melvifen.by.databinding.FragmentPopRankBindingImpl;
import com.melvifen.by.databinding.FragmentRankingListBindingImpl;
import com.melvifen.by.databinding.FragmentRankingType1BindingImpl;
import com.melvifen.by.databinding.FragmentRankingTypeBindingImpl;
import com.melvifen.by.databinding.FragmentRewardPreviewBindingImpl;
import com.melvifen.by.databinding.FragmentSmallEmojiBindingImpl;
import com.melvifen.by.databinding.FragmentStarWorldBindingImpl;
import com.melvifen.by.databinding.FragmentTotalRechargeBindingImpl;
import com.melvifen.by.databinding.FragmentVoiceChatRoomBindingImpl;
import com.melvifen.by.databinding.HeadGameListLayoutBindingImpl;
import com.melvifen.by.databinding.IncludeBossHeadViewBindingImpl;
import com.melvifen.by.databinding.IncludeChatRoomRankLayoutBindingImpl;
import com.melvifen.by.databinding.IncludeConnectMicPkLayoutBindingImpl;
import com.melvifen.by.databinding.ItemHostAvatarBindingImpl;
import com.melvifen.by.databinding.ItemProgramCategoryTitleBindingImpl;
import com.melvifen.by.databinding.ItemRecyclerBlindPutInBindingImpl;
import com.melvifen.by.databinding.ItemRecyclerBlindReceiveBindingImpl;
import com.melvifen.by.databinding.ItemBlindBoxBarrageBindingImpl;
import com.melvifen.by.databinding.ItemRecyclerFirstChargeGiftBindingImpl;
import com.melvifen.by.databinding.ItemRecyclerMedalBindingImpl;
import com.melvifen.by.databinding.ItemRvBlindBindingImpl;
import com.melvifen.by.databinding.PopBlindBoxGetOutBindingImpl;
import com.melvifen.by.databinding.PopBlindBoxPutInBindingImpl;
import com.melvifen.by.databinding.PopBlindDescriptionBindingImpl;
import com.melvifen.by.databinding.PopFirstChargeBindingImpl;
import com.melvifen.by.databinding.PopFirstChargeDistributedBindingImpl;
import com.melvifen.by.databinding.PopGiveUpLotteryBindingImpl;
import com.melvifen.by.databinding.PopGuildMsgBindingImpl;
import com.melvifen.by.databinding.PopLotteryBindingImpl;
import com.melvifen.by.databinding.PopLotteryDistributedBindingImpl;
import com.melvifen.by.databinding.PopMedalDescriptionBindingImpl;
import com.melvifen.by.databinding.PopMedialPreviewBindingImpl;
import com.melvifen.by.databinding.ViewIniviteLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance fields, and every method reads only static tables, so separate
 * instances answer the same way and share one copy of the data. getLayoutId and the single-view
 * getDataBinder work as a pair: the first maps a tag string to a resource id, and the second maps
 * that id to a binding. The pair holds together only while each InnerLayoutIdLookup key equals the
 * tag literal of the case its resource id reaches. activity_add_active shows the pattern, with
 * "layout/activity_add_active_0" in both places.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 196, with no gaps and no repeats. They start at 1, not 0,
   * because getDataBinder treats a lookup result of 0 as a missing layout; a layout given 0 here
   * would never bind. Two constants with the same value would not compile as switch labels, so
   * that clash surfaces at build time. A value that is unique but never put into
   * INTERNAL_LAYOUT_ID_LOOKUP still compiles and is simply never reached.
   */
  private static final int LAYOUT_ACTIVITYADDACTIVE = 1;

  /**
   * Each constant name is the layout name upper-cased with its underscores dropped, so
   * activity_add_active_details becomes LAYOUT_ACTIVITYADDACTIVEDETAILS. Two layouts whose names
   * differ only by underscores, such as a_b1 and a_b_1, would produce the same field name, and the
   * class would not compile. One of them would then need a different constant name, while its tag
   * literal and resource reference keep the real layout name.
   */
  private static final int LAYOUT_ACTIVITYADDACTIVEDETAILS = 2;

  /**
   * Values 1 to 195 follow the alphabetical order of the layout names, and 196 alone falls outside
   * that order. Lookups go by exact key and exact case value, so this order changes nothing at run
   * time. A new layout can take the next free number without renumbering the others, as long as
   * its constant, put, case and key are added together.
   */
  private static final int LAYOUT_ACTIVITYADDDYNAMIC = 3;

  private static final int LAYOUT_ACTIVITYADDDYNAMICSETPRIVILEGES = 4;

  private static final int LAYOUT_ACTIVITYADDFASTSTRATEGY = 5;

  private static final int LAYOUT_ACTIVITYADDLOCALMUSIC = 6;

  /**
   * activity_address_book comes after activity_add_local_music because, in plain character order,
   * the underscore in "add_" sorts before the letter r in "addr". The same rule puts
   * use_common_setting at 78 just ahead of user_attestation at 79. The sorting only matters for
   * reading the list and keeping it tidy.
   */
  private static final int LAYOUT_ACTIVITYADDRESSBOOK = 7;

  private static final int LAYOUT_ACTIVITYADMINLISTMANAGER = 8;

  private static final int LAYOUT_ACTIVITYADVERTISEMENTCOOPERATIONLAYOUT = 9;

  private static final int LAYOUT_ACTIVITYAPPCUSTOMERHELPER = 10;

  private static final int LAYOUT_ACTIVITYAPPRANKINGLIST = 11;

  private static final int LAYOUT_ACTIVITYBINDEMAIL = 12;

  private static final int LAYOUT_ACTIVITYBINDEMAILINPUTVODE = 13;

  /**
   * activity_bind_new_phone at 14 and activity_bind_phone_new at 15 are separate layouts that use
   * the same words in a different order. Each has its own constant, binding class and tag. A view
   * of one passed with the other's resource id reaches the wrong case and fails that case's tag
   * check.
   */
  private static final int LAYOUT_ACTIVITYBINDNEWPHONE = 14;

  private static final int LAYOUT_ACTIVITYBINDPHONENEW = 15;

  private static final int LAYOUT_ACTIVITYBINDPHONEOLD = 16;

  private static final int LAYOUT_ACTIVITYBLINDBOX = 17;

  private static final int LAYOUT_ACTIVITYBUYRELATIONNETWORK = 18;

  private static final int LAYOUT_ACTIVITYCALLMATCHINGLIST = 19;

  private static final int LAYOUT_ACTIVITYCHATHISTORYMONYDETAIL = 20;

  private static final int LAYOUT_ACTIVITYCHATROOMUPDATEGREETINGNAME = 21;

  private static final int LAYOUT_ACTIVITYCHATROOMUPDATEROOMNAME = 22;

  private static final int LAYOUT_ACTIVITYCHATSET = 23;

  private static final int LAYOUT_ACTIVITYCIRCLETHEME = 24;

  private static final int LAYOUT_ACTIVITYCOMMENTDYNAMICDETAILS = 25;

  private static final int LAYOUT_ACTIVITYCONVERSATION = 26;

  private static final int LAYOUT_ACTIVITYCONVERSATIONFINISH = 27;

  private static final int LAYOUT_ACTIVITYDIALOG = 28;

  private static final int LAYOUT_ACTIVITYDIALOGMESSAGE = 29;

  private static final int LAYOUT_ACTIVITYDISTRIBUTELEAFLETSMSG = 30;

  private static final int LAYOUT_ACTIVITYDYNAMICDETAILSNEW = 31;

  private static final int LAYOUT_ACTIVITYEDITUSERNAME = 32;

  private static final int LAYOUT_ACTIVITYEDITUSERSIGN = 33;

  private static final int LAYOUT_ACTIVITYEXCHANGESTARDIAMOND = 34;

  /**
   * The three activity_fast_ layouts take 35 to 37. activity_fast_make_friend_tips sorts between
   * the plain make_friend name and matching_room, because "make" sorts before "matc", since k
   * comes before t. The longer name only extends the shorter one: the two get separate ids, tags
   * and binding classes, and neither ever matches the other.
   */
  private static final int LAYOUT_ACTIVITYFASTMAKEFRIEND = 35;

  private static final int LAYOUT_ACTIVITYFASTMAKEFRIENDTIPS = 36;

  private static final int LAYOUT_ACTIVITYFASTMATCHINGROOM = 37;

  private static final int LAYOUT_ACTIVITYFONTANADITREVI = 38;

  private static final int LAYOUT_ACTIVITYFORBIDDENWORD = 39;

  private static final int LAYOUT_ACTIVITYGAMECHATROOM = 40;

  private static final int LAYOUT_ACTIVITYGIFIRECORD = 41;

  private static final int LAYOUT_ACTIVITYGIFTLISTDETAILS = 42;

  private static final int LAYOUT_ACTIVITYGUILDMSG = 43;

  private static final int LAYOUT_ACTIVITYIDENTITYCARDVERIFICATION = 44;

  private static final int LAYOUT_ACTIVITYLABELDYNAMICLIST = 45;

  private static final int LAYOUT_ACTIVITYLOGINOUT = 46;

  private static final int LAYOUT_ACTIVITYMANAGERRELATIONNETWORK = 47;

  private static final int LAYOUT_ACTIVITYMANAGERRELATIONNETWORKMORELIST = 48;

  private static final int LAYOUT_ACTIVITYMATCHFIND = 49;

  private static final int LAYOUT_ACTIVITYMEDALWALL = 50;

  private static final int LAYOUT_ACTIVITYMESSAGENOTIFY = 51;

  private static final int LAYOUT_ACTIVITYMILKYWAYPROMISEWEBVIEW = 52;

  private static final int LAYOUT_ACTIVITYMOREEXTENDED = 53;

  private static final int LAYOUT_ACTIVITYMUSICLIST = 54;

  private static final int LAYOUT_ACTIVITYMYBAG = 55;

  private static final int LAYOUT_ACTIVITYMYCOLLECT = 56;

  private static final int LAYOUT_ACTIVITYMYDECORATE = 57;

  private static final int LAYOUT_ACTIVITYMYMUSICLIST = 58;

  private static final int LAYOUT_ACTIVITYMYVIPCARLIST = 59;

  private static final int LAYOUT_ACTIVITYNEWCHATROOM = 60;

  private static final int LAYOUT_ACTIVITYNEWCHATROOMGALLERY = 61;

  private static final int LAYOUT_ACTIVITYRECHARGEPACKAGE = 62;

  private static final int LAYOUT_ACTIVITYRECOMMENDCHATROOM = 63;

  private static final int LAYOUT_ACTIVITYRELATION = 64;

  private static final int LAYOUT_ACTIVITYROOMBLACKLIST = 65;

  private static final int LAYOUT_ACTIVITYROOMMANAGE = 66;

  private static final int LAYOUT_ACTIVITYROOMMANAGELOG = 67;

  private static final int LAYOUT_ACTIVITYSEARCHFRIENDLIST = 68;

  private static final int LAYOUT_ACTIVITYSELECTCHATROOM = 69;

  private static final int LAYOUT_ACTIVITYSELECTROOMBACKGROUND = 70;

  private static final int LAYOUT_ACTIVITYSETCHATBACKGROUND = 71;

  private static final int LAYOUT_ACTIVITYSETCHATMESSAGEITEMBACKGROUND = 72;

  private static final int LAYOUT_ACTIVITYSHOPPINGMALL = 73;

  private static final int LAYOUT_ACTIVITYSHOPPINGMALLTYPE = 74;

  private static final int LAYOUT_ACTIVITYSHOPPINGMALLTYPEFRAGMENT = 75;

  private static final int LAYOUT_ACTIVITYSHOPPINGPREVIEW = 76;

  private static final int LAYOUT_ACTIVITYUPGRADE = 77;

  private static final int LAYOUT_ACTIVITYUSECOMMONSETTING = 78;

  private static final int LAYOUT_ACTIVITYUSERATTESTATION = 79;

  private static final int LAYOUT_ACTIVITYUSERREDBAGRECORDLIST = 80;

  private static final int LAYOUT_ACTIVITYVIPBUYINTRODUCE = 81;

  private static final int LAYOUT_ACTIVITYVIPCENTER = 82;

  private static final int LAYOUT_ACTIVITYVIPGROWUPRULE = 83;

  private static final int LAYOUT_ACTIVITYVIPUSERDRESSUP = 84;

  private static final int LAYOUT_ACTIVITYVOICEAUTHENTICATION = 85;

  private static final int LAYOUT_ACTIVITYWITHDRAWSUCCESS = 86;

  /**
   * The activity_ group ends at 86, and the two comm_ layouts take 87 and 88. From here each
   * further prefix group occupies the next run of numbers, so a group's first and last values give
   * its size directly.
   */
  private static final int LAYOUT_COMMCHATROOMLAYOUT = 87;

  private static final int LAYOUT_COMMGIFTANIMLAYOUT = 88;

  /**
   * The nine content_preview_ layouts hold 89 to 97. The single custom_ layout follows at 98.
   */
  private static final int LAYOUT_CONTENTPREVIEWCHATMASSAGEBGLAYOUT = 89;

  private static final int LAYOUT_CONTENTPREVIEWCHATMASSAGEBUBBLELAYOUT = 90;

  private static final int LAYOUT_CONTENTPREVIEWOTHERLAYOUT = 91;

  private static final int LAYOUT_CONTENTPREVIEWROOMCHATBUBBLELAYOUT = 92;

  private static final int LAYOUT_CONTENTPREVIEWROOMGIFTLAYOUT = 93;

  private static final int LAYOUT_CONTENTPREVIEWROOMINTOSPECIALEFFECTSLAYOUT = 94;

  private static final int LAYOUT_CONTENTPREVIEWROOMSEATFRAMEANDWAVELAYOUT = 95;

  private static final int LAYOUT_CONTENTPREVIEWROOMUSERINFOTITLEBGLAYOUT = 96;

  private static final int LAYOUT_CONTENTPREVIEWUSERINFOSPECIALEFFECTSLAYOUT = 97;

  private static final int LAYOUT_CUSTOMSHOPPINGBOTTOMBUYLAYOUT = 98;

  /**
   * The 23 dialog_ layouts run from 99 to 121. The first of them keeps the spelling
   * dialog_add_dynamic_select_lable, and that same spelling has to appear in the resource
   * reference, the tag literal and the lookup key, because all three are compared as exact
   * strings.
   */
  private static final int LAYOUT_DIALOGADDDYNAMICSELECTLABLE = 99;

  private static final int LAYOUT_DIALOGADDDYNAMICVOICE = 100;

  private static final int LAYOUT_DIALOGALLSENDGIFTLISTLAYOUT = 101;

  private static final int LAYOUT_DIALOGBLINDMYPAPER = 102;

  private static final int LAYOUT_DIALOGCHATUPCHOOSEMICAPPLYLISTLAYOUT = 103;

  private static final int LAYOUT_DIALOGCHATUPMICAPPLYLISTLAYOUT = 104;

  private static final int LAYOUT_DIALOGCHECKOUTGAMETIPS = 105;

  private static final int LAYOUT_DIALOGCHOOSELIKEMICINFOLAYOUT = 106;

  private static final int LAYOUT_DIALOGCONNECTMICPKLAYOUT = 107;

  private static final int LAYOUT_DIALOGCONNECTMICPKRULELAYOUT = 108;

  private static final int LAYOUT_DIALOGCONNECTMICPKSENDGIFTBOSSLISTLAYOUT = 109;

  private static final int LAYOUT_DIALOGCREATEGAMEROOMTYPELAYOUT = 110;

  private static final int LAYOUT_DIALOGCREATEROOMSELECTTYPELAYOUT = 111;

  private static final int LAYOUT_DIALOGGAMECLOSETIPS = 112;

  private static final int LAYOUT_DIALOGINVITEJOINGAMELISTLAYOUT = 113;

  private static final int LAYOUT_DIALOGJOINGAMECHATROOM = 114;

  private static final int LAYOUT_DIALOGMATCHCANCELTIPSLAYOUT = 115;

  private static final int LAYOUT_DIALOGMATCHROOMSELECTTYPELAYOUT = 116;

  private static final int LAYOUT_DIALOGNEWROOMPKLAYOUT = 117;

  private static final int LAYOUT_DIALOGNEWUSERFIRSTSHOWLAYOUT = 118;

  /**
   * dialog_pk, dialog_pk_red_and_blue and dialog_pk_room_and_room take 119 to 121. Their names
   * share a prefix, but nothing here matches by prefix: the SparseIntArray key, the tag comparison
   * and the HashMap key are all exact. So each keeps its own id and binding class, and a longer
   * name is never taken for the shorter one.
   */
  private static final int LAYOUT_DIALOGPK = 119;

  private static final int LAYOUT_DIALOGPKREDANDBLUE = 120;

  private static final int LAYOUT_DIALOGPKROOMANDROOM = 121;

  /**
   * The 51 fragment_ layouts are the largest group after activity_, and they run from 122 to 172.
   */
  private static final int LAYOUT_FRAGMENTADDRESSBOOK = 122;

  /**
   * fragment_address_book2 keeps its trailing digit in the constant name. In its tag, the _0 comes
   * after that digit, giving "layout/fragment_address_book2_0". It sits right after
   * fragment_address_book at 122 because the shorter name sorts first.
   */
  private static final int LAYOUT_FRAGMENTADDRESSBOOK2 = 123;

  private static final int LAYOUT_FRAGMENTATTENTIONLISTLAYOUT = 124;

  private static final int LAYOUT_FRAGMENTBASEVOICE = 125;

  private static final int LAYOUT_FRAGMENTBLINDDATE = 126;

  private static final int LAYOUT_FRAGMENTCHARMRANKRANK = 127;

  private static final int LAYOUT_FRAGMENTCHATFRIEND = 128;

  private static final int LAYOUT_FRAGMENTCHATMESSAGE = 129;

  private static final int LAYOUT_FRAGMENTCHATROOM = 130;

  private static final int LAYOUT_FRAGMENTCHATROOMNEW = 131;

  private static final int LAYOUT_FRAGMENTCHATTOPERSON = 132;

  private static final int LAYOUT_FRAGMENTCONTRIBUTIONRANK = 133;

  private static final int LAYOUT_FRAGMENTDEFAULT = 134;

  private static final int LAYOUT_FRAGMENTDYNAMICCOMMENT = 135;

  private static final int LAYOUT_FRAGMENTDYNAMICFOLLOW = 136;

  private static final int LAYOUT_FRAGMENTDYNAMICFOLLOWLIST = 137;

  private static final int LAYOUT_FRAGMENTDYNAMICHOME = 138;

  private static final int LAYOUT_FRAGMENTDYNAMICLIKE = 139;

  private static final int LAYOUT_FRAGMENTFINDAROUND = 140;

  private static final int LAYOUT_FRAGMENTFINDCHATROOMITEM = 141;

  private static final int LAYOUT_FRAGMENTFIRSTRECHARGE = 142;

  private static final int LAYOUT_FRAGMENTGAMECHATROOM = 143;

  private static final int LAYOUT_FRAGMENTGAMECHATROOMITEM = 144;

  private static final int LAYOUT_FRAGMENTGAMELAYOUT = 145;

  private static final int LAYOUT_FRAGMENTGAMETYPELAYOUT = 146;

  private static final int LAYOUT_FRAGMENTGIFTLISTDETAIL = 147;

  private static final int LAYOUT_FRAGMENTHALLPROGRAM = 148;

  private static final int LAYOUT_FRAGMENTHAPPY = 149;

  private static final int LAYOUT_FRAGMENTHOMECENTER = 150;

  private static final int LAYOUT_FRAGMENTLISTCHATROOM = 151;

  private static final int LAYOUT_FRAGMENTLOOKAROUND = 152;

  private static final int LAYOUT_FRAGMENTLOOKAROUNDHOME = 153;

  private static final int LAYOUT_FRAGMENTMORE = 154;

  private static final int LAYOUT_FRAGMENTMYBAGTYPEITEM = 155;

  private static final int LAYOUT_FRAGMENTMYBUBBLEDECORATE = 156;

  private static final int LAYOUT_FRAGMENTMYCARDECORATE = 157;

  private static final int LAYOUT_FRAGMENTMYINFODECORATE = 158;

  private static final int LAYOUT_FRAGMENTMYSEATDECORATE = 159;

  private static final int LAYOUT_FRAGMENTNEARBYHOME = 160;

  private static final int LAYOUT_FRAGMENTNEWHOME = 161;

  private static final int LAYOUT_FRAGMENTONLINERANK = 162;

  private static final int LAYOUT_FRAGMENTPOPEMOJI = 163;

  private static final int LAYOUT_FRAGMENTPOPRANK = 164;

  private static final int LAYOUT_FRAGMENTRANKINGLIST = 165;

  private static final int LAYOUT_FRAGMENTRANKINGTYPE = 166;

  /**
   * fragment_ranking_type_1 loses the underscore before its digit in the constant name but keeps
   * it in the tag, "layout/fragment_ranking_type_1_0". So a tag cannot be rebuilt from a constant
   * name; it has to be taken from the layout name itself.
   */
  private static final int LAYOUT_FRAGMENTRANKINGTYPE1 = 167;

  private static final int LAYOUT_FRAGMENTREWARDPREVIEW = 168;

  private static final int LAYOUT_FRAGMENTSMALLEMOJI = 169;

  private static final int LAYOUT_FRAGMENTSTARWORLD = 170;

  private static final int LAYOUT_FRAGMENTTOTALRECHARGE = 171;

  private static final int LAYOUT_FRAGMENTVOICECHATROOM = 172;

  /**
   * head_ has a single layout at 173. The three include_ layouts follow at 174 to 176.
   */
  private static final int LAYOUT_HEADGAMELISTLAYOUT = 173;

  private static final int LAYOUT_INCLUDEBOSSHEADVIEW = 174;

  private static final int LAYOUT_INCLUDECHATROOMRANKLAYOUT = 175;

  private static final int LAYOUT_INCLUDECONNECTMICPKLAYOUT = 176;

  /**
   * The item_ layouts sit at 177 to 183 in alphabetical order, and item_blind_box_barrage is the
   * exception at 196.
   */
  private static final int LAYOUT_ITEMHOSTAVATAR = 177;

  private static final int LAYOUT_ITEMPROGRAMCATEGORYTITLE = 178;

  private static final int LAYOUT_ITEMRECYCLERBLINDPUTIN = 179;

  private static final int LAYOUT_ITEMRECYCLERBLINDRECEIVE = 180;

  private static final int LAYOUT_ITEMRECYCLERFIRSTCHARGEGIFT = 181;

  private static final int LAYOUT_ITEMRECYCLERMEDAL = 182;

  private static final int LAYOUT_ITEMRVBLIND = 183;

  /**
   * The eleven pop_ layouts take 184 to 194.
   */
  private static final int LAYOUT_POPBLINDBOXGETOUT = 184;

  private static final int LAYOUT_POPBLINDBOXPUTIN = 185;

  private static final int LAYOUT_POPBLINDDESCRIPTION = 186;

  private static final int LAYOUT_POPFIRSTCHARGE = 187;

  private static final int LAYOUT_POPFIRSTCHARGEDISTRIBUTED = 188;

  private static final int LAYOUT_POPGIVEUPLOTTERY = 189;

  private static final int LAYOUT_POPGUILDMSG = 190;

  private static final int LAYOUT_POPLOTTERY = 191;

  private static final int LAYOUT_POPLOTTERYDISTRIBUTED = 192;

  private static final int LAYOUT_POPMEDALDESCRIPTION = 193;

  /**
   * pop_medial_preview at 194 and pop_medal_description at 193 are separate layouts with different
   * binding classes. medal sorts first because d comes before i, and 194 is the last value in the
   * alphabetical run.
   */
  private static final int LAYOUT_POPMEDIALPREVIEW = 194;

  /**
   * 195 equals the initial sizes given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys;
   * item_blind_box_barrage came later and takes 196, the number of layouts now. Leaving those
   * sizes as they are does no harm, because both containers grow on demand.
   */
  private static final int LAYOUT_VIEWINIVITELAYOUT = 195;

  /**
   * item_blind_box_barrage belongs with the item_ layouts by name but holds the highest value,
   * after view_inivite_layout. Its put and its case use this constant like any other, so where it
   * sits in the sequence has no effect on lookups.
   */
  private static final int LAYOUT_ITEMBLINDBOXBARRAGE = 196;

  /**
   * The table maps an R.layout resource id to its local id from 1 to 196. SparseIntArray stores
   * int keys and values without boxing and finds a key by binary search over a sorted key array,
   * so the order of the puts below does not affect the results. The table is written only in the
   * static block that follows, during class initialization. The JVM finishes that before any
   * thread can call getDataBinder, so every call sees all the entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(195);

  static {
    // R.layout values are assigned outside this class and may differ between builds, while the
    // local ids here are fixed. These puts are the only link between a resource id and its case:
    // each one pairs a layout with the constant built from the same name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_active, LAYOUT_ACTIVITYADDACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_active_details, LAYOUT_ACTIVITYADDACTIVEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_dynamic, LAYOUT_ACTIVITYADDDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_dynamic_set_privileges, LAYOUT_ACTIVITYADDDYNAMICSETPRIVILEGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_fast_strategy, LAYOUT_ACTIVITYADDFASTSTRATEGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_local_music, LAYOUT_ACTIVITYADDLOCALMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_book, LAYOUT_ACTIVITYADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_admin_list_manager, LAYOUT_ACTIVITYADMINLISTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advertisement_cooperation_layout, LAYOUT_ACTIVITYADVERTISEMENTCOOPERATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_customer_helper, LAYOUT_ACTIVITYAPPCUSTOMERHELPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_ranking_list, LAYOUT_ACTIVITYAPPRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_email, LAYOUT_ACTIVITYBINDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_email_input_vode, LAYOUT_ACTIVITYBINDEMAILINPUTVODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_new_phone, LAYOUT_ACTIVITYBINDNEWPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone_new, LAYOUT_ACTIVITYBINDPHONENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone_old, LAYOUT_ACTIVITYBINDPHONEOLD);
    // A put that paired a layout with another layout's constant would still compile. getDataBinder
    // would then enter the other layout's case, whose tag check would throw
    // IllegalArgumentException rather than build the wrong binding. For example, pairing
    // R.layout.activity_blind_box with LAYOUT_ACTIVITYBINDPHONEOLD would send an
    // activity_blind_box view into case 16, where "layout/activity_blind_box_0" fails against
    // "layout/activity_bind_phone_old_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blind_box, LAYOUT_ACTIVITYBLINDBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_relation_net_work, LAYOUT_ACTIVITYBUYRELATIONNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_matching_list, LAYOUT_ACTIVITYCALLMATCHINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_history_mony_detail, LAYOUT_ACTIVITYCHATHISTORYMONYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_room_update_greeting_name, LAYOUT_ACTIVITYCHATROOMUPDATEGREETINGNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_room_update_room_name, LAYOUT_ACTIVITYCHATROOMUPDATEROOMNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_set, LAYOUT_ACTIVITYCHATSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circle_theme, LAYOUT_ACTIVITYCIRCLETHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_dynamic_details, LAYOUT_ACTIVITYCOMMENTDYNAMICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conversation, LAYOUT_ACTIVITYCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conversation_finish, LAYOUT_ACTIVITYCONVERSATIONFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dialog, LAYOUT_ACTIVITYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dialog_message, LAYOUT_ACTIVITYDIALOGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_distribute_leaflets_msg, LAYOUT_ACTIVITYDISTRIBUTELEAFLETSMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_details_new, LAYOUT_ACTIVITYDYNAMICDETAILSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user_name, LAYOUT_ACTIVITYEDITUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user_sign, LAYOUT_ACTIVITYEDITUSERSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_star_diamond, LAYOUT_ACTIVITYEXCHANGESTARDIAMOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fast_make_friend, LAYOUT_ACTIVITYFASTMAKEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fast_make_friend_tips, LAYOUT_ACTIVITYFASTMAKEFRIENDTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fast_matching_room, LAYOUT_ACTIVITYFASTMATCHINGROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fontana_di_trevi, LAYOUT_ACTIVITYFONTANADITREVI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forbidden_word, LAYOUT_ACTIVITYFORBIDDENWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_chat_room, LAYOUT_ACTIVITYGAMECHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gifi_record, LAYOUT_ACTIVITYGIFIRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_list_details, LAYOUT_ACTIVITYGIFTLISTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guild_msg, LAYOUT_ACTIVITYGUILDMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identity_card_verification, LAYOUT_ACTIVITYIDENTITYCARDVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_label_dynamic_list, LAYOUT_ACTIVITYLABELDYNAMICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_out, LAYOUT_ACTIVITYLOGINOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manager_relation_network, LAYOUT_ACTIVITYMANAGERRELATIONNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manager_relation_network_more_list, LAYOUT_ACTIVITYMANAGERRELATIONNETWORKMORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_match_find, LAYOUT_ACTIVITYMATCHFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medal_wall, LAYOUT_ACTIVITYMEDALWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_notify, LAYOUT_ACTIVITYMESSAGENOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_milky_way_promise_webview, LAYOUT_ACTIVITYMILKYWAYPROMISEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_extended, LAYOUT_ACTIVITYMOREEXTENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_list, LAYOUT_ACTIVITYMUSICLIST);
    // SparseIntArray keeps one value per key, so a second put with the same resource id would
    // replace the earlier local id instead of adding an entry. A repeated line would go unnoticed,
    // and only the later value would count.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_bag, LAYOUT_ACTIVITYMYBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_collect, LAYOUT_ACTIVITYMYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_decorate, LAYOUT_ACTIVITYMYDECORATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_music_list, LAYOUT_ACTIVITYMYMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_vip_car_list, LAYOUT_ACTIVITYMYVIPCARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_chat_room, LAYOUT_ACTIVITYNEWCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_chat_room_gallery, LAYOUT_ACTIVITYNEWCHATROOMGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_package, LAYOUT_ACTIVITYRECHARGEPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recommend_chat_room, LAYOUT_ACTIVITYRECOMMENDCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_relation, LAYOUT_ACTIVITYRELATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_black_list, LAYOUT_ACTIVITYROOMBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_manage, LAYOUT_ACTIVITYROOMMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_manage_log, LAYOUT_ACTIVITYROOMMANAGELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_friend_list, LAYOUT_ACTIVITYSEARCHFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_chat_room, LAYOUT_ACTIVITYSELECTCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_room_background, LAYOUT_ACTIVITYSELECTROOMBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_chat_background, LAYOUT_ACTIVITYSETCHATBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_chat_message_item_background, LAYOUT_ACTIVITYSETCHATMESSAGEITEMBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_mall, LAYOUT_ACTIVITYSHOPPINGMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_mall_type, LAYOUT_ACTIVITYSHOPPINGMALLTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_mall_type_fragment, LAYOUT_ACTIVITYSHOPPINGMALLTYPEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_preview, LAYOUT_ACTIVITYSHOPPINGPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade, LAYOUT_ACTIVITYUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_use_common_setting, LAYOUT_ACTIVITYUSECOMMONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_attestation, LAYOUT_ACTIVITYUSERATTESTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_red_bag_record_list, LAYOUT_ACTIVITYUSERREDBAGRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_buy_introduce, LAYOUT_ACTIVITYVIPBUYINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_center, LAYOUT_ACTIVITYVIPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_grow_up_rule, LAYOUT_ACTIVITYVIPGROWUPRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_user_dress_up, LAYOUT_ACTIVITYVIPUSERDRESSUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_authentication, LAYOUT_ACTIVITYVOICEAUTHENTICATION);
    // This put is the 86th and closes the activity_ group, so at this point the table holds ids 1
    // through 86. The count helps when checking that each constant has exactly one put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_success, LAYOUT_ACTIVITYWITHDRAWSUCCESS);
    // The comm_ puts begin here. With this entry, getDataBinder given
    // R.layout.comm_chat_room_layout looks up 87 and reaches the case for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comm_chat_room_layout, LAYOUT_COMMCHATROOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comm_gift_anim_layout, LAYOUT_COMMGIFTANIMLAYOUT);
    // Nine content_preview_ puts follow, one for each value from 89 to 97.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_preview_chat_massage_bg_layout, LAYOUT_CONTENTPREVIEWCHATMASSAGEBGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_preview_chat_massage_bubble_layout, LAYOUT_CONTENTPREVIEWCHATMASSAGEBUBBLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_preview_other_layout, LAYOUT_CONTENTPREVIEWOTHERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_preview_room_chat_bubble_layout, LAYOUT_CONTENTPREVIEWROOMCHATBUBBLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_preview_room_gift_layout, LAYOUT_CONTENTPREVIEWROOMGIFTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_preview_room_into_special_effects_layout, LAYOUT_CONTENTPREVIEWROOMINTOSPECIALEFFECTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_preview_room_seat_frame_and_wave_layout, LAYOUT_CONTENTPREVIEWROOMSEATFRAMEANDWAVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_preview_room_user_info_title_bg_layout, LAYOUT_CONTENTPREVIEWROOMUSERINFOTITLEBGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_preview_user_info_special_effects_layout, LAYOUT_CONTENTPREVIEWUSERINFOSPECIALEFFECTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_shopping_bottom_buy_layout, LAYOUT_CUSTOMSHOPPINGBOTTOMBUYLAYOUT);
    // The 23 dialog_ puts start here, covering 99 to 121 in constant order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_dynamic_select_lable, LAYOUT_DIALOGADDDYNAMICSELECTLABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_dynamic_voice, LAYOUT_DIALOGADDDYNAMICVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_all_send_gift_list_layout, LAYOUT_DIALOGALLSENDGIFTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_blind_my_paper, LAYOUT_DIALOGBLINDMYPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chat_up_choose_mic_apply_list_layout, LAYOUT_DIALOGCHATUPCHOOSEMICAPPLYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chat_up_mic_apply_list_layout, LAYOUT_DIALOGCHATUPMICAPPLYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_out_game_tips, LAYOUT_DIALOGCHECKOUTGAMETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_like_mic_info_layout, LAYOUT_DIALOGCHOOSELIKEMICINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_connect_mic_pk_layout, LAYOUT_DIALOGCONNECTMICPKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_connect_mic_pk_rule_layout, LAYOUT_DIALOGCONNECTMICPKRULELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_connect_mic_pk_send_gift_boss_list_layout, LAYOUT_DIALOGCONNECTMICPKSENDGIFTBOSSLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_game_room_type_layout, LAYOUT_DIALOGCREATEGAMEROOMTYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_room_select_type_layout, LAYOUT_DIALOGCREATEROOMSELECTTYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_close_tips, LAYOUT_DIALOGGAMECLOSETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_join_game_list_layout, LAYOUT_DIALOGINVITEJOINGAMELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_join_game_chat_room, LAYOUT_DIALOGJOINGAMECHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_match_cancel_tips_layout, LAYOUT_DIALOGMATCHCANCELTIPSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_match_room_select_type_layout, LAYOUT_DIALOGMATCHROOMSELECTTYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_room_pk_layout, LAYOUT_DIALOGNEWROOMPKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_user_first_show_layout, LAYOUT_DIALOGNEWUSERFIRSTSHOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pk, LAYOUT_DIALOGPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pk_red_and_blue, LAYOUT_DIALOGPKREDANDBLUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pk_room_and_room, LAYOUT_DIALOGPKROOMANDROOM);
    // fragment_address_book and fragment_address_book2 are two distinct resource ids with distinct
    // local ids, 122 and 123. A mix-up between them would surface as a tag mismatch in
    // getDataBinder, not as a wrong binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_book, LAYOUT_FRAGMENTADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_book2, LAYOUT_FRAGMENTADDRESSBOOK2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attention_list_layout, LAYOUT_FRAGMENTATTENTIONLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_voice, LAYOUT_FRAGMENTBASEVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blind_date, LAYOUT_FRAGMENTBLINDDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charm_rank_rank, LAYOUT_FRAGMENTCHARMRANKRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_friend, LAYOUT_FRAGMENTCHATFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_message, LAYOUT_FRAGMENTCHATMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_room, LAYOUT_FRAGMENTCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_room_new, LAYOUT_FRAGMENTCHATROOMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_to_person, LAYOUT_FRAGMENTCHATTOPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contribution_rank, LAYOUT_FRAGMENTCONTRIBUTIONRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_default, LAYOUT_FRAGMENTDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_comment, LAYOUT_FRAGMENTDYNAMICCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_follow, LAYOUT_FRAGMENTDYNAMICFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_follow_list, LAYOUT_FRAGMENTDYNAMICFOLLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_home, LAYOUT_FRAGMENTDYNAMICHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_like, LAYOUT_FRAGMENTDYNAMICLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_around, LAYOUT_FRAGMENTFINDAROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_chat_room_item, LAYOUT_FRAGMENTFINDCHATROOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first_recharge, LAYOUT_FRAGMENTFIRSTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_chat_room, LAYOUT_FRAGMENTGAMECHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_chat_room_item, LAYOUT_FRAGMENTGAMECHATROOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_layout, LAYOUT_FRAGMENTGAMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_type_layout, LAYOUT_FRAGMENTGAMETYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_list_detail, LAYOUT_FRAGMENTGIFTLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hall_program, LAYOUT_FRAGMENTHALLPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_happy, LAYOUT_FRAGMENTHAPPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_center, LAYOUT_FRAGMENTHOMECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_chat_room, LAYOUT_FRAGMENTLISTCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_look_around, LAYOUT_FRAGMENTLOOKAROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_look_around_home, LAYOUT_FRAGMENTLOOKAROUNDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_bag_type_item, LAYOUT_FRAGMENTMYBAGTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_bubble_decorate, LAYOUT_FRAGMENTMYBUBBLEDECORATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_car_decorate, LAYOUT_FRAGMENTMYCARDECORATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_info_decorate, LAYOUT_FRAGMENTMYINFODECORATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_seat_decorate, LAYOUT_FRAGMENTMYSEATDECORATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nearby_home, LAYOUT_FRAGMENTNEARBYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_home, LAYOUT_FRAGMENTNEWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_online_rank, LAYOUT_FRAGMENTONLINERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pop_emoji, LAYOUT_FRAGMENTPOPEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pop_rank, LAYOUT_FRAGMENTPOPRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking_list, LAYOUT_FRAGMENTRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking_type, LAYOUT_FRAGMENTRANKINGTYPE);
    // The resource name here keeps the underscore before the digit, while the constant it pairs
    // with does not. Each side is written the way its own name is formed, so neither can be
    // derived mechanically from the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking_type_1, LAYOUT_FRAGMENTRANKINGTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reward_preview, LAYOUT_FRAGMENTREWARDPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_small_emoji, LAYOUT_FRAGMENTSMALLEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_star_world, LAYOUT_FRAGMENTSTARWORLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_total_recharge, LAYOUT_FRAGMENTTOTALRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_chat_room, LAYOUT_FRAGMENTVOICECHATROOM);
    // head_, include_ and item_ puts follow in constant order, from 173 up to 183.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_game_list_layout, LAYOUT_HEADGAMELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_boss_head_view, LAYOUT_INCLUDEBOSSHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_chat_room_rank_layout, LAYOUT_INCLUDECHATROOMRANKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_connect_mic_pk_layout, LAYOUT_INCLUDECONNECTMICPKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_host_avatar, LAYOUT_ITEMHOSTAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_program_category_title, LAYOUT_ITEMPROGRAMCATEGORYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_blind_put_in, LAYOUT_ITEMRECYCLERBLINDPUTIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_blind_receive, LAYOUT_ITEMRECYCLERBLINDRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_first_charge_gift, LAYOUT_ITEMRECYCLERFIRSTCHARGEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_medal, LAYOUT_ITEMRECYCLERMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_blind, LAYOUT_ITEMRVBLIND);
    // The pop_ puts cover 184 to 194.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_blind_box_get_out, LAYOUT_POPBLINDBOXGETOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_blind_box_put_in, LAYOUT_POPBLINDBOXPUTIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_blind_description, LAYOUT_POPBLINDDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_first_charge, LAYOUT_POPFIRSTCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_first_charge_distributed, LAYOUT_POPFIRSTCHARGEDISTRIBUTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_give_up_lottery, LAYOUT_POPGIVEUPLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_guild_msg, LAYOUT_POPGUILDMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_lottery, LAYOUT_POPLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_lottery_distributed, LAYOUT_POPLOTTERYDISTRIBUTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_medal_description, LAYOUT_POPMEDALDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_medial_preview, LAYOUT_POPMEDIALPREVIEW);
    // The last two of 196 puts, one for each LAYOUT_ constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_inivite_layout, LAYOUT_VIEWINIVITELAYOUT);
    // If this put were absent, R.layout.item_blind_box_barrage would look up to 0, and
    // getDataBinder would return null for it even though case 196 exists; its tag check would
    // never run. A case is reachable only through an entry in this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_blind_box_barrage, LAYOUT_ITEMBLINDBOXBARRAGE);
  }

  /**
   * Builds the binding object for a single inflated root view. It converts layoutId to a local id,
   * rejects an untagged view, then lets that id's case compare the view's tag with the one tag
   * string that layout carries and construct the matching BindingImpl from component and view.
   * There are three outcomes: a binding for a known layout with the right tag, an exception for a
   * known layout with a null or wrong tag, and null for any layoutId not in
   * INTERNAL_LAYOUT_ID_LOOKUP, whatever its tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId R.layout.dialog_pk gives 119, which selects the dialog_pk case. layoutId
    // 0, or any resource id absent from the puts above, gives 0 and skips straight to the final
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the values 1 to 196 are ever stored, so any positive result has a matching case below.
    // The switch therefore never falls out for a known layout, and the final return null is
    // reached only when the lookup gave 0. SparseIntArray.get returns 0 for a key it does not
    // hold, so 0 is the "not one of ours" answer and no local id may ever be 0.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unknown layouts are never
      // required to carry a tag here.
      final Object tag = view.getTag();
      // A null tag on a known layout ends the call with RuntimeException before any case runs, so
      // every case below can rely on a non-null tag. Only null is caught at this point; a tag with
      // the wrong value or type gets through to its case and fails there instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case block ends in either a return or a throw, so no case can run into the next one
      // even though none uses break.
      switch(localizedLayoutId) {
        // Worked example: R.layout.activity_add_active maps to 1, so a root view tagged
        // "layout/activity_add_active_0" yields a new ActivityAddActiveBindingImpl built from
        // component and that view.
        case  LAYOUT_ACTIVITYADDACTIVE: {
          // The literal is the receiver of equals, so a tag of any type may arrive. An Integer, or
          // a String spelled differently, simply gives false and leads to the throw below, never a
          // ClassCastException. The comparison is exact and case-sensitive. The tags in this
          // switch all take the form layout/ followed by the layout name and _0.
          if ("layout/activity_add_active_0".equals(tag)) {
            return new ActivityAddActiveBindingImpl(component, view);
          }
          // The message joins the layout name and the received tag by string concatenation, which
          // calls the tag's toString. Example: a view tagged "layout/activity_add_active_1" under
          // this layout id produces "The tag for activity_add_active is invalid. Received:
          // layout/activity_add_active_1".
          throw new IllegalArgumentException("The tag for activity_add_active is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDACTIVEDETAILS: {
          if ("layout/activity_add_active_details_0".equals(tag)) {
            return new ActivityAddActiveDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_active_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDYNAMIC: {
          if ("layout/activity_add_dynamic_0".equals(tag)) {
            return new ActivityAddDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDYNAMICSETPRIVILEGES: {
          if ("layout/activity_add_dynamic_set_privileges_0".equals(tag)) {
            return new ActivityAddDynamicSetPrivilegesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_dynamic_set_privileges is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDFASTSTRATEGY: {
          if ("layout/activity_add_fast_strategy_0".equals(tag)) {
            return new ActivityAddFastStrategyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_fast_strategy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDLOCALMUSIC: {
          if ("layout/activity_add_local_music_0".equals(tag)) {
            return new ActivityAddLocalMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_local_music is invalid. Received: " + tag);
        }
        // Cases are listed in ascending constant order to match the declarations. A switch selects
        // by value, so the order of the blocks has no effect on which one runs.
        case  LAYOUT_ACTIVITYADDRESSBOOK: {
          if ("layout/activity_address_book_0".equals(tag)) {
            return new ActivityAddressBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADMINLISTMANAGER: {
          if ("layout/activity_admin_list_manager_0".equals(tag)) {
            return new ActivityAdminListManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_admin_list_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVERTISEMENTCOOPERATIONLAYOUT: {
          if ("layout/activity_advertisement_cooperation_layout_0".equals(tag)) {
            return new ActivityAdvertisementCooperationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advertisement_cooperation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPCUSTOMERHELPER: {
          if ("layout/activity_app_customer_helper_0".equals(tag)) {
            return new ActivityAppCustomerHelperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_customer_helper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPRANKINGLIST: {
          if ("layout/activity_app_ranking_list_0".equals(tag)) {
            return new ActivityAppRankingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_ranking_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDEMAIL: {
          if ("layout/activity_bind_email_0".equals(tag)) {
            return new ActivityBindEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDEMAILINPUTVODE: {
          if ("layout/activity_bind_email_input_vode_0".equals(tag)) {
            return new ActivityBindEmailInputVodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_email_input_vode is invalid. Received: " + tag);
        }
        // A view tagged "layout/activity_bind_phone_new_0" but passed with
        // R.layout.activity_bind_new_phone reaches this case, case 14, and throws. Each case
        // accepts only its own tag, even when two layouts use the same words.
        case  LAYOUT_ACTIVITYBINDNEWPHONE: {
          if ("layout/activity_bind_new_phone_0".equals(tag)) {
            return new ActivityBindNewPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_new_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONENEW: {
          if ("layout/activity_bind_phone_new_0".equals(tag)) {
            return new ActivityBindPhoneNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONEOLD: {
          if ("layout/activity_bind_phone_old_0".equals(tag)) {
            return new ActivityBindPhoneOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone_old is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLINDBOX: {
          if ("layout/activity_blind_box_0".equals(tag)) {
            return new ActivityBlindBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blind_box is invalid. Received: " + tag);
        }
        // The binding class name is the layout name in camel case plus BindingImpl, so
        // activity_buy_relation_net_work gives ActivityBuyRelationNetWorkBindingImpl, with a
        // capital W where the name has net_work. The constant drops every underscore instead,
        // giving LAYOUT_ACTIVITYBUYRELATIONNETWORK.
        case  LAYOUT_ACTIVITYBUYRELATIONNETWORK: {
          if ("layout/activity_buy_relation_net_work_0".equals(tag)) {
            return new ActivityBuyRelationNetWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_relation_net_work is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLMATCHINGLIST: {
          if ("layout/activity_call_matching_list_0".equals(tag)) {
            return new ActivityCallMatchingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_matching_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATHISTORYMONYDETAIL: {
          if ("layout/activity_chat_history_mony_detail_0".equals(tag)) {
            return new ActivityChatHistoryMonyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_history_mony_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATROOMUPDATEGREETINGNAME: {
          if ("layout/activity_chat_room_update_greeting_name_0".equals(tag)) {
            return new ActivityChatRoomUpdateGreetingNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_room_update_greeting_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATROOMUPDATEROOMNAME: {
          if ("layout/activity_chat_room_update_room_name_0".equals(tag)) {
            return new ActivityChatRoomUpdateRoomNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_room_update_room_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATSET: {
          if ("layout/activity_chat_set_0".equals(tag)) {
            return new ActivityChatSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCIRCLETHEME: {
          if ("layout/activity_circle_theme_0".equals(tag)) {
            return new ActivityCircleThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_circle_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENTDYNAMICDETAILS: {
          if ("layout/activity_comment_dynamic_details_0".equals(tag)) {
            return new ActivityCommentDynamicDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_dynamic_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERSATION: {
          if ("layout/activity_conversation_0".equals(tag)) {
            return new ActivityConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERSATIONFINISH: {
          if ("layout/activity_conversation_finish_0".equals(tag)) {
            return new ActivityConversationFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_conversation_finish is invalid. Received: " + tag);
        }
        // A tag of "layout/activity_dialog_message_0" does not satisfy this case even though it
        // starts with "layout/activity_dialog", because equals compares whole strings. That view
        // belongs to the next case, 29.
        case  LAYOUT_ACTIVITYDIALOG: {
          if ("layout/activity_dialog_0".equals(tag)) {
            return new ActivityDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIALOGMESSAGE: {
          if ("layout/activity_dialog_message_0".equals(tag)) {
            return new ActivityDialogMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dialog_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISTRIBUTELEAFLETSMSG: {
          if ("layout/activity_distribute_leaflets_msg_0".equals(tag)) {
            return new ActivityDistributeLeafletsMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_distribute_leaflets_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYNAMICDETAILSNEW: {
          if ("layout/activity_dynamic_details_new_0".equals(tag)) {
            return new ActivityDynamicDetailsNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_details_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITUSERNAME: {
          if ("layout/activity_edit_user_name_0".equals(tag)) {
            return new ActivityEditUserNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITUSERSIGN: {
          if ("layout/activity_edit_user_sign_0".equals(tag)) {
            return new ActivityEditUserSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGESTARDIAMOND: {
          if ("layout/activity_exchange_star_diamond_0".equals(tag)) {
            return new ActivityExchangeStarDiamondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_star_diamond is invalid. Received: " + tag);
        }
        // activity_fast_make_friend and activity_fast_make_friend_tips are both accepted only with
        // their own full tags. The tips tag contains the shorter name as a prefix, but that earns
        // it nothing here.
        case  LAYOUT_ACTIVITYFASTMAKEFRIEND: {
          if ("layout/activity_fast_make_friend_0".equals(tag)) {
            return new ActivityFastMakeFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fast_make_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFASTMAKEFRIENDTIPS: {
          if ("layout/activity_fast_make_friend_tips_0".equals(tag)) {
            return new ActivityFastMakeFriendTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fast_make_friend_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFASTMATCHINGROOM: {
          if ("layout/activity_fast_matching_room_0".equals(tag)) {
            return new ActivityFastMatchingRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fast_matching_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFONTANADITREVI: {
          if ("layout/activity_fontana_di_trevi_0".equals(tag)) {
            return new ActivityFontanaDiTreviBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fontana_di_trevi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORBIDDENWORD: {
          if ("layout/activity_forbidden_word_0".equals(tag)) {
            return new ActivityForbiddenWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forbidden_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMECHATROOM: {
          if ("layout/activity_game_chat_room_0".equals(tag)) {
            return new ActivityGameChatRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_chat_room is invalid. Received: " + tag);
        }
        // activity_gifi_record and activity_gift_list_details differ by one letter where their
        // names begin to differ, yet they have separate constants, tags and binding classes. A tag
        // from one never passes the other's check.
        case  LAYOUT_ACTIVITYGIFIRECORD: {
          if ("layout/activity_gifi_record_0".equals(tag)) {
            return new ActivityGifiRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gifi_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFTLISTDETAILS: {
          if ("layout/activity_gift_list_details_0".equals(tag)) {
            return new ActivityGiftListDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_list_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUILDMSG: {
          if ("layout/activity_guild_msg_0".equals(tag)) {
            return new ActivityGuildMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guild_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDENTITYCARDVERIFICATION: {
          if ("layout/activity_identity_card_verification_0".equals(tag)) {
            return new ActivityIdentityCardVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_identity_card_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLABELDYNAMICLIST: {
          if ("layout/activity_label_dynamic_list_0".equals(tag)) {
            return new ActivityLabelDynamicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_label_dynamic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINOUT: {
          if ("layout/activity_login_out_0".equals(tag)) {
            return new ActivityLoginOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_out is invalid. Received: " + tag);
        }
        // activity_manager_relation_network at 47 and its _more_list variant at 48 are two
        // layouts. Passing the longer layout's view with the shorter layout's resource id ends
        // here in IllegalArgumentException, with the longer tag shown after "Received:".
        case  LAYOUT_ACTIVITYMANAGERRELATIONNETWORK: {
          if ("layout/activity_manager_relation_network_0".equals(tag)) {
            return new ActivityManagerRelationNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manager_relation_network is invalid. Received: " + tag);
        }
        // Both the RuntimeException for a null tag and the IllegalArgumentException in each case
        // are unchecked. getDataBinder therefore declares neither, and callers get no compile-time
        // reminder to handle them.
        case  LAYOUT_ACTIVITYMANAGERRELATIONNETWORKMORELIST: {
          if ("layout/activity_manager_relation_network_more_list_0".equals(tag)) {
            return new ActivityManagerRelationNetworkMoreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manager_relation_network_more_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCHFIND: {
          if ("layout/activity_match_find_0".equals(tag)) {
            return new ActivityMatchFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_find is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDALWALL: {
          if ("layout/activity_medal_wall_0".equals(tag)) {
            return new ActivityMedalWallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medal_wall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGENOTIFY: {
          if ("layout/activity_message_notify_0".equals(tag)) {
            return new ActivityMessageNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMILKYWAYPROMISEWEBVIEW: {
          if ("layout/activity_milky_way_promise_webview_0".equals(tag)) {
            return new ActivityMilkyWayPromiseWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_milky_way_promise_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOREEXTENDED: {
          if ("layout/activity_more_extended_0".equals(tag)) {
            return new ActivityMoreExtendedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_extended is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSICLIST: {
          if ("layout/activity_music_list_0".equals(tag)) {
            return new ActivityMusicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYBAG: {
          if ("layout/activity_my_bag_0".equals(tag)) {
            return new ActivityMyBagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOLLECT: {
          if ("layout/activity_my_collect_0".equals(tag)) {
            return new ActivityMyCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDECORATE: {
          if ("layout/activity_my_decorate_0".equals(tag)) {
            return new ActivityMyDecorateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_decorate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYMUSICLIST: {
          if ("layout/activity_my_music_list_0".equals(tag)) {
            return new ActivityMyMusicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_music_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYVIPCARLIST: {
          if ("layout/activity_my_vip_car_list_0".equals(tag)) {
            return new ActivityMyVipCarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_vip_car_list is invalid. Received: " + tag);
        }
        // activity_new_chat_room and activity_new_chat_room_gallery have consecutive ids, 60 and
        // 61. Each builds its own binding class, ActivityNewChatRoomBindingImpl or
        // ActivityNewChatRoomGalleryBindingImpl.
        case  LAYOUT_ACTIVITYNEWCHATROOM: {
          if ("layout/activity_new_chat_room_0".equals(tag)) {
            return new ActivityNewChatRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_chat_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWCHATROOMGALLERY: {
          if ("layout/activity_new_chat_room_gallery_0".equals(tag)) {
            return new ActivityNewChatRoomGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_chat_room_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGEPACKAGE: {
          if ("layout/activity_recharge_package_0".equals(tag)) {
            return new ActivityRechargePackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOMMENDCHATROOM: {
          if ("layout/activity_recommend_chat_room_0".equals(tag)) {
            return new ActivityRecommendChatRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recommend_chat_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRELATION: {
          if ("layout/activity_relation_0".equals(tag)) {
            return new ActivityRelationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_relation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMBLACKLIST: {
          if ("layout/activity_room_black_list_0".equals(tag)) {
            return new ActivityRoomBlackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_black_list is invalid. Received: " + tag);
        }
        // activity_room_manage at 66 and activity_room_manage_log at 67 follow the same rule: the
        // whole tag has to match, so a log view never produces the room_manage binding.
        case  LAYOUT_ACTIVITYROOMMANAGE: {
          if ("layout/activity_room_manage_0".equals(tag)) {
            return new ActivityRoomManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMMANAGELOG: {
          if ("layout/activity_room_manage_log_0".equals(tag)) {
            return new ActivityRoomManageLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_manage_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHFRIENDLIST: {
          if ("layout/activity_search_friend_list_0".equals(tag)) {
            return new ActivitySearchFriendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_friend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCHATROOM: {
          if ("layout/activity_select_chat_room_0".equals(tag)) {
            return new ActivitySelectChatRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_chat_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTROOMBACKGROUND: {
          if ("layout/activity_select_room_background_0".equals(tag)) {
            return new ActivitySelectRoomBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_room_background is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETCHATBACKGROUND: {
          if ("layout/activity_set_chat_background_0".equals(tag)) {
            return new ActivitySetChatBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_chat_background is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETCHATMESSAGEITEMBACKGROUND: {
          if ("layout/activity_set_chat_message_item_background_0".equals(tag)) {
            return new ActivitySetChatMessageItemBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_chat_message_item_background is invalid. Received: " + tag);
        }
        // activity_shopping_mall, activity_shopping_mall_type and
        // activity_shopping_mall_type_fragment are three layouts whose names extend one another.
        // Each has its own exact tag, so no case for a shorter name accepts a view of a longer
        // one.
        case  LAYOUT_ACTIVITYSHOPPINGMALL: {
          if ("layout/activity_shopping_mall_0".equals(tag)) {
            return new ActivityShoppingMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGMALLTYPE: {
          if ("layout/activity_shopping_mall_type_0".equals(tag)) {
            return new ActivityShoppingMallTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_mall_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGMALLTYPEFRAGMENT: {
          if ("layout/activity_shopping_mall_type_fragment_0".equals(tag)) {
            return new ActivityShoppingMallTypeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_mall_type_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGPREVIEW: {
          if ("layout/activity_shopping_preview_0".equals(tag)) {
            return new ActivityShoppingPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPGRADE: {
          if ("layout/activity_upgrade_0".equals(tag)) {
            return new ActivityUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSECOMMONSETTING: {
          if ("layout/activity_use_common_setting_0".equals(tag)) {
            return new ActivityUseCommonSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_use_common_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERATTESTATION: {
          if ("layout/activity_user_attestation_0".equals(tag)) {
            return new ActivityUserAttestationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_attestation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERREDBAGRECORDLIST: {
          if ("layout/activity_user_red_bag_record_list_0".equals(tag)) {
            return new ActivityUserRedBagRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_red_bag_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPBUYINTRODUCE: {
          if ("layout/activity_vip_buy_introduce_0".equals(tag)) {
            return new ActivityVipBuyIntroduceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_buy_introduce is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPCENTER: {
          if ("layout/activity_vip_center_0".equals(tag)) {
            return new ActivityVipCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPGROWUPRULE: {
          if ("layout/activity_vip_grow_up_rule_0".equals(tag)) {
            return new ActivityVipGrowUpRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_grow_up_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPUSERDRESSUP: {
          if ("layout/activity_vip_user_dress_up_0".equals(tag)) {
            return new ActivityVipUserDressUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_user_dress_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICEAUTHENTICATION: {
          if ("layout/activity_voice_authentication_0".equals(tag)) {
            return new ActivityVoiceAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_authentication is invalid. Received: " + tag);
        }
        // The last activity_ case, id 86. All 86 activity_ layouts have a case by this point,
        // matching the 86 activity_ puts.
        case  LAYOUT_ACTIVITYWITHDRAWSUCCESS: {
          if ("layout/activity_withdraw_success_0".equals(tag)) {
            return new ActivityWithdrawSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_success is invalid. Received: " + tag);
        }
        // From here the cases cover the other prefix groups in the same order as their constants:
        // comm_, content_preview_, custom_, dialog_, fragment_, head_, include_, item_, pop_, then
        // ids 195 and 196.
        case  LAYOUT_COMMCHATROOMLAYOUT: {
          if ("layout/comm_chat_room_layout_0".equals(tag)) {
            return new CommChatRoomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comm_chat_room_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMGIFTANIMLAYOUT: {
          if ("layout/comm_gift_anim_layout_0".equals(tag)) {
            return new CommGiftAnimLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comm_gift_anim_layout is invalid. Received: " + tag);
        }
        // content_preview_chat_massage_bg_layout yields
        // ContentPreviewChatMassageBgLayoutBindingImpl. The class name follows the layout name
        // word for word, so the case's tag literal, exception text and class all repeat the name
        // exactly as the resource spells it.
        case  LAYOUT_CONTENTPREVIEWCHATMASSAGEBGLAYOUT: {
          if ("layout/content_preview_chat_massage_bg_layout_0".equals(tag)) {
            return new ContentPreviewChatMassageBgLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_preview_chat_massage_bg_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPREVIEWCHATMASSAGEBUBBLELAYOUT: {
          if ("layout/content_preview_chat_massage_bubble_layout_0".equals(tag)) {
            return new ContentPreviewChatMassageBubbleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_preview_chat_massage_bubble_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPREVIEWOTHERLAYOUT: {
          if ("layout/content_preview_other_layout_0".equals(tag)) {
            return new ContentPreviewOtherLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_preview_other_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPREVIEWROOMCHATBUBBLELAYOUT: {
          if ("layout/content_preview_room_chat_bubble_layout_0".equals(tag)) {
            return new ContentPreviewRoomChatBubbleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_preview_room_chat_bubble_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPREVIEWROOMGIFTLAYOUT: {
          if ("layout/content_preview_room_gift_layout_0".equals(tag)) {
            return new ContentPreviewRoomGiftLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_preview_room_gift_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPREVIEWROOMINTOSPECIALEFFECTSLAYOUT: {
          if ("layout/content_preview_room_into_special_effects_layout_0".equals(tag)) {
            return new ContentPreviewRoomIntoSpecialEffectsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_preview_room_into_special_effects_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPREVIEWROOMSEATFRAMEANDWAVELAYOUT: {
          if ("layout/content_preview_room_seat_frame_and_wave_layout_0".equals(tag)) {
            return new ContentPreviewRoomSeatFrameAndWaveLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_preview_room_seat_frame_and_wave_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPREVIEWROOMUSERINFOTITLEBGLAYOUT: {
          if ("layout/content_preview_room_user_info_title_bg_layout_0".equals(tag)) {
            return new ContentPreviewRoomUserInfoTitleBgLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_preview_room_user_info_title_bg_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPREVIEWUSERINFOSPECIALEFFECTSLAYOUT: {
          if ("layout/content_preview_user_info_special_effects_layout_0".equals(tag)) {
            return new ContentPreviewUserInfoSpecialEffectsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_preview_user_info_special_effects_layout is invalid. Received: " + tag);
        }
        // custom_shopping_bottom_buy_layout is the only custom_ layout and holds 98 by itself. Its
        // case works like every other: exact tag, or an exception naming the layout.
        case  LAYOUT_CUSTOMSHOPPINGBOTTOMBUYLAYOUT: {
          if ("layout/custom_shopping_bottom_buy_layout_0".equals(tag)) {
            return new CustomShoppingBottomBuyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_shopping_bottom_buy_layout is invalid. Received: " + tag);
        }
        // The exception text uses the layout name as the resource spells it, so a failure message
        // can be searched for directly among the layout names.
        case  LAYOUT_DIALOGADDDYNAMICSELECTLABLE: {
          if ("layout/dialog_add_dynamic_select_lable_0".equals(tag)) {
            return new DialogAddDynamicSelectLableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_dynamic_select_lable is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDDYNAMICVOICE: {
          if ("layout/dialog_add_dynamic_voice_0".equals(tag)) {
            return new DialogAddDynamicVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_dynamic_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALLSENDGIFTLISTLAYOUT: {
          if ("layout/dialog_all_send_gift_list_layout_0".equals(tag)) {
            return new DialogAllSendGiftListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_all_send_gift_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBLINDMYPAPER: {
          if ("layout/dialog_blind_my_paper_0".equals(tag)) {
            return new DialogBlindMyPaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_blind_my_paper is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHATUPCHOOSEMICAPPLYLISTLAYOUT: {
          if ("layout/dialog_chat_up_choose_mic_apply_list_layout_0".equals(tag)) {
            return new DialogChatUpChooseMicApplyListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chat_up_choose_mic_apply_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHATUPMICAPPLYLISTLAYOUT: {
          if ("layout/dialog_chat_up_mic_apply_list_layout_0".equals(tag)) {
            return new DialogChatUpMicApplyListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chat_up_mic_apply_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHECKOUTGAMETIPS: {
          if ("layout/dialog_check_out_game_tips_0".equals(tag)) {
            return new DialogCheckOutGameTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_out_game_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSELIKEMICINFOLAYOUT: {
          if ("layout/dialog_choose_like_mic_info_layout_0".equals(tag)) {
            return new DialogChooseLikeMicInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_like_mic_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONNECTMICPKLAYOUT: {
          if ("layout/dialog_connect_mic_pk_layout_0".equals(tag)) {
            return new DialogConnectMicPkLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_connect_mic_pk_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONNECTMICPKRULELAYOUT: {
          if ("layout/dialog_connect_mic_pk_rule_layout_0".equals(tag)) {
            return new DialogConnectMicPkRuleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_connect_mic_pk_rule_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONNECTMICPKSENDGIFTBOSSLISTLAYOUT: {
          if ("layout/dialog_connect_mic_pk_send_gift_boss_list_layout_0".equals(tag)) {
            return new DialogConnectMicPkSendGiftBossListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_connect_mic_pk_send_gift_boss_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCREATEGAMEROOMTYPELAYOUT: {
          if ("layout/dialog_create_game_room_type_layout_0".equals(tag)) {
            return new DialogCreateGameRoomTypeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_game_room_type_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCREATEROOMSELECTTYPELAYOUT: {
          if ("layout/dialog_create_room_select_type_layout_0".equals(tag)) {
            return new DialogCreateRoomSelectTypeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_room_select_type_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMECLOSETIPS: {
          if ("layout/dialog_game_close_tips_0".equals(tag)) {
            return new DialogGameCloseTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_close_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVITEJOINGAMELISTLAYOUT: {
          if ("layout/dialog_invite_join_game_list_layout_0".equals(tag)) {
            return new DialogInviteJoinGameListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invite_join_game_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGJOINGAMECHATROOM: {
          if ("layout/dialog_join_game_chat_room_0".equals(tag)) {
            return new DialogJoinGameChatRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_join_game_chat_room is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMATCHCANCELTIPSLAYOUT: {
          if ("layout/dialog_match_cancel_tips_layout_0".equals(tag)) {
            return new DialogMatchCancelTipsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_match_cancel_tips_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMATCHROOMSELECTTYPELAYOUT: {
          if ("layout/dialog_match_room_select_type_layout_0".equals(tag)) {
            return new DialogMatchRoomSelectTypeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_match_room_select_type_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWROOMPKLAYOUT: {
          if ("layout/dialog_new_room_pk_layout_0".equals(tag)) {
            return new DialogNewRoomPkLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_room_pk_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWUSERFIRSTSHOWLAYOUT: {
          if ("layout/dialog_new_user_first_show_layout_0".equals(tag)) {
            return new DialogNewUserFirstShowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_user_first_show_layout is invalid. Received: " + tag);
        }
        // Each successful call returns a newly constructed binding. The method keeps no cache, so
        // two calls with the same view create two separate binding objects.
        case  LAYOUT_DIALOGPK: {
          if ("layout/dialog_pk_0".equals(tag)) {
            return new DialogPkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pk is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPKREDANDBLUE: {
          if ("layout/dialog_pk_red_and_blue_0".equals(tag)) {
            return new DialogPkRedAndBlueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pk_red_and_blue is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPKROOMANDROOM: {
          if ("layout/dialog_pk_room_and_room_0".equals(tag)) {
            return new DialogPkRoomAndRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pk_room_and_room is invalid. Received: " + tag);
        }
        // fragment_address_book at 122 and fragment_address_book2 at 123 differ by one trailing
        // character. The exact comparison keeps them apart: "layout/fragment_address_book2_0"
        // fails here and passes only in the next case.
        case  LAYOUT_FRAGMENTADDRESSBOOK: {
          if ("layout/fragment_address_book_0".equals(tag)) {
            return new FragmentAddressBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSBOOK2: {
          if ("layout/fragment_address_book2_0".equals(tag)) {
            return new FragmentAddressBook2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_book2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATTENTIONLISTLAYOUT: {
          if ("layout/fragment_attention_list_layout_0".equals(tag)) {
            return new FragmentAttentionListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attention_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEVOICE: {
          if ("layout/fragment_base_voice_0".equals(tag)) {
            return new FragmentBaseVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLINDDATE: {
          if ("layout/fragment_blind_date_0".equals(tag)) {
            return new FragmentBlindDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blind_date is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARMRANKRANK: {
          if ("layout/fragment_charm_rank_rank_0".equals(tag)) {
            return new FragmentCharmRankRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charm_rank_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATFRIEND: {
          if ("layout/fragment_chat_friend_0".equals(tag)) {
            return new FragmentChatFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATMESSAGE: {
          if ("layout/fragment_chat_message_0".equals(tag)) {
            return new FragmentChatMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_message is invalid. Received: " + tag);
        }
        // fragment_chat_room and fragment_chat_room_new, at 130 and 131, are separate layouts with
        // separate binding classes. Choosing between them depends on the layoutId the caller
        // passes, and the tag has to agree with that choice.
        case  LAYOUT_FRAGMENTCHATROOM: {
          if ("layout/fragment_chat_room_0".equals(tag)) {
            return new FragmentChatRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATROOMNEW: {
          if ("layout/fragment_chat_room_new_0".equals(tag)) {
            return new FragmentChatRoomNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_room_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATTOPERSON: {
          if ("layout/fragment_chat_to_person_0".equals(tag)) {
            return new FragmentChatToPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_to_person is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTRIBUTIONRANK: {
          if ("layout/fragment_contribution_rank_0".equals(tag)) {
            return new FragmentContributionRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contribution_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEFAULT: {
          if ("layout/fragment_default_0".equals(tag)) {
            return new FragmentDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_default is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDYNAMICCOMMENT: {
          if ("layout/fragment_dynamic_comment_0".equals(tag)) {
            return new FragmentDynamicCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dynamic_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDYNAMICFOLLOW: {
          if ("layout/fragment_dynamic_follow_0".equals(tag)) {
            return new FragmentDynamicFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dynamic_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDYNAMICFOLLOWLIST: {
          if ("layout/fragment_dynamic_follow_list_0".equals(tag)) {
            return new FragmentDynamicFollowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dynamic_follow_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDYNAMICHOME: {
          if ("layout/fragment_dynamic_home_0".equals(tag)) {
            return new FragmentDynamicHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dynamic_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDYNAMICLIKE: {
          if ("layout/fragment_dynamic_like_0".equals(tag)) {
            return new FragmentDynamicLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dynamic_like is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDAROUND: {
          if ("layout/fragment_find_around_0".equals(tag)) {
            return new FragmentFindAroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_around is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDCHATROOMITEM: {
          if ("layout/fragment_find_chat_room_item_0".equals(tag)) {
            return new FragmentFindChatRoomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_chat_room_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRSTRECHARGE: {
          if ("layout/fragment_first_recharge_0".equals(tag)) {
            return new FragmentFirstRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_first_recharge is invalid. Received: " + tag);
        }
        // fragment_game_chat_room and fragment_game_chat_room_item, at 143 and 144, differ only by
        // the _item suffix. Each case still accepts exactly one string.
        case  LAYOUT_FRAGMENTGAMECHATROOM: {
          if ("layout/fragment_game_chat_room_0".equals(tag)) {
            return new FragmentGameChatRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_chat_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMECHATROOMITEM: {
          if ("layout/fragment_game_chat_room_item_0".equals(tag)) {
            return new FragmentGameChatRoomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_chat_room_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMELAYOUT: {
          if ("layout/fragment_game_layout_0".equals(tag)) {
            return new FragmentGameLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMETYPELAYOUT: {
          if ("layout/fragment_game_type_layout_0".equals(tag)) {
            return new FragmentGameTypeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_type_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIFTLISTDETAIL: {
          if ("layout/fragment_gift_list_detail_0".equals(tag)) {
            return new FragmentGiftListDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_list_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHALLPROGRAM: {
          if ("layout/fragment_hall_program_0".equals(tag)) {
            return new FragmentHallProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hall_program is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHAPPY: {
          if ("layout/fragment_happy_0".equals(tag)) {
            return new FragmentHappyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_happy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECENTER: {
          if ("layout/fragment_home_center_0".equals(tag)) {
            return new FragmentHomeCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTCHATROOM: {
          if ("layout/fragment_list_chat_room_0".equals(tag)) {
            return new FragmentListChatRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_chat_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOOKAROUND: {
          if ("layout/fragment_look_around_0".equals(tag)) {
            return new FragmentLookAroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_look_around is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOOKAROUNDHOME: {
          if ("layout/fragment_look_around_home_0".equals(tag)) {
            return new FragmentLookAroundHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_look_around_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYBAGTYPEITEM: {
          if ("layout/fragment_my_bag_type_item_0".equals(tag)) {
            return new FragmentMyBagTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_bag_type_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYBUBBLEDECORATE: {
          if ("layout/fragment_my_bubble_decorate_0".equals(tag)) {
            return new FragmentMyBubbleDecorateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_bubble_decorate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCARDECORATE: {
          if ("layout/fragment_my_car_decorate_0".equals(tag)) {
            return new FragmentMyCarDecorateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_car_decorate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYINFODECORATE: {
          if ("layout/fragment_my_info_decorate_0".equals(tag)) {
            return new FragmentMyInfoDecorateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_info_decorate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYSEATDECORATE: {
          if ("layout/fragment_my_seat_decorate_0".equals(tag)) {
            return new FragmentMySeatDecorateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_seat_decorate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEARBYHOME: {
          if ("layout/fragment_nearby_home_0".equals(tag)) {
            return new FragmentNearbyHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nearby_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWHOME: {
          if ("layout/fragment_new_home_0".equals(tag)) {
            return new FragmentNewHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONLINERANK: {
          if ("layout/fragment_online_rank_0".equals(tag)) {
            return new FragmentOnlineRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_online_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPEMOJI: {
          if ("layout/fragment_pop_emoji_0".equals(tag)) {
            return new FragmentPopEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pop_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPRANK: {
          if ("layout/fragment_pop_rank_0".equals(tag)) {
            return new FragmentPopRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pop_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKINGLIST: {
          if ("layout/fragment_ranking_list_0".equals(tag)) {
            return new FragmentRankingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranking_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKINGTYPE: {
          if ("layout/fragment_ranking_type_0".equals(tag)) {
            return new FragmentRankingTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranking_type is invalid. Received: " + tag);
        }
        // How the tag is formed: layout name fragment_ranking_type_1, prefix layout/ and suffix _0
        // give "layout/fragment_ranking_type_1_0". The class name FragmentRankingType1BindingImpl
        // drops the underscore before the digit, as the constant does.
        case  LAYOUT_FRAGMENTRANKINGTYPE1: {
          if ("layout/fragment_ranking_type_1_0".equals(tag)) {
            return new FragmentRankingType1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranking_type_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREWARDPREVIEW: {
          if ("layout/fragment_reward_preview_0".equals(tag)) {
            return new FragmentRewardPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reward_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMALLEMOJI: {
          if ("layout/fragment_small_emoji_0".equals(tag)) {
            return new FragmentSmallEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_small_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARWORLD: {
          if ("layout/fragment_star_world_0".equals(tag)) {
            return new FragmentStarWorldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_star_world is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOTALRECHARGE: {
          if ("layout/fragment_total_recharge_0".equals(tag)) {
            return new FragmentTotalRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_total_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOICECHATROOM: {
          if ("layout/fragment_voice_chat_room_0".equals(tag)) {
            return new FragmentVoiceChatRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice_chat_room is invalid. Received: " + tag);
        }
        // head_game_list_layout has id 173, the only head_ layout.
        case  LAYOUT_HEADGAMELISTLAYOUT: {
          if ("layout/head_game_list_layout_0".equals(tag)) {
            return new HeadGameListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_game_list_layout is invalid. Received: " + tag);
        }
        // The three include_ cases, 174 to 176, come next. Like the rest, each needs the view's
        // tag to equal its own literal.
        case  LAYOUT_INCLUDEBOSSHEADVIEW: {
          if ("layout/include_boss_head_view_0".equals(tag)) {
            return new IncludeBossHeadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_boss_head_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECHATROOMRANKLAYOUT: {
          if ("layout/include_chat_room_rank_layout_0".equals(tag)) {
            return new IncludeChatRoomRankLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_chat_room_rank_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECONNECTMICPKLAYOUT: {
          if ("layout/include_connect_mic_pk_layout_0".equals(tag)) {
            return new IncludeConnectMicPkLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_connect_mic_pk_layout is invalid. Received: " + tag);
        }
        // The item_ cases cover 177 to 183. Case 196, for item_blind_box_barrage, sits at the end
        // of the switch instead of here.
        case  LAYOUT_ITEMHOSTAVATAR: {
          if ("layout/item_host_avatar_0".equals(tag)) {
            return new ItemHostAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_host_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROGRAMCATEGORYTITLE: {
          if ("layout/item_program_category_title_0".equals(tag)) {
            return new ItemProgramCategoryTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_program_category_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERBLINDPUTIN: {
          if ("layout/item_recycler_blind_put_in_0".equals(tag)) {
            return new ItemRecyclerBlindPutInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_blind_put_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERBLINDRECEIVE: {
          if ("layout/item_recycler_blind_receive_0".equals(tag)) {
            return new ItemRecyclerBlindReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_blind_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERFIRSTCHARGEGIFT: {
          if ("layout/item_recycler_first_charge_gift_0".equals(tag)) {
            return new ItemRecyclerFirstChargeGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_first_charge_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERMEDAL: {
          if ("layout/item_recycler_medal_0".equals(tag)) {
            return new ItemRecyclerMedalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_medal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVBLIND: {
          if ("layout/item_rv_blind_0".equals(tag)) {
            return new ItemRvBlindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_blind is invalid. Received: " + tag);
        }
        // The eleven pop_ cases run from 184 to 194.
        case  LAYOUT_POPBLINDBOXGETOUT: {
          if ("layout/pop_blind_box_get_out_0".equals(tag)) {
            return new PopBlindBoxGetOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_blind_box_get_out is invalid. Received: " + tag);
        }
        case  LAYOUT_POPBLINDBOXPUTIN: {
          if ("layout/pop_blind_box_put_in_0".equals(tag)) {
            return new PopBlindBoxPutInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_blind_box_put_in is invalid. Received: " + tag);
        }
        case  LAYOUT_POPBLINDDESCRIPTION: {
          if ("layout/pop_blind_description_0".equals(tag)) {
            return new PopBlindDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_blind_description is invalid. Received: " + tag);
        }
        case  LAYOUT_POPFIRSTCHARGE: {
          if ("layout/pop_first_charge_0".equals(tag)) {
            return new PopFirstChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_first_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_POPFIRSTCHARGEDISTRIBUTED: {
          if ("layout/pop_first_charge_distributed_0".equals(tag)) {
            return new PopFirstChargeDistributedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_first_charge_distributed is invalid. Received: " + tag);
        }
        case  LAYOUT_POPGIVEUPLOTTERY: {
          if ("layout/pop_give_up_lottery_0".equals(tag)) {
            return new PopGiveUpLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_give_up_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_POPGUILDMSG: {
          if ("layout/pop_guild_msg_0".equals(tag)) {
            return new PopGuildMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_guild_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_POPLOTTERY: {
          if ("layout/pop_lottery_0".equals(tag)) {
            return new PopLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_POPLOTTERYDISTRIBUTED: {
          if ("layout/pop_lottery_distributed_0".equals(tag)) {
            return new PopLotteryDistributedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_lottery_distributed is invalid. Received: " + tag);
        }
        // pop_medal_description and the following pop_medial_preview are separate layouts. A tag
        // from one presented under the other's resource id throws here or in the next case.
        case  LAYOUT_POPMEDALDESCRIPTION: {
          if ("layout/pop_medal_description_0".equals(tag)) {
            return new PopMedalDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_medal_description is invalid. Received: " + tag);
        }
        case  LAYOUT_POPMEDIALPREVIEW: {
          if ("layout/pop_medial_preview_0".equals(tag)) {
            return new PopMedialPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_medial_preview is invalid. Received: " + tag);
        }
        // The last cases, ids 195 and 196. A new layout needs its own case with its constant, tag
        // literal and binding class.
        case  LAYOUT_VIEWINIVITELAYOUT: {
          if ("layout/view_inivite_layout_0".equals(tag)) {
            return new ViewIniviteLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_inivite_layout is invalid. Received: " + tag);
        }
        // Case 196 is the highest label. A layout added after it would take 197 and need a put in
        // the static block above and a key in InnerLayoutIdLookup; otherwise getDataBinder could
        // not reach its case, or getLayoutId would return 0 for its tag.
        case  LAYOUT_ITEMBLINDBOXBARRAGE: {
          if ("layout/item_blind_box_barrage_0".equals(tag)) {
            return new ItemBlindBoxBarrageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_blind_box_barrage is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. A null result tells the caller that this mapper has no
    // binding for that layout id.
    return null;
  }

  /**
   * Takes several root views for one layout. A null or empty array gives null at once. Otherwise a
   * known layout needs views[0] to carry a tag, and on every path that does not throw, the method
   * returns null; no branch here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check runs before views[0] is read, so an empty array never causes an index
    // error.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table as in the single-view method, so the same resource ids count as known here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Later elements are not examined, so their tags have no
      // effect on the result.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout whose first view has no tag ends in
      // RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag checks in getDataBinder: given a root view's tag string, it returns the
   * R.layout id whose case accepts exactly that tag. Example: "layout/fragment_more_0" gives
   * R.layout.fragment_more, and passing that to getDataBinder reaches case 154 and builds
   * FragmentMoreBindingImpl. Unknown tags and null both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets its answer before the map is touched, so a null call does not start
    // initializing InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static block, so the map is
    // filled on the first non-null call and reused from then on.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is a boxed Integer, and returning it directly for an unknown tag would throw
    // NullPointerException on unboxing, so null becomes 0 first. 0 is never a valid Android
    // resource id, so callers can read it as not found.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id from InnerBrLookup back to its name. Any id outside 0 to 5, negative ones
   * included, gives null rather than an exception. Known ids get the stored string unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup, so its six entries are in place before this
    // get runs.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list with three new mapper instances on each call, so a caller can keep or
   * change the list without affecting later calls. Layout ids outside the 196 puts get 0 from this
   * class's own table and null from getDataBinder, whichever package they come from.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 3 matches the three adds that follow, so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The first entry is the baseAdapters mapper from the androidx data binding library. The two
    // after it are named only by package and class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.p.component_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * The names sit in a nested class so that the SparseArray is created and filled only when
   * convertBrIdToString first reads sKeys, since Java initializes a class on the first use of its
   * static field.
   */
  private static class InnerBrLookup {
    /**
     * Initial size 6 matches the six entries below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Ids 0 to 5 are exactly the strings convertBrIdToString can return. They are listed with
      // "_all" first, then in sorted order category, host, modelView, viewModel, and m last.
      sKeys.put(0, "_all");
      sKeys.put(1, "category");
      sKeys.put(2, "host");
      sKeys.put(3, "modelView");
      sKeys.put(4, "viewModel");
      sKeys.put(5, "m");
    }
  }

  /**
   * Each key is meant to equal the string one getDataBinder case accepts, and each value is the
   * R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to that case's local id. Like InnerBrLookup,
   * it is filled the first time getLayoutId reads sKeys. If a key were spelled differently from
   * its case literal, getLayoutId could resolve a tag that getDataBinder then rejects with
   * IllegalArgumentException.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The argument is an initial capacity, not an entry count. HashMap rounds 195 up to 256
     * buckets, which holds 192 entries at the default 0.75 load factor. The 196 puts below pass
     * that mark, so the table grows once during initialization. Lookups are unaffected either way.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(195);

    static {
      // Each key is layout/ plus the layout name plus _0, and the value repeats the R.layout
      // reference from the matching put in INTERNAL_LAYOUT_ID_LOOKUP. Tracing activity_add_active:
      // "layout/activity_add_active_0" gives R.layout.activity_add_active here, that id gives 1 in
      // the other table, and case 1 accepts the same tag.
      sKeys.put("layout/activity_add_active_0", R.layout.activity_add_active);
      sKeys.put("layout/activity_add_active_details_0", R.layout.activity_add_active_details);
      sKeys.put("layout/activity_add_dynamic_0", R.layout.activity_add_dynamic);
      sKeys.put("layout/activity_add_dynamic_set_privileges_0", R.layout.activity_add_dynamic_set_privileges);
      sKeys.put("layout/activity_add_fast_strategy_0", R.layout.activity_add_fast_strategy);
      sKeys.put("layout/activity_add_local_music_0", R.layout.activity_add_local_music);
      sKeys.put("layout/activity_address_book_0", R.layout.activity_address_book);
      sKeys.put("layout/activity_admin_list_manager_0", R.layout.activity_admin_list_manager);
      sKeys.put("layout/activity_advertisement_cooperation_layout_0", R.layout.activity_advertisement_cooperation_layout);
      sKeys.put("layout/activity_app_customer_helper_0", R.layout.activity_app_customer_helper);
      sKeys.put("layout/activity_app_ranking_list_0", R.layout.activity_app_ranking_list);
      sKeys.put("layout/activity_bind_email_0", R.layout.activity_bind_email);
      sKeys.put("layout/activity_bind_email_input_vode_0", R.layout.activity_bind_email_input_vode);
      // "layout/activity_bind_new_phone_0" and "layout/activity_bind_phone_new_0" hold the same
      // words in a different order, but as strings they differ, so each resolves to its own
      // resource id.
      sKeys.put("layout/activity_bind_new_phone_0", R.layout.activity_bind_new_phone);
      sKeys.put("layout/activity_bind_phone_new_0", R.layout.activity_bind_phone_new);
      sKeys.put("layout/activity_bind_phone_old_0", R.layout.activity_bind_phone_old);
      sKeys.put("layout/activity_blind_box_0", R.layout.activity_blind_box);
      sKeys.put("layout/activity_buy_relation_net_work_0", R.layout.activity_buy_relation_net_work);
      sKeys.put("layout/activity_call_matching_list_0", R.layout.activity_call_matching_list);
      sKeys.put("layout/activity_chat_history_mony_detail_0", R.layout.activity_chat_history_mony_detail);
      sKeys.put("layout/activity_chat_room_update_greeting_name_0", R.layout.activity_chat_room_update_greeting_name);
      sKeys.put("layout/activity_chat_room_update_room_name_0", R.layout.activity_chat_room_update_room_name);
      sKeys.put("layout/activity_chat_set_0", R.layout.activity_chat_set);
      sKeys.put("layout/activity_circle_theme_0", R.layout.activity_circle_theme);
      sKeys.put("layout/activity_comment_dynamic_details_0", R.layout.activity_comment_dynamic_details);
      sKeys.put("layout/activity_conversation_0", R.layout.activity_conversation);
      sKeys.put("layout/activity_conversation_finish_0", R.layout.activity_conversation_finish);
      // "layout/activity_dialog_0" and "layout/activity_dialog_message_0" are distinct keys.
      // HashMap matches whole strings by equals and hashCode, so a shorter name never answers for
      // a longer one.
      sKeys.put("layout/activity_dialog_0", R.layout.activity_dialog);
      sKeys.put("layout/activity_dialog_message_0", R.layout.activity_dialog_message);
      sKeys.put("layout/activity_distribute_leaflets_msg_0", R.layout.activity_distribute_leaflets_msg);
      sKeys.put("layout/activity_dynamic_details_new_0", R.layout.activity_dynamic_details_new);
      sKeys.put("layout/activity_edit_user_name_0", R.layout.activity_edit_user_name);
      sKeys.put("layout/activity_edit_user_sign_0", R.layout.activity_edit_user_sign);
      sKeys.put("layout/activity_exchange_star_diamond_0", R.layout.activity_exchange_star_diamond);
      // HashMap keeps one value per key, so if a tag string were put twice, the later resource id
      // would replace the earlier one and the map would still report one entry for it.
      sKeys.put("layout/activity_fast_make_friend_0", R.layout.activity_fast_make_friend);
      sKeys.put("layout/activity_fast_make_friend_tips_0", R.layout.activity_fast_make_friend_tips);
      sKeys.put("layout/activity_fast_matching_room_0", R.layout.activity_fast_matching_room);
      sKeys.put("layout/activity_fontana_di_trevi_0", R.layout.activity_fontana_di_trevi);
      sKeys.put("layout/activity_forbidden_word_0", R.layout.activity_forbidden_word);
      sKeys.put("layout/activity_game_chat_room_0", R.layout.activity_game_chat_room);
      sKeys.put("layout/activity_gifi_record_0", R.layout.activity_gifi_record);
      sKeys.put("layout/activity_gift_list_details_0", R.layout.activity_gift_list_details);
      sKeys.put("layout/activity_guild_msg_0", R.layout.activity_guild_msg);
      sKeys.put("layout/activity_identity_card_verification_0", R.layout.activity_identity_card_verification);
      sKeys.put("layout/activity_label_dynamic_list_0", R.layout.activity_label_dynamic_list);
      sKeys.put("layout/activity_login_out_0", R.layout.activity_login_out);
      sKeys.put("layout/activity_manager_relation_network_0", R.layout.activity_manager_relation_network);
      sKeys.put("layout/activity_manager_relation_network_more_list_0", R.layout.activity_manager_relation_network_more_list);
      sKeys.put("layout/activity_match_find_0", R.layout.activity_match_find);
      sKeys.put("layout/activity_medal_wall_0", R.layout.activity_medal_wall);
      sKeys.put("layout/activity_message_notify_0", R.layout.activity_message_notify);
      sKeys.put("layout/activity_milky_way_promise_webview_0", R.layout.activity_milky_way_promise_webview);
      sKeys.put("layout/activity_more_extended_0", R.layout.activity_more_extended);
      sKeys.put("layout/activity_music_list_0", R.layout.activity_music_list);
      sKeys.put("layout/activity_my_bag_0", R.layout.activity_my_bag);
      sKeys.put("layout/activity_my_collect_0", R.layout.activity_my_collect);
      sKeys.put("layout/activity_my_decorate_0", R.layout.activity_my_decorate);
      sKeys.put("layout/activity_my_music_list_0", R.layout.activity_my_music_list);
      sKeys.put("layout/activity_my_vip_car_list_0", R.layout.activity_my_vip_car_list);
      sKeys.put("layout/activity_new_chat_room_0", R.layout.activity_new_chat_room);
      // Keys here mirror the tag literals of the neighbouring cases one for one. The
      // activity_new_chat_room_gallery key resolves to the resource whose local id is 61.
      sKeys.put("layout/activity_new_chat_room_gallery_0", R.layout.activity_new_chat_room_gallery);
      sKeys.put("layout/activity_recharge_package_0", R.layout.activity_recharge_package);
      sKeys.put("layout/activity_recommend_chat_room_0", R.layout.activity_recommend_chat_room);
      sKeys.put("layout/activity_relation_0", R.layout.activity_relation);
      sKeys.put("layout/activity_room_black_list_0", R.layout.activity_room_black_list);
      sKeys.put("layout/activity_room_manage_0", R.layout.activity_room_manage);
      sKeys.put("layout/activity_room_manage_log_0", R.layout.activity_room_manage_log);
      sKeys.put("layout/activity_search_friend_list_0", R.layout.activity_search_friend_list);
      sKeys.put("layout/activity_select_chat_room_0", R.layout.activity_select_chat_room);
      sKeys.put("layout/activity_select_room_background_0", R.layout.activity_select_room_background);
      sKeys.put("layout/activity_set_chat_background_0", R.layout.activity_set_chat_background);
      sKeys.put("layout/activity_set_chat_message_item_background_0", R.layout.activity_set_chat_message_item_background);
      sKeys.put("layout/activity_shopping_mall_0", R.layout.activity_shopping_mall);
      sKeys.put("layout/activity_shopping_mall_type_0", R.layout.activity_shopping_mall_type);
      sKeys.put("layout/activity_shopping_mall_type_fragment_0", R.layout.activity_shopping_mall_type_fragment);
      sKeys.put("layout/activity_shopping_preview_0", R.layout.activity_shopping_preview);
      sKeys.put("layout/activity_upgrade_0", R.layout.activity_upgrade);
      sKeys.put("layout/activity_use_common_setting_0", R.layout.activity_use_common_setting);
      sKeys.put("layout/activity_user_attestation_0", R.layout.activity_user_attestation);
      sKeys.put("layout/activity_user_red_bag_record_list_0", R.layout.activity_user_red_bag_record_list);
      sKeys.put("layout/activity_vip_buy_introduce_0", R.layout.activity_vip_buy_introduce);
      sKeys.put("layout/activity_vip_center_0", R.layout.activity_vip_center);
      sKeys.put("layout/activity_vip_grow_up_rule_0", R.layout.activity_vip_grow_up_rule);
      sKeys.put("layout/activity_vip_user_dress_up_0", R.layout.activity_vip_user_dress_up);
      sKeys.put("layout/activity_voice_authentication_0", R.layout.activity_voice_authentication);
      // The 86th key closes the activity_ group, matching the 86 activity_ constants, puts and
      // cases.
      sKeys.put("layout/activity_withdraw_success_0", R.layout.activity_withdraw_success);
      // The comm_ keys begin here. "layout/comm_chat_room_layout_0" resolves to the resource that
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 87.
      sKeys.put("layout/comm_chat_room_layout_0", R.layout.comm_chat_room_layout);
      sKeys.put("layout/comm_gift_anim_layout_0", R.layout.comm_gift_anim_layout);
      // Nine content_preview_ keys follow. Each must match its case literal exactly, including
      // spellings such as massage.
      sKeys.put("layout/content_preview_chat_massage_bg_layout_0", R.layout.content_preview_chat_massage_bg_layout);
      sKeys.put("layout/content_preview_chat_massage_bubble_layout_0", R.layout.content_preview_chat_massage_bubble_layout);
      sKeys.put("layout/content_preview_other_layout_0", R.layout.content_preview_other_layout);
      sKeys.put("layout/content_preview_room_chat_bubble_layout_0", R.layout.content_preview_room_chat_bubble_layout);
      sKeys.put("layout/content_preview_room_gift_layout_0", R.layout.content_preview_room_gift_layout);
      sKeys.put("layout/content_preview_room_into_special_effects_layout_0", R.layout.content_preview_room_into_special_effects_layout);
      sKeys.put("layout/content_preview_room_seat_frame_and_wave_layout_0", R.layout.content_preview_room_seat_frame_and_wave_layout);
      sKeys.put("layout/content_preview_room_user_info_title_bg_layout_0", R.layout.content_preview_room_user_info_title_bg_layout);
      sKeys.put("layout/content_preview_user_info_special_effects_layout_0", R.layout.content_preview_user_info_special_effects_layout);
      sKeys.put("layout/custom_shopping_bottom_buy_layout_0", R.layout.custom_shopping_bottom_buy_layout);
      // The key keeps the name dialog_add_dynamic_select_lable exactly as the resource and the
      // case literal have it; HashMap lookup is exact, so any other spelling would return null and
      // getLayoutId would give 0.
      sKeys.put("layout/dialog_add_dynamic_select_lable_0", R.layout.dialog_add_dynamic_select_lable);
      sKeys.put("layout/dialog_add_dynamic_voice_0", R.layout.dialog_add_dynamic_voice);
      sKeys.put("layout/dialog_all_send_gift_list_layout_0", R.layout.dialog_all_send_gift_list_layout);
      sKeys.put("layout/dialog_blind_my_paper_0", R.layout.dialog_blind_my_paper);
      sKeys.put("layout/dialog_chat_up_choose_mic_apply_list_layout_0", R.layout.dialog_chat_up_choose_mic_apply_list_layout);
      sKeys.put("layout/dialog_chat_up_mic_apply_list_layout_0", R.layout.dialog_chat_up_mic_apply_list_layout);
      sKeys.put("layout/dialog_check_out_game_tips_0", R.layout.dialog_check_out_game_tips);
      sKeys.put("layout/dialog_choose_like_mic_info_layout_0", R.layout.dialog_choose_like_mic_info_layout);
      sKeys.put("layout/dialog_connect_mic_pk_layout_0", R.layout.dialog_connect_mic_pk_layout);
      sKeys.put("layout/dialog_connect_mic_pk_rule_layout_0", R.layout.dialog_connect_mic_pk_rule_layout);
      sKeys.put("layout/dialog_connect_mic_pk_send_gift_boss_list_layout_0", R.layout.dialog_connect_mic_pk_send_gift_boss_list_layout);
      sKeys.put("layout/dialog_create_game_room_type_layout_0", R.layout.dialog_create_game_room_type_layout);
      sKeys.put("layout/dialog_create_room_select_type_layout_0", R.layout.dialog_create_room_select_type_layout);
      sKeys.put("layout/dialog_game_close_tips_0", R.layout.dialog_game_close_tips);
      sKeys.put("layout/dialog_invite_join_game_list_layout_0", R.layout.dialog_invite_join_game_list_layout);
      sKeys.put("layout/dialog_join_game_chat_room_0", R.layout.dialog_join_game_chat_room);
      sKeys.put("layout/dialog_match_cancel_tips_layout_0", R.layout.dialog_match_cancel_tips_layout);
      sKeys.put("layout/dialog_match_room_select_type_layout_0", R.layout.dialog_match_room_select_type_layout);
      sKeys.put("layout/dialog_new_room_pk_layout_0", R.layout.dialog_new_room_pk_layout);
      sKeys.put("layout/dialog_new_user_first_show_layout_0", R.layout.dialog_new_user_first_show_layout);
      // "layout/dialog_pk_0" resolves to R.layout.dialog_pk, which looks up to 119 and reaches the
      // dialog_pk case.
      sKeys.put("layout/dialog_pk_0", R.layout.dialog_pk);
      sKeys.put("layout/dialog_pk_red_and_blue_0", R.layout.dialog_pk_red_and_blue);
      sKeys.put("layout/dialog_pk_room_and_room_0", R.layout.dialog_pk_room_and_room);
      sKeys.put("layout/fragment_address_book_0", R.layout.fragment_address_book);
      // The digit comes before _0 in this key, matching the case literal for
      // fragment_address_book2 and the resource name.
      sKeys.put("layout/fragment_address_book2_0", R.layout.fragment_address_book2);
      sKeys.put("layout/fragment_attention_list_layout_0", R.layout.fragment_attention_list_layout);
      sKeys.put("layout/fragment_base_voice_0", R.layout.fragment_base_voice);
      sKeys.put("layout/fragment_blind_date_0", R.layout.fragment_blind_date);
      sKeys.put("layout/fragment_charm_rank_rank_0", R.layout.fragment_charm_rank_rank);
      sKeys.put("layout/fragment_chat_friend_0", R.layout.fragment_chat_friend);
      sKeys.put("layout/fragment_chat_message_0", R.layout.fragment_chat_message);
      sKeys.put("layout/fragment_chat_room_0", R.layout.fragment_chat_room);
      sKeys.put("layout/fragment_chat_room_new_0", R.layout.fragment_chat_room_new);
      sKeys.put("layout/fragment_chat_to_person_0", R.layout.fragment_chat_to_person);
      sKeys.put("layout/fragment_contribution_rank_0", R.layout.fragment_contribution_rank);
      sKeys.put("layout/fragment_default_0", R.layout.fragment_default);
      sKeys.put("layout/fragment_dynamic_comment_0", R.layout.fragment_dynamic_comment);
      sKeys.put("layout/fragment_dynamic_follow_0", R.layout.fragment_dynamic_follow);
      sKeys.put("layout/fragment_dynamic_follow_list_0", R.layout.fragment_dynamic_follow_list);
      sKeys.put("layout/fragment_dynamic_home_0", R.layout.fragment_dynamic_home);
      sKeys.put("layout/fragment_dynamic_like_0", R.layout.fragment_dynamic_like);
      sKeys.put("layout/fragment_find_around_0", R.layout.fragment_find_around);
      sKeys.put("layout/fragment_find_chat_room_item_0", R.layout.fragment_find_chat_room_item);
      sKeys.put("layout/fragment_first_recharge_0", R.layout.fragment_first_recharge);
      sKeys.put("layout/fragment_game_chat_room_0", R.layout.fragment_game_chat_room);
      sKeys.put("layout/fragment_game_chat_room_item_0", R.layout.fragment_game_chat_room_item);
      sKeys.put("layout/fragment_game_layout_0", R.layout.fragment_game_layout);
      sKeys.put("layout/fragment_game_type_layout_0", R.layout.fragment_game_type_layout);
      sKeys.put("layout/fragment_gift_list_detail_0", R.layout.fragment_gift_list_detail);
      sKeys.put("layout/fragment_hall_program_0", R.layout.fragment_hall_program);
      sKeys.put("layout/fragment_happy_0", R.layout.fragment_happy);
      sKeys.put("layout/fragment_home_center_0", R.layout.fragment_home_center);
      sKeys.put("layout/fragment_list_chat_room_0", R.layout.fragment_list_chat_room);
      sKeys.put("layout/fragment_look_around_0", R.layout.fragment_look_around);
      sKeys.put("layout/fragment_look_around_home_0", R.layout.fragment_look_around_home);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_my_bag_type_item_0", R.layout.fragment_my_bag_type_item);
      sKeys.put("layout/fragment_my_bubble_decorate_0", R.layout.fragment_my_bubble_decorate);
      sKeys.put("layout/fragment_my_car_decorate_0", R.layout.fragment_my_car_decorate);
      sKeys.put("layout/fragment_my_info_decorate_0", R.layout.fragment_my_info_decorate);
      sKeys.put("layout/fragment_my_seat_decorate_0", R.layout.fragment_my_seat_decorate);
      sKeys.put("layout/fragment_nearby_home_0", R.layout.fragment_nearby_home);
      sKeys.put("layout/fragment_new_home_0", R.layout.fragment_new_home);
      sKeys.put("layout/fragment_online_rank_0", R.layout.fragment_online_rank);
      sKeys.put("layout/fragment_pop_emoji_0", R.layout.fragment_pop_emoji);
      sKeys.put("layout/fragment_pop_rank_0", R.layout.fragment_pop_rank);
      sKeys.put("layout/fragment_ranking_list_0", R.layout.fragment_ranking_list);
      sKeys.put("layout/fragment_ranking_type_0", R.layout.fragment_ranking_type);
      // This key keeps the underscore before the digit, "layout/fragment_ranking_type_1_0", as the
      // case literal does, even though the constant for this layout has none.
      sKeys.put("layout/fragment_ranking_type_1_0", R.layout.fragment_ranking_type_1);
      sKeys.put("layout/fragment_reward_preview_0", R.layout.fragment_reward_preview);
      sKeys.put("layout/fragment_small_emoji_0", R.layout.fragment_small_emoji);
      sKeys.put("layout/fragment_star_world_0", R.layout.fragment_star_world);
      sKeys.put("layout/fragment_total_recharge_0", R.layout.fragment_total_recharge);
      sKeys.put("layout/fragment_voice_chat_room_0", R.layout.fragment_voice_chat_room);
      // The head_, include_ and item_ keys follow in the same order as their constants, from 173
      // to 183.
      sKeys.put("layout/head_game_list_layout_0", R.layout.head_game_list_layout);
      sKeys.put("layout/include_boss_head_view_0", R.layout.include_boss_head_view);
      sKeys.put("layout/include_chat_room_rank_layout_0", R.layout.include_chat_room_rank_layout);
      sKeys.put("layout/include_connect_mic_pk_layout_0", R.layout.include_connect_mic_pk_layout);
      sKeys.put("layout/item_host_avatar_0", R.layout.item_host_avatar);
      sKeys.put("layout/item_program_category_title_0", R.layout.item_program_category_title);
      sKeys.put("layout/item_recycler_blind_put_in_0", R.layout.item_recycler_blind_put_in);
      sKeys.put("layout/item_recycler_blind_receive_0", R.layout.item_recycler_blind_receive);
      sKeys.put("layout/item_recycler_first_charge_gift_0", R.layout.item_recycler_first_charge_gift);
      sKeys.put("layout/item_recycler_medal_0", R.layout.item_recycler_medal);
      sKeys.put("layout/item_rv_blind_0", R.layout.item_rv_blind);
      // The pop_ keys cover the layouts with local ids 184 to 194.
      sKeys.put("layout/pop_blind_box_get_out_0", R.layout.pop_blind_box_get_out);
      sKeys.put("layout/pop_blind_box_put_in_0", R.layout.pop_blind_box_put_in);
      sKeys.put("layout/pop_blind_description_0", R.layout.pop_blind_description);
      sKeys.put("layout/pop_first_charge_0", R.layout.pop_first_charge);
      sKeys.put("layout/pop_first_charge_distributed_0", R.layout.pop_first_charge_distributed);
      sKeys.put("layout/pop_give_up_lottery_0", R.layout.pop_give_up_lottery);
      sKeys.put("layout/pop_guild_msg_0", R.layout.pop_guild_msg);
      sKeys.put("layout/pop_lottery_0", R.layout.pop_lottery);
      sKeys.put("layout/pop_lottery_distributed_0", R.layout.pop_lottery_distributed);
      sKeys.put("layout/pop_medal_description_0", R.layout.pop_medal_description);
      // This key ends the alphabetical run. The keys after it, and any new ones, can be put in any
      // order, since HashMap lookup does not depend on insertion order.
      sKeys.put("layout/pop_medial_preview_0", R.layout.pop_medial_preview);
      // The last two of 196 entries, matching the number of LAYOUT_ constants and of cases in
      // getDataBinder.
      sKeys.put("layout/view_inivite_layout_0", R.layout.view_inivite_layout);
      // getLayoutId("layout/item_blind_box_barrage_0") returns R.layout.item_blind_box_barrage.
      // The last put of the first static block maps that to 196, and the last case then builds
      // ItemBlindBoxBarrageBindingImpl.
      sKeys.put("layout/item_blind_box_barrage_0", R.layout.item_blind_box_barrage);
    }
  }
}
