/*
 * Binds blind-box rows with a main image that has a default placeholder, an optional type icon,
 * the box name and the price.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.BlindBoxList;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class BlindBoxListAdapter extends MyBaseQuickAdapter<BlindBoxList.DataBean, BaseViewHolder> {
    public BlindBoxListAdapter(Context context, List<BlindBoxList.DataBean> data) {
        super(context, R.layout.item_blind_box_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlindBoxList.DataBean item) {
        boolean visibleTypeIcon = !TextUtils.isEmpty(item.getBoxIcon());
        // In this adapter library, passing true to setGone makes the view visible, so the type
        // icon shows only when the box icon string is non-empty.
        helper.setGone(R.id.type_img_iv, visibleTypeIcon);

        // Appending "" turns a null image value into the text "null" rather than passing null to
        // the image loader; the price on the last line is turned into text the same way.
        PicUtils.showPic(mContext, (ImageView) helper.getView(R.id.gift_img), item.getBoxImg() + "", R.drawable.ic_default_face);
        PicUtils.showPic(mContext, (ImageView) helper.getView(R.id.type_img_iv), item.getBoxIcon() + "");
        helper.setText(R.id.gift_content, item.getBoxName());
        helper.setText(R.id.gift_price, item.getBoxPrice() + "");
    }
}
