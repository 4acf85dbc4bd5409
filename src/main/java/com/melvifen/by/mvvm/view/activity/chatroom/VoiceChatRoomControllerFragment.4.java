package com.melvifen.by.mvvm.view.activity.chatroom;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPCommenUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.ChatUserInfo;
import com.p.component_data.bean.CreateRelationShipSuccessBean;
import com.p.component_data.bean.VoiceRoomConfig;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.trtc.TRTCCloud;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentBaseVoiceBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.presenter.MsgReceivedController;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.base.BaseLazyFragment;
import com.melvifen.by.mvvm.event.ChatRoomEvent;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.TimeUtils;
import com.melvifen.by.mvvm.utils.chatroom.UserChatRoomLevelUPAnimationUtils;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogMainInterstellar;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRoomPKRoomResult;
import com.melvifen.by.mvvm.widget.floatball.ActivityRankingFloatingView;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 语聊房显示层
 */
public class VoiceChatRoomControllerFragment extends BaseLazyFragment implements TRTCVoiceRoomDelegate, CtMsgCallback {

    private CountDownTimer collectionTimer;
    private CountDownTimer showCollectionTimer;

    /**
     * The list and the flag are always cleared together.
     */
    private List<CreateRelationShipSuccessBean> createRelationShipSuccessBeanList;
    private boolean isShowRelationShipSuccess;

    private DialogRoomPKRoomResult dialogRoomPKRoomResult;
    private BaseChatRoomFragment baseChatRoomFragment;
    protected FragmentBaseVoiceBinding binding;
    private String strUid;
    private TRTCCloud mTRTCCloud;

    private List<ActivityRankingFloatingView> activityRankingFloatingViewList;

    /**
     * This value is sent as "roomid" with every request.
     */
    protected int mRoomId;
    protected ChatRoomModelView chatRoomModelView;
    private int sourceType;
    private String sourceUserId;
    private String mRoomVsRoomPkTheme;
    private VoiceRoomConfig mVoiceRoomConfig;
    private LocalUserUtils mLocalUserUtils;

    private ChatRoomInfo.DataBean chatRoomInfoData;

    UserChatRoomLevelUPAnimationUtils userChatRoomLevelUPAnimationUtils;
    private MsgReceivedController mMsgController;

    private boolean isFastRecharge;

    private String mGameId;
    private Activity activity;

    private void resetGiftScore() {
        chatRoomModelView.resetGiftScore(mRoomId, strUid, "");
    }

    private void getBalance() {
        // This request carries only the "roomid" entry that http adds.
        http(266, new ArrayMap<>());
    }

    private void getChatUserInfo(int i) {
        Map<String, Object> map = new ArrayMap<>();
        // The user id is sent under "uid", next to "roomid".
        map.put("uid", i);
        http(261, map);
    }

    public void cleanViewAndExitChatRoom() {
        // The game id is cleared first, so nothing still holds the previous room's game after
        // exit.
        mGameId = null;
        Log.e("onKickedOffline", "onKickedOffline_cleanViewAndExitChatRoom");
        // The listener is removed before leaving, so messages stop arriving before the views below
        // are cleared.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgController);
        exitChatRoom();
        binding.mFloatingMagnetView.cleanView();
        binding.mFloatingMagnetView.setVisibility(View.GONE);
        binding.mRoomVSRoomFloatingView.cleanView();
        binding.mRoomVSRoomFloatingView.setVisibility(View.GONE);
        if (baseChatRoomFragment != null) {
            baseChatRoomFragment.cleanDataAndView();
            // Nulling the child fragment makes createVoiceChatRoomFragment build a new instance
            // for the next room instead of reusing the cleared one.
            baseChatRoomFragment = null;
        }
        if (userChatRoomLevelUPAnimationUtils != null) {
            userChatRoomLevelUPAnimationUtils.cleanView();
            userChatRoomLevelUPAnimationUtils = null;
        }
        if (createRelationShipSuccessBeanList != null) {
            createRelationShipSuccessBeanList.clear();
            createRelationShipSuccessBeanList = null;
            isShowRelationShipSuccess = false;
        }
        if (collectionTimer != null) {
            collectionTimer.cancel();
            collectionTimer = null;
        }
        if (showCollectionTimer != null) {
            showCollectionTimer.cancel();
            showCollectionTimer = null;
        }

        if (dialogRoomPKRoomResult != null) {
            dialogRoomPKRoomResult.setDialogDismiss();
            dialogRoomPKRoomResult = null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static start flag on NewChatRoomGalleryActivity is reset whenever this fragment is
        // destroyed.
        NewChatRoomGalleryActivity.isStart = false;
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgController);
        for (ActivityRankingFloatingView activityRankingFloatingView : activityRankingFloatingViewList) {
            activityRankingFloatingView.remove();
        }
        if (baseChatRoomFragment != null) {
            baseChatRoomFragment.cleanDataAndView();
        }
        if (userChatRoomLevelUPAnimationUtils != null) {
            userChatRoomLevelUPAnimationUtils.cleanView();
            userChatRoomLevelUPAnimationUtils = null;
        }
        if (dialogRoomPKRoomResult != null) {
            dialogRoomPKRoomResult.setDialogDismiss();
            dialogRoomPKRoomResult = null;
        }
        if (collectionTimer != null) {
            collectionTimer.cancel();
            collectionTimer = null;
        }
        if (showCollectionTimer != null) {
            showCollectionTimer.cancel();
            showCollectionTimer = null;
        }
        if (createRelationShipSuccessBeanList != null) {
            createRelationShipSuccessBeanList.clear();
            createRelationShipSuccessBeanList = null;
            isShowRelationShipSuccess = false;
        }

        // The binding is checked here because the view may already be released when onDestroy
        // runs.
        if (binding != null) {
            binding.mFloatingMagnetView.cleanView();
            binding.mFloatingMagnetView.setVisibility(View.GONE);
            binding.mRoomVSRoomFloatingView.cleanView();
            binding.mRoomVSRoomFloatingView.setVisibility(View.GONE);
            binding.contentRl.removeAllViews();
        }
    }

    private void getChatRoomData() {
        DialogMainInterstellar.isAutoExplore = false;
        ArrayMap<String, Object> map = new ArrayMap<>();
        // A room preloaded into BanyouApplication.chatRoomInfoData is used once and then cleared,
        // so the next entry fetches fresh data with the 256 request.
        if (BanyouApplication.chatRoomInfoData == null) {
            startLoading();
            http(256, map);
        } else {
            binding.rlLoading.setVisibility(View.GONE);
            ChatRoomInfo chatRoomInfo = new ChatRoomInfo();
            chatRoomInfo.setData(BanyouApplication.chatRoomInfoData);
            setRoomInfo(chatRoomInfo);
            BanyouApplication.chatRoomInfoData = null;
            binding.mTitleBarLayoutUI.setHotValue(BanyouApplication.hotNumber);

            if (chatRoomModelView == null) {
                chatRoomModelView = new ChatRoomModelView(getActivity());
            }
            chatRoomModelView.getActivityRanking();
        }
        // The same map goes to both requests, so the "roomid", "sourceType" and "sourceUserId"
        // entries added for the 256 request are also sent with the 259 gift-list request.
        http(259, map);
    }

    private void startLoading() {
        GifDrawable gifDrawable;
        try {
            gifDrawable = new GifDrawable(getResources(), R.drawable.loading);
            // The loop count is set to 0xFFFF, which is 65535 repeats.
            gifDrawable.setLoopCount(0xFFFF);
            binding.ivGif.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            Log.e("异常", e.toString());
        }

    }

    /**
     * The model view is created on first use. Every request carries "roomid", and an unknown type
     * sends nothing.
     */
    private void http(int type, Map<String, Object> map) {
        if (chatRoomModelView == null) {
            chatRoomModelView = new ChatRoomModelView(getActivity());
        }
        map.put("roomid", mRoomId);
        switch (type) {
            case 256:
                // Source fields go out only when sourceType is nonzero. sourceUserId is added only
                // when it is also non-empty.
                if (sourceType != 0) {
                    if (!TextUtils.isEmpty(sourceUserId)) {
                        map.put("sourceUserId", sourceUserId);
                    }
                    map.put("sourceType", sourceType);
                }
                chatRoomModelView.getRoomInfo(map);
                break;
            case 257:
                chatRoomModelView.collect(map);
                break;
            case 259:
                chatRoomModelView.getGiftList(map);
                break;
            case 260:
                chatRoomModelView.sendGift(map);
                break;
            case 261:
                chatRoomModelView.getChatUserInfo(map);
                break;
            case 262:
                chatRoomModelView.cancelAttention(map);
                break;
            case 263:
                chatRoomModelView.addAttention(map);
                break;
            case 264:
                chatRoomModelView.setCtAdmin(map);
                break;
            case 266:
                chatRoomModelView.getWallet(map);
                break;
            default:
                break;
        }
    }

    private void setRoomInfo(ChatRoomInfo chatRoomInfo) {
        EventBus.getDefault().post(new ChatRoomEvent());
        binding.contentRl.setVisibility(View.VISIBLE);
        chatRoomInfoData = chatRoomInfo.getData();
        // The room event is posted before this check, so listeners hear it even when the data is
        // unusable and the activity finishes.
        if (chatRoomInfoData == null || chatRoomInfoData.getType() == null) {
            activity.finish();
            return;
        }
        chatRoomInfoData.setIsOpenGiftEffect(SPCommenUtils.getIntCantClear("cmi_gift_effect", 0));
        // Type 2 is a personal room. Activity play is disabled only for type 1 rooms that have no
        // password.
        binding.mBottomLayout.isPersonalRoom(chatRoomInfoData.getType() == 2);
        binding.mBottomLayout.isPasswordRoom(chatRoomInfoData.getIsPasswordRoom() == 1);
        binding.mBottomLayout.disableShowActivityPlay(chatRoomInfoData.getType() == 1 && chatRoomInfoData.getIsPasswordRoom() == 0);
        // A room without a greeting or hosts gets a toast and leaves the room instead of being
        // joined.
        if (chatRoomInfoData != null && chatRoomInfoData.getGreeting() != null && chatRoomInfoData.getChatHosts() != null) {
            // The room id and stream id are saved to user preferences on every successful load.
            SPUserUtils.putInt("SP_SAVE_OPEN_ROOM_ID", chatRoomInfoData.getRoomid());
            SPUserUtils.putString("SP_SAVE_OPEN_ROOM_STREAM_ID", chatRoomInfoData.getStreamId());
            if (activity != null) {
                if (chatRoomInfoData != null && chatRoomInfoData.getCover() != null) {
                    ((NewChatRoomGalleryActivity)activity).setImageUrl(chatRoomInfoData.getCover());
                }
            }
            // The config object is reused across rooms, and every field below is overwritten on
            // each call.
            if (mVoiceRoomConfig == null) {
                mVoiceRoomConfig = new VoiceRoomConfig();
            }
            mVoiceRoomConfig.mRole = VoiceRoomConfig.getRoleType(chatRoomInfoData.getRole());
            mVoiceRoomConfig.isHighQuality = true;
            mVoiceRoomConfig.sdkAppId = ConstantsUtil.getTrtcAppId();
            mVoiceRoomConfig.roomId = chatRoomInfoData.getRoomid();
            mVoiceRoomConfig.userSig = mLocalUserUtils.getUserTrtcSig();
            mVoiceRoomConfig.userId = mLocalUserUtils.getUid();
            mVoiceRoomConfig.streamId = chatRoomInfoData.getStreamId();
            mVoiceRoomConfig.microphoneWay = chatRoomInfoData.getMicrophoneWay();
            // The message listener is added before joining. Both cleanViewAndExitChatRoom and
            // onDestroy remove it, so each join must be matched by one of them.
            V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgController);
            joinTalk();
            binding.mBottomLayout.setRoomId(mRoomId);

            if (chatRoomInfoData.getIsGameRoom() == 1) {
                // A game room with no game data cannot be shown. The static start flag and
                // BanyouApplication.roomId are reset before finishing.
                if (chatRoomInfoData.getGameVo() == null) {
                    ToastUtil.toastShortMessage("获取数据失败！");
                    NewChatRoomGalleryActivity.isStart = false;
                    BanyouApplication.roomId = 0;
                    activity.finish();
                    return;
                }

                mGameId = chatRoomInfoData.getGameVo().getGameId();
                createGameChatRoomFragment();
                FragmentTransaction ft2 = getChildFragmentManager().beginTransaction();
                ft2.replace(R.id.fl_container, baseChatRoomFragment);
                ft2.commit();
                binding.mBottomLayout.setDisableCanChatMsg(chatRoomInfoData.getGameVo().getIsPublicChat() == 1);
                binding.mBottomLayout.setDisableCanPrivateChatMsg(chatRoomInfoData.getGameVo().getIsPrivateChat() == 1);
                binding.mBottomLayout.setDisableCanGiveGift(chatRoomInfoData.getGameVo().getIsGiveGift() == 1);
                binding.mBottomLayout.setGameId(chatRoomInfoData.getGameVo().getGameId());
            } else {
                createVoiceChatRoomFragment();
                FragmentTransaction ft2 = getChildFragmentManager().beginTransaction();
                ft2.replace(R.id.fl_container, baseChatRoomFragment);
                ft2.commit();
            }

            if (chatRoomInfoData.getIsCollection() == 0) {
                // Only rooms not yet collected start this timer. After 5 * 60 * 1000 = 300000 ms
                // the collection prompt is shown once. Each one-second tick does nothing.
                collectionTimer = new CountDownTimer(5 * 60 * 1000L, 1000) {
                    @Override
                    public void onTick(long l) {
                    }

                    @Override
                    public void onFinish() {
                        // The field is nulled before the prompt starts, so it runs at most once.
                        // The cleanup paths also null it, so a finish after cleanup shows nothing.
                        if (collectionTimer != null) {
                            collectionTimer.cancel();
                            collectionTimer = null;
                            startShowCollection(binding.collectionIv.getMeasuredWidth(), binding.collectionIv);
                        }
                    }
                }.start();
            }

            // Admins may close the internal PK. Only roles passing isMoreSuperAdmin may close
            // room-vs-room PK.
            if (VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole)) {
                binding.mFloatingMagnetView.setCanCloseRoomPk(true);
            } else {
                binding.mFloatingMagnetView.setCanCloseRoomPk(false);
            }
            if (VoiceRoomConfig.isMoreSuperAdmin(mVoiceRoomConfig.mRole)) {
                binding.mRoomVSRoomFloatingView.setCanCloseRoomPk(true);
            } else {
                binding.mRoomVSRoomFloatingView.setCanCloseRoomPk(false);
            }
            // Both floating views are reset to hidden before the switch, so state from an earlier
            // room never shows. Activity type 1 shows only the internal activity view, 2 only
            // room-vs-room, 3 both, and any other value leaves both hidden.
            binding.mRoomVSRoomFloatingView.cleanView();
            binding.mRoomVSRoomFloatingView.setVisibility(View.GONE);
            binding.mFloatingMagnetView.cleanView();
            binding.mFloatingMagnetView.setVisibility(View.GONE);

            switch (chatRoomInfoData.getActivityType()) {
                case 1:
                    binding.mFloatingMagnetView.setVisibility(View.VISIBLE);
                    binding.mFloatingMagnetView.resetView();
                    binding.mFloatingMagnetView.setStartRoomPkBean(chatRoomInfoData.getAppInternalActivity());
                    break;
                case 2:
                    // Room-vs-room needs getAppChatPk(); when it is null the view stays hidden.
                    if (chatRoomInfoData.getAppChatPk() != null) {
                        mRoomVsRoomPkTheme = chatRoomInfoData.getAppChatPk().getTheme();
                        binding.mRoomVSRoomFloatingView.setVisibility(View.VISIBLE);
                        binding.mRoomVSRoomFloatingView.resetView();
                        binding.mRoomVSRoomFloatingView.setRoomId(mRoomId);
                        binding.mRoomVSRoomFloatingView.setStartRoomVsRoomPkBean(chatRoomInfoData.getAppChatPk());
                    }
                    break;
                case 3:
                    if (chatRoomInfoData.getAppChatPk() != null) {
                        binding.mRoomVSRoomFloatingView.setVisibility(View.VISIBLE);
                        binding.mRoomVSRoomFloatingView.resetView();
                        mRoomVsRoomPkTheme = chatRoomInfoData.getAppChatPk().getTheme();
                        binding.mRoomVSRoomFloatingView.setRoomId(mRoomId);
                        binding.mRoomVSRoomFloatingView.setStartRoomVsRoomPkBean(chatRoomInfoData.getAppChatPk());
                    }
                    binding.mFloatingMagnetView.setVisibility(View.VISIBLE);
                    binding.mFloatingMagnetView.resetView();
                    binding.mFloatingMagnetView.setStartRoomPkBean(chatRoomInfoData.getAppInternalActivity());
                    break;
                default:
            }

            binding.mTitleBarLayoutUI.setChatRoomData(chatRoomInfoData, getChildFragmentManager());
            binding.mTitleBarLayoutUI.setIsGameMode(chatRoomInfoData.getIsGameRoom() == 1, mVoiceRoomConfig.mRole);
            binding.mBottomLayout.setIsGameMode(chatRoomInfoData.getIsGameRoom() == 1);
            binding.isGameShowTv.setVisibility(chatRoomInfoData.getIsGameRoom() == 1 ? View.VISIBLE : View.GONE);
            if ((NewChatRoomGalleryActivity)getActivity() != null) {
                ((NewChatRoomGalleryActivity)getActivity()).setGameMode(chatRoomInfoData.getIsGameRoom() == 1 ? true : false);
            }

            setSeatStatus();
        } else {
            ToastUtils.showToastLong("获取数据失败");
            ((NewChatRoomGalleryActivity)activity).exitChatRoom();
        }

    }

    private void createVoiceChatRoomFragment() {
        // An existing child fragment is kept. The click listener and TRTCCloud are set again on
        // every call.
        if (baseChatRoomFragment == null) {
            baseChatRoomFragment = VoiceChatRoomFragment.newInstance(chatRoomInfoData, isFastRecharge);
        }
        baseChatRoomFragment.setChildChatRoomClickListener(new BaseChatRoomFragment.ChildChatRoomClickListener() {
            @Override
            public void werewolfKillGameStatus(String gameText, boolean hostSpeaking) {

            }

            @Override
            public void sendGiftClickListener(ChatUserInfo threeGiftBean) {

            }

            @Override
            public void sendTextMessageClickListener(String text) {

            }

            @Override
            public void showFirstRechargePop() {
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION,
                        MobclickAgentUtils.CLICK_PARTY_ROOM_FIRST_RECHARGE_BUTTON);
                // Today's date is saved under "popFirstChargeDate" before the pop is shown.
                SPUserUtils.putStringSystemInfo("popFirstChargeDate", TimeUtils.today());
                popFirstRecharge();
            }

        });
        baseChatRoomFragment.setTRTCCloud(mTRTCCloud);
    }
}
