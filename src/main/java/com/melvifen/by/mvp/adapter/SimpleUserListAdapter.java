/*
 * Lists users from BlackListBean with a nickname, a head image and a cancel button. The cancel
 * button is registered as a child click, so the owner handles it through the item-child click
 * listener.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.BlackListBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

/**
 * 简单用户列表
 */
public class SimpleUserListAdapter extends MyBaseQuickAdapter<BlackListBean, BaseViewHolder> {

    public SimpleUserListAdapter(Context mContext, List<BlackListBean> mData) {
        super(mContext, R.layout.item_simple_user_list, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackListBean mData) {
        helper.setText(R.id.user_nickname, mData.getNickName());

        String headIconUrl = "";
        if (mData.getHeadPortrait().contains("")) {
            headIconUrl = mData.getHeadPortrait();
        } else {
            headIconUrl += mData.getHeadPortrait();
        }
        // The resolved portrait string is passed to PicUtils.showHeadPic together with the
        // ic_default_face drawable.
        PicUtils.showHeadPic(mContext, (ImageView) helper.getView(R.id.user_head), headIconUrl, R.drawable.ic_default_face);
        helper.addOnClickListener(R.id.cancel_iv);
    }
}
