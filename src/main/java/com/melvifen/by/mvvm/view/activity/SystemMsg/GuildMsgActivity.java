/*
 * Lists guild messages for the conversation id. GuildMsgViewModel loads them and does the
 * requests, and the activity reacts to its LiveData. Join and refuse taps branch on mType. Special
 * and cooperation invitations go straight to their handlers with "1" to agree or "2" to refuse.
 * Other invitations first check whether they have lapsed, storing type and index for the status
 * observer, which shows a confirm popup for join or sends a refusal at once. A successful join or
 * refuse reloads the list after one second, and an IM message from sender "6" reloads it too.
 */
package com.melvifen.by.mvvm.view.activity.SystemMsg;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityGuildMsgBinding;
import com.melvifen.by.mvvm.adapter.GuildMsgAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.bean.GuildInvitationStatusBean;
import com.melvifen.by.mvvm.bean.GuildeMsgBean;
import com.melvifen.by.mvvm.event.ChatRoomLoadingFinshingEvent;
import com.melvifen.by.mvvm.event.ClickMsgToChatRoomEvent;
import com.melvifen.by.mvvm.modelview.GuildMsgViewModel;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.widget.EnterChatRoomProgressDialog;
import com.melvifen.by.pop.PopGuildMsg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class GuildMsgActivity extends MyBaseActivity implements BaseQuickAdapter.RequestLoadMoreListener{
    private ActivityGuildMsgBinding mBinding;
    private GuildMsgAdapter mGuildMsgAdapter;
    private String id;
    private V2TIMAdvancedMsgListener mMsgController;
    private GuildMsgViewModel mGuildMsgViewModel;

    /**
     * Only dismissed in this class, when a ChatRoomLoadingFinshingEvent arrives.
     */
    private EnterChatRoomProgressDialog mProgressDialog;

    // 0 同意加入，1 拒绝
    private int type;
    /**
     * Position of the item whose lapse check is pending. It is set with type before
     * checkInvitationStatus because the status observer reads both when the result arrives.
     */
    private int index;



    @Override
    protected int getContentView() {
        return R.layout.activity_guild_msg;
    }

    @Override
    protected void initViews() {
        // 带有DataBinding
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_guild_msg);
    }

    @Override
    protected void initData() {
        mMsgController = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage timMessage) {
                // Any message from sender "6" triggers a full reload; messages from other senders
                // are ignored.
                if (timMessage.getSender().equals("6")) {
                    mGuildMsgViewModel.getList();
                }
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgController);
        mProgressDialog = new EnterChatRoomProgressDialog(this);


        id = getIntent().getStringExtra("id");
        // The view model is built with id, so it must be constructed after id is read and before
        // the first getList.
        mGuildMsgViewModel = new GuildMsgViewModel(getApplication(), this, id);
        mGuildMsgViewModel.getList();
        mGuildMsgAdapter = new GuildMsgAdapter(R.layout.item_guilde_msg, new ArrayList<>());
        mBinding.recyclerview.setAdapter(mGuildMsgAdapter);
        mGuildMsgAdapter.setOnLoadMoreListener(this);
        mBinding.refresh.setEnableLoadMore(false);
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mBinding.recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mGuildMsgViewModel.getList();
                    }
                }, 300);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });
        mBinding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        mGuildMsgViewModel.getListMutableLiveData().observe(this, new Observer<List<GuildeMsgBean>>() {
            @Override
            public void onChanged(List<GuildeMsgBean> list) {
                // Reverses the delivered list in place, so rows appear in the opposite order to
                // what the view model emits.
                Collections.reverse(list);
                mGuildMsgAdapter.setNewData(list);
                mGuildMsgAdapter.loadMoreEnd();
                mBinding.refresh.finishRefresh();
            }
        });

        mGuildMsgViewModel.getRequestJoinOrRefuseData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // Only code 0 counts as success. Other codes produce no toast and no reload. On
                // success, the list reloads after 1000 ms.
                if (baseData.getCode() == 0) {
                    mBinding.recyclerview.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mGuildMsgViewModel.getList();
                        }
                    }, 1000);
                    ToastUtil.toastShortMessage("操作成功");
                }
            }
        });

        mGuildMsgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                GuildeMsgBean item = (GuildeMsgBean) adapter.getData().get(position);
                int viewId = view.getId();
                if (viewId == R.id.tv_join) {
                    // 同意加入
                    if ("guildUserTypeToSpecial".equals(item.getMType())) {
                        // Special invitations are handled directly, with no lapse check and no
                        // popup; "1" agrees here and "2" refuses below.
                        mGuildMsgViewModel.handleGuildSpecialInvite("1", mGuildMsgAdapter.getData().get(position).getUnionId());
                    } else if ("guildUserTypeToCooperation".equals(item.getMType())) {
                        // 合作用户同意
                        mGuildMsgViewModel.handleGuildCooperationInvite("1", mGuildMsgAdapter.getData().get(position).getUnionId());
                    } else {
                        // type 0 means join. The decision waits for the lapse result, so the tap's
                        // choice and position are stored in fields.
                        type = 0;
                        index = position;
                        checkInvitationStatus(position);
                    }
                } else if (viewId == R.id.tv_refuse) {
                    if ("guildUserTypeToSpecial".equals(item.getMType())) {
                        mGuildMsgViewModel.handleGuildSpecialInvite("2", mGuildMsgAdapter.getData().get(position).getUnionId());
                    } else if ("guildUserTypeToCooperation".equals(item.getMType())) {
                        // 合作用户拒绝
                        mGuildMsgViewModel.handleGuildCooperationInvite("2", mGuildMsgAdapter.getData().get(position).getUnionId());
                    } else {
                        // type 1 means refuse, and the observer sends it without a popup once the
                        // invitation is found still valid.
                        type = 1;
                        index = position;
                        checkInvitationStatus(position);
                    }
                }
            }
        });

        mGuildMsgViewModel.getGuildInvitationStatusBeanMutableLiveData().observe(this, new Observer<GuildInvitationStatusBean>() {
            @Override
            public void onChanged(GuildInvitationStatusBean guildInvitationStatusBean) {
                // A states value of 6 only shows a toast, and nothing is sent to the server.
                if (guildInvitationStatusBean.getData().getStates() == 6) {
                    // 邀请失效了
                    ToastUtils.showToastShort("邀请已失效");
                } else {
                    if (type == 0) {
                        // 同意加入
                        final int unionId = mGuildMsgAdapter.getData().get(index).getUnionId();
                        PopGuildMsg popGuildMsg = new PopGuildMsg(mContext, new PopGuildMsg.PopClickListener() {
                            @Override
                            public void sureOnClick() {
                                // The union id is taken when the popup opens, not when the user confirms.
                                mGuildMsgViewModel.requestJoinOrRefuse("1", unionId);
                            }
                        });
                        popGuildMsg.showPopupWindow();
                    } else {
                        // The refusal is sent at once, with the union id of the item at the stored
                        // index.
                        mGuildMsgViewModel.requestJoinOrRefuse("2", mGuildMsgAdapter.getData().get(index).getUnionId());
                    }

                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    /**
     * Asks the view model whether the item's invitation has lapsed. The answer comes back through
     * the GuildInvitationStatusBean observer registered in initData.
     */
    private void checkInvitationStatus(int position) {
        mGuildMsgViewModel.checkGuildInvitationIsLapse(mGuildMsgAdapter.getData().get(position).getUnionId());
    }

    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    protected void onDestroy() {
        // Removes the IM listener added in initData, so sender "6" messages stop reaching this
        // activity once it is destroyed.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgController);
        super.onDestroy();
    }

    /**
     * Opens the gallery room screen for the roomid carried by the event.
     */
    @Subscribe
    public void clickMsgToChatRoomEvent(ClickMsgToChatRoomEvent clickMsgToChatRoomEvent){
        // 跳转
        NewChatRoomGalleryActivity.newStart(this, clickMsgToChatRoomEvent.roomid);
    }

    @Subscribe
    public void chatRoomLoadingFinshingEvent(ChatRoomLoadingFinshingEvent event){
        // Closes the progress dialog created in initData through the dialog's static helper.
        EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
