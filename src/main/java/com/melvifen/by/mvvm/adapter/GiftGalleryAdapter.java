/*
 * Binds received gift entries to the sender's avatar, the gift image, the gift name and a count
 * shown as "x" followed by the number, for example "x3".
 */
package com.melvifen.by.mvvm.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.UserReceiveGift;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class GiftGalleryAdapter  extends BaseQuickAdapter<UserReceiveGift.ListBean, BaseViewHolder> {


    public GiftGalleryAdapter(int layoutResId, List<UserReceiveGift.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserReceiveGift.ListBean item) {
        // Passes 0 as the placeholder argument for both images, unlike the other adapters, which
        // pass a default drawable.
        PicUtils.showPic((ImageView) helper.getView(R.id.head_img_civ), item.getSendUserHeadPortrait(), 0);

        PicUtils.showPic((ImageView) helper.getView(R.id.gift_img), item.getGiftImg(), 0);

        helper.setText(R.id.gift_name_tv, item.getGiftName());
        helper.setText(R.id.gift_count_tv, "x" + item.getGiftCount());
    }

}
