/*
 * Lists game rank tiers, one row per DanBean, showing only its attribute text in the
 * game_dan_grading view. No click wiring is done here.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.GameDanGradingInfo;
import com.melvifen.by.R;

import java.util.List;

/**
 * 游戏段位列表
 */
public class GameDanGradingListAdapter extends MyBaseQuickAdapter<GameDanGradingInfo.DataBean.DanBean, BaseViewHolder> {

    public GameDanGradingListAdapter(Context ctx, List<GameDanGradingInfo.DataBean.DanBean> datas) {
        super(ctx, R.layout.item_dan_grading, datas);
    }

    @Override
    protected void convert(final BaseViewHolder helper, GameDanGradingInfo.DataBean.DanBean item) {
        TextView tv = helper.getView(R.id.game_dan_grading);
        tv.setText(item.getAttribute());
    }
}
