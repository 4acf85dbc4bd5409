/*
 * Lists purchasable gemstones in a three-column grid, lets the user pick one, and buys it through
 * a confirm dialog. initViews wires everything: it requests the wallet through WalletPresenter,
 * observes three LiveData streams (gem list, purchase result and room access), and finally asks
 * RelationNetworkModelView for the gem list. The first gem of a loaded list becomes the selection,
 * and item clicks change it. The selection drives the price label, the banner and what the buy and
 * banner clicks do. A banner that points at a room goes through an access check before entering,
 * with a password dialog when access is denied.
 */
package com.melvifen.by.mvvm.view.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.GemstoneBean;
import com.p.component_data.bean.GemstoneBeanInfo;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_data.bean.RoomLockInfo;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityBuyRelationNetWorkBinding;
import com.melvifen.by.mvp.contract.GetWalletContract;
import com.melvifen.by.mvp.presenter.WalletPresenter;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvvm.adapter.RelationNetWorkBuyListAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.event.ExitChatRoomEvent;
import com.melvifen.by.mvvm.modelview.FindModelView;
import com.melvifen.by.mvvm.modelview.RelationNetworkModelView;
import com.melvifen.by.mvvm.utils.BackgroundMusicUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogBuyRelationNetWork;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogSetLockRoom;
import com.melvifen.by.mvvm.widget.floatball.FloatingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 购买宝石
 */
public class BuyRelationNetWorkActivity extends MyBaseActivity implements GetWalletContract.GetWalletView {
    /**
     * Cast from the base class's dataBinding in initViews; setListener reads it, so initViews must
     * run first.
     */
    private ActivityBuyRelationNetWorkBinding binding;
    private RelationNetworkModelView modelView;
    private FindModelView mFindModelView;
    private RoomLockInfo mRoomLockInfo;
    private LocalUserUtils mLocalUserUtils;

    /**
     * Empty backing list for the adapter until setNewData hands it the server list.
     */
    private List<GemstoneBean> list = new ArrayList<>();
    private RelationNetWorkBuyListAdapter adapter;
    /**
     * The current selection. It stays null until the first non-empty list loads, and both click
     * handlers do nothing while it is null.
     */
    private GemstoneBean gemstoneBean;
    private WalletPresenter mWalletPresenter;
    /**
     * Latest wallet data from reWalletInfo, refreshed after each successful purchase and handed to
     * the buy dialog as it is.
     */
    private MyWalletInfo.DataBean mWallet;
    /**
     * Room taken from the last room-type banner click; the access observer enters whatever room
     * this field holds when the answer arrives.
     */
    private int roomId;

    /**
     * A null requestCode starts the screen normally; any other value starts it for a result with
     * that code.
     */
    public static void startActivity(Activity activity, Integer requestCode) {
        Intent intent = new Intent(activity, BuyRelationNetWorkActivity.class);
        if (requestCode == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_buy_relation_net_work;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void setListener() {
        binding.buyRelationNetworkLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, BuyRelationNetWorkActivity.class);
                // Taps are ignored until a gem is selected, but click tracking is still closed.
                if (gemstoneBean == null) {
                    MethodInfo.onClickEventEnd();
                    return;
                }
                DialogBuyRelationNetWork buyRelationNetWork = new DialogBuyRelationNetWork();
                buyRelationNetWork.setGemstoneBean(gemstoneBean);
                buyRelationNetWork.setMyWalletInfo(mWallet);
                buyRelationNetWork.setOnConfirm(new DialogBuyRelationNetWork.OnConfirm() {
                    @Override
                    public void confirm() {
                        // The purchase result arrives through getBuyGalaxyMutableLiveData, whose
                        // observer shows a toast and reloads the wallet.
                        modelView.buyGalaxy(gemstoneBean.getId());
                    }
                });
                buyRelationNetWork.show(getSupportFragmentManager());
                MethodInfo.onClickEventEnd();
            }
        });
        binding.bannerIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, BuyRelationNetWorkActivity.class);
                if (gemstoneBean == null) {
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // The jump type picks the target: 2 opens jumpUrl with "?userId=" plus the local
                // uid appended, 3 checks the room's access, 4 opens the user's details, and 5
                // opens jumpUrl with "?activityId=" plus the play id. Any other value does
                // nothing.
                switch (gemstoneBean.getJumpType()) {
                    case 2:
                        WebViewActivity.newStart(getActivity(), gemstoneBean.getJumpUrl() + "?userId=" + mLocalUserUtils.getUid());
                        break;
                    case 3:
                        // Stored in the field because the room is entered later, from the access
                        // observer.
                        roomId = gemstoneBean.getRoomId();
                        checkRoomLock(roomId);
                        break;
                    case 4:
                        UserDetailsActivity.neStart(getActivity(), gemstoneBean.getUserId());
                        break;
                    case 5:
                        WebViewActivity.newStart(getActivity(), gemstoneBean.getJumpUrl() + "?activityId=" + gemstoneBean.getPlayId());
                        break;
                }
                MethodInfo.onClickEventEnd();
            }
        });
    }

    @Override
    protected void initViews() {
        mLocalUserUtils = new LocalUserUtils();
        mWalletPresenter = new WalletPresenter(this);
        // The wallet request is asynchronous; its answer lands in reWalletInfo.
        getWalletInfo();
        modelView = new RelationNetworkModelView(getApplication());
        mFindModelView = new FindModelView(getApplication());
        binding = (ActivityBuyRelationNetWorkBinding) dataBinding;
        binding.mCustomTitleBar.setCenterText("连接心网");
        binding.mCustomTitleBar.setRightText("规则");
        binding.mCustomTitleBar.setRightTextColor(ContextCompat.getColor(this, R.color.c_6a6b66));
        binding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                WebViewActivity.newStart(getActivity(), ConstantsUtil.RELATION_RULE_URL, "心网规则");
            }
        });

        // Answers checkRoomAccess. When access is granted the room opens directly; otherwise a
        // password dialog compares the entry with the password carried in this same response.
        mFindModelView.getCheckRoomAccessMutableLiveData().observe(this, new Observer<RoomLockInfo>() {
            @Override
            public void onChanged(RoomLockInfo roomLockInfo) {
                mRoomLockInfo = roomLockInfo;
                if (roomLockInfo.isAccess()) {
                    startActivity();
                } else {
                    DialogSetLockRoom mDialogSetLockRoom = new DialogSetLockRoom(1);
                    mDialogSetLockRoom.setLockRoomCommitListener(new DialogSetLockRoom.LockRoomCommitListener() {
                        @Override
                        public void getPasswordString(String s) {
                            // An exact string match enters the room; a mismatch only shows a
                            // toast.
                            if (mRoomLockInfo.getPassword().equals(s)) {
                                startActivity();
                            } else {
                                ToastUtils.showToastLong("密码错误，请重试");
                            }
                        }
                    });
                    mDialogSetLockRoom.show(getSupportFragmentManager());
                }

            }
        });

        modelView.getGetGemstoneListMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // The list LiveData is typed as BaseData, so the result is cast to
                // GemstoneBeanInfo.
                GemstoneBeanInfo gemstoneBeanInfo = (GemstoneBeanInfo) baseData;
                // A non-empty list resets the selection to its first entry and marks it checked so
                // the grid shows it as selected. An empty list leaves the previous selection and
                // price in place while the grid is emptied.
                if (gemstoneBeanInfo.getData().getList().size() > 0) {
                    gemstoneBean = gemstoneBeanInfo.getData().getList().get(0);
                    gemstoneBeanInfo.getData().getList().get(0).setChecked(true);
                    binding.giftPriceTv.setText(String.valueOf(gemstoneBean.getGiftPrice()));
                    // The banner and the divider line are shown only when bannerStatus is 1.
                    binding.bannerIv.setVisibility(gemstoneBean.getBannerStatus() == 1 ? View.VISIBLE : View.GONE);
                    binding.lineView.setVisibility(gemstoneBean.getBannerStatus() == 1 ? View.VISIBLE : View.GONE);
                    PicUtils.showPic(binding.bannerIv, gemstoneBean.getBannerUrl());
                }
                adapter.setNewData(gemstoneBeanInfo.getData().getList());
            }
        });

        modelView.getBuyGalaxyMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                ToastUtils.showToastLong("购买成功");
                // Reloads the wallet so the next buy dialog sees the balance after the purchase.
                getWalletInfo();
            }
        });

        adapter = new RelationNetWorkBuyListAdapter(list);
        // Three columns, vertical, not reversed.
        binding.mRecyclerView.setLayoutManager(new GridLayoutManager(BuyRelationNetWorkActivity.this, 3, GridLayoutManager.VERTICAL, false));
        binding.mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                gemstoneBean = (GemstoneBean) adapter.getData().get(position);
                binding.giftPriceTv.setText(String.valueOf(gemstoneBean.getGiftPrice()));
                // Clears every item's checked flag and then sets only the tapped one, so exactly
                // one item is checked before the full refresh.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ((GemstoneBean) adapter.getData().get(i)).setChecked(false);
                }
                ((GemstoneBean) adapter.getData().get(position)).setChecked(true);
                adapter.notifyDataSetChanged();

                binding.giftPriceTv.setText(String.valueOf(gemstoneBean.getGiftPrice()));
                binding.bannerIv.setVisibility(gemstoneBean.getBannerStatus() == 1 ? View.VISIBLE : View.GONE);
                binding.lineView.setVisibility(gemstoneBean.getBannerStatus() == 1 ? View.VISIBLE : View.GONE);
                PicUtils.showPic(binding.bannerIv, gemstoneBean.getBannerUrl());
            }
        });
        // Issued after the adapter is created, since the list observer calls adapter.setNewData.
        modelView.getGemstoneList();
    }

    private void getWalletInfo() {
        // Sent with an empty parameter map.
        HashMap<String, Object> params = new HashMap<>();
        mWalletPresenter.getWalletInfo(params);
    }

    private void startActivity() {
        // Entering a different room first tears down the current one: the floating view is
        // removed, "isShowLive" is cleared, ExitChatRoomEvent is posted and background music
        // stops. For example, BanyouApplication.roomId 12 with target 30 runs the teardown, while
        // 12 and 12 just reopens the gallery.
        if (BanyouApplication.roomId != roomId) {
            FloatingView.get().remove();
            SPUserUtils.putBoolean("isShowLive", false);
            EventBus.getDefault().post(new ExitChatRoomEvent());
            BackgroundMusicUtils.getInstance(getActivity()).stopBackGroundMusic();
        }
        NewChatRoomGalleryActivity.newStart(getActivity(), roomId);
    }

    private void checkRoomLock(int roomId) {
        // The result comes back through getCheckRoomAccessMutableLiveData, which initViews
        // observes.
        mFindModelView.checkRoomAccess(roomId);
    }

    @Override
    public void reWalletInfo(MyWalletInfo myWalletInfo) {
        // Keeps only the data part, which the buy dialog receives as mWallet.
        mWallet = myWalletInfo.getData();
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
