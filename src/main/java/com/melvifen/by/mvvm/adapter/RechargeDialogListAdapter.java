/*
 * Binds each recharge option to a fixed row layout, showing its limit text and its price followed
 * by "元".
 */
package com.melvifen.by.mvvm.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.RechargeInfo;
import com.melvifen.by.R;

import java.util.List;

public class RechargeDialogListAdapter extends MyBaseQuickAdapter<RechargeInfo, BaseViewHolder> {
    public RechargeDialogListAdapter(Context context, List<RechargeInfo> data) {
        super(context,R.layout.item_recharge_dialog ,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeInfo item) {
        helper.setText(R.id.recharge_tv_limit,item.getRechargeLimit())
            .setText(R.id.recharge_tv_price, item.getPrice() + "元");
    }
}
