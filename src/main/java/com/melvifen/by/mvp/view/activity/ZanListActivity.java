/*
 * Shows the users who liked one dynamic, one page at a time, and lets the viewer follow or
 * unfollow each of them. The dynamic id comes from the dynamicId intent extra. http() sends it,
 * with the inherited page counter and page size, to GetZanPresenter, which calls back
 * reDynamicZanList, and bindData builds or updates the list. Follow taps go through the presenter
 * built in initData, which answers through addSuccess, cancelSuccess or onError. The tapped row is
 * kept in mPendingFollowItem until a success callback updates it.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.CommenUserBean;
import com.p.component_data.bean.DynamicsZanListInfo;
import com.p.component_data.bean.FollowBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.UserListAdapter;
import com.melvifen.by.mvp.contract.ChangeAttentionContract;
import com.melvifen.by.mvp.contract.GetDynamicZanContract;
import com.melvifen.by.mvp.presenter.GetVisitHistoryPresenter;
import com.melvifen.by.mvp.presenter.GetZanPresenter;
import com.melvifen.by.mvp.view.activity.live.BlacklistStatusActivity;
import com.melvifen.by.mvvm.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZanListActivity extends BaseActivity implements GetDynamicZanContract.GetDynamicZanView, ChangeAttentionContract.ChangeAttentionView {
    private RecyclerView mRvZanlist;
    private GetZanPresenter mGetZanPresenter;
    private GetVisitHistoryPresenter mGetVisitorListPresenter;
    /**
     * 0 when the extra is missing; it is still sent, as a string, with every page request.
     */
    private int mDynamicId;
    private UserListAdapter mUserListAdapter;
    /**
     * Row whose follow state is waiting for a server answer. Only the latest tap is kept, and
     * either success callback clears it.
     */
    private DynamicsZanListInfo.DataBean.DynamicZanUserListBean mPendingFollowItem;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_zan_list;
    }

    @Override
    protected void initData() {
        // The follow presenter is needed only by row taps, and rows exist only after the first
        // page arrives, so building it here covers every tap.
        if (mGetVisitorListPresenter == null) {
            mGetVisitorListPresenter = new GetVisitHistoryPresenter();
            mGetVisitorListPresenter.setChangeAttentionView(this);
        }

        bindTitleMiddle("点赞列表");
        initFinishByImgLeft();

        mDynamicId = getIntent().getIntExtra("dynamicId", 0);

        http();
    }

    @Override
    protected void initView() {
        mRvZanlist = findViewById(R.id.mRecyclerView);
    }

    @Override
    protected void setListener() {
        initRefresh(R.id.layout_refresh, new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more advances the page counter before requesting and refresh resets it to
                // 1; bindData reads the counter to choose between replacing and appending.
                mCurrentPage++;
                http();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mCurrentPage = 1;
                http();
            }
        });
    }


    private void http() {
        // Created on the first request and reused for every later page.
        if (mGetZanPresenter == null) {
            mGetZanPresenter = new GetZanPresenter();
            mGetZanPresenter.setGetDynamicZanView(this);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("dynamicId", String.valueOf(mDynamicId));
        map.put("currentPage", mCurrentPage);
        map.put("pageSize", mPageSize);

        mGetZanPresenter.getDynamicZanList(map);
    }

    private void bindData(List<DynamicsZanListInfo.DataBean.DynamicZanUserListBean> dynamicZanUserList) {

        // Copies the response rows into a list of the base user type that the adapter takes. Each
        // row is a CommenUserBean subtype, which the child click handler relies on when it casts
        // back.
        List<CommenUserBean> list = new ArrayList<>(dynamicZanUserList);

        // The first response builds the adapter with its rows whatever the page number; later
        // responses replace the data on page 1 and append on other pages.
        if (mUserListAdapter == null) {
            mUserListAdapter = new UserListAdapter(mContext, list);
            mRvZanlist.setAdapter(mUserListAdapter);
            mRvZanlist.setLayoutManager(new LinearLayoutManager(mContext));

            mUserListAdapter.setOnItemClickListener((adapter, view, position) -> {
                CommenUserBean commenUserBean = (CommenUserBean) adapter.getItem(position);
                UserDetailsActivity.neStart(mContext, commenUserBean.getUid());
            });

            mUserListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.user_details_attention_iv) {
                        DynamicsZanListInfo.DataBean.DynamicZanUserListBean item = (DynamicsZanListInfo.DataBean.DynamicZanUserListBean) adapter.getItem(position);
                        // isFollow flips locally only when a success callback arrives, which
                        // then redraws the list.
                        mPendingFollowItem = item;
                        // isFollow 0 sends a follow request; any other value sends an unfollow
                        // request.
                        if (item.getIsFollow() == 0) {
                            attention(item.getUid());
                        } else {
                            cancelAttention(item.getUid());
                        }
                    }
                }
            });
        } else {
            if (mCurrentPage == 1) {
                mUserListAdapter.setNewData(list);
            } else {
                mUserListAdapter.addData(list);
            }
        }
    }

    @Override
    protected void initWindow(boolean hideStatusBar) {
        // The base window setup runs only on API 23 and above, while the white status bar colour
        // is applied on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            super.initWindow(hideStatusBar);
        }
        Window window = this.getWindow();
        window.setStatusBarColor(Color.WHITE);
    }

    //关注接口
    private void attention(String uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("followUserId", uid);

        mGetVisitorListPresenter.addAttention(map);
    }

    //取关接口
    private void cancelAttention(String uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("followUserId", uid);

        mGetVisitorListPresenter.cancelAttention(map);
    }

    @Override
    public void reDynamicZanList(DynamicsZanListInfo dynamicsZanListInfo) {
        boolean hasMore = false;
        // A full page means more may follow. If the page size is 20, 20 rows keep loading enabled
        // while 12 rows mark the end. The same flag closes both the load-more and refresh
        // indicators.
        if (dynamicsZanListInfo.getData().getDynamicZanUserList().size() == mPageSize) {
            hasMore = true;
        }
        finishLoadMore(hasMore);
        finishRefresh(hasMore);

        bindData(dynamicsZanListInfo.getData().getDynamicZanUserList());
    }

    @Override
    public void addSuccess(FollowBean addData) {
        ToastUtils.showToastShort("关注成功，并已订阅对方动态~");
        if (mPendingFollowItem != null) {
            mPendingFollowItem.setIsFollow(1);
            mPendingFollowItem = null;
        }
        // A full redraw shows the changed follow state; the null check covers a callback that
        // arrives before the adapter exists.
        if (mUserListAdapter != null) mUserListAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelSuccess(FollowBean cancelData) {
        ToastUtils.showToastShort(getString(R.string.cancel_attention_success));
        if (mPendingFollowItem != null) {
            mPendingFollowItem.setIsFollow(0);
            mPendingFollowItem = null;
        }
        if (mUserListAdapter != null) mUserListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(BaseData baseModelData) {
        // Code 10053 opens the blacklist status screen with true and 10054 with false; other codes
        // get no handling here.
        if (baseModelData.getCode() == 10053) {
            BlacklistStatusActivity.startActivity(this, true, null);
        } else if (baseModelData.getCode() == 10054) {
            BlacklistStatusActivity.startActivity(this, false, null);
        }
    }
}
