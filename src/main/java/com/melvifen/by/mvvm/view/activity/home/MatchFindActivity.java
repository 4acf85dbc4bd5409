/*
 * Shows a matching screen that counts up elapsed seconds while it asks FindModelView for a
 * chance-encounter room, and opens the chat room gallery once a room id comes back. initViews
 * wires everything together. The count-up timer sends the first match request after a random
 * delay, and the match observer keeps re-requesting until a response carries data. A second path
 * starts from the create-party text, which appears after five seconds, and runs through
 * HomeModelView: checkIC leads either to intoOwnChat and the room id observer, or to the
 * attestation screen. ChatRoomLoadingFinshingEvent closes this screen and its progress dialog once
 * the room has loaded.
 */
package com.melvifen.by.mvvm.view.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.BaseData;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityMatchFindBinding;
import com.melvifen.by.mvp.view.activity.InputCardActivity;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.bean.MatchFindBean;
import com.melvifen.by.mvvm.event.ChatRoomLoadingFinshingEvent;
import com.melvifen.by.mvvm.event.ExitChatRoomEvent;
import com.melvifen.by.mvvm.modelview.FindModelView;
import com.melvifen.by.mvvm.modelview.HomeModelView;
import com.melvifen.by.mvvm.utils.BackgroundMusicUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.activity.user.UserAttestationActivity;
import com.melvifen.by.mvvm.widget.EnterChatRoomProgressDialog;
import com.melvifen.by.mvvm.widget.floatball.FloatingView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MatchFindActivity extends MyBaseActivity {

    private ActivityMatchFindBinding mBinding;
    /**
     * Random extra delay of 0 to 4 seconds, set in initViews; the first match request goes out
     * when the elapsed second equals this plus 3, so somewhere between the 3rd and 7th second.
     */
    private int mSecond;
    private HomeModelView homeModelView;
    private EnterChatRoomProgressDialog mProgressDialog;
    /**
     * Room id parsed from the last match result; startActivity(String) compares it with
     * BanyouApplication.roomId.
     */
    private int roomId;
    private FindModelView mFindModelView;
    private LocalUserUtils mLocalUserUtils;
    /**
     * Runs for 1,500,000 ms (25 minutes) with one tick per second and serves as a count-up clock;
     * onFinish does nothing, so the label stays at its last value.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(1500000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {

            // Elapsed whole seconds since start: at millisUntilFinished 1,497,000 this gives 3,
            // and the label then reads 4s because the display counts from 1.
            long second = (1500000L - millisUntilFinished) / 1000L;
            mBinding.tvSecond.setText((second + 1) + "s");
            // This matches on a single tick only, so the timer sends exactly one request; later
            // requests come from the match observer when a response has no data. Example: mSecond
            // 2 sends it at elapsed second 5.
            if (second == mSecond + 3) {
                mFindModelView.chanceEncounterDetail(new HashMap<>());
            }
            // The create-party option appears at the fifth elapsed second and is never hidden
            // again here.
            if (second == 5) {
                mBinding.tvCreateParty.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFinish() {

        }
    };

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initViews() {
        // nextInt(5) returns 0 to 4 inclusive.
        mSecond = new Random().nextInt(5);
        mLocalUserUtils = new LocalUserUtils();
        mFindModelView = new FindModelView(getActivity().getApplication());
        // The binding has to exist before the timer starts, since every tick writes to
        // mBinding.tvSecond.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_match_find);
        mCountDownTimer.start();
        mBinding.tvSecond.getPaint().setFakeBoldText(true);
        homeModelView = new HomeModelView(getApplication());
        addClick(mBinding.tvCancel, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        // A non-null data string is the matched room id; a null one triggers another request, so
        // matching keeps polling until a room comes back.
        mFindModelView.getMatchFindBeanMutableLiveData().observe(this, new Observer<MatchFindBean>() {
            @Override
            public void onChanged(MatchFindBean matchFindBean) {

                if (matchFindBean.getData() != null) {
                    // Integer.parseInt throws NumberFormatException if the data is not a decimal
                    // integer.
                    roomId = Integer.parseInt(matchFindBean.getData());
                    EnterChatRoomProgressDialog.show(mProgressDialog, getActivity());
                    // Opens the room with an empty friend uid and 2 as the last argument; the
                    // progress dialog stays up until ChatRoomLoadingFinshingEvent dismisses it.
                    NewChatRoomGalleryActivity.newStart(getActivity(), roomId, "", 2);
                } else {
                    mFindModelView.chanceEncounterDetail(new HashMap<>());
                }
            }
        });
        //头像
        PicUtils.showPic(mBinding.ivPhoto, mLocalUserUtils.getHeadPortrait());

        mProgressDialog = new EnterChatRoomProgressDialog(this);

        // Fed by intoOwnChat after checkIC returns 0; a null id is ignored.
        homeModelView.getRoomIdMutableLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {

                if (integer != null) {
                    EnterChatRoomProgressDialog.show(mProgressDialog, getActivity());
                    NewChatRoomGalleryActivity.newStart(getActivity(), integer, true);
                }
            }
        });
        // Result of checkIC: 0 continues to intoOwnChat, and any other code sends the user to
        // UserAttestationActivity instead.
        homeModelView.getCheckICMutableLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {

                if (code == 0) {
                    homeModelView.intoOwnChat();
                } else {
                    startActivity(new Intent(MatchFindActivity.this, UserAttestationActivity.class));
                }
            }
        });
        // Hands the token to the ZIM face verification SDK; the callback only reports problems by
        // toast and returns true for every code.
        homeModelView.getCertificationTokenMutableLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {

                ZIMFacadeBuilder.create(getApplicationContext()).verify(data, true, null, new ZIMCallback() {
                    @Override
                    public boolean response(ZIMResponse zIMResponse) {

                        switch (zIMResponse.code) {
                            // 1000 shows no message; every other code, including unlisted ones,
                            // shows a reason toast.
                            case 1000:
                                break;
                            case 1001:
                                ToastUtil.toastShortMessage("原因：系统错误");
                                break;
                            case 1003:
                                ToastUtil.toastShortMessage("原因：验证中断");
                                break;
                            case 2002:
                                ToastUtil.toastShortMessage("原因：网络错误");
                                break;
                            case 2003:
                                ToastUtil.toastShortMessage("原因：客户端设备时间错误");
                                break;
                            case 2006:
                                ToastUtil.toastShortMessage("原因：刷脸失败");
                                break;
                            default:
                                ToastUtil.toastShortMessage("原因：未知错误");
                                break;
                        }

                        return true;
                    }
                });
            }
        });

        /**
         * 创建聚会
         */
        addClick(mBinding.tvCreateParty, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {

                // Logged-out users get no action; otherwise the result arrives in the checkIC
                // observer above.
                if (isLogin()) {
                    homeModelView.checkIC();
                }
            }
        });
        // Observed with an empty handler, so values posted here have no effect on this screen.
        homeModelView.getGetFinancialGradeCertificationResultMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData data) {

            }
        });
    }

    @Override
    protected void setListener() {
        // The close icon and the cancel text both just finish the screen; onDestroy then stops the
        // timer.
        addClick(mBinding.ivCloseMatchFind, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_match_find;
    }

    @Override
    protected void initData() {

    }

    /**
     * 实名认证提示弹窗
     */
    private void showIdentityCard(int type) {
        // Builds the real-name tip dialog. Type 1 replaces the content text, and other values keep
        // the layout's own text. Each button reacts only to the first click within 2 seconds, so a
        // quick double tap opens InputCardActivity once. The subscriptions are registered through
        // addDisPosable.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_identity_tip)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {

                        TextView confirm = holder.getView(R.id.dialog_confirm);
                        TextView dialogLoadingTitle = holder.getView(R.id.dialog_loading_title);
                        TextView dialogTxetContent = holder.getView(R.id.dialog_loading_content);
                        if (type == 1) {
                            dialogTxetContent.setText("根据国家法律规定，网络直播必须进行实名认证，1分钟完成认证后即可开启主播之路，快快认证吧！");
                        }
                        addDisPosable(RxView.clicks(holder.getView(R.id.dialog_confirm))
                                .throttleFirst(2, TimeUnit.SECONDS)
                                .subscribe(v -> {
                                    dialog.dismiss();
                                    startActivity(new Intent(getActivity(), InputCardActivity.class));
                                }));
                        addDisPosable(RxView.clicks(holder.getView(R.id.dialog_cancel))
                                .throttleFirst(2, TimeUnit.SECONDS)
                                .subscribe(v -> {
                                    dialog.dismiss();

                                }));
                        addDisPosable(RxView.clicks(holder.getView(R.id.dialog_img_close))
                                .throttleFirst(2, TimeUnit.SECONDS)
                                .subscribe(v -> {
                                    dialog.dismiss();

                                }));
                    }
                })
                .setHeight(430)
                .setMargin(31)
                .show(getSupportFragmentManager());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick calls, which would otherwise keep writing to the views
        // and sending match requests after the screen is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Posted once the chat room has loaded; finishes this screen and dismisses the dialog shown
     * before newStart.
     */
    @Subscribe
    public void chatRoomLoadingFinshingEvent(ChatRoomLoadingFinshingEvent event) {
        finish();
        EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
    }

    private void startActivity(String mFriendUid) {
        // The current room is torn down only when the target differs from
        // BanyouApplication.roomId: the floating view is removed, isShowLive is cleared,
        // ExitChatRoomEvent is posted and background music stops. Entering the same room skips all
        // of this.
        if (BanyouApplication.roomId != roomId) {
            FloatingView.get().remove();
            SPUserUtils.putBoolean("isShowLive", false);
            EventBus.getDefault().post(new ExitChatRoomEvent());
            BackgroundMusicUtils.getInstance(getActivity()).stopBackGroundMusic();
        }
        EnterChatRoomProgressDialog.show(mProgressDialog, getActivity());
        // Passes 4 as the last argument, where the match observer passes 2.
        NewChatRoomGalleryActivity.newStart(getActivity(), roomId, mFriendUid, 4);
    }
}
