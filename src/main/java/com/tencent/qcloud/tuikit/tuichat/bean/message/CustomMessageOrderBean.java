/*
 * Message bean for an order notice: onProcessMessage accepts the order fields either nested under
 * "data" or at the top level of the custom element's JSON, and copies twelve string values into
 * fields. Most fields are public, so they can be set directly; the getters return whatever is
 * stored. Malformed JSON leaves every field as it was.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.HashMap;

public class CustomMessageOrderBean extends TUIMessageBean {

    public String type;
    public String gameName;
    public String userName;
    public String gameIcon;
    public String orderId;
    public String total;
    public String money;
    public String why;
    public String orderStatus;
    private String uid;
    private String Content;
    private String underUid;

    public String getType() {
        return type;
    }

    public String getGameName() {
        return gameName;
    }

    public String getUserName() {
        return userName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTotal() {
        return total;
    }

    public String getMoney() {
        return money;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getWhy() {
        return why;
    }

    public String getContent() {
        return Content;
    }

    public String getUnderUid() {
        return underUid;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The bytes are decoded with the platform default charset.
        String jsonStr = new String(v2TIMMessage.getCustomElem().getData());
        try {
            // The sender (MsgSendController.sendOrderMsg) wraps the order in "data", type "order".
            HashMap orders = new Gson().fromJson(jsonStr, HashMap.class);
            // Gson parses a nested object into a Map that need not be a HashMap, so it is copied
            // into one for getString. If "data" is absent or not an object, the top-level map is
            // read instead.
            if (orders != null && orders.get("data") instanceof java.util.Map) orders = new HashMap((java.util.Map) orders.get("data"));
            if (orders != null) {
                type = getString(orders, "type");
                gameName = getString(orders, "gameName");
                userName = getString(orders, "userName");
                gameIcon = getString(orders, "gameIcon");
                orderId = getString(orders, "orderId");
                total = getString(orders, "total");
                money = getString(orders, "money");
                // The JSON key "status" fills orderStatus, and the key "Content" is matched with
                // its capital C.
                orderStatus = getString(orders, "status");
                why = getString(orders, "why");
                uid = getString(orders, "uid");
                Content = getString(orders, "Content");
                underUid = getString(orders, "underUid");
            }
        } catch (JsonSyntaxException e) {
        }
    }

    private static String getString(HashMap map, String key) {
        Object value = map.get(key);
        // Only string values are kept; amounts such as total or money sent as JSON numbers arrive
        // as Double and become null.
        return value instanceof String ? (String) value : null;
    }

    @Override
    public String onGetDisplayString() {
        return "[订单消息]";
    }
}
