/*
 * Shows a ranked list of host entries, one row each with avatar, nickname, a gift score formatted
 * by StringUtils.intToKToIntW, and a position number counted from 1. Ranks 1 to 3 use the
 * txt_ffee00, txt_ff and txt_c7ba11 number colors. Every other rank uses c_D4D4D4, so a recycled
 * row never keeps a top-three color.
 */
package com.melvifen.by.mvvm.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.ChatRoomInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.StringUtils;

public class ChatRoomRankListAdapter extends MyBaseQuickAdapter<ChatRoomInfo.DataBean.AuctionInfo.HostListBean, BaseViewHolder> {
    /**
     * Only the context and layout go to the base adapter; this constructor supplies no items.
     */
    public ChatRoomRankListAdapter(Context context) {
        super(context, R.layout.item_chat_room_rank_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoomInfo.DataBean.AuctionInfo.HostListBean item) {
        PicUtils.showHeadPic(mContext, helper.getView(R.id.head_img_iv), item.getHeadPortrait(), R.drawable.default_head);
        helper.setText(R.id.nikeName_tv, item.getNickName());
        helper.setText(R.id.money_tv, StringUtils.intToKToIntW(item.getGiftScore()));
        helper.setText(R.id.position_tv,String.valueOf(helper.getAdapterPosition() + 1));
        // Adding 1 makes the cases match the displayed rank, so position 0 is case 1.
        switch (helper.getAdapterPosition() + 1) {
            case 1:
                helper.setTextColor(R.id.position_tv, ContextCompat.getColor(mContext, R.color.txt_ffee00));
                break;
            case 2:
                helper.setTextColor(R.id.position_tv, ContextCompat.getColor(mContext, R.color.txt_ff));
                break;
            case 3:
                helper.setTextColor(R.id.position_tv, ContextCompat.getColor(mContext, R.color.txt_c7ba11));
                break;
            default:
                helper.setTextColor(R.id.position_tv, ContextCompat.getColor(mContext, R.color.c_D4D4D4));
                break;
        }

    }
}
