/*
 * Message bean for an interaction on a dynamic post: onProcessMessage decodes the custom element's
 * JSON, copies seven string values from its "data" object and binds the nested "interaData" object
 * to InteraDyamicMsg; the getters read all of these back. Fields keep their earlier values
 * whenever the payload cannot be parsed.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.HashMap;

public class CustomMessageDynamicInteraBean extends TUIMessageBean {
    private String mType;
    private String text;
    private String comment;
    private String sendUid;
    private String sendNickname;
    private String sendHeadPortrait;
    private String interaContent;
    private InteraDyamicMsg interaData;


    public String getmType() {
        return mType;
    }

    public String getText() {
        return text;
    }

    public String getComment() {
        return comment;
    }

    public String getSendUid() {
        return sendUid;
    }

    public String getSendNickname() {
        return sendNickname;
    }

    public String getSendHeadPortrait() {
        return sendHeadPortrait;
    }

    public String getInteraContent() {
        return interaContent;
    }

    public InteraDyamicMsg getInteraData() {
        return interaData;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The payload bytes become text in the platform default charset.
        String jsonStr = new String(v2TIMMessage.getCustomElem().getData());
        try {
            HashMap cards = new Gson().fromJson(jsonStr, HashMap.class);
            if (cards == null) {
                return;
            }
            // If "data" is missing, the round trip yields null and nothing is set; a "data" value
            // that is not an object throws JsonSyntaxException.
            HashMap cards2 = new Gson().fromJson(new Gson().toJson(cards.get("data")), HashMap.class);
            if (cards2 != null) {
                mType = getString(cards2, "mType");
                text = getString(cards2, "text");
                comment = getString(cards2, "comment");
                sendUid = getString(cards2, "sendUid");
                sendNickname = getString(cards2, "sendNickname");
                sendHeadPortrait = getString(cards2, "sendHeadPortrait");
                interaContent = getString(cards2, "interaContent");
                Object interaValue = cards2.get("interaData");
                // interaData is bound last. On a JsonSyntaxException here, the string fields above
                // already hold new values while interaData keeps its old one.
                interaData = interaValue == null ? null : new Gson().fromJson(new Gson().toJson(interaValue), InteraDyamicMsg.class);
            }
        } catch (JsonSyntaxException e) {
        }
    }

    private static String getString(HashMap map, String key) {
        Object value = map.get(key);
        // JSON numbers arrive as Double, so only real strings are kept; anything else becomes
        // null.
        return value instanceof String ? (String) value : null;
    }

    @Override
    public String onGetDisplayString() {
        return "[消息]";
    }
}
