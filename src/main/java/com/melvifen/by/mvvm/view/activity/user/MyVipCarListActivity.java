/*
 * Shows the signed-in user's privilege cards in a vertical list and lets each card be switched
 * between status 1 and status 2, or deleted after a confirmation dialog. Clicks on a row send a
 * request through ChatRoomModelView, and three LiveData observers apply the results to the shared
 * list and adapter. The list-load observer appends the fetched cards. The status observer flips
 * the status of the row last clicked, which it finds through currPosition. The delete observer
 * removes the card whose id comes back. The card list is requested in initData, and it relies on
 * the view model that initViews creates.
 */
package com.melvifen.by.mvvm.view.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityMyVipCarListBinding;
import com.melvifen.by.mvp.adapter.MyVipCardListAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.bean.ChatRoomVipCardList;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;

import java.util.ArrayList;
import java.util.List;

public class MyVipCarListActivity extends MyBaseActivity {

    private MyVipCardListAdapter adapter;
    private ChatRoomModelView chatRoomModelView;
    private ActivityMyVipCarListBinding binding;
    /**
     * Backing list that row positions from the adapter index into; every observer below reads or
     * changes it in place.
     */
    private List<ChatRoomVipCardList.DataBean> list = new ArrayList<>();
    /**
     * Position of the most recently clicked row, set before a status request so the status
     * observer knows which row the response belongs to.
     */
    private int currPosition;

    /**
     * A null requestCode starts the screen normally; any other value starts it for a result with
     * that code.
     */
    public static void startActivity(Activity context, Integer requestCode) {
        Intent intent = new Intent(context, MyVipCarListActivity.class);
        if (requestCode == null) {
            context.startActivity(intent);
        } else {
            context.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void initViews() {
        chatRoomModelView = new ChatRoomModelView(this);
        binding = (ActivityMyVipCarListBinding) dataBinding;
        binding.mCustomTitleBar.setCenterText("我的特权卡");
        binding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // The title bar's right text view is hidden because this screen has no right-hand action.
        getTvRight().setVisibility(View.GONE);
        adapter = new MyVipCardListAdapter(this, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.mRecyclerView.setLayoutManager(layoutManager);
        binding.mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before any request is sent; a second click before the first response
                // arrives would redirect that response to the newer row.
                currPosition = position;
                ChatRoomVipCardList.DataBean vipCardBean = list.get(position);
                switch (view.getId()) {
                    case R.id.card_status_iv:
                        // Requests the opposite status: a card at status 1 is sent 2, and a card
                        // at any other status, 2 included, is sent 1.
                        if (vipCardBean.getCardStatus() == 1) {
                            chatRoomModelView.changeVipCardStatus(vipCardBean.getId(), 2);
                        } else {
                            chatRoomModelView.changeVipCardStatus(vipCardBean.getId(), 1);
                        }
                        break;
                    case R.id.ll_del:
                        // The delete request is sent only from confirm(); cancel does nothing, and
                        // the captured vipCardBean supplies the id.
                        showConfirmDialog("", "删除后将无法恢复\n是否确认立即删除", "取消", "确定", new ConfirmDialog.ConfirmCallback() {
                            @Override
                            public void confirm() {
                                chatRoomModelView.delVipCard(vipCardBean.getId());
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        break;
                }
            }
        });
        // Only code 0 is handled, and any other code leaves the screen unchanged. A non-empty
        // result is appended to the list and the list is shown. An empty result hides the
        // RecyclerView without touching the existing rows.
        chatRoomModelView.getGetVipCardListMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                ChatRoomVipCardList vipCardList = (ChatRoomVipCardList) baseData;
                if (vipCardList.getCode() == 0) {
                    if (vipCardList.getData().size() > 0) {
                        binding.mRecyclerView.setVisibility(View.VISIBLE);
                        list.addAll(vipCardList.getData());
                        adapter.setNewData(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        binding.mRecyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The response body is ignored; the row's local status is flipped with the same rule used
        // when sending, for example 1 becomes 2, and only that row is redrawn.
        chatRoomModelView.getChangeVipCardStatusMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                if (list.get(currPosition).getCardStatus() == 1) {
                    list.get(currPosition).setCardStatus(2);
                } else {
                    list.get(currPosition).setCardStatus(1);
                }
                adapter.notifyItemChanged(currPosition);
            }
        });
        // Receives the deleted card's id and finds the first card with an equal id; if none
        // matches, nothing changes.
        chatRoomModelView.getDelVipCardMutableLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String id) {
                ChatRoomVipCardList.DataBean delVipCard = null;
                for (ChatRoomVipCardList.DataBean dataBean : list) {
                    if (dataBean.getId().equals(id)) {
                        delVipCard = dataBean;
                        break;
                    }
                }
                if (delVipCard != null) {
                    list.remove(delVipCard);
                    // The card is also removed from the adapter's own data list before the full
                    // redraw.
                    adapter.getData().remove(delVipCard);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_vip_car_list;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // Requests the card list with an empty-string argument; the result reaches the observer
        // registered in initViews.
        chatRoomModelView.getVipCardList("");
    }
}
