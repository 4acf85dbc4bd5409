/*
 * Wraps two Tencent IM group-manager calls: looking up member info, and muting a member. Results
 * go to one of two callback types chosen by the constructor. The isLive flag set there picks which
 * callback field each success uses; the other field stays null. Both calls are asynchronous, so
 * callbacks arrive later through the SDK listeners.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.utils.LogUtils;
import com.p.component_base.utils.ToastUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.listener.LiveMsgCallback;

import java.util.ArrayList;
import java.util.List;

public class GroupController {
    private final String TAG = "GROUP_CONTROLLER";
    private CtMsgCallback mCtMsgCallback;
    private LiveMsgCallback mLiveMsgCallback;
    /**
     * true selects mLiveMsgCallback and false selects mCtMsgCallback, and it cannot change after
     * construction.
     */
    private boolean isLive;

    public GroupController(CtMsgCallback callback) {
        mCtMsgCallback = callback;
        isLive = false;
    }

    public GroupController(LiveMsgCallback callback) {
        mLiveMsgCallback = callback;
        isLive = true;
    }

    /**
     * This single-member form wraps memberId in a one-element list and reuses the list path.
     */
    public void getGroupMemberInfo(String groupId, String memberId) {
        List<String> memberIds = new ArrayList<>();
        memberIds.add(memberId);
        getGroupMembersInfo(groupId, memberIds);
    }

    public void getGroupMembersInfo(String groupId, List<String> memberIds) {
        // A new list is made for each call; addAll copies the SDK's entries into it before it is
        // handed to the callback.
        List<V2TIMGroupMemberFullInfo> infos = new ArrayList<>();
        V2TIMManager.getGroupManager().getGroupMembersInfo(groupId, memberIds, new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfos) {
                infos.addAll(v2TIMGroupMemberFullInfos);
                if (isLive) {
                    mLiveMsgCallback.updateMemberInfo(infos);
                } else {
                    mCtMsgCallback.updateMemberInfo(infos);
                }
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    public void setSilence(String groupId, String memberId, long time) {
        // Math.toIntExact throws ArithmeticException before the SDK is called if time falls
        // outside int range, for example 3000000000.
        V2TIMManager.getGroupManager().muteGroupMember(groupId, memberId, Math.toIntExact(time), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.showToastShort("操作成功");
                // The same time value passed to the SDK is reported back, and only after success,
                // so the callback never sees a mute that failed.
                if (isLive) {
                    mLiveMsgCallback.setSilence(time);
                } else {
                    mCtMsgCallback.setSilence(time);
                }
            }

            @Override
            public void onError(int code, String s) {
                // Only this code gets a user-facing toast, one saying an administrator cannot be
                // muted; every error, this one included, is logged with its code and message.
                if (code == 10007) {
                    ToastUtils.showToastShort("你无法对管理员进行禁言操作");
                }
                LogUtils.e(TAG, code + "__" + s);
            }
        });
    }
}
