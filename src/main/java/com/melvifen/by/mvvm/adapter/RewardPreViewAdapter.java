/*
 * Lists the rewards in a preview, each with its price, its shown probability and a name built from
 * the prop name and duration according to the reward type.
 */
package com.melvifen.by.mvvm.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.RewardPreViewListBean;

import java.util.List;

public class RewardPreViewAdapter extends BaseQuickAdapter<RewardPreViewListBean.DataBean, BaseViewHolder> {
    public RewardPreViewAdapter(int layoutResId, @Nullable List<RewardPreViewListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RewardPreViewListBean.DataBean item) {

        holder.setText(R.id.tv_diamonds,item.getPropPrice()+"");
        holder.setText(R.id.tv_possibility,item.getShowProbability());
        // Types 1 and 4 read as name, " x ", duration, so name A with duration 3 gives "A x 3".
        // Types 2 and 3 append the duration and a day unit. Any other type sets no name text.
        if (item.getType() == 1){
            holder.setText(R.id.tv_name,item.getPropName() + " x " + item.getDuration());
        }else if (item.getType() == 2){
            holder.setText(R.id.tv_name,item.getPropName() + " " + item.getDuration() + " 日 ");
        }else if (item.getType() == 3){
            holder.setText(R.id.tv_name,item.getPropName() + " " + item.getDuration() + " 日 ");
        }else if (item.getType() == 4){
            holder.setText(R.id.tv_name,item.getPropName() + " x " + item.getDuration());
        }
    }
}
