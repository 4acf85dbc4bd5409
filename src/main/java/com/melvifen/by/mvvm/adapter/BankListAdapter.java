/*
 * Shows each bank's name as the only bound field of an item_bank row, with the layout fixed in the
 * constructor.
 */
package com.melvifen.by.mvvm.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.BankInfoBean;

/**
 * Describe:提现银行列表
 */
public class BankListAdapter extends MyBaseQuickAdapter<BankInfoBean, BaseViewHolder> {
    public BankListAdapter(Context context) {
        super(context, R.layout.item_bank);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankInfoBean item) {
        // Reads the name view directly and sets the bank name on it.
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getBankName());
    }
}
