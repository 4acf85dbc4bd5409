/*
 * Builds the app's chat and room signalling messages, serializes them to JSON with Gson, and sends
 * them as custom messages through the V2TIM SDK. Room events such as seat requests, mic control,
 * locks, admin changes, mutes and removals fill a CustomMessage and most of them go through
 * sendCustomMsg, which picks a one-to-one or group target from the session type. Share, card,
 * order and interaction payloads are wrapped in a C2CCustomMsg envelope with a type tag and go to
 * a single user. The sender's nickname, id, gender and head portrait are read from preferences
 * once in the constructor and reused, while other profile fields are read from LocalUserUtils at
 * send time.
 */
package com.melvifen.by.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.p.component_base.utils.DateUtils;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.LogUtils;
import com.p.component_base.utils.SPCommenUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.C2CCustomMsg;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.CustomOrderMsg;
import com.p.component_data.bean.CustomShareMsg;
import com.p.component_data.bean.InteraCardMsg;
import com.p.component_data.bean.InteraDyamicMsg;
import com.p.component_data.bean.MsgType;
import com.p.component_data.bean.OfficeInteraMsg;
import com.p.component_data.bean.SilenceInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

/**
 * Profile fields are set only in the constructor; userId is public and read by every builder, so
 * changing it from outside changes the sender id on all later messages.
 */
public class MsgSendController {
    private final String TAG = "MSG_SEND";

    /**
     * Session-type codes understood by sendCustomMsg: 1 routes receivedId as a user id, 2 routes
     * it as a group id.
     */
    private int c2cType = 1;
    private int groupType = 2;

    private String sender;
    public String userId;
    private String gender;
    private String head;
    private LocalUserUtils mLocalUserUtils;

    /**
     * Reads nickname, user id and portrait from the user preferences and gender from the common
     * preferences, defaulting gender to 1 and storing it as a string, so 1 becomes "1"; later
     * sends use these snapshots.
     */
    public MsgSendController() {
        sender = SPUserUtils.getString("cmi_nickname");
        gender = SPCommenUtils.getInt("cmi_gender", 1) + "";
        userId = SPUserUtils.getString("cmi_user_id");
        mLocalUserUtils = new LocalUserUtils();
        head = SPUserUtils.getString("cmi_head_portrait");
    }

    /**
     * Stamps the cached gender, serializes the whole CustomMessage to JSON bytes and sends it with
     * no offline push info. For sessionType 1 receivedId is the receiver and the group id is null;
     * for 2 receivedId is the group id and the receiver is null; any other value passes null for
     * both. Nothing is returned, so callers learn of failure only from the log and toast.
     */
    public void sendCustomMsg(int sessionType, CustomMessage customMessage, boolean online) {
        customMessage.gender = gender;
        Log.e("sendCustomMsg", customMessage.toString());

        // String.getBytes() uses the platform default charset, which is UTF-8 on Android, so
        // Chinese text in the fields is encoded as UTF-8.
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(new Gson().toJson(customMessage).getBytes());
        // The false argument is onlineUserOnly, so the message is not limited to members who are
        // online; 2 is the fixed priority passed by every sendMessage call in this class.
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage,
                (sessionType == c2cType) ? customMessage.receivedId : null, (sessionType == groupType) ? customMessage.receivedId : null,
                2, false, null, new V2TIMSendCallback<V2TIMMessage>() {

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage msg) {
                        LogUtils.i(TAG, "发送到 " + customMessage.receivedId + " 的消息成功");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // Code 10017 is the only failure shown to the user, as a long toast saying
                        // they are muted; every failure, that one included, is also logged with
                        // code and description.
                        if (code == 10017) {
                            ToastUtils.showToastLong("您已被禁言");
                        }
                        LogUtils.e(TAG, "发送到 " + customMessage.receivedId + " 的消息失败\n" + code + "__" + desc);
                    }
                });
    }

    /**
     * Short text path: the nickname comes from LocalUserUtils at call time, userId is the cached
     * value, and the message is always sent as a group message with receivedId as the group id.
     * The sent object is returned so the caller can show it locally.
     */
    public CustomMessage sendCustomText(String receivedId, String text, int roomId) {
        CustomMessage message = new CustomMessage();
        message.mType = MsgType.Text;
        message.nickname = mLocalUserUtils.getNickname();
        message.userId = userId;
        message.receivedId = receivedId;
        message.roomId = roomId;
        message.text = text;
        Log.e("sendCustomText", message.toString());
        sendCustomMsg(groupType, message, true);
        return message;
    }

    /**
     * Fuller text path for callers that want the delivery result: it fills VIP, portrait, user
     * genre and bubble fields from LocalUserUtils and sends straight to the group id with the
     * caller's callback, bypassing sendCustomMsg and its toast.
     */
    public CustomMessage sendCustomText(String receivedId, String text, String nickname, boolean hidden, int roomId, int charm, int level, String nobleMedal, V2TIMSendCallback sendCallback) {
        CustomMessage message = new CustomMessage();
        message.mType = MsgType.Text;
        message.nickname = nickname;
        message.userId = userId;
        message.receivedId = receivedId;
        message.roomId = roomId;
        message.hidden = hidden;
        message.text = text;
        message.charm = charm;
        message.level = level;
        message.isVip = mLocalUserUtils.getIsVIP();
        message.vipLevel = mLocalUserUtils.getVIPLevel();
        message.headPortrait = mLocalUserUtils.getHeadPortrait();
        message.userGenre = mLocalUserUtils.getUserGenre();
        message.chatBubbleMark = mLocalUserUtils.getChatBubbleMark();
        // IMAuditContentType and IMAuditContent travel in the JSON as the kind and body of the
        // content; for text the body is the text itself.
        message.IMAuditContentType = "Text";
        message.IMAuditContent = text;

        //未传入贵族勋章时使用本地用户的贵族勋章
        if (TextUtils.isEmpty(nobleMedal)) {
            // TextUtils.isEmpty is true for both null and "", so either one falls back to the
            // local user's medal.
            message.nobleMedal = mLocalUserUtils.getNobleMedal();
        } else {
            message.nobleMedal = nobleMedal;
        }
        // Set by hand because this method bypasses sendCustomMsg, where the other paths get gender
        // stamped.
        message.gender = gender;
        Log.e("sendCustomMsg", message.toString());
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(new Gson().toJson(message).getBytes());
        // The receiver argument is null and receivedId is the group id, so this reaches only a
        // group, with no offline push info.
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, message.receivedId, 2, false, null, sendCallback);
        return message;
    }

    /**
     * Same flow as the full text overload but with type Image, the image URL and its width and
     * height; the URL also fills IMAuditContent under the kind "Image".
     */
    public CustomMessage sendCustomImage(String receivedId, String imgurl, int width, int height, String nickname, boolean hidden, int roomId, int charm, int level, String nobleMedal, V2TIMSendCallback sendCallback) {
        CustomMessage message = new CustomMessage();
        message.mType = MsgType.Image;
        message.nickname = nickname;
        message.userId = userId;
        message.receivedId = receivedId;
        message.roomId = roomId;
        message.hidden = hidden;
        message.imgurl = imgurl;
        message.imageWidth = width;
        message.imageHeight = height;
        message.charm = charm;
        message.level = level;
        message.isVip = mLocalUserUtils.getIsVIP();
        message.vipLevel = mLocalUserUtils.getVIPLevel();
        message.headPortrait = mLocalUserUtils.getHeadPortrait();
        message.userGenre = mLocalUserUtils.getUserGenre();
        message.chatBubbleMark = mLocalUserUtils.getChatBubbleMark();
        message.IMAuditContentType = "Image";
        message.IMAuditContent = imgurl;
        //未传入贵族勋章时使用本地用户的贵族勋章
        if (TextUtils.isEmpty(nobleMedal)) {
            message.nobleMedal = mLocalUserUtils.getNobleMedal();
        } else {
            message.nobleMedal = nobleMedal;
        }
        message.gender = gender;
        Log.e("sendCustomMsg", message.toString());
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(new Gson().toJson(message).getBytes());
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, message.receivedId, 2, false, null, sendCallback);
        return message;
    }

    /**
     * Sends a caller-built message to the group named in receivedId and returns the same object,
     * which now also carries the gender that sendCustomMsg stamps.
     */
    public CustomMessage sendCustomMsg(CustomMessage customMessage) {
        sendCustomMsg(groupType, customMessage, true);
        return customMessage;
    }

    /**
     * Announces a mute in a group: receivedId carries sendUid as the group id, processId the muted
     * user's uid, and data a SilenceInfo with their nickname and silenceTime exactly as given,
     * with no unit conversion.
     */
    public CustomMessage sendSilenceMsg(int roomId, String sendUid, String receiveNickname, String receiveUid, long silenceTime) {
        CustomMessage message = new CustomMessage();
        message.mType = MsgType.Beforbid;
        message.nickname = mLocalUserUtils.getNickname();
        message.userId = userId;
        message.receivedId = sendUid;
        message.roomId = roomId;
        message.processId = receiveUid + "";

        SilenceInfo silenceInfo = new SilenceInfo();
        silenceInfo.silenceName = receiveNickname;
        silenceInfo.silenceTime = silenceTime;
        message.data = silenceInfo;

        sendCustomMsg(groupType, message, true);
        return message;
    }

    /**
     * Same mute announcement without a room number, so roomId keeps whatever default CustomMessage
     * gives it.
     */
    public CustomMessage sendSilenceMsg(String sendUid, String receiveNickname, String receiveUid, long silenceTime) {
        CustomMessage message = new CustomMessage();
        message.mType = MsgType.Beforbid;
        message.nickname = mLocalUserUtils.getNickname();
        message.userId = userId;
        message.receivedId = sendUid;
        message.processId = receiveUid;

        SilenceInfo silenceInfo = new SilenceInfo();
        silenceInfo.silenceName = receiveNickname;
        silenceInfo.silenceTime = silenceTime;
        message.data = silenceInfo;

        sendCustomMsg(groupType, message, true);
        return message;
    }

    //******************************************
    //申请上麦
    //******************************************
    public void sendRequestSeatMsg(int pos, String receiveId) {
        // The seat index travels as text, so pos 3 becomes "3"; head is the portrait cached at
        // construction and no roomId is set in this overload.
        CustomMessage message = new CustomMessage();
        message.nickname = mLocalUserUtils.getNickname();
        message.userId = userId;
        message.head = head;
        message.receivedId = receiveId;
        message.text = pos + "";
        message.mType = MsgType.CtRequestSeat;
        sendCustomMsg(groupType, message, true);
    }

    /**
     * Room-aware seat request: adds roomId and puts the uid of the user addressed in processId;
     * the seat index is again turned into text.
     */
    public void sendRequestSeatMsg(int roomId, int pos, String receiveId, String receiveUid) {
        CustomMessage message = new CustomMessage();
        message.nickname = mLocalUserUtils.getNickname();
        message.userId = userId;
        message.head = head;
        message.roomId = roomId;
        message.receivedId = receiveId;
        message.processId = receiveUid;
        message.text = pos + "";
        message.mType = MsgType.CtRequestSeat;
        sendCustomMsg(groupType, message, true);
    }

    //******************************************
    //响应上麦
    //******************************************
    public void responseSeatMsg(int roomId, int pos, String receiveId) {
        // Seat reply sent to the group in receiveId, with the seat as text, so pos 0 becomes "0".
        CustomMessage message = new CustomMessage();
        message.nickname = mLocalUserUtils.getNickname();
        message.userId = userId;
        message.head = head;
        message.roomId = roomId;
        message.mType = MsgType.CtResponseSeat;
        message.text = pos + "";
        message.receivedId = receiveId;
        sendCustomMsg(groupType, message, true);
    }

    /**
     * Variant taking the seat already as a string, copied into text unchanged, and naming the
     * target user in processId.
     */
    public void responseSeatMsg(int roomId, String seat, String receiveId, String receiveUid) {
        CustomMessage message = new CustomMessage();
        message.nickname = mLocalUserUtils.getNickname();
        message.userId = userId;
        message.head = head;
        message.mType = MsgType.CtResponseSeat;
        message.text = seat;
        message.roomId = roomId;
        message.receivedId = receiveId;
        message.processId = receiveUid;
        sendCustomMsg(groupType, message, true);
    }

    //******************************************
    //上锁/解锁响应消息
    //******************************************
    public void responseSetLockMsg(int roomId, String receiveId, String receiveUid, MsgType type) {
        // The notice text depends only on whether type is LockRoom: LockRoom gives the locked text
        // and any other MsgType gives the unlocked text, while mType is always the type passed in.
        CustomMessage message = new CustomMessage();
        message.nickname = mLocalUserUtils.getNickname();
        message.userId = userId;
        message.head = head;
        message.mType = type;
        if (type == MsgType.LockRoom) {
            message.text = "房间已上锁";
        } else {
            message.text = "房间已解锁";
        }
        message.roomId = roomId;
        message.receivedId = receiveId;
        message.processId = receiveUid;
        sendCustomMsg(groupType, message, true);
    }

    //******************************************
    //发送抱上麦/抱下麦消息
    //******************************************
    public void inviteMic(int roomId, String receiveUid, String receiveNickname, String receiveId, int type, int seat) {
        // type 0 maps to CtInviteMic and every other value, not only 1, maps to CtDownMic; the
        // seat goes in microphoneNum and the affected user in processId and processName.
        CustomMessage message = new CustomMessage();
        message.nickname = mLocalUserUtils.getNickname();
        message.userId = userId;
        message.head = head;
        message.roomId = roomId;
        message.processId = receiveUid;
        message.processName = receiveNickname;
        message.mType = type == 0 ? MsgType.CtInviteMic : MsgType.CtDownMic;
        message.receivedId = receiveId;
        message.microphoneNum = seat;
        sendCustomMsg(groupType, message, true);
    }

    //******************************************
    //禁止/允许用户使用麦克风，以单聊消息发送
    //******************************************
    public void controllerMic(int roomId, String receiveId, boolean forbidden) {
        // Unlike the other room commands this goes as a one-to-one message, so receiveId is a user
        // id here; forbidden true selects CtDisallowdMic and false selects CtAllowdMic.
        CustomMessage message = new CustomMessage();
        message.nickname = mLocalUserUtils.getNickname();
        message.userId = userId;
        message.head = head;
        message.roomId = roomId;
        message.mType = forbidden ? MsgType.CtDisallowdMic : MsgType.CtAllowdMic;
        message.receivedId = receiveId;
        sendCustomMsg(c2cType, message, true);
    }

    //******************************************
    //设置/取消管理员
    //******************************************
    public void setAdmin(int roomId, String receiveId, String receiveNickname, String receiveUid, boolean isCancle) {
        // isCancle true yields CancelAdmin and false yields SetAdmin; the target's nickname and
        // uid go in processName and processId, and the message goes to the group in receiveId.
        CustomMessage message = new CustomMessage();
        message.nickname = mLocalUserUtils.getNickname();
        message.userId = userId;
        if (isCancle) {
            message.mType = MsgType.CancelAdmin;
        } else {
            message.mType = MsgType.SetAdmin;
        }
        message.roomId = roomId;
        message.processName = receiveNickname;
        message.processId = receiveUid + "";
        message.receivedId = receiveId;
        sendCustomMsg(groupType, message, true);
    }

    /**
     * 开启或关闭麦克风
     */
    public void ocMic(int roomId, String uid, boolean isOc) {
        // uid is placed in receivedId and sent as a group message, so it acts as the group id; the
        // state goes as the literal text "open" or "close".
        CustomMessage message = new CustomMessage();
        message.nickname = mLocalUserUtils.getNickname();
        message.userId = userId;
        message.roomId = roomId;
        message.receivedId = uid;
        message.text = isOc ? "open" : "close";
        message.mType = MsgType.CtocMic;
        sendCustomMsg(groupType, message, true);
    }

    /**
     * 发送分享自定义消息
     */
    public void sendShareMsg(CustomShareMsg msg) {
        // Wraps the payload in a C2CCustomMsg tagged "share"; the recipient is taken from the
        // payload's own received field.
        C2CCustomMsg c2CCustomMsg = new C2CCustomMsg<CustomShareMsg>();
        c2CCustomMsg.type = "share";
        c2CCustomMsg.data = msg;
        String json = new Gson().toJson(c2CCustomMsg);
        // This one-to-one call takes no priority or offline push arguments, and its outcome is
        // only logged.
        V2TIMManager.getInstance().sendC2CCustomMessage(json.getBytes(), msg.received, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                LogUtils.e("MSG_SEND", "发送成功");
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.e("MSG_SEND", "发送失败:" + i + "__" + s);
            }
        });
    }

    /**
     * 通过聊天视图发送消息
     */
    public void sendVideo(TUIMessageBean msgBean, ChatView mChatView) {
        // Hands the prepared bean to the chat view's own send path instead of the message manager,
        // so none of the JSON wrapping used elsewhere applies.
        mChatView.sendMessage(msgBean, false);
    }

    /**
     * 发送订单消息
     */
    public void sendOrderMsg(CustomOrderMsg msg, String id) {
        // Order payloads use the "order" tag and the full sendMessage call, unlike the share path,
        // so an offline push can be attached; id is the receiving user.
        C2CCustomMsg c2CCustomMsg = new C2CCustomMsg<CustomOrderMsg>();
        c2CCustomMsg.type = "order";
        c2CCustomMsg.data = msg;
        String json = new Gson().toJson(c2CCustomMsg);
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(json.getBytes());
        // The offline push shows the local nickname as title and a fixed description, with fixed
        // bytes from a literal string as ext.
        V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
        v2TIMOfflinePushInfo.setTitle(mLocalUserUtils.getNickname());
        v2TIMOfflinePushInfo.setExt("陪我订单消息".getBytes());
        v2TIMOfflinePushInfo.setDesc("您有新的陪玩订单消息");
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, id, null,
                2, false, v2TIMOfflinePushInfo,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int i) {

                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        LogUtils.e("MSG_SEND", "发送成功");
                    }

                    @Override
                    public void onError(int i, String s) {
                        LogUtils.e("MSG_SEND", "发送失败:" + i + "__" + s);

                    }
                });
    }

    /**
     * 生成名片自定义消息的JSON
     */
    public String sendCardMsg(String received, String uid, String nickname, String shareUrl,
                              String nPhone) {
        // Builds the same card envelope that shareCardMsg sends but only returns the JSON string
        // and sends nothing: businessID and type are both "cardElem", anchor gets the nickname,
        // content nPhone and cover shareUrl.
        LogUtils.e("share", "receivedId=" + received + "," + "shareId=" + uid);
        CustomShareMsg msg = new CustomShareMsg();
        msg.businessID = "cardElem";
        msg.anchor = nickname;
        msg.content = nPhone;
        msg.cover = shareUrl;
        msg.received = received;
        msg.uid = uid;
        msg.type = "cardElem";
        C2CCustomMsg c2CCustomMsg = new C2CCustomMsg<CustomShareMsg>();
        c2CCustomMsg.type = "share";
        c2CCustomMsg.data = msg;
        String json = new Gson().toJson(c2CCustomMsg);
        return json;
    }


    public void shareCardMsg(String receivedId, String uid, String nickname, String shareUrl,
                             String nPhone) {
        // Same card fields as sendCardMsg, sent at once through sendShareMsg to receivedId.
        CustomShareMsg msg = new CustomShareMsg();
        msg.businessID = "cardElem";
        msg.anchor = nickname;
        msg.content = nPhone;
        msg.cover = shareUrl;
        msg.received = receivedId;
        msg.uid = uid;
        msg.type = "cardElem";
        sendShareMsg(msg);
    }

    /**
     * 发送动态自定义消息
     */
    public void sendDynamicMsg(String id, int dynamicId, String nickname, String shareUrl, String nPhone) {
        // Dynamic share: dynamicId is turned into a string, so 42 becomes "42", and no uid is set.
        CustomShareMsg msg = new CustomShareMsg();
        msg.businessID = "dynamicElem";
        msg.anchor = nickname;
        msg.content = nPhone;
        msg.cover = shareUrl;
        msg.dynamicId = dynamicId + "";
        msg.type = "dynamicElem";
        msg.received = id;
        sendShareMsg(msg);
    }

    /**
     * 发送直播间自定义消息
     */
    public void sendLiveMsg(String id, int roomId, String nickname, String shareUrl, String nPhone) {
        // Live-room share: roomId is turned into the string roomid and no uid is set.
        CustomShareMsg msg = new CustomShareMsg();
        msg.businessID = "liveElem";
        msg.anchor = nickname;
        msg.content = nPhone;
        msg.cover = shareUrl;
        msg.roomid = roomId + "";
        msg.type = "liveElem";
        msg.received = id;
        sendShareMsg(msg);
    }

    /**
     * 发送chat自定义消息
     */
    public void sendCtMsg(String id, int roomId, String nickname, String shareUrl, String nPhone) {
        // Chat-room share; unlike the card, dynamic and live shares it also sets uid, read from
        // LocalUserUtils at send time.
        CustomShareMsg msg = new CustomShareMsg();
        msg.businessID = "chatElem";
        msg.anchor = nickname;
        msg.content = shareUrl;
        msg.cover = nPhone;
        msg.roomid = roomId + "";
        msg.type = "chatElem";
        msg.received = id;
        msg.uid = mLocalUserUtils.getUid();
        sendShareMsg(msg);
    }

    /**
     * 发送订单自定义消息
     */
    public void sendNewOrderMsg(String received, long uid, String custid,
                                String anchor, String content, int sex, double price,
                                int ordernumber, String ordertype, String remark, String cover) {
        // Builds the order from the constructor arguments, then stores remark in why, sets a fixed
        // content text and the businessID "order" before sending to received through sendOrderMsg.
        CustomOrderMsg msg = new CustomOrderMsg(custid, anchor, content
                , uid, sex, price, ordernumber, ordertype, cover);
        msg.why = remark;
        msg.setContent("陪玩订单消息");
        msg.businessID = "order";
        sendOrderMsg(msg, received);
    }

    /**
     * 发送C2C消息
     */
    private <T> void sendC2CMsg(T data, String type, ChatInfo chatInfo) {
        // Generic envelope sender: the raw C2CCustomMsg accepts any data type, Gson serializes it
        // by its runtime fields, and only chatInfo.getId() is read, as the receiving user.
        C2CCustomMsg c2CCustomMsg = new C2CCustomMsg();
        c2CCustomMsg.type = type;
        c2CCustomMsg.data = data;
        String json = new Gson().toJson(c2CCustomMsg);
        Log.e("json", json);
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(json.getBytes());
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, chatInfo.getId(), null,
                2, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int i) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        LogUtils.e("MSG_SEND", "发送成功");
                    }

                    @Override
                    public void onError(int i, String s) {
                        LogUtils.e("MSG_SEND", "发送失败:" + i + "__" + s);
                    }
                });
    }

    /**
     * 发送互动动态消息
     */
    public void sendInteraDynamicMsg(InteraDyamicMsg msg, String type, String shareUrl) {
        // Wraps the dynamic interaction in an OfficeInteraMsg with the content tag
        // "interaDynamic", the cached sender id, nickname and portrait and shareUrl as comment,
        // then sends it tagged "interact" to the fixed account id "100161".
        OfficeInteraMsg<InteraDyamicMsg> officeInteraMsg = new OfficeInteraMsg<>();
        officeInteraMsg.setMType(type);
        officeInteraMsg.setInteraContent("interaDynamic");
        officeInteraMsg.setText("有人在你的动态留下痕迹");
        officeInteraMsg.setSendUid(String.valueOf(userId));
        officeInteraMsg.setComment(shareUrl);
        officeInteraMsg.setSendNickname(sender);
        officeInteraMsg.setSendHeadPortrait(head);
        officeInteraMsg.setInteraData(msg);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId("100161");
        sendC2CMsg(officeInteraMsg, "interact", chatInfo);
    }

    /**
     * 发送互动名片消息
     */
    public void sendInteraCardMsg(String signature, String type, String shareUrl) {
        // Builds the card from the cached profile; a null or empty signature falls back to the
        // stored autograph preference, and age is computed from the stored birthday string.
        OfficeInteraMsg<InteraCardMsg> officeInteraMsg = new OfficeInteraMsg<>();
        InteraCardMsg msg = new InteraCardMsg();
        msg.setUid(userId);
        msg.setAutograph(TextUtils.isEmpty(signature) ? SPUserUtils.getString("cmi_autograph") :
                signature);
        msg.setAge(DateUtils.getAge(SPUserUtils.getString("cmi_birthday")));
        // gender was built from an int in the constructor, so the default 1 gives "1" and parseInt
        // turns it back into 1.
        msg.setGender(Integer.parseInt(gender));
        msg.setHeadPortrait(head);
        msg.setNickname(sender);
        officeInteraMsg.setMType(type);
        officeInteraMsg.setInteraContent("interaCard");
        officeInteraMsg.setText("有人在你的动态留下痕迹");
        officeInteraMsg.setSendUid(String.valueOf(userId));
        officeInteraMsg.setComment(shareUrl);
        officeInteraMsg.setSendNickname(sender);
        officeInteraMsg.setSendHeadPortrait(head);
        officeInteraMsg.setInteraData(msg);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId("100161");
        sendC2CMsg(officeInteraMsg, "interact", chatInfo);
    }

    public void sendInteraMsg() {
    }

    /**
     * Group notice about a user leaving a live room: roomId here is a string used as the group id,
     * the affected user goes in processName and processId, and the sender nickname is the
     * preference value cached at construction, not LocalUserUtils.
     */
    public void sendLiveOutUserMsg(String nickname, String uid, String roomId) {
        CustomMessage msg = new CustomMessage();
        msg.nickname = sender;
        msg.userId = userId;
        msg.mType = MsgType.LiveUserOutRoom;
        msg.processName = nickname;
        msg.processId = uid;
        msg.receivedId = roomId;
        sendCustomMsg(groupType, msg, true);
    }

    /**
     * Chat-room form of the same notice: roomId is the group id string, while id fills the numeric
     * roomId field.
     */
    public void sendCtOutUserMsg(String nickname, String uid, String roomId, int id) {
        CustomMessage msg = new CustomMessage();
        msg.nickname = sender;
        msg.userId = userId;
        msg.mType = MsgType.CtUserOutRoom;
        msg.processName = nickname;
        msg.processId = uid;
        msg.receivedId = roomId;
        msg.roomId = id;
        sendCustomMsg(groupType, msg, true);
    }
}
