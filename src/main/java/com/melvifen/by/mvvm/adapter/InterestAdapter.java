/*
 * Binds each interest entry to a single text label. The label shows the entry's name, and its text
 * colour and background switch between a selected and an unselected style according to the entry's
 * check flag.
 */
package com.melvifen.by.mvvm.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.InterestBean;
import com.melvifen.by.R;

import java.util.List;

public class InterestAdapter extends BaseQuickAdapter<InterestBean, BaseViewHolder> {

    public InterestAdapter(int layoutResId, List<InterestBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterestBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getName());

        // Both branches set the colour and the background, so a recycled row never keeps the
        // previous entry's selected look.
        if (item.isCheck()) {
            tvContent.setTextColor(mContext.getResources().getColor(R.color.c_111111));
            tvContent.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f9f129_b5f528_10_radius));

        } else {
            tvContent.setTextColor(mContext.getResources().getColor(R.color.c_6a6b66));
            tvContent.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f4f5f4_10_radius));

        }

    }

}
