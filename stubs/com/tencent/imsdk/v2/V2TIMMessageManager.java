// Stand-in for Tencent IM's message manager (com.tencent.imsdk.v2): makes and sends messages. A one-to-one
// message is kept on both sides, as the one IM service for all users keeps it: read in the sender's conversation,
// unread in the receiver's, shown to the receiver at once when he is the one logged in; a group message makes the
// sender a member of the group and, as on the real service, is not handed back to the sender's own message
// listeners (the app shows its own sends itself); the group's other members get it at their next login here, one
// user being logged in at a time, and the backend hears of it through the service's callback (serviceAfterGroupSend).
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private static final int ERR_REVOKE_TIME_LIMIT = 20016;
    private static final long REVOKE_SECONDS = 120;

    private final V2TIMManager im;
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    /** The msgIDs each listener has been handed. */
    private final java.util.Map<V2TIMAdvancedMsgListener, java.util.Set<String>> heard = new java.util.WeakHashMap<>();
    /** The backend's callback after a group message a user sent, as the IM service calls the app's backend; null when none. */
    private volatile java.util.function.Consumer<V2TIMMessage> afterGroupSend;

    V2TIMMessageManager(V2TIMManager im) {
        this.im = im;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, new V2TIMTextElem(text), null, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, null, new V2TIMCustomElem(data), null, null);
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, null, null, new V2TIMImageElem(imagePath), null);
    }

    /** duration in seconds. */
    public V2TIMMessage createVideoMessage(String videoFilePath, int duration, String snapshotPath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO, null, null, null,
                new V2TIMVideoElem(videoFilePath, snapshotPath, duration));
    }

    /**
     * Sends to one user (receiver) or to a group (groupID); the other is null. Returns the message id. A user
     * muted in the group gets error 10017.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        String self = im.getLoginUser();
        if (self == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        boolean toGroup = groupID != null && !groupID.isEmpty();
        boolean toUser = receiver != null && !receiver.isEmpty();
        if (message == null || toGroup == toUser) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "give a message and one receiver or group");
            return null;
        }
        V2TIMUserFullInfo me = im.profile(self);
        message.msgID = self + "-" + message.seq;
        message.sender = self;
        message.nickName = me.getNickName();
        message.faceUrl = me.getFaceUrl();
        message.self = true;
        message.read = true;
        message.timestamp = System.currentTimeMillis() / 1000;
        if (toGroup) {
            message.groupID = groupID;
            if (im.groupManager.muteUntil(groupID, self) > message.timestamp) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                V2TIMManager.fail(callback, V2TIMManager.ERR_MUTED, "muted in group " + groupID);
                return message.msgID;
            }
            im.markJoined(groupID);
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            im.keepForMembers(message, null);
            java.util.function.Consumer<V2TIMMessage> after = afterGroupSend;
            if (after != null) {
                after.accept(message);
            }
            if (callback != null) {
                V2TIMManager.post(() -> callback.onProgress(100));
            }
            V2TIMManager.succeed(callback, message);
        } else {
            message.userID = receiver;
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            im.conversationManager.store(self, receiver, message);
            if (callback != null) {
                V2TIMManager.post(() -> callback.onProgress(100));
            }
            V2TIMManager.succeed(callback, message);
            if (receiver.equals(self)) {
                deliver(message);
            } else {
                toReceiver(message, receiver);
            }
        }
        return message.msgID;
    }

    /**
     * The IM service's own side, which the app's backend calls to push (not an SDK call): a custom message
     * from sender to receiver, or to the group groupID (the other is null), or with both a message of the group
     * that only receiver gets (a targeted group message). The receiver keeps a one-to-one message in his
     * conversation with sender, and gets it at once when he is the one logged in; the logged-in user gets a
     * group's when he has joined the group or the service has put him in it, a targeted one when he is its receiver.
     * A group's is kept, as a sent one, for its members other than him (a targeted one for its receiver), handed at
     * their next login.
     */
    public void serviceSend(String sender, String receiver, String groupID, byte[] data) {
        serviceSend(sender, receiver, groupID, data, false);
    }

    /**
     * As serviceSend; with asSender a one-to-one message the backend sends in the sender's name is his too: kept
     * in his conversation with receiver, and shown to him at once when he is the one logged in.
     */
    public void serviceSend(String sender, String receiver, String groupID, byte[] data, boolean asSender) {
        if ((groupID == null || groupID.isEmpty()) && (receiver == null || receiver.isEmpty())) {
            return;
        }
        sendAs(sender, receiver, groupID, createCustomMessage(data), asSender);
    }

    /** The IM service's own side: the backend's callback after each group message a user sends (the last one set). */
    public void serviceAfterGroupSend(java.util.function.Consumer<V2TIMMessage> callback) {
        afterGroupSend = callback;
    }

    /**
     * The IM service's own side: a text message from sender to receiver in the sender's name, as serviceSend
     * with asSender, carrying the backend's extra data (its cloudCustomData).
     */
    public void serviceSendText(String sender, String receiver, String text, String cloudCustomData) {
        V2TIMMessage message = createTextMessage(text);
        message.setCloudCustomData(cloudCustomData);
        sendAs(sender, receiver, null, message, true);
    }

    /** Sends message as the service does: from sender, to receiver or the group groupID. */
    private void sendAs(String sender, String receiver, String groupID, V2TIMMessage message, boolean asSender) {
        String self = im.getLoginUser();
        boolean toGroup = groupID != null && !groupID.isEmpty();
        V2TIMUserFullInfo from = im.profile(sender);
        message.msgID = sender + "-" + message.seq;
        message.sender = sender;
        message.nickName = from.getNickName();
        message.faceUrl = from.getFaceUrl();
        message.timestamp = System.currentTimeMillis() / 1000;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        if (toGroup) {
            message.groupID = groupID;
            boolean targeted = receiver != null && !receiver.isEmpty();
            if (self != null && (targeted ? self.equals(receiver)
                    : im.hasJoined(groupID) || im.groupManager.isServiceMember(groupID, self))) {
                deliver(message);
            }
            im.keepForMembers(message, targeted ? receiver : null);
            return;
        }
        message.userID = receiver;
        message.self = true;
        message.read = true;
        if (asSender) {
            im.conversationManager.store(sender, receiver, message);
            if (sender.equals(self)) {
                deliver(message);
            }
        }
        toReceiver(message, receiver);
    }

    /** Keeps the receiver's copy of a one-to-one message, and hands it to him when he is the one logged in. */
    private void toReceiver(V2TIMMessage sent, String receiver) {
        if (receiver.equals(sent.sender)) {
            return;
        }
        V2TIMMessage copy = new V2TIMMessage(sent);
        im.conversationManager.store(receiver, sent.sender, copy);
        if (receiver.equals(im.getLoginUser())) {
            deliver(copy);
        }
    }

    /** The messages of the conversation with userID, newest first, older than lastMsg when it is given. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (!im.checkLogin(callback)) {
            return;
        }
        V2TIMManager.succeed(callback, im.conversationManager.history(userID, count, lastMsg));
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        if (!im.checkLogin(callback)) {
            return;
        }
        im.conversationManager.markRead(userID);
        V2TIMManager.succeed(callback);
    }

    /** Removes the messages from the logged-in user's store. */
    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        if (!im.checkLogin(callback)) {
            return;
        }
        for (V2TIMMessage m : messages) {
            if (m.userID != null) {
                im.conversationManager.remove(m.userID, m);
            }
        }
        V2TIMManager.succeed(callback);
    }

    /** Takes back one of the user's own messages sent in the last two minutes. */
    public void revokeMessage(V2TIMMessage message, V2TIMCallback callback) {
        if (!im.checkLogin(callback)) {
            return;
        }
        if (message == null || !message.self || message.status != V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "not a sent message of yours");
            return;
        }
        if (System.currentTimeMillis() / 1000 - message.timestamp > REVOKE_SECONDS) {
            V2TIMManager.fail(callback, ERR_REVOKE_TIME_LIMIT, "sent more than two minutes ago");
            return;
        }
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        if (message.userID != null) {
            im.conversationManager.changed(message.userID);
            im.conversationManager.revoked(message.userID, message.sender, message.msgID);
        }
        V2TIMManager.succeed(callback);
    }

    /**
     * On the main thread, to the listeners there are by then that haven't had this message (its msgID), as the SDK
     * hands on what arrives: a message kept for a login reaches no page that heard it already.
     */
    void deliver(V2TIMMessage message) {
        V2TIMManager.post(() -> {
            for (V2TIMAdvancedMsgListener l : listeners) {
                if (heard.computeIfAbsent(l, k -> new java.util.HashSet<>()).add(message.msgID)) {
                    l.onRecvNewMessage(message);
                }
            }
        });
    }
}
