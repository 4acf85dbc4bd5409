/*
 * Binds room participants to a card with avatar, a nickname cut to 4, room name, gender badge, age
 * and a live-or-watching status. Gender 1 picks the male styling, and any other value picks the
 * female styling.
 */
package com.melvifen.by.mvvm.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.FindPlayBean;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.StringUtils;

import java.util.List;

public class FriendsPlayAdapter extends BaseQuickAdapter<FindPlayBean.DataBean.ListBean, BaseViewHolder> {

    public FriendsPlayAdapter(int layoutResId, List<FindPlayBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindPlayBean.DataBean.ListBean item) {
        PicUtils.showPic((ImageView) helper.getView(R.id.iv_image), item.getHeadPortrait());
        // Unlike the encounter list, a limit of 4 is passed explicitly to the trimming helper.
        helper.setText(R.id.tv_name, StringUtils.stringSub(item.getNickname(), 4));
        helper.setText(R.id.room_name, item.getRoomName());
        helper.setBackgroundRes(R.id.layout_sex, item.getGender() == 1 ? R.drawable.shape_find_sex_male : R.drawable.shape_find_sex_female);
        helper.setImageResource(R.id.iv_sex, item.getGender() == 1 ? R.drawable.find_sex_male : R.drawable.find_sex_female);
        helper.setTextColor(R.id.tv_age, mContext.getResources().getColor(item.getGender() == 1 ? R.color.c_8FF8EC : R.color.c_FF4081));
        helper.setText(R.id.tv_age, item.getAge() + "");
        // Joined-microphone users get the first label in pink (0xFFFF4081), and all others get the
        // second label in cyan (0xFF8FF8EC). Both colours are given as ARGB literals, not as
        // resources.
        if (item.isIsJoinMicrophone()) {
            helper.setText(R.id.tv_status, "直播中");
            helper.setTextColor(R.id.tv_status, 0xFFFF4081);
        } else {
            helper.setText(R.id.tv_status, "围观中");
            helper.setTextColor(R.id.tv_status, 0xFF8FF8EC);
        }
    }
}
