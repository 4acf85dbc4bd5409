// Stand-in for Tencent IM's group manager (com.tencent.imsdk.v2): group members' profiles and mutes, kept in memory.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMGroupManager {
    private final V2TIMManager im;
    private final Map<String, Long> muteUntil = new HashMap<>();
    /** Members that the service itself put into groups, as "group\nuser". */
    private final Set<String> serviceMembers = new HashSet<>();

    V2TIMGroupManager(V2TIMManager im) {
        this.im = im;
    }

    public void getGroupMembersInfo(String groupID, List<String> memberList, V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        if (!im.checkLogin(callback)) {
            return;
        }
        if (groupID == null || memberList == null || memberList.isEmpty()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "groupID or memberList is empty");
            return;
        }
        List<V2TIMGroupMemberFullInfo> result = new ArrayList<>();
        for (String id : memberList) {
            result.add(new V2TIMGroupMemberFullInfo(im.profile(id).copy(), muteUntil(groupID, id)));
        }
        V2TIMManager.succeed(callback, result);
    }

    /** Mutes userID in groupID for seconds seconds; 0 lifts the mute. */
    public void muteGroupMember(String groupID, String userID, int seconds, V2TIMCallback callback) {
        if (!im.checkLogin(callback)) {
            return;
        }
        if (groupID == null || userID == null || seconds < 0) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "bad groupID, userID or time");
            return;
        }
        synchronized (this) {
            muteUntil.put(groupID + '\n' + userID, seconds == 0 ? 0L : System.currentTimeMillis() / 1000 + seconds);
        }
        V2TIMManager.succeed(callback);
    }

    /**
     * The IM service's own side, which the app's backend calls (not an SDK call): puts userID into groupID, or
     * takes him out, so that the group's messages reach him or stop.
     */
    public void serviceMember(String groupID, String userID, boolean in) {
        synchronized (this) {
            if (in) {
                serviceMembers.add(groupID + '\n' + userID);
            } else {
                serviceMembers.remove(groupID + '\n' + userID);
            }
        }
        if (!in && userID.equals(im.getLoginUser())) {
            im.markLeft(groupID);
        }
    }

    synchronized Set<String> serviceMembers(String groupID) {
        Set<String> ids = new HashSet<>();
        for (String m : serviceMembers) if (m.startsWith(groupID + '\n')) ids.add(m.substring(groupID.length() + 1));
        return ids;
    }

    synchronized boolean isServiceMember(String groupID, String userID) {
        return serviceMembers.contains(groupID + '\n' + userID);
    }

    synchronized long muteUntil(String groupID, String userID) {
        Long until = muteUntil.get(groupID + '\n' + userID);
        return until == null ? 0 : until;
    }
}
