package com.p.component_base.utils;

import android.text.TextUtils;

import com.p.component_retrofit.BuildConfig;

import okhttp3.HttpUrl;

/**
 * Server address, SDK ids and the web pages the app opens. The address is a setting: the one
 * typed in SetHttpCN ("httpCN"), else the switch value DialogActivityChangeCode stores under
 * "cmi_BASR_URL", else BuildConfig.BASR_URL. The web pages live under the same host, at h5/.
 */
public class ConstantsUtil {

    /**
     * Switch codes DialogActivityChangeCode accepts: 1 is the release server, 2 and 3 the test
     * and development servers. A value holding "localHost:port" points at this machine.
     */
    private static final String ENV_SWITCH_CODE_1 = "ENV_SWITCH_CODE_1";
    private static final String ENV_SWITCH_CODE_2 = "ENV_SWITCH_CODE_2";
    private static final String ENV_SWITCH_CODE_3 = "ENV_SWITCH_CODE_3";
    private static final String LOCAL_HOST = "localHost:";
    private static final String TEST_BASE_URL = "https://test.service.example/api/";
    private static final String DEV_BASE_URL = "https://dev.service.example/api/";

    private static final int TIM_APP_ID = 1400000001;
    private static final int TRTC_APP_ID = 1400000001;

    /**
     * Business id of the NetEase device-risk SDK (HTProtect).
     */
    public static final String BUSINESS_ID = "YOUR_HTPROTECT_BUSINESS_ID";

    /**
     * The mini-game started by the room's quick game switch.
     */
    public static final long SUD_GAME_ID = 1L;

    public static String getHttpBaseUrl() {
        String httpCN = SPCommenUtils.getString("httpCN");
        if (!TextUtils.isEmpty(httpCN) && httpCN.startsWith("http")) {
            return withSlash(httpCN);
        }
        String code = SPCommenUtils.getStringHttp("cmi_BASR_URL");
        if (code.contains(LOCAL_HOST)) {
            // "localHost:8080" or "http://localHost:8080/api/" both give http://localHost:8080/...
            return withSlash("http://" + code.substring(code.indexOf(LOCAL_HOST)));
        }
        switch (code) {
            case ENV_SWITCH_CODE_2:
                return TEST_BASE_URL;
            case ENV_SWITCH_CODE_3:
                return DEV_BASE_URL;
            case ENV_SWITCH_CODE_1:
            default:
                return BuildConfig.BASR_URL;
        }
    }

    public static int getTImAppId() {
        return TIM_APP_ID;
    }

    public static int getTrtcAppId() {
        return TRTC_APP_ID;
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Scheme, host and port of the server address, e.g. "https://service.example/".
     */
    private static String webHost() {
        HttpUrl url = HttpUrl.parse(getHttpBaseUrl());
        return url == null ? BuildConfig.BASR_URL : url.newBuilder().encodedPath("/").build().toString();
    }

    /**
     * Whether the address is one of the app's own pages: its scheme, host and port are those of the
     * server address. Only these get the user's token.
     */
    public static boolean isOwnPage(String url) {
        HttpUrl page = url == null ? null : HttpUrl.parse(url);
        return page != null && webHost().equals(page.resolve("/").toString());
    }

    public static String USER_AGREEMENT;
    public static String PRIVICY_POLICY;
    public static String Treaty_Chat_Activity;
    public static String COMMUNITY_STANDERD;
    public static String PLATFORM_SPECIFICATION;
    public static String KEEP_ON_RECORD;
    public static String MANITO_AGREEMENT;
    public static String WITHDRAW_AGREEMENT;
    public static String TREATY_CASH;
    public static String TREATY_LEVEL;
    public static String LOGIN_OUT_URL;
    public static String CONCAT_SERVICE;
    public static String OBS_HELP_INFO;
    public static String NOBLE_URL;
    public static String NOBLE_Rule_URL;
    public static String RELATION_RULE_URL;
    public static String MUSIC_RULE;
    public static String WISH_RULE_URL;
    public static String START_FIND_URL;
    public static String EXCAVATE_URL;
    public static String BLIND_BOX_RULE;
    public static String BLIND_DATE_RULE;
    public static String ACTIVITY_RANK;
    /**
     * Followed by the user id.
     */
    public static String MY_RANK;
    /**
     * Followed by "roomId=...&roomTheme=...&cover=...".
     */
    public static String SHARE_ROOM;

    static {
        followServer();
    }

    /**
     * Points the web pages at the server address as it is now; SPCommenUtils calls it each time the
     * address is set, so the pages follow it as getHttpBaseUrl does.
     */
    static void followServer() {
        String h5 = webHost() + "h5/";
        USER_AGREEMENT = h5 + "userAgreement.html";
        PRIVICY_POLICY = h5 + "privacyPolicy.html";
        Treaty_Chat_Activity = h5 + "treatyChatActivity.html";
        COMMUNITY_STANDERD = h5 + "communityStandard.html";
        PLATFORM_SPECIFICATION = h5 + "platformSpecification.html";
        KEEP_ON_RECORD = h5 + "keepOnRecord.html";
        MANITO_AGREEMENT = h5 + "manitoAgreement.html";
        WITHDRAW_AGREEMENT = h5 + "withdrawAgreement.html";
        TREATY_CASH = h5 + "treatyCash.html";
        TREATY_LEVEL = h5 + "treatyLevel.html";
        LOGIN_OUT_URL = h5 + "logout.html";
        CONCAT_SERVICE = h5 + "contactService.html";
        OBS_HELP_INFO = h5 + "obsHelp.html";
        NOBLE_URL = h5 + "noble.html";
        NOBLE_Rule_URL = h5 + "nobleRule.html";
        RELATION_RULE_URL = h5 + "relationRule.html";
        MUSIC_RULE = h5 + "musicRule.html";
        WISH_RULE_URL = h5 + "wishRule.html";
        START_FIND_URL = h5 + "startFind.html";
        EXCAVATE_URL = h5 + "excavate.html";
        BLIND_BOX_RULE = h5 + "blindBoxRule.html";
        BLIND_DATE_RULE = h5 + "blindDateRule.html";
        ACTIVITY_RANK = h5 + "activityRank.html";
        MY_RANK = h5 + "myRank.html?userId=";
        SHARE_ROOM = h5 + "shareRoom.html?";
    }
}
