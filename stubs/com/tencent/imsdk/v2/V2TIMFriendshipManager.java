// Stand-in for Tencent IM's friendship manager (com.tencent.imsdk.v2): the logged-in user's friend relations
// and block list. Nothing in the app adds to either: friends stay none, and the block list holds the blocks the
// backend records through the service side (serviceBlock).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMFriendshipManager {
    private final V2TIMManager im;
    /** userID -> the users he blocked, in the order blocked. */
    private final Map<String, Set<String>> blocks = new HashMap<>();

    V2TIMFriendshipManager(V2TIMManager im) {
        this.im = im;
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        if (!im.checkLogin(callback)) {
            return;
        }
        List<V2TIMFriendInfo> list = new ArrayList<>();
        synchronized (blocks) {
            for (String id : blocks.getOrDefault(im.getLoginUser(), Set.of())) list.add(new V2TIMFriendInfo(im.profile(id).copy()));
        }
        V2TIMManager.succeed(callback, list);
    }

    /**
     * The IM service's own side, which the app's backend calls (not an SDK call): puts blocked on userID's block
     * list, or takes him off, as the backend does when userID blocks or unblocks him.
     */
    public void serviceBlock(String userID, String blocked, boolean block) {
        synchronized (blocks) {
            Set<String> list = blocks.computeIfAbsent(userID, k -> new LinkedHashSet<>());
            if (block) list.add(blocked);
            else list.remove(blocked);
        }
    }

    /** Forgets every block list, for a backend that starts anew. */
    void clear() {
        synchronized (blocks) {
            blocks.clear();
        }
    }

    public void checkFriend(List<String> userIDList, int checkType, V2TIMValueCallback<List<V2TIMFriendCheckResult>> callback) {
        if (!im.checkLogin(callback)) {
            return;
        }
        if (userIDList == null || userIDList.isEmpty()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "userIDList is empty");
            return;
        }
        List<V2TIMFriendCheckResult> results = new ArrayList<>();
        for (String id : userIDList) {
            results.add(new V2TIMFriendCheckResult(id, V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_NONE));
        }
        V2TIMManager.succeed(callback, results);
    }
}
