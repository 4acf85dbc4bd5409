/*
 * Lists a room's administrators and decides which of three actions to show: set admin, set super
 * admin and cancel admin. The choice depends on the viewer's role, set through setRole, and on
 * each listed user's role. All three actions are hidden first and then revealed by role, and their
 * clicks go to the adapter's child-click listener. The viewer's own row is labelled with a fixed
 * text instead of a nickname and never gets actions.
 */
package com.melvifen.by.mvvm.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.VoiceRoomConfig;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.ChatRoomManagerInfoBean;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class RoomAdminManagerListAdapter extends BaseQuickAdapter<ChatRoomManagerInfoBean.DataBean.UserItemsBean, BaseViewHolder> {
    public RoomAdminManagerListAdapter(@Nullable List<ChatRoomManagerInfoBean.DataBean.UserItemsBean> data) {
        super(R.layout.item_room_admin_list_layout, data);
    }

    /**
     * Holds the viewer's role, which is 0 until setRole runs. setRole also rebinds every row, so
     * the action buttons follow the new role.
     */
    private int role;
    private LocalUserUtils localUserUtils = new LocalUserUtils();

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChatRoomManagerInfoBean.DataBean.UserItemsBean item) {
        final ImageView headviewIv = helper.getView(R.id.head_img_iv);
        PicUtils.showHeadPic(mContext, headviewIv, item.getHeadPortrait(), R.drawable.ic_default_play_with);
        // Hiding all three actions first is needed on recycled holders. In the later setGone
        // calls, passing true makes a view visible.
        helper.setGone(R.id.set_admin_tv, false);
        helper.setGone(R.id.set_superAdmin_tv, false);
        helper.setGone(R.id.cancel_admin_tv, false);
        if (localUserUtils.getUid().equals(item.getUserId())) {
            helper.setText(R.id.nikeName_tv, "我");
        } else {
            helper.setText(R.id.nikeName_tv, item.getNickname());
        }

        // Which admin actions are shown depends on the current role and the listed user's role
        if (role == VoiceRoomConfig.sSuperAdminRole || role == VoiceRoomConfig.sChairSuperAdminRole) {

            if (!localUserUtils.getUid().equals(item.getUserId())) {
                if (VoiceRoomConfig.getRoleType(item.getRole()) == 400 || VoiceRoomConfig.getRoleType(item.getRole()) == 500) {
                    helper.setGone(R.id.cancel_admin_tv, true);
                }
            }

        } else if (role == VoiceRoomConfig.sHostRole || role == VoiceRoomConfig.sChairHostRole) {

            // For a host, a listed user whose role type is 400 or 500 gets set super admin and
            // cancel. A role type of 600 or 700 gets set admin and cancel, and any other type gets
            // no actions.
            if (!localUserUtils.getUid().equals(item.getUserId())) {
                if (VoiceRoomConfig.getRoleType(item.getRole()) != 400 && VoiceRoomConfig.getRoleType(item.getRole()) != 500) {
                    if (VoiceRoomConfig.getRoleType(item.getRole()) == 600 || VoiceRoomConfig.getRoleType(item.getRole()) == 700) {
                        helper.setGone(R.id.set_admin_tv, true);
                        helper.setGone(R.id.cancel_admin_tv, true);
                    }
                } else {
                    helper.setGone(R.id.set_superAdmin_tv, true);
                    helper.setGone(R.id.cancel_admin_tv, true);
                }
            }
        }


        helper.addOnClickListener(R.id.set_admin_tv);
        helper.addOnClickListener(R.id.set_superAdmin_tv);
        helper.addOnClickListener(R.id.cancel_admin_tv);
    }
}
