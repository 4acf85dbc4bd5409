/*
 * Holds the signed-in user's profile, wallet, level and account values as an Android Parcelable,
 * so an instance can be passed between components in a Bundle or Intent. The Parcel constructor
 * reads every field in one fixed sequence, writeToParcel writes them in that same sequence, and
 * CREATOR rebuilds instances through that constructor. Because of this, the two lists must stay
 * aligned field for field. The nested schedule bean and the separate voice bean travel as child
 * Parcelables inside the same stream. All values are exposed through getters only, and nothing in
 * this class changes them after construction.
 */
package com.p.component_data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Every field is private with a getter and no setter, so within this class an instance's contents
 * are fixed once it has been built from a Parcel.
 */
public class MineInfo implements Parcelable {
    private String abbreviation;
    private String aliPayAcount;
    private String appealTime;
    private String autograph;
    private String bankCard;
    private String birthday;
    private int charmLevel;
    private String chatBubbleMark;
    private String customerQQ;
    /**
     * diamond is a double and is moved with readDouble/writeDouble. Changing its type means
     * changing both calls, or every later value is read from the wrong position.
     */
    private double diamond;
    private String districtcode;
    private String duration;
    private String email;
    private String endTime;
    /**
     * experience, lastExperience and nextExperience are floats, and each is paired with
     * readFloat/writeFloat at the same position on both sides.
     */
    private float experience;
    private int fansCount;
    private int followCount;
    /**
     * gender and the is-prefixed values are plain ints rather than booleans, and this class gives
     * no meaning to any particular value.
     */
    private int gender;
    private int haveFirstRecharge;
    private String headPortrait;
    private int intervieweeCount;
    private int isAddPloy;
    private int isCert;
    private int isHost;
    private int isUnionPlayer;
    private int isVip;
    private float lastExperience;
    private int level;
    private String mobile;
    /**
     * money is a String while diamond is a double, so they travel with different Parcel calls and
     * must be parsed differently by callers.
     */
    private String money;
    private float nextExperience;
    private String nickname;
    private int nobility;
    private int nobleLevel;
    private String nobleMedal;
    private String openType;
    private String password;
    /**
     * Moved with writeStringList and createStringArrayList. A null list round-trips as null, and a
     * non-null one comes back as a new ArrayList with the same strings.
     */
    private List<String> photoAlbumList;
    private String redFragment;
    private String remarks;
    private String showUserId;
    private int sourceStone;
    private String token;
    private String uid;
    private String unionName;
    private int userGenre;
    private String userSig;
    private String userTrtcSig;
    private String username;
    private int vipLevel;
    private int visitorCount;
    private String workTime;
    private String yellowFragment;
    private int hasTakenInfoGift;
    private int isMessageSwitch;
    private int isNobleStealth;
    /**
     * Both nested beans go through writeParcelable, which stores the class name before the
     * content, so a null bean round-trips as null.
     */
    private UserInfoScheduleBean userInfoSchedule;
    /**
     * UserVoiceBean must implement Parcelable, or the writeParcelable/readParcelable pair below
     * would not compile.
     */
    private UserVoiceBean userVoiceBean;
    /**
     * This is the last value in both sequences. A new field added after it must be read last in
     * the constructor and written last in writeToParcel.
     */
    private int isDivorceMatch;

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. A
     * Parcel stores no field names, so reading one value out of order or with the wrong type
     * shifts every value after it. The constructor is protected and is reached from outside only
     * through CREATOR.
     */
    protected MineInfo(Parcel in) {
        abbreviation = in.readString();
        aliPayAcount = in.readString();
        appealTime = in.readString();
        autograph = in.readString();
        bankCard = in.readString();
        birthday = in.readString();
        charmLevel = in.readInt();
        chatBubbleMark = in.readString();
        customerQQ = in.readString();
        diamond = in.readDouble();
        districtcode = in.readString();
        duration = in.readString();
        email = in.readString();
        endTime = in.readString();
        experience = in.readFloat();
        fansCount = in.readInt();
        followCount = in.readInt();
        gender = in.readInt();
        haveFirstRecharge = in.readInt();
        headPortrait = in.readString();
        intervieweeCount = in.readInt();
        isAddPloy = in.readInt();
        isCert = in.readInt();
        isHost = in.readInt();
        isUnionPlayer = in.readInt();
        isVip = in.readInt();
        lastExperience = in.readFloat();
        level = in.readInt();
        mobile = in.readString();
        money = in.readString();
        nextExperience = in.readFloat();
        nickname = in.readString();
        nobility = in.readInt();
        nobleLevel = in.readInt();
        nobleMedal = in.readString();
        openType = in.readString();
        password = in.readString();
        // createStringArrayList reads the element count that writeStringList stored and then each
        // string, so it must sit between password and redFragment, as on the write side.
        photoAlbumList = in.createStringArrayList();
        redFragment = in.readString();
        remarks = in.readString();
        showUserId = in.readString();
        sourceStone = in.readInt();
        token = in.readString();
        uid = in.readString();
        unionName = in.readString();
        userGenre = in.readInt();
        userSig = in.readString();
        userTrtcSig = in.readString();
        username = in.readString();
        vipLevel = in.readInt();
        visitorCount = in.readInt();
        workTime = in.readString();
        yellowFragment = in.readString();
        hasTakenInfoGift = in.readInt();
        isMessageSwitch = in.readInt();
        isNobleStealth = in.readInt();
        // The target bean's class loader is passed so the class name stored in the stream can be
        // resolved. These two reads must stay in the same order as the two writeParcelable calls.
        userInfoSchedule = in.readParcelable(UserInfoScheduleBean.class.getClassLoader());
        userVoiceBean = in.readParcelable(UserVoiceBean.class.getClassLoader());
        isDivorceMatch = in.readInt();
    }

    /**
     * Serializes the fields in the fixed sequence the Parcel constructor expects. For example,
     * diamond is the tenth value and is written as a double, so the constructor must read it tenth
     * with readDouble.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(abbreviation);
        dest.writeString(aliPayAcount);
        dest.writeString(appealTime);
        dest.writeString(autograph);
        dest.writeString(bankCard);
        dest.writeString(birthday);
        dest.writeInt(charmLevel);
        dest.writeString(chatBubbleMark);
        dest.writeString(customerQQ);
        dest.writeDouble(diamond);
        dest.writeString(districtcode);
        dest.writeString(duration);
        dest.writeString(email);
        dest.writeString(endTime);
        dest.writeFloat(experience);
        dest.writeInt(fansCount);
        dest.writeInt(followCount);
        dest.writeInt(gender);
        dest.writeInt(haveFirstRecharge);
        dest.writeString(headPortrait);
        dest.writeInt(intervieweeCount);
        dest.writeInt(isAddPloy);
        dest.writeInt(isCert);
        dest.writeInt(isHost);
        dest.writeInt(isUnionPlayer);
        dest.writeInt(isVip);
        dest.writeFloat(lastExperience);
        dest.writeInt(level);
        dest.writeString(mobile);
        dest.writeString(money);
        dest.writeFloat(nextExperience);
        dest.writeString(nickname);
        dest.writeInt(nobility);
        dest.writeInt(nobleLevel);
        dest.writeString(nobleMedal);
        dest.writeString(openType);
        dest.writeString(password);
        dest.writeStringList(photoAlbumList);
        dest.writeString(redFragment);
        dest.writeString(remarks);
        dest.writeString(showUserId);
        dest.writeInt(sourceStone);
        dest.writeString(token);
        dest.writeString(uid);
        dest.writeString(unionName);
        dest.writeInt(userGenre);
        dest.writeString(userSig);
        dest.writeString(userTrtcSig);
        dest.writeString(username);
        dest.writeInt(vipLevel);
        dest.writeInt(visitorCount);
        dest.writeString(workTime);
        dest.writeString(yellowFragment);
        dest.writeInt(hasTakenInfoGift);
        dest.writeInt(isMessageSwitch);
        dest.writeInt(isNobleStealth);
        // The incoming flags are forwarded so the nested beans are written under the same flags as
        // this object.
        dest.writeParcelable(userInfoSchedule, flags);
        dest.writeParcelable(userVoiceBean, flags);
        dest.writeInt(isDivorceMatch);
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only special content this
     * bitmask reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract requires this public static field. Parcel looks it up by name to
     * rebuild MineInfo objects, and newArray supplies typed arrays when an array of them is
     * unmarshalled.
     */
    public static final Creator<MineInfo> CREATOR = new Creator<MineInfo>() {
        @Override
        public MineInfo createFromParcel(Parcel in) {
            return new MineInfo(in);
        }

        @Override
        public MineInfo[] newArray(int size) {
            return new MineInfo[size];
        }
    };

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getAliPayAcount() {
        return aliPayAcount;
    }

    public String getAppealTime() {
        return appealTime;
    }

    public String getAutograph() {
        return autograph;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public String getChatBubbleMark() {
        return chatBubbleMark;
    }

    public String getCustomerQQ() {
        return customerQQ;
    }

    public double getDiamond() {
        return diamond;
    }

    public String getDistrictcode() {
        return districtcode;
    }

    public String getDuration() {
        return duration;
    }

    public String getEmail() {
        return email;
    }

    public String getEndTime() {
        return endTime;
    }

    public float getExperience() {
        return experience;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getGender() {
        return gender;
    }

    public int getHaveFirstRecharge() {
        return haveFirstRecharge;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public int getIntervieweeCount() {
        return intervieweeCount;
    }

    public int getIsAddPloy() {
        return isAddPloy;
    }

    public int getIsCert() {
        return isCert;
    }

    public int getIsHost() {
        return isHost;
    }

    public int getIsUnionPlayer() {
        return isUnionPlayer;
    }

    public int getIsVip() {
        return isVip;
    }

    public float getLastExperience() {
        return lastExperience;
    }

    public int getLevel() {
        return level;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMoney() {
        return money;
    }

    public float getNextExperience() {
        return nextExperience;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNobility() {
        return nobility;
    }

    public int getNobleLevel() {
        return nobleLevel;
    }

    public String getNobleMedal() {
        return nobleMedal;
    }

    public String getOpenType() {
        return openType;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Returns the object's own list rather than a copy, so changes a caller makes are seen by
     * every holder of this instance and by a later writeToParcel.
     */
    public List<String> getPhotoAlbumList() {
        return photoAlbumList;
    }

    public String getRedFragment() {
        return redFragment;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getShowUserId() {
        return showUserId;
    }

    public int getSourceStone() {
        return sourceStone;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public String getUnionName() {
        return unionName;
    }

    public int getUserGenre() {
        return userGenre;
    }

    public String getUserSig() {
        return userSig;
    }

    public String getUserTrtcSig() {
        return userTrtcSig;
    }

    public String getUsername() {
        return username;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public int getVisitorCount() {
        return visitorCount;
    }

    public String getWorkTime() {
        return workTime;
    }

    public String getYellowFragment() {
        return yellowFragment;
    }

    public int getHasTakenInfoGift() {
        return hasTakenInfoGift;
    }

    public int getIsMessageSwitch() {
        return isMessageSwitch;
    }

    public int getIsNobleStealth() {
        return isNobleStealth;
    }

    /**
     * Null when the bean was parceled as null.
     */
    public UserInfoScheduleBean getUserInfoSchedule() {
        return userInfoSchedule;
    }

    public UserVoiceBean getUserVoiceBean() {
        return userVoiceBean;
    }

    public int getIsDivorceMatch() {
        return isDivorceMatch;
    }

    /**
     * A two-field Parcelable nested in MineInfo. Its own constructor and writeToParcel keep
     * scheduleRadio before current, and the outer class moves it with readParcelable and
     * writeParcelable.
     */
    public static class UserInfoScheduleBean implements Parcelable {
        private String scheduleRadio;
        private int current;

        /**
         * Reads scheduleRadio as a string and then current as an int, mirroring writeToParcel.
         * Swapping them would misread both values.
         */
        protected UserInfoScheduleBean(Parcel in) {
            scheduleRadio = in.readString();
            current = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(scheduleRadio);
            dest.writeInt(current);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The outer readParcelable locates this CREATOR by name to rebuild the nested bean.
         */
        public static final Creator<UserInfoScheduleBean> CREATOR = new Creator<UserInfoScheduleBean>() {
            @Override
            public UserInfoScheduleBean createFromParcel(Parcel in) {
                return new UserInfoScheduleBean(in);
            }

            @Override
            public UserInfoScheduleBean[] newArray(int size) {
                return new UserInfoScheduleBean[size];
            }
        };

        public String getScheduleRadio() {
            return scheduleRadio;
        }

        public int getCurrent() {
            return current;
        }
    }
}
