/*
 * Lists privilege options by their status text, with a check icon shown only on items whose bean
 * is flagged as checked.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.DynamicPrivilegesBean;

import java.util.List;

public class DynamicPrivilegesListAdapter extends MyBaseQuickAdapter<DynamicPrivilegesBean, BaseViewHolder> {
    public DynamicPrivilegesListAdapter(Context ctx, List<DynamicPrivilegesBean> datas) {
        super(ctx, R.layout.item_dynamic_privileges_layout, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicPrivilegesBean item) {
        String statusStr = item.getStatusStr();
        TextView nameTv = (TextView) helper.getView(R.id.name_tv);
        nameTv.setText(statusStr);
        // setGone shows the icon when isChecked is true and removes it from the layout otherwise.
        // It runs on each bind, so recycled rows follow their own bean.
        helper.setGone(R.id.item_isChecked_iv, item.isChecked());
    }
}
