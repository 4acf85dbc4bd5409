package com.melvifen.by.mvvm.view.activity.chatroom;

import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.fragment.app.FragmentTransaction;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.p.component_data.bean.BarrageBean;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.JoinRoomBean;
import com.p.component_data.bean.LevelUpgradePromptUserBean;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.NoblePlatformBarrageBean;
import com.p.component_data.bean.chatShowBlidBoxGiftBean;
import com.ss.ugc.android.alpha_player.controller.PlayerController;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.trtc.TRTCCloudDef;
import com.melvifen.by.databinding.FragmentVoiceChatRoomBinding;
import com.melvifen.by.databinding.IncludeChatRoomRankLayoutBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.presenter.MsgReceivedController;
import com.melvifen.by.mvp.view.fragment.live.program.game.QuickStartGameViewModel;
import com.melvifen.by.mvvm.adapter.ChatroomMsgTypeAdapter;
import com.melvifen.by.mvvm.anim.FloatingScreenAnim;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.utils.chatroom.GiftChatRoomAllHorizontalAnimationUtils;
import com.melvifen.by.mvvm.utils.chatroom.GiftChatRoomHorizontalAnimationUtils;
import com.melvifen.by.mvvm.view.activity.chatroom.micmode.BaseChatMicListFragment;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogMainInterstellar;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRoomAllGiftList;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRoomPKRoomResult;
import com.melvifen.by.mvvm.widget.BarrageViewBean;
import java.util.ArrayList;
import java.util.List;

/**
 * Voice chat room screen. It receives TRTC voice room callbacks (volume, users leaving) and custom
 * message callbacks, and owns the room's effects, queues and timers.
 */
public class VoiceChatRoomFragment extends BaseChatRoomFragment implements TRTCVoiceRoomDelegate, CtMsgCallback {

    private MsgReceivedController mMsgController;
    private ChatroomMsgTypeAdapter mChatRoomMsgTypeAdapter;
    private FragmentVoiceChatRoomBinding binding;
    private FragmentTransaction fragmentTransaction;
    /**
     * Static, so this value is shared by every instance and outlives a single fragment.
     */
    public static ChatRoomInfo.DataBean chatRoomInfoData;
    private List<BarrageViewBean> barrageViews;
    private List<BarrageViewBean> speakAllRoombarrageViews;

    /**
     * Static host mic, read by onUserVoiceVolume. While it is null the host, boss and PK ripples
     * in the first block are skipped.
     */
    public static MicroInfo mHostMic;

    private DialogRoomPKRoomResult dialogRoomPKRoomResult;
    private DialogMainInterstellar mDialogMainInterstellar;
    private DialogRoomAllGiftList roomAllGiftListDialog;
    private MicroInfo mBossMic;
    private String opponentHostUserId;
    private ObjectAnimator anim;
    private boolean isCancel;

    CountDownTimer timer;
    CountDownTimer connectMicPktimer;
    CountDownTimer connectMicPkIngTimer;//pk计时
    CountDownTimer collectionTimer;//收藏显示
    CountDownTimer showCollectionTimer;//收藏显示

    //roomRanking
    private IncludeChatRoomRankLayoutBinding roomRankLayoutBinding;

    private BaseChatMicListFragment micListFragment;
    private GiftChatRoomHorizontalAnimationUtils giftChatRoomHorizontalAnim;
    private GiftChatRoomAllHorizontalAnimationUtils giftChatRoomAllHorizontalAnimationUtils;

    private CountDownTimer mJoinCountDown;
    private FloatingScreenAnim mShowJoinRoomAnim;
    private List<JoinRoomBean> joinRoomBeans;
    private boolean isShowJoinRoom;
    /**
     * svga实例
     */
    private SVGAParser mSvgaParser;
    private SVGAImageView leftSva;
    private SVGAImageView rightSva;
    /**
     * mp4实例
     */
    private PlayerController mVideoPlayerController;
    private PlayerController leftMp4PlayerController;
    private PlayerController rightMp4PlayerController;

    private RelativeLayout leftMp4;
    private RelativeLayout rightMp4;

    /**
     * User ids of closed mics. An entry is removed when that user leaves the room.
     */
    private List<String> mCloseMics;

    //Star Gift Shows
    private List<BarrageBean> starGiftBeans;
    private FloatingScreenAnim mShowStarGiftAnim;
    private boolean isShowStarGift;
    private List<chatShowBlidBoxGiftBean> superBlindBoxGiftBeans;
    private FloatingScreenAnim mShowAllBlindBoxGiftAnim;
    private boolean isShowRoomSuperBlindBoxGift;
    private List<chatShowBlidBoxGiftBean> roomBlindBoxGiftBeans;
    private FloatingScreenAnim mShowRoomBlindBoxGiftAnim;
    private boolean isShowRoomBlindBoxGift;

    private List<LevelUpgradePromptUserBean> levelUpgradePromptUserBeans;
    private List<NoblePlatformBarrageBean> vipUpdateBeans;//贵族上线通知
    private boolean isShowVipUpdate;
    private FloatingScreenAnim mShowVipUpdate;//贵族上线通知动画
    private CountDownTimer mStartShowVipCountDown;//显示vip上线提醒的计时器
    private List<CustomMessage> showVipCardList;
    private boolean isShowVipCard;
    private final QuickStartGameViewModel gameViewModel;

    /**
     * Tears down everything tied to the current room: timers are cancelled, queues and flags
     * reset, animations unbound and players released. Fields are nulled so later callbacks see
     * null and skip their work.
     */
    @Override
    public void cleanDataAndView() {
        clearSvga();
        if (mJoinCountDown != null) mJoinCountDown.cancel();
        if (mStartShowVipCountDown != null) mStartShowVipCountDown.cancel();
        if (((NewChatRoomGalleryActivity)getActivity()) != null){
            ((NewChatRoomGalleryActivity)getActivity()).isUpMicPlaying = false;
        }
        if(barrageViews!=null){
            barrageViews.clear();
            barrageViews = null;
        }

        if(speakAllRoombarrageViews!=null){
            speakAllRoombarrageViews.clear();
            speakAllRoombarrageViews = null;
        }

        if(micListFragment!=null){
            fragmentTransaction.remove(micListFragment);
            micListFragment = null;
        }
        NewChatRoomGalleryActivity.isStart = false;
        // Detaches the message listener so incoming messages stop reaching mMsgController after
        // the room view is cleared.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgController);
        mChatRoomMsgTypeAdapter.setNewData(new ArrayList<>());
        binding.chatRvView.removeAllViews();
        binding.chatRvView1.removeAllViews();
        binding.rvGameChatView.removeAllViews();
        binding.mVoiceChatRoomGiftLayout.cleanView();
        // Only the reference is dropped here. The left and right MP4 controllers further down are
        // detached and released explicitly.
        mVideoPlayerController = null;
        binding.ivNewGiftRecord.setVisibility(View.INVISIBLE);
        binding.barrageview.onDestroy();
        binding.speakAllRoomBarrageview.onDestroy();
        if(mDialogMainInterstellar!=null){
            mDialogMainInterstellar.dismiss();
            mDialogMainInterstellar = null;
        }
        if (dialogRoomPKRoomResult != null) dialogRoomPKRoomResult.setDialogDismiss();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (connectMicPktimer != null) {
            connectMicPktimer.cancel();
            connectMicPktimer = null;
        }
        if (collectionTimer != null) {
            collectionTimer.cancel();
            collectionTimer = null;
        }
        if (showCollectionTimer != null) {
            showCollectionTimer.cancel();
            showCollectionTimer = null;
        }
        if (connectMicPkIngTimer != null) {
            connectMicPkIngTimer.cancel();
            connectMicPkIngTimer = null;
        }

        mSvgaParser = null;
        binding.mBanner.stopAutoPlay();
        binding.bnActivity.stopAutoPlay();
        gameViewModel.destroyMG();

        if (anim!=null){
            // The flag is set before cancel(), so it already reads true when cancel()
            // synchronously fires the animator's cancel and end callbacks on a running animation.
            isCancel = true;
            anim.cancel();
        }

        // The queue is cleared only when its animation exists. Resetting the flag together with
        // the queue lets the next room start showing from an empty queue.
        if (mShowStarGiftAnim != null) {
            mShowStarGiftAnim.unBindActivity();
            mShowStarGiftAnim = null;
            isShowStarGift = false;
            starGiftBeans.clear();
        }

        if (giftChatRoomHorizontalAnim != null) {
            giftChatRoomHorizontalAnim.cleanView();
            giftChatRoomHorizontalAnim = null;
        }

        if (giftChatRoomAllHorizontalAnimationUtils != null) {
            giftChatRoomAllHorizontalAnimationUtils.cleanView();
            giftChatRoomAllHorizontalAnimationUtils = null;
        }

        // The join-room SVGA views are cleared only as part of unbinding the join-room animation.
        if (mShowJoinRoomAnim != null){
            if (leftSva != null) leftSva.clear();
            if (rightSva != null) rightSva.clear();
            mShowJoinRoomAnim.unBindActivity();
            mShowJoinRoomAnim = null;
            isShowJoinRoom = false;
            joinRoomBeans.clear();
        }

        if (mShowAllBlindBoxGiftAnim != null) {
            mShowAllBlindBoxGiftAnim.unBindActivity();
            mShowAllBlindBoxGiftAnim = null;
            isShowRoomSuperBlindBoxGift = false;
            superBlindBoxGiftBeans.clear();
        }

        if (mShowVipUpdate != null) {
            mShowVipUpdate.unBindActivity();
            mShowVipUpdate = null;
            isShowVipUpdate = false;
            vipUpdateBeans.clear();
        }

        // Nulling the list, not just clearing it, makes this block run only once until the list is
        // created again.
        if (levelUpgradePromptUserBeans != null){
            levelUpgradePromptUserBeans.clear();
            binding.upgradeSvga.stopAnimation();
            binding.upgradeSvga.clear();
            levelUpgradePromptUserBeans = null;
        }

        if (showVipCardList != null){
            showVipCardList.clear();
            isShowVipCard = false;
        }

        if (mShowRoomBlindBoxGiftAnim != null) {
            mShowRoomBlindBoxGiftAnim.unBindActivity();
            mShowRoomBlindBoxGiftAnim = null;
            isShowRoomBlindBoxGift = false;
            roomBlindBoxGiftBeans.clear();
        }

        // The alpha view is detached before release(), so the player no longer references the
        // layout when its resources are freed.
        if (leftMp4PlayerController != null) {
            leftMp4PlayerController.detachAlphaView(leftMp4);
            leftMp4PlayerController.release();
            leftMp4PlayerController = null;
        }
        if (rightMp4PlayerController != null) {
            rightMp4PlayerController.detachAlphaView(rightMp4);
            rightMp4PlayerController.release();
            rightMp4PlayerController = null;
        }
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        // remove(Object) drops only the first match, so a user id listed twice keeps one entry
        // after leaving.
        if (mCloseMics != null && mCloseMics.contains(userId))
        mCloseMics.remove(userId);
    }

    /**
     * Called with per-user volumes. An entry with volume 0 counts as silent. For each audible
     * host, boss or PK opponent the matching ripple is started, and effects for those not heard
     * are hidden afterwards.
     */
    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
        setBinding();
        if (micListFragment != null) {
            //将语音面板数据给监听器 ，显示音量
            micListFragment.setMicListVoiceVolume(userVolumes);
        }
        if (mHostMic != null) {
            boolean isHost = false;
            boolean isBoss = false;
            for (TRTCCloudDef.TRTCVolumeInfo userInfo : userVolumes) {
                if (userInfo.volume == 0) {
                    continue;
                }
                if (binding == null) {
                    continue;
                }
                // The uid is compared as a string against the TRTC user id. A host whose
                // getCloseMicrophone() is 1 is treated as not speaking even when volume is
                // reported.
                if (userInfo.userId.equals("" + mHostMic.getUid()) && mHostMic.getCloseMicrophone() != 1) {
                    isHost = true;
                    if (!TextUtils.isEmpty(mHostMic.getSonicEffectUrl())) {
                        // The SVGA effect is only started while its view is INVISIBLE. The hide
                        // branch below sets it back to INVISIBLE once the host is no longer heard,
                        // so the next loud callback can start it again.
                        if (binding.hostWhewViewSvga.getVisibility() == View.INVISIBLE) {
                            showShewViewSvga(binding.hostWhewViewSvga, mHostMic.getSonicEffectUrl());
                        }
                    }else {
                        // With no sonic effect URL, the plain ripple view is used instead of SVGA.
                        binding.whewView.start();
                    }
                    if (roomRankLayoutBinding != null) {
                        if (!TextUtils.isEmpty(mHostMic.getSonicEffectUrl())){
                            if (roomRankLayoutBinding.whewViewRankSvga.getVisibility() == View.INVISIBLE){
                                showShewViewSvga(roomRankLayoutBinding.whewViewRankSvga, mHostMic.getSonicEffectUrl());
                            }
                        }else {
                            roomRankLayoutBinding.whewViewRank.start();
                        }
                    }
                    // The host ripple inside the PK panel only runs while that panel is visible.
                    // Otherwise it is ended even though the host is speaking.
                    if (binding.minclude.connectMicPkContentView.getVisibility() == View.VISIBLE) {
                        if (!TextUtils.isEmpty(mHostMic.getSonicEffectUrl())) {
                            if (binding.minclude.connectMicApplyPkWhewViewSvga.getVisibility() == View.INVISIBLE) {
                                showShewViewSvga(binding.minclude.connectMicApplyPkWhewViewSvga , mHostMic.getSonicEffectUrl());
                            }
                        } else {
                            binding.minclude.connectMicApplyPkWhewView.start();
                        }

                    } else {
                        binding.minclude.connectMicApplyPkWhewView.end();
                    }

                }
                if (mBossMic != null && userInfo.userId.equals(String.valueOf(mBossMic.getUid())) && mBossMic.getCloseMicrophone() != 1) {
                    isBoss = true;
                    if (!TextUtils.isEmpty(mBossMic.getSonicEffectUrl())) {
                        if (binding.bossMicContentInclude.bossWhewViewSvga.getVisibility() == View.INVISIBLE) {
                            showShewViewSvga(binding.bossMicContentInclude.bossWhewViewSvga, mBossMic.getSonicEffectUrl());
                        }
                    }else {
                        binding.bossMicContentInclude.bossWhewView.start();
                    }
                }
                // String concatenation turns a null opponentHostUserId into "null", so with no
                // opponent set this only matches a user id that is literally "null".
                if (userInfo.userId.equals(""+opponentHostUserId)) {
                    if (binding.minclude.connectMicPkContentView.getVisibility() == View.VISIBLE) {
                        binding.minclude.connectMicOpponentPkWhewView.start();
                    } else {
                        binding.minclude.connectMicOpponentPkWhewView.end();
                    }
                }
            }
            // Inside the loop a null binding skips every entry, so this return leaves all effects
            // untouched rather than hiding them.
            if (binding == null) {
                return;
            }
            // Hiding runs only after every entry has been scanned, so one entry with nonzero
            // volume anywhere in the list keeps the host effect on for this callback.
            if (!isHost) {
                binding.hostWhewViewSvga.setVisibility(View.INVISIBLE);
                binding.hostWhewViewSvga.stopAnimation();
                if (roomRankLayoutBinding != null){
                    roomRankLayoutBinding.whewViewRankSvga.setVisibility(View.INVISIBLE);
                    roomRankLayoutBinding.whewViewRankSvga.stopAnimation();
                }
                if (roomRankLayoutBinding != null){
                    binding.minclude.connectMicApplyPkWhewViewSvga.setVisibility(View.INVISIBLE);
                    binding.minclude.connectMicApplyPkWhewViewSvga.stopAnimation();
                }
            }
            if (!isBoss) {
                binding.bossMicContentInclude.bossWhewViewSvga.setVisibility(View.INVISIBLE);
                binding.bossMicContentInclude.bossWhewViewSvga.stopAnimation();
            }
        }

        // Rooms of chat type 2 drive a second boss effect on binding.bossWhewView and
        // bossWhewViewSvga. This pass runs even when mHostMic is null, which the first block
        // requires.
        if (chatRoomInfoData==null) return;
        if (chatRoomInfoData.getChatType() == 2) {
            if (mBossMic != null) {
                boolean isBoss = false;
                for (TRTCCloudDef.TRTCVolumeInfo userInfo : userVolumes) {
                    if (userInfo.volume == 0) {
                        continue;
                    }
                    if (binding == null) {
                        continue;
                    }
                    if (userInfo.userId.equals("" + mBossMic.getUid()) && mBossMic.getCloseMicrophone() != 1) {
                        isBoss = true;
                        if (!TextUtils.isEmpty(mBossMic.getSonicEffectUrl())) {
                            if (binding.bossWhewViewSvga.getVisibility() == View.INVISIBLE) {
                                showShewViewSvga(binding.bossWhewViewSvga, mBossMic.getSonicEffectUrl());
                            }
                        }else{
                            binding.bossWhewView.start();
                        }
                    }
                }
                if (binding == null) {
                    return;
                }
                if (!isBoss) {
                    binding.bossWhewViewSvga.setVisibility(View.INVISIBLE);
                    binding.bossWhewViewSvga.stopAnimation();
                }
            }
        }
    }


    public ChatroomMsgTypeAdapter getmChatRoomMsgTypeAdapter() {
        return mChatRoomMsgTypeAdapter;
    }
    public DialogRoomAllGiftList getRoomAllGiftListDialog() {
        return roomAllGiftListDialog;
    }


}
