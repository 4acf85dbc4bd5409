/*
 * Lists relationship search results for one keyword, one page at a time. newInstance packs the
 * keyword, the queried user id and an owner flag into arguments, and initView reads them back.
 * initView also creates the RelationNetworkModelView, observes its list LiveData and sets up the
 * adapter; initData then requests the first page. Each response is merged into lists and decides
 * whether load-more stays enabled. Pulling for more calls http() again with the advanced
 * pageIndex. When isMyself is true, a long press on an entry opens a dialog to delete or hide that
 * connection.
 */
package com.melvifen.by.mvp.view.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.RelationShipBean;
import com.p.component_data.bean.RelationShipDetailBean;
import com.p.component_data.bean.RelationShipListBeanInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.design.ManagerRelationOperationDialog;
import com.melvifen.by.mvvm.adapter.RelationNetWorkManagerListAdapter;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.modelview.RelationNetworkModelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：关键字搜索的结果列表
 */
public class SearchRelationResultFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RelationNetworkModelView modelView;
    private RelationNetWorkManagerListAdapter adapter;
    private List<RelationShipBean> lists = new ArrayList<>();
    /**
     * Page that the next http() call asks for; it starts at 1 and moves forward only after a
     * response reports that more pages remain.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private String content;
    private boolean isMyself;
    private String queryUserId;
    private String userId;
    /**
     * Visibility value sent by the hide action; it is set on each long press from the pressed
     * entry's isShow.
     */
    private int type;

    public static SearchRelationResultFragment newInstance(String content,String queryUserId,boolean isMyself) {

        Bundle args = new Bundle();

        // These keys must match the ones initView reads back, or the values arrive as null or
        // false.
        args.putString("word", content);
        args.putString("queryUserId", queryUserId);
        args.putBoolean("isMyself", isMyself);
        SearchRelationResultFragment fragment = new SearchRelationResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_list_layout;
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        modelView = new RelationNetworkModelView(getActivity().getApplication());
        content = getArguments().getString("word");
        isMyself = getArguments().getBoolean("isMyself");
        queryUserId = getArguments().getString("queryUserId");
        mSmartRefreshLayout = bindViewById(R.id.mSmartRefreshLayout);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                http();
            }
        });
        mRecyclerView = bindViewById(R.id.mRecyclerView);
        modelView.getGalaxyListMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // Both spinners are stopped on every response, whether it came from the first load
                // or from load-more.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                RelationShipListBeanInfo beanInfo = (RelationShipListBeanInfo) baseData;
                // A first-page response replaces the list; later pages are appended after it, and
                // a null page list adds nothing.
                if (pageIndex == 1)lists.clear();
                if(beanInfo.getData().getList()!=null) lists.addAll(beanInfo.getData().getList());
                adapter.notifyDataSetChanged();

                // With totalPage 3, the page-1 response moves pageIndex to 2 and the page-2
                // response moves it to 3. The page-3 response fails 3 > 3, so load-more is
                // switched off and pageIndex stays at 3.
                if (beanInfo.getData().getTotalPage() > pageIndex) {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                    pageIndex++;
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                }

            }
        });
        adapter = new RelationNetWorkManagerListAdapter(lists,isMyself);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null, false);
        adapter.setEmptyView(emptyView);
        // The long-press menu is attached only when the list belongs to the viewer's own network;
        // otherwise entries react to no long press here.
        if (isMyself)
        adapter.setOnChildItemLongClick(new RelationNetWorkManagerListAdapter.OnChildItemLongClick() {
            @Override
            public void setOnItemLongClick(RelationShipDetailBean bean, int parentPositon, int chidrenPosition) {
                // userId and type go into fields because the dialog callbacks that read them run
                // later, after this method has returned.
                userId = bean.getUserId();
                // Requests the opposite visibility: an entry with isShow 1 sends type 2, and any
                // other isShow value sends type 1.
                type = bean.getIsShow()==1?2:1;
                ManagerRelationOperationDialog.with(getContext()).initDialog().setOperationCallback(new ManagerRelationOperationDialog.OperationCallback() {
                    @Override
                    public void delete() {
                        // Deleting goes through a confirmation dialog; only confirm reaches
                        // deleteGalaxy, and cancel leaves everything unchanged.
                        showConfirmDialog(0, "温馨提示", "您正在删除心网连接，请确认是否是误操作，如非误点，请点击确认", "取消", "确认", new ConfirmDialog.ConfirmCallback() {
                            @Override
                            public void confirm() {
                                modelView.deleteGalaxy(userId);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    }

                    @Override
                    public void hide() {
                        // Hiding skips confirmation and uses the type chosen at the long press.
                        modelView.showHideGalaxy(userId,type);
                    }
                }).show(getFragmentManager());
            }
        });
    }

    @Override
    protected void initData() {
        http();
    }

    /**
     * Asks for page pageIndex, with pageSize entries, matching the keyword for queryUserId. The
     * result comes back through the LiveData observer in initView, not as a return value.
     */
    private void http() {
        modelView.galaxySearch(pageIndex,pageSize,queryUserId,content);
    }
}
