/*
 * Fills each row of a VIP level table with the level text, the experience needed and the icon from
 * a VipRuleModel.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.VipRuleModel;
import com.melvifen.by.R;

import java.util.List;

public class VipAuthorityListAdapter extends MyBaseQuickAdapter<VipRuleModel, BaseViewHolder> {

    public VipAuthorityListAdapter(Context context, List<VipRuleModel> models) {
        super(context, R.layout.item_authority, models);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipRuleModel info) {
        helper.setText(R.id.tv_level, info.getLevel())
                .setText(R.id.tv_need_exp, info.getNeedExp());
        // The icon is passed as a Drawable object and is set directly, with no image loading.
        helper.setImageDrawable(R.id.iv_icon,info.getIcon());
    }
}
