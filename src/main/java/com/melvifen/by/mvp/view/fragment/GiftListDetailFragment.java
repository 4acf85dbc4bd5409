/*
 * Shows a paged list of either received or sent gift records, picked by the integer argument, with
 * a selection mode for deleting many records at once. initView creates one adapter for the chosen
 * kind. It also wires a refresh layout whose refresh and load-more requests go through
 * UserGiftListModelView, plus LiveData observers that append each returned page to the backing
 * list and advance pageIndex. A host calls showBottom to enter selection mode and hintBottom to
 * leave it; the select-all, delete and cancel controls act on the select flag of each bean in the
 * backing list. A delete reported as successful by the model view reloads the list from page 1,
 * and the cancel button reports back through CancelSelect.
 */
package com.melvifen.by.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_data.bean.UserReceiveGiftBean;
import com.p.component_data.bean.UserReceiveGiftList;
import com.p.component_data.bean.UserSendGiftBean;
import com.p.component_data.bean.UserSendGiftList;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentGiftListDetailBinding;
import com.melvifen.by.mvvm.adapter.GiftListDetailsAdapter;
import com.melvifen.by.mvvm.adapter.GiftSendListDetailsAdapter;
import com.melvifen.by.mvvm.base.BaseLazyFragment;
import com.melvifen.by.mvvm.modelview.UserGiftListModelView;

import java.util.ArrayList;
import java.util.List;

public class GiftListDetailFragment extends BaseLazyFragment {

    /**
     * Bundle key for the list type, read back in onCreate into giftType.
     */
    private static final String ARG_PARAM1 = "giftType";
    /**
     * Bundle key for the second factory argument, read back into mParam2.
     */
    private static final String ARG_PARAM2 = "param2";
    // Detail list type: 1 = received gifts, otherwise sent gifts
    private int giftType;
    private String mParam2;

    /**
     * Binding for the layout from getContentViewId; it is null until initView runs, which is why
     * hintBottom and autoRefreshData check it.
     */
    private FragmentGiftListDetailBinding mBinding;
    /**
     * Sends the list and delete requests and exposes the LiveData that the observers in initView
     * react to.
     */
    private UserGiftListModelView modelView;
    /**
     * Adapter for received gifts, created only when giftType is 1; otherwise
     * sendListDetailsAdapter takes its place.
     */
    private GiftListDetailsAdapter mAdapter;

    /**
     * Backing list for received gifts, shared with mAdapter; the select flag on each bean is the
     * selection state that the delete button reads.
     */
    private List<UserReceiveGiftBean> mdatas = new ArrayList<>();
    /**
     * Plays the same role as mdatas, for sent gifts and sendListDetailsAdapter.
     */
    private List<UserSendGiftBean> mSendDatas = new ArrayList<>();

    private GiftSendListDetailsAdapter sendListDetailsAdapter;
    /**
     * Next page to request, starting at 1; refresh and successful deletes reset it to 1, and it
     * advances only when a response reports more pages.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    /**
     * Select-all checkbox and its label, taken from the binding near the end of initView.
     */
    private CheckBox reportReasonSelCheck;
    private TextView textView_users;

    private String uid;
    /**
     * Optional host callback, told when the cancel button leaves selection mode.
     */
    private CancelSelect cancelSelect;

    public void setCancelSelect(CancelSelect cancelSelect) {
        this.cancelSelect = cancelSelect;
    }

    /**
     * Shows the bottom action bar and puts the active adapter into selection mode, rebinding it to
     * its backing list; initView must have run first.
     */
    public void showBottom() {
        mBinding.llBottom.setVisibility(View.VISIBLE);
        if (giftType == 1) {
            mAdapter.setShowSelect(true);
            mAdapter.setNewData(mdatas);
            mAdapter.notifyDataSetChanged();
        } else {
            sendListDetailsAdapter.setShowSelect(true);
            sendListDetailsAdapter.setNewData(mSendDatas);
            sendListDetailsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reverses showBottom; the binding is null-checked so this can be called before the view
     * exists, and the beans' select flags are left as they are.
     */
    public void hintBottom() {
        if (mBinding != null) {
            mBinding.llBottom.setVisibility(View.GONE);
        }
        if (giftType == 1) {
            mAdapter.setShowSelect(false);
            mAdapter.setNewData(mdatas);
            mAdapter.notifyDataSetChanged();
        } else if (sendListDetailsAdapter != null) {
            sendListDetailsAdapter.setShowSelect(false);
            sendListDetailsAdapter.setNewData(mSendDatas);
            sendListDetailsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores listType under ARG_PARAM1 and param2 under ARG_PARAM2; pass 1 for received gifts and
     * any other value for sent gifts.
     */
    public static GiftListDetailFragment newInstance(int listType, String param2) {
        GiftListDetailFragment fragment = new GiftListDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, listType);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments giftType keeps its default of 0, which picks the sent-gift list.
        if (getArguments() != null) {
            giftType = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initView() {
        super.initView();

        // The base class's dataBinding is cast to the binding of the layout named in
        // getContentViewId.
        mBinding = (FragmentGiftListDetailBinding) dataBinding;
        modelView = new UserGiftListModelView(getActivity().getApplication());

        // Only one adapter is created per instance, and this branch fixes which list and which
        // model-view calls every later handler uses.
        if (giftType == 1) {
            mAdapter = new GiftListDetailsAdapter(R.layout.item_gift_list_detail, mdatas, false);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Taps toggle a row only while selection mode is on; otherwise they are
                    // ignored.
                    if (mAdapter.isShowSelect()) {
                        UserReceiveGiftBean couponBean = mdatas.get(position);
                        if (couponBean.isSelect()) {
                            couponBean.setSelect(false);
                        } else {
                            couponBean.setSelect(true);
                        }
                        mdatas.set(position, couponBean);

                        // selectList only ever gets true entries, so its size is the number of
                        // selected rows, which is compared with the list size to sync the
                        // select-all checkbox. For example, 20 rows with 20 selected checks it and
                        // shows the cancel label, while 0 or 7 selected unchecks it.
                        List<Boolean> selectList = new ArrayList<>();
                        for (int i = 0; i < mdatas.size(); i++) {
                            if (mdatas.get(i).isSelect()) {
                                selectList.add(true);
                            }
                        }

                        if (selectList.size() == 0) {
                            reportReasonSelCheck.setChecked(false);
                            textView_users.setText("分页全选");
                        } else if (mdatas.size() == selectList.size()) {
                            reportReasonSelCheck.setChecked(true);
                            textView_users.setText("取消全选");
                        } else {
                            reportReasonSelCheck.setChecked(false);
                            textView_users.setText("分页全选");
                        }

                        // Rebinding while keeping selection mode on redraws the toggled row's
                        // check state.
                        mAdapter.setNewData(mdatas);
                        mAdapter.setShowSelect(true);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
            mBinding.recyclerview.setAdapter(mAdapter);
        } else {
            // The sent-gift adapter reuses the same row layout as the received one.
            sendListDetailsAdapter = new GiftSendListDetailsAdapter(R.layout.item_gift_list_detail, mSendDatas);
            sendListDetailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (sendListDetailsAdapter.isShowSelect()) {
                        UserSendGiftBean couponBean = mSendDatas.get(position);
                        if (couponBean.isSelect()) {
                            couponBean.setSelect(false);
                        } else {
                            couponBean.setSelect(true);
                        }
                        mSendDatas.set(position, couponBean);

                        // Same counting as the received branch; with 3 rows all selected, the
                        // checkbox becomes checked.
                        List<Boolean> selectList = new ArrayList<>();
                        for (int i = 0; i < mSendDatas.size(); i++) {
                            if (mSendDatas.get(i).isSelect()) {
                                selectList.add(true);
                            }
                        }

                        if (selectList.size() == 0) {
                            reportReasonSelCheck.setChecked(false);
                            textView_users.setText("分页全选");
                        } else if (mSendDatas.size() == selectList.size()) {
                            reportReasonSelCheck.setChecked(true);
                            textView_users.setText("取消全选");
                        } else {
                            reportReasonSelCheck.setChecked(false);
                            textView_users.setText("分页全选");
                        }

                        sendListDetailsAdapter.setNewData(mSendDatas);
                        sendListDetailsAdapter.setShowSelect(true);
                        sendListDetailsAdapter.notifyDataSetChanged();
                    }
                }
            });
            mBinding.recyclerview.setAdapter(sendListDetailsAdapter);
        }

        // Both callbacks request page pageIndex of the active list and reset the select-all
        // controls, since the rows on screen are about to change.
        mBinding.layoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener(){
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (giftType == 1) {
                    getWallList();

                    reportReasonSelCheck.setChecked(false);
                    textView_users.setText("分页全选");
                } else {
                    sendGiftList();

                    reportReasonSelCheck.setChecked(false);
                    textView_users.setText("分页全选");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response observer clear the backing list before
                // adding rows.
                pageIndex = 1;

                if (giftType == 1) {
                    getWallList();

                    reportReasonSelCheck.setChecked(false);
                    textView_users.setText("分页全选");
                } else {
                    sendGiftList();

                    reportReasonSelCheck.setChecked(false);
                    textView_users.setText("分页全选");
                }
            }
        });

        // Emits true after a sent-gift delete; the sent list is then reloaded from page 1 so
        // removed rows disappear and the checkbox resets.
        modelView.getDeleteSendMsgs().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    pageIndex = 1;
                    sendGiftList();
                    reportReasonSelCheck.setChecked(false);
                    textView_users.setText("分页全选");
                }
            }
        });

        // Same as the sent-gift delete observer, for received gifts.
        modelView.getDeleteReceives().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    pageIndex = 1;
                    getWallList();
                    reportReasonSelCheck.setChecked(false);
                    textView_users.setText("分页全选");
                }
            }
        });

        // For each received page, stops both refresh indicators, clears the list on page 1, wraps
        // each record in an unselected bean and appends it.
        modelView.getUserReceiveGiftListGiftMutableLiveData().observe(this, new Observer<UserReceiveGiftList>() {
            @Override
            public void onChanged(UserReceiveGiftList userReceiveGiftList) {
                mBinding.layoutRefresh.finishLoadMore();
                mBinding.layoutRefresh.finishRefresh();
                if (pageIndex == 1) {
                    mdatas.clear();
                }
                List<UserReceiveGiftList.ListBean> datas = userReceiveGiftList.getList();
                for (int i = 0; i < datas.size(); i++) {
                    mdatas.add(new UserReceiveGiftBean(false, datas.get(i)));
                }
                mAdapter.notifyDataSetChanged();

                // pageIndex moves to the next page only while more remain. With totalPage 3, after
                // page 1 it becomes 2 and load more stays on; after page 3 the test 3 > 3 fails,
                // pageIndex stays 3 and load more is turned off.
                if (userReceiveGiftList.getTotalPage() > pageIndex) {
                    pageIndex++;
                    mBinding.layoutRefresh.setEnableLoadMore(true);
                } else {
                    mBinding.layoutRefresh.setEnableLoadMore(false);
                }
            }
        });

        // For each sent page, stops the indicators, clears the list on page 1 and appends
        // unselected beans, like the received observer.
        modelView.getUserSendGiftListMutableLiveData().observe(this, new Observer<UserSendGiftList>() {
            @Override
            public void onChanged(UserSendGiftList userSendGiftList) {
                mBinding.layoutRefresh.finishLoadMore();
                mBinding.layoutRefresh.finishRefresh();
                if (pageIndex == 1) {
                    mSendDatas.clear();
                }
                List<UserSendGiftList.ListBean> datas = userSendGiftList.getList();
                for (int i = 0; i < datas.size(); i++) {
                    mSendDatas.add(new UserSendGiftBean(false, datas.get(i)));
                }
                sendListDetailsAdapter.notifyDataSetChanged();

                // Same paging rule; a totalPage of 1 turns load more off after the first page.
                if (userSendGiftList.getTotalPage() > pageIndex) {
                    pageIndex++;
                    mBinding.layoutRefresh.setEnableLoadMore(true);
                } else {
                    mBinding.layoutRefresh.setEnableLoadMore(false);
                }
            }
        });

        // Starts the first load through the refresh listener, whose onRefresh resets pageIndex to
        // 1.
        autoRefreshData();

        reportReasonSelCheck = mBinding.reportReasonSelCheck;
        textView_users = mBinding.textSelect;
        // Select-all toggles on the checkbox's current state: if checked, it clears every bean's
        // flag and unchecks; otherwise it sets every flag. It only covers the rows loaded so far.
        mBinding.llSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This call and onClickEventEnd at the end bracket the handler body for click
                // tracking.
                MethodInfo.onClickEventEnter(v, GiftListDetailFragment.class);

                if (reportReasonSelCheck.isChecked()) {
                    reportReasonSelCheck.setChecked(false);
                    textView_users.setText("分页全选");

                    if (giftType == 1) {
                        for (int i = 0; i < mdatas.size(); i++) {
                            mdatas.get(i).setSelect(false);
                        }

                        mAdapter.setNewData(mdatas);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < mSendDatas.size(); i++) {
                            mSendDatas.get(i).setSelect(false);
                        }

                        sendListDetailsAdapter.setNewData(mSendDatas);
                        sendListDetailsAdapter.notifyDataSetChanged();
                    }
                } else {
                    reportReasonSelCheck.setChecked(true);
                    textView_users.setText("取消全选");

                    if (giftType == 1) {
                        for (int i = 0; i < mdatas.size(); i++) {
                            mdatas.get(i).setSelect(true);
                        }

                        mAdapter.setNewData(mdatas);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < mSendDatas.size(); i++) {
                            mSendDatas.get(i).setSelect(true);
                        }

                        sendListDetailsAdapter.setNewData(mSendDatas);
                        sendListDetailsAdapter.notifyDataSetChanged();
                    }
                }

                MethodInfo.onClickEventEnd();
            }
        });

        // Delete gathers the ids of the selected beans and sends them in one request; the reload
        // then comes through the matching delete observer.
        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, GiftListDetailFragment.class);

                if (giftType == 1) {
                    ArrayList<String> reportMsgIds = new ArrayList<>();
                    for (int i = 0; i < mdatas.size(); i++) {
                        if (mdatas.get(i).isSelect()) {
                            // Received beans expose their record through getList, while sent beans
                            // use getListBean.
                            reportMsgIds.add(mdatas.get(i).getList().getId());
                        }
                    }

                    // An empty selection shows a toast instead of sending a request.
                    if (reportMsgIds.size() > 0) {
                        modelView.giftDeleteReceives(reportMsgIds);
                    } else {
                        Toast.makeText(getActivity(), "请选择要删除的内容", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ArrayList<String> reportMsgIds = new ArrayList<>();
                    for (int i = 0; i < mSendDatas.size(); i++) {
                        if (mSendDatas.get(i).isSelect()) {
                            reportMsgIds.add(mSendDatas.get(i).getListBean().getId());
                        }
                    }

                    if (reportMsgIds.size() > 0) {
                        modelView.giftDelete(reportMsgIds);
                    } else {
                        Toast.makeText(getActivity(), "请选择要删除的内容", Toast.LENGTH_SHORT).show();
                    }
                }

                MethodInfo.onClickEventEnd();
            }
        });

        // Cancel clears every selection flag, leaves selection mode and resets the select-all
        // controls.
        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, GiftListDetailFragment.class);
                reportReasonSelCheck.setChecked(false);
                textView_users.setText("分页全选");

                if (giftType == 1) {
                    for (int i = 0; i < mdatas.size(); i++) {
                        mdatas.get(i).setSelect(false);
                    }

                    mAdapter.setNewData(mdatas);
                    mAdapter.setShowSelect(false);
                    mAdapter.notifyDataSetChanged();

                    // The bottom bar is hidden only when a host callback is set, after the host is
                    // told with cancel(true).
                    if (cancelSelect != null) {
                        cancelSelect.cancel(true);
                        mBinding.llBottom.setVisibility(View.GONE);
                    }
                } else {
                    for (int i = 0; i < mSendDatas.size(); i++) {
                        mSendDatas.get(i).setSelect(false);
                    }

                    sendListDetailsAdapter.setNewData(mSendDatas);
                    sendListDetailsAdapter.setShowSelect(false);
                    sendListDetailsAdapter.notifyDataSetChanged();

                    if (cancelSelect != null) {
                        cancelSelect.cancel(true);
                        mBinding.llBottom.setVisibility(View.GONE);
                    }
                }
                MethodInfo.onClickEventEnd();
            }
        });
    }

    /**
     * Triggers the refresh layout's refresh, which in turn runs onRefresh; before initView it does
     * nothing.
     */
    public void autoRefreshData() {
        if (mBinding != null) {
            mBinding.layoutRefresh.autoRefresh();
        }
    }

    /**
     * Asks for received gifts at pageIndex; the result arrives through
     * getUserReceiveGiftListGiftMutableLiveData.
     */
    private void getWallList() {
        modelView.giftWallList(pageIndex, pageSize);
    }

    /**
     * Asks for sent gifts at pageIndex; the result arrives through
     * getUserSendGiftListMutableLiveData.
     */
    private void sendGiftList() {
        modelView.sendGiftList(pageIndex, pageSize);
    }

    @Override
    protected int getContentViewId() {
        // The layout for this fragment; it must match the binding class that initView casts to.
        return R.layout.fragment_gift_list_detail;
    }

    /**
     * Host callback; the only call in this fragment passes true, from the cancel button.
     */
    public interface CancelSelect {
        void cancel(boolean isCancel);
    }
}
