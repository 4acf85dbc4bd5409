/*
 * Binds a list of gift choices for buying a relation, showing each gift's image and name and
 * styling the checked entry differently. The checked state is read from each GemstoneBean, so the
 * selection changes by updating the beans and rebinding the rows.
 */
package com.melvifen.by.mvvm.adapter;

import android.graphics.Typeface;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.GemstoneBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class RelationNetWorkBuyListAdapter extends BaseQuickAdapter<GemstoneBean, BaseViewHolder> {

    public RelationNetWorkBuyListAdapter(@Nullable List<GemstoneBean> data) {
        super(R.layout.item_buy_relation_list_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GemstoneBean item) {
        ImageView imgIv = helper.getView(R.id.image_photo);
        PicUtils.showPic(imgIv, item.getGiftImg());
        helper.setText(R.id.gift_price_tv, item.getGiftName());
        // Both branches set typeface, text colour and background because holders are recycled. The
        // unchecked branch passes background resource 0 to clear any highlight left by a checked
        // row.
        if (item.isChecked()) {
            helper.setTypeface(R.id.gift_price_tv, Typeface.DEFAULT_BOLD);
            helper.setTextColor(R.id.gift_price_tv, ContextCompat.getColor(mContext, R.color.c_111111));
            helper.setBackgroundRes(R.id.content_layout,R.drawable.icon_network_bg);
        } else {
            helper.setTypeface(R.id.gift_price_tv, Typeface.DEFAULT);
            helper.setTextColor(R.id.gift_price_tv, ContextCompat.getColor(mContext, R.color.c_989A96));
            helper.setBackgroundRes(R.id.content_layout,0);
        }

    }
}
