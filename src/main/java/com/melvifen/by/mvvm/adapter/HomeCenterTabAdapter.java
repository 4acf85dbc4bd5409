/*
 * Shows each chat room type entry as one image loaded from its URL through the two-argument
 * PicUtils.showPic call. No other field is bound and no clicks are registered.
 */
package com.melvifen.by.mvvm.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.ChatRoomTypeInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

/**
 * DESC 首页 -- 中间咨询内容
 */
public class HomeCenterTabAdapter extends BaseQuickAdapter<ChatRoomTypeInfo.DataBean, BaseViewHolder> {


    public HomeCenterTabAdapter(int layoutResId, List<ChatRoomTypeInfo.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoomTypeInfo.DataBean item) {

        PicUtils.showPic((ImageView) helper.getView(R.id.iv_image), item.getUrl());

    }


}
