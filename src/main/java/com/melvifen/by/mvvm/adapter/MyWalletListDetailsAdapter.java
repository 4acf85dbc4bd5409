/*
 * Binds a wallet ledger entry: change type name, amount text, creation time and running balance.
 * The amount is coloured by the type fixed at construction, and a detail line is shown only when
 * the entry has a non-empty description.
 */
package com.melvifen.by.mvvm.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.WalletListBean;
import com.melvifen.by.R;

import java.util.List;

public class MyWalletListDetailsAdapter extends BaseQuickAdapter<WalletListBean.ListBean, BaseViewHolder> {

    /**
     * Set once in the constructor. A value of 1 selects the c_2ABFFF amount colour, and any other
     * value selects c_FD9444.
     */
    private int type;

    public MyWalletListDetailsAdapter(int layoutResId, @Nullable List<WalletListBean.ListBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletListBean.ListBean item) {
        // The setGone call shows status_tv when getDescDetail is non-empty and hides it as GONE
        // otherwise. The text is set to the description or to "", so a hidden row never shows
        // stale text.
        helper.setText(R.id.descDetail_tv, item.getChangeTypeName())
                .setText(R.id.addSubDesc_tv, item.getAddSubDesc())
                .setText(R.id.createdTime_tv, item.getCreatedTime())
                .setTextColor(R.id.addSubDesc_tv, ContextCompat.getColor(mContext, type == 1 ? R.color.c_2ABFFF : R.color.c_FD9444))
                .setText(R.id.currentNumberDesc_tv, item.getCurrentNumberDesc())
                .setGone(R.id.status_tv,!TextUtils.isEmpty(item.getDescDetail()))
                .setText(R.id.status_tv,!TextUtils.isEmpty(item.getDescDetail()) ? item.getDescDetail() : "");

    }
}
