/*
 * Holds one page of program order records together with the paging counters that came with it. The
 * outer class stores counts and first/last page flags next to a list of DataBean rows. Each row
 * carries order, fee and program values, an OrderUserBean for the ordering user and a list of
 * ProgramMicroUsersBean entries. Every accessor reads or writes one field, no counter is computed
 * from another, and no list is copied.
 */
package com.melvifen.by.mvvm.bean;

import java.util.List;

public class UserProgrammeOrderBean {

    /**
     * totalCount, pageSize, currPage and totalPage are independent: with totalCount 45 and
     * pageSize 10, totalPage still holds whatever was set rather than 5, and currPage is never
     * checked against it.
     */
    private int totalCount;
    private int pageSize;
    private int currPage;
    private int totalPage;
    /**
     * lastPage and firstPage are set directly and not derived from currPage, so a page with
     * currPage 1 can still report firstPage false if that was what was set.
     */
    private boolean lastPage;
    private boolean hitCount;
    private boolean firstPage;
    /**
     * Held by reference and null until setList is called, so code iterating the rows must check
     * for null first.
     */
    private List<DataBean> list;

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    public List<DataBean> getList() {
        return list;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public int getCurrPage() {
        return currPage;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public boolean isFirstPage() {
        return firstPage;
    }


    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalPage() {
        return totalPage;
    }



    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public boolean isHitCount() {
        return hitCount;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    /**
     * One order row; apart from pos and isGame, every scalar field is a String, including the
     * counts and fees.
     */
    public static class DataBean {
        /**
         * pos is the only int in the row and is not filled from any other field; it stays 0 until
         * setPos is called.
         */
        private int pos;
        private String id;
        private String orderNum;
        /**
         * Start, end, create and update times are kept as Strings with no parsing, so their format
         * is whatever was stored.
         */
        private String orderStarttime;
        private String orderEndtime;
        private String status;
        /**
         * hostFeeNum, giftNum, sponsorNum and totalFee are Strings, so arithmetic needs parsing
         * first; Integer.parseInt throws NumberFormatException on null or on text such as "12.5",
         * and totalFee is not recomputed from the others.
         */
        private String hostFeeNum;
        private String giftNum;
        private String pcCategory;
        /**
         * programId and id are both Strings stored separately; neither is derived from the other.
         */
        private String programId;
        private String programName;
        private String calCountName;
        private String programUserNum;
        private String pulId;
        private String sponsorNum;
        private String totalFee;
        /**
         * A single OrderUserBean that is null until set; its class has a nickname field where
         * ProgramMicroUsersBean has name.
         */
        private OrderUserBean orderUser;
        /**
         * giftLink, hostFeeLink and sponsorLink are three separate Strings; none is set from the
         * count Strings.
         */
        private String giftLink;
        private String hostFeeLink;
        private String sponsorLink;
        private String remark;
        private String createTime;
        private String updateTime;
        /**
         * roomId is a String here, as in NewRoomIdBean.RoomIdBean, while RedBlueCampPkNoticeBean
         * and SendSmallEmojiBean store it as an int, so values moving between them need
         * conversion.
         */
        private String roomId;
        /**
         * Written by setGame and read by isGame; starts false.
         */
        private boolean isGame;
        /**
         * Kept by reference like the outer list; getProgramMicroUsers returns null until set.
         */
        private List<ProgramMicroUsersBean> programMicroUsers;


        public void setPos(int pos) {
            this.pos = pos;
        }

        public int getPos() {
            return pos;
        }


        public void setOrderStarttime(String orderStarttime) {
            this.orderStarttime = orderStarttime;
        }

        public String getOrderStarttime() {
            return orderStarttime;
        }

        public String getOrderEndtime() {
            return orderEndtime;
        }

        public void setOrderEndtime(String orderEndtime) {
            this.orderEndtime = orderEndtime;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getOrderNum() {
            return orderNum;
        }


        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }


        public void setHostFeeNum(String hostFeeNum) {
            this.hostFeeNum = hostFeeNum;
        }

        public String getHostFeeNum() {
            return hostFeeNum;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setGiftNum(String giftNum) {
            this.giftNum = giftNum;
        }

        public String getGiftNum() {
            return giftNum;
        }

        public void setPcCategory(String pcCategory) {
            this.pcCategory = pcCategory;
        }

        public String getPcCategory() {
            return pcCategory;
        }

        public void setProgramId(String programId) {
            this.programId = programId;
        }

        public String getProgramId() {
            return programId;
        }

        public void setProgramName(String programName) {
            this.programName = programName;
        }

        public String getProgramName() {
            return programName;
        }

        public void setCalCountName(String calCountName) {
            this.calCountName = calCountName;
        }

        public String getCalCountName() {
            return calCountName;
        }

        public void setProgramUserNum(String programUserNum) {
            this.programUserNum = programUserNum;
        }

        public String getProgramUserNum() {
            return programUserNum;
        }


        public void setPulId(String pulId) {
            this.pulId = pulId;
        }

        public String getPulId() {
            return pulId;
        }

        public void setSponsorNum(String sponsorNum) {
            this.sponsorNum = sponsorNum;
        }

        public String getSponsorNum() {
            return sponsorNum;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public void setOrderUser(OrderUserBean orderUser) {
            this.orderUser = orderUser;
        }

        public OrderUserBean getOrderUser() {
            return orderUser;
        }

        public void setGiftLink(String giftLink) {
            this.giftLink = giftLink;
        }

        public String getGiftLink() {
            return giftLink;
        }

        public void setHostFeeLink(String hostFeeLink) {
            this.hostFeeLink = hostFeeLink;
        }

        public String getHostFeeLink() {
            return hostFeeLink;
        }

        public void setSponsorLink(String sponsorLink) {
            this.sponsorLink = sponsorLink;
        }

        public String getSponsorLink() {
            return sponsorLink;
        }

        public void setProgramMicroUsers(List<ProgramMicroUsersBean> programMicroUsers) {
            this.programMicroUsers = programMicroUsers;
        }

        public List<ProgramMicroUsersBean> getProgramMicroUsers() {
            return programMicroUsers;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setGame(boolean game) {
            isGame = game;
        }

        public boolean isGame() {
            return isGame;
        }


    }

    /**
     * One user entry in a row's programMicroUsers list, holding an id, head image, name and sex;
     * unlike OrderUserBean it has no grade image.
     */
    public static class ProgramMicroUsersBean {

        private String userId;
        private String headImg;
        private String name;
        /**
         * sex is an int with no range check; any value set is returned unchanged.
         */
        private int sex;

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

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getSex() {
            return sex;
        }
    }

    /**
     * The user attached to an order row. It has the same id, head image and sex fields as
     * ProgramMicroUsersBean, but nickname instead of name plus a gradeImg, so the two classes are
     * not interchangeable.
     */
    public static class OrderUserBean {

        private String userId;
        private String headImg;
        /**
         * Also an unchecked int, defaulting to 0 when never set.
         */
        private int sex;
        private String gradeImg;
        private String nickname;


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

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getSex() {
            return sex;
        }


        public void setGradeImg(String gradeImg) {
            this.gradeImg = gradeImg;
        }

        public String getGradeImg() {
            return gradeImg;
        }


        /**
         * getNickname returns null on a new object; there is no fallback to any other field.
         */
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
