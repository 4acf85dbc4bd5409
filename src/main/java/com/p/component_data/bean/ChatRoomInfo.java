/*
 * Holds the state of one chat room as Serializable beans: the outer ChatRoomInfo wraps a single
 * DataBean, which carries flags, stream details, PK and activity objects, and nested holders for
 * leaflet, auction and contribution data. Apart from the null-to-0 mapping in getRoomid,
 * setRoomid, getChatType and DistributeLeafletsInfo.getEndTime, each method only stores or returns
 * one field. No method checks ranges or validates input, so any value the caller sets is kept as
 * given. The outer class also defines the role names as string constants.
 */
package com.p.component_data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds one data payload to what BaseData provides. Each base role constant has a distinct
 * Chair-prefixed partner, for example Admin and ChairAdmin, so an equals check against one never
 * matches the other.
 */
public class ChatRoomInfo extends BaseData implements Serializable {
    public static final String ROOM_ROLE_AD = "Admin"; //房管
    public static final String ROOM_ROLE_AD_Char = "ChairAdmin"; //椅子房管
    public static final String ROOM_ROLE_SUPER_AD = "SuperAdmin"; // 超级房管
    public static final String ROOM_ROLE_SUPER_AD_Char = "ChairSuperAdmin"; // 坐椅子的超级房管
    public static final String ROOM_ROLE_MEMBER = "Member";//普通人员
    public static final String ROOM_ROLE_OW = "Owner"; //房主
    public static final String ROOM_ROLE_OW_Char = "ChairOwner"; //坐椅子的房主

    /**
     * Null until setData is called. getData returns it as is, so code that reads DataBean fields
     * through it must check for null first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without a ChatRoomInfo instance. AuctionInfo and
     * Contribute below are inner classes instead and each needs an enclosing DataBean.
     */
    public static class DataBean implements Serializable {
        private int onlineStatus;//是否是直播状态   0直播中   1没开播(默认)
        /**
         * A boolean with an is-prefix. Its accessors are isProgram and setProgram, not
         * getIsProgram.
         */
        private boolean isProgram;
        /**
         * Written through setPasswordRoom and read through getIsPasswordRoom. Code that looks for
         * a matching setIsPasswordRoom will not find one.
         */
        private int isPasswordRoom;//是否是密码房
        private int isOpenGiftEffect;//是否开启礼物特效
        private int nobleLevel;//贵族礼物特效
        private int radioMode;// 一对一电台
        private int miningSwitch;// 挖矿开关
        private int isGameRoom;// 是否游戏房
        private int radioStationMicSwitch;//抱麦开关
        /**
         * Kept as a String, while the room number in roomid is numeric.
         */
        private String uid;//房主
        private int isBanned;//是否被在房间被封禁
        private String cover;//封面图片
        private int isCollection;//是否已收藏
        private double scount;//报价100起直播自动上浮
        private String notice;//配置页面公告
        private String smallAnimation;//点击历史记录观看直播间广告
        /**
         * Boxed, so it stays null until setType is called. getType does not replace null with 0,
         * unlike getRoomid and getChatType.
         */
        private Integer type;//1-直播,2-脱口秀,3-闲聊,4-真爱交友,5-热聊,6-多人PK
        /**
         * Boxed, but both accessors map null to 0. Reading it therefore never yields null:
         * setRoomid(null) stores 0, and getRoomid then returns 0.
         */
        private Integer roomid;//房间号
        private int microphoneWay;//是否开启抱麦方式1自由仰麦2房主抱麦(只有房主可以抱麦) 3 房管抱麦 4 大于等于某个等级的用户(贵族，财富等级，哪项大于等于该等级抱麦)

        private int isGlobalBanned;//大于等于该等级不准用户发消息举报
        private int isEncryption;//是否被加密 0 否  1是 (音频和视频流中使用)
        private String background; //背景图
        private String bgdid;//背景图id

        private int activityType;//1可交友活动红蓝阵营活动

        /**
         * Returns the count as stored text. Any numeric use needs parsing by the caller, and the
         * result is null if nothing was set.
         */
        public String getFansCount() {
            return fansCount;
        }

        public void setFansCount(String fansCount) {
            this.fansCount = fansCount;
        }

        private String fansCount;
        /**
         * Element type is the inner Contribute class declared at the end of DataBean. The list is
         * null until set, and the getter hands back the same list object.
         */
        private List<Contribute> contributeList;
        /**
         * Typed by RedBluePkGiftBean, so the shape of its content is defined there.
         */
        private RedBluePkGiftBean appCampAndRankInfoDto;//礼物vs对象
        /**
         * Typed by a nested class of StartRedBluePkBean, which defines its content.
         */
        private StartRedBluePkBean.AppCampActivityDto appCampActivityDto;//所有pk对象数据

        private int closeTime;//倒计时时间 默认180
        private String rule;//配置页面规则
        private GameChatInfo gameVo;

        //控制公屏图片、礼物、警报等的发送
        private Integer picPublicSendSwitch = 0;
        /**
         * Like picPublicSendSwitch, it starts at 0 rather than null, so reading it before any set
         * gives 0. The setter still accepts null, and after that the getter returns null.
         */
        private Integer lowLevelMsgPublicSendSwitch = 0;

        /**
         * Starts at 0, which is neither of the two values listed beside it, until a value is set.
         * setBlindDateType accepts null, after which getBlindDateType returns null.
         */
        private Integer blindDateType = 0;//相亲房是否公开 1表示公开  2表示私密 如果是私密需弹框提示输入密码

        /**
         * Audience entries are typed by a bean nested inside ChatBlindDateStateSwitch.DataBean, so
         * their fields are defined there. The list is null until set.
         */
        private List<ChatBlindDateStateSwitch.DataBean.AppChatBlindDateAudienceDtoListBean> appChatBlindDateAudienceDtoList;

        public String getVipSeatFrameUrl() {
            return vipSeatFrameUrl;
        }

        public void setVipSeatFrameUrl(String vipSeatFrameUrl) {
            this.vipSeatFrameUrl = vipSeatFrameUrl;
        }

        /**
         * Read and written through getVipSeatFrameUrl and setVipSeatFrameUrl, which are declared
         * above the field.
         */
        private String vipSeatFrameUrl;//房主麦位框

        public void setProgram(boolean program) {
            isProgram = program;
        }

        public boolean isProgram() {
            return isProgram;
        }

        public void setIsOpenGiftEffect(int isOpenGiftEffect) {
            this.isOpenGiftEffect = isOpenGiftEffect;
        }

        public int getIsOpenGiftEffect() {
            return isOpenGiftEffect;
        }

        public void setDistributeLeafletsDto(DistributeLeafletsInfo distributeLeafletsDto) {
            this.distributeLeafletsDto = distributeLeafletsDto;
        }

        public DistributeLeafletsInfo getDistributeLeafletsDto() {
            return distributeLeafletsDto;
        }


        /**
         * AuctionInfo is an inner class, so a new instance has to be created from an existing
         * DataBean, as dataBean.new AuctionInfo().
         */
        private AuctionInfo auctionInfo;
        private int speakerNum;
        /**
         * The string form of a room id, held apart from the numeric roomid. No method here keeps
         * the two in step.
         */
        private String showRoomId;
        private int auction;// 是否是拍卖

        /**
         * DistributeLeafletsInfo is a static nested class, so it can be built without a DataBean.
         * Its accessors sit above this field.
         */
        private DistributeLeafletsInfo distributeLeafletsDto;//砸蛋房派发六小龙红包

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public double getScount() {
            return scount;
        }

        public void setScount(double scount) {
            this.scount = scount;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getSmallAnimation() {
            return smallAnimation;
        }

        public void setSmallAnimation(String smallAnimation) {
            this.smallAnimation = smallAnimation;
        }

        /**
         * Can return null when no type was set. Unboxing the result into an int at the call site
         * then throws a NullPointerException, so check it first.
         */
        public Integer getType() {
            return type;
        }

        /**
         * Takes a primitive int, which is autoboxed into the Integer field. Null cannot be stored
         * through this setter.
         */
        public void setType(int type) {
            this.type = type;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public int getCloseTime() {
            return closeTime;
        }

        public void setCloseTime(int closeTime) {
            this.closeTime = closeTime;
        }

        public String getStreamUrl() {
            return streamUrl;
        }

        public void setStreamUrl(String streamUrl) {
            this.streamUrl = streamUrl;
        }

        /**
         * Returns the raw role text with no mapping, or null if none was set.
         */
        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getStreamId() {
            return streamId;
        }

        public void setStreamId(String streamId) {
            this.streamId = streamId;
        }

        public String getGreeting() {
            return greeting;
        }

        public void setGreeting(String greeting) {
            this.greeting = greeting;
        }

        private String streamUrl;//流地址
        /**
         *  speaker:房主,admin:房管
         */
        private String role;
        private String streamId;//流ID
        private String greeting;//进房间自动发一条欢迎语
        private String theme;//主题
        /**
         * Null until set. getChatHosts returns this same list object, so changes made through the
         * getter alter this bean.
         */
        private List<MicroInfo> chatHosts;//麦上主播,详见后面主播模型

        private String adminSet;

        private StartRoomPkBean.RoomPkBean appInternalActivity;//内部PK


        /**
         * This PK group uses capitalised field names. It is reached only through the camel-case
         * accessors further down, for example getChatPkApplyRoomId.
         */
        private int ChatPkApplyRoomId;

        //PK系统时间
        private long ChatPkSystemTime;
        /**
         * A primitive long, so an unset value reads as 0 rather than null, the same as
         * ChatPkSystemTime.
         */
        private long ChatPkEndTime;

        //主题
        private String ChatPkTheme;
        private String ChatPkCover;
        /**
         * Boxed, so getChatPkType returns null until setChatPkType is called with a value.
         */
        private Integer ChatPkType;


        private StartRoomVsRoomPkBean.RoomVsRoomPkBean appChatPk;

        /**
         * Mirrors the ChatPk group above for the radio station PK. It has its own apply id, system
         * time, type, end time, cover and theme, each with its own accessors.
         */
        private int ChatRadioStationPkApplyRoomId;

        //PK系统时间
        private long ChatRadioStationPkSystemTime;
        /**
         * Boxed like ChatPkType, so getChatRadioStationPkType may return null.
         */
        private Integer ChatRadioStationPkType;
        private long ChatRadioStationPkEndTime;

        //主题
        private String ChatRadioStationPkCover;
        private String ChatRadioStationPkTheme;

        /**
         * Typed by a nested class of StartRadioStationApplyForPkBean, which defines its content.
         */
        private StartRadioStationApplyForPkBean.ConnectMicPkBean radioStationPkDto;
        /**
         * Accessed through isForbid and setForbid. As a primitive boolean it reads as false until
         * set.
         */
        private boolean isForbid;
        /**
         * A boxed field, but getChatType maps null to 0 and setChatType takes only an int. Callers
         * therefore always get an int, and 0 can mean either that the type was never set or that 0
         * was set.
         */
        private Integer chatType;//根据房间id判断进入的是相亲房 1日常交友 2语聊房 3真爱交友 4相亲房

        public int getRoomid() {
            // Maps null to 0 on read. For example, an unset field gives 0, and a stored value of
            // 1024 gives 1024 by auto-unboxing.
            return roomid == null ? 0 : roomid;
        }

        public void setRoomid(Integer roomid) {
            // Normalises null to 0 at write time, so after any call to this setter the field is
            // never null.
            this.roomid = roomid == null ? 0 : roomid;
        }

        public int getMicrophoneWay() {
            return microphoneWay;
        }

        public void setMicrophoneWay(int microphoneWay) {
            this.microphoneWay = microphoneWay;
        }

        public int getIsEncryption() {
            return isEncryption;
        }

        public void setIsEncryption(int isEncryption) {
            this.isEncryption = isEncryption;
        }

        public int getIsGlobalBanned() {
            return isGlobalBanned;
        }

        public void setIsGlobalBanned(int isGlobalBanned) {
            this.isGlobalBanned = isGlobalBanned;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public int getIsBanned() {
            return isBanned;
        }

        public void setIsBanned(int isBanned) {
            this.isBanned = isBanned;
        }

        public String getTheme() {
            return theme;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public List<MicroInfo> getChatHosts() {
            return chatHosts;
        }

        public void setChatHosts(List<MicroInfo> chatHosts) {
            this.chatHosts = chatHosts;
        }


        public String getBgdid() {
            return bgdid;
        }

        public void setBgdid(String bgdid) {
            this.bgdid = bgdid;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public StartRoomPkBean.RoomPkBean getAppInternalActivity() {
            return appInternalActivity;
        }

        public void setAppInternalActivity(StartRoomPkBean.RoomPkBean appInternalActivity) {
            this.appInternalActivity = appInternalActivity;
        }

        public String getAdminSet() {
            return adminSet;
        }

        public void setAdminSet(String adminSet) {
            this.adminSet = adminSet;
        }

        public int getChatPkApplyRoomId() {
            return ChatPkApplyRoomId;
        }

        public void setChatPkApplyRoomId(int chatPkApplyRoomId) {
            ChatPkApplyRoomId = chatPkApplyRoomId;
        }

        public long getChatPkSystemTime() {
            return ChatPkSystemTime;
        }

        public void setChatPkSystemTime(long chatPkSystemTime) {
            ChatPkSystemTime = chatPkSystemTime;
        }

        public long getChatPkEndTime() {
            return ChatPkEndTime;
        }

        public void setChatPkEndTime(long chatPkEndTime) {
            ChatPkEndTime = chatPkEndTime;
        }


        public String getChatPkTheme() {
            return ChatPkTheme;
        }

        public void setChatPkTheme(String chatPkTheme) {
            ChatPkTheme = chatPkTheme;
        }

        public String getChatPkCover() {
            return ChatPkCover;
        }

        public void setChatPkCover(String chatPkCover) {
            ChatPkCover = chatPkCover;
        }

        public Integer getChatPkType() {
            return ChatPkType;
        }

        public void setChatPkType(Integer chatPkType) {
            ChatPkType = chatPkType;
        }

        public StartRoomVsRoomPkBean.RoomVsRoomPkBean getAppChatPk() {
            return appChatPk;
        }

        public void setAppChatPk(StartRoomVsRoomPkBean.RoomVsRoomPkBean appChatPk) {
            this.appChatPk = appChatPk;
        }


        public List<Contribute> getContributeList() {
            return contributeList;
        }

        public void setContributeList(List<Contribute> contributeList) {
            this.contributeList = contributeList;
        }

        public String getShowRoomId() {
            return showRoomId;
        }

        public void setShowRoomId(String showRoomId) {
            this.showRoomId = showRoomId;
        }

        public int getSpeakerNum() {
            return speakerNum;
        }

        public void setSpeakerNum(int speakerNum) {
            this.speakerNum = speakerNum;
        }

        public int getChatType() {
            // Gives 0 when the field is null, so this getter never throws on unboxing, unlike
            // getType.
            return chatType == null ? 0 : chatType;
        }

        public int getRadioMode() {
            return radioMode;
        }

        public void setRadioMode(int radioMode) {
            this.radioMode = radioMode;
        }

        /**
         * Takes a primitive int, so null cannot be stored this way. The null case only arises
         * while the field has never been set.
         */
        public void setChatType(int chatType) {
            this.chatType = chatType;
        }

        public int getAuction() {
            return auction;
        }

        public void setAuction(int auction) {
            this.auction = auction;
        }


        /**
         * Returns the boxed value. It is 0 by default, but null if null was passed to the setter,
         * so unbox with care.
         */
        public Integer getPicPublicSendSwitch() {
            return picPublicSendSwitch;
        }

        public void setPicPublicSendSwitch(Integer picPublicSendSwitch) {
            this.picPublicSendSwitch = picPublicSendSwitch;
        }

        /**
         * Same boxed behaviour as getPicPublicSendSwitch: 0 by default, or null if null was set.
         */
        public Integer getLowLevelMsgPublicSendSwitch() {
            return lowLevelMsgPublicSendSwitch;
        }

        public void setLowLevelMsgPublicSendSwitch(Integer lowLevelMsgPublicSendSwitch) {
            this.lowLevelMsgPublicSendSwitch = lowLevelMsgPublicSendSwitch;
        }

        public boolean isForbid() {
            return isForbid;
        }

        public void setForbid(boolean forbid) {
            isForbid = forbid;
        }

        public AuctionInfo getAuctionInfo() {
            return auctionInfo;
        }

        public void setAuctionInfo(AuctionInfo auctionInfo) {
            this.auctionInfo = auctionInfo;
        }

        public int getChatRadioStationPkApplyRoomId() {
            return ChatRadioStationPkApplyRoomId;
        }

        public void setChatRadioStationPkApplyRoomId(int chatRadioStationPkApplyRoomId) {
            ChatRadioStationPkApplyRoomId = chatRadioStationPkApplyRoomId;
        }

        public long getChatRadioStationPkSystemTime() {
            return ChatRadioStationPkSystemTime;
        }

        public void setChatRadioStationPkSystemTime(long chatRadioStationPkSystemTime) {
            ChatRadioStationPkSystemTime = chatRadioStationPkSystemTime;
        }

        public Integer getChatRadioStationPkType() {
            return ChatRadioStationPkType;
        }

        public void setChatRadioStationPkType(Integer chatRadioStationPkType) {
            ChatRadioStationPkType = chatRadioStationPkType;
        }

        public long getChatRadioStationPkEndTime() {
            return ChatRadioStationPkEndTime;
        }

        public void setChatRadioStationPkEndTime(long chatRadioStationPkEndTime) {
            ChatRadioStationPkEndTime = chatRadioStationPkEndTime;
        }

        public String getChatRadioStationPkCover() {
            return ChatRadioStationPkCover;
        }

        public void setChatRadioStationPkCover(String chatRadioStationPkCover) {
            ChatRadioStationPkCover = chatRadioStationPkCover;
        }

        public String getChatRadioStationPkTheme() {
            return ChatRadioStationPkTheme;
        }

        public void setChatRadioStationPkTheme(String chatRadioStationPkTheme) {
            ChatRadioStationPkTheme = chatRadioStationPkTheme;
        }

        public StartRadioStationApplyForPkBean.ConnectMicPkBean getRadioStationPkDto() {
            return radioStationPkDto;
        }

        public void setRadioStationPkDto(StartRadioStationApplyForPkBean.ConnectMicPkBean radioStationPkDto) {
            this.radioStationPkDto = radioStationPkDto;
        }

        public List<ChatBlindDateStateSwitch.DataBean.AppChatBlindDateAudienceDtoListBean> getAppChatBlindDateAudienceDtoList() {
            return appChatBlindDateAudienceDtoList;
        }

        public void setAppChatBlindDateAudienceDtoList(List<ChatBlindDateStateSwitch.DataBean.AppChatBlindDateAudienceDtoListBean> appChatBlindDateAudienceDtoList) {
            this.appChatBlindDateAudienceDtoList = appChatBlindDateAudienceDtoList;
        }


        public int getNobleLevel() {
            return nobleLevel;
        }

        public void setNobleLevel(int nobleLevel) {
            this.nobleLevel = nobleLevel;
        }

        public int getMiningSwitch() {
            return miningSwitch;
        }

        public void setMiningSwitch(int miningSwitch) {
            this.miningSwitch = miningSwitch;
        }

        public int getIsGameRoom() {
            return isGameRoom;
        }

        public void setIsGameRoom(int isGameRoom) {
            this.isGameRoom = isGameRoom;
        }

        public GameChatInfo getGameVo() {
            return gameVo;
        }

        public void setGameVo(GameChatInfo gameVo) {
            this.gameVo = gameVo;
        }

        public RedBluePkGiftBean getAppCampAndRankInfoDto() {
            return appCampAndRankInfoDto;
        }

        public void setAppCampAndRankInfoDto(RedBluePkGiftBean appCampAndRankInfoDto) {
            this.appCampAndRankInfoDto = appCampAndRankInfoDto;
        }

        public StartRedBluePkBean.AppCampActivityDto getAppCampActivityDto() {
            return appCampActivityDto;
        }

        public void setAppCampActivityDto(StartRedBluePkBean.AppCampActivityDto appCampActivityDto) {
            this.appCampActivityDto = appCampActivityDto;
        }

        public int getRadioStationMicSwitch() {
            return radioStationMicSwitch;
        }

        public void setRadioStationMicSwitch(int radioStationMicSwitch) {
            this.radioStationMicSwitch = radioStationMicSwitch;
        }

        /**
         * The parameter name drops the is-prefix, but it is stored into isPasswordRoom, which
         * getIsPasswordRoom reads.
         */
        public void setPasswordRoom(int passwordRoom) {
            isPasswordRoom = passwordRoom;
        }

        public int getIsPasswordRoom() {
            return isPasswordRoom;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        /**
         * Stores the given status as is, with no range check. Any int is kept.
         */
        public void setOnlineStatus(int status) {
            this.onlineStatus = status;
        }

        /**
         * Returns the boxed value: 0 by default, or null if null was set.
         */
        public Integer getBlindDateType() {
            return blindDateType;
        }

        public void setBlindDateType(Integer blindDateType) {
            this.blindDateType = blindDateType;
        }

        /**
         * A static nested holder with a room id, a demand text, a duration and three timestamps.
         * Only endTime is boxed, and its getter maps null to 0.
         */
        public static class DistributeLeafletsInfo implements Serializable {
            private int roomId;
            private String demand;
            private int duration;
            private long startTime;
            /**
             * The only boxed timestamp here. getEndTime maps null to 0, so callers cannot tell an
             * unset end time from a stored 0.
             */
            private Long endTime;
            private long systemTime;

            public void setRoomId(int roomId) {
                this.roomId = roomId;
            }

            public int getRoomId() {
                return roomId;
            }

            public void setDemand(String demand) {
                this.demand = demand;
            }

            public String getDemand() {
                return demand;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public int getDuration() {
                return duration;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setEndTime(Long endTime) {
                this.endTime = endTime;
            }

            public long getEndTime() {
                // For example, setEndTime(null) makes this return 0, and setEndTime(5000L) makes
                // it return 5000.
                return endTime == null ? 0 : endTime;
            }

            public void setSystemTime(long systemTime) {
                this.systemTime = systemTime;
            }

            public long getSystemTime() {
                return systemTime;
            }
        }

        /**
         * An inner, non-static class. Each instance keeps a reference to the DataBean that created
         * it, and Java serialization of an instance also writes that enclosing DataBean.
         */
        public class AuctionInfo implements Serializable {
            private String showRoomId;
            private int roomId;

            public int getRoomId() {
                return roomId;
            }

            public void setRoomId(int roomId) {
                this.roomId = roomId;
            }

            public String getShowRoomId() {
                return showRoomId;
            }

            public void setShowRoomId(String showRoomId) {
                this.showRoomId = showRoomId;
            }

            /**
             * FirstBossInfoBean, FirstHostInfoBean and HostListBean declare the same five fields
             * but are separate types. One cannot be assigned to another or placed into bossList or
             * hostList.
             */
            private FirstBossInfoBean firstBossInfo;

            private FirstHostInfoBean firstHostInfo;
            /**
             * Both bossList and hostList use HostListBean as their element type, so their entries
             * have the same fields.
             */
            private List<HostListBean> bossList;
            private List<HostListBean> hostList;

            public FirstBossInfoBean getFirstBossInfo() {
                return firstBossInfo;
            }

            public void setFirstBossInfo(FirstBossInfoBean firstBossInfo) {
                this.firstBossInfo = firstBossInfo;
            }

            public FirstHostInfoBean getFirstHostInfo() {
                return firstHostInfo;
            }

            public void setFirstHostInfo(FirstHostInfoBean firstHostInfo) {
                this.firstHostInfo = firstHostInfo;
            }

            public List<HostListBean> getBossList() {
                return bossList;
            }

            public void setBossList(List<HostListBean> bossList) {
                this.bossList = bossList;
            }

            public List<HostListBean> getHostList() {
                return hostList;
            }

            public void setHostList(List<HostListBean> hostList) {
                this.hostList = hostList;
            }

            /**
             * An inner class of AuctionInfo, so creating one needs an AuctionInfo instance, for
             * example auctionInfo.new FirstBossInfoBean().
             */
            public  class FirstBossInfoBean implements Serializable{
                private String userId;
                private String headPortrait;
                private String nickName;
                /**
                 * A primitive int, so an unset score reads as 0.
                 */
                private int giftScore;
                private String seatFrameUrl;//麦位框

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public String getHeadPortrait() {
                    return headPortrait;
                }

                public void setHeadPortrait(String headPortrait) {
                    this.headPortrait = headPortrait;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public int getGiftScore() {
                    return giftScore;
                }

                public void setGiftScore(int giftScore) {
                    this.giftScore = giftScore;
                }

                public String getSeatFrameUrl() {
                    return seatFrameUrl;
                }

                public void setSeatFrameUrl(String seatFrameUrl) {
                    this.seatFrameUrl = seatFrameUrl;
                }
            }

            /**
             * Also an inner class of AuctionInfo with the same fields as FirstBossInfoBean. It is
             * held in firstHostInfo.
             */
            public  class FirstHostInfoBean implements Serializable {
                private String userId;
                private String headPortrait;
                private String nickName;
                private int giftScore;
                private String seatFrameUrl;//麦位框

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public String getHeadPortrait() {
                    return headPortrait;
                }

                public void setHeadPortrait(String headPortrait) {
                    this.headPortrait = headPortrait;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public int getGiftScore() {
                    return giftScore;
                }

                public void setGiftScore(int giftScore) {
                    this.giftScore = giftScore;
                }

                public String getSeatFrameUrl() {
                    return seatFrameUrl;
                }

                public void setSeatFrameUrl(String seatFrameUrl) {
                    this.seatFrameUrl = seatFrameUrl;
                }

            }

            /**
             * The element type of both bossList and hostList. As an inner class of AuctionInfo, it
             * needs an AuctionInfo instance to be created.
             */
            public class HostListBean implements Serializable {
                private String userId;
                private String headPortrait;
                private String nickName;
                private int giftScore;
                private String seatFrameUrl;//麦位框

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public String getHeadPortrait() {
                    return headPortrait;
                }

                public void setHeadPortrait(String headPortrait) {
                    this.headPortrait = headPortrait;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public int getGiftScore() {
                    return giftScore;
                }

                public void setGiftScore(int giftScore) {
                    this.giftScore = giftScore;
                }

                public String getSeatFrameUrl() {
                    return seatFrameUrl;
                }

                public void setSeatFrameUrl(String seatFrameUrl) {
                    this.seatFrameUrl = seatFrameUrl;
                }

            }
        }


        /**
         * An inner class of DataBean, so each list entry is created as dataBean.new Contribute().
         * It holds the per-entry values for contributeList.
         */
        public class Contribute implements Serializable {
            private int id;
            private String nickname;
            private int level;
            private String headPortrait;
            /**
             * An int here, while DataBean.scount is a double, so moving a value between them needs
             * a conversion.
             */
            private int scount;
            /**
             * A primitive int that reads as 0 until set, like scount.
             */
            private int allScount;
            /**
             * Declared as Object, so its runtime type depends on whatever filled it. Callers must
             * check or cast it before using it as any specific type.
             */
            private Object charm;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public int getScount() {
                return scount;
            }

            public void setScount(int scount) {
                this.scount = scount;
            }

            public int getAllScount() {
                return allScount;
            }

            public void setAllScount(int allScount) {
                this.allScount = allScount;
            }

            public Object getCharm() {
                return charm;
            }

            public void setCharm(Object charm) {
                this.charm = charm;
            }
        }


    }
}
