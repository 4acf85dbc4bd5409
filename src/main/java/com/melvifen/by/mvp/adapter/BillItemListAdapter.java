/*
 * Binds one bill record per row, showing its description, payoff time and signed total amount.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.BillInfo;
import com.melvifen.by.R;

import java.util.List;

public class BillItemListAdapter extends MyBaseQuickAdapter<BillInfo.DataBean.ListBean, BaseViewHolder> {
    public BillItemListAdapter(Context context, List<BillInfo.DataBean.ListBean> data) {
        super(context, R.layout.item_bill_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillInfo.DataBean.ListBean item) {
        TextView billType = helper.getView(R.id.bill_detail_price);
        // Only an income value of exactly "0" gets a minus sign; any other value, including null,
        // gets a plus. With income "0" and a total of 12.5 the price reads "-12.5".
        String payReceipt = "0".equals(item.getIncome()) ? "-" : "+";
        helper.setText(R.id.bill_detail_content, item.getDescription())
            .setText(R.id.bill_detail_time, item.getPayoffTime())
            .setText(R.id.bill_detail_price,payReceipt + item.getTotalAmount());

    }
}
