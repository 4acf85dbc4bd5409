/*
 * Holds a user id with an int game status, and defines the player states with their display
 * labels; both types are Serializable.
 */
package com.p.component_data.bean;

import java.io.Serializable;

public class GameStatusInfo implements Serializable{

    private String userId;
    private int gameStatus;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }

    public enum PlayerState implements Serializable{

        IDLE(""),
        JOIN("未准备"),
        READY("已准备"),
        PLAY("游戏中");

        /**
         * Public and not final, so assigning it changes the label for every user of that enum
         * constant.
         */
        public String desc;

        PlayerState(String desc) {
            this.desc = desc;
        }
    }
}
