/*
 * Loads the current user's fans page by page through one GetFansPresenter, which also carries
 * follow and unfollow requests, so list pages and follow replies both return to this fragment.
 * Page 1 is requested from initData, pull-to-refresh, a refresh broadcast and a RESULT_OK return
 * from user details. Load-more advances mCurrentPage first, and fansListError steps it back on
 * failure. reFansList finishes the refresh indicators, passes rows to bindData and reports the
 * total to a parent AddressBookFragment.
 */
package com.melvifen.by.mvvm.view.fragment.message;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.CommenUserBean;
import com.p.component_data.bean.FansListInfo;
import com.p.component_data.bean.FollowBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentAttentionListLayoutBinding;
import com.melvifen.by.mvp.adapter.UserListAdapter;
import com.melvifen.by.mvp.contract.ChangeAttentionContract;
import com.melvifen.by.mvp.contract.GetFansContract;
import com.melvifen.by.mvp.presenter.GetFansPresenter;
import com.melvifen.by.mvp.presenter.PicPresenter;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvp.view.activity.live.BlacklistStatusActivity;
import com.melvifen.by.mvp.view.fragment.friend.AddressBookFragment;
import com.melvifen.by.mvp.view.fragment.friend.EmptyDataFragment;
import com.melvifen.by.mvvm.base.MyBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the current user's fans with the same layout, adapter and paging as the attention list.
 * Here the empty view is managed in onResume, which bindData runs again while the page is resumed.
 */
public class FansListFragment extends MyBaseFragment implements GetFansContract.GetFansView, ChangeAttentionContract.ChangeAttentionView{
    /**
     * Request code for the user details screen, matched again in onActivityResult.
     */
    private final int REQUEST_USER_DETAIL = 1;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * mCurrentPage is 1-based and is the page sent next. mPageSize is both the requested size and
     * the full-page threshold in reFansList.
     */
    private int mCurrentPage = 1, mPageSize = 20;
    private String mParam1;
    private String mParam2;
    /**
     * Created on the first http call, and it serves both the fans list and follow changes.
     */
    private GetFansPresenter mGetFansPresenter;
    private int mPosition;
    private UserListAdapter mUserListAdapter;
    private PicPresenter.GetAttentionPrsenter mGetAttentionPresenter;

    private FragmentAttentionListLayoutBinding binding;

    /**
     * Set when the empty view is shown, and reused in onResume to hide it.
     */
    private FragmentManager fm;
    private FragmentTransaction ft;
    /**
     * Child fragment placed in empty_view_list_fl while the list has no rows; it is added once,
     * then shown or hidden.
     */
    private EmptyDataFragment mEmptyDataFragment;
    public FansListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FansListFragment.
     */
    public static FansListFragment newInstance(String param1, String param2) {
        // Params go into the arguments bundle, which onCreate reads back.
        FansListFragment fragment = new FansListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_attention_list_layout,container,false);
        // Registered when the view is created. A broadcast with this action reloads page 1, and
        // onDestroy unregisters the receiver when the flag is set.
        IntentFilter intentFilter = new IntentFilter("com.example.ACTION_REFRESH_FRIENDS_FansList");
        getActivity().registerReceiver(refreshReceiver, intentFilter);
        receiverRegistered = true;
        // Listeners are wired before initData sends the first request, and both rely on the
        // binding assigned above.
        initViews();
        initData();
        return binding.getRoot();
    }
    @Override
    public void initViews() {
        // Load-more advances the page before asking for it, and refresh resets the page to 1.
        binding.mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mCurrentPage = mCurrentPage + 1;
                http();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if onCreateView registered the receiver.
        if (receiverRegistered) {
            getActivity().unregisterReceiver(refreshReceiver);
        }
    }
    private boolean receiverRegistered;
    /**
     * Calls refresh, so a broadcast reloads from page 1.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };
    /**
     * Page 1 makes bindData replace the adapter rows instead of appending.
     */
    public void refresh(){
        mCurrentPage = 1;
        http();
    }
    @Override
    public void initData() {
        // Only the page size is reset; mCurrentPage keeps its value, which is 1 on the first
        // creation.
        mPageSize = 20;
        http();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The empty state is checked on resume, and by bindData after each response while resumed,
        // from the list's visibility at that moment. commit() is used because both run before the
        // state is saved.
        if (binding.mRecyclerView.getVisibility() == View.GONE) {
            // The show path stores the child manager that the hide path reuses later.
            fm = getChildFragmentManager();
            // 开启Fragment事务
            FragmentTransaction transaction = fm.beginTransaction();
            // The first empty state adds the view; later ones refresh its content and show it
            // again.
            if (mEmptyDataFragment == null) {
                mEmptyDataFragment = EmptyDataFragment.newInstance("赶紧提升一下存在感", "没有粉丝不要紧～为你推荐喜欢你的Ta～", 3);
                transaction.add(R.id.empty_view_list_fl, mEmptyDataFragment, "EmptyDataFragment");
            } else {
                mEmptyDataFragment.refreshData();
                transaction.show(mEmptyDataFragment);
            }
            transaction.commit();
        } else {
            // There is nothing to hide before the empty view exists, and once it exists fm has
            // already been set by the show path.
            if (mEmptyDataFragment == null) return;
            FragmentTransaction transaction = fm.beginTransaction();
            // 隐藏Fragment
            transaction.hide(mEmptyDataFragment);
            transaction.commit();
        }
    }

    private void http(){
        // Registered as both the fans-list view and the change-attention view, so one presenter
        // reports list pages and follow results.
        if (mGetFansPresenter == null) {
            mGetFansPresenter = new GetFansPresenter();
            mGetFansPresenter.setGetFansView(this);
            mGetFansPresenter.setChangeAttentionView(this);
        }
        // For example, a first load followed by two load-mores sends currentPage 3 with pageSize
        // 20.
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", mCurrentPage);
        params.put("pageSize", mPageSize);
        mGetFansPresenter.getFansList(params);
    }
    private void bindData(List<FansListInfo.DataBean.FansBean> list) {
        // Rows keep the follow flag the server sent, since nothing is forced here, so the follow
        // button starts from that flag.
        List<CommenUserBean> userBeanList = new ArrayList<>(list);
        if (mUserListAdapter == null) {
            mUserListAdapter = new UserListAdapter(getActivity(), userBeanList);
            mUserListAdapter.setHideType(UserListAdapter.HIDE_ATTENTION_CANCEL);
            binding.mRecyclerView.setAdapter(mUserListAdapter);
            binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Tapping a row opens user details for that uid, and a RESULT_OK return reloads page
            // 1.
            mUserListAdapter.setOnItemClickListener((adapter, view, position) -> {
                CommenUserBean user = (CommenUserBean) adapter.getItem(position);
                Intent intent = new Intent(getContext(), UserDetailsActivity.class);
                intent.putExtra("uid", user.getUid());
                startActivityForResult(intent, REQUEST_USER_DETAIL);
            });
            mUserListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the follow-button child view toggles. A followed row is unfollowed and
                    // flagged 0, otherwise followed and flagged 1, and the row redraws before any
                    // server reply.
                    if (view.getId() == R.id.user_details_attention_iv) {
                        mPosition = position;
                        CommenUserBean commenUserBean = (CommenUserBean) adapter.getData().get(position);
                        if (commenUserBean.getIsFollow() == 1) {
                            cancelAttention(commenUserBean.getUid());
                            commenUserBean.setIsFollow(0);
                        } else {
                            attention(commenUserBean.getUid());
                            commenUserBean.setIsFollow(1);
                        }
                        adapter.setData(mPosition,commenUserBean);
                    }
                }
            });
        } else {
            // Page 1 replaces all rows; any other page appends to those already shown.
            if (mCurrentPage == 1) {
                mUserListAdapter.setNewData(userBeanList);
            } else {
                mUserListAdapter.addData(userBeanList);
            }
        }
        // Visibility depends on all rows the adapter holds, so an empty later page leaves earlier
        // fans visible. A page already resumed checks its empty state again now.
        binding.mRecyclerView.setVisibility(mUserListAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
        if (isResumed()) onResume();
    }
    //关注
    private void attention(String userId){
        Map<String, Object> params = new HashMap<>();
        params.put("followUserId", userId);
        mGetFansPresenter.addAttention(params);
    }
    //取消关注
    private void cancelAttention(String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("followUserId", userId);
        mGetFansPresenter.cancelAttention(params);
    }
    @Override
    public void onError(BaseData errMsg) {
        // Two specific error codes open the blacklist status screen, one with true and the other
        // with false; other codes are ignored.
        if (errMsg.getCode() == 10053) {
            BlacklistStatusActivity.startActivity(getActivity(), true,null);
        } else if (errMsg.getCode() == 10054) {
            BlacklistStatusActivity.startActivity(getActivity(), false,null);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from user details reloads the list from page 1.
        if (requestCode == REQUEST_USER_DETAIL && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    @Override
    public void fansListError() {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (mCurrentPage > 1) {
            mCurrentPage = mCurrentPage - 1;
        }
        if (binding != null) {
            // Both finish calls report failure, so whichever indicator is running stops.
            binding.mSmartRefreshLayout.finishLoadMore(false);
            binding.mSmartRefreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void addSuccess(FollowBean msg) {
        // Only a toast; the row flag was already changed when the request was sent.
        ToastUtils.showToastShort("关注成功，并已订阅对方动态~");
    }

    @Override
    public void cancelSuccess(FollowBean msg) {
        ToastUtil.toastShortMessage(getString(R.string.cancel_attention_success));
    }
    @Override
    public void reFansList(FansListInfo list) {
        // A page shorter than mPageSize disables load-more. For example, 20 asked and 20 returned
        // keeps it on, while 12 returned turns it off and, past page 1, shows the end toast.
        boolean loadMore = list.getData().getFans().size() >= mPageSize;
        if (binding != null) {
            binding.mSmartRefreshLayout.finishLoadMore();
            binding.mSmartRefreshLayout.setEnableLoadMore(loadMore);
            if (!loadMore) {
                if (mCurrentPage != 1) {
                    ToastUtils.showToastShort("刷新到底啦");
                }
            }
            binding.mSmartRefreshLayout.finishRefresh(true);
            // Rows are bound after the indicators finish, and mCurrentPage decides whether they
            // replace or append.
            bindData(list.getData().getFans());
            // The tab update sits inside the binding check, so it is skipped when there is no
            // binding. Tab 2 receives the response's total.
            if (getParentFragment() instanceof AddressBookFragment) {
                ((AddressBookFragment) getParentFragment()).setTabContent(2,list.getData().getTotal());
            }
        }
    }

}
