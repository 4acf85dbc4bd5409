/*
 * Shows a chat room's owner, super admin list and admin list, and lets the user promote, demote or
 * remove members after a confirm dialog. initViews builds one RecyclerView per list, routes row
 * button clicks into showConfirmSetRoomAdminDialog, then loads data with getAdminList. A confirmed
 * dialog calls setSuperManager or setAdmin. When the server returns code 0, the activity sends a
 * chat message through chatRoomModelView, shows a toast and reloads everything. The superAdmin
 * field is shared by the click handlers and the success callbacks, and it holds the last tapped
 * user.
 */
package com.melvifen.by.mvvm.view.activity.chatroom;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.BaseData;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityAdminListManagerBinding;
import com.melvifen.by.mvvm.adapter.RoomAdminManagerListAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.bean.ChatRoomManagerInfoBean;
import com.melvifen.by.mvvm.model.ChatRoomModel;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.view.dialog.chatroom.RoomAdminConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//房主、管理员列表
public class AdminListManagerActivity extends MyBaseActivity {

    /**
     * Intent extra keys written by startActivity and read back in initViews.
     */
    private static final String INTENT_ROOM_ID = "roomId";
    private static final String INTENT_STREAM_ROOM_ID = "streamId";

    /**
     * Holds -1 when the caller passed no room id, and that value is still sent in every request.
     */
    private int roomId;
    private String streamId;
    private ActivityAdminListManagerBinding binding;
    private ChatRoomModel mChatRoomModel;
    private ChatRoomModelView chatRoomModelView;
    private LocalUserUtils localUserUtils;
    /**
     * The local user's role, worked out in getAdminList and passed to both adapters: 800 when the
     * user is the owner, 600 when in the super admin list, 400 when in the admin list. It is never
     * reset, so it starts at 0 and otherwise keeps its last value.
     */
    private int mRole;

    private RoomAdminManagerListAdapter superAdminListAdapter;//超管适配器
    /**
     * These same list instances are given to the adapters and to setNewData, then cleared and
     * refilled on each reload.
     */
    private List<ChatRoomManagerInfoBean.DataBean.UserItemsBean> superAdminsList = new ArrayList<>();//超管列表
    private RoomAdminManagerListAdapter adminListAdapter;//管理员适配器
    private List<ChatRoomManagerInfoBean.DataBean.UserItemsBean> adminList = new ArrayList<>();//管理员列表

    /**
     * With a null requestCode this is a plain start; otherwise startActivityForResult is used so
     * the caller's onActivityResult runs when this screen closes.
     */
    public static void startActivity(Activity context, int roomId, String streamId,Integer requestCode) {
        Intent intent = new Intent(context, AdminListManagerActivity.class);
        intent.putExtra(INTENT_ROOM_ID, roomId);
        intent.putExtra(INTENT_STREAM_ROOM_ID, streamId);
        if (requestCode == null) {
            context.startActivity(intent);
        } else {
            context.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void initViews() {
        localUserUtils=new LocalUserUtils();
        roomId = getIntent().getIntExtra(INTENT_ROOM_ID, -1);
        streamId=getIntent().getStringExtra(INTENT_STREAM_ROOM_ID);
        mChatRoomModel = new ChatRoomModel();
        chatRoomModelView=new ChatRoomModelView(this);
        // Casts the base class's generic binding to this layout's generated type.
        binding = (ActivityAdminListManagerBinding) dataBinding;

        getTvRight().setVisibility(View.GONE);

        bindTitleMiddle("管理员列表");
        getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and end calls bracket the click body for the monitoring agent and must
                // stay paired.
                MethodInfo.onClickEventEnter(v, AdminListManagerActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.superAdminRecyclerView.setLayoutManager(layoutManager);
        superAdminListAdapter=new RoomAdminManagerListAdapter(superAdminsList);
        binding.superAdminRecyclerView.setAdapter(superAdminListAdapter);

        // A second LayoutManager is needed because a RecyclerView refuses a LayoutManager that is
        // already attached to another one.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        binding.adminRecyclerView.setLayoutManager(layoutManager1);
        adminListAdapter=new RoomAdminManagerListAdapter(adminList);
        binding.adminRecyclerView.setAdapter(adminListAdapter);

        //超管列表监听
        superAdminListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each click gets a fresh, empty map that the set methods fill, so parameters
                // never carry over between operations.
                Map<String,Object> map=new HashMap<>();
                // Stored in the field so the success callbacks can later read the nickname for the
                // chat message.
                superAdmin = superAdminsList.get(position);
                switch (view.getId()) {
                    case R.id.set_superAdmin_tv://设为超管
                        // The number chooses the dialog's mode; the confirm callback below then
                        // switches on the type it receives.
                        showConfirmSetRoomAdminDialog(map,superAdmin,0);
                        break;
                    case R.id.set_admin_tv://降级管理员
                        showConfirmSetRoomAdminDialog(map,superAdmin,1);
                        break;
                    case R.id.cancel_admin_tv://取消管理员
                        showConfirmSetRoomAdminDialog(map,superAdmin,2);
                        break;
                }
            }
        });

        //管理员列表监听
        adminListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String,Object> map=new HashMap<>();
                superAdmin = adminList.get(position);
                switch (view.getId()) {
                    case R.id.set_superAdmin_tv://提升为超管
                        showConfirmSetRoomAdminDialog(map,superAdmin,0);
                        break;
                    case R.id.set_admin_tv://设为管理员
                        showConfirmSetRoomAdminDialog(map,superAdmin,1);
                        break;
                    case R.id.cancel_admin_tv://取消管理员
                        showConfirmSetRoomAdminDialog(map,superAdmin,2);
                        break;
                }
            }
        });

        getAdminList();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_admin_list_manager;
    }


    private ChatRoomManagerInfoBean.DataBean.UserItemsBean superAdmin;
    /**
     * The parameter hides the field of the same name. The confirm callback uses the parameter's
     * userId, while the success callbacks read the field's nickname, and both refer to the same
     * user when called from the list listeners.
     */
    private  void showConfirmSetRoomAdminDialog(Map<String,Object> map,ChatRoomManagerInfoBean.DataBean.UserItemsBean superAdmin, int adminStatus) {
        RoomAdminConfirmDialog.with(AdminListManagerActivity.this,superAdmin.getHeadPortrait()).setRoomAdminStatus(adminStatus).setNikeName(superAdmin.getNickname()).initDialog().setConfirmCallback(new RoomAdminConfirmDialog.ConfirmCallback() {
            @Override
            public void confirm(int type) {
                // 0 turns super admin on, 1 turns admin on and 2 turns admin off; any other type
                // does nothing. No branch here turns super admin off.
                switch (type){
                    case 0:
                        setSuperManager(map,superAdmin.getUserId(),true);
                        break;
                    case 1:
                        setAdmin(map,superAdmin.getUserId(),true);
                        break;
                    case 2:
                        setAdmin(map,superAdmin.getUserId(),false);
                        break;
                }
            }

            @Override
            public void cancel() {

            }
        }).show(getSupportFragmentManager());
    }

    private void getAdminList() {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        mChatRoomModel.chatRoomItem(map, new MySubscriber() {
            @Override
            public void next(BaseData bean) {
                //重置超管列表
                superAdminsList.clear();
                //重置管理员列表
                adminList.clear();

                ChatRoomManagerInfoBean base = (ChatRoomManagerInfoBean) bean;
                 //房主
                if (base.getData().getHomeowners() != null) {
                    binding.hostInfoLl.setVisibility(View.VISIBLE);
                    PicUtils.showHeadPic(mContext, binding.hostHeadIv, base.getData().getHomeowners().getHeadPortrait(), R.drawable.ic_default_play_with);
                    binding.hostNameTv.setText(base.getData().getHomeowners().getNickname());
                    // When the owner is the local user, the nickname set just above is replaced by
                    // a fixed label.
                    if(base.getData().getHomeowners().getUserId().equals(localUserUtils.getUid())){
                        binding.hostNameTv.setText("我是房主");
                    }else {
                        binding.hostNameTv.setText(base.getData().getHomeowners().getNickname());
                    }
                } else {
                    binding.hostInfoLl.setVisibility(View.GONE);
                }
                //超管
                superAdminsList.addAll(base.getData().getSuperAdminList());
                //管理员
                adminList.addAll(base.getData().getAdminList());

                // Checks run in the order owner, super admin, admin, and later matches overwrite
                // earlier ones. For example, a uid found in both lists ends as 400, not 600.
                if(base.getData().getHomeowners() != null
                        && base.getData().getHomeowners().getUserId().equals(localUserUtils.getUid())) {
                    mRole=800;
                }
                for (int i = 0; i < superAdminsList.size(); i++) {
                    if(superAdminsList.get(i).getUserId().equals(localUserUtils.getUid())) {
                        mRole=600;
                        break;
                    }
                }
                for (int i = 0; i < adminList.size(); i++) {
                    if(adminList.get(i).getUserId().equals(localUserUtils.getUid())) {
                        mRole=400;
                        break;
                    }
                }


                if (!superAdminsList.isEmpty()) {
                    binding.superAdminCountTv.setText("超管列表(" + superAdminsList.size() + ")");
                    // The role is set before setNewData so that rows bound by the refresh see it.
                    superAdminListAdapter.setRole(mRole);//设置角色
                    superAdminListAdapter.setNewData(superAdminsList);
                    binding.superAdminLl.setVisibility(View.VISIBLE);
                } else {
                    // An empty list hides its whole section, title included.
                    binding.superAdminLl.setVisibility(View.GONE);
                }

                if (adminList.size()>0) {
                    binding.adminCountTv.setText("管理员列表(" + adminList.size() + ")");
                    binding.adminListLL.setVisibility(View.VISIBLE);
                    adminListAdapter.setRole(mRole);//设置角色
                    adminListAdapter.setNewData(adminList);
                } else {
                    binding.adminListLL.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(BaseData bean) {
            }
        });
    }

    private void setAdmin(Map<String, Object> map, String adminId, boolean onOff) {
        map.put("roomid", roomId);
        map.put("adminId", adminId);
        map.put("onOff", onOff);
        mChatRoomModel.setAdmin(map, new MySubscriber() {
            @Override
            public void next(BaseData bean) {
                // Only code 0 triggers the message, toast and reload; any other code is silently
                // ignored.
                if (bean.getCode() == 0) {
                    // The chat message is sent only after the server accepts the change, using the
                    // nickname of the user stored in the superAdmin field.
                    chatRoomModelView.setAdminMsg(onOff,roomId,streamId,adminId,superAdmin.getNickname());//接口之后发消息
                    ToastUtil.toastLongMessage("操作成功");
                    // Reloading refreshes both lists, the owner block and mRole, so row buttons
                    // match the new roles.
                    getAdminList();
                }
            }

            @Override
            public void error(BaseData bean) {
            }
        });
    }

    //设为/取消 超级管理员
    private void setSuperManager(Map<String, Object> map, String adminId, boolean onOff) {
        // From the dialog this is always called with onOff true.
        map.put("roomId", roomId);
        map.put("adminId", adminId);
        map.put("onOff", onOff);
        mChatRoomModel.appointSuperAdmin(map, new MySubscriber() {
            @Override
            public void next(BaseData bean) {
                if (bean.getCode() == 0) {
                    chatRoomModelView.setSuperAdminMsg(onOff,roomId,streamId,adminId,superAdmin.getNickname());//接口之后发消息
                    ToastUtil.toastLongMessage("操作成功");
                    getAdminList();
                }
            }

            @Override
            public void error(BaseData bean) {
            }
        });
    }
}
