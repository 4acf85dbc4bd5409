/*
 * Persists the user's profile through SPUserUtils under fixed cmi_ keys and reads it back.
 * saveUserInfo copies a whole MineInfo in one pass, while the single-field setters each update one
 * key. Every getter reads straight from SPUserUtils, so all instances share one stored profile and
 * see the latest write made through any of them. Counts, flags and levels are stored as ints, and
 * experience values as floats. Diamond, money and similar amounts are stored as strings, and the
 * album list and voice object as Gson JSON text. Each getter returns the type its key was written
 * with, so a setter must keep that type for its key.
 */
package com.p.component_base.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.p.component_data.bean.MineInfo;

/**
 * 存储　用户信息
 */
public class LocalUserUtils {

    private String uid;
    private String mobile;
    private String password;
    private String nickname;
    private String autograph;
    //出身日期
    private String birthday;

    private String headPortrait;
    private int gender;
    private String districtcode;
    private double diamond;
    private int isHost;
    private String aliPayAcount;

    private String username;
    private int followCount;
    private int fansCount;
    private int intervieweeCount;
    private int visitorCount;
    private int experience;

    private String token;

    private String userSig;

    private int nobility;

    /**
     * Writes each value in turn, so a null mineInfo throws NullPointerException at the first
     * getter call and nothing is stored.
     */
    public static void saveUserInfo(MineInfo mineInfo) {
        // Every key written here is read back by a getter below under the identical string. A key
        // renamed here must be renamed in its getter and setter too, or reads will no longer find
        // the saved value.
        SPUserUtils.putString("cmi_user_id",mineInfo.getUid());
        SPUserUtils.putString("cmi_mobile",mineInfo.getMobile());
        SPUserUtils.putString("cmi_password",mineInfo.getPassword());
        SPUserUtils.putString("cmi_nickname",mineInfo.getNickname());
        SPUserUtils.putString("cmi_autograph",mineInfo.getAutograph());
        SPUserUtils.putString("cmi_unionName",mineInfo.getUnionName());
        SPUserUtils.putString("cmi_abbreviation",mineInfo.getAbbreviation());
        SPUserUtils.putString("cmi_birthday",mineInfo.getBirthday());
        SPUserUtils.putString("cmi_head_portrait",mineInfo.getHeadPortrait());
        SPUserUtils.putInt("cmi_gender",mineInfo.getGender());
        SPUserUtils.putString("cmi_distritcode",mineInfo.getDistrictcode());
        // Diamond and money are converted with String.valueOf and read back as text by getDiamond
        // and getMoney. If the value is a double, 12 is stored as "12.0", so setDiamond and
        // setMoney should be given text in that same form.
        SPUserUtils.putString("cmi_diamond",String.valueOf(mineInfo.getDiamond()));
        SPUserUtils.putString("cmi_money",String.valueOf(mineInfo.getMoney()));
        SPUserUtils.putInt("cmi_isHost",mineInfo.getIsHost());
        SPUserUtils.putString("cmi_alipayAcount",mineInfo.getAliPayAcount());
        SPUserUtils.putString("cmi_bankCard",mineInfo.getBankCard());
        SPUserUtils.putString("cmi_email",mineInfo.getEmail());
        SPUserUtils.putInt("cmi_isVip",mineInfo.getIsVip());
        SPUserUtils.putInt("cmi_vip_level",mineInfo.getVipLevel());
        SPUserUtils.putString("cmi_openType",mineInfo.getOpenType());
        SPUserUtils.putString("cmi_username",mineInfo.getUsername());
        SPUserUtils.putInt("cmi_followCount",mineInfo.getFollowCount());
        SPUserUtils.putInt("cmi_fansCount",mineInfo.getFansCount());
        SPUserUtils.putInt("cmi_intervieweeCount",mineInfo.getIntervieweeCount());
        SPUserUtils.putInt("cmi_visitorCount",mineInfo.getVisitorCount());
        SPUserUtils.putInt("cmi_level",mineInfo.getLevel());
        SPUserUtils.putInt("cmi_charmLevel",mineInfo.getCharmLevel());
        SPUserUtils.putInt("cmi_isUnionPlayer",mineInfo.getIsUnionPlayer());
        SPUserUtils.putInt("cmi_userGenre",mineInfo.getUserGenre());
        // The three experience values go in as floats and are read back by getExperience,
        // getLastExperience and getNextExperience with SPUserUtils.getFloat on the same keys.
        SPUserUtils.putFloat("cmi_experience",mineInfo.getExperience());
        SPUserUtils.putFloat("cmi_last_experience",mineInfo.getLastExperience());
        SPUserUtils.putFloat("cmi_next_experience",mineInfo.getNextExperience());
        SPUserUtils.putInt("cmi_is_cert", mineInfo.getIsCert());
        // The album list and the voice object are stored as Gson JSON text. getPhotoAlbumList and
        // getUserVoice return that text unparsed, so callers must deserialize it, and
        // setPhotoAlbumList and setUserVoice expect JSON of the same shape.
        SPUserUtils.putString("cmi_photo_album_list", new Gson().toJson(mineInfo.getPhotoAlbumList()));
        SPUserUtils.putString("cmi_user_voice", new Gson().toJson(mineInfo.getUserVoiceBean()));
        SPUserUtils.putInt("cmi_have_first_recharge",mineInfo.getHaveFirstRecharge());
        SPUserUtils.putString("cmi_showUserId",mineInfo.getShowUserId());
        SPUserUtils.putString("cmi_nobleMedal",mineInfo.getNobleMedal());
        SPUserUtils.putInt("cmi_isAddPloy",mineInfo.getIsAddPloy());
        // These four values are written only when non-empty, and TextUtils.isEmpty treats null as
        // empty. A MineInfo that lacks them therefore keeps the previously stored bubble mark,
        // signatures and token instead of erasing them.
        if(!TextUtils.isEmpty(mineInfo.getChatBubbleMark())){
            SPUserUtils.putString("cmi_chat_bubble_mark",mineInfo.getChatBubbleMark());
        }
        if(!TextUtils.isEmpty(mineInfo.getUserSig())){
            SPUserUtils.putString("cmi_userSig",mineInfo.getUserSig());
        }
        if(!TextUtils.isEmpty(mineInfo.getUserTrtcSig())){
            SPUserUtils.putString("cmi_user_TrtcSig",mineInfo.getUserTrtcSig());
        }
        if(!TextUtils.isEmpty(mineInfo.getToken())){
            SPUserUtils.putString("cmi_userToken",mineInfo.getToken());
        }
        SPUserUtils.putInt("cmi_nobility", mineInfo.getNobility());
        SPUserUtils.putInt("cmi_nobleLevel", mineInfo.getNobleLevel());
        // Appending "" turns each amount into its string form, with the same effect as the
        // String.valueOf calls used above for diamond and money.
        SPUserUtils.putString("cmi_sourceStone",mineInfo.getSourceStone()+"");
        SPUserUtils.putString("cmi_redFragment",mineInfo.getRedFragment()+"");
        SPUserUtils.putString("cmi_yellowFragment",mineInfo.getYellowFragment()+"");
    }
    //贵族等级
    public int getNobility() {

        // Reads the value saveUserInfo wrote from MineInfo.getNobility.
        return SPUserUtils.getInt("cmi_nobility");
    }

    //贵族等级
    public int getNobleLevel() {
        // Kept under its own key, separate from cmi_nobility; saveUserInfo fills both keys.
        return SPUserUtils.getInt("cmi_nobleLevel");
    }

    public void setNobility(int nobility) {
        this.nobility = nobility;
    }

    /**
     * Holds no state that the getters use. Any new instance therefore reads the same stored
     * profile as every other instance.
     */
    public LocalUserUtils() {
    }





    public String getUid() {
        // Returns whatever the last saveUserInfo or setUid stored under cmi_user_id.
        return SPUserUtils.getString("cmi_user_id");
    }

    /**
     * 是否完成首充福利
     */
    public int getHaveFirstRecharge(){
        // Holds the MineInfo value from the last save until setHaveFirstRecharge overwrites it
        // with 1.
        return SPUserUtils.getInt("cmi_have_first_recharge");
    }

    /**
     * 设置首充福利完成
     */
    public void setHaveFirstRecharge(){
        // Takes no argument and always writes 1. The flag can be set here, but only a later
        // saveUserInfo carrying a different value changes it back.
        SPUserUtils.putInt("cmi_have_first_recharge",1);
    }

    public String getMobile() {
        return SPUserUtils.getString("cmi_mobile");
    }

    /**
     * 是否加入过厅
     */
    public int getIsAddPloy(){
        return SPUserUtils.getInt("cmi_isAddPloy");
    }

    public String getPassword() {
        return SPUserUtils.getString("cmi_password");
    }

    public String getNickname() {
        return SPUserUtils.getString("cmi_nickname");
    }

    public String getAutograph() {
        return SPUserUtils.getString("cmi_autograph");
    }

    public String getUnionName() {
        return SPUserUtils.getString("cmi_unionName");
    }

    public String getAbbreviation() {
        return SPUserUtils.getString("cmi_abbreviation");
    }

    public String getBirthday() {
        return SPUserUtils.getString("cmi_birthday");
    }

    public String getShowUserID(){
        return SPUserUtils.getString("cmi_showUserId");
    }

    public String getNobleMedal(){
        return SPUserUtils.getString("cmi_nobleMedal");
    }

    public String getHeadPortrait() {
        return SPUserUtils.getString("cmi_head_portrait");
    }

    public String getChatBubbleMark(){
        return SPUserUtils.getString("cmi_chat_bubble_mark");
    }

    public int getGender() {
        return SPUserUtils.getInt("cmi_gender");
    }

    public String getDistrictcode() {
        // Uses the key cmi_distritcode exactly as saveUserInfo and setDistrictcode write it; all
        // three places must stay identical.
        return SPUserUtils.getString("cmi_distritcode");
    }

    public String getDiamond() {
        // Returns the stored text rather than a number, so callers parse it themselves.
        return SPUserUtils.getString("cmi_diamond");
    }

    public String getMoney() {
        return SPUserUtils.getString("cmi_money");
    }

    public int getIsHost() {
        return SPUserUtils.getInt("cmi_isHost");
    }

    public String getAliPayAcount() {
        return SPUserUtils.getString("cmi_alipayAcount");
    }

    public String getBankCard() {
        // Unlike the other string getters here, this one passes "" as a second argument to
        // SPUserUtils.getString.
        return SPUserUtils.getString("cmi_bankCard","");
    }

    public String getEmail() {
        return SPUserUtils.getString("cmi_email");
    }

    public int getVIPLevel() {
        // Passes -1 as a second argument, where the other int getters pass none; getIsVIP does the
        // same.
        return SPUserUtils.getInt("cmi_vip_level",-1);
    }

    public int getIsVIP() {
        return SPUserUtils.getInt("cmi_isVip",-1);
    }

    public String getWxAccount() {
        return SPUserUtils.getString("cmi_wxAcount");
    }

    public String getOpenType() {
        return SPUserUtils.getString("cmi_openType");
    }

    public String getUsername() {
        return SPUserUtils.getString("cmi_username");
    }

    public int getFollowCount() {
        return SPUserUtils.getInt("cmi_followCount");
    }

    public int getFansCount() {
        return SPUserUtils.getInt("cmi_fansCount");
    }

    public int getIntervieweeCount() {
        return SPUserUtils.getInt("cmi_intervieweeCount");
    }

    public int getVisitorCount() {
        return SPUserUtils.getInt("cmi_visitorCount");
    }

    public String getUserSig() {
        // saveUserInfo sets this only when the profile carries a non-empty signature, so the key
        // may still hold a signature from an earlier save.
        return SPUserUtils.getString("cmi_userSig");
    }

    public String getUserTrtcSig(){
        return SPUserUtils.getString("cmi_user_TrtcSig");
    }

    public String getToken() {
        // Holds the token from the last non-empty save, because saveUserInfo skips an empty token
        // rather than clearing this key.
        return SPUserUtils.getString("cmi_userToken");
    }

    public int getLevel(){
        return SPUserUtils.getInt("cmi_level");
    }

    public float getLastExperience(){
        return SPUserUtils.getFloat("cmi_last_experience");
    }

    public float getExperience(){
        return SPUserUtils.getFloat("cmi_experience");
    }

    public float getNextExperience(){
        return SPUserUtils.getFloat("cmi_next_experience");
    }

    public int getIsCert() {
        return SPUserUtils.getInt("cmi_is_cert");
    }

    public String getPhotoAlbumList() {
        return SPUserUtils.getString("cmi_photo_album_list");
    }

    public String getUserVoice() {
        return SPUserUtils.getString("cmi_user_voice");
    }

    public int getCharmLevel(){
        return SPUserUtils.getInt("cmi_charmLevel");
    }

    public int getIsUnionPlayer(){
        return SPUserUtils.getInt("cmi_isUnionPlayer");
    }

    public int getUserGenre(){
        return SPUserUtils.getInt("cmi_userGenre");
    }

    /**
     * Each setter writes one key immediately and leaves every other stored field untouched, so
     * partial updates do not need a full MineInfo.
     */
    public void setUid(String uid) {
        SPUserUtils.putString("cmi_user_id",uid);
    }

    public void setMobile(String mobile) {
        SPUserUtils.putString("cmi_mobile",mobile);
    }

    public void setPassword(String password) {
        SPUserUtils.putString("cmi_password",password);
    }

    public void setNickname(String nickname) {
        SPUserUtils.putString("cmi_nickname",nickname);
    }

    public void setAutograph(String autograph) {
        SPUserUtils.putString("cmi_autograph",autograph);
    }

    public void setCharmLevel(int charmLevel) {
        SPUserUtils.putInt("cmi_charmLevel",charmLevel);
    }

    public void setIsUnionPlayer(int unionPlayer) {
        SPUserUtils.putInt("cmi_isUnionPlayer",unionPlayer);
    }

    public void setUserGenre(int genre) {
        SPUserUtils.putInt("cmi_userGenre",genre);
    }

    public void setBirthday(String birthday) {
        SPUserUtils.putString("cmi_birthday",birthday);
    }

    public void setHeadPortrait(String headPortrait) {
        SPUserUtils.putString("cmi_head_portrait",headPortrait);
    }

    public void setGender(int gender) {
        SPUserUtils.putInt("cmi_gender",gender);
    }

    public void setDistrictcode(String districtcode) {
        SPUserUtils.putString("cmi_distritcode",districtcode);
    }

    /**
     * Takes text because the key holds the string form that saveUserInfo writes; pass the same
     * number format so readers of getDiamond parse it consistently.
     */
    public void setDiamond(String diamond) {
        SPUserUtils.putString("cmi_diamond",diamond);
    }

    /**
     * Writes unconditionally, unlike saveUserInfo, so an empty value passed here clears the stored
     * mark.
     */
    public void setChatBubbleMark(String chatBubbleMark){
        SPUserUtils.putString("cmi_chat_bubble_mark",chatBubbleMark);
    }

    public void setMoney(String money) {
        SPUserUtils.putString("cmi_money",money);
    }

    public void setIsHost(int isHost) {
        SPUserUtils.putInt("cmi_isHost",isHost);
    }

    public void setAliPayAcount(String aliPayAcount) {
        SPUserUtils.putString("cmi_alipayAcount",aliPayAcount);
    }

    public void setBankCard(String bankCard) {
        SPUserUtils.putString("cmi_bankCard",bankCard);
    }

    public void setUsername(String username) {
        SPUserUtils.putString("cmi_username",username);
    }

    public void setFollowCount(int followCount) {
        SPUserUtils.putInt("cmi_followCount",followCount);
    }

    public void setFansCount(int fansCount) {
        SPUserUtils.putInt("cmi_fansCount",fansCount);
    }

    public void setIntervieweeCount(int intervieweeCount) {
        SPUserUtils.putInt("cmi_intervieweeCount",intervieweeCount);
    }

    public void setVisitorCount(int visitorCount) {
        SPUserUtils.putInt("cmi_visitorCount",visitorCount);
    }

    /**
     * Writes unconditionally, so setToken("") or setToken(null) replaces the stored token that
     * saveUserInfo would have kept.
     */
    public void setToken(String token) {
        SPUserUtils.putString("cmi_userToken",token);
    }

    public void setLevel(int level) {
        SPUserUtils.putInt("cmi_level", level);
    }

    /**
     * Takes a float to match getExperience, which reads this key with SPUserUtils.getFloat.
     */
    public void setExperience(float experience) {
        SPUserUtils.putFloat("cmi_experience", experience);
    }

    public void setLastExperience(float lastExperience) {
        SPUserUtils.putFloat("cmi_last_experience", lastExperience);
    }

    public void setNextExperience(float nextExperience) {
        SPUserUtils.putFloat("cmi_next_experience", nextExperience);
    }

    public void setIsCert(int cert) {
        SPUserUtils.putInt("cmi_is_cert", cert);
    }

    /**
     * Expects JSON text like the Gson output that saveUserInfo stores, since getPhotoAlbumList
     * hands this string to callers unparsed.
     */
    public void setPhotoAlbumList(String photoAlbumList) {
        SPUserUtils.putString("cmi_photo_album_list", photoAlbumList);
    }

    public void setUserVoice(String userVoice) {
        SPUserUtils.putString("cmi_user_voice", userVoice);
    }

    /**
     * Updates only the flag read by getIsAddPloy. The next saveUserInfo overwrites it with the
     * MineInfo value, because that key is written there unconditionally.
     */
    public void setIsAddPloy(int isAddPloy) {
        SPUserUtils.putInt("cmi_isAddPloy",isAddPloy);
    }
}
