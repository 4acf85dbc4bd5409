package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_base.utils.DateUtils;
import com.p.component_base.utils.LogUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.ImageCompressParams;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds one IM conversation per row: title, avatar, last-message time, unread badge and a preview
 * of the last message.
 */
public class MofficeListAdapter extends MyBaseQuickAdapter<V2TIMConversation, BaseViewHolder> {
    public MofficeListAdapter(Context context, List<V2TIMConversation> data) {
        super(context, R.layout.head_office_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, V2TIMConversation conversation) {
        String peersId = conversation.getUserID();
        List<String> peers = new ArrayList<>();
        peers.add(peersId);
        helper.setText(R.id.message_title, conversation.getShowName());
        Utils.isSimulator();
        // The avatar is fetched asynchronously on each bind. onError is empty, so the image is
        // left as it is when the lookup fails.
        V2TIMManager.getInstance().getUsersInfo(peers, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // "face" is used only when no user info comes back. The default drawable passed
                // below covers the image in that case.
                String imgStr = "face";
                if (v2TIMUserFullInfos.size() > 0) {
                    imgStr = v2TIMUserFullInfos.get(0).getFaceUrl();
                }
                // The resize suffix is added only to https URLs while running on a simulator. It
                // is skipped when the URL already carries the resize query, so it is never
                // appended twice.
                if (imgStr.contains("https") && Utils.isSimulator()) {
                    if (!imgStr.contains("?x-oss-process=image/resize,m_fill")) {
                        imgStr = imgStr + ImageCompressParams.HEAD_PHOTO_SIMULATOR;
                    }
                }
                PicUtils.showPicWithCircle(mContext, (ImageView) helper.getView(R.id.message_head), imgStr, R.drawable.ic_default_friend);
            }

            @Override
            public void onError(int i, String s) {

            }
        });
        ((TextView) helper.getView(R.id.message_title)).getPaint().setFakeBoldText(true);
        // With no last message, the method returns before the time, unread badge and preview are
        // set.
        V2TIMMessage lastMessage = conversation.getLastMessage();
        if (lastMessage == null) {
            return;
        }
        // The SDK timestamp is in seconds and Date wants milliseconds. For example, 60 becomes
        // 60,000. A value of 0 or less shows an empty time.
        if (lastMessage.getTimestamp() > 0) {
            helper.setText(R.id.message_time, DateUtils.getTimeFormatText(new Date(lastMessage.getTimestamp() * 1000)));
        } else {
            helper.setText(R.id.message_time, "");
        }
        long unReadSum = conversation.getUnreadCount();
        // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift.
        if (unReadSum > 0) {
            LogUtils.e("peers=" + peersId + ",unReadSum=" + unReadSum);
            helper.getView(R.id.message_new_count).setVisibility(View.VISIBLE);
            helper.setText(R.id.message_new_count, String.valueOf(unReadSum));
        } else {
            helper.getView(R.id.message_new_count).setVisibility(View.INVISIBLE);
        }
        initData(helper, conversation);
    }

    private void initData(BaseViewHolder helper, V2TIMConversation conversation) {
        V2TIMMessage lastMsg = conversation.getLastMessage();
        if (lastMsg == null) {
            return;
        }
        // The preview depends on the element type. Types not listed leave the content view
        // unchanged.
        switch (lastMsg.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                V2TIMCustomElem customElem = lastMsg.getCustomElem();
                initCustom(helper, customElem, conversation);
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                V2TIMTextElem textElem = lastMsg.getTextElem();
                String text = textElem.getText();
                if (!TextUtils.isEmpty(text)) {
                    // Only the text before the first "&&&&" is shown. For example, "hi&&&&x" shows
                    // "hi".
                    if (text.contains("&&&&")) {
                        String[] strings = text.split("&&&&");
                        text = strings[0];
                    }
                }
                // Cloud custom data containing "hiddenUser" replaces the text with a placeholder,
                // whatever the text is.
                if (lastMsg.getCloudCustomData().contains("hiddenUser")) {
                    helper.setText(R.id.message_content, "[盲盒消息]");
                } else {
                    helper.setText(R.id.message_content, text);
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                helper.setText(R.id.message_content, "[一张图]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                helper.setText(R.id.message_content, "[语音]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                helper.setText(R.id.message_content, "[视频]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                helper.setText(R.id.message_content, "[文件]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                helper.setText(R.id.message_content, "[表情]");
                break;
            default:
                break;
        }
    }

    /**
     * Parses the custom element as JSON and picks the preview by its "type" field. "content" is
     * filled only for user IDs "3" and "5". For "5", "title" falls back to "content" when empty.
     */
    private void initCustom(BaseViewHolder helper, V2TIMCustomElem elem, V2TIMConversation conversation) {
        String jsonStr = new String(elem.getData());
        String type = "";
        String content = "";
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);
            type = jsonObject.optString("type");
            if ("3".equals(conversation.getUserID())) {
                content = jsonObject.optString("msg");
            }
            if ("5".equals(conversation.getUserID())) {
                content = jsonObject.optString("title");
                if (TextUtils.isEmpty(content)) {
                    content = jsonObject.optString("content");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = null;
        }
        switch (type) {
            case "share":
                helper.setText(R.id.message_content, "[分享消息]");
                break;
            case "order":
                helper.setText(R.id.message_content, "[订单消息]");
                break;
            case "system":
                initSystemMeesage(helper, elem);
                break;
            case "interact":
            case "officeOrder":
                initOfficeMsg(helper, jsonObject);
                break;
            default:
                helper.setText(R.id.message_content, "[自定义消息]");
                // The second "_"-separated part of the conversation ID picks the branch. For
                // example, "c2c_3" gives "3". The placeholder set just above stays when no branch
                // matches.
                String coversationType = conversation.getConversationID().split("_")[1];
                if ("3".equals(coversationType)) {
                    helper.setText(R.id.message_content, content);
                } else if ("5".equals(coversationType)) {
                    helper.setText(R.id.message_content, content);
                } else if ("6".equals(coversationType)) {
                    String mType = jsonObject.optString("mType");
                    String title = jsonObject.optString("title");
                    String msg = jsonObject.optString("msg");
                    if ("sendOrders".equals(mType)) {
                        helper.setText(R.id.message_content, "派单要求：" + jsonObject.optString("description"));
                    } else if ("guildInvitesToJoin".equals(mType)) {
                        helper.setText(R.id.message_content, "收到来自" + title + "的入会邀请");
                    } else {
                        helper.setText(R.id.message_content, msg);
                    }
                }
                break;
        }
    }

    /**
     * Shows data.text. When jsonObject is null or the text is empty, the placeholder is shown
     * instead. A missing "data" or "text" key throws, and the preview is left unchanged.
     */
    private void initOfficeMsg(BaseViewHolder helper, JSONObject jsonObject) {
        try {
            String text = null;
            if(jsonObject != null){
                JSONObject data = jsonObject.getJSONObject("data");
                text = data.getString("text");
            }
            if (TextUtils.isEmpty(text)) {
                text = "[自定义消息]";
            }
            LogUtils.e("MessageList", "官方消息入口" + text);
            helper.setText(R.id.message_content, text);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Re-parses the element and reads the top-level "text" field. If parsing fails, content stays
     * "" and the row shows an empty preview.
     */
    private void initSystemMeesage(BaseViewHolder helper, V2TIMCustomElem elem) {
        String jsonStr = new String(elem.getData());
        String content = "";
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            content = jsonObject.getString("text");
            if (TextUtils.isEmpty(content)) {
                content = "[自定义消息]";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.message_content, content);
    }
}
