/*
 * Shows one titled section per game category, each holding a three-column grid of
 * GameSelectItemAdapter cells. Taps are routed to a GameClickListener set from outside. A tap on a
 * whole cell is sent to success or error by its examine value. The edit area opens
 * IdentityGameAnchorActivity, and the toggle reports both the section index and the cell index.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.GameInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.IdentityGameAnchorActivity;

import java.util.List;

public class GameSelectListAdapter extends MyBaseQuickAdapter<List<GameInfo>, BaseViewHolder> {
    /**
     * Matched to the sections by index. It must have at least as many entries as data, or the
     * title lookup throws.
     */
    List<String> mTitles;

    public GameSelectListAdapter(Context context, List<List<GameInfo>> data, List<String> titles) {
        super(context, R.layout.item_game_kind_list, data);
        mTitles = titles;
    }

    @Override
    protected void convert(final BaseViewHolder helper, List<GameInfo> item) {
        // The title is looked up by the holder's adapter position, so the section at index 1 shows
        // mTitles.get(1).
        helper.setText(R.id.game_kind_type, mTitles.get(helper.getAdapterPosition()));
        RecyclerView recyclerView = helper.getView(R.id.game_kind_rv);
        GameSelectItemAdapter adapter = new GameSelectItemAdapter(R.layout.item_game_select, item);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            GameInfo gameItem = (GameInfo) adapter1.getItem(position);
            // Examine values -1 and 2 go to success. Every other value, such as 0 or 1, is passed
            // to error as the raw value.
            if (gameItem.getIs_examine() == -1 || gameItem.getIs_examine() == 2) {
                mGameClickListener.success(gameItem);
            } else {
                mGameClickListener.error(gameItem.getIs_examine());
            }
        });
        // Only cells bound with examine value 0 register these child ids in GameSelectItemAdapter,
        // so only those cells reach this handler.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GameInfo gameItem = (GameInfo) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.edt_info_ll:
                        // The game id is sent under both "gameId" and "id". "isModify" set to true
                        // goes with the host id.
                        Intent intent = new Intent(mContext, IdentityGameAnchorActivity.class);
                        intent.putExtra("hid", gameItem.getHostId());
                        intent.putExtra("isModify", true);
                        intent.putExtra("gameId", gameItem.getId());
                        intent.putExtra("id", gameItem.getId());
                        mContext.startActivity(intent);
                        break;
                    case R.id.is_select_iv:
                        // Passes the section index from the outer holder and the cell index inside
                        // that section, so the listener can find the game in the nested data.
                        mGameClickListener.isOpen(helper.getAdapterPosition(), position, gameItem);
                        break;
                }
            }
        });
    }

    /**
     * Every click path calls this without a null check, so it must be set before the user can tap.
     */
    private GameClickListener mGameClickListener;

    public void setGameClickListener(GameClickListener gameClickListener) {
        mGameClickListener = gameClickListener;
    }

    public interface GameClickListener {
        void success(GameInfo gameInfo);

        void error(int examineType);

        void isOpen(int firstPosition, int secondPosition, GameInfo gameInfo);
    }
}
