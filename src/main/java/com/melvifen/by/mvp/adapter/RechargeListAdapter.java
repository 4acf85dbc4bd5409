/*
 * Shows recharge options as rows of limit and price, and highlights one row by holding its View
 * rather than its position. Callers get the SelectListener from getSelectListener and pass it the
 * tapped row's view. The listener gives the remembered view the unselected background, gives the
 * new view the selected background, then remembers the new one in mOldView. clear() restores the
 * unselected background on the remembered view when the highlight must go without a new choice.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.RechargeInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.fragment.interfaces.SelectListener;

import java.util.List;

public class RechargeListAdapter extends MyBaseQuickAdapter<RechargeInfo, BaseViewHolder> {

    /**
     * Row view that is highlighted now; null until the first selection, so the listener skips the
     * restyle step the first time.
     */
    private View      mOldView;
    private SelectListener mSelectListener;

    public RechargeListAdapter(Context context, List<RechargeInfo> list) {
        super(context, R.layout.item_recharge, list);
        initSelectListener();
    }

    @Override
    protected void convert(BaseViewHolder helper, final RechargeInfo item) {
        // The price is joined to "元", so a price of 30 shows as "30元".
        helper.setText(R.id.recharge_tv_limit, item.getRechargeLimit()).setText(R.id.recharge_tv_price, item.getPrice() + "元");
    }

    public SelectListener getSelectListener() {
        return mSelectListener;
    }

    private void initSelectListener() {
        // The old view is restyled before the new one, so tapping the row that is already selected
        // leaves it highlighted.
        mSelectListener = newView -> {
            if (mOldView != null) {
                mOldView.setBackgroundResource(R.drawable.shape_989a96_12_radius_line_aph20);

                TextView tv_limit = mOldView.findViewById(R.id.recharge_tv_limit);
                TextView tv_price = mOldView.findViewById(R.id.recharge_tv_price);

                tv_price.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6b66));
                tv_limit.setTextColor(ContextCompat.getColor(mContext, R.color.c_111111));
            }
            newView.setBackgroundResource(R.drawable.shape_b5f528_20_radius_aph20_line_b5f528);

            TextView tv_limit = newView.findViewById(R.id.recharge_tv_limit);
            TextView tv_price = newView.findViewById(R.id.recharge_tv_price);

            tv_price.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6b66));
            tv_limit.setTextColor(ContextCompat.getColor(mContext, R.color.c_111111));

            // Remembering the view lets the next selection reset it without searching the list.
            mOldView = newView;
        };
    }

    public void clear() {
        if (mOldView != null) {
            mOldView.setBackgroundResource(R.drawable.shape_989a96_12_radius_line_aph20);
            TextView tv_limit = mOldView.findViewById(R.id.recharge_tv_limit);
            TextView tv_price = mOldView.findViewById(R.id.recharge_tv_price);
            tv_limit.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6b66));
            tv_price.setTextColor(ContextCompat.getColor(mContext, R.color.c_111111));
        }
    }
}
