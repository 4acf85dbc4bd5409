/*
 * Shows a paged list of wallet details for the type passed in the arguments, inside a
 * pull-to-refresh layout. A pull-to-refresh resets pageIndex to 1, and both refresh and load-more
 * request the current pageIndex. The LiveData observer clears the list on page 1, appends each
 * page and advances pageIndex only while more pages remain, turning load-more on or off to match.
 * initView ends by starting an automatic refresh.
 */
package com.melvifen.by.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_data.bean.WalletListBean;
import com.p.component_data.bean.WalletListContanisSelectBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentGiftListDetailBinding;
import com.melvifen.by.mvvm.adapter.MyWalletListDetailsAdapter;
import com.melvifen.by.mvvm.base.BaseLazyFragment;
import com.melvifen.by.mvvm.modelview.UserGiftListModelView;

import java.util.ArrayList;
import java.util.List;

public class MalletListDetailFragment extends BaseLazyFragment {
    /**
     * Holds the int type that is passed to both the adapter and the model request.
     */
    private static final String ARG_PARAM1 = "giftType";
    private static final String ARG_PARAM2 = "param2";
    private String mParam2;
    private FragmentGiftListDetailBinding mBinding;
    private MyWalletListDetailsAdapter mAdapter;
    private List<WalletListBean.ListBean> datas = new ArrayList<>();
    private List<WalletListContanisSelectBean> mDatas = new ArrayList<>();
    /**
     * The page the next request will ask for; the observer moves it forward after each page that
     * arrives.
     */
    private int pageIndex = 1;//页面 当前页
    private int pageSize = 20;//每页数量
    private String uid;
    /**
     * Stays at 1 when no arguments are given.
     */
    private int type = 1;
    private UserGiftListModelView modelView;

    public MalletListDetailFragment() {
        // Required empty public constructor
    }

    public static MalletListDetailFragment newInstance(int type, String param2) {
        MalletListDetailFragment fragment = new MalletListDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_gift_list_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding = (FragmentGiftListDetailBinding) dataBinding;
        modelView = new UserGiftListModelView(getActivity().getApplication());
        // The adapter shares the datas list, so the observer changes that list in place and then
        // calls notifyDataSetChanged.
        mAdapter = new MyWalletListDetailsAdapter(R.layout.item_wallet_list_detail, datas, type);
        mBinding.recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mBinding.layoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getWallList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starts again from the first page so the observer replaces the list instead of
                // appending to it.
                pageIndex = 1;
                getWallList();
            }
        });
        mBinding.llBottom.setVisibility(View.GONE);
        modelView.getWalletDetailsMutableLiveData().observe(this, new Observer<WalletListBean>() {
            @Override
            public void onChanged(WalletListBean walletListBean) {
                // Both indicators are finished because this one callback answers both refresh and
                // load-more requests.
                mBinding.layoutRefresh.finishLoadMore();
                mBinding.layoutRefresh.finishRefresh();
                if (pageIndex == 1) {
                    datas.clear();
                }
                datas.addAll(walletListBean.getList());

                mAdapter.notifyDataSetChanged();
                // With totalPage 3, receiving page 1 moves pageIndex to 2 and keeps load-more on;
                // after page 3, the test 3 > 3 fails and load-more is turned off.
                if (walletListBean.getTotalPage() > pageIndex) {
                    pageIndex++;
                    mBinding.layoutRefresh.setEnableLoadMore(true);
                } else {
                    mBinding.layoutRefresh.setEnableLoadMore(false);
                }
            }
        });
        autoRefreshData();
    }

    public void autoRefreshData() {
        // Lets this method work even if called before initView has assigned mBinding, by falling
        // back to the base class's dataBinding.
        if (mBinding == null) mBinding = (FragmentGiftListDetailBinding) dataBinding;
        // Shows the refresh header and fires onRefresh, which resets pageIndex to 1 and loads the
        // first page.
        mBinding.layoutRefresh.autoRefresh();
    }

    private void getWallList() {
        // Pages are always requested 20 items at a time.
        modelView.getWalletDetails(type, pageIndex, pageSize);
    }

}
