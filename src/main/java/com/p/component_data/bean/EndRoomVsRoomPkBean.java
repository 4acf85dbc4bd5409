/*
 * Holds a read-only result with a winning side and a losing side, each with a cover, a score and a
 * theme, plus roomId and type. There are no setters or constructor, so unset ints read 0 and unset
 * Strings read null.
 */
package com.p.component_data.bean;

public class EndRoomVsRoomPkBean {
    private String failureCover;
    private int failureScore;
    private String failureTheme;
    private int roomId;
    private int type;
    private String victoryCover;
    private int victoryScore;
    private String victoryTheme;

    public String getFailureCover() {
        return failureCover;
    }

    public int getFailureScore() {
        return failureScore;
    }

    public String getFailureTheme() {
        return failureTheme;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getType() {
        return type;
    }

    public String getVictoryCover() {
        return victoryCover;
    }

    public int getVictoryScore() {
        return victoryScore;
    }

    public String getVictoryTheme() {
        return victoryTheme;
    }
}
