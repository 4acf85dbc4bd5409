// Stand-in for Tencent IM's V2TIMMessage (com.tencent.imsdk.v2): one message, with its sender, its peer or group and its element.
package com.tencent.imsdk.v2;

/**
 * Holds one message's sender, peer or group, status and element in package-visible fields that
 * V2TIMMessageManager fills when it sends or copies the message. A class-locked counter gives each
 * new message its sequence number, and a receiver's copy keeps the original's number. Only text,
 * custom, image and video elements can be held, unlike the SDK's class, which also has getters for
 * sound, file and face elements.
 */
public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;

    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    private static long nextSeq = 1;

    final long seq;
    String msgID;
    String sender;
    String nickName;
    String faceUrl;
    String userID;
    String groupID;
    long timestamp;
    boolean self;
    boolean read;
    int status = V2TIM_MSG_STATUS_SENDING;
    String cloudCustomData = "";
    private final int elemType;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;
    private final V2TIMImageElem imageElem;
    private final V2TIMVideoElem videoElem;

    V2TIMMessage(int elemType, V2TIMTextElem textElem, V2TIMCustomElem customElem, V2TIMImageElem imageElem,
                 V2TIMVideoElem videoElem) {
        synchronized (V2TIMMessage.class) {
            seq = nextSeq++;
        }
        this.elemType = elemType;
        this.textElem = textElem;
        this.customElem = customElem;
        this.imageElem = imageElem;
        this.videoElem = videoElem;
        this.timestamp = System.currentTimeMillis() / 1000;
    }

    /** The receiver's copy of the one-to-one message sent: the same message, unread, its peer the sender. */
    V2TIMMessage(V2TIMMessage sent) {
        seq = sent.seq;
        elemType = sent.elemType;
        textElem = sent.textElem;
        customElem = sent.customElem;
        imageElem = sent.imageElem;
        videoElem = sent.videoElem;
        msgID = sent.msgID;
        sender = sent.sender;
        nickName = sent.nickName;
        faceUrl = sent.faceUrl;
        userID = sent.sender;
        timestamp = sent.timestamp;
        status = sent.status;
        cloudCustomData = sent.cloudCustomData;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** The peer of a one-to-one message; null for a group message. */
    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRead() {
        return read;
    }

    public int getStatus() {
        return status;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMVideoElem getVideoElem() {
        return videoElem;
    }

    /** Extra data the sender attached; empty when none. */
    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public void setCloudCustomData(String cloudCustomData) {
        this.cloudCustomData = cloudCustomData == null ? "" : cloudCustomData;
    }
}
