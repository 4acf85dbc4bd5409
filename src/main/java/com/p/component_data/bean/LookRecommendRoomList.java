/*
 * Holds a paged list under page rather than data. PageBean carries list and totalPage. Each
 * ListBean row holds user fields, a room cover and roomCate, isOnline and isRecommend ints, a
 * UserVoiceBean and an optional list of HomeBannerBean. Setters exist only for albumPictures,
 * checked, dataType, homeBannerBeanList and roomCover, so code can build or adjust a row after
 * creation, for example new ListBean() followed by setDataType and setHomeBannerBeanList.
 */
package com.p.component_data.bean;

import java.util.List;

public class LookRecommendRoomList extends BaseData {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        private List<PageBean.ListBean> list;
        private int totalPage;

        public List<PageBean.ListBean> getList() {
            return list;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class ListBean {
            private String albumPictures;
            private String autograph;
            /**
             * A plain int with a setter. No values are defined in this class, so what each number
             * means is set by the code that writes and reads it.
             */
            private int dataType;
            /**
             * Null unless set. A null list and an empty list are different states, so readers
             * should check for both.
             */
            private List<HomeBannerBean> homeBannerBeanList;
            private int isOnline;
            private int isRecommend;
            private String nickname;
            private int roomCate;
            private String roomCover;
            private String userId;
            private UserVoiceBean userVoiceDto;
            /**
             * Defaults to false and changes only through setChecked.
             */
            private boolean checked;

            public String getAlbumPictures() {
                return albumPictures;
            }

            public String getAutograph() {
                return autograph;
            }

            public int getDataType() {
                return dataType;
            }

            public List<HomeBannerBean> getHomeBannerBeanList() {
                return homeBannerBeanList;
            }

            public int getIsOnline() {
                return isOnline;
            }

            public int getIsRecommend() {
                return isRecommend;
            }

            public String getNickname() {
                return nickname;
            }

            public int getRoomCate() {
                return roomCate;
            }

            public String getRoomCover() {
                return roomCover;
            }

            public String getUserId() {
                return userId;
            }

            public UserVoiceBean getUserVoiceDto() {
                return userVoiceDto;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setAlbumPictures(String albumPictures) {
                this.albumPictures = albumPictures;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public void setDataType(int dataType) {
                this.dataType = dataType;
            }

            /**
             * Keeps the caller's list reference itself, not a copy, so later changes the caller
             * makes to that list show up in the row.
             */
            public void setHomeBannerBeanList(List<HomeBannerBean> homeBannerBeanList) {
                this.homeBannerBeanList = homeBannerBeanList;
            }

            public void setRoomCover(String roomCover) {
                this.roomCover = roomCover;
            }
        }
    }
}
