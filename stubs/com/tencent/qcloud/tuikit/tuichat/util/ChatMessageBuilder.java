// Stand-in for TUIChat's ChatMessageBuilder (Tencent chat UI kit, com.tencent.qcloud.tuikit.tuichat.util): makes
// the message beans the chat sends, and the bean that shows a received or stored message.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class ChatMessageBuilder {
    public static TUIMessageBean buildTextMessage(String text) {
        return parseMessage(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    public static TUIMessageBean buildImageMessage(String imagePath) {
        return parseMessage(V2TIMManager.getMessageManager().createImageMessage(imagePath));
    }

    /** duration in ms. */
    public static TUIMessageBean buildVideoMessage(String snapshotPath, String videoPath, int width, int height, long duration) {
        return parseMessage(V2TIMManager.getMessageManager().createVideoMessage(videoPath, (int) (duration / 1000), snapshotPath));
    }

    /** A custom message whose data is the JSON in data; description and extension describe it for a notification. */
    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        byte[] bytes = data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8);
        return parseMessage(V2TIMManager.getMessageManager().createCustomMessage(bytes));
    }

    /** The bean for message: the custom kind's own bean when the kit knows the kind, else the plain bean. */
    public static TUIMessageBean parseMessage(V2TIMMessage message) {
        TUIMessageBean bean = null;
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM
                && message.getStatus() != V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            Class<? extends TUIMessageBean> type = TUIChatService.getMessageBeanClass(kindOf(message.getCustomElem().getData()));
            if (type != null) {
                try {
                    bean = type.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    TUIChatLog.e("ChatMessageBuilder", "cannot make " + type + ": " + e);
                }
            }
        }
        if (bean == null) {
            bean = new TUIMessageBean();
        }
        bean.setCommonAttribute(message);
        return bean;
    }

    /** The kit's "businessID", else "type", or "type/businessID" for shares and "type/interaContent" for interactions. */
    static String kindOf(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (json.has("businessID")) {
                return json.optString("businessID");
            }
            String type = json.optString("type");
            JSONObject inner = json.optJSONObject("data");
            if (inner != null && "share".equals(type)) {
                return type + "/" + inner.optString("businessID");
            }
            if (inner != null && "interact".equals(type)) {
                return type + "/" + inner.optString("interaContent");
            }
            return type;
        } catch (JSONException e) {
            return null;
        }
    }
}
