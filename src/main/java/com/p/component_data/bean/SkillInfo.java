/*
 * Skill detail response extending BaseData whose data holds one host record and a grid of game
 * attributes. The host record is read-only apart from setIsFans, which lets the stored fan state
 * be changed in place on an already loaded response. gameInfo is a list of lists, so callers index
 * it twice, outer list first and then the inner list of alias and attribute pairs.
 */
package com.p.component_data.bean;

import java.util.List;

public class SkillInfo extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DataBean.HostInfoBean hostInfo;
        /**
         * Two levels of lists: for example gameInfo.get(1).get(0) is the first alias/attribute
         * pair of the second group; either level may be null or empty if not filled.
         */
        private List<List<DataBean.GameInfoBean>> gameInfo;

        public DataBean.HostInfoBean getHostInfo() {
            return hostInfo;
        }

        public List<List<DataBean.GameInfoBean>> getGameInfo() {
            return gameInfo;
        }

        public static class HostInfoBean {
            private String birthday;
            private String gameId;
            private String gameName;
            /**
             * Screenshots are held as one String, not a list; this class does not split it into
             * separate images.
             */
            private String gameScreenshots;
            private int gender;
            private String headPortrait;
            private int isFans;
            private String nickname;
            /**
             * orderCount and orderTime are Strings while price and voiceTime are ints, so only the
             * int fields default to 0 when unset.
             */
            private String orderCount;
            private String orderTime;
            private int price;
            private String uid;
            private String unit;
            private String voice;
            private int voiceTime;

            public String getBirthday() {
                return birthday;
            }

            public String getGameId() {
                return gameId;
            }

            public String getGameName() {
                return gameName;
            }

            public String getGameScreenshots() {
                return gameScreenshots;
            }

            public int getGender() {
                return gender;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public int getIsFans() {
                return isFans;
            }

            public String getNickname() {
                return nickname;
            }

            public String getOrderCount() {
                return orderCount;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public int getPrice() {
                return price;
            }

            public String getUid() {
                return uid;
            }

            public String getUnit() {
                return unit;
            }

            public String getVoice() {
                return voice;
            }

            public int getVoiceTime() {
                return voiceTime;
            }

            public void setIsFans(int isFans) {
                this.isFans = isFans;
            }
        }

        public static class GameInfoBean {
            private String alias;
            private String attribute;

            public String getAlias() {
                return alias;
            }

            public String getAttribute() {
                return attribute;
            }
        }
    }
}
