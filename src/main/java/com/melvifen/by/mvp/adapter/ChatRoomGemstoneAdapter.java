/*
 * Binds gemstone gift cells with an optional type icon, an image, the name, a quantity badge, a
 * whole-number price and a highlight for the checked item.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.GemstoneBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.StringUtils;

import java.util.List;

public class ChatRoomGemstoneAdapter extends MyBaseQuickAdapter<GemstoneBean, BaseViewHolder> {
    public ChatRoomGemstoneAdapter(Context context, List<GemstoneBean> data) {
        super(context,R.layout.item_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GemstoneBean item) {
        RelativeLayout contentLayout = helper.getView(R.id.content_rl);
        ImageView typeImageView = helper.getView(R.id.type_img_iv);
        // The type icon is hidden when getGiftIcon is empty, but the rounded load on the next line
        // runs in both cases.
        typeImageView.setVisibility(TextUtils.isEmpty(item.getGiftIcon()) ? View.GONE : View.VISIBLE);
        PicUtils.showPicWithRound(mContext,typeImageView,item.getGiftIcon(),1,0);
        PicUtils.showPic(mContext, (ImageView) helper.getView(R.id.gift_img),  item.getGiftImg() + "", R.drawable.ic_default_face);
        helper.setText(R.id.gift_content, item.getGiftName());
        // The badge shows only for quantities above zero and is otherwise INVISIBLE. Its text is
        // still set, for example "x0".
        helper.setVisible(R.id.count_gemstone_tv,item.getQuantity() > 0);
        helper.setText(R.id.count_gemstone_tv,"x" + StringUtils.intToKToIntW(item.getQuantity()));
        // The price becomes a Double and is cut down toward zero by intValue, so 12.9 is shown as
        // 12.
        Double priceDouble = Double.valueOf(item.getGiftPrice());
        helper.setText(R.id.gift_price, String.valueOf(priceDouble.intValue()));
        // The background is cleared before the checked test so that a recycled cell does not keep
        // another item's highlight.
        if (contentLayout != null) {
            contentLayout.setBackground(null);
        }
        if (item.isChecked()) {
            contentLayout.setBackgroundResource(R.drawable.shape_gift_backgroud);
        }
    }
}
