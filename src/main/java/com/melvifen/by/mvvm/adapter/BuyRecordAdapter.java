/*
 * Formats purchase records as a name line plus a creation time from TimeUtils.getWxtime. The name
 * line has a category prefix chosen by type and, for every category except gifts, a duration in
 * days.
 */
package com.melvifen.by.mvvm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.BuyRecordBean;
import com.melvifen.by.mvvm.utils.TimeUtils;

import java.util.List;

/**
 * 购买记录
 */
public class BuyRecordAdapter extends BaseQuickAdapter<BuyRecordBean.DataBean.ListBean, BaseViewHolder> {
    public BuyRecordAdapter(int layoutResId, List<BuyRecordBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyRecordBean.DataBean.ListBean bean) {
        // Type 1 shows no duration. Type 5 with name X and duration 7 reads 空间特效 - X 7 日 .
        if (bean.getType() == 1) {
            helper.setText(R.id.tv_name, "礼物 - " + bean.getItemName());
        } else if (bean.getType() == 2) {
            helper.setText(R.id.tv_name, "头像框 - " + bean.getItemName());
            helper.setText(R.id.tv_name, "头像框 - " + bean.getItemName() + " " + bean.getDuration() + " 日 ");
        } else if (bean.getType() == 6) {
            helper.setText(R.id.tv_name, "气泡框 - " + bean.getItemName() + " " + bean.getDuration() + " 日 ");
        } else if (bean.getType() == 6) {
            helper.setText(R.id.tv_name, "资料框 - " + bean.getItemName() + " " + bean.getDuration() + " 日 ");
        } else if (bean.getType() == 5) {
            helper.setText(R.id.tv_name, "空间特效 - " + bean.getItemName() + " " + bean.getDuration() + " 日 ");
        } else {
            helper.setText(R.id.tv_name, "座驾 - " + bean.getItemName() + " " + bean.getDuration() + " 日 ");
        }
        helper.setText(R.id.tv_time, TimeUtils.getWxtime(bean.getCreatedTime()));

    }
}
