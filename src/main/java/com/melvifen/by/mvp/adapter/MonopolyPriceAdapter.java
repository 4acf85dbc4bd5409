/*
 * Binds each price option's time label, gift price and selection background into a row, and
 * registers taps on the row's root layout. The selected flag is read from the list handed to the
 * constructor, so selection shows only after that list is changed and the row is rebound.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.ProgramMonopolyBean;

import java.util.List;

public class MonopolyPriceAdapter extends MyBaseQuickAdapter<ProgramMonopolyBean, BaseViewHolder> {
    /**
     * Same list instance passed to the base adapter, kept so binding can index it by adapter
     * position.
     */
    private List<ProgramMonopolyBean> list;
    private Context mContext;

    public MonopolyPriceAdapter(Context context, List<ProgramMonopolyBean> data) {
        super(context, R.layout.item_monopoly_price, data);
        this.list = data;
        this.mContext = context;
    }

    /**
     * Binding happens here by adapter position rather than in convert. The position is used
     * directly as an index into the constructor's list.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        helper.setText(R.id.tv_time, list.get(position).getTimesFee());
        helper.setText(R.id.tv_price, String.valueOf(list.get(position).getGiftPrice()));
        LinearLayout linearLayout = helper.getView(R.id.ll_root);
        // Selected rows get the stroked background variant and unselected rows the plain one.
        if (list.get(position).isSelect()) {
            linearLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_ffffff_10_aph10_stroke10));
        } else {
            linearLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_ffffff_10_aph10));
        }

        helper.addOnClickListener(R.id.ll_root);
    }


    /**
     * Left empty because onBindViewHolder above does all the binding.
     */
    @Override
    protected void convert(BaseViewHolder helper, ProgramMonopolyBean item) {

    }
}
