package com.melvifen.by.mvvm.trtc.impl;

/**
 * Data the voice room hands to its delegate.
 */
public class TRTCVoiceRoomDef {

    public static class SeatInfo {
        public static final int STATUS_UNUSED = 0;
        public static final int STATUS_USED = 1;
        public static final int STATUS_CLOSE = 2;

        public int status = STATUS_UNUSED;
        public boolean mute;
        /**
         * The user on the seat, null while it is free.
         */
        public String userId;
    }

    public static class RoomInfo {
        public int roomId;
        /**
         * Number of seats known in the room.
         */
        public int seatSize;
    }

    public static class UserInfo {
        public String userId;
        public String userName;
        public String userAvatar;

        public UserInfo() {
        }

        public UserInfo(String userId, String userName, String userAvatar) {
            this.userId = userId;
            this.userName = userName;
            this.userAvatar = userAvatar;
        }
    }
}
