package com.melvifen.by.mvvm.view.activity.chatroom;

import android.text.TextUtils;
import android.view.View;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.VoiceRoomConfig;
import com.melvifen.by.databinding.FragmentVoiceChatRoomBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoom;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.view.activity.chatroom.micmode.BaseChatMicListFragment;
import com.melvifen.by.mvvm.view.activity.chatroom.micmode.BlindDateMicListFragment;
import java.util.ArrayList;
import java.util.List;

public class VoiceChatRoomFragment extends BaseChatRoomFragment implements TRTCVoiceRoomDelegate, CtMsgCallback {

    protected TRTCVoiceRoom mTRTCVoiceRoom;
    // 自己的麦位信息
    MicroInfo mySelfMicroInfo;
    private FragmentVoiceChatRoomBinding binding;
    private int micStatus;
    private List<String> mCloseMics;

    // 麦位的集合
    private List<MicroInfo> mMicroInfos;
    private BaseChatMicListFragment micListFragment;

    private LocalUserUtils mLocalUserUtils;
    public static MicroInfo mHostMic;
    private MicroInfo mBossMic;
    private int mApplySeat;
    public static ChatRoomInfo.DataBean chatRoomInfoData;
    private VoiceRoomConfig mVoiceRoomConfig;
    public static List<MicroInfo> allMicroList;
    private Integer connectMicPkType;

    /**
     * Builds seat state from chatRoomInfoData: host at index 0, ordinary seats after it, and for
     * types 2 and 3 a boss seat. It also mutes occupied seats and picks which apply buttons to
     * show.
     */
    private void setSeatStatus() {
        allMicroList = chatRoomInfoData.getChatHosts();
        binding.llDispatchConfiguration.setVisibility(chatRoomInfoData.getChatType() == 2 ? View.VISIBLE : View.GONE);
        if (chatRoomInfoData.getDistributeLeafletsDto() != null) {
            dispatching();
        } else {
            binding.ivDistributeLeaflets.setVisibility(chatRoomInfoData.getChatType() == 2
                    && mHostMic != null
                    && mLocalUserUtils.getUid().equals(mHostMic.getUid()) ? View.VISIBLE : View.GONE);
        }
        binding.bossHeadViewRl.setVisibility(chatRoomInfoData.getChatType() == 2 ? View.VISIBLE : View.GONE);
        // Hidden first. The free-mic branch below shows it again only for admins and the type 3
        // host.
        binding.layoutLookApplyList.setVisibility(View.GONE);
        if (chatRoomInfoData.getChatHosts().size() > 1) {//0号位是主持
            mHostMic = chatRoomInfoData.getChatHosts().get(0);
            setShowConnectMicPkApplyAndAcceptView();
            // Boss location is checked after the lock, so a host seat with both flags ends with
            // status 1. The boss seat below checks them in the other order, so there the lock (2)
            // wins.
            if (chatRoomInfoData.getChatHosts().get(0).getLockMicrophone() == 1) {
                mHostMic.setSeatStatus(2);
            }
            if (chatRoomInfoData.getChatHosts().get(0).getBossLocation() == 1) {
                mHostMic.setSeatStatus(1);
            }
            setHostStatusMic(mHostMic.getSeatStatus());//设置主持麦的ui
            // Only the host gets this list, and it is created once so it keeps its contents
            // between calls.
            if (mLocalUserUtils.getUid().equals(mHostMic.getUid()) && mCloseMics == null) {
                mCloseMics = new ArrayList<>();//里面是闭麦的人
            }
            setHostMicView();
            //类型2和3的最后一个麦位（第9位）是boss麦
            if (chatRoomInfoData.getChatType() == 3 || chatRoomInfoData.getChatType() == 2) {
                if (chatRoomInfoData.getChatHosts().size() > 9) {
                    mBossMic = chatRoomInfoData.getChatHosts().get(9);
                    if (mBossMic.getBossLocation() == 1) {
                        mBossMic.setSeatStatus(1);
                    }
                    if (mBossMic.getLockMicrophone() == 1) {
                        mBossMic.setSeatStatus(2);
                    }
                    if (!TextUtils.isEmpty(mBossMic.getUid())) {//boss上麦
                        if (chatRoomInfoData.getChatType() == 3) {
                            setBossMicView();
                        } else {
                            setChatTypeTwoBossMicView();
                        }
                    } else {
                        setBossEmpty(mBossMic.getSeatStatus());
                    }
                    setVipChooseLikeDataView();
                } else {
                    mBossMic = null;
                }
            } else {
                mBossMic = null;
            }

            if (chatRoomInfoData.getChatType() == 3 || chatRoomInfoData.getChatType() == 2) {
                if (chatRoomInfoData.getChatHosts().size() > 9) {//含boss麦位，不计入普通麦位
                    // Drops the host at index 0 and the last entry, the boss seat. With 10 entries
                    // this keeps indices 1 to 8, which is 8 ordinary seats.
                    mMicroInfos.addAll(chatRoomInfoData.getChatHosts().subList(1, chatRoomInfoData.getChatHosts().size() - 1));
                }
            } else {
                // Other types have no boss seat, so everything after the host counts. With 9
                // entries this gives 8 seats.
                mMicroInfos.addAll(chatRoomInfoData.getChatHosts().subList(1, chatRoomInfoData.getChatHosts().size()));
            }
            if (micListFragment != null) {
                micListFragment.setMicroInfos(mMicroInfos);
                micListFragment.setHostMicroInfo(mHostMic);
                if (chatRoomInfoData.getChatType() == 3) {
                    ((BlindDateMicListFragment) micListFragment).setBossMicroInfo(mBossMic);
                    ((BlindDateMicListFragment) micListFragment).setBlindDateChangeStatus(mHostMic, chatRoomInfoData, chatRoomInfoData.getAppChatBlindDateAudienceDtoList());
                }
            }
            if (mMicroInfos == null) return;
            for (int i = 0; i < mMicroInfos.size(); i++) {
                // Only occupied seats are touched; each remote stream follows that seat's
                // closeMicrophone flag.
                if (!TextUtils.isEmpty(mMicroInfos.get(i).getUid())) {
                    if (mMicroInfos.get(i).getCloseMicrophone() == 1) {
                        mTRTCVoiceRoom.muteRemoteAudio("" + mMicroInfos.get(i).getUid(), true);
                    } else {
                        mTRTCVoiceRoom.muteRemoteAudio("" + mMicroInfos.get(i).getUid(), false);
                    }
                }
                if (mLocalUserUtils.getUid().equals(mMicroInfos.get(i).getUid())) {
                    mySelfMicroInfo = mMicroInfos.get(i);
                    // mMicroInfos starts at chatHosts index 1, so i + 1 is this user's position in
                    // chatHosts. For example, i = 0 gives seat 1.
                    mApplySeat = i + 1;
                    XXPermissions.with(this).permission(Permission.RECORD_AUDIO, Permission.MANAGE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // The seat is joined only when every requested permission is granted,
                            // not just some.
                            if (all) {
                                joinSeat();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // never means the user denied permanently, so the only route left is
                            // the system settings page.
                            if (never) {
                                ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                XXPermissions.startPermissionActivity(VoiceChatRoomFragment.this, permissions);
                            } else {
                                ToastUtils.showToastShort("这里需要音频和存储权限，请同意或者去应用权限设置里面打开权限");
                            }
                            // On a refusal the user is still seated, so micStatus is set to 1 and
                            // changeMicro is called for the same seat.
                            micStatus = 1;
                            changeMicro(mApplySeat);
                        }
                    });
                }
            }
        }
        if (mVoiceRoomConfig.microphoneWay == 0) {//自由上麦
            if (mySelfMicroInfo == null) {
                if (VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole)) {
                    binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                    binding.layoutApplyList.setVisibility(View.GONE);
                } else if (chatRoomInfoData.getChatType() == 3 && mLocalUserUtils.getUid().equals(allMicroList.get(0).getUid())) {
                    binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                    binding.layoutApplyList.setVisibility(View.GONE);
                } else {
                    binding.layoutLookApplyList.setVisibility(View.GONE);
                    binding.layoutApplyList.setVisibility(View.VISIBLE);
                }
            } else {
                if (VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole)) {
                    binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                } else if (chatRoomInfoData.getChatType() == 3 && mLocalUserUtils.getUid().equals(allMicroList.get(0).getUid())) {
                    binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                    binding.layoutApplyList.setVisibility(View.GONE);
                }
            }
        } else {
            // When joining a seat is not free, both apply entries stay hidden for every role.
            binding.layoutApplyList.setVisibility(View.GONE);
            binding.layoutLookApplyList.setVisibility(View.GONE);
        }
    }

    /**
     * Applies only to chat type 4. The PK apply or accept panel is kept for the host with the
     * super-admin role and made INVISIBLE, keeping its space, for everyone else.
     */
    private void setShowConnectMicPkApplyAndAcceptView() {
        if (chatRoomInfoData.getChatType() == 4) {
            if (VoiceRoomConfig.isMoreSuperAdmin(mVoiceRoomConfig.mRole)) {
                if (mLocalUserUtils.getUid().equals(mHostMic.getUid())) {//是主持
                    if (connectMicPkType == 1) {
                        // A panel that is already GONE stays GONE; only an INVISIBLE one is shown
                        // again.
                        if (binding.connectMicPkApplyRl.getVisibility() != View.GONE) {
                            binding.connectMicPkApplyRl.setVisibility(View.VISIBLE);
                        }
                    } else if (connectMicPkType == 2) {
                        if (binding.connectMicPkAcceptRl.getVisibility() != View.GONE) {
                            binding.connectMicPkAcceptRl.setVisibility(View.VISIBLE);
                        }
                    }
                } else {//不是主持，隐藏
                    if (connectMicPkType == 1) {
                        // Only a panel that is currently visible is hidden.
                        if (binding.connectMicPkApplyRl.getVisibility() == View.VISIBLE) {
                            binding.connectMicPkApplyRl.setVisibility(View.INVISIBLE);
                        }
                    } else if (connectMicPkType == 2) {
                        if (binding.connectMicPkAcceptRl.getVisibility() == View.VISIBLE) {
                            binding.connectMicPkAcceptRl.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            } else {
                binding.connectMicPkApplyRl.setVisibility(View.INVISIBLE);
                binding.connectMicPkAcceptRl.setVisibility(View.INVISIBLE);
            }
        }
    }

}
