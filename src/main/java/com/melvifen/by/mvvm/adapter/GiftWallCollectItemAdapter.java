/*
 * Binds one grid cell of a gift collection page: the gift picture, an optional corner icon, the
 * name and the rounded price. The whole cell is dimmed to half opacity unless the item's highlight
 * flag equals 1.
 */
package com.melvifen.by.mvvm.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.GiftWallCollectBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

/**
 * 礼物墙收集页  item GridView适配器
 */
public class GiftWallCollectItemAdapter extends BaseQuickAdapter<GiftWallCollectBean.AppGiftWallCollectBean, BaseViewHolder> {


    public GiftWallCollectItemAdapter(int layoutResId, List<GiftWallCollectBean.AppGiftWallCollectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftWallCollectBean.AppGiftWallCollectBean item) {

        ImageView ivGift = helper.getView(R.id.iv_gift);
        ImageView ivGiftIcon = helper.getView(R.id.iv_gift_icon);

        PicUtils.showPic(ivGift, item.getGiftImg(), 0);
        PicUtils.showPicWithRound(mContext, ivGiftIcon, item.getGiftIcon(),1, 0);

        // The icon is loaded first and then set to GONE when its URL is empty, so a missing icon
        // gives up its space.
        helper.setGone(R.id.iv_gift_icon, !TextUtils.isEmpty(item.getGiftIcon()));
        helper.setText(R.id.tv_gift_name, item.getGiftName());
        // Math.round gives the nearest whole number, so a price of 12.6 shows as 13 followed by
        // the unit text.
        helper.setText(R.id.tv_gift_price, Math.round(item.getGiftPrice()) + "星钻");

        // Any highlight value other than 1, including 0, dims all four views to 0.5 alpha
        // together.
        helper.setAlpha(R.id.iv_gift, item.getHighLight() == 1 ? 1f : 0.5f);
        helper.setAlpha(R.id.iv_gift_icon, item.getHighLight() == 1 ? 1f : 0.5f);
        helper.setAlpha(R.id.tv_gift_name, item.getHighLight() == 1 ? 1f : 0.5f);
        helper.setAlpha(R.id.tv_gift_price, item.getHighLight() == 1 ? 1f : 0.5f);

    }


}
