/*
 * Message bean for a shared card: onProcessMessage decodes the custom element's JSON payload and
 * fills the cover image, anchor, content and uid fields that the getters expose.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.HashMap;

public class CustomMessageCardBean extends TUIMessageBean {

    private String headImg;
    private String anchor;
    private String content;
    private String uid;

    public String getHeadImg() {
        return headImg;
    }

    public String getAnchor() {
        return anchor;
    }

    public String getContent() {
        return content;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String jsonStr = new String(v2TIMMessage.getCustomElem().getData());
        try {
            HashMap cards = new Gson().fromJson(jsonStr, HashMap.class);
            if (cards == null) {
                return;
            }
            // Serializing "data" and parsing it again turns the nested value into a map. A missing
            // "data" becomes null and leaves the fields unchanged, while a non-object value throws
            // JsonSyntaxException, which is swallowed below.
            HashMap cards2 = new Gson().fromJson(new Gson().toJson(cards.get("data")), HashMap.class);
            if (cards2 != null) {
                headImg = getString(cards2, "cover");
                anchor = getString(cards2, "anchor");
                content = getString(cards2, "content");
                uid = getString(cards2, "uid");
            }
        } catch (JsonSyntaxException e) {
        }
    }

    private static String getString(HashMap map, String key) {
        Object value = map.get(key);
        // Gson reads JSON numbers as Double, so a numeric value comes back as null, not as text.
        return value instanceof String ? (String) value : null;
    }

    @Override
    public String onGetDisplayString() {
        return "[分享消息]";
    }
}
