/*
 * Message bean for a shared dynamic post: onProcessMessage reads "cover", "anchor", "content" and
 * "dynamicId" from the payload's "data" object into fields whose getters use different names.
 * getDynamicId converts the stored id text to an int.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.HashMap;

public class CustomMessageDynamicBean extends TUIMessageBean {
    private String dynamicImg;
    private String nick;
    private String content;
    private String dynamicId;

    public String getDynamicImg() {
        return dynamicImg;
    }

    public String getNick() {
        return nick;
    }

    public String getContent() {
        return content;
    }

    public int getDynamicId() {
        try {
            // Null or non-integer text yields 0. This covers "12.0" and also an id sent as a JSON
            // number, which was stored as null.
            return Integer.parseInt(dynamicId == null ? "0" : dynamicId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String jsonStr = new String(v2TIMMessage.getCustomElem().getData());
        try {
            HashMap cards = new Gson().fromJson(jsonStr, HashMap.class);
            if (cards == null) {
                return;
            }
            // A missing "data" leaves all four fields unchanged; a non-object value throws
            // JsonSyntaxException, which is caught below.
            HashMap cards2 = new Gson().fromJson(new Gson().toJson(cards.get("data")), HashMap.class);
            if (cards2 != null) {
                // The keys differ from the field names: "cover" fills dynamicImg and "anchor"
                // fills nick.
                dynamicImg = getString(cards2, "cover");
                nick = getString(cards2, "anchor");
                content = getString(cards2, "content");
                dynamicId = getString(cards2, "dynamicId");
            }
        } catch (JsonSyntaxException e) {
        }
    }

    private static String getString(HashMap map, String key) {
        Object value = map.get(key);
        return value instanceof String ? (String) value : null;
    }

    @Override
    public String onGetDisplayString() {
        return "[分享消息]";
    }
}
