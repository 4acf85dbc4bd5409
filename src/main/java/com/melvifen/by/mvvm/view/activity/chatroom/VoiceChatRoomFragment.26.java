package com.melvifen.by.mvvm.view.activity.chatroom;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beauney.scanning.library.ScanningRoundView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.p.component_base.esy_pop.EasyPopup;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.RedBluePkGiftBean;
import com.p.component_data.bean.RedBluePkResultBean;
import com.p.component_data.bean.StartRedBluePkBean;
import com.p.component_data.bean.VoiceRoomConfig;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.controller.PlayerController;
import com.ss.ugc.android.alpha_player.model.AlphaVideoViewType;
import com.ss.ugc.android.alpha_player.model.DataSource;
import com.ss.ugc.android.alpha_player.model.ScaleType;
import com.ss.ugc.android.alpha_player.player.DefaultSystemPlayer;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentVoiceChatRoomBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.view.gift.LiveGiftMsg;
import com.melvifen.by.mvvm.adapter.RedBluePkListAdapter;
import com.melvifen.by.mvvm.anim.FloatScreenBean;
import com.melvifen.by.mvvm.anim.FloatingScreenAnim;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.bean.RedBlueCampConfigBean;
import com.melvifen.by.mvvm.bean.RedBlueCampPkNoticeBean;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.ChatRoomRedBluePkViewModel;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.utils.GiftsUtils;
import com.melvifen.by.mvvm.utils.TimeUtils;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRedBlueResult;
import com.melvifen.by.widget.FloatingMagnetView;
import com.melvifen.by.mvvm.widget.floatball.MagnetViewListener;
import com.melvifen.by.mvvm.widget.floatball.RedBluePkFloatingView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoiceChatRoomFragment extends BaseChatRoomFragment implements TRTCVoiceRoomDelegate, CtMsgCallback {
    private FragmentVoiceChatRoomBinding binding;
    private StartRedBluePkBean startRedBluePkBean;//开始红蓝pk的bean
    private List<MicroInfo> mMicroInfos;//红蓝pk结束后显示礼物最多的麦位数组
    public static ChatRoomInfo.DataBean chatRoomInfoData;
    private CountDownTimer redBlueTimer;
    private ChatRoomModelView chatRoomModelView;
    private ChatRoomRedBluePkViewModel mChatRoomRedBluePkViewModel;
    private PlayerController mPlayerController,mVideoPlayerController;
    private int mRoomid;//房间id
    private EasyPopup pop;
    private DialogRedBlueResult dialogRedBlueResult;//pk结束广播
    private RedBluePkResultBean redBluePkResult;//pk结束广播
    private LinearLayoutManager redLayoutManager;
    private RedBluePkListAdapter redListAdapter;
    private LinearLayoutManager blueLayoutManager;
    private RedBluePkListAdapter blueListAdapter;
    private FloatingScreenAnim mFloatingScreenAnim;//漂浮的页面
    private CountDownTimer startShowCountDown;//视频轮询
    private  RedBlueCampConfigBean.DataBean redBlueCampConfig;
    private  RedBlueCampPkNoticeBean redBlueCampPkNotice;
    private VoiceRoomConfig mVoiceRoomConfig;

    @Override
    public void startChatRoomRedBluePk(StartRedBluePkBean bean) {
        // The DTO carries the room id as a string, so the int id is turned into text before
        // comparing. Events for other rooms are ignored.
        if (!bean.getAppCampActivityDto().getRoomId().equals(mRoomid + "")) {
            return;
        }
        startRedBluePkBean = bean;
        // The PK state is kept on the shared static room data, so anything reading
        // chatRoomInfoData sees the running PK. The end and result handlers set these fields back
        // to null.
        chatRoomInfoData.setAppCampActivityDto(bean.getAppCampActivityDto());
        chatRoomInfoData.setAppCampAndRankInfoDto(bean.getAppCampAndRankInfoDto());
        // Camp config is requested only while none is held. The egg animation handler asks for it
        // again on every call.
        if (redBlueCampConfig==null){
            Map<String, Object> map = new HashMap<>();
            map.put("roomId", mRoomid);
            mChatRoomRedBluePkViewModel.getCampConfigInfo(map);
        }

        // showEgg reads startRedBluePkBean, so it must run after the bean is stored above.
        showEgg();
        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) binding.allSendGiftMsgLl.getLayoutParams();
        //左、上、右、下
        ll.setMargins(0, 110, 0, 0);
        binding.allSendGiftMsgLl.setLayoutParams(ll);
        binding.rlRedBlueTitle.setVisibility(View.VISIBLE);
        binding.rlBgPk.setVisibility(View.VISIBLE);
        binding.rlPkProgress.setVisibility(View.VISIBLE);
        binding.llSendGiftMans.setVisibility(View.VISIBLE);
        if (VoiceRoomConfig.isMoreSuperAdmin(mVoiceRoomConfig.mRole)) {//房主和管理有提前结束红蓝pk的按钮
            binding.ivFinishPk.setVisibility(View.VISIBLE);
        }
        if (redLayoutManager == null) {
            redLayoutManager = new LinearLayoutManager(getContext());
            redLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.rvRedGiftMans.setLayoutManager(redLayoutManager);
        }
        if (blueLayoutManager == null) {
            // reverseLayout is true, so the blue list fills from the end side, mirroring the red
            // list.
            blueLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
            binding.rvBlueGiftMans.setLayoutManager(blueLayoutManager);
        }
        binding.tvRedBlueTitle.setText(bean.getAppCampActivityDto().getTheme());
        // The listener is set on every start, replacing the previous one rather than adding to it.
        binding.ivFinishPk.setOnClickListener(v -> {
            showConfirmDialog("提示", "确定提前结束该场PK?", "取消", "确认", new ConfirmDialog.ConfirmCallback() {
                @Override
                public void confirm() {
                    chatRoomModelView.endCampOk(BanyouApplication.roomId);
                }

                @Override
                public void cancel() {

                }
            });
        });
        // Cancel any running countdown before starting a new one, so a repeated start event for
        // this room never leaves two timers writing to tvTime. After this block the null check
        // below always passes.
        if (redBlueTimer != null) {
            redBlueTimer.cancel();
            redBlueTimer = null;
        }
        if (redBlueTimer == null) {
            /**
             * 总时间                       ：millisInFuture
             * 间隔（每调用一次onTick)时间  ：countDownInterval
             */
            redBlueTimer = new CountDownTimer(bean.getAppCampActivityDto().getEndTime() - new Date().getTime(), 1000L) {
                /**
                 * @param millisUntilFinished The amount of time until finished.
                 */
                @Override
                public void onTick(long millisUntilFinished) { //计时过程显示

                    binding.tvTime.setText("正在PK中 " + TimeUtils.secToTime1(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // Clearing the field on finish lets the next PK start create a fresh timer.
                    redBlueTimer.cancel();
                    redBlueTimer = null;

                }

            }.start();
        }


        if (bean.getAppCampAndRankInfoDto() != null) {

            // A fresh list is built each time, so the adapter gets its own copy. A null ranking
            // list from the server shows as an empty row.
            List<RedBluePkGiftBean.TeamRankingList> teamRankingList = new ArrayList<>();
            if (bean.getAppCampAndRankInfoDto().getRedTeamRankingList() != null) {
                teamRankingList.addAll(bean.getAppCampAndRankInfoDto().getRedTeamRankingList());
            }
            if (redListAdapter == null) {
                redListAdapter = new RedBluePkListAdapter(R.layout.item_red_pk_gift_layout, teamRankingList);
                redListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Guard against a click arriving while the list is empty.
                        if (!redListAdapter.getData().isEmpty()) {
                            getChatUserInfo(redListAdapter.getData().get(position).getUserId());
                        }
                    }
                });
                binding.rvRedGiftMans.setAdapter(redListAdapter);
            } else {
                // Reused adapters get the new list instead of being recreated, which keeps the
                // click listener set once.
                redListAdapter.setNewData(teamRankingList);
                redListAdapter.notifyDataSetChanged();
            }

            List<RedBluePkGiftBean.TeamRankingList> blueTeamRankingList = new ArrayList<>();
            if (bean.getAppCampAndRankInfoDto().getBlueTeamRankingList() != null) {
                blueTeamRankingList.addAll(bean.getAppCampAndRankInfoDto().getBlueTeamRankingList());
            }
            if (blueListAdapter == null) {
                blueListAdapter = new RedBluePkListAdapter(R.layout.item_blue_pk_gift_layout, blueTeamRankingList);
                blueListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (!blueListAdapter.getData().isEmpty()) {
                            getChatUserInfo(blueListAdapter.getData().get(position).getUserId());
                        }
                    }
                });
                binding.rvBlueGiftMans.setAdapter(blueListAdapter);
            } else {
                blueListAdapter.setNewData(blueTeamRankingList);
                blueListAdapter.notifyDataSetChanged();
            }

            // "%.0f" rounds the score to a whole number, for example 12.6 shows as "13".
            binding.pkRedGiftCountTv.setText(String.format("%.0f", bean.getAppCampAndRankInfoDto().getRedScore()));
            binding.pkBlueGiftCountTv.setText(String.format("%.0f", bean.getAppCampAndRankInfoDto().getBlueScore()));
            setGiftCount(bean.getAppCampAndRankInfoDto().getRedScore(), bean.getAppCampAndRankInfoDto().getBlueScore());
        } else {
            // With no rank info, the progress bar is reset to an even 0 to 0.
            setGiftCount(0.0, 0.0);
        }

    }

    @Override
    public void endChatRoomRedBluePk(int roomId) {
        if (roomId != mRoomid) {
            return;
        }
        chatRoomInfoData.setAppCampActivityDto(null);
        chatRoomInfoData.setAppCampAndRankInfoDto(null);
        if (dialogRedBlueResult != null) {
            dialogRedBlueResult = null;
        }
        // Each PK end builds a new result dialog. It cannot be cancelled from outside and hides
        // the PK views through the hideRedBlue callback.
        dialogRedBlueResult = new DialogRedBlueResult(getContext());
        dialogRedBlueResult.setOutCancel(false);
        dialogRedBlueResult.setOpenEgg(new DialogRedBlueResult.OpenEgg() {
            @Override
            public void openEgg() {

            }

            @Override
            public void hideRedBlue() {
                hideRedBluePk();
            }
        });
        dialogRedBlueResult.setMicroList(mMicroInfos);
        dialogRedBlueResult.show(getChildFragmentManager());
    }

    @Override
    public void redBluePkResult(RedBluePkResultBean redBluePkResultBean) {
        if (redBluePkResultBean.getRoomId() != mRoomid) {
            return;
        }
        chatRoomInfoData.setAppCampActivityDto(null);
        chatRoomInfoData.setAppCampAndRankInfoDto(null);
        redBluePkResult = redBluePkResultBean;
        // The result is kept here, and the view model is asked whether the current user earned a
        // reward for this room.
        mChatRoomRedBluePkViewModel.checkCampUserIsReward(mRoomid);

    }

    @Override
    public void chatRoomEggAnimation(String effectImg, int roomId) {
        if (roomId != mRoomid) {
            return;
        }
        // The video player controller is created once and reused for every later egg animation.
        if (mVideoPlayerController == null) {
            mVideoPlayerController = new PlayerController(getActivity(),
                    getActivity(), AlphaVideoViewType.GL_TEXTURE_VIEW, new DefaultSystemPlayer());
        }
        LiveGiftMsg msg = new LiveGiftMsg();
        msg.setGiftEffect(effectImg);
        binding.mVoiceChatRoomGiftLayout.setGiftEffects(msg, mVideoPlayerController);
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", mRoomid);
        mChatRoomRedBluePkViewModel.getCampConfigInfo(map);
    }

    // 红蓝pk开始通知
    @Override
    public void redBlueCampPkNotice(RedBlueCampPkNoticeBean bean) {
        // This notice is not filtered by room. It is kept in a field because the banner text and
        // the to-room button read it later, so a newer notice changes where an older banner's
        // button leads.
        redBlueCampPkNotice = bean;
        String giftEffect = bean.getUrl(); //获取动画文件的下载地址
        if (!TextUtils.isEmpty(giftEffect)) {
            // The file is stored under the default save root in a "cddd" folder, named after the
            // last URL segment. For example, ".../res/pk.mp4" becomes "<root>/cddd/pk.mp4". The
            // banner's baseDir must name the same folder, because only the file name is passed to
            // the player.
            String path = FileDownloadUtils.getDefaultSaveRootPath() +
                    File.separator + "cddd" + File.separator + giftEffect.split("/")[giftEffect.split("/").length - 1];
            // An already cached file is shown at once. Otherwise it is downloaded to the same path
            // with queueTarget as the listener.
            if (GiftsUtils.fileIsExists(path)) {
                startRedBlueBanner(giftEffect.split("/")[giftEffect.split("/").length - 1]);
            } else {
                FileDownloader.getImpl().create(giftEffect)
                        .setPath(path)
                        .setListener(queueTarget).start();
            }
        }

    }


    final FileDownloadListener queueTarget;

    private void startRedBlueBanner(String giftEffect){
        //全屏横幅对象
        FloatScreenBean bean = new FloatScreenBean(10000, 0, 100);

        /**
         * 设置消失时间
         */
        bean.setStopTime(10000);

        //在此处要返回你自己定义的view 定义样式即可
        LayoutInflater inflater = LayoutInflater.from(BanyouApplication.getInstance());
        // Inflating with a null root means the layout's own root LayoutParams are not applied.
        final View view = inflater.inflate(R.layout.red_blue_gift_blind_data, null);
        HorizontalScrollView mHorizontalScrollView = view.findViewById(R.id.mHorizontalScrollView);
        TextView textView = view.findViewById(R.id.tv_room_name);
        RelativeLayout radioRl = view.findViewById(R.id.radio_rl);
        LinearLayout scrollLayout = view.findViewById(R.id.scroll_view);
        ScanningRoundView scanningView = view.findViewById(R.id.scanning_view);
        textView.setText(redBlueCampPkNotice.getTheme()+"房间");

        // A new player controller is made for each banner and attached to radioRl inside this
        // banner view.
        mPlayerController = new PlayerController(BanyouApplication.getInstance(),
                getActivity(), AlphaVideoViewType.GL_TEXTURE_VIEW, new DefaultSystemPlayer());
        mPlayerController.setPlayerAction(new IPlayerAction() {
            @Override
            public void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType) {
                Log.e("SvgaBannerAdapter", "call onVideoSizeChanged(), videoWidth " + videoWidth + "videoHeight"
                        + videoHeight + " scaleType " + scaleType);
            }

            @Override
            public void startAction() {
                Log.e("SvgaBannerAdapter", "startAction");
            }

            @Override
            public void endAction() {

            }
        });

        mPlayerController.setMonitor((status, videoType, alphaLayoutMode, errorType, errorMsg) -> Log.e("SvgaBannerAdapter", "monitor------" + errorMsg));
        mPlayerController.attachAlphaView(radioRl);
//        创建数据源
        DataSource dataSource = new DataSource();
//        设置文件路径所在的目录，这里路径应该是文件所在目录的全路径
        dataSource.baseDir = FileDownloadUtils.getDefaultSaveRootPath() +
                File.separator + "cddd" + File.separator;

//        设置文件路径，如果baseDir是文件根目录，这里就是传文件名，如果baseDir传的是文件所在目录的路径，这里就是全文件名（包括扩展名）
        dataSource.setPortPath(giftEffect);
        dataSource.setLandPath(giftEffect);

//        设置视频横屏展示时候放置类型
        dataSource.setLandScaleType(ScaleType.ScaleAspectFill);

//        设置视频竖屏展示时候放置类型
        dataSource.setPortScaleType(ScaleType.ScaleAspectFill);

//        设置视频循环播放
        dataSource.setLoopingJava(true);
        dataSource.isLooping();

        mPlayerController.start(dataSource);

        // Cancel the previous banner's countdown so only one scanning timer runs at a time.
        if (startShowCountDown != null) {
            startShowCountDown.cancel();
            startShowCountDown = null;
        }
        if (startShowCountDown == null) {
            /**
             * 总时间                       ：millisInFuture
             * 间隔（每调用一次onTick)时间  ：countDownInterval
             */
            startShowCountDown = new CountDownTimer(10000, 5000L) {
                @Override
                public void onTick(long millisUntilFinished) { //计时过程显示
                    Log.e("scanning_view", "scanning_view");
                    scanningView.start();
                }

                @Override
                public void onFinish() {

                    scanningView.stop();

                }

            }.start();
        }

        view.findViewById(R.id.to_room_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The room id is read when the button is clicked, not when the banner was built.
                checkRoomLock(redBlueCampPkNotice.getRoomId());

            }
        });

        // The floating screen animator is created and bound to the activity once, then reused for
        // later banners.
        if (mFloatingScreenAnim == null) {
            mFloatingScreenAnim = new FloatingScreenAnim();
            mFloatingScreenAnim.bindActivity(getActivity());
        }

        mFloatingScreenAnim.addFloatingScreen(bean, view, getActivity(), false);

        mFloatingScreenAnim.setOnEndAnimalListner(new FloatingScreenAnim.OnEndAnimalListner() {
            @Override
            public void startAnimal() {
                // Scrolling starts only when the content is at least half the screen wide. For
                // example, on a 1080 px wide screen the content must be at least 540 px.
                if(scrollLayout.getMeasuredWidth() >= ScreenUtil.getScreenWidth(getActivity()) / 2){
                    startScroll(scrollLayout.getMeasuredWidth(),scrollLayout,
                            mHorizontalScrollView.getMeasuredWidth(),10);
                }
            }

            @Override
            public void endAnimal() {
                // When the banner ends, the countdown is cancelled so no later tick restarts the
                // scan.
                if (startShowCountDown != null) {
                    startShowCountDown.cancel();
                }
            }

        });

    }

    private void showEgg() {
        // Stage 0 shows no egg. Stages 1 to 3 map to silver, gold and diamond, and any other value
        // leaves the icon image unchanged.
        if(startRedBluePkBean.getAppCampActivityDto().getStage()==0){
            return;
        }
        RedBluePkFloatingView.get().add();
        ImageView ivEasterEgg = RedBluePkFloatingView.get().getView().findViewById(R.id.icon);
        switch (startRedBluePkBean.getAppCampActivityDto().getStage()){
            case 1:
                ivEasterEgg.setImageResource(R.drawable.ic_easter_egg_silver);
                break;
            case 2:
                ivEasterEgg.setImageResource(R.drawable.ic_easter_egg_gold);
                break;
            case 3:
                ivEasterEgg.setImageResource(R.drawable.ic_easter_egg_diamond);
                break;
        }
        RedBluePkFloatingView.get().listener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {

            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {
                int[] location = new int[2] ;
                ivEasterEgg.getLocationOnScreen(location);
                // This is the egg's x position on screen. When it is under 20 px, the egg sits at
                // the left edge, so the "_1" background variants and a different anchor offset are
                // used.
                int x = location[0];
                // Each click toggles the popup. Dismissing it also drops it, so the next click
                // rebuilds it with the current stage's text.
                if (pop == null) {
                    pop = EasyPopup.create();
                    pop.setContentView(getContext(), R.layout.pop_egg)
                            .setAnimationStyle(R.style.TopPopAnim)
                            .setOnViewListener((view, popup) -> {
                                TextView textView=view.findViewById(R.id.textView);
                                // Stage 3 is the top level, so the popup shows no next-level
                                // requirement.
                                if(startRedBluePkBean.getAppCampActivityDto().getStage()==3){
                                    textView.setText("已满级，PK结束后获得随机装扮");
                                }else{
                                    textView.setText("升级到下一级别需要"+redBlueCampConfig.getMin()+"PK值");
                                }

                                switch (startRedBluePkBean.getAppCampActivityDto().getStage()){
                                    case 1:
                                        textView.setBackgroundResource(x<20?R.drawable.bg_easter_egg_silver_1:R.drawable.bg_easter_egg_silver);
                                        break;
                                    case 2:
                                        textView.setBackgroundResource(x<20?R.drawable.bg_easter_egg_gold_1:R.drawable.bg_easter_egg_gold);
                                        break;
                                    case 3:
                                        textView.setBackgroundResource(x<20?R.drawable.bg_easter_egg_diamond_1:R.drawable.bg_easter_egg_diamond);
                                        break;
                                }


                            })
                            .setBackgroundDimEnable(false)
                            .setDimValue(0)
                            .setWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                            .apply();
                    pop.showAtAnchorView(ivEasterEgg, 0, x >= 20 ? 1 : 2);
                } else {
                    pop.dismiss();
                    pop = null;
                }


            }


            @Override
            public void onMove(FloatingMagnetView magnetView, MotionEvent event) {

            }

            @Override
            public void onCancel(FloatingMagnetView magnetView, MotionEvent event) {

            }
        });
    }


}
