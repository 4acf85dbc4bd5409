/*
 * Binds PK duration choices as text labels. Each item's select flag swaps the label between a
 * highlighted background and a plain one. Whoever changes the flags must refresh the list for the
 * change to show.
 */
package com.melvifen.by.mvvm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.SelectPkTimeBean;

import java.util.List;

public class SelectPkTimeAdapter extends BaseQuickAdapter<SelectPkTimeBean, BaseViewHolder> {
    public SelectPkTimeAdapter(int layoutId, List<SelectPkTimeBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectPkTimeBean item) {
        helper.setText(R.id.tv_text, item.getText());
        // Both branches set a background, so a recycled view never keeps the style of its previous
        // row.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.tv_text,R.drawable.shape_b5f528_20_radius_aph20_line_b5f528);
        } else {
            helper.setBackgroundRes(R.id.tv_text,R.drawable.shape_989a96_20_radius_aph10);
        }
    }
}
