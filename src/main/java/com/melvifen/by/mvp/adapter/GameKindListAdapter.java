/*
 * Shows game categories, each row a title plus a four-column grid of that category's games built
 * with GameListAdapter. A tap on a game opens its live list. A tap on a null entry, which
 * GameListAdapter draws as a "more" tile, opens the full category list.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.GameInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.GameKindListActivity;
import com.melvifen.by.mvp.view.activity.OneKindOfGamesLiveActivity;

import java.util.List;

public class GameKindListAdapter extends MyBaseQuickAdapter<List<GameInfo> , BaseViewHolder> {
    /**
     * Titles parallel to the rows: mTitles must hold an entry for every adapter position, because
     * convert looks the title up by position.
     */
    List<String> mTitles;
    public GameKindListAdapter(Context ctx, List<List<GameInfo>> datas, List<String> titles) {
        super(ctx, R.layout.item_game_kind_list, datas);
        this.mTitles = titles;
    }

    @Override
    protected void convert(final BaseViewHolder helper, List<GameInfo> item) {
        helper.setText(R.id.game_kind_type, mTitles.get(helper.getAdapterPosition()));
        RecyclerView recyclerView = helper.getView(R.id.game_kind_rv);
        // A new nested adapter and layout manager are created on every bind, so the grid always
        // reflects the item currently bound to the row.
        GameListAdapter gameListAdapter = new GameListAdapter(mContext, item);
        recyclerView.setAdapter(gameListAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        gameListAdapter.setOnItemClickListener((adapter, view, position) -> {
            GameInfo gameInfo = (GameInfo) adapter.getItem(position);
            if (gameInfo != null) {
                OneKindOfGamesLiveActivity.newStart(mContext, gameInfo.getGameName(), gameInfo.getId());
            } else {
                Intent intent = new Intent(mContext, GameKindListActivity.class);
                mContext.startActivity(intent);
            }
        });
    }
}
