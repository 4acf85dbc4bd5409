/*
 * Fills each restriction row from a map, showing the key followed by " : " and the value next to
 * it.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.melvifen.by.R;

import java.util.List;
import java.util.Map;

public class AnchorSkillImposeAdapter extends MyBaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    public AnchorSkillImposeAdapter(Context mContext, List<Map<String, String>> mData) {
        super(mContext, R.layout.item_impose, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> it) {
        //key
        for (Map.Entry<String, String> entry : it.entrySet()) {
            helper.setText(R.id.game_impose_alias, entry.getKey() + " : ").setText(R.id.game_impose_content, entry.getValue());
        }
    }
}
