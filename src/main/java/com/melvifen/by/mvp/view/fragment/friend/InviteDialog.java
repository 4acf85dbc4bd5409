/*
 * Shows a full-height friend list dialog, pinned to the bottom, where the user ticks several
 * friends and confirms, handing the chosen ids to a SelectCardCallback. Callers chain with(),
 * setSelectCardCallback() and initDialog() before show(). When the dialog builds its view, the
 * convert listener captures the views, wires pull-to-refresh and requests page one through
 * FriendListPresenter. Each response arrives in reFriendsList, which settles the refresh layout
 * and passes the page to bindData. The fields isSelectAll and countShare are shared by the
 * select-all controls, row taps and refresh, and setCanInviteFriend turns countShare into the
 * confirm button's state and label.
 */
package com.melvifen.by.mvp.view.fragment.friend;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.melvifen.by.mvp.adapter.InviteListAdapter;
import com.melvifen.by.mvp.contract.GetFriendsListContract;
import com.melvifen.by.mvp.presenter.FriendListPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view side of GetFriendsListContract so the presenter it creates can return friend
 * pages to reFriendsList.
 */
public class InviteDialog implements  GetFriendsListContract.GetFriendsListView {


    private InviteListAdapter mFriendsListAdapter;
    private OnRefreshLoadMoreListener mOnRefreshLoadMoreListener;
    private SmartRefreshLayout mSmartRefreshLayout ;
    /**
     * Page number sent with each request; 1 means the rows are replaced, higher pages are
     * appended. mPageSize is sent alongside it as the page length.
     */
    protected int mCurrentPage = 1;
    protected int mPageSize = 10;

    private FriendListPresenter mFriendListPresenter;
    private SelectCardCallback mSelectCardCallback;
    private Context mContext;
    private NiceDialog mNiceDialog;
    private RecyclerView mFriendsRv;
    private TextView allInvite;
    private TextView allCheckedTv;
    private ImageView selectIv;
    private boolean isSelectAll;
    /**
     * Number of checked rows as the click handlers track it; select all sets it to the loaded row
     * count, deselect all or refresh sets it to zero, and each row tap moves it by one.
     */
    private int countShare;

    private InviteDialog(Context context) {
        this.mContext = context;
    }

    /**
     * Returns null for a null context, so callers chaining on the result need a non-null context.
     */
    public static InviteDialog with(Context context) {
        if (context != null) {
            return new InviteDialog(context);
        }
        return null;
    }

    public InviteDialog setSelectCardCallback(SelectCardCallback selectCardCallback) {
        this.mSelectCardCallback = selectCardCallback;
        // Returns this object for chaining.
        return this;
    }

    /**
     * Only configures the dialog; nothing is fetched until the dialog builds its view and the
     * convert listener runs. An existing NiceDialog is reused if this is called twice.
     */
    public InviteDialog initDialog() {
        if (mNiceDialog == null) {
            mNiceDialog = NiceDialog.init();
        }
        mNiceDialog.setTheme(R.style.WhitePage)
                .setLayoutId(R.layout.dialog_friend_list)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        mFriendsRv = holder.getView(R.id.friends_list_rv);
                        holder.setOnClickListener(R.id.cancel_tv,new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                mNiceDialog.dismiss();
                            }
                        });
                        // The refresh layout must be stored here before any response reaches
                        // reFriendsList, which calls finishRefresh on it.
                        initRefresh((SmartRefreshLayout) holder.getView(R.id.layout_refresh), getOnRefreshLoadMoreListener());
                        initHttp();
                        allInvite = holder.getView(R.id.invite_tv);
                        selectIv = holder.getView(R.id.select_iv);
                        allCheckedTv = holder.getView(R.id.all_checked_tv);
                        // The confirm button starts dimmed and disabled because nothing is checked
                        // yet; setCanInviteFriend enables it once countShare is positive.
                        allInvite.setAlpha( 0.5f);
                        allInvite.setEnabled(false);
                        holder.getView(R.id.cancel_tv).setOnClickListener(v -> dialog.dismiss());
                    }
                })
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setGravity(Gravity.BOTTOM);

        return this;
    }

    /**
     * Does nothing unless initDialog has run, since mNiceDialog is only created there.
     */
    public void show(FragmentManager fragmentManager) {
        if (mNiceDialog != null) {
            mNiceDialog.show(fragmentManager);
        }
    }

    /**
     * Relies on convertView having assigned mFriendsRv, allInvite, selectIv and allCheckedTv,
     * because every path here touches them.
     */
    private void bindData(List<FriendsListInfo.DataBean.FriendsListBean> friends_list) {
        // The confirm handler is installed only when the first page has rows; after an empty first
        // page the button has no click action.
        if (mCurrentPage ==1 && friends_list != null && !friends_list.isEmpty()) {
            allInvite.setOnClickListener(view -> {
                List<String> multiples = new ArrayList<>();
                // Scans every loaded row, across all appended pages, and keeps the ids of the
                // checked ones in list order.
                for (int i = 0; i < mFriendsListAdapter.getData().size(); i++) {
                    if (mFriendsListAdapter.getData().get(i).isChecked())
                        multiples.add(mFriendsListAdapter.getData().get(i).getId());
                }
                mSelectCardCallback.selectedUsers(multiples);
                ToastUtil.toastShortMessage("分享成功");
                mNiceDialog.dismiss();
            });
            allInvite.setVisibility(View.VISIBLE);
        }
        // These listeners are installed again for every page delivered, each time replacing the
        // previous one on the same view, so only the latest registration is active.
        allCheckedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips one shared flag and applies it to every loaded row, so rows checked one by
                // one are overwritten either way.
                isSelectAll = !isSelectAll;
                for (int i = 0; i < mFriendsListAdapter.getData().size(); i++) {
                    mFriendsListAdapter.getData().get(i).setChecked(isSelectAll);
                }

                mFriendsListAdapter.notifyDataSetChanged();

                if (isSelectAll) {
                    allCheckedTv.setText("全选");
                    selectIv.setImageResource(R.drawable.icon_friend_checked);
                    // Uses the row count at the moment of the tap; rows appended later by load
                    // more are neither checked nor counted. For example, 10 loaded rows give
                    // countShare 10 and the label 确认(10).
                    countShare = mFriendsListAdapter.getData().size();
                } else {
                    allCheckedTv.setText("全选");

                    countShare = 0;
                    selectIv.setImageResource(R.drawable.icon_friend_unchecked);
                }

                setCanInviteFriend();
            }
        });


        // The check icon repeats the select-all toggle, so tapping either control has the same
        // effect.
        selectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSelectAll = !isSelectAll;
                for (int i = 0; i < mFriendsListAdapter.getData().size(); i++) {
                    mFriendsListAdapter.getData().get(i).setChecked(isSelectAll);
                }

                mFriendsListAdapter.notifyDataSetChanged();

                if (isSelectAll) {
                    allCheckedTv.setText("全选");
                    selectIv.setImageResource(R.drawable.icon_friend_checked);
                    countShare = mFriendsListAdapter.getData().size();
                } else {
                    allCheckedTv.setText("全选");
                    countShare = 0;
                    selectIv.setImageResource(R.drawable.icon_friend_unchecked);
                }

                setCanInviteFriend();
            }
        });
        // The adapter is created once from the first delivered list; later deliveries take the
        // else branch.
        if (mFriendsListAdapter == null) {
            mFriendsListAdapter = new InviteListAdapter(mContext, friends_list);
            mFriendsRv.setAdapter(mFriendsListAdapter);
            mFriendsRv.setLayoutManager(new LinearLayoutManager(mContext));

            mFriendsListAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            });

            // Flips the tapped row's checked state and redraws only that row, then moves
            // countShare by one in the matching direction; with 3 checked, unchecking a row leaves
            // 2 and the label 确认(2).
            mFriendsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ((FriendsListInfo.DataBean.FriendsListBean) adapter.getItem(position))
                            .setChecked(!((FriendsListInfo.DataBean.FriendsListBean) adapter.getItem(position)).isChecked());
                    adapter.notifyItemChanged(position);
                    if (((FriendsListInfo.DataBean.FriendsListBean) adapter.getItem(position)).isChecked()) {
                        countShare++;
                    } else {
                        countShare--;
                    }

                    setCanInviteFriend();
                }
            });
        } else {
            // Page 1, reached after a pull-to-refresh, replaces the rows; any other page appends
            // them.
            if (mCurrentPage == 1) {
                mFriendsListAdapter.setNewData(friends_list);
            } else {
                mFriendsListAdapter.addData(friends_list);
            }
        }
    }

    /**
     * Full opacity and enabled when countShare is above zero, otherwise dimmed to half and
     * disabled; the label always shows the current count.
     */
    private void setCanInviteFriend() {
        if (countShare > 0) {
            allInvite.setAlpha(1);
            allInvite.setEnabled(true);
        } else {
            allInvite.setAlpha(0.5f);
            allInvite.setEnabled(false);
        }
        allInvite.setText("确认(" + countShare + ")");
    }

    /**
     * Builds the listener once and reuses it, so repeated initDialog calls or view rebuilds
     * register the same instance.
     */
    private OnRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
        if (mOnRefreshLoadMoreListener == null) {
            mOnRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {

                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Resets the page before requesting so the response takes the replace path in
                    // bindData.
                    mCurrentPage = 1;
                    initHttp();
                    // Clears the selection flag, counter and select-all icon so the button matches
                    // the freshly loaded, unchecked rows.
                    isSelectAll = false;
                    allCheckedTv.setText("全选");
                    countShare = 0;
                    selectIv.setImageResource(R.drawable.icon_friend_unchecked);
                    setCanInviteFriend();
                }

                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // Moves to the next page before the request so the response is appended; after
                    // page 1, the first load more asks for page 2 and the next for page 3.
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
     * Creates the presenter lazily on first use and sends the current page and page size as
     * request parameters.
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
        // The expression is true whenever the page holds at least one row, so load more stays
        // enabled after any non-empty page and only an empty page turns it off.
        boolean b = !(friendsListInfo.getData().getList().isEmpty()) || (friendsListInfo.getData().getList().size() == mPageSize);
        // Both finish calls run on every response, ending whichever of refresh or load more was in
        // progress.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.setEnableLoadMore(b);

        bindData(friendsListInfo.getData().getList());
    }

    /**
     * Only selectedUsers is called here, with the checked ids when the user confirms.
     */
    public interface SelectCardCallback {
        void selected(String id);//单选
        void selectedUsers(List<String> ids);//多选
    }


}
