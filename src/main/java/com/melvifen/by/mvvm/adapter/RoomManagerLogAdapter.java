/*
 * Turns each room management log entry into a time label and one line of text. The text is built
 * in three steps, and each later step replaces the earlier result when its condition holds. The
 * steps produce, in turn: admin and description; then admin, action and description; then
 * shortened admin and user names around the action.
 */
package com.melvifen.by.mvvm.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.RoomLogBean;

import java.util.List;

/**
 * @Description 房间管理日志
 */
public class RoomManagerLogAdapter extends BaseQuickAdapter<RoomLogBean.DataBean, BaseViewHolder> {

    public RoomManagerLogAdapter(int layoutResId, @Nullable List<RoomLogBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RoomLogBean.DataBean item) {
        // Keeps everything after the first 11 characters of createdTime. A shorter string throws
        // StringIndexOutOfBoundsException.
        holder.setText(R.id.tv_time,item.getCreatedTime().substring(11));

        String str = null;
        if (item.getAdminName()!=null){
            str = item.getAdminName() + " " + item.getOperationDesc();
        }

        if (item.getAdminName()!=null && !TextUtils.isEmpty(item.getAction())){
            str = item.getAdminName() + " " + item.getAction() + " " + item.getOperationDesc();
        }
        if (!TextUtils.isEmpty(item.getAction())){
            if (!TextUtils.isEmpty(item.getUserName()) && item.getAdminName()!=null){

                String adminName = item.getAdminName();
                String targetadminName = "";
                // Names longer than 6 characters are cut to their first 6 characters plus "...".
                // The admin name Administrator becomes Admini..., while a 4-character name is kept
                // whole.
                if (adminName.length() > 6){
                    targetadminName = adminName.substring(0, 6) + "...";
                }else {
                    targetadminName = adminName;
                }

                String userName = item.getUserName();
                String targetUserName = "";
                if (userName.length() > 6){
                    targetUserName = userName.substring(0, 6) + "...";
                }else {
                    targetUserName = userName;
                }

                str = targetadminName + " " + item.getAction() + " " + targetUserName + "  " + item.getOperationDesc();
            }
        }
        holder.setText(R.id.tv_content,str);
    }
}
