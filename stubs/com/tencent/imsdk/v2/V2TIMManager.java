// Stand-in for Tencent IM's V2TIMManager (com.tencent.imsdk.v2), the chat service's entry point. In process and
// in memory, with no network: it keeps the logged-in user, the groups joined, the one-to-one conversations
// and the profiles it has seen, and answers every call through its callback on the main thread.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_NOT_GROUP_MEMBER = 10007;
    static final int ERR_MUTED = 10017;
    static final int ERR_NO_CONVERSATION = 6004;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    final V2TIMConversationManager conversationManager = new V2TIMConversationManager(this);
    final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager(this);
    final V2TIMGroupManager groupManager = new V2TIMGroupManager(this);

    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private final Map<String, V2TIMUserFullInfo> users = new HashMap<>();
    private final Set<String> joinedGroups = new HashSet<>();
    /**
     * The service's side of groups, whoever is logged in here: each group's members (those who joined it), and the
     * group messages kept for each member who wasn't the one logged in, handed to him at his next login.
     */
    private final Map<String, Set<String>> members = new HashMap<>();
    private final Map<String, List<V2TIMMessage>> waiting = new HashMap<>();
    private String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return INSTANCE.conversationManager;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return INSTANCE.friendshipManager;
    }

    public static V2TIMGroupManager getGroupManager() {
        return INSTANCE.groupManager;
    }

    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) {
            sdkListeners.add(listener);
        }
        for (V2TIMSDKListener l : sdkListeners) {
            post(l::onConnecting);
            post(l::onConnectSuccess);
        }
        return true;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) {
            sdkListeners.add(listener);
        }
    }

    public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        if (!userID.equals(loginUser)) {
            joinedGroups.clear();
            members.forEach((group, in) -> { // the groups he joined on his phone and hasn't quit stay his
                if (in.contains(userID)) {
                    joinedGroups.add(group);
                }
            });
            conversationManager.switchUser(userID);
        }
        loginUser = userID;
        profile(userID);
        List<V2TIMMessage> kept = waiting.remove(userID);
        if (kept != null) {
            kept.forEach(messageManager::deliver);
        }
        succeed(callback);
    }

    public synchronized void logout(V2TIMCallback callback) {
        loginUser = null;
        joinedGroups.clear();
        succeed(callback);
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    public synchronized void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (!checkLogin(callback)) {
            return;
        }
        if (groupID == null || groupID.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
            return;
        }
        joinedGroups.add(groupID);
        members.computeIfAbsent(groupID, k -> new HashSet<>()).add(loginUser);
        succeed(callback);
    }

    public synchronized void quitGroup(String groupID, V2TIMCallback callback) {
        if (!checkLogin(callback)) {
            return;
        }
        if (!joinedGroups.remove(groupID)) {
            fail(callback, ERR_NOT_GROUP_MEMBER, "not a member of group " + groupID);
            return;
        }
        members.getOrDefault(groupID, new HashSet<>()).remove(loginUser);
        succeed(callback);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (!checkLogin(callback)) {
            return;
        }
        if (userIDList == null || userIDList.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "userIDList is empty");
            return;
        }
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        for (String id : userIDList) {
            result.add(profile(id).copy());
        }
        succeed(callback, result);
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = messageManager.createCustomMessage(customData);
        return messageManager.sendMessage(message, userID, null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage msg) {
                if (callback != null) {
                    callback.onSuccess(msg);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    /**
     * The IM service's own side, which the app's backend calls (not an SDK call): sets a user's name and picture,
     * as the backend imports its accounts into the service.
     */
    public void serviceProfile(String userID, String nickName, String faceUrl) {
        V2TIMUserFullInfo info = profile(userID);
        synchronized (users) {
            info.nickName = nickName;
            info.faceUrl = faceUrl;
        }
    }

    /**
     * The IM service's own side: a backend that starts anew has accounts of its own, so no one-to-one
     * conversation, block list or profile kept for the ids of an earlier one stays.
     */
    public void serviceReset() {
        conversationManager.clear();
        friendshipManager.clear();
        synchronized (users) {
            users.clear();
        }
        synchronized (this) {
            members.clear();
            waiting.clear();
        }
    }

    // ---- shared by the managers ----

    /** The stored profile of a user, made with only the id the first time the id is seen. */
    V2TIMUserFullInfo profile(String userID) {
        synchronized (users) {
            V2TIMUserFullInfo info = users.get(userID);
            if (info == null) {
                info = new V2TIMUserFullInfo();
                info.userID = userID;
                users.put(userID, info);
            }
            return info;
        }
    }

    /**
     * Keeps a group message the logged-in user sent, or the backend pushed, for the group's other members (for only,
     * when the message is aimed at him alone), whose phones aren't this one.
     */
    synchronized void keepForMembers(V2TIMMessage sent, String only) {
        Set<String> all = new HashSet<>(members.getOrDefault(sent.groupID, new HashSet<>()));
        all.addAll(groupManager.serviceMembers(sent.groupID)); // those the backend put into the group
        if (only != null) {
            all = Set.of(only);
        }
        for (String member : all) {
            if (!member.equals(loginUser)) {
                V2TIMMessage copy = new V2TIMMessage(sent);
                copy.userID = null;
                copy.groupID = sent.groupID;
                waiting.computeIfAbsent(member, k -> new ArrayList<>()).add(copy);
            }
        }
    }

    synchronized void markJoined(String groupID) {
        joinedGroups.add(groupID);
    }

    synchronized void markLeft(String groupID) {
        joinedGroups.remove(groupID);
    }

    synchronized boolean hasJoined(String groupID) {
        return joinedGroups.contains(groupID);
    }

    synchronized boolean checkLogin(Object callback) {
        if (loginUser != null) {
            return true;
        }
        if (callback instanceof V2TIMCallback) {
            fail((V2TIMCallback) callback, ERR_NOT_LOGGED_IN, "not logged in");
        } else if (callback instanceof V2TIMValueCallback) {
            fail((V2TIMValueCallback<?>) callback, ERR_NOT_LOGGED_IN, "not logged in");
        }
        return false;
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }

    static void succeed(V2TIMCallback callback) {
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    static <T> void succeed(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) {
            post(() -> callback.onSuccess(value));
        }
    }

    static void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }

    static void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }
}
