// Stand-in for Tencent IM's conversation manager (com.tencent.imsdk.v2): each user's one-to-one conversations,
// kept in memory with their messages, unread count and pin; the logged-in user's are listed, and told to the
// conversation listeners when one is made or changes.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    private static final String C2C_PREFIX = "c2c_";
    private static final long PINNED = 1L << 62;

    private static final class Conversation {
        final String userID;
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unread;
        boolean pinned;
        long activity;

        Conversation(String userID) {
            this.userID = userID;
        }
    }

    private final V2TIMManager im;
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, Map<String, Conversation>> byUser = new HashMap<>();
    private Map<String, Conversation> conversations = new LinkedHashMap<>();
    private long activity;

    V2TIMConversationManager(V2TIMManager im) {
        this.im = im;
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** A page of count conversations from position nextSeq, the pinned and most recent first. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        if (!im.checkLogin(callback)) {
            return;
        }
        List<V2TIMConversation> all = new ArrayList<>();
        synchronized (this) {
            for (Conversation c : conversations.values()) {
                all.add(snapshot(c));
            }
        }
        all.sort((a, b) -> Long.compare(b.getOrderKey(), a.getOrderKey()));
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(from + Math.max(count, 0), all.size());
        V2TIMManager.succeed(callback, new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to >= all.size()));
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        if (!im.checkLogin(callback)) {
            return;
        }
        V2TIMConversation found;
        synchronized (this) {
            Conversation c = conversations.get(conversationID);
            found = c == null ? null : snapshot(c);
        }
        if (found == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NO_CONVERSATION, "no conversation " + conversationID);
        } else {
            V2TIMManager.succeed(callback, found);
        }
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        if (!im.checkLogin(callback)) {
            return;
        }
        synchronized (this) {
            if (conversations.remove(conversationID) == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_NO_CONVERSATION, "no conversation " + conversationID);
                return;
            }
        }
        V2TIMManager.succeed(callback);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        if (!im.checkLogin(callback)) {
            return;
        }
        V2TIMConversation changed;
        synchronized (this) {
            Conversation c = conversations.get(conversationID);
            if (c == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_NO_CONVERSATION, "no conversation " + conversationID);
                return;
            }
            c.pinned = isPinned;
            changed = snapshot(c);
        }
        V2TIMManager.succeed(callback);
        tell(changed, false);
    }

    // ---- used by the manager and the message manager ----

    synchronized void switchUser(String userID) {
        conversations = byUser.computeIfAbsent(userID, k -> new LinkedHashMap<>());
    }

    /** Forgets every user's conversations. */
    synchronized void clear() {
        byUser.values().forEach(Map::clear);
    }

    /**
     * Keeps a one-to-one message in owner's conversation with peer, and tells the listeners when owner is the
     * one logged in.
     */
    void store(String owner, String peer, V2TIMMessage message) {
        V2TIMConversation changed;
        boolean isNew;
        boolean loggedIn = owner.equals(im.getLoginUser());
        synchronized (this) {
            Map<String, Conversation> of = byUser.computeIfAbsent(owner, k -> new LinkedHashMap<>());
            String id = C2C_PREFIX + peer;
            Conversation c = of.get(id);
            isNew = c == null;
            if (isNew) {
                c = new Conversation(peer);
                of.put(id, c);
            }
            c.messages.add(message);
            if (!message.isRead()) {
                c.unread++;
            }
            c.activity = ++activity;
            if (!loggedIn) {
                return;
            }
            changed = snapshot(c);
        }
        tell(changed, isNew);
    }

    /** Marks owner's copy of the message msgID in his conversation with peer taken back. */
    synchronized void revoked(String owner, String peer, String msgID) {
        Conversation c = byUser.getOrDefault(owner, Map.of()).get(C2C_PREFIX + peer);
        for (V2TIMMessage m : c == null ? List.<V2TIMMessage>of() : c.messages) {
            if (m.msgID.equals(msgID)) {
                m.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
            }
        }
    }

    void remove(String peer, V2TIMMessage message) {
        synchronized (this) {
            Conversation c = conversations.get(C2C_PREFIX + peer);
            if (c == null || !c.messages.remove(message)) {
                return;
            }
        }
        changed(peer);
    }

    /** Tells the listeners the conversation with peer changed. */
    void changed(String peer) {
        V2TIMConversation changed;
        synchronized (this) {
            Conversation c = conversations.get(C2C_PREFIX + peer);
            if (c == null) {
                return;
            }
            changed = snapshot(c);
        }
        tell(changed, false);
    }

    synchronized List<V2TIMMessage> history(String peer, int count, V2TIMMessage before) {
        List<V2TIMMessage> result = new ArrayList<>();
        Conversation c = conversations.get(C2C_PREFIX + peer);
        if (c == null) {
            return result;
        }
        for (int i = c.messages.size() - 1; i >= 0 && result.size() < count; i--) {
            V2TIMMessage m = c.messages.get(i);
            if (before == null || m.seq < before.seq) {
                result.add(m);
            }
        }
        return result;
    }

    void markRead(String peer) {
        V2TIMConversation changed;
        synchronized (this) {
            Conversation c = conversations.get(C2C_PREFIX + peer);
            if (c == null || c.unread == 0) {
                return;
            }
            for (V2TIMMessage m : c.messages) {
                m.read = true;
            }
            c.unread = 0;
            changed = snapshot(c);
        }
        tell(changed, false);
    }

    private V2TIMConversation snapshot(Conversation c) {
        V2TIMUserFullInfo peer = im.profile(c.userID);
        String name = peer.getNickName() == null || peer.getNickName().isEmpty() ? c.userID : peer.getNickName();
        V2TIMMessage last = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
        // Every snapshot here is a one-to-one conversation with no group ID, and group messages
        // never start a conversation. Tencent IM's conversation list, unlike this stub, also holds
        // group conversations.
        return new V2TIMConversation(C2C_PREFIX + c.userID, V2TIMConversation.V2TIM_C2C, c.userID, null, name,
                peer.getFaceUrl(), c.unread, last, c.pinned, (c.pinned ? PINNED : 0) + c.activity);
    }

    private void tell(V2TIMConversation conversation, boolean isNew) {
        for (V2TIMConversationListener l : listeners) {
            V2TIMManager.post(() -> {
                List<V2TIMConversation> list = new ArrayList<>();
                list.add(conversation);
                if (isNew) {
                    l.onNewConversation(list);
                } else {
                    l.onConversationChanged(list);
                }
            });
        }
    }
}
