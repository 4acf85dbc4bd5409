/*
 * Renders payment-type options and highlights those whose type code is in the list given to
 * setChoiceMoneyType, which may hold several codes. Each bind first resets the row to the
 * unselected style and then applies the highlight.
 */
package com.melvifen.by.mvvm.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.MoneyTypeBean;

import java.util.ArrayList;
import java.util.List;

public class MoneyTypeAdapter extends MyBaseQuickAdapter<MoneyTypeBean, BaseViewHolder> {
    /**
     * The list starts empty, so no option is highlighted until a list is supplied.
     */
    private List<Integer> choiceMoneyType = new ArrayList<>();
    public MoneyTypeAdapter(Context context) {
        super(context, R.layout.item_money_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyTypeBean item) {
        LinearLayout llRoot = helper.getView(R.id.ll_root);
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getContent());
        llRoot.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f8f9fc_5_radius));
        tvContent.setTextColor(mContext.getResources().getColor(R.color.c_6a6b66));
        // The emptiness check only skips the lookup; contains alone would give the same result.
        if(!choiceMoneyType.isEmpty()){
            if(choiceMoneyType.contains(item.getType())){
                llRoot.setBackground(mContext.getResources().getDrawable(R.drawable.shape_b5f528_5_radius));
                tvContent.setTextColor(mContext.getResources().getColor(R.color.c_111111));
            }
        }


    }

    /**
     * Stores the caller's list reference, so rows change only when they are next bound.
     */
    public void setChoiceMoneyType(List<Integer> choiceMoneyType) {
        this.choiceMoneyType = choiceMoneyType;
    }
}
