package com.melvifen.by.mvvm.view.activity.chatroom;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.StartRadioStationApplyForPkBean;
import com.p.component_data.bean.VoiceRoomConfig;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentVoiceChatRoomBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvvm.adapter.ChatConnectMicPkBossListAdapter;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogConnectMicPkSendGiftBossListRoom;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Voice chat room screen. It receives TRTC room events and chat messages, and switches between the
 * normal seat layout and the cross-room PK panel.
 */
public class VoiceChatRoomFragment extends BaseChatRoomFragment implements TRTCVoiceRoomDelegate, CtMsgCallback {
    public static ChatRoomInfo.DataBean chatRoomInfoData;
    private FragmentVoiceChatRoomBinding binding;
    private VoiceRoomConfig mVoiceRoomConfig;
    private LocalUserUtils mLocalUserUtils;
    private String opponentHostUserId;
    private SVGAParser svgaParser;
    StartRadioStationApplyForPkBean.ConnectMicPkBean mConnectMicPkBean;
    CountDownTimer connectMicPkIngTimer;
    private boolean isDefualtCheckeHostMic;

    /**
     * Status 0 means no PK is running and restores the normal host and seat layout. Any other
     * status fills the PK panel from msgData. The message is kept in mConnectMicPkBean for the
     * click handlers to read later.
     */
    private void setConnectMicPkIngViewData(StartRadioStationApplyForPkBean.ConnectMicPkBean msgData) {
        mConnectMicPkBean = msgData;
        // Both branches change this one params object. It is applied once at the end of the
        // method, so the margin change takes effect only through that last call.
        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) binding.allSendGiftMsgLl.getLayoutParams();
        if (msgData.getStatus() == 0) {
            binding.minclude.connectMicPkContentView.setVisibility(View.GONE);
            binding.rlHost.setVisibility(View.VISIBLE);
            // chatRoomInfoData is static, so this reads the room info shared by all instances. The
            // seat area comes back only for radio mode 1.
            if (chatRoomInfoData.getRadioMode() == 1){
                binding.micContentFl.setVisibility(View.VISIBLE);
            }else {
                binding.micContentFl.setVisibility(View.GONE);
            }
            // Leaving the PK also drops the cross-room audio link opened below.
            mTRTCCloud.DisconnectOtherRoom();
            relativeLayoutParams.setMargins(0,ScreenUtil.getPxByDp(45),0,0);
            // The apply list is shown again only when microphoneWay is 0. Otherwise it keeps
            // whatever visibility it had; during a PK it is INVISIBLE.
            if (mVoiceRoomConfig.microphoneWay==0){
                binding.lookApplyListContentRl.setVisibility(View.VISIBLE);
            }
        } else {
            binding.lookApplyListContentRl.setVisibility(View.INVISIBLE);
            // The negative margin pulls the gift message area up over the space the hidden host
            // view used to take.
            relativeLayoutParams.setMargins(0,-ScreenUtil.getPxByDp(50),0,0);

            opponentHostUserId = msgData.getOpponentHostUserId();
            binding.minclude.connectMicPkContentView.setVisibility(View.VISIBLE);
            binding.rlHost.setVisibility(View.INVISIBLE);
            binding.micContentFl.setVisibility(View.GONE);

            binding.minclude.connectMicApplyPkIngNikeNameTv.setText(msgData.getHostNickname());
            binding.minclude.connectMicOpponentPkIngNikeNameTv.setText(msgData.getOpponentHostNickname());
            PicUtils.showHeadPic(getContext(), binding.minclude.connectMicApplyPkIngHeadIv, msgData.getHostHeadPortrait(), R.drawable.default_user_icon);

            PicUtils.showHeadPic(getContext(), binding.minclude.connectMicOpponentPkIngHeadIv, msgData.getOpponentHostHeadPortrait(), R.drawable.default_user_icon);
            if (TextUtils.isEmpty(msgData.getSeatFrameUrl())) {
                binding.minclude.connectMicApplyPkHeadBackbroundSvga.setVisibility(View.GONE);
                binding.minclude.connectMicApplyPkHeadBackbround.setVisibility(View.GONE);
            } else {
                // Any URL containing ".svga" is treated as an animation, and everything else is
                // loaded as a static picture. Version type 2 uses the larger 116 size; any other
                // value uses 93.
                if (msgData.getSeatFrameUrl().contains(".svga")) {
                    if (msgData.getSeatFrameUrlVersionType()==2){
                        setBigHeadBackground(binding.minclude.connectMicApplyPkHeadBackbroundSvga, 116);
                    }else{
                        setBigHeadBackground(binding.minclude.connectMicApplyPkHeadBackbroundSvga, 93);
                    }
                    binding.minclude.connectMicApplyPkHeadBackbroundSvga.setVisibility(View.VISIBLE);
                    binding.minclude.connectMicApplyPkHeadBackbround.setVisibility(View.GONE);

                    URL url = null;
                    try {
                        url = new URL(msgData.getSeatFrameUrl());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    svgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            binding.minclude.connectMicApplyPkHeadBackbroundSvga.setImageDrawable(drawable);
                            binding.minclude.connectMicApplyPkHeadBackbroundSvga.startAnimation();
                        }

                        @Override
                        public void onError() {

                        }
                    }, new SVGAParser.PlayCallback() {
                        @Override
                        public void onPlay(List<? extends File> list) {

                        }
                    });
                } else {
                    binding.minclude.connectMicApplyPkHeadBackbroundSvga.setVisibility(View.GONE);
                    // The animation is stopped and the drawable cleared, so that an SVGA frame
                    // from an earlier update does not keep running behind the static image.
                    binding.minclude.connectMicApplyPkHeadBackbroundSvga.stopAnimation();
                    binding.minclude.connectMicApplyPkHeadBackbroundSvga.clear();
                    binding.minclude.connectMicApplyPkHeadBackbround.setVisibility(View.VISIBLE);
                    PicUtils.showPic(binding.minclude.connectMicApplyPkHeadBackbround, msgData.getSeatFrameUrl());
                }
            }


            if (TextUtils.isEmpty(msgData.getOpponentSeatFrameUrl())) {
                binding.minclude.connectMicOpponentPkHeadBackbroundSvga.setVisibility(View.GONE);
                binding.minclude.connectMicOpponentPkHeadBackbround.setVisibility(View.GONE);
            } else {
                // This follows the same rules as the host frame: ".svga" means animation, and
                // version type 2 uses the 116 size instead of 93.
                if (msgData.getOpponentSeatFrameUrl().contains(".svga")) {
                    if (msgData.getOpponentSeatFrameUrlVersionType()==2){
                        setBigHeadBackground(binding.minclude.connectMicOpponentPkHeadBackbroundSvga, 116);
                    }else{
                        setBigHeadBackground(binding.minclude.connectMicOpponentPkHeadBackbroundSvga, 93);
                    }
                    binding.minclude.connectMicOpponentPkHeadBackbroundSvga.setVisibility(View.VISIBLE);
                    binding.minclude.connectMicOpponentPkHeadBackbround.setVisibility(View.GONE);

                    URL url = null;
                    try {
                        url = new URL(msgData.getOpponentSeatFrameUrl());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    svgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            binding.minclude.connectMicOpponentPkHeadBackbroundSvga.setImageDrawable(drawable);
                            binding.minclude.connectMicOpponentPkHeadBackbroundSvga.startAnimation();
                        }
                        @Override
                        public void onError() {

                        }
                    }, new SVGAParser.PlayCallback() {
                        @Override
                        public void onPlay(List<? extends File> list) {

                        }
                    });
                } else {
                    binding.minclude.connectMicOpponentPkHeadBackbroundSvga.setVisibility(View.GONE);
                    binding.minclude.connectMicOpponentPkHeadBackbroundSvga.stopAnimation();
                    binding.minclude.connectMicOpponentPkHeadBackbroundSvga.clear();
                    binding.minclude.connectMicOpponentPkHeadBackbround.setVisibility(View.VISIBLE);
                    PicUtils.showPic(binding.minclude.connectMicOpponentPkHeadBackbround, msgData.getOpponentSeatFrameUrl());
                }
            }

            LinearLayoutManager applyManager = new LinearLayoutManager(getContext());
            applyManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.minclude.connectMicApplyPkIngBossListRv.setLayoutManager(applyManager);

            // There are always three slots, so the row has a fixed width. Server entries fill them
            // from the left: with two entries, slots 0 and 1 are filled and slot 2 stays an empty
            // bean. Entries past the third are ignored.
            List<StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean> applyBossList = new ArrayList<>();
            applyBossList.add(new StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean());
            applyBossList.add(new StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean());
            applyBossList.add(new StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean());
            if (msgData.getList() != null && !msgData.getList().isEmpty()) {
                for (int i = 0; i < msgData.getList().size(); i++) {
                    if (applyBossList.size() > i) {
                        applyBossList.set(i, msgData.getList().get(i));
                    }
                }
            }
            ChatConnectMicPkBossListAdapter applyAdapter = new ChatConnectMicPkBossListAdapter(applyBossList, 1);
            applyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The click handler reads mConnectMicPkBean when the click happens, not
                    // msgData. The dialog therefore shows the lists from the latest update, and
                    // every position opens the same dialog.
                    DialogConnectMicPkSendGiftBossListRoom dialogConnectMicPkSendGiftBossListRoom = new DialogConnectMicPkSendGiftBossListRoom(getContext(), mConnectMicPkBean.getList());
                    dialogConnectMicPkSendGiftBossListRoom.setRightBossList(mConnectMicPkBean.getOpponentList());

                    dialogConnectMicPkSendGiftBossListRoom.setSendGiftOnClick(new DialogConnectMicPkSendGiftBossListRoom.SendGiftOnClick() {
                        @Override
                        public void sendOnClick() {
                            isDefualtCheckeHostMic = true;
                            sendGift();
                        }
                    });
                    dialogConnectMicPkSendGiftBossListRoom.show(getChildFragmentManager(), "");
                }
            });
            binding.minclude.connectMicApplyPkIngBossListRv.setAdapter(applyAdapter);


            LinearLayoutManager msgManager = new LinearLayoutManager(getContext());
            msgManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.minclude.connectMicOpponentPkIngBossListRv.setLayoutManager(msgManager);

            List<StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean> bossListBeans = new ArrayList<>();
            bossListBeans.add(new StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean());
            bossListBeans.add(new StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean());
            bossListBeans.add(new StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean());
            if (msgData.getOpponentList() != null && !msgData.getOpponentList().isEmpty()) {
                // the opponent's list is filled from the right end
                for (int i = 0; i < msgData.getOpponentList().size(); i++) {
                    // Example with two opponent entries: entry 0 lands in slot 2, entry 1 in slot
                    // 1, and slot 0 keeps its empty placeholder. Entries past the third are
                    // dropped.
                    if (bossListBeans.size() >= i + 1) {
                        bossListBeans.set(bossListBeans.size() - (i + 1), msgData.getOpponentList().get(i));
                    }
                }
            }

            ChatConnectMicPkBossListAdapter msgAdapter = new ChatConnectMicPkBossListAdapter(bossListBeans, 2);
            msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    DialogConnectMicPkSendGiftBossListRoom dialogConnectMicPkSendGiftBossListRoom = new DialogConnectMicPkSendGiftBossListRoom(getContext(), mConnectMicPkBean.getList());
                    dialogConnectMicPkSendGiftBossListRoom.setRightBossList(mConnectMicPkBean.getOpponentList());

                    dialogConnectMicPkSendGiftBossListRoom.setSendGiftOnClick(new DialogConnectMicPkSendGiftBossListRoom.SendGiftOnClick() {
                        @Override
                        public void sendOnClick() {
                            isDefualtCheckeHostMic = true;
                            sendGift();
                        }
                    });
                    dialogConnectMicPkSendGiftBossListRoom.show(getChildFragmentManager(), "");

                }
            });
            binding.minclude.connectMicOpponentPkIngBossListRv.setAdapter(msgAdapter);


            //结束计时
            if (null != connectMicPkIngTimer) {
                // Each non-zero update starts a new countdown below. The previous one is cancelled
                // first so that two timers never write to the same phase and time labels.
                connectMicPkIngTimer.cancel();
                connectMicPkIngTimer = null;
            }
            // Result icons start hidden and are shown again only in the penalty phase (status 3).
            binding.minclude.leftPkResultIv.setVisibility(View.GONE);
            binding.minclude.rightPkResultIv.setVisibility(View.GONE);


            //连胜   1才是连胜
            if (msgData.getWinningStreakNumber() > 1) {
                //左边
                binding.minclude.leftWinnerNumberTv.setVisibility(View.VISIBLE);
                int winningStreakNumber = msgData.getWinningStreakNumber();
                binding.minclude.leftWinnerNumberTv.setText("连胜x" + winningStreakNumber);
                // The gradient width is estimated as text size times character count, not
                // measured. For example, "连胜x3" at a 36 px text size gives a 4 × 36 = 144 px
                // gradient. CLAMP keeps the end colour past that width.
                LinearGradient linearGradient = new LinearGradient(0,
                        0,
                        binding.minclude.leftWinnerNumberTv.getPaint().getTextSize() * binding.minclude.leftWinnerNumberTv.getText().length(),
                        0,
                        Color.parseColor("#FFDE51"),
                        Color.parseColor("#FFFFFF"),
                        Shader.TileMode.CLAMP);
                // The shader is set on the paint rather than through a view property, so
                // invalidate() is needed to redraw with it.
                binding.minclude.leftWinnerNumberTv.getPaint().setShader(linearGradient);
                binding.minclude.leftWinnerNumberTv.invalidate();
            } else {
                binding.minclude.leftWinnerNumberTv.setVisibility(View.GONE);
            }

            //右边
            if (msgData.getOpponentWinningStreakNumber() > 1) {
                //右边
                int winningStreakNumber = msgData.getOpponentWinningStreakNumber();
                binding.minclude.rightWinnerNumberTv.setText("连胜x" + winningStreakNumber);
                LinearGradient linearGradient = new LinearGradient(0,
                        0,
                        binding.minclude.rightWinnerNumberTv.getPaint().getTextSize() * binding.minclude.rightWinnerNumberTv.getText().length(),
                        0,
                        Color.parseColor("#FFDE51"),
                        Color.parseColor("#FFFFFF"),
                        Shader.TileMode.CLAMP);
                binding.minclude.rightWinnerNumberTv.getPaint().setShader(linearGradient);
                binding.minclude.rightWinnerNumberTv.invalidate();
                binding.minclude.rightWinnerNumberTv.setVisibility(View.VISIBLE);
            } else {
                binding.minclude.rightWinnerNumberTv.setVisibility(View.GONE);
            }


            //普通用户没有连麦 只有房主显示 主播pk状态的取消
            if (mLocalUserUtils.getUid().equals(msgData.getHostUserId()) || mLocalUserUtils.getUid().equals(msgData.getOpponentHostUserId())) {
                binding.minclude.endConnectMicPkIngTv.setVisibility(View.VISIBLE);
            } else {
                binding.minclude.endConnectMicPkIngTv.setVisibility(View.INVISIBLE);
            }
            // The give-up button starts hidden, and only the in-progress phases (1 and 2) show it
            // to the hosts.
            binding.minclude.giveUpMicPkIngTv.setVisibility(View.INVISIBLE);

            /*
             * 1PK 2PK加时 3 PK惩罚时间
             * */
            switch (msgData.getStatus()) {
                case 1:
                case 2:
                    //进行中
                    binding.minclude.endConnectMicPkIngTv.setVisibility(View.INVISIBLE);
                    binding.minclude.giveUpMicPkIngTv.setVisibility(View.INVISIBLE);
                    if (!mLocalUserUtils.getUid().equals(msgData.getHostUserId()) && !mLocalUserUtils.getUid().equals(msgData.getOpponentHostUserId())) {
                        binding.minclude.giveUpMicPkIngTv.setVisibility(View.INVISIBLE);
                    } else {
                        binding.minclude.giveUpMicPkIngTv.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    //惩罚中
                    binding.minclude.giveUpMicPkIngTv.setVisibility(View.INVISIBLE);
                    if (msgData.getWinningStreakNumber() > 1) {
                        // INVISIBLE keeps the label's space in the layout, so the slide-in
                        // animation below has a place to land. The label becomes visible only for
                        // a left win; a draw leaves both streak labels hidden.
                        binding.minclude.leftWinnerNumberTv.setVisibility(View.INVISIBLE);
                        int winningStreakNumber = msgData.getWinningStreakNumber();
                        binding.minclude.leftWinnerNumberTv.setText("连胜x" + winningStreakNumber);
                    } else {
                        binding.minclude.leftWinnerNumberTv.setVisibility(View.GONE);
                    }

                    //右边
                    if (msgData.getOpponentWinningStreakNumber() > 1) {
                        //右边
                        int winningStreakNumber = msgData.getOpponentWinningStreakNumber();
                        binding.minclude.rightWinnerNumberTv.setText("连胜x" + winningStreakNumber);
                        binding.minclude.rightWinnerNumberTv.setVisibility(View.INVISIBLE);
                    } else {
                        binding.minclude.rightWinnerNumberTv.setVisibility(View.GONE);
                    }

                    //展示pk结果
                    binding.minclude.leftPkResultIv.setVisibility(View.VISIBLE);
                    binding.minclude.rightPkResultIv.setVisibility(View.VISIBLE);
                    /*
                     * type 1左边胜利 2平局 3 右边胜利
                     *
                     * */
                    switch (msgData.getType()) {
                        case 1:
                            if (!mLocalUserUtils.getUid().equals(msgData.getHostUserId()) && !mLocalUserUtils.getUid().equals(msgData.getOpponentHostUserId())) {
                                binding.minclude.endConnectMicPkIngTv.setVisibility(View.INVISIBLE);
                            } else {
                                binding.minclude.endConnectMicPkIngTv.setVisibility(View.VISIBLE);
                            }
                            binding.minclude.leftPkResultIv.setImageResource(R.drawable.icon_winner);
                            binding.minclude.rightPkResultIv.setImageResource(R.drawable.icon_loser);


                            if (msgData.getWinningStreakNumber() > 1) {
                                //连胜 +1
                                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.minclude.leftWinnerNumberTv, "translationX", -binding.minclude.leftWinnerNumberTv.getMeasuredWidth(), 0f);
                                animator.setDuration(1000);
                                animator.start();
                                binding.minclude.leftWinnerNumberTv.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 2:
                            if (!mLocalUserUtils.getUid().equals(msgData.getHostUserId()) && !mLocalUserUtils.getUid().equals(msgData.getOpponentHostUserId())) {
                                binding.minclude.endConnectMicPkIngTv.setVisibility(View.INVISIBLE);
                            } else {
                                binding.minclude.endConnectMicPkIngTv.setVisibility(View.VISIBLE);
                            }
                            binding.minclude.leftPkResultIv.setImageResource(R.drawable.icon_equ);
                            binding.minclude.rightPkResultIv.setImageResource(R.drawable.icon_equ);
                            break;

                        case 3:
                            binding.minclude.endConnectMicPkIngTv.setVisibility(View.INVISIBLE);
                            binding.minclude.leftPkResultIv.setImageResource(R.drawable.icon_loser);
                            binding.minclude.rightPkResultIv.setImageResource(R.drawable.icon_winner);
                            if (msgData.getOpponentWinningStreakNumber() > 1) {
                                //右连胜 +1
                                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.minclude.rightWinnerNumberTv, "translationX", ScreenUtil.getScreenWidth(getContext()), 0f);
                                animator.setDuration(1000);
                                animator.start();
                                binding.minclude.rightWinnerNumberTv.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                    break;
            }
            setConnectMicGiftCount(msgData.getScore(),msgData.getApplyScore());

            // This is the time left until the phase ends. If endTime has already passed, the value
            // is zero or negative, and CountDownTimer then calls onFinish at once without any
            // tick, so the phase and time labels keep their old text.
            long impactTime=msgData.getEndTime()-System.currentTimeMillis();
            connectMicPkIngTimer = new CountDownTimer(impactTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The tick reads the msgData captured for this call, not mConnectMicPkBean. A
                    // later update changes the labels only because it cancels this timer and
                    // starts a new one.
                    switch (msgData.getStatus()) {
                        case 1:
                            binding.minclude.connectMicApplyPkIngTypeTv.setText("PK阶段 ");
                            // This formats the remaining duration as minutes and seconds, for
                            // example 125,000 ms shows "02:05".
                            binding.minclude.connectMicApplyPkIngTimeTv.setText(new SimpleDateFormat("mm:ss").format(millisUntilFinished));
                            break;

                        case 2:
                            binding.minclude.connectMicApplyPkIngTypeTv.setText("加时阶段 ");
                            binding.minclude.connectMicApplyPkIngTimeTv.setText(new SimpleDateFormat("mm:ss").format(millisUntilFinished));
                            break;

                        case 3:
                            if (msgData.getType()==2){
                                binding.minclude.connectMicApplyPkIngTypeTv.setText("");
                                // Whole seconds are rounded up so the last second reads 1, not 0.
                                // For example, 4,300 ms left gives 4 + 1 = 5 seconds.
                                binding.minclude.connectMicApplyPkIngTimeTv.setText("将在" + ((millisUntilFinished / 1000) + 1) + "秒后关闭");
                            }else{
                                binding.minclude.connectMicApplyPkIngTypeTv.setText("惩罚阶段 ");
                                binding.minclude.connectMicApplyPkIngTimeTv.setText(new SimpleDateFormat("mm:ss").format(millisUntilFinished));
                            }
                            break;
                    }
                }

                @Override
                public void onFinish() {
                }
            }.start();

            //joinOtherRoom
            if (msgData.getRadioStationType()==0){
                JSONObject params = new JSONObject();
                try {
                    params.put("roomId", msgData.getOpponentRoomId());
                    params.put("userId", ""+ msgData.getOpponentHostUserId());
                    Log.e("connectPK", "connectPK----" + params.toString());
                    mTRTCCloud.ConnectOtherRoom(params.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        // This runs for both the PK and non-PK states, so both margin settings take effect.
        binding.allSendGiftMsgLl.setLayoutParams(relativeLayoutParams);
    }
}
