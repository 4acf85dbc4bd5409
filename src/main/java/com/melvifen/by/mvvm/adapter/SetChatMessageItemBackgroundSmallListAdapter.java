/*
 * Compact version of the chat bubble list. It keeps the bubble preview, name and VIP badge, but
 * has no selection overlays, no button and no child clicks.
 */
package com.melvifen.by.mvvm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.ChatBubbleBean;
import com.melvifen.by.R;

import java.util.List;

public class SetChatMessageItemBackgroundSmallListAdapter extends BaseQuickAdapter<ChatBubbleBean, BaseViewHolder> {

    public SetChatMessageItemBackgroundSmallListAdapter( List<ChatBubbleBean> gamePKBeanList) {
        super(R.layout.item_small_bu_list_layout, gamePKBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatBubbleBean item) {
        // Resolves the drawable named "r_cb" plus the mark, so a mark of 7 becomes r_cb7. A
        // missing name yields 0, and that clears the background.
        helper.setBackgroundRes(R.id.contentText, mContext.getResources().
                getIdentifier("r_cb" + item.getChatBubbleMark(), "drawable",
                        mContext.getApplicationInfo().packageName));
        helper.setText(R.id.name_tv,item.getName());
        helper.setText(R.id.vip_level_tv,"VIP" + item.getNeedLevel());
        helper.setBackgroundRes(R.id.vip_level_tv,item.getNeedLevel() >= 6 ? R.drawable.icon_level_big_bg_s : R.drawable.icon_level_small_bg_s);
    }
}
