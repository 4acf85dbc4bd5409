/*
 * Binds privilege card cells with a rounded image, the card name and the number of uses left
 * today.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.ChatRoomVipCardList;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class ChatRoomSendPrivilegeAdapter extends MyBaseQuickAdapter<ChatRoomVipCardList.DataBean, BaseViewHolder> {
    public ChatRoomSendPrivilegeAdapter(Context context, List<ChatRoomVipCardList.DataBean> newsBeanList) {
        super(context, R.layout.item_privilege, newsBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoomVipCardList.DataBean item) {
        PicUtils.showPicWithRound(mContext, (ImageView) helper.getView(R.id.privilege_img), item.getUrl(), 5, R.drawable.ic_default_face);
        helper.setText(R.id.card_name_tv, item.getName());
        // Shows the remaining count over the daily total; with 2 left of 5 the text is "今日剩余2/5次".
        helper.setText(R.id.dailyCount_tv, "今日剩余" + item.getDailyRemainCount() + "/" + item.getDailyCount() + "次");
    }
}
