/*
 * Describes a user in a chat room: profile data, counters, noble, VIP, level and guild details,
 * room identity and role ints, mic and mute flags, equipped medals and programme entries. The
 * profile data covers the id, names, birthday, portrait, gender and region code. Most fields are
 * private with a getter and setter, but silenceTime, isBeCloseMic and the rank numbers are public
 * fields used directly. The rank fields host, chairHost, chairSuperAdmin, superAdmin, chairAdmin,
 * admin, chair, member and not_member are per-instance ints starting at values from 900 down to 0,
 * not static constants. The class only stores values and never compares or derives them.
 */
package com.p.component_data.bean;

import java.util.List;

public class ChatUserInfo {

    private String uid;
    private String nickname;
    private String remarksName;
    private String autograph;
    private String birthday;
    private String headPortrait;
    private int level;
    private int gender;
    /**
     * Declared as Object, so a caller must check the runtime type before casting what
     * getExperience returns.
     */
    private Object experience;
    private String districtcode;
    private int followCount;
    private int fansCount;
    private int nobility;
    private String role;
    /**
     * incomeCount and sendOutCount are doubles, unlike the int counters around them.
     */
    private double incomeCount;
    private double sendOutCount;
    /**
     * isFans, like isMute, isHost and isMicrophone, is an int flag rather than a boolean, so it
     * reads 0 when unset.
     */
    private int isFans;
    private int nobleLevel;
    private String nobleMedal;
    private UserVoiceBean userVoiceDto;
    private String dataCardFrameUrl;
    private int isMute;
    private String abbreviation;//公会缩写

    private int charmLevel;

    public String getUnionName() {
        return unionName;
    }

    public void setUnionName(String unionName) {
        this.unionName = unionName;
    }

    private String unionName;//公会名字

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public int getUnionMemberType() {
        return unionMemberType;
    }

    public void setUnionMemberType(int unionMemberType) {
        this.unionMemberType = unionMemberType;
    }

    private int unionMemberType; //是否为公会成员 外部展示


    private String showUserId; //房间内特殊展示ID

    public String getDataCardFrameUrl() {
        return dataCardFrameUrl;
    }

    public void setDataCardFrameUrl(String dataCardFrameUrl) {
        this.dataCardFrameUrl = dataCardFrameUrl;
    }

    public int getIsMute() {
        return isMute;
    }

    public void setIsMute(int isMute) {
        this.isMute = isMute;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    /**
     * An instance field that starts at 800; setHost changes it for this object only, and other
     * objects keep 800.
     */
    public int host = 800;

    /**
     * Starts at 900 for each instance and has no setter here, but as a public field it can still
     * be assigned directly.
     */
    public int chairHost = 900;
    public int getHost() {
        return host;
    }

    public void setHost(int host) {
        this.host = host;
    }

    private int identity; //所在房间的身份
    private int myIdentity; //自己在所在房间的身份
    /**
     * identity and myIdentity are separate ints; setting one leaves the other untouched.
     */
    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public int getMyIdentity() {
        return myIdentity;
    }

    public void setMyIdentity(int myIdentity) {
        this.myIdentity = myIdentity;
    }

    /**
     * A public long with no accessor, read and written directly; it starts at 0.
     */
    public long silenceTime; //禁言时间
    /**
     * A public boolean with no getter or setter; it starts as false.
     */
    public boolean isBeCloseMic;//是否禁麦



    /**
     * Null until setEquipList is called; the getter returns the stored reference itself, so
     * changes made to that list are seen by this object.
     */
    private List<EquipList>equipList;
    /** 获取
     * @return equipList
     */
    public List<EquipList> getEquipList() {
        return equipList;
    }

    /**设置
     * @param value
     */
    public void setEquipList(List<EquipList> value) {
        this.equipList = value;
    }

    /**
     * One equipped medal: an icon, a long medal id and a name, each with a plain getter and
     * setter.
     */
    public static class EquipList {

        private String icon;
        private long medalId;
        private String medalName;
        /** 获取
         * @return icon
         */
        public String getIcon() {
            return icon;
        }

        /**设置
         * @param value
         */
        public void setIcon(String value) {
            this.icon = value;
        }
        /** 获取
         * @return medalId
         */
        public long getMedalId() {
            return medalId;
        }

        /**设置
         * @param value
         */
        public void setMedalId(long value) {
            this.medalId = value;
        }
        /** 获取
         * @return medalName
         */
        public String getMedalName() {
            return medalName;
        }

        /**设置
         * @param value
         */
        public void setMedalName(String value) {
            this.medalName = value;
        }
    }


    /**
     * intRole is an int kept apart from the String role field; neither is derived from the other.
     */
    private int intRole;

    public int getIntRole() {
        return intRole;
    }

    public void setIntRole(int intRole) {
        this.intRole = intRole;
    }

    private int myRole; //我在麦上的角色
    public int getMyRole() {
        return myRole;
    }

    public void setMyRole(int myRole) {
        this.myRole = myRole;
    }


    /**
     * hostUid is an int while uid is a String, so comparing the two needs a conversion.
     */
    private int hostUid;

    public int getHostUid() {
        return hostUid;
    }

    public void setHostUid(int hostUid) {
        this.hostUid = hostUid;
    }


    //0，观众1，主播
    private int isHost;

    public int getIsHost() {
        return isHost;
    }

    public void setIsHost(int isHost) {
        this.isHost = isHost;
    }
    //0,麦下用户 1,麦上用户
    private int isMicrophone;

    /**
     * isMicrophone and isHost are set independently; nothing here keeps them consistent with each
     * other or with the role fields.
     */
    public int getIsMicrophone() {
        return isMicrophone;
    }

    public void setIsMicrophone(int isMicrophone) {
        this.isMicrophone = isMicrophone;
    }



    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRemarksName() {
        return remarksName;
    }

    public void setRemarksName(String remarksName) {
        this.remarksName = remarksName;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }


    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public Object getExperience() {
        return experience;
    }

    public void setExperience(Object experience) {
        this.experience = experience;
    }

    public String getDistrictcode() {
        return districtcode;
    }

    public void setDistrictcode(String districtcode) {
        this.districtcode = districtcode;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getNobility() {
        return nobility;
    }

    public void setNobility(int nobility) {
        this.nobility = nobility;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public double getIncomeCount() {
        return incomeCount;
    }

    public void setIncomeCount(double incomeCount) {
        this.incomeCount = incomeCount;
    }

    public double getSendOutCount() {
        return sendOutCount;
    }

    public void setSendOutCount(double sendOutCount) {
        this.sendOutCount = sendOutCount;
    }

    public int getIsFans() {
        return isFans;
    }

    public void setIsFans(int isFans) {
        this.isFans = isFans;
    }

    public String getShowUserId() {
        return showUserId;
    }

    public void setShowUserId(String showUserId) {
        this.showUserId = showUserId;
    }

    public int getNobleLevel() {
        return nobleLevel;
    }

    public void setNobleLevel(int nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public String getNobleMedal() {
        return nobleMedal;
    }

    public void setNobleMedal(String nobleMedal) {
        this.nobleMedal = nobleMedal;
    }

    public UserVoiceBean getUserVoiceDto() {
        return userVoiceDto;
    }

    public void setUserVoiceDto(UserVoiceBean userVoiceDto) {
        this.userVoiceDto = userVoiceDto;
    }

    /**
     * isVip is an int flag and vipLevel a separate int; neither is set from the other.
     */
    private int isVip;
    private int vipLevel;

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }



    public void setSeatFrameUrl(String seatFrameUrl) {
        this.seatFrameUrl = seatFrameUrl;
    }

    private String seatFrameUrl;
    public String getSeatFrameUrl() {
        return seatFrameUrl;
    }
    /**
     * Holds entries of type VisitorInfo.ProgramPersonProgrammeBean; it stays null until
     * setProgramPersonProgrammeVos runs.
     */
    private List<VisitorInfo.ProgramPersonProgrammeBean> programPersonProgrammeVos;

    public void setProgramPersonProgrammeVos(List<VisitorInfo.ProgramPersonProgrammeBean> programPersonProgrammeVos) {
        this.programPersonProgrammeVos = programPersonProgrammeVos;
    }

    public List<VisitorInfo.ProgramPersonProgrammeBean> getProgramPersonProgrammeVos() {
        return programPersonProgrammeVos;
    }
    /**
     * From chairSuperAdmin 700 the values step down by 100 to member 200, then drop to not_member
     * 0. Like host and chairHost they are public per-instance ints; these seven have no accessors.
     */
    public int chairSuperAdmin = 700; //super
    public int superAdmin = 600; //上级管理
    public int chairAdmin = 500; //房间
    public int admin = 400; //房间
    public int chair = 300; //椅子
    public int member = 200; //会员
    public int not_member = 0; //不是会员
}
