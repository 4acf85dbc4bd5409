// Stand-in for Tencent IM's V2TIMFriendCheckResult (com.tencent.imsdk.v2): how the logged-in user and another user are related.
package com.tencent.imsdk.v2;

public class V2TIMFriendCheckResult {
    public static final int V2TIM_FRIEND_RELATION_TYPE_NONE = 0;
    public static final int V2TIM_FRIEND_RELATION_TYPE_IN_MY_FRIEND_LIST = 1;
    public static final int V2TIM_FRIEND_RELATION_TYPE_IN_OTHER_FRIEND_LIST = 2;
    public static final int V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY = 3;

    private final String userID;
    private final int relationType;

    V2TIMFriendCheckResult(String userID, int relationType) {
        this.userID = userID;
        this.relationType = relationType;
    }

    public String getUserID() {
        return userID;
    }

    public int getResultType() {
        return relationType;
    }
}
