/*
 * Shows live hosts for one game in a two-column grid with dividers, requested through
 * GameLivePresenter in initData. The presenter calls back reGameLive, which copies the hosts and
 * binds them on the first result. A tap opens LiveAudienceActivity for that room only when isLogin
 * returns true.
 */
package com.melvifen.by.mvp.view.fragment.live;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.p.component_data.bean.AllGameLiveInfo;
import com.p.component_data.bean.GameLiveBean;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.GameLiveListAdapter;
import com.melvifen.by.mvp.contract.GetAllGameLiveListContract;
import com.melvifen.by.mvp.presenter.GameLivePresenter;
import com.melvifen.by.mvp.view.activity.LiveAudienceActivity;
import com.melvifen.by.mvp.view.design.DividerGridItemDecoration;
import com.melvifen.by.mvvm.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GameLiveItemFragment extends BaseFragment implements GetAllGameLiveListContract.View {

    private int mGameId;
    private GameLiveListAdapter mGameLiveListAdapter;
    private RecyclerView mRecyclerView;
    private GameLivePresenter mGameLivePresenter;


    /**
     * The id -1 means no game filter, because http then leaves gameId out of the request.
     */
    public static GameLiveItemFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        GameLiveItemFragment fragment = new GameLiveItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        isNeedLoading = true;
        mRecyclerView = (RecyclerView) bindViewById(R.id.game_live_item_rv);
    }

    @Override
    protected void initData() {
        Bundle data = getArguments();
        mGameId = data.getInt("id");
        http();

    }

    /**
     * The presenter is created once and reused; each request asks for page 1 with 20 entries, e.g.
     * id 7 sends currentPage 1, pageSize 20 and gameId 7.
     */
    private void http() {
        if (mGameLivePresenter == null) {
            mGameLivePresenter = new GameLivePresenter(this);
        }

        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", 1);
        params.put("pageSize", 20);
        if (mGameId != -1) {
            params.put("gameId", mGameId);
        }

        mGameLivePresenter.getAllGameLive(params);
    }

    @Override
    public void reGameLive(AllGameLiveInfo allGameLiveInfo) {
        // Copies the host list into a new ArrayList and binds it only when isHaveData accepts it.
        ArrayList<GameLiveBean> gameLiveBeans = new ArrayList<>(allGameLiveInfo.getData().getLiveHosts());
        if(isHaveData(gameLiveBeans)){
            bindData(gameLiveBeans);
        }
    }

    /**
     * The adapter, layout manager and divider are all set up only when no adapter exists yet, so
     * repeated results never stack decorations; a later call leaves the shown list unchanged.
     */
    private void bindData(ArrayList<GameLiveBean> gameLiveBeans) {
        if (mGameLiveListAdapter == null) {
            mGameLiveListAdapter = new GameLiveListAdapter(mContext, gameLiveBeans);
            mRecyclerView.setAdapter(mGameLiveListAdapter);
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            DividerGridItemDecoration dividerGridItemDecoration = new DividerGridItemDecoration(mContext);
            mRecyclerView.addItemDecoration(dividerGridItemDecoration);

            mGameLiveListAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                GameLiveBean data = (GameLiveBean) baseQuickAdapter.getItem(i);
                if (isLogin()) {
                    LiveAudienceActivity.newStart(getContext(), data.getRoomid(), data.getCover());
                }
            });
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_game_live_item;
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected void setListener() {

    }
}
