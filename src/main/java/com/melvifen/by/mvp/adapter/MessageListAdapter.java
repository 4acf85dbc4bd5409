package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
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
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.melvifen.by.R;
import com.melvifen.by.mvp.bean.MessageBean;
import com.melvifen.by.mvp.contract.GetVisitInfoContract;
import com.melvifen.by.mvp.model.GetVisitInfoModel;
import com.melvifen.by.mvvm.utils.ImageCompressParams;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists conversations, one row per MessageBean. Each bind also asks the IM SDK for the peer's
 * profile so the avatar can load asynchronously.
 */
public class MessageListAdapter extends MyBaseQuickAdapter<MessageBean, BaseViewHolder> {
    private boolean isShowSelect = false;

    public MessageListAdapter(Context context, List<MessageBean> data) {
        super(context, R.layout.item_message, data);
    }

    public boolean isShowSelect() {
        return isShowSelect;
    }

    public void setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
    }

    private GetVisitInfoContract.GetVisitInfoModel mGetVisitInfoModel = new GetVisitInfoModel();

    @Override
    protected void convert(BaseViewHolder helper, MessageBean data) {
        V2TIMConversation v2TIMConversation = data.getV2TIMConversation();
        mGetVisitInfoModel = new GetVisitInfoModel();
        // Pinned conversations get a grey background. Others get 0 (transparent), so a recycled
        // row does not keep the pinned colour.
        helper.getView(R.id.relat_del).setBackgroundColor(data.getV2TIMConversation().isPinned() ? getIntColor(R.color.c_e8e8e8) : 0);

        // Both branches set visibility, so recycled rows never keep the previous row's checkbox
        // state.
        if (isShowSelect) {
            helper.getView(R.id.ll_check).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_check).setVisibility(View.GONE);
        }
        CheckBox checkBox = helper.getView(R.id.report_reason_sel_check);
        if (data.isSelect()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        String peer = v2TIMConversation.getUserID();

        List<String> list = new ArrayList();
        list.add(peer);

        helper.setText(R.id.message_title,
                v2TIMConversation.getShowName());

        Utils.isSimulator();

        // Fetches only the first entry of the profile list, which holds the single peer ID added
        // above.
        V2TIMManager.getInstance().getUsersInfo(list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // "face" is the fallback when no profile comes back. It contains no "https", so no
                // suffix is appended to it.
                String absUrl = "face";
                if (v2TIMUserFullInfos.size() > 0) {
                    absUrl = v2TIMUserFullInfos.get(0).getFaceUrl();
                }

                // On a simulator, the compression suffix is added only to https URLs that do not
                // already carry the resize query, so it is never appended twice.
                if (absUrl.contains("https")) {
                    if (Utils.isSimulator() && !absUrl.contains("?x-oss-process=image/resize,m_fill")) {
                        absUrl += ImageCompressParams.HEAD_PHOTO_SIMULATOR;
                    }
                }

                PicUtils.showPicWithCircle(mContext, helper.getView(R.id.message_head), absUrl, R.drawable.ic_default_friend);
            }

            @Override
            public void onError(int i, String s) {
            }
        });

        // Without a last message, time, unread count and preview are not updated for this row.
        V2TIMMessage lastMessage = v2TIMConversation.getLastMessage();
        if (lastMessage == null) {
            return;
        }
        if (lastMessage.getTimestamp() > 0) {
            // The SDK timestamp is in seconds and Date expects milliseconds, e.g. 1700000000
            // becomes 1700000000000.
            long messageTime = lastMessage.getTimestamp() * 1000;
            helper.setText(R.id.message_time,
                    DateUtils.getTimeFormatText(new Date(messageTime)));
        } else {
            helper.setText(R.id.message_time, "");
        }

        long unReadSum = v2TIMConversation.getUnreadCount();

        if (unReadSum > 0) {
            LogUtils.e("peers=" + peer + ",unReadSum=" + unReadSum);
            helper.getView(R.id.message_new_count).setVisibility(View.VISIBLE);
            helper.setText(R.id.message_new_count,
                    String.valueOf(unReadSum));
        } else {
            // INVISIBLE keeps the badge's space, so the row layout does not shift when the count
            // drops to zero.
            helper.getView(R.id.message_new_count).setVisibility(View.INVISIBLE);
        }

        //根据不同消息类型展示不同消息内容展示
        initData(helper, v2TIMConversation);
    }

    /**
     * Chooses the preview text from the last message's element type. Types outside the switch
     * leave message_content untouched.
     */
    private void initData(BaseViewHolder helper, V2TIMConversation v2TIMConversation) {
        V2TIMMessage lastMessage = v2TIMConversation.getLastMessage();
        if (lastMessage == null) {
            return;
        }

        switch (lastMessage.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                V2TIMTextElem textElem = lastMessage.getTextElem();
                String text = textElem.getText();
                // Only the part before the first "&&&&" is shown, e.g. "hi&&&&extra" shows "hi".
                // Text that starts with the separator shows as empty.
                if (!TextUtils.isEmpty(text) && text.contains("&&&&")) {
                    String[] split = text.split("&&&&");
                    text = split[0];
                }

                // A cloud custom data string containing "hiddenUser" replaces the preview with the
                // blind-box label, whatever the text is.
                if (lastMessage.getCloudCustomData().contains("hiddenUser")) {
                    helper.setText(R.id.message_content,
                            "[" + "盲盒消息" + "]");
                    break;
                }


                // Text with emoji placeholders goes through FaceManager so the placeholders render
                // as images.
                if (text.contains("[TUIEmoji")) {
                    TextView message_content = helper.itemView.findViewById(R.id.message_content);
                    FaceManager.handlerEmojiText(message_content, text, false);
                } else {
                    helper.setText(R.id.message_content,
                            text);
                }
                break;

            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                helper.setText(R.id.message_content,
                        "[" + "一张图" + "]");
                break;

            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                helper.setText(R.id.message_content,
                        "[" + "语音" + "]");
                break;

            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                V2TIMCustomElem data = lastMessage.getCustomElem();
                initCustom(helper, data, v2TIMConversation);
                break;

            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                helper.setText(R.id.message_content,
                        "[" + "视频" + "]");
                break;

            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                helper.setText(R.id.message_content,
                        "[" + "文件" + "]");
                break;

            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                helper.setText(R.id.message_content,
                        "[" + "表情" + "]");
                break;

            default:
                break;
        }
    }

    /**
     * Parses the custom element's JSON payload. If parsing fails, type stays "" and the default
     * branch shows the generic label.
     */
    private void initCustom(BaseViewHolder helper, V2TIMCustomElem data, V2TIMConversation v2TIMConversation) {
        String dataStr = new String(data.getData());
        JSONObject object = null;
        String type = "";
        String showText = "";

        try {
            object = new JSONObject(dataStr);
            type = object.optString("type");
            // Peer "3" previews the "msg" field. Peer "5" previews "title", falling back to
            // "content" when the title is empty.
            if ("3".equals(v2TIMConversation.getUserID())) {
                showText = object.optString("msg");
            }
            if ("5".equals(v2TIMConversation.getUserID())) {
                showText = object.optString("title");
                if (TextUtils.isEmpty(showText)) {
                    showText = object.optString("content");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The payload's "type" picks the preview. "interact" and "officeOrder" share the data.text
        // lookup.
        switch (type) {
            case "system":
                initSystemMeesage(helper, data);
                break;
            case "order":
                helper.setText(R.id.message_content,
                        "[" + "订单消息" + "]");
                break;
            case "share":// 分享消息
                helper.setText(R.id.message_content,
                        "[" + "分享消息" + "]");
                break;
            case "interact":
            case "officeOrder":
                initOfficeMsg(helper, object);
                break;

            default:
                helper.setText(R.id.message_content,
                        "[" + "自定义消息" + "]");

                // Takes the segment after the first underscore of the conversation ID, e.g.
                // "c2c_6" gives "6". An ID with no underscore throws here.
                String conversationCode = v2TIMConversation.getConversationID().split("_")[1];
                if ("3".equals(conversationCode)) {
                    helper.setText(R.id.message_content,
                            showText);
                }

                if ("5".equals(conversationCode)) {
                    helper.setText(R.id.message_content,
                            showText);
                }

                // For code "6", "mType" selects a dispatch-order or guild-invite wording. Any
                // other mType shows the raw "msg".
                if ("6".equals(conversationCode)) {
                    String mType = object.optString("mType");
                    String title = object.optString("title");
                    String msg = object.optString("msg");

                    if ("sendOrders".equals(mType)) {
                        showText = "派单要求：" + object.optString("description");
                        helper.setText(R.id.message_content,
                                showText);
                    } else if ("guildInvitesToJoin".equals(mType)) {
                        showText = "收到来自" + title + "的入会邀请";
                        helper.setText(R.id.message_content,
                                showText);
                    } else {
                        helper.setText(R.id.message_content,
                                msg);
                    }

                }

                break;
        }


    }

    /**
     * Shows data.text for interact/office payloads. A null object or empty text falls back to the
     * generic label. A missing "data" or "text" key throws JSONException, and the content is left
     * unset.
     */
    private void initOfficeMsg(BaseViewHolder helper, JSONObject object) {
        try {
            String text = null;
            if (object != null) {
                text = object.getJSONObject("data").getString("text");
            }
            if (TextUtils.isEmpty(text)) {
                text = "[" + "自定义消息" + "]";
            }
            LogUtils.e("MessageList", "官方消息入口" + text);
            helper.setText(R.id.message_content, text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Parses the payload again for system messages. A parse failure or missing "text" leaves the
     * preview empty. Only an empty "text" value gets the generic label.
     */
    private void initSystemMeesage(BaseViewHolder helper, V2TIMCustomElem data) {
        String dataStr = new String(data.getData());
        JSONObject object = null;
        String text = "";
        try {
            object = new JSONObject(dataStr);
            text = object.getString("text");

            if (TextUtils.isEmpty(text)) {
                text = "[" + "自定义消息" + "]";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        helper.setText(R.id.message_content, text);
    }
}
