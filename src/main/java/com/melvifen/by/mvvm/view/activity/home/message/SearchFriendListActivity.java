/*
 * Searches the user's friends by a typed keyword and shows the results as a paged, pull-to-refresh
 * list. A keyboard search action stores the keyword, resets paging to page 1 and calls http(),
 * which sends the page, page size and keyword through the presenter. The presenter answers in
 * reFriendsList, which adjusts avatar URLs, hands the rows to bindData and then advances or closes
 * paging. The page counter inherited from the base class is the shared state: refresh and search
 * reset it, each non-final response increments it, and bindData reads it to choose between
 * replacing and appending rows.
 */
package com.melvifen.by.mvvm.view.activity.home.message;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_data.bean.FriendsListInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivitySearchFriendListBinding;
import com.melvifen.by.mvp.adapter.AddressBookFriendsListAdapter;
import com.melvifen.by.mvp.contract.GetFriendsListContract;
import com.melvifen.by.mvp.presenter.FriendListPresenter;
import com.melvifen.by.mvp.view.activity.ChatActivity;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.utils.ImageCompressParams;
import com.melvifen.by.mvvm.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchFriendListActivity extends MyBaseActivity implements GetFriendsListContract.GetFriendsListView {

    /**
     * Typed view of the base class's dataBinding, assigned in initViews and needed by setListener
     * and every response callback.
     */
    private ActivitySearchFriendListBinding binding;
    private AddressBookFriendsListAdapter mFriendsListAdapter;
    private FriendListPresenter mFriendListPresenter;
    /**
     * Row most recently touched through one of its child views.
     */
    private FriendsListInfo.DataBean.FriendsListBean friendsListBean;
    private int roomId;
    /**
     * Keyword from the last search action; null until the first search.
     */
    private String friend;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_search_friend_list;
    }

    public static void startActivity(Activity activity, Integer requestCode) {
        final Intent intent = new Intent(activity, SearchFriendListActivity.class);
        if (requestCode == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void initViews() {
        binding = (ActivitySearchFriendListBinding) dataBinding;

    }

    @Override
    protected void initData() {


    }

    /**
     * The presenter is created on first use and reused afterwards; its answer arrives in
     * reFriendsList.
     */
    private void http() {
        if (mFriendListPresenter == null) {
            mFriendListPresenter = new FriendListPresenter(this);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", mCurrentPage);
        map.put("pageSize", mPageSize);
        map.put("friend" ,friend);
        mFriendListPresenter.getSearchFriendList(map);
    }

    @Override
    protected void setListener() {
        addDisPosable(RxView.clicks(binding.cancelTv).subscribe(unit -> {
            finish();
        }));

        // Load-more requests the page the counter already points to, because reFriendsList
        // advanced it; refresh rewinds to page 1 so bindData replaces the list.
        binding.mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                http();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mCurrentPage = 1;
                http();
            }
        });

        // Only the keyboard search action starts a query; returning false leaves the event
        // unconsumed, so default handling also runs.
        binding.searchEdInput.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    friend = binding.searchEdInput.getText().toString();
                    mCurrentPage = 1;
                    http();
                    break;
            }
            return false;
        });

    }

    @Override
    public void reFriendsList(FriendsListInfo bean) {
        // Both indicators are stopped first so neither spinner stays on, whatever the response
        // holds.
        binding.mSmartRefreshLayout.finishRefresh();
        binding.mSmartRefreshLayout.finishLoadMore();

        if (bean != null) {
            // The ArrayList copy shares its elements with the response list, so the avatar
            // suffixes set below also reach the rows passed to bindData.
            List<FriendsListInfo.DataBean.FriendsListBean> list = new ArrayList<>(bean.getData().getList());

            for (FriendsListInfo.DataBean.FriendsListBean info : list
            ) {
                // The suffix appended to each avatar URL depends on whether Utils reports an
                // emulator.
                if (Utils.isSimulator()) {
                    info.setHeadPortrait(info.getHeadPortrait() + ImageCompressParams.HEAD_PHOTO_SIMULATOR);
                } else {
                    info.setHeadPortrait(info.getHeadPortrait() + ImageCompressParams.HEAD_PHOTO_PHONE);
                }
            }
            bindData(bean.getData().getList());
        }
        // Example with totalPage 3: the first response is bound at page 1, and 1 < 3 moves the
        // counter to 2 and keeps load-more on. Page 2 is appended and the counter becomes 3. Page
        // 3 is appended, and 3 >= 3 ends and disables load-more. bindData runs before this step,
        // so it sees the page just fetched.
        if (mFriendsListAdapter != null && bean != null) {
            if ((mCurrentPage) >= bean.getData().getTotalPage()) {
                mFriendsListAdapter.loadMoreEnd();
                binding.mSmartRefreshLayout.setEnableLoadMore(false);
            } else {
                mFriendsListAdapter.loadMoreComplete();
                mCurrentPage++;
                binding.mSmartRefreshLayout.setEnableLoadMore(true);
            }
        }
    }
    /**
     * Creates and wires the adapter only on the first response. Later it replaces the rows when
     * the fetched page is 1 and appends them otherwise.
     */
    private void bindData(List<FriendsListInfo.DataBean.FriendsListBean> list) {

        if (mFriendsListAdapter == null) {
            mFriendsListAdapter = new AddressBookFriendsListAdapter(mContext, list);
            binding.mRecyclerView.setAdapter(mFriendsListAdapter);
            binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            View view = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null);
            mFriendsListAdapter.setEmptyView(view);

            mFriendsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping a row opens a private chat with that friend, passing 1, the friend's
                    // id as text and the nickname.
                    FriendsListInfo.DataBean.FriendsListBean listBean = (FriendsListInfo.DataBean.FriendsListBean) adapter.getItem(position);
                    //去私聊页面
                    ChatActivity.newStart(mContext,1,String.valueOf(listBean.getId()),listBean.getNickname());
                }
            });
            mFriendsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The touched row is stored before the switch. The attention icon only records
                    // its room id; the avatar opens the user's details page.
                    friendsListBean = (FriendsListInfo.DataBean.FriendsListBean) adapter.getItem(position);
                    switch (view.getId()) {
                        case R.id.user_details_attention_iv:
                            roomId = friendsListBean.getRoomId();
                            break;
                        case R.id.user_head:
                            UserDetailsActivity.neStart(mContext, friendsListBean.getId());
                            break;
                    }
                }
            });
        }

        if (mCurrentPage == 1) {
            mFriendsListAdapter.setNewData(list);
        } else {
            mFriendsListAdapter.addData(list);
        }
    }

}
