/*
 * Shows post labels as pill-shaped chips. An item whose id is 0 stands for a "more" entry and is
 * drawn as an icon instead of text. Checked labels get a different text color and background from
 * unchecked ones.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.DynamicLabelBean;

import java.util.List;

/**
 * @ClassName DynamicHotLabelListAdapter
 * @Description 标签列表
 */
public class DynamicHotLabelListAdapter extends MyBaseQuickAdapter<DynamicLabelBean, BaseViewHolder> {
    public DynamicHotLabelListAdapter(Context context, List<DynamicLabelBean> data) {
        super(context, R.layout.item_hot_label_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicLabelBean item) {
        // For id 0, only more_label_iv is shown and it is registered for child clicks. The name
        // view is hidden, so the name is never read.
        if (item.getId() == 0) {
            helper.setGone(R.id.more_label_iv, true);
            helper.setGone(R.id.name_tv, false);
            helper.addOnClickListener(R.id.more_label_iv);
        } else {
            helper.setGone(R.id.more_label_iv, false);
            helper.setGone(R.id.name_tv, true);
            ((TextView) helper.getView(R.id.name_tv)).setText(item.getName());
            // isChecked drives both the text color and the background, so flipping it and
            // rebinding the row restyles the chip.
            helper.setTextColor(R.id.name_tv, ContextCompat.getColor(mContext, item.isChecked() ? R.color.c_111111 : R.color.c_989A96));
            helper.setBackgroundRes(R.id.name_tv, item.isChecked() ? R.drawable.shape_f9f129_b5f528_20_radius : R.drawable.shape_989a96_20_radius_aph10);
        }
    }
}
