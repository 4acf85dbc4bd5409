/*
 * Binds encounter list entries to a card showing the trimmed nickname, avatar, gender badge, age
 * and a waiting-status label. Gender 1 picks the male drawables and colours, and every other value
 * picks the female ones.
 */
package com.melvifen.by.mvvm.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.ChanceEncounterBean;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.StringUtils;

import java.util.List;

public class FindFriendsAdapter extends BaseQuickAdapter<ChanceEncounterBean.DataBean.ListBean, BaseViewHolder> {


    public FindFriendsAdapter(int layoutResId, List<ChanceEncounterBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChanceEncounterBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, StringUtils.stringSub(item.getNickname()));
        PicUtils.showPic((ImageView) helper.getView(R.id.iv_image), item.getHeadPortrait());
        // 设置背景
        helper.setBackgroundRes(R.id.layout_sex, item.getGender() == 1 ? R.drawable.shape_find_sex_male : R.drawable.shape_find_sex_female);
        helper.setImageResource(R.id.iv_sex, item.getGender() == 1 ? R.drawable.find_sex_male : R.drawable.find_sex_female);
        helper.setTextColor(R.id.tv_age, mContext.getResources().getColor(item.getGender() == 1 ? R.color.c_8FF8EC : R.color.c_ff6cb8));
        helper.setText(R.id.tv_age, item.getAge() + "");
        // A people count of 1 colours the status text cyan, and any other count colours it pink.
        helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(item.getPeopleNumber() == 1 ? R.color.c_8FF8EC : R.color.c_ff6cb8));

        // The status label has three cases: 1 gets the first label, 2 gets an empty string, and
        // any other count (0, 3 or more) gets the second label.
        if (item.getPeopleNumber() == 1) {
            helper.setText(R.id.tv_status, "独自等待");
        } else if (item.getPeopleNumber() == 2) {
            helper.setText(R.id.tv_status, "");
        } else {
            helper.setText(R.id.tv_status, "多人嗨聊");
        }

    }
}
