package com.p.component_base.utils;

import android.text.TextUtils;

import com.p.component_retrofit.BuildConfig;

import okhttp3.HttpUrl;

/**
 * Server address, SDK ids and the web pages the app opens. The address is a setting: the one
 * typed in SetHttpCN ("httpCN"), else the switch value DialogActivityChangeCode stores under
 * "cmi_BASR_URL", else BuildConfig.BASR_URL. The web pages live under the same host.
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

    private static final String H5 = webHost() + "h5/";

    public static final String USER_AGREEMENT = H5 + "userAgreement.html";
    public static final String PRIVICY_POLICY = H5 + "privacyPolicy.html";
    public static final String Treaty_Chat_Activity = H5 + "treatyChatActivity.html";
    public static final String COMMUNITY_STANDERD = H5 + "communityStandard.html";
    public static final String PLATFORM_SPECIFICATION = H5 + "platformSpecification.html";
    public static final String KEEP_ON_RECORD = H5 + "keepOnRecord.html";
    public static final String MANITO_AGREEMENT = H5 + "manitoAgreement.html";
    public static final String WITHDRAW_AGREEMENT = H5 + "withdrawAgreement.html";
    public static final String TREATY_CASH = H5 + "treatyCash.html";
    public static final String TREATY_LEVEL = H5 + "treatyLevel.html";
    public static final String LOGIN_OUT_URL = H5 + "logout.html";
    public static final String CONCAT_SERVICE = H5 + "contactService.html";
    public static final String OBS_HELP_INFO = H5 + "obsHelp.html";
    public static final String NOBLE_URL = H5 + "noble.html";
    public static final String NOBLE_Rule_URL = H5 + "nobleRule.html";
    public static final String RELATION_RULE_URL = H5 + "relationRule.html";
    public static final String MUSIC_RULE = H5 + "musicRule.html";
    public static final String WISH_RULE_URL = H5 + "wishRule.html";
    public static final String START_FIND_URL = H5 + "startFind.html";
    public static final String EXCAVATE_URL = H5 + "excavate.html";
    public static final String BLIND_BOX_RULE = H5 + "blindBoxRule.html";
    public static final String BLIND_DATE_RULE = H5 + "blindDateRule.html";
    public static final String ACTIVITY_RANK = H5 + "activityRank.html";
    /**
     * Followed by the user id.
     */
    public static final String MY_RANK = H5 + "myRank.html?userId=";
    /**
     * Followed by "roomId=...&roomTheme=...&cover=...".
     */
    public static final String SHARE_ROOM = H5 + "shareRoom.html?";
}
