/*
 * Shows one host's profile and skill page and lets the viewer act on it. The Intent gives a user
 * id and an optional game id. From them the page loads three things: the visitor profile, the
 * skill details, and the host's three latest dynamics. It binds them into the header, the voice
 * clip, the screenshot banner, the order-impression list and a dynamic feed. Most requests go
 * through http(int), which builds the skill presenter on first use and picks parameters by an
 * integer code; results come back through the view-interface callbacks. Shared fields such as
 * mSkillInfo, mVisitorInfo, mPayCount and mPayPrice link the steps, so ordering, chatting and
 * voice playback all need reSkillInfo to have run first.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.event.CloseChatEvent;
import com.p.component_base.event.OrderStatusUpdateEvent;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.UserDetailsMoreDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.DateUtils;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ShareUtil;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.utils.ViewUtils;
import com.p.component_base.utils.WeekFormatUtils;
import com.p.component_data.bean.AliPayInfo;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.CheckAccompanyStatusBean;
import com.p.component_data.bean.DynamicBean;
import com.p.component_data.bean.DynamicListInfo;
import com.p.component_data.bean.FollowBean;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_data.bean.RoomLockInfo;
import com.p.component_data.bean.SkillInfo;
import com.p.component_data.bean.SkillsListInfo;
import com.p.component_data.bean.VisitorInfo;
import com.p.component_data.bean.WxPayInfo;
import com.p.component_data.event.PayEvent;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.AnchorSkillImposeAdapter;
import com.melvifen.by.mvp.contract.BlankListManagerContract;
import com.melvifen.by.mvp.contract.ChangeAttentionContract;
import com.melvifen.by.mvp.contract.GetAnchorDynamicContract;
import com.melvifen.by.mvp.contract.GetSkillInfoContract;
import com.melvifen.by.mvp.contract.GetVisitInfoContract;
import com.melvifen.by.mvp.contract.NewOrderContract;
import com.melvifen.by.mvp.contract.SharePageContract;
import com.melvifen.by.mvp.model.GetVisitInfoModel;
import com.melvifen.by.mvp.model.GetWalletInfoModel;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvp.presenter.SkillInfoPresenter;
import com.melvifen.by.mvp.presenter.VisitorPresenter;
import com.melvifen.by.mvp.view.activity.live.BlacklistStatusActivity;
import com.melvifen.by.mvp.view.design.MoreOperationDialog;
import com.melvifen.by.mvp.view.design.ShareDialog;
import com.melvifen.by.mvp.view.fragment.friend.InviteDialog;
import com.melvifen.by.mvvm.adapter.DynamicFollowAdapter;
import com.melvifen.by.mvvm.adapter.UserSkillAdapter;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.event.ChatRoomLoadingFinshingEvent;
import com.melvifen.by.mvvm.modelview.DynamicFollowModelView;
import com.melvifen.by.mvvm.modelview.HomeModelView;
import com.melvifen.by.mvvm.utils.MediaHelper;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.RankUtils;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.activity.dynamic.CirlceThemeActivity;
import com.melvifen.by.mvvm.view.activity.home.DynamicDetailsActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogSetLockRoom;
import com.melvifen.by.mvvm.widget.EnterChatRoomProgressDialog;
import com.melvifen.by.mvvm.widget.SuperLikeLayout;
import com.melvifen.by.pay.PayCallback;
import com.melvifen.by.pay.WxpayUtil;
import com.melvifen.by.pay.alipay.AliPayUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SkillForAnchorActivity extends BaseActivity implements CustomAdapt, GetSkillInfoContract.GetSkillInfoView,
        GetAnchorDynamicContract.GetAnchorDynamicView, ChangeAttentionContract.ChangeAttentionView, NewOrderContract.GetPayView, UserDetailsMoreDialog.UserDetailsMoreCallback, ShareDialog.ShareCallback, SharePageContract.ShareUserView, GetVisitInfoContract.GetVisitInfoView, BlankListManagerContract.BlankListView {
    /**
     * Request code for the user detail screen opened from the avatar; onActivityResult matches on
     * it to read back the follow state.
     */
    private final int REQUEST_USER_DETAIL = 1;
    /**
     * The codes 0, 2, 3, 5, 6 and 7 below each select one branch of the switch in http(int).
     */
    private final int GET_SKILL_INFO = 0;
    private final int NEW_ORDER = 2;
    private final int GET_DYNAMIC_LIST = 3;
    private final int ATTENTION = 5;
    private final int CANCEL_ATTENTION = 6;
    private final int SHARE = 7;
    private ImageView mImgBack, mImgMore;
    /**
     * Host user id read from the Intent extra "id"; it keys the skill, dynamic, follow and share
     * requests.
     */
    private String mUserId;
    /**
     * True when the locally stored uid equals mUserId; set in initData before any response arrives
     * and used to stop users ordering from themselves.
     */
    private boolean isSelf;
    /**
     * Block flag set true by the IM blacklist lookup or a successful add, and false by a
     * successful remove; clickBlock reads it to choose between adding and removing.
     */
    private boolean mBlockStatus;
    private LocalUserUtils mLocalUserUtils;
    /**
     * Game id from the Intent extra "game", or -1 when the extra is absent; sent unchanged as
     * gameId in the skill info request.
     */
    private int mGameId = -1;
    private SuperLikeLayout superLikeLayout;
    private GetWalletInfoModel mGetWalletModel;
    private VisitorPresenter mVisitorPresenter;
    private GetVisitInfoModel mGetVisitInfoModel;
    private ImageView ivLevel, ivGlamourLevel;
    private TextView tvFans, tvUserID, tvVoiceTime;
    private LinearLayout layoutPlayVoice, mTvTalk;
    private ViewGroup layoutLevel, layoutGlamourLevel;
    /**
     * Set from the visit-info response by comparing the profile uid with the stored "cmi_user_id";
     * it drives the follow button, the level source and the more dialog.
     */
    private boolean isMyself;
    /**
     * Maps a feed adapter position to the millisecond time of the last registered like tap there;
     * together with duration it ignores rapid repeat taps.
     */
    HashMap<Integer, Long> lastClickTimeMap = new LinkedHashMap<>();
    private Banner banner;
    private LinearLayout layoutFollow;
    private ImageView ivGameImgBg;
    private LinearLayout layoutInRoom;
    private EnterChatRoomProgressDialog mProgressDialog;
    /**
     * Room id used by startActivity(); it is filled from the visitor profile or the accompany
     * status check before any room entry.
     */
    private int roomId;
    /**
     * Screenshot URLs for the banner. reSkillInfo appends to it, and the same list serves as the
     * banner titles and as the image list handed to PictureActivity.
     */
    private ArrayList<String> list_path;
    private TextView gameImposeHour;
    /**
     * Amount put in the order request as totalMoney; it is copied from mPayPrice (or mPayPrice /
     * 100) just before http(NEW_ORDER).
     */
    private double totalMoney;
    /**
     * Attribute of the game info entry whose alias is "dan", written while reSkillInfo builds the
     * impression list.
     */
    private String mDan;
    /**
     * Note text from the order dialog, refreshed after every edit; http sends "" when it is null
     * or empty.
     */
    private String mNotes;
    /**
     * Order id from the latest payment response, -1 before any; it is included in the new order
     * chat message.
     */
    private long mOrderId = -1;
    //语音操作
    private GifImageView mGifImageView;
    /**
     * Player for the host's voice introduction; a new one is made on each tap after releasing the
     * old one, and onDestroy releases it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * First screenshot URL, computed by bindSKillInfo.
     */
    private String mUrlImage;
    private TextView mTvAnchorName, mTvAge, mTvOrderCount2, mTvAcceptOrderTime, mTvDynamicCount, mTvToLookAllDynamic, mTvNewOrder;
    private ImageView mImgUserHead;
    private RecyclerView mRvImpose, mUserDynamicRv;
    /**
     * Skill chosen in the order dialog; initAddOrder rebuilds it from mSkillInfo each time the
     * dialog opens, and its price drives mPayPrice.
     */
    private SkillsListInfo.DataBean.GamesBean mSelectBeans;
    /**
     * One-entry list backing the skill picker in the order dialog; item clicks clear the selected
     * flag on every entry before marking the tapped one.
     */
    private List<SkillsListInfo.DataBean.GamesBean> mGamesBeans;
    /**
     * Dynamic most recently touched in the feed; the share, circle, report and delete handlers
     * read it after the tap.
     */
    private DynamicBean mSelectListBean;

    /**
     * Created lazily by the first http(int) call and then reused for every later request.
     */
    private SkillInfoPresenter mSkillInfoPresenter;
    /**
     * Host info from reSkillInfo; it is null until that callback runs, and chat, the avatar click,
     * voice playback and ordering all dereference it.
     */
    private SkillInfo.DataBean.HostInfoBean mSkillInfo;
    private DynamicFollowAdapter mDynamicFollowAdapter;
    /**
     * Order dialog currently shown; the payment callbacks dismiss it once an order goes through.
     */
    private NiceDialog mAddOrderDialog;
    /**
     * Share link for this profile. It stays empty until shareResult stores it, so clickShare first
     * requests it through http(SHARE).
     */
    private String mUserInfoURL;
    /**
     * Listener returned by the QQ share call, kept so onActivityResult can hand the result back to
     * it.
     */
    private IUiListener mShareListener;
    /**
     * Profile data from the visit-info request; it stays null until that response arrives or when
     * the response carries no data.
     */
    private VisitorInfo.DataBean mVisitorInfo;

    /**
     * Returns this screen as the Activity that the base class, the model views and the dialogs are
     * built with.
     */
    @Override
    protected Activity getActivity() {
        return this;
    }

    private boolean getBlockStatus() {
        return this.mBlockStatus;
    }

    private void setBlockStatus(boolean blockStatus) {
        this.mBlockStatus = blockStatus;
    }

    /**
     * AutoSize adaptation hook: the design size is 752 dp and, because isBaseOnWidth returns
     * false, scaling is based on screen height.
     */
    @Override
    public float getSizeInDp() {
        return 752;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public void setBackground() {

    }

    /**
     * Ignores the passed flag and always calls the base with true.
     */
    @Override
    protected void initWindow(boolean z) {
        super.initWindow(true);
    }

    /**
     * Creates the models and presenters, binds every view by id, and wires the lock-room password
     * dialog and the feed follow observer.
     */
    @Override
    protected void initView() {
        // View model behind the dynamic feed actions: follow, like, share callback and delete.
        mModelView = new DynamicFollowModelView(getActivity().getApplication());
        mGetWalletModel = new GetWalletInfoModel();

        mGetVisitInfoModel = new GetVisitInfoModel();
        homeModelView = new HomeModelView(getActivity().getApplication());

        list_path = new ArrayList<>();
        superLikeLayout = bindViewById(R.id.super_like_layout);
        tvFans = bindViewById(R.id.tv_fans);
        layoutFollow = findViewById(R.id.layout_follow);
        ivGameImgBg = bindViewById(R.id.game_img_bg_iv);
        layoutInRoom = bindViewById(R.id.in_room_tv_two_ll);
        mProgressDialog = new EnterChatRoomProgressDialog(getActivity());
        tvUserID = bindViewById(R.id.user_ID_tv);
        // The visitor presenter reports blacklist changes, attention changes, share links and room
        // access back to this screen.
        mVisitorPresenter = new VisitorPresenter(this, this);
        mVisitorPresenter.setBlankListView(this);
        mVisitorPresenter.setChangeAttentionView(this);
        ivLevel = bindViewById(R.id.iv_level);
        layoutPlayVoice = bindViewById(R.id.layout_play_voice);
        layoutLevel = bindViewById(R.id.layout_level);
        layoutGlamourLevel = bindViewById(R.id.layout_glamour);
        ivGlamourLevel = bindViewById(R.id.iv_glamour_level);
        mImgBack = getImgLeft();
        mImgBack.setImageResource(R.drawable.ic_back_trans);
        tvVoiceTime = bindViewById(R.id.tv_voice_time);
        // Password dialog for locked rooms; checkRoomAccess shows it only after storing
        // mRoomLockInfo, so the comparison below has data to use.
        dialogSetLockRoom = new DialogSetLockRoom(1);
        dialogSetLockRoom.setLockRoomCommitListener(new DialogSetLockRoom.LockRoomCommitListener() {
            @Override
            public void getPasswordString(String pw) {
                // Compares the typed password with the one from the room lock response; a match
                // enters the room, and a mismatch shows an error toast and leaves the dialog flow.
                if (mRoomLockInfo.getPassword().equals(pw)) {
                    startActivity();
                } else {
                    ToastUtils.showToastLong("密码错误，请重试");
                }
            }
        });
        mImgMore = getImgRight();
        mImgMore.setImageResource(R.drawable.ic_more_trans);
        banner = bindViewById(R.id.mBanner);
        gameImposeHour = bindViewById(R.id.game_impose_hour);
        mGifImageView = bindViewById(R.id.iv_play_anim);
        mTvAnchorName = bindViewById(R.id.game_user_name);
        mTvAge = bindViewById(R.id.game_user_age);
        mImgUserHead = bindViewById(R.id.game_user_head);
        mTvOrderCount2 = bindViewById(R.id.game_impose_order_count);
        mTvAcceptOrderTime = bindViewById(R.id.game_impose_time);
        mRvImpose = bindViewById(R.id.game_impose_rv);
        mUserDynamicRv = bindViewById(R.id.game_user_dynamic_rv);
        mTvDynamicCount = bindViewById(R.id.game_user_dynamic_sum);
        mTvToLookAllDynamic = bindViewById(R.id.game_user_to_look_all);
        mTvTalk = bindViewById(R.id.game_tv_talk);
        mTvNewOrder = bindViewById(R.id.game_tv_new_order);
        // Handles follow or unfollow results from the feed. A nonzero relationship is written into
        // the row at mCollectPosition, which was saved when tv_collect was tapped, and only that
        // row is redrawn. A zero relationship changes nothing.
        mModelView.getFollowBeanMutableLiveData().observe(this, new Observer<FollowBean>() {
            @Override
            public void onChanged(FollowBean followBeanBaseData) {
                int userRelationship = followBeanBaseData.getUserRelationship();
                if (userRelationship != 0) {
                    mDynamicFollowAdapter.getData().get(mCollectPosition).setUserRelationship(userRelationship);
                    mDynamicFollowAdapter.notifyItemChanged(mCollectPosition);
                }
            }
        });
    }

    /**
     * Opens the report screen for the profile user; it needs mVisitorInfo to have loaded.
     */
    @Override
    public void clickReport() {
        ReportActivity.newStart(mContext, 2, mVisitorInfo.getUid(), mVisitorInfo.getNickname());
    }

    @Override
    public void clickBlock() {
        // Flips the block state using the current flag: true removes the user from the blacklist,
        // false adds them. The callbacks then update mBlockStatus.
        Map<String, Object> map = new HashMap<>();
        map.put("bid", mVisitorInfo.getUid());
        if (mBlockStatus)
            mVisitorPresenter.removeBlackList(map);
        else
            mVisitorPresenter.addBlackList(map);
    }

    @Override
    public void clickShare() {
        // On the first tap there is no link, so the link is requested and shareResult opens the
        // dialog later; after that the dialog opens at once.
        if (TextUtils.isEmpty(mUserInfoURL))
            http(SHARE);
        else
            ShareDialog.with(mContext).initDialog().setShareCallback(this).show(getSupportFragmentManager());
    }

    @Override
    public void selectWx() {
        // Shares the profile link as a WeChat web page titled with the nickname and carrying the
        // signature. It differs from selectWxFriendGroup only in the second argument, 0 here and 1
        // there.
        ShareUtil.WxShare(mContext, 0, ShareUtil.getWxWeb(mUserInfoURL, mVisitorInfo.getNickname() + "的个人资料", mVisitorInfo.getAutograph()));

    }

    @Override
    public void selectWxFriendGroup() {
        ShareUtil.WxShare(mContext, 1, ShareUtil.getWxWeb(mUserInfoURL, mVisitorInfo.getNickname() + "的个人资料", mVisitorInfo.getAutograph()));

    }

    @Override
    public void selectQQ() {
        // Starts the QQ share and keeps its listener so the SDK result can be routed in
        // onActivityResult.
        mShareListener = ShareUtil.QQShare(this, mVisitorInfo.getNickname() + "的个人资料", mUserInfoURL, mVisitorInfo.getAutograph(), mVisitorInfo.getHeadPortrait() + "");
    }

    @Override
    public void selectLink() {
        ShareUtil.copyUrl(mContext, mUserInfoURL);
    }

    /**
     * Receives the requested share link, caches it for later taps, and opens the share dialog.
     */
    @Override
    public void shareResult(String url) {
        mUserInfoURL = url;
        ShareDialog.with(mContext).initDialog().setShareCallback(this).show(getSupportFragmentManager());
    }

    @Override
    public void clickCancel() {

    }

    @Override
    public void clickRemark(String remarkName) {

    }

    @Override
    public void selectPy() {

    }

    /**
     * Opens the chat room gallery for roomId with the host's uid; every caller assigns roomId
     * first.
     */
    private void startActivity() {
        NewChatRoomGalleryActivity.newStart(SkillForAnchorActivity.this, roomId, mVisitorInfo.getUid());
    }

    /**
     * EventBus handler that closes the room-entry progress dialog once the chat room reports that
     * it has finished loading.
     */
    @Subscribe
    public void chatRoomLoadingFinshingEvent(ChatRoomLoadingFinshingEvent event) {
        EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
    }

    /**
     * Callback from the more dialog: true sends a follow request, false sends an unfollow request.
     */
    @Override
    public void clickFollow(boolean isFollow) {
        if (isFollow)
            http(ATTENTION);
        else
            http(CANCEL_ATTENTION);
    }

    @Override
    public void onAddBlackListCallBack(BaseData data) {
        setBlockStatus(true);
    }

    @Override
    public void onRemoveBlackListCallBack(BaseData data) {
        setBlockStatus(false);

    }

    @Override
    public void invisibleUser() {

    }

    @Override
    public void reVisitInfo(VisitorInfo visitorInfo) {

    }

    @Override
    public void error(BaseData data) {

    }

    /**
     * Banner image loader that casts each path to String and loads it with Glide using the
     * application context.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(getApplicationContext())
                    .load((String) path)
                    .into(imageView);
        }
    }

    /**
     * Configures the screenshot banner over list_path and starts it; reSkillInfo calls this after
     * filling the list.
     */
    private void initBannerView() {
        // 设置banner样式
        banner.setBannerStyle(1);
        // 设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(17);
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        // 设置图片资源
        banner.setImages(list_path);
        // The same URL list is passed as titles, so each page has one title entry per image.
        banner.setBannerTitles(list_path);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(2000);     //设置轮播时间
        // Auto-play is turned off, so pages change only when the user swipes.
        banner.isAutoPlay(false); //设置是否自动轮播
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6)
                //设置点击事件
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Opens the full-screen viewer over all screenshots, starting at the
                        // tapped page.
                        PictureActivity.start(mContext, list_path, position);
                    }
                })
                .start();
    }

    /**
     * Reads the Intent extras, asks for the visitor profile asynchronously, and then fires the
     * skill info and dynamic list requests. loadingSucess in reSkillInfo later clears the loading
     * state started here.
     */
    @Override
    protected void initData() {
        initLoading(null);
        Intent intent = getIntent();
        mUserId = intent.getStringExtra("id");
        mGameId = intent.getIntExtra("game", -1);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", mUserId);
        mGetVisitInfoModel.getVisitInfo(paramsMap, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void next(BaseData data) {
                        // The model's result is cast to VisitorInfo; an early return on null data
                        // leaves mVisitorInfo null and every header field unset.
                        VisitorInfo visitorInfo = (VisitorInfo) data;
                        VisitorInfo.DataBean dataBean = visitorInfo.getData();
                        mVisitorInfo = dataBean;
                        if (dataBean == null)
                            return;
                        // Gender styling and then the age text both go onto the same age view.
                        ViewUtils.showGender(mContext, mTvAge, dataBean.getGender());
                        mTvAge.setText(DateUtils.getAge(dataBean.getBirthday()));
                        tvFans.setText(dataBean.getFansCount() + "粉丝");
                        tvUserID.setText("id:" + dataBean.getShowUserId());

                        // Compares the profile uid with the stored login id to tell whether this
                        // is the viewer's own page.
                        isMyself = dataBean.getUid().equals(SPUserUtils.getString("cmi_user_id"));
                        // The header follow button only ever follows. Unfollowing goes through the
                        // more dialog and clickFollow(false).
                        layoutFollow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, SkillForAnchorActivity.class);
                                http(ATTENTION);
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        // The follow button is hidden on one's own page and when the viewer
                        // already follows the host (getIsFans() == 1).
                        if (isMyself) {
                            layoutFollow.setVisibility(View.GONE);
                        }
                        if (!isMyself && dataBean.getIsFans() == 1) {
                            layoutFollow.setVisibility(View.GONE);
                        }
                        // Asks the IM SDK for the local blacklist and marks the host as blocked if
                        // the host's uid is in it. This lookup never sets the flag false, and
                        // errors are ignored.
                        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
                            @Override
                            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfoList) {
                                for (V2TIMFriendInfo v2TIMFriendInfo : v2TIMFriendInfoList) {
                                    if (v2TIMFriendInfo.getUserID().equals(String.valueOf(dataBean.getUid())))
                                        setBlockStatus(true);

                                }
                            }

                            @Override
                            public void onError(int i, String s) {

                            }
                        });


                        // Own level badges come from the local cache; for other users they come
                        // from the response. A level of zero or less hides its badge, and
                        // getLevelImg gets 0 for the user level and 1 for the charm level.
                        RankUtils rankUtils = new RankUtils(getApplicationContext());
                        int level;
                        int charmLevel;
                        if (isMyself) {
                            level = mLocalUserUtils.getLevel();
                            charmLevel = mLocalUserUtils.getCharmLevel();
                        } else {
                            level = mVisitorInfo.getLevel();
                            charmLevel = mVisitorInfo.getCharmLevel();
                        }
                        if (level <= 0) {
                            layoutLevel.setVisibility(View.GONE);
                        } else {
                            layoutLevel.setVisibility(View.VISIBLE);
                            ivLevel.setImageResource(rankUtils.getLevelImg(level, 0));
                        }
                        if (charmLevel <= 0) {
                            layoutGlamourLevel.setVisibility(View.GONE);
                        } else {
                            layoutGlamourLevel.setVisibility(View.VISIBLE);
                            ivGlamourLevel.setImageResource(rankUtils.getLevelImg(charmLevel, 1));
                        }

                        // The "in room" entry is shown only when the profile carries a room id.
                        if (mVisitorInfo != null && mVisitorInfo.getRoomId() != null) {
                            layoutInRoom.setVisibility(View.VISIBLE);
                        } else {
                            layoutInRoom.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void error(BaseData data) {

                    }
                });
        // Runs before the profile callback reads mLocalUserUtils, because the response is posted
        // to the main thread with observeOn and so arrives after this method returns.
        mLocalUserUtils = new LocalUserUtils();
        isSelf = mLocalUserUtils.getUid().equals(mUserId);
        // The two requests run in parallel, so reSkillInfo and reAnchorDynamic may arrive in
        // either order; neither depends on the other.
        http(GET_SKILL_INFO);
        http(GET_DYNAMIC_LIST);
    }

    @Override
    protected void setListener() {
        // Back arrow closes the screen.
        addClick(mImgBack, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        // Opens the more dialog. Its follow flag is inferred from the follow button: hidden means
        // already following, or viewing one's own page.
        addDisPosable(RxView.clicks(mImgMore).subscribe(unit ->
                UserDetailsMoreDialog.with(mContext)
                        .setFollow(!(layoutFollow.getVisibility() == View.VISIBLE))
                        .setBlockStatus(getBlockStatus())
                        .setMySelf(isMyself)
                        .setUserDetailsMoreCallback(this)
                        .show(getSupportFragmentManager())));
        //下单
        addDisPosable(RxView.clicks(mTvNewOrder).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            if (isLogin()) {
                if (!isSelf) {
                    getWalletInfo();
                } else {
                    ToastUtils.showToastShort("不能自己给自己下单");
                }
            }
        }));
        //聊天
        addDisPosable(RxView.clicks(mTvTalk).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            if (isLogin()) {
                jumpToChat();
            }
        }));
        // Opens user details for a result so that a follow change made there is synced back in
        // onActivityResult.
        addDisPosable(RxView.clicks(mImgUserHead).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            Intent intent = new Intent(mContext, UserDetailsActivity.class);
            intent.putExtra("uid", mSkillInfo.getUid());
            startActivityForResult(intent, REQUEST_USER_DETAIL);
        }));
        addDisPosable(RxView.clicks(mTvToLookAllDynamic).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit ->
                AllDynamicActivity.neStart(mContext, mUserId)));
        // Voice playback: releases any earlier player, runs the playing GIF at half speed, then
        // prepares the clip asynchronously and starts it when it is ready. On completion the
        // static icon returns.
        addClick(layoutPlayVoice, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if (mediaPlayer != null)
                    mediaPlayer.release();
                GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.play_voice_yellow_gif);
                gifDrawable.setSpeed(0.5f);
                mGifImageView.setImageDrawable(gifDrawable);
                gifDrawable.start();
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(mSkillInfo.getVoice());
                mediaPlayer.setLooping(false);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        ToastUtil.toastShortMessage("开始播放");
                        mp.start();
                    }
                });
                // Setting the completion listener after prepareAsync still works, because
                // completion can only fire after onPrepared has started playback.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mGifImageView.setImageResource(R.drawable.play_green_voice);
                    }
                });
            }
        });

        // Room entry: when the profile has a room id, the user confirms and then the host's
        // accompany status is checked before entering.
        addClick(layoutInRoom, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if (mVisitorInfo.getRoomId() != null) {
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
        });
        // Handles the accompany status result. With a room id and a logged-in user, a match with
        // the stored "roomId" enters at once; otherwise the room lock is checked first. Without a
        // room id, the returned message is shown and user details open.
        homeModelView.getAccompanyStatusBeanMutableLiveData().observe(this, new Observer<CheckAccompanyStatusBean>() {
            @Override
            public void onChanged(CheckAccompanyStatusBean checkAccompanyStatusBean) {
                if (checkAccompanyStatusBean.getData().getRoomId() != null) {
                    roomId = checkAccompanyStatusBean.getData().getRoomId();
                    if (isLogin()) {
                        if (SPUserUtils.getInt("roomId", -1) == roomId) {
                            startActivity();
                        } else {
                            checkRoomLock(roomId);
                        }
                    }

                } else {
                    ToastUtils.showToastLong(checkAccompanyStatusBean.getData().getMsg());
                    UserDetailsActivity.neStart(mContext, mVisitorInfo.getUid());
                }
            }
        });

    }

    private void checkRoomLock(int roomId) {
        mVisitorPresenter.checkRoomAccess(roomId);
    }

    private RoomLockInfo mRoomLockInfo;
    private DialogSetLockRoom dialogSetLockRoom;

    /**
     * Stores the lock info for the password check. Open access enters the room directly; otherwise
     * the password dialog is shown.
     */
    @Override
    public void checkRoomAccess(RoomLockInfo roomLockInfo) {
        mRoomLockInfo = roomLockInfo;

        if (roomLockInfo.isAccess()) {
            startActivity();
        } else {
            dialogSetLockRoom.show(getSupportFragmentManager());
        }
    }

    /**
     * Builds and shows a two-button confirm dialog with the given texts and callback.
     */
    private void showConfirmDialog(String title, String content, String cancelText, String confirmText, ConfirmDialog.ConfirmCallback confirmCallback) {
        ConfirmDialog.with(mContext)
                .setConfirmCallback(confirmCallback)
                .setTitle(title)
                .setContent(content)
                .setCancelText(cancelText)
                .setConfirmText(confirmText)
                .initDialog().show(getSupportFragmentManager());
    }

    /**
     * Opens a chat with the host using the nickname from mSkillInfo.
     */
    private void jumpToChat() {
        ChatActivity.newStart(mContext, 1, mUserId, mSkillInfo.getNickname());
    }

    /**
     * Single entry point for the skill, order, dynamic, follow and share requests. The presenter
     * is built once and wired for attention and pay callbacks. Each call builds a fresh parameter
     * map, and a type with no case sends nothing.
     */
    private void http(int type) {
        if (mSkillInfoPresenter == null) {
            mSkillInfoPresenter = new SkillInfoPresenter(this, this);
            mSkillInfoPresenter.setChangeAttentionView(this);
            mSkillInfoPresenter.setGetPayView(this);
        }
        Map<String, Object> map = new HashMap<>();
        switch (type) {
            case GET_SKILL_INFO:
                map.put("userId", mUserId);
                map.put("gameId", mGameId);
                mSkillInfoPresenter.getSkillInfo(map);
                break;
            // The order request always goes to getAliPay with financePlatform 3; its result comes
            // back in reAliPayInfo. It needs mSkillInfo for the game id and takes the count, note
            // and totalMoney from the dialog state.
            case NEW_ORDER:
                map.put("pickUser", mUserId);
                map.put("gameId", mSkillInfo.getGameId());
                map.put("buyCount", mPayCount);
                map.put("note", TextUtils.isEmpty(mNotes) ? "" : mNotes);
                map.put("totalMoney", totalMoney);
                map.put("financePlatform", Integer.valueOf(3));
                mSkillInfoPresenter.getAliPay(map);
                break;
            case GET_DYNAMIC_LIST:
                map.put("userId", mUserId);
                // Requests only the first page of three dynamics; the full list is opened from the
                // "look all" link.
                map.put("currentPage", 1);
                map.put("pageSize", 3);
                mSkillInfoPresenter.getAnchorDynamic(map);
                break;
            case ATTENTION:
                map.put("followUserId", mUserId);
                mSkillInfoPresenter.addAttention(map);
                break;
            case CANCEL_ATTENTION:
                map.put("followUserId", mUserId);
                mSkillInfoPresenter.cancelAttention(map);
                break;

            // Share links come from the visitor presenter, and its answer arrives in shareResult.
            case SHARE:
                map.put("userId", mUserId);
                mVisitorPresenter.shareUser(map);
                break;
        }
    }

    /**
     * Keeps only the first comma-separated screenshot: "a.jpg,b.jpg" becomes "a.jpg", while a
     * value without a comma is used unchanged.
     */
    private void bindSKillInfo() {
        //图片
        String gameScreenshots = mSkillInfo.getGameScreenshots();
        if (!TextUtils.isEmpty(gameScreenshots) && gameScreenshots.contains(",")) {
            gameScreenshots = gameScreenshots.split(",", -1)[0];
        }
        mUrlImage = "" + gameScreenshots;
    }

    //主播详情
    private void bindAnchorInfo() {
        //名字
        mTvAnchorName.setText(mSkillInfo.getNickname());
        //年龄
        if (!TextUtils.isEmpty(mSkillInfo.getBirthday())) {
            mTvAge.setText(DateUtils.getAge(mSkillInfo.getBirthday()));
        } //关注
        mSkillInfo.getIsFans();

        ViewUtils.showGender(mContext, mTvAge, mSkillInfo.getGender());

        //头像
        PicUtils.showPicWithRound(mContext, mImgUserHead, mSkillInfo.getHeadPortrait() + "", 10, R.drawable.ic_default_play_with);
    }

    //接单印象
    private void bindImposeInfo(List<Map<String, String>> list) {
        mTvOrderCount2.setText("累计接单" + mSkillInfo.getOrderCount() + "次");

        // Any parse failure is caught and printed. For example, a value without "|" throws at
        // index 1 after the weekday text is set, so the hour view keeps its earlier text.
        try {
            mTvAcceptOrderTime.setText(WeekFormatUtils.getInstance().httpString2Week(mSkillInfo.getOrderTime()));
            gameImposeHour.setText(mSkillInfo.getOrderTime().split("\\|")[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no impressions the list is hidden instead of getting an empty adapter.
        if (!list.isEmpty()) {
            RecyclerView.Adapter adapter = new AnchorSkillImposeAdapter(mContext, list);
            mRvImpose.setAdapter(adapter);
            mRvImpose.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            mRvImpose.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the dynamic feed adapter and all of its tap handlers. A null or empty list makes the
     * title row invisible while it still keeps its space.
     */
    private void bindDynamic(List<DynamicBean> list) {
        mDynamicFollowAdapter = new DynamicFollowAdapter(this, R.layout.item_dynamic_follow, list);
        if (list == null || list.isEmpty()) {
            findViewById(R.id.ll_dynamic_title).setVisibility(View.INVISIBLE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // A row tap opens the dynamic details screen with the dynamic id and the row position.
        mDynamicFollowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击item，跳转动态详情页面
                DynamicBean dynamicBean = (DynamicBean) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), DynamicDetailsActivity.class);
                intent.putExtra("id", dynamicBean.getId());
                intent.putExtra("pos", position);
                startActivity(intent);
            }
        });

        // Handles taps inside a row. It first builds the follow or like request map and the image
        // URL list split from the comma-separated imgs, and remembers the dynamic in
        // mSelectListBean.
        mDynamicFollowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            private List<String> imageList;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> map = new HashMap<>();
                DynamicBean dynamicBean = (DynamicBean) adapter.getItem(position);
                map.put("dynamicId", dynamicBean.getId());
                map.put("followUserId", dynamicBean.getUid());
                imageList = new ArrayList<>();
                if (!TextUtils.isEmpty(dynamicBean.getImgs())) {
                    imageList = new ArrayList<>(Arrays.asList(dynamicBean.getImgs().split(",")));
                }
                mSelectListBean = dynamicBean;
                switch (view.getId()) {
                    // The picture cells follow one rule: iv_type_N_K opens the viewer at index K-1
                    // of a copy of imageList, so iv_type_4_3 opens index 2, and iv_one opens index
                    // 0.
                    case R.id.iv_one:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 0);
                        break;
                    case R.id.iv_type_1:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 0);
                        break;
                    case R.id.iv_type_2:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 1);
                        break;
                    case R.id.iv_type_3_1:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 0);
                        break;
                    case R.id.iv_type_3_2:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 1);
                        break;
                    case R.id.iv_type_3_3:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 2);
                        break;
                    case R.id.iv_type_4_1:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 0);
                        break;
                    case R.id.iv_type_4_2:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 1);
                        break;
                    case R.id.iv_type_4_3:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 2);
                        break;
                    case R.id.iv_type_4_4:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 3);
                        break;
                    case R.id.iv_type_5_1:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 0);
                        break;
                    case R.id.iv_type_5_2:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 1);
                        break;
                    case R.id.iv_type_5_3:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 2);
                        break;
                    case R.id.iv_type_5_4:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 3);
                        break;
                    case R.id.iv_type_5_5:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 4);
                        break;
                    case R.id.iv_type_6_1:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 0);
                        break;
                    case R.id.iv_type_6_2:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 1);
                        break;
                    case R.id.iv_type_6_3:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 2);
                        break;
                    case R.id.iv_type_6_4:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 3);
                        break;
                    case R.id.iv_type_6_5:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 4);
                        break;
                    case R.id.iv_type_6_6:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 5);
                        break;
                    case R.id.iv_type_7_1:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 0);
                        break;
                    case R.id.iv_type_7_2:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 1);
                        break;
                    case R.id.iv_type_7_3:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 2);
                        break;
                    case R.id.iv_type_7_4:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 3);
                        break;
                    case R.id.iv_type_7_5:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 4);
                        break;
                    case R.id.iv_type_7_6:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 5);
                        break;
                    case R.id.iv_type_7_7:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 6);
                        break;
                    case R.id.iv_type_8_1:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 0);
                        break;
                    case R.id.iv_type_8_2:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 1);
                        break;
                    case R.id.iv_type_8_3:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 2);
                        break;
                    case R.id.iv_type_8_4:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 3);
                        break;
                    case R.id.iv_type_8_5:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 4);
                        break;
                    case R.id.iv_type_8_6:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 5);
                        break;
                    case R.id.iv_type_8_7:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 6);
                        break;
                    case R.id.iv_type_8_8:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 7);
                        break;
                    case R.id.iv_type_9_1:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 0);
                        break;
                    case R.id.iv_type_9_2:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 1);
                        break;
                    case R.id.iv_type_9_3:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 2);
                        break;
                    case R.id.iv_type_9_4:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 3);
                        break;
                    case R.id.iv_type_9_5:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 4);
                        break;
                    case R.id.iv_type_9_6:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 5);
                        break;
                    case R.id.iv_type_9_7:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 6);
                        break;
                    case R.id.iv_type_9_8:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 7);
                        break;
                    case R.id.iv_type_9_9:
                        PictureActivity.start(getActivity(), new ArrayList<>(imageList), 8);
                        break;
                    // Saves the row for the follow observer. A relationship of 1 or 2 sends a
                    // follow request, and any other value sends an unfollow request.
                    case R.id.tv_collect:
                        mCollectPosition = position;
                        if (dynamicBean.getUserRelationship() == 1 || dynamicBean.getUserRelationship() == 2) {
                            mModelView.addAttention(map);
                        } else {
                            mModelView.cancelAttention(map);
                        }
                        break;
                    case R.id.tv_name:
                        UserDetailsActivity.neStart(getActivity(), dynamicBean.getUid());
                        break;
                    // Plays a dynamic's audio. It clears the playing flag on the row that was
                    // marked before, marks this row, and clears the mark again when playback
                    // completes; mPosition is shared with the comment-voice branch.
                    case R.id.play_sound_iv:
                        if (mPosition != -1) {
                            ((DynamicBean) adapter.getData().get(mPosition)).setPlaying(false);
                            adapter.notifyItemChanged(mPosition);
                        }
                        mPosition = position;
                        ((DynamicBean) adapter.getData().get(position)).setPlaying(true);
                        adapter.notifyItemChanged(position);

                        MediaHelper.playSound(dynamicBean.getAudio(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                ((DynamicBean) adapter.getData().get(position)).setPlaying(false);
                                adapter.notifyItemChanged(position);
                            }
                        });
                        break;
                    // Same flow as the audio branch above, applied to the first comment's voice
                    // clip of the row.
                    case R.id.layout_play_voice:
                        if (mPosition != -1) {
                            ((DynamicBean) adapter.getData().get(mPosition)).getCommentList().get(0).setPlaying(false);
                            adapter.notifyItemChanged(mPosition);
                        }
                        mPosition = position;
                        ((DynamicBean) adapter.getData().get(position)).getCommentList().get(0).setPlaying(true);
                        adapter.notifyItemChanged(position);
                        MediaHelper.playSound(dynamicBean.getCommentList().get(0).getUrl(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                ((DynamicBean) adapter.getData().get(position)).getCommentList().get(0).setPlaying(false);
                                adapter.notifyItemChanged(position);
                            }
                        });
                        break;
                    // Like toggle with a per-row debounce: it toggles only with no stored time or
                    // more than duration ms since the last one. Example: taps at 0 and 600 ms give
                    // a like at 0, and the second tap skips the toggle but, the row still being
                    // liked, stores 600 and animates again.
                    case R.id.layout_zan:
                        Long lastClick = lastClickTimeMap.get(position);
                        if (lastClick == null || System.currentTimeMillis() - lastClick > duration) {
                            if (dynamicBean.getIsZan() == 0) {
                                mModelView.zan(map);
                                dynamicBean.setIsZan(1);
                                dynamicBean.setZanCount(dynamicBean.getZanCount() + 1);
                            } else {
                                mModelView.unZan(map);
                                dynamicBean.setIsZan(0);
                                dynamicBean.setZanCount(dynamicBean.getZanCount() - 1);
                            }
                            adapter.notifyItemChanged(position);
                        }
                        // Only a liked row records its time and launches the heart burst, so
                        // unliking neither resets the debounce nor animates.
                        if (dynamicBean.getIsZan() == 1) {
                            lastClickTimeMap.put(position, System.currentTimeMillis());
                            int[] rv = new int[2];
                            int[] clv = new int[2];
                            view.getLocationOnScreen(rv);
                            superLikeLayout.getLocationOnScreen(clv);
                            // Heart origin is the tapped view's center with y relative to
                            // superLikeLayout. Example: view at (100, 800) sized 60x40 with the
                            // layout at y 200 gives x 130 and y 620.
                            int x = rv[0] + view.getWidth() / 2;
                            int y = rv[1] - clv[1] + view.getHeight() / 2;
                            superLikeLayout.launch(x, y);
                        }
                        break;
                    // Logged-in share to contacts. One picked id goes through sendShare; a
                    // multi-pick sends one message per user and reports the share once.
                    case R.id.layout_share:
                        if (isLogin()) {
                            mSelectListBean = (DynamicBean) adapter.getItem(position);
                            InviteDialog.with(getActivity()).initDialog()
                                    .setSelectCardCallback(new InviteDialog.SelectCardCallback() {
                                        @Override
                                        public void selected(String id) {
                                            sendShare(id);
                                        }

                                        @Override
                                        public void selectedUsers(List<String> userIds) {
                                            // Share cover choice: the video if one is present,
                                            // else an image from imgs, else the author's avatar.
                                            String cover;
                                            if (!TextUtils.isEmpty(mSelectListBean.getVideo())) {
                                                cover = mSelectListBean.getVideo();
                                            } else if (!TextUtils.isEmpty(mSelectListBean.getImgs())) {
                                                cover = PicUtils.getImgInList(mSelectListBean.getImgs());
                                            } else {
                                                cover = mSelectListBean.getHeadPortrait();
                                            }
                                            for (String id : userIds) {
                                                mMsgSendController.sendDynamicMsg(id, mSelectListBean.getId(), mSelectListBean.getNickname(), mSelectListBean.getContent(), cover);
                                            }
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("dynamicId", mSelectListBean.getId());
                                            mModelView.dynamicShareCallback(map);
                                        }
                                    })
                                    .show(getSupportFragmentManager());
                        }
                        break;
                    // Opens the circle theme page for the dynamic saved above in this handler.
                    case R.id.layout_select_circle:
                        Intent intent = new Intent(getActivity(), CirlceThemeActivity.class);
                        intent.putExtra("circleId", mSelectListBean.getCircleId());
                        getActivity().startActivity(intent);
                        break;
                    // Saves the row for delete and logs the analytics click. It then opens the
                    // more dialog with two flags: whether the viewer wrote the dynamic and whether
                    // the viewer owns its circle.
                    case R.id.iv_right:
                        moreItemPos = position;
                        MobclickAgentUtils.onEventClickObject(getActivity(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, MobclickAgentUtils.CLICK_DYNAMIC_MORE_BUTTON);
                        MoreOperationDialog.with(getActivity()).initDialog(
                                dynamicBean.getUid().equals(SPUserUtils.getString("cmi_user_id")),
                                dynamicBean.getCircleOwner().equals(SPUserUtils.getString("cmi_user_id")))
                                .setOperationCallback(new MoreOperationDialog.OperationCallback() {
                                    @Override
                                    public void report() {
                                        if (isLogin()) {
                                            ReportActivity.newStart(getActivity(), 2, mSelectListBean.getUid(), mSelectListBean.getNickname());

                                        }
                                    }

                                    @Override
                                    public void share() {
                                        if (isLogin()) {
                                            InviteDialog.with(getActivity()).initDialog()
                                                    .setSelectCardCallback(new InviteDialog.SelectCardCallback() {
                                                        @Override
                                                        public void selected(String id) {
                                                            sendShare(id);
                                                        }

                                                        @Override
                                                        public void selectedUsers(List<String> userIds) {
                                                            String cover;
                                                            if (!TextUtils.isEmpty(mSelectListBean.getVideo())) {
                                                                cover = mSelectListBean.getVideo();
                                                            } else if (!TextUtils.isEmpty(mSelectListBean.getImgs())) {
                                                                cover = PicUtils.getImgInList(mSelectListBean.getImgs());
                                                            } else {
                                                                cover = mSelectListBean.getHeadPortrait();
                                                            }
                                                            for (String id : userIds) {
                                                                mMsgSendController.sendDynamicMsg(id, mSelectListBean.getId(), mSelectListBean.getNickname(), mSelectListBean.getContent(), cover);
                                                            }
                                                            Map<String, Object> map = new HashMap<>();
                                                            map.put("dynamicId", mSelectListBean.getId());
                                                            mModelView.dynamicShareCallback(map);
                                                        }
                                                    })
                                                    .show(getSupportFragmentManager());
                                        }

                                    }

                                    // After confirmation it sends the delete request and removes
                                    // the row at moreItemPos straight away, without waiting for
                                    // the response.
                                    @Override
                                    public void delete() {
                                        ConfirmDialog.with(getActivity())
                                                .setTitle("提示")
                                                .setContent("确定删除该动态?")
                                                .setConfirmCallback(new ConfirmDialog.ConfirmCallback() {
                                                    @Override
                                                    public void confirm() {
                                                        Map<String, Object> map = new HashMap<>();
                                                        map.put("dynamicId", mSelectListBean.getId());
                                                        mModelView.deleteDynamic(map);
                                                        adapter.remove(moreItemPos);
                                                    }

                                                    @Override
                                                    public void cancel() {

                                                    }
                                                }).initDialog().show(getSupportFragmentManager());
                                    }
                                })
                                .show(getSupportFragmentManager());
                        break;
                }
            }
        });
        // The adapter and layout manager are attached only after every listener is in place.
        mUserDynamicRv.setAdapter(mDynamicFollowAdapter);
        mUserDynamicRv.setLayoutManager(linearLayoutManager);
    }


    /**
     * Sends one dynamic-share message to the given id using the same cover rule as the feed, then
     * reports the share for mSelectListBean.
     */
    private void sendShare(String id) {
        String cover;
        if (!TextUtils.isEmpty(mSelectListBean.getVideo())) {
            cover = mSelectListBean.getVideo();
        } else if (!TextUtils.isEmpty(mSelectListBean.getImgs())) {
            cover = PicUtils.getImgInList(mSelectListBean.getImgs());
        } else {
            cover = mSelectListBean.getHeadPortrait();
        }
        mMsgSendController.sendDynamicMsg(String.valueOf(id), mSelectListBean.getId(), mSelectListBean.getNickname(), mSelectListBean.getContent(), cover);
        Map<String, Object> map = new HashMap<>();
        map.put("dynamicId", mSelectListBean.getId());
        mModelView.dynamicShareCallback(map);
    }

    /*
    下单dialog
     */
    private int mPayType = 1;
    /**
     * Units to order. It starts at 1, the text watcher caps it at 48, the minus button keeps it at
     * 1 or more, and an empty field sets it to 0.
     */
    private int mPayCount = 1;
    /**
     * Debounce window in milliseconds for like taps.
     */
    private long duration = 1000;

    /**
     * Feed row whose audio is marked as playing, or -1 when none is.
     */
    private int mPosition = -1;
    /**
     * Shows the order dialog as a bottom sheet of height 350; its views are set up in initAddOrder
     * when the dialog converts its layout.
     */
    private void showAddOrderDialog() {
        mAddOrderDialog = NiceDialog.init();
        mAddOrderDialog.setLayoutId(R.layout.dialog_add_order)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {
                        initAddOrder(holder);
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setHeight(350)
                .show(getSupportFragmentManager());
    }

    /**
     * Order price, equal to mPayCount times the selected unit price and recomputed whenever the
     * count text changes.
     */
    private double mPayPrice;

    /**
     * Sets up the order dialog from mSkillInfo: a one-entry skill picker, the diamond balance, the
     * count and note inputs, and the submit button.
     */
    private void initAddOrder(ViewHolder holder) {
        mSelectBeans = new SkillsListInfo.DataBean.GamesBean();
        mSelectBeans.setGameId(mSkillInfo.getGameId());
        mSelectBeans.setGameName(mSkillInfo.getGameName());
        mSelectBeans.setUnit(mSkillInfo.getUnit());
        mSelectBeans.setUid(mSkillInfo.getUid());
        mSelectBeans.setPrice(mSkillInfo.getPrice());
        mGamesBeans = new ArrayList<>();
        mGamesBeans.add(mSelectBeans);
        mSelectBeans.setSelect(true);
        UserSkillAdapter userSkillAdapter = new UserSkillAdapter(R.layout.item_user_skill, mGamesBeans);

        LinearLayout mLlGameName = holder.getView(R.id.dialog_ll_order_name);
        ImageView mImgAdd = holder.getView(R.id.dialog_img_add);
        TextView tvPlace = holder.getView(R.id.tv_need_pay);
        ImageView mImgSub = holder.getView(R.id.dialog_img_sub);
        EditText mEdSum = holder.getView(R.id.dialog_ed_input_sum);
        EditText mEdNotes = holder.getView(R.id.dialog_tv_notes);
        TextView mTvOnePrice = holder.getView(R.id.dialog_tv_price);
        RecyclerView recyclerView = holder.getView(R.id.recyclerview);
        // Balance shown here is the value getWalletInfo has just cached.
        holder.setText(R.id.tv_diamonds, mLocalUserUtils.getDiamond());

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(userSkillAdapter);

        // Recharge opens the diamond top-up screen and closes the order dialog.
        holder.setOnClickListener(R.id.tv_recharge, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, SkillForAnchorActivity.class);
                startActivity(new Intent(SkillForAnchorActivity.this, RechargeDiamondActivity.class));
                mAddOrderDialog.dismiss();
                MethodInfo.onClickEventEnd();
            }
        });

        // Picking a skill clears the other selections, shows that skill's unit price, and resets
        // the count text to "1", which fires the watcher to recompute the price.
        userSkillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (SkillsListInfo.DataBean.GamesBean bean : mGamesBeans) {
                    bean.setSelect(false);
                }
                mSelectBeans = mGamesBeans.get(position);
                mTvOnePrice.setText(mSelectBeans.getPrice() + "星钻/" + mSelectBeans.getUnit());
                mSelectBeans.setSelect(true);
                mEdSum.setText("1");
                tvPlace.setText(String.valueOf(mSelectBeans.getPrice()));

                adapter.notifyDataSetChanged();
            }
        });

        //数量
        mEdSum.setText(String.valueOf(mPayCount));
        //设置价格
        mTvOnePrice.setText(mSelectBeans.getPrice() + "星钻/" + mSelectBeans.getUnit());
        //选择支付方式
        TextView mTvSelectPay = holder.getView(R.id.dialog_start_select_pay);
        //数量输入
        addDisPosable(RxTextView.afterTextChangeEvents(mEdSum)
                .subscribe(e -> {
                    Editable editable = e.getEditable();

                    // Rules: an empty field gives 0; a value above 48 is clamped to 48 and written
                    // back, which re-enters this watcher with 48. Example: typing 60 with unit
                    // price 20 gives count 48 and a shown price of 960.
                    if (TextUtils.isEmpty(editable)) {
                        mPayCount = 0;
                    } else {
                        if (Integer.parseInt(editable.toString()) > 48) {
                            mPayCount = 48;
                            mEdSum.setText("" + mPayCount);
                        } else {
                            mPayCount = Integer.parseInt(editable.toString());
                        }
                    }

                    mPayPrice = mPayCount * mSelectBeans.getPrice();

                    // Shown price is truncated to an int, while mPayPrice keeps any fraction.
                    tvPlace.setText(String.valueOf((int) mPayPrice));

                }));
        //备注
        addDisPosable(RxTextView.afterTextChangeEvents(mEdNotes).subscribe(e -> {
            mNotes = mEdNotes.getText().toString();
        }));

        //+个数
        addDisPosable(RxView.clicks(mImgAdd).subscribe(e -> {
            // Has no cap here: at 48 a tap makes 49, and the watcher then writes 48 back.
            ++mPayCount;
            mEdSum.setText(String.valueOf(mPayCount));
        }));
        //-个数
        addDisPosable(RxView.clicks(mImgSub).subscribe(e -> {
            // Never goes below 1 through this button.
            if (mPayCount > 1) {
                --mPayCount;
                mEdSum.setText(String.valueOf(mPayCount));
            }
        }));
        addDisPosable(RxView.clicks(mTvSelectPay).throttleFirst(2, TimeUnit.SECONDS).subscribe(e -> {
            Log.e("mPayPrice", "mPayPrice" + mPayPrice);
            // Sends the order only for a nonzero price, so an empty count (price 0) sends nothing;
            // the total is sent without scaling.
            if (mPayPrice != 0) {
                totalMoney = mPayPrice;
                http(NEW_ORDER);
            }

        }));
    }

    private NiceDialog payDialog;

    /**
     * Payment method sheet with diamonds selected when it opens. Each row checks its own box and
     * clears the other two. The pay button scales the total: types 0 and 1 divide by 100, so 960
     * becomes 9.6, while type 3 keeps 960.
     */
    private void showPayDialog() {
        payDialog = (NiceDialog) NiceDialog
                .init().setLayoutId(R.layout.dialog_select_pay)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {
                        TextView tvPay = holder.getView(R.id.dialog_start_pay);
                        LinearLayout mLlWxPay = holder.getView(R.id.pay_ll_wx);
                        LinearLayout mLlAliPay = holder.getView(R.id.pay_ll_ali);
                        LinearLayout mLlDiamond = holder.getView(R.id.pay_ll_zs);

                        //微信被选中
                        CheckBox mCheckWx = holder.getView(R.id.dialog_check_wxpay);
                        //阿里被选中
                        CheckBox mCheckAli = holder.getView(R.id.dialog_check_alipay);
                        //钻石被选中
                        CheckBox mCheckDiamond = holder.getView(R.id.dialog_check_dimond);

                        selectPay(mCheckDiamond, mCheckAli, mCheckWx, tvPay);
                        //选择微信
                        addDisPosable(RxView.clicks(mLlWxPay).subscribe(e -> selectPay(mCheckWx, mCheckAli, mCheckDiamond, tvPay)));
                        //选择支付宝支付
                        addDisPosable(RxView.clicks(mLlAliPay).subscribe(e -> selectPay(mCheckAli, mCheckDiamond, mCheckWx, tvPay)));
                        //选择钻石支付
                        addDisPosable(RxView.clicks(mLlDiamond).subscribe(e -> selectPay(mCheckDiamond, mCheckWx, mCheckAli, tvPay)));

                        //开始支付
                        addDisPosable(RxView.clicks(tvPay).throttleFirst(2, TimeUnit.SECONDS).subscribe(e -> {
                            if (mSkillInfo != null) {
                                switch (mPayType) {
                                    case 0:
                                    case 1:
                                        totalMoney = mPayPrice / 100;
                                        break;
                                    case 3:
                                        totalMoney = mPayPrice;
                                        break;
                                }
                                http(NEW_ORDER);
                            }
                        }));
                    }
                }).setGravity(Gravity.BOTTOM | Gravity.RIGHT)
                .setHeight(330)
                .show(getSupportFragmentManager());
    }

    /**
     * Builds the cash label from mPayPrice / 100 and the diamond label from mPayPrice, checks the
     * target box, and sets mPayType and the button text from the target's id.
     */
    private void selectPay(CheckBox mTarget, CheckBox mOne, CheckBox mTwo, TextView tvPay) {

        String strRmb = String.format(getString(R.string.order_pay_price_rmb), String.valueOf(mPayPrice / 100));
        String strdia = String.format(getString(R.string.order_pay_price_diamond), String.valueOf(mPayPrice));
        mTarget.setChecked(true);
        mOne.setChecked(false);
        mTwo.setChecked(false);
        switch (mTarget.getId()) {
            case R.id.dialog_check_wxpay:
                //微信
                mPayType = 1;
                tvPay.setText(strRmb);
                break;
            case R.id.dialog_check_alipay:
                //支付宝
                mPayType = 0;
                tvPay.setText(strRmb);
                break;
            case R.id.dialog_check_dimond:
                //钻石
                mPayType = 3;
                tvPay.setText(strdia);
                break;
        }
    }

    /**
     * Stores the host info, shows the voice length zero-padded below 10 (7 becomes "07’’", 12
     * stays "12’’"), fills and starts the banner when screenshots exist, then builds the
     * impression list and binds everything.
     */
    @Override
    public void reSkillInfo(SkillInfo infoBean) {
        loadingSucess();
        mSkillInfo = infoBean.getData().getHostInfo();

        if (TextUtils.isEmpty(mSkillInfo.getVoice())) {
            layoutPlayVoice.setVisibility(View.GONE);
        } else {
            layoutPlayVoice.setVisibility(View.VISIBLE);
            if (mSkillInfo.getVoiceTime() < 10) {
                tvVoiceTime.setText("0" + mSkillInfo.getVoiceTime()
                        + "’’");
            } else {
                tvVoiceTime.setText(mSkillInfo.getVoiceTime()
                        + "’’");
            }
        }
        if (mSkillInfo.getGameScreenshots() != null) {
            // Appends every comma-separated screenshot URL to the shared banner list.
            list_path.addAll(Arrays.asList(mSkillInfo.getGameScreenshots().split(",")));
            initBannerView();
            banner.setVisibility(View.VISIBLE);
        } else {
            ivGameImgBg.setVisibility(View.GONE);
        }
        List<Map<String, String>> list = new ArrayList<>();
        // Each inner list becomes one single-entry map: the first attribute is the key and the
        // rest are joined with "/". Example: [Rank, Gold, Top] becomes {Rank: "Gold/Top"}; a
        // one-element list maps its key to "", and an empty list maps a null key to "".
        for (List<SkillInfo.DataBean.GameInfoBean> gameInfoBeans : infoBean.getData().getGameInfo()) {
            //每一个list对应一个map
            Map<String, String> map = new HashMap<>();
            StringBuilder sb = new StringBuilder();
            // the first attribute is the key, the rest are joined with "/" as the value
            String field = null;
            for (int i = 0; i < gameInfoBeans.size(); i++) {
                if (i == 0) {
                    field = gameInfoBeans.get(0).getAttribute();
                    continue;
                }
                String attribute = gameInfoBeans.get(i).getAttribute();
                if (gameInfoBeans.get(i).getAlias().equals("dan")) {
                    mDan = attribute;
                }
                sb.append(attribute);
                // Stopping at the last element avoids a trailing "/".
                if (i == gameInfoBeans.size() - 1) {
                    break;
                } else {
                    sb.append("/");
                }
            }
            map.put(field, sb.toString());
            list.add(map);
        }
        // These binders read mSkillInfo, so they run only after it has been set above.
        bindSKillInfo();
        bindAnchorInfo();
        bindImposeInfo(list);
    }

    /**
     * Codes 10053 and 10054 open the blacklist status screen with true and false respectively and
     * close this page; any other code leaves the page as it is.
     */
    @Override
    public void error(SkillInfo infoBean) {
        if (infoBean.getCode() == 10053) {
            BlacklistStatusActivity.startActivity(SkillForAnchorActivity.this, true, null);
            finish();
        } else if (infoBean.getCode() == 10054) {
            BlacklistStatusActivity.startActivity(SkillForAnchorActivity.this, false, null);
            finish();
        }
    }

    /**
     * Refreshes the cached diamond balance and then opens the order dialog; on an error no dialog
     * is shown.
     */
    private void getWalletInfo() {
        mGetWalletModel.getWalletInfo(new HashMap<String, Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void next(BaseData data) {
                        MyWalletInfo walletInfo = (MyWalletInfo) data;
                        mLocalUserUtils.setDiamond(walletInfo.getData().getDiamond() + "");
                        showAddOrderDialog();
                    }

                    @Override
                    public void error(BaseData data) {

                    }
                });
    }

    /**
     * Builds the feed from the returned page and shows the server's total count, not the page
     * size.
     */
    @Override
    public void reAnchorDynamic(DynamicListInfo mAnchorDynamicInfo) {
        bindDynamic(mAnchorDynamicInfo.getData().getDynamicList());
        mTvDynamicCount.setText(String.valueOf(mAnchorDynamicInfo.getData().getTotal()));
    }

    /**
     * Hides the follow button and marks the host as followed in mSkillInfo.
     */
    @Override
    public void addSuccess(FollowBean followBeanBaseData) {
        ToastUtils.showToastShort("关注成功，并已订阅对方动态~");
        layoutFollow.setVisibility(View.GONE);
        mSkillInfo.setIsFans(1);
    }

    /**
     * Shows the follow button again and marks the host as not followed.
     */
    @Override
    public void cancelSuccess(FollowBean followBeanBaseData) {
        ToastUtils.showToastShort(getString(R.string.cancel_attention_success));
        layoutFollow.setVisibility(View.VISIBLE);
        mSkillInfo.setIsFans(0);
    }


    /**
     * Sends the new-order chat message to the host with the order id, game, screenshots, count and
     * price, using a fresh controller, then shows the success dialog.
     */
    private void sendOrderMsg() {
        MsgSendController msgSendController = new MsgSendController();
        msgSendController.sendNewOrderMsg(String.valueOf(mSkillInfo.getUid()), mOrderId, mSkillInfo.getGameName(),
                mSkillInfo.getGameScreenshots(), mSkillInfo.getNickname(), mPayCount, mPayPrice, 0, "" + mLocalUserUtils.getUid(), "", mLocalUserUtils.getUid() + "");
        showPaySuccess();
    }

    /**
     * Posts an order status update. Confirming posts a close-chat event and then starts a chat
     * with the host 200 ms later through a delayed post on a view.
     */
    private void showPaySuccess() {
        if (mContext == null) {
            return;
        }
        EventBus.getDefault().post(new OrderStatusUpdateEvent());
        ConfirmDialog.with(mContext)
                .setTitle("下单成功")
                .setContent("是否现在去和TA聊一聊？")
                .setCancelText("取消")
                .setConfirmText("现在前去")
                .initDialog().setConfirmCallback(new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void confirm() {
                        EventBus.getDefault().post(new CloseChatEvent());
                        mTvAge.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ChatActivity.newStart(mContext, 1
                                        , mSkillInfo.getUid(), mSkillInfo.getNickname());
                            }
                        }, 200);
                    }

                    @Override
                    public void cancel() {
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * Stores the order id. An empty payload counts as already paid, so the message is sent and the
     * order dialog closes. Otherwise the Alipay order string is launched, success closes both
     * dialogs and sends the message, and an error does nothing.
     */
    @Override
    public void reAliPayInfo(AliPayInfo aliPayInfo) {
        mOrderId = aliPayInfo.getOrderId();
        String result = aliPayInfo.getData();
        mOrderId = aliPayInfo.getOrderId();

        if (TextUtils.isEmpty(result)) {
            ToastUtils.showToastShort("支付成功");
            sendOrderMsg();
            if (mAddOrderDialog != null) {
                mAddOrderDialog.dismiss();
            }
        } else {
            AliPayUtil.getInstance().payV2(result, this, new PayCallback() {
                @Override
                public void Succeess() {
                    if (payDialog != null) {
                        payDialog.dismiss();
                    }
                    sendOrderMsg();
                    if (mAddOrderDialog != null) {
                        mAddOrderDialog.dismiss();
                    }
                }

                @Override
                public void Error() {

                }
            });
        }

    }

    /**
     * Stores the order id, closes the order dialog and sends the WeChat pay request; the outcome
     * arrives later as a PayEvent.
     */
    @Override
    public void reWxPayInfo(WxPayInfo wxPayInfo) {
        mOrderId = wxPayInfo.getOrderId();
        if (mAddOrderDialog != null) {
            mAddOrderDialog.dismiss();
        }
        WxpayUtil.getInstance().sendReq(this, wxPayInfo.getData());
    }

    @Subscribe
    public void reEvent(PayEvent event) {
        // Any other code is ignored: no message is sent and the dialogs stay as they are.
        if (event.code == 0) {
            //  微信支付成功回调
            if (payDialog != null) {
                payDialog.dismiss();
            }
            sendOrderMsg();
        }
    }

    /**
     * Row positions saved for the follow observer and for the delete action in the more dialog.
     */
    private int mCollectPosition, moreItemPos;
    private DynamicFollowModelView mModelView;
    /**
     * Shared controller for dynamic-share messages; order messages use a new instance each time.
     */
    private MsgSendController mMsgSendController = new MsgSendController();

    private HomeModelView homeModelView;

    /**
     * Releases the voice player and clears the field so no native player outlives the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * For the user detail result, it syncs isFans when the extra is present (not the -1 default)
     * and differs from the current value. Request code 10103 is forwarded to the Tencent SDK with
     * the stored share listener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_USER_DETAIL) {
            if (resultCode == RESULT_OK) {
                if (data == null) return;

                int isFans = data.getIntExtra("isFans", -1);
                if (isFans != -1) {
                    if (isFans != this.mSkillInfo.getIsFans()) {
                        this.mSkillInfo.setIsFans(isFans);
                    }
                }
            }
        }
        if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mShareListener);
        }

    }

    /**
     * Layout inflated for this screen.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_game_details;
    }
}
