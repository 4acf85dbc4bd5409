/*
 * Supplies the views for a flow layout, one per fragment entry. Each view is inflated from the
 * money item layout, with the fragment's icon loaded by Glide and its quantity formatted as a
 * price.
 */
package com.melvifen.by.mvvm.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.CategoryConfigBean;
import com.melvifen.by.mvvm.utils.StringUtils;
import com.melvifen.by.mvvm.widget.flowLayout.FlowLayout;
import com.melvifen.by.mvvm.widget.flowLayout.FlowLayoutAdapter;

import java.util.List;

public class MoneyTypeFlowLayoutAdapter extends FlowLayoutAdapter {

    private List<CategoryConfigBean.SpatiotemporalFragmentDto> dataList;

    public MoneyTypeFlowLayoutAdapter(List<CategoryConfigBean.SpatiotemporalFragmentDto> dataList) {
        this.dataList = dataList;
    }

    @Override
    protected View createView(Context context, FlowLayout parent, int position) {
        // Inflated without a parent and returned unattached; a fresh view is built for each
        // position, with no reuse.
        View inflate = XMLParseInstrumentation.inflate(context, R.layout.item_money, null);
        ImageView ivIcon = inflate.findViewById(R.id.iv_icon);
        Glide.with(context).load(dataList.get(position).getFragmentIcon()).into(ivIcon);

        TextView tvMoney = inflate.findViewById(R.id.tv_money);
        // getQuantity returns a number object, and doubleValue turns it into the primitive that
        // StringUtils formats.
        tvMoney.setText(StringUtils.doubleToPrice(dataList.get(position).getQuantity().doubleValue()));

        return inflate;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the layout creates no views.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw entry at this position, which must be below getItemCount().
        return dataList.get(position);
    }
}
