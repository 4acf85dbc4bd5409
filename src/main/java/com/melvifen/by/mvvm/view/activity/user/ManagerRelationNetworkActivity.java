/*
 * Shows the current user's relation network as a paged, pull-to-refresh list of groups, each
 * holding member entries that can be long-pressed to hide, show or delete. initViews wires the
 * title bar, the refresh layout, three LiveData observers and the adapter, then calls getData for
 * page 1. Each list response either replaces or extends lists, and then moves pageIndex on. A long
 * press stores the target's positions, user id and type in fields that the dialog callbacks and
 * the delete observer read later. After a delete or a hide/show succeeds, a
 * DeleteRelationShipEvent is posted, and deleteRelationShipEvent reloads from page 1.
 */
package com.melvifen.by.mvvm.view.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.RelationShipBean;
import com.p.component_data.bean.RelationShipDetailBean;
import com.p.component_data.bean.RelationShipListBeanInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityManagerRelationNetworkBinding;
import com.melvifen.by.mvp.view.design.ManagerRelationOperationDialog;
import com.melvifen.by.mvvm.adapter.RelationNetWorkManagerListAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.event.DeleteRelationShipEvent;
import com.melvifen.by.mvvm.modelview.RelationNetworkModelView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 管理我的心网，可删除
 * **/
public class ManagerRelationNetworkActivity extends MyBaseActivity {

    private ActivityManagerRelationNetworkBinding binding;

    private RelationNetworkModelView modelView;

    /**
     * Backing list handed to the adapter through its constructor and setNewData; it is cleared
     * only when a page-1 response arrives.
     */
    private List<RelationShipBean> lists = new ArrayList<>();

    private RelationNetWorkManagerListAdapter adapter;

    /**
     * One-based page to request next. Refresh and the event handler reset it to 1, and it is
     * advanced by one after each response that leaves more items on the server.
     */
    private int pageIndex = 1;

    private int pageSize = 20;

    /**
     * A long press sets this group index and the index inside that group's getUserGalaxyDtos list.
     * The delete observer reads both when the server answers, so a second long press before that
     * answer replaces them.
     */
    private int mParentPosition; //保存父item的点击位置

    private int mPosition; //保存子item的点击位置

    /**
     * User id of the long-pressed entry, passed to deleteGalaxy or showHideGalaxy from the dialog
     * callbacks.
     */
    private String userId;

    /**
     * Set to 2 when the entry's isShow is 1, and to 1 otherwise; the same value goes to the dialog
     * and to showHideGalaxy.
     */
    private int type;


    @Override
    protected int getContentView() {
        return R.layout.activity_manager_relation_network;
    }

    @Override
    protected void initData() {

    }

    /**
     * A null requestCode starts the screen plainly; any other value starts it for a result with
     * that code.
     */
    public static void startActivity(Activity activity, Integer requestCode) {
        Intent intent = new Intent(activity, ManagerRelationNetworkActivity.class);
        if (requestCode == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initViews() {
        // Read for the current uid when the title bar's right text is tapped, which opens the
        // search screen with that uid and true.
        LocalUserUtils localUserUtils = new LocalUserUtils();
        modelView = new RelationNetworkModelView(getActivity().getApplication());
        binding = (ActivityManagerRelationNetworkBinding) dataBinding;
        binding.mCustomTitleBar.setCenterText("管理心网");
        binding.mCustomTitleBar.setRightTextColor(ContextCompat.getColor(this, R.color.c_a283f9));
        binding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                SearchRelationNetworkActivity.newStart( ManagerRelationNetworkActivity.this, localUserUtils.getUid(),true);
            }
        });
        // Load-more requests the current pageIndex, which the list observer has already advanced.
        // Refresh first resets it to 1, so the next response clears lists.
        binding.mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getData();
            }
        });

        modelView.getGalaxyListMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData data) {
                // Both finish calls run on every response, so whichever indicator is spinning
                // stops, whether the request came from refresh or from load-more.
                binding.mSmartRefreshLayout.finishLoadMore();
                binding.mSmartRefreshLayout.finishRefresh();

                RelationShipListBeanInfo listBeanInfo = (RelationShipListBeanInfo) data;
                // Page 1 replaces the list and later pages append. A null page list still
                // refreshes the adapter and runs the paging check.
                if (pageIndex == 1) lists.clear();
                if(listBeanInfo.getData().getList() != null) {
                    lists.addAll(listBeanInfo.getData().getList());
                }
                adapter.setNewData(lists);
                // Worked example with pageSize 20 and totalCount 45. Page 1 leaves 20 items, so
                // load-more stays on and pageIndex becomes 2. Page 2 gives 40 and pageIndex 3.
                // Page 3 gives 45, which is not above 45, so load-more turns off and pageIndex
                // stays 3.
                if (listBeanInfo.getData().getTotalCount() > lists.size()) {
                    binding.mSmartRefreshLayout.setEnableLoadMore(true);
                    pageIndex++;
                } else {
                    binding.mSmartRefreshLayout.setEnableLoadMore(false);
                }
            }
        });

        //删除星系
        modelView.getDeleteGalaxyMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                  // Removes the entry locally from the stored group and row instead of reloading,
                  // then redraws only that group row. The posted event lets subscribers such as
                  // deleteRelationShipEvent reload.
                  adapter.getData().get(mParentPosition).getUserGalaxyDtos().remove(mPosition);
                  adapter.notifyItemChanged(mParentPosition);
                  EventBus.getDefault().post(new DeleteRelationShipEvent());
            }
        });

        //星系设置隐藏、显示
        modelView.getShowHideGalaxyMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                  // No local change is made here; the entry's shown or hidden state is refreshed
                  // only through subscribers of the posted event.
                  EventBus.getDefault().post(new DeleteRelationShipEvent());
            }
        });

        // Built after the observers are registered but before getData at the end of initViews, so
        // the adapter exists by the time a list response is handled.
        adapter = new RelationNetWorkManagerListAdapter(lists, true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.mRecyclerView.setLayoutManager(linearLayoutManager);
        binding.mRecyclerView.setAdapter(adapter);

        //点击心网星系
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the detail icon of a group row reacts. It opens the full member list for
                // that group's id and title, with no request code.
                if (view.getId() == R.id.to_detail_ship_iv) {
                    RelationShipBean bean = (RelationShipBean) adapter.getData().get(position);
                    ManagerRelationNetworkMoreListActivity.startActivity(ManagerRelationNetworkActivity.this, bean.getId(), bean.getTitle(), null);
                }
            }
        });


        //长按隐藏、删除、取消
        adapter.setOnChildItemLongClick(new RelationNetWorkManagerListAdapter.OnChildItemLongClick() {
            @Override
            public void setOnItemLongClick(RelationShipDetailBean userBeans, int parentPosition, int position) {
                mParentPosition = parentPosition;
                mPosition = position;
                userId = userBeans.getUserId();
                // An isShow of 1 gives type 2, and any other isShow gives 1. This value sets the
                // dialog's mode and is later sent to showHideGalaxy.
                type = userBeans.getIsShow() == 1 ? 2 : 1;
                ManagerRelationOperationDialog.with(ManagerRelationNetworkActivity.this)
                        .initDialog()
                        .setType(type)
                        .setOperationCallback(new ManagerRelationOperationDialog.OperationCallback() {
                            @Override
                            public void delete() {
                                // Deletion needs a second confirmation: only confirm sends
                                // deleteGalaxy, and cancel does nothing.
                                showConfirmDialog(0,
                                        "温馨提示",
                                        "您正在删除心网连接，请确认是否是误操作，如非误点，请点击确认",
                                        "取消",
                                        "确认",
                                        new ConfirmDialog.ConfirmCallback() {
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
                                modelView.showHideGalaxy(userId, type);
                            }
                        })
                        .show(getSupportFragmentManager());
            }
        });
        // Initial load of page 1.
        getData();
    }

    private void getData() {
        modelView.manageRelationShipList(pageIndex, pageSize);
    }

    //刷新列表
    @Subscribe
    public void deleteRelationShipEvent(DeleteRelationShipEvent event) {
        pageIndex = 1;
        getData();
    }

}
