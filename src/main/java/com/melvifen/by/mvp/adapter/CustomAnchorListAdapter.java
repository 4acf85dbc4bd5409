/*
 * Binds each GameLiveBean to an item_anchor row and writes only the address text view, filling it
 * with the item's distance value. No other view of the layout is touched here, so those views keep
 * what the layout declares.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.GameLiveBean;
import com.melvifen.by.R;

import java.util.List;

public class CustomAnchorListAdapter extends MyBaseQuickAdapter<GameLiveBean, BaseViewHolder> {

    public CustomAnchorListAdapter(Context context, List<GameLiveBean> data) {
        super(context, R.layout.item_anchor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameLiveBean item) {
        helper.setText(R.id.tv_anchor_address, item.getDistance());
    }
}
