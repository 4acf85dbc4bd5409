/*
 * Holds a friends list with totalPage and totalCount in DataBean. Each FriendsListBean entry is
 * read-only except checked and headPortrait, which setters can change after creation.
 */
package com.p.component_data.bean;

import java.util.List;

public class FriendsListInfo extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * totalPage and totalCount are independent ints, and nothing here checks them against
         * list.size().
         */
        private List<DataBean.FriendsListBean> list;
        private int totalPage;
        private int totalCount;

        public List<DataBean.FriendsListBean> getList() {
            return list;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public static class FriendsListBean {
            private String autograph;
            private String headPortrait;
            private String id;
            private int isVisible;
            private String nickname;
            private String nobleIcon;
            private String remarksName;
            /**
             * This is an Integer, not an int, so it is null when unset. Writing int r =
             * getRoomId() on a null value throws NullPointerException, so check for null before
             * unboxing.
             */
            private Integer roomId;
            private String uid;
            private int vipLevel;
            /**
             * Defaults to false and changes only through setChecked.
             */
            private boolean checked;

            public String getAutograph() {
                return autograph;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getId() {
                return id;
            }

            public int getIsVisible() {
                return isVisible;
            }

            public String getNickname() {
                return nickname;
            }

            public String getNobleIcon() {
                return nobleIcon;
            }

            public String getRemarksName() {
                return remarksName;
            }

            public Integer getRoomId() {
                return roomId;
            }

            public String getUid() {
                return uid;
            }

            public int getVipLevel() {
                return vipLevel;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            /**
             * Replaces the stored headPortrait string as given, with no check for null or empty.
             */
            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }
        }
    }
}
