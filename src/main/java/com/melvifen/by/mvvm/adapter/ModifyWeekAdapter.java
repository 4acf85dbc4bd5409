/*
 * Renders weekday options as selectable labels. Each label shows the bean's week text, with a
 * selected or unselected background and text colour chosen by its isSelect field.
 */
package com.melvifen.by.mvvm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.ModifyWeekBean;

import java.util.List;

public class ModifyWeekAdapter extends BaseQuickAdapter<ModifyWeekBean, BaseViewHolder> {
    public ModifyWeekAdapter(int layoutResId, List<ModifyWeekBean> dataList) {
        super(layoutResId, dataList);
    }


    @Override
    protected void convert(BaseViewHolder helper, ModifyWeekBean bean) {
        helper.setText(R.id.tv_game_name, bean.week);
        // Both branches set the background and the colour, so a recycled row never keeps an old
        // selection style.
        if (bean.isSelect) {
            helper.setBackgroundRes(R.id.tv_game_name, R.drawable.shape_select_user_skill);
            helper.setTextColor(R.id.tv_game_name, mContext.getResources().getColor(R.color.c_a283f9));
        } else {
            helper.setBackgroundRes(R.id.tv_game_name, R.drawable.shape_unselect_user_skill);
            helper.setTextColor(R.id.tv_game_name, mContext.getResources().getColor(R.color.c_6a6b66));
        }
    }
}
