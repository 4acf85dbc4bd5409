/*
 * Shows a list of labels whose look follows each bean's checked flag, and lets the host change
 * that look by flipping the flag and rebinding the row.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.DynamicLabelBean;

import java.util.List;

public class DynamicLabelListAdapter extends MyBaseQuickAdapter<DynamicLabelBean, BaseViewHolder> {
    public DynamicLabelListAdapter(Context ctx, List<DynamicLabelBean> datas) {
        super(ctx, R.layout.item_label_list_layout, datas);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DynamicLabelBean item) {
        TextView nameTv = (TextView) helper.getView(R.id.name_tv);
        nameTv.setText(item.getName());
        // Both the text colour and the background are set on every bind, for checked and unchecked
        // alike. A recycled row therefore never keeps the style of the label it showed before, and
        // toggling a label only needs its flag changed and the row rebound.
        helper.setTextColor(R.id.name_tv, ContextCompat.getColor(mContext, item.isChecked() ? R.color.c_111111 : R.color.c_6a6b66));
        helper.setBackgroundRes(R.id.name_tv, item.isChecked() ?R.drawable.shape_a283f9_7b4dfd_8_radius:R.drawable.shape_ffffff_8_radius_aph7);
    }
}
