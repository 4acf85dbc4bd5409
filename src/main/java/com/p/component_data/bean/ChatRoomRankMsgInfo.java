/*
 * Pairs an int roomId with a ChatRoomInfo.DataBean.AuctionInfo payload for that room.
 */
package com.p.component_data.bean;

public class ChatRoomRankMsgInfo {
    private ChatRoomInfo.DataBean.AuctionInfo data;
    private int roomId;

    public ChatRoomInfo.DataBean.AuctionInfo getData() {
        return data;
    }

    public int getRoomId() {
        return roomId;
    }
}
