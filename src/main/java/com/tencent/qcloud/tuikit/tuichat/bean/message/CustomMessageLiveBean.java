/*
 * Message bean for a shared live room: onProcessMessage parses the custom element's JSON and
 * copies the string values under "data" into dynamicImg, anchor, content and roomId.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.HashMap;

public class CustomMessageLiveBean extends TUIMessageBean {

    private String dynamicImg;
    private String anchor;
    private String content;
    private String roomId;

    public String getDynamicImg() {
        return dynamicImg;
    }

    public String getAnchor() {
        return anchor;
    }

    public String getContent() {
        return content;
    }

    public String getRoomId() {
        return roomId;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String jsonStr = new String(v2TIMMessage.getCustomElem().getData());
        try {
            HashMap cards = new Gson().fromJson(jsonStr, HashMap.class);
            if (cards == null) {
                return;
            }
            // The round trip yields null when "data" is absent, leaving the fields untouched; a
            // non-object value throws JsonSyntaxException, which is caught.
            HashMap cards2 = new Gson().fromJson(new Gson().toJson(cards.get("data")), HashMap.class);
            if (cards2 != null) {
                // The keys differ from the field names: "cover" fills dynamicImg and the lowercase
                // "roomid" fills roomId.
                dynamicImg = getString(cards2, "cover");
                anchor = getString(cards2, "anchor");
                content = getString(cards2, "content");
                roomId = getString(cards2, "roomid");
            }
        } catch (JsonSyntaxException e) {
        }
    }

    private static String getString(HashMap map, String key) {
        Object value = map.get(key);
        // Values that are not strings, including numbers that Gson parses as Double, give null.
        return value instanceof String ? (String) value : null;
    }

    @Override
    public String onGetDisplayString() {
        return "[分享消息]";
    }
}
