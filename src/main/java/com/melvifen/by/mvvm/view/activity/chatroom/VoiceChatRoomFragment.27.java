package com.melvifen.by.mvvm.view.activity.chatroom;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.lifecycle.Observer;
import com.p.component_base.esy_pop.EasyPopup;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.MicroInfo;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.trtc.TRTCCloudDef;
import com.youth.banner.loader.ImageLoader;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentVoiceChatRoomBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.utils.DateUtils;
import com.melvifen.by.mvp.view.fragment.live.program.DialogChatRoomProgram;
import com.melvifen.by.mvp.view.fragment.live.program.game.QuickStartGameViewModel;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.bean.ProgramUserCheckOrderStatusBean;
import com.melvifen.by.mvvm.bean.UpdateNobleBean;
import com.melvifen.by.mvvm.bean.UserProgrammeOrderBean;
import com.melvifen.by.mvvm.event.GameFinishEvent;
import com.melvifen.by.mvvm.event.GoGameEvent;
import com.melvifen.by.mvvm.modelview.ProgramViewModel;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoomDef;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.utils.GlideApp;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.view.activity.chatroom.micmode.BaseChatMicListFragment;
import com.melvifen.by.mvvm.view.activity.chatroom.micmode.DefaultMicListFragment;
import com.melvifen.by.mvvm.widget.floatball.RedBluePkFloatingView;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

// Voice chat room fragment: the gift progress bar, the leaflet distribution countdown,
// the program queue and its timers, the game finish handling, and the banner image loader.
public class VoiceChatRoomFragment extends BaseChatRoomFragment implements TRTCVoiceRoomDelegate, CtMsgCallback {


    private final QuickStartGameViewModel gameViewModel;

 
    private BaseChatMicListFragment micListFragment;

    private int mRoomid;
 

    private FragmentVoiceChatRoomBinding binding;
 

    /**
     * Percentage from 0 to 100 for the red/blue bar, kept in a field so the posted layout runnable
     * can read it.
     */
    private int progress;

    /**
     * Sets the bar to the user side's share of the combined gift total. For example, user 30 and
     * big 10 give 30/40*100 = 75, and user 10 and big 30 give 100 - 75 = 25. Equal totals,
     * including both zero, give 50 without dividing, so 0/0 never reaches the bar.
     */
    private void setGiftCount(double userCount, double bigCount) {
        double sumUserBig = userCount + bigCount;
        //计算用户礼物分别占比
        double userProgress = userCount - bigCount;
        if (userProgress == 0) {
            progress = 50;
        } else if (userProgress > 0) {
            progress = (int) (userCount / sumUserBig * 100);
        } else {
            progress = (int) (100 - bigCount / sumUserBig * 100);
        }
        Log.e("进度", String.valueOf(userCount) + "/" + String.valueOf(bigCount) + "/" + String.valueOf(sumUserBig));
        binding.progressBar.setProgress(progress);
        // The runnable reads the field progress when it runs, not when it is posted, so a later
        // setGiftCount before layout moves the divider to the newer value.
        binding.progressBar.post(new Runnable() {
            @Override
            public void run() {
                int progressBarWidth = binding.progressBar.getWidth();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.lineIv.getLayoutParams();
                BigDecimal progressBarWidthBig = new BigDecimal(progress * progressBarWidth);
                BigDecimal lineWidth = new BigDecimal(binding.lineIv.getWidth());
                Log.e("分割线位置", String.valueOf(progress) + "/" + String.valueOf(progressBarWidth) + "/" + String.valueOf(progressBarWidthBig.intValue())
                        + "/" + String.valueOf(binding.lineIv.getWidth()) + "/" + String.valueOf(progressBarWidthBig.divide(new BigDecimal(100)).intValue() - lineWidth.divide(new BigDecimal(2)).intValue() + 5));
                params.setMargins(progressBarWidthBig.divide(new BigDecimal(100)).intValue() - lineWidth.divide(new BigDecimal(2)).intValue() + ScreenUtil.getPxByDp(8), 0, 0, 0);
                binding.lineIv.setLayoutParams(params);
            }
        });
    }

    private void hideRedBluePk() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.allSendGiftMsgLl.getLayoutParams();
        params.setMargins(0, 100, 0, 0);
        binding.rlRedBlueTitle.setVisibility(View.GONE);
        binding.rlBgPk.setVisibility(View.INVISIBLE);
        binding.rlPkProgress.setVisibility(View.GONE);
        binding.llSendGiftMans.setVisibility(View.GONE);
        binding.ivFinishPk.setVisibility(View.GONE);
        params.setMargins(0, -13, 0, 0);
        binding.allSendGiftMsgLl.setLayoutParams(params);

        // Removes the floating PK view along with the inline PK widgets.
        RedBluePkFloatingView.get().remove();
        // The popup is dismissed once and dropped, so repeated hides do nothing further.
        if (pop != null) {
            pop.dismiss();
            pop = null;
        }
    }

    private void setBinding() {
        // The cast binding is cached from the base class's dataBinding on first use.
        if (binding == null) {
            binding = (FragmentVoiceChatRoomBinding) dataBinding;
        }
    }

    private EasyPopup pop;


    //开始分发
    @Override
    public void distributeLeafletsMessageCallBack(ChatRoomInfo.DataBean.DistributeLeafletsInfo message) {
        // Broadcasts for other rooms are ignored. The DTO is stored first because dispatching()
        // reads its end time.
        if (message.getRoomId() != mRoomid) return;
        chatRoomInfoData.setDistributeLeafletsDto(message);
        dispatching();
    }

    //结束分发
    @Override
    public void endDistributeLeafletsMessageCallBack(int message) {
        if (message == mRoomid) {
            // The timer is cancelled and nulled, because dispatching() only builds a new countdown
            // when this field is null.
            if (connectMicPkIngTimer != null) {
                connectMicPkIngTimer.cancel();
                connectMicPkIngTimer = null;
            }
            //房主显示分发按钮，其他人不显示
            binding.ivDistributeLeaflets.setVisibility((chatRoomInfoData.getChatType() == 2 && mHostMic != null && mLocalUserUtils.getUid().equals(mHostMic.getUid())) ? View.VISIBLE : View.GONE);
            binding.ivFinishDistributeLeaflets.setVisibility(View.GONE);
            binding.llInvitationCount.setVisibility(View.GONE);
            chatRoomInfoData.setDistributeLeafletsDto(null);
        }
    }

    //分发失败
    @Override
    public void dispatchFailureMessageCallBack(int message) {
        if (message == mRoomid) {
            // Clears the stored end time and redraws the dispatch state. A countdown that is
            // already running is kept, not restarted.
            chatRoomInfoData.getDistributeLeafletsDto().setEndTime(null);
            dispatching();
        }
    }

    CountDownTimer connectMicPkIngTimer;

    private void dispatching() {
        binding.llInvitationCount.setVisibility(View.VISIBLE);
        binding.ivDistributeLeaflets.setVisibility(View.GONE);
        //房主在麦上分发了还可点击结束分发
        binding.ivFinishDistributeLeaflets.setVisibility((mHostMic != null && mLocalUserUtils.getUid().equals(mHostMic.getUid())) ? View.VISIBLE : View.GONE);
        // Only one countdown runs at a time. Repeated dispatch messages while it runs change only
        // the button visibility.
        if (connectMicPkIngTimer == null) {
            //结束时间为0时不倒计时
            if (chatRoomInfoData.getDistributeLeafletsDto().getEndTime() == 0) {
                binding.tvTimeCount.setText("试音中");
            } else {
                // The countdown runs for the time left until the stored end time, ticking every
                // second.
                connectMicPkIngTimer = new CountDownTimer(chatRoomInfoData.getDistributeLeafletsDto().getEndTime() - System.currentTimeMillis(), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        binding.tvTimeCount.setText("邀请中 " + (new SimpleDateFormat("mm:ss")).format(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        connectMicPkIngTimer.cancel();
                        // Nulling the field here lets a later dispatch start a fresh countdown.
                        connectMicPkIngTimer = null;
                        binding.tvTimeCount.setText("试音中");
                    }
                };
                connectMicPkIngTimer.start();
            }
        }
    }

    private UserProgrammeOrderBean.DataBean programingBean;
    private List<UserProgrammeOrderBean.DataBean> waitingProgramBeans;
    private ProgramViewModel programViewModel;
    private int programStatus;


    private CountDownTimer programTimer;
    private Handler programHandler;
    private Runnable programTimerRunnable;
    private long programStartTime;

    private void setProgramData(int status) {
        binding.llProgramControl.setVisibility(chatRoomInfoData.isProgram() ? View.VISIBLE : View.GONE);
        if (chatRoomInfoData.isProgram()) {
            if (programViewModel == null) {
                programViewModel = new ProgramViewModel(BanyouApplication.getInstance());
                // observeForever is not tied to a lifecycle, and the null check above makes sure
                // the observer is added only once. Each result is read according to programStatus:
                // 1 means the reply holds the running program, 0 means it holds the waiting list.
                programViewModel.getUserProgrammeOrderMutableLiveData().observeForever(new Observer<UserProgrammeOrderBean>() {
                    @Override
                    public void onChanged(UserProgrammeOrderBean programmeOrderBean) {
                        if (programmeOrderBean != null && programmeOrderBean.getList() != null && !programmeOrderBean.getList().isEmpty()) {
                            if (programStatus == 1) {
                                programingBean = programmeOrderBean.getList().get(0);
                                // When nothing is waiting behind the running program, switch to
                                // status 0 and ask for up to 6 waiting entries. That reply comes
                                // back into this same observer.
                                if (waitingProgramBeans.isEmpty()) {
                                    programStatus = 0;
                                    setProgramData(6);
                                }
                            } else if (programStatus == 0) {
                                waitingProgramBeans.clear();
                                int maxWaitingCount = 6;
                                // The waiting list is replaced, not appended, and is capped at 6
                                // entries even if the server returns more.
                                waitingProgramBeans.addAll(programmeOrderBean.getList().subList(0, Math.min(maxWaitingCount, programmeOrderBean.getList().size())));
                            }
                        } else {
                            if (programStatus == 1) {
                                programingBean = null;
                                // Requires mHostMic to be set. Only the host refetches the waiting
                                // list once the running program is gone.
                                if (mLocalUserUtils.getUid().equals(mHostMic.getUid())) {
                                    if (waitingProgramBeans.isEmpty()) {
                                        programStatus = 0;
                                        setProgramData(6);
                                    }
                                }
                            }
                        }
                        setProgramStyle();
                    }
                });
            }
            Map<String, Object> parameter = new HashMap<>();
            parameter.put("page", 1);
            // The argument is the page size: 1 when fetching the program that just started, 6 for
            // the waiting list.
            parameter.put("limit", status);
            parameter.put("roomId", BanyouApplication.roomId);
            parameter.put("status", programStatus);
            programViewModel.getUserProgrammeOrder(parameter);
        }
    }

    private void setProgramStyle() {
        if (programingBean != null) {
            binding.tvProgramList.setVisibility(View.GONE);
            binding.llProgramInfo.setVisibility(View.VISIBLE);
            if (programingBean.getOrderUser() != null)
                PicUtils.showHeadPic(mActivity, binding.ivProgramHead, programingBean.getOrderUser().getHeadImg(), R.drawable.ic_default_play_with);
            binding.tvProgramName.setText(programingBean.getProgramName());
            // A category of "0" picks the interaction background, and any other value picks the
            // personal microphone one.
            binding.llAllMicInteractionControl.setBackground(programingBean.getPcCategory().equals("0") ? mActivity.getResources().getDrawable(R.drawable.bg_ro_interact) : mActivity.getResources().getDrawable(R.drawable.bg_person_microphone));
            if (programingBean.isGame()) {
                binding.rvGameChatView.setVisibility(View.VISIBLE);
                GoGameEvent event = new GoGameEvent();
                event.setShowMic(false);
                event.setShowLis(false);
                // While a game runs, the mic and listen controls are hidden through GoGameEvent.
                // gameFinishEvent shows them again.
                EventBus.getDefault().post(event);
                gameViewModel.switchGame(getActivity(), String.valueOf(BanyouApplication.roomId), ConstantsUtil.SUD_GAME_ID);
            } else {
                binding.llAllMicInteractionControl.setVisibility(View.VISIBLE);
                if (programingBean.getOrderEndtime() == null) {
                    if (mLocalUserUtils.getUid().equals(mHostMic.getUid())) {
                        binding.fOrderControl.setVisibility(View.VISIBLE);
                        binding.tvStartProgram.setVisibility(View.GONE);
                        binding.tvEndProgram.setVisibility(View.VISIBLE);
                    } else {
                        binding.fOrderControl.setVisibility(View.GONE);
                    }
                    // Both the count-up runnable and any countdown are stopped before a new one
                    // starts, so only one timer writes tvProgramCountTime.
                    programHandler.removeCallbacks(programTimerRunnable);
                    if (programTimer != null) {
                        programTimer.cancel();
                        programTimer = null;
                    }
                    // With no end time the program counts up from its start time.
                    startTimer();
                } else {
                    binding.fOrderControl.setVisibility(mLocalUserUtils.getUid().equals(mHostMic.getUid()) ? View.VISIBLE : View.GONE);
                    binding.tvEndProgram.setVisibility(mLocalUserUtils.getUid().equals(mHostMic.getUid()) ? View.VISIBLE : View.GONE);
                    programHandler.removeCallbacks(programTimerRunnable);
                    if (programTimer != null) {
                        programTimer.cancel();
                        programTimer = null;
                    }
                    // With an end time the program counts down to it. Minutes are not wrapped
                    // here, so 90 minutes left shows "90:00".
                    programTimer = new CountDownTimer(DateUtils.getDataTimeToTimeStamp(programingBean.getOrderEndtime()) - System.currentTimeMillis(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            long minutes = millisUntilFinished / (60 * 1000);
                            long seconds = (millisUntilFinished % (60 * 1000)) / 1000;
                            String timerText = String.format("%02d:%02d", minutes, seconds);
                            binding.tvProgramCountTime.setText(timerText);
                        }

                        @Override
                        public void onFinish() {
                            programTimer.cancel();
                            programTimer = null;
                        }
                    }.start();
                }
            }
        } else {
            binding.tvEndProgram.setVisibility(View.GONE);
            if (waitingProgramBeans.isEmpty()) {
                //没有等待中的节目
                binding.tvProgramList.setVisibility(View.VISIBLE);
                binding.llProgramInfo.setVisibility(View.GONE);
            } else {
                binding.tvProgramList.setVisibility(View.GONE);
                binding.llProgramInfo.setVisibility(View.VISIBLE);
                // With no running program, the first waiting entry is previewed. Only the host
                // gets the start button, and other users see the list button instead.
                PicUtils.showHeadPic(mActivity, binding.ivProgramHead, waitingProgramBeans.get(0).getOrderUser().getHeadImg(), R.drawable.ic_default_play_with);
                binding.tvProgramName.setText(waitingProgramBeans.get(0).getProgramName());
                binding.llAllMicInteractionControl.setVisibility(View.GONE);
                if (mLocalUserUtils.getUid().equals(mHostMic.getUid())) {
                    binding.fOrderControl.setVisibility(View.VISIBLE);
                    binding.tvStartProgram.setVisibility(View.VISIBLE);
                    binding.tvEndProgram.setVisibility(View.GONE);
                } else {
                    binding.llAllMicInteractionControl.setVisibility(View.GONE);
                    binding.fOrderControl.setVisibility(View.GONE);
                    binding.tvProgramList.setVisibility(View.VISIBLE);
                    binding.llProgramInfo.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void programUserCheckOrderStatusCallBack(ProgramUserCheckOrderStatusBean programUserCheckOrderStatusBean) {
        // The room is matched on either the top-level roomId string or the nested numeric roomId,
        // and messages for other rooms are ignored.
        if (String.valueOf(BanyouApplication.roomId).equals(programUserCheckOrderStatusBean.getRoomId()) ||
                programUserCheckOrderStatusBean.getData().getRoomId() == BanyouApplication.roomId) {
            if (programUserCheckOrderStatusBean.getStatus() == 1 || programUserCheckOrderStatusBean.getData().getStatus() == 1) {
                //开始节目
                if (programingBean != null) return;
                if (programTimer != null) {
                    programTimer.cancel();
                    programTimer = null;
                }
                programHandler.removeCallbacks(programTimerRunnable);
                programStatus = 1;
                // Fetches the single program now running. The head of the waiting list is dropped
                // locally because it has become the running one.
                setProgramData(1);
                if (!waitingProgramBeans.isEmpty()) {
                    waitingProgramBeans.remove(0);
                }
            } else if (programUserCheckOrderStatusBean.getStatus() == 2 || programUserCheckOrderStatusBean.getData().getStatus() == 2) {
                //结束节目
                if (programingBean == null || !programingBean.getId().equals(programUserCheckOrderStatusBean.getData().getOrderId())) return;
                programHandler.removeCallbacks(programTimerRunnable);
                programingBean = null;
                if (mLocalUserUtils.getUid().equals(mHostMic.getUid()) && waitingProgramBeans.isEmpty()) {
                    programStatus = 0;
                    setProgramData(6);
                } else {
                    setProgramStyle();
                }
            } else if (programUserCheckOrderStatusBean.getStatus() == 0 || programUserCheckOrderStatusBean.getData().getStatus() == 3) {
                if (mLocalUserUtils.getUid().equals(mHostMic.getUid())) {
                    if (waitingProgramBeans.isEmpty()) {
                        programStatus = 0;
                        setProgramData(6);
                    }
                }
            }

        }

    }

    private void startTimer() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            // The start time is read in the device's default time zone, and a missing start time
            // counts from now. If parsing fails, programStartTime keeps its previous value.
            Date startTime = programingBean.getOrderStarttime() == null ? new Date() : sdf.parse(programingBean.getOrderStarttime());
            programStartTime = startTime.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The runnable reposts itself every second until removeCallbacks is called, and the first
        // update appears after one second.
        programTimerRunnable = new Runnable() {
            @Override
            public void run() {
                updateTimer();
                programHandler.postDelayed(this, 1000);
            }
        };
        programHandler.postDelayed(programTimerRunnable, 1000);
    }

    private void updateTimer() {
        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - programStartTime;
        int seconds = (int) (elapsedTime / 1000) % 60;
        // Hours are dropped by the modulo. For example, 3,725,000 ms is 62 min 5 s and shows
        // "02:05".
        int minutes = (int) ((elapsedTime / (1000 * 60)) % 60);
        String formattedTime = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        binding.tvProgramCountTime.setText(formattedTime);
    }

    @Subscribe
    public void gameFinishEvent(GameFinishEvent event) {
        // The game view is removed and the game destroyed before other screens are told to restore
        // their controls.
        binding.gameContainer.removeAllViews();
        gameViewModel.destroyMG();
        GoGameEvent goGameEvent = new GoGameEvent();
        goGameEvent.setShowLis(true);
        goGameEvent.setEnd(true);
        // The mic control comes back only for a user who holds a seat. The listen control always
        // comes back.
        if (mySelfMicroInfo != null) {
            goGameEvent.setShowMic(true);
            EventBus.getDefault().post(goGameEvent);
        } else {
            goGameEvent.setShowMic(false);
            EventBus.getDefault().post(goGameEvent);
        }
        binding.rvGameChatView.setVisibility(View.GONE);
        if (dialogChatRoomProgram != null) {
            dialogChatRoomProgram.dismiss();
            dialogChatRoomProgram = null;
        }
    }

    private void clearSvga() {
        // Only the default mic list holds SVGA entities to clear.
        if (micListFragment instanceof DefaultMicListFragment) {
            ((DefaultMicListFragment) micListFragment).getMicListAdapter().clearSvgaEntity();
        }
    }

    private void selectMic() {
    }

    private DialogChatRoomProgram dialogChatRoomProgram;

    @Override
    public void showOpenChatView(boolean show) {

    }

    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            // An Integer path is loaded as a resource id through Glide. Any other path must be a
            // String, or the cast throws ClassCastException.
            if (path instanceof Integer) {
                GlideApp.with(VoiceChatRoomFragment.this)
                        .asBitmap()
                        .load(Integer.parseInt(path.toString()))
                        .into(imageView);
            } else {
                PicUtils.showStaticPic(getContext(), imageView, (String) path);
            }
        }
    }

    /**
     * Static, so the host seat and room data are shared by every instance of this fragment. The
     * program and dispatch code compare the local uid against it.
     */
    public static MicroInfo mHostMic;//房主麦
    public static ChatRoomInfo.DataBean chatRoomInfoData;
    /**
     * Null when the local user holds no seat.
     */
    MicroInfo mySelfMicroInfo;
    private LocalUserUtils mLocalUserUtils;

    @Override
    public void changeMicro(ArrayList<MicroInfo> microInfoArray) {

    }

    @Override
    public void setLister() {

    }

    private int nobleLevel;
    private String nobleLevelImg;

    @Override
    public void updateNoble(UpdateNobleBean updateNobleBean) {
        // Stores the level and medal image only. Nothing is redrawn here.
        nobleLevel = updateNobleBean.getNobleLevel();
        nobleLevelImg = updateNobleBean.getNobleMedal();
    }

    @Override
    public void showFirstRecharge(boolean isShow) {
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_voice_chat_room;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void ctChatRoomBannedMessageCallBack(CustomMessage message) {

    }

    @Override
    public void joinMsg(CustomMessage message) {

    }

    @Override
    public void getOutRoomMsg(CustomMessage message) {

    }

    @Override
    public void ocMic(CustomMessage message) {

    }

    @Override
    public void onError(int errorCode, String errorMessage) {

    }

    @Override
    public void onDebugLog(String message) {

    }

    @Override
    public void onSeatListChange(List<TRTCVoiceRoomDef.SeatInfo> seatInfoList) {

    }

    @Override
    public void onSeatMute(int index, boolean isMute) {

    }

    @Override
    public void onSeatClose(int index, boolean isClose) {

    }

    @Override
    public void onRoomInfoChange(TRTCVoiceRoomDef.RoomInfo roomInfo) {

    }

    @Override
    public void onAudienceEnter(TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onAudienceExit(TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onRecvRoomTextMsg(String message, TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onUserVolumeUpdate(List<TRTCCloudDef.TRTCVolumeInfo> volumeInfoList) {

    }

    @Override
    public void onWarning(int warningCode, String warningMessage) {

    }

    @Override
    public void onRoomDestroy(String roomId) {

    }

    @Override
    public void onReceiveNewInvitation(String inviteId, String inviter, String cmd, String content) {

    }

    @Override
    public void onInviteeAccepted(String inviteId, String invitee) {

    }

    @Override
    public void onInviteeRejected(String inviteId, String invitee) {

    }

    @Override
    public void onInvitationCancelled(String inviteId, String inviter) {

    }
}
