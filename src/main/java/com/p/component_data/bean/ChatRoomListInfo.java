/*
 * Room list response in which data.chatHosts holds one ChatHostsBean per room. Each entry gives
 * the room's type, cover, icon, theme, hot value, numeric roomId and String showRoomId. It also
 * carries the host's avatar, nickname and userId, a list of avatar URLs, and a list of microphone
 * hosts that each keep only an avatar. Every field has only a getter except cover, which has a
 * setter so a caller can replace the image on an entry it already holds.
 */
package com.p.component_data.bean;

import java.util.List;

public class ChatRoomListInfo extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ChatHostsBean> chatHosts;

        public List<DataBean.ChatHostsBean> getChatHosts() {
            return chatHosts;
        }

        public static class ChatHostsBean {
            /**
             * chatType is a bare int, and no values for it are defined in this class.
             */
            private int chatType;
            private String cover;
            /**
             * A plain list of image URL strings, kept apart from hostHeadPortrait and from
             * microphoneHostList.
             */
            private List<String> headPortraits;
            private String hostHeadPortrait;
            private String hostNickname;
            private int hot;
            private String icon;
            /**
             * isEncryption and isRecommend are ints rather than booleans. This class defines no
             * codes for them, so compare them against whatever values the caller expects.
             */
            private int isEncryption;
            private int isRecommend;
            private List<DataBean.ChatHostsBean.MicrophoneHostListBean> microphoneHostList;
            /**
             * roomId is an int and showRoomId is a separate String. Nothing here links the two, so
             * do not derive one from the other.
             */
            private int roomId;
            private String showRoomId;
            private String theme;
            private String userId;

            public int getChatType() {
                return chatType;
            }

            public String getCover() {
                return cover;
            }

            public List<String> getHeadPortraits() {
                return headPortraits;
            }

            public String getHostHeadPortrait() {
                return hostHeadPortrait;
            }

            public String getHostNickname() {
                return hostNickname;
            }

            public int getHot() {
                return hot;
            }

            public String getIcon() {
                return icon;
            }

            public int getIsEncryption() {
                return isEncryption;
            }

            public int getIsRecommend() {
                return isRecommend;
            }

            public List<DataBean.ChatHostsBean.MicrophoneHostListBean> getMicrophoneHostList() {
                return microphoneHostList;
            }

            public int getRoomId() {
                return roomId;
            }

            public String getShowRoomId() {
                return showRoomId;
            }

            public String getTheme() {
                return theme;
            }

            public String getUserId() {
                return userId;
            }

            /**
             * This is the only mutator on ChatHostsBean, and it changes the cover on this instance
             * alone.
             */
            public void setCover(String cover) {
                this.cover = cover;
            }

            /**
             * Each microphone host entry holds one avatar URL and nothing else.
             */
            public static class MicrophoneHostListBean {
                private String headPortrait;

                public String getHeadPortrait() {
                    return headPortrait;
                }
            }
        }
    }
}
