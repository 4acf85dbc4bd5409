// Stand-in for Tencent IM's friendship manager (com.tencent.imsdk.v2): the logged-in user's friend relations
// and block list. Nothing in the app adds to either, so both are empty.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendshipManager {
    private final V2TIMManager im;

    V2TIMFriendshipManager(V2TIMManager im) {
        this.im = im;
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        if (!im.checkLogin(callback)) {
            return;
        }
        V2TIMManager.succeed(callback, new ArrayList<>());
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
