/*
 * Keeps the live-room choices in SPUserUtils's user file, each under its own key, so
 * SPUserUtils.clear() on logout erases them too. Unset keys give SPUserUtils's defaults: "" for
 * the strings, -1 for the game id and the live type.
 */
package com.p.component_base.utils;

/**
 * The live-room settings last chosen before going live (cover, game, theme, type), kept with the
 * user's data so the prepare screen opens with them.
 */
public class SP_LivePrepare {

    private static final String COVER = "live_prepare_cover";
    private static final String GAME_ID = "live_prepare_game_id";
    private static final String GAME_NAME = "live_prepare_game_name";
    private static final String LIVE_THEME = "live_prepare_theme";
    private static final String LIVE_TYPE = "live_prepare_type";

    public static String getCover() {
        return SPUserUtils.getString(COVER);
    }

    public static void setCover(String cover) {
        SPUserUtils.putString(COVER, cover);
    }

    /**
     * -1 when no game id has been saved.
     */
    public static int getGameId() {
        return SPUserUtils.getInt(GAME_ID);
    }

    public static void setGameId(int gameId) {
        SPUserUtils.putInt(GAME_ID, gameId);
    }

    public static String getGameName() {
        return SPUserUtils.getString(GAME_NAME);
    }

    public static void setGameName(String gameName) {
        SPUserUtils.putString(GAME_NAME, gameName);
    }

    public static String getLiveTheme() {
        return SPUserUtils.getString(LIVE_THEME);
    }

    public static void setLiveTheme(String liveTheme) {
        SPUserUtils.putString(LIVE_THEME, liveTheme);
    }

    /**
     * -1 when no live type has been saved.
     */
    public static int getLiveType() {
        return SPUserUtils.getInt(LIVE_TYPE);
    }

    public static void setLiveType(int liveType) {
        SPUserUtils.putInt(LIVE_TYPE, liveType);
    }
}
