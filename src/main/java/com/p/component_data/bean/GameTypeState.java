/*
 * Groups fixed game identifiers as String constants; compare them with equals, since == on Strings
 * tests identity.
 */
package com.p.component_data.bean;

public class GameTypeState {
    public static final String DARTS_MASTER = "1461228379255603251";

    public static final String DRAW_SOMETHING = "1461228410184400899";

    public static final String GO_BANG = "1461297734886621238";

    public static final String MODERN_LUDO = "1468180338417074177";

    public static final String WEREWOLF_KILL = "1472142747708284929";
}
