/*
 * Shows a paged list of the users the current user follows. Pages are loaded through a
 * GetAttentionPrsenter, and follow changes are sent through a GetFansPresenter. The paging state
 * is kept in mCurrentPage and mPageSize. initData, pull-to-refresh, a refresh broadcast and a
 * RESULT_OK return from user details each reset to page 1 and call http, while load-more advances
 * the page first. The presenter answers through reAttentionList or attentionListError, and
 * reAttentionList passes rows to bindData. bindData builds the adapter once, then replaces or
 * appends rows, and adds, shows or hides a child EmptyDataFragment depending on whether the
 * adapter holds any rows.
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
import com.p.component_base.nicedialog.UserCancelAttionDialog;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.AttentionListInfo;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.CommenUserBean;
import com.p.component_data.bean.FollowBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentAttentionListLayoutBinding;
import com.melvifen.by.mvp.adapter.UserListAdapter;
import com.melvifen.by.mvp.contract.ChangeAttentionContract;
import com.melvifen.by.mvp.contract.GetAttentionContract;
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
 * Implements both view contracts, so one instance receives list pages from one presenter and
 * follow-change replies from another.
 */
public class AttentionListFragment extends MyBaseFragment implements GetAttentionContract.GetAttentionView, ChangeAttentionContract.ChangeAttentionView{
    /**
     * Request code passed to startActivityForResult for the user details screen and matched again
     * in onActivityResult.
     */
    private final int REQUEST_USER_DETAIL = 1;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * mCurrentPage is 1-based and is the page sent with the next request. mPageSize is both the
     * requested size and the threshold for a full page in reAttentionList.
     */
    private int mCurrentPage = 1, mPageSize = 20;
    private String mParam1;
    private String mParam2;
    /**
     * Set only by the Activity-taking constructor. bindData checks it before hiding the empty view
     * and returns when it is null.
     */
    private Activity activity;
    /**
     * Created lazily in initData and used only for follow and unfollow requests, whose replies
     * come back to this fragment.
     */
    private GetFansPresenter mGetFansPresenter;
    /**
     * Row index of the last follow-button tap, read back when the updated row is written to the
     * adapter.
     */
    private int mPosition;
    private UserListAdapter mUserListAdapter;
    /**
     * Created on the first http call and reused for every page request after that.
     */
    private PicPresenter.GetAttentionPrsenter mGetAttentionPresenter;

    private FragmentAttentionListLayoutBinding binding;

    /**
     * Child fragment manager saved when the empty view is shown; the hide branch of bindData
     * reuses it.
     */
    private FragmentManager fm;
    /**
     * Child fragment placed in empty_view_list_fl when the adapter has no rows. It is added once,
     * then shown or hidden.
     */
    private EmptyDataFragment mEmptyDataFragment;
    public AttentionListFragment() {
        // Required empty public constructor
    }
    /**
     * Keeps the host activity for bindData's check before hiding the empty view; newInstance uses
     * this constructor.
     */
    public AttentionListFragment(Activity activity){
        this.activity = activity;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AttentionListFragment.
     */
    public static AttentionListFragment newInstance(String param1, String param2,Activity activity) {
        AttentionListFragment fragment = new AttentionListFragment(activity);
        // The two params go into the arguments bundle, which onCreate reads back into mParam1 and
        // mParam2.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was made without newInstance, and then both
        // params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Any broadcast with this action reaches refreshReceiver, which reloads from page 1.
        IntentFilter intentFilter = new IntentFilter("com.example.ACTION_REFRESH_FRIENDS_AttentionList");
        getActivity().registerReceiver(refreshReceiver, intentFilter);
        // Lets onDestroy unregister only after onResume has registered the receiver.
        receiverRegistered = true;
    }
    private boolean receiverRegistered;
    /**
     * Calls refresh, so a broadcast resets paging to page 1 and requests that page again.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_attention_list_layout,container,false);
        // initViews wires the refresh listeners before initData sends the first request. Both need
        // the binding assigned just above.
        initViews();
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiverRegistered) {
            getActivity().unregisterReceiver(refreshReceiver);
        }
    }
    @Override
    public void initViews() {
        // Load-more advances the page before asking for it, and refresh resets the page to 1.
        // attentionListError steps back a failed advance.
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
    /**
     * Resets paging to the first page and requests it. Because mCurrentPage is 1 when the reply
     * arrives, bindData replaces the adapter rows instead of appending.
     */
    public void refresh(){
        mCurrentPage = 1;
        http();
    }
    @Override
    public void initData() {
        // Created once, so repeated initData calls keep the same presenter and the same view link.
        if (mGetFansPresenter == null) {
            mGetFansPresenter = new GetFansPresenter();
            mGetFansPresenter.setChangeAttentionView(this);
        }
        // Only the page size is set here; mCurrentPage keeps its current value, which is 1 on the
        // first creation.
        mPageSize = 20;
        http();
    }
    private void http(){
        if (mGetAttentionPresenter == null) {
            mGetAttentionPresenter = new PicPresenter.GetAttentionPrsenter();
            mGetAttentionPresenter.setGetAttentionView(this);
        }
        // Builds the paging request. For example, the third load-more after the first load sends
        // currentPage 4 and pageSize 20.
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", mCurrentPage);
        params.put("pageSize", mPageSize);
        mGetAttentionPresenter.getAttentionList(params);
    }
    private void bindData(List<AttentionListInfo.DataBean.FollowsBean> list) {
        // Puts the follow rows into a list typed as the CommenUserBean the adapter works with. The
        // bean objects themselves are shared, not copied.
        List<CommenUserBean> userBeanList = new ArrayList<>(list);
        // Every row in this list is a followed user, so each is flagged 1 before display. The
        // follow button and the long press both read this flag.
        for(CommenUserBean bean : userBeanList){
            bean.setIsFollow(1);
        }
        // The first response creates the adapter and all its listeners; later responses only
        // change the data.
        if (mUserListAdapter == null) {
            mUserListAdapter = new UserListAdapter(getActivity(), userBeanList);
            mUserListAdapter.setHideType(UserListAdapter.HIDE_ATTENTION_ALL);
            binding.mRecyclerView.setAdapter(mUserListAdapter);
            binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Tapping a row opens user details for that uid. A RESULT_OK return triggers a reload
            // in onActivityResult.
            mUserListAdapter.setOnItemClickListener((adapter, view, position) -> {
                CommenUserBean user = (CommenUserBean) adapter.getItem(position);
                Intent intent = new Intent(getContext(), UserDetailsActivity.class);
                intent.putExtra("uid", user.getUid());
                startActivityForResult(intent, REQUEST_USER_DETAIL);
            });
            // The long press opens the dialog only for rows marked followed. It returns true, so
            // the long press is reported as consumed.
            mUserListAdapter.setOnItemLongClickListener((BaseQuickAdapter.OnItemLongClickListener) (adapter, view, position) -> {
                CommenUserBean commenUserBean = (CommenUserBean) adapter.getItem(position);
                if (commenUserBean.getIsFollow() == 1) {
                    //取消关注
                    UserCancelAttionDialog.with(getContext())
                            .setFollow(commenUserBean.getIsFollow() == 1)
                            .setUserDetailsMoreCallback(new UserCancelAttionDialog.UserDetailsMoreCallback() {
                                @Override
                                public void clickFollow(boolean isFollow) {
                                    // The row's own flag decides which request is sent, and the
                                    // isFollow argument is not read. The flag is flipped and the
                                    // row is rewritten so it redraws.
                                    if (commenUserBean.getIsFollow() == 1) {
                                        cancelAttention(commenUserBean.getUid());
                                        commenUserBean.setIsFollow(0);
                                    } else {
                                        attention(commenUserBean.getUid());
                                        commenUserBean.setIsFollow(1);
                                    }
                                    adapter.setData(position,commenUserBean);
                                }
                            })
                            .show(getChildFragmentManager());
                }
                return true;
            });
            mUserListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the follow-button child view toggles. A followed row is unfollowed and
                    // flagged 0, otherwise it is followed and flagged 1, and the row changes
                    // locally before any server reply.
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
            // Page 1 replaces all rows, as after a refresh; any other page appends to the rows
            // already shown.
            if (mCurrentPage == 1) {
                mUserListAdapter.setNewData(userBeanList);
            } else {
                mUserListAdapter.addData(userBeanList);
            }
        }
        // Emptiness is judged over all rows in the adapter, not only this page, so an empty later
        // page leaves earlier rows visible.
        binding.mRecyclerView.setVisibility(mUserListAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
        if (binding.mRecyclerView.getVisibility() == View.GONE) {
            // The child fragment manager is usable only while the fragment is attached, so the
            // empty view is skipped otherwise.
            if (getActivity() == null|| !isAdded()) return;
            fm = getChildFragmentManager();
            // 开启Fragment事务
            FragmentTransaction transaction = fm.beginTransaction();
            // The empty view is added the first time it is needed and reused afterwards. Its
            // content is refreshed each time it is shown again.
            if (mEmptyDataFragment == null) {
                mEmptyDataFragment = EmptyDataFragment.newInstance("遇见Ta就关注一下", "还没遇见Ta～为你推荐一波有趣的灵魂～", 2);
                transaction.add(R.id.empty_view_list_fl, mEmptyDataFragment, "EmptyDataFragment");
            } else {
                mEmptyDataFragment.refreshData();
                transaction.show(mEmptyDataFragment);
            }
            // commitAllowingStateLoss lets the transaction go through even if a response arrives
            // after the fragment state has been saved.
            transaction.commitAllowingStateLoss();
        } else {
            if (!isAdded()) return;
            // There is nothing to hide unless the empty view was created earlier. This branch
            // reuses fm, which the show branch set.
            if (activity == null || activity.getFragmentManager().isDestroyed() || mEmptyDataFragment == null) return;
            FragmentTransaction transaction = fm.beginTransaction();
            // 隐藏Fragment
            transaction.hide(mEmptyDataFragment);
            transaction.commitAllowingStateLoss();
        }
    }
    //关注
    private void attention(String userId){
        // Sends a follow request for the uid; the success reply comes back through addSuccess.
        Map<String, Object> params = new HashMap<>();
        params.put("followUserId", userId);
        mGetFansPresenter.addAttention(params);
    }
    //取消关注
    private void cancelAttention(String userId) {
        // Sends an unfollow request for the uid; the success reply comes back through
        // cancelSuccess.
        Map<String, Object> params = new HashMap<>();
        params.put("followUserId", userId);
        mGetFansPresenter.cancelAttention(params);
    }

    @Override
    public void onError(BaseData errMsg) {
        // Two specific error codes open the blacklist status screen, one with true and the other
        // with false. Any other code is ignored here.
        if (errMsg.getCode() == 10053) {
            BlacklistStatusActivity.startActivity(getActivity(), true,null);
        } else if (errMsg.getCode() == 10054) {
            BlacklistStatusActivity.startActivity(getActivity(), false,null);
        }
    }

    @Override
    public void reAttentionList(AttentionListInfo list) {
        // A short page marks the end of the list. For example, if 20 are asked for and 7 come
        // back, load-more is turned off; a full page turns it on again. The end-of-list toast
        // shows unless this was page 1.
        boolean loadMore = list.getData().getFollows().size() >= mPageSize;
        if (binding != null) {
            binding.mSmartRefreshLayout.finishLoadMore();
            binding.mSmartRefreshLayout.setEnableLoadMore(loadMore);
            if (!loadMore) {
                if (mCurrentPage != 1) {
                    ToastUtils.showToastShort("刷新到底啦");
                }
            }
            binding.mSmartRefreshLayout.finishRefresh(true);
            // bindData runs after the refresh state is finished, and mCurrentPage decides whether
            // it replaces or appends.
            bindData(list.getData().getFollows());
        }

        // When the parent is AddressBookFragment, tab 1 receives the response's total rather than
        // the size of this page.
        if (getParentFragment() instanceof AddressBookFragment) {
            ((AddressBookFragment) getParentFragment()).setTabContent(1,list.getData().getTotal());
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from user details with RESULT_OK reloads the list from page 1.
        if (requestCode == REQUEST_USER_DETAIL && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    @Override
    public void attentionListError() {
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
        // Only shows a toast; the row was already updated when the request was sent.
        ToastUtils.showToastShort("关注成功，并已订阅对方动态~");
    }

    @Override
    public void cancelSuccess(FollowBean msg) {
        ToastUtil.toastShortMessage(getString(R.string.cancel_attention_success));
    }
}
