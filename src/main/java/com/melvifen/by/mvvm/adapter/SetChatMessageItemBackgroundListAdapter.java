/*
 * Binds chat bubble styles. The preview background is a drawable looked up at run time by name,
 * and each row also has a VIP level badge, selection overlays and a toggle button whose taps are
 * forwarded as child clicks. The selected flag drives the overlays, the button label and the
 * button background.
 */
package com.melvifen.by.mvvm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.ChatBubbleBean;
import com.melvifen.by.R;

import java.util.List;

public class SetChatMessageItemBackgroundListAdapter extends BaseQuickAdapter<ChatBubbleBean, BaseViewHolder> {

    public SetChatMessageItemBackgroundListAdapter( List<ChatBubbleBean> gamePKBeanList) {
        super(R.layout.item_chat_message_item_background_list_layout, gamePKBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatBubbleBean item) {
        // The drawable name is "r_cb" plus the bubble mark, so a mark of 3 resolves to r_cb3 in
        // the app's package. If no such drawable exists, getIdentifier returns 0, and a resource
        // id of 0 clears the background.
        helper.setBackgroundRes(R.id.contentText, mContext.getResources().
                getIdentifier("r_cb" + item.getChatBubbleMark(), "drawable",
                        mContext.getApplicationInfo().packageName));
        // The overlays are VISIBLE only for the selected bubble and GONE otherwise.
        helper.setGone(R.id.check_view_img,item.isSelected());
        helper.setGone(R.id.check_view,item.isSelected());
        helper.setText(R.id.name_tv,item.getName());
        helper.setText(R.id.vip_level_tv,"VIP" + item.getNeedLevel());
        // A need level of 6 or more picks the large badge, and lower levels pick the small one.
        helper.setBackgroundRes(R.id.vip_level_tv,item.getNeedLevel() >= 6 ? R.drawable.icon_level_big_bg_s : R.drawable.icon_level_small_bg_s);
        helper.setText(R.id.item_choose_tv,item.isSelected() ? "取消装扮" : "立即装扮");
        helper.setBackgroundRes(R.id.item_choose_tv,item.isSelected() ? R.drawable.shape_b5f528_20_radius_aph20_line_b5f528 : R.drawable.shape_989a96_20_radius_aph10);
        helper.addOnClickListener(R.id.item_choose_tv);
    }
}
