/*
 * Each string item must hold an integer. Values above 1000 are labelled with "年", values from 1 to
 * 1000 with "月", and 0 or below with "全部". For example, "1500" becomes "1500年", "6" becomes "6月"
 * and "0" becomes "全部".
 */
package com.melvifen.by.mvvm.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.melvifen.by.R;

public class PopScreenChatRoomMoneyAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> {
    public PopScreenChatRoomMoneyAdapter(Context context) {
        super(context, R.layout.item_pop_sreen_chat_room_moneylayout);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Integer.parseInt throws NumberFormatException for a non-numeric item, and the item is
        // parsed again in the next check.
        if (Integer.parseInt(item)>1000) {
            helper.setText(R.id.screen_name_tv,item+"年");
        }else if(Integer.parseInt(item)>0){
            helper.setText(R.id.screen_name_tv,item+"月");
        }else {
            helper.setText(R.id.screen_name_tv,"全部");
        }


    }
}
