/*
 * Runs the anchor's side of a live room. It reads the StartLiveInfo passed in the intent, fills
 * the header, applies default beauty levels to the shared TRTC beauty manager, and registers a
 * MsgReceivedController with the IM message manager so group traffic comes back through the
 * LiveMsgCallback methods. Every chat, join, gift, mute, admin and kick line ends in notifyMsg,
 * which appends to one bounded list on the main thread. Server actions go through http(), which
 * lazily builds one LivePushPresenter and picks its call by an int sign. Inspecting a user chains
 * a GET_VISITOR request, reLiveUserInfo, a group member lookup and updateMemberInfo, which opens
 * the user dialog; that dialog's callbacks act on the user stored in mVisitorInfo along the way.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.p.component_base.nicedialog.BeautyFilterDialog;
import com.p.component_base.nicedialog.BeautyStyleDialog;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.nicedialog.InputDanmuDialog;
import com.p.component_base.nicedialog.PushOperationDialog;
import com.p.component_base.utils.DateUtils;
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
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.trtc.TRTCCloud;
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
import com.melvifen.by.mvp.view.fragment.live.SilenceDialog;
import com.melvifen.by.mvp.view.gift.GiftRootLayout;
import com.melvifen.by.mvp.view.gift.LiveGiftMsg;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LiveAnchorCameraActivity extends BaseActivity implements LiveContract.LiveView,
        AddLiveOrCtAdminContract.AddLiveAdminView, GetVisitInfoContract.GetLiveUserInfoView,
        ChangeAttentionContract.ChangeAttentionView,
        DeleteLiveUserContract.DeleteLiveUserView, BeautyStyleDialog.BeautyCallback,
        BeautyFilterDialog.SelectFilterCallback, PushOperationDialog.PushOperationCallback,
        LiveMsgCallback {

    /**
     * Camera preview view; stopRTMPPush hides it and shows mImgCover in its place.
     */
    private TXCloudVideoView mPusherView;
    private ImageView mImgCover;

    private TextView mTvOperation;
    private TextView mTvVisit;
    private TextView mTvSendTalk;
    private TextView mTvShowDanmu;

    private TextView mTvShare;
    private TextView mTvClose;
    private ImageView mImgAnchorHead;
    private TextView mTvAnchorName;

    private RecyclerView mRvChat;

    private LinearLayout mLlAttributeCount;
    private TextView mTvAttributeCount;
    private TextView mTvRoomId;
    private TextView mTvFansCount;
    private String mSount;
    private GiftRootLayout mGiftRootLayout;
    private SVGAImageView mGIftAnim;
    private SVGAParser mSvgaParser;
    /**
     * Decoded gift effects waiting for the current SVGA animation to end; showGiftAnim appends to
     * it, and onFinished takes from the front.
     */
    private List<SVGAVideoEntity> giftEffects;
    private RelativeLayout mRLPusherInfo;

    /**
     * Backing list shared with mMessageListAdapter. It is only changed inside the runnable that
     * notifyMsg posts, so adds and trims happen on the main thread.
     */
    private List<CustomMessage> mMessageContents;
    private LiveMessageListAdapter mMessageListAdapter;
    private MsgReceivedController mMsgController;

    /**
     * Room data from the "liveinfo" extra. initData dereferences it at once, so the activity needs
     * that extra. Most requests and messages take their roomid and groupId from here.
     */
    private StartLiveInfo.DataBean mLiveBean;
    private LivePushPresenter mLivePushPresenter;

    private boolean mMirror;

    private String toAccount;
    private MsgSendController mMsgSendController;

    /**
     * Request signs handed to http(), whose switch maps each one to a presenter call; a sign with
     * no case reaches default and sends nothing.
     */
    private final int SET_ADMIN = 1;//设置管理员
    private final int DELETE_LIVE_USER = 5;//踢出直播间
    private final int GET_CHARM = 6;//获取魅力值
    private final int END_LIVE = 7;//结束直播
    private final int GET_VISITOR = 8;//获取用户身份
    private final int ADD_ATTENTION = 9;//关注
    private final int CANCEL_ATTENTION = 10;//取消关注

    private LiveOnlineUserLayout mLiveOnlineUserLayout;
    /**
     * Copy of mLiveBean's roomid; showOnlineUser treats 0 as "no room yet" and opens nothing.
     */
    private int mRooomId;
    /**
     * User most recently looked up. It is set in reLiveUserInfo and read by the user-dialog
     * callbacks, setSilence and deleteSuccess, so those act on whoever was inspected last.
     */
    private LiveUserInfo mVisitorInfo;
    private String mImgUrl;
    private GroupController mGroupController;
    private String mFansCount;
    /**
     * Main-looper handler, so notifyMsg touches the list and the RecyclerView on the UI thread
     * whatever thread the IM callback arrives on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private TXBeautyManager mTXBeautyManager;
    /**
     * Current beauty levels keyed by BeautyStyleDialog constants. preparePush seeds it, and the
     * setters update it so the beauty dialog reopens at the values in use.
     */
    private Map<Integer, Integer> mBeautyLevelMap = new HashMap<>();

    private int mLiveType = -1;
    private int mGameId = -1;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_live;
    }

    @Override
    protected void initView() {
        mPusherView = (TXCloudVideoView) findViewById(R.id.pusher_tx_cloud_view);
        mImgCover=findViewById(R.id.live_cover);
        mTvAnchorName=findViewById(R.id.anchor_name);
        mImgAnchorHead=findViewById(R.id.anchor_iv_head_icon);
        mRLPusherInfo=findViewById(R.id.layout_live_pusher_info);
        mTvAttributeCount = (TextView) findViewById(R.id.live_push_attribute_count);
        mLlAttributeCount=findViewById(R.id.layout_ll_attribute_weak);
        mTvRoomId = (TextView) findViewById(R.id.live_play_roomid);
        mTvFansCount = (TextView) findViewById(R.id.live_push_fans_count);
        mGIftAnim = (SVGAImageView) findViewById(R.id.gift_anim);
        mLiveOnlineUserLayout = findViewById(R.id.most_attribute_layout);
        mLiveOnlineUserLayout.setClickUserListener(this::getLiveUser);

        mTvOperation=findViewById(R.id.live_tv_operation);
        mTvVisit=findViewById(R.id.live_tv_add_friend);
        mTvSendTalk=findViewById(R.id.live_tv_talk);
        mRvChat = findViewById(R.id.chat_rv_view);
        mTvShowDanmu=findViewById(R.id.live_tv_danmu);
        mGiftRootLayout = findViewById(R.id.gift_rrot);

        mTvShare=findViewById(R.id.live_tv_share);
        mTvClose=findViewById(R.id.live_tv_close);
        findViewById(R.id.anchor_tv_attention).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Order matters: mLiveBean must be read before initLiveRoom, initPusher must fetch the
        // beauty manager before preparePush uses it, and initDanmu creates the send controller
        // that later sends rely on.
        Intent intent = getIntent();
        mLiveBean = intent.getParcelableExtra("liveinfo");
        mRooomId = mLiveBean.getRoomid();
        mImgUrl = intent.getStringExtra("cover");
        initLiveRoom(mImgUrl, mLiveBean);
        initPusher();
        initDanmu();
        initGiftAnim();
        preparePush();
        startRTMPPush(mLiveBean.getPushUrl());
        // Pushes the info header below the status bar and keeps light status-bar icons over the
        // dark video.
        ImmersionBar.with(this).statusBarDarkFont(false).titleBarMarginTop(mRLPusherInfo).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receive controller so the message manager stops delivering group
        // messages to this finished activity, then drops the reference.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgController);
        mMsgController = null;
    }

    private void initLiveRoom(String imgUrl, StartLiveInfo.DataBean data) {
        PicUtils.blurBgPic(mContext, mImgCover, imgUrl + "", R.drawable.ic_default_face);
        mTvAnchorName.setText(data.getNickname());
        mTvRoomId.setText("直播间号" + data.getLiveHostUid());

        // The online-user layout shows the fan count; the cast keeps only the int part of the
        // stored value.
        mLiveOnlineUserLayout.setFansCount((int) data.getFansCount());
        // The contributor list is copied into a new ArrayList before it is handed to the layout,
        // and is skipped when the room data has none.
        if (data.getContributeList() != null) refreshContribute(new ArrayList<>(data.getContributeList()));
        // getNumUnit shortens large scores into a number with a unit for the header.
        mTvAttributeCount.setText(StringUtils.getNumUnit(data.getScount()));

        PicUtils.showPicWithCircle(mContext, mImgAnchorHead, data.getHeadPortrait() + "", R.drawable.ic_default_face);
    }

    private void initDanmu() {
        mMessageContents = new ArrayList<>();
        mMessageListAdapter = new LiveMessageListAdapter(mContext, mMessageContents);
        mRvChat.setAdapter(mMessageListAdapter);
        mRvChat.setLayoutManager(new LinearLayoutManager(mContext));

        mMsgController = new MsgReceivedController(mContext, this);
        mMsgSendController = new MsgSendController();
        mGroupController = new GroupController(this);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgController);
        // Tapping a chat line looks up its sender; userId is parsed as an int, so an id that is
        // not numeric throws NumberFormatException here.
        mMessageListAdapter.setOnItemClickListener((adapter, view, position) -> getLiveUser(Integer.parseInt(mMessageListAdapter.getItem(position).userId)));
    }

    private void initGiftAnim() {
        mSvgaParser = new SVGAParser(mContext);
        giftEffects = new ArrayList<>();

        mGIftAnim.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                // Plays the next queued effect as soon as the current one ends, so overlapping
                // gifts animate one after another in queue order. With an empty queue the view
                // simply stops.
                if (!giftEffects.isEmpty()) {
                    mGIftAnim.setVideoItem(giftEffects.get(0));
                    mGIftAnim.startAnimation();
                    giftEffects.remove(0);
                }
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
    }

    /**
     * Decodes an SVGA effect from a URL. If an effect is already playing, the decoded one is
     * queued; otherwise it starts at once. A malformed URL is only printed and a decode error is
     * ignored, so that gift shows no effect.
     */
    private void showGiftAnim(String url) {

        try {
            mSvgaParser.decodeFromURL(new URL("" + url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    if (mGIftAnim.isAnimating()) {
                        giftEffects.add(videoItem);
                    } else {
                        mGIftAnim.setVideoItem(videoItem);
                        mGIftAnim.startAnimation();
                    }
                }

                @Override
                public void onError() {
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

    /**
     * Only the uid is set here; http adds the roomid before the GET_VISITOR request goes out.
     */
    private void getLiveUser(int userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        http(GET_VISITOR, map);
    }

    //刷新最受欢迎和在线用户
    private void refreshContribute(List<CommonContributeListBean> mostAttributes) {
        mLiveOnlineUserLayout.setContribute(mostAttributes);
    }

    private void initPusher() {
        mTXBeautyManager = TRTCCloud.sharedInstance(this).getBeautyManager();
    }

    /**
     * Default look: smooth style, whiteness 2, beauty 5 and ruddy 5. The same three levels go into
     * mBeautyLevelMap so the dialog's sliders match what the camera shows.
     */
    private void preparePush() {
        mTXBeautyManager.setBeautyStyle(BeautyStyleDialog.BEAUTY_SMOOTH);
        mTXBeautyManager.setWhitenessLevel(2);
        mTXBeautyManager.setBeautyLevel(5);
        mTXBeautyManager.setRuddyLevel(5);
        mBeautyLevelMap.put(BeautyStyleDialog.BEAUTY_WHITE, 2);
        mBeautyLevelMap.put(BeautyStyleDialog.BEAUTY_MP, 5);
        mBeautyLevelMap.put(BeautyStyleDialog.BEAUTY_RUDDY, 5);
    }

    private void startRTMPPush(String pushUrl) {
    }

    /**
     * Changes only the view: it hides the preview and reveals the blurred cover.
     */
    private void stopRTMPPush() {
        mPusherView.setVisibility(View.GONE);
        mImgCover.setVisibility(View.VISIBLE);
    }

    /**
     * Back never leaves directly. It asks for confirmation, and the activity finishes only in
     * endLive.
     */
    @Override
    public void onBackPressed() {
        endLiveConfirm();
    }

    /**
     * 结束直播
     */
    private void endLiveConfirm() {
        showConfirm("结束直播", "确定结束直播吗", "取消", "确定", new ConfirmDialog.ConfirmCallback() {
            @Override
            public void confirm() {
                // On confirm the preview is swapped for the cover, and END_LIVE is sent with a
                // null map; http creates the map and adds roomid.
                stopRTMPPush();
                http(END_LIVE, null);
            }

            @Override
            public void cancel() {
            }
        });
    }

    private void showConfirm(String title, String content, String cancelText, String confirmText, ConfirmDialog.ConfirmCallback callback) {
        ConfirmDialog.with(mContext).setConfirmCallback(callback).setTitle(title).setContent(content).setCancelText(cancelText).setConfirmText(confirmText).initDialog().show(getSupportFragmentManager());
    }

    @Override
    protected void setListener() {
        // throttleFirst drops repeated taps within two seconds, so a double tap cannot open two
        // dialogs or send two requests. The chat input and chat toggle below are not throttled.
        addDisPosable(RxView.clicks(mTvClose).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> endLiveConfirm()));
        addDisPosable(RxView.clicks(mTvOperation).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> PushOperationDialog.with(mContext).setPushOperationCallback(this).show(getSupportFragmentManager())));
        addDisPosable(RxView.clicks(mTvVisit).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> sendLiveMessage()));
        addDisPosable(RxView.clicks(mTvSendTalk).subscribe(unit -> addTextDanmu()));
        addDisPosable(RxView.clicks(mTvShowDanmu).subscribe(unit -> {
            int visibility = mRvChat.getVisibility();
            // Switches between VISIBLE and INVISIBLE rather than GONE, so the chat list keeps its
            // layout space while hidden.
            mRvChat.setVisibility(visibility == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        }));
        addDisPosable(RxView.clicks(mLlAttributeCount).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> showAttributeDay()));
        addDisPosable(RxView.clicks(mLiveOnlineUserLayout).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> showOnlineUser()));
    }

    private void addTextDanmu() {
        InputDanmuDialog.with(mContext).setInputDialogCallback(this::sendTextMessage).show(getSupportFragmentManager());
    }

    private void showVisitor(LiveUserInfo visitorInfo) {
        // Apart from jumpToDetails, the callbacks read mVisitorInfo instead of the visitorInfo
        // parameter; when called from updateMemberInfo the two are the same object.
        LiveUserDialog.getInstance(visitorInfo, mContext).show(getSupportFragmentManager(), new LiveUserDialog.VisitorOperationListener() {
            @Override
            public void jumpToDetails() {
                UserDetailsActivity.neStart(mContext, visitorInfo.getUid());
            }

            @Override
            public void setAdmin(boolean need) {
                // onOff carries the dialog's choice, true to grant admin and false to revoke it.
                Map<String, Object> map = new HashMap<>();
                map.put("adminId", mVisitorInfo.getUid());
                map.put("onOff", need);
                http(SET_ADMIN, map);
            }

            @Override
            public void addAttention(boolean follow) {
                Map<String, Object> map = new HashMap<>();
                map.put("followUserId", mVisitorInfo.getUid());
                // follow true sends ADD_ATTENTION and false sends CANCEL_ATTENTION; both carry the
                // same followUserId.
                int mSign;
                if (!follow) {
                    mSign = CANCEL_ATTENTION;
                } else {
                    mSign = ADD_ATTENTION;
                }
                http(mSign, map);
            }

            @Override
            public void setSilence(boolean need) {
                setSilenceTime(need);
            }

            @Override
            public void getOut(String where) {
                // Kicking needs a second confirmation. The request carries removeId and roomid,
                // and deleteSuccess later announces the removal to the group.
                showConfirm("提示", "确定踢出该用户?", "取消", "踢出", new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void confirm() {
                        Map<String, Object> map = new HashMap<>();
                        map.put("removeId", mVisitorInfo.getUid());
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
            LiveAttributeDialog.with(mContext, mLiveBean.getRoomid())
                    .showAttributeDialog(getSupportFragmentManager());
        }
    }

    private void showOnlineUser() {
        // Also passes the host's uid, avatar and nickname, so the online-user dialog can show the
        // anchor alongside viewers.
        if (mRooomId != 0) {
            LiveOnlineUserDialog.with(mContext).showOnline(getSupportFragmentManager(), mRooomId, mLiveBean.getLiveHostUid(),
                    mLiveBean.getHeadPortrait(), mLiveBean.getNickname());
        }
    }

    private void setSilenceTime(boolean setSilence) {
        if (setSilence) {
            // When muting, SilenceDialog asks for a duration and hands the chosen value to
            // GroupController. When unmuting, 0 is passed as the duration without a dialog.
            SilenceDialog.getInstance(mContext, mVisitorInfo.getNickname()).showDialog(getSupportFragmentManager(), result -> mGroupController.setSilence(mLiveBean.getGroupId(), String.valueOf(mVisitorInfo.getUid()), result));
        } else {
            mGroupController.setSilence(mLiveBean.getGroupId(), String.valueOf(mVisitorInfo.getUid()), 0);
        }
    }

    private void sendTextMessage(String edit) {
        LogUtils.e("更新自己的消息");
        // sendCustomText returns the message it sent, and that message is shown locally at once.
        // receivedCustomText drops echoes carrying this sender's userId, so the anchor's own text
        // appears only once.
        notifyMsg(mMsgSendController.sendCustomText(mLiveBean.getGroupId(), edit, mRooomId));
    }

    private void sendLiveMessage() {
        // Picking one contact sends a single invite and remembers that id in toAccount. A
        // multi-select sends one invite per id in order. Each toast follows the send calls
        // directly.
        InviteDialog.with(mContext).initDialog().setSelectCardCallback(new InviteDialog.SelectCardCallback() {
            @Override
            public void selected(String userId) {
                toAccount = userId;
                mMsgSendController.sendLiveMsg(String.valueOf(toAccount), mLiveBean.getRoomid(), mLiveBean.getNickname(),
                        "直播中", mImgUrl);
                ToastUtils.showToastShort("分享成功");
            }

            @Override
            public void selectedUsers(List<String> userIds) {
                for (String id : userIds) {
                    mMsgSendController.sendLiveMsg(id, mLiveBean.getRoomid(), mLiveBean.getNickname(), "直播中", mImgUrl);
                }
                ToastUtils.showToastShort("一键邀请成功");
            }
        }).show(getSupportFragmentManager());
    }

    private void sendAdminSet(boolean set) {
        mMsgSendController.setAdmin(mRooomId, mLiveBean.getGroupId(), mVisitorInfo.getNickname(), mVisitorInfo.getUid(), set);
    }

    @Override
    public void addResult(BaseData data) {
    }

    /**
     * Hands the cover and the server's end-of-live summary to LiveSummaryActivity in one bundle
     * under "info". finish() removes this room from the back stack, so leaving the summary does
     * not return to a stopped push.
     */
    @Override
    public void endLive(EndLiveInfo data) {
        Intent intent = new Intent(mContext, LiveSummaryActivity.class);
        String cover = getIntent().getStringExtra("cover");
        Bundle bundle = new Bundle();
        bundle.putString("cover", cover);
        bundle.putParcelable("summary", data.getData());
        intent.putExtra("info", bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void startLive(StartLiveInfo data) {
    }

    /**
     * Stores the looked-up user first, because updateMemberInfo and the dialog callbacks read
     * mVisitorInfo. Then it asks for that user's group membership in the room's IM group.
     */
    @Override
    public void reLiveUserInfo(LiveUserInfo data) {
        mVisitorInfo = data;
        mGroupController.getGroupMemberInfo(mLiveBean.getGroupId(), String.valueOf(mVisitorInfo.getUid()));
    }

    @Override
    public void updateMemberInfo(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfos) {
        // A missing or empty member list means the user is not in the group, handled in the else
        // branch; otherwise only the first entry is used.
        if (v2TIMGroupMemberFullInfos != null && !v2TIMGroupMemberFullInfos.isEmpty()) {

            V2TIMGroupMemberFullInfo info = v2TIMGroupMemberFullInfos.get(0);

            // A null entry counts as role 0 with no mute time.
            int role = info == null ? 0 : info.getRole();
            long silenceTime;
            // muteUntil is compared in epoch seconds. For example, a muteUntil 300 s after now
            // gives silenceTime 300, while a past muteUntil gives a negative value that is stored
            // as 0.
            int currentTime = (int) (System.currentTimeMillis() / 1000);
            silenceTime = info == null ? 0 : (info.getMuteUntil() - currentTime);
            LogUtils.e(TAG, "role-->>" + role + "\n" + DateUtils.formatSeconds(silenceTime));
            mVisitorInfo.setIdentity(role);
            mVisitorInfo.silenceTime = silenceTime > 0 ? silenceTime : 0;
        } else {

            mVisitorInfo.setIdentity(mVisitorInfo.not_member);
        }
        // Marks the viewer of the dialog as host, since this activity is the anchor's.
        mVisitorInfo.setMyIdentity(mVisitorInfo.host);
        showVisitor(mVisitorInfo);
    }

    @Override
    public void setBeautyStyle(int beautyStyle) {
        mTXBeautyManager.setBeautyStyle(beautyStyle);
    }

    /**
     * Each beauty setter applies the value to the TRTC manager and records it in mBeautyLevelMap;
     * setBeautyStyle only applies, because styles are not kept in the map.
     */
    @Override
    public void setBeautyLevel(int beautyLevel) {
        mTXBeautyManager.setBeautyLevel(beautyLevel);
        mBeautyLevelMap.put(BeautyStyleDialog.BEAUTY_MP, beautyLevel);
    }

    @Override
    public void setWhitenessLevel(int whitenessLevel) {
        mTXBeautyManager.setWhitenessLevel(whitenessLevel);
        mBeautyLevelMap.put(BeautyStyleDialog.BEAUTY_WHITE, whitenessLevel);
    }

    @Override
    public void setRuddyLevel(int ruddyLevel) {
        mTXBeautyManager.setRuddyLevel(ruddyLevel);
        mBeautyLevelMap.put(BeautyStyleDialog.BEAUTY_RUDDY, ruddyLevel);
    }

    @Override
    public void selectBeauty() {
        // Passes the live map, so the dialog opens at the levels last set rather than at its own
        // defaults.
        BeautyStyleDialog.with(mContext).setBeautyMap(mBeautyLevelMap).setBeautyCallback(this).show(getSupportFragmentManager());
    }

    @Override
    public void selectChangeCamera() {
    }

    @Override
    public void selectFiter() {
        BeautyFilterDialog.with(mContext).setSelectFilterCallback(this).show(getSupportFragmentManager());
    }

    @Override
    public void share() {
        sendLiveMessage();
    }

    @Override
    public void mirror() {
        mMirror = !mMirror;
    }

    @Override
    public void selectFilter(Bitmap filterBitmap) {
        mTXBeautyManager.setFilter(filterBitmap);
    }

    @Override
    public void adminSowing(String message) {
    }

    @Override
    public void receivedGiftMsg(LiveGiftMsg msg, List<CommonContributeListBean> contributes, String attributeCount) {
        // The score text takes the incoming string as is, and the contributor ranking is replaced
        // only when a non-empty list arrives.
        mTvAttributeCount.setText(attributeCount);
        if (!contributes.isEmpty())
            refreshContribute(contributes);
        String effectUrl = msg.getGiftEffect();
        // An effect animation runs only for gifts with an effect URL; every gift still goes to the
        // gift banner layout and the chat list.
        if (!TextUtils.isEmpty(effectUrl)) {
            showGiftAnim(effectUrl);
        }
        mGiftRootLayout.addGift(msg);
        CustomMessage customMessage = new CustomMessage();
        customMessage.nickname = msg.getSendUserName();
        customMessage.userId = msg.getSendUserId();
        customMessage.processName = mLiveBean.getNickname();
        // The chat line is the send moment and the gift name joined by a tab, typed LiveGift so
        // the adapter can style it.
        customMessage.text = msg.getSendMoment() + "\t" + msg.getGiftName();
        customMessage.mType = MsgType.LiveGift;
        notifyMsg(customMessage);
    }

    @Override
    public void joinMsg(CustomMessage customMessage) {
        notifyMsg(customMessage);
    }

    @Override
    public void receivedCustomText(CustomMessage customMessage) {
        // Skips messages whose sender id equals the local send controller's id, because
        // sendTextMessage already displayed them.
        if (!customMessage.userId.equals(mMsgSendController.userId))
            notifyMsg(customMessage);
    }

    @Override
    public void updateMembers(List<CommonContributeListBean> mostAttributes, int members) {
        // The member count reuses the fans-count slot of the online-user layout.
        mLiveOnlineUserLayout.setFansCount(members);
        refreshContribute(mostAttributes);
    }

    @Override
    public void setSilence(long time) {
        // Broadcasts a mute notice for mVisitorInfo with the given duration to the room group.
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

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * Bounds the chat list: once it holds more than 120 items, the oldest are cleared so 100
     * remain. For example, at 121 items subList(0, 21) is cleared, leaving 100. The list then
     * refreshes fully and scrolls to the newest line.
     */
    private void notifyMsg(CustomMessage customMessage) {
        mHandler.post(() -> {
            mMessageContents.add(customMessage);
            int size = mMessageContents.size();
            if (mMessageContents.size() > 120)
                mMessageContents.subList(0, size - 100).clear();
            mMessageListAdapter.notifyDataSetChanged();
            mRvChat.scrollToPosition(mMessageContents.size() - 1);
        });
    }

    /**
     * Builds the presenter on first use and registers this activity for every view the presenter
     * reports to, so later calls reuse the same instance.
     */
    private void http(int sign, Map<String, Object> map) {
        if (mLivePushPresenter == null) {
            mLivePushPresenter = new LivePushPresenter();
            mLivePushPresenter.setLiveView(this);
            mLivePushPresenter.setAddAdminView(this);
            mLivePushPresenter.setGetLiveUserView(this);
            mLivePushPresenter.setChangeAttentionView(this);
            mLivePushPresenter.setDeleteLiveUserView(this);
        }
        if (map == null) {
            map = new HashMap<>();
        }
        // Every request carries the room id; a caller's own "roomid" entry is overwritten with the
        // same value, and the caller's map is modified in place.
        map.put("roomid", mLiveBean.getRoomid());
        switch (sign) {
            case SET_ADMIN:
                mLivePushPresenter.addLiveAdmin(map);
                break;
            case GET_VISITOR:
                mLivePushPresenter.getLiveUser(map);
                break;
            case DELETE_LIVE_USER:
                mLivePushPresenter.deleteRoomUser(map);
                break;
            case END_LIVE:
                mLivePushPresenter.endLive(map);
                break;
            case ADD_ATTENTION:
                mLivePushPresenter.addAttention(map);
                break;

            case CANCEL_ATTENTION:
                mLivePushPresenter.cancelAttention(map);
                break;
            default:
        }
    }

    @Override
    public void addSuccess(FollowBean data) {
        ToastUtils.showToastShort("关注成功，并已订阅对方动态~");
    }

    @Override
    public void cancelSuccess(FollowBean data) {
        ToastUtils.showToastShort(getString(R.string.cancel_attention_success));
    }

    /**
     * Runs after the server confirms a kick, and announces the removed user's nickname and uid to
     * the room group.
     */
    @Override
    public void deleteSuccess(BaseData mData) {
        mMsgSendController.sendLiveOutUserMsg(mVisitorInfo.getNickname(), mVisitorInfo.getUid(), mLiveBean.getGroupId());
    }
}
