/*
 * Renders each attribute option as a text chip whose background and text colour show whether the
 * option's isSelection flag is set.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.ModifyGameInfo;
import com.melvifen.by.R;

import java.util.List;

public class ModifyAttributeListAdapter extends MyBaseQuickAdapter<ModifyGameInfo.DataBean.AttributeBean, BaseViewHolder> {

    public ModifyAttributeListAdapter(Context context, List<ModifyGameInfo.DataBean.AttributeBean> data) {
        super(context, R.layout.item_child_attribute, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModifyGameInfo.DataBean.AttributeBean item) {
        TextView textView = helper.getView(R.id.game_attribute_child_name);
        // Both branches set the background and the colour, so a recycled view never keeps the
        // previous item's selected style.
        if (item.isSelection()) {
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_stroke_fb0));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.txt_fc5));
        } else {
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_tv_fff));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.txt_33));
        }
        helper.setText(R.id.game_attribute_child_name, item.getAttribute());
    }
}
