/*
 * Bottom dialog that shows a room's host, member count and managers, and lets a higher-ranked user
 * change manager roles. When the view is built, it requests the room's staff and fills mManagers
 * with super admins first, then admins, and renders them as tags. mRole, compared with
 * VoiceRoomConfig role values, controls the extra options section, the dialog height, the cancel
 * icons and which tags respond to taps. A tap opens DialogHostOperationManager, and its LiveData
 * result chooses one of three requests. When a request returns code 0, the optional listener is
 * notified, a toast is shown and the list is fetched again.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.p.component_base.base.MySubscriber;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.VoiceRoomConfig;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.ChatRoomManagerInfoBean;
import com.melvifen.by.mvvm.model.ChatRoomModel;
import com.melvifen.by.mvvm.view.activity.chatroom.ChatHistoryMoneyDetailActivity;
import com.melvifen.by.mvvm.view.activity.chatroom.ForbiddenWordActivity;
import com.melvifen.by.mvvm.view.activity.chatroom.RoomManagerLogActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天室房间信息
 */
public class DialogRoomInfo extends BaseNiceDialogNoAni {

    /**
     * Sends the room requests; results come back through MySubscriber.next, and error does nothing
     * in this dialog.
     */
    private ChatRoomModel mChatRoomModel = new ChatRoomModel();
    /**
     * Super admins first, then admins; a tag's position indexes this list in the click and request
     * handlers.
     */
    private List<ChatRoomManagerInfoBean.DataBean.UserItemsBean> mManagers;
    private ChatRoomManagerInfoBean.DataBean.UserItemsBean mHost;
    private TagFlowLayout mFlowLayout;
    private ViewHolder mViewHolder;
    /**
     * Sent as a number in request params and as a String extra named roomId to the log and ban
     * activities.
     */
    public int roomId;
    /**
     * The viewer's role. Comparisons with VoiceRoomConfig.sSuperAdminRole treat larger values as
     * more privileged.
     */
    private int mRole;

    public DialogRoomInfo(int roomId, int role) {
        this.roomId = roomId;
        mManagers = new ArrayList<>();
        mRole = role;
    }


    @Override
    public int intLayoutId() {
        return R.layout.dialog_room_info;
    }

    @Override
    public void convertView(ViewHolder viewHolder, BaseNiceDialogNoAni baseNiceDialogNoAni) {
        mFlowLayout = viewHolder.getView(R.id.tag_flow);
        // Kept so getList can refresh the same views after a role change succeeds.
        mViewHolder = viewHolder;
        viewHolder.getView(R.id.history_money_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatHistoryMoneyDetailActivity.startActivity(getActivity(), roomId, null);
            }
        });
        // The staff request runs every time the dialog view is built.
        getList(viewHolder);

        viewHolder.getView(R.id.layout_room_log).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RoomManagerLogActivity.class);
                intent.putExtra("roomId", roomId + "");
                startActivity(intent);
            }
        });

        viewHolder.getView(R.id.layout_ban).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ForbiddenWordActivity.class);
                intent.putExtra("roomId", roomId + "");
                startActivity(intent);
            }
        });
    }

    private void getList(ViewHolder viewHolder) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        // Cleared when the request is sent, so a refetch replaces entries instead of duplicating
        // them.
        mManagers.clear();
        mChatRoomModel.chatRoomItem(params, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                ChatRoomManagerInfoBean bean = (ChatRoomManagerInfoBean) baseData;
                mHost = bean.getData().getHomeowners();
                // This ordering sets tag order and therefore what each position means.
                for (ChatRoomManagerInfoBean.DataBean.UserItemsBean bean2 : bean.getData().getSuperAdminList()) {
                    mManagers.add(bean2);
                }
                for (ChatRoomManagerInfoBean.DataBean.UserItemsBean bean2 : bean.getData().getAdminList()) {
                    mManagers.add(bean2);
                }
                if (mHost != null) {
                    viewHolder.setText(R.id.tv_host_name, mHost.getNickname());
                }

                // The super-admin section is only made visible here; its default visibility comes
                // from the layout.
                if (mRole >= VoiceRoomConfig.sSuperAdminRole) {
                    viewHolder.getView(R.id.layout_super_opt).setVisibility(View.VISIBLE);
                }

                viewHolder.setText(R.id.tv_count, bean.getData().getCount() + "");
                // setManagerTag inflates views through the fragment, so it is skipped when the
                // response arrives after the dialog is no longer added.
                if (isAdded()) {
                    setManagerTag();
                }
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    private void setManagerTag() {
        mFlowLayout.setAdapter(new TagAdapter<ChatRoomManagerInfoBean.DataBean.UserItemsBean>(mManagers) {
            @Override
            public View getView(FlowLayout parent, int position, ChatRoomManagerInfoBean.DataBean.UserItemsBean entity) {
                //创建一个管理员标签视图，然后赋值，设置一下样式
                RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_room_info_person,
                        mFlowLayout, false);
                TextView tv = (TextView) layout.findViewById(R.id.tv_name);
                ImageView iv = (ImageView) layout.findViewById(R.id.iv_tag);
                tv.setText(entity.getNickname());
                // Tags with role "Admin" get one background, and every other role, such as
                // "SuperAdmin", gets the other.
                if("Admin".equals(entity.getRole())){
                    layout.setBackgroundResource(R.drawable.shape_dialog_room_info_other_manager_bg);
                }else{
                    layout.setBackgroundResource(R.drawable.shape_dialog_room_info_self_manager_bg);
                }
                // Only a super-admin viewer sees the cancel icon, and only on tags that are not
                // super admins. Admin viewers never see it, and other roles keep the layout's
                // default.
                switch (mRole) {
                    case VoiceRoomConfig.sSuperAdminRole:
                        iv.setImageResource(R.drawable.cancel_admin);
                        if("SuperAdmin".equals(entity.getRole())){
                            iv.setVisibility(View.GONE);
                        }else{
                            iv.setVisibility(View.VISIBLE);
                        }

                        break;
                    case VoiceRoomConfig.sAdminRole:
                        iv.setVisibility(View.GONE);
                        break;
                }
                return layout;
            }
        });

        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tap is consumed with no action unless the viewer's role ranks above the tag's
                // role. For example, a super admin tapping another super admin has equal ranks, so
                // nothing opens.
                if(mRole<=VoiceRoomConfig.getRoleType(mManagers.get(position).getRole())){
                    return true;
                }
                DialogHostOperationManager dialogHostOperationManager = new DialogHostOperationManager(mManagers.get(position), mRole);
                dialogHostOperationManager.show(getChildFragmentManager());
                // Each tap creates a new operation dialog and observes its result for as long as
                // this dialog's lifecycle lasts.
                dialogHostOperationManager.getIntegerMutableLiveData().observe(DialogRoomInfo.this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        Map<String, Object> params = new HashMap<>();
                        // The result codes mean 1 appoint super admin, 2 remove admin and 3 remove
                        // super admin.
                        switch (integer) {
                            case 1:
                                // type == 1 为设置超管 2为取消管理员  3为取消超管
                                setSuperManager(params, position, true);
                                break;
                            case 2:
                                cancleAdmin(params, position);
                                break;
                            case 3:
                                setSuperManager(params, position, false);
                                break;
                        }
                    }
                });
                return true;
            }
        });
    }

    /**
     * Optional; a null listener just skips the success callbacks.
     */
    private OnSetSuperAdminListener onSetSuperAdminListener;
    public void setOnSetSuperAdminListener(OnSetSuperAdminListener listener) {
        onSetSuperAdminListener = listener;
    }

    public interface OnSetSuperAdminListener {

        /**
         * isSet is true after an appointment and false after a removal.
         */
        void onSetSuperManagerSuccess(boolean isSet, String userId, String nickname);

        void onCancelAdminSuccess(String userId, String nickname);
    }

    /**
     * 取消管理员
     */
    private void cancleAdmin(Map<String, Object> params, int position) {
        // This request sends the room under the lowercase key roomid.
        params.put("roomid", roomId);
        params.put("adminId", mManagers.get(position).getUserId());
        params.put("onOff", false);
        mChatRoomModel.setAdmin(params, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                // Only code 0 counts as success; any other code gives no feedback.
                if (baseData.getCode() == 0) {
                    if (onSetSuperAdminListener != null) {
                        // The user is read from mManagers before getList clears the list, so this
                        // callback must run before the refresh.
                        onSetSuperAdminListener.onCancelAdminSuccess(mManagers.get(position).getUserId(), mManagers.get(position).getNickname());
                    }
                    ToastUtil.toastLongMessage("操作成功");
                    // Refetches so the tags and count show the new roles.
                    getList(mViewHolder);
                }
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    /**
     * 设置、取消超级管理员
     */
    private void setSuperManager(Map<String, Object> params, int position, boolean isSet) {
        params.put("roomId", roomId);
        params.put("adminId", mManagers.get(position).getUserId());
        // true appoints the user as super admin and false revokes the role.
        params.put("onOff", isSet);
        mChatRoomModel.appointSuperAdmin(params, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                if (baseData.getCode() == 0) {
                    if (onSetSuperAdminListener != null) {
                        // As in cancleAdmin, the entry is read before getList clears mManagers.
                        onSetSuperAdminListener.onSetSuperManagerSuccess(isSet, mManagers.get(position).getUserId(), mManagers.get(position).getNickname());
                    }
                    ToastUtil.toastLongMessage("操作成功");
                    getList(mViewHolder);
                }
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }


    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Super admins get a taller dialog, which leaves room for the options section that getList
        // reveals.
        return super.show(manager).setHeight(mRole >= VoiceRoomConfig.sSuperAdminRole ? 300 : 240).setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void dismissCallBack() {
    }
}
