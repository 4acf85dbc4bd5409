package com.melvifen.by.mvvm.view.activity.chatroom;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beauney.scanning.library.ScanningRoundView;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_data.bean.JoinRoomBean;
import com.ss.ugc.android.alpha_player.IMonitor;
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
import com.melvifen.by.mvvm.anim.FloatScreenBean;
import com.melvifen.by.mvvm.anim.FloatingScreenAnim;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.RankUtils;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * Voice chat room screen that shows a floating banner when a user joins, with optional SVGA or
 * alpha MP4 effects on each side. The banner views are kept in fields while a banner is on screen
 * and are nulled when its animation ends.
 */
public class VoiceChatRoomFragment extends BaseChatRoomFragment implements TRTCVoiceRoomDelegate, CtMsgCallback {

    private FragmentVoiceChatRoomBinding binding;
    /**
     * MP4 effects are played from this directory by bare file name, so the file must already be
     * present here under the last segment of its URL.
     */
    private static final String SAVE_FILE_PREFIX = "/storage/emulated/0/Android/data/com.melvifen.by/cache/cddd/";//视频缓存路径

    private TextView contentTv;
    private RelativeLayout contentView;
    private TextView descriptionTv;
    private boolean isShowJoinRoom;
    private ImageView ivNobleMedalLevel;
    private RelativeLayout leftMp4;
    private SVGAParser leftSVGAParser;
    private SVGAImageView leftSva;
    private TextView nameTv;
    private RelativeLayout rightMp4;
    private SVGAParser rightSVGAParser;
    private SVGAImageView rightSva;
    private FloatScreenBean screenBean;
    private ImageView urlIv;
    private View view1;
    private ImageView wealthLevelIv;
    private FloatingScreenAnim mShowJoinRoomAnim;
    private ScanningRoundView mScanningView;
    private CountDownTimer mJoinCountDown;
    private RankUtils mRankUtils;
    /**
     * Queue of pending join banners. The entry at index 0 is the one on screen, and it is removed
     * only when its banner animation ends.
     */
    private List<JoinRoomBean> joinRoomBeans;
    /**
     * While true, the banner stays 1000 ms with its content hidden and no scanning sweep. After
     * the first banner ends it is always false.
     */
    private boolean isFirstPlay;//是否第一次播放
    private PlayerController leftMp4PlayerController;
    private PlayerController rightMp4PlayerController;

    /**
     * Builds and shows one join banner. The end listener removes the head of joinRoomBeans and
     * starts the next entry, so this must be called with joinRoomBeans.get(0), and joinRoomBeans
     * must not be null.
     */
    private void showJoinRoom(JoinRoomBean joinRoomBean) {

        if (this.getActivity() == null) return;
        // The end listener sets mShowJoinRoomAnim to null, so the anim and screenBean are rebuilt
        // and re-bound for every banner.
        if (mShowJoinRoomAnim == null) {
            mShowJoinRoomAnim = new FloatingScreenAnim();
            mShowJoinRoomAnim.bindActivity(getActivity(), binding.layoutRoot);
            screenBean = new FloatScreenBean(10000, 0, ScreenUtil.getScreenHeight(BanyouApplication.getInstance()) / 2);
        }
        isShowJoinRoom = true;
        LayoutInflater from = LayoutInflater.from(getActivity());
        if (!(from instanceof LayoutInflater)) {
            // Inflated with a null parent, so the root view gets no layout params from a parent.
            view1 = from.inflate(R.layout.join_room_layout, null);
        } else {
            view1 = XMLParseInstrumentation.inflate(from, R.layout.join_room_layout, null);
        }
        contentView = (RelativeLayout) view1.findViewById(R.id.content_view);
        if (isFirstPlay) {
            screenBean.setStopTime(1000);
            contentView.setVisibility(View.GONE);
        } else {
            screenBean.setStopTime(4000);
            contentView.setVisibility(View.VISIBLE);
        }
        urlIv = view1.findViewById(R.id.url_iv);
        ivNobleMedalLevel = view1.findViewById(R.id.iv_nobleMedal_level);
        leftSva = view1.findViewById(R.id.left_sva);
        leftMp4 = view1.findViewById(R.id.left_mp4);
        rightSva = view1.findViewById(R.id.right_sva);
        rightMp4 = view1.findViewById(R.id.right_mp4);
        descriptionTv = view1.findViewById(R.id.description_tv);
        nameTv = view1.findViewById(R.id.name_tv);
        contentTv = view1.findViewById(R.id.content_tv);
        wealthLevelIv = view1.findViewById(R.id.iv_wealth_level);//等级图标
        RelativeLayout contentLl = view1.findViewById(R.id.content_ll);
        // This cast only holds while content_ll's parent in join_room_layout is a LinearLayout.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) contentLl.getLayoutParams();
        PicUtils.showPic(requireContext(), ivNobleMedalLevel, joinRoomBean.getNobleMedal(), R.drawable.ic_pm);

        // A versionType of 2 gets a 150 dp tall banner and effects. Any other value gets 100 dp.
        if (joinRoomBean.getVersionType() == 2) {
            layoutParams1.height = ScreenUtil.getPxByDp(150);
            layoutParams1.width = ScreenUtil.getScreenWidth(getActivity());
        } else {
            layoutParams1.height = ScreenUtil.getPxByDp(100);
            layoutParams1.width = ScreenUtil.getScreenWidth(getActivity());
        }
        contentLl.setLayoutParams(layoutParams1);

        nameTv.setText(joinRoomBean.getNickname());
        int resourceIdByName = getResources().getIdentifier(joinRoomBean.getUrl(), "drawable", getActivity().getApplicationInfo().packageName);
        //检索资源id，getIdentifier的作用是检索指定资源名称的资源id，第一个参数传入的是资源名称(我这里是drawable目录下面图片的名称)，第二个参数是要检索资源的类型（一般定义在R.java中，对应的有R.string，R.id等等），第三个参数是应用包名，一般是你的R文件所在的包名。
        if (resourceIdByName == 0) {
            urlIv.setVisibility(View.VISIBLE);
            PicUtils.showPic(getContext(), urlIv, joinRoomBean.getUrl(), 0);
            contentView.setBackground(null);
        } else {
            urlIv.setVisibility(View.GONE);
            contentView.setBackgroundResource(resourceIdByName);
        }
        mScanningView = view1.findViewById(R.id.scanning_view);
        if (!isFirstPlay) {//第一次播放不显示
            // The delay lets the banner be laid out first, because getMeasuredWidth is still 0
            // before measurement.
            mScanningView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Cancels a timer left by an earlier banner so two timers never drive the
                    // scanning view.
                    if (mJoinCountDown != null) {
                        mJoinCountDown.cancel();
                    }
                    if (mScanningView == null) return;
                    if (contentView == null) return;

                    ViewGroup.LayoutParams layoutParams = mScanningView.getLayoutParams();
                    layoutParams.width = contentView.getMeasuredWidth();
                    mScanningView.setLayoutParams(layoutParams);
                    // onTick fires at the start and then every 2 s, so the sweep restarts about
                    // three times within 6 s.
                    mJoinCountDown = new CountDownTimer(6000, 2000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (mScanningView == null) {
                                return;
                            }
                            mScanningView.start();
                        }

                        @Override
                        public void onFinish() {
                        }
                    };
                    mJoinCountDown.start();
                }
            }, 1000);
        }

        if (mRankUtils == null) {
            mRankUtils = new RankUtils(BanyouApplication.getInstance());
        }
        view1.findViewById(R.id.layout_level).setVisibility(View.VISIBLE);
        wealthLevelIv.setImageResource(mRankUtils.getLevelImg(joinRoomBean.getLevel(), 0));

        if (!TextUtils.isEmpty(joinRoomBean.getDescription())) {
            descriptionTv.setText(joinRoomBean.getDescription());
        } else {
            descriptionTv.setText("");
        }
        contentTv.setText(joinRoomBean.getContent());

        if (!TextUtils.isEmpty(joinRoomBean.getSpecialEffectsUrl())) {
            // Any URL containing ".mp4" anywhere is treated as an alpha video. Everything else is
            // decoded as SVGA.
            if (joinRoomBean.getSpecialEffectsUrl().contains(".mp4")) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rightMp4.getLayoutParams();
                if (joinRoomBean.getVersionType() == 2) {
                    layoutParams.height = ScreenUtil.getPxByDp(150);
                    layoutParams.width = ScreenUtil.getPxByDp(150);
                } else {
                    layoutParams.height = ScreenUtil.getPxByDp(100);
                    layoutParams.width = ScreenUtil.getPxByDp(100);
                }
                rightMp4.setLayoutParams(layoutParams);
                String[] split = joinRoomBean.getSpecialEffectsUrl().split("/");
                String requestPosPortPath = split[split.length - 1];
                showRightJoinRoomMp4(requestPosPortPath, rightMp4);
            } else {
                if (rightSVGAParser == null) {
                    rightSVGAParser = new SVGAParser(getContext());
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rightSva.getLayoutParams();
                if (joinRoomBean.getVersionType() == 2) {
                    layoutParams.height = ScreenUtil.getPxByDp(150);
                    layoutParams.width = ScreenUtil.getPxByDp(150);
                } else {
                    layoutParams.height = ScreenUtil.getPxByDp(100);
                    layoutParams.width = ScreenUtil.getPxByDp(100);
                }
                rightSva.setLayoutParams(layoutParams);
                rightSva.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            URL url = new URL(joinRoomBean.getSpecialEffectsUrl());
                            rightSVGAParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                                @Override
                                public void onComplete(SVGAVideoEntity videoItem) {
                                    SVGADrawable drawable = new SVGADrawable(videoItem);
                                    // The field is null if the banner already ended before
                                    // decoding finished.
                                    if (rightSva == null) {
                                        return;
                                    }
                                    rightSva.setImageDrawable(drawable);
                                    rightSva.startAnimation();
                                }

                                @Override
                                public void onError() {
                                }
                            }, null);

                        } catch (MalformedURLException e) {
                            // A malformed URL only skips this effect. The banner still shows.
                            e.printStackTrace();
                        }
                    }
                }, 1000);

            }
        } else {
            // Without an effect URL, any animation left on this view is stopped and cleared.
            rightSva.stopAnimation();
            rightSva.clear();
        }

        if (!TextUtils.isEmpty(joinRoomBean.getLeftSpecialEffectsUrl())) {
            if (joinRoomBean.getLeftSpecialEffectsUrl().contains(".mp4")) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftMp4.getLayoutParams();
                if (joinRoomBean.getVersionType() == 2) {
                    layoutParams.height = ScreenUtil.getPxByDp(150);
                    layoutParams.width = ScreenUtil.getPxByDp(150);
                } else {
                    layoutParams.height = ScreenUtil.getPxByDp(100);
                    layoutParams.width = ScreenUtil.getPxByDp(100);
                }
                leftMp4.setLayoutParams(layoutParams);
                String[] split = joinRoomBean.getLeftSpecialEffectsUrl().split("/");
                String requestPosPortPath = split[split.length - 1];

                showLeftJoinRoomMp4(requestPosPortPath, leftMp4);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftSva.getLayoutParams();
                if (joinRoomBean.getVersionType() == 2) {
                    layoutParams.height = ScreenUtil.getPxByDp(150);
                    layoutParams.width = ScreenUtil.getPxByDp(150);
                } else {
                    layoutParams.height = ScreenUtil.getPxByDp(100);
                    layoutParams.width = ScreenUtil.getPxByDp(100);
                }
                leftSva.setLayoutParams(layoutParams);
                if (leftSVGAParser == null) {
                    leftSVGAParser = new SVGAParser(getContext());
                }
                try {
                    URL url = new URL(joinRoomBean.getLeftSpecialEffectsUrl());
                    leftSVGAParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            if (leftSva == null) {
                                return;
                            }
                            leftSva.setImageDrawable(drawable);
                            leftSva.startAnimation();
                        }

                        @Override
                        public void onError() {
                        }
                    }, null);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        } else {
            leftSva.stopAnimation();
            leftSva.clear();
        }
        // The listener must be set after the floating screen is added, because it holds all
        // cleanup and dequeueing for this banner.
        mShowJoinRoomAnim.addFloatingScreen(screenBean, view1, getActivity(), true);
        mShowJoinRoomAnim.setOnEndAnimalListner(() -> {
            // The fragment may already be detached when the animation ends.
            if (VoiceChatRoomFragment.this.getActivity() == null) return;
            // contentView is nulled below, so if the end callback runs again it returns early.
            // Cleanup and dequeueing therefore happen once per banner.
            if (contentView == null) return;
            binding.layoutRoot.removeView(view1);
            if (leftSva != null) {
                leftSva.clear();
                leftSva.setImageDrawable(null);
            }
            if (rightSva != null) {
                rightSva.clear();
                rightSva.setImageDrawable(null);
            }
            isShowJoinRoom = false;
            contentView.setBackground(null);
            wealthLevelIv.setImageDrawable(null);
            urlIv.setImageDrawable(null);
            contentView = null;
            wealthLevelIv = null;
            leftSva = null;
            rightSva = null;
            view1 = null;
            urlIv = null;

            if (mJoinCountDown != null) {
                mJoinCountDown.cancel();
            }
            if (leftMp4PlayerController != null) {
                // Each controller is detached and released, then nulled. The show*JoinRoomMp4
                // methods create a new controller only when the field is null, so the next banner
                // gets a fresh one bound to its own views.
                leftMp4PlayerController.detachAlphaView(leftMp4);
                leftMp4PlayerController.release();
                leftMp4PlayerController = null;
            }
            if (rightMp4PlayerController != null) {
                rightMp4PlayerController.detachAlphaView(rightMp4);
                rightMp4PlayerController.release();
                rightMp4PlayerController = null;
            }

            // Must be nulled so the next showJoinRoom creates and binds a new anim.
            mShowJoinRoomAnim.unBindActivity();
            mShowJoinRoomAnim = null;
            isFirstPlay = false;
            // Drops the banner that just ended, then shows the next one. Entries with versionType
            // 3 use the SVGA-only banner. When the queue empties, nothing more is shown.
            if (!joinRoomBeans.isEmpty()) {
                joinRoomBeans.remove(0);
                if (!joinRoomBeans.isEmpty()) {
                    if (joinRoomBeans.get(0).getVersionType() == 3) {
                        showJoinRoomSvga(joinRoomBeans.get(0));
                    } else {
                        showJoinRoom(joinRoomBeans.get(0));
                    }
                }
            }
        });
    }

    /**
     * 加入房间时，显示左侧mp4标签
     *
     * @param requestPosPortPath
     * @param leftMp4
     */
    private void showLeftJoinRoomMp4(String requestPosPortPath, RelativeLayout leftMp4) {
        // The controller is created once and reused until the banner's end listener releases it.
        if (leftMp4PlayerController == null) {
            leftMp4PlayerController = new PlayerController(this.getActivity(), this.getActivity(), AlphaVideoViewType.GL_TEXTURE_VIEW, new DefaultSystemPlayer());
            leftMp4PlayerController.setPlayerAction(new IPlayerAction() {
                @Override
                public void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType) {
                    Log.e("leftMp4PlayerController", "call onVideoSizeChanged(), videoWidth " + videoWidth + "videoHeight" + videoHeight + " scaleType " + scaleType);
                }

                @Override
                public void startAction() {
                    Log.e("leftMp4PlayerController", "startAction");

                }

                @Override
                public void endAction() {
                    Log.e("leftMp4PlayerController", "endAction");

                }
            });
            leftMp4PlayerController.setMonitor(new IMonitor() {
                @Override
                public void monitor(boolean success, String monitorType, int errorType, int errorCode, String extraMessage) {
                    Log.e("leftMp4PlayerController", "monitor------" + extraMessage);

                }
            });
        }

        // Attached on every call because each banner inflates a new leftMp4 container.
        leftMp4PlayerController.attachAlphaView(leftMp4);
        DataSource dataSource = new DataSource();
        dataSource.baseDir = SAVE_FILE_PREFIX;
        // The same file is used for portrait and landscape, so rotation never changes the video.
        dataSource.setPortPath(requestPosPortPath);
        dataSource.setLandPath(requestPosPortPath);
        Log.e("leftMp4PlayerController", "fileName------" + requestPosPortPath);
        // Aspect fill covers the square container and may crop the video edges.
        dataSource.setLandScaleType(ScaleType.ScaleAspectFill);
        dataSource.setPortScaleType(ScaleType.ScaleAspectFill);
        leftMp4PlayerController.start(dataSource);
    }

    /**
     * 显示右侧mp4标签
     */
    private void showRightJoinRoomMp4(String requestPosPortPath, RelativeLayout rightMp4) {
        // Same lifecycle as the left controller: created lazily and released when the banner ends.
        if (rightMp4PlayerController == null) {
            rightMp4PlayerController = new PlayerController(this.getActivity(), this.getActivity(), AlphaVideoViewType.GL_TEXTURE_VIEW, new DefaultSystemPlayer());
            rightMp4PlayerController.setPlayerAction(new IPlayerAction() {
                @Override
                public void onVideoSizeChanged(int i, int i1, ScaleType scaleType) {

                }

                @Override
                public void startAction() {

                }

                @Override
                public void endAction() {

                }
            });
            rightMp4PlayerController.setMonitor(new IMonitor() {
                @Override
                public void monitor(boolean b, String s, int i, int i1, String s1) {

                }
            });
        }

        // Attached on every call because each banner inflates a new rightMp4 container.
        rightMp4PlayerController.attachAlphaView(rightMp4);
        DataSource dataSource = new DataSource();
        dataSource.baseDir = SAVE_FILE_PREFIX;
        dataSource.setPortPath(requestPosPortPath);
        dataSource.setLandPath(requestPosPortPath);
        dataSource.setLandScaleType(ScaleType.ScaleAspectFill);
        dataSource.setPortScaleType(ScaleType.ScaleAspectFill);
        rightMp4PlayerController.start(dataSource);

    }

}
