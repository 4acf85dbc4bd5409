/*
 * Read-only payload for a room-versus-room PK: a top-level room id and a RoomVsRoomPkBean holding
 * two sides' covers, themes and scores, an end time, display ids and a list of entries. Each entry
 * carries its own room id, which allows entries to be matched to a side by that id, and nests a
 * boss list of names and head portraits.
 */
package com.p.component_data.bean;

import java.util.List;

public class StartRoomVsRoomPkBean {
    private RoomVsRoomPkBean data;
    private int roomId;

    public RoomVsRoomPkBean getData() {
        return data;
    }

    public int getRoomId() {
        return roomId;
    }

    public static class RoomVsRoomPkBean {
        /**
         * Fields prefixed apply describe one side and the unprefixed roomCover, roomTheme and
         * score the other; the class does not say which one is the local room.
         */
        private String applyRoomCover;
        private String applyRoomTheme;
        private int applyScore;
        private long endTime;
        private List<RoomVsRoomPkBean.ListBean> list;
        private String roomCover;
        private String roomTheme;
        private int score;
        /**
         * showOpponentRoomId is an int while showRoomId is a String, so the two display ids need
         * different handling when compared or shown.
         */
        private int showOpponentRoomId;
        private String showRoomId;
        private String theme;

        public String getApplyRoomCover() {
            return applyRoomCover;
        }

        public String getApplyRoomTheme() {
            return applyRoomTheme;
        }

        public int getApplyScore() {
            return applyScore;
        }

        public long getEndTime() {
            return endTime;
        }

        public List<RoomVsRoomPkBean.ListBean> getList() {
            return list;
        }

        public String getRoomCover() {
            return roomCover;
        }

        public String getRoomTheme() {
            return roomTheme;
        }

        public int getScore() {
            return score;
        }

        public int getShowOpponentRoomId() {
            return showOpponentRoomId;
        }

        public String getShowRoomId() {
            return showRoomId;
        }

        public String getTheme() {
            return theme;
        }

        public static class ListBean {
            private List<RoomVsRoomPkBean.ListBean.BossListBean> bossList;
            private String headPortrait;
            private String nickName;
            private int roomId;

            public List<RoomVsRoomPkBean.ListBean.BossListBean> getBossList() {
                return bossList;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getNickName() {
                return nickName;
            }

            public int getRoomId() {
                return roomId;
            }

            /**
             * Unlike the boss list in StartRoomPkBean, this one has no gift score field.
             */
            public static class BossListBean {
                private String nickName;
                private String headPortrait;

                public String getNickName() {
                    return nickName;
                }

                public String getHeadPortrait() {
                    return headPortrait;
                }
            }
        }
    }
}
