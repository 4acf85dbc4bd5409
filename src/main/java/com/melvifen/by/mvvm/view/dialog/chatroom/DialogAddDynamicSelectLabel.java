/*
 * Shows a bottom sheet with a three-column grid of dynamic labels, loaded page by page through
 * DynamicFollowModelView and refreshed by pull-to-refresh and load-more. Each response arrives
 * through a live-data observer that either replaces or extends the shared labelBeans list,
 * advances the page counter and re-marks any preselected label. Tapping a label makes it the only
 * checked entry, reports it through OnSelectLabelCallBack, and closes the dialog.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.DynamicLabelListAdapter;
import com.melvifen.by.mvvm.bean.DynamicLabelBean;
import com.melvifen.by.mvvm.bean.DynamicLabelList;
import com.melvifen.by.mvvm.modelview.DynamicFollowModelView;

import java.util.ArrayList;
import java.util.List;

public class DialogAddDynamicSelectLabel extends BaseNiceDialogNoAni implements View.OnClickListener {
    private Activity mContext;
    private OnSelectLabelCallBack mOnSelectLabelCallBack;
    private DynamicFollowModelView modelView;
    private DynamicLabelListAdapter adapter;
    /**
     * pageIndex is the 1-based page that the next request will ask for; the observer advances it
     * after each response. The page size stays fixed at 12.
     */
    private int pageIndex = 1, pageSize = 12;
    /**
     * Can be preset through setSelectLabelBean before showing, so that the matching label appears
     * checked once the pages load.
     */
    private DynamicLabelBean selectLabelBean;

    protected void hideInputKeyboard(View editText) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void setSelectLabelBean(DynamicLabelBean selectLabelBean) {
        this.selectLabelBean = selectLabelBean;
    }

    public interface OnSelectLabelCallBack {
        void selectLabel(DynamicLabelBean labelBean);
    }

    /**
     * The model view is built from the activity's application, so the activity must not be null.
     * The callback is invoked without a null check when a label is tapped.
     */
    public DialogAddDynamicSelectLabel(Activity mContext, OnSelectLabelCallBack mOnSelectLabelCallBack) {
        this.mContext = mContext;
        this.mOnSelectLabelCallBack = mOnSelectLabelCallBack;
        modelView = new DynamicFollowModelView(mContext.getApplication());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NiceDialogStyle);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Gives the dialog window the bottom slide animation style, matching the bottom gravity
        // set in show.
        params.windowAnimations = R.style.BottomAnimation;
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, DialogAddDynamicSelectLabel.class);
        MethodInfo.onClickEventEnd();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }

    /**
     * This is the list handed to the adapter. The observer and the item click handler change it in
     * place and then notify the adapter.
     */
    private List<DynamicLabelBean> labelBeans = new ArrayList<>();

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        SmartRefreshLayout mSmartRefreshLayout = holder.getView(R.id.mSmartRefreshLayout);
        RecyclerView mRecyclerView = holder.getView(R.id.mRecyclerView);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the current pageIndex, which the observer has already moved
                // past the last loaded page.
                getLabelList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, which makes the observer clear the list before
                // adding the new results.
                pageIndex = 1;
                getLabelList();
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new DynamicLabelListAdapter(mContext, labelBeans);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Enforces single selection: the tapped label is checked and every other label is
                // unchecked.
                for (int i = 0; i < labelBeans.size(); i++) {
                    if (i == position) {
                        labelBeans.get(position).setChecked(true);
                        selectLabelBean = labelBeans.get(position);
                    } else {
                        labelBeans.get(i).setChecked(false);
                    }
                }
                // The callback runs before dismiss, so the caller receives the label while the
                // dialog is still showing.
                mOnSelectLabelCallBack.selectLabel(selectLabelBean);
                adapter.notifyDataSetChanged();
                dismiss();
            }
        });
        // Requesting before observing still works, because LiveData hands its latest value to an
        // observer once it becomes active.
        getLabelList();
        modelView.getDynamicLabelListMutableLiveData().observe(this, new Observer<DynamicLabelList>() {
            @Override
            public void onChanged(DynamicLabelList labelList) {
                // Both indicators are stopped on every response, because it is not tracked whether
                // refresh or load-more started the request.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                if (pageIndex == 1) {
                    labelBeans.clear();
                }
                labelBeans.addAll(labelList.getList());
                // For example, with totalPage 3, the page 1 response sets pageIndex to 2 and page
                // 2 sets it to 3. Page 3 gives hasMore false, which disables load-more and leaves
                // pageIndex at 3.
                boolean hasMore = pageIndex < labelList.getTotalPage();
                if (hasMore) {
                    pageIndex++;
                }
                mSmartRefreshLayout.setEnableLoadMore(hasMore);
                // A preselected label is matched by id against every loaded label, so it is
                // re-checked whichever page it arrives on.
                if (selectLabelBean != null) {
                    for (int i = 0; i < labelBeans.size(); i++) {
                        if (selectLabelBean.getId() == labelBeans.get(i).getId()) {
                            labelBeans.get(i).setChecked(true);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogAddDynamicSelectLabel.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    private void getLabelList() {
        modelView.getLabelList(pageIndex, pageSize);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_add_dynamic_select_lable;
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Anchored to the bottom of the screen with a fixed height of 550, as passed to setHeight.
        return super.show(manager)
                .setHeight(550)
                .setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void dismissCallBack() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
