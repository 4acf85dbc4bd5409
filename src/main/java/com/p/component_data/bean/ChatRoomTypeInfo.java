/*
 * Room type list response in which each DataBean gives an int callTime, a gameId, a gif, an id, an
 * int roomType, a String type and a url. callTime and playing are the only fields with setters, so
 * a caller can adjust the call time and mark the entry whose media is playing. Nothing here makes
 * sure that only one entry has playing set.
 */
package com.p.component_data.bean;

import java.util.List;

public class ChatRoomTypeInfo extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * callTime is an int with a setter, so a received value can be overwritten in place, for
         * example while counting down.
         */
        private int callTime;
        private String gameId;
        private String gif;
        private int id;
        /**
         * roomType is an int and type is a String. They are separate fields, and this class ties
         * neither one to the other.
         */
        private int roomType;
        private String type;
        private String url;
        /**
         * playing defaults to false and changes only through setPlaying.
         */
        private boolean playing;

        public int getCallTime() {
            return callTime;
        }

        public String getGameId() {
            return gameId;
        }

        public String getGif() {
            return gif;
        }

        public int getId() {
            return id;
        }

        public int getRoomType() {
            return roomType;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public boolean isPlaying() {
            return playing;
        }

        public void setCallTime(int callTime) {
            this.callTime = callTime;
        }

        public void setPlaying(boolean playing) {
            this.playing = playing;
        }
    }
}
