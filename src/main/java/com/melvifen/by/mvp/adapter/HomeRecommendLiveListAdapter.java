/*
 * Shows the recommended live section grouped by game, with each row a CustomLiveLinearLayout
 * titled with the game name and filled with that game's host list. Tapping a group's title opens
 * the live listing for that game alone, passing its name and id.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.HomeLiveListBean;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.OneKindOfGamesLiveActivity;
import com.melvifen.by.mvp.view.design.CustomLiveLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendLiveListAdapter extends MyBaseQuickAdapter<HomeLiveListBean.DataBean.LiveHostsBeanX, BaseViewHolder> {

    public HomeRecommendLiveListAdapter(Context context, List<HomeLiveListBean.DataBean.LiveHostsBeanX> data) {
        super(context, R.layout.item_game_live, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLiveListBean.DataBean.LiveHostsBeanX item) {
        CustomLiveLinearLayout customLiveLayout = helper.getView(R.id.item_custom_live);
        customLiveLayout.setTvTitle(item.getGameName());
        // The layout receives a new ArrayList copy, so adding or removing entries in one list does
        // not change the other.
        customLiveLayout.setNewData(new ArrayList<>(item.getLiveHosts()));
        customLiveLayout.setOnTitleListener(() -> OneKindOfGamesLiveActivity.newStart(mContext, item.getGameName(), item.getGameId()));
    }
}
