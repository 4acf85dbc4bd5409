/*
 * Message bean for a gift: onProcessMessage reads the string at "giftImg" inside the payload's
 * "data" object into imageUrl, which stays unchanged when "data" is missing or the JSON is
 * malformed.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.HashMap;

public class CustomMessageGiftBean extends TUIMessageBean {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String jsonStr = new String(v2TIMMessage.getCustomElem().getData());
        try {
            HashMap cards = new Gson().fromJson(jsonStr, HashMap.class);
            if (cards == null) {
                return;
            }
            HashMap cards2 = new Gson().fromJson(new Gson().toJson(cards.get("data")), HashMap.class);
            if (cards2 != null) {
                Object value = cards2.get("giftImg");
                // A value that is not a string, such as a number, stores null.
                imageUrl = value instanceof String ? (String) value : null;
            }
        } catch (JsonSyntaxException e) {
        }
    }

    @Override
    public String onGetDisplayString() {
        return "[图片]";
    }
}
