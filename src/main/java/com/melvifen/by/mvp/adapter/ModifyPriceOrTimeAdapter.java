/*
 * Shows each string in the list as the text of one selectable price or time row.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.melvifen.by.R;

import java.util.List;

public class ModifyPriceOrTimeAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> {
    public ModifyPriceOrTimeAdapter(Context context, List<String> data) {
        super(context, R.layout.item_select_price_or_time, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_select_tv, item);
    }
}
