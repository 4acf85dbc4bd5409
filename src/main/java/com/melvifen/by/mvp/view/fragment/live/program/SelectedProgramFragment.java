/*
 * Shows a live room's program orders: a card for the single order fetched by getProgramingData and
 * two tabs, each a WaitingProgramFragment, for the waiting and today-finished lists. One
 * SmartRefreshLayout serves both tabs: refresh and load-more go to the visible tab, and a refresh
 * also refetches the card. Each tab reports back through FinishRefreshOrLoadMoreListener, which
 * ends the refresh spinner, writes the item count into the tab title and records whether that tab
 * can load more. The order arrives through a LiveData observer set in onCreate, which fills
 * `programing` for updateProgramgingUi. The fragment also listens for IM messages, and an
 * order-status message for this room reloads the card and both tabs.
 */
package com.melvifen.by.mvp.view.fragment.live.program;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.MicroInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ItemHostAvatarBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.presenter.MsgReceivedController;
import com.melvifen.by.mvp.utils.DateUtils;
import com.melvifen.by.mvp.view.fragment.chatroom.CtGiftReceivedInfo;
import com.melvifen.by.mvp.view.gift.LiveGiftMsg;
import com.melvifen.by.mvvm.adapter.ViewPagerAdapter;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.bean.ProgramUserCheckOrderStatusBean;
import com.melvifen.by.mvvm.bean.UserProgrammeOrderBean;
import com.melvifen.by.mvvm.modelview.ProgramViewModel;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.widget.AutofitHeightViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Of the CtMsgCallback methods, only programUserCheckOrderStatusCallBack has a body here; the IM
 * listener is added in onCreate and removed in onDestroy.
 */
public class SelectedProgramFragment extends BaseFragment implements CtMsgCallback {
    private static final String ARG_PARAM1 = "roomId";

    private int roomId;

    private SmartRefreshLayout layoutRefresh;
    private SlidingTabLayout mTabLayout;
    private AutofitHeightViewPager mViewPager;

    /**
     * The tab titles change at run time: each tab's finish callback writes its count after the
     * base text, and setTitle rebuilds the pager from this array.
     */
    private String[] mTitles = {"待互动", "今日完成"};
    private List<Fragment> mFragments;
    private WaitingProgramFragment waitingProgramFragment;
    private WaitingProgramFragment finishedProgramFragment;
    private MsgReceivedController mMsgController;

    /**
     * Each tab keeps its own load-more flag, because the refresh layout is shared and its
     * load-more switch must follow whichever tab is visible.
     */
    private boolean waitingProgramCanLoadMore = true;
    private boolean finishedProgramCanLoadMore = true;

    /**
     * The order shown in the card: the first entry of the latest order result, or null when that
     * result was empty.
     */
    private UserProgrammeOrderBean.DataBean programing;
    private ProgramViewModel programViewModel;

    private RelativeLayout rlPrograming;
    private LinearLayout llHallProgram;
    private LinearLayout llMic;
    private TextView tvProgramName;
    private TextView tvPersonNumber;
    private TextView tvRule;
    private LinearLayout llPersonProgram;
    private CircleImageView ivProgramHead;
    private CircleImageView ivHead;
    private ImageView ivSex;
    private TextView tvUserName;
    private ImageView ivGift;
    private TextView tvGiftNumber;
    private TextView tvPersonUserName;
    private ImageView ivPersonSex;
    private TextView tvPersonProgramName;
    private TextView tvPersonType;
    private TextView tvTime;
    private TextView tvOfficeProgram;
    private TextView tvPersonProgram;

    /**
     * Filled from the order's mic users while a hall program is shown, and shared by the mic
     * avatar row and the mic detail dialog.
     */
    private List<MicroInfo> microInfos = new ArrayList<>();
    private DialogOrderMicDetail dialogOrderMicDetail;

    public SelectedProgramFragment() {

    }

    /**
     * The room id goes into the fragment arguments, which the framework restores when it recreates
     * the fragment; onCreate reads it back from there.
     */
    public static SelectedProgramFragment newInstance(int roomId) {
        SelectedProgramFragment fragment = new SelectedProgramFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            roomId = getArguments().getInt(ARG_PARAM1);
        }
        // The controller gets this fragment as its CtMsgCallback and is added as an IM message
        // listener. onDestroy removes the same instance, so no more messages reach this fragment
        // after it is destroyed.
        mMsgController = new MsgReceivedController(mContext, this);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgController);
        programViewModel = new ProgramViewModel(BanyouApplication.getInstance());
        //订单
        programViewModel.getUserProgrammeOrderMutableLiveData().observeForever(new Observer<UserProgrammeOrderBean>() {
            @Override
            public void onChanged(UserProgrammeOrderBean dataBean) {
                // An empty result hides the card and clears `programing`, so onResume does not
                // show an older order again.
                if (dataBean.getList() == null || dataBean.getList().isEmpty()) {
                    programing = null;
                    rlPrograming.setVisibility(View.GONE);
                } else {
                    programing = dataBean.getList().get(0);
                    updateProgramgingUi();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the card from the last stored order, then reloads the waiting list, but only
        // while that tab is the visible one.
        updateProgramgingUi();
        if (mViewPager.getCurrentItem() == 0) {
            waitingProgramFragment.getData(true);
        }
    }

    @Override
    public void onDestroy() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgController);
        super.onDestroy();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_selected_program;
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected void initView() {
        layoutRefresh = bindViewById(R.id.layout_refresh);
        mTabLayout = bindViewById(R.id.tab_layout);
        mViewPager = bindViewById(R.id.view_pager);
        rlPrograming = bindViewById(R.id.rl_programing);
        llHallProgram = bindViewById(R.id.ll_hall_program);
        llMic = bindViewById(R.id.ll_mic);
        tvProgramName = bindViewById(R.id.tv_program_name);
        tvPersonNumber = bindViewById(R.id.tv_person_number);
        tvRule = bindViewById(R.id.tv_rule);
        llPersonProgram = bindViewById(R.id.ll_person_program);
        ivProgramHead = bindViewById(R.id.iv_program_head);
        ivHead = bindViewById(R.id.iv_head);
        ivSex = bindViewById(R.id.iv_sex);
        tvUserName = bindViewById(R.id.tv_user_name);
        ivGift = bindViewById(R.id.iv_gift);
        tvGiftNumber = bindViewById(R.id.tv_gift_number);
        tvPersonUserName = bindViewById(R.id.tv_person_user_name);
        ivPersonSex = bindViewById(R.id.iv_person_sex);
        tvPersonProgramName = bindViewById(R.id.tv_person_program_name);
        tvPersonType = bindViewById(R.id.tv_person_type);
        tvTime = bindViewById(R.id.tv_time);
        tvOfficeProgram = bindViewById(R.id.tv_office_program);
        tvPersonProgram = bindViewById(R.id.tv_person_program);

        mFragments = new ArrayList<>();
        // Both tabs use the same class and differ only in the second constructor argument, which
        // sets the list each one loads for this room.
        waitingProgramFragment = new WaitingProgramFragment(mContext, 0, roomId);
        finishedProgramFragment = new WaitingProgramFragment(mContext, 2, roomId);
        waitingProgramFragment.setFinishRefreshOrLoadMoreListener(new WaitingProgramFragment.FinishRefreshOrLoadMoreListener() {
            @Override
            public void finish(int count, boolean canLoadMore) {
                // Both spinners are ended because this callback does not say whether a refresh or
                // a load-more was running.
                layoutRefresh.finishRefresh();
                layoutRefresh.finishLoadMore();
                mTitles[0] = "待互动" + count;
                // setTitle calls getChildFragmentManager, which needs the fragment to be attached,
                // so a callback that arrives after detach updates only the array.
                if (isAdded()) {
                    setTitle();
                }
                waitingProgramCanLoadMore = canLoadMore;
                // The flag is always saved, but it is applied only when this tab is visible;
                // onPageSelected applies the saved flag after a tab switch.
                if (mViewPager.getCurrentItem() == 0) {
                    layoutRefresh.setEnableLoadMore(canLoadMore);
                }
            }
        });
        finishedProgramFragment.setFinishRefreshOrLoadMoreListener(new WaitingProgramFragment.FinishRefreshOrLoadMoreListener() {
            @Override
            public void finish(int count, boolean canLoadMore) {
                layoutRefresh.finishRefresh();
                layoutRefresh.finishLoadMore();
                mTitles[1] = "今日完成" + count;
                if (isAdded()) {
                    setTitle();
                }
                finishedProgramCanLoadMore = canLoadMore;
                if (mViewPager.getCurrentItem() == 1) {
                    layoutRefresh.setEnableLoadMore(canLoadMore);
                }
            }
        });
        mFragments.add(waitingProgramFragment);
        mFragments.add(finishedProgramFragment);
        mViewPager.setAdapter(new ViewPagerAdapter(
                getChildFragmentManager(),
                mFragments,
                mTitles));
        mTabLayout.setViewPager(mViewPager);
        // With only two pages, a limit of 2 keeps both child fragments' views alive while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(2);
        llMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogOrderMicDetail != null) {
                    dialogOrderMicDetail = null;
                }
                // A new dialog is built on every click from the current microInfos, so it lists
                // the mic users of the most recently drawn hall order.
                dialogOrderMicDetail = DialogOrderMicDetail.with(mContext).setMics(microInfos);
                dialogOrderMicDetail.showDialog(getChildFragmentManager());
            }
        });
        layoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Saved so that setTitle can return to this tab after it replaces the adapter.
                currentPosition = position;
                if (position == 0) {
                    layoutRefresh.setEnableLoadMore(waitingProgramCanLoadMore);
                } else {
                    layoutRefresh.setEnableLoadMore(finishedProgramCanLoadMore);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        getProgramingData();
    }

    @Override
    protected void setListener() {
    }

    /**
     * Sends the request only to the visible tab. A refresh also refetches the order card, while a
     * load-more only pages the list.
     */
    private void getData(boolean isRefresh) {
        if (mViewPager.getCurrentItem() == 0) {
            waitingProgramFragment.getData(isRefresh);
        } else {
            finishedProgramFragment.getData(isRefresh);
        }
        if (isRefresh) {
            getProgramingData();
        }
    }

    /**
     * Rebuilds the avatar row from scratch, so calling it again does not add duplicates. Each
     * avatar is 28dp square. Every avatar after the first gets the dp_m_8 left margin; the first
     * gets none, because the row is still empty when it is added.
     */
    private void changeMicroList(List<MicroInfo> mics) {
        llMic.removeAllViews();
        for (MicroInfo info : mics) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            ItemHostAvatarBinding microBinding;
            View view = inflater.inflate(R.layout.item_host_avatar, llMic, false);
            // Binds the inflated item to its generated binding. If that fails the avatar is still
            // added, just without data or image.
            microBinding = DataBindingUtil.bind(view);
            if (microBinding != null) {
                microBinding.setHost(info);
                Glide.with(mContext).load(info.getHeadPortrait()).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).into(microBinding.civHostAvatar);
                microBinding.executePendingBindings();
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    mContext.getResources().getDimensionPixelSize(R.dimen.dp_28),
                    mContext.getResources().getDimensionPixelSize(R.dimen.dp_28)
            );
            if (llMic.getChildCount() > 0) {
                layoutParams.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_m_8);
            }
            llMic.addView(view, layoutParams);
        }
    }

    /**
     * Asks for one order: page 1 with limit 1, filtered by this room and status 1. The answer is
     * not returned here; it comes back through the observer registered in onCreate.
     */
    private void getProgramingData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("limit", 1);
        map.put("roomId", roomId);
        map.put("status", 1);
        programViewModel.getUserProgrammeOrder(map);
    }

    private int currentPosition = 0;

    /**
     * Titles are updated by giving the pager a new adapter built from the changed mTitles and
     * binding the tab layout to it again. setAdapter moves the pager back to the first page, so
     * the saved currentPosition is reselected afterwards.
     */
    private void setTitle() {
        mViewPager.setAdapter(new ViewPagerAdapter(
                getChildFragmentManager(),
                mFragments,
                mTitles));
        mTabLayout.setViewPager(mViewPager);
        mViewPager.setCurrentItem(currentPosition);
    }

    /**
     * Does nothing when `programing` is null, so the card's visibility stays as it was; the
     * empty-result branch of the observer is what hides it.
     */
    private void updateProgramgingUi() {
        if (programing != null) {
            rlPrograming.setVisibility(View.VISIBLE);
            if (programing.getOrderUser() != null) {
                PicUtils.showPic(mContext, ivHead, programing.getOrderUser().getHeadImg());
                tvUserName.setText(programing.getOrderUser().getNickname());
                PicUtils.showPic(mContext, ivSex, programing.getOrderUser().getSex() == 2 ? R.drawable.ic_sex_girl : R.drawable.ic_sex_boy, 0);
            }

            PicUtils.showPic(mContext, ivGift, programing.getGiftLink(), 0);
            // The total shown is gift count times order count, both parsed from strings: giftNum
            // "5" and orderNum "2" show "x10". Integer.parseInt throws NumberFormatException if
            // either string is not a plain integer.
            tvGiftNumber.setText("x" + Integer.parseInt(programing.getGiftNum()) * Integer.parseInt(programing.getOrderNum()));
            // Category "0" fills the hall layout and category "1" fills the personal layout. Any
            // other value leaves both layouts and both tags as they were; only the time below is
            // updated.
            if (programing.getPcCategory().equals("0")) { //大厅节目
                llHallProgram.setVisibility(View.VISIBLE);
                llPersonProgram.setVisibility(View.GONE);
                // microInfos is cleared and refilled, not replaced, so the list the dialog reads
                // and the avatar row stay the same object.
                microInfos.clear();
                if (programing.getProgramMicroUsers() != null) {
                    for (UserProgrammeOrderBean.ProgramMicroUsersBean u : programing.getProgramMicroUsers()) {
                        MicroInfo microInfo = new MicroInfo();
                        microInfo.setHeadPortrait(u.getHeadImg());
                        microInfo.setGender(u.getSex());
                        microInfo.setNickname(u.getName());
                        microInfos.add(microInfo);
                    }
                }
                changeMicroList(microInfos);
                tvProgramName.setText("节目：" + programing.getProgramName());
                tvPersonNumber.setText(programing.getProgramUserNum() + "人");
                // The rule label is hidden when the order has no calculation name, and shown with
                // that name otherwise.
                tvRule.setVisibility(TextUtils.isEmpty(programing.getCalCountName()) ? View.GONE : View.VISIBLE);
                tvRule.setText(programing.getCalCountName());
                tvOfficeProgram.setVisibility(View.VISIBLE);
                tvPersonProgram.setVisibility(View.GONE);
            } else if (programing.getPcCategory().equals("1")) { // 个人节目
                llHallProgram.setVisibility(View.GONE);
                llPersonProgram.setVisibility(View.VISIBLE);
                // A personal program shows only the first mic user. With no mic users, the avatar,
                // name and sex icon keep whatever an earlier order put there.
                if (programing.getProgramMicroUsers() != null && !programing.getProgramMicroUsers().isEmpty()) {
                    PicUtils.showPic(mContext, ivProgramHead, programing.getProgramMicroUsers().get(0).getHeadImg());
                    tvPersonUserName.setText(programing.getProgramMicroUsers().get(0).getName());
                    PicUtils.showPic(mContext, ivPersonSex, programing.getProgramMicroUsers().get(0).getSex() == 2 ? R.drawable.ic_sex_girl : R.drawable.ic_sex_boy, 0);
                }
                tvPersonProgramName.setText("节目：" + programing.getProgramName());
                tvPersonType.setText(programing.getCalCountName());
                tvOfficeProgram.setVisibility(View.GONE);
                tvPersonProgram.setVisibility(View.VISIBLE);
            }
            // Set for every shown order, whatever its category.
            tvTime.setText(DateUtils.formatOrderTime(programing.getCreateTime()));
        }
    }

    @Override
    public void changeMicro(ArrayList<MicroInfo> micro) {

    }

    @Override
    public void inviteMicCallBack(CustomMessage message) {

    }

    @Override
    public void receivedGiftMsg(LiveGiftMsg giftMsg, List<CtGiftReceivedInfo> giftReceivedInfo) {

    }

    @Override
    public void requestSeat(CustomMessage message) {

    }

    @Override
    public void controllerMic(CustomMessage message) {

    }

    @Override
    public void receivedCustomImage(CustomMessage message) {

    }

    @Override
    public void receivedCustomText(CustomMessage message) {

    }

    @Override
    public void responseSeat(CustomMessage message) {

    }

    @Override
    public void updateMemberInfo(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfos) {

    }

    @Override
    public void setSilence(long mHour) {

    }

    @Override
    public void getSilence(CustomMessage message) {

    }

    @Override
    public void ocMic(CustomMessage message) {

    }

    @Override
    public void adminSet(CustomMessage message) {

    }

    @Override
    public void programUserCheckOrderStatusCallBack(ProgramUserCheckOrderStatusBean programUserCheckOrderStatus) {
        // The message matches this room if its top-level room id string equals roomId, or if its
        // nested data room id does; the nested id is checked only when the top-level one does not
        // match. A match reloads the order card and both tabs.
        if (String.valueOf(roomId).equals(programUserCheckOrderStatus.getRoomId()) || programUserCheckOrderStatus.getData().getRoomId() == roomId) {
            getProgramingData();
            waitingProgramFragment.getData(true);
            finishedProgramFragment.getData(true);
        }
    }

    @Override
    public void getOutRoomMsg(CustomMessage message) {

    }

    @Override
    public void chatActivityPictureMessage(JSONObject jsonObject) {

    }
}
