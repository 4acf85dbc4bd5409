package com.melvifen.by.mvvm.view.activity.chatroom;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.JoinRoomBean;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.VoiceRoomConfig;
import com.melvifen.by.databinding.FragmentVoiceChatRoomBinding;
import com.melvifen.by.databinding.IncludeChatRoomRankLayoutBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.bean.UserProgrammeOrderBean;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoom;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.view.activity.chatroom.micmode.BaseChatMicListFragment;
import com.melvifen.by.mvvm.view.activity.chatroom.micmode.BlindDateMicListFragment;
import com.melvifen.by.mvvm.view.activity.chatroom.micmode.DefaultMicListFragment;
import java.util.ArrayList;
import java.util.List;

public class VoiceChatRoomFragment extends BaseChatRoomFragment implements
        TRTCVoiceRoomDelegate, CtMsgCallback {

    private BaseChatMicListFragment micListFragment;
    private boolean isOpenMic;
    private boolean isApplySeatRequest;
    private LocalUserUtils mLocalUserUtils;
    private VoiceRoomConfig mVoiceRoomConfig;
    private FragmentVoiceChatRoomBinding binding;
    private IncludeChatRoomRankLayoutBinding roomRankLayoutBinding;
    private UserProgrammeOrderBean.DataBean programingBean;
    private List<UserProgrammeOrderBean.DataBean> waitingProgramBeans;

    private int mRoomid;
    private String strUid;
    //点唱状态
    private int programStatus;
    protected TRTCVoiceRoom mTRTCVoiceRoom;
    /**
     * Static, so this is shared by every instance of the fragment and outlives any one of them.
     */
    public static List<MicroInfo> allMicroList;
    private List<MicroInfo> mMicroInfos;
    MicroInfo mySelfMicroInfo;
    public static MicroInfo mHostMic;
    private MicroInfo mBossMic;
    private int lastFallowPosition;
    private int changeFallowPosition;
    public static ChatRoomInfo.DataBean chatRoomInfoData;
    public static JoinRoomBean fallowBean;

    /**
     * 监听麦位切換  changeMicroCallBack
     */
    @Override
    public void changeMicroCallBack(ArrayList<MicroInfo> allMicroList1, int roomId, int chatType) {
        // Seat updates for any other room are ignored, so a late callback from a previous room
        // cannot redraw this one.
        if (roomId != mRoomid) {
            return;
        }
        //更改麦论模式
        chatRoomInfoData.setChatType(chatType);
        //判断是否为交友模式
        if (chatRoomInfoData.getChatType() == 3) {
            // Chat type 3 gets the blind-date seat list with the boss seat panel shown and the
            // gift bar hidden. Every other type gets the default list and the opposite visibility.
            micListFragment = BlindDateMicListFragment.newInstance(mRoomid, "");
            //显示交友模式麦位
            binding.layoutGift.setVisibility(View.GONE);
            binding.bossMicContentInclude.layoutBossMic.setVisibility(View.VISIBLE);
        } else {
            micListFragment = DefaultMicListFragment.newInstance("", chatRoomInfoData.getChatType());
            binding.layoutGift.setVisibility(View.VISIBLE);
            binding.bossMicContentInclude.layoutBossMic.setVisibility(View.GONE);

        }
        if (micListFragment != null) {
            micListFragment.setChatRoomInfo(chatRoomInfoData);
            setMicListData();
        }
        // Runs after the new list fragment has its room info, so the seat data goes to the
        // fragment just created.
        changeMicroCallBack(allMicroList1, roomId);
    }


    private void sendRefreshBroadcast_daily() {
        Intent intent = new Intent("com.example.ACTION_REFRESH_FRIENDS_DAILY");
        getActivity().sendBroadcast(intent);
    }

    /**
     * Rebuilds mMicroInfos from the full seat list. Index 0 is always the host seat, and in chat
     * types 2 and 3 index 9 is the boss seat. Those two seats never enter mMicroInfos.
     */
    private void setChangeMicListData(ArrayList<MicroInfo> mMicroList, boolean isGiftScore) {
        // Cleared first so a seat the local user has left is not still treated as theirs.
        mySelfMicroInfo = null;
        allMicroList = mMicroList;
        List<String> streamIdList = new ArrayList<>();
        // allMicroList and mySelfMicroInfo are already reset when this returns, so later readers
        // see the new list even if no view was updated.
        if (mMicroInfos == null) {
            return;
        }
        mMicroInfos.clear();
        //广播通知成员变化
        sendRefreshBroadcast_daily();

        for (int i = 0; i < mMicroList.size(); i++) {
            MicroInfo microInfo = mMicroList.get(i);

            if (mLocalUserUtils.getUid().equals(microInfo.getUid())) {
                mySelfMicroInfo = microInfo;
            }
            if (chatRoomInfoData.getChatType() == 3) {
                // Seats 0 to 8 are read directly below, so chat type 3 needs at least ten seats.
                if (i == 9) {
                    mBossMic = microInfo;
                    // The lock check runs after this, so a locked boss seat ends at status 2 even
                    // when boss location is 1.
                    if (microInfo.getBossLocation() == 1) {
                        mBossMic.setSeatStatus(1);
                    }
                    // The boss panel is shown only when none of seats 0 to 8 holds a VIP user.
                    if (allMicroList.get(0).getIsVipUser() == 1 || allMicroList.get(1).getIsVipUser() == 1 || allMicroList.get(2).getIsVipUser() == 1
                            || allMicroList.get(3).getIsVipUser() == 1 || allMicroList.get(4).getIsVipUser() == 1 || allMicroList.get(5).getIsVipUser() == 1
                            || allMicroList.get(6).getIsVipUser() == 1 || allMicroList.get(7).getIsVipUser() == 1 || allMicroList.get(8).getIsVipUser() == 1) {
                        binding.bossMicContentInclude.layoutBossMic.setVisibility(View.GONE);
                        Log.i("111111111111111", "setChangeMicListData1: " + mBossMic.getIsVipUser() + mBossMic);

                    } else {
                        binding.bossMicContentInclude.layoutBossMic.setVisibility(View.VISIBLE);
                        Log.i("111111111111111", "setChangeMicListData2: " + mBossMic.getIsVipUser() + mBossMic);


                    }

                    if (microInfo.getLockMicrophone() == 1) {
                        mBossMic.setSeatStatus(2);
                    }
                    if (!TextUtils.isEmpty(microInfo.getUid())) {
                        //显示boss麦位
                        setBossMicView();
                    } else {
                        //空位，关闭，上锁
                        setBossEmpty(mBossMic.getSeatStatus());
                    }
                    setVipChooseLikeDataView();
                } else {
                    // Every index other than 9 clears mBossMic, so it keeps seat 9 only when index
                    // 9 is the last entry.
                    mBossMic = null;
                }
            } else if (chatRoomInfoData.getChatType() == 2) {
                //判断是否显示派单入口
                if (chatRoomInfoData.getDistributeLeafletsDto() != null) {
                    dispatching();
                } else {
                    if (mHostMic != null && mLocalUserUtils.getUid().equals(mHostMic.getUid())) {
                        binding.ivDistributeLeaflets.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivDistributeLeaflets.setVisibility(View.GONE);
                    }
                }
                if (i == 9) {
                    mBossMic = microInfo;
                    if (microInfo.getBossLocation() == 1) {
                        mBossMic.setSeatStatus(1);
                    }

                    if (microInfo.getLockMicrophone() == 1) {
                        mBossMic.setSeatStatus(2);
                    }

                    if (!TextUtils.isEmpty(microInfo.getUid())) {
                        setChatTypeTwoBossMicView();
                    } else {
                        setBossEmpty();
                    }

                } else {
                    mBossMic = null;
                }
            } else {
                mBossMic = null;
            }



            // When the host seat belongs to the local user, their role is taken from the host
            // seat's role.
            if (i == 0) {//房主麦序
                mHostMic = microInfo;
                if (mLocalUserUtils.getUid().equals(mHostMic.getUid()))
                    mVoiceRoomConfig.mRole = VoiceRoomConfig.getHostRoleType(mHostMic.getRole());
                //房主 开启 boss
                if (microInfo.getBossLocation() == 1) {
                    mHostMic.setSeatStatus(1);
                }
                //设置 房主状态
                if (microInfo.getLockMicrophone() == 1) {
                    // As with the boss seat, a lock (2) overrides boss location (1).
                    mHostMic.setSeatStatus(2);
                }
                //显示房主 空位  锁位  禁位
                setHostStatusMic(mHostMic.getSeatStatus());
                if (!TextUtils.isEmpty(mHostMic.getUid())) {
                    //展示房主麦位
                    setHostMicView();
                } else {//房主位置没人

                    binding.hostHeadBackbround.setVisibility(View.GONE);
                    binding.hostHeadBackbroundSvga.setVisibility(View.GONE);
                    binding.hostHeadBackbroundSvga.stopAnimation();
                    if (roomRankLayoutBinding != null) {
                        roomRankLayoutBinding.hostHeadBackbroundRank.setVisibility(View.GONE);
                        roomRankLayoutBinding.hostHeadBackbroundSvgaRank.setVisibility(View.GONE);
                        roomRankLayoutBinding.hostHeadBackbroundSvgaRank.stopAnimation();
                    }
                    //显示房主头像框
                    setHostHeadBackbroundView();
                    setHostEmpty(mHostMic.getSeatStatus());
                }
                //判断显示连麦pk操作图标
                setShowConnectMicPkApplyAndAcceptView();


            } else {//非房主
                MicroInfo chatMicroInfo = new MicroInfo();
                if (TextUtils.isEmpty(microInfo.getUid())) {
                    chatMicroInfo.setUid("");
                } else {
                    chatMicroInfo.setUid(microInfo.getUid());
                }
                chatMicroInfo.setSeatStatus(microInfo.getSeatStatus());
                // Runs for each non-host seat until the local user's seat is found, and again on
                // that seat. Roles 300, 500, 700 and 900 each drop by 100, for example 500 becomes
                // 400. Other roles are left as they are.
                if (mySelfMicroInfo == null || mySelfMicroInfo.getUid().equals(microInfo.getUid())) {
                    switch (mVoiceRoomConfig.mRole) {
                        case 300:
                            mVoiceRoomConfig.mRole = 200;
                            break;
                        case 500:
                            mVoiceRoomConfig.mRole = 400;
                            break;
                        case 700:
                            mVoiceRoomConfig.mRole = 600;
                            break;
                        case 900:
                            mVoiceRoomConfig.mRole = 800;
                            break;
                    }
                }
                if (chatRoomInfoData.getChatType() == 3 || chatRoomInfoData.getChatType() == 2) {
                    //第十个麦位为boss麦位，不放入普通麦位列表
                    if (i < 9) {
                        mMicroInfos.add(microInfo);
                    }
                } else {
                    mMicroInfos.add(microInfo);
                }
            }
            if (mLocalUserUtils.getUid().equals(microInfo.getUid())) {
                // Tells the voice room which seat index the local user holds, for example 3 when
                // their uid is fourth in the list.
                mTRTCVoiceRoom.setTakeSeat(i);
            }
            streamIdList.add(microInfo.getUid());
        }
        //判断是否为申请上麦用户
        if (mySelfMicroInfo == null) {
            // No seat carries the local uid, so the user is taken off the mic.
            leaveSeat();
            boolean isAdmin = VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole);
            if (mVoiceRoomConfig.microphoneWay == 0) {
                binding.layoutApplyList.setVisibility(View.VISIBLE);
                if (!isApplySeatRequest) {
                    binding.applyStatusTv.setText("申请上麦");
                } else {
                    binding.applyStatusTv.setText("申请中");
                }
            }
            // This block sets the final visibility. Admins, and in chat type 3 the user holding
            // seat 0, get the review-list entry. Everyone else gets the apply entry.
            if (mVoiceRoomConfig.microphoneWay == 0) {
                binding.layoutLookApplyList.setVisibility(View.GONE);
                binding.layoutApplyList.setVisibility(View.GONE);
                if (mySelfMicroInfo == null) {
                    if (isAdmin) {
                        binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                        binding.layoutApplyList.setVisibility(View.GONE);
                    } else {
                        if (chatRoomInfoData.getChatType() == 3) {
                            if (mLocalUserUtils.getUid().equals(allMicroList.get(0).getUid())) {
                                binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                                binding.layoutApplyList.setVisibility(View.GONE);
                            } else {
                                binding.layoutLookApplyList.setVisibility(View.GONE);
                                binding.layoutApplyList.setVisibility(View.VISIBLE);
                            }
                        } else {
                            binding.layoutLookApplyList.setVisibility(View.GONE);
                            binding.layoutApplyList.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (isAdmin) {
                        binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                    } else {
                        if (chatRoomInfoData.getChatType() == 3) {
                            if (mLocalUserUtils.getUid().equals(allMicroList.get(0).getUid())) {
                                binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                            } else {
                                binding.layoutApplyList.setVisibility(View.GONE);
                            }
                        } else {
                            binding.layoutApplyList.setVisibility(View.GONE);
                        }
                    }
                }


            } else {
                // Any mic mode other than 0 shows neither entry.
                binding.layoutLookApplyList.setVisibility(View.GONE);
                binding.layoutApplyList.setVisibility(View.GONE);
            }
        } else {
            //微调麦
            if (mVoiceRoomConfig.microphoneWay == 0) {
                if (VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole)) {
                    binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                    binding.layoutApplyList.setVisibility(View.GONE);
                } else {
                    if (chatRoomInfoData.getChatType() == 3) {
                        if (mLocalUserUtils.getUid().equals(allMicroList.get(0).getUid())) {
                            binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                            binding.layoutApplyList.setVisibility(View.GONE);
                        }
                    }

                }
                // Clearing the flag makes the button read "申请上麦" again after the user next leaves
                // the seat.
                isApplySeatRequest = false;
            }
            //上麦者自己是否开启麦
            if (strUid.equals(String.valueOf(mySelfMicroInfo.getUid())) && !isOpenMic) {
                joinSeat();
            }
        }
        if (micListFragment != null) {
            if (isGiftScore) {
                // Gift-score refreshes do not reach the seat list in chat type 4.
                if (chatRoomInfoData.getChatType() != 4) {
                    micListFragment.setMicroInfosGiftScore(mMicroInfos);
                }
            } else {
                micListFragment.setMicroInfos(mMicroInfos);
            }

            //房主麦位
            micListFragment.setHostMicroInfo(mHostMic);
            // The cast holds because changeMicroCallBack creates a BlindDateMicListFragment
            // whenever chat type is 3.
            if (chatRoomInfoData.getChatType() == 3) {
                ((BlindDateMicListFragment) micListFragment).setBossMicroInfo(mBossMic);
                ((BlindDateMicListFragment) micListFragment).setChangeMicroInfos(mMicroInfos);
            }
        }

        // If several seats match, the last matching index wins. A match at the last recorded index
        // leaves changeFallowPosition as it was.
        if (fallowBean != null) {
            for (int i = 0; i < allMicroList.size(); i++) {
                if (fallowBean.getSourceUserId().equals(allMicroList.get(i).getUid())) {
                    if (lastFallowPosition != i) {
                        changeFallowPosition = i;
                    }
                }
            }
        }
        if (changeFallowPosition != lastFallowPosition) {
            // -1 marks that the followed user has moved since the last update.
            lastFallowPosition = -1;
        }
        showFallowIntoChatRoomOnMic(fallowBean);

        //点唱相关逻辑

        if (mLocalUserUtils.getUid().equals(mHostMic.getUid())){
            if (programingBean == null){
                programStatus = 1;
                setProgramData(1);
            }else {
                programStatus = 0;
                setProgramData(6);
            }
        }else {
            // Non-hosts drop the waiting list before the style is redrawn.
            waitingProgramBeans.clear();
            setProgramStyle();
        }


    }

}
