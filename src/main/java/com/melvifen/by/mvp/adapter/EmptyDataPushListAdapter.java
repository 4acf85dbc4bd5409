/*
 * Fills a list of suggested friends with avatar, nickname and an indicator icon. Taps on
 * find_around_tv are forwarded to the host's child-click listener together with the row position.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.FriendsListInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class EmptyDataPushListAdapter extends MyBaseQuickAdapter<FriendsListInfo.DataBean.FriendsListBean, BaseViewHolder> {
    public EmptyDataPushListAdapter(Context ctx, List<FriendsListInfo.DataBean.FriendsListBean> datas) {
        super(ctx, R.layout.item_empty_push_list_layout, datas);
    }

    @Override
    protected void convert(final BaseViewHolder helper, FriendsListInfo.DataBean.FriendsListBean item) {
        ImageView headImg = (ImageView) helper.getView(R.id.head_img_civ);
        PicUtils.showHeadPic(mContext,headImg,item.getHeadPortrait(),R.drawable.rank_defult_head);
        helper.setText(R.id.name_tv,item.getNickname());
        // unline_iv is visible only when isVisible equals 1. Any other value hides it and frees
        // its space.
        helper.setGone(R.id.unline_iv,item.getIsVisible()==1);
        helper.addOnClickListener(R.id.find_around_tv);
    }
}
