/*
 * Lists a total per period, formatting each item's ymd string according to the period type set
 * through setType.
 */
package com.melvifen.by.mvvm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.ChatRoomHistoryMoneyList;

import java.util.List;

public class ChatRoomHistoryListAdapter extends BaseQuickAdapter<ChatRoomHistoryMoneyList.DataBean.ListBean, BaseViewHolder> {
    /**
     * Defaults to 0, which selects the year-month-day layout. A change affects only rows bound
     * after it.
     */
    private int type;

    public ChatRoomHistoryListAdapter(List<ChatRoomHistoryMoneyList.DataBean.ListBean> data) {
        super(R.layout.item_history_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoomHistoryMoneyList.DataBean.ListBean item) {
        if (type == 1) {
            helper.setText(R.id.name_tv, item.getYmd()+ "年");
        } else if (type == 2) {
            // Type 2 reads characters 0 to 4 as the year and 4 to 6 as the month; type 1 appends
            // the year mark to the whole string.
            helper.setText(R.id.name_tv,item.getYmd().substring(0, 4) + "年" + item.getYmd().substring(4, 6) + "月");
        } else {
            // The day layout needs at least eight characters; a shorter value leaves the name text
            // untouched.
            if(item.getYmd().length()>=8){
                helper.setText(R.id.name_tv, item.getYmd().substring(0, 4) + "年" + item.getYmd().substring(4, 6) + "月" + item.getYmd().substring(6, 8) + "日");
            }
        }
        helper.setText(R.id.money_tv,String.valueOf(item.getTotal()));
    }

    public void setType(int type) {
        this.type = type;
    }
}
