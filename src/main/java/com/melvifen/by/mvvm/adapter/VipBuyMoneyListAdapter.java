/*
 * Binds VIP price plans to cards. The adapter-wide isFirstBuy flag decides whether the
 * first-purchase or the renewal price is shown. The period in days picks the plan label, and the
 * bean's checked flag switches the background, check mark, text colors and which badge appears.
 * The flag is shared by all rows, so rows already on screen change only after they are rebound
 * following setFirstBuy.
 */
package com.melvifen.by.mvvm.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.VipPriceBean;
import com.melvifen.by.R;

import java.math.BigDecimal;
import java.util.List;

public class VipBuyMoneyListAdapter extends BaseQuickAdapter<VipPriceBean, BaseViewHolder> {

    /**
     * Defaults to false, meaning renewal prices are shown until the flag is set.
     */
    private boolean isFirstBuy;

    public VipBuyMoneyListAdapter(int layoutResId, List<VipPriceBean> data) {
        super(layoutResId, data);
    }

    public boolean isFirstBuy() {
        return isFirstBuy;
    }

    public void setFirstBuy(boolean firstBuy) {
        isFirstBuy = firstBuy;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipPriceBean item) {
        // With BaseQuickAdapter's setGone, true means visible, so the struck-through renewal price
        // appears only for a first purchase.
        helper.setGone(R.id.next_price_tv, isFirstBuy);
        TextView tvCenterPay = helper.getView(R.id.next_price_tv);
        // setFlags replaces all paint flags with strike-through plus anti-aliasing.
        tvCenterPay.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The price is multiplied by 100 before rounding, e.g. a renewal price of 68.5 shows
        // "原6850星钻".
        helper.setText(R.id.next_price_tv, "原" + Math.round(item.getRenewPrice() * 100) + "星钻");
        if(item.isChecked()){
            // On the checked card, exactly one badge shows: the discount badge for a first
            // purchase, otherwise the share of buyers who chose this plan.
            helper.setGone(R.id.is_first_buy, isFirstBuy);
            helper.setGone(R.id.choose_status_tv, !isFirstBuy);
            //首购减xxx星钻
            helper.setText(R.id.is_first_buy, "首购减" + Math.round((item.getRenewPrice() - item.getFirstPrice()) * 100) + "星钻");
            //xxx%人选择
            helper.setText(R.id.choose_status_tv, item.getChooseProportion() + "%人选择");
        }else{
            // Unchecked cards hide both badges.
            helper.setGone(R.id.is_first_buy, false);
            helper.setGone(R.id.choose_status_tv, false);
        }
        helper.setBackgroundRes(R.id.vip_info_content_ll, item.isChecked() ? R.drawable.shape_ede6d6_e0d6be_6_radius : R.drawable.shape_ffffff_6_radius_aph7);
        helper.setGone(R.id.check_view, item.isChecked());
        long money;
        // A first purchase shows the first price, otherwise the renewal price, multiplied by 100
        // before rounding, e.g. 48.9 shows "4890".
        if(isFirstBuy){// 是否首购
            money = Math.round(item.getFirstPrice() * 100);
        }else{
            money = Math.round(item.getRenewPrice() * 100);
        }
        // money is already a whole number, so for values within int range the difference is 0 and
        // vip_money_view2 gets an empty string: for example, 4890 shows as "4890" followed by "".
        BigDecimal b = new BigDecimal(String.valueOf(money));
        BigDecimal moneyInteger = new BigDecimal((int) money);
        double moneyDecimal = b.subtract(moneyInteger).doubleValue();
        helper.setText(R.id.vip_money_view1, String.valueOf(money));
        helper.setText(R.id.vip_money_view2, moneyDecimal == 0 ? "" : "." + moneyDecimal);

        // Periods other than 30, 90, 180 and 365 leave the label text unchanged.
        switch (item.getPeriod()){
            case 30://30天
                helper.setText(R.id.titel_view_tv, "月付");
                break;
            case 90://90天
                helper.setText(R.id.titel_view_tv, "季付");
                break;
            case 180://180天
                helper.setText(R.id.titel_view_tv, "半年付");
                break;
            case 365://365天
                helper.setText(R.id.titel_view_tv, "年付");
                break;
        }
        helper.setTextColor(R.id.titel_view_tv,  item.isChecked() ? ContextCompat.getColor(mContext, R.color.c_292940) : ContextCompat.getColor(mContext, R.color.white));
        helper.setTextColor(R.id.vip_money_view1, item.isChecked() ? ContextCompat.getColor(mContext, R.color.c_292940) : ContextCompat.getColor(mContext, R.color.white));
        helper.setTextColor(R.id.vip_money_view2, item.isChecked() ? ContextCompat.getColor(mContext, R.color.c_292940) : ContextCompat.getColor(mContext, R.color.white));
        helper.setTextColor(R.id.type_tv,  item.isChecked() ? ContextCompat.getColor(mContext, R.color.c_292940) : ContextCompat.getColor(mContext, R.color.white));
        helper.setTextColor(R.id.next_price_tv,  item.isChecked() ? ContextCompat.getColor(mContext, R.color.c_292940) : ContextCompat.getColor(mContext, R.color.white));
        // detail_money_tv is hidden on every card.
        helper.setGone(R.id.detail_money_tv, false);
    }
}
