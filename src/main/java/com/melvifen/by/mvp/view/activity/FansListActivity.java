/*
 * Shows the user's fans page by page. Requests of mPageSize (20) go through GetFansPresenter.
 * Refresh resets mCurrentPage to 1, and load-more increments it before asking. Each page reaches
 * bindData, which replaces the list on page 1 and appends later pages. The attention icon follows
 * or unfollows a fan, flipping the row's flag at once, and the presenter's callbacks show toasts
 * or send certain error codes to BlacklistStatusActivity.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.CommenUserBean;
import com.p.component_data.bean.FansListInfo;
import com.p.component_data.bean.FollowBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.UserListAdapter;
import com.melvifen.by.mvp.contract.ChangeAttentionContract;
import com.melvifen.by.mvp.contract.GetFansContract;
import com.melvifen.by.mvp.presenter.GetFansPresenter;
import com.melvifen.by.mvp.view.activity.live.BlacklistStatusActivity;
import com.melvifen.by.mvvm.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FansListActivity extends BaseActivity implements GetFansContract.GetFansView, ChangeAttentionContract.ChangeAttentionView {

    private CustomTitleBar mCustomTitleBar;
    private RecyclerView mRecyclerView;

    private GetFansPresenter mGetFansPresenter;
    private UserListAdapter mUserListAdapter;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_fans_list;
    }

    @Override
    protected void initView() {

        mCustomTitleBar = findViewById(R.id.mCustomTitleBar);
        mRecyclerView = findViewById(R.id.mRecyclerView);

        mCustomTitleBar.setCenterText("粉丝列表");
        mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

    }

    @Override
    protected void initData() {
        // The page size must be set before the first request, because reFansList compares each
        // page's length against it.
        mPageSize = 20;
        http();
    }

    @Override
    protected void setListener() {
        initRefresh(R.id.layout_refresh, new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. fansListError moves it back if that
                // request fails.
                mCurrentPage ++;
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
        // The presenter is created on the first request and gets this activity as both its list
        // view and its follow view.
        if (mGetFansPresenter == null) {
            mGetFansPresenter = new GetFansPresenter();
            mGetFansPresenter.setGetFansView(this);
            mGetFansPresenter.setChangeAttentionView(this);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", mCurrentPage);
        map.put("pageSize", mPageSize);

        mGetFansPresenter.getFansList(map);
    }

    /**
     * 关注
     * @param uid
     */
    private void attention(String uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("followUserId", uid);
        mGetFansPresenter.addAttention(map);
    }

    /**
     * 取消关注
     * @param uid
     */
    private void cancelAttention(String uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("followUserId", uid);
        mGetFansPresenter.cancelAttention(map);
    }

    /**
     * 数据绑定列表
     * @param fansList
     */
    private void bindData(List<FansListInfo.DataBean.FansBean> fansList) {

        // Copies the fans into a List of CommenUserBean, the item type UserListAdapter is built
        // with.
        List<CommenUserBean> beanList = new ArrayList<>(fansList);

        // The first call creates the adapter with whatever page arrived. Later calls replace the
        // data on page 1 and append it otherwise, so a page 3 result is added after pages 1 and 2.
        if (mUserListAdapter == null) {
            mUserListAdapter = new UserListAdapter(mContext, beanList);
            mUserListAdapter.setHideType(UserListAdapter.HIDE_ATTENTION_CANCEL);
            mRecyclerView.setAdapter(mUserListAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

            // Tapping a row opens that fan's profile by uid.
            mUserListAdapter.setOnItemClickListener((adapter, view, position) -> {
                CommenUserBean bean = (CommenUserBean) adapter.getItem(position);
                UserDetailsActivity.neStart(mContext, bean.getUid());
            });

            mUserListAdapter.setOnItemChildClickListener((adapter, view, position) -> {

                if (view.getId() == R.id.user_details_attention_iv) {
                    CommenUserBean commenUserBean = (CommenUserBean) adapter.getItem(position);
                    // An isFollow of 0 sends a follow request, and anything else sends an
                    // unfollow. The flag is flipped and the list redrawn before the server
                    // answers.
                    if (commenUserBean.getIsFollow() == 0) {
                        attention(commenUserBean.getUid());
                        commenUserBean.setIsFollow(1);
                        mUserListAdapter.notifyDataSetChanged();
                    }else {
                        cancelAttention(commenUserBean.getUid());
                        commenUserBean.setIsFollow(0);
                        mUserListAdapter.notifyDataSetChanged();
                    }

                }
            });

        }else {
            if (mCurrentPage == 1) {
                mUserListAdapter.setNewData(beanList);
            }else {
                mUserListAdapter.addData(beanList);
            }
        }
        // The RecyclerView is hidden when the adapter holds no fans, such as after an empty first
        // page.
        mRecyclerView.setVisibility(mUserListAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
    }


    @Override
    public void reFansList(FansListInfo fansListInfo) {

        // A full page suggests more may follow. Example: 20 fans gives true, and 13 gives false;
        // the same flag goes to finishLoadMore and finishRefresh.
        boolean isLoadMore = fansListInfo.getData().getFans().size() == mPageSize;
        finishLoadMore(isLoadMore);
        finishRefresh(isLoadMore);

        bindData(fansListInfo.getData().getFans());

    }

    @Override
    public void fansListError() {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (mCurrentPage > 1) {
            mCurrentPage = mCurrentPage - 1;
        }
        // Both loading indicators are ended in the failed state so the user can pull or load
        // again.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMore(false);
            mSmartRefreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void onError(BaseData baseData) {
        // Code 10053 opens BlacklistStatusActivity with true and code 10054 with false. Any other
        // code is ignored here.
        if (baseData.getCode() == 10053) {
            BlacklistStatusActivity.startActivity(this, true, null);
        }else if (baseData.getCode() == 10054) {
            BlacklistStatusActivity.startActivity(this, false, null);
        }
    }

    @Override
    public void addSuccess(FollowBean followBean) {
        ToastUtils.showToastShort("关注成功，并已订阅对方动态~");
        // The adapter is null until the first page has been bound, so the redraw is skipped before
        // then.
        if (mUserListAdapter != null) {
            mUserListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void cancelSuccess(FollowBean followBean) {
        ToastUtils.showToastShort(getString(R.string.cancel_attention_success));
        if (mUserListAdapter != null) {
            mUserListAdapter.notifyDataSetChanged();
        }
    }
}
