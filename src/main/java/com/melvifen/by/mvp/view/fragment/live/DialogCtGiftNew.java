/*
 * Runs a bottom-anchored gift panel for a voice chat room, where the user picks a gift type, an
 * item, a count and the seat users who receive it. A builder path (with, setRoomInfo, setGift,
 * setPrivilege, setGiftSelectCallback) fills state on the static instance, and showGift then
 * builds the recipient list and inflates the layout. Inflation starts a chain of requests
 * (activity blind boxes, then exclusive gifts) that ends in initTab, which builds one tab fragment
 * per gift type. Tab fragments report selections back into the mSelect* fields and showGiftType,
 * and the send button checks those fields before handing the gift to GiftSelectCallback. Recipient
 * selection is shared with other screens through ChatRoomMicChangeEvent on EventBus, and mic
 * changes arrive through the IM message listener.
 */
package com.melvifen.by.mvp.view.fragment.live;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.event.GiftNumEvent;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.InputDanmuDialog;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPCommenUtils;
import com.p.component_base.utils.SPUserUtils;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.ActivityDetailBean;
import com.p.component_data.bean.ActivityDetailRebuildBean;
import com.p.component_data.bean.ActivityInfoByPlayRelevanceBean;
import com.p.component_data.bean.BagListInfo;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.BlindBoxList;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.ChatUserInfo;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.GemstoneBean;
import com.p.component_data.bean.GiftListInfo;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.ModelConfigReqListBean;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_data.bean.RoomLockInfo;
import com.p.component_data.bean.TicketNumberDean;
import com.p.component_data.event.ChatRoomMicChangeEvent;
import com.p.component_data.event.sendBagGiftSuccessEvent;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.dialog.WebPopDialog;
import com.melvifen.by.dialog.WebRuleDialog;
import com.melvifen.by.mvp.contract.GetWalletContract;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.presenter.MsgReceivedController;
import com.melvifen.by.mvp.presenter.WalletPresenter;
import com.melvifen.by.mvp.view.activity.RechargeDiamondActivity;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvp.view.activity.live.BuyTicketDialog;
import com.melvifen.by.mvp.view.fragment.chatroom.CtGiftReceivedInfo;
import com.melvifen.by.mvp.view.fragment.chatroom.CtMicAdapter;
import com.melvifen.by.mvp.view.fragment.chatroom.MarginItemDecoration;
import com.melvifen.by.mvp.view.gift.LiveGiftMsg;
import com.melvifen.by.mvvm.adapter.ChatRoomBlindBoxRewardAdapter;
import com.melvifen.by.mvvm.adapter.ViewPagerAdapter;
import com.melvifen.by.mvvm.bean.ChatRoomVipCardList;
import com.melvifen.by.mvvm.bean.SendGiftBean;
import com.melvifen.by.mvvm.event.ExitChatRoomEvent;
import com.melvifen.by.mvvm.model.ChatRoomModel;
import com.melvifen.by.mvvm.modelview.FindModelView;
import com.melvifen.by.mvvm.modelview.RelationNetworkModelView;
import com.melvifen.by.mvvm.utils.BackgroundMusicUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.activity.chatroom.VoiceChatRoomFragment;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRechargeSLuckyStar;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogSetLockRoom;
import com.melvifen.by.mvvm.widget.floatball.FloatingView;
import com.melvifen.by.onclick.ButtonDelayUtil;
import com.melvifen.by.pop.PopCustomGiftNum;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class DialogCtGiftNew extends NiceDialog implements GetWalletContract.GetWalletView, CtMsgCallback {

    /**
     * Same text as the preference file name and key read in onCreate.
     */
    private static final String KEY_IS_INTERSTELLAR = "is_interstellar";
    /**
     * Set by with(); every builder setter returns this instance, and onDestroy clears it.
     */
    private static DialogCtGiftNew instance;
    /**
     * Static, so the choice is shared by all dialog instances; onCreate reloads it from
     * preferences and the lucky-star recharge prompt sets it once confirmed.
     */
    private static boolean isrecharge;

    private RecyclerView rvSend;
    private LinearLayout hostLl;
    private RecyclerView mRvHost;
    private RelativeLayout giftPagerRl;
    private ViewPager giftPager, mViewPager;
    private TextView bagTotalPriceTv;
    private TextView mTvWallet;
    private TextView mTvStarWallet;
    private TextView tvAllMic;
    private TextView etNum;
    private TextView sendGift;
    private TextView changeGift;
    private TextView sendBlindBoxGift;
    private TextView showIsLockGiftTv;
    private TextView buyGemstoneTv;
    private TextView sendGemstoneGiftTv;
    private View llHostGrayLl;
    private LinearLayout showSendGiftLl;
    private LinearLayout edtNumberLl;
    private LinearLayout bottomMhLl;
    private LinearLayout sendGemstoneGiftLl;
    private RelativeLayout bottomRl;
    private RelativeLayout bottomDefaultRl;
    private RelativeLayout bottomStarRl;
    private RelativeLayout bannerContentLl;
    private SlidingTabLayout tabLayout;
    private TextView tvRecharge;
    private TextView tvStarRecharge;
    /**
     * Seat list as passed in (seats in order, host excluded), kept so initSendGiftData can rebuild
     * the recipient list after a tab change or mic change.
     */
    private List<MicroInfo> microInfos;
    private MicroInfo hostInfo;
    private MicroInfo vipMicroInfo;
    private int roomId;
    private ChatUserInfo mChatUserInfo;
    /**
     * Recipient list shown in the host RecyclerView; its isSelect flags are the source of truth
     * for who receives a gift.
     */
    private List<MicroInfo> mMicroInfos;
    /**
     * Diamond balance shown in mTvWallet and passed to the lucky-star recharge dialog.
     */
    private double mWallet;
    /**
     * Lucky-star balance; the blind-box send path compares it against price times recipient count.
     */
    private double LuckyStar;
    //默认选中主麦
    private boolean isDefualtCheckeHostMic;
    private int nobleLevel;
    //送礼类型
    private int showGiftType = SHOW_SEND_GIFT;
    public static final int SHOW_SEND_GIFT = 1;//普通礼物
    public static final int SHOW_SEND_BLIND_BOX = 2;//盲揍礼物
    public static final int SHOW_SEND_PRIVILEGE = 3;//特权礼物
    public static final int SHOW_SEND_BACK_BAG = 4;//背包礼物
    public static final int SHOW_EXCLUSIVE_GIFT = 5;//专属礼物
    public static final int SHOW_SEND_VIP_GIFT = 6;//vip礼物
    public static final int SHOW_SEND_RELATION_GEMSTONE = 7;//情缘宝石
    public static final int SHOW_SEND_BLIND_BOX_ACTIVITY = 8;//活动盲盒

    /**
     * True when the exclusive-gift request returned a non-empty list; initTab adds the exclusive
     * tab only then.
     */
    private boolean isUniqueGift = false;
    private boolean isAddBlindBox = false;//是否添加盲盒
    private int isFirstCharge;
    private Context mContext;
    private GiftSelectCallback mGiftSelectCallback;
    private List<String> mSelectHost;
    private View mView = null;
    //普通礼物
    private GiftListInfo.DataBean mSelectBean = null;
    //专属礼物
    private GiftListInfo.DataBean mSelectExclusiveGiftsBean = null;
    //特权礼物
    private ChatRoomVipCardList.DataBean mSelectVipCardBean = null;
    //情缘宝石
    private GemstoneBean mSelectGemstoneBean = null;
    //背包礼物
    private BagListInfo.DataBean mSelectBagBean = null;
    //盲盒
    private BlindBoxList.DataBean mSelectBlindBoxBean = null;
    /**
     * Selected activity blind box; the reward list, ticket count, banner and buy button all read
     * from it, so those handlers expect a selection first.
     */
    private ActivityDetailRebuildBean mSelectActivityBlindBoxBean = null;

    /**
     * Activity list from activityInfoByPlayRelevance; each entry becomes one tab, and tab titles
     * are matched back to entries by name.
     */
    private List<ActivityInfoByPlayRelevanceBean.DataBean> mBlindBoxList = new ArrayList<>();
    private RoundedImageView mBannerIv, blindBanner;
    private BaseGiftFragment baseGiftFragment;
    private BaseGiftFragment VIPGiftFragment;
    private BaseGiftFragment exclusiveGiftFragment;
    private BlindBoxGiftFragment blindBoxGiftFragment;
    private PrivilegeCardFragment privilegeCardFragment;
    private GemstoneGiftFragment gemstoneGiftFragment;
    private BackBagGiftFragment backBagGiftFragment;
    private CtMicAdapter mCtHostAdapter;
    private MsgReceivedController mMsgController;
    private ChatRoomModel mChatRoomModel;
    private LocalUserUtils mLocalUserUtils;
    //是否正在显示
    private boolean isShowing;
    /**
     * Set after each send; the next tap on a recipient then clears the other selections and
     * selects only the tapped one, and the flag is reset.
     */
    private boolean isSend;
    private WebPopDialog webPopDialog;
    private DialogRechargeSLuckyStar dialogRechargeSLuckyStar;
    private BuyTicketDialog buyTicketDialog;
    private SharedPreferences mSharedPreferences;
    private RelativeLayout rlBlindBanner;
    private ChatRoomBlindBoxRewardAdapter chatRoomBlindBoxRewardAdapter;
    private ImageView ivBuy;
    private TextView tvTicket;
    private ImageView ivTicket;
    private Banner banner;
    private RelationNetworkModelView modelView;
    /**
     * Privilege cards grouped into pages of up to six, filled by setPrivilege and handed to
     * PrivilegeCardFragment.
     */
    private List<List<ChatRoomVipCardList.DataBean>> mPrivileges;
    /**
     * Target room of a banner jump; compared with roomId and the app-wide room id before entering.
     */
    private int jumpRoomId;
    private int blindDateType;
    private ChatRoomInfo.DataBean chatRoomInfo;
    private ImageView blindBoxHelp;
    private boolean isstarysky = false;
    /**
     * Index of the current tab, updated in onPageSelected and read when a blind-box activity
     * selection decides whether to show its banner.
     */
    private int pageIndex =0;
    private WalletPresenter mWalletPresenter;
    private FindModelView mFindModelView;
    private RoomLockInfo mRoomLockInfo;
    /**
     * Private so that instances for showing go through with(), which also records the static
     * instance.
     */
    private DialogCtGiftNew(Context context) {
        this.mContext = context;
        mChatRoomModel = new ChatRoomModel();
    }

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them; that
     * path leaves mContext and mChatRoomModel null.
     */
    public DialogCtGiftNew() {
    }

    /**
     * Entry point of the builder chain; a new instance replaces any earlier one in the static
     * field.
     */
    public static DialogCtGiftNew with(Context context) {
        instance = new DialogCtGiftNew(context);
        return instance;
    }

    /**
     * Implemented by the room screen: the dialog only gathers the choice, and the callee performs
     * the actual send, purchase or recharge.
     */
    public interface GiftSelectCallback {
        //选中礼物回调。
        void selectedGift(GiftListInfo.DataBean bean, String uid, int flageSend);

        //情缘宝石
        void selectedGemstoneBean(GemstoneBean bean, String uid);

        //选中特权卡回调。
        void selectedVIPCar(ChatRoomVipCardList.DataBean bean);

        /**
         * Has no caller in this class; implementers still have to provide it.
         */
        void changeGift(int showGiftType);

        //选择盲盒
        void selectedBlindBox(BlindBoxList.DataBean bean, List<String> uids);

        //选择背包礼物
        void selectedBagGift(BagListInfo.DataBean bean, List<String> uids, int count);

        //充值幸运星
        void rechargeLuckyStar(int rechargeType);

        /**
         * Default no-op, so implementers only override it when they care about closing.
         */
        default void onDismiss() {
        }


    }

    public void setDefaultCheckHostMic(boolean isDefualtCheckeHostMic) {
        this.isDefualtCheckeHostMic = isDefualtCheckeHostMic;
    }

    public int getNobleLevel() {
        return nobleLevel;
    }

    public void setNobleLevel(int nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    /**
     * Returns the static instance rather than this, matching the other builder setters.
     */
    public DialogCtGiftNew setGiftSelectCallback(GiftSelectCallback mGiftSelectCallback) {
        this.mGiftSelectCallback = mGiftSelectCallback;
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mMsgController = new MsgReceivedController(mContext, this);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgController);
        modelView = new RelationNetworkModelView(getActivity().getApplication());
        mFindModelView = new FindModelView(getActivity().getApplication());
        mWalletPresenter = new WalletPresenter(this);
        // Private preference file that holds the lucky-star recharge confirmation flag.
        mSharedPreferences = getContext().getSharedPreferences("is_interstellar", Context.MODE_PRIVATE);
        isrecharge = mSharedPreferences.getBoolean("is_interstellar", false);
        // The number popup reports "-1" for a custom amount, which opens a text input dialog; any
        // other value is written straight into etNum.
        popCustomGiftNum = new PopCustomGiftNum(this, new PopCustomGiftNum.OnGetGiftCountCallBack() {
            @Override
            public void count(String num) {
                if (etNum != null) {
                    if ("-1".equals(num)) {
                        InputDanmuDialog.with(mContext)
                                .setType(InputDanmuDialog.GIFT_NUM_TYPE)
                                .setInputDialogCallback(num1 -> etNum.setText(num1)
                                ).show(getChildFragmentManager());
                    } else {
                        etNum.setText(num);
                    }

                }
            }
        });
        // After a gemstone purchase succeeds, the gemstone list and diamond balance are refreshed;
        // this assumes initTab has already created gemstoneGiftFragment.
        modelView.getBuyGalaxyMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData mRelaTionNetworkBuyIn) {
                gemstoneGiftFragment.getGemstoneList();
                getWalletInfo();
            }
        });
        // Answer to checkRoomLock: open rooms are entered directly, and locked ones ask for a
        // password compared to the one in the response.
        mFindModelView.getCheckRoomAccessMutableLiveData().observe(this, new Observer<RoomLockInfo>() {
            @Override
            public void onChanged(RoomLockInfo roomLockInfo) {
                mRoomLockInfo = roomLockInfo;
                if (mRoomLockInfo.isAccess()) {
                    startChatRoomActivity();
                } else {
                    DialogSetLockRoom dialogSetLockRoom = new DialogSetLockRoom(1);
                    dialogSetLockRoom.setLockRoomCommitListener(new DialogSetLockRoom.LockRoomCommitListener() {
                        @Override
                        public void getPasswordString(String text) {
                            if(mRoomLockInfo.getPassword().equals(text)){
                                startChatRoomActivity();
                            }else {
                                ToastUtils.showToastLong("密码错误，请重试");
                            }
                        }
                    });
                    dialogSetLockRoom.show(getChildFragmentManager());
                }

            }
        });
    }

    /**
     * The presenter answers through reWalletInfo, which updates the diamond label.
     */
    private void getWalletInfo() {
        HashMap<String, Object> params = new HashMap<>();
        mWalletPresenter.getWalletInfo(params);
    }

    /**
     * Leaving for another room first tears down the current one: floating view, live flag, exit
     * event and background music.
     */
    private void startChatRoomActivity() {
        if (jumpRoomId==roomId){
            ToastUtils.showToastLong("您已经在房间里哦！");
            return;
        }
        // Teardown is skipped when the target is already the app-wide current room, so only the
        // gallery activity is started.
        if (BanyouApplication.roomId != jumpRoomId) {
            FloatingView.get().remove();
            SPUserUtils.putBoolean("isShowLive",false);
            EventBus.getDefault().post(new ExitChatRoomEvent());
            BackgroundMusicUtils.getInstance(getActivity()).stopBackGroundMusic();
        }
        NewChatRoomGalleryActivity.newStart(getActivity(),jumpRoomId);
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    /**
     * Lets other screens push a gift count into the count field; etNum exists only after the
     * layout has been converted.
     */
    @Subscribe
    public void giftNumEvent(GiftNumEvent event) {
        etNum.setText(event.giftNum);
    }

    //麦序发送更新
    public DialogCtGiftNew setMicroInfos(MicroInfo hostInfo, List<MicroInfo> microInfos) {
        this.hostInfo = hostInfo;
        this.microInfos = microInfos;
        return instance;
    }


    /**
     * Resets the recipient and selection state, builds the recipient list, then shows the layout;
     * without a host it shows a toast and returns without opening.
     */
    public void showGift(FragmentManager fragmentManager, MicroInfo hostInfo, MicroInfo vipMicroInfo,
                         List<MicroInfo> microInfos, ChatUserInfo userInfo,int isFirstCharge) {

        this.mSelectGemstoneBean=null;
        this.mChatUserInfo = userInfo;
        this.vipMicroInfo = vipMicroInfo;
        this.isFirstCharge =isFirstCharge;
        this.hostInfo = hostInfo;//主播信息
        this.microInfos = microInfos;
        // Fresh lists on every show, so selections from a previous opening do not carry over.
        mMicroInfos = new ArrayList<>();
        mSelectHost = new ArrayList<>();
        if (hostInfo == null) {
            ToastUtils.showToastShort("当前主持位无人");
            return;
        }

        // Opens on the plain gift tab; initSendGiftData reads this type when it removes the local
        // user.
        showGiftType = SHOW_SEND_GIFT;
        // Runs before any view exists; the list built here is attached to the RecyclerView later
        // inside convertView.
        initSendGiftData(hostInfo, microInfos);
        instance.setLayoutId(R.layout.dialog_ct_gift_new)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        initSendGiftLayout(holder);
                        mBannerIv = holder.getView(R.id.mBannerIv);
                        blindBanner = holder.getView(R.id.blind_banner);
                        rlBlindBanner = holder.getView(R.id.rl_blind_banner);
                        banner = holder.getView(R.id.mBanner);
                        tabLayout = holder.getView(R.id.giftTabLayout);
                        mViewPager = holder.getView(R.id.mViewPager);
                        hostLl = holder.getView(R.id.ll_host);
                        showSendGiftLl = holder.getView(R.id.show_send_gift_ll);
                        showIsLockGiftTv = holder.getView(R.id.show_isLock_gift_tv);
                        sendBlindBoxGift = holder.getView(R.id.send_blind_box_gift);
                        bottomDefaultRl = holder.getView(R.id.bottom_defalt_rl);
                        bottomStarRl = holder.getView(R.id.bottom_star_rl);
                        bottomMhLl = holder.getView(R.id.bottom_mh_ll);
                        blindBoxHelp = holder.getView(R.id.blind_box_help);
                        bottomRl = holder.getView(R.id.bottom_rl);
                        sendGemstoneGiftLl = holder.getView(R.id.send_gemstone_gift_ll);
                        buyGemstoneTv = holder.getView(R.id.buy_gemstone_relation_network_tv);
                        sendGemstoneGiftTv = holder.getView(R.id.send_gemstone_gift);
                        bannerContentLl = holder.getView(R.id.bannerContentLl);
                        rvSend = holder.getView(R.id.rv_send);
                        ivBuy = holder.getView(R.id.iv_buy);
                        tvTicket = holder.getView(R.id.tv_ticket);
                        ivTicket = holder.getView(R.id.iv_ticket);
                        // Opens the rules page for the selected activity blind box; the URL
                        // carries the box index and activity id.
                        rlBlindBanner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WebRuleDialog webRuleDialog = new WebRuleDialog();
                                webRuleDialog.setContext(mContext);
                                webRuleDialog.setActivityId(mSelectActivityBlindBoxBean.getActivityModelDto().getActivityId());
                                webRuleDialog.setUrl(ConstantsUtil.BLIND_BOX_RULE + "?index=" + mSelectActivityBlindBoxBean.getIndex() + "&activityId=" + mSelectActivityBlindBoxBean.getActivityModelDto().getActivityId());
                                webRuleDialog.show(getChildFragmentManager());
                            }
                        });
                        ivBuy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The ticket dialog is created once with the first selected box's
                                // ticket data, and later clicks only update the model id.
                                if (buyTicketDialog == null) {
                                    buyTicketDialog = BuyTicketDialog
                                            .getInstance(mContext, mSelectActivityBlindBoxBean.getAppTicketDtoList());
                                }
                                buyTicketDialog.setActivityModelId(mSelectActivityBlindBoxBean.getActivityModelDto().getId());
                                buyTicketDialog.setOnBuySuccessListener(new BuyTicketDialog.OnBuySuccessListener() {
                                    @Override
                                    public void onBuySuccess() {
                                        getTicketNumber();
                                        getWalletInfo();
                                    }
                                });
                                buyTicketDialog.showDialog(getChildFragmentManager());
                            }
                        });
                        // The transparent area above the panel closes the dialog when tapped.
                        bannerContentLl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });
                        // Starts the request chain activityInfoByPlayRelevance, then
                        // getUniqueGift, then initTab, which fills the tabs.
                        activityInfoByPlayRelevance();
                        setSendGiftLayoutData();
                        initBlindBoxReWardAdapter();
                    }

                }).setOnDismissListener(new NiceDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                // isShowing is cleared only when a callback is set; with no callback it stays true
                // after closing.
                if (null != mGiftSelectCallback) {
                    mGiftSelectCallback.onDismiss();
                    isShowing = false;
                }
            }
        }).setGravity(Gravity.BOTTOM)
                .setHeight(452)
                //设置遮罩层透明度
                .setDimAmount(0.0f)
                .show(fragmentManager);
        isShowing = true;

    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        try {
            // Plain assignment sets the flags field to exactly this one value.
            wlp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        } catch (Exception e) {
            e.printStackTrace();
        }

        window.setAttributes(wlp);

        return dialog;
    }

    /**
     * Builds the activity reward strip; tapping a reward sends that reward config as a blind-box
     * gift to the selected recipients.
     */
    private void initBlindBoxReWardAdapter() {
        chatRoomBlindBoxRewardAdapter = new ChatRoomBlindBoxRewardAdapter(R.layout.item_blind_box_reward, new ArrayList<>());
        chatRoomBlindBoxRewardAdapter.setOnClickRewardListener(new ChatRoomBlindBoxRewardAdapter.OnClickRewardListener() {
            @Override
            public void onClickReward(ActivityDetailBean.DataBean.ModelConfigDetailDtos.ModelConfig modelConfig) {
                if (mSelectActivityBlindBoxBean == null) {
                    ToastUtils.showToastShort("请选择打赏");
                }
                // Recipients are read from the isSelect flags at tap time, not from a cached list.
                mSelectHost.clear();
                for (MicroInfo map :
                        mMicroInfos) {
                    if (map.isSelect()) {
                        mSelectHost.add(String.valueOf(map.getUid()));
                    }
                }
                // An empty selection yields an empty string, which stops the send with a toast.
                String uids = StringUtils.List2String(mSelectHost);
                if (TextUtils.isEmpty(uids)) {
                    ToastUtils.showToastShort("请选择要送礼的对象");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("roomId", roomId);
                params.put("receiveIds", uids);
                params.put("activityId", mSelectActivityBlindBoxBean.getActivityModelDto().getActivityId());
                params.put("activityModelId", mSelectActivityBlindBoxBean.getActivityModelDto().getId());
                params.put("modelId", modelConfig.getId());
                // On success only the ticket count is refreshed; errors are ignored here.
                mChatRoomModel.blindBoxSendGift(params, new MySubscriber() {
                    @Override
                    public void next(BaseData data) {
                        getTicketNumber();
                    }

                    @Override
                    public void error(BaseData data) {

                    }
                });
            }
        });
        // Reverse layout puts item 0 at the right end; the list is reversed before it is set, so
        // [A,B,C] is stored as [C,B,A] and still reads A, B, C from left to right.
        rvSend.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        rvSend.setAdapter(chatRoomBlindBoxRewardAdapter);
    }

    /**
     * Sets isAddBlindBox from whether the box list is empty, then continues to getUniqueGift on
     * success and on error.
     */
    public void blindBoxList() {
        HashMap<String, Object> map = new HashMap<>();
        mChatRoomModel.blindBoxList(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                if (data.getCode() == 0) {
                    // Inner test repeats the outer one and changes nothing.
                    if (data.getCode() == 0) {
                        BlindBoxList blindBoxList = (BlindBoxList) data;
                        if (!blindBoxList.getData().isEmpty()) {
                            isAddBlindBox = true;
                        } else {
                            isAddBlindBox = false;
                        }
                        getUniqueGift();
                    }
                }
            }

            @Override
            public void error(BaseData data) {
                getUniqueGift();
            }
        });
    }

    /**
     * Loads the activities for play relevance 2, each later shown as its own tab; getUniqueGift
     * runs whether this succeeds or fails, so the tabs always get built.
     */
    public void activityInfoByPlayRelevance() {
        Map<String, Object> map = new HashMap<>();
        map.put("playRelevance", 2);
        mChatRoomModel.activityInfoByPlayRelevance(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {

                if (data.getCode() == 0) {
                    ActivityInfoByPlayRelevanceBean activityInfoByPlayRelevanceBean = (ActivityInfoByPlayRelevanceBean) data;
                    // Replaces the list only on code 0; otherwise the list stays as it was, empty
                    // on first load.
                    mBlindBoxList = activityInfoByPlayRelevanceBean.getData();
                }
                getUniqueGift();
            }

            @Override
            public void error(BaseData data) {
                getUniqueGift();
            }
        });
    }


    /**
     * Requests this room's exclusive gifts and records only whether any exist; both outcomes call
     * initTab, which is the last step of the loading chain.
     */
    public void getUniqueGift() {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        mChatRoomModel.getUniqueGift(params, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                GiftListInfo uniqueGiftInfo = (GiftListInfo) data;
                if (uniqueGiftInfo.getData().isEmpty()) {
                    isUniqueGift = false;
                } else {
                    isUniqueGift = true;
                }
                initTab();
            }

            @Override
            public void error(BaseData data) {
                initTab();
            }
        });
    }

    /**
     * Builds mMicroInfos in order: an entry for mChatUserInfo's user, the host, then each occupied
     * seat numbered from 1, then the VIP seat. The local user is kept out, except that the
     * blind-box type keeps the local entry in the last pass.
     */
    private void initSendGiftData(MicroInfo hostInfo, List<MicroInfo> microInfos) {
        mMicroInfos.clear();
        // The local user's uid is read from this helper in every check below, so it is created
        // first.
        mLocalUserUtils = new LocalUserUtils();

        if (mChatUserInfo != null) {
            if (!TextUtils.isEmpty(hostInfo.getUid())) {
                // The host stays selected if it was already selected or the default-host flag is
                // on; otherwise it starts unselected.
                if (isDefualtCheckeHostMic || hostInfo.isSelect()) {
                    hostInfo.setSelect(true);
                } else {
                    hostInfo.setSelect(false);
                }
                // A separate entry is built for mChatUserInfo's user only when that user is not
                // the host; it gets seat 9 when it is also the VIP seat user, else -1.
                if (!hostInfo.getUid().equals(mChatUserInfo.getUid())) {
                    MicroInfo leaderInfo = new MicroInfo();
                    leaderInfo.setHeadPortrait(mChatUserInfo.getHeadPortrait());
                    leaderInfo.setUid(mChatUserInfo.getUid());
                    if (vipMicroInfo != null && !TextUtils.isEmpty(vipMicroInfo.getUid())) {

                        if (mChatUserInfo.getUid().equals(vipMicroInfo.getUid())) {
                            leaderInfo.setPos(9);
                        } else {
                            leaderInfo.setPos(-1);
                        }
                    } else {
                        leaderInfo.setPos(-1);
                    }
                    if (!mLocalUserUtils.getUid().equals(leaderInfo.getUid())) {
                        mMicroInfos.add(leaderInfo);
                    }
                }
                if (!mLocalUserUtils.getUid().equals(hostInfo.getUid())) {
                    mMicroInfos.add(hostInfo);
                }
            } else {
                MicroInfo leaderInfo = new MicroInfo();
                leaderInfo.setHeadPortrait(mChatUserInfo.getHeadPortrait());
                leaderInfo.setUid(mChatUserInfo.getUid());
                leaderInfo.setPos(-1);
                if (vipMicroInfo != null) {
                    if (vipMicroInfo.getUid().equals(mChatUserInfo.getUid())) {
                        leaderInfo.setIsVipUser(1);
                    }
                }

                mMicroInfos.add(leaderInfo);
            }


        } else if (!TextUtils.isEmpty(hostInfo.getUid())) {
            if (isDefualtCheckeHostMic) {
                hostInfo.setSelect(true);
            } else {
                hostInfo.setSelect(false);
            }
            if (!mLocalUserUtils.getUid().equals(hostInfo.getUid())) {
                mMicroInfos.add(hostInfo);
            }
        }

        // Seat positions count from 1 and advance for empty seats too, so with seats [A, empty,
        // B], A gets 1 and B gets 3.
        int pos = 1;
        for (MicroInfo map : microInfos) {
            if (!TextUtils.isEmpty(map.getUid())) {

                if (mChatUserInfo != null) {
                    // When a seat holds mChatUserInfo's user, the first list entry is dropped,
                    // since that user will now be added with its seat position.
                    if (map.getUid().equals(mChatUserInfo.getUid()) && !mMicroInfos.isEmpty()) {
                        mMicroInfos.remove(0);
                    }
                }

                map.setPos(pos);
                if (!mLocalUserUtils.getUid().equals(map.getUid())) {
                    mMicroInfos.add(map);
                }
            }
            pos++;
        }
        int index = -1;
        // Looks for an entry already flagged as VIP user; with none, the VIP seat is appended at
        // position 9, otherwise that entry is replaced by the VIP info at position -1.
        if (vipMicroInfo != null && !TextUtils.isEmpty(vipMicroInfo.getUid())) {
            for (int i = 0; i < mMicroInfos.size(); i++) {
                if (mMicroInfos.get(i).getIsVipUser() == 1) {
                    index = i;
                    break;
                }
            }
            if (index == -1) {
                vipMicroInfo.setPos(9);
                vipMicroInfo.setIsVipUser(1);
                if (mChatUserInfo != null) {

                    if (!vipMicroInfo.getUid().equals(mChatUserInfo.getUid())) {
                        mMicroInfos.add(vipMicroInfo);
                    }
                } else {
                    mMicroInfos.add(vipMicroInfo);
                }
            } else {
                vipMicroInfo.setPos(-1);
                vipMicroInfo.setIsVipUser(1);
                mMicroInfos.set(index, vipMicroInfo);
            }
        }


        // The iterator allows removal while looping; the local user is removed in every gift type
        // except SHOW_SEND_BLIND_BOX.
        for (Iterator<MicroInfo> it = mMicroInfos.iterator(); it.hasNext(); ) {
            MicroInfo microInfo = it.next();
            String uid = microInfo.getUid();
            if (mChatUserInfo != null) {
                if (mLocalUserUtils.getUid().equals(uid) && uid.equals(mChatUserInfo.getUid())
                        && showGiftType != SHOW_SEND_BLIND_BOX) {
                    it.remove();
                }
            } else {
                if (mLocalUserUtils.getUid().equals(uid) && showGiftType != SHOW_SEND_BLIND_BOX) {
                    it.remove();
                }
            }
        }
    }

    private void initSendGiftLayout(ViewHolder holder) {
        mRvHost = holder.getView(R.id.dialog_host_rv);
        // A negative margin makes the avatars overlap by 13 dp.
        MarginItemDecoration decoration = new MarginItemDecoration(-ScreenUtil.getPxByDp(13.0f));
        mRvHost.addItemDecoration(decoration);
        giftPagerRl = holder.getView(R.id.gift_page_rl);
        giftPager = holder.getView(R.id.gift_page);
        mTvWallet = holder.getView(R.id.tv_wallet);
        mTvStarWallet = holder.getView(R.id.tv_star_wallet);
        tvAllMic = holder.getView(R.id.tv_all_mic);
        edtNumberLl = holder.getView(R.id.number_ll);
        sendGift = holder.getView(R.id.send_gift);
        changeGift = holder.getView(R.id.change_gift);
        llHostGrayLl = holder.getView(R.id.ll_host_gray_ll);
        etNum = holder.getView(R.id.et_num);
        tvRecharge = holder.getView(R.id.tv_recharge);
        bagTotalPriceTv = holder.getView(R.id.bag_total_price_tv);
        tvStarRecharge = holder.getView(R.id.tv_star_recharge);
        tvStarRecharge.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvStarRecharge.getPaint().setAntiAlias(true);
        tvAllMic.setVisibility(View.VISIBLE);
    }

    //设置钱包金额
    public DialogCtGiftNew setGift(double wallet, double LuckyStar) {
        this.LuckyStar = LuckyStar;
        mWallet = wallet;

        return instance;
    }

    public void setWalletData(double wallet) {
        // Stored before the null check, so a balance that arrives before the views exist is still
        // shown when the layout is filled.
        mWallet = wallet;
        // Going through the decimal string avoids scientific notation: 1.0E7 becomes "10000000"
        // with toPlainString.
        BigDecimal value = new BigDecimal(String.valueOf(mWallet));
        String wallet_value = value.toPlainString();
        if (mTvWallet == null) {
            return;
        }
        mTvWallet.setText(wallet_value);
        mLocalUserUtils.setDiamond(wallet_value);
    }

    public void setLuckyStar(double LuckyStar) {
        this.LuckyStar = LuckyStar;
        BigDecimal value = new BigDecimal(String.valueOf(LuckyStar));
        // toString is used here, so the same 1.0E7 would show as "1.0E+7".
        String wallet_value = value.toString();
        if (mTvStarWallet == null) {
            return;
        }
        mTvStarWallet.setText(wallet_value);
    }


    /**
     * Updates the diamond label from a send result posted on EventBus; it is skipped when the
     * result has no data or the view does not exist yet.
     */
    @Subscribe
    public void sendGiftBean(SendGiftBean sendGiftBean) {
        SendGiftBean.DataBean dataBean = sendGiftBean.getData();
        if (dataBean != null && mTvWallet != null) {
            mWallet = dataBean.getDiamond();
            BigDecimal value = new BigDecimal(String.valueOf(mWallet));
            String wallet_value = value.toPlainString();
            mTvWallet.setText(wallet_value);
            Log.e("diamond---", wallet_value);
        }
    }

    //特权
    public DialogCtGiftNew setPrivilege(List<ChatRoomVipCardList.DataBean> privileges) {
        if (!privileges.isEmpty()) {
            Iterator<ChatRoomVipCardList.DataBean> iterator = privileges.iterator();
            mPrivileges = new ArrayList<>();
            List<ChatRoomVipCardList.DataBean> list = new ArrayList<>();
            while (iterator.hasNext()) {
                ChatRoomVipCardList.DataBean dataBean = iterator.next();
                list.add(dataBean);
                if (list.size() == 6) {
                    mPrivileges.add(list);
                    list = new ArrayList<>();
                }
            }
            // Adds the last partial page; when the count is a multiple of six, list is empty here
            // and nothing extra is added.
            if (!list.isEmpty()) {
                mPrivileges.add(list);
            }
        }
        return instance;
    }

    /**
     * Wires the controls and rebuilds the recipient adapter for the current showGiftType; it runs
     * after the view is built and again after every tab change.
     */
    private void setSendGiftLayoutData() {
        etNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popCustomGiftNum.show(etNum);
            }
        });
        edtNumberLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popCustomGiftNum.show(edtNumberLl);
            }
        });

        // Balance labels are refreshed from the stored fields every time this runs.
        BigDecimal value = new BigDecimal(String.valueOf(mWallet));
        String wallet_value = value.toPlainString();
        mTvWallet.setText(wallet_value);
        mTvStarWallet.setText(String.valueOf(LuckyStar));

        // Blind box and gemstone sends take a single recipient, so the select-all button is hidden
        // for those types.
        if (showGiftType == SHOW_SEND_BLIND_BOX || showGiftType == SHOW_SEND_RELATION_GEMSTONE) {
            tvAllMic.setVisibility(View.GONE);
        } else {
            tvAllMic.setVisibility(View.VISIBLE);
        }

        // All recipients start unselected except mChatUserInfo's user, which is preselected when
        // present.
        for (int i = 0; i < mMicroInfos.size(); i++) {
            mMicroInfos.get(i).setSelect(false);
            //选中房主
            if (mChatUserInfo != null) {
                if (mChatUserInfo.getUid().equals(mMicroInfos.get(i).getUid())) {
                    mMicroInfos.get(i).setSelect(true);
                }
            }

            mLocalUserUtils.getUid().equals(mMicroInfos.get(i).getUid());
        }
        // The backpack tab shows the bag's total value instead of the diamond balance and recharge
        // link.
        if (showGiftType == SHOW_SEND_BACK_BAG) {
            tvRecharge.setVisibility(View.GONE);
            mTvWallet.setVisibility(View.GONE);
            bagTotalPriceTv.setVisibility(View.VISIBLE);
        }
        if (!mMicroInfos.isEmpty()) {
            mRvHost.setVisibility(View.VISIBLE);
        } else {
            mRvHost.setVisibility(View.GONE);
        }

        if (showGiftType == SHOW_SEND_BLIND_BOX) {
            Log.i("8888888888888", "setSendGiftLayoutData: " + mMicroInfos);
            for (int i = 0; i < mMicroInfos.size(); i++) {
                // In blind-box mode, entries at seat position 9 are dropped before the adapter is
                // built.
                if (mMicroInfos.get(i).getPos() == 9) {
                    mMicroInfos.remove(i);
                }
            }
            mCtHostAdapter = new CtMicAdapter(mContext, mMicroInfos);
            mRvHost.setAdapter(mCtHostAdapter);
            mRvHost.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        } else {
            mCtHostAdapter = new CtMicAdapter(mContext, mMicroInfos);
            mRvHost.setAdapter(mCtHostAdapter);
            mRvHost.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }
        // The adapter is built again here for every type, and the click listener is attached to
        // this last adapter.
        mCtHostAdapter = new CtMicAdapter(mContext, mMicroInfos);
        mRvHost.setAdapter(mCtHostAdapter);
        mRvHost.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mCtHostAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MicroInfo> mmm = new ArrayList<>();
                //盲盒只能单选
                if (showGiftType == SHOW_SEND_BLIND_BOX || showGiftType == SHOW_SEND_RELATION_GEMSTONE) {
                    for (int i = 0; i < mMicroInfos.size(); i++) {
                        if (i != position) {
                            if (mMicroInfos.get(i).isSelect()) {
                                mMicroInfos.get(i).setSelect(false);
                                mCtHostAdapter.notifyItemChanged(i);
                                mmm.add(mMicroInfos.get(i));
                            }
                        }
                    }
                    mMicroInfos.get(position).setSelect(true);
                    mmm.add(mMicroInfos.get(position));
                    mCtHostAdapter.notifyItemChanged(position);
                } else {
                    // The first tap after a send selects only the tapped recipient; later taps
                    // toggle entries one by one.
                    if (isSend) {
                        for (int i = 0; i < mMicroInfos.size(); i++) {
                            if (i != position) {
                                if (mMicroInfos.get(i).isSelect()) {
                                    mMicroInfos.get(i).setSelect(false);
                                    mCtHostAdapter.notifyItemChanged(i);
                                    mmm.add(mMicroInfos.get(i));
                                }
                            }
                        }
                        mMicroInfos.get(position).setSelect(true);
                        mmm.add(mMicroInfos.get(position));
                        mCtHostAdapter.notifyItemChanged(position);
                        isSend = false;
                    } else {
                        MicroInfo item = (MicroInfo) adapter.getItem(position);
                        if (item != null) {
                            item.setSelect(!item.isSelect());
                            mCtHostAdapter.notifyItemChanged(position);
                            mmm.add(mMicroInfos.get(position));
                        }
                    }
                    List<MicroInfo> data = adapter.getData();
                    //判断是否全选
                    boolean isAllSelect = IsAllSelect(data);
                    if (isAllSelect) {
                        tvAllMic.setBackgroundResource(R.drawable.shape_all_mic);
                    } else {
                        tvAllMic.setBackgroundResource(R.drawable.shape_not_mic);
                    }
                }
                ChatRoomMicChangeEvent chatRoomMicChangeEvent = new ChatRoomMicChangeEvent();
                chatRoomMicChangeEvent.setMicroInfoList(mmm);
                chatRoomMicChangeEvent.setType("1");
                EventBus.getDefault().post(chatRoomMicChangeEvent);

            }
        });
        tvAllMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between all selected and none selected, then broadcasts the whole list.
                boolean isAllSelect = IsAllSelect(mMicroInfos);
                if (isAllSelect) {
                    for (MicroInfo map : mMicroInfos) {
                        map.setSelect(false);
                    }
                    tvAllMic.setBackgroundResource(R.drawable.shape_not_mic);
                } else {
                    for (MicroInfo map : mMicroInfos) {
                        map.setSelect(true);
                    }
                    tvAllMic.setBackgroundResource(R.drawable.shape_all_mic);
                }
                mCtHostAdapter.notifyDataSetChanged();
                ChatRoomMicChangeEvent event = new ChatRoomMicChangeEvent();
                event.setType("1");
                event.setMicroInfoList(mMicroInfos);
                EventBus.getDefault().post(event);
            }
        });

        // The same handler serves the gift, blind-box and gemstone send buttons; showGiftType
        // picks the branch.
        sendBlindBoxGift.setOnClickListener(sendOnlickListener);
        sendGift.setOnClickListener(sendOnlickListener);
        tvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, RechargeDiamondActivity.class));
                // Closes the panel while the recharge screen opens.
                instance.dismiss();
            }
        });
        llHostGrayLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tvStarRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first recharge the info popup must be confirmed; the confirmation is
                // saved, and cancelling closes the gift panel.
                if (!isrecharge) {
                    WebPopDialog webPopDialog = new WebPopDialog(getActivity());
                    webPopDialog.setCallBack(new WebPopDialog.OnButtonClickListener() {
                        @Override
                        public void onCancelClick() {
                            dismiss();
                        }

                        @Override
                        public void onSureClick() {
                            isrecharge = true;
                            mSharedPreferences.edit().putBoolean("is_interstellar", isrecharge).apply();
                            showRechargeLuckyDialog();
                        }
                    });
                    webPopDialog.show();
                } else {
                    showRechargeLuckyDialog();
                }
            }
        });
        blindBoxHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.newStart(getContext(), ConstantsUtil.BLIND_BOX_RULE);
            }
        });

        // Buys the selected gemstone; the buy observer in onCreate then refreshes the list and
        // balance.
        buyGemstoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectGemstoneBean==null){
                    ToastUtils.showToastLong("请选择要购买的宝石");
                    return;
                }
                modelView.buyGalaxy(mSelectGemstoneBean.getId());
            }
        });
        sendGemstoneGiftTv.setOnClickListener(sendOnlickListener);
    }

    /**
     * 判断是否全选
     */
    private boolean IsAllSelect(List<MicroInfo> datas) {
        boolean isAllSelect = true;
        for (MicroInfo map : datas) {
            if (!map.isSelect()) {
                isAllSelect = false;
                break;
            }
        }
        return isAllSelect;
    }

    /**
     * Stores both balances without touching any view.
     */
    public void setLuckyStar(double wallet, double LuckyStar) {
        mWallet = wallet;
        this.LuckyStar = LuckyStar;
    }

    /**
     * Shared send handler: checks the room stage, the selected item for the current type, the
     * recipients and the count, then hands off to the callback for that type.
     */
    private View.OnClickListener sendOnlickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When the room's chat type and blind-date type are both 3, gifting is refused at this
            // stage.
            if (VoiceChatRoomFragment.chatRoomInfoData.getChatType() == 3) {
                if (VoiceChatRoomFragment.chatRoomInfoData.getBlindDateType() == 3) {
                    ToastUtils.showToastShort("该阶段无法打赏");
                    return;
                }
            }
            //判断发送类型
            if (showGiftType != SHOW_SEND_BACK_BAG) {
                if (showGiftType != SHOW_EXCLUSIVE_GIFT) {
                    if (showGiftType == SHOW_SEND_GIFT || showGiftType == SHOW_SEND_VIP_GIFT) {
                        if (mSelectBean == null) {
                            ToastUtils.showToastShort("未选择礼物");
                            return;
                        }
                    }
                } else {
                    if (mSelectExclusiveGiftsBean == null) {
                        ToastUtils.showToastShort("未选择礼物");
                        return;
                    }
                }
            } else {
                if (mSelectBagBean == null) {
                    ToastUtils.showToastShort("未选择礼物");
                    return;
                }
            }
            mSelectHost.clear();
            for (MicroInfo map :
                    mMicroInfos) {
                if (map.isSelect()) {
                    mSelectHost.add(String.valueOf(map.getUid()));
                }
            }
            // The uids are joined into one string for the gift callbacks; the blind-box and
            // backpack callbacks receive the list itself.
            String uids = StringUtils.List2String(mSelectHost);
            if (TextUtils.isEmpty(uids)) {
                ToastUtils.showToastShort("请选择要送礼的对象");
                return;
            }
            try {
                // A non-numeric count throws, which the catch below handles by resetting the field
                // to 1.
                int count = Integer.parseInt(etNum.getText().toString());
                if (count <= 0) {
                    ToastUtils.showToastShort("请填写礼物数量");
                    return;
                }
                hideInputKeyboard(etNum);//关闭键盘
                if (showGiftType == SHOW_SEND_GIFT) {
                    mSelectBean.setCount(count);
                    // The third argument is the recipient count.
                    mGiftSelectCallback.selectedGift(mSelectBean, uids, mSelectHost.size());
                    isSend = true;
                } else if (showGiftType == SHOW_SEND_BLIND_BOX) {
                    if (mSelectBlindBoxBean == null) {
                        ToastUtils.showToastShort("请选择要赠送的盲盒");
                        return;
                    }
                    //判断当前的幸运星与选中的数量满足送礼
                    if (LuckyStar < mSelectHost.size() * mSelectBlindBoxBean.getBoxPrice()) {
                        showRechargeLuckyDialog();
                        return;
                    }
                    mGiftSelectCallback.selectedBlindBox(mSelectBlindBoxBean, mSelectHost);
                    isSend = true;
                } else if (showGiftType == SHOW_SEND_BACK_BAG) {
                    // The send proceeds only when isFastClick returns true; otherwise a rate toast
                    // is shown, and isSend is still set below.
                    if (ButtonDelayUtil.isFastClick()) {
                        // Only bag items of type 1 can be given.
                        if (mSelectBagBean.getType() != 1) {
                            ToastUtils.showToastShort("该物品暂时不能赠送");
                            return;
                        }
                        // Each recipient gets count items, so 2 recipients with count 3 need 6; a
                        // bag holding 5 is rejected.
                        if (mSelectHost.size() * count > mSelectBagBean.getCount()) {
                            ToastUtils.showToastShort("您赠送的背包物品数量不足");
                            return;
                        }
                        mSelectBagBean.setUseCount(count);
                        mGiftSelectCallback.selectedBagGift(mSelectBagBean, mSelectHost, count);
                    } else {
                        ToastUtils.showToastShort("您点击的太快了，请休息一下再继续吧！");
                    }
                    isSend = true;
                } else if (showGiftType == SHOW_EXCLUSIVE_GIFT) {
                    mSelectExclusiveGiftsBean.setCount(count);
                    mGiftSelectCallback.selectedGift(mSelectExclusiveGiftsBean, uids, mSelectHost.size());
                    isSend = true;
                } else if (showGiftType == SHOW_SEND_RELATION_GEMSTONE) {
                    if (mSelectGemstoneBean == null) {
                        ToastUtils.showToastShort("请选择要赠送的宝石");
                        return;
                    }
                    // Gemstones go to the first selected recipient only; the gemstone tab keeps
                    // the list single-select.
                    if (!mSelectHost.isEmpty())
                        mGiftSelectCallback.selectedGemstoneBean(mSelectGemstoneBean, mSelectHost.get(0));
                    isSend = true;
                }else if (showGiftType == SHOW_SEND_VIP_GIFT) {
                    mSelectBean.setCount(count);
                    mGiftSelectCallback.selectedGift(mSelectBean, uids, mSelectHost.size());
                    isSend = true;
                } else {
                    isSend = true;
                }
            } catch (Exception err) {
                etNum.setText("1");
                ToastUtils.showToastShort("礼物数量错误");
                err.printStackTrace();
            }
        }
    };
    private PopCustomGiftNum popCustomGiftNum;

    /**
     * Builds the tabs in order: gift, noble, optional exclusive, one per blind-box activity,
     * gemstone, privilege and backpack; tab titles follow the same order.
     */
    private void initTab() {
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        List<String> titleList = new ArrayList<String>();
        baseGiftFragment = BaseGiftFragment.newInstance("", SHOW_SEND_GIFT).setmRoomid(roomId).setGiftSelectCallback(new BaseGiftFragment.GiftSelectCallback() {
            @Override
            public void selectedGift(GiftListInfo.DataBean bean, int type) {
                mSelectBean = bean;
                // The fragment passes its own type, so showGiftType follows the tab the selection
                // came from.
                showGiftType = type;
                etNum.setText("1");
                // A banner status of 1 shows the gift's banner; the click target depends on the
                // jump type: 5 opens a page with the activity id, 4 a user profile, 3 a room after
                // the lock check, 2 a page with the local uid; other values do nothing.
                if (bean.getBannerStatus() == 1) {
                    PicUtils.showPic(mBannerIv, mSelectBean.getBannerUrl());
                    mBannerIv.setVisibility(View.VISIBLE);
                    mBannerIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (bean.getJumpType()) {
                                case 5:
                                    WebViewActivity.newStart(getActivity(), bean.getJumpUrl() + "?activityId=" + bean.getPlayId());
                                    break;
                                case 4://跳转个人资料
                                    UserDetailsActivity.neStart(getActivity(), bean.getUserId());
                                    break;
                                case 3://跳转房间
                                    jumpRoomId=bean.getRoomId();
                                    checkRoomLock(jumpRoomId);
                                    break;
                                case 2://h5
                                    WebViewActivity.newStart(getActivity(), bean.getJumpUrl() + "?userId="+mLocalUserUtils.getUid());
                                    break;
                            }
                        }
                    });
                } else {
                    mBannerIv.setVisibility(View.GONE);
                }
            }
        });
        fragmentList.add(baseGiftFragment);
        titleList.add("礼物");
        VIPGiftFragment = BaseGiftFragment.newInstance("", SHOW_SEND_VIP_GIFT).setmRoomid(roomId).setGiftSelectCallback(new BaseGiftFragment.GiftSelectCallback() {
            @Override
            public void selectedGift(GiftListInfo.DataBean bean, int type) {
                mSelectBean = bean;
                showGiftType = type;
                etNum.setText("1");
                // Locked gifts replace the send row with the gift's description text, or a default
                // text when that is empty.
                if (mSelectBean.getIsLock() == 1) {
                    showIsLockGiftTv.setText(TextUtils.isEmpty(mSelectBean.getGiftDescribe()) ? "暂无权赠送" : mSelectBean.getGiftDescribe());
                    showIsLockGiftTv.setVisibility(View.VISIBLE);
                    showSendGiftLl.setVisibility(View.GONE);
                } else {
                    showIsLockGiftTv.setVisibility(View.GONE);
                    showSendGiftLl.setVisibility(View.VISIBLE);
                }
                if (bean.getBannerStatus() == 1) {
                    PicUtils.showPic(mBannerIv, mSelectBean.getBannerUrl());
                    mBannerIv.setVisibility(View.VISIBLE);
                    mBannerIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (bean.getJumpType()) {
                                case 5:
                                    WebViewActivity.newStart(getActivity(), bean.getJumpUrl() + "?activityId=" + bean.getPlayId());
                                    break;
                                case 4://跳转个人资料
                                    UserDetailsActivity.neStart(getActivity(), bean.getUserId());
                                    break;
                                case 3://跳转房间
                                    jumpRoomId=bean.getRoomId();
                                    checkRoomLock(jumpRoomId);
                                    break;
                                case 2://h5
                                    WebViewActivity.newStart(getActivity(), bean.getJumpUrl() + "?userId="+mLocalUserUtils.getUid());
                                    break;
                            }
                        }
                    });
                } else {
                    mBannerIv.setVisibility(View.GONE);
                }
            }
        });
        fragmentList.add(VIPGiftFragment);
        titleList.add("贵族");
        // The exclusive tab exists only when getUniqueGift found gifts, so tab indexes after it
        // shift depending on that result.
        if (isUniqueGift) {
            exclusiveGiftFragment = BaseGiftFragment.newInstance("", SHOW_EXCLUSIVE_GIFT).setmRoomid(roomId).setGiftSelectCallback(new BaseGiftFragment.GiftSelectCallback() {
                @Override
                public void selectedGift(GiftListInfo.DataBean bean, int type) {
                    mSelectExclusiveGiftsBean = bean;
                    showGiftType = type;
                    etNum.setText("1");
                    if (mSelectExclusiveGiftsBean.getIsLock() == 1) {
                        showIsLockGiftTv.setText(TextUtils.isEmpty(mSelectExclusiveGiftsBean.getGiftDescribe()) ? "暂无权赠送" : mSelectExclusiveGiftsBean.getGiftDescribe());
                        showIsLockGiftTv.setVisibility(View.VISIBLE);
                        showSendGiftLl.setVisibility(View.GONE);
                    } else {
                        showIsLockGiftTv.setVisibility(View.GONE);
                        showSendGiftLl.setVisibility(View.VISIBLE);
                    }
                    if (bean.getBannerStatus() == 1) {
                        PicUtils.showPic(mBannerIv, mSelectExclusiveGiftsBean.getBannerUrl());
                        mBannerIv.setVisibility(View.VISIBLE);
                        mBannerIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (bean.getJumpType()) {
                                    case 5:
                                        WebViewActivity.newStart(getActivity(), bean.getJumpUrl() + "?activityId=" + bean.getPlayId());
                                        break;
                                    case 4://跳转个人资料
                                        UserDetailsActivity.neStart(getActivity(), bean.getUserId());
                                        break;
                                    case 3://跳转房间
                                        jumpRoomId=bean.getRoomId();
                                        checkRoomLock(jumpRoomId);
                                        break;
                                    case 2://h5
                                        WebViewActivity.newStart(getActivity(), bean.getJumpUrl() + "?userId="+mLocalUserUtils.getUid());
                                        break;
                                }
                            }
                        });
                    } else {
                        mBannerIv.setVisibility(View.GONE);
                    }
                }
            });
            fragmentList.add(exclusiveGiftFragment);
            titleList.add("专属");
        }

        // Activity blind-box tabs are added only for rooms of type 1 that are not password rooms.
        if (chatRoomInfo != null && chatRoomInfo.getType() == 1 && chatRoomInfo.getIsPasswordRoom() == 0) {
            if (!mBlindBoxList.isEmpty()) {
                for (ActivityInfoByPlayRelevanceBean.DataBean map : mBlindBoxList) {
                    BlindBoxActivityFragment blindBoxActivityFragment = BlindBoxActivityFragment.newInstance(map.getActivityId())
                            .setGiftSelectCallback(new BlindBoxActivityFragment.GiftSelectCallback() {
                                @Override
                                public void selectedGift(ActivityDetailRebuildBean bean) {
                                    mSelectActivityBlindBoxBean = bean;
                                    PicUtils.showPic(ivTicket,
                                            mSelectActivityBlindBoxBean.getAppTicketDtoList().getImage());
                                    getTicketNumber();
                                    List<ActivityDetailBean.DataBean.ModelConfigDetailDtos.ModelConfig> list = new ArrayList<>();
                                    for (ActivityDetailBean.DataBean.ModelConfigDetailDtos map :
                                            bean.getModelConfigDetailDtosList()) {
                                        list.add(map.getModelConfig());
                                    }
                                    // Reversed to match the reverse layout of the strip; see
                                    // initBlindBoxReWardAdapter.
                                    Collections.reverse(list);
                                    chatRoomBlindBoxRewardAdapter.setNewData(list);

                                    chatRoomBlindBoxRewardAdapter.notifyDataSetChanged();
                                    ivBuy.setVisibility(mSelectActivityBlindBoxBean == null ? View.GONE : View.VISIBLE);
                                    if (!TextUtils.isEmpty(bean.getActivityModelDto().getBannerPicture())) {
                                        // The banner is shown only when the current tab is an
                                        // activity blind-box tab, since selection callbacks can
                                        // arrive while another tab is showing.
                                        rlBlindBanner.setVisibility(fragmentList.get(pageIndex) instanceof BlindBoxActivityFragment ? View.VISIBLE : View.GONE);
                                        PicUtils.showPic(blindBanner, bean.getActivityModelDto().getBannerPicture());
                                        if (!bean.getShowGiftList().isEmpty()) {
                                            banner.setVisibility(View.VISIBLE);
                                            List<String> list_path = new ArrayList<>();
                                            for (ActivityDetailBean.DataBean.ShowGiftList map : bean.getShowGiftList()) {
                                                list_path.add(map.getGiftImg());
                                            }
                                            initBannerView(list_path);
                                        } else {
                                            banner.setVisibility(View.GONE);
                                        }
                                    } else {
                                        rlBlindBanner.setVisibility(View.GONE);
                                        banner.setVisibility(View.GONE);
                                    }
                                }
                            });
                    fragmentList.add(blindBoxActivityFragment);
                    titleList.add(map.getName());
                }
            }
        }
        //情缘宝石fragment
        gemstoneGiftFragment = GemstoneGiftFragment.newInstance("", SHOW_SEND_RELATION_GEMSTONE).setGiftSelectCallback(new GemstoneGiftFragment.GiftSelectCallback() {
            @Override
            public void selectedGift(GemstoneBean bean, int type) {
                showGiftType = type;
                mSelectGemstoneBean = bean;
                etNum.setText("1");
                // The send button works only when the user holds at least one of the selected
                // gemstone; otherwise it is greyed out and not clickable.
                if (mSelectGemstoneBean.getQuantity() > 0) {
                    sendGemstoneGiftTv.setClickable(true);
                    sendGemstoneGiftTv.setBackgroundResource(R.drawable.shape_f9f129_b5f528_20_radius);
                    sendGemstoneGiftTv.setTextColor(ContextCompat.getColor(getContext(), R.color.c_111111));
                } else {
                    sendGemstoneGiftTv.setClickable(false);
                    sendGemstoneGiftTv.setBackgroundResource(R.drawable.shape_gift_lock);
                    sendGemstoneGiftTv.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_ff));
                }
                if (bean.getBannerStatus() == 1) {
                    mBannerIv.setVisibility(View.VISIBLE);
                    PicUtils.showPic(mBannerIv, mSelectGemstoneBean.getBannerUrl());
                    mBannerIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (bean.getJumpType()) {
                                case 5:
                                    WebViewActivity.newStart(getActivity(), bean.getJumpUrl() + "?activityId=" + bean.getPlayId());
                                    break;
                                case 4://跳转个人资料
                                    UserDetailsActivity.neStart(getActivity(), bean.getUserId());
                                    break;
                                case 3://跳转房间
                                    jumpRoomId=bean.getRoomId();
                                    checkRoomLock(jumpRoomId);
                                    break;
                                case 2://h5
                                    WebViewActivity.newStart(getActivity(), bean.getJumpUrl() + "?userId="+mLocalUserUtils.getUid());
                                    break;
                            }
                        }
                    });
                } else {
                    mBannerIv.setVisibility(View.GONE);
                }
            }
        });
        fragmentList.add(gemstoneGiftFragment);
        titleList.add("宝石");
        privilegeCardFragment = PrivilegeCardFragment.newInstance("", SHOW_SEND_PRIVILEGE).setPrivilege(mPrivileges).setGiftSelectCallback(new PrivilegeCardFragment.GiftSelectCallback() {
            @Override
            public void selectedGift(ChatRoomVipCardList.DataBean vipCardBean, int type) {
                showGiftType = type;
                mSelectVipCardBean = vipCardBean;
                if (null != mGiftSelectCallback) {
                    mGiftSelectCallback.selectedVIPCar(mSelectVipCardBean);
                }
                instance.dismiss();
            }
        });
        fragmentList.add(privilegeCardFragment);
        titleList.add("特权");
        backBagGiftFragment = BackBagGiftFragment.newInstance("", SHOW_SEND_BACK_BAG).setGiftSelectCallback(new BackBagGiftFragment.GiftSelectCallback() {
            @Override
            public void selectedGift(BagListInfo.DataBean bean, int type) {
                mSelectBagBean = bean;
                showGiftType = type;
                etNum.setText("1");

                //类型为100的物品不可赠送
                if (mSelectBagBean.getType() == 100) {
                    edtNumberLl.setVisibility(View.GONE);
                    sendGift.setVisibility(View.GONE);
                    showSendGiftLl.setVisibility(View.GONE);
                    llHostGrayLl.setVisibility(View.VISIBLE);
                    hostLl.setAlpha(0.3f);
                } else {
                    edtNumberLl.setVisibility(View.VISIBLE);
                    showSendGiftLl.setVisibility(View.VISIBLE);
                    sendGift.setVisibility(View.VISIBLE);
                    llHostGrayLl.setVisibility(View.GONE);
                    hostLl.setAlpha(1f);
                }
            }

            // The fragment reports the bag's total value, which replaces the label text.
            @Override
            public void totalPrice(long price) {
                bagTotalPriceTv.setText("背包礼物价值: " + price);
            }
        });
        fragmentList.add(backBagGiftFragment);
        titleList.add("背包");
        // The fragments above are built even when the dialog has been detached; the check below
        // only skips attaching them.
        String[] titles = titleList.toArray(new String[titleList.size()]);
        if (getActivity() == null || !isAdded()) {
            return;
        }

        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragmentList));
        tabLayout.setViewPager(mViewPager, titles);

        // Keeps every tab's fragment alive, so switching back does not recreate them.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        tabLayout.setCurrentTab(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                etNum.setText("1");
                pageIndex=position;
                hostLl.setAlpha(1f);
                mBannerIv.setVisibility(View.GONE);
                rlBlindBanner.setVisibility(View.GONE);
                llHostGrayLl.setVisibility(View.GONE);
                tvRecharge.setVisibility(View.VISIBLE);
                mTvWallet.setVisibility(View.VISIBLE);
                bagTotalPriceTv.setVisibility(View.GONE);
                edtNumberLl.setVisibility(View.VISIBLE);
                showSendGiftLl.setVisibility(View.VISIBLE);
                sendGift.setVisibility(View.VISIBLE);
                sendGemstoneGiftLl.setVisibility(View.GONE);
                List<MicroInfo> mmm = new ArrayList<>();

                for (MicroInfo map : mMicroInfos) {
                    if (map.isSelect()) {
                        map.setSelect(false);
                        mmm.add(map);
                    }

                }
                tvAllMic.setBackgroundResource(R.drawable.shape_not_mic);
                tvAllMic.setVisibility(View.VISIBLE);
                // Tabs are matched by fragment identity; only activity blind-box tabs are matched
                // by class, since there can be several.
                if (fragmentList.get(position).equals(baseGiftFragment)) {
                    showGiftType = SHOW_SEND_GIFT;
                    baseGiftFragment.refreshData();
                    hostLl.setVisibility(View.VISIBLE);
                    bottomRl.setVisibility(View.VISIBLE);
                    bottomDefaultRl.setVisibility(View.VISIBLE);
                    bottomStarRl.setVisibility(View.GONE);
                    bottomMhLl.setVisibility(View.GONE);
                    blindBoxHelp.setVisibility(View.GONE);
                    showIsLockGiftTv.setVisibility(View.GONE);
                    showSendGiftLl.setVisibility(View.VISIBLE);
                } else if (fragmentList.get(position).equals(VIPGiftFragment)) {
                    showGiftType = SHOW_SEND_VIP_GIFT;
                    VIPGiftFragment.refreshData();
                    hostLl.setVisibility(View.VISIBLE);
                    bottomRl.setVisibility(View.VISIBLE);
                    bottomDefaultRl.setVisibility(View.VISIBLE);
                    bottomStarRl.setVisibility(View.GONE);
                    blindBoxHelp.setVisibility(View.GONE);
                    bottomMhLl.setVisibility(View.GONE);
                    showIsLockGiftTv.setVisibility(View.GONE);
                    showSendGiftLl.setVisibility(View.VISIBLE);
                } else if (fragmentList.get(position).equals(exclusiveGiftFragment)) {
                    showGiftType = SHOW_EXCLUSIVE_GIFT;
                    exclusiveGiftFragment.initData();
                    hostLl.setVisibility(View.VISIBLE);
                    bottomRl.setVisibility(View.VISIBLE);
                    bottomDefaultRl.setVisibility(View.VISIBLE);
                    bottomStarRl.setVisibility(View.GONE);
                    blindBoxHelp.setVisibility(View.GONE);
                    bottomMhLl.setVisibility(View.GONE);
                    showIsLockGiftTv.setVisibility(View.GONE);
                } else if (fragmentList.get(position).equals(blindBoxGiftFragment)) {
                    showGiftType = SHOW_SEND_BLIND_BOX;
                    blindBoxGiftFragment.initData();
                    tvAllMic.setVisibility(View.GONE);
                    hostLl.setVisibility(View.VISIBLE);
                    bottomRl.setVisibility(View.VISIBLE);
                    bottomDefaultRl.setVisibility(View.GONE);
                    bottomMhLl.setVisibility(View.GONE);
                    bottomStarRl.setVisibility(View.VISIBLE);
                    blindBoxHelp.setVisibility(View.VISIBLE);
                    showIsLockGiftTv.setVisibility(View.GONE);
                    showSendGiftLl.setVisibility(View.VISIBLE);
                } else if (fragmentList.get(position).equals(gemstoneGiftFragment)) {
                    showGiftType = SHOW_SEND_RELATION_GEMSTONE;
                    gemstoneGiftFragment.initData();
                    hostLl.setVisibility(View.VISIBLE);
                    bottomRl.setVisibility(View.VISIBLE);
                    bottomDefaultRl.setVisibility(View.VISIBLE);
                    sendGemstoneGiftLl.setVisibility(View.VISIBLE);
                    showIsLockGiftTv.setVisibility(View.GONE);
                    showSendGiftLl.setVisibility(View.GONE);
                    bottomStarRl.setVisibility(View.GONE);
                    blindBoxHelp.setVisibility(View.GONE);
                    bottomMhLl.setVisibility(View.GONE);
                } else if (fragmentList.get(position).equals(privilegeCardFragment)) {
                    showGiftType = SHOW_SEND_PRIVILEGE;
                    showIsLockGiftTv.setVisibility(View.GONE);
                    showSendGiftLl.setVisibility(View.VISIBLE);
                    privilegeCardFragment.initData();
                    hostLl.setVisibility(View.GONE);
                    bottomRl.setVisibility(View.GONE);
                    blindBoxHelp.setVisibility(View.GONE);
                    bottomMhLl.setVisibility(View.GONE);
                } else if (fragmentList.get(position).equals(backBagGiftFragment)) {
                    showIsLockGiftTv.setVisibility(View.GONE);
                    showSendGiftLl.setVisibility(View.VISIBLE);
                    showGiftType = SHOW_SEND_BACK_BAG;
                    backBagGiftFragment.initData();
                    hostLl.setVisibility(View.VISIBLE);
                    bottomRl.setVisibility(View.VISIBLE);
                    bottomDefaultRl.setVisibility(View.VISIBLE);
                    bottomStarRl.setVisibility(View.GONE);
                    blindBoxHelp.setVisibility(View.GONE);
                    bottomMhLl.setVisibility(View.GONE);
                } else if (fragmentList.get(position) instanceof BlindBoxActivityFragment) {
                    // Shows the activity's confirmation popup the first time, and publishes the
                    // activity id that matches the tab title.
                    isSureConvention(fragmentList.get(position), titleList.get(position));
                    rlBlindBanner.setVisibility(View.VISIBLE);
                    showGiftType = SHOW_SEND_BLIND_BOX_ACTIVITY;
                    ((BlindBoxActivityFragment) fragmentList.get(position)).initData();
                    tvAllMic.setVisibility(View.VISIBLE);

                    hostLl.setVisibility(View.VISIBLE);
                    bottomRl.setVisibility(View.VISIBLE);
                    bottomDefaultRl.setVisibility(View.GONE);
                    bottomStarRl.setVisibility(View.GONE);
                    blindBoxHelp.setVisibility(View.GONE);
                    bottomMhLl.setVisibility(View.VISIBLE);
                    getGiftDialogActivityId(titleList.get(position));
                }
                // The recipient list and its adapter are rebuilt for the new gift type, which may
                // add or drop the local user and the position 9 entry.
                initSendGiftData(hostInfo, microInfos);
                setSendGiftLayoutData();
                ChatRoomMicChangeEvent chatRoomMicChangeEvent = new ChatRoomMicChangeEvent();
                chatRoomMicChangeEvent.setType("1");
                // Reports the entries that were deselected above, so listeners clear them too.
                chatRoomMicChangeEvent.setMicroInfoList(mmm);
                EventBus.getDefault().post(chatRoomMicChangeEvent);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 活动盲盒页：按标题找到活动 ID，未确认过该活动时弹出说明弹窗。
     */
    private void isSureConvention(Fragment mfragment,String title){
        // The result is stored per activity id in shared preferences; confirming saves it, and
        // cancelling closes the gift panel.
        if (mfragment instanceof BlindBoxActivityFragment) {
            String activtyid="";
            for (ActivityInfoByPlayRelevanceBean.DataBean dataBean : mBlindBoxList) {
                // Activities are found by display name, so two activities with the same name
                // resolve to the first one.
                if (dataBean.getName().equals(title)){
                    activtyid=dataBean.getActivityId();
                    break;
                }
            }
            isstarysky=SPCommenUtils.getBoolean(activtyid,false);
            if (!isstarysky){
                WebPopDialog    webPopDialog = new WebPopDialog(getActivity());
                String finalActivtyid = activtyid;
                webPopDialog.setCallBack(new WebPopDialog.OnButtonClickListener() {
                    @Override
                    public void onCancelClick() {
                        instance.dismiss();
                    }

                    @Override
                    public void onSureClick() {
                        isstarysky = true;
                        SPCommenUtils.putBoolean(finalActivtyid, true);
                    }
                });
                webPopDialog.show();
            }
        }
    }
    /**
     * Publishes the id of the activity whose name matches the tab title through a static field of
     * the room fragment.
     */
    private void getGiftDialogActivityId(String title){
        String activtyid="";
        for (ActivityInfoByPlayRelevanceBean.DataBean dataBean : mBlindBoxList) {
            if (dataBean.getName().equals(title)){
                activtyid=dataBean.getActivityId();
                break;
            }
        }
        VoiceChatRoomFragment.activityId=activtyid;
    }

    /**
     * Must be called before showGift, since the room id is sent with gift requests and the room
     * info decides whether activity tabs appear.
     */
    public DialogCtGiftNew setRoomInfo(ChatRoomInfo.DataBean chatRoomInfo,int roomid) {
        roomId = roomid;
        this.chatRoomInfo = chatRoomInfo;
        return instance;
    }


    /**
     * Posts the sent bag item with the recipient count so listeners can update stock, then reloads
     * the bag's total value.
     */
    public void sendBagGiftSuccess() {
        sendBagGiftSuccessEvent giftSuccessEvent = new sendBagGiftSuccessEvent(mSelectBagBean);
        giftSuccessEvent.setSendPersonCount(mSelectHost.size());
        EventBus.getDefault().post(giftSuccessEvent);
        userBackpackFaceValue();
    }
    /**
     * Lets the room screen reload gemstones after a send; needs initTab to have run.
     */
    public void refreshSendGemstoneList(){
        gemstoneGiftFragment.initData();
    }

    private void checkRoomLock(int roomId) {
        mFindModelView.checkRoomAccess(roomId);
    }
    /**
     * Loads the total value of the bag; failures leave the label unchanged.
     */
    public void userBackpackFaceValue() {
        HashMap<String, Object> params = new HashMap<>();
        mChatRoomModel.userBackpackFaceValue(params, new MineSubscriber<Long>() {
            @Override
            public void next(BaseObject<Long> result) {
                if (result.code == 0) {
                    String price = String.valueOf(result.getData());
                    bagTotalPriceTv.setText("背包礼物价值: " + price);
                }
            }

            @Override
            public void error(BaseObject<Long> result) {

            }
        });
    }

    //设置是否可被点击
    public void setSendGiftEnabled(boolean Enabled) {
        if (sendGift != null)
            sendGift.setEnabled(Enabled);
    }


    protected void hideInputKeyboard(View view) {
        // Uses the view's window token, so the keyboard closes for whichever window holds etNum.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void reWalletInfo(MyWalletInfo info) {
        setWalletData(info.getData().getDiamond());
    }


    @Override
    public void receivedCustomImage(CustomMessage customMessage) {

    }

    @Override
    public void receivedCustomText(CustomMessage customMessage) {

    }

    @Override
    public void receivedGiftMsg(LiveGiftMsg giftMsg, List<CtGiftReceivedInfo> ctGiftReceivedInfos) {

    }

    @Override
    public void adminSet(CustomMessage customMessage) {

    }

    @Override
    public void setSilence(long endTime) {

    }

    @Override
    public void getSilence(CustomMessage customMessage) {

    }

    @Override
    public void controllerMic(CustomMessage customMessage) {

    }

    @Override
    public void changeMicro(ArrayList<MicroInfo> microInfos) {

    }

    @Override
    public void changeMicroCallBack(ArrayList<MicroInfo> microInfos, int roomId) {
        if (this.roomId != roomId) return;
        // The first entry is the host and the rest are the seats; subList is a view backed by the
        // incoming list.
        hostInfo = microInfos.get(0);
        this.microInfos = microInfos.subList(1, microInfos.size());
        List<MicroInfo> microInfos1 = new ArrayList<>();
        List<MicroInfo> data = mCtHostAdapter.getData();

        for (MicroInfo microInfo : data) {
            if (microInfo.isSelect()) {
                microInfos1.add(microInfo);
            }
        }

        initSendGiftData(hostInfo, this.microInfos);
        for (MicroInfo microInfo1 : mMicroInfos) {
            for (MicroInfo microInfo2 : microInfos1) {
                // A selection carries over only when both uid and seat position match, so a user
                // who moved from seat 2 to 3 ends up unselected.
                if (microInfo1.getUid().equals(microInfo2.getUid()) && microInfo1.getPos() == microInfo2.getPos()) {
                    microInfo1.setSelect(true);
                }
            }
        }
        mCtHostAdapter.setNewData(mMicroInfos);
        // The list is shown again when it has entries; an empty list does not hide it here.
        if (!mMicroInfos.isEmpty()) {
            mRvHost.setVisibility(View.VISIBLE);
        }
        ChatRoomMicChangeEvent chatRoomMicChangeEvent = new ChatRoomMicChangeEvent();
        chatRoomMicChangeEvent.setType("1");
        chatRoomMicChangeEvent.setMicroInfoList(mMicroInfos);
        EventBus.getDefault().post(chatRoomMicChangeEvent);

    }

    @Override
    public void updateMemberInfo(List<V2TIMGroupMemberFullInfo> memberInfo) {

    }

    @Override
    public void inviteMicCallBack(CustomMessage customMessage) {

    }

    @Override
    public void requestSeat(CustomMessage customMessage) {

    }

    @Override
    public void responseSeat(CustomMessage customMessage) {

    }

    @Override
    public void ocMic(CustomMessage customMessage) {

    }

    @Override
    public void chatActivityPictureMessage(JSONObject jsonObject) {

    }

    @Override
    public void getOutRoomMsg(CustomMessage message) {

    }

    public void setBlindDateType(int blindDateType) {
        this.blindDateType=blindDateType;
    }

    /**
     * Reuses one recharge dialog, refreshes its diamond balance, and forwards the chosen recharge
     * type to the gift callback.
     */
    private void showRechargeLuckyDialog() {
        if (dialogRechargeSLuckyStar == null) {
            dialogRechargeSLuckyStar = new DialogRechargeSLuckyStar();
        }
        dialogRechargeSLuckyStar.setWallet(mWallet);
        dialogRechargeSLuckyStar.setOnRechargeLukyStarListener(new DialogRechargeSLuckyStar.OnRechargeLukyStarListener() {
            @Override
            public void rechargeLukyStar(int rechargeType) {
                if (null != mGiftSelectCallback) {
                    mGiftSelectCallback.rechargeLuckyStar(rechargeType);
                }
            }
        });
        dialogRechargeSLuckyStar.show(getFragmentManager());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mViewPager != null) {
            mViewPager.removeAllViews();
        }
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgController);
        EventBus.getDefault().unregister(this);
        if (instance != null)
            instance = null;
    }

    @Subscribe
    public void ChatRoomMicChangeEvent(ChatRoomMicChangeEvent event) {
        if (mCtHostAdapter == null || event.getType().equals("1")) {
            return;
        }
        for (int i = 0; i < mCtHostAdapter.getData().size(); i++) {
            for (MicroInfo microInfo : event.getMicroInfoList()) {
                // Entries are matched by uid only, and every adapter entry with a matching uid
                // takes the event's selection state.
                if (microInfo.getUid().equals(mCtHostAdapter.getData().get(i).getUid())) {
                    mCtHostAdapter.getData().get(i).setSelect(microInfo.isSelect());
                    mCtHostAdapter.notifyItemChanged(i);
                }
            }
        }
        if (IsAllSelect(mCtHostAdapter.getData())) {
            tvAllMic.setBackgroundResource(R.drawable.shape_all_mic);
        } else {
            tvAllMic.setBackgroundResource(R.drawable.shape_not_mic);
        }

    }

    /**
     * Asks how many tickets the user holds for each reward config of the selected box; needs a
     * selected box.
     */
    private void getTicketNumber() {
        List<ModelConfigReqListBean> list = new ArrayList<>();
        for (ActivityDetailBean.DataBean.ModelConfigDetailDtos map :
                mSelectActivityBlindBoxBean.getModelConfigDetailDtosList()) {
            ModelConfigReqListBean modelConfigReqListBean = new ModelConfigReqListBean();
            modelConfigReqListBean.modelConfigId = map.getModelConfig().getId();
            modelConfigReqListBean.ticketId = map.getModelConfig().getTicketId();
            list.add(modelConfigReqListBean);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", mSelectActivityBlindBoxBean.getActivityModelDto().getActivityId());
        map.put("activityModelId", mSelectActivityBlindBoxBean.getActivityModelDto().getId());
        map.put("modelConfigReqList", list);
        mChatRoomModel.getHuntNum(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                if (data.getCode() == 0) {
                    TicketNumberDean rb = (TicketNumberDean) data;
                    // Each key writes the label, so the shown count is the value of the last key
                    // the loop visits.
                    for (String s : rb.getData().keySet()) {
                        tvTicket.setText("x" + String.valueOf(rb.getData().get(s)));
                    }
                }
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    /**
     * Builds the activity banner slideshow from the prize images; tapping any slide opens the same
     * rules page as the banner header.
     */
    private void initBannerView(List<String> list_path) {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置指示器位置
        banner.setIndicatorGravity(Gravity.CENTER);
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        //设置图片集合
        banner.setImages(list_path);
        //设置轮播图的标题
        banner.setBannerTitles(list_path);
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        banner.setDelayTime(2000);
        banner.isAutoPlay(true);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                list_path.size();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        banner.setIndicatorGravity(6).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                WebRuleDialog webRuleDialog = new WebRuleDialog();
                webRuleDialog.setContext(mContext);
                webRuleDialog.setActivityId(mSelectActivityBlindBoxBean.getActivityModelDto().getActivityId());
                webRuleDialog.setUrl(ConstantsUtil.BLIND_BOX_RULE + "?index=" + mSelectActivityBlindBoxBean.getIndex() + "&activityId=" + mSelectActivityBlindBoxBean.getActivityModelDto().getActivityId());
                webRuleDialog.show(getChildFragmentManager());
            }
        }).
                //必须最后调用的方法，启动轮播图。
                        start();
    }

    //自定义的图片加载器
    private class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(mContext).load((String) path).into(imageView);
        }
    }
}
