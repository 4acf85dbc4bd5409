/*
 * Shows a bottom dialog with a paged list of wish records fetched through FonanaModelView. getData
 * sends the current page, page size and type filter, and the reply comes back through the observed
 * LiveData into setData, which replaces the adapter's list when isRefresh is set and appends
 * otherwise, then advances page. Pull-to-refresh and the type toggle restart at page 1, while the
 * adapter's load-more asks for the next page, so isRefresh must be set before each getData call to
 * decide how its reply is used. Dismissing posts CLoseWishDialogEvent.
 */
package com.melvifen.by.mvvm.view.dialog.wish;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.adapter.WishRecordAdapter;
import com.melvifen.by.mvvm.bean.WishRecordBean;
import com.melvifen.by.mvvm.event.CLoseWishDialogEvent;
import com.melvifen.by.mvvm.modelview.FonanaModelView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

public class DialogWishRecord extends BaseNiceDialogNoAni implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private SmartRefreshLayout refresh;
    private RecyclerView mRecyclerView;
    private FonanaModelView mFonanaModelView;
    private WishRecordAdapter mWishRecordAdapter;
    private LinearLayout layoutEmpty;
    private int page=1;
    private int pageSize=10;
    private boolean isRefresh;
    private Observer<WishRecordBean> mRecordObserver;
    /**
     * Type filter sent with each request, flipped between 0 and 1 by the tvType label.
     */
    private int type=0;
    private TextView tvType;
    @Override
    public int intLayoutId() {
        return R.layout.dialog_wish_record;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        mRecyclerView=holder.getView(R.id.recycler);
        refresh=holder.getView(R.id.refresh);
        tvType=holder.getView(R.id.tv_type);
        // Inflated without a parent; installed as the adapter's empty view after each refresh
        // reply.
        layoutEmpty = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.empty_wish,null);
        // throttleFirst takes one tap and drops further taps for 2 seconds; each accepted tap
        // flips type, swaps the label text and starts autoRefresh, which reaches onRefresh and
        // reloads page 1 with the new filter.
        RxView.clicks(tvType)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        if (type==0){
                            type=1;
                            tvType.setText("查看全部");
                            refresh.autoRefresh();
                        }else {
                            type=0;
                            refresh.autoRefresh();
                            tvType.setText("只看我的");

                        }
                    }
                });
        refresh.setOnRefreshListener(this);
        mFonanaModelView = new FonanaModelView(getActivity().getApplication());
        // The observer is kept in a field so onRefresh can detach it from the old view model and
        // attach it to the new one.
        mFonanaModelView.getWishRecordBeanMutableLiveData().observe(this, mRecordObserver = new Observer<WishRecordBean>() {
            @Override
            public void onChanged(WishRecordBean wishRecordBean) {
                setData(isRefresh,wishRecordBean.getData().getList());
            }
        });
        mWishRecordAdapter=new WishRecordAdapter(R.layout.item_wish_record,new ArrayList<>());
        mRecyclerView.setAdapter(mWishRecordAdapter);
        // Paging comes from the adapter's load-more listener, so the refresh layout only handles
        // pull-to-refresh.
        refresh.setEnableLoadMore(false);
        mWishRecordAdapter.setOnLoadMoreListener(this);
        // Set before the first request so its reply replaces the empty list and installs the empty
        // view.
        isRefresh=true;
        getData();

    }

    /**
     * Nothing is returned; the reply lands in setData through the observer registered in
     * convertView.
     */
    public void getData(){
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", page);
        map.put("pageSize", pageSize);
        map.put("type", type);
        mFonanaModelView.recordList(map);
    }

    private void setData(boolean isRefresh, List<WishRecordBean.DataBean.ListBean> list) {
        int size = list == null ? 0 : list.size();
        // page advances on every reply, empty or not: a refresh sends pageIndex 1, and its reply
        // moves page to 2 for the next load-more.
        page++;
        if (isRefresh) {
            mWishRecordAdapter.setNewData(list);
            mWishRecordAdapter.setEnableLoadMore(true);
            mWishRecordAdapter.setEmptyView(layoutEmpty);
        } else {
            if (size > 0) {
                mWishRecordAdapter.addData(list);
            }
        }
        // With pageSize 10, a reply of 10 items calls loadMoreComplete and allows another request,
        // while 4 items or a null list call loadMoreEnd.
        if (size < pageSize) {
            mWishRecordAdapter.loadMoreEnd();
        } else {
            mWishRecordAdapter.loadMoreComplete();
        }
        // Also runs after load-more replies, so the header is closed whichever path made the
        // request.
        refresh.finishRefresh();
        // Cleared so later replies append unless a refresh sets it again.
        this.isRefresh = false;

    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        EventBus.getDefault().post(new CLoseWishDialogEvent());
    }
    @Override
    protected void dismissCallBack() {


    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // page is reset so a reopened dialog starts from the first page; height 400 and bottom
        // gravity use the base class setters.
        page=1;
        return super.show(manager).setHeight(400).setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        // Makes the coming reply replace the list.
        isRefresh=true;
        // A fresh view model, so the reply of a load-more still in flight is dropped.
        mFonanaModelView.getWishRecordBeanMutableLiveData().removeObserver(mRecordObserver);
        mFonanaModelView = new FonanaModelView(getActivity().getApplication());
        mFonanaModelView.getWishRecordBeanMutableLiveData().observe(this, mRecordObserver);
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The reply to this request is appended.
        isRefresh=false;
        getData();
    }
}
