/*
 * Binds one withdrawal record to each item_withdraw row: it maps the status code to a label, shows
 * the time, amount and remarks, and ties the remark colour and the detail button to the status.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.WithdrawListBean;
import com.melvifen.by.R;

import java.util.List;

public class WithdrawListAdapter extends MyBaseQuickAdapter<WithdrawListBean.WithdrawDetailBean, BaseViewHolder> {

    public WithdrawListAdapter(Context mContext, List<WithdrawListBean.WithdrawDetailBean> data) {
        super(mContext, R.layout.item_withdraw, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawListBean.WithdrawDetailBean item) {
        // Codes "0" to "4" each set a label. Any other code leaves item_content with a recycled
        // row's text, and a null status throws NullPointerException at the switch.
        switch (item.getStatus()) {
            case "0":
                helper.setText(R.id.item_content, "提现成功");
                break;
            case "1":
                helper.setText(R.id.item_content, "待处理");
                break;
            case "2":
                helper.setText(R.id.item_content, "处理中");
                break;
            case "3":
                helper.setText(R.id.item_content, "提现驳回");
                break;
            case "4":
                helper.setText(R.id.item_content, "交易关闭");
                break;
        }
        helper.setText(R.id.item_time, item.getCreatedTime());
        // Prefixes the amount with a minus sign, so a money value of "50" shows "-50".
        helper.setText(R.id.item_price, "-" + item.getMoney());
        helper.setText(R.id.item_reason, item.getRemarks());
        TextView textView = helper.getView(R.id.item_reason);
        // Remarks use c_E54043 only for status "3", the rejected case, and c_989A96 for every
        // other status.
        textView.setTextColor(ContextCompat.getColor(mContext, item.getStatus().equals("3") ? R.color.c_E54043 : R.color.c_989A96));

        // tv_see_detail is visible only for status "0". Its click is registered on every row, but
        // a GONE view receives no taps.
        helper.getView(R.id.tv_see_detail).setVisibility(item.getStatus().equals("0") ? View.VISIBLE : View.GONE);

        helper.addOnClickListener(R.id.tv_see_detail);
    }
}
