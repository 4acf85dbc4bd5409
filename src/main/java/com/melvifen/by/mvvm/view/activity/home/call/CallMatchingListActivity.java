/*
 * Runs a timed voice-call matching screen. It counts waiting seconds with a Handler, asks the
 * server to start or cancel matching through FindModelView, and reports progress to other
 * components with CallMatchingEvent posts on EventBus. The time field is the shared counter:
 * initViews reads it from the intent, startTime checks it, the handler raises it once per second,
 * and any value of 40 or more is treated as a timeout. When isShowChoice is set, the user first
 * picks boy, girl or both (choiceType 1, 2 or 3) before matching starts. Otherwise the timer
 * resumes straight away from the time passed in.
 */
package com.melvifen.by.mvvm.view.activity.home.call;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.Observer;

import com.jakewharton.rxbinding3.view.RxView;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.MyWalletInfo;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityCallMatchingListBinding;
import com.melvifen.by.mvp.model.GetWalletInfoModel;
import com.melvifen.by.mvp.view.activity.RechargeDiamondActivity;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.event.CallMatchingEvent;
import com.melvifen.by.mvvm.event.ChatRoomLoadingFinshingEvent;
import com.melvifen.by.mvvm.event.CtDivorceEndEvent;
import com.melvifen.by.mvvm.event.CtDivorceStartEvent;
import com.melvifen.by.mvvm.modelview.FindModelView;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.view.dialog.chatroom.CallMatchingNoticeDialog;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogPayCallVioce;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CallMatchingListActivity extends MyBaseActivity {

    private ActivityCallMatchingListBinding binding;


    private FindModelView mFindModelView;
    private GetWalletInfoModel mGetWalletModel;
    private CallMatchingNoticeDialog dialog;

    /**
     * Seconds spent waiting. It doubles as the Handler message's what value, and is -1 when the
     * intent carries no "time" extra.
     */
    private int time;
    private boolean isBackCancelMatch;
    private boolean isStartMatching;
    private int lastPosition;
    private int originalPrice;
    private int specialPrice;
    private int matchTime = 1;
    /**
     * Static, so the value written by startActivity is read by the instance it launches; the
     * choice clicks clear it, and it stays cleared until startActivity sets it again.
     */
    private static boolean isShowChoice = true;
    private int choiceType = 3;//默认显示全部1男，2女，3 男女

    /**
     * isShowChoice is stored before the fast-matching check, so it changes even when the launch is
     * refused. On refusal a toast is shown and ChatRoomLoadingFinshingEvent is posted. A null
     * requestCode starts the screen plainly, and otherwise it is started for a result.
     */
    public static void startActivity(Activity activity, int time, Integer requestCode, boolean isShowChoice) {
        CallMatchingListActivity.isShowChoice = isShowChoice;
        if (BanyouApplication.isFastMatching) {
            ToastUtils.showToastShort("匹配游戏房间中无法进入房间，请先结束匹配");
            EventBus.getDefault().post(new ChatRoomLoadingFinshingEvent());
            return;
        }
        Intent intent = new Intent(activity, CallMatchingListActivity.class);
        intent.putExtra("time", time);
        if (requestCode == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_call_matching_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // A positive time means matching was already under way, and counting resumes from it
        // below; -1 or 0 leaves the timer idle until a start action.
        time = getIntent().getIntExtra("time", -1);
        binding = (ActivityCallMatchingListBinding) dataBinding;

        setAnimation();

        PicUtils.showHeadPic(mContext, binding.headImgCiv, new LocalUserUtils().getHeadPortrait(), 0);
        mFindModelView = new FindModelView(getActivity().getApplication());
        mGetWalletModel = new GetWalletInfoModel();
        //等待匹配
        mFindModelView.getmStartMatchingCallMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // On success a status 3 event carries the current count. On failure time is forced
                // to 40 so startTime and showMiniWindow treat matching as over. Pending ticks and
                // music are also stopped, and the server message is shown, with the cancel row
                // kept only when the message says matching is already in progress.
                if (baseData.getCode() == 0) {
                    CallMatchingEvent event = new CallMatchingEvent();
                    event.setMatchStatus(3);
                    event.setMatchTime(time);
                    EventBus.getDefault().post(event);
                } else {
                    time = 40;
                    CallMatchingEvent event = new CallMatchingEvent();
                    event.setMatchStatus(3);
                    event.setMatchTime(time);
                    EventBus.getDefault().post(event);
                    binding.statusTv.setText(baseData.getMsg());
                    if (baseData.getMsg().equals("已在匹配中")) {
                        binding.cancelMatchCallLl.setVisibility(View.VISIBLE);
                        binding.startMatchCallLl.setVisibility(View.GONE);
                    } else {
                        binding.cancelMatchCallLl.setVisibility(View.GONE);
                        binding.startMatchCallLl.setVisibility(View.VISIBLE);
                    }
                    binding.waitingMatchingCallTimeTv.setVisibility(View.GONE);
                    handler.removeCallbacksAndMessages(null);
                    BanyouApplication.stopMusic();
                }
            }
        });

        //取消匹配
        mFindModelView.getmCancelMatchingCallMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                baseData.getCode();
            }
        });

        // The choice row and the cancel button are mutually exclusive. The status line shows the
        // saved nickname while choosing, and a matching label otherwise.
        binding.llMatchingChoice.setVisibility(isShowChoice ? View.VISIBLE : View.GONE);
        binding.cancelMatchRoomTv.setVisibility(isShowChoice ? View.GONE : View.VISIBLE);
        binding.statusTv.setText(isShowChoice ? SPUserUtils.getString("cmi_nickname") : "匹配中...");
        // Example: time 15 sends message 15, which shows 00:15 and schedules message 16 one second
        // later.
        if (time > 0) {
            handler.sendEmptyMessage(time);
        }
    }

    /**
     * A time below 1 (0 after the start button) means a fresh attempt, so music starts and the
     * server match is requested with the current choiceType. Then the handler loop is kicked while
     * under 40, or the timeout state is shown directly.
     */
    public void startTime() {
        if (time < 1) {
            BanyouApplication.startMusic(R.raw.matching);
            mFindModelView.startMatch(choiceType);
        }
        if (time < 40) {
            handler.sendEmptyMessage(time);
        } else {
            binding.statusTv.setText("匹配超时");
            binding.cancelMatchCallLl.setVisibility(View.GONE);
            binding.startMatchCallLl.setVisibility(View.VISIBLE);
            binding.waitingMatchingCallTimeTv.setVisibility(View.GONE);
            BanyouApplication.stopMusic();
        }
    }

    @Override
    protected void setListener() {
        // throttleFirst passes only the first tap in each one-second window, so double taps do not
        // start or cancel twice.
        addDisPosable(RxView.clicks(binding.minificationIv).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            showMiniWindow();
        }));

        addDisPosable(RxView.clicks(binding.startMatchRoomTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            // Resetting to 0 makes startTime treat this as a fresh attempt and call the server
            // again.
            time = 0;
            startMatchingCall();
        }));

        addDisPosable(RxView.clicks(binding.cancelMatchRoomTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            cancelMatch();
        }));

        addDisPosable(RxView.clicks(binding.ivMatchingBoy).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            // Clearing isShowChoice means back and minimize no longer just close the screen;
            // choiceType picks the gender filter sent by startMatch.
            isShowChoice = false;
            choiceType = 1;
            startMatchingCall();
            binding.llMatchingChoice.setVisibility(View.GONE);
            binding.cancelMatchRoomTv.setVisibility(View.VISIBLE);
        }));
        addDisPosable(RxView.clicks(binding.ivMatchingGirl).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            isShowChoice = false;
            choiceType = 2;
            startMatchingCall();
            binding.llMatchingChoice.setVisibility(View.GONE);
            binding.cancelMatchRoomTv.setVisibility(View.VISIBLE);
        }));
        addDisPosable(RxView.clicks(binding.ivMatchingSex).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            isShowChoice = false;
            choiceType = 3;
            startMatchingCall();
            binding.llMatchingChoice.setVisibility(View.GONE);
            binding.cancelMatchRoomTv.setVisibility(View.VISIBLE);
        }));
    }

    /**
     * The three scan rings use the same animation, started at 0, 1000 and 1500 ms, so they pulse
     * out of step.
     */
    private void setAnimation() {
        Animation scan1 = AnimationUtils.loadAnimation(this, R.anim.anim_scan);
        binding.ivScan1.startAnimation(scan1);

        Animation scan2 = AnimationUtils.loadAnimation(this, R.anim.anim_scan);
        binding.ivScan2.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.ivScan2.startAnimation(scan2);
            }
        }, 1000);

        Animation scan3 = AnimationUtils.loadAnimation(this, R.anim.anim_scan);
        binding.ivScan3.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.ivScan3.startAnimation(scan3);
            }
        }, 1500);

    }

    //匹配等待计时，超过40秒即超时
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what <= 40) {
                binding.startMatchCallLl.setVisibility(View.GONE);
                binding.cancelMatchCallLl.setVisibility(View.VISIBLE);
                binding.statusTv.setText("匹配中...");
                binding.waitingMatchingCallTimeTv.setVisibility(View.VISIBLE);
                // Zero-padding is added only below 10, giving two digits for the whole 0 to 40
                // range.
                binding.waitingMatchingCallTimeTv.setText("已等待 00:" + ((message.what < 10) ? "0" + message.what : message.what));
                time++;
                handler.sendEmptyMessageDelayed(time, 1000);
            } else {
                binding.statusTv.setText("匹配超时");
                binding.cancelMatchCallLl.setVisibility(View.GONE);
                binding.startMatchCallLl.setVisibility(View.VISIBLE);
                binding.waitingMatchingCallTimeTv.setVisibility(View.GONE);
                BanyouApplication.stopMusic();
            }
            return false;
        }
    });

    /**
     * 开始呼叫
     */
    private void startMatchingCall() {
        // With matchTime above zero, the timer and match start at once. Otherwise a
        // DialogPayCallVioce is built whose callback calls startTime.
        if (matchTime > 0) {
            startTime();
        } else {
            new DialogPayCallVioce()
                    .setCallBack(new DialogPayCallVioce.MatchingCallVoiceCallBack() {
                        @Override
                        public void startMatching() {
                            startTime();
                        }
                    });
        }
    }

    /**
     * 取消匹配
     */
    private void cancelMatch() {
        // Pending ticks are removed before finishing so the handler never updates the views of a
        // closed screen.
        BanyouApplication.stopMusic();
        mFindModelView.cancelMatch();
        handler.removeCallbacksAndMessages(null);
        finish();
    }

    private void getWalletInfo() {
        // The wallet is loaded on the IO scheduler and handled on the main thread. The diamond
        // balance is compared with specialPrice: enough diamonds asks for confirmation before
        // startMatch, and too few shows a toast and opens RechargeDiamondActivity.
        mGetWalletModel.getWalletInfo(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {

                    @Override
                    public void next(BaseData data) {
                        MyWalletInfo walletInfo = (MyWalletInfo) data;
                        if (walletInfo.getData().getDiamond() >= specialPrice) {
                            //花钻石开始匹配
                            showConfirmDialog("", "是否花费" + specialPrice + "星钻开始匹配", "取消", "确认", R.drawable.shape_ffffff_12_radius, new ConfirmDialog.ConfirmCallback() {
                                @Override
                                public void confirm() {
                                    mFindModelView.startMatch(choiceType);
                                }

                                @Override
                                public void cancel() {
                                }
                            });
                        } else {
                            //提示余额不足，去充值
                            ToastUtils.showToastLong("您的余额不足，请充值哦~");
                            startActivity(new Intent(CallMatchingListActivity.this, RechargeDiamondActivity.class));
                        }
                    }

                    @Override
                    public void error(BaseData data) {
                    }
                });
    }

    /**
     * Any delivered CtDivorceStartEvent closes this screen.
     */
    @Subscribe
    public void CtDivorceStartEvent(CtDivorceStartEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears queued ticks so no handler callback runs against this activity after it is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the minimize button instead of closing directly.
        showMiniWindow();
    }

    private void showMiniWindow() {
        // While the gender choice is still showing, no match is running, so the screen simply
        // closes.
        if (isShowChoice) {
            finish();
            return;
        }
        // 已经匹配结束
        if(time >= 40) {
            finish();
            return;
        }

        // With overlay permission, a status 2 event carrying the current count is posted before
        // closing. Without it, the overlay permission settings screen is opened and this screen
        // stays.
        if (PermissionUtils.checkPermission(this)) {
            CallMatchingEvent event = new CallMatchingEvent();
            event.setMatchStatus(2);
            event.setMatchTime(time);
            EventBus.getDefault().post(event);
            finish();
        } else {
            ToastUtil.toastShortMessage("这里需要您同意悬浮框权限！");
            //这里需要您同意悬浮框权限！
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            startActivity(intent);
        }
    }

    @Subscribe
    public void ctDivorceEndEvent(CtDivorceEndEvent event) {
    }

}
