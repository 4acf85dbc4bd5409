/*
 * Shows a VIP dress-up screen with chat backgrounds and chat bubbles in one vertical list, plus a
 * horizontal title strip that jumps to a section and also follows the visible one. initData loads
 * the backgrounds first and requests the bubbles only from that callback, so the background
 * section comes before the bubble section. After both arrive, the list is filled and the title for
 * the launch type is selected. Tapping an item's toggle stores its section and item index; for VIP
 * users a server request follows, and its success is broadcast as an event that flips that stored
 * item's selected flag. Non-VIP users get the price dialog instead, and a payment result refreshes
 * VIP info.
 */
package com.melvifen.by.mvvm.view.activity.home.vip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.event.SetChatInfoEven;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.ChatBackGroundBean;
import com.p.component_data.bean.ChatBubbleBean;
import com.p.component_data.bean.VIPAuthContentBean;
import com.p.component_data.bean.VipAuthTitleBean;
import com.p.component_data.bean.VipInfoBean;
import com.p.component_data.event.PayEvent;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityVipUserDressUpBinding;
import com.melvifen.by.mvvm.adapter.VipAuthContentListAdapter;
import com.melvifen.by.mvvm.adapter.VipAuthTitleListAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.modelview.UserCommModelView;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.view.activity.home.message.SetChatBackgroundActivity;
import com.melvifen.by.mvvm.view.activity.home.message.SetChatMessageItemBackgroundActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogOpenVipPriceList;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogOpenVipSuccess;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Relies on the base activity to supply dataBinding for the layout from getContentView; initData
 * needs both the binding and the adapter created in initViews.
 */
public class VipUserDressUpCenterActivity extends MyBaseActivity {

    private ActivityVipUserDressUpBinding binding;
    /**
     * Content sections in load order, backgrounds appended first and bubbles second; adapter rows
     * and title matching both index into this list.
     */
    private List<VIPAuthContentBean> beanList = new ArrayList<>();
    private VipAuthContentListAdapter vipAuthContentListAdapter = null;
    private List<VipAuthTitleBean> authTitleList = new ArrayList<>();
    private UserCommModelView modelView;
    /**
     * Section and item index of the last tapped item, or -1 when none is pending; setChatInfoEvent
     * consumes and resets both.
     */
    private int mParentPosition = -1;
    private int mChildPosition = -1;
    private LocalUserUtils mLocalUserUtils;
    private VipAuthTitleListAdapter authTitleListAdapter;
    //判断RV是否线性滚动
    private boolean move;
    //布局管理器
    private LinearLayoutManager mLinearLayoutManager;
    //记录要滚动的位置
    private int mIndex;
    /**
     * Layout position of the first visible row at the last scroll callback; starting at -1 ensures
     * the first callback refreshes the title highlight.
     */
    private int oldFirstItemPosition = -1;
    /**
     * Read from the launch intent, defaulting to 0, and decides which title is selected once both
     * sections have loaded.
     */
    private int type; // 0: 聊天背景  其他: 聊天气泡

    /**
     * A null requestCode starts the screen normally; any other value starts it for a result with
     * that code.
     */
    public static void startActivity(Activity activity, int type, Integer requestCode) {
        Intent intent = new Intent(activity, VipUserDressUpCenterActivity.class);
        intent.putExtra("type",type);
        if (requestCode == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }


    @Override
    protected void initViews() {
        // Casts the base class's binding to this layout's type; every later view access goes
        // through it.
        binding = (ActivityVipUserDressUpBinding) dataBinding;
        type = getIntent().getIntExtra("type",0);
        mLinearLayoutManager = new LinearLayoutManager(this);
        binding.mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter starts empty; the sections are handed to it only after the bubble list
        // arrives in initData.
        vipAuthContentListAdapter = new VipAuthContentListAdapter(new ArrayList<>());
        vipAuthContentListAdapter.setSelectDressUpOnListener(new VipAuthContentListAdapter.OnSelectDressUpOnListener() {
            @Override
            public void onItemOnClickListener(int parentPosition, int childPosition) {
                VIPAuthContentBean bean = beanList.get(parentPosition);
                mParentPosition = parentPosition;
                mChildPosition = childPosition;
                // Type 1 marks the background section and opens the background preview screen;
                // every other type is treated as bubbles.
                if (bean.getType() == 1) {
                    SetChatBackgroundActivity.startActivity(VipUserDressUpCenterActivity.this,bean.getBackGroundBeans().get(childPosition),null);
                } else {
                    SetChatMessageItemBackgroundActivity.startActivity(VipUserDressUpCenterActivity.this,bean.getBubbleBeans().get(childPosition),null);
                }
            }

            //1 添加会话背景
            @Override
            public void onSelectBackground(int parentPosition, int childPosition, ChatBackGroundBean chatBackGroundBean) {
                mParentPosition = parentPosition;
                mChildPosition = childPosition;
                // The indices are stored before the VIP check; non-VIP users only see the price
                // dialog and no request is sent. For VIP users a selected background sends 1 and
                // an unselected one 0, and the shown flag changes only when the success event
                // arrives.
                if (mLocalUserUtils.getIsVIP() != 1) {
                    DialogOpenVipPriceList
                            .with(getActivity())
                            .showDialog(getSupportFragmentManager(), VipUserDressUpCenterActivity.this);
                    return;
                }
                // 0 开启 1 关闭
                modelView.setChatBgImageList(chatBackGroundBean.getBgdid(), chatBackGroundBean.isSelected() ? 1 : 0);
            }

            @Override
            public void onSelectChatBubbleBean(int parentPosition, int childPosition, ChatBubbleBean chatBubbleBean) {
                mParentPosition = parentPosition;
                mChildPosition = childPosition;
                if (mLocalUserUtils.getIsVIP() != 1) {
                    DialogOpenVipPriceList
                            .with(getActivity())
                            .showDialog(getSupportFragmentManager(), VipUserDressUpCenterActivity.this);
                    return;
                }
                // Bubbles pass the current selected flag as a boolean instead of the 0/1 code used
                // for backgrounds.
                modelView.setChatBubbleList(chatBubbleBean.getChatBubbleId(), chatBubbleBean.isSelected());
            }
        });
        binding.mRecyclerView.setAdapter(vipAuthContentListAdapter);
    }

    //切换已选中项的选中状态
    @Subscribe
    public void setChatInfoEvent(SetChatInfoEven infoEven){
        // With no pending tap, a success event changes nothing.
        if (mParentPosition == -1){
            return;
        }
        // Reads the adapter's data, which is the beanList handed over by setNewData. It negates
        // the stored item's flag: for example, a selected background at section 0, item 2 becomes
        // unselected and row 0 is redrawn.
        VIPAuthContentBean bean = vipAuthContentListAdapter.getData().get(mParentPosition);
        if (vipAuthContentListAdapter.getData().get(mParentPosition).getType() == 1){
            vipAuthContentListAdapter.getData().get(mParentPosition).getBackGroundBeans().get(mChildPosition).setSelected(!bean.getBackGroundBeans().get(mChildPosition).isSelected());
        }else {
            vipAuthContentListAdapter.getData().get(mParentPosition).getBubbleBeans().get(mChildPosition).setSelected(!bean.getBubbleBeans().get(mChildPosition).isSelected());
        }
        vipAuthContentListAdapter.notifyItemChanged(mParentPosition);
        // Clearing the indices makes each success event apply to one tap only.
        mParentPosition = -1;
        mChildPosition = -1;
    }
    @Override
    protected void initData() {
        modelView = new UserCommModelView(getApplication());
        modelView.getVipInfoBeanMutableLiveData().observe(this, new androidx.lifecycle.Observer<VipInfoBean>() {
            @Override
            public void onChanged(VipInfoBean vipInfoBean) {
                // After a payment refreshes VIP info, the success dialog appears only when the
                // response reports an upgrade, and it shows the new level.
                if (vipInfoBean.isUpgrade()){
                    new DialogOpenVipSuccess(vipInfoBean.getUserVip().getVipLevel()).show(getSupportFragmentManager());
                }
            }
        });
        // Only the background list is requested here; the bubble list is requested from this
        // observer's callback, which fixes the section order.
        modelView.chatBgImageList();
        modelView.getChatBgImageListMutableLiveData().observe(this, new androidx.lifecycle.Observer<List<ChatBackGroundBean>>() {
            @Override
            public void onChanged(List<ChatBackGroundBean> chatBackGroundBeans) {
                VIPAuthContentBean bean = new VIPAuthContentBean();
                bean.setTitle("聊天背景");
                bean.setType(1);
                bean.setBackGroundBeans(chatBackGroundBeans);
                beanList.add(bean);
                modelView.chatBubbleList();
            }
        });

        modelView.getChatBubbleListMutableLiveData().observe(this, new androidx.lifecycle.Observer<List<ChatBubbleBean>>() {
            @Override
            public void onChanged(List<ChatBubbleBean> chatBubbleBeans) {
                VIPAuthContentBean bean = new VIPAuthContentBean();
                bean.setTitle("聊天气泡");
                bean.setType(2);
                bean.setBubbleBeans(chatBubbleBeans);
                beanList.add(bean);
                // Both sections are now present, so the adapter gets the list and a title is
                // selected: type 0 picks index 0 (backgrounds), any other value picks index 1
                // (bubbles).
                vipAuthContentListAdapter.setNewData(beanList);
                if (type == 0){
                    selectPosition(0);
                }else {
                    selectPosition(1);
                }
            }
        });

        modelView.getBaseMutableLiveData().observe(this, new androidx.lifecycle.Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // Each successful setting request posts this event, which setChatInfoEvent uses to
                // flip the stored item.
                EventBus.getDefault().post(new SetChatInfoEven());
                ToastUtil.toastShortMessage("设置成功");
            }
        });
        mLocalUserUtils = new LocalUserUtils();
        PicUtils.showHeadPic(mContext,binding.userImgHeadCiv,mLocalUserUtils.getHeadPortrait(),R.drawable.ic_default_play_with);
        binding.userNameTv.setText(mLocalUserUtils.getNickname());
        // Header views switch on getIsVIP() == 1: VIPs get the renew texts, the outlined button,
        // dark text and a visible level badge; others get the activate texts, filled button, light
        // text and a hidden badge.
        binding.descDetailTv.setText(mLocalUserUtils.getIsVIP() == 1 ? "续费可升级会员，升级拿福利！" : "快来开通会员领取专属福利吧！");
        binding.buyVIPTv.setText(mLocalUserUtils.getIsVIP() == 1 ? "立即续费" : "立即开通");
        binding.vipLevelTv.setVisibility(mLocalUserUtils.getIsVIP() == 1 ? View.VISIBLE : View.GONE);
        binding.vipLevelTv.setText("VIP" + mLocalUserUtils.getVIPLevel());
        setVIPLevelTvBg(R.drawable.icon_level_big_bg, R.drawable.icon_level_small_bg);
        binding.buyVIPTv.setBackgroundResource(mLocalUserUtils.getIsVIP() == 1 ? R.drawable.shape_d3c5a7_fdfbf4_line_20_radius : R.drawable.shape_d3c5a7_fdfbf4_20_radius);
        if (mLocalUserUtils.getIsVIP() == 1) {
            binding.buyVIPTv.setTextColor(Color.parseColor("#2F2F34"));
        } else {
            binding.buyVIPTv.setTextColor(Color.parseColor("#EAE1CB"));
        }
        // The title strip is built last; selectPosition uses its adapter, which exists only after
        // this call.
        setVipAuthTitleList();
    }

    /**
     * Builds two titles with backgrounds checked first; their texts must equal the section titles
     * set in initData, because selecting and scrolling match by string equality.
     */
    private void setVipAuthTitleList() {
        authTitleList.add(new VipAuthTitleBean("聊天背景",true));
        authTitleList.add(new VipAuthTitleBean("聊天气泡"));
        authTitleListAdapter = new VipAuthTitleListAdapter(authTitleList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.authTitleRecyclerView.setLayoutManager(manager);
        binding.authTitleRecyclerView.setAdapter(authTitleListAdapter);
        authTitleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectPosition(position);
            }
        });
    }

    /**
     * Unchecks every title, checks the chosen one, redraws the strip, then scrolls to each section
     * whose title matches; with the two fixed sections, position 1 scrolls to row 1.
     */
    private void selectPosition(int position) {
        for (int i = 0; i < authTitleList.size(); i++) {
            authTitleList.get(i).setChecked(false);
        }
        authTitleList.get(position).setChecked(true);
        authTitleListAdapter.setNewData(authTitleList);
        //滚动到标题对应的内容项
        for (int i = 0; i < beanList.size(); i++) {
            if (TextUtils.equals(authTitleList.get(position).getTitle(), beanList.get(i).getTitle())) {
                moveToPosition(i);
            }
        }
    }

    /**
     * Brings row index to the top of the list. A row at or above the first visible one needs only
     * scrollToPosition. A visible row is aligned by scrolling by its view's top offset. A row
     * below the screen is first scrolled into view, and the alignment waits for the next scroll
     * callback through move and mIndex.
     */
    private void moveToPosition(int index) {
        //获取当前屏幕内第一个和最后一个item的位置
        int firstPos = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastPos = mLinearLayoutManager.findLastVisibleItemPosition();
        if (index <= firstPos) {
            //如果要跳转的位置在第一个可见项之前，则scrollToPosition跳转
            binding.mRecyclerView.scrollToPosition(index);

        } else if (index <= lastPos) {
            //如果要跳转的位置在第一个可见项之后，则scrollBy再次移动
            //scrollBy需要的距离是个偏移量
            int top = binding.mRecyclerView.getChildAt(index - firstPos).getTop();
            // Example: first visible row 0 and target 1 whose view top is 400 px; the content
            // scrolls up by 400 so row 1 sits at the top.
            binding.mRecyclerView.scrollBy(0, top);
        } else {
            //如果要跳转的位置在最后可见项之后，则先调用scrollToPosition
            binding.mRecyclerView.scrollToPosition(index);
            //然后在和上面一样的逻辑
            move = true;
            // scrollToPosition leaves a row that was below the screen at the bottom edge, hence
            // the deferred second step.
            mIndex = index;
        }
        // Besides finishing a deferred jump, the listener keeps the title strip in step with
        // manual scrolling.
        binding.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (move) {
                    // The flag is cleared before scrolling again, since scrollBy itself triggers
                    // onScrolled.
                    move = false;
                    //再次获取第一个可见项的位置
                    int n = mIndex - mLinearLayoutManager.findFirstVisibleItemPosition();
                    // The bounds check skips the adjustment when the target row is not among the
                    // laid-out children.
                    if (0 <= n && n < binding.mRecyclerView.getChildCount()) {
                        int top = binding.mRecyclerView.getChildAt(n).getTop();
                        //再次跳转
                        binding.mRecyclerView.scrollBy(0, top);
                    }
                }
                //获取第一项的位置
                int newFirstItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
                //判断当前第一项是否改变
                if (newFirstItemPosition != oldFirstItemPosition) {
                    //标记改变后的position
                    oldFirstItemPosition = newFirstItemPosition;
                    //重新设置标题选中状态
                    for (int i = 0; i < authTitleList.size(); i++) {
                        // Titles are recomputed only when the first visible row changes, not on
                        // every scrolled pixel.
                        authTitleList.get(i).setChecked(false);
                    }
                    for (int i = 0; i < beanList.size(); i++) {
                        // Matches by title text, so scrolling the bubble section to the top checks
                        // the bubble title and unchecks the background one.
                        if (TextUtils.equals(beanList.get(newFirstItemPosition).getTitle(), authTitleList.get(i).getTitle())) {
                            authTitleList.get(i).setChecked(true);
                        }
                    }
                    authTitleListAdapter.setNewData(authTitleList);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        binding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // A click opens the price dialog and logs an event labelled renew when the stored int
        // cmi_isVip equals 1 and activate otherwise; a missing value reads as -1.
        addDisPosable(RxView.clicks(binding.buyVIPTv)
                .subscribe(unit -> {
                    DialogOpenVipPriceList.with(VipUserDressUpCenterActivity.this).showDialog(getSupportFragmentManager(), VipUserDressUpCenterActivity.this);
                    MobclickAgentUtils.onEventClickObject(getActivity(),MobclickAgentUtils.PAGE_PERSONAL_VIP_SHOPPING_MALL_PAGE_ACTION, SPUserUtils.getInt("cmi_isVip", -1) == 1?
                            MobclickAgentUtils.CLICK_VIP_SHOPPING_MALL_RENEW_NOW_BUTTON:MobclickAgentUtils.CLICK_VIP_SHOPPING_MALL_ACTIVATE_NOW_BUTTON);
                }));
    }

    @Subscribe
    public void reEvent(PayEvent code) {
        // Code 0 is success and refetches VIP info, which feeds the observer that may show the
        // upgrade dialog; -1 is failure and any other code is reported as cancelled.
        if (code.code == 0) {
            ToastUtils.showToastShort("支付成功");
            modelView.getVipInfo();
        } else if (code.code == -1) {
            ToastUtils.showToastShort("支付失败");
        } else {
            ToastUtils.showToastShort("支付取消");
        }
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_vip_user_dress_up;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The same page event is logged on both start and stop, with no extra parameter.
        MobclickAgentUtils.onEventClickObject(this,MobclickAgentUtils.PAGE_PERSONAL_VIP_SHOPPING_MALL_PAGE_ACTION,null);
    }

    @Override
    public void onStop() {
        super.onStop();
        MobclickAgentUtils.onEventClickObject(this,MobclickAgentUtils.PAGE_PERSONAL_VIP_SHOPPING_MALL_PAGE_ACTION,null);
    }

    private void setVIPLevelTvBg(int vipLevelBigRes, int vipLevelSmallRes) {
        // Levels below 6 use the small badge and c_685423 text, and 6 and above use the big badge
        // and c_c7ae7a; for example, level 5 gets icon_level_small_bg.
        binding.vipLevelTv.setBackgroundResource(mLocalUserUtils.getVIPLevel() < 6 ? vipLevelSmallRes : vipLevelBigRes);
        binding.vipLevelTv.setTextColor(ContextCompat.getColor(this, mLocalUserUtils.getVIPLevel() >= 6 ? R.color.c_c7ae7a : R.color.c_685423));
        binding.vipLevelTv.setText("VIP" + mLocalUserUtils.getVIPLevel());
    }
}
