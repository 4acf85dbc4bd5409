/*
 * Fills each member card of a relation network grid with a background image, head portrait,
 * nickname, experience value and connection length in days. It keeps no state beyond its data
 * list.
 */
package com.melvifen.by.mvvm.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.p.component_data.bean.RelationShipDetailBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class RelationNetWorkDetailListAdapter extends BaseQuickAdapter<RelationShipDetailBean, BaseViewHolder> {

    public RelationNetWorkDetailListAdapter(@Nullable List<RelationShipDetailBean> data) {
        super(R.layout.item_relation_network_list_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RelationShipDetailBean item) {
        // In setGone the flag means visible, so this overlay image shows whenever isShow is
        // anything but 1. When isShow equals 1, the overlay is removed from layout.
        helper.setGone(R.id.album_img_alph_iv, item.getIsShow() != 1);
        final RoundedImageView imageTV = helper.getView(R.id.album_img_tv);
        final ImageView headviewIv = helper.getView(R.id.head_img_civ);
        PicUtils.showPic(imageTV, item.getBackgroundImage());
        PicUtils.showHeadPic(mContext, headviewIv, item.getHeadPortrait(), R.drawable.ic_default_play_with);

        helper.setText(R.id.nickName_tv, item.getNickname());
        helper.setText(R.id.experience_tv, "经验值: " + item.getExperience());
        helper.setText(R.id.linkTime_tv, "连接时长: " + item.getLinkTimeDay() + "天");
    }
}
