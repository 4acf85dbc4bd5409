/*
 * Binds wish records to rows. The nickname passes through StringUtils.stringSub before display,
 * the creation time and gift name are shown as given, and both the user's head portrait and the
 * gift image are loaded through PicUtils.
 */
package com.melvifen.by.mvvm.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.WishRecordBean;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.StringUtils;

import java.util.List;

public class WishRecordAdapter extends BaseQuickAdapter<WishRecordBean.DataBean.ListBean, BaseViewHolder> {

    public WishRecordAdapter(int layoutResId, List<WishRecordBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WishRecordBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, StringUtils.stringSub(item.getNickName()));
        helper.setText(R.id.tv_time, item.getCreatedTime());
        helper.setText(R.id.tv_gift_name, item.getGiftName());
        // Unlike the rank list, this uses the PicUtils.showPic overload that takes no context and
        // no placeholder image.
        PicUtils.showPic((ImageView) helper.getView(R.id.iv_head_photo), item.getHeadPortrait());
        PicUtils.showPic((ImageView) helper.getView(R.id.iv_image), item.getGiftImg());
    }
}
