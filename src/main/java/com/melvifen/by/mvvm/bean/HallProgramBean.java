/*
 * Groups the programmes of one hall section: a type code and title, two lists of ProgramBean, and
 * monopoly details held in the nested MonopolyUserInfo. Setters store what they are given and
 * getters return the same references, so the lists may be null and are shared with whoever set
 * them.
 */
package com.melvifen.by.mvvm.bean;

import java.util.List;

public class HallProgramBean {

    private boolean hasMonopoly;
    private MonopolyUserInfo monopolyUserInfo;
    /**
     * A boxed Boolean so it can be absent; isMonopoly() treats null as false, while hasMonopoly
     * beside it is a primitive that defaults to false.
     */
    private Boolean isMonopoly;
    private List<ProgramBean> programHallProgrammeDtoList;
    private List<ProgramBean> programPersonProgrammes;
    private String typeName;//大厅排序分类标题
    private int type;       //大厅排序分类标识


    public void setType(int type){
        this.type = type;
    }

    public int getType(){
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

    public void setMonopoly(Boolean monopoly) {
        isMonopoly = monopoly;
    }

    /**
     * Returns true only when the field is non-null and true, so a missing value never throws while
     * being unboxed.
     */
    public boolean isMonopoly() {
        return isMonopoly != null && isMonopoly;
    }

    public void setProgramHallProgrammeDtoList(List<ProgramBean> programHallProgrammeDtoList) {
        this.programHallProgrammeDtoList = programHallProgrammeDtoList;
    }

    /**
     * The getter name differs from the field: it returns programHallProgrammeDtoList, the list
     * stored by setProgramHallProgrammeDtoList.
     */
    public List<ProgramBean> getProgramHallProgrammes() {
        return programHallProgrammeDtoList;
    }

    public void setProgramPersonProgrammes(List<ProgramBean> programPersonProgrammes) {
        this.programPersonProgrammes = programPersonProgrammes;
    }

    public List<ProgramBean> getProgramPersonProgrammes() {
        return programPersonProgrammes;
    }


    public void setMonopolyUserInfo(MonopolyUserInfo monopolyUserInfo) {
        this.monopolyUserInfo = monopolyUserInfo;
    }

    public MonopolyUserInfo getMonopolyUserInfo() {
        return monopolyUserInfo;
    }

    /**
     * Static nested holder for the user shown for a monopoly; its strings stay null and giftNum
     * stays 0 until set.
     */
    public static class MonopolyUserInfo {



        private String userId;
        private String headImg;
        private String name;
        /**
         * dateStr is kept as text, and no date parsing happens here.
         */
        private String dateStr;
        private String giftLink;
        private int giftNum;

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

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        public int getGiftNum() {
            return giftNum;
        }
    }
}
