/*
 * Search response that extends BaseData with one data object holding four result lists: chat
 * rooms, games, live rooms and users. Each list getter returns the stored reference as is, so a
 * list left unset stays null and callers must check it before iterating. Only the user entries
 * have setters, for fans count and the follow flag, so those two values can be changed in place on
 * an existing result without running a new search.
 */
package com.p.component_data.bean;

import java.util.List;

public class SearchResultInfo extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ChatRoomListBean> chatRoomList;
        /**
         * Game results are kept as plain Object elements, so their structure is not typed here and
         * any use must cast or inspect them.
         */
        private List<Object> gameList;
        private List<DataBean.LiveRoomListBean> liveRoomList;
        private List<DataBean.UserListBean> userList;

        public List<DataBean.ChatRoomListBean> getChatRoomList() {
            return chatRoomList;
        }

        public List<Object> getGameList() {
            return gameList;
        }

        public List<DataBean.LiveRoomListBean> getLiveRoomList() {
            return liveRoomList;
        }

        public List<DataBean.UserListBean> getUserList() {
            return userList;
        }

        public static class ChatRoomListBean {
            private String cover;
            private String hot;
            private String icon;
            /**
             * The int roomid and the String showRoomId are separate fields; neither is derived
             * from the other in this class.
             */
            private int roomid;
            private String showRoomId;
            private String theme;

            public String getCover() {
                return cover;
            }

            public String getHot() {
                return hot;
            }

            public String getIcon() {
                return icon;
            }

            public int getRoomid() {
                return roomid;
            }

            public String getShowRoomId() {
                return showRoomId;
            }

            public String getTheme() {
                return theme;
            }
        }

        /**
         * Adds no members, so a live room result carries exactly what GameLiveBean declares.
         */
        public static class LiveRoomListBean extends GameLiveBean {
        }

        public static class UserListBean {
            private int fansCount;
            private String headPortrait;
            private String id;
            private int isFollow;
            private String nickname;
            private String showUserId;

            public int getFansCount() {
                return fansCount;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getId() {
                return id;
            }

            public int getIsFollow() {
                return isFollow;
            }

            public String getNickname() {
                return nickname;
            }

            public String getShowUserId() {
                return showUserId;
            }

            public void setFansCount(int fansCount) {
                this.fansCount = fansCount;
            }

            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
            }
        }
    }
}
