/*
 * Shows a user profile screen, either for the signed-in user or for the user named by the "uid"
 * extra. initView binds the views and registers the LiveData observers. Each onResume asks a
 * lazily created VisitorPresenter for the profile and gift wall, and reVisitInfo fills the header,
 * tabs, album banner and an optional entrance effect from the reply. The static mVisitorInfo holds
 * the last loaded profile, and most click handlers, dialog callbacks and result callbacks read or
 * change it, so they rely on a successful load first. Follow, block, remark, stealth and
 * background actions go out through presenters or view models and come back through callbacks that
 * update views and local flags.
 */
package com.melvifen.by.mvp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.jakewharton.rxbinding3.view.RxView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.openrum.sdk.agent.engine.external.ActivityInfo;
import com.openrum.sdk.agent.engine.external.GsonInstrumentation;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.nicedialog.DialogSetRemark;
import com.p.component_base.nicedialog.UserDetailsMoreDialog;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ShareUtil;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.utils.ViewUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.CheckAccompanyStatusBean;
import com.p.component_data.bean.FollowBean;
import com.p.component_data.bean.GiftWallCollectBean;
import com.p.component_data.bean.RoomLockInfo;
import com.p.component_data.bean.UploadFilesResult;
import com.p.component_data.bean.VisitorInfo;
import com.p.component_data.event.FefreshDataEven;
import com.p.component_data.event.NewOrderEvent;
import com.p.component_data.event.RefreshUserEvent;
import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.controller.PlayerController;
import com.ss.ugc.android.alpha_player.model.AlphaVideoViewType;
import com.ss.ugc.android.alpha_player.model.DataSource;
import com.ss.ugc.android.alpha_player.model.ScaleType;
import com.ss.ugc.android.alpha_player.player.DefaultSystemPlayer;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.contract.BlankListManagerContract;
import com.melvifen.by.mvp.contract.ChangeAttentionContract;
import com.melvifen.by.mvp.contract.GetVisitInfoContract;
import com.melvifen.by.mvp.contract.SharePageContract;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvp.presenter.VisitorPresenter;
import com.melvifen.by.mvp.view.activity.live.BlacklistStatusActivity;
import com.melvifen.by.mvp.view.design.ShareDialog;
import com.melvifen.by.mvp.view.fragment.friend.InviteDialog;
import com.melvifen.by.mvp.view.fragment.user.UserDataFragment;
import com.melvifen.by.mvp.view.fragment.user.UserDynamicFragment;
import com.melvifen.by.mvvm.adapter.GiftWallCollectAdapter;
import com.melvifen.by.mvvm.adapter.ViewPagerAdapter;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.model.UploadFileModel;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.FastMakeFriendViewModel;
import com.melvifen.by.mvvm.modelview.HomeModelView;
import com.melvifen.by.mvvm.modelview.UserCommModelView;
import com.melvifen.by.mvvm.modelview.UserGiftListModelView;
import com.melvifen.by.mvvm.utils.GiftsUtils;
import com.melvifen.by.mvvm.utils.GlideApp;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.RankUtils;
import com.melvifen.by.mvvm.utils.StringUtils;
import com.melvifen.by.mvvm.utils.image.PictureSelectorExKt;
import com.melvifen.by.mvvm.utils.image.ScopeStorageUtilsKt;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.activity.home.vip.VipCenterActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogSetLockRoom;
import com.melvifen.by.mvvm.widget.EnterChatRoomProgressDialog;
import com.melvifen.by.widget.AppBarStateChangeListener;
import com.melvifen.by.widget.DensityUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import me.jessyan.autosize.internal.CustomAdapt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 他人个人信息
 */
public class UserDetailsActivity extends BaseActivity implements CustomAdapt, GetVisitInfoContract.GetVisitInfoView
        , GetVisitInfoContract.GetGiftWallCollectView, SharePageContract.ShareUserView, ChangeAttentionContract.ChangeAttentionView, UserDetailsMoreDialog.UserDetailsMoreCallback, BlankListManagerContract.BlankListView, InviteDialog.SelectCardCallback, ShareDialog.ShareCallback {

    /**
     * Request code for EditUserDataActivity, matched in onActivityResult. It shares the value 1
     * with SHARE, but the two are only ever compared in different places.
     */
    private final int REQUEST_EDIT_USER = 1;
    /**
     * Request kinds passed to http(); its switch maps each one to a presenter call. The values
     * only need to be distinct from each other.
     */
    private final int GET_VISIT_INFO = 0;
    private final int SHARE = 1;
    private final int ATTENTION = 6;
    private final int UN_ATTENTION = 7;
    private final int GIFT_WALL = 8;

    /**
     * Large head image; a tap opens PictureActivity with imgCover.
     */
    private ImageView mImgCover;
    /**
     * Follow button in the content area. Its visibility is read back as the follow state when the
     * "more" dialog is built.
     */
    private LinearLayout layoutFollow;
    /**
     * Follow button in the collapsed title bar. It is hidden and shown together with layoutFollow.
     */
    private LinearLayout layoutTitleFollow;
    private LinearLayout mTvChat;
    private TextView mTvEditor;
    private TextView mTvAddOrder;
    private TextView mTvNickName;
    private TextView mTvAge;
    private TextView mTvToolBarName;//标题
    private ImageView ivTitleMore;
    private ImageView ivTitleImg;
    private TextView tvGuildAbbreviation;//公会简称
    private LinearLayout llIntoRoom;
    private ImageView im_remarksName;
    private TextView tvTitleName;
    private TextView tvFans;

    /**
     * Right toolbar image taken from getImgRight; a click opens the same "more" dialog as
     * ivTitleMore, adding the stealth flag.
     */
    private ImageView mImgMore;
    private ImageView mImgBack;

    private ImageView ivLevel;
    private ImageView ivLevel1;
    private ImageView ivGlamourLevel;
    private ImageView ivGlamourLevel1;
    /*VIP等级*/
    private TextView VIPLevelTv;
    private TextView VIPLevelTv1;

    private ViewPager mViewPager;
    private List<String> titles;
    private TextView userInfoTv;
    private TextView userDynamicTv;
    private View view1;
    private View view2;

    /**
     * Replaced in initView by the "uid" extra. It is sent as userId in every http() request.
     */
    private String mUid="-2";
    private VisitorPresenter mVisitorPresenter;
    /**
     * Set to the new remark just before the remark broadcasts, so the ChatF and ChatSet intents
     * carry it under "key".
     */
    private String nickame;
    /**
     * Static, so it outlives this activity and holds whichever profile any instance loaded last.
     * It is null until the first successful reVisitInfo in the process.
     */
    public static VisitorInfo.DataBean mVisitorInfo;
    /**
     * Head portrait URL built in initUserInfo from local data for self or from mVisitorInfo for
     * others.
     */
    private String imgCover;
    private ImageView ivRoomImg;
    private TextView tvRoomTheme;
    private Banner banner;//相册
    private ImageView headImgIv;//头像
    private TextView userIDTv;

    private UserDataFragment userDataFragment;
    /**
     * Album image URLs fed to the banner. Filled from local JSON for self or from the server album
     * list, and cleared or replaced before each refill.
     */
    private ArrayList<String> list_path;//相册列表
    private LocalUserUtils mLocalUserUtils;
    private LinearLayout layoutHead;
    private AppBarLayout mAppBarLayout;
    private TextView unionNameTv;

    /**
     * True when the stored "cmi_user_id" equals mUid. It switches many views between own-profile
     * and other-profile behaviour.
     */
    private boolean isMyself = false;
    private IUiListener mShareListener;
    /**
     * Empty until shareResult stores the link. clickShare uses that emptiness to decide between
     * requesting a link and opening the share dialog directly.
     */
    private String mUserInfoURL;
    /**
     * Taken from the "mActions" extra; the value "cmi_newOrder" makes initViewPager call newOrder.
     */
    private String mActions;

    /**
     * Set true by the IM blacklist scan in initData and by onAddBlackListCallBack, false by
     * onRemoveBlackListCallBack. clickBlock picks add or remove from it.
     */
    private boolean mBlockStatus;

    /**
     * When true, tapping the room row finishes this screen instead of asking to enter the room.
     */
    private boolean isFromRoom;
    private RelativeLayout videoContentRl;
    private ImageView mImgCoverMonopoly;
    private PlayerController mPlayerController;
    private IWXAPI wxApi;
    /**
     * Room to enter, taken from the profile or from the accompany-status reply and used by
     * startActivity().
     */
    private int roomId;
    private SVGAParser mSvgaParser;
    private MsgSendController mMsgSendController = new MsgSendController();

    /**
     * Starts the screen with only a uid; isFromRoom and isFromChat then read as false in initView.
     */
    public static void neStart(Context context, String uid) {
        Intent intent = new Intent(context, UserDetailsActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    /**
     * Same as above, plus the flag that makes the room row close this screen.
     */
    public static void neStart(Context context, String uid, boolean isFromRoom) {
        Intent intent = new Intent(context, UserDetailsActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("isFromRoom", isFromRoom);
        context.startActivity(intent);
    }

    /**
     * Passes an action string (see mActions) and marks the screen as not opened from chat.
     */
    public static void newStartFrom(Context context, String uid, String action) {
        Intent intent = new Intent(context, UserDetailsActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("mActions", action);
        intent.putExtra("isFromChat", false);
        context.startActivity(intent);
    }

    /**
     * As above, with an explicit isFromChat; true makes the chat button finish this screen instead
     * of opening a new chat.
     */
    public static void newStartFrom(Context context, String uid, String action, boolean isFromChat) {
        Intent intent = new Intent(context, UserDetailsActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("mActions", action);
        intent.putExtra("isFromChat", isFromChat);
        context.startActivity(intent);
    }

    /**
     * Each sendRefreshBroadcast method sends an implicit broadcast with its own action and returns
     * at once, without waiting for any receiver.
     */
    private void sendRefreshBroadcast_people() {
        Intent intent = new Intent("com.example.ACTION_REFRESH_FRIENDS_PEOPLE");
        sendBroadcast(intent);
    }

    private void sendRefreshBroadcast_ChatToPerson() {
        Intent intent = new Intent("com.example.ACTION_REFRESH_FRIENDS_ChatToPerson");
        sendBroadcast(intent);
    }

    private void sendRefreshBroadcast_GUANZHU() {
        Intent intent = new Intent("com.example.ACTION_REFRESH_FRIENDS_GUANZHU");
        sendBroadcast(intent);
    }

    private void sendRefreshBroadcast_QUXIAO() {
        Intent intent = new Intent("com.example.ACTION_REFRESH_FRIENDS_QUXIAO");
        sendBroadcast(intent);
    }

    private void sendRefreshBroadcastFansList() {
        Intent intent = new Intent("com.example.ACTION_REFRESH_FRIENDS_FansList");
        sendBroadcast(intent);
    }

    /**
     * Carries nickame under "key"; in the remark flow it holds the remark just entered.
     */
    private void sendRefreshBroadcastChatF() {
        Intent intent = new Intent("com.example.ACTION_REFRESH_FRIENDS_ChatF");
        intent.putExtra("key", nickame);
        Log.i("111111185858585", "sendRefreshBroadcastChatF: " + nickame);
        sendBroadcast(intent);
    }

    private void sendRefreshBroadcastChatSet() {
        Intent intent = new Intent("com.example.ACTION_REFRESH_FRIENDS_ChatSet");
        intent.putExtra("key", nickame);
        Log.i("111111185858585", "sendRefreshBroadcastChatF: " + nickame);
        sendBroadcast(intent);
    }

    private void sendRefreshBroadcastFriendsList() {
        Intent intent = new Intent("com.example.ACTION_REFRESH_FRIENDS_FriendsList");
        sendBroadcast(intent);
    }

    private void sendRefreshBroadcastAttentionList() {
        Intent intent = new Intent("com.example.ACTION_REFRESH_FRIENDS_AttentionList");
        sendBroadcast(intent);
    }

    private void sendRefreshBroadcastMessage() {
        Intent intent = new Intent("com.example.ACTION_REFRESH_FRIENDS_Message");
        sendBroadcast(intent);
    }


    /**
     * Returns this activity for base-class code and for the view model and dialog calls below.
     */
    @Override
    protected Activity getActivity() {
        return this;
    }

    private RecyclerView rvGiftGallery;
    private TextView tvGiftNumber;
    private ShapeConstraintLayout clGift;

    /**
     * Creates the view models, reads the extras, binds the views and wires listeners and
     * observers. Every observer uses observe(this, ...), so its callbacks stop when this
     * activity's lifecycle ends.
     */
    @Override
    protected void initView() {
        chatRoomModelView = new ChatRoomModelView(this);
        homeModelView = new HomeModelView(getActivity().getApplication());
        userGiftListModelView = new UserGiftListModelView(getActivity().getApplication());
        // isMyself is decided once here from the extra, before any profile data is loaded.
        mUid = getIntent().getStringExtra("uid");
        isMyself = SPUserUtils.getString("cmi_user_id").equals(mUid);

        isFromRoom = getIntent().getBooleanExtra("isFromRoom", false);
        isFromChat = getIntent().getBooleanExtra("isFromChat", false);
        userCommModelView = new UserCommModelView(getApplication());
        whiteTitleRl = bindViewById(R.id.white_title_rl);
        mSVGAImageView = bindViewById(R.id.svga);
        backgroundIv = findViewById(R.id.background_iv);
        mAppBarLayout = findViewById(R.id.user_details_appbar);
        videoContentRl = bindViewById(R.id.video_content_rl);
        /*界面下滑*/
        minDistance = DensityUtils.dp2px(this, 210);
        int maxDistance = DensityUtils.dp2px(this, 460);
        deltaDistance = maxDistance - minDistance;
        // Switches between the white title bar, the full info block and the compact head bar as
        // the app bar scrolls.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Fully collapsed: only the compact head bar stays visible.
                if (state == State.COLLAPSED) {
                    layoutHead.setVisibility(View.VISIBLE);
                    whiteTitleRl.setVisibility(View.GONE);
                    findViewById(R.id.userInfo_content_rl).setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout) {
                // fraction is where the pager top sits inside the collapse range. With the numbers
                // above, a top of 780 px gives (780-630)/750 = 0.2, which shows the white title. A
                // top of 705 px gives 0.1, so alpha = 0.5 and the info block stays visible.
                float titleTop = findViewById(R.id.user_details_view_pager).getTop() - minDistance;
                float fraction = titleTop / deltaDistance;
                if (fraction < 0.2f) {
                    whiteTitleRl.setVisibility(View.GONE);

                    // alpha exceeds 2 only when fraction is below -0.2. In the example that means
                    // the pager top is more than 150 px above minDistance; only then does the
                    // compact head replace the info block.
                    float alpha = 1 - (fraction / 0.2f);
                    if (alpha > 2) {
                        findViewById(R.id.userInfo_content_rl).setVisibility(View.INVISIBLE);
                        layoutHead.setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.userInfo_content_rl).setVisibility(View.VISIBLE);
                        layoutHead.setVisibility(View.GONE);
                    }
                } else {
                    layoutHead.setVisibility(View.GONE);
                    whiteTitleRl.setVisibility(View.VISIBLE);
                    findViewById(R.id.userInfo_content_rl).setVisibility(View.VISIBLE);
                }
            }
        });

        userTitleLl = findViewById(R.id.user_title_ll);
        layoutLevelLl = findViewById(R.id.layout_level_ll);
        layoutLevelContentLl = findViewById(R.id.layout_content_ll);
        mTvNickName = findViewById(R.id.user_details_nickname);
        nobleMedalLevelIv = findViewById(R.id.nobleMedal_level_iv);
        nobleMedalLevelIv1 = findViewById(R.id.nobleMedal_level_iv1);
        mTvAge = findViewById(R.id.user_details_age);
        mImgCover = findViewById(R.id.user_details_img_cover);
        backgroundSvga = findViewById(R.id.background_svga);
        ivTitleMore = findViewById(R.id.iv_title_more);
        tvFans = findViewById(R.id.tv_fans);
        layoutTitleFollow = findViewById(R.id.layout_title_follow);
        unionNameTv = findViewById(R.id.user_data_team_name);
        mTvAddOrder = findViewById(R.id.user_details_tv_add_order);
        mTvChat = findViewById(R.id.user_details_tv_chat);
        mTvEditor = bindViewById(R.id.user_data_editor);
        ivLevel = bindViewById(R.id.iv_level);
        ivLevel1 = bindViewById(R.id.iv_level1);
        ivGlamourLevel = bindViewById(R.id.iv_glamour_level);
        ivGlamourLevel1 = bindViewById(R.id.iv_glamour_level1);
        VIPLevelTv = bindViewById(R.id.vip_level_tv);
        VIPLevelTv1 = bindViewById(R.id.vip_level_tv1);
        mViewPager = findViewById(R.id.user_details_view_pager);

        userInfoTv = findViewById(R.id.user_info_tv);
        userDynamicTv = findViewById(R.id.user_dynamic_tv);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        headImgIv = findViewById(R.id.head_img_iv);
        layoutHead = findViewById(R.id.layout_head);
        userIDTv = findViewById(R.id.user_ID_tv);
        banner = findViewById(R.id.mBanner);
        llIntoRoom = findViewById(R.id.ll_into_room);
        ivRoomImg = findViewById(R.id.iv_room_img);
        tvRoomTheme = findViewById(R.id.tv_room_theme);
        im_remarksName = findViewById(R.id.im_remarksName);
        dialogSetLockRoom = new DialogSetLockRoom(1);
        tvGuildAbbreviation = bindViewById(R.id.tv_guild_abbreviation);
        rvGiftGallery = bindViewById(R.id.rv_gift_gallery);
        clGift = bindViewById(R.id.cl_gift);
        tvGiftNumber = bindViewById(R.id.tv_gift_number);
        // The adapter wraps mList. reGiftWallCollectInfo later swaps in server data with
        // setNewData.
        mGiftGalleryAdapter = new GiftWallCollectAdapter(R.layout.item_user_info_gift_wall_collect, mList);
        rvGiftGallery.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvGiftGallery.setAdapter(mGiftGalleryAdapter);
        // Any gift item opens the full gift wall, but only for a logged-in user. It reads the uid
        // from mVisitorInfo, so it needs a loaded profile.
        mGiftGalleryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isLogin()) {
                    GiftWallActivity.startActivity(UserDetailsActivity.this, mVisitorInfo.getUid());
                }
            }
        });

        // Initial state only. initUserInfo later sets this icon from isFans, and onResume sets it
        // again from isMyself.
        if (isMyself) {
            im_remarksName.setVisibility(View.GONE);

        } else {
            im_remarksName.setVisibility(View.VISIBLE);
        }
        im_remarksName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, UserDetailsActivity.class);
                // Pre-fills the remark dialog: empty for one's own profile or before a profile is
                // loaded, otherwise the current remark.
                String remarksName = isMyself ? "" : mVisitorInfo == null ? "" : mVisitorInfo.getRemarksName();
                DialogSetRemark remark = new DialogSetRemark();
                remark.setRemarksName(remarksName);
                remark.setRemarkCommitListener(new DialogSetRemark.RemarkCommitListener() {
                    @Override
                    public void getRemarkString(String remarks) {
                        // The server update and the local broadcasts happen together. The
                        // broadcasts go out before the server confirms, and the confirmed value
                        // arrives in the remark observer below.
                        clickRemark(remarks);
                        nickame = remarks;
                        sendRefreshBroadcast_people();
                        sendRefreshBroadcast_ChatToPerson();
                        sendRefreshBroadcastFansList();
                        sendRefreshBroadcastChatSet();
                        sendRefreshBroadcastFriendsList();
                        sendRefreshBroadcastChatF();
                        sendRefreshBroadcastAttentionList();
                        sendRefreshBroadcastMessage();
                        Log.i("IsFans", "initView: "+mVisitorInfo.getIsFans() );
                    }
                });
                remark.show(getSupportFragmentManager());
                MethodInfo.onClickEventEnd();
            }
        });
        /*更多*/
        ivTitleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, UserDetailsActivity.class);
                String remarksName = isMyself ? "" : mVisitorInfo == null ? "" : mVisitorInfo.getRemarksName();
                // The follow state passed in is inferred from whether the follow button is hidden,
                // not from mVisitorInfo.
                UserDetailsMoreDialog.with(mContext)
                        .setRemarksName(remarksName)
                        .setFollow(layoutFollow.getVisibility() != View.VISIBLE)
                        .setBlockStatus(getBlockStatus())
                        .setMySelf(isMyself)
                        .setHomepageBackground(homepageBackground)
                        .setUserDetailsMoreCallback(UserDetailsActivity.this)
                        .show(getSupportFragmentManager());
                MethodInfo.onClickEventEnd();
            }
        });

        // The entered password is compared with the one from the last checkRoomAccess reply. The
        // dialog is only shown from that callback, so mRoomLockInfo is set by then.
        dialogSetLockRoom.setLockRoomCommitListener(new DialogSetLockRoom.LockRoomCommitListener() {
            @Override
            public void getPasswordString(String password) {
                if (mRoomLockInfo.getPassword().equals(password)) {
                    startActivity();
                } else {
                    com.p.component_base.utils.ToastUtils.showToastLong("密码错误，请重试");
                }
            }
        });

        // Base-class toolbar setup; the middle text view then receives the shortened nickname in
        // initUserInfo.
        initFinishByImgLeft();
        mTvToolBarName = getMiddleTv();
        ivTitleImg = findViewById(R.id.iv_title_img);
        tvTitleName = findViewById(R.id.tv_title_name);
        /*关注*/
        layoutFollow = findViewById(R.id.layout_follow);
        // The GUANZHU broadcast is sent as soon as the request starts, not after addSuccess.
        layoutFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, UserDetailsActivity.class);
                http(ATTENTION);
                sendRefreshBroadcast_GUANZHU();
                MethodInfo.onClickEventEnd();
            }
        });

        // Same follow request as layoutFollow but without the broadcast.
        layoutTitleFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, UserDetailsActivity.class);
                http(ATTENTION);
                MethodInfo.onClickEventEnd();
            }
        });
        // A user cannot follow themselves, so both follow buttons are hidden for self.
        if (isMyself) {
            layoutFollow.setVisibility(View.GONE);
            layoutTitleFollow.setVisibility(View.GONE);
        }
        findViewById(R.id.layout_left_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, UserDetailsActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });

        // Outside a room, a tap asks for confirmation, then checks accompany status. The reply
        // goes to the observer registered below, which does the entering.
        findViewById(R.id.ll_into_room).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, UserDetailsActivity.class);
                if (isFromRoom) {
                    finish();
                } else {
                    if (mVisitorInfo != null && mVisitorInfo.getRoomId() != null) {
                        roomId = mVisitorInfo.getRoomId();

                        showConfirmDialog("提示", "是否立即进入房间?", "取消", "确认", new ConfirmDialog.ConfirmCallback() {
                            @Override
                            public void confirm() {
                                homeModelView.checkAccompanyStatus(mVisitorInfo.getUid(), 0);

                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    }
                }
                MethodInfo.onClickEventEnd();
            }
        });

        mImgCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, UserDetailsActivity.class);
                PictureActivity.start(mContext, imgCover);
                MethodInfo.onClickEventEnd();
            }
        });

        addClick(bindViewById(R.id.nobleMedal_level_iv), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (isLogin()) {
                    WebViewActivity.newStart(getActivity(), ConstantsUtil.NOBLE_URL, "贵族等级");
                }
            }
        });
        mImgBack = getImgLeft();
        mImgBack.setImageResource(R.drawable.icon_detail_back);
        mImgMore = getImgRight();
        mImgMore.setImageResource(R.drawable.ic_more_trans);
        // If the reply names a room and the user is logged in, the stored "roomId" (default -1) is
        // compared with it. The same room is entered directly; any other room first goes through
        // checkRoomLock. With no room id, the server message is shown instead.
        homeModelView.getAccompanyStatusBeanMutableLiveData().observe(this, new Observer<CheckAccompanyStatusBean>() {
            @Override
            public void onChanged(CheckAccompanyStatusBean bean) {
                if (bean.getData().getRoomId() != null) {
                    roomId = bean.getData().getRoomId();

                    if (isLogin()) {
                        if (SPUserUtils.getInt("roomId", -1) == roomId) {
                            startActivity();
                        } else {
                            // Uses mVisitorPresenter, which http() creates. onResume calls http()
                            // before any tap can reach here, so it is set by then.
                            checkRoomLock(roomId);

                        }
                    }
                } else {
                    ToastUtils.showToastLong(bean.getData().getMsg());
                }


            }
        });
        // Runs after a remark update returns. A non-empty server msg becomes the remark, and an
        // empty msg keeps the old one.
        chatRoomModelView.getSetUserRemarksMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData bean) {
                mVisitorInfo.setRemarksName(TextUtils.isEmpty(bean.getMsg()) ? mVisitorInfo.getRemarksName() : bean.getMsg());
                Log.i("99999999999999999", "onChanged: " + mVisitorInfo.getRemarksName() + "111111111" + bean.getMsg());
                String nickname = mVisitorInfo.getNickname();
                // Builds "nickname (remark)" and styles three ranges. For "Amy" and "Bo" the text
                // is "Amy (Bo)": 0–3 is black at 15 dp, 3–4 (the space) is blue, and 4–8 is grey
                // at 14 sp.
                String text = nickname + " (" + mVisitorInfo.getRemarksName() + ")";


                SpannableString spannableString = new SpannableString(text);
                Log.i("99999999999999999", "onChanged: " + mVisitorInfo.getRemarksName() + "111111111" + mVisitorInfo.getNickname());

                int textSize1 = 15; // 设置文本大小为15dp
                // AbsoluteSizeSpan(int) takes pixels, so the dp value is converted first. At
                // density 3, 15 dp becomes 45 px.
                textSize1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSize1, getResources().getDisplayMetrics());
                spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(textSize1), 0, nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), nickname.length(), nickname.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                int textSize2 = 14; // 设置文本大小为14sp
                textSize2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize2, getResources().getDisplayMetrics());
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(UserDetailsActivity.this, R.color.black_usereruser)), nickname.length() + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(textSize2), nickname.length() + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // An empty msg shows the bare nickname instead of the styled text; the remark
                // already set above stays unchanged.
                if (bean.getMsg().isEmpty()) {
                    mTvNickName.setText(nickname);
                    mTvNickName.setSelected(true);
                    mVisitorInfo.setRemarksName(TextUtils.isEmpty(bean.getMsg()) ? mVisitorInfo.getRemarksName() : bean.getMsg());
                } else {
                    mTvNickName.setText(spannableString);
                    mTvNickName.setSelected(true);
                    mVisitorInfo.setRemarksName(TextUtils.isEmpty(bean.getMsg()) ? mVisitorInfo.getRemarksName() : bean.getMsg());

                }
            }
        });

        // Reply to the stealth toggle. For another user's profile the local flag flips between 1
        // and 0 so the next "more" dialog shows the new state. A refresh event is then posted.
        userCommModelView.getBaseMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData bean) {
                if (!isMyself) {
                    mVisitorInfo.setIsStealth(mVisitorInfo.getIsStealth() == 1 ? 0 : 1);
                }
                EventBus.getDefault().post(new FefreshDataEven());
                ToastUtil.toastShortMessage("设置成功");

            }
        });

        // Reply to a background update. homepageBackground still holds the value that was sent:
        // non-empty loads it, while null or empty clears the image.
        userCommModelView.getUpdateHomepageBackgroundMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                if (!TextUtils.isEmpty(homepageBackground)) {
                    mVisitorInfo.setHomepageBackground(homepageBackground);
                    GlideApp.with(mContext).asBitmap()
                            .load(homepageBackground)
                            .placeholder(R.drawable.icon_activity_bg)
                            .into(backgroundIv);
                } else {
                    backgroundIv.setImageDrawable(null);
                }
            }
        });

        // Code 0 from the ban check opens the profile editor for a result handled in
        // onActivityResult; any other code does nothing here.
        userCommModelView.getCheckBannedMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                if (baseData.getCode() == 0) {
                    Intent intent = new Intent(mContext, EditUserDataActivity.class);
                    startActivityForResult(intent, REQUEST_EDIT_USER);
                }
            }
        });
    }

    /**
     * The answer arrives asynchronously in checkRoomAccess.
     */
    private void checkRoomLock(int roomId) {
        mVisitorPresenter.checkRoomAccess(roomId);

    }

    /**
     * Private no-argument helper, separate from Activity.startActivity(Intent). It opens the room
     * screen for roomId and the profile's uid.
     */
    private void startActivity() {
        NewChatRoomGalleryActivity.newStart(this, roomId, mVisitorInfo.getUid());
    }

    @Override
    public void checkRoomAccess(RoomLockInfo roomLockInfo) {
        this.mRoomLockInfo = roomLockInfo;
        if (mRoomLockInfo.isAccess()) {
            startActivity();
        } else {
            dialogSetLockRoom.show(getSupportFragmentManager());
        }

    }


    @Override
    protected void initData() {
        list_path = new ArrayList<>();
        mActions = getIntent().getStringExtra("mActions");
        // Asks the IM SDK for the blacklist and marks this user as blocked when any entry matches
        // mUid. On error nothing changes, so mBlockStatus stays false.
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                for (V2TIMFriendInfo info : v2TIMFriendInfos) {
                    if (info.getUserID().equals(mUid)) {
                        setBlockStatus(true);
                    }
                }
            }
        });
        mLocalUserUtils = new LocalUserUtils();
        // For self the album comes from a locally stored JSON string of URLs. A null or empty list
        // shows the head image and hides the banner.
        if (isMyself) {
            mTvAddOrder.setVisibility(View.GONE);
            mTvChat.setVisibility(View.GONE);
            mTvEditor.setVisibility(View.VISIBLE);
            String listStr = mLocalUserUtils.getPhotoAlbumList();
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> listPhoto = (List<String>) GsonInstrumentation.fromJson(gson, listStr, type);
            if (listPhoto != null && !listPhoto.isEmpty()) {
                list_path.addAll(listPhoto);
                initBannerView();
                headImgIv.setVisibility(View.GONE);
            } else {
                headImgIv.setVisibility(View.VISIBLE);
                banner.setVisibility(View.GONE);
            }

        } else {
            mTvEditor.setVisibility(View.GONE);
            mTvChat.setVisibility(View.VISIBLE);
        }


    }

    /**
     * 初始化用户信息显示
     */
    private void initUserInfo() {
        // The remark icon is only offered while the profile's isFans flag is 1.
        if (mVisitorInfo.getIsFans() == 1) {
            im_remarksName.setVisibility(View.VISIBLE);

        } else im_remarksName.setVisibility(View.GONE);
        // Only a VIP with a non-empty background gets it shown. The value is also kept in
        // homepageBackground for the "more" dialog.
        if (mVisitorInfo.getIsVip() == 1 && !TextUtils.isEmpty(mVisitorInfo.getHomepageBackground())) {
            homepageBackground = mVisitorInfo.getHomepageBackground();
            GlideApp.with(mContext).asBitmap()
                    .load(mVisitorInfo.getHomepageBackground())
                    .placeholder(R.drawable.icon_activity_bg)
                    .into(backgroundIv);
        }
        if (!isMyself) {
            String nickname = mVisitorInfo.getNickname();
            String remarksName = mVisitorInfo.getRemarksName();
            // The remark part is added only when it is non-empty. An empty remark yields "Amy ",
            // where the blue span covers the trailing space and the grey span is zero-length at
            // the end.
            String text = nickname + " " + (TextUtils.isEmpty(remarksName) ? "" : "(" + remarksName + ")");
            SpannableString spannableString = new SpannableString(text);
            int textSize1 = 15; // 设置文本大小为15dp
            textSize1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSize1, getResources().getDisplayMetrics());
            spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(textSize1), 0, nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), nickname.length(), nickname.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            int textSize2 = 14; // 设置文本大小为14sp
            textSize2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize2, getResources().getDisplayMetrics());
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.black_usereruser)), nickname.length() + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(textSize2), nickname.length() + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Only a null remark shows the bare nickname; an empty string still uses the styled
            // text built above.
            if (mVisitorInfo.getRemarksName() == null) {
                mTvNickName.setText(nickname);
                mTvNickName.setSelected(true);
            } else {
                mTvNickName.setText(spannableString);
                mTvNickName.setSelected(true);
            }
        } else {
            mTvNickName.setText(isMyself ? mLocalUserUtils.getNickname() :
                    mVisitorInfo.getNickname());
            mTvNickName.setSelected(true);
        }
        // Title texts show the nickname shortened by StringUtils.stringSub with a limit of 7.
        mTvToolBarName.setText(StringUtils.stringSub(isMyself ? mLocalUserUtils.getNickname() :
                mVisitorInfo.getNickname(), 7));
        tvTitleName.setText(StringUtils.stringSub(isMyself ? mLocalUserUtils.getNickname() :
                mVisitorInfo.getNickname(), 7));

        unionNameTv.setTextColor(ContextCompat.getColor(this, mVisitorInfo.getUnionMemberType() == 1 ? R.color.c_72AFAE : R.color.c_72AFAE));
        unionNameTv.setBackgroundResource(mVisitorInfo.getUnionMemberType() == 1 ? R.drawable.shape_5c8eec_3_radius_aph10 : R.drawable.shape_5c8eec_3_radius_aph10);
        // For self, union name, abbreviation and noble medal come from local user data rather than
        // the server profile.
        if (isMyself) {
            unionNameTv.setVisibility(TextUtils.isEmpty(mLocalUserUtils.getUnionName()) ? View.GONE : View.VISIBLE);
            unionNameTv.setText(TextUtils.isEmpty(mLocalUserUtils.getUnionName()) ? ""
                   : mLocalUserUtils.getUnionName());//公会
            if (mLocalUserUtils.getIsUnionPlayer() == 1) {
                tvGuildAbbreviation.setVisibility(TextUtils.isEmpty(mLocalUserUtils.getAbbreviation()) ?
                        View.GONE : View.VISIBLE);
                tvGuildAbbreviation.setText( mLocalUserUtils.getAbbreviation());
            }
            nobleMedalLevelIv.setVisibility(TextUtils.isEmpty(mLocalUserUtils.getNobleMedal()) ? View.GONE : View.VISIBLE);
            nobleMedalLevelIv1.setVisibility(TextUtils.isEmpty(mLocalUserUtils.getNobleMedal()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(mLocalUserUtils.getNobleMedal())) {
                PicUtils.showPic(nobleMedalLevelIv, mLocalUserUtils.getNobleMedal());
                PicUtils.showPic(nobleMedalLevelIv1, mLocalUserUtils.getNobleMedal());
            }
        } else {
            // For other users, union name and abbreviation are only set when the signed-in user's
            // union-player flag is 1.
            if ( mLocalUserUtils.getIsUnionPlayer()== 1) {
                unionNameTv.setVisibility(TextUtils.isEmpty(mVisitorInfo.getUnionName()) ? View.GONE : View.VISIBLE);
                unionNameTv.setText(TextUtils.isEmpty(mVisitorInfo.getUnionName()) ? ""
                        : mVisitorInfo.getUnionName());//公会
                tvGuildAbbreviation.setVisibility(TextUtils.isEmpty(mVisitorInfo.getAbbreviation()) ?
                        View.GONE : View.VISIBLE);
                tvGuildAbbreviation.setText( mVisitorInfo.getAbbreviation());
            }
            nobleMedalLevelIv.setVisibility(TextUtils.isEmpty(mVisitorInfo.getNobleMedal()) ? View.GONE : View.VISIBLE);
            nobleMedalLevelIv1.setVisibility(TextUtils.isEmpty(mVisitorInfo.getNobleMedal()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(mVisitorInfo.getNobleMedal())) {
                PicUtils.showPic(nobleMedalLevelIv, mVisitorInfo.getNobleMedal());
                PicUtils.showPic(nobleMedalLevelIv1, mVisitorInfo.getNobleMedal());
            }
        }

        ViewUtils.showGender(mContext, mTvAge, isMyself ?
                mLocalUserUtils.getGender() : mVisitorInfo.getGender());
        if (isMyself) {
            userIDTv.setText("ID: " + mLocalUserUtils.getShowUserID());
            tvFans.setText(mLocalUserUtils.getFansCount() + " 粉丝");
        } else {
            userIDTv.setText("ID: " + mVisitorInfo.getShowUserId());
            tvFans.setText(mVisitorInfo.getFansCount() + " 粉丝");
        }
        imgCover = "" + (isMyself ? mLocalUserUtils.getHeadPortrait() :
                mVisitorInfo.getHeadPortrait());
        PicUtils.showHeadPic(mContext, ivTitleImg, imgCover, R.drawable.icon_defualt_head1);
        PicUtils.showHeadPic(mContext, mImgCover, imgCover, R.drawable.icon_defualt_head1);
        // The seat frame is an SVGA file loaded by URL. The parser is created once and reused, and
        // the view is cleared first so an old animation is not left behind.
        if (!TextUtils.isEmpty(mVisitorInfo.getSeatFrame())) {

            backgroundSvga.clear();
            if (svgaParser == null) {
                svgaParser = new SVGAParser(BanyouApplication.getInstance());
            }
            // If the URL cannot be parsed the stack trace is printed and decodeFromURL receives
            // null. Any exception from that call is caught below.
            URL url = null;
            try {
                url = new URL(mVisitorInfo.getSeatFrame());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            try {
                svgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        backgroundSvga.setImageDrawable(drawable);
                        backgroundSvga.startAnimation();
                    }

                    @Override
                    public void onError() {
                    }
                }, new SVGAParser.PlayCallback() {
                    @Override
                    public void onPlay(List<? extends File> list) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        /*处于关注状态*/
        if (!isMyself && mVisitorInfo.getIsFans() == 1) {
            layoutFollow.setVisibility(View.GONE);
            layoutTitleFollow.setVisibility(View.GONE);
        }

        // The room row appears only when the profile carries a room id, showing its cover and
        // theme.
        if (mVisitorInfo != null && mVisitorInfo.getRoomId() != null) {
            llIntoRoom.setVisibility(View.VISIBLE);
            PicUtils.showPic(ivRoomImg, mVisitorInfo.getCover());
            tvRoomTheme.setText(mVisitorInfo.getTheme());
        } else {
            llIntoRoom.setVisibility(View.GONE);

        }

        // The second getLevelImg argument is 0 for the user level and 1 for the charm level in
        // these calls; a level of 0 or below hides both badges of that kind.
        RankUtils rankUtils = new RankUtils(getApplicationContext());
        int level = isMyself ? mLocalUserUtils.getLevel() : mVisitorInfo.getLevel();
        int glamourLevel = isMyself ? mLocalUserUtils.getCharmLevel() : mVisitorInfo.getCharmLevel();
        //等级
        if (level <= 0) {
            ivLevel.setVisibility(View.GONE);
            ivLevel1.setVisibility(View.GONE);
        } else {
            ivLevel.setVisibility(View.VISIBLE);
            ivLevel1.setVisibility(View.VISIBLE);
            ivLevel.setImageResource(rankUtils.getLevelImg(level, 0));
            ivLevel1.setImageResource(rankUtils.getLevelImg(level, 0));
        }
        //魅力等级
        if (glamourLevel <= 0) {
            ivGlamourLevel.setVisibility(View.GONE);
            ivGlamourLevel1.setVisibility(View.GONE);
        } else {
            ivGlamourLevel.setVisibility(View.VISIBLE);
            ivGlamourLevel1.setVisibility(View.VISIBLE);
            ivGlamourLevel.setImageResource(rankUtils.getLevelImg(glamourLevel, 1));
            ivGlamourLevel1.setImageResource(rankUtils.getLevelImg(glamourLevel, 1));
        }

        //VIP等级
        if (isMyself) {
            VIPLevelTv.setVisibility(View.VISIBLE);
            VIPLevelTv1.setVisibility(View.VISIBLE);
            if (mVisitorInfo.getIsVip() == 1) {
                setVIPLevelTvBg(R.drawable.icon_level_big_bg, R.drawable.icon_level_small_bg);
            } else if (mVisitorInfo.getVipLevel() > 0) {
                setVIPLevelTvBg(R.drawable.icon_level_big_bg_gray, R.drawable.icon_level_small_bg_gray);
            } else {
                VIPLevelTv.setVisibility(View.GONE);
                VIPLevelTv1.setVisibility(View.GONE);
            }
        } else {
            VIPLevelTv.setVisibility(mVisitorInfo.getIsVip() == 1 ? View.VISIBLE : View.GONE);
            VIPLevelTv1.setVisibility(mVisitorInfo.getIsVip() == 1 ? View.VISIBLE : View.GONE);
            setVIPLevelTvBg(R.drawable.icon_level_big_bg, R.drawable.icon_level_small_bg);
        }
        // throttleFirst drops further clicks for 2 seconds. Only one's own badge opens the VIP
        // center.
        addDisPosable(RxView.clicks(VIPLevelTv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (isMyself) {
                        VipCenterActivity.startActivity(UserDetailsActivity.this, null);
                    }
                }));
        //点击以复制ID
        addDisPosable(RxView.clicks(userIDTv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // Copies the displayed ID, taken from local data for self or from the profile
                    // for others, to the clipboard as plain text.
                    ClipboardManager manager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText(null, isMyself ? String.valueOf(mLocalUserUtils.getShowUserID()) : mVisitorInfo.getShowUserId());
                    manager.setPrimaryClip(clipData);
                    ToastUtil.toastShortMessage("复制成功");
                }));

        // Runs after layout, when widths are known. For a 300 px row with a 200 px nickname and a
        // 120 px level block, 100 < 120, so the level block moves to its own line
        // (layoutLevelContentLl) and the inline one is hidden.
        userTitleLl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Log.e("onGlobalLayout", "-----" + userTitleLl.getWidth() + "--------" + mTvNickName.getWidth() + "-------" + layoutLevelLl.getWidth());
                Log.e("onGlobalLayout", "-----" + layoutLevelContentLl.getWidth());
                if (userTitleLl.getWidth() - mTvNickName.getWidth() < layoutLevelContentLl.getWidth()) {
                    layoutLevelContentLl.setVisibility(View.VISIBLE);
                    layoutLevelLl.setVisibility(View.GONE);
                } else {
                    layoutLevelContentLl.setVisibility(View.GONE);
                    layoutLevelLl.setVisibility(View.VISIBLE);
                }

                // 只执行一次，移除监听器
                userTitleLl.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        /**
         * 陪玩大神匹配加好友事件
         */
        if (!isMyself && !TextUtils.isEmpty(mVisitorInfo.getUnionName())) {
            // A new view model is created per load and matchPloy(1, mUid) is called. Because
            // onResume reloads the profile, this repeats on every resume for such users.
            FastMakeFriendViewModel fastMakeFriendViewModel = new FastMakeFriendViewModel(this);
            fastMakeFriendViewModel.matchPloy(1, mUid);
        }
    }

    private LinearLayout userTitleLl;
    private LinearLayout layoutLevelContentLl, layoutLevelLl;

    private ImageView nobleMedalLevelIv, nobleMedalLevelIv1;

    /**
     * Both badges use the big background at VIP level 6 or more and the small one below. Level 6
     * gives the big background with c_c7ae7a text; level 5 gives the small one with c_685423.
     */
    private void setVIPLevelTvBg(int big, int small) {
        VIPLevelTv.setBackgroundResource(mVisitorInfo.getVipLevel() >= 6 ? big : small);
        VIPLevelTv.setTextColor(ContextCompat.getColor(this, mVisitorInfo.getVipLevel() >= 6 ? R.color.c_c7ae7a : R.color.c_685423));
        VIPLevelTv1.setBackgroundResource(mVisitorInfo.getVipLevel() < 6 ? small : big);
        VIPLevelTv1.setTextColor(ContextCompat.getColor(this, mVisitorInfo.getVipLevel() < 6 ? R.color.c_685423 : R.color.c_c7ae7a));
        VIPLevelTv.setText("VIP" + mVisitorInfo.getVipLevel());
        VIPLevelTv1.setText("VIP" + mVisitorInfo.getVipLevel());
    }

    /**
     * Banner image loader. Each path is cast to String, and Glide is given the application
     * context, so loads are not bound to this activity.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            Glide.with(getApplicationContext())
                    .asBitmap()
                    .load((String) path)
                    .into(imageView);

        }
    }

    /**
     * 初始化相册列表
     */
    private void initBannerView() {
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(17);
        banner.setImageLoader(new MyLoader());//设置图片加载器
        banner.setImages(list_path);//设置图片集合
        // The title list is the same URL list as the images.
        banner.setBannerTitles(list_path);
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(2000);
        banner.isAutoPlay(false);//设置自动轮播，默认为true
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }

            @Override
            public void onPageSelected(int position) {
                list_path.size();
            }
        });

        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Opens the full-screen viewer on the whole album at the tapped position.
                        PictureActivity.start(mContext, list_path, position);
                    }
                })
                .start();
    }


    /**
     * 邀请
     *
     * @param list
     */
    @Override
    public void selectedUsers(List<String> list) {
        if (mVisitorInfo != null) {
            for (int i = 0; i < list.size(); i++) {
                mMsgSendController.shareCardMsg(String.valueOf(list.get(i)), mUid, mVisitorInfo.getNickname(),
                        mVisitorInfo.getHeadPortrait(), mVisitorInfo.getAutograph());
            }
        } else {

            ToastUtil.toastLongMessage("用户信息无效");
        }
    }

    private GiftWallCollectAdapter mGiftGalleryAdapter;
    private List<GiftWallCollectBean.AppGiftWallCollectBean> mList = new ArrayList<>();

    /**
     * Creates the presenter on first use and registers this activity for each extra view role, so
     * every later callback lands here. Each request map carries userId = mUid.
     */
    private void http(int type) {
        if (mVisitorPresenter == null) {
            mVisitorPresenter = new VisitorPresenter(this, this);
            mVisitorPresenter.setChangeAttentionView(this);
            mVisitorPresenter.setGetGiftWallCollectView(this);
            mVisitorPresenter.setBlankListView(this);
        }
        Map<String, Object> map = new HashMap<>();
        closeLoading();
        map.put("userId", mUid);
        switch (type) {
            case GET_VISIT_INFO:
                mVisitorPresenter.getVisitInfo(map, true);
                break;
            case SHARE:
                mVisitorPresenter.shareUser(map);
                break;
            case ATTENTION:
                map.put("followUserId", mUid);
                mVisitorPresenter.addAttention(map);
                break;
            case UN_ATTENTION:
                map.put("followUserId", mUid);
                mVisitorPresenter.cancelAttention(map);
                break;
            case GIFT_WALL:
                // Gift wall preview: first page, 4 items, with hide set to 2.
                map.put("pageIndex", 1);
                map.put("pageSize", 4);
                map.put("hide", 2);
                mVisitorPresenter.getGiftWallCollect(map);
                break;
        }
    }

    /**
     * The first call builds the two tab fragments, with titles == null acting as the "not built
     * yet" flag. Later reloads only push the new data into the existing data fragment.
     */
    private void initViewPager(VisitorInfo visitorInfo) {
        if (titles == null) {
            titles = new ArrayList<>();
            titles.add("资料");
            titles.add("动态");

            List<Fragment> list = new ArrayList<>();
            userDataFragment = UserDataFragment.newInstance(isMyself, mUid, visitorInfo);
            list.add(userDataFragment);
            list.add(UserDynamicFragment.newInstance(mUid));
            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(),
                    list);
            mViewPager.setAdapter(adapter);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    userInfoTv.setTypeface(null, Typeface.NORMAL);
                    userInfoTv.setTextColor(ContextCompat.getColor(UserDetailsActivity.this,
                            R.color.c_6a6b66));
                    userDynamicTv.setTypeface(null, Typeface.NORMAL);
                    userDynamicTv.setTextColor(ContextCompat.getColor(UserDetailsActivity.this,
                            R.color.c_6a6b66));
                    view1.setVisibility(View.INVISIBLE);
                    view2.setVisibility(View.INVISIBLE);
                    switch (position) {
                        case 0:
                            userInfoTv.setTypeface(null, Typeface.BOLD);
                            view1.setVisibility(View.VISIBLE);
                            userInfoTv.setTextColor(ContextCompat.getColor(UserDetailsActivity.this,
                                    R.color.c_111111));
                            break;
                        case 1:
                            userDynamicTv.setTypeface(null, Typeface.BOLD);
                            view2.setVisibility(View.VISIBLE);
                            userDynamicTv.setTextColor(ContextCompat.getColor(UserDetailsActivity.this,
                                    R.color.c_111111));
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The limit equals the tab count, so both fragments stay alive when switching tabs.
            mViewPager.setOffscreenPageLimit(titles.size());
            mViewPager.setCurrentItem(0);
        } else {
            userDataFragment.setVisitorInfo(visitorInfo);
        }

        // Because onResume reloads the profile each time, newOrder runs again on every resume
        // while the extra is "cmi_newOrder".
        if (TextUtils.equals(mActions, "cmi_newOrder")) {
            newOrder();
        }
    }

    private boolean isFromChat;

    /**
     * Wires the bottom buttons, gift wall, editor, "more" menu, entrance effect callback and tab
     * headers.
     */
    @Override
    protected void setListener() {
        /*聊天*/
        addDisPosable(RxView.clicks(mTvChat)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {

                    // Opened from a chat, the chat button returns to that chat by finishing
                    // instead of opening another. Otherwise a chat opens only once a nickname is
                    // loaded.
                    if (isFromChat) {
                        finish();
                        Log.e("isFromChat", ":isFromChat" + isFromChat);
                    } else {
                        if (mVisitorInfo != null && !TextUtils.isEmpty(mVisitorInfo.getNickname()))
                            ChatActivity.newStart(mContext, 1, mUid,
                                    mVisitorInfo.getNickname());
                    }
                }));

        /*礼物墙*/
        addDisPosable(RxView.clicks(clGift)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {

                    if (isLogin()) {
                        GiftWallActivity.startActivity(UserDetailsActivity.this, mVisitorInfo.getUid());

                    }
                }));

        /*礼物墙列表*/
        addDisPosable(RxView.clicks(rvGiftGallery)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {

                    if (isLogin()) {
                        GiftWallActivity.startActivity(UserDetailsActivity.this, mVisitorInfo.getUid());

                    }
                }));
        // Unlike the other buttons, ordering is not throttled.
        addDisPosable(RxView.clicks(mTvAddOrder)
                .subscribe(unit -> {
                    newOrder();

                }));
        addDisPosable(RxView.clicks(mTvEditor)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // The editor opens only after the ban check replies with code 0 (see the
                    // observer in initView).
                    userCommModelView.checkBanned();

                }));
        /*更多*/
        addDisPosable(RxView.clicks(mImgMore)
                .subscribe(unit -> {

                    String remarksName = isMyself ? "" : mVisitorInfo == null ? "" : mVisitorInfo.getRemarksName();
                    UserDetailsMoreDialog.with(mContext)
                            .setRemarksName(remarksName)
                            .setIsStealth(mVisitorInfo != null ? mVisitorInfo.getIsStealth() : 0)
                            .setFollow(layoutFollow.getVisibility() != View.VISIBLE)
                            .setBlockStatus(getBlockStatus())
                            .setMySelf(isMyself)
                            .setHomepageBackground(homepageBackground)
                            .setUserDetailsMoreCallback(UserDetailsActivity.this)
                            .show(getSupportFragmentManager());

                }));

        // The entrance effect plays once (setLoops(1) in reVisitInfo), and the view is hidden when
        // it finishes.
        mSVGAImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                Log.e("mSVGAImageView", "onFinished");
                mSVGAImageView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });
        /*资料*/
        addClick(findViewById(R.id.user_info_rl), new Consumer() {
            // Tab headers just move the pager; header styling follows in the page-change listener.
            @Override
            public void accept(Object o) throws Exception {
                mViewPager.setCurrentItem(0);
            }
        });
        /*动态*/
        addClick(findViewById(R.id.user_dynamic_rl), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mViewPager.setCurrentItem(1);
            }
        });
    }

    /**
     * The first share asks the server for a link, and shareResult then opens the dialog; later
     * shares reuse the stored link.
     */
    @Override
    public void clickShare() {
        if (TextUtils.isEmpty(mUserInfoURL)) {
            http(SHARE);
        } else {
            ShareDialog.with(mContext).initDialog().setShareCallback(this).show(getSupportFragmentManager());
        }
    }

    @Override
    public void selectPy() {
        InviteDialog.with(getActivity())
                .initDialog()
                .setSelectCardCallback(this)
                .show(getSupportFragmentManager());
    }

    @Override
    public void selectWx() {
        // Scene argument 0 here and 1 in selectWxFriendGroup. Both use the profile's nickname and
        // signature as title and description.
        ShareUtil.WxShare(mContext, 0, ShareUtil.getWxWeb(mUserInfoURL,
                mVisitorInfo.getNickname() + "的个人资料", mVisitorInfo.getAutograph()));
    }

    @Override
    public void selectWxFriendGroup() {
        ShareUtil.WxShare(mContext, 1, ShareUtil.getWxWeb(mUserInfoURL,
                mVisitorInfo.getNickname() + "的个人资料", mVisitorInfo.getAutograph()));
    }

    @Override
    public void selectQQ() {
        // The returned listener is kept so onActivityResult can pass the QQ result to it.
        mShareListener = ShareUtil.QQShare(this, mVisitorInfo.getNickname() + "的个人资料",
                mUserInfoURL, mVisitorInfo.getAutograph(), mVisitorInfo.getHeadPortrait() + "");
    }

    @Override
    public void selectLink() {
        ShareUtil.copyUrl(mContext, mUserInfoURL);
    }

    @Override
    public void clickReport() {
        // Reports with the nickname text as currently shown, which may include the remark.
        ReportActivity.newStart(mContext, 2, mUid,
                mTvNickName.getText().toString());
    }

    /**
     * Chooses remove or add from mBlockStatus; the matching callback then flips the flag.
     */
    @Override
    public void clickBlock() {
        Map<String, Object> map = new HashMap<>();
        map.put("bid", mUid);
        if (mBlockStatus)
            mVisitorPresenter.removeBlackList(map);
        else
            mVisitorPresenter.addBlackList(map);
    }

    /**
     * Follow and unfollow each send their own broadcast when the request starts; the views change
     * only in addSuccess or cancelSuccess.
     */
    @Override
    public void clickFollow(boolean isFollow) {
        if (isFollow) {
            http(ATTENTION);
            sendRefreshBroadcast_GUANZHU();
        } else {
            http(UN_ATTENTION);
            sendRefreshBroadcast_QUXIAO();

        }
    }

    @Override
    public void clickRemark(String remarks) {
        chatRoomModelView.setUserRemarks(mUid, remarks);
    }

    /**
     * Non-VIP users get a toast and are sent to the VIP center after 2 seconds. VIPs are asked for
     * image and camera permissions, then pick one image that is uploaded as the background.
     */
    @Override
    public void setBackground() {
        mLocalUserUtils = new LocalUserUtils();
        if (mLocalUserUtils.getIsVIP() != 1) {
            ToastUtil.toastShortMessage("您还未开通VIP,正在为您跳转");
            mViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    VipCenterActivity.startActivity(UserDetailsActivity.this, null);
                }
            }, 2000);
        } else {
            XXPermissions.with(this)
                    .permission(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            PictureSelectorExKt.openGalleryImage(UserDetailsActivity.this, 1, false, list -> {
                                // Only the first picked item is used, mapped to a usable path
                                // before upload.
                                uploadFile(ScopeStorageUtilsKt.getAdaptedPath(list.get(0).getAvailablePath()));
                                return Unit.INSTANCE;
                            });
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // A permanent denial sends the user to the app's permission settings;
                            // a normal denial only shows a hint.
                            if (never) {
                                ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(UserDetailsActivity.this, permissions);
                            } else {
                                ToastUtils.showToastShort("请打开读取相册和相机权限");
                            }
                        }
                    });
        }
    }

    /**
     * Same VIP gate as setBackground. Clearing sends a null background, and the observer then
     * removes the image.
     */
    @Override
    public void cancelSetBackground() {
        mLocalUserUtils = new LocalUserUtils();
        if (mLocalUserUtils.getIsVIP() != 1) {
            ToastUtil.toastShortMessage("您还未开通VIP,正在为您跳转");
            mViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    VipCenterActivity.startActivity(UserDetailsActivity.this, null);
                }
            }, 2000);
        } else {
            homepageBackground = null;
            updateHomepageBackground();
        }
    }

    /**
     * Same VIP gate. The operation sent is 2 while currently stealthed and 1 otherwise; the
     * observer flips the local flag on success.
     */
    @Override
    public void invisibleUser() {
        mLocalUserUtils = new LocalUserUtils();
        if (mLocalUserUtils.getIsVIP() != 1) {
            ToastUtil.toastShortMessage("您还未开通VIP,正在为您跳转");
            mViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    VipCenterActivity.startActivity(UserDetailsActivity.this, null);
                }
            }, 2000);
        } else {
            userCommModelView.operateStealthFootprint(
                    mVisitorInfo.getIsStealth() == 1 ? 2 : 1,
                    mUid);
        }
    }

    /**
     * NewOrderEvent is posted 100 ms later so the page change has taken effect before receivers
     * react.
     */
    private void newOrder() {
        if( mViewPager.getCurrentItem() != 2  ){
            mViewPager.setCurrentItem(2, false);

        }
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new NewOrderEvent());
            }
        }, 100);
    }


    @Override
    public void reVisitInfo(VisitorInfo visitorInfo) {
        View view = findViewById(R.id.layout_empty_view);
        if (visitorInfo.getCode() != 0) {
            findViewById(R.id.layout_content).setVisibility(View.INVISIBLE);
            ((TextView) view.findViewById(R.id.tv_info)).setText(visitorInfo.getMsg());
        } else {
            view.setVisibility(View.GONE);
            mVisitorInfo = visitorInfo.getData();

            initUserInfo();
            initViewPager(visitorInfo);
            // The server album replaces the list; with no album, only the head image is shown.
            if (mVisitorInfo.getPhotoAlbumList() != null && !mVisitorInfo.getPhotoAlbumList().isEmpty()) {
                list_path.clear();

                list_path.addAll(mVisitorInfo.getPhotoAlbumList());

                headImgIv.setVisibility(View.GONE);
                initBannerView();
            } else {
                headImgIv.setVisibility(View.VISIBLE);
            }
            // The effect type is chosen by URL substring: ".svga" plays directly, and ".mp4" plays
            // from a local cache file named after the last path segment.
            if (!TextUtils.isEmpty(mVisitorInfo.getSpecialEffects()) && mVisitorInfo.getSpecialEffects().contains(".svga")) {
                if (mSvgaParser == null) {
                    mSvgaParser = new SVGAParser(this);
                }
                try {
                    mSvgaParser.decodeFromURL(new URL(mVisitorInfo.getSpecialEffects()), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                            mSVGAImageView.setImageDrawable(drawable);
                            mSVGAImageView.setLoops(1);
                            mSVGAImageView.startAnimation();
                            Log.e("mSVGAImageView", "startAnimation");
                        }

                        @Override
                        public void onError() {
                        }
                    }, new SVGAParser.PlayCallback() {
                        @Override
                        public void onPlay(List<? extends File> list) {

                        }
                    });
                } catch (Exception e) {

                }
            } else if (!TextUtils.isEmpty(mVisitorInfo.getSpecialEffects()) && mVisitorInfo.getSpecialEffects().contains(".mp4")) {
                // For ".../fx/a.mp4" the file checked is <download root>/cddd/a.mp4. If it exists
                // it plays at once; otherwise it is downloaded and played in
                // queueTarget.completed.
                if (GiftsUtils.fileIsExists(FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "cddd" + File.separator + mVisitorInfo.getSpecialEffects().split("/")[mVisitorInfo.getSpecialEffects().split("/").length - 1])) {
                    String[] split = mVisitorInfo.getSpecialEffects().split("/");
                    showMp4(split[split.length - 1]);
                } else {
                    downGift(mVisitorInfo.getSpecialEffects());
                }

            }

        }

    }

    /**
     * Saves to the same path checked in reVisitInfo, so the next load finds the file. setup is
     * called on each download.
     */
    private void downGift(String spur) {
        FileDownloader.setup(BanyouApplication.getInstance());
        FileDownloader.getImpl().create(spur)
                .setPath(FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "cddd" + File.separator + spur.split("/")[spur.split("/").length - 1]).setListener(queueTarget).start();
    }

    /**
     * The player is created and attached once. endAction detaches, releases and nulls it, so the
     * next effect builds a fresh one.
     */
    private void showMp4(String spur) {
        if (mPlayerController == null) {
            mPlayerController = new PlayerController(getActivity(), this, AlphaVideoViewType.GL_TEXTURE_VIEW, new DefaultSystemPlayer());
            mPlayerController.setPlayerAction(new IPlayerAction() {
                @Override
                public void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType) {
                    Log.e("mPlayerController", "call onVideoSizeChanged(), videoWidth " + videoWidth + "videoHeight" + videoHeight + " scaleType " + scaleType);
                }

                @Override
                public void startAction() {
                    Log.e("mPlayerController", "startAction");
                }

                @Override
                public void endAction() {
                    Log.e("mPlayerController", "endAction");
                    mPlayerController.detachAlphaView(videoContentRl);
                    mPlayerController.release();
                    mPlayerController = null;
                }
            });

            mPlayerController.setMonitor(new IMonitor() {
                @Override
                public void monitor(boolean success, String monitorPoint, int errorCode, int source, String errorMsg) {
                    Log.e("mPlayerController", "monitor------" + errorMsg);
                }
            });
            mPlayerController.attachAlphaView(videoContentRl);
        }
        startVideoGift(spur);
    }

    /**
     * The file is looked up as baseDir plus the file name, the same for portrait and landscape,
     * and played once without looping.
     */
    private void startVideoGift(String spur) {
        DataSource dataSource = new DataSource();
        dataSource.baseDir = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "cddd" + File.separator;
        dataSource.setPortPath(spur);
        dataSource.setLandPath(spur);
        dataSource.setLandScaleType(ScaleType.ScaleAspectFill);
        dataSource.setPortScaleType(ScaleType.ScaleAspectFill);
        dataSource.setLoopingJava(false);
        mPlayerController.start(dataSource);

    }


    /**
     * Only used to shorten the path in the completion log.
     */
    private String baseDir = "/storage/emulated/0/Android/data/com.melvifen.by/cache/cddd/";


    /**
     * Only completed and error act; all other download stages are ignored.
     */
    final FileDownloadListener queueTarget = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {

        }

        @Override
        protected void completed(BaseDownloadTask task) {
            Log.e("BaseDownloadTask", "completed" + task.getPath().replace(baseDir, ""));
            // Plays the file just saved, named from the download path.
            showMp4(task.getFilename());
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }


        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            Log.e("hello", e.getMessage());
        }

        @Override
        protected void warn(BaseDownloadTask task) {

        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {


        }

        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

        }

    };


    @Override
    public void error(BaseData baseData) {
        if (baseData.getCode() == 10053) {
            BlacklistStatusActivity.startActivity(this, true, null);
            finish();
        } else if (baseData.getCode() == 10054) {
            BlacklistStatusActivity.startActivity(this, false, null);
            finish();
        }
    }

    @Override
    public void reGiftWallCollectInfo(GiftWallCollectBean giftWallCollectBean) {
        tvGiftNumber.setText("礼物墙 " + giftWallCollectBean.getTotal().getUserCollectionCount());
        mGiftGalleryAdapter.setNewData(giftWallCollectBean.getList());
    }

    /**
     * 关注成功
     *
     * @param followBean
     */
    @Override
    public void addSuccess(FollowBean followBean) {
        ToastUtils.showToastShort("关注成功，并已订阅对方动态~");
        mVisitorInfo.setIsFans(1);
        layoutFollow.setVisibility(View.GONE);
        layoutTitleFollow.setVisibility(View.GONE);
        im_remarksName.setVisibility(View.VISIBLE);
        mVisitorInfo.setFansCount(mVisitorInfo.getFansCount() + 1);
        Intent intent = new Intent();
        intent.putExtra("isFans", mVisitorInfo.getIsFans());
        setResult(Activity.RESULT_OK, intent);
    }

    /**
     * 取消关注
     *
     * @param followBean
     */
    @Override
    public void cancelSuccess(FollowBean followBean) {
        mTvNickName.setText(isMyself ? mLocalUserUtils.getNickname() :
                mVisitorInfo.getNickname());
        ToastUtils.showToastShort(getString(R.string.cancel_attention_success));
        mVisitorInfo.setIsFans(0);
        im_remarksName.setVisibility(View.GONE);
        layoutTitleFollow.setVisibility(View.VISIBLE);
        layoutFollow.setVisibility(View.VISIBLE);
        mVisitorInfo.setFansCount(mVisitorInfo.getFansCount() - 1);
        Intent intent = new Intent();
        intent.putExtra("isFans", mVisitorInfo.getIsFans());
        setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Screen adaptation is based on a height of 667 dp, not on width.
     */
    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    private boolean getBlockStatus() {
        return mBlockStatus;
    }

    private void setBlockStatus(boolean status) {
        mBlockStatus = status;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10103) { //QQ分享回调
            Tencent.onActivityResultData(requestCode, resultCode, data, mShareListener);
        }
        if (requestCode == REQUEST_EDIT_USER) {
            if (resultCode == RESULT_OK) {
                if (mLocalUserUtils == null) {
                    mLocalUserUtils = new LocalUserUtils();
                }
                String listStr = mLocalUserUtils.getPhotoAlbumList();
                list_path = new ArrayList<>();
                Gson gson = new Gson();
                Type type = new TypeToken<List<String>>() {
                }.getType();
                List<String> listPhoto = (List<String>) GsonInstrumentation.fromJson(gson, listStr, type);
                // A non-null but empty list still restarts the banner here, unlike initData, which
                // shows the head image for an empty list.
                if (listPhoto != null) {
                    list_path.addAll(listPhoto);

                    /*初始化相册*/
                    initBannerView();
                    headImgIv.setVisibility(View.GONE);

                } else {
                    headImgIv.setVisibility(View.VISIBLE);
                }
                /*初始化用户信息.设置昵称颜色*/
                initUserInfo();
            }
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_user_details;
    }

    /**
     * The progress dialog and upload model are created together on first use. The file goes in a
     * "fileNames" part with its name passed through hanzi2base64.
     */
    private void uploadFile(String filePath) {
        if (mProgressDialog == null) {
            mProgressDialog = new EnterChatRoomProgressDialog(getActivity());
            mUploadFileModel = new UploadFileModel();
        }

        List<MultipartBody.Part> fileList = new ArrayList<>();
        File file = new File(filePath);
        MultipartBody.Part part = MultipartBody.Part.createFormData("fileNames",
                com.tencent.qcloud.tuikit.timcommon.util.StringUtils.hanzi2base64(file.getName()),
                RequestBody.create(MediaType.parse("audio/*"), file));
        fileList.add(part);
        mProgressDialog.setText("正在上传...");
        EnterChatRoomProgressDialog.show(mProgressDialog, UserDetailsActivity.this);
        mUploadFileModel.uploadFile(fileList, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                UploadFilesResult result = (UploadFilesResult) baseData;
                List<String> fileList = result.getData();
                // The first returned URL becomes the new background and is sent to the server
                // right away.
                homepageBackground = fileList.get(0);
                updateHomepageBackground();
            }

            @Override
            public void onComplete() {
                // The dialog is dismissed in onComplete; the error callback does nothing.
                super.onComplete();
                // 关闭loading
                EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
            }

            @Override
            public void error(BaseData baseData) {
            }
        });
    }

    private ChatRoomModelView chatRoomModelView;
    private HomeModelView homeModelView;
    private UserGiftListModelView userGiftListModelView;
    /**
     * Current background URL: set from a VIP profile, an upload or cleared to null. It is also
     * passed to the "more" dialog.
     */
    private String homepageBackground;
    private UserCommModelView userCommModelView;
    private RelativeLayout whiteTitleRl;
    private ImageView backgroundIv;
    private SVGAImageView backgroundSvga;
    private SVGAImageView mSVGAImageView;

    private SVGAParser svgaParser;
    private SVGAParser svgaParserMonopoly;
    private SVGAImageView backgroundSvgaMonopoly;
    private int minDistance;
    private int deltaDistance;


    private UploadFileModel mUploadFileModel;
    private EnterChatRoomProgressDialog mProgressDialog;
    /**
     * The server reply is handled by the background observer registered in initView.
     */
    private void updateHomepageBackground() {
        userCommModelView.updateHomepageBackground(homepageBackground);
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        http(GET_VISIT_INFO);
        http(GIFT_WALL);
        if (isMyself) {
            im_remarksName.setVisibility(View.GONE);
        } else {
            im_remarksName.setVisibility(View.VISIBLE);
        }
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Subscribe
    public void reEvent(RefreshUserEvent event) {

    }

    private DialogSetLockRoom dialogSetLockRoom;
    private RoomLockInfo mRoomLockInfo;

    /**
     * Posts RefreshUserEvent(true), stops and clears the entrance animation, and releases any
     * video player before the base teardown.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().post(new RefreshUserEvent(true));
        mSVGAImageView.stopAnimation();
        mSVGAImageView.clear();
        if (mPlayerController != null) {
            mPlayerController.detachAlphaView(videoContentRl);
            mPlayerController.release();
            mPlayerController = null;
        }
        super.onDestroy();
    }

    /**
     * Stores the link for later shares and opens the share dialog.
     */
    @Override
    public void shareResult(String url) {
        mUserInfoURL = url;
        ShareDialog.with(mContext).initDialog().setShareCallback(this).show(getSupportFragmentManager());
    }

    /*加入黑名单*/
    @Override
    public void onAddBlackListCallBack(BaseData baseData) {
        mBlockStatus = true;
    }

    /*移除黑名单*/
    @Override
    public void onRemoveBlackListCallBack(BaseData baseData) {
        mBlockStatus = false;
    }

    @Override
    public void selected(String giftBean) {
    }

    /**
     * Builds a ConfirmDialog with the given texts and callback and shows it on this activity's
     * fragment manager.
     */
    private void showConfirmDialog(String title, String content, String cancel, String confirm, ConfirmDialog.ConfirmCallback callback) {
        ConfirmDialog.with(mContext)
                .setConfirmCallback(callback)
                .setTitle(title)
                .setContent(content)
                .setCancelText(cancel)
                .setConfirmText(confirm)
                .initDialog()
                .show(getSupportFragmentManager());
    }

    @Override
    public void clickCancel() {

    }
}
