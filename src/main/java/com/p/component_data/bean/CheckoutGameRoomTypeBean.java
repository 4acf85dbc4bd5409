/*
 * Wraps a room check result: an int game-room flag, a GameChatInfo, a list of MicroInfo host
 * entries and a String room id, each behind a plain getter and setter. It implements Serializable,
 * but whether a whole instance serialises also depends on the GameChatInfo and MicroInfo objects
 * it holds.
 */
package com.p.component_data.bean;

import java.io.Serializable;
import java.util.List;

public class CheckoutGameRoomTypeBean implements Serializable {

    private int isGameRoom;
    private GameChatInfo gameVo;
    private List<MicroInfo> chatHosts;
    private String roomId;

    public int getIsGameRoom() {
        return isGameRoom;
    }

    public void setIsGameRoom(int isGameRoom) {
        this.isGameRoom = isGameRoom;
    }

    public GameChatInfo getGameVo() {
        return gameVo;
    }

    public void setGameVo(GameChatInfo gameVo) {
        this.gameVo = gameVo;
    }

    public List<MicroInfo> getChatHosts() {
        return chatHosts;
    }

    public void setChatHosts(List<MicroInfo> chatHosts) {
        this.chatHosts = chatHosts;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
