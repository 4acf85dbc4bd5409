/*
 * Builds the "play" home tab: a header grid of game categories sits on top of a paged "guess you
 * like" recommendation list, and both are reloaded by one pull-to-refresh layout. Pull-to-refresh
 * resets `page` and reloads categories and list, while load-more requests the next page. `setData`
 * advances `page` after each list response. Category, banner, live and like requests go through a
 * lazily built `HomeRecommendPresenter`, whose callbacks land in the contract methods below. A
 * LoadSir placeholder covers the view until `isSuccess` has counted two completed responses.
 * EventBus events trigger dynamic-list refreshes and login-state updates.
 */
package com.melvifen.by.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.callback.ErrorCallback;
import com.p.component_base.callback.HomeRecommendCallback;
import com.p.component_base.callback.NoNetCallBack;
import com.p.component_base.utils.NetworkUtils;
import com.p.component_data.bean.AllGameLiveInfo;
import com.p.component_data.bean.BannerList;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.GameInfo;
import com.p.component_data.bean.GuessLikeList;
import com.p.component_data.bean.HomeLiveListBean;
import com.p.component_data.bean.HomeRecommendDynamicBean;
import com.p.component_data.event.HomeRecommendEvent;
import com.p.component_data.event.LoginEvent;
import com.p.component_retrofit.BanyouModule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.GameListAdapter;
import com.melvifen.by.mvp.adapter.GuessLikeListAdapter;
import com.melvifen.by.mvp.adapter.HomeRecommendDynamicListAdapter;
import com.melvifen.by.mvp.contract.GetAllGameLiveListContract;
import com.melvifen.by.mvp.contract.GetBannerContract;
import com.melvifen.by.mvp.contract.GetGuessLikeContract;
import com.melvifen.by.mvp.contract.GetHomeGameLiveListContract;
import com.melvifen.by.mvp.contract.HomeDynamicContract;
import com.melvifen.by.mvp.contract.HomePlayContract;
import com.melvifen.by.mvp.contract.ZanDynamicContract;
import com.melvifen.by.mvp.presenter.HomeRecommendPresenter;
import com.melvifen.by.mvp.view.activity.GameKindListActivity;
import com.melvifen.by.mvp.view.activity.OneKindOfGamesLiveActivity;
import com.melvifen.by.mvp.view.activity.SkillForAnchorActivity;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvvm.apiservice.ApiUserService;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.bean.PlayRecommendBean;
import com.melvifen.by.mvvm.utils.ImageCompressParams;
import com.melvifen.by.mvvm.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class PlayFragment extends BaseFragment implements GetBannerContract.View, GetGuessLikeContract.View
        , GetAllGameLiveListContract.View, GetHomeGameLiveListContract.View, HomeDynamicContract.HomeDynamicView,
        HomeRecommendDynamicListAdapter.ClickAreaListener, ZanDynamicContract.ZanDynamicView,
        HomePlayContract.HomePlayView {
    private final int REQUEST_DYNAMIC_DETAIL = 1;
    /**
     * Request-type codes dispatched by `http(int)`. They are separate from
     * `REQUEST_DYNAMIC_DETAIL`, so sharing the value 1 with it does not clash.
     */
    private final int GET_BANNER = 1;
    private final int GET_ALL_LIVE = 2;
    private final int GET_GAME_LIVE = 3;
    private final int GET_HOME_DYNAMIC = 4;
    private final int GET_GUESS_LIKE = 5;
    private final int SET_ZAN = 6;
    private final int UNSET_ZAN = 7;
    private RecyclerView mRvGuessLike;
    //猜你喜欢 分页
    private int mGuessLikeCurrentPage = 1;
    private int mGuessLikePageSize = 10;
    /**
     * Set from the reported total in `reGuessLikeList` and never allowed below 1.
     */
    private int mGuessLikeMaxPageCount = 1;
    private TextView tvRecommend;
    /**
     * Backing list for the category grid. `getGameList(List)` keeps a trailing null in it, which
     * the click handler treats as the "all categories" tile.
     */
    private List<GameInfo> gameInfo=new ArrayList<>();

    private HomeRecommendPresenter mHomeRecommendPresenter;

    //用于记录点赞时点击的item的id
    private int mTempDynamicId;

    //首页游戏  分页
    private int mHomeLiveCurrentPage = 1;
    private int mHomeLivePageSize = 4;
    private int mHomeGameLiveSize = 4;
    private View headView;
    private RecyclerView mRvGameKind;
    private GameListAdapter mGameListAdapter;
    private GuessLikeListAdapter mGuessLikeListAdapter;

    private HomeRecommendDynamicListAdapter mHomeRecommendDynamicListAdapter;
    private NestedScrollView mNestedScrollView;

    /**
     * Next page to request for the recommendation list: reset to 1 on refresh and incremented by
     * `setData` after every successful response.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Read by the response callback rather than captured per request, so it reflects whichever of
     * refresh or load-more fired last.
     */
    private boolean isRefresh = true;
    private SmartRefreshLayout mSmartRefreshLayout;

    private ApiUserService mApiUserService;


    /**
     * Shared request map reused across calls; `getList` overwrites its two keys each time.
     */
    Map<String, Object> mParam = new HashMap<>();


    @Override
    protected void initView() {
        mRvGuessLike = bindViewById(R.id.rv_guess_like);
        mApiUserService = BanyouModule.createService(ApiUserService.class);
        // The header is inflated without a parent because it is later attached as a header view of
        // the guess-like adapter, so the category grid scrolls together with the list.
        headView = getLayoutInflater().inflate(R.layout.head_play_fragment, null, false);
        mRvGameKind = headView.findViewById(R.id.rv_game_kind);
        // With nested scrolling off, this list does not pass scroll events to a scrolling parent,
        // leaving the refresh layout's gestures to it.
        mRvGuessLike.setNestedScrollingEnabled(false);
        tvRecommend = headView.findViewById(R.id.tv_recommend);
        tvRecommend.getPaint().setFakeBoldText(true);
        mSmartRefreshLayout = bindViewById(R.id.layout_refresh);
        getResources().getDimension(R.dimen.dp_10);
        mGameListAdapter = new GameListAdapter(mContext, gameInfo);
        // Five columns. The trailing null entry fills one cell as the "more" tile.
        mRvGameKind.setLayoutManager(new GridLayoutManager(mContext, 5));
        mRvGameKind.setAdapter(mGameListAdapter);
        mGameListAdapter.setOnItemClickListener((adapter, view, position) -> {

            GameInfo gameInfo = (GameInfo) adapter.getItem(position);
            // A null item is the appended sentinel from `getGameList(List)`, so it opens the full
            // category list instead of one category's live page.
            if (gameInfo != null) {
                OneKindOfGamesLiveActivity.newStart(mContext, gameInfo.getGameName(), gameInfo.getId());
            } else {
                Intent intent = new Intent(mContext, GameKindListActivity.class);
                startActivity(intent);
            }
        });
        initGuessLike();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the current `page`, which `setData` already advanced past the
                // last loaded page.
                isRefresh = false;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                isRefresh = true;
                //加载分类数据
                getGameList();

                //加载list数据
                getList();
            }
        });

        // Triggers `onRefresh` above, so the first category and list requests start from here.
        mSmartRefreshLayout.autoRefresh();

    }

    /**
     * Public entry for a parent to force a reload. It runs the same path as a pull-down.
     */
    public void onRefresh() {
        mSmartRefreshLayout.autoRefresh();
    }

    private void setData(boolean isRefresh, List<PlayRecommendBean.PageBean.ListBean> data) {
        // Incremented before inspecting the data, so even an empty or null response advances the
        // page. For example, refresh loads page 1, then `page` becomes 2, and the next load-more
        // asks for page 2.
        page++;
        if (data != null)
        for (PlayRecommendBean.PageBean.ListBean listDataBean : data
        ) {
            // Appends a size suffix to each avatar URL, picking the simulator or phone variant.
            // The beans are mutated in place before the adapter sees them.
            if (Utils.isSimulator()) {
                listDataBean.setHeadPortrait(listDataBean.getHeadPortrait() + ImageCompressParams.INDEX_BIG_IMAGE_SIMULATOR);
            } else {
                listDataBean.setHeadPortrait(listDataBean.getHeadPortrait() + ImageCompressParams.INDEX_BIG_IMAGE_PHONE);
            }
        }
        // Null data counts as zero items, so the end-of-list check below still works.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mGuessLikeListAdapter.setNewData(data);
            mGuessLikeListAdapter.setEnableLoadMore(true);
        } else {
            if (size > 0) {
                mGuessLikeListAdapter.addData(data);
            }


        }

        // A page shorter than `mPageSize` is taken as the last one. For example, 6 items against
        // 10 calls `loadMoreEnd`, while a full 10 keeps load-more available.
        if (size < mPageSize) {
            mGuessLikeListAdapter.loadMoreEnd();
        } else {
            mGuessLikeListAdapter.loadMoreComplete();
        }
        // Both finish calls run regardless of mode, so whichever indicator is spinning stops.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    public void getList() {
//       请求  绑定数据
        mParam.put("currentPage", page);
        mParam.put("pageSize", pageSize);
        mApiUserService.getPlayRecommendedList(mParam)
                .subscribeOn(Schedulers.io())//请求在io线程
                .observeOn(AndroidSchedulers.mainThread())//切换到主线程刷新UI
                .subscribe(new MySubscriber() {

                    @Override
                    public void next(BaseData baseData) {
                        PlayRecommendBean dynamicFragmentBean = (PlayRecommendBean) baseData;
                        // The response is cast to `PlayRecommendBean`; `next` expects that subtype
                        // for this endpoint.
                        setData(isRefresh, dynamicFragmentBean.getPage().getList());
                    }

                    @Override
                    public void error(BaseData baseData) {
                        // On failure only the indicators stop. `page` is unchanged, so a retry
                        // asks for the same page.
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                    }
                });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_play;
    }

    @Override
    protected void setListener() {

    }


    @Override
    protected View initLoading(boolean needLoad) {
        // `HomeRecommendCallback` is the default state shown until `showSuccess`. `ErrorCallback`
        // and `NoNetCallBack` are alternative states, and tapping a placeholder reruns `initData`.
        mLoadService = new LoadSir.Builder()
                .addCallback(new HomeRecommendCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoNetCallBack())
                .setDefaultCallback(HomeRecommendCallback.class)
                .build()
                .register(getFragmentView(), (Callback.OnReloadListener) v -> {
                    //重新加载逻辑
                    initData();
                });
        return mLoadService.getLoadLayout();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        //是否隐藏状态改变
        if (!hidden && needRegisterNetworkChangeObserver()) {
            NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkStatus(mContext);
            if (networkType == NetworkUtils.NetworkType.NETWORK_NO) {
                onNetDisconnected();
            } else {
                onNetConnected(networkType);
            }
        }
    }

    @Override
    protected void initData() {
        List<HomeLiveListBean.DataBean.LiveHostsBeanX> liveHostsBeans = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            liveHostsBeans.add(new HomeLiveListBean.DataBean.LiveHostsBeanX());
        }

        // The presenter is built lazily here and in `getGameList()`, so whichever runs first
        // creates it and the other reuses it. The same fragment serves all its view interfaces.
        if (mHomeRecommendPresenter == null) {
            mHomeRecommendPresenter = new HomeRecommendPresenter(this, this,
                    this, this);
            mHomeRecommendPresenter.setHomeDynamicView(this);
            mHomeRecommendPresenter.setZanDynamicView(this);
            mHomeRecommendPresenter.setHomePlayView(this);

        }

        getGameList();

        http(GET_GUESS_LIKE);
        http(GET_HOME_DYNAMIC);
    }


    /**
     * Presenter callback for the category request. It replaces the contents of the shared list and
     * appends a null as the final "more" entry before handing it to the adapter.
     */
    @Override
    public void getGameList(List<GameInfo> gameInfo) {
        this.gameInfo.clear();
        this.gameInfo.addAll(gameInfo);
        this.gameInfo.add(null);
        mGameListAdapter.setNewData(this.gameInfo);
    }

    /**
     * Sends the category request with empty parameters; the result arrives in `getGameList(List)`.
     */
    private void getGameList() {
        if (mHomeRecommendPresenter == null) {
            mHomeRecommendPresenter = new HomeRecommendPresenter(this, this,
                    this, this);
            mHomeRecommendPresenter.setHomeDynamicView(this);
            mHomeRecommendPresenter.setZanDynamicView(this);
            mHomeRecommendPresenter.setHomePlayView(this);

        }

        HashMap<String, Object> params = new HashMap<>();
        mHomeRecommendPresenter.getGameList(params);
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected void initRefresh(int refreshId, OnRefreshLoadMoreListener listener) {
//这里数据和刷新监听执行不同的方法
    }

    /**
     * 加载猜你喜欢
     */
    private void initGuessLike() {
        mGuessLikeListAdapter = new GuessLikeListAdapter(mContext, new ArrayList<>());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRvGuessLike.setLayoutManager(linearLayoutManager);


        mRvGuessLike.setAdapter(mGuessLikeListAdapter);
        // Attaching `headView` here places the category grid above the recommendations inside one
        // RecyclerView.
        mGuessLikeListAdapter.addHeaderView(headView);

        mGuessLikeListAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Taps are ignored unless logged in. Otherwise the item's uid and game id go to the
            // skill page as "id" and "game" extras.
            if (isLogin()) {
                PlayRecommendBean.PageBean.ListBean bean = (PlayRecommendBean.PageBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, SkillForAnchorActivity.class);
                intent.putExtra("id", bean.getUid());
                intent.putExtra("game", bean.getGameId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 请求网络
     */
    private void http(int type) {
        Map<String, Object> params = new HashMap<>();
        switch (type) {
            case GET_BANNER:
                mHomeRecommendPresenter.getBanner(params);
                break;
            case GET_ALL_LIVE:
                params.put("currentPage", mHomeLiveCurrentPage);
                params.put("pageSize", mHomeLivePageSize);
                break;
            case GET_GAME_LIVE:
                params.put("currentPage", mHomeLiveCurrentPage);
                params.put("pageSize", mHomeLivePageSize);
                // `liveHostPageSize` limits hosts per game, separately from the page size of
                // games.
                params.put("liveHostPageSize", mHomeGameLiveSize);
                mHomeRecommendPresenter.getHomeLive(params);
                break;
            case GET_HOME_DYNAMIC:
                break;
            case SET_ZAN:
                params.put("dynamicId", mTempDynamicId);
                mHomeRecommendPresenter.zanDyanmic(params);
                break;
            case UNSET_ZAN:
                params.put("dynamicId", mTempDynamicId);
                mHomeRecommendPresenter.cancelZanDynamic(params);
                break;
        }
    }

    @Subscribe
    public void reDynamicList(HomeRecommendEvent event) {
        //更新当前点击数据
        if (event.hasPosition()) {
            HomeRecommendDynamicBean.DataBean.DynamicListBean dynamicListBean
                    = mHomeRecommendDynamicListAdapter.getItem(event.getPosition());
            if (dynamicListBean == null) {
                return;
            }
            dynamicListBean.setZanCount(event.getZanCount());
            dynamicListBean.setIsZan(event.getIsZan());
            mHomeRecommendDynamicListAdapter.notifyItemChanged(event.getPosition());
            return;
        }
        httpGetHomeDynamic();
    }

    /**
     * 重新加载动态数据
     */
    private void httpGetHomeDynamic() {
        // Resets the shared page counter so the reload starts from the first page.
        mCurrentPage = 1;
        http(GET_HOME_DYNAMIC);
    }


    @Override
    public void reGuessLikeList(GuessLikeList guessLikeList) {
        // The quotient is computed in integer arithmetic before `Math.ceil`. For example, total 25
        // with page size 10 gives 2, and total 0 gives 0, which the next check raises to 1.
        mGuessLikeMaxPageCount = (int) Math.ceil(guessLikeList.getTotal() / mGuessLikePageSize);
        if (mGuessLikeMaxPageCount <= 0) {
            mGuessLikeMaxPageCount = 1;
        }
        initGuessLike();
        isSuccess();
    }

    @Override
    public void reGameLive(AllGameLiveInfo allGameLiveInfo) {

        isSuccess();
    }

    @Override
    public void reGameLive(HomeLiveListBean homeLiveListBean) {

        finishRefresh();
        // A full page of hosts, 4 of 4, tells the refresh layout more may follow. Fewer marks the
        // end.
        finishLoadMore(homeLiveListBean.getData().getLiveHosts().size() == mHomeLivePageSize);
        isSuccess();
    }

    private void isSuccess() {
        // Counts completed responses across all request types and shows the content only when the
        // count reaches exactly 2. The first response gives 1, the second shows success, and later
        // ones pass 2 and change nothing.
        if (++mHttpCompleteSum == 2) {
            if (mLoadService != null) {
                mLoadService.showSuccess();
            }
        }

    }

    @Override
    public void getHomeDynamic(HomeRecommendDynamicBean homeRecommendDynamicBean) {
        finishRefresh();
    }

    @Subscribe
    public void reEvent(LoginEvent event) {
        // After a login event, the load is marked complete through the flag kept for this
        // fragment.
        isLoadComplete = true;
    }

    @Override
    public void getRandomDynamic(HomeRecommendDynamicBean bean) {

    }

    @Override
    public void reBanner(BannerList bannerList) {
    }

    @Override
    public void onClickUser(String id) {
        UserDetailsActivity.neStart(mContext, id);
    }

    @Override
    public void onClickZan(int dynamicId, boolean isZan) {
        // The id is stored first because `http` reads `mTempDynamicId` rather than taking it as an
        // argument. An item already liked is unliked, and otherwise it is liked.
        mTempDynamicId = dynamicId;
        if (isZan) {
            http(UNSET_ZAN);
        } else {
            http(SET_ZAN);
        }

    }

    @Override
    public void zanSuccess(BaseData baseData) {
        // After a like or unlike succeeds, the dynamic list reloads from page 1 to pick up the new
        // counts.
        httpGetHomeDynamic();
    }

    @Override
    public void cancelZanSuccess(BaseData baseData) {
        httpGetHomeDynamic();
    }

}
