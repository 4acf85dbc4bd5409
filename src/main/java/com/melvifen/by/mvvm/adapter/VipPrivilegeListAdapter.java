/*
 * Lists privilege names and picks each row's icon by a drawable name built from the row position:
 * position 0 loads icon_vip_authority0, position 1 loads icon_vip_authority1, and so on.
 */
package com.melvifen.by.mvvm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvifen.by.R;

import java.util.List;

public class VipPrivilegeListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public VipPrivilegeListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.titel_view_tv,item);

        // getIdentifier returns 0 when no drawable has that name, and the drawable numbering must
        // follow the order of the string list.
        int resId = mContext.getResources().getIdentifier("icon_vip_authority"+helper.getAdapterPosition(), "drawable",
                mContext.getApplicationInfo().packageName);
        helper.setImageResource(R.id.img_iv,resId);
    }
}
