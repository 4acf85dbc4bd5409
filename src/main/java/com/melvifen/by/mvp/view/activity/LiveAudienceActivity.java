/*
 * Plays an anchor's live stream for a viewer and runs the room around it: chat, gifts, follow
 * actions, viewer cards and moderation. initData fires the server requests through http, which
 * builds one presenter on first use and routes each request type to it. The presenter answers
 * through the re… and …Success view callbacks. The room-info answer decides whether playback
 * starts or the viewer goes to the end screen, and the same mLiveBean then feeds chat sending,
 * sharing and moderation. Incoming group messages reach the LiveMsgCallback methods through
 * MsgReceivedController, and chat lines from both sides go through notifyMsg on the main thread.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jakewharton.rxbinding3.view.RxView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.openrum.sdk.agent.engine.external.ActivityInfo;
import com.openrum.sdk.agent.engine.external.GsonInstrumentation;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.callback.LiveBeOutCallback;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.nicedialog.InputDanmuDialog;
import com.p.component_base.utils.DateUtils;
import com.p.component_base.utils.DisplayUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.LogUtils;
import com.p.component_base.utils.SPUserUtils;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.utils.ViewUtils;
import com.p.component_data.bean.AudienceEndInfo;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.CommonContributeListBean;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.FollowBean;
import com.p.component_data.bean.GiftListInfo;
import com.p.component_data.bean.LiveRoomInfo;
import com.p.component_data.bean.LiveUserInfo;
import com.p.component_data.bean.MsgType;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_data.bean.SendLiveMsgInfo;
import com.p.component_data.bean.SilenceInfo;
import com.p.component_data.bean.UserInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.LiveMessageListAdapter;
import com.melvifen.by.mvp.contract.ChangeAttentionContract;
import com.melvifen.by.mvp.contract.GetGiftListContract;
import com.melvifen.by.mvp.contract.GetLiveRoomInfoContract;
import com.melvifen.by.mvp.contract.GetUserInfoContract;
import com.melvifen.by.mvp.contract.GetVisitInfoContract;
import com.melvifen.by.mvp.contract.GetWalletContract;
import com.melvifen.by.mvp.contract.LiveMessageContract;
import com.melvifen.by.mvp.listener.LiveMsgCallback;
import com.melvifen.by.mvp.presenter.GroupController;
import com.melvifen.by.mvp.presenter.MobilePlayPresenter;
import com.melvifen.by.mvp.presenter.MsgReceivedController;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvp.view.activity.live.LiveUserDialog;
import com.melvifen.by.mvp.view.fragment.friend.InviteDialog;
import com.melvifen.by.mvp.view.fragment.live.LiveAttributeDialog;
import com.melvifen.by.mvp.view.fragment.live.LiveOnlineUserDialog;
import com.melvifen.by.mvp.view.fragment.live.LiveOnlineUserLayout;
import com.melvifen.by.mvp.view.fragment.live.SelectGiftDialog;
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
 * Implements several presenter view contracts plus LiveMsgCallback, so one instance receives both
 * network results and group-message events. Fields written by one callback are read by others; for
 * example, mVisitorInfo is set in reLiveUserInfo and used later by the silence and follow
 * handlers.
 */
public class LiveAudienceActivity extends BaseActivity implements LiveMsgCallback, GetLiveRoomInfoContract.GetLiveRoomView,
        GetGiftListContract.GetGiftListView, LiveMessageContract.LiveMsgView, GetVisitInfoContract.GetLiveUserInfoView,
        ChangeAttentionContract.ChangeAttentionView, GetUserInfoContract.GetUserView, GetWalletContract.GetWalletView {
    /**
     * Created on the first http call and reused after that, so every request shares one presenter
     * wired to this activity.
     */
    private MobilePlayPresenter mMobilePlayPresenter;
    private TXCloudVideoView mTXCloudVideoView;
    private TXLivePlayer mTXLivePlayer;
    private ImageView mImgAnchorHead;
    private TextView mTvAnchorName, mTvAttributeCount, mTvRoomId, mTvSendTalk, mTvShare, mTvClose, mTvSelectGift;
    private LinearLayout mLlAttributeCount;
    private RecyclerView mRvChat;
    private List<CustomMessage> mMessageContents;
    private LiveMessageListAdapter mCustomMsgAdapter;
    /**
     * Bound to the main looper so that notifyMsg touches the list and adapter on the UI thread
     * whichever thread the message callbacks run on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private GiftRootLayout mGiftRootLayout;
    /**
     * mRooomId is read from the "room" extra, with -1 when the extra is missing, and http adds it
     * to every request as "roomid".
     */
    private int mRole, mRooomId;
    private MsgReceivedController mMsgController;
    private MsgSendController mMsgSendController;
    /**
     * Null until a successful room-info response; bindAnchorData, chat sending, sharing, following
     * and moderation all read it.
     */
    private LiveRoomInfo.DataBean mLiveBean;
    /**
     * Gift catalogue filled by reGiftList; showGiftDialog does nothing while it is still null.
     */
    private List<GiftListInfo.DataBean> mGifts;
    private String toAccount, mCover;
    /**
     * Set by adminSowing; once it is true, a network-disconnect play event closes the room and
     * opens the end screen with mInfo.
     */
    private boolean isSowing;//是否结束了直播
    /**
     * Data for the end screen. reLiveRoomInfo creates a default with zero spend time, and
     * adminSowing replaces it with the parsed end message plus the cover.
     */
    private AudienceEndInfo mInfo;

    /**
     * Request types that http switches on; each one maps to a single presenter call.
     */
    private final int ENTER_ROOM = 1;
    private final int GET_GIFT_LIST = 2;
    private final int SEND_GIFT = 3;
    private final int EXIT_ROOM = 4;
    private final int GET_VISITOR = 7;
    private final int ADD_ATTENTION = 8;
    private final int CANCEL_ATTENTION = 9;
    private final int GET_WALLET_INFO = 10;
    private final int GET_USER_INFO = 11;
    private GroupController mGroupController;//群信息、成员信息管理
    /**
     * Diamond balance passed to the gift dialog; it comes from the wallet response or from a
     * returned "diamond" extra in onActivityResult.
     */
    private double mWallet;
    /**
     * A value of 1 means the viewer follows the anchor. changeAttention picks cancel or follow
     * from it, and addSuccess or cancelSuccess update it only for requests about the anchor.
     */
    private int isFans;
    private SVGAImageView mGIftAnim;
    private SVGAParser mSvgaParser;
    /**
     * First-in, first-out queue of decoded effects that wait while another effect plays; the SVGA
     * finish callback drains it one entry at a time.
     */
    private List<SVGAVideoEntity> giftEffects;
    private LocalUserUtils mLocalUserUtils;
    private LiveOnlineUserLayout mLiveOnlineUserLayout;
    private GiftListInfo.DataBean mSelectGift;//用户选中礼物
    private LiveUserInfo mVisitorInfo;//点击观众信息
    private TextView mAttention;
    /**
     * Set just before each follow request so that addSuccess and cancelSuccess know whether to
     * touch the anchor's follow button; it reflects only the most recent request.
     */
    private boolean isVisitorFollow;//关注请求是否针对观众

    public LiveAudienceActivity() {
    }

    /**
     * The cover URL travels with the room id so the blurred background can show before room info
     * loads, and so share messages and the end screen can reuse it.
     */
    public static void newStart(Context context, int roomId, String coverPic) {
        Intent intent = new Intent(context, LiveAudienceActivity.class);
        intent.putExtra("room", roomId);
        intent.putExtra("cover", coverPic);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Taps on the top-contributor strip use the same viewer lookup as chat taps. The loading
        // state shown here stays until reLiveRoomInfo replaces it, and the cover is drawn blurred
        // as the background.
        mTXCloudVideoView = findViewById(R.id.anchor_video_view);
        ImageView cover = findViewById(R.id.live_cover);
        mTvAnchorName = findViewById(R.id.anchor_name);
        mImgAnchorHead = findViewById(R.id.anchor_iv_head_icon);
        mTvAttributeCount = findViewById(R.id.live_play_attribute_count);
        mLlAttributeCount = findViewById(R.id.layout_ll_attribute_weak);
        mTvRoomId = findViewById(R.id.live_play_roomid);
        mAttention = findViewById(R.id.anchor_tv_attention);
        mGIftAnim = findViewById(R.id.gift_anim);
        mLiveOnlineUserLayout = findViewById(R.id.most_attribute_layout);
        mLiveOnlineUserLayout.setClickUserListener(this::getLiveUser);
        mTvSendTalk = findViewById(R.id.live_tv_talk);
        mRvChat = findViewById(R.id.chat_rv_view);
        mGiftRootLayout = findViewById(R.id.gift_rrot);
        mTvSelectGift = findViewById(R.id.live_select_gift);
        mTvShare = findViewById(R.id.live_tv_share);
        mTvClose = findViewById(R.id.live_tv_close);
        initLoading(null);
        mCover = "" + getIntent().getStringExtra("cover");
        PicUtils.blurBgPic(mContext, cover, mCover, R.color.black);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_mobile;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initData() {
        // The room id is read first because http attaches it to all four requests below.
        mRooomId = getIntent().getIntExtra("room", -1);
        mLocalUserUtils = new LocalUserUtils();
        // Gift list, wallet and user info load independently of each other; only the ENTER_ROOM
        // response decides whether the stream starts.
        http(GET_GIFT_LIST, null);
        http(GET_WALLET_INFO, null);
        http(GET_USER_INFO, null);
        http(ENTER_ROOM, null);
        preparePlay();
        initDanmu();
        initGiftAnim();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        // Trace hooks wrap super.onResume, one before it and one after it.
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onStop() {
        ActivityInfo.stopActivity();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback and detaches the message listener added in initDanmu, so no further chat
        // events reach this activity.
        stopPlay();
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgController);
        mMsgController = null;
    }

    /**
     * Reads mLiveBean without a null check, so it is called only after a successful room-info
     * response; the visit count is shown with a unit through StringUtils.getNumUnit.
     */
    private void bindAnchorData() {
        LiveRoomInfo.DataBean liveBean = this.mLiveBean;
        mTvAnchorName.setText(liveBean.getNickname());
        mTvRoomId.setText("直播间号" + liveBean.getRoomid());
        mLiveOnlineUserLayout.setFansCount(liveBean.getFansCount());
        mTvAttributeCount.setText(StringUtils.getNumUnit(liveBean.getScount()));
        PicUtils.showPicWithCircle(mContext, mImgAnchorHead, "" + liveBean.getHeadPortrait(), R.drawable.ic_default_face);
    }

    private void initDanmu() {
        // Builds the chat list backed by mMessageContents, creates the receive, send and group
        // controllers, and registers the receive controller as the message listener that onDestroy
        // later removes.
        mMessageContents = new ArrayList<>();
        mCustomMsgAdapter = new LiveMessageListAdapter(mContext, mMessageContents);
        mRvChat.setAdapter(mCustomMsgAdapter);
        mRvChat.setLayoutManager(new LinearLayoutManager(mContext));
        mMsgController = new MsgReceivedController(mContext, this);
        mMsgSendController = new MsgSendController();
        mGroupController = new GroupController(this);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgController);
        mCustomMsgAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Chat rows carry the sender id as a string; it is parsed to an int for the same
            // lookup the contributor strip uses.
            getLiveUser(Integer.parseInt(mCustomMsgAdapter.getItem(position).userId));
        });
    }

    private void getLiveUser(int uid) {//查看点击用户信息
        // The result arrives in reLiveUserInfo, which queries group roles before the user card
        // opens.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        http(GET_VISITOR, map);
    }


    private void initGiftAnim() {
        // A single SVGA view plays effects in arrival order: when one finishes, the oldest queued
        // effect starts and is removed from the queue.
        mSvgaParser = new SVGAParser(mContext);
        giftEffects = new ArrayList<>();
        mGIftAnim.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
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
            public void onStep(int i, double v) {
            }
        });
    }

    private void showGiftAnim(String url) {
        try {
            // Effects are decoded from the URL asynchronously. On completion the effect plays at
            // once if the view is idle, otherwise it joins giftEffects. A malformed URL or a
            // decode error shows nothing.
            mSvgaParser.decodeFromURL(new URL("" + url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    if (mGIftAnim.isAnimating()) {
                        giftEffects.add(svgaVideoEntity);
                    } else {
                        mGIftAnim.setVideoItem(svgaVideoEntity);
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

    private void refreshContribute(List<CommonContributeListBean> list) {
        mLiveOnlineUserLayout.setContribute(list);
    }

    private void preparePlay() {
        // Creates the player and its listener here; playback itself starts later in reLiveRoomInfo
        // through startPlay.
        mTXLivePlayer = new TXLivePlayer(mContext);
        mTXLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int playEvent, Bundle bundle) {
                int width = bundle.getInt(TXLiveConstants.EVT_PARAM1);//分辨率
                int height = bundle.getInt(TXLiveConstants.EVT_PARAM2);
                // On a resolution change the view is resized to the new width and height, then
                // attached to the player again.
                if (playEvent == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
                    resizePlayView(width, height);
                    mTXLivePlayer.setPlayerView(mTXCloudVideoView);//重新设置一次播放view
                }
                // A disconnect counts as the end of the stream only after the anchor's end message
                // has arrived through adminSowing; otherwise the event is only logged.
                if (isSowing && playEvent == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
                    finish();
                    LiveAudienceEndActivity.newStart(mContext, mInfo);
                }
                LogUtils.e(TAG, "playEvent__>>" + playEvent);
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });
    }

    /**
     * Last applied width/height ratio; the starting value of -1 makes the first landscape frame
     * always trigger a resize.
     */
    float playRatio = -1;

    private void resizePlayView(float width, float height) {
        RelativeLayout.LayoutParams rvParam = (RelativeLayout.LayoutParams) mRvChat.getLayoutParams();
        // 如果竖播，只调整聊天区域高度，视频画面直接平铺
        if (height > width) {
            rvParam.height = DisplayUtil.dp2px(mContext, 215);
            mRvChat.invalidate();
            return;
        }
        RelativeLayout.LayoutParams teleParam = (RelativeLayout.LayoutParams) mTXCloudVideoView.getLayoutParams();
        // The ratio is rounded to three decimals and the video height is set to the screen width
        // divided by it. For example, 1280x720 gives 1.7777…, which rounds to 1.778, so a
        // 1080px-wide screen gets 1080 / 1.778 ≈ 607px. The video then sits 105dp from the top
        // with the chat below it, and nothing changes when the rounded ratio equals playRatio.
        BigDecimal bigDecimal = new BigDecimal(width / height);
        float newRatio = bigDecimal.setScale(3, RoundingMode.HALF_DOWN).floatValue();
        if (playRatio != newRatio) {
            teleParam.height = (int) (DisplayUtil.getScreenWidth(mContext) / newRatio);
            teleParam.setMargins(0,DisplayUtil.dp2px(mContext,105),0,0);
            rvParam.addRule(RelativeLayout.BELOW, R.id.anchor_video_view);
            mTXCloudVideoView.invalidate();
            playRatio = newRatio;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to a confirmation dialog, so a stray press does not leave the room.
        exitConfirm();
    }

    private void exitConfirm() {
        ConfirmDialog.with(mContext).setTitle("提示").setContent("确定退出")
                .setCancelText("取消").setConfirmText("确定").setConfirmCallback(new ConfirmDialog.ConfirmCallback() {
            @Override
            public void confirm() {
                exitRoom();
            }

            @Override
            public void cancel() {
            }
        }).initDialog().show(getSupportFragmentManager());
    }

    private void exitRoom() {
        // Notifies the server, stops the stream and closes without waiting for the exit response.
        http(EXIT_ROOM, null);
        stopPlay();
        finish();
    }

    private void startPlay(String url) {
        // Plays the stream URL from room info as an FLV live stream.
        mTXLivePlayer.startLivePlay(url, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
    }

    private void stopPlay() {
        mTXLivePlayer.stopPlay(true);
        mTXCloudVideoView.onDestroy();
    }

    @Override
    protected void setListener() {
        // throttleFirst passes the first tap and drops further taps within the window, which is 1s
        // for gifts and 2s elsewhere; the chat button is not throttled. Both the anchor's name and
        // avatar open the anchor's profile.
        addDisPosable(RxView.clicks(mTvSendTalk).subscribe(unit -> addTextDanmu()));
        addDisPosable(RxView.clicks(mTvSelectGift).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> showGiftDialog()));
        addDisPosable(RxView.clicks(mTvShare).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> selectUserToShare()));
        addDisPosable(RxView.clicks(mTvClose).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> exitConfirm()));
        addDisPosable(RxView.clicks(mLlAttributeCount).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> showAttribute()));
        addDisPosable(RxView.clicks(mAttention).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> changeAttention()));
        addDisPosable(RxView.clicks(mTvAnchorName).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> UserDetailsActivity.neStart(mContext, mLiveBean.getLiveHostUid())));
        addDisPosable(RxView.clicks(mImgAnchorHead).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> UserDetailsActivity.neStart(mContext, mLiveBean.getLiveHostUid())));
        addDisPosable(RxView.clicks(mLiveOnlineUserLayout).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> showOnlineUser()));
    }

    private void changeAttention() {//关注与取消
        Map<String, Object> map = new HashMap<>();
        map.put("followUserId", mLiveBean.getLiveHostUid());
        // Clears isVisitorFollow so the result updates the anchor's button; an isFans value of 1
        // sends a cancel, and any other value sends a follow.
        isVisitorFollow = false;
        http(isFans == 1 ? CANCEL_ATTENTION : ADD_ATTENTION, map);

    }

    private void showGiftDialog() {
        // Does nothing until the gift list has loaded. The chosen gift is kept in mSelectGift and
        // sent as a SEND_GIFT request, to which http adds the room id.
        if (mGifts != null) {
            SelectGiftDialog.with(mContext).setGiftSelectCallback(selectGift -> {
                this.mSelectGift = selectGift;
                Map<String, Object> map = new HashMap<>();
                map.put("type", "giftElem");//礼物信息
                map.put("giftId", mSelectGift.getId());
                map.put("giftCount", mSelectGift.getCount());
                http(SEND_GIFT, map);//发送送礼物请求
            }).setGift(mWallet, mGifts)
                    .showGift(getSupportFragmentManager());
        }
    }

    private void showAttribute() {
        if (mLiveBean != null) {
            LiveAttributeDialog.with(mContext, mLiveBean.getRoomid()).showAttributeDialog(getSupportFragmentManager());
        }
    }

    private void showOnlineUser() {
        // A room id of 0 skips the dialog; the dialog also needs mLiveBean for the anchor's uid,
        // avatar and name.
        if (mRooomId != 0) {
            LiveOnlineUserDialog.with(mContext).showOnline(getSupportFragmentManager(), mRooomId, mLiveBean.getLiveHostUid(),
                    mLiveBean.getHeadPortrait(), mLiveBean.getNickname());
        }
    }

    private void addTextDanmu() {//发布弹幕消息
        InputDanmuDialog.with(mContext)
                .setInputDialogCallback(this::sendTextMessage)
                .show(getSupportFragmentManager());
    }

    private void showVisitor(LiveUserInfo info) {
        // Opens the card for the user looked up last. Kick and admin actions are empty here, while
        // follow, profile and silence are handled.
        LiveUserDialog.getInstance(info, mContext)//观众信息
                .show(getSupportFragmentManager(), new LiveUserDialog.VisitorOperationListener() {
                    @Override
                    public void getOut(String time) {
                    }

                    @Override
                    public void setAdmin(boolean isAdmin) {
                    }

                    @Override
                    public void jumpToDetails() {
                        UserDetailsActivity.neStart(mContext, info.getUid());
                    }

                    @Override
                    public void addAttention(boolean isAttention) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("followUserId", mVisitorInfo.getUid());
                        // Follow requests made from a viewer card set isVisitorFollow, so their
                        // result leaves the anchor's button and isFans untouched.
                        isVisitorFollow = true;
                        int type = isAttention ? ADD_ATTENTION : CANCEL_ATTENTION;
                        http(type, map);

                    }

                    @Override
                    public void setSilence(boolean isSilence) {//设置禁言
                        setSilenceTime(isSilence);
                    }
                });
    }

    private void setSilenceTime(boolean isSilence) {
        // Muting first asks for a duration in a dialog, while unmuting sends a duration of 0
        // straight away; both target mVisitorInfo in the room's group.
        if (isSilence) {
            //设置禁言
            SilenceDialog.getInstance(mContext, mVisitorInfo.getNickname()).showDialog(getSupportFragmentManager(), duration -> {
                mGroupController.setSilence(mLiveBean.getGroupId(), String.valueOf(mVisitorInfo.getUid()), duration);
            });
        } else {
            //取消禁言
            mGroupController.setSilence(mLiveBean.getGroupId(), String.valueOf(mVisitorInfo.getUid()), 0L);
        }
    }

    private void selectUserToShare() {//选择分享
        // A single chosen contact and every user in a list get the same room invite with the room
        // id, anchor name and cover. The toast shows once the sends are started, without waiting
        // for their results.
        InviteDialog.with(mContext).initDialog().setSelectCardCallback(new InviteDialog.SelectCardCallback() {
            @Override
            public void selected(String userId) {
                toAccount = userId;
                mMsgSendController.sendLiveMsg(String.valueOf(toAccount), mRooomId, mLiveBean.getNickname(),
                        "这个直播我在看，你也来康康", mCover);
                ToastUtils.showToastShort("分享成功");
            }

            @Override
            public void selectedUsers(List<String> userList) {
                for (String s : userList) {
                    mMsgSendController.sendLiveMsg(s, mRooomId, mLiveBean.getNickname(), "这个直播我在看，你也来康康", mCover);
                }
                ToastUtils.showToastShort("一键邀请成功");
            }
        }).show(getSupportFragmentManager());
    }

    private void sendTextMessage(String text) {
        // The message returned by the send controller goes into chat right away; its echo is
        // filtered out in receivedCustomText.
        notifyMsg(mMsgSendController.sendCustomText(mLiveBean.getGroupId(), text, mLiveBean.getRoomid()));
    }

    @Override
    public void joinMsg(CustomMessage customMessage) {
        notifyMsg(customMessage);
    }

    //发了礼物
    @Override
    public void receivedGiftMsg(LiveGiftMsg giftMsg, List<CommonContributeListBean> list, String visitCount) {
        // The gift message also carries the latest visit count and contribution ranking. An empty
        // ranking leaves the current strip as it is, and an empty effect URL skips the SVGA
        // animation.
        mTvAttributeCount.setText(visitCount);
        if (!list.isEmpty()) {
            refreshContribute(list);
        }
        String url = giftMsg.getGiftEffect();
        if (!TextUtils.isEmpty(url)) {
            showGiftAnim(url);
        }
        mGiftRootLayout.addGift(giftMsg);
        // The gift is echoed into chat as a LiveGift line whose text is the send moment, a tab and
        // the gift name.
        CustomMessage customMessage = new CustomMessage();
        customMessage.nickname = giftMsg.getSendUserName();
        customMessage.userId = giftMsg.getSendUserId();
        customMessage.processName = mLiveBean.getNickname();
        customMessage.text = giftMsg.getSendMoment() + "\t" + giftMsg.getGiftName();
        customMessage.mType = MsgType.LiveGift;
        notifyMsg(customMessage);
    }

    //自发自收聊天消息
    @Override
    public void receivedCustomText(CustomMessage customMessage) {
        // Messages from this user are skipped because sendTextMessage already showed them when
        // they were sent.
        if (!customMessage.userId.equals(mMsgSendController.userId)) {
            notifyMsg(customMessage);
        }
    }

    @Override
    public void updateMembers(List<CommonContributeListBean> list, int fans) {
        mLiveOnlineUserLayout.setFansCount(fans);
        refreshContribute(list);
    }

    @Override
    public void setSilence(long timeInSec) {//发送禁言消息
        // Called with the chosen duration to broadcast the silence notice. It reads mVisitorInfo,
        // so it names whichever user the viewer card last loaded.
        mMsgSendController.sendSilenceMsg(mLiveBean.getGroupId(), mVisitorInfo.getNickname(), mVisitorInfo.getUid(), timeInSec);
    }

    @Override
    public void getSilence(CustomMessage customMessage) {
        SilenceInfo silenceInfo = (SilenceInfo) customMessage.data;
        // Only the silenced user gets a toast, and a silenceTime of 0 means the mute was lifted;
        // everyone sees the chat line.
        if (mLocalUserUtils.getUid().equals(customMessage.processId)) {
            if (silenceInfo.silenceTime == 0) {
                ToastUtils.showToastShort("你已被取消禁言");
            } else {
                ToastUtils.showToastShort("您已被禁言");
            }
        }
        notifyMsg(customMessage);
    }

    private void notifyMsg(CustomMessage customMessage) {
        // Appends on the main thread and trims old lines: once the list passes 120 entries it
        // keeps the newest 100. For example, at 121 entries the first 21 are removed. The list
        // then scrolls to the last line.
        mHandler.post(() -> {
            mMessageContents.add(customMessage);
            int len = mMessageContents.size();
            if (mMessageContents.size() > 120) {
                mMessageContents.subList(0, len - 100).clear();
            }
            mCustomMsgAdapter.notifyDataSetChanged();
            mRvChat.scrollToPosition(mMessageContents.size() - 1);
        });
    }

    @Override
    public void adminSet(CustomMessage customMessage) {
        String id = String.valueOf(mLocalUserUtils.getUid());
        // Admin changes show a toast only to the affected user, found by comparing processId with
        // the local uid as text; the message type chooses between the granted and revoked text.
        if (TextUtils.equals(customMessage.processId, id)) {
            if (customMessage.mType == MsgType.SetAdmin) {
                ToastUtils.showToastShort("您已被设为管理员");
            } else {
                ToastUtils.showToastShort("您已被取消管理员");
            }
        }
        notifyMsg(customMessage);
    }

    @Override
    public void adminSowing(String json) {
        // Marks the stream as ended and parses the end-screen data from the message JSON; the
        // actual exit happens when the player later reports a disconnect.
        isSowing = true;
        mInfo = (AudienceEndInfo) GsonInstrumentation.fromJson(new Gson(), json, AudienceEndInfo.class);
        mInfo.setCover(mCover);
    }

    @Override
    public void getOutRoomMsg(CustomMessage customMessage) {
        notifyMsg(customMessage);
        // Everyone sees the removal line, and the removed user, matched against the stored user
        // id, leaves the room at once.
        if (TextUtils.equals(SPUserUtils.getString("cmi_user_id"), customMessage.processId)) {
            exitRoom();
        }
    }

    @Override
    protected void initWindow(boolean notch) {
        // Always passes true, whatever value the caller gave.
        super.initWindow(true);
    }

    private void http(int type, Map<String, Object> map) {
        // Creates the presenter once and registers this activity for every contract. Then roomid
        // is put into the map, a new one when the map is null, replacing any value the caller set;
        // an unknown type sends nothing.
        if (mMobilePlayPresenter == null) {
            mMobilePlayPresenter = new MobilePlayPresenter();
            mMobilePlayPresenter.setGetLiveRoomView(this);
            mMobilePlayPresenter.setGetGiftListView(this);
            mMobilePlayPresenter.setLiveMsgView(this);
            mMobilePlayPresenter.setGetVisitInfoView(this);
            mMobilePlayPresenter.setChangeAttentionView(this);
            mMobilePlayPresenter.setGetWalletView(this);
            mMobilePlayPresenter.setGetUserInfoView(this);
        }
        if (map == null) map = new HashMap<>();
        map.put("roomid", mRooomId);
        switch (type) {
            case ENTER_ROOM:
                mMobilePlayPresenter.getLiveRoomInfo(map);
                break;
            case GET_GIFT_LIST:
                mMobilePlayPresenter.getGiftList(map);
                break;
            case SEND_GIFT:
                mMobilePlayPresenter.sendLiveMsg(map);
                break;
            case EXIT_ROOM:
                mMobilePlayPresenter.exitLiveRoom(map);
                break;
            case GET_VISITOR:
                mMobilePlayPresenter.getLiveUser(map);
                break;
            case ADD_ATTENTION:
                mMobilePlayPresenter.addAttention(map);
                break;
            case CANCEL_ATTENTION:
                mMobilePlayPresenter.cancelAttention(map);
                break;
            case GET_WALLET_INFO:
                mMobilePlayPresenter.getWalletInfo(map);
                break;
            case GET_USER_INFO:
                mMobilePlayPresenter.getUserInfo(map);
                break;
        }
    }

    @Override
    public void reGiftList(GiftListInfo listInfo) {
        mGifts = listInfo.getData();
    }

    @Override
    public void reLiveRoomInfo(LiveRoomInfo liveRoomInfo) {
        // A default end-screen record with zero spend time is prepared first, so each exit path
        // below has data to pass on.
        mInfo = new AudienceEndInfo();
        mInfo.setSpendTime(0L);
        int code = liveRoomInfo.getCode();
        // This code shows the LiveBeOutCallback state and returns before mLiveBean is set.
        if (code == 10038) {
            mLoadService.showCallback(LiveBeOutCallback.class);
            return;
        }
        mLiveBean = liveRoomInfo.getData();
        // Playback needs code 0, room data and status 1; anything else opens the end screen and
        // closes this activity.
        if (code == 0 && mLiveBean != null) {
            int status = mLiveBean.getStatus();
            isFans = mLiveBean.getIsFans();
            if (status == 1) {
                mLoadService.showSuccess();
                startPlay(mLiveBean.getStreamUrl());
                bindAnchorData();
                if (mLiveBean.getContributeList() != null) {
                    // The ranking is copied into a new list before the strip receives it.
                    refreshContribute(new ArrayList<>(mLiveBean.getContributeList()));
                }
                if (isFans == 1) {
                    ViewUtils.attention(mContext, mAttention);
                } else {
                    ViewUtils.unAttention(mContext, mAttention);
                }
            } else {
                //主播未在直播，跳转结束界面
                LiveAudienceEndActivity.newStart(mContext, mInfo);
                finish();
            }
        } else {
            LiveAudienceEndActivity.newStart(mContext, mInfo);
            finish();
        }
    }

    @Override
    public void sendResult(BaseObject<SendLiveMsgInfo> data) {
        // Updates the locally stored level, diamonds and experience from the gift response, then
        // posts 0 on the "pop_gift" bus.
        SendLiveMsgInfo msg = data.getData();
        mLocalUserUtils.setLevel(msg.getLevel());
        mLocalUserUtils.setDiamond(String.valueOf(msg.getDiamond()));
        mLocalUserUtils.setExperience(msg.getExperience());
        mLocalUserUtils.setLastExperience(msg.getLastExperience());
        mLocalUserUtils.setNextExperience(msg.getNextExperience());
        LiveEventBus.get("pop_gift").post(0);
    }

    @Override
    public void exitSuccess(BaseData data) {

    }

    @Override
    public void addSuccess(FollowBean bean) {
        // Results of follows made from a viewer card are ignored here; only follows of the anchor
        // change isFans and the button.
        if (isVisitorFollow) return;
        isFans = 1;
        ViewUtils.attention(mContext, mAttention);
    }

    @Override
    public void cancelSuccess(FollowBean bean) {
        if (isVisitorFollow) return;
        isFans = 0;
        ViewUtils.unAttention(mContext, mAttention);
    }

    @Override
    public void reLiveUserInfo(LiveUserInfo info) {
        // Stores the looked-up user for the card and the silence actions, then asks the group for
        // the roles of that user and of the local user, in that order.
        mVisitorInfo = info;
        //查看成员列表
        List<String> list = new ArrayList<>();
        list.add(info.getUid());
        list.add(SPUserUtils.getString("cmi_user_id"));
        //获取对方和自己的用户信息
        mGroupController.getGroupMembersInfo(mLiveBean.getGroupId(), list);
    }

    @Override
    public void updateMemberInfo(List<V2TIMGroupMemberFullInfo> list) {
        //获取当前时间（秒）
        int time = (int) (System.currentTimeMillis() / 1000);
        // With two entries the first is the viewer and the second the local user. With one entry
        // the viewer is treated as not a member, with identity 0, and the entry as the local user.
        // The card opens either way.
        if (list != null && list.size() == 2) {//是否在成员列表中
            int role = list.get(0).getRole();
            int myRole = list.get(1).getRole();
            mVisitorInfo.setIdentity(role);
            mVisitorInfo.setMyIdentity(myRole);
        } else if (list != null && list.size() == 1) {
            int myRole = list.get(0).getRole();
            mVisitorInfo.setIdentity(0);
            mVisitorInfo.setMyIdentity(myRole);
        }
        showVisitor(mVisitorInfo);//展示用户信息
        // Logs each member's role and remaining mute time, which is muteUntil minus the current
        // second. For example, a mute ending 600 seconds from now logs 600 seconds, formatted.
        for (V2TIMGroupMemberFullInfo item : list) {
            int role = item.getRole();
            long muteUntil = item.getMuteUntil();
            LogUtils.e(TAG, "role-->>" + role + "\nsilence__"
                    + muteUntil + "\n" + DateUtils.formatSeconds(muteUntil - time));
        }
    }

    @Override
    public void reWalletInfo(MyWalletInfo walletInfo) {
        // Diamond balance used by the next gift dialog.
        mWallet = walletInfo.getData().getDiamond();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 102 carries a "diamond" string with the new balance, and the gift dialog
        // reopens with that balance.
        if (resultCode == 102) {
            mWallet = Double.parseDouble(data.getStringExtra("diamond"));
            showGiftDialog();
        }
    }

    @Override
    public void reUserInfo(UserInfo info) {
        // Persists the user-info response through LocalUserUtils.
        LocalUserUtils.saveUserInfo(info.getData());
    }
}
