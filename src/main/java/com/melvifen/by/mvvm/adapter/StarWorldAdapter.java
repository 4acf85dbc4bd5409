/*
 * Binds star world shop items with a picture, name, price and a background that reflects the
 * item's select flag. The corner mark depends on the fragment type. For items whose type is not 1,
 * the name label is rewritten to add a duration in days.
 */
package com.melvifen.by.mvvm.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.FragmentStarWorldBean;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class StarWorldAdapter extends BaseQuickAdapter<FragmentStarWorldBean.DataBean.ListBean, BaseViewHolder> {

    private int type = 0;

    public StarWorldAdapter(int layoutId, List<FragmentStarWorldBean.DataBean.ListBean> data) {
        super(layoutId, data);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, FragmentStarWorldBean.DataBean.ListBean item) {
        ImageView icon = helper.getView(R.id.iv_image);
        helper.setText(R.id.tv_name, item.getItemName());
        // Concatenating with "" turns the price into text before it is set.
        helper.setText(R.id.tv_price, item.getPrice() + "");
        PicUtils.showPic(icon, item.getUrl());
        // Selected items get the highlighted background, and all others get the default icon
        // background.
        helper.setBackgroundRes(R.id.layout_bg, item.getIsSelect() ? R.drawable.shape_5_radius_de0d9c : R.drawable.shape_star_world_icon);

        // iv_icon shows the mark for fragment types other than 1. Type 1 has its image
        // cleared.
        if (item.getFragmentType() != 1) {
            helper.setImageResource(R.id.iv_icon, R.drawable.star_world_mark);
        } else {
            helper.setImageDrawable(R.id.iv_icon, null);
        }

        // This overwrites the label set above. An item named "X" with a duration of 7 reads "X 7 日
        // ", while items of type 1 keep only the name.
        if (item.getType() != 1) {
            helper.setText(R.id.tv_name, item.getItemName() + " " + item.getDuration() + " 日 ");
        }
    }
}
