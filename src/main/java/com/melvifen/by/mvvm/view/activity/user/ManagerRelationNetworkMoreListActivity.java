/*
 * Shows the members of one relation-network group as a three-column paged grid with
 * pull-to-refresh; the group is picked by the id and title extras in the starting intent.
 * initViews reads the extras, wires the title bar, the refresh layout, three LiveData observers
 * and the adapter, then calls getRelationShipDetail for page 1. Long-pressing a member opens an
 * operation dialog to delete it or to hide or show it. The position and type kept in fields are
 * read back when the results arrive. Successful deletes and hide/show changes post a
 * DeleteRelationShipEvent so other screens can refresh.
 */
package com.melvifen.by.mvvm.view.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.RelationShipDetailBean;
import com.p.component_data.bean.RelationShipDetailListBeanInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityManagerRelationNetworkMoreListBinding;
import com.melvifen.by.mvp.view.design.ManagerRelationOperationDialog;
import com.melvifen.by.mvvm.adapter.RelationNetWorkDetailListAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.event.DeleteRelationShipEvent;
import com.melvifen.by.mvvm.modelview.RelationNetworkModelView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 管理我的心网，更多列表
 * **/
public class ManagerRelationNetworkMoreListActivity extends MyBaseActivity {
    ActivityManagerRelationNetworkMoreListBinding binding;

    private RelationNetworkModelView modelView;

    private List<RelationShipDetailBean> lists = new ArrayList<>();

    private RelationNetWorkDetailListAdapter adapter;

    /**
     * Next page to request. It is reset to 1 before a refresh or after a hide/show, and advanced
     * after a response that leaves items still unfetched.
     */
    private int pageIndex = 1;

    /**
     * Group id from the "id" extra, sent with every page request.
     */
    private String id;

    /**
     * Grid index of the last long-pressed member; the delete observer reads it to remove that
     * cell.
     */
    private int mPosition;

    /**
     * 2 when the long-pressed member's isShow is 1, otherwise 1; sent to the dialog and to
     * showHideGalaxy.
     */
    private int type;

    private LocalUserUtils localUserUtils;

    @Override
    protected int getContentView() {
        return R.layout.activity_manager_relation_network_more_list;
    }

    @Override
    protected void initData() {

    }

    /**
     * Passes id and title as extras that initViews reads back. A null requestCode starts the
     * screen normally; any other value starts it for a result.
     */
    public static void startActivity(Activity activity, String id, String title, Integer requestCode) {
        Intent intent = new Intent(activity, ManagerRelationNetworkMoreListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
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
        // Kept as a field because each page request sends the current uid along with the group id.
        localUserUtils = new LocalUserUtils();
        modelView = new RelationNetworkModelView(getApplication());

        // Must be read before the first getRelationShipDetail call at the end of initViews, which
        // sends it.
        id = getIntent().getStringExtra("id");

        binding = (ActivityManagerRelationNetworkMoreListBinding) dataBinding;
        binding.mCustomTitleBar.setCenterText(getIntent().getStringExtra("title"));
        binding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        binding.mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getRelationShipDetail();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getRelationShipDetail();
            }
        });
        modelView.getGetRelationShipListMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData data) {
                binding.mSmartRefreshLayout.finishLoadMore();
                binding.mSmartRefreshLayout.finishRefresh();
                // Clearing happens before the response is read, so a page-1 response always starts
                // from an empty grid; later pages append.
                if (pageIndex == 1) lists.clear();

                RelationShipDetailListBeanInfo listBeanInfo = (RelationShipDetailListBeanInfo) data;
                lists.addAll(listBeanInfo.getData().getList());
                adapter.setNewData(lists);

                // Example: with totalCount 30 and 18 items so far, load-more stays on and
                // pageIndex moves to the next page. Once the size reaches 30, load-more is turned
                // off.
                if (listBeanInfo.getData().getTotalCount() > lists.size()) {
                    pageIndex++;
                    binding.mSmartRefreshLayout.setEnableLoadMore(true);
                } else {
                    binding.mSmartRefreshLayout.setEnableLoadMore(false);
                }
            }
        });

        //删除星系
        modelView.getDeleteGalaxyMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // Removes only the cell at the stored position locally and redraws the whole grid;
                // the event tells other screens that a member was removed.
                adapter.remove(mPosition);
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new DeleteRelationShipEvent());
            }
        });

        //星系设置隐藏、显示
        modelView.getShowHideGalaxyMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // A hide/show change is not patched locally. Instead the grid reloads from page 1,
                // so the changed member's state is fetched again.
                EventBus.getDefault().post(new DeleteRelationShipEvent());
                pageIndex = 1;
                getRelationShipDetail();
            }
        });

        adapter =  new RelationNetWorkDetailListAdapter(lists);
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                 // detailBean is captured by the dialog callbacks, so delete and hide act on the
                 // pressed member even if the fields are later overwritten by another long press.
                 RelationShipDetailBean detailBean = lists.get(position);
                 type = detailBean.getIsShow() == 1 ? 2 : 1;
                 mPosition = position;
                ManagerRelationOperationDialog.with(ManagerRelationNetworkMoreListActivity.this)
                        .initDialog()
                        .setType(type)
                        .setOperationCallback(new ManagerRelationOperationDialog.OperationCallback() {
                            @Override
                            public void delete() {
                                // Deletion is confirmed first; only confirm sends deleteGalaxy for
                                // the member's user id.
                                showConfirmDialog("",
                                        "您正在删除心网连接，请确认是否是误操作，如非误点，请点击确认",
                                        R.color.c_ffffff_90,
                                        "取消",
                                        "确认",
                                        R.drawable.shape_ffffff_12_radius,
                                        new ConfirmDialog.ConfirmCallback() {
                                            @Override
                                            public void confirm() {
                                                modelView.deleteGalaxy(detailBean.getUserId());
                                            }

                                            @Override
                                            public void cancel() {

                                            }
                                        });
                            }

                            @Override
                            public void hide() {
                                modelView.showHideGalaxy(detailBean.getUserId(), type);
                            }
                        })
                        .show(getSupportFragmentManager());
                return false;
            }
        });
        // Three members per row.
        binding.mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.mRecyclerView.setAdapter(adapter);
        // Initial load of page 1.
        getRelationShipDetail();
    }

    private void getRelationShipDetail() {
        // Sends the page index, the current uid and the group id; this screen passes no page size.
        modelView.getRelationShipList(pageIndex, localUserUtils.getUid(),id);
    }
}
