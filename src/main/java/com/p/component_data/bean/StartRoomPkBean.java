/*
 * Read-only payload for a started room PK: a top-level room id plus a RoomPkBean with an end time,
 * a theme and a list of entries. Each entry carries a name, head portrait, score and its own boss
 * list, and each boss carries a gift score, giving three levels of nesting.
 */
package com.p.component_data.bean;

import java.util.List;

public class StartRoomPkBean {
    private RoomPkBean data;
    /**
     * roomId sits beside data rather than inside it, so it is read from the outer object.
     */
    private int roomId;

    public RoomPkBean getData() {
        return data;
    }

    public int getRoomId() {
        return roomId;
    }

    public static class RoomPkBean {
        /**
         * endTime is a long; this class neither states its unit nor computes remaining time from
         * it.
         */
        private long endTime;
        private List<RoomPkBean.ListBean> list;
        private String theme;

        public long getEndTime() {
            return endTime;
        }

        public List<RoomPkBean.ListBean> getList() {
            return list;
        }

        public String getTheme() {
            return theme;
        }

        public static class ListBean {
            private List<RoomPkBean.ListBean.BossListBean> bossList;
            private String headPortrait;
            private String nickName;
            private int score;

            public List<RoomPkBean.ListBean.BossListBean> getBossList() {
                return bossList;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getNickName() {
                return nickName;
            }

            public int getScore() {
                return score;
            }

            public static class BossListBean {
                private int giftScore;
                private String headPortrait;
                private String nickName;

                public int getGiftScore() {
                    return giftScore;
                }

                public String getHeadPortrait() {
                    return headPortrait;
                }

                public String getNickName() {
                    return nickName;
                }
            }
        }
    }
}
