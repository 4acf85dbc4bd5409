package com.melvifen.by.mvvm.view.activity.chatroom;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import androidx.lifecycle.Observer;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPCommenUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.VoiceRoomConfig;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.trtc.TRTCCloud;
import com.melvifen.by.databinding.FragmentBaseVoiceBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvp.view.fragment.live.program.DialogToConfigureProgram;
import com.melvifen.by.mvvm.base.BaseLazyFragment;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.view.activity.chatroom.music.MyMusicListActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogChatRoomMore;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogConnectMicPkRoom;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogCreateChatOrder;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogCreateSpeakAllRoom;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogPKRoomAndRoom;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogPkRoomSum;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogSetLockRoom;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音聊天室控制界面
 */
public class VoiceChatRoomControllerFragment extends BaseLazyFragment implements TRTCVoiceRoomDelegate, CtMsgCallback {

    private Activity activity;
    private TRTCCloud mTRTCCloud;
    private VoiceRoomConfig mVoiceRoomConfig;
    private MicroInfo mHostMic;
    protected int mRoomId;
    private LocalUserUtils mLocalUserUtils;

    protected FragmentBaseVoiceBinding binding;
    protected ChatRoomModelView chatRoomModelView;

    private ChatRoomInfo.DataBean chatRoomInfoData;
    private MicroInfo mySelfMicroInfo;
    private List<MicroInfo> allMicroList;
    private DialogCreateChatOrder dialogCreateChatOrder;
    private CountDownTimer showCollectionTimer;
    private int lockType;
    private DialogSetLockRoom dialogSetLockRoom;
    private DialogToConfigureProgram dialogToConfigureProgram;
    /**
     * 0 means off and 1 means on; case 18 flips it.
     */
    private int isOpenMusicMode = 0; //是否开启音乐模式


    //更多操作
    private void showMoreOperationDialog() {
        // Without room data there is nothing to configure, so no dialog is shown.
        if (chatRoomInfoData == null)
            return;

        DialogChatRoomMore dialogChatRoomMore = new DialogChatRoomMore(chatRoomInfoData);
        if(mVoiceRoomConfig!=null){
            dialogChatRoomMore.setRole(mVoiceRoomConfig.mRole);
        }
        int charType = chatRoomInfoData.getChatType();
        if (charType == 4) {
            // Only for chat type 4 does "host up mic" depend on whether the local user is the host
            // mic holder; all other types pass false. This branch and the next call read mHostMic,
            // so it must be set before the dialog opens.
            if (mLocalUserUtils.getUid().equals(mHostMic.getUid())) {
                dialogChatRoomMore.setHostUpMic(true);
            } else {
                dialogChatRoomMore.setHostUpMic(false);
            }
        } else {
            dialogChatRoomMore.setHostUpMic(false);
        }
        if (mySelfMicroInfo != null) {
            dialogChatRoomMore.setUpMic(true);
        } else {
            dialogChatRoomMore.setUpMic(false);
        }

        dialogChatRoomMore.setOnTheWheat(mySelfMicroInfo != null || mLocalUserUtils.getUid().equals(mHostMic.getUid()));
        dialogChatRoomMore.setOpenMusicMode(isOpenMusicMode);
        dialogChatRoomMore.setSpeakerNum(chatRoomInfoData.getSpeakerNum()); //音响数量
        dialogChatRoomMore.show(getChildFragmentManager());
        // A new dialog is created on every call, so each observer listens to that dialog's own
        // LiveData only. Values without a case are ignored.
        dialogChatRoomMore.getIntegerMutableLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer dialogRoomClickListener) {
                switch (dialogRoomClickListener) {
                    case 0:
                        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION,
                                MobclickAgentUtils.CLICK_PARTY_ROOM_BOTTOM_MORE_MINING_BUTTON);
                        WebViewActivity.newStart(getActivity(), ConstantsUtil.EXCAVATE_URL);
                        break;
                    case 1:
                        RoomManageActivity.startActivity(getActivity(), mRoomId, chatRoomInfoData.getStreamId(), mVoiceRoomConfig.mRole, null);
                        break;
                    case 2: //发送指令
                        if (dialogCreateChatOrder == null) {
                            dialogCreateChatOrder = new DialogCreateChatOrder();
                        }
                        // The dialog instance is reused, but its listener is replaced each time,
                        // so one submit sends one order.
                        dialogCreateChatOrder.setSendChatOrderContentListener(new DialogCreateChatOrder.SendChatOrderContentListener() {
                            @Override
                            public void getSendChatOrderContent(String content) {
                                chatRoomModelView.sendOrders(mRoomId, content);
                            }
                        });
                        dialogCreateChatOrder.show(getChildFragmentManager());
                        break;
                    case 3:
                        showConfirmDialog("提示", "确认要清理公屏？", "取消",
                                "确认", new ConfirmDialog.ConfirmCallback() {
                                    @Override
                                    public void confirm() {
                                        // The screen is cleared through both calls, one keyed by
                                        // room only and one by stream and room.
                                        chatRoomModelView.chatClearScreen(mRoomId);
                                        chatRoomModelView.clearChatMsg(chatRoomInfoData.getStreamId(),
                                                mRoomId);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });

                        break;
                    case 4: //计分器清零
                        showConfirmDialog("提示", "确认要计数器清零？", "取消",
                                "确认", new ConfirmDialog.ConfirmCallback() {
                                    @Override
                                    public void confirm() {
                                        resetGiftScore();
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                        break;
                    case 6: //设置房间密码锁
                        // This toggles the lock. An encrypted room is unlocked with type 0 and an
                        // empty password; otherwise the user enters a password that is sent with
                        // type 1.
                        if (chatRoomInfoData.getIsEncryption() == 1) {
                            lockType = 0;
                            chatRoomModelView.setRoomLock(mRoomId, lockType, "");
                        } else {
                            lockType = 1;
                            if (dialogSetLockRoom == null) {
                                dialogSetLockRoom = new DialogSetLockRoom(0);
                            }
                            dialogSetLockRoom.setLockRoomCommitListener(new DialogSetLockRoom.LockRoomCommitListener() {
                                @Override
                                public void getPasswordString(String password) {
                                    // lockType is read when the password is committed, not when
                                    // the listener is created.
                                    chatRoomModelView.setRoomLock(mRoomId, lockType,
                                            password);
                                }
                            });
                            dialogSetLockRoom.show(getChildFragmentManager());
                        }
                        break;
                    case 7:
                        new DialogPkRoomSum(getContext(),
                                chatRoomInfoData, allMicroList).show(getChildFragmentManager(),
                                "");
                        break;
                    case 8: //房间pk
                        new DialogPKRoomAndRoom(getContext(), mRoomId).show(getChildFragmentManager(), "");

                        break;
                    case 9: //房内排行榜
                        // Starting the ranking needs no confirmation. Ending it asks first because
                        // ending clears this round's ranking data.
                        if (chatRoomInfoData.getAuction() == 0) {
                            chatRoomModelView.startAuction(mRoomId);
                        } else {
                            showConfirmDialog("提示", "关闭房内排行榜将清空本次榜单数据，是否确认关闭?", "取消",
                                    "确定", 0, 200, new ConfirmDialog.ConfirmCallback() {
                                        @Override
                                        public void confirm() {
                                            chatRoomModelView.endAuction(mRoomId);
                                        }

                                        @Override
                                        public void cancel() {
                                        }
                                    });
                        }
                        break;
                    case 10://派对系列活动
                        Intent intent1 = new Intent(getContext(), ActiveListActivity.class);
                        intent1.putExtra("roomId", mRoomId + "");
                        startActivity(intent1);
                        break;

                    case 11:
                        ArrayMap<String, Object> map = new ArrayMap<>();
                        http(257, map);
                        break;
                    case 14://房间pk双排系统
                        DialogConnectMicPkRoom connectMicPkRoom = new DialogConnectMicPkRoom(getContext(), mRoomId);
                        connectMicPkRoom.show(getChildFragmentManager(), "");


                        break;
                    case 15://房间推荐
                        Intent intent2 = new Intent(getActivity(), RecommendChatRoomActivty.class);
                        intent2.putExtra("roomid", mRoomId);
                        startActivity(intent2);
                        break;
                    case 16:
                        MyMusicListActivity.startActivity(getActivity(),mRoomId,false,null);
                        break;
                    case 17: {
                        DialogCreateSpeakAllRoom dialogCreateChatOrder = new DialogCreateSpeakAllRoom();
                        dialogCreateChatOrder.setSpeakerNum(chatRoomInfoData.getSpeakerNum());
                        dialogCreateChatOrder.setSendChatOrderContentListener(new DialogCreateSpeakAllRoom.SendContentListener() {
                            @Override
                            public void sendMsgContentListener(String msg) {
                                chatRoomModelView.sendUserBarrage(mRoomId, msg, 2);
                            }
                        });
                        WindowManager wm = (WindowManager) getContext()
                                .getSystemService(Context.WINDOW_SERVICE);

                        DisplayMetrics metrics = new DisplayMetrics();
                        wm.getDefaultDisplay().getMetrics(metrics);
                        // density times 160 gives the screen dpi, e.g. a density of 2.75 gives
                        // 440. The checks below compare floats exactly, so only dpi values that
                        // come out exact match a branch; every other dpi gets the smaller 345x260
                        // size.
                        float density = metrics.density * 160;
                        Log.i("dpidpidpidpi", "onChanged: " + density);
                        if (density == 440) {
                            dialogCreateChatOrder.show(getChildFragmentManager()).setWidth(400).setHeight(300);
                        } else if (density == 560) {
                            dialogCreateChatOrder.show(getChildFragmentManager()).setWidth(400).setHeight(300);
                        } else if (density == 408) {
                            dialogCreateChatOrder.show(getChildFragmentManager()).setWidth(400).setHeight(300);
                        } else {
                            dialogCreateChatOrder.show(getChildFragmentManager()).setWidth(345).setHeight(260);
                        }
                        break;
                    }
                    case 18://切换音乐模式
                        // The flag toggles between 0 and 1, and audio AGC and noise suppression
                        // are switched on or off together with it.
                        isOpenMusicMode = isOpenMusicMode == 1 ? 0 : 1;
                        enableAudioAGC(isOpenMusicMode == 1);
                        enableANS(isOpenMusicMode == 1);
                        ToastUtil.toastShortMessage("音乐模式已" + (isOpenMusicMode == 1 ? "关闭" : "打开"));
                        break;
                    case 19://礼物动画特效
                        if (chatRoomInfoData != null) {
                            // The value stored in preferences is the flipped flag, so it always
                            // matches the in-memory value set just below.
                            SPCommenUtils.putIntCantClear("cmi_gift_effect", chatRoomInfoData.getIsOpenGiftEffect() == 0 ? 1 : 0);
                            ToastUtils.showToastShort("礼物特效已" + (chatRoomInfoData.getIsOpenGiftEffect() == 0 ? "关闭" : "开启"));
                            if (chatRoomInfoData.getIsOpenGiftEffect() == 0) {
                                chatRoomInfoData.setIsOpenGiftEffect(1);
                            } else {
                                chatRoomInfoData.setIsOpenGiftEffect(0);
                            }
                        }
                        break;
                    case 20://厅节目单
                        if (dialogToConfigureProgram != null){
                            // Any earlier reference is dropped before a new dialog is built.
                            // onDismiss clears it again so a closed dialog is not kept.
                            dialogToConfigureProgram = null;
                        }
                        dialogToConfigureProgram = DialogToConfigureProgram.with(activity, activity)
                            .setProgramDialogCallback(new DialogToConfigureProgram.ProgramDialogCallback() {
                                @Override
                                public void onDismiss() {
                                    dialogToConfigureProgram = null;
                                }
                            }).setTitle("厅节目单").setType(0).setRoomId(mRoomId);
                            dialogToConfigureProgram.showDialog(getChildFragmentManager());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //滑入显示收藏按钮，5秒后再滑出
    private void startShowCollection(float left, View view) {
        // A zero offset means there is nothing to slide, so the button, the listener and the timer
        // are all left untouched.
        if (left != 0) {
            ObjectAnimator animator =
                    ObjectAnimator.ofFloat(view, "translationX", -left, 0f);
            animator.setDuration(2000);
            animator.start();
            // The listener is added after start(), which still works because the end callback only
            // fires once the 2000 ms slide has run. By then the timer below has been created.
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // This null check matters because the timer is created after the animation
                    // starts, and onFinish clears it again. Without the check, a later end
                    // callback would throw instead of doing nothing.
                    if (showCollectionTimer != null) {
                        showCollectionTimer.start();
                    }

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            binding.collectionIv.setVisibility(View.VISIBLE);
            binding.collectionIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // The button stays shown for 5 s after sliding in, then slides back out over the
            // button's own measured width.
            showCollectionTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // The field is cleared so the end listener above cannot restart a finished
                    // timer.
                    showCollectionTimer.cancel();
                    showCollectionTimer = null;
                    startHideCollection(binding.collectionIv.getMeasuredWidth(),
                            binding.collectionIv);

                }
            };

        }

    }

    //隐藏
    private void startHideCollection(float measureWidth, View view) {
        // A zero width would make the hide animation a no-op, so in that case the view is left
        // visible.
        if (measureWidth != 0) {
            ObjectAnimator animator =
                    ObjectAnimator.ofFloat(view, "translationX", 0, -measureWidth);
            animator.setDuration(2000);
            animator.start();
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.collectionIv.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

        }
    }


    /**
     * Days are counted from the epoch in whole 86,400,000 ms units, so the day boundary falls at
     * UTC midnight, not local midnight. For example, 86,400,000 and 172,799,999 both give day 1
     * and count as the same date, while 172,800,000 gives day 2.
     */
    public boolean isSameDate(long today, long endTime) {
        long secs = 24 * 3600 * 1000;// 一天的毫秒数
        //比较两个时间所在的天数
        return (today / secs) == (endTime / secs);
    }

    public void enableAEC(boolean isEnable) {
        // The call sends a JSON payload to the TRTC experimental API, e.g.
        // {"api":"enableAudioAEC","params":{"enable":1}}. mTRTCCloud must be set before this runs.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("api", "enableAudioAEC");
            JSONObject params = new JSONObject();
            params.put("enable", isEnable ? 1 : 0);
            jsonObject.put("params", params);
            mTRTCCloud.callExperimentalAPI(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void enableANS(boolean isEnable) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("api", "enableAudioANS");
            JSONObject params = new JSONObject();
            params.put("enable", isEnable ? 1 : 0);
            // Here level 0 goes with the enable flag, e.g.
            // {"api":"enableAudioANS","params":{"enable":0,"level":0}}.
            params.put("level", 0);
            jsonObject.put("params", params);
            mTRTCCloud.callExperimentalAPI(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
