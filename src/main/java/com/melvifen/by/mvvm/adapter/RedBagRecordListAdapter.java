/*
 * Binds red-envelope records, with the display mode chosen by type. Type 1 shows the envelope's
 * own name and its count. Any other value, including the default 0, shows "<nickname>的红包" and
 * hides the count. Every row also shows the creation time and the diamond amount followed by "星钻".
 */
package com.melvifen.by.mvvm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.RedBagRecodListBean;

import java.util.List;

/**
 * @Description 红包记录列表
 */
public class RedBagRecordListAdapter extends BaseQuickAdapter<RedBagRecodListBean.DataBean.ListBean, BaseViewHolder> {


    /**
     * Defaults to 0 until setType is called. Rows that are already bound keep their old mode until
     * they are bound again.
     */
    private int type;

    public RedBagRecordListAdapter(List<RedBagRecodListBean.DataBean.ListBean> list) {
        super(R.layout.item_red_bag_record_list_layout, list);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedBagRecodListBean.DataBean.ListBean item) {
        helper.setText(R.id.red_bag_time_tv, item.getCreatedTime());
        helper.setText(R.id.red_bag_money_tv, String.valueOf(item.getDiamond()) + "星钻");
        if (type == 1) {
            helper.setText(R.id.red_bag_name_tv, item.getRedEnvelopeName());
            // With type 1 the count row is visible; otherwise it is GONE.
            helper.setGone(R.id.red_bag_num_tv, true);
        } else {
            helper.setText(R.id.red_bag_name_tv, item.getNickname() + "的红包");
            helper.setGone(R.id.red_bag_num_tv, false);
        }
        // The count text is written in both modes, even when that view is hidden.
        helper.setText(R.id.red_bag_num_tv, String.valueOf(item.getNumber()) + "个");


    }
}
