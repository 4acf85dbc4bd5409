/*
 * Shows a bottom-sheet order confirmation for a live-room program, either for the whole hall (type
 * 0) or for one mic user (type 1), and places the order. A caller chains with(), the setters and
 * showDialog. showDialog binds the layout's views in convertView, fills them through initData, and
 * wires the level stepper and the order buttons. onCreate registers an IM message listener, and
 * its changeMicroCallBack refreshes the mic list, gift text and total whenever mics change in the
 * same room; onDestroy removes that listener. createOrder sends the current level, total and mic
 * user ids through ProgramViewModel, and the observed create-order result dismisses the dialog
 * with a toast.
 */
package com.melvifen.by.mvp.view.fragment.live.program;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.MicroInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ItemHostAvatarBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.presenter.MsgReceivedController;
import com.melvifen.by.mvp.view.fragment.chatroom.CtGiftReceivedInfo;
import com.melvifen.by.mvp.view.gift.LiveGiftMsg;
import com.melvifen.by.mvvm.bean.ProgramBean;
import com.melvifen.by.mvvm.bean.ProgramDetailBean;
import com.melvifen.by.mvvm.modelview.ProgramViewModel;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.onclick.ButtonDelayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @describe 点单页面
 */
public class DialogOrderConfirmation extends NiceDialog implements CtMsgCallback {
    /**
     * Holds the dialog created by the most recent with() call until that dialog is destroyed.
     * The setters return this shared
     * field rather than this, so a chain only stays on one object if with() is not called again
     * mid-chain.
     */
    private static DialogOrderConfirmation instance = null;
    private Context mContext;
    /**
     * Must be set before showDialog, because initData, setGiftInfo, setAllMoney and createOrder
     * all dereference it without a null check.
     */
    private ProgramDetailBean programDetailBean;
    //    0:大厅 1：个人
    private int type;
    /**
     * Compared with the room id of each incoming mic update so that updates for other rooms are
     * ignored; it is also sent as roomId in the order.
     */
    private int roomId;
    /**
     * Target mic user for the personal order. Its pos chooses between the sponsorship fee (pos 0)
     * and the host fee (any other pos), and changeMicSize looks for its uid in the mic list.
     * setGiftInfo reads its pos in both modes.
     */
    private MicroInfo microInfo;
    /**
     * Mic users the order covers. It is replaced by the filtered list from changeMicroCallBack,
     * multiplies hall and sponsorship prices, and becomes microUserIds in createOrder.
     */
    private List<MicroInfo> microInfos=new ArrayList<>();
    /**
     * Mic detail sheet opened from the avatar row; a new one is built on every tap.
     */
    private DialogOrderMicDetail dialogOrderMicDetail;
    private LinearLayout llHosts;
    private LinearLayout llHallDetail;
    private LinearLayout llPersonDetail;
    private TextView tvHallProgramName;
    private TextView tvHallNumber;
    private TextView tvHallCount;
    private TextView tvCalCountCat;
    private ImageView ivHead;
    private TextView tvHostLabel;
    private TextView tvNumber;
    private TextView tvPersonUserName;
    private ImageView ivPersonSex;
    private TextView tvPersonProgramName;
    private TextView tvPersonNumber;
    private LinearLayout llOrderMoney;
    private ImageView ivGift;
    private TextView tvGiftNameCount;
    private LinearLayout llSponsorMoney;
    private ImageView ivSponsorGift;
    private TextView tvSponsorGiftNameCount;
    private LinearLayout llHostMoney;
    private ImageView ivHostGift;
    private TextView tvHostGiftNameCount;
    private LinearLayout llSmallOrder;
    private TextView tvOrder;
    private TextView tvSmallOrder;
    private TextView tvRemark;
    private TextView tvMoney;
    private TextView tvCountTime;
    private LinearLayout llReduce;
    private LinearLayout llAdd;
    private ImageView ivReduce;
    private ImageView ivAdd;
    /**
     * One-based gift index and fee multiplier. The stepper keeps it between 1 and maxLevel, and
     * setGiftInfo reads the gift at giftLevel - 1.
     */
    private int giftLevel = 1;
    /**
     * Number of gifts in programDetailBean, or 1 when the gift list is null; it is set in
     * initData.
     */
    private int maxLevel = 1;
    /**
     * Last total computed by setAllMoney and sent as totalFee, so setAllMoney has to run after
     * every change to level or mics before an order is placed.
     */
    private int allMoney = 0;
    /**
     * Gift at the current level; it stays null until setGiftInfo finds a non-empty gift list, and
     * setAllMoney then counts the gift price as 0.
     */
    private ProgramBean.GiftsBean selectGift;

    /**
     * Keeps the context passed to with(); the public no-arg constructor below leaves it null, and
     * onCreate then falls back to getContext().
     */
    private DialogOrderConfirmation(Context mContext) {
        this.mContext = mContext;
    }

    public DialogOrderConfirmation() {
    }

    /**
     * Builds a fresh dialog and makes it the shared instance, so the setters and showDialog that
     * follow act on this object.
     */
    public static DialogOrderConfirmation with(Context context) {
        instance = new DialogOrderConfirmation(context);
        return instance;
    }

    /**
     * Returns the shared instance rather than this, so the chain continues on whatever with()
     * created last.
     */
    public DialogOrderConfirmation setProgramDetailBean(ProgramDetailBean programDetailBean) {
        this.programDetailBean = programDetailBean;
        return instance;
    }

    public DialogOrderConfirmation setType(int type) {
        this.type = type;
        return instance;
    }

    public DialogOrderConfirmation setRoomId(int roomId) {
        this.roomId = roomId;
        return instance;
    }

    /**
     * Returns void, so it ends a chain; call it on a held reference before showDialog, since type
     * 1 reads microInfo while the views are filled.
     */
    public void setMicroInfo(MicroInfo microInfo) {
        this.microInfo = microInfo;
    }

    /**
     * Sets the initial mic list; later mic updates replace it with their own filtered list.
     */
    public void setMicroInfos(List<MicroInfo> microInfos) {
        this.microInfos = microInfos;
    }

    /**
     * Created in onCreate with this dialog as its callback; the same object is removed from the
     * message manager in onDestroy.
     */
    private MsgReceivedController mMsgController;
    private LocalUserUtils mLocalUserUtils;
    private ProgramViewModel programViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each value the create-order LiveData emits dismisses the dialog and shows a success
        // toast; the content of the BaseData is not inspected.
        super.onCreate(savedInstanceState);
        mLocalUserUtils = new LocalUserUtils();
        if (mContext == null) {
            mContext = getContext();
        }
        mMsgController = new MsgReceivedController(mContext, this);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgController);
        programViewModel = new ProgramViewModel(BanyouApplication.getInstance());
        programViewModel.getCreateOrderMutableLiveData().observeForever(new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                DialogOrderConfirmation.this.dismiss();
                ToastUtils.showToastShort("点单成功");
            }
        });
    }

    @Override
    public void onDestroy() {
        // Removes the listener added in onCreate. The shared instance is cleared only if it still
        // points at this dialog, so a newer dialog made by a later with() keeps its reference.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgController);
        if (instance == this) instance = null;
        super.onDestroy();
    }

    public void showDialog(FragmentManager fm) {
        // Configures and shows the shared instance, not necessarily the receiver, with the
        // confirmation layout as a full-height sheet anchored to the bottom.
        instance.setLayoutId(R.layout.dialog_order_confirmation)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        llHosts = holder.getView(R.id.ll_hosts);
                        llHallDetail = holder.getView(R.id.ll_hall_detail);
                        llPersonDetail = holder.getView(R.id.ll_person_detail);
                        tvHallProgramName = holder.getView(R.id.tv_hall_program_name);
                        tvHallNumber = holder.getView(R.id.tv_hall_number);
                        tvHallCount = holder.getView(R.id.tv_hall_count);
                        tvCalCountCat = holder.getView(R.id.tv_calCountCat);
                        ivHead = holder.getView(R.id.iv_head);
                        tvHostLabel = holder.getView(R.id.tv_host_label);
                        tvNumber = holder.getView(R.id.tv_number);
                        tvPersonUserName = holder.getView(R.id.tv_person_user_name);
                        ivPersonSex = holder.getView(R.id.iv_person_sex);
                        tvPersonProgramName = holder.getView(R.id.tv_person_program_name);
                        tvPersonNumber = holder.getView(R.id.tv_person_number);
                        llOrderMoney = holder.getView(R.id.ll_order_money);
                        ivGift = holder.getView(R.id.iv_gift);
                        tvGiftNameCount = holder.getView(R.id.tv_gift_name_count);
                        llSponsorMoney = holder.getView(R.id.ll_sponsor_money);
                        ivSponsorGift = holder.getView(R.id.iv_sponsor_gift);
                        tvSponsorGiftNameCount = holder.getView(R.id.tv_sponsor_gift_name_count);
                        llHostMoney = holder.getView(R.id.ll_host_money);
                        ivHostGift = holder.getView(R.id.iv_host_gift);
                        tvHostGiftNameCount = holder.getView(R.id.tv_host_gift_name_count);
                        llSmallOrder = holder.getView(R.id.ll_small_order);
                        tvOrder = holder.getView(R.id.tv_order);
                        tvSmallOrder = holder.getView(R.id.tv_small_order);
                        tvRemark = holder.getView(R.id.tv_remark);
                        tvMoney = holder.getView(R.id.tv_money);
                        tvCountTime = holder.getView(R.id.tv_count_time);
                        llReduce = holder.getView(R.id.ll_reduce);
                        llAdd = holder.getView(R.id.ll_add);
                        ivReduce = holder.getView(R.id.iv_reduce);
                        ivAdd = holder.getView(R.id.iv_add);
                        // initData computes maxLevel, so it has to run before setReduceAndAdd,
                        // which compares giftLevel against maxLevel.
                        initData();
                        tvCountTime.setText(String.valueOf(giftLevel));
                        setReduceAndAdd();

                        // Lowers the level but never below 1, then refreshes the button alpha, the
                        // count, the gift at the new index and the total. setGiftInfo runs before
                        // setAllMoney because the total reads selectGift. For example, with three
                        // gifts, level 2 becomes 1 and the reduce icon dims.
                        llReduce.setOnClickListener(new View.OnClickListener() {//减
                            @Override
                            public void onClick(View v) {
                                if (giftLevel > 1)
                                    giftLevel = giftLevel - 1;
                                setReduceAndAdd();
                                tvCountTime.setText(String.valueOf(giftLevel));
                                setGiftInfo();
                                setAllMoney();
                            }
                        });
                        // Raises the level but never above maxLevel, then refreshes the same views
                        // in the same order as the reduce button; with three gifts, level 3 stays
                        // 3.
                        llAdd.setOnClickListener(new View.OnClickListener() {//加
                            @Override
                            public void onClick(View v) {
                                if (giftLevel < maxLevel)
                                    giftLevel = giftLevel + 1;
                                setReduceAndAdd();
                                tvCountTime.setText(String.valueOf(giftLevel));
                                setGiftInfo();
                                setAllMoney();
                            }
                        });
                        // The back icon and the view with id "view" both close the dialog.
                        holder.getView(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.getView(R.id.view).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tvOrder.setOnClickListener(new View.OnClickListener() {//下单
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        tvSmallOrder.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                        // Opens the mic detail sheet with the current mic list, hosted in this
                        // dialog's child fragment manager.
                        llHosts.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (dialogOrderMicDetail != null) dialogOrderMicDetail = null;
                                dialogOrderMicDetail = DialogOrderMicDetail.with(mContext).setMics(microInfos);
                                dialogOrderMicDetail.showDialog(dialog.getChildFragmentManager());
                            }
                        });
                        // createOrder runs only when ButtonDelayUtil.isFastClick() returns true.
                        tvOrder.setOnClickListener(new View.OnClickListener() {//下单
                            @Override
                            public void onClick(View v) {
                                if (ButtonDelayUtil.isFastClick()) {
                                    createOrder();
                                }
                            }
                        });
                        // Same guard for the button shown when there is more than one gift;
                        // initData makes exactly one of tvOrder and llSmallOrder visible.
                        tvSmallOrder.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (ButtonDelayUtil.isFastClick()) {
                                    createOrder();
                                }
                            }
                        });
                    }
                }).
                setGravity(Gravity.BOTTOM).setHeight(ViewGroup.LayoutParams.MATCH_PARENT).
                show(fm);
    }

    /**
     * Rebuilds the avatar row from scratch on each call, one 32dp square avatar per mic. The first
     * avatar has no left margin and each later one uses the dp_m_8 dimension, so three mics give
     * margins 0, dp_m_8, dp_m_8.
     */
    private void changeMicroList() {
        llHosts.removeAllViews();
        for (MicroInfo microInfo : microInfos) {
            View view = LayoutInflater.from(getContext()).
                    inflate(R.layout.item_host_avatar, llHosts, false);
            // DataBindingUtil.bind returns null for a layout without data binding; the avatar view
            // is then added without a host or picture.
            ItemHostAvatarBinding itemHostAvatarBinding = DataBindingUtil.bind(view);
            if (itemHostAvatarBinding != null) {
                itemHostAvatarBinding.setHost(microInfo);
                PicUtils.showHeadPic(mContext, itemHostAvatarBinding.civHostAvatar, microInfo.getHeadPortrait(), R.drawable.default_avatar);
                itemHostAvatarBinding.executePendingBindings();
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dp_32),
                    getResources().getDimensionPixelSize(R.dimen.dp_32));
            if (llHosts.getChildCount() > 0)
                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_m_8);
            llHosts.addView(view, params);
        }
    }

    /**
     * In hall mode this shows the mic count, for example "3人". In personal mode it dismisses with
     * a toast when the target's uid is no longer in the list; that check needs streams, so it runs
     * only on API 24 and above.
     */
    private void changeMicSize() {
        if (type == 0) {
            tvHallNumber.setText(microInfos.size() + "人");
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (!microInfos.stream().anyMatch(microInfo1 -> microInfo.getUid().equals(microInfo1.getUid()))) {
                    dismiss();
                    ToastUtils.showToastShort("当前主播不在麦位上");
                }
            }
        }
    }

    /**
     * Ignores updates for other rooms. It then strips, in place, the local user, anything whose
     * isUnionPlayer is not 1 and entries with an empty uid, and adopts the result. For example,
     * [self, A union, B non-union] becomes [A]. Hall mode rebuilds the avatars, the gift text and
     * the total; changeMicSize runs last so that it sees the new list.
     */
    @Override
    public void changeMicroCallBack(ArrayList<MicroInfo> microInfos, int roomId) {
        if (this.roomId != roomId) return;
        microInfos.removeIf(microInfo -> mLocalUserUtils.getUid().equals(microInfo.getUid()) || microInfo.getIsUnionPlayer() != 1 || TextUtils.isEmpty(microInfo.getUid()));
        this.microInfos = microInfos;
        if (type == 0) {
            changeMicroList();
            setGiftInfo();
            setAllMoney();
        }
        changeMicSize();
    }

    /**
     * Shows either the hall panel or the personal panel depending on type, sets maxLevel from the
     * gift count, and fills the shared program fields. It calls setGiftInfo before setAllMoney so
     * that selectGift is set when the total is computed.
     */
    private void initData() {
        llHallDetail.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        llPersonDetail.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        maxLevel = programDetailBean.getGifts() != null ? programDetailBean.getGifts().size() : 1;
        setGiftInfo();
        if (type == 0) {
            changeMicroList();
            tvHallProgramName.setText("节目：" + programDetailBean.getName());
            changeMicSize();
            tvHallCount.setText(programDetailBean.getCalCountName());
        } else {
            PicUtils.showHeadPic(mContext, ivHead, microInfo.getHeadPortrait(), R.drawable.ic_default_play_with);
            PicUtils.showPic(mContext, ivPersonSex, microInfo.getGender() == 1 ? R.drawable.ic_sex_boy : R.drawable.ic_sex_girl, 0);
            tvPersonUserName.setText(microInfo.getNickname());
            tvPersonProgramName.setText("节目：" + programDetailBean.getName());
            tvPersonNumber.setText(programDetailBean.getCalCountName());
            // Pos 0 shows the host label; any other pos hides the label and shows the pos number
            // instead.
            tvHostLabel.setVisibility(microInfo.getPos() == 0 ? View.VISIBLE : View.GONE);
            tvNumber.setVisibility(microInfo.getPos() == 0 ? View.GONE : View.VISIBLE);
            if (microInfo.getPos() != 0) {
                tvNumber.setText(String.valueOf(microInfo.getPos()));
            }
        }
        // Unit label for the program's count category; codes outside 1 to 5 give an empty label.
        tvCalCountCat.setText(getCount(programDetailBean.getCalCountCat()));
        tvRemark.setText(programDetailBean.getRemark());
        // With more than one gift the small-order section is shown; otherwise, including when
        // gifts is null, only tvOrder is shown.
        llSmallOrder.setVisibility(programDetailBean.getGifts() != null && programDetailBean.getGifts().size() > 1 ? View.VISIBLE : View.GONE);
        tvOrder.setVisibility(programDetailBean.getGifts() == null || programDetailBean.getGifts().size() <= 1 ? View.VISIBLE : View.GONE);
        setAllMoney();
    }


    /**
     * Picks the gift at giftLevel - 1 and shows its picture and name. Hall mode appends the mic
     * count, for example name + "x3", or "x0" when no mics remain. Nothing is selected when gifts
     * is null or empty.
     */
    private void setGiftInfo() {
        if (programDetailBean.getGifts() != null && !programDetailBean.getGifts().isEmpty()) {
            selectGift = programDetailBean.getGifts().get(giftLevel - 1);
            PicUtils.showPic(mContext, ivGift, programDetailBean.getGifts().get(giftLevel - 1).getGiftLink(), 0);
            tvGiftNameCount.setText(programDetailBean.getGifts().get(giftLevel - 1).getGiftName() +
                    (type == 0 ? (microInfos.isEmpty() ? "x0" : "x" + microInfos.size()) : ""));
        }
        // For the sponsorship row the name is followed by xnum unless num is 1, xlevel unless the
        // level is 1, and always xsize; num 2, level 3 and 4 mics give name + "x2x3x4".
        if (programDetailBean.getSponsorshipFeeId() != null && microInfo.getPos() == 0) {//主持费用
            llSponsorMoney.setVisibility(View.VISIBLE);
            PicUtils.showPic(mContext, ivSponsorGift, programDetailBean.getSponsorshipFeeLink(), 0);
            tvSponsorGiftNameCount.setText(programDetailBean.getSponsorshipFeeName() + (programDetailBean.getSponsorshipFeeNum() == 1 ? "" : "x" + programDetailBean.getSponsorshipFeeNum()) +
                    (giftLevel == 1 ? "" : "x" + giftLevel) + "x" + microInfos.size());
        } else
            llSponsorMoney.setVisibility(View.GONE);
        // For the host-fee row the format is the same without the mic count; num 1 and level 2
        // give name + "x2".
        if (programDetailBean.getHostFeeId() != null && microInfo.getPos() != 0) {//嘉宾费用
            llHostMoney.setVisibility(View.VISIBLE);
            PicUtils.showPic(mContext, ivHostGift, programDetailBean.getHostFeeLink(), 0);
            tvHostGiftNameCount.setText(programDetailBean.getHostFeeName() + (programDetailBean.getHostFeeNum() == 1 ? "" : "x" + programDetailBean.getHostFeeNum()) +
                    (giftLevel == 1 ? "" : "x" + giftLevel));
        } else
            llHostMoney.setVisibility(View.GONE);
    }

    /**
     * Total shown and sent as totalFee; the gift price comes from selectGift, which setGiftInfo
     * sets only when gifts is non-empty, and is 0 otherwise. Hall: gift price times mic count,
     * e.g. 100 x 3 = 300. Personal at pos 0:
     * gift price + sponsorship price x num x level x mic count, e.g. 100 + 10x2x3x4 = 340.
     * Personal elsewhere: gift price + host-fee price x num x level, e.g. 100 + 10x2x3 = 160.
     */
    private void setAllMoney() {
        // Both fee components stay 0 when their fee id is null.
        int price = 0;
        int priceA = 0;
        if (programDetailBean.getHostFeeId() != null) {
            price = programDetailBean.getHostFeePrice();
            // Formatting the int product and parsing it back yields the same value, so priceA is
            // host-fee price times host-fee num.
            priceA = Integer.parseInt(String.format("%s", price * programDetailBean.getHostFeeNum()));
        }
        int priceH = 0;
        if (programDetailBean.getSponsorshipFeeId() != null) {
            priceH = programDetailBean.getSponsorshipFeePrice();
            // priceH ends up as sponsorship price times sponsorship num, found the same way as
            // priceA.
            priceH = Integer.parseInt(String.format("%s", priceH * programDetailBean.getSponsorshipFeeNum()));
        }
        int giftPrice = selectGift != null ? selectGift.getGiftPrice() : 0;
        if (type == 0) {
            allMoney = giftPrice * microInfos.size();
        } else {
            if (microInfo.getPos() == 0) {
                allMoney = giftPrice + priceH * giftLevel * microInfos.size();
            } else {
                allMoney = giftPrice + priceA * giftLevel;
            }
        }
        // Shows the total as a plain integer string.
        tvMoney.setText(String.format("%s", allMoney));
    }

    /**
     * Dims an icon to half alpha at its bound. With a single gift, level 1 equals maxLevel, so
     * both icons are dimmed.
     */
    private void setReduceAndAdd() {
        ivReduce.setAlpha(giftLevel == 1 ? 0.5f : 1);
        ivAdd.setAlpha(giftLevel == maxLevel ? 0.5f : 1);
    }

    /**
     * Collects every uid in the current mic list and posts the order map through ProgramViewModel.
     * num and totalFee are the last values of giftLevel and allMoney. Personal orders also carry
     * the target's uid as anchorId and its pos as microId. The reply arrives through the LiveData
     * observed in onCreate.
     */
    private void createOrder() {
        List<String> microUserIds = new ArrayList<>();
        for (MicroInfo microInfo : microInfos) {
            microUserIds.add(microInfo.getUid());
        }
        Map map = new HashMap<>();
        map.put("programId", programDetailBean.getId());
        map.put("type", type);
        map.put("roomId", roomId);
        map.put("num", giftLevel);
        map.put("totalFee", allMoney);
        map.put("microUserIds", microUserIds);
        if (type == 1) {
            map.put("anchorId", microInfo.getUid());
            map.put("microId", microInfo.getPos());
        }
        programViewModel.createOrder(map);
    }


    /**
     * Maps count-category codes 1 to 5 to their unit labels and returns an empty string for any
     * other code.
     */
    private String getCount(int calCountCat) {
        String str = "";
        switch (calCountCat) {
            case 1:
                str = "秒";
                break;
            case 2:
                str = "分钟";
                break;
            case 3:
                str = "小时";
                break;
            case 4:
                str = "首";
                break;
            case 5:
                str = "局";
                break;
        }
        return str;
    }


    /**
     * This and the following CtMsgCallback methods have empty bodies; only changeMicroCallBack
     * changes this dialog's state.
     */
    @Override
    public void chatActivityPictureMessage(JSONObject jsonObject) {

    }

    @Override
    public void updateMemberInfo(List<V2TIMGroupMemberFullInfo> infoList) {

    }

    @Override
    public void receivedCustomImage(CustomMessage customMessage) {

    }

    @Override
    public void receivedCustomText(CustomMessage customMessage) {

    }

    @Override
    public void receivedGiftMsg(LiveGiftMsg msg, List<CtGiftReceivedInfo> list) {

    }

    @Override
    public void setSilence(long time) {

    }

    @Override
    public void inviteMicCallBack(CustomMessage customMessage) {

    }

    @Override
    public void controllerMic(CustomMessage customMessage) {

    }

    /**
     * Mic updates reach this dialog through changeMicroCallBack, which carries the room id used
     * for filtering; this variant does nothing.
     */
    @Override
    public void changeMicro(ArrayList<MicroInfo> microInfos) {

    }

    @Override
    public void getSilence(CustomMessage customMessage) {

    }

    @Override
    public void getOutRoomMsg(CustomMessage customMessage) {

    }

    @Override
    public void adminSet(CustomMessage customMessage) {

    }

    @Override
    public void ocMic(CustomMessage customMessage) {

    }

    @Override
    public void requestSeat(CustomMessage customMessage) {

    }

    @Override
    public void responseSeat(CustomMessage customMessage) {

    }
}
