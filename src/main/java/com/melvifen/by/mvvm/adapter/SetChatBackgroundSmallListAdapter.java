/*
 * Compact version of the chat background list. It shows the same preview picture, name and VIP
 * level badge, but has no selection overlays and no button, so it registers no child clicks.
 */
package com.melvifen.by.mvvm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.p.component_data.bean.ChatBackGroundBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class SetChatBackgroundSmallListAdapter extends BaseQuickAdapter<ChatBackGroundBean, BaseViewHolder> {

    public SetChatBackgroundSmallListAdapter( List<ChatBackGroundBean> gamePKBeanList) {
        super(R.layout.item_small_background_list_layout, gamePKBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatBackGroundBean item) {
        RoundedImageView backgroundIv = (RoundedImageView) helper.getView(R.id.background_iv);
        PicUtils.showPic(backgroundIv, item.getBackground());
        helper.setText(R.id.name_tv,item.getName());
        helper.setText(R.id.vip_level_tv,"VIP" + item.getNeedLevel());
        // The same threshold applies as in the full list: a need level of 6 or more picks the
        // large badge.
        helper.setBackgroundRes(R.id.vip_level_tv,item.getNeedLevel() >= 6 ? R.drawable.icon_level_big_bg_s : R.drawable.icon_level_small_bg_s);
    }
}
