/*
 * Read-only details of a game invite. It holds profile fields (nickname, headPortrait, nobleMedal,
 * charmLevel, wealthLevel) next to the game's id, name, description, thumbnail and seat numbers.
 */
package com.p.component_data.bean;

public class GameInviteInfo {
    private int charmLevel;
    private String gameDesc;
    private String gameId;
    private String gameName;
    private String headPortrait;
    private int maxSeat;
    private String nickname;
    private String nobleMedal;
    /**
     * nowSeat is a String while maxSeat is an int. Comparing "3" against 5 needs Integer.parseInt
     * on nowSeat first, and that call throws NumberFormatException on null or non-numeric text.
     */
    private String nowSeat;
    private String thumbnail;
    private int wealthLevel;

    public int getCharmLevel() {
        return charmLevel;
    }

    public String getGameDesc() {
        return gameDesc;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public int getMaxSeat() {
        return maxSeat;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNobleMedal() {
        return nobleMedal;
    }

    public String getNowSeat() {
        return nowSeat;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }
}
