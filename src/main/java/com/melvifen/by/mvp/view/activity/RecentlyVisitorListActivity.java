/*
 * Shows a paged list of recent visitors to the signed-in user. VIP users can open a visitor's
 * profile, and any user can follow or unfollow a visitor from a row. initView fills the title bar
 * and visitor-count banner from locally stored user values, and initData sets the page size and
 * sends the first request through http. The refresh and load-more listener changes mCurrentPage
 * before calling http again. The presenter answers through reRecentlyVisitorList, addSuccess,
 * cancelSuccess and onError. mListLoading tells onError whether a list request was pending, and
 * mFollowTarget holds the row that a pending follow call will update.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.utils.LocalUserUtils;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.FollowBean;
import com.p.component_data.bean.RecentlyVisitorListInfo;
import com.p.component_data.bean.VisitorListInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.UserListNewAdapter;
import com.melvifen.by.mvp.contract.ChangeAttentionContract;
import com.melvifen.by.mvp.contract.GetRecentlyVisitorContract;
import com.melvifen.by.mvp.presenter.GetRecentlyVisitorPresenter;
import com.melvifen.by.mvp.view.activity.live.BlacklistStatusActivity;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.view.activity.home.vip.VipCenterActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecentlyVisitorListActivity extends BaseActivity implements GetRecentlyVisitorContract.GetRecentlyVisitorView, ChangeAttentionContract.ChangeAttentionView {

    private CustomTitleBar mCustomTitleBar;
    private RecyclerView mRecyclerView;
    private UserListNewAdapter mUserListAdapter;
    private GetRecentlyVisitorPresenter mGetRecentlyVisitorPresenter;
    private LocalUserUtils mLocalUserUtils;
    /**
     * Row of the most recent follow or unfollow tap; only one is held at a time, and addSuccess or
     * cancelSuccess writes the new flag into it.
     */
    private RecentlyVisitorListInfo.DataBean.AccessRecordListBean mFollowTarget;
    /**
     * Set true in http and cleared by reRecentlyVisitorList or onError, so onError can tell a
     * failed list request from a failed follow request.
     */
    private boolean mListLoading;
    private RelativeLayout lookTimesRl;
    private ImageView openVipIv;

    @Override
    protected int getContentView() {
        return R.layout.activity_visitor_list;
    }

    @Override
    protected void initView() {
        // Created once and reused by initView, bindData and the item click listener to read the
        // VIP flag and visitor count.
        if (mLocalUserUtils == null) {
            mLocalUserUtils = new LocalUserUtils();
        }
        mCustomTitleBar = (CustomTitleBar) findViewById(R.id.mCustomTitleBar);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        lookTimesRl = findViewById(R.id.look_times_rl);
        openVipIv = findViewById(R.id.open_vip_iv);

        lookTimesRl.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.look_times_tv)).setText(StringUtils.getNumUnit(mLocalUserUtils.getIntervieweeCount()));

        mCustomTitleBar.setCenterText("访客");
        mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });

        // A VIP flag of 1 hides the open-VIP button; any other value shows it.
        openVipIv.setVisibility(mLocalUserUtils.getIsVIP() == 1? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData() {
        // mPageSize and mCurrentPage are inherited from BaseActivity; the size of 20 is also the
        // yardstick that reRecentlyVisitorList uses to decide whether more pages exist.
        mPageSize = 20;
        http();
    }

    @Override
    protected void setListener() {
        initRefresh(R.id.layout_refresh, new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; if it fails, onError steps it back so
                // the next load-more asks for the same page.
                mCurrentPage++;
                http();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes bindData replace the adapter's rows instead of
                // appending.
                mCurrentPage = 1;
                http();
            }
        });

        openVipIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, RecentlyVisitorListActivity.class);
                VipCenterActivity.startActivity(RecentlyVisitorListActivity.this, null);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    private void http() {
        // Built on the first call only and registered as both views; attention and cancelAttention
        // use it without a null check, and they are reached only from list rows, which exist only
        // after http has run.
        if (mGetRecentlyVisitorPresenter == null) {
            mGetRecentlyVisitorPresenter = new GetRecentlyVisitorPresenter();
            mGetRecentlyVisitorPresenter.setChangeAttentionView(this);
            mGetRecentlyVisitorPresenter.setGetRecentlyVisitorView(this);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", mCurrentPage);
        map.put("pageSize", mPageSize);
        // Marked before the call so an error arriving from this request rolls the page back.
        mListLoading = true;
        mGetRecentlyVisitorPresenter.getRecentlyVisitorList(map);
    }

    private void attention(String uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("followUserId", uid);
        mGetRecentlyVisitorPresenter.addAttention(map);
    }

    private void cancelAttention(String uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("followUserId", uid);
        mGetRecentlyVisitorPresenter.cancelAttention(map);
    }

    private void bindData (List<RecentlyVisitorListInfo.DataBean.AccessRecordListBean> data) {
        // The copy type-checks because AccessRecordListBean is a subtype of VisitorRecordListBean,
        // which is why the click listeners can cast adapter items back to AccessRecordListBean.
        List<VisitorListInfo.DataBean.VisitorRecordListBean> datas = new ArrayList<>(data);

        // The first response builds the adapter and attaches the listeners; later responses reuse
        // it.
        if (mUserListAdapter == null) {
            mUserListAdapter = new UserListNewAdapter(mContext, datas);
            mRecyclerView.setAdapter(mUserListAdapter);
            mUserListAdapter.setVip(mLocalUserUtils.getIsVIP() == 1);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

            mUserListAdapter.setOnItemClickListener((adapter, view, position) -> {
                RecentlyVisitorListInfo.DataBean.AccessRecordListBean bean = (RecentlyVisitorListInfo.DataBean.AccessRecordListBean) adapter.getItem(position);

                // Non-VIP users see a toast, and the VIP center opens 2000 ms later through a
                // runnable posted on the RecyclerView.
                if (mLocalUserUtils.getIsVIP() != 1) {
                    ToastUtil.toastShortMessage("您还未开通VIP,正在为您跳转");
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            VipCenterActivity.startActivity(RecentlyVisitorListActivity.this, null);
                        }
                    }, 2000);
                } else {
                    UserDetailsActivity.neStart(mContext, bean.getId());
                }
            });
            mUserListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.user_details_attention_iv) {
                    RecentlyVisitorListInfo.DataBean.AccessRecordListBean userinfo = (RecentlyVisitorListInfo.DataBean.AccessRecordListBean) adapter.getItem(position);

                    // The follow flag is flipped and the row redrawn only when addSuccess or
                    // cancelSuccess runs.
                    mFollowTarget = userinfo;
                    // An isFollow of 0 sends a follow request; any other value sends an unfollow
                    // request.
                    if (userinfo.getIsFollow() == 0) {
                        attention(userinfo.getId());
                    } else {
                        cancelAttention(userinfo.getId());
                    }
                } else if (view.getId() == R.id.look_tv) {
                    ToastUtil.toastShortMessage("您还未开通VIP,正在为您跳转");
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            VipCenterActivity.startActivity(RecentlyVisitorListActivity.this, null);
                        }
                    }, 2000);
                }
            });

        } else {
            if (mCurrentPage == 1) {
                mUserListAdapter.setNewData(datas);
            } else {
                mUserListAdapter.addData(datas);
            }
        }

        // The list is hidden when the adapter holds no rows, for example when the first page
        // returns zero records.
        mRecyclerView.setVisibility(mUserListAdapter.getData().size() <= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void reRecentlyVisitorList(RecentlyVisitorListInfo data) {
        mListLoading = false;
        // With mPageSize 20, a page of 20 records gives hasMore true and a page of 13 gives false;
        // if 40 records exist, page 2 still reports true, and page 3 returns 0 records, giving
        // false while appending nothing.
        boolean hasMore = data.getData().getAccessRecordList().size() == mPageSize;

        // Both are finished because either a refresh or a load-more may have started the request.
        finishLoadMore(hasMore);
        finishRefresh(hasMore);

        bindData(data.getData().getAccessRecordList());
    }

    @Override
    public void addSuccess(FollowBean data) {
        ToastUtils.showToastShort("关注成功，并已订阅对方动态~");

        if (mFollowTarget != null) {
            // The flag is changed on the bean held in the adapter's list, so notifyDataSetChanged
            // redraws the row with the new follow state.
            mFollowTarget.setIsFollow(1);
        }
        if (mUserListAdapter != null) {
            mUserListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void cancelSuccess(FollowBean data) {
        ToastUtils.showToastShort("关注取消成功");

        if (mFollowTarget != null) {
            mFollowTarget.setIsFollow(0);
        }
        if (mUserListAdapter != null) {
            mUserListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void onError(BaseData errorData) {
        // A pending list request closes its indicators and gives back the page it advanced.
        if (mListLoading) {
            mListLoading = false;
            // A failed load of page 3 steps back to 2, so the next load-more asks for page 3
            // again; page 1 is never decremented.
            if (mCurrentPage > 1) {
                mCurrentPage--;
            }
            finishLoadMore(true);
            finishRefresh(true);
        }
        // Codes 10053 and 10054 each open BlacklistStatusActivity with a different flag.
        if (errorData.getCode() == 10053) {
            BlacklistStatusActivity.startActivity(this, true, null);
        } else if (errorData.getCode() == 10054) {
            BlacklistStatusActivity.startActivity(this, false, null);
        }
    }
}
