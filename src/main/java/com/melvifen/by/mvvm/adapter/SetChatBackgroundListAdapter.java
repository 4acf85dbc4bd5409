/*
 * Binds chat background options with a preview picture, a name, a required VIP level badge and a
 * toggle button. The item's selected flag drives the check overlays, the button label and the
 * button background. Taps on the button are forwarded to the adapter's item child click listener.
 */
package com.melvifen.by.mvvm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.p.component_data.bean.ChatBackGroundBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class SetChatBackgroundListAdapter extends BaseQuickAdapter<ChatBackGroundBean, BaseViewHolder> {
    public SetChatBackgroundListAdapter( List<ChatBackGroundBean> gamePKBeanList) {
        super(R.layout.item_chat_background_list_layout, gamePKBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatBackGroundBean item) {
        RoundedImageView backgroundIv = (RoundedImageView) helper.getView(R.id.background_iv);
        PicUtils.showPic(backgroundIv, item.getBackground());
        // setGone makes the overlays VISIBLE only for the selected item and GONE otherwise, so
        // unselected rows take no space for them.
        helper.setGone(R.id.check_view_img,item.isSelected());
        helper.setGone(R.id.check_view,item.isSelected());
        helper.setText(R.id.name_tv,item.getName());
        helper.setText(R.id.vip_level_tv,"VIP" + item.getNeedLevel());
        // Levels 6 and above get the large badge background: a level of 5 gets the small one, and
        // 6 gets the large one.
        helper.setBackgroundRes(R.id.vip_level_tv,item.getNeedLevel() >= 6 ? R.drawable.icon_level_big_bg_s : R.drawable.icon_level_small_bg_s);
        // The selected item offers to cancel the decoration, and every other item offers to apply
        // it.
        helper.setText(R.id.item_choose_tv,item.isSelected() ? "取消装扮" : "立即装扮");
        helper.setBackgroundRes(R.id.item_choose_tv,item.isSelected() ? R.drawable.shape_b5f528_20_radius_aph20_line_b5f528 : R.drawable.shape_989a96_20_radius_aph10);
        helper.addOnClickListener(R.id.item_choose_tv);
    }
}
