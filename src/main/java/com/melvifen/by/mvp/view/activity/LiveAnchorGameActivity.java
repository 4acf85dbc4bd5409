/*
 * Runs the anchor's side of a game live room. It fills the room header from the start-live data in
 * the intent, and plays the room's FLV stream with TXLivePlayer once the push-help dialog reports
 * back. Group messages reach the LiveMsgCallback methods through MsgReceivedController, and each
 * one ends in notifyMsg, which appends to the chat list on the main thread. Managing a viewer
 * takes a chain of steps: a tap calls http(GET_VISITOR), then reLiveUserInfo, then the group
 * member lookup, then updateMemberInfo, then the visitor dialog, whose actions act on the stored
 * mVisitorInfo. Ending the live stops playback, sends END_LIVE, and on the reply opens the summary
 * and finishes.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.nicedialog.InputDanmuDialog;
import com.p.component_base.utils.DateUtils;
import com.p.component_base.utils.DisplayUtil;
import com.p.component_base.utils.LogUtils;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.CommonContributeListBean;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.EndLiveInfo;
import com.p.component_data.bean.FollowBean;
import com.p.component_data.bean.LiveUserInfo;
import com.p.component_data.bean.MsgType;
import com.p.component_data.bean.StartLiveInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.LiveMessageListAdapter;
import com.melvifen.by.mvp.contract.AddLiveOrCtAdminContract;
import com.melvifen.by.mvp.contract.ChangeAttentionContract;
import com.melvifen.by.mvp.contract.DeleteLiveUserContract;
import com.melvifen.by.mvp.contract.GetVisitInfoContract;
import com.melvifen.by.mvp.contract.LiveContract;
import com.melvifen.by.mvp.listener.LiveMsgCallback;
import com.melvifen.by.mvp.presenter.GroupController;
import com.melvifen.by.mvp.presenter.LivePushPresenter;
import com.melvifen.by.mvp.presenter.MsgReceivedController;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvp.view.activity.live.LiveUserDialog;
import com.melvifen.by.mvp.view.fragment.friend.InviteDialog;
import com.melvifen.by.mvp.view.fragment.live.LiveAttributeDialog;
import com.melvifen.by.mvp.view.fragment.live.LiveOnlineUserDialog;
import com.melvifen.by.mvp.view.fragment.live.LiveOnlineUserLayout;
import com.melvifen.by.mvp.view.fragment.live.PushHelpDialog;
import com.melvifen.by.mvp.view.fragment.live.SilenceDialog;
import com.melvifen.by.mvp.view.gift.GiftRootLayout;
import com.melvifen.by.mvp.view.gift.LiveGiftMsg;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 直播页面
 */

public class LiveAnchorGameActivity extends BaseActivity implements LiveContract.LiveView, AddLiveOrCtAdminContract.AddLiveAdminView, GetVisitInfoContract.GetLiveUserInfoView, ChangeAttentionContract.ChangeAttentionView, DeleteLiveUserContract.DeleteLiveUserView, LiveMsgCallback {
    /**
     * Request codes that http() switches on to pick the presenter call; roomid is added to every
     * request whatever the code.
     */
    private final int SET_ADMIN = 1;
    private final int DELETE_LIVE_USER = 5;
    private final int GET_CHARM = 6;
    private final int END_LIVE = 7;
    private final int GET_VISITOR = 8;
    private final int ADD_ATTENTION = 9;
    private final int CANCEL_ATTENTION = 10;

    /**
     * Created in preparePlay but started only from the push-help dialog's callback or after a
     * network disconnect; stopped only by stopPlay.
     */
    private TXLivePlayer mTXLivePlayer;
    private TXCloudVideoView mTXCloudVideoView;
    private ImageView mImgCover;
    private TextView mTvAnchorName, mTvAttributeCount, mTvRoomId, mTvVisit, mTvSendTalk, mTvShowDanmu, mTvShare, mTvClose;
    private ImageView mImgAnchorHead;
    private RelativeLayout mRLPusherInfo;
    private LinearLayout mLlAttributeCount;
    private LiveOnlineUserLayout mLiveOnlineUserLayout;
    private RecyclerView mRvChat;
    /**
     * Shared with mMessageListAdapter as its backing list; only notifyMsg changes it, and always
     * inside a main-looper post.
     */
    private List<CustomMessage> mMessageContents;
    /**
     * Built on the first http() call, with this activity registered as all five of its views.
     */
    private LivePushPresenter mLivePushPresenter;
    private boolean mMirror;
    /**
     * Read from the "liveinfo" extra; most methods dereference it without a check, so the intent
     * must carry it.
     */
    private StartLiveInfo.DataBean mLiveBean;
    /**
     * The viewer last fetched by GET_VISITOR. The dialog actions and the setSilence and
     * deleteSuccess callbacks all use this field, so they act on whoever was opened most recently.
     */
    private LiveUserInfo mVisitorInfo;
    private MsgReceivedController mMsgController;
    private MsgSendController mMsgSendController;
    private GroupController mGroupController;
    private LiveMessageListAdapter mMessageListAdapter;

    private GiftRootLayout mGiftRootLayout;
    private SVGAImageView mGIftAnim;
    private SVGAParser mSvgaParser;
    /**
     * FIFO of decoded gift effects that arrived while another was playing; the SVGA callback plays
     * them one at a time.
     */
    private List<SVGAVideoEntity> giftEffects;
    /**
     * Bound to the main looper so that notifyMsg can be reached from message callbacks and still
     * touch views safely.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private String mImgUrl;
    private Map<Integer, Integer> mBeautyLevelMap = new HashMap<>();
    private int mLiveType = -1;
    private int mGameId = -1;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_game_live;
    }

    @Override
    protected void initView() {
        mTXCloudVideoView = findViewById(R.id.pusher_tx_cloud_view);
        mImgCover = findViewById(R.id.live_cover);
        mTvAnchorName = findViewById(R.id.anchor_name);
        mImgAnchorHead = findViewById(R.id.anchor_iv_head_icon);
        mRLPusherInfo = findViewById(R.id.layout_live_pusher_info);
        mTvAttributeCount = findViewById(R.id.live_push_attribute_count);
        mLlAttributeCount = findViewById(R.id.layout_ll_attribute_weak);
        mTvRoomId = findViewById(R.id.live_play_roomid);
        mGIftAnim = findViewById(R.id.gift_anim);
        mLiveOnlineUserLayout = findViewById(R.id.most_attribute_layout);
        // A tap on a user in the online strip loads that user's info and leads to the visitor
        // dialog.
        mLiveOnlineUserLayout.setClickUserListener(this::getLiveUser);
        mTvVisit = findViewById(R.id.live_tv_add_friend);
        mTvSendTalk = findViewById(R.id.live_tv_talk);
        mRvChat = findViewById(R.id.chat_rv_view);
        mTvShowDanmu = findViewById(R.id.live_tv_danmu);
        mGiftRootLayout = findViewById(R.id.gift_rrot);
        mTvShare = findViewById(R.id.live_tv_share);
        mTvClose = findViewById(R.id.live_tv_close);
        // The follow button is hidden because the anchor is the one looking at the header.
        findViewById(R.id.anchor_tv_attention).setVisibility(View.GONE);
    }

    @Override
    protected void initWindow(boolean isSysFull) {
        // The argument is ignored; this screen always asks for full-screen mode.
        super.initWindow(true);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mLiveBean = intent.getParcelableExtra("liveinfo");
        mImgUrl = intent.getStringExtra("cover");
        initLiveRoom(mImgUrl, mLiveBean);
        preparePlay();
        initDanmu();
        initGiftAnim();
        showPushHelp();
        // Moves the pusher info header below the status bar so it does not sit under it in
        // full-screen mode.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .titleBarMarginTop(mRLPusherInfo)
                .init();
    }

    private void showPushHelp() {
        // The dialog shows the push URL, and playback of the separate stream URL starts only when
        // the dialog runs its callback.
        PushHelpDialog.with(mContext).showDialog(getSupportFragmentManager(), mLiveBean.getPushUrl(), () -> startPlay(mLiveBean.getStreamUrl()));
    }

    private void initLiveRoom(String cover, StartLiveInfo.DataBean bean) {
        // Prefixing "" turns a null cover into the text "null" rather than passing null to the
        // loader.
        PicUtils.blurBgPic(mContext, mImgCover, "" + cover, R.drawable.ic_default_face);
        mTvAnchorName.setText(bean.getNickname());
        mTvRoomId.setText("直播间号" + bean.getLiveHostUid());
        mLiveOnlineUserLayout.setFansCount(bean.getFansCount());
        mTvAttributeCount.setText(StringUtils.getNumUnit(bean.getScount()));
        PicUtils.showPicWithCircle(mContext, mImgAnchorHead, "" + bean.getHeadPortrait(), R.drawable.ic_default_face);
        if (bean.getContributeList() != null) {
            // The contributor list is copied into a new ArrayList before it goes to the
            // online-user layout.
            refreshContribute(new ArrayList<>(bean.getContributeList()));
        }
    }

    private void preparePlay() {
        mTXLivePlayer = new TXLivePlayer(mContext);
        mTXLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int i, Bundle bundle) {
                // Both params are read for every event; for events that do not set them,
                // Bundle.getInt yields 0.
                int width = bundle.getInt(TXLiveConstants.EVT_PARAM1);
                int height = bundle.getInt(TXLiveConstants.EVT_PARAM2);
                // On a resolution change the layout is resized first and then the player view is
                // attached.
                if (i == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
                    resizePlayView(width, height);
                    mTXLivePlayer.setPlayerView(mTXCloudVideoView);
                }
                // After a network disconnect the same stream URL is started again; nothing limits
                // the number of retries.
                if (i == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
                    startPlay(mLiveBean.getStreamUrl());
                }
                LogUtils.e(TAG, "playEvent__>>" + i + "--w_h__>>" + width + "||" + height);
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });
    }

    /**
     * The last width/height ratio applied, rounded to three decimals; the -1 start value means the
     * first landscape frame always relayouts.
     */
    float playRatio = -1;

    /**
     * Portrait video (height > width) only sets the chat list to 215dp and returns. Landscape
     * video sizes the view to the screen width divided by the ratio. For example, 1920x1080 gives
     * 1.7777…, which HALF_DOWN rounds to 1.778, so on a 1080px-wide screen the height is
     * (int)(1080/1.778) = 607.
     */
    private void resizePlayView(float width, float height) {
        RelativeLayout.LayoutParams chatLP = (RelativeLayout.LayoutParams) mRvChat.getLayoutParams();
        if (height > width) {//修改横屏和竖屏显示区域
            chatLP.height = DisplayUtil.dp2px(mContext, 215);
            mRvChat.invalidate();
            return;
        }

        RelativeLayout.LayoutParams llCTLp = (RelativeLayout.LayoutParams) mTXCloudVideoView.getLayoutParams();
        float size = new BigDecimal(width / height).setScale(3, RoundingMode.HALF_DOWN).floatValue();
        // Repeated resolution events with the same rounded ratio are skipped, so the layout is not
        // redone.
        if (playRatio == size) {
            return;
        }
        llCTLp.height = (int) (DisplayUtil.getScreenWidth(mContext) / size);
        llCTLp.setMargins(0, DisplayUtil.dp2px(mContext, 105), 0, 0);
        // Puts the chat list under the video area instead of over it.
        chatLP.addRule(RelativeLayout.BELOW, R.id.pusher_tx_cloud_view);
        mTXCloudVideoView.invalidate();
        playRatio = size;
    }

    private void initDanmu() {
        mMessageContents = new ArrayList<>();
        mMessageListAdapter = new LiveMessageListAdapter(mContext, mMessageContents);
        mRvChat.setAdapter(mMessageListAdapter);
        mRvChat.setLayoutManager(new LinearLayoutManager(mContext));
        mMsgController = new MsgReceivedController(mContext, this);
        mMsgSendController = new MsgSendController();
        mGroupController = new GroupController(this);
        // Registered here and removed in onDestroy, so incoming group messages stop once the
        // activity is destroyed.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgController);
        mMessageListAdapter.setOnItemClickListener((adapter, view, position) -> {
            CustomMessage message = mMessageListAdapter.getItem(position);
            // userId must be numeric; a non-numeric id makes Integer.parseInt throw
            // NumberFormatException.
            getLiveUser(Integer.parseInt(message.userId));
        });
    }

    private void initGiftAnim() {
        mSvgaParser = new SVGAParser(mContext);
        giftEffects = new ArrayList<>();
        mGIftAnim.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                // Takes the oldest queued effect (index 0), starts it and drops it from the queue,
                // so effects play in the order they arrived.
                if (!giftEffects.isEmpty()) {
                    mGIftAnim.setVideoItem(giftEffects.get(0));
                    mGIftAnim.startAnimation();
                    giftEffects.remove(0);
                }
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
    }

    private void showGiftAnim(String url) {
        try {
            // Decoding runs asynchronously. A finished effect either starts at once or is queued
            // if one is already animating. A decode error is ignored, and a malformed URL is only
            // printed, so in both cases no effect plays.
            mSvgaParser.decodeFromURL(new URL("" + url), new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {

                }

                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    if (mGIftAnim.isAnimating()) {
                        giftEffects.add(svgaVideoEntity);
                    } else {
                        mGIftAnim.setVideoItem(svgaVideoEntity);
                        mGIftAnim.startAnimation();
                    }
                }
            }, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(List<? extends File> list) {

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    private void getLiveUser(int uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        // http() adds roomid to this map, so the user lookup is scoped to the current room.
        http(GET_VISITOR, map);
    }

    private void startPlay(String url) {
        mTXLivePlayer.startLivePlay(url, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
    }

    private void stopPlay() {
        // Stops the player first and then releases the video view; this runs only from the
        // end-live confirmation.
        mTXLivePlayer.stopPlay(true);
        mTXCloudVideoView.onDestroy();
    }

    @Override
    protected void setListener() {
        // throttleFirst drops further taps within 2 seconds of one that was handled; the talk and
        // danmu buttons have no throttle.
        addDisPosable(RxView.clicks(mTvClose).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> endLiveConfirm()));
        addDisPosable(RxView.clicks(mTvVisit).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> sendLiveMessage()));
        addDisPosable(RxView.clicks(mTvSendTalk).subscribe(o -> addTextDanmu()));
        addDisPosable(RxView.clicks(mTvShowDanmu).subscribe(o -> {
            int visibility = mRvChat.getVisibility();
            // INVISIBLE rather than GONE, so the chat area keeps its layout space while hidden.
            // The toast is based on the visibility before the toggle.
            mRvChat.setVisibility(visibility == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            ToastUtils.showToastShort(visibility == View.VISIBLE ? "弹幕已关闭" : "弹幕已开启");
        }));
        addDisPosable(RxView.clicks(mLlAttributeCount).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> showAttributeDay()));
        addDisPosable(RxView.clicks(mLiveOnlineUserLayout).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> showOnlineUser()));
    }

    @Override
    public void onBackPressed() {
        endLiveConfirm();
    }

    private void showOnlineUser() {
        // A roomid of 0 is taken to mean there is no room yet, and no dialog opens.
        if (mLiveBean.getRoomid() != 0)
            LiveOnlineUserDialog.with(mContext).showOnline(getSupportFragmentManager(), mLiveBean.getRoomid(), mLiveBean.getLiveHostUid(), mLiveBean.getHeadPortrait(), mLiveBean.getNickname());
    }

    private void endLiveConfirm() {
        showConfirm("结束直播", "确定结束直播吗", "取消", "确定", new ConfirmDialog.ConfirmCallback() {
            @Override
            public void confirm() {
                // Playback stops before the end request is sent; the summary screen opens only
                // when the server replies through endLive.
                stopPlay();
                http(END_LIVE, null);
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void showConfirm(String title, String content, String cancel, String confirm, ConfirmDialog.ConfirmCallback callback) {
        ConfirmDialog.with(mContext)
                .setConfirmCallback(callback)
                .setTitle(title)
                .setContent(content)
                .setCancelText(cancel)
                .setConfirmText(confirm)
                .initDialog()
                .show(getSupportFragmentManager());
    }

    private void addTextDanmu() {
        InputDanmuDialog.with(mContext).setInputDialogCallback(this::sendTextMessage).show(getSupportFragmentManager());
    }

    private void showVisitor(LiveUserInfo info) {
        // Every action in the dialog works on mVisitorInfo, which is the user this dialog was
        // opened for, unless another lookup finishes while it is showing.
        LiveUserDialog.getInstance(info, mContext).show(getSupportFragmentManager(), new LiveUserDialog.VisitorOperationListener() {
            @Override
            public void jumpToDetails() {
                UserDetailsActivity.neStart(mContext, info.getUid());
            }

            @Override
            public void setAdmin(boolean isMember) {
                // The HTTP request sends isMember as onOff, while the group notice gets its
                // negation. Both go out together, without waiting for the server's reply.
                Map<String, Object> map = new HashMap<>();
                map.put("adminId", mVisitorInfo.getUid());
                map.put("onOff", isMember);
                http(SET_ADMIN, map);
                sendAdminSet(!isMember);
            }

            @Override
            public void addAttention(boolean follow) {
                Map<String, Object> map = new HashMap<>();
                map.put("followUserId", mVisitorInfo.getUid());
                // Both cases send the same followUserId map; the follow flag only picks the
                // request code.
                int type = follow ? ADD_ATTENTION : CANCEL_ATTENTION;
                http(type, map);
            }

            @Override
            public void setSilence(boolean cancel) {
                setSilenceTime(cancel);
            }

            @Override
            public void getOut(String sendName) {
                showConfirm("提示", "确定踢出该用户?", "取消", "踢出", new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void confirm() {
                        Map<String, Object> map = new HashMap<>();
                        map.put("removeId", mVisitorInfo.getUid());
                        // http() writes roomid again with the same value.
                        map.put("roomid", mLiveBean.getRoomid());
                        http(DELETE_LIVE_USER, map);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });
    }

    private void showAttributeDay() {
        if (mLiveBean != null) {
            LiveAttributeDialog.with(mContext, mLiveBean.getRoomid()).showAttributeDialog(getSupportFragmentManager());
        }
    }

    private void setSilenceTime(boolean cancel) {
        // When cancel is true, the anchor picks a duration in SilenceDialog before the mute is
        // set. When it is false, a duration of 0 is sent straight away.
        if (cancel) {
            SilenceDialog.getInstance(mContext, mVisitorInfo.getNickname()).showDialog(getSupportFragmentManager(), time -> mGroupController.setSilence(mLiveBean.getGroupId(), String.valueOf(mVisitorInfo.getUid()), time));
        } else {
            mGroupController.setSilence(mLiveBean.getGroupId(), String.valueOf(mVisitorInfo.getUid()), 0);
        }
    }

    private void sendTextMessage(String text) {
        // The sent message is shown locally at once. receivedCustomText drops messages whose
        // userId matches the sender's own, so the anchor's text is not shown twice.
        notifyMsg(mMsgSendController.sendCustomText(mLiveBean.getGroupId(), text, mLiveBean.getRoomid()));
    }

    /**
     * Holds the account from the last single selection in the invite dialog.
     */
    private String toAccount;

    private void sendLiveMessage() {
        InviteDialog.with(mContext).initDialog().setSelectCardCallback(new InviteDialog.SelectCardCallback() {
            @Override
            public void selected(String userId) {
                // A single selection and each user of a multi-selection get a live-room card.
                toAccount = userId;
                mMsgSendController.sendLiveMsg(toAccount, mLiveBean.getRoomid(), mLiveBean.getNickname(), "直播中", mImgUrl);
                ToastUtils.showToastShort("分享成功");
            }

            @Override
            public void selectedUsers(List<String> users) {
                for (String user : users) {
                    mMsgSendController.sendLiveMsg(user, mLiveBean.getRoomid(), mLiveBean.getNickname(), "直播中", mImgUrl);
                }
                ToastUtils.showToastShort("一键邀请成功");
            }
        }).show(getSupportFragmentManager());
    }

    private void refreshContribute(List<CommonContributeListBean> contributeList) {
        // Null lists are ignored, so the current contributors stay on screen.
        if (contributeList == null) return;
        mLiveOnlineUserLayout.setContribute(contributeList);
    }

    private void sendAdminSet(boolean set) {
        // Announces the admin change to the room group for the viewer held in mVisitorInfo.
        mMsgSendController.setAdmin(mLiveBean.getRoomid(), mLiveBean.getGroupId(), mVisitorInfo.getNickname(), mVisitorInfo.getUid(), set);
    }

    @Override
    public void receivedGiftMsg(LiveGiftMsg giftMsg, List<CommonContributeListBean> contributeList, String charm) {
        // The charm text is shown exactly as it arrives in the message.
        mTvAttributeCount.setText(charm);
        if (contributeList != null) {
            // An empty contributor list is skipped, so a gift message without contributors does
            // not clear the strip.
            if (!contributeList.isEmpty()) {
                refreshContribute(contributeList);
            }
        }
        String url = giftMsg.getGiftEffect();
        if (!TextUtils.isEmpty(url)) showGiftAnim(url);
        mGiftRootLayout.addGift(giftMsg);

        CustomMessage msg = new CustomMessage();
        msg.nickname = giftMsg.getSendUserName();
        msg.userId = giftMsg.getSendUserId();
        msg.processName = mLiveBean.getNickname();
        // The chat line is the send time, a tab, and the gift name, tagged LiveGift so the adapter
        // can style it.
        msg.text = giftMsg.getSendMoment() + "\t" + giftMsg.getGiftName();
        msg.mType = MsgType.LiveGift;
        notifyMsg(msg);
    }

    @Override
    public void joinMsg(CustomMessage customMessage) {
        notifyMsg(customMessage);
    }

    @Override
    public void receivedCustomText(CustomMessage customMessage) {
        // Skips the anchor's own text, which sendTextMessage has already added.
        if (!customMessage.userId.equals(mMsgSendController.userId))
            notifyMsg(customMessage);
    }

    @Override
    public void updateMembers(List<CommonContributeListBean> members, int fansCount) {
        mLiveOnlineUserLayout.setFansCount(fansCount);
        refreshContribute(members);
    }

    @Override
    public void setSilence(long time) {
        mMsgSendController.sendSilenceMsg(mLiveBean.getGroupId(), mVisitorInfo.getNickname(), mVisitorInfo.getUid(), time);
    }

    @Override
    public void getSilence(CustomMessage customMessage) {
        notifyMsg(customMessage);
    }

    @Override
    public void adminSet(CustomMessage customMessage) {
        notifyMsg(customMessage);
    }

    @Override
    public void getOutRoomMsg(CustomMessage customMessage) {
        notifyMsg(customMessage);
    }

    private void notifyMsg(CustomMessage message) {
        // The post puts every change to the list and adapter on the main thread, so messages are
        // added in the order they were posted.
        mHandler.post(() -> {
            mMessageContents.add(message);
            int position = mMessageContents.size();
            // keep only the latest 100 messages once more than 120 are held
            if (mMessageContents.size() > 120) {
                // position equals the size after the add, so at 121 messages subList(0, 21) is
                // cleared and 100 remain.
                mMessageContents.subList(0, position - 100).clear();
            }
            mMessageListAdapter.notifyDataSetChanged();
            // Scrolls to the newest entry, which is now the last one.
            mRvChat.scrollToPosition(mMessageContents.size() - 1);
        });
    }

    private void http(int type, Map<String, Object> map) {
        // The presenter is created and wired on first use; later calls reuse it.
        if (mLivePushPresenter == null) {
            mLivePushPresenter = new LivePushPresenter();
            mLivePushPresenter.setLiveView(this);
            mLivePushPresenter.setAddAdminView(this);
            mLivePushPresenter.setGetLiveUserView(this);
            mLivePushPresenter.setChangeAttentionView(this);
            mLivePushPresenter.setDeleteLiveUserView(this);
        }
        if (map == null)
            map = new HashMap<>();
        // Overwrites any roomid the caller set and creates the map when null is passed, so every
        // request carries the current room.
        map.put("roomid", mLiveBean.getRoomid());
        switch (type) {
            case END_LIVE:
                mLivePushPresenter.endLive(map);
                break;
            case GET_VISITOR:
                mLivePushPresenter.getLiveUser(map);
                break;
            case SET_ADMIN:
                mLivePushPresenter.addLiveAdmin(map);
                break;
            case ADD_ATTENTION:
                mLivePushPresenter.addAttention(map);
                break;
            case CANCEL_ATTENTION:
                mLivePushPresenter.cancelAttention(map);
                break;
            case DELETE_LIVE_USER:
                mLivePushPresenter.deleteRoomUser(map);
                break;
        }
    }

    @Override
    public void addResult(BaseData bean) {

    }

    @Override
    public void adminSowing(String bean) {

    }

    @Override
    public void addSuccess(FollowBean followBean) {
        ToastUtils.showToastShort("关注成功，并已订阅对方动态~");
    }

    @Override
    public void cancelSuccess(FollowBean followBean) {
        ToastUtils.showToastShort(getString(R.string.cancel_attention_success));
    }

    @Override
    public void reLiveUserInfo(LiveUserInfo liveUserInfo) {
        // Second step of the viewer flow: the group role and mute state are fetched next, and the
        // dialog opens only in updateMemberInfo.
        mVisitorInfo = liveUserInfo;
        mGroupController.getGroupMemberInfo(mLiveBean.getGroupId(), String.valueOf(mVisitorInfo.getUid()));
    }

    @Override
    public void endLive(EndLiveInfo info) {
        // The cover is read again from the intent and bundled with the summary data under "info"
        // for LiveSummaryActivity; finish() then closes the live screen.
        Intent intent = new Intent(mContext, LiveSummaryActivity.class);
        String img = getIntent().getStringExtra("cover");
        Bundle bundle = new Bundle();
        bundle.putString("cover", img);
        bundle.putParcelable("summary", info.getData());
        intent.putExtra("info", bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void updateMemberInfo(List<V2TIMGroupMemberFullInfo> users) {
        // Only the first member entry is used. An empty or null list marks the viewer as not a
        // member, with the mute time left unchanged.
        if (users != null && !users.isEmpty()) {
            V2TIMGroupMemberFullInfo memberFullInfo = users.get(0);
            int role = memberFullInfo != null ? memberFullInfo.getRole() : 0;
            int current = (int) (System.currentTimeMillis() / 1000L);
            // The remaining mute is muteUntil minus the current time in seconds. For example,
            // muteUntil = now + 300 gives 300. An end time already past gives a negative value,
            // which is stored as 0.
            long muteTime = memberFullInfo != null ? memberFullInfo.getMuteUntil() - current : 0;
            LogUtils.e(TAG, "role-->>" + role + "\n" + DateUtils.formatSeconds(muteTime));
            mVisitorInfo.setIdentity(role);
            mVisitorInfo.silenceTime = muteTime > 0 ? muteTime : 0;
        } else {
            mVisitorInfo.setIdentity(mVisitorInfo.not_member);
        }
        // The anchor's own identity is always set to host before the dialog opens, whatever role
        // was found.
        mVisitorInfo.setMyIdentity(mVisitorInfo.host);
        showVisitor(mVisitorInfo);
    }

    @Override
    protected Activity getActivity() {
        return LiveAnchorGameActivity.this;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener that initDanmu added, so MsgReceivedController no longer calls
        // back into this activity.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgController);
        super.onDestroy();
    }

    @Override
    public void deleteSuccess(BaseData baseData) {
        // Runs after the server confirms the kick; only then is the removal notice sent to the
        // room group for mVisitorInfo.
        LogUtils.e(TAG, "回调");
        mMsgSendController.sendLiveOutUserMsg(mVisitorInfo.getNickname(), mVisitorInfo.getUid(), mLiveBean.getGroupId());
    }

    @Override
    public void startLive(StartLiveInfo info) {

    }
}
