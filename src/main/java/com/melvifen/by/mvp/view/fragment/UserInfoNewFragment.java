/*
 * Renders the user's profile page: an avatar and nickname header, follow/fan/visitor counts, level
 * and VIP badges, an ad banner and a grid of tool shortcuts that each open another screen.
 * initView binds the views, builds the view models and registers their observers. initUserInfo
 * paints everything from the locally cached user record, and onResume, when a uid is cached,
 * refetches the user through the presenter and reloads the banner. The presenter's reUserInfo
 * callback saves the fresh record and repaints. Login state lives in the inherited isLogin flag,
 * which EventBus events update and prepageJumpActivity checks before navigating, and banner room
 * clicks go through an access check whose LiveData result either enters the room or shows a
 * password dialog.
 */
package com.melvifen.by.mvp.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.event.LoginOptEvent;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.RoomLockInfo;
import com.p.component_data.bean.UserInfo;
import com.p.component_data.event.LoginEvent;
import com.p.component_data.event.PayEvent;
import com.p.component_data.event.RefreshUserEvent;
import com.p.component_retrofit.BanyouModule;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.UserToolsAdapter;
import com.melvifen.by.mvp.bean.UserToolsBean;
import com.melvifen.by.mvp.contract.CheckIcContract;
import com.melvifen.by.mvp.contract.GetUserInfoContract;
import com.melvifen.by.mvp.listener.DIsposableListener;
import com.melvifen.by.mvp.presenter.HomeUserInfoPresenter;
import com.melvifen.by.mvp.view.activity.AppSettingActivity;
import com.melvifen.by.mvp.view.activity.AttentionListActivity;
import com.melvifen.by.mvp.view.activity.FansListActivity;
import com.melvifen.by.mvp.view.activity.FastMakeFriendActivity;
import com.melvifen.by.mvp.view.activity.GiftRecordActivity;
import com.melvifen.by.mvp.view.activity.GuildListctivity;
import com.melvifen.by.mvp.view.activity.MyWalletActivity;
import com.melvifen.by.mvp.view.activity.ProductFeedbackActivity;
import com.melvifen.by.mvp.view.activity.RecentlyVisitorListActivity;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvp.view.activity.VisitHistoryActivity;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvp.view.activity.WebViewTwoActivity;
import com.melvifen.by.mvp.view.fragment.live.program.DialogToConfigureProgram;
import com.melvifen.by.mvvm.apiservice.ApiUserService;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.bean.AdvertisingBannerBean;
import com.melvifen.by.mvvm.bean.FirstChargeGiftBean;
import com.melvifen.by.mvvm.event.ExitChatRoomEvent;
import com.melvifen.by.mvvm.modelview.AppSettingModelView;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.FindModelView;
import com.melvifen.by.mvvm.modelview.HomeModelView;
import com.melvifen.by.mvvm.modelview.UserCommModelView;
import com.melvifen.by.mvvm.utils.BackgroundMusicUtils;
import com.melvifen.by.mvvm.utils.ImageCompressParams;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.RankUtils;
import com.melvifen.by.mvvm.utils.Utils;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.activity.home.vip.VipCenterActivity;
import com.melvifen.by.mvvm.view.activity.user.MedalWallActivity;
import com.melvifen.by.mvvm.view.activity.user.MyBagActivity;
import com.melvifen.by.mvvm.view.activity.user.MyVipCarListActivity;
import com.melvifen.by.mvvm.view.activity.user.ShoppingMallActivity;
import com.melvifen.by.mvvm.view.activity.user.UserAttestationActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogCreateRoomSelectGameType;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogSetLockRoom;
import com.melvifen.by.mvvm.widget.floatball.FloatingView;
import com.melvifen.by.pop.PopFirstCharge;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserInfoNewFragment extends BaseFragment implements GetUserInfoContract.GetUserView, CheckIcContract.CheckIcView {
    /**
     * Resolves the colour through the application's resources instead of the fragment's context,
     * so it does not depend on the fragment being attached; setVIPLevelTvBg uses it for the VIP
     * badge text.
     */
    public int getIntColor(int colorRes) {
        return BanyouApplication.getInstance().getResources().getColor(colorRes);
    }

    /**
     * Accessor for the locally cached user record. It is created lazily in initMyInfo, which
     * initView calls before anything else reads it, so onResume, initUserInfo and initToolsView
     * all assume it is non-null.
     */
    private LocalUserUtils mLocalUserUtils;
    private RefreshUserEvent mUserEvent;

    private ShapeTextView tvGoDetail;

    //头像
    private ShapeImageView mImgHead;
    //未登录提示语
    private LinearLayout mTvToLogin;
    //昵称
    private TextView mTvNickName;
    //签名
    private TextView mTvSignature;
    //用户信息
    private LinearLayout mLlDetails;
    //点击详情
    private LinearLayout mLLInfoDetail;
    //我的钱包
    private ConstraintLayout mIvWallet;
    //我的装扮
    private ConstraintLayout mIvDecorate;
    //辉耀等级
    private ImageView nobleMedalLevelIv;
    //我的关注
    private TextView mTvAttention;
    //我的粉丝
    private TextView mTvFans;
    //最近访客
    private TextView mTvVisitor;
    //浏览足迹
    private TextView mTvBrowseFootprint;

    //我的关注
    private LinearLayout mLlAttention;
    //我的粉丝
    private LinearLayout mLlFans;
    //最近访客
    private LinearLayout mLlRecentlyVisitor;
    //浏览足迹
    private LinearLayout mLlVisitHistory;

    //数据ID
    private TextView mTvUserDataId;
    //设置
    private ImageView mTvSetting;
    //身份认证
    private final int GET_USER_INFO = 1, CHECK_ID_CARD = 2;

    //持有对象
    private HomeUserInfoPresenter mHomeUserInfoPresenter;
    /**
     * One-shot receiver for the id-card check: checkResult hands it the result code once and then
     * clears it, so a later result is not delivered unless a new listener is set.
     */
    private DIsposableListener mDIsposableListener;
    /**
     * Keeps the most recently shown first-charge popup so a successful PayEvent can dismiss it.
     */
    private PopFirstCharge mPopFirstCharge;

    private Banner mBanner;

    /**
     * Image URLs given to the banner, kept index-aligned with listPaths so a clicked banner
     * position maps to the matching data bean.
     */
    private List<String> bannerImgs = new ArrayList<>();
    /**
     * Full banner entries, whose type, jump URL, room, user and play ids drive the click routing
     * in initBannerView.
     */
    private List<AdvertisingBannerBean.DataBean> listPaths = new ArrayList<>();
    private RankUtils mRankUtils;
    private RecyclerView rvTools;
    private UserToolsAdapter userToolsAdapter;
    /**
     * Rebuilt in place by initToolsView. The adapter is created over this same list object, and
     * item clicks look up the tool name by position in it.
     */
    private List<UserToolsBean> toolList = new ArrayList<>();

    private ImageView ivLevel, ivGlamourLevel, ivSex;
    private TextView vipLevelTv, openVipTv;

    private HomeModelView homeModelView;
    private int isFirstCharge;
    private ChatRoomModelView chatRoomModelView;
    private UserCommModelView userCommModelView;
    private AppSettingModelView appSettingModelView;
    private DialogSetLockRoom dialogSetLockRoom;
    private DialogToConfigureProgram dialogToConfigureProgram;
    private FindModelView mFindModelView;
    /**
     * Result of the latest room-access check. It is set before the lock dialog is shown, so the
     * dialog's password check compares against the room that was just checked.
     */
    private RoomLockInfo mRoomLockInfo;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The view models are created anew on each initView call, so the observers registered
        // below attach to fresh instances whenever the view is rebuilt.
        homeModelView = new HomeModelView(BanyouApplication.getInstance());
        chatRoomModelView = new ChatRoomModelView(getActivity());
        appSettingModelView = new AppSettingModelView(getActivity());
        userCommModelView = new UserCommModelView(BanyouApplication.getInstance());
        mFindModelView = new FindModelView(getActivity().getApplication());
        mRankUtils = new RankUtils(BanyouApplication.getInstance());
        tvGoDetail = bindViewById(R.id.tv_go_detail);
        mImgHead = bindViewById(R.id.user_img_head);
        mTvToLogin = bindViewById(R.id.user_tv_to_login);
        mTvNickName = bindViewById(R.id.user_tv_nickname);
        mLlDetails = bindViewById(R.id.user_ll_details);
        mLLInfoDetail = bindViewById(R.id.ll_info_detail);
        mIvWallet = bindViewById(R.id.user_iv_wallet);
        mIvDecorate = bindViewById(R.id.user_iv_decorate);
        nobleMedalLevelIv = bindViewById(R.id.nobleMedal_level_iv);
        vipLevelTv = bindViewById(R.id.vip_level_tv);
        ivLevel = bindViewById(R.id.iv_level);
        ivGlamourLevel = bindViewById(R.id.iv_glamour_level);
        openVipTv = bindViewById(R.id.open_vip_tv);

        mTvAttention = bindViewById(R.id.user_tv_attention);
        mTvFans = bindViewById(R.id.user_tv_fanse);
        mTvVisitor = bindViewById(R.id.user_tv_recently_visitor);
        mTvBrowseFootprint = bindViewById(R.id.user_tv_browse_footprint);
        mLlAttention = bindViewById(R.id.user_ll_attention);
        mLlFans = bindViewById(R.id.user_ll_fans);
        mLlRecentlyVisitor = bindViewById(R.id.user_ll_recently_visitor);
        mLlVisitHistory = bindViewById(R.id.user_ll_visit_history);
        mTvUserDataId = bindViewById(R.id.user_data_id);
        mTvSetting = bindViewById(R.id.user_tv_setting);
        mBanner = bindViewById(R.id.mBanner);
        rvTools = bindViewById(R.id.rv_tools);
        ivSex = bindViewById(R.id.iv_sex);

        // initMyInfo must run before initToolsView because it creates mLocalUserUtils, which
        // initToolsView reads for the union flags.
        initMyInfo();
        initToolsView();

        // Answer to the identity check started by the create-room tool: a result of 0 opens the
        // game-type picker for a new room, and any other value sends the user to the attestation
        // screen.
        homeModelView.getCheckICMutableLiveData().observe(getViewLifecycleOwner(), result -> {
            if (result == 0) {
                DialogCreateRoomSelectGameType.with(getActivity()).showDialog(getChildFragmentManager(), getViewLifecycleOwner());
            } else {
                startActivity(new Intent(getContext(), UserAttestationActivity.class));
            }
        });

        userCommModelView.firstChargeGiftBeanMutableLiveData.observe(getViewLifecycleOwner(), new Observer<List<FirstChargeGiftBean>>() {
            @Override
            public void onChanged(List<FirstChargeGiftBean> firstChargeGiftBeans) {
                // Each emitted gift list builds and shows a new popup; the reference is stored so
                // reEvent(PayEvent) can close it after payment.
                mPopFirstCharge = new PopFirstCharge(requireContext(), firstChargeGiftBeans);
                mPopFirstCharge.showPopupWindow();
            }
        });

        mFindModelView.getAdvertisingBannerBeanMutableLiveData().observeForever(new Observer<AdvertisingBannerBean>() {
            @Override
            public void onChanged(AdvertisingBannerBean advertisingBannerBean) {
                // A null response, null data or empty list hides the banner and leaves the
                // previous lists untouched.
                if (advertisingBannerBean == null || advertisingBannerBean.getData() == null || advertisingBannerBean.getData().isEmpty()) {
                    mBanner.setVisibility(View.GONE);
                    return;
                }
                // Both lists are cleared and refilled from the same data in the same order, which
                // keeps index i in bannerImgs and listPaths pointing at the same entry.
                listPaths.clear();
                listPaths.addAll(advertisingBannerBean.getData());
                bannerImgs.clear();
                for (AdvertisingBannerBean.DataBean dataBean : advertisingBannerBean.getData()) {
                    bannerImgs.add(dataBean.getImageUrl());
                }

                // The banner is fully reconfigured and restarted on every non-empty response, not
                // just updated.
                initBannerView();
            }
        });

        // The lock dialog the access observer shows; its password is checked against mRoomLockInfo.
        dialogSetLockRoom = new DialogSetLockRoom(1);
        // The dialog is built once per view and reused each time a locked room needs a password.
        dialogSetLockRoom.setLockRoomCommitListener(new DialogSetLockRoom.LockRoomCommitListener() {
            @Override
            public void getPasswordString(String passwordStr) {
                // Entry needs an exact, case-sensitive string match. On a mismatch a toast asks
                // the user to retry, and nothing else happens.
                if (mRoomLockInfo.getPassword().equals(passwordStr)) {
                    startActivity();
                } else {
                    ToastUtils.showToastLong("密码错误，请重试");
                }
            }
        });
        mFindModelView.getCheckRoomAccessMutableLiveData().observe(getViewLifecycleOwner(), new Observer<RoomLockInfo>() {
            @Override
            public void onChanged(RoomLockInfo roomLockInfo) {
                mRoomLockInfo = roomLockInfo;
                // Granted access enters the room directly; otherwise the lock dialog collects a
                // password, and its listener calls startActivity() on a match.
                if (roomLockInfo.isAccess()) {
                    startActivity();
                } else {
                    dialogSetLockRoom.show(getChildFragmentManager());
                }
            }
        });
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_user_new_two;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public UserInfoNewFragment() {
        // The API service is created when the fragment object is built, before any view exists.
        mApiUserService = BanyouModule.createService(ApiUserService.class);
    }
    private ApiUserService mApiUserService;

    /**
     * 获取本地个人信息
     */
    public void initMyInfo() {
        if (mLocalUserUtils == null) mLocalUserUtils = new LocalUserUtils();
        // An empty cached uid forces the flag to false. A non-empty uid leaves it unchanged, so in
        // that case login state comes from RefreshUserEvent or the base class.
        if (TextUtils.isEmpty(mLocalUserUtils.getUid())) isLogin = false;
        initUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no cached uid, the header is reset to an empty nickname, the default avatar and
        // zero counts. Otherwise checkLogin repaints and refreshes from the server, and a
        // page-view analytics event is sent.
        if (TextUtils.isEmpty(mLocalUserUtils.getUid())) {
            mTvNickName.setText("");
            mImgHead.setImageResource(R.drawable.icon_defualt_head1);
            mTvAttention.setText(StringUtils.getNumUnit(0.0));
            mTvFans.setText(StringUtils.getNumUnit(0.0));
            mTvVisitor.setText(StringUtils.getNumUnit(0.0));
            mTvBrowseFootprint.setText(StringUtils.getNumUnit(0.0));
        } else {
            checkLogin();
            MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PERSONAL_CENTER_PAGE_ACTION, null);
        }
    }
    //==========================轮播图==================================================

    //轮播图的初始化
    private void initBannerView() {
        mBanner.setBannerStyle(5);
        // Each banner path is cast to String, which holds because setImages receives bannerImgs.
        // Images are stretched with FIT_XY to fill the slide.
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                PicUtils.showPic(getContext(), imageView, (String) path, 0);
            }
        });
        mBanner.setImages(bannerImgs);
        // The URL list also serves as the title list, so titles and images stay the same length.
        mBanner.setBannerTitles(bannerImgs);
        mBanner.setBannerAnimation(Transformer.Default);
        // Slides advance every 3000 ms, that is every 3 seconds, while autoplay is on.
        mBanner.setDelayTime(3000);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Every click is logged with "type=<type>&<jumpUrl>" before any routing,
                        // including clicks whose type matches no branch.
                        MobclickAgentUtils.onEventDataObject(getContext(), MobclickAgentUtils.PAGE_HOME_PAGE_ACTION, MobclickAgentUtils.DATA_HOME_PAGE_BANNER, "type=" + listPaths.get(position).getType() + "&" + listPaths.get(position).getJumpUrl());
                        // Routes by entry type. Type 3 stores the room id in the roomId field and
                        // starts the access check. Type 2 opens the jump URL with "?userId="
                        // appended, but only when isLogin() passes. Type 4 opens that user's
                        // profile, and type 5 adds both userId and activityId. Any other type only
                        // logs. For example, type 2 with jumpUrl P and uid 42 opens P?userId=42.
                        if (listPaths.get(position).getType() == 3) {
                            roomId = listPaths.get(position).getRoomId();
                            checkRoomLock(roomId);
                        } else if (listPaths.get(position).getType() == 2) {
                            if (isLogin())
                                WebViewActivity.newStart(getContext(), listPaths.get(position).getJumpUrl() + "?userId=" + mLocalUserUtils.getUid());
                        } else if (listPaths.get(position).getType() == 4) {
                            UserDetailsActivity.neStart(getActivity(), listPaths.get(position).getUserId());
                        } else if (listPaths.get(position).getType() == 5) {
                            WebViewActivity.newStart(getContext(), listPaths.get(position).getJumpUrl() + "?userId=" + mLocalUserUtils.getUid() + "&activityId=" + listPaths.get(position).getPlayId());
                        }
                    }

                })
                .start();
    }

    //=======================登录==========================================================

    //检测是否登陆
    private void checkLogin() {
        // Repaints from the cache first, so the page shows the stored values at once. Only when
        // logged in does it then request fresh user info and the page's ad list.
        initUserInfo();
        if (isLogin) {
            http(GET_USER_INFO);
            getMineAd();
        }
    }

    /**
     * 赋值用户信息
     */
    private void initUserInfo() {
        //头像
        String userIcon = "";
        String userImg = userIcon + mLocalUserUtils.getHeadPortrait();
        String headUrl;
        // The avatar URL gets a different compression suffix depending on whether the app runs in
        // an emulator.
        if (Utils.isSimulator()) {
            headUrl = userImg + ImageCompressParams.HEAD_PHOTO_SIMULATOR;
        } else {
            headUrl = userImg + ImageCompressParams.HEAD_PHOTO_PHONE;
        }
        // The avatar and noble medal are drawn only when logged in. An empty medal URL hides the
        // medal icon, and logging out restores the default avatar.
        if (isLogin) {
            PicUtils.showHeadPic(mContext, mImgHead, headUrl, R.drawable.icon_defualt_head1);
            if (TextUtils.isEmpty(mLocalUserUtils.getNobleMedal())) {
                nobleMedalLevelIv.setVisibility(View.GONE);

            } else {
                nobleMedalLevelIv.setVisibility(View.VISIBLE);
                PicUtils.showPic(mContext, nobleMedalLevelIv, mLocalUserUtils.getNobleMedal(), 0);
            }
        } else {
            nobleMedalLevelIv.setVisibility(View.GONE);
            mImgHead.setImageResource(R.drawable.icon_defualt_head1);
        }
        //昵称
        String nickname = isLogin ? com.melvifen.by.mvvm.utils.StringUtils.stringSub(mLocalUserUtils.getNickname(), 7) : "";
        mTvNickName.setText(nickname);
        //我的关注数
        mTvAttention.setText(StringUtils.getNumUnit(mLocalUserUtils.getFollowCount()));
        //我的粉丝数
        mTvFans.setText(StringUtils.getNumUnit(mLocalUserUtils.getFansCount()));
        //最近访客
        mTvVisitor.setText(StringUtils.getNumUnit(mLocalUserUtils.getIntervieweeCount()));
        //浏览足迹
        mTvBrowseFootprint.setText(StringUtils.getNumUnit(mLocalUserUtils.getVisitorCount()));

        // These toggles switch the header between the logged-in layout and the login prompt in one
        // place.
        mTvToLogin.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        tvGoDetail.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mLlDetails.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mLLInfoDetail.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mTvUserDataId.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        //个人显示便捷
        mTvUserDataId.setText(isLogin ? "ID:" + mLocalUserUtils.getShowUserID() : getString(R.string.suggestion_tips));
        // The label reads renew when the cached VIP flag is 1 and open in every other case,
        // including when logged out. The background follows the same rule.
        openVipTv.setText(isLogin ? (mLocalUserUtils.getIsVIP() == 1 ? "去续费" : "去开通") : "去开通");
        openVipTv.setBackgroundResource(isLogin ? (mLocalUserUtils.getIsVIP() == 1 ? R.drawable.shape_2f2f34_line_20_radius : R.drawable.shape_2f2f34_504f6e_20_radius) : R.drawable.shape_2f2f34_504f6e_20_radius);
        // requireActivity throws when the fragment is not added, hence the guard. The logged-out
        // branch uses mContext instead.
        if (isAdded()) {
            openVipTv.setTextColor(isLogin ? (mLocalUserUtils.getIsVIP() == 1 ? ContextCompat.getColor(requireActivity(), R.color.c_2f2f34) : ContextCompat.getColor(requireActivity(), R.color.c_eae1cb)) : ContextCompat.getColor(mContext, R.color.c_eae1cb));
        }

        // The VIP badge ignores login state. An active VIP gets the coloured backgrounds, a lapsed
        // user with a VIP level above 0 gets the grey ones, and everyone else has no badge.
        if (mLocalUserUtils.getIsVIP() == 1) {
            vipLevelTv.setVisibility(View.VISIBLE);
            setVIPLevelTvBg(R.drawable.icon_level_big_bg, R.drawable.icon_level_small_bg);
        } else if (mLocalUserUtils.getVIPLevel() > 0) {
            vipLevelTv.setVisibility(View.VISIBLE);
            setVIPLevelTvBg(R.drawable.icon_level_big_bg_gray, R.drawable.icon_level_small_bg_gray);
        } else {
            vipLevelTv.setVisibility(View.GONE);
        }

        int level = mLocalUserUtils.getLevel();
        int glamourLevel = mLocalUserUtils.getCharmLevel();

        // A level of 0 or below hides the icon. Otherwise the rank image is chosen with category 0
        // for the user level and 1 for the charm level, as the two blocks show.
        if (level <= 0) {
            ivLevel.setVisibility(View.GONE);
        } else {
            ivLevel.setVisibility(View.VISIBLE);
            mRankUtils.getLevel(level, 0);
            ivLevel.setImageResource(mRankUtils.getLevelImg(level, 0));
        }

        if (glamourLevel <= 0) {
            ivGlamourLevel.setVisibility(View.GONE);
        } else {
            ivGlamourLevel.setVisibility(View.VISIBLE);
            mRankUtils.getLevel(glamourLevel, 1);
            ivGlamourLevel.setImageResource(mRankUtils.getLevelImg(glamourLevel, 1));
        }

        // Only a gender value of 2 shows the girl icon; every other value, including an unset one,
        // shows the boy icon.
        ivSex.setImageResource(mLocalUserUtils.getGender() == 2 ? R.drawable.ic_sex_girl : R.drawable.ic_sex_boy);
    }

    /**
     * Picks one of two backgrounds and text colours by VIP level: level 6 and up uses trueRes and
     * the lighter colour, and below 6 uses falseRes. For example, an active VIP at level 7 gets
     * icon_level_big_bg and the text "VIP7".
     */
    private void setVIPLevelTvBg(int trueRes, int falseRes) {
        vipLevelTv.setTextColor(
                getIntColor(mLocalUserUtils.getVIPLevel() >= 6 ? R.color.c_c7ae7a : R.color.c_685423));
        vipLevelTv.setBackgroundResource(
                mLocalUserUtils.getVIPLevel() >= 6 ? trueRes : falseRes);
        vipLevelTv.setText("VIP" + mLocalUserUtils.getVIPLevel());
    }

    @Override
    protected void setListener() {
        //点击头像
        addDisPosable(RxView.clicks(mImgHead).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {

            MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PERSONAL_CENTER_PAGE_ACTION, MobclickAgentUtils.CLICK_PERSON_HOME_BUTTON);
            Intent intent = new Intent(mContext, UserDetailsActivity.class);
            intent.putExtra("uid", mLocalUserUtils.getUid());
            prepageJumpActivity(intent);
        }));

        addDisPosable(RxView.clicks(tvGoDetail).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {

            MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PERSONAL_CENTER_PAGE_ACTION, MobclickAgentUtils.CLICK_PERSON_HOME_BUTTON);
            Intent intent = new Intent(mContext, UserDetailsActivity.class);
            intent.putExtra("uid", mLocalUserUtils.getUid());
            prepageJumpActivity(intent);
        }));

        // Tapping the login prompt only posts LoginOptEvent; whatever handles that event does the
        // actual login.
        addDisPosable(RxView.clicks(mTvToLogin).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> EventBus.getDefault().post(new LoginOptEvent())));

        addClick(bindViewById(R.id.nobleMedal_level_iv), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // The noble page and the VIP centre open only when the inherited isLogin() check
                // passes.
                if (isLogin()) {
                    MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PERSONAL_CENTER_PAGE_ACTION, MobclickAgentUtils.CLICK_PERSON_NOBLE_CAR_BUTTON);
                    WebViewTwoActivity.newStart(getActivity(), ConstantsUtil.NOBLE_URL);
                }
            }
        });

        addClick(bindViewById(R.id.open_vip_tv), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if (isLogin()) {
                    // The analytics label reads the VIP flag from the "cmi_isVip" preference with
                    // a default of -1, so a missing value is logged as open rather than renew.
                    MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PERSONAL_CENTER_PAGE_ACTION, SPUserUtils.getInt("cmi_isVip", -1) == 1 ? MobclickAgentUtils.CLICK_PERSON_RENEW_VIP_BUTTON : MobclickAgentUtils.CLICK_PERSON_OPEN_VIP_BUTTON);
                    VipCenterActivity.startActivity(getActivity(), null);
                }
            }
        });
        //设置
        addDisPosable(RxView.clicks(mTvSetting).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {

            MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PERSONAL_CENTER_PAGE_ACTION, MobclickAgentUtils.CLICK_PERSON_SET_BUTTON);
            prepageJumpActivity(new Intent(mContext, AppSettingActivity.class));
        }));

        //装扮
        addDisPosable(RxView.clicks(mIvDecorate).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {

            MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PERSONAL_CENTER_PAGE_ACTION, MobclickAgentUtils.CLICK_PERSON_DRESS_UP_BUTTON);
            // The dress-up bag opens without the login gate used by the other header links.
            MyBagActivity.startActivity.start(getActivity(), 0);
        }));
        //钱包
        addDisPosable(RxView.clicks(mIvWallet).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {

            MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PERSONAL_CENTER_PAGE_ACTION, MobclickAgentUtils.CLICK_PERSON_WALLET_BUTTON);
            prepageJumpActivity(new Intent(mContext, MyWalletActivity.class));
        }));
        //我的关注
        addDisPosable(RxView.clicks(mLlAttention).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {

            MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PERSONAL_CENTER_PAGE_ACTION, MobclickAgentUtils.CLICK_PERSON_MY_FOLLOW_BUTTON);
            prepageJumpActivity(new Intent(mContext, AttentionListActivity.class));
        }));
        //我的粉丝
        addDisPosable(RxView.clicks(mLlFans).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {

            MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PERSONAL_CENTER_PAGE_ACTION, MobclickAgentUtils.CLICK_PERSON_MY_FANS_BUTTON);
            prepageJumpActivity(new Intent(mContext, FansListActivity.class));
        }));
        //最近访客
        addDisPosable(RxView.clicks(mLlRecentlyVisitor).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {

            MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PERSONAL_CENTER_PAGE_ACTION, MobclickAgentUtils.CLICK_PERSON_VISITING_RECORD_BUTTON);
            prepageJumpActivity(new Intent(mContext, RecentlyVisitorListActivity.class));
        }));
        //浏览记录
        addDisPosable(RxView.clicks(mLlVisitHistory).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {

            MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PERSONAL_CENTER_PAGE_ACTION, MobclickAgentUtils.CLICK_PERSON_BROWSE_RECORD_BUTTON);
            prepageJumpActivity(new Intent(mContext, VisitHistoryActivity.class));
        }));
    }

    /**
     * http请求
     */
    private void http(int tag) {
        // The presenter is created once and registered both as the user-info view and as the
        // id-card check view, so both callbacks reach this fragment.
        if (mHomeUserInfoPresenter == null) {
            mHomeUserInfoPresenter = new HomeUserInfoPresenter(this);
            mHomeUserInfoPresenter.setCheckIcView(this);
        }
        Map<String, Object> map = new HashMap<>();
        // Both requests send the cached uid under the key "id". A tag other than the two constants
        // sends nothing.
        map.put("id", mLocalUserUtils.getUid());
        switch (tag) {
            case GET_USER_INFO:
                mHomeUserInfoPresenter.getUserInfo(map);
                break;
            case CHECK_ID_CARD:
                mHomeUserInfoPresenter.checkIc(map);
                break;
        }
    }

    //权限判断跳转activity
    private boolean prepageJumpActivity(Intent intent) {
        // When logged out, this posts LoginOptEvent and returns false. When logged in, it starts
        // the intent if non-null and returns true, so a null intent works as a plain login check.
        if (!isLogin) {
            //登录选项
            EventBus.getDefault().post(new LoginOptEvent());
            return false;
        } else {
            if (intent != null) startActivity(intent);
            return true;
        }
    }

    //实名认证提示框
    private void showIdentityCard(int type) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_identity_tip)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {
                        TextView tvOk = holder.getView(R.id.dialog_confirm);
                        TextView tvTitle = holder.getView(R.id.dialog_loading_title);
                        TextView tvContent = holder.getView(R.id.dialog_loading_content);
                        // Type 1 replaces the dialog body with the live-streaming notice; any
                        // other type keeps the text from the layout.
                        if (type == 1) {
                            tvContent.setText("根据国家法律规定，网络直播必须进行实名认证，1分钟完成认证后即可开启主播之路，快快认证吧！");
                        }
                        // Each button is throttled to one click per 2 seconds, and its
                        // subscription goes into the fragment's disposables. Confirm closes the
                        // dialog before opening attestation.
                        addDisPosable(RxView.clicks(holder.getView(R.id.dialog_confirm)).
                                throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
                            dialog.dismiss();
                            startActivity(new Intent(mContext, UserAttestationActivity.class));
                        }));

                        addDisPosable(RxView.clicks(holder.getView(R.id.dialog_cancel)).
                                throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> dialog.dismiss()));

                        addDisPosable(RxView.clicks(holder.getView(R.id.dialog_img_close)).
                                throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> dialog.dismiss()));

                    }
                }).setHeight(430)
                .setMargin(31).show(getChildFragmentManager());
    }

    /**
     * 登录事件
     */
    @Subscribe
    public void reEvent(RefreshUserEvent refreshUserEvent) {
        // Only the flags change here. The header is repainted the next time initUserInfo runs, for
        // example from onResume.
        isLogin = refreshUserEvent.isLogin();
        isLoadComplete = false;
    }

    @Subscribe
    public void reEvent(PayEvent payEvent) {
        // Only code 0 counts as success: it shows a toast and closes the first-charge popup if one
        // was shown. Other codes are ignored.
        if (payEvent.code == 0) {
            ToastUtils.showToastShort("支付成功");
            if (mPopFirstCharge != null) mPopFirstCharge.dismiss();
        }
    }

    @Subscribe
    public void loginEvent(LoginEvent loginEvent) {
        int i = 100;
        // Posting through the avatar view runs initMyInfo on the UI thread about 100 ms later,
        // whatever thread delivered the event.
        this.mImgHead.postDelayed(new Runnable() {
            @Override
            public void run() {
                initMyInfo();
            }
        }, i);
    }

    @Override
    public void reUserInfo(UserInfo myInfo) {
        // Responses with a non-zero code are dropped. On success the record is saved to the local
        // cache first, because initUserInfo and initToolsView read from that cache, not from
        // myInfo.
        if (myInfo.getCode() != 0) return;
        LocalUserUtils.saveUserInfo(myInfo.getData());
        initUserInfo();
        initToolsView();
    }

    @Override
    public void checkResult(BaseObject object) {
        int code = object.code;
        // A code of 0 marks the user as certified in the local cache. The pending listener, if
        // any, receives every code, success or not.
        if (code == 0) {
            mLocalUserUtils.setIsCert(1);
        }
        if (mDIsposableListener != null) {
            mDIsposableListener.result(code);
            mDIsposableListener = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PERSONAL_CENTER_PAGE_ACTION, null);
    }

    public void getMineAd() {
        Map<String, Object> map = new HashMap<>();
        // The result does not come back here; it arrives through the banner observer registered in
        // initView.
        map.put("advertisingType", 6);
        mFindModelView.appAdvertisingPositionList(map);
    }

    private int roomId;

    private void checkRoomLock(int roomId) {
        // The answer comes back through the room-access observer in initView, which either enters
        // the room or shows the lock dialog.
        mFindModelView.checkRoomAccess(roomId);
    }


    private void startActivity() {
        // Entering a room other than the one stored under "roomId" tears down the current one
        // first: it removes the floating window, clears "isShowLive", posts ExitChatRoomEvent and
        // stops background music. The stored default is -1, so with nothing stored the teardown
        // always runs. Re-entering the same room skips it.
        if (SPUserUtils.getInt("roomId", -1) != roomId) {
            FloatingView.get().remove();
            SPUserUtils.putBoolean("isShowLive", false);
            EventBus.getDefault().post(new ExitChatRoomEvent());
            BackgroundMusicUtils.getInstance(getActivity()).stopBackGroundMusic();
        }
        NewChatRoomGalleryActivity.newStart(getActivity(), roomId);
    }


    private void initToolsView() {
        // getString needs an attached fragment, so a detached call leaves the grid as it was.
        if (!isAdded()) return;
        // Rebuilds the grid in a fixed order. Program guides appear only when the union-player
        // flag is 1, and fast-friend only when a union name is cached. With neither, the list
        // holds 10 tools; with both, it holds 12.
        toolList.clear();
        String createRoom = getString(R.string.create_room);

        toolList.add(new UserToolsBean(createRoom));
        String shopping = getString(R.string.prop_shop);

        toolList.add(new UserToolsBean(shopping));

        String noble = getString(R.string.user_honor_noble);
        toolList.add(new UserToolsBean(noble));

        String vip = getString(R.string.member_center);
        toolList.add(new UserToolsBean(vip));

        String gift = getString(R.string.gift_record);
        toolList.add(new UserToolsBean(gift));

        String privilegeCard = getString(R.string.privilege_card);
        toolList.add(new UserToolsBean(privilegeCard));

        String medal = getString(R.string.user_medal_wall);
        toolList.add(new UserToolsBean(medal));

        if (mLocalUserUtils.getIsUnionPlayer() == 1) {
            String program = getString(R.string.program_guides);
            toolList.add(new UserToolsBean(program));
        }

        String guildList = getString(R.string.guild_list);
        toolList.add(new UserToolsBean(guildList));

        if (!TextUtils.isEmpty(mLocalUserUtils.getUnionName())) {
            String findFriend = getString(R.string.fast_friend);
            toolList.add(new UserToolsBean(findFriend));
        }

        String help = getString(R.string.help_center);
        toolList.add(new UserToolsBean(help));

        String provide = getString(R.string.provide_feedback);
        toolList.add(new UserToolsBean(provide));

        // The adapter and its 4-column grid are created once. Later calls reuse them and only push
        // the rebuilt list.
        if (userToolsAdapter == null) {
            userToolsAdapter = new UserToolsAdapter(getContext(), toolList);
            rvTools.setAdapter(userToolsAdapter);
            rvTools.setLayoutManager(new GridLayoutManager(getContext(), 4));
            userToolsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Tools are matched by display name, so each case label must equal the
                    // string-resource text in the current locale. A tool whose name has no case
                    // does nothing when clicked.
                    String name = toolList.get(i).getName();
                    switch (name) {
                        case "给官方提意见":
                            if (isLogin()) {
                                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PERSONAL_CENTER_PAGE_ACTION, MobclickAgentUtils.CLICK_PERSON_FEEDBACK_BUTTON);
                                startActivity(new Intent(mContext, ProductFeedbackActivity.class));
                            }
                            break;
                        case "礼物记录":
                            if (isLogin()) {
                                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PERSONAL_CENTER_PAGE_ACTION, MobclickAgentUtils.CLICK_PERSON_GIFT_RECORD_BUTTON);
                                GiftRecordActivity.startActivity(getActivity(), null);
                            }
                            break;
                        case "荣耀贵族":
                            if (isLogin()) {
                                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PERSONAL_CENTER_PAGE_ACTION, MobclickAgentUtils.CLICK_PERSON_NOBLE_CAR_BUTTON);
                                WebViewTwoActivity.newStart(getActivity(), ConstantsUtil.NOBLE_URL);
                            }
                            break;
                        case "节目单":
                            // Any earlier dialog reference is dropped and a new dialog is built on
                            // every click. Its onDismiss callback clears the field again.
                            if (dialogToConfigureProgram != null) dialogToConfigureProgram = null;
                            dialogToConfigureProgram = DialogToConfigureProgram.with(mContext, getActivity())
                                    .setProgramDialogCallback(new DialogToConfigureProgram.ProgramDialogCallback() {
                                        @Override
                                        public void onDismiss() {
                                            dialogToConfigureProgram = null;

                                        }
                                    }).setTitle("个人节目单").setType(1);
                            dialogToConfigureProgram.showDialog(getChildFragmentManager());
                            break;
                        case "帮助中心":
                            MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PERSONAL_CENTER_PAGE_ACTION, MobclickAgentUtils.CLICK_PERSON_HELP_CENTER_BUTTON);
                            WebViewActivity.newStart(getContext(), ConstantsUtil.CONCAT_SERVICE, "帮助中心");
                            break;
                        case "特权卡":
                            MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PERSONAL_CENTER_PAGE_ACTION, MobclickAgentUtils.CLICK_PERSON_PRIVILEGE_CAR_BUTTON);
                            // The privilege-card screen goes through prepageJumpActivity, while
                            // help centre, prop shop and fast-friend open with no login check.
                            prepageJumpActivity(new Intent(mContext, MyVipCarListActivity.class));
                            break;
                        case "道具商城":
                            ShoppingMallActivity.startActivity.start(getActivity(), 0);
                            break;
                        case "公会列表":
                            if (isLogin()) {
                                GuildListctivity.startActivity(getActivity(), null);
                            }
                            break;
                        case "快捷交友":
                            MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PERSONAL_CENTER_PAGE_ACTION, MobclickAgentUtils.CLICK_PERSON_QUICK_MAKE_FRIEND_BUTTON);
                            FastMakeFriendActivity.startActivity(getActivity(), null);
                            break;
                        case "创建房间":
                            // Only starts the identity check; the observer in initView decides
                            // between the room-type dialog and attestation.
                            homeModelView.checkIC();
                            break;
                        case "勋章墙":
                            Intent intent1 = new Intent(mContext, MedalWallActivity.class);
                            // The medal wall reads the uid from the "cmi_user_id" preference
                            // rather than from mLocalUserUtils.
                            intent1.putExtra("uid", SPUserUtils.getString("cmi_user_id"));
                            startActivity(intent1);
                            break;
                        case "我的等级":
                            if (isLogin()) {
                                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PERSONAL_CENTER_PAGE_ACTION, MobclickAgentUtils.CLICK_PERSON_LEVEL_BUTTON);
                                String url = ConstantsUtil.MY_RANK + mLocalUserUtils.getUid();
                                WebViewTwoActivity.newStart(getContext(), url);
                            }
                            break;
                    }
                }
            });
        } else {
            // The same list object is handed back to the adapter and a full refresh is forced,
            // since the list was changed in place.
            userToolsAdapter.setNewData(toolList);
            userToolsAdapter.notifyDataSetChanged();
        }
    }
}
