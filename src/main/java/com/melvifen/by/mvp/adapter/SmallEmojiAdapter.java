/*
 * Shows small emojis, each as a name label and a PNG loaded from getPngUrl. The caller chooses the
 * layout, which must contain tv_name and iv_image.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.SmallEmojiBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class SmallEmojiAdapter extends MyBaseQuickAdapter<SmallEmojiBean.DataBean, BaseViewHolder> {
    public SmallEmojiAdapter(Context mContext, int layoutResId, List<SmallEmojiBean.DataBean> mData) {
        super(mContext, layoutResId, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmallEmojiBean.DataBean mData) {
        helper.setText(R.id.tv_name, mData.getName());
        ImageView view = helper.getView(R.id.iv_image);
        PicUtils.showPic(mContext, view, mData.getPngUrl());
    }
}
