/*
 * Shows a full-height friend list dialog, pinned to the bottom, where tapping one friend ends the
 * dialog and reports that friend to whichever callbacks were set. Callers chain with(), one or
 * both setters and initDialog() before show(). When the dialog builds its view, the convert
 * listener resets to page one, reattaches any existing adapter, wires pull-to-refresh and requests
 * friends through FriendListPresenter. Responses come back in reFriendsList, which settles the
 * refresh layout and lets bindData create the adapter on first data, then replace or append rows
 * by page.
 */
package com.melvifen.by.mvp.view.fragment.friend;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_data.bean.FriendsListInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.FriendsListAdapter;
import com.melvifen.by.mvp.contract.GetFriendsListContract;
import com.melvifen.by.mvp.presenter.FriendListPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the contract's view so the presenter can hand friend pages back to reFriendsList.
 */
public class SelectFriendSendCardDialog implements GetFriendsListContract.GetFriendsListView {

    private FriendsListAdapter mFriendsListAdapter;
    private OnRefreshLoadMoreListener mOnRefreshLoadMoreListener;
    private SmartRefreshLayout mSmartRefreshLayout ;
    /**
     * Page number sent with each request; 1 replaces the rows, anything higher appends them.
     */
    protected int mCurrentPage = 1;
    protected int mPageSize = 10;

    private FriendListPresenter mFriendListPresenter;
    private SelectCardCallback mSelectCardCallback;
    private SelectFriendCallback mSelectFriendCallback;
    private Context mContext;
    private NiceDialog mNiceDialog;
    private RecyclerView mFriendsRv;

    private SelectFriendSendCardDialog(Context context) {
        this.mContext = context;
    }

    /**
     * Returns null for a null context, so a chained call on the result needs a non-null context.
     */
    public static SelectFriendSendCardDialog with(Context context) {
        if (context != null) {
            return new SelectFriendSendCardDialog(context);
        }
        return null;
    }

    public SelectFriendSendCardDialog setSelectCardCallback(SelectCardCallback selectCardCallback) {
        this.mSelectCardCallback = selectCardCallback;
        // Both setters return this object, so calls can be chained after with().
        return this;
    }

    public SelectFriendSendCardDialog setSelectFriendCallback(SelectFriendCallback selectFriendCallback) {
        this.mSelectFriendCallback = selectFriendCallback;
        return this;
    }


    /**
     * Configuration only; the fetch starts once the dialog builds its view and runs the convert
     * listener.
     */
    public SelectFriendSendCardDialog initDialog() {
        if (mNiceDialog == null) {
            mNiceDialog = NiceDialog.init();
        }
        mNiceDialog.setLayoutId(R.layout.dialog_friend_list)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        mFriendsRv = holder.getView(R.id.friends_list_rv);
                        // Resetting the page makes the first response after each view build
                        // replace the rows instead of appending to rows from an earlier showing.
                        mCurrentPage = 1;
                        // When the dialog view is rebuilt, the adapter kept in the field is
                        // attached to the new RecyclerView, because bindData attaches it only when
                        // creating it.
                        if (mFriendsListAdapter != null) {
                            mFriendsRv.setAdapter(mFriendsListAdapter);
                            mFriendsRv.setLayoutManager(new LinearLayoutManager(mContext));
                        }
                        holder.getView(R.id.cancel_tv).setOnClickListener(v -> {
                            dialog.dismiss();
                        });

                        // Must run before any response arrives, since reFriendsList calls methods
                        // on the stored refresh layout.
                        initRefresh((SmartRefreshLayout) holder.getView(R.id.layout_refresh), getOnRefreshLoadMoreListener());
                        initHttp();
                    }
                })
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setGravity(Gravity.BOTTOM);

        return this;
    }

    public void show(FragmentManager fragmentManager) {
        if (mNiceDialog != null) {
            mNiceDialog.show(fragmentManager);
        }
    }

    /**
     * Needs mFriendsRv from convertView. The adapter is built from the first list delivered; after
     * that, page 1 replaces rows and later pages are appended.
     */
    private void bindData(List<FriendsListInfo.DataBean.FriendsListBean> friends_list) {
        if (mFriendsListAdapter == null) {
            mFriendsListAdapter = new FriendsListAdapter(mContext, friends_list);
            mFriendsRv.setAdapter(mFriendsListAdapter);
            mFriendsRv.setLayoutManager(new LinearLayoutManager(mContext));

            // A tap shows the toast, then passes the row's id to the card callback and the row
            // itself to the friend callback, each only if set, dismissing after each one called;
            // with neither set, the toast appears and the dialog stays open.
            mFriendsListAdapter.setOnItemClickListener((adapter, view, position) -> {
                ToastUtil.toastShortMessage("分享成功");
                FriendsListInfo.DataBean.FriendsListBean listBean = (FriendsListInfo.DataBean.FriendsListBean) adapter.getItem(position);
                if (mSelectCardCallback != null){
                    mSelectCardCallback.selected(listBean.getId());
                    mNiceDialog.dismiss();
                }
                if (mSelectFriendCallback != null){
                    mSelectFriendCallback.selected(listBean);
                    mNiceDialog.dismiss();
                }
            });
        } else {
            if (mCurrentPage == 1) {
                mFriendsListAdapter.setNewData(friends_list);
            } else {
                mFriendsListAdapter.addData(friends_list);
            }
        }
    }

    /**
     * Created once and reused, so later initDialog calls or view rebuilds register the same
     * listener.
     */
    private OnRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
        if (mOnRefreshLoadMoreListener == null) {
            mOnRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {

                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    mCurrentPage = 1;
                    initHttp();
                }

                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // Advances before requesting so the response is appended; the first load more
                    // after page 1 asks for page 2.
                    mCurrentPage++;
                    initHttp();
                }
            };
        }
        return mOnRefreshLoadMoreListener;
    }

    protected void initRefresh(SmartRefreshLayout mSmartRefreshLayout, OnRefreshLoadMoreListener mOnRefreshLoadMoreListener) {
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(mOnRefreshLoadMoreListener);
    }


    /**
     * Builds the presenter lazily and sends the current page and page size with each request.
     */
    private void initHttp() {

        if (mFriendListPresenter == null){
            mFriendListPresenter = new FriendListPresenter(this);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", mCurrentPage);
        params.put("pageSize", mPageSize);
        mFriendListPresenter.getFriendsList(params);
    }

    @Override
    public void reFriendsList(FriendsListInfo friendsListInfo) {
        // True whenever the page has at least one row, so only an empty page switches load more
        // off.
        boolean b = !(friendsListInfo.getData().getList().isEmpty()) || (friendsListInfo.getData().getList().size() == mPageSize);
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.setEnableLoadMore(b);
        bindData(friendsListInfo.getData().getList());
    }

    public interface SelectCardCallback {
        void selected(String id);
    }

    public interface SelectFriendCallback {
        void selected(FriendsListInfo.DataBean.FriendsListBean friend);
    }
}
