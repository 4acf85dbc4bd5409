/*
 * Shows the gift picker cells with each gift's name, image and price. A price with no fractional
 * part is printed as a whole number, and any other price as the full decimal.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.GiftListInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class LiveGiftAdapter extends MyBaseQuickAdapter<GiftListInfo.DataBean, BaseViewHolder> {
    public LiveGiftAdapter(Context context, List<GiftListInfo.DataBean> data) {
        super(context, R.layout.item_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftListInfo.DataBean item) {
        helper.setText(R.id.gift_content, item.getGiftName());
        PicUtils.showPic(mContext, helper.<ImageView>getView(R.id.gift_img), item.getGiftImg() + "", 0);
        // The price is truncated to int, and a smaller result means it has a fraction. For
        // example, 9.5 gives 9, so "9.5" is shown, while 10.0 gives 10 and prints "10" instead of
        // "10.0".
        int cash = new Double(item.getGiftPrice()).intValue();
        if (cash < item.getGiftPrice()) {
            helper.setText(R.id.gift_price, String.valueOf(item.getGiftPrice()));
        } else {
            helper.setText(R.id.gift_price, String.valueOf(cash));
        }
    }
}
