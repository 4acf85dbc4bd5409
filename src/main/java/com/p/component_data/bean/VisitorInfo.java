/*
 * Holds a visitor's profile as a nested DataBean and lets it pass through Android Parcels.
 * Parceling cascades: VisitorInfo writes its DataBean, which writes its scalar fields, a voice
 * bean and a typed list of ProgramPersonProgrammeBean, and each of those writes its own
 * MonopolyUserInfoBean. Each level's CREATOR rebuilds it through the protected Parcel constructor,
 * which reads values back in exactly the order they were written. Only some DataBean fields are
 * part of the parcel format; the rest are filled only through setters. Two getters substitute
 * defaults for null.
 */
package com.p.component_data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VisitorInfo extends BaseData implements Parcelable {


    /**
     * The only state this class puts into a parcel. A null value is written as a null marker and
     * read back as null.
     */
    private DataBean data;

    /**
     * Called by CREATOR. DataBean's class loader is passed so that the nested parcelable can be
     * instantiated during unmarshalling.
     */
    protected VisitorInfo(Parcel in) {
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Android finds this field by name to rebuild instances, so it must stay public, static, final
     * and named CREATOR.
     */
    public static final Creator<VisitorInfo> CREATOR = new Creator<VisitorInfo>() {
        @Override
        public VisitorInfo createFromParcel(Parcel in) {
            return new VisitorInfo(in);
        }

        @Override
        public VisitorInfo[] newArray(int size) {
            return new VisitorInfo[size];
        }
    };

    /**
     * Zero declares that the parcel holds no file descriptors. Each nested class below returns the
     * same value.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only data. Any state inherited from BaseData is not written here and is not
        // restored by the Parcel constructor.
        dest.writeParcelable(data, flags);
    }

    /**
     * Profile payload. Its parcel format is a fixed positional sequence shared by the Parcel
     * constructor and writeToParcel. A field added to one must be added to the other at the same
     * position and with the same type.
     */
    public static class DataBean implements Parcelable {

        private String uid;
        private String nickname;
        private String autograph;
        private String birthday;
        private String headPortrait;
        private int gender;
        private String districtcode;
        private int isHost;
        /**
         * relationship, isFans, isShowGalaxyRelationship, isVip, vipLevel, homepageBackground,
         * specialEffects, voiceTime, voice and isStealth are not part of the parcel format. After
         * a parcel round trip they hold null, 0 or false.
         */
        private String relationship;
        private int isFans;
        private int followCount;
        private int fansCount;
        private int level;
        private int isShowGalaxyRelationship;
        private int isVip;
        private int vipLevel;
        /**
         * Boxed, so it can be null until a value is set. writeToParcel flattens null to 0.
         */
        private Integer roomId;
        private String cover;
        private String theme;
        private String showUserId;
        private String unionName;
        private String abbreviation;
        private String nobleMedal;
        private int unionMemberType;

        private String remarksName;
        private String seatFrame;
        private String homepageBackground;
        private List<String> photoAlbumList;
        private int charmLevel;
        private UserVoiceBean userVoiceDto;
        private List<ProgramPersonProgrammeBean> programPersonProgrammeVos;

        public String getSpecialEffects() {
            return specialEffects;
        }

        public void setSpecialEffects(String specialEffects) {
            this.specialEffects = specialEffects;
        }

        private String specialEffects;

        public void setVoiceTime(int voiceTime) {
            this.voiceTime = voiceTime;
        }

        private int voiceTime;

        public int getVoiceTime() {
            return voiceTime;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        /**
         * Boxed and outside the parcel format, so it stays null until setIsStealth is called with
         * a value.
         */
        private Integer isStealth;

        /**
         * Unboxes with a default: null reads as 0, so this getter does not throw on an unset
         * value.
         */
        public int getIsStealth() {
            return isStealth == null ? 0 : isStealth;
        }

        public void setIsStealth(Integer isStealth) {
            this.isStealth = isStealth;
        }

        public String getVoice() {
            return voice;
        }

        private String voice;

        public int getCharmLevel() {
            return charmLevel;
        }

        public void setCharmLevel(int charmLevel) {
            this.charmLevel = charmLevel;
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them. Each readString or readInt
         * consumes the next slot, so swapping two lines, or reading an int where a string was
         * written, misaligns every later field.
         */
        protected DataBean(Parcel in) {
            uid = in.readString();
            nickname = in.readString();
            autograph = in.readString();
            birthday = in.readString();
            headPortrait = in.readString();
            gender = in.readInt();
            districtcode = in.readString();
            isHost = in.readInt();
            followCount = in.readInt();
            fansCount = in.readInt();
            level = in.readInt();
            // Always yields a non-null Integer. A roomId that was null before parceling was
            // written as 0, so it comes back as 0.
            roomId = in.readInt();
            cover = in.readString();
            theme = in.readString();
            charmLevel = in.readInt();
            showUserId = in.readString();
            unionName = in.readString();
            abbreviation = in.readString();
            unionMemberType = in.readInt();
            remarksName = in.readString();
            // userVoiceDto is read here and again after photoAlbumList, mirroring the two writes
            // in writeToParcel. The second read replaces the first. Both reads must stay in place
            // to keep the later positions aligned.
            userVoiceDto = in.readParcelable(UserVoiceBean.class.getClassLoader());
            nobleMedal = in.readString();
            // Pairs with writeStringList. A null list is written as a null marker and read back as
            // null, and an empty list comes back as an empty ArrayList.
            photoAlbumList = in.createStringArrayList();
            userVoiceDto = in.readParcelable(UserVoiceBean.class.getClassLoader());
            seatFrame = in.readString();
            // Uses ProgramPersonProgrammeBean.CREATOR directly, pairing with writeTypedList, so
            // the list elements carry no per-item class name.
            programPersonProgrammeVos = in.createTypedArrayList(ProgramPersonProgrammeBean.CREATOR);
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getIsHost() {
            return isHost;
        }

        public void setIsHost(int isHost) {
            this.isHost = isHost;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getIsFans() {
            return isFans;
        }

        public void setIsFans(int isFans) {
            this.isFans = isFans;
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

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public int getFollowCount() {
            return followCount;
        }

        public void setFollowCount(int followCount) {
            this.followCount = followCount;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getDistrictcode() {
            return districtcode;
        }

        public void setDistrictcode(String districtcode) {
            this.districtcode = districtcode;
        }

        public String getRelationship() {
            return relationship;
        }

        public void setRelationship(String relationship) {
            this.relationship = relationship;
        }

        public List<String> getPhotoAlbumList() {
            return photoAlbumList;
        }

        public void setPhotoAlbumList(List<String> photoAlbumList) {
            this.photoAlbumList = photoAlbumList;
        }

        public Integer getRoomId() {
            return roomId;
        }

        public void setRoomId(Integer roomId) {
            this.roomId = roomId;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getTheme() {
            return theme;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public String getShowUserId() {
            return showUserId;
        }

        public void setShowUserId(String showUserId) {
            this.showUserId = showUserId;
        }

        public String getUnionName() {
            return unionName;
        }

        public void setUnionName(String unionName) {
            this.unionName = unionName;
        }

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

        public String getNobleMedal() {
            return nobleMedal;
        }

        public void setNobleMedal(String nobleMedal) {
            this.nobleMedal = nobleMedal;
        }

        public String getRemarksName() {
            // Returns an empty string instead of null, so callers can put the result straight into
            // text. The field itself can still be null, and writeToParcel writes it as null.
            return remarksName == null ? "" : remarksName;
        }

        public void setRemarksName(String remarksName) {
            this.remarksName = remarksName;
        }

        public UserVoiceBean getUserVoiceDto() {
            return userVoiceDto;
        }

        public void setUserVoiceDto(UserVoiceBean userVoiceDto) {
            this.userVoiceDto = userVoiceDto;
        }

        public int getIsShowGalaxyRelationship() {
            return isShowGalaxyRelationship;
        }

        public void setIsShowGalaxyRelationship(int isShowGalaxyRelationship) {
            this.isShowGalaxyRelationship = isShowGalaxyRelationship;
        }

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

        public String getHomepageBackground() {
            return homepageBackground;
        }

        public void setHomepageBackground(String homepageBackground) {
            this.homepageBackground = homepageBackground;
        }

        public void setProgramPersonProgrammeVos(List<ProgramPersonProgrammeBean> programPersonProgrammeVos) {
            this.programPersonProgrammeVos = programPersonProgrammeVos;
        }

        public List<ProgramPersonProgrammeBean> getProgramPersonProgrammeVos() {
            return programPersonProgrammeVos;
        }

        public void setSeatFrame(String seatFrame) {
            this.seatFrame = seatFrame;
        }

        public String getSeatFrame() {
            return seatFrame;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(uid);
            dest.writeString(nickname);
            dest.writeString(autograph);
            dest.writeString(birthday);
            dest.writeString(headPortrait);
            dest.writeInt(gender);
            dest.writeString(districtcode);
            dest.writeInt(isHost);
            dest.writeInt(followCount);
            dest.writeInt(fansCount);
            dest.writeInt(level);
            // writeInt takes a primitive, and unboxing a null Integer would throw, so null is
            // flattened to 0 instead. For example, a null roomId is written as 0 and the
            // constructor reads it back as Integer 0.
            dest.writeInt(roomId == null ? 0 : roomId);
            dest.writeString(cover);
            dest.writeString(theme);
            dest.writeInt(charmLevel);
            dest.writeString(showUserId);
            dest.writeString(unionName);
            dest.writeString(abbreviation);
            dest.writeInt(unionMemberType);
            dest.writeString(remarksName);
            // Written here and again after photoAlbumList. The constructor expects both copies at
            // these two positions.
            dest.writeParcelable(userVoiceDto, flags);
            dest.writeString(nobleMedal);
            dest.writeStringList(photoAlbumList);
            dest.writeParcelable(userVoiceDto, flags);
            dest.writeString(seatFrame);
            dest.writeTypedList(programPersonProgrammeVos);
        }
    }

    /**
     * One programme entry in DataBean's typed list. Its parcel layout is int type, string
     * typeName, two flag bytes, then the nested MonopolyUserInfoBean.
     */
    public static class ProgramPersonProgrammeBean implements Parcelable {

        protected ProgramPersonProgrammeBean(Parcel in) {
            type = in.readInt();
            typeName = in.readString();
            // Booleans travel as bytes. Any nonzero byte reads as true, matching the 1 or 0
            // written by writeToParcel.
            hasMonopoly = in.readByte() != 0;
            isMonopoly = in.readByte() != 0;
            // Passes MonopolyUserInfoBean's class loader so the nested object can be rebuilt. A
            // null written by writeParcelable reads back as null.
            monopolyUserInfo = in.readParcelable(MonopolyUserInfoBean.class.getClassLoader());
        }

        public static final Creator<ProgramPersonProgrammeBean> CREATOR = new Creator<ProgramPersonProgrammeBean>() {
            @Override
            public ProgramPersonProgrammeBean createFromParcel(Parcel in) {
                return new ProgramPersonProgrammeBean(in);
            }

            @Override
            public ProgramPersonProgrammeBean[] newArray(int size) {
                return new ProgramPersonProgrammeBean[size];
            }
        };

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setHasMonopoly(boolean hasMonopoly) {
            this.hasMonopoly = hasMonopoly;
        }

        public boolean isHasMonopoly() {
            return hasMonopoly;
        }

        public void setIsMonopoly(boolean isMonopoly) {
            this.isMonopoly = isMonopoly;
        }

        public boolean isIsMonopoly() {
            return isMonopoly;
        }

        public void setMonopolyUserInfo(MonopolyUserInfoBean monopolyUserInfo) {
            this.monopolyUserInfo = monopolyUserInfo;
        }

        public MonopolyUserInfoBean getMonopolyUserInfo() {
            return monopolyUserInfo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeString(typeName);
            dest.writeByte((byte) (hasMonopoly ? 1 : 0));
            dest.writeByte((byte) (isMonopoly ? 1 : 0));
            dest.writeParcelable(monopolyUserInfo, flags);
        }

        /**
         * These fields are declared after the methods. Their position has no effect on the parcel
         * order, which only writeToParcel and the constructor fix.
         */
        private int type;
        private String typeName;
        private boolean hasMonopoly;
        private boolean isMonopoly;
        private MonopolyUserInfoBean monopolyUserInfo;
    }

    /**
     * Seven strings parceled in a fixed order that differs from the declaration order: giftLink
     * comes before giftNum on both sides.
     */
    public static class MonopolyUserInfoBean implements Parcelable {

        private String userId;
        private String headImg;
        private String name;
        private String dateStr;
        private String giftNum;
        private String giftLink;
        private String seatFrameUrl;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setGiftNum(String giftNum) {
            this.giftNum = giftNum;
        }

        public String getGiftNum() {
            return giftNum;
        }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }

        public String getDateStr() {
            return dateStr;
        }

        public void setGiftLink(String giftLink) {
            this.giftLink = giftLink;
        }

        public String getGiftLink() {
            return giftLink;
        }

        public void setSeatFrameUrl(String seatFrameUrl) {
            this.seatFrameUrl = seatFrameUrl;
        }

        public String getSeatFrameUrl() {
            return seatFrameUrl;
        }

        protected MonopolyUserInfoBean(Parcel in) {
            userId = in.readString();
            headImg = in.readString();
            name = in.readString();
            dateStr = in.readString();
            // giftLink is read before giftNum to match writeToParcel. Both values are strings, so
            // swapping only one side would exchange them without raising any error.
            giftLink = in.readString();
            giftNum = in.readString();
            seatFrameUrl = in.readString();
        }

        public static final Creator<MonopolyUserInfoBean> CREATOR = new Creator<MonopolyUserInfoBean>() {
            @Override
            public MonopolyUserInfoBean createFromParcel(Parcel in) {
                return new MonopolyUserInfoBean(in);
            }

            @Override
            public MonopolyUserInfoBean[] newArray(int size) {
                return new MonopolyUserInfoBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userId);
            dest.writeString(headImg);
            dest.writeString(name);
            dest.writeString(dateStr);
            dest.writeString(giftLink);
            dest.writeString(giftNum);
            dest.writeString(seatFrameUrl);
        }
    }
}
