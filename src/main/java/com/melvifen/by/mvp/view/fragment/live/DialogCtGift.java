/*
 * Shows a bottom-sheet dialog for picking and sending items to people on chat-room microphone
 * seats, across five tabs: regular gifts, exclusive gifts, blind boxes, privilege cards and
 * backpack items. Callers create it with with(), feed it through the chained setters (setGift,
 * setPrivilege, setRoomId, setGiftSelectCallback), then call showGift, which builds the recipient
 * list and shows the layout; the convert listener binds views, starts the blind-box and
 * exclusive-gift requests, wires the tabs and fills the pages. The showGiftType field is the
 * shared state: tab clicks set it, setContentViewData rebuilds the pager from the matching page
 * list, and the send listener reads it to validate the pick and call the matching
 * GiftSelectCallback method. Diamond and lucky-star balances live in fields updated by setters and
 * by EventBus events received between onCreate and onDestroy.
 */
package com.melvifen.by.mvp.view.fragment.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.melvifen.by.mvvm.base.BaseFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.event.GiftNumEvent;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.InputDanmuDialog;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BagListBeanInfo;
import com.p.component_data.bean.BagListInfo;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BlindBoxList;
import com.p.component_data.bean.ChatUserInfo;
import com.p.component_data.bean.GiftListInfo;
import com.p.component_data.bean.MicroInfo;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.CommenFragmentPagerAdapter;
import com.melvifen.by.mvp.view.activity.RechargeDiamondActivity;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvp.view.fragment.chatroom.CtMicAdapter;
import com.melvifen.by.mvvm.bean.ChatRoomVipCardList;
import com.melvifen.by.mvvm.bean.SendGiftBean;
import com.melvifen.by.mvvm.model.ChatRoomModel;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRechargeSLuckyStar;
import com.melvifen.by.pop.PopCustomGiftNum;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Every chained setter returns the static instance field rather than this; with() points that
 * field at the dialog it creates, so a chain started with with() always works on that new dialog.
 */
public class DialogCtGift extends NiceDialog {
    /**
     * Newest dialog made by with(); returned by the fluent setters and configured and shown by
     * showGift.
     */
    private static DialogCtGift instance;
    private GiftSelectCallback mGiftSelectCallback;
    private CtMicAdapter mCtHostAdapter;
    private MicroInfo vipMicroInfo;
    private List<MicroInfo> mMicroInfos;
    private List<String> mSelectHost;
    /**
     * Regular gifts cut by setGift into pages of at most eight; setContentViewData makes one
     * LiveGiftFragment per page.
     */
    private List<List<GiftListInfo.DataBean>> mGifts;
    /**
     * Filled by getUniqueGift in pages of eight; stays null until a non-empty response arrives,
     * and an empty response leaves it unchanged.
     */
    private List<List<GiftListInfo.DataBean>> mExclusiveGifts;//专属礼物
    /**
     * Privilege cards in pages of at most six from setPrivilege; null when setPrivilege was never
     * called or got an empty list.
     */
    private List<List<ChatRoomVipCardList.DataBean>> mPrivileges;
    /**
     * Backpack items in pages of eight; setBagListInfo sets it back to null when the backpack is
     * empty.
     */
    private List<List<BagListInfo.DataBean>> mBagList;
    /**
     * Blind boxes in pages of two, filled by setBlindBoxListInfo from the blindBoxList request.
     */
    private List<List<BlindBoxList.DataBean>> mBlindBoxList;
    private Context mContext;
    /**
     * Diamond balance; shown in mTvWallet and handed to the lucky-star recharge dialog as its
     * wallet.
     */
    private double mWallet;
    /**
     * Lucky-star balance; the send listener compares it with recipients times box price before a
     * blind box is sent.
     */
    private double LuckyStar;
    private LocalUserUtils mLocalUserUtils;
    private RelativeLayout giftPagerRl;
    /**
     * Current tab, one of the five SHOW_ constants; starts as SHOW_SEND_GIFT so the first render
     * shows regular gifts.
     */
    private int showGiftType = SHOW_SEND_GIFT;
    public static final int SHOW_SEND_GIFT = 1;
    public static final int SHOW_SEND_BLIND_BOX = 2;
    public static final int SHOW_SEND_PRIVILEGE = 3;
    public static final int SHOW_SEND_BACK_BAG = 4;
    public static final int SHOW_EXCLUSIVE_GIFT = 5;


    private LinearLayout edtNumberLl, showSendGiftLl;
    private TextView tvAllMic, changeGift, etNum, sendGift, sendBlindBoxGift;
    private RecyclerView mRvHost;
    private ViewPager giftPager, privilegeViewPage;
    private CircleIndicator circleIndicator, privilegeCircleIndicator;
    private RelativeLayout sendPrivilegeRl, sendGiftRl, sendBagRl, sendBlindBoxRl, bottomDefualtRl, bottomStarRl,exclusiveGiftRl;
    private ImageView blindBoxHelp;
    private TextView tvRecharge;
    private PopCustomGiftNum popCustomGiftNum;

    /**
     * At most one tile is highlighted across all tabs: each pick clears this view's background
     * before highlighting the new one. The per-tab selection fields below are not cleared when the
     * highlight moves.
     */
    private View mView = null;//标记已经选中的礼物
    /**
     * Each tab keeps its own pick; null means nothing picked on that tab, and the send listener
     * rejects the send with a toast.
     */
    private GiftListInfo.DataBean mSelectBean = null;
    private GiftListInfo.DataBean mSelectExclusiveGiftsBean = null;
    private ChatRoomVipCardList.DataBean mSelectVipCardBean = null;
    private BagListInfo.DataBean mSelectBagBean = null;
    private BlindBoxList.DataBean mSelectBlindBoxBean = null;//选中的盲盒
    /**
     * Sent as the roomId parameter of getUniqueGift; 0 until setRoomId is called.
     */
    private int roomId;//房间id
    private TextView showIsLockGiftTv,mTvStarWallet,mTvWallet ;

    /**
     * Refreshes only the diamond text; mWallet keeps its old value, unlike sendGiftBean, and
     * nothing happens before the layout is bound while mTvWallet is still null.
     */
    public void updateData(SendGiftBean mSendGiftBean) {
        if (mSendGiftBean.getData() != null && mTvWallet != null) {
            mTvWallet.setText(mSendGiftBean.getData().getDiamond() + "");
        }
    }

    /**
     * The fragment framework needs a public no-argument constructor to recreate fragments;
     * context, model and number popup are set only by the private constructor that with() uses.
     */
    public DialogCtGift() {
    }

    /**
     * Creates a fresh dialog each call and stores it as instance, so the following chained setters
     * configure this new one.
     */
    public static DialogCtGift with(Context mContext) {
        instance = new DialogCtGift(mContext);
        return instance;
    }

    /**
     * The dismiss listener calls this callback without a null check, so it must be set before the
     * dialog can be dismissed.
     */
    public DialogCtGift setGiftSelectCallback(GiftSelectCallback mGiftSelectCallback) {
        this.mGiftSelectCallback = mGiftSelectCallback;
        return instance;
    }

    /**
     * User the dialog was opened for: put first in the recipient list and preselected on every
     * rebuild of the recipient row.
     */
    private ChatUserInfo mChatUserInfo;
    /**
     * 0 gives the recharge button the first-charge text and background; any other value gives the
     * plain recharge style.
     */
    private int isFirstCharge;

    /**
     * Builds the model shared by the three requests and the gift-count popup, whose callback
     * writes the chosen count into etNum.
     */
    private DialogCtGift(Context mContext) {
        this.mContext = mContext;
        mChatRoomModel = new ChatRoomModel();
        popCustomGiftNum = new PopCustomGiftNum(DialogCtGift.this, new PopCustomGiftNum.OnGetGiftCountCallBack() {
            @Override
            public void count(String gitNumStr) {
                // etNum is bound only when the layout is converted, so picks made before that are
                // dropped.
                if (etNum != null) {
                    // "-1" is the popup's value for a custom amount: an input dialog opens on the
                    // child fragment manager and the typed text goes into etNum unchecked; it is
                    // only parsed when sending.
                    if ("-1".equals(gitNumStr)) {
                        InputDanmuDialog.with(mContext).setType(InputDanmuDialog.GIFT_NUM_TYPE).setInputDialogCallback(new InputDanmuDialog.InputDialogCallback() {
                            @Override
                            public void onTextSend(String mInputText) {
                                etNum.setText(mInputText);
                            }
                        }).show(getChildFragmentManager());
                    } else {
                        etNum.setText(gitNumStr);
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the two subscribers below receive
        // events only while the fragment exists.
        EventBus.getDefault().register(this);
    }


    /**
     * Runs on each posted SendGiftBean: stores the new diamond balance and shows it through
     * BigDecimal of String.valueOf and toPlainString, so a double like 15000000.0, whose string is
     * "1.5E7", is shown as 15000000.
     */
    @Subscribe
    public void sendGiftBean(SendGiftBean mSendGiftBean) {
        SendGiftBean.DataBean data = mSendGiftBean.getData();
        if (data != null && mTvWallet != null) {
            mWallet = data.getDiamond();
            BigDecimal wallet = new BigDecimal(String.valueOf(mWallet));
            String wallets = wallet.toPlainString();
            mTvWallet.setText(wallets);
        }
    }

    /**
     * Writes a count posted from elsewhere straight into the count field; it is parsed only when
     * sending.
     */
    @Subscribe
    public void giftNumEvent(GiftNumEvent mGiftNumEvent) {
        String giftNum = mGiftNumEvent.giftNum;
        etNum.setText(giftNum);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * micMicroInfo is the host seat, mMicroInfo the VIP seat, mMicroInfos the numbered seats and
     * isFrist the first-charge flag. With no host seat it shows a toast and returns without
     * showing the dialog.
     */
    public void showGift(FragmentManager mFragmentManager, MicroInfo micMicroInfo, MicroInfo mMicroInfo, List<MicroInfo> mMicroInfos, ChatUserInfo mChatUserInfo, int isFrist) {
        this.mChatUserInfo = mChatUserInfo;
        this.vipMicroInfo = mMicroInfo;
        isFirstCharge = isFrist;
        // New lists on every call, so calling showGift again never piles recipients from an
        // earlier opening onto this one.
        this.mMicroInfos = new ArrayList<>();
        mSelectHost = new ArrayList<>();
        if (micMicroInfo == null) {
            ToastUtils.showToastShort("当前主持位无人");
            return;
        }
        // Runs before show() so the convert listener already finds the finished recipient list.
        initSendGiftData(micMicroInfo, mMicroInfos); //对数据的处理
        // Configures the dialog most recently made by with(), then shows it at the bottom with a
        // dimmed background.
        instance
                .setLayoutId(R.layout.dialog_ct_gift)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        sendGiftRl = holder.getView(R.id.send_gift_rl);
                        exclusiveGiftRl = holder.getView(R.id.exclusive_gift_rl);
                        sendBlindBoxRl = holder.getView(R.id.send_blind_box_rl);
                        sendPrivilegeRl = holder.getView(R.id.send_privilege_rl);
                        sendBagRl = holder.getView(R.id.send_bag_rl);
                        sendBlindBoxGift = holder.getView(R.id.send_blind_box_gift);
                        bottomDefualtRl = holder.getView(R.id.bottom_defalt_rl);
                        bottomStarRl = holder.getView(R.id.bottom_star_rl);
                        blindBoxHelp = holder.getView(R.id.blind_box_help);
                        TextView sendGiftTv = holder.getView(R.id.send_gift_tv);
                        TextView exclusiveGiftTv = holder.getView(R.id.exclusive_gift_tv);
                        TextView sendBlindBoxTv = holder.getView(R.id.send_blind_box_tv);
                        TextView sendPrivilegeTv = holder.getView(R.id.send_privilege_tv);
                        TextView sendBagTv = holder.getView(R.id.send_bag_tv);
                        View sendGiftLine = holder.getView(R.id.send_gift_line);
                        View exclusiveGiftLine = holder.getView(R.id.exclusive_gift_line);
                        View sendBlindBoxLine = holder.getView(R.id.send_blind_box_line);
                        View sendPrivilegeLine = holder.getView(R.id.send_privilege_line);
                        View sendBagLine = holder.getView(R.id.send_bag_line);
                         showSendGiftLl = (LinearLayout) holder.getView(R.id.show_send_gift_ll);
                         showIsLockGiftTv = (TextView) holder.getView(R.id.show_isLock_gift_tv);
                        // Started here, after the views are bound, because their responses show or
                        // hide sendBlindBoxRl and exclusiveGiftRl.
                        blindBoxList();//盲盒列表
                        getUniqueGift();//专属礼物列表
                        // Every tab click sets showGiftType, swaps the gift and privilege content
                        // blocks, picks the bottom bar (only the blind-box tab uses the star bar
                        // and help icon) and calls setViewVisible to color the active label and
                        // show its underline.
                        sendGiftRl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogCtGift.class);
                                showGiftType = SHOW_SEND_GIFT;
                                // The blind-box tab hides select-all, so it is shown again here,
                                // but only when there are recipients.
                                if (!mMicroInfos.isEmpty()) {
                                    tvAllMic.setVisibility(View.VISIBLE);
                                }
                                holder.getView(R.id.send_gift_content_ll).setVisibility(View.VISIBLE);
                                holder.getView(R.id.send_privilege_content_ll).setVisibility(View.GONE);
                                bottomDefualtRl.setVisibility(View.VISIBLE);
                                bottomStarRl.setVisibility(View.GONE);
                                blindBoxHelp.setVisibility(View.GONE);
                                setViewVisible(sendGiftTv, exclusiveGiftTv, sendBlindBoxTv, sendPrivilegeTv, sendBagTv, sendGiftLine, exclusiveGiftLine, sendBlindBoxLine, sendPrivilegeLine, sendBagLine, R.color.c_ff7c03, R.color.txt_ff, R.color.txt_ff, R.color.txt_ff, R.color.txt_ff, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
                                setContentViewData();
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        // Refetches the exclusive list on every click; setSendGiftLayoutData
                        // rebuilds at once from the previous pages and resets recipients, and the
                        // response rebuilds again if the fragment is still added.
                        exclusiveGiftRl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogCtGift.class);
                                showGiftType = SHOW_EXCLUSIVE_GIFT;
                                holder.getView(R.id.send_gift_content_ll).setVisibility(View.VISIBLE);
                                holder.getView(R.id.send_privilege_content_ll).setVisibility(View.GONE);
                                bottomDefualtRl.setVisibility(View.VISIBLE);
                                bottomStarRl.setVisibility(View.GONE);
                                blindBoxHelp.setVisibility(View.GONE);
                                setViewVisible(sendGiftTv, exclusiveGiftTv, sendBlindBoxTv, sendPrivilegeTv, sendBagTv, sendGiftLine, exclusiveGiftLine, sendBlindBoxLine, sendPrivilegeLine, sendBagLine, R.color.txt_ff, R.color.c_ff7c03, R.color.txt_ff, R.color.txt_ff, R.color.txt_ff, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
                                getUniqueGift();
                                setSendGiftLayoutData(holder, dialog);
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        // showGiftType is set before setSendGiftLayoutData so the recipient row is
                        // rebuilt with select-all hidden and taps acting as single choice.
                        sendBlindBoxRl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogCtGift.class);
                                showGiftType = SHOW_SEND_BLIND_BOX;
                                holder.getView(R.id.send_gift_content_ll).setVisibility(View.VISIBLE);
                                holder.getView(R.id.send_privilege_content_ll).setVisibility(View.GONE);
                                bottomDefualtRl.setVisibility(View.GONE);
                                bottomStarRl.setVisibility(View.VISIBLE);
                                blindBoxHelp.setVisibility(View.VISIBLE);
                                setViewVisible(sendGiftTv, exclusiveGiftTv, sendBlindBoxTv, sendPrivilegeTv, sendBagTv, sendGiftLine, exclusiveGiftLine, sendBlindBoxLine, sendPrivilegeLine, sendBagLine, R.color.txt_ff, R.color.txt_ff, R.color.c_ff7c03, R.color.txt_ff, R.color.txt_ff, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
                                if (isAdded()) {
                                    setContentViewData();
                                }
                                setSendGiftLayoutData(holder, dialog);
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        // Only swaps visibility; the privilege pager was filled once in
                        // setSendPrivilegeLayoutData and is not rebuilt here.
                        sendPrivilegeRl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogCtGift.class);
                                showGiftType = SHOW_SEND_PRIVILEGE;
                                holder.getView(R.id.send_gift_content_ll).setVisibility(View.GONE);
                                holder.getView(R.id.send_privilege_content_ll).setVisibility(View.VISIBLE);
                                bottomDefualtRl.setVisibility(View.VISIBLE);
                                bottomStarRl.setVisibility(View.GONE);
                                blindBoxHelp.setVisibility(View.GONE);
                                setViewVisible(sendGiftTv, exclusiveGiftTv, sendBlindBoxTv, sendPrivilegeTv, sendBagTv, sendGiftLine, exclusiveGiftLine, sendBlindBoxLine, sendPrivilegeLine, sendBagLine, R.color.txt_ff, R.color.txt_ff, R.color.txt_ff, R.color.c_ff7c03, R.color.txt_ff, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        sendBagRl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogCtGift.class);
                                // The gift pager is emptied right away; the backpack pages are
                                // rebuilt when getBackBag gets its response or error.
                                giftPager.removeAllViews();

                                showGiftType = SHOW_SEND_BACK_BAG;
                                if (!mMicroInfos.isEmpty()) {
                                    tvAllMic.setVisibility(View.VISIBLE);
                                }
                                holder.getView(R.id.send_gift_content_ll).setVisibility(View.VISIBLE);
                                holder.getView(R.id.send_privilege_content_ll).setVisibility(View.GONE);
                                bottomDefualtRl.setVisibility(View.VISIBLE);
                                bottomStarRl.setVisibility(View.GONE);
                                blindBoxHelp.setVisibility(View.GONE);
                                setViewVisible(sendGiftTv, exclusiveGiftTv, sendBlindBoxTv, sendPrivilegeTv, sendBagTv, sendGiftLine, exclusiveGiftLine, sendBlindBoxLine, sendPrivilegeLine, sendBagLine, R.color.txt_ff, R.color.txt_ff, R.color.txt_ff, R.color.txt_ff, R.color.c_ff7c03, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
                                getBackBag();
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        showIsLockGiftTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogCtGift.class);
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        // Binding must come before filling, since the fill methods use the pager,
                        // indicator and text views that the init methods bind.
                        initSendPrivilegeLayout(holder);
                        initSendGiftLayout(holder);
                        setSendGiftLayoutData(holder, dialog);
                        setSendPrivilegeLayoutData(holder, dialog);
                    }
                })
                .setOnDismissListener(new NiceDialog.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mGiftSelectCallback.onDismiss();
                        isShowing = false;
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setHeight(384)
                .setDimAmount(0.4f)
                .show(mFragmentManager);
        // Set right after show() is called; the dismiss listener above sets it back to false.
        isShowing = true;
    }

    /**
     * The five colors and five visibilities follow the same tab order: gift, exclusive, blind box,
     * privilege, bag. Callers pass c_ff7c03 and VISIBLE for the active tab and txt_ff and GONE for
     * the rest. Colors are resolved against the application context.
     */
    private void setViewVisible(TextView sendGiftTv, TextView exclusiveGiftTv, TextView sendBlindBoxTv, TextView sendPrivilegeTv, TextView sendBagTv, View sendGiftLine, View exclusiveGiftLine, View sendBlindBoxLine, View sendPrivilegeLine, View sendBagLine, int color, int color2, int color3, int color4, int color5, int sendGiftLineVisible, int exclusiveGiftLineVisible, int sendBlindBoxVisible, int sendPrivilegeVisible, int sendBagLineVisible) {
        sendGiftTv.setTextColor(ContextCompat.getColor(BanyouApplication.getInstance(), color));
        exclusiveGiftTv.setTextColor(ContextCompat.getColor(BanyouApplication.getInstance(), color2));
        sendBlindBoxTv.setTextColor(ContextCompat.getColor(BanyouApplication.getInstance(), color3));
        sendPrivilegeTv.setTextColor(ContextCompat.getColor(BanyouApplication.getInstance(), color4));
        sendBagTv.setTextColor(ContextCompat.getColor(BanyouApplication.getInstance(), color5));
        sendGiftLine.setVisibility(sendGiftLineVisible);
        exclusiveGiftLine.setVisibility(exclusiveGiftLineVisible);
        sendBlindBoxLine.setVisibility(sendBlindBoxVisible);
        sendPrivilegeLine.setVisibility(sendPrivilegeVisible);
        sendBagLine.setVisibility(sendBagLineVisible);
    }

    /**
     * Fetches the backpack with no parameters. A response with code 0 is repaged and the pages
     * rebuilt if the fragment is still added; any other code changes nothing. An error shows a
     * toast and still rebuilds, so the pager shows the previous mBagList pages after the tab click
     * emptied it.
     */
    public void getBackBag() {
        mChatRoomModel.userBackpack(new HashMap<>(), new MySubscriber() {
            @Override
            public void next(BaseData response) {
                if (response.getCode() == 0) {
                    BagListBeanInfo mBagList = (BagListBeanInfo) response;
                    //加载背包数据
                    setBagListInfo(mBagList);
                    if (isAdded()) {
                        setContentViewData();
                    }
                }

            }

            @Override

            public void error(BaseData response) {
                ToastUtils.showToastShort("背包加载失败");
                if (isAdded()) {
                    setContentViewData();
                }
            }


        });

    }

    /**
     * Created in the private constructor and shared by the backpack, exclusive-gift and blind-box
     * requests.
     */
    private ChatRoomModel mChatRoomModel;

    /*专属礼物*/
    public void getUniqueGift() {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        mChatRoomModel.getUniqueGift(params, new MySubscriber() {
            @Override
            public void next(BaseData response) {
                GiftListInfo giftInfo = (GiftListInfo) response;
                if (giftInfo.getData().isEmpty()) {
                    exclusiveGiftRl.setVisibility(View.GONE);
                    return;
                }
                exclusiveGiftRl.setVisibility(View.VISIBLE);
                Iterator<GiftListInfo.DataBean> giftList = giftInfo.getData().iterator();
                mExclusiveGifts = new ArrayList<>();
                List<GiftListInfo.DataBean> gifts = new ArrayList<>();
                while (giftList.hasNext()) {
                    gifts.add(giftList.next());
                    // A page is closed at eight items; 19 gifts give pages of 8, 8 and 3, the last
                    // added by the check below.
                    if (gifts.size() == 8) {
                        mExclusiveGifts.add(gifts);
                        gifts = new ArrayList<>();
                    }
                }
                if (!gifts.isEmpty()) {
                    mExclusiveGifts.add(gifts);
                }

                if (isAdded()) {
                    setContentViewData();
                }
            }

            @Override

            public void error(BaseData response) {
            }


        });

    }

    /*盲盒列表*/
    public void blindBoxList() {
        mChatRoomModel.blindBoxList(new HashMap<>(), new MySubscriber() {
            @Override
            public void next(BaseData response) {
                if (response.getCode() == 0) {
                    if (response.getCode() == 0){
                        BlindBoxList mBlindBoxList = (BlindBoxList) response;
                        if (!mBlindBoxList.getData().isEmpty()){
                            sendBlindBoxRl.setVisibility(View.VISIBLE);
                        }else{
                            sendBlindBoxRl.setVisibility(View.GONE);
                        }
                        setBlindBoxListInfo(mBlindBoxList);
                    }

                }

            }

            @Override
            public void error(BaseData response) {

            }


        });

    }

    /*礼物选择回调*/
    public interface GiftSelectCallback {
        /**
         * tos holds the selected uids joined by StringUtils.List2String, and vipChairCount is how
         * many recipients were selected; the count typed by the user is already stored on giftInfo
         * with setCount.
         */
        void selectedGift(GiftListInfo.DataBean giftInfo, String tos, int vipChairCount);

        /**
         * Called only with a card whose daily remaining count was above zero when picked; the
         * dialog is dismissed right after.
         */
        void selectedVIPCar(ChatRoomVipCardList.DataBean vipCardBean);

        /**
         * tos is the dialog's own mSelectHost list, which is cleared and refilled on the next
         * send, so a receiver that keeps it must copy it. num equals the useCount set on bagInfo.
         */
        void selectedBagGift(BagListInfo.DataBean bagInfo, List<String> tos, int num);

        /**
         * Called only when LuckyStar covers the recipient count times the box price; the dialog
         * dismisses itself afterwards.
         */
        void selectedBlindBox(BlindBoxList.DataBean blindBox, List<String> tos);

        /**
         * Relays the count chosen in the lucky-star recharge dialog.
         */
        void rechargeLuckyStar(int count);

        default void onDismiss() {

        }
    }

    /**
     * True from the moment showGift calls show() until the dismiss listener runs; readable through
     * isShowing() and writable through setShowing().
     */
    private boolean isShowing;
    /**
     * Must be called before showGift, because the convert listener starts getUniqueGift, which
     * reads roomId.
     */
    public DialogCtGift setRoomId(int rid) {
        roomId = rid;
        return instance;
    }

    /**
     * Makes one SendPrivilegeFragment per page of six cards. A pick clears the old highlight, but
     * keeps and highlights the card only if it has daily uses left; otherwise the selection is
     * cleared, nothing is highlighted and a toast appears. With no pages the privilege content is
     * hidden and the send button gets no listener.
     */
    private void setSendPrivilegeLayoutData(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        if (mPrivileges != null && !mPrivileges.isEmpty()) {
            holder.getView(R.id.send_privilege_content_rl).setVisibility(View.VISIBLE);
            List<BaseFragment> fragments = new ArrayList<>();
            for (int i = 0; i < mPrivileges.size(); i++) {
                fragments.add(SendPrivilegeFragment.newInstance(mPrivileges.get(i), (view, bean) -> {
                    if (mView != null) {
                        mView.setBackground(null);
                    }
                    mView = view;
                    if (bean.getDailyRemainCount() > 0) {
                        mSelectVipCardBean = bean;
                        mView.setBackgroundResource(R.drawable.shape_gift_backgroud);
                    } else {
                        mSelectVipCardBean = null;
                        ToastUtils.showToastLong("该特权卡今日次数已用尽,请改日再试");
                    }

                }));
            }
            // Uses the child fragment manager with no titles; the indicator then follows this
            // pager.
            privilegeViewPage.setAdapter(new CommenFragmentPagerAdapter(getChildFragmentManager(), null, fragments));
            privilegeCircleIndicator.setViewPager(privilegeViewPage);
            holder.getView(R.id.send_privilege).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, DialogCtGift.class);
                    if (mSelectVipCardBean != null) {
                        if (mGiftSelectCallback != null) {
                            mGiftSelectCallback.selectedVIPCar(mSelectVipCardBean);
                        }
                        // The dialog is dismissed after a valid pick even when no callback is set.
                        dialog.dismiss();
                    } else {
                        ToastUtils.showToastLong("请选择要使用的特权卡");
                    }
                    MethodInfo.onClickEventEnd();
                }
            });
        } else {
            holder.getView(R.id.send_privilege_content_rl).setVisibility(View.GONE);
        }
    }

    /**
     * Binds the privilege pager and indicator; must run before setSendPrivilegeLayoutData.
     */
    private void initSendPrivilegeLayout(ViewHolder holder) {
        privilegeViewPage = holder.getView(R.id.send_privilege_viewpage);
        privilegeCircleIndicator = holder.getView(R.id.privilege_circleIndicator);
    }


    /**
     * Builds the recipient list: the target user first unless they are the host, then the host,
     * then the seated users with positions 1 and up, then the VIP seat with position 9. The
     * current user is then dropped; when a target is set, only an entry that is both the current
     * user and the target is dropped.
     */
    private void initSendGiftData(MicroInfo micMicroInfo, List<MicroInfo> microInfos) {
        mMicroInfos.clear();
        // Its getUid is compared with each recipient so the current user is left out.
        mLocalUserUtils = new LocalUserUtils();

        if (mChatUserInfo != null) {
            if (!TextUtils.isEmpty(micMicroInfo.getUid())) {
                if (!micMicroInfo.getUid().equals(mChatUserInfo.getUid())) {
                    MicroInfo microInfo = new MicroInfo();
                    microInfo.setHeadPortrait(mChatUserInfo.getHeadPortrait());
                    microInfo.setUid(mChatUserInfo.getUid());
                    if (vipMicroInfo != null && !TextUtils.isEmpty(vipMicroInfo.getUid())) {
                        if (mChatUserInfo.getUid().equals(vipMicroInfo.getUid())) {
                            // 9 is the VIP-seat position, matching vipMicroInfo below; -1 is used
                            // otherwise, and if the target sits on a numbered seat the loop below
                            // replaces this entry.
                            microInfo.setPos(9);
                        } else {
                            microInfo.setPos(-1);
                        }
                    } else {
                        microInfo.setPos(-1);
                    }
                    mMicroInfos.add(microInfo);
                }
                mMicroInfos.add(micMicroInfo);
            } else {
                MicroInfo microInfo = new MicroInfo();
                microInfo.setHeadPortrait(mChatUserInfo.getHeadPortrait());
                microInfo.setUid(mChatUserInfo.getUid());
                microInfo.setPos(-1);
                mMicroInfos.add(microInfo);
            }
        } else {
            if (!TextUtils.isEmpty(micMicroInfo.getUid())) {
                mMicroInfos.add(micMicroInfo);
            }
        }

        // i counts every seat, empty ones too, so positions match the seat order: seats [A, empty,
        // B] give A position 1 and B position 3.
        int i = 1;
        for (MicroInfo microInfo : microInfos) {
            if (!TextUtils.isEmpty(microInfo.getUid())) {
                if (mChatUserInfo != null) {
                    if (microInfo.getUid().equals(mChatUserInfo.getUid())) {
                        // The target's own seat entry replaces the one added above at index 0:
                        // with target T on seat 2 and host H, [T(-1), H] becomes [H, ..., T(2)].
                        mMicroInfos.remove(0);
                    }
                }
                microInfo.setPos(i);
                // The current user gets a position but is never added from the seats.
                if (!mLocalUserUtils.getUid().equals(microInfo.getUid())) {
                    mMicroInfos.add(microInfo);
                }
            }
            i++;
        }

        // The VIP seat always gets position 9; it is skipped when it is the target, whose entry
        // already carries 9.
        if (vipMicroInfo != null && !TextUtils.isEmpty(vipMicroInfo.getUid())) {
            vipMicroInfo.setPos(9);
            if (mChatUserInfo != null) {
                if (!vipMicroInfo.getUid().equals(mChatUserInfo.getUid())) {
                    mMicroInfos.add(vipMicroInfo);
                }
            } else {
                mMicroInfos.add(vipMicroInfo);
            }
        }
        // Final pass; the iterator's remove lets entries be dropped while walking the list.
        Iterator<MicroInfo> it = mMicroInfos.iterator();
        while (it.hasNext()) {
            String uid = it.next().getUid();
            if (mChatUserInfo != null) {
                if (mLocalUserUtils.getUid().equals(uid) && uid.equals(mChatUserInfo.getUid())) {
                    it.remove();
                }
            } else {
                if (mLocalUserUtils.getUid().equals(uid)) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Binds the gift-tab views; the recharge button gets the first-charge text and background when
     * isFirstCharge is 0, else the plain recharge style.
     */
    private void initSendGiftLayout(ViewHolder holder) {
        mRvHost = holder.getView(R.id.dialog_host_rv);
        giftPagerRl = holder.getView(R.id.gift_page_rl);
        circleIndicator = holder.getView(R.id.circleIndicator);
        giftPager = holder.getView(R.id.gift_page);
        mTvWallet = holder.getView(R.id.tv_wallet);
        mTvStarWallet = holder.getView(R.id.tv_star_wallet);
        tvAllMic = holder.getView(R.id.tv_all_mic);
        edtNumberLl = holder.getView(R.id.number_ll);
        sendGift = holder.getView(R.id.send_gift);
        changeGift = holder.getView(R.id.change_gift);
        etNum = holder.getView(R.id.et_num);
        tvRecharge = holder.getView(R.id.tv_recharge);

        // 0 means the first-charge style; every other value gives the plain recharge button.
        if (isFirstCharge == 0) {
            tvRecharge.setTextColor(ContextCompat.getColor(BanyouApplication.getInstance(), R.color.txt_ff));
            tvRecharge.setText("首充有礼");
            tvRecharge.setBackgroundResource(R.drawable.icon_first);
        } else {
            tvRecharge.setTextColor(ContextCompat.getColor(BanyouApplication.getInstance(), R.color.black));
            tvRecharge.setText("充值");
            tvRecharge.setBackgroundResource(R.drawable.shape_recharge_btn);
        }
    }

    /**
     * Runs on first bind and on every exclusive or blind-box tab click. Each run rebinds the count
     * popup, shows both balances, rebuilds the recipient adapter with only the target preselected,
     * rewires select-all, rebuilds the pager and sets the send, recharge and help listeners.
     */
    private void setSendGiftLayoutData(ViewHolder holder, BaseNiceDialogNoAni dialog) {

        etNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogCtGift.class);
                popCustomGiftNum.showPopupWindow(etNum);
                MethodInfo.onClickEventEnd();
            }
        });
        //钱包
        BigDecimal wallet = new BigDecimal(String.valueOf(mWallet));
        String walletPrice = wallet.toPlainString();
        mTvWallet.setText(walletPrice);
        // Plain concatenation, so a balance of 5.0 reads "5.0".
        mTvStarWallet.setText(LuckyStar + "");
        if (mMicroInfos.isEmpty()) {
            mRvHost.setVisibility(View.GONE);
        } else {
            mRvHost.setVisibility(View.VISIBLE);
            // Blind boxes go to a single recipient, so select-all is hidden on that tab.
            if (showGiftType == SHOW_SEND_BLIND_BOX) {
                tvAllMic.setVisibility(View.GONE);
            } else {
                tvAllMic.setVisibility(View.VISIBLE);
            }
            // Selection is reset on every rebuild: only the target user starts selected, and with
            // no target nobody is.
            for (int i = 0; i < mMicroInfos.size(); i++) {
                mMicroInfos.get(i).setSelect(false);
                if (mChatUserInfo != null) {
                    if (mChatUserInfo.getUid().equals(mMicroInfos.get(i).getUid())) {
                        mMicroInfos.get(i).setSelect(true);
                    }
                }

            }
            mCtHostAdapter = new CtMicAdapter(mContext, mMicroInfos);
            mRvHost.setAdapter(mCtHostAdapter);
            mRvHost.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // On the blind-box tab a tap acts as single choice, always leaving exactly the tapped
            // recipient selected. Elsewhere a tap toggles that recipient, and the select-all
            // background shows whether everyone is now selected.
            mCtHostAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if (showGiftType == SHOW_SEND_BLIND_BOX) {
                        for (int i = 0; i < mMicroInfos.size(); i++) {
                            mMicroInfos.get(i).setSelect(false);
                        }
                        mMicroInfos.get(position).setSelect(true);
                        mCtHostAdapter.notifyDataSetChanged();
                    } else {
                        MicroInfo mMicroInfo = (MicroInfo) adapter.getItem(position);
                        mMicroInfo.setSelect(!mMicroInfo.isSelect());
                        mCtHostAdapter.notifyDataSetChanged();
                        List<MicroInfo> mMicroInfos = adapter.getData();
                        if (IsAllSelect(mMicroInfos)) {
                            tvAllMic.setBackgroundResource(R.drawable.shape_all_mic);
                        } else {
                            tvAllMic.setBackgroundResource(R.drawable.shape_not_mic);
                        }
                    }
                }
            });

            // Toggles all: if everyone is selected all are cleared, otherwise all are selected,
            // and the background follows.
            tvAllMic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, DialogCtGift.class);
                    if (IsAllSelect(mMicroInfos)) {
                        for (MicroInfo mMicroInfo : mMicroInfos) {
                            mMicroInfo.setSelect(false);
                        }
                        tvAllMic.setBackgroundResource(R.drawable.shape_not_mic);
                    } else {
                        for (MicroInfo mMicroInfo : mMicroInfos) {
                            mMicroInfo.setSelect(true);
                        }
                        tvAllMic.setBackgroundResource(R.drawable.shape_all_mic);
                    }
                    mCtHostAdapter.notifyDataSetChanged();
                    MethodInfo.onClickEventEnd();
                }
            });


        }

        // Fills the pager for the current tab after the recipient row is ready.
        setContentViewData(); //显示Viewpage

        // Both send buttons share one listener, which branches on showGiftType.
        sendBlindBoxGift.setOnClickListener(sendOnlickListener);
        holder.setOnClickListener(R.id.send_gift, sendOnlickListener);
        // Opens diamond recharge and closes the dialog.
        holder.setOnClickListener(R.id.tv_recharge, view -> {
            Intent goRecharge = new Intent(mContext, RechargeDiamondActivity.class);
            mContext.startActivity(goRecharge);
            dialog.dismiss();
        });

        // Opens the lucky-star recharge dialog, the same one shown when a blind box costs more
        // than the balance.
        holder.setOnClickListener(R.id.tv_star_recharge, view -> {
            showRechargeLuckyDialog();
        });
        blindBoxHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogCtGift.class);
                WebViewActivity.newStart(getContext(), ConstantsUtil.BLIND_BOX_RULE);
                MethodInfo.onClickEventEnd();
            }
        });

    }

    private DialogRechargeSLuckyStar dialogRechargeSLuckyStar;

    /**
     * Reuses one recharge dialog, passes it the current diamond balance every time and relays the
     * chosen count to the gift callback. It is shown on the manager this dialog belongs to, not on
     * its child manager.
     */
    private void showRechargeLuckyDialog() {
        if (dialogRechargeSLuckyStar == null) {
            dialogRechargeSLuckyStar = new DialogRechargeSLuckyStar();
        }
        dialogRechargeSLuckyStar.setWallet(mWallet);
        dialogRechargeSLuckyStar.setOnRechargeLukyStarListener(new DialogRechargeSLuckyStar.OnRechargeLukyStarListener() {
            @Override
            public void rechargeLukyStar(int luckyStarCount) {
                if (mGiftSelectCallback != null) {
                    mGiftSelectCallback.rechargeLuckyStar(luckyStarCount);
                }
            }
        });
        dialogRechargeSLuckyStar.show(getFragmentManager());
    }

    /**
     * Checks in order: a pick for the gift, exclusive and bag tabs, at least one recipient, then a
     * count above zero, and finally dispatches by tab. Every early return calls
     * MethodInfo.onClickEventEnd first, so each Enter gets a matching End.
     */
    private View.OnClickListener sendOnlickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MethodInfo.onClickEventEnter(v, DialogCtGift.class);
            // The privilege and blind-box tabs pass this first check; the blind-box pick is
            // checked in the dispatch below.
            switch (showGiftType) {
                case SHOW_SEND_GIFT:
                    if (mSelectBean == null) {
                        ToastUtils.showToastShort("未选择礼物");
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    break;
                case SHOW_EXCLUSIVE_GIFT:
                    if (mSelectExclusiveGiftsBean == null) {
                        ToastUtils.showToastShort("未选择礼物");
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    break;
                case SHOW_SEND_BACK_BAG:
                    if (mSelectBagBean == null) {
                        ToastUtils.showToastShort("未选择礼物");
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    break;

            }
            // Rebuilt on every send from the current flags; this same list is passed to the bag
            // and blind-box callbacks.
            mSelectHost.clear();
            for (MicroInfo mHostInfo : mMicroInfos) {
                if (mHostInfo.isSelect()) {
                    mSelectHost.add(mHostInfo.getUid() + "");
                }
            }

            String mTos = StringUtils.List2String(mSelectHost);

            // Covers the case of no recipients selected, before the count is read.
            if (TextUtils.isEmpty(mTos)) {
                ToastUtils.showToastShort("请选择要送礼的对象");
                MethodInfo.onClickEventEnd();
                return;
            }
            try {
                // A non-number throws and lands in the catch below, which resets the field to 1;
                // zero or a negative count only shows a toast.
                int count = Integer.parseInt(etNum.getText().toString());
                if (count <= 0) {
                    ToastUtils.showToastShort("请填写礼物数量");
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // Needs the fragment's activity for the InputMethodManager.
                hideInputKeyboard(etNum);
                switch (showGiftType) {
                    case SHOW_SEND_GIFT:
                        // The count is stored on the gift itself; the callback gets the recipient
                        // count separately.
                        mSelectBean.setCount(count);
                        mGiftSelectCallback.selectedGift(mSelectBean, mTos, mSelectHost.size());

                        break;
                    case SHOW_EXCLUSIVE_GIFT:
                        mSelectExclusiveGiftsBean.setCount(count);
                        mGiftSelectCallback.selectedGift(mSelectExclusiveGiftsBean, mTos, mSelectHost.size());
                        break;
                    case SHOW_SEND_BACK_BAG:
                        // Only bag items of type 1 can be given; type 100 items show the exchange
                        // button instead of send, and other types get a toast.
                        if (mSelectBagBean.getType() != 1) {
                            ToastUtils.showToastShort("该物品暂时不能赠送");
                            MethodInfo.onClickEventEnd();
                            return;
                        }
                        // With 3 owned, a count of 5 is refused with a toast; a count of 3 sets
                        // useCount to 3 and calls the callback.
                        if (count > mSelectBagBean.getCount()) {
                            ToastUtils.showToastShort("您赠送的背包物品数量不足");
                            MethodInfo.onClickEventEnd();
                            return;
                        } else {
                            mSelectBagBean.setUseCount(count);
                            mGiftSelectCallback.selectedBagGift(mSelectBagBean, mSelectHost, count);
                        }
                        break;
                    case SHOW_SEND_BLIND_BOX:
                        if (mSelectBlindBoxBean == null) {
                            ToastUtils.showToastShort("请选择要赠送的盲盒");
                            MethodInfo.onClickEventEnd();
                            return;
                        }
                        // Cost is recipients times box price: box price 50, one recipient and a
                        // balance of 30 opens the recharge dialog instead. The typed count is not
                        // part of this check or of the callback.
                        if (LuckyStar < (mSelectHost.size() * mSelectBlindBoxBean.getBoxPrice())) {
                            showRechargeLuckyDialog();
                            MethodInfo.onClickEventEnd();
                            return;
                        }
                        mGiftSelectCallback.selectedBlindBox(mSelectBlindBoxBean, mSelectHost);
                        // Only the blind-box send closes the dialog here; gift and bag sends leave
                        // it open, and sendBagGiftSuccess refreshes the backpack.
                        dismiss();

                        break;

                }

            } catch (Exception e) {
                etNum.setText("1");
                ToastUtils.showToastShort("礼物数量错误");
                e.printStackTrace();
                MethodInfo.onClickEventEnd();
                return;
            }
            MethodInfo.onClickEventEnd();
        }
    };


    /**
     * Rebuilds the gift pager from the current tab's pages; it returns early when the fragment is
     * not added, because the child fragment manager needs an attached fragment.
     */
    private void setContentViewData() {
        if (!isAdded()) {
            return;
        }
        List<BaseFragment> fragments = new ArrayList<>();
        // The locked-gift notice is hidden and the send row restored on every rebuild; picking a
        // locked exclusive gift or an exchange item changes them again.
        showIsLockGiftTv.setVisibility(View.GONE);
        showSendGiftLl.setVisibility(View.VISIBLE);
        edtNumberLl.setVisibility(View.VISIBLE);
        sendGift.setVisibility(View.VISIBLE);
        changeGift.setVisibility(View.GONE);
        switch (showGiftType) {
            case SHOW_SEND_GIFT:
                giftPagerRl.setVisibility(View.VISIBLE);
                // setGift must have run before this tab renders, since mGifts is read without a
                // null check.
                for (int i = 0; i < mGifts.size(); i++) {
                    fragments.add(LiveGiftFragment.newInstance(mGifts.get(i), (view, bean) -> {
                        if (mView != null) {
                            mView.setBackground(null);
                        }
                        mView = view;
                        mView.setBackgroundResource(R.drawable.shape_gift_backgroud);
                        mSelectBean = bean;
                    }));
                }
                break;
            case SHOW_SEND_BLIND_BOX://盲盒
                // Hidden at first; the check after the switch shows it again when at least one
                // blind-box page exists.
                giftPagerRl.setVisibility(View.GONE);
                if (mBlindBoxList != null) {
                    for (int i = 0; i < mBlindBoxList.size(); i++) {
                        fragments.add(ChatBindBoxListFragment.newInstance(mBlindBoxList.get(i), (view, bean) -> {
                            if (mView != null) {
                                mView.setBackground(null);
                            }
                            mView = view;
                            mView.setBackgroundResource(R.drawable.shape_gift_backgroud);
                            mSelectBlindBoxBean = bean;
                        }));
                    }
                }
                break;
            // No pages: the pager gets an empty adapter and the privilege pager shows instead.
            case SHOW_SEND_PRIVILEGE:
                giftPagerRl.setVisibility(View.GONE);
                break;
            case SHOW_SEND_BACK_BAG:
                giftPagerRl.setVisibility(View.GONE);
                if (mBagList != null) {
                    for (int i = 0; i < mBagList.size(); i++) {
                        fragments.add(ChatBagFragment.newInstance(mBagList.get(i), (view, bean) -> {
                            if (mView != null) {
                                mView.setBackground(null);
                            }
                            mView = view;
                            mView.setBackgroundResource(R.drawable.shape_gift_backgroud);
                            mSelectBagBean = bean;
                            // Type 100 items swap the count field and send button for the exchange
                            // button; any other type restores them.
                            if (mSelectBagBean.getType() == 100) {
                                edtNumberLl.setVisibility(View.GONE);
                                sendGift.setVisibility(View.GONE);
                                changeGift.setVisibility(View.VISIBLE);
                            } else {
                                edtNumberLl.setVisibility(View.VISIBLE);
                                sendGift.setVisibility(View.VISIBLE);
                                changeGift.setVisibility(View.GONE);
                            }
                        }));
                    }
                }
                break;
            case SHOW_EXCLUSIVE_GIFT:
                // While the exclusive list has not arrived, no pages are made and the pager area
                // keeps its visibility.
                if (mExclusiveGifts != null) {
                    giftPagerRl.setVisibility(View.VISIBLE);
                    for (int i = 0; i < mExclusiveGifts.size(); i++) {
                        fragments.add(LiveGiftFragment.newInstance(mExclusiveGifts.get(i), (view, bean) -> {
                            if (mView != null) {
                                mView.setBackground(null);
                            }
                            mView = view;
                            mView.setBackgroundResource(R.drawable.shape_gift_backgroud);
                            mSelectExclusiveGiftsBean = bean;
                            // A locked gift shows its description in place of the send row;
                            // picking an unlocked one brings the row back.
                            if (mSelectExclusiveGiftsBean.getIsLock() == 1) {
                                showIsLockGiftTv.setText(mSelectExclusiveGiftsBean.getGiftDescribe());
                                showIsLockGiftTv.setVisibility(View.VISIBLE);
                                showSendGiftLl.setVisibility(View.GONE);
                            } else {
                                showIsLockGiftTv.setVisibility(View.GONE);
                                showSendGiftLl.setVisibility(View.VISIBLE);
                            }
                        }));
                    }
                }
                break;
        }
        // A new adapter on each rebuild replaces the pages of the previous tab.
        CommenFragmentPagerAdapter commenFragmentPagerAdapter = new CommenFragmentPagerAdapter(getChildFragmentManager(), null, fragments);
        giftPager.setAdapter(commenFragmentPagerAdapter);
        // Any tab but privilege with pages shows the area: 3 blind-box pages make it visible, 0
        // leave it as set in the switch, and privilege always stays hidden.
        if (commenFragmentPagerAdapter.getCount() > 0) {
            if (showGiftType == SHOW_SEND_PRIVILEGE) {
                giftPagerRl.setVisibility(View.GONE);
            } else {
                giftPagerRl.setVisibility(View.VISIBLE);
            }
        }

        // Re-attached so the dots follow the new adapter's page count.
        circleIndicator.setViewPager(giftPager); //指示器
    }


    /**
     * Does nothing before the layout is bound, while sendGift is still null.
     */
    public void setSendGiftEnabled(boolean isAllow) {
        if (sendGift != null) {
            sendGift.setEnabled(isAllow);
        }
    }

    /**
     * Returns true for an empty list, since no item is unselected.
     */
    private boolean IsAllSelect(List<MicroInfo> mMicroInfos) {
        for (MicroInfo mMicroInfo : mMicroInfos) {
            if (!mMicroInfo.isSelect()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Call only after the layout is bound, since it writes to mTvWallet directly; it also updates
     * the balance passed to the lucky-star recharge dialog.
     */
    public void setWalletData(double mWallet) {
        this.mWallet = mWallet;
        BigDecimal wallet = new BigDecimal(String.valueOf(this.mWallet));
        String walletPrice = wallet.toString();
        mTvWallet.setText(walletPrice);
    }

    /**
     * Updates the balance used by the blind-box affordability check; call only after the layout is
     * bound, since it writes to mTvStarWallet directly.
     */
    public void setLuckyStar(double curLuckyStar) {
        this.LuckyStar = curLuckyStar;
        BigDecimal wallet = new BigDecimal(String.valueOf(LuckyStar));
        String walletPrice = wallet.toString();
        mTvStarWallet.setText(walletPrice);
    }

    /**
     * Stores both balances and cuts the gifts into pages of eight, so 17 gifts give 8, 8 and 1.
     * Must run before showGift, because the regular-gift tab reads mGifts.
     */
    public DialogCtGift setGift(double mWallet, double luckyStar, List<GiftListInfo.DataBean> mGifts) {
        this.LuckyStar = luckyStar;
        this.mWallet = mWallet;
        Iterator<GiftListInfo.DataBean> it = mGifts.iterator();
        this.mGifts = new ArrayList<>();
        List<GiftListInfo.DataBean> gifts = new ArrayList<>();
        while (it.hasNext()) {
            gifts.add(it.next());
            if (gifts.size() == 8) {
                this.mGifts.add(gifts);
                gifts = new ArrayList<>();
            }
        }
        if (!gifts.isEmpty()) {
            this.mGifts.add(gifts);
        }

        return instance;
    }

    /**
     * Cuts the cards into pages of six, so 7 cards give 6 and 1. An empty list leaves mPrivileges
     * as it was, null if never set, and the privilege content is then hidden.
     */
    public DialogCtGift setPrivilege(List<ChatRoomVipCardList.DataBean> mVipCards) {
        if (!mVipCards.isEmpty()) {
            Iterator<ChatRoomVipCardList.DataBean> it = mVipCards.iterator();
            mPrivileges = new ArrayList<>();
            List<ChatRoomVipCardList.DataBean> mCards = new ArrayList<>();
            while (it.hasNext()) {
                mCards.add(it.next());
                if (mCards.size() == 6) {
                    mPrivileges.add(mCards);
                    mCards = new ArrayList<>();
                }
            }
            if (!mCards.isEmpty()) {
                mPrivileges.add(mCards);
            }
        }
        return instance;
    }

    /**
     * Splits the backpack into pages of eight. An empty list clears mBagList.
     */
    public DialogCtGift setBagListInfo(BagListBeanInfo bagListInfo) {
        if (bagListInfo != null) {
            if (!bagListInfo.getData().getList().isEmpty()) {
                Iterator<BagListInfo.DataBean> it = bagListInfo.getData().getList().iterator();
                mBagList = new ArrayList<>();
                List<BagListInfo.DataBean> mCards = new ArrayList<>();
                while (it.hasNext()) {
                    mCards.add(it.next());
                    if (mCards.size() == 8) {
                        mBagList.add(mCards);
                        mCards = new ArrayList<>();
                    }
                }
                if (!mCards.isEmpty()) {
                    mBagList.add(mCards);
                }
            } else {
                mBagList = null;
                mSelectBagBean = null;
            }
        }

        return instance;
    }

    /**
     * Two boxes per page, so 5 boxes give 2, 2 and 1. Null or empty input keeps the previous
     * pages.
     */
    public DialogCtGift setBlindBoxListInfo(BlindBoxList blindBoxList) {
        if (blindBoxList != null) {
            if (!blindBoxList.getData().isEmpty()) {
                Iterator<BlindBoxList.DataBean> it = blindBoxList.getData().iterator();
                mBlindBoxList = new ArrayList<>();
                List<BlindBoxList.DataBean> mCards = new ArrayList<>();
                while (it.hasNext()) {
                    mCards.add(it.next());
                    if (mCards.size() == 2) {//一页展示2条
                        mBlindBoxList.add(mCards);
                        mCards = new ArrayList<>();
                    }
                }
                if (!mCards.isEmpty()) {
                    mBlindBoxList.add(mCards);
                }
            }
        }

        return instance;
    }


    /**
     * Hides the soft keyboard using the window token of the given view; needs the fragment to have
     * an activity.
     */
    protected void hideInputKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    /**
     * Reloads the backpack after a bag item was sent, so counts and pages show what is left.
     */
    public void sendBagGiftSuccess() {
        getBackBag();
    }
}
