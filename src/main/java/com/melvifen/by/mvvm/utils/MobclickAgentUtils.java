/*
 * Holds the analytics event IDs and three helpers that report events through the Umeng
 * MobclickAgent SDK. Each public static String is the exact ID a caller passes to a helper.
 * Prefixes group the IDs: PAGE_ for page or window views, CLICK_ for taps, DATA_ for lists and
 * banners. The helpers keep no state between calls. Each call builds its own map, attaches at most
 * one attribute, and passes the event to MobclickAgent. The data helper is the one case that can
 * send nothing.
 */
package com.melvifen.by.mvvm.utils;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Every member is static, so callers never need an instance of this class.
 */
public class MobclickAgentUtils {

    /**
     * Only the string value is sent to the analytics backend, never the field name. A field can be
     * renamed freely, but changing its value reports a different event from the old one.
     */
    public static String PAGE_START_PAGE_ACTION = "StartPageAction";           //启动页



    public static String PAGE_SERVICE_AGREEMENT_INTERCEPT_WINDOW_ACTION = "ServiceAgreementInterceptWindowAction";    //拦截协议window


    /**
     * This ID and the intercept window's ID above are separate page IDs. Views of the agreement
     * window and of its interception prompt are therefore counted apart.
     */
    public static String PAGE_SERVICE_AGREEMENT_WINDOW_ACTION = "ServiceAgreementWindowAction";          //协议界面

    public static String CLICK_SERVICE_AGREEMENT_AGREE_BUTTON = "AgreeButton";                   //同意按键

    public static String CLICK_SERVICE_AGREEMENT_DISAGREE_BUTTON = "DisagreeButton";               //不同意按键



    /**
     * The intercept window's buttons have their own values, distinct from "AgreeButton" and
     * "DisagreeButton" above, so taps in the two windows are not merged.
     */
    public static String CLICK_SERVICE_AGREEMENT_INTERCEPT_TO_AGREE_BUTTON = "ToAgreeButton";                   //去同意按键

    public static String CLICK_SERVICE_AGREEMENT_INTERCEPT_SIGN_OUT_BUTTON = "SignOutButton";               //取消，注销按键




    public static String PAGE_CHOICE_PARTY_TYPE_WINDOW_ACTION = "ChoicePartyTypeWindowAction";          //选择开黑类型window



    /**
     * The message screen has a PAGE_ ID for the view and a separate CLICK_ ID for the bottom tab
     * that opens it. A tap and the page view that follows are two separate events.
     */
    public static String PAGE_MAIN_MESSAGE_PAGE_ACTION = "MessagePageAction";                //消息总界面PV统计


    public static String CLICK_MESSAGE_PAGE_BUTTON = "BottomMessageButton";                //消息：底部消息总页



    /**
     * The dynamic detail IDs are short generic values such as "MoreButton" and "LikeButton" with
     * no section word in the string. The field chosen is the only thing that places them in this
     * section.
     */
    public static String CLICK_DYNAMIC_MORE_BUTTON = "MoreButton";                   //动态：详情页更多按钮

    public static String CLICK_DYNAMIC_COMMENT_BUTTON = "CommentButton";               //动态：详情页评论列表评论按钮

    public static String CLICK_DYNAMIC_SHARE_BUTTON = "ShareButton";                   //动态：详情页分享按钮

    public static String CLICK_DYNAMIC_LIKE_BUTTON = "LikeButton";                         //动态：详情页点赞按钮

    public static String CLICK_DYNAMIC_PUBLISH_BUTTON = "PublishButton";                   //动态：详情页发布评论按钮

    public static String CLICK_DYNAMIC_CIRCLE_BUTTON = "CircleLabelButton";               //动态：部落名称

    public static String CLICK_DYNAMIC_LABEL_BUTTON = "DynamicLabelButton";                 //动态：动态标签

    public static String CLICK_DYNAMIC_TOP_COMMENT_BUTTON = "TopCommentModular";                 //动态：最新评论模块

    public static String CLICK_DYNAMIC_CONTENT_MODULE_BUTTON = "DynamicContentModule";                 //动态：动态文字和图片



    /**
     * "BottomCommunityPageButton" is the tap on the bottom tab. The view of the community screen
     * is reported separately under "CommunityPageAction" further down.
     */
    public static String CLICK_COMMUNITY_PAGE_BUTTON = "BottomCommunityPageButton";                   //社区：底部按钮

    public static String CLICK_COMMUNITY_TOP_CIRCLE_BUTTON = "TopCircleButton";               //社区：顶部部落tab按钮

    public static String CLICK_COMMUNITY_TOP_FOLLOW_BUTTON = "TopFollowButton";                         //社区：顶部关注tab按钮

    public static String CLICK_COMMUNITY_TOP_SQUARE_BUTTON = "TopSquareButton";               //社区：顶部广场tab按钮

    public static String CLICK_COMMUNITY_ALL_CIRCLES_BUTTON = "AllCirclesButton";               //社区：全部部落




    public static String CLICK_IN_THE_ROOM_BUTTON = "InTheRoomButton";               //关注：进入房间

    public static String CLICK_TEENAGER_KNOW_BUTTON = "KnowButton";               //青少年模式，知道了

    public static String CLICK_OPEN_TEENAGER_BUTTON = "OpenTeenagersButton";               //开启青少年模式



    /**
     * The value starts with a lowercase letter, unlike most page IDs. It is sent exactly as
     * written, so anything that matches on it must use this casing.
     */
    public static String PAGE_PARTY_ROOM_ACTION = "partyPageAction";               //派对房间：界面统计

    public static String CLICK_PARTY_ROOM_ACTIVITY_BANNER_BUTTON = "ActivityButton";               //派对房间：活动按钮

    public static String CLICK_PARTY_ROOM_APPLY_MIC_BUTTON = "ApplyMicrophoneButton";               //派对房间：申请上麦

    public static String CLICK_PARTY_ROOM_BOTTOM_MORE_BUTTON = "BottomMoreButton";               //派对房间：底部更多

    public static String CLICK_PARTY_ROOM_BOTTOM_MORE_MINING_BUTTON = "MiningButton";               //派对房间：底部更多-挖矿

    public static String CLICK_PARTY_ROOM_CARD_BANNER_BUTTON = "CardButton";               //派对房间：卡片按钮

    public static String CLICK_PARTY_ROOM_CHARM_RANKING_LIST_BUTTON = "CharmListButton";               //派对房间：魅力榜

    public static String CLICK_PARTY_ROOM_CHAT_BUTTON = "ChatBox";               //派对房间：聊天框

    public static String CLICK_PARTY_ROOM_COLLECT_BUTTON = "CollectionButton";               //派对房间：收藏

    public static String CLICK_PARTY_ROOM_EXIT_ROOM_BUTTON = "ExitTheRoomButton";               //派对房间：退出房间

    /**
     * "FirstRechargeButton" here and "FirstRechargeBanner" in the personal center are different
     * values, so first-recharge taps from the two places are counted separately.
     */
    public static String CLICK_PARTY_ROOM_FIRST_RECHARGE_BUTTON = "FirstRechargeButton";               //派对房间：首充

    public static String CLICK_PARTY_ROOM_FORTUNE_RANKING_LIST_BUTTON = "FortuneListButton";               //派对房间：财富榜

    public static String CLICK_PARTY_ROOM_INTER_STELLAR_EXPLORATION_BUTTON = "InterstellarExploration";               //派对房间：星际探索

    public static String CLICK_PARTY_ROOM_MAKE_WISH_BUTTON = "MakeAWish";               //派对房间：许愿

    public static String CLICK_PARTY_ROOM_MESSAGE_BUTTON = "PartyPageMessageButton";               //派对房间：消息按钮

    public static String CLICK_PARTY_ROOM_MINIMIZE_ROOM_BUTTON = "minimizeRoomButton";               //派对房间：最小化房间

    public static String CLICK_PARTY_ROOM_MORE_ROOM_LIST_BUTTON = "RoomList";               //派对房间：更多房间列表

    public static String CLICK_PARTY_ROOM_OPEN_GAME_BUTTON = "OpenGameButton";               //派对房间：开启游戏

    public static String CLICK_PARTY_ROOM_RANKING_LIST_BUTTON = "PartyRankingListButton";               //派对房间：排行榜

    public static String CLICK_PARTY_ROOM_REPORT_ROOM_BUTTON = "ReportRoomButton";               //派对房间：举报房间

    public static String CLICK_PARTY_ROOM_SEND_GIFT_BUTTON = "GiftButton";               //派对房间：送礼

    public static String CLICK_PARTY_ROOM_SHARE_ROOM_BUTTON = "ShareRoomButton";               //派对房间：分享房间

    public static String CLICK_PARTY_ROOM_SOUND_BUTTON = "SoundButton";               //派对房间：声音

    public static String CLICK_PARTY_ROOM_TOP_CONVERSATION_BUTTON = "TopicOfConversationButton";               //派对房间：话题

    public static String CLICK_PARTY_ROOM_TOP_MORE_BUTTON = "TopMoreButton";               //派对房间：顶部更多

    public static String CLICK_PARTY_ROOM_TO_CIRCLE_BUTTON = "GoToCircleButton";               //派对房间：去部落



    /**
     * The home page follows the same split as the other sections: "HomePageAction" for the view
     * and "BottomHomePageButton" for the bottom-tab tap.
     */
    public static String PAGE_HOME_PAGE_ACTION = "HomePageAction";                             //首页PV统计

    public static String CLICK_HOME_PAGE_RANKING_LIST_BUTTON = "RankingListButton";               //首页点击排行榜入口

    public static String CLICK_HOME_PAGE_BUTTON = "BottomHomePageButton";                           //首页：底部首页

    public static String CLICK_HOME_PAGE_SEARCH_BUTTON = "HomePageSearchBox";               //首页：顶部搜索框

    public static String CLICK_HOME_PAGE_VOICE_BUTTON = "voiceButton";                         //首页：话题语音按钮

    public static String CLICK_HOME_PAGE_GODDESS_BUTTON = "GoddessButton";                   //首页：女神入口

    public static String CLICK_HOME_PAGE_MALE_GOD_BUTTON = "MaleGodButton";               //首页：男神入口

    public static String CLICK_HOME_SELECT_PARTY_LIST = "SelectedPartyList";                         //首页：选择模块按钮

    public static String CLICK_HOME_PAGE_DATRS_GAME = "DartsGame";               //首页：飞镖游戏

    public static String CLICK_HOME_PAGE_GUESSING_GAME = "GuessingGame";               //首页：猜拳游戏

    public static String CLICK_HOME_PAGE_GO_BANG_GAME = "GobangGame";               //首页：五子棋游戏

    public static String CLICK_HOME_PAGE_FLIGHT_CHESS_GAME_BUTTON = "FlightChessGame";               //首页：飞行棋游戏

    public static String CLICK_HOME_PAGE_THREE_MINUTES_PAIR_BUTTON = "ThreeMinutesPair";               //首页：三分钟配对



    /**
     * DATA_ entries name a banner or a list rather than a single button.
     */
    public static String DATA_HOME_PAGE_BANNER = "HomePageBanner";                       //首页：首页顶部广告位

    public static String CLICK_HOME_PAGE_QUICK_JOIN_PARTY_BUTTON = "QuickJoinParty";            //首页：快速加入派对

    public static String CLICK_HOME_PAGE_CLOSE_PARTY_BUTTON = "CloseParty";               //首页：关闭派对

    public static String CLICK_HOME_PAGE_BACK_PARTY_BUTTON = "BackParty";                         //首页：返回派对


    /**
     * The field name is mixed-case, but only the value "GoddessList" is sent.
     */
    public static String DATA_HOME_PAGE_Goddess_LIST = "GoddessList";                 //首页：女神列表

    public static String DATA_HOME_PAGE_MALE_GOD_LIST = "MaleGodList";               //首页：男神列表




    public static String CLICK_HOME_PAGE_MY_PARTY_CREATE_BUTTON = "CreateParty";                            //首页：我的派对：创建派对

    public static String CLICK_HOME_PAGE_MY_PARTY_LIST_BUTTON = "MyPartyList";               //首页：我的派对列表



    public static String CLICK_HOME_PAGE_HOT_RECOMMEND_LIST_BUTTON = "HotRecommendList";              //首页：最热推荐列表

    public static String PAGE_HOME_PAGE_BOTTOM_NAVIGATION_ACTION = "BottomNavigationButtonAction";    //底部导航栏



    /**
     * The game section pairs the bottom-tab tap "BottomGameButton" with the view "GamePageAction",
     * so entering the game screen from the tab yields two events.
     */
    public static String CLICK_GAME_PAGE_BUTTON = "BottomGameButton";               //游戏：底部游戏

    public static String PAGE_GAME_PAGE_ACTION = "GamePageAction";                 //游戏总界面PV统计

    public static String DATA_GAME_PAGE_GAME_LIST_BUTTON = "GameList";           //游戏总列表

    public static String DATA_GAME_PAGE_GAME_INVITATION_LIST_BUTTON = "GameInvitationIist";        //游戏邀请成功的列表

    public static String CLICK_GAME_PAGE_BANNER_BUTTON = "GamePageBanner";   //游戏界面点击Banner



    public static String CLICK_GAME_INVITATION_NOW_INVITE_BUTTON = "immediatelyInvitationButton";   //游戏界面立即邀请



    public static String PAGE_GAME_INVITATION_WINDOW_ACTION = "GameInvitationWindowAction";   //游戏邀请小窗口

    /**
     * These four invitation buttons share one label. Only their values ("QQInvitationButton",
     * "WeChatInvitationButton", "WechatMomentsInvitationButton", "FullServerInvitationButton")
     * tell them apart in reports.
     */
    public static String CLICK_GAME_INVITATION_QQ_INVITE_BUTTON = "QQInvitationButton";   //邀请按钮

    public static String CLICK_GAME_INVITATION_WECHAT_INVITE_BUTTON = "WeChatInvitationButton";   //邀请按钮

    public static String CLICK_GAME_INVITATION_WECHAT_FRIEND_INVITE_BUTTON = "WechatMomentsInvitationButton";   //邀请按钮

    public static String CLICK_GAME_INVITATION_ALL_SERVER_INVITE_BUTTON = "FullServerInvitationButton";   //邀请按钮


    public static String PAGE_GAME_MATCHING_PAGE_ACTION = "GameMatchingPageAction";         //匹配中界面

    /**
     * Despite the CLICK_ prefix, this value and "MatchTimeout" name match outcomes rather than
     * buttons. The prefix has no effect on what is sent.
     */
    public static String CLICK_GAME_MATCHING_PAGE_MATCH_SUCCESS_BUTTON = "GameMatchingSucceeded";   //匹配成功按钮


    public static String CLICK_GAME_MATCHING_PAGE_MATCH_TIME_OUT_BUTTON = "MatchTimeout";   //匹配超时按钮

    public static String CLICK_GAME_MATCHING_PAGE_CANCEL_MATCH_BUTTON = "CancelMatchButton";     //取消匹配

    public static String CLICK_GAME_MATCHING_PAGE_STOW_MATCH_BUTTON = "StowMatchButton";    //收起匹配

    public static String CLICK_GAME_MATCHING_PAGE_INCREASE_MATCH_BUTTON = "IncreaseMatchButton";   //继续匹配



    public static String PAGE_TEENAGER_WINDOW_ACTION = "TeenagersWindowAction";   //青少年模式，弹窗



    /**
     * Seek and stroll each have a PAGE_ value ("TopSeekPage", "TopStrollPage") and a CLICK_ value
     * ("SeekButton", "StrollButton"). This keeps a tab tap and the resulting view apart.
     */
    public static String PAGE_HOME_TOP_SEEK_PAGE_ACTION = "TopSeekPage";               //首页：顶部寻找界面

    public static String PAGE_HOME_TOP_STROLL_PAGE_ACTION = "TopStrollPage";               //首页：顶部逛逛界面

    public static String CLICK_HOME_PAGE_SEEK_BUTTON = "SeekButton";               //首页：顶部寻找按钮

    public static String CLICK_HOME_PAGE_STROLL_BUTTON = "StrollButton";               //首页：顶部逛逛按钮



    /**
     * Each community tab has a PAGE_ ID here and a CLICK_ ID above, for example "TopFollowPage"
     * and "TopFollowButton": one for the view, one for the tap.
     */
    public static String PAGE_COMMUNITY_PAGE_ACTION = "CommunityPageAction";               //社区：底部部落界面

    public static String PAGE_COMMUNITY_PAGE_TOP_FOLLOW_ACTION = "TopFollowPage";               //社区：顶部关注tab

    public static String PAGE_COMMUNITY_PAGE_TOP_SQUARE_ACTION = "TopSquarePage";               //社区：顶部广场tab

    public static String PAGE_COMMUNITY_PAGE_TOP_CIRCLE_ACTION = "TopCirclePage";               //社区：顶部部落tab


    /**
     * The page and click IDs for the top mail list differ only by the "Page" suffix. Swapping them
     * would count a view as a tap or the reverse.
     */
    public static String PAGE_MESSAGE_TOP_MAIL_LIST_PAGE_ACTION = "TopMailListPage";               //消息：最上面的邮件列表
    public static String CLICK_MESSAGE_TOP_MAIL_LIST_BUTTON = "TopMailList";               //消息：最上面的邮件列表

    public static String CLICK_MESSAGE_LIST_BUTTON = "MessageList";               //消息：我的消息列表

    public static String CLICK_MESSAGE_INTERACTIVE_MESSAGE_BUTTON = "InteractiveMessageButton";               //消息：互动消息按钮

    public static String CLICK_MESSAGE_SYSTEM_MESSAGE_BUTTON = "SystemMessageButton";               //消息：系统消息按钮

    public static String CLICK_MESSAGE_CUSTOMER_SERVICE_MESSAGE_BUTTON = "CustomerServiceMessageButton";               //消息：客服消息按钮

    public static String CLICK_MESSAGE_GUILD_MESSAGE_BUTTON = "GuildMessageButton";               //消息：公会消息按钮



    public static String PAGE_PERSONAL_CENTER_PAGE_ACTION = "PersonalCenterPageAction";         //个人中心：界面统计


    public static String CLICK_PERSON_CENTER_PAGE_BUTTON = "BottomPersonalCenterButton";               //个人中心：底部航栏按钮

    public static String CLICK_PERSON_BROWSE_RECORD_BUTTON = "BrowseRecordsButton";               //个人中心：浏览记录

    public static String CLICK_PERSON_DRESS_UP_BUTTON = "DressUpButton";               //个人中心：装扮

    public static String CLICK_PERSON_FEEDBACK_BUTTON = "FeedbackButton";               //个人中心：意见反馈

    /**
     * The value ends in "Banner", which keeps it distinct from the party room's
     * "FirstRechargeButton".
     */
    public static String CLICK_PERSON_FIRST_RECHARGE_BUTTON = "FirstRechargeBanner";               //个人中心：首充

    public static String CLICK_PERSON_GIFT_RECORD_BUTTON = "GiftRecordButton";               //个人中心：礼物记录

    public static String CLICK_PERSON_HELP_CENTER_BUTTON = "HelpCenterButton";               //个人中心：帮助中心

    public static String CLICK_PERSON_HOME_BUTTON = "PersonalHomeButton";               //个人中心：个人主页

    public static String CLICK_PERSON_LEVEL_BUTTON = "LevelButton";               //个人中心：等级

    public static String CLICK_PERSON_MY_FANS_BUTTON = "MyFansButton";               //个人中心：我的粉丝

    public static String CLICK_PERSON_MY_FOLLOW_BUTTON = "MyFollowButton";               //个人中心：我的关注

    public static String CLICK_PERSON_NOBLE_CAR_BUTTON = "NobleButton";               //个人中心：贵族

    public static String CLICK_PERSON_OPEN_VIP_BUTTON = "OpenVipButton";               //个人中心：开通会员

    public static String CLICK_PERSON_OUT_GUILD_BUTTON = "WithdrawFromGuildButton";               //个人中心：退出公会

    public static String CLICK_PERSON_PRIVILEGE_CAR_BUTTON = "PrivilegeCardButton";               //个人中心：特权卡

    public static String CLICK_PERSON_QUICK_MAKE_FRIEND_BUTTON = "QuickMakeFriendsButton";               //个人中心：快速交友

    public static String CLICK_PERSON_RENEW_VIP_BUTTON = "RenewVipButton";               //个人中心：续费会员

    public static String CLICK_PERSON_SET_BUTTON = "SetButton";               //个人中心：设置

    public static String CLICK_PERSON_VISITING_RECORD_BUTTON = "VisitingRecordsButton";               //个人中心：访客记录

    public static String CLICK_PERSON_WALLET_BUTTON = "WalletButton";               //个人中心：钱包



    public static String PAGE_PERSONAL_SET_PAGE_ACTION = "SetPageAction";         //设置：设置界面统计


    public static String CLICK_SET_OUT_APP_BUTTON = "ExitAccountButton";               //退出账号按钮



    public static String PAGE_CONVERSATION_ACTION = "ConversationPageAction";               //聊天：界面统计

    public static String CLICK_CONVERSATION_CHANGE_COPY_WRITING_BUTTON = "ChangeCopywritingButton";               //聊天：切换文案

    public static String CLICK_CONVERSATION_HANG_UP_BUTTON = "HangUpButton";               //聊天：挂断

    public static String CLICK_CONVERSATION_PUBLIC_ID_BUTTON = "PublicIdentityButton";               //聊天：公开身份

    /**
     * "GiftsButton" differs from the party room's "GiftButton" by one letter. That letter keeps
     * chat gifts and room gifts as separate events.
     */
    public static String CLICK_CONVERSATION_SEND_GIFT_BUTTON = "GiftsButton";               //聊天：送礼



    public static String PAGE_NEW_USER_GUIDE_WINDOW_ACTION = "NewPeopleGuideWindowAction";       //新用户引导界面

    public static String CLICK_NEW_USER_GUIDE_BLIND_DATE_BUTTON = "BlindDateButton";               //新用户引导：相亲

    public static String CLICK_NEW_USER_GUIDE_CLOSE_WINDOW_BUTTON = "CloseWindowButton";               //新用户引导：关闭窗口

    public static String CLICK_NEW_USER_GUIDE_MAKE_FRIEND_BUTTON = "MakeFriendsButton";               //新用户引导：交友

    public static String CLICK_NEW_USER_GUIDE_SPEECH_MATCHING_BUTTON = "SpeechMatchingButton";               //新用户引导：语音匹配

    public static String CLICK_NEW_USER_GUIDE_TAKE_WALK_BUTTON = "TakeWalkButton";               //新用户引导：随便逛逛




    /**
     * This ID has no label. Its value names a new-user window view, and the start-now tap below is
     * reported as its own event.
     */
    public static String PAGE_NEW_PEOPLE_DATA_ACTION = "NewPeopleDataWindowAction";

    public static String CLICK_NEW_PEOPLE_DATA_START_NOW_BUTTON = "StartNowButton";               //点击开始按钮



    public static String CLICK_SIGN_IN_WINDOW_OPEN_NOTIFICATION_BUTTON = "OpenNotificationButton";   //开启通知

    public static String CLICK_SIGN_IN_WINDOW_CHECK_BUTTON = "CheckButton";   //签到按钮

    public static String PAGE_SIGN_IN_WINDOW_ACTION = "SignInWindowAction";     //签到小窗口

    /**
     * Close and accept IDs come in variants 1 and 2, and each value ends in that digit. The refuse
     * ID exists only as a field ending in 2, and its value "RefuseButton" carries no digit.
     */
    public static String CLICK_ROOM_INVITATION_WINDOW1_CLOSE_BUTTON = "CloseRoomInvitationWindow1";   //留着看看按钮

    public static String CLICK_ROOM_INVITATION_WINDOW1_CLOSE_BUTTON2 = "CloseRoomInvitationWindow2";   //留着看看按钮


    public static String CLICK_ROOM_INVITATION_WINDOW1_ACCEPT_BUTTON = "AcceptButton1";   //接受按钮

    public static String CLICK_ROOM_INVITATION_WINDOW1_ACCEPT_BUTTON2 = "AcceptButton2";   //接受按钮


    public static String CLICK_ROOM_INVITATION_WINDOW1_REFUSE_BUTTON2 = "RefuseButton";   //拒绝

    /**
     * The two invitation windows have separate page IDs, so views of each window are counted
     * apart, just like their buttons.
     */
    public static String PAGE_ROOM_INVITATION_WINDOW_ACTION1 = "RoomInvitationWindowAction1";       //房间邀请小窗口1

    public static String PAGE_ROOM_INVITATION_WINDOW_ACTION2 = "RoomInvitationWindowAction2";       //房间邀请小窗口2


    public static String PAGE_ROOM_AUTHENTICATION_WINDOW_ACTION = "AuthenticationWindowAction";       //认证小窗口



    public static String CLICK_AUTHENTICATION_WINDOW_CLOSE_BUTTON = "TurnOffAuthenticationButton";   //关闭认证窗口按钮

    public static String CLICK_AUTHENTICATION_WINDOW_START_BUTTON = "StartCertificationButton";   //开始认证



    public static String PAGE_PERSONAL_VIP_CENTER_PAGE_ACTION = "MemberCenterPageAction";         //会员中心：界面统计


    public static String CLICK_VIP_CENTER_ACTIVATE_NOW_BUTTON = "activateNowButton";               //特权界面：立即开通按钮

    public static String CLICK_VIP_CENTER_DETAIL_BUTTON = "PrivilegeDetailsButton";               //特权界面：特权详情按钮

    public static String CLICK_VIP_CENTER_GROW_RULE_BUTTON = "GrowthRulesButton";               //特权界面：成长规则按钮

    public static String CLICK_VIP_CENTER_RENEW_NOW_BUTTON = "RenewNowButton";               //特权界面：续费按钮

    public static String CLICK_VIP_CENTER_MORE_BUTTON = "StrollMoreButton";               //特权界面：逛逛更多按钮


    public static String PAGE_PERSONAL_VIP_SHOPPING_MALL_PAGE_ACTION = "VipShoppingMallPageAction";         //会员商城：界面统计


    /**
     * The "VipShoppingMall" prefix in these values keeps them distinct from the privilege page's
     * "activateNowButton" and "RenewNowButton".
     */
    public static String CLICK_VIP_SHOPPING_MALL_ACTIVATE_NOW_BUTTON = "VipShoppingMallactivateNowButton";               //会员商城：立即开通按钮

    public static String CLICK_VIP_SHOPPING_MALL_RENEW_NOW_BUTTON = "VipShoppingMallRenewNowButton";               //会员商城：续费按钮



    public static String CLICK_RECOMMEND_FRIEND_LIST_BUTTON = "RecommendFriendsList";               //推荐好友列表



    /**
     * 点击页面
     */

    public static void onEventClickObject(Context context, String clickEventID, String onClickEventValue) {

        // Each call gets a fresh map, so no attribute carries over from one event to the next. The
        // else branch never uses the map.
        HashMap<String, Object> map = new HashMap<String, Object>();
        // TextUtils.isEmpty is true for both null and "", so either one falls through to the plain
        // event with no attributes.
        if (!TextUtils.isEmpty(onClickEventValue)) {

            // The attribute key is always the fixed string "onClick". Values passed from different
            // screens for the same event ID therefore sit under one key.
            map.put("onClick", onClickEventValue);

            // Example: (ctx, CLICK_PARTY_ROOM_SEND_GIFT_BUTTON, "room") sends event "GiftButton"
            // with the attribute map {"onClick": "room"}.
            MobclickAgent.onEventObject(context, clickEventID, map);

        } else {

            // Example: the same call with a null or "" value sends "GiftButton" alone. The tap is
            // still counted, just without an attribute.
            MobclickAgent.onEvent(context, clickEventID);

        }
    }

    /**
     * 统计页面
     */

    public static void onEventPageObject(Context context, String pageEventID, String pageName) {

        // This helper has the same shape as the click helper, but the key is "onPage" instead of
        // "onClick".
        HashMap<String, Object> map = new HashMap<String, Object>();
        // A page name of null or "" still reports the view, just without the onPage attribute.
        if (!TextUtils.isEmpty(pageName)) {

            map.put("onPage", pageName);

            // Example: (ctx, PAGE_HOME_PAGE_ACTION, "Home") sends "HomePageAction" with {"onPage":
            // "Home"}.
            MobclickAgent.onEventObject(context, pageEventID, map);

        } else {

            // Both branches report the event exactly once. They differ only in whether an
            // attribute travels with it.
            MobclickAgent.onEvent(context, pageEventID);

        }
    }

    /**
     * 统计数据
     */

    public static void onEventDataObject(Context context, String dataEventID, String dataKey, Object dataValue) {

        // Unlike the other two helpers, the key comes from the caller, and there is no fallback
        // branch without an attribute.
        HashMap<String, Object> map = new HashMap<String, Object>();
        // A null or empty key means nothing is reported at all, not even the bare event ID. A
        // caller that must always count the event has to pass a non-empty key.
        if (!TextUtils.isEmpty(dataKey)) {

            // The value is stored as given, of any type, including null, since HashMap accepts
            // null values. How a null value is handled after that is up to MobclickAgent.
            map.put(dataKey, dataValue);

            // Example: (ctx, DATA_HOME_PAGE_BANNER, "position", 2) sends "HomePageBanner" with
            // {"position": 2}. With key "" the call returns having sent nothing.
            MobclickAgent.onEventObject(context, dataEventID, map);

        }
    }


}
