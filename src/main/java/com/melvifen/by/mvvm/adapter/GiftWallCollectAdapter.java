/*
 * Shows each collected gift of a gift wall as a single image loaded from the item's gift image
 * URL, with 0 passed as the placeholder argument. No other field is bound and no clicks are
 * registered.
 */
package com.melvifen.by.mvvm.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.GiftWallCollectBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

/**
 * 房间头 --- 礼物墙  列表
 */
public class GiftWallCollectAdapter extends BaseQuickAdapter<GiftWallCollectBean.AppGiftWallCollectBean, BaseViewHolder> {


    public GiftWallCollectAdapter(int layoutResId, List<GiftWallCollectBean.AppGiftWallCollectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftWallCollectBean.AppGiftWallCollectBean item) {

        ImageView ivGift = helper.getView(R.id.iv_gift);

        PicUtils.showPic(ivGift, item.getGiftImg(), 0);

    }


}
