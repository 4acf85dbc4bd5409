package com.p.component_data.bean;

/**
 * Message kinds. Payloads carry the constant name as text in their mType field, and contains()
 * checks such a string against these names.
 */
public enum MsgType {

    //聊天室
    Text(1),
    /**
     * Codes are not unique. Image and Greeting share 11, the chat room and live constants share 2
     * to 6, CtocMic and LiveSowing share 14, and two PK/egg constants share 110. A code alone
     * cannot pick one constant.
     */
    Image(11),
    Beforbid(7),//禁言
    UnBeforbid(8),//解禁言
    SetAdmin(9),//设置管理员
    CancelAdmin(10),//取消管理员
    Greeting(11),//欢迎进房消息
    CtGift(2),//聊天室送礼物
    CtJoinRoom(3),//进入聊天室
    CtUserOutRoom(4),//退出聊天室
    CtChangeMic(5),//麦上人有改变
    CtUpdateMember(6),//更新成员
    CtRequestSeat(12),//申请麦
    CtResponseSeat(13),//应答麦

    CtocMic(14),//抱麦
    CtInviteMic(15),//邀请上麦
    CtDownMic(18),//下麦
    CtAllowdMic(19),//允许发言
    CtDisallowdMic(20),//屏蔽发言
    CtResponseInvite(16),//应答 邀请上麦
    CtChangeConfig(17),//修改聊天室配置
    clearScreen(21),
    CtSendDynamicExpression(22),
    ChatBarrage(23),//弹幕

    platformMessageGiftBarrage(24),//平台礼物弹幕
    /**
     * Codes 998 to 1000 lie outside the otherwise sequential range.
     */
    platformMessageBlindDateAllNotice(1000),//脱单音乐聊天室平台消息走向
    xcPush(25),//推送
    Kick(26),//踢人
    CtResetGiftScore(27),//重置榜单
    internalPk(28),//房间内pk请求
    endInternalPk(29),//房间内pk结束
    chatRoomApplyForPk(30),//申请pk
    chatRoomRejectPk(31),//拒绝pk
    chatRoomPk(32),//聊天室pk正常推送
    chatRoomCancelPk(33),//取消pk
    endChatRoomPk(34),//结束聊天室pk
    CtCollection(35),//收藏
    SetSuperAdmin(36),//设置超级管理员
    CancelSuperAdmin(37),//取消超级管理员
    LockRoom(38),//锁房间
    UnLockRoom(39),//解锁房间
    CtOnlineList(40),//通知刷新在线用户
    CtHeatValue(41),//通知刷新热度值


    applyForMicrophoneList(42),//麦位列表
    adminRejectMicrophone(43),//管理拒绝用户上麦
    CtUsedCard(44),//使用改名卡
    auction(45),//拍卖
    auctionMessage(46),//拍卖消息
    blindBoxChatBarrage(47),//盲盒房间内聊天室通知弹幕
    blindBoxPlatformBarrage(48),//盲盒平台开启通知弹幕
    levelUpgradePromptUser(49),//等级升级提醒用户
    levelUpgradePromptRoom(50),//等级升级聊天室提醒 - 进场动画
    chatBlindDateStateSwitch(51),//房间脱单状态变更消息（状态：匹配中，对方早已下麦）开始匹配
    chatBlindDateMatchingSuccess(52),//房间麦位变更消息（状态：匹配中）匹配成功
    redEnvelope(53),//房间发放红包
    GetRedEnvelop(54),//领取红包
    ChatRoomMessageScroll(55),//音乐聊天室消息滚动公告
    ChatRoomMessageLevelUpgradePrompt(56),//用户等级升级（对指定房间内所有人进行推送）
    radioStationMessage(57),//电台消息
    chatRoomRadioStationApplyForPk(58),//申请唱聊PK
    chatRoomRadioStationCancelPk(59),//取消唱聊PK
    chatRoomRadioStationRejectPk(60),//拒绝唱聊PK
    chatRoomRadioStationPk(61),//唱聊PK开始
    endChatRoomRadioStationPk(62),//结束唱聊PK
    platformMessageNobleBarrage(63),//平台贵族弹幕
    radioStationMicSwitch(64),//唱聊主播下轮切换
    ctChatRoomBanned(65),//聊天室禁止用户进入
    chatBlindDateStateRollback(66),//用户脱单状态变更消息-弹框滚动
    ctDivorceMatch(67),//离婚开始匹配
    ctDivorceStart(68),//离婚开始切换麦位
    ctUserRelationshipApply(69),//用户请求结为亲属关系
    ctUserRelationshipRefuse(70),//用户拒绝结为亲属关系
    ctUserRelationshipAgree(71),//用户同意结为亲属关系
    gameRoomToggle(72),//游戏是否可以开启互动游戏
    gameRoomInvite(73),//游戏占座
    charRoomInvite(74),//快捷语
    gameSwitch(75),//关闭、开启游戏
    CtChangeChatType(76),//切换聊天方式
    CtBeForbid(77),//禁言，被禁言人 ：青少年模式
    CtCancelBeforbid(78),//解除屏蔽
    spatioExploreGatewayOpen(79),//副本入口开启倒计时
    spatioExploreProgressBar(90),//当前副本血条通知


    LiveGift(2),//直播间送礼物
    ChatRoomMessageSpatioExploreNotice(999),//副本结束进度通知
    ChatRoomMessageTrevFountainNotice(998),//魔法许愿池广播

    LiveJoinRoom(3),//进入直播间
    LiveUserOutRoom(4),//退出直播间
    LiveBarrage(5),//直播间弹幕
    LiveUpdateMember(6),//直播间更新成员

    xcPushPicture(99),//推送（带图片）
    xcPushUrl(98),//推送（带url链接图片）
    adminDeleteDynamic(100),
    adminDeleteAlbum(101),
    LiveSowing(14),//发播种了
    adminCheck(102),
    chatActivityPictureMessage(103),//系统消息（带自定义活动图片地址）
    chatRoomOnlineListStatus(104),//语音聊天室在线用户信息
    platformMessageBannedUserNotice(105),//信息被驳回
    platformMessageRealTimeReport(106),//实时战报
    chatRoomCampPk(107),//阵营PK
    chatRoomCampEndPk(108),//结束阵营PK
    chatRoomCampRewardResult(109),//阵营PK奖励结果
    chatRoomMessageCampPkNotice(110),//阵营PK通知
    chatRoomEggAnimation(110),//砸蛋消息
    ChatRoomMessageActivityRanking(111),//修改当前活动的排名（在聊天室顶部排行发送变化的时候进行发送）
    ctDivorceContinue(112),//离婚确认继续匹配
    distributeLeafletsMessage(113),//发放传单
    endDistributeLeafletsMessage(114),//发放传单--结束
    dispatchFailureMessage(115),//发放传单--失败
    sendOrders(116),//发放订单
    programUserCheckOrderStatus(117);//用户校验是否接单成功



    /**
     * value() returns this code, not ordinal(), so reordering the constants leaves the codes
     * unchanged.
     */
    private int type;

    MsgType(int value) {
        type = value;
    }

    public int value() {
        return type;
    }

    /**
     * Cached once because values() builds a new array on every call.
     */
    private static final MsgType[] msgTypes = MsgType.values();

    /**
     * Exact, case-sensitive match on constant names, not on codes. A null or unknown string
     * returns false.
     */
    public static boolean contains(String type) {
        for (MsgType msgType : msgTypes) {
            if (msgType.name().equals(type))
                return true;
        }
        return false;
    }
}
