/*
 * Binds a list of game entries to the item_game_select_for_pay row layout, and only writes each
 * game's name into that row's text view.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.SkillsListInfo;
import com.melvifen.by.R;

import java.util.List;

public class GameSelectForPayAdapter extends MyBaseQuickAdapter<SkillsListInfo.DataBean.GamesBean, BaseViewHolder> {
    public GameSelectForPayAdapter(Context context, List<SkillsListInfo.DataBean.GamesBean> data) {
        super(context, R.layout.item_game_select_for_pay, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillsListInfo.DataBean.GamesBean item) {
        helper.setText(R.id.game_name, item.getGameName());
    }
}
