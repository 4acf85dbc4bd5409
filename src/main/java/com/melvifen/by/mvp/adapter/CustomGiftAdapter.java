/*
 * Shows each custom gift as a count prefixed by "x" plus its name, so a count of 5 displays "x5".
 * The row layout is supplied by the caller and must contain tv_count and tv_name.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.CustomGiftBean;

import java.util.List;

public class CustomGiftAdapter extends MyBaseQuickAdapter<CustomGiftBean, BaseViewHolder> {


    public CustomGiftAdapter(Context context, int layoutResId, List<CustomGiftBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomGiftBean item) {
        helper.setText(R.id.tv_count, "x" + item.getCount());
        helper.setText(R.id.tv_name, item.getName());
    }
}
