/*
 * Shows VIP privilege titles as tabs whose background and text color follow each bean's checked
 * flag. The selection state lives only in the beans, so moving the highlight means changing those
 * flags and rebinding the rows.
 */
package com.melvifen.by.mvvm.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.VipAuthTitleBean;
import com.melvifen.by.R;

import java.util.List;

public class VipAuthTitleListAdapter extends BaseQuickAdapter<VipAuthTitleBean, BaseViewHolder> {
    public VipAuthTitleListAdapter(List<VipAuthTitleBean> data) {
        super(R.layout.item_vip_auth_title_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipAuthTitleBean item) {
        helper.setText(R.id.titel_view_tv, item.getTitle());
        helper.setBackgroundRes(R.id.titel_view_tv, item.isChecked() ? R.drawable.shape_ede6d6_e0d6be_12_radius : R.drawable.shape_ffffff_20_radius_aph7);
        helper.setTextColor(R.id.titel_view_tv, item.isChecked() ? ContextCompat.getColor(mContext, R.color.c_292940) : ContextCompat.getColor(mContext, R.color.c_292941));
    }
}
