/*
 * Binds backpack gift cells with a picture, name, price and count, and highlights the checked
 * item's background.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.BagListInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.StringUtils;

import java.util.List;

public class ChatRoomBagAdapter extends MyBaseQuickAdapter<BagListInfo.DataBean, BaseViewHolder> {
    public ChatRoomBagAdapter(Context context, List<BagListInfo.DataBean> data) {
        super(context, R.layout.item_bag_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BagListInfo.DataBean item) {
        RelativeLayout contentLayout = helper.getView(R.id.content_rl);
        PicUtils.showPic(mContext, (ImageView) helper.getView(R.id.gift_img), item.getPicture() + "", R.drawable.ic_default_face);
        helper.setText(R.id.gift_content, item.getItemName());
        helper.setText(R.id.gift_price, item.getGiftPrice() + "星钻");
        // setGone with true means visible here, so the price is hidden for items of type 100 and
        // shown for every other type.
        helper.setGone(R.id.gift_price, item.getType() != 100);
        helper.setText(R.id.tv_count, "x" + StringUtils.intToKToIntW(item.getCount()));
        TextView priceTv =((TextView) helper.getView(R.id.gift_price));
        priceTv.setCompoundDrawables(null,null,null,null);
        // The background is reset before the checked test so that a recycled cell does not keep
        // another item's highlight.
        if (contentLayout != null) {
            contentLayout.setBackground(null);
        }
        if (item.isChecked()) {
            contentLayout.setBackgroundResource(R.drawable.shape_gift_backgroud);
        }
    }
}
