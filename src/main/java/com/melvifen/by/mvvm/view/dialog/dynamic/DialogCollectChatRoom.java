/*
 * Bottom sheet that lists the user's favourite circles in a three-column grid and lets them open,
 * delete or reorder them. convertView builds everything: it requests the list through
 * DynamicModeView, fills the adapter from the list observer, and toggles a manage mode in which
 * drag and delete controls are active. Deletions are sent at once, but the new order is sent only
 * when manage mode is left. When the favourites have changed, a ManageCircleEvent is posted on
 * EventBus, either after a successful reorder or on dismissal.
 */
package com.melvifen.by.mvvm.view.dialog.dynamic;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.openrum.sdk.agent.engine.external.JSONArrayInstrumentation;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_data.bean.BaseData;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.adapter.CollectChatRoomAdapter;
import com.melvifen.by.mvvm.bean.CircleTabListBean;
import com.melvifen.by.mvvm.event.ManageCircleEvent;
import com.melvifen.by.mvvm.modelview.DynamicModeView;
import com.melvifen.by.mvvm.utils.ImageCompressParams;
import com.melvifen.by.mvvm.utils.Utils;
import com.melvifen.by.mvvm.utils.VibratorUtils;
import com.melvifen.by.mvvm.view.activity.dynamic.CirlceThemeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * 简述：动态圈我的收藏
 */
public class DialogCollectChatRoom extends BaseNiceDialogNoAni {
    private TextView mTvEmpty;
    private DynamicModeView mDynamicModeView;
    /**
     * True while manage mode is on. It blocks item navigation and decides what the manager button
     * and a long press do.
     */
    private boolean isManager = false;
    private ItemTouchHelper mItemTouchHelper;
    private CollectChatRoomAdapter mRoomAdapter;
    public  boolean isModify;   //判断收藏栏列表是否有被修改
    @Override
    public int intLayoutId() {
        return R.layout.dialog_collect_chat_room;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        TextView tvManager = (TextView) holder.getView(R.id.tv_manager);
        // A fresh view model for each view build. Its LiveData are observed with this dialog as
        // lifecycle owner, so the observers stop with the dialog.
        mDynamicModeView = new DynamicModeView(getActivity().getApplication());
        ((TextView)holder.getView(R.id.tv_title)).getPaint().setFakeBoldText(true);
        // Starts clean each time the view is built. Deletions and long presses set it; a
        // successful reorder or the dismiss broadcast clears it.
        isModify = false;
        tvManager.getPaint().setFakeBoldText(true);
        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogCollectChatRoom.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent and handed to the adapter as its empty view once a list
        // response arrives.
        mTvEmpty = (TextView) XMLParseInstrumentation.inflate(layoutInflater, R.layout.empty_circler, null);
        //删除收藏栏的观察者
        mDynamicModeView.getCollectMuLiveData().observe(this, new Observer<BaseData>() {
            // Delete responses are not acted on here, because the child-click handler has already
            // removed the item from the adapter.
            @Override
            public void onChanged(BaseData data) {
            }
        });
        //整理收藏栏的观察者
        mDynamicModeView.getUpdateLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData data) {
                // Only on code 0 are listeners told and isModify cleared, so onDismiss does not
                // post the same event a second time.
                if(data.getCode() ==0 ){
                    ManageCircleEvent manageCircleEvent = new ManageCircleEvent();
                    EventBus.getDefault().post(manageCircleEvent);
                    isModify = false;
                }
            }
        });
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler);
        tvManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogCollectChatRoom.class);
                /*
                 * 收藏栏管理的业务逻辑部分
                 */
                if(isManager){
                    // Leaving manage mode collects the ids in the adapter's current order, so a
                    // drag that turned A, B, C into B, A, C sends B's id first. The array goes to
                    // updateCircleList as a string.
                    JSONArray cttidarr = new JSONArray();
                    for (CircleTabListBean.DataBean bean : mRoomAdapter.getData()) {
                        bean.setManage(false);
                        cttidarr.put(bean.getCircleId());
                    }
                    tvManager.setText("管理");
                    mRoomAdapter.disableSwipeItem();
                    mRoomAdapter.disableDragItem();
                    holder.getView(R.id.tv_tips).setVisibility(View.GONE);
                    mDynamicModeView.updateCircleList(JSONArrayInstrumentation.toString(cttidarr));
                }else{
                    // Entering manage mode flags every item for its manage look, turns on swipe
                    // and drag with the shared ItemTouchHelper, and shows the tips line.
                    for (CircleTabListBean.DataBean bean : mRoomAdapter.getData()) {
                        bean.setManage(true);
                    }
                    tvManager.setText("完成");
                    mRoomAdapter.enableSwipeItem();
                    holder.getView(R.id.tv_tips).setVisibility(View.VISIBLE);
                    mRoomAdapter.enableDragItem(mItemTouchHelper);
                }
                isManager = !isManager;//实现管理和完成的切换
                // Redraws every cell, because each item's manage flag changed on either branch.
                mRoomAdapter.notifyDataSetChanged();
                MethodInfo.onClickEventEnd();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        // Starts empty; the list observer later replaces the data.
        mRoomAdapter = new CollectChatRoomAdapter(R.layout.item_collect_chat_room, new ArrayList<CircleTabListBean.DataBean>());
        mRoomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon is handled. It sends the removal and drops the item locally
                // without waiting for the response.
                if(view.getId() == R.id.iv_del){
                    Map<String, Object> params = new HashMap<>();
                    //删除
                    CircleTabListBean.DataBean bean = (CircleTabListBean.DataBean) adapter.getData().get(position);
                    // The circle id is sent under both key spellings.
                    params.put("roomId", bean.getCircleId());
                    params.put("roomid",bean.getCircleId());
                    mDynamicModeView.setCollectCt(params);
                    // Marks the list as changed, so dismissal broadcasts the deletion unless a
                    // successful reorder clears the flag first.
                    adapter.remove(position);
                    isModify = true;
                }
            }
        });
        // All callbacks are empty, so swipes get no extra handling here.
        OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }
            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
            }
            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {

            }
            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

            }
        };
        /*
        * 整理收藏栏长按
        * 拖拽动画
        * */
        final ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mRoomAdapter);
        // Built once and shared with the manage toggle and the long-press handler, which re-enable
        // drag on it.
        mItemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        mRoomAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // In manage mode a long press only vibrates and marks a change. Otherwise it
                // enters manage mode the same way the manager button does, and also marks a
                // change. Returning false leaves the event unconsumed.
                if(isManager){
                    VibratorUtils.startVibrator();
                    isManager = true;
                    isModify = true;
                }else{
                    for (CircleTabListBean.DataBean bean : mRoomAdapter.getData()) {
                        bean.setManage(true);
                    }
                    tvManager.setText("完成");
                    mRoomAdapter.enableSwipeItem();
                    holder.getView(R.id.tv_tips).setVisibility(View.VISIBLE);
                    mRoomAdapter.enableDragItem(mItemTouchHelper);
                    isManager = true;
                    mRoomAdapter.notifyDataSetChanged();
                    VibratorUtils.startVibrator();
                    isManager = true;
                    isModify = true;
                }
                return false;
            }
        });
        mRoomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //管理状态下不进入动态圈详情
                if(isManager){
                    return;
                }
                // Opens the circle's detail screen, passing its id as the circleId extra.
                Intent intent = new Intent(getActivity(), CirlceThemeActivity.class);
                intent.putExtra("circleId",mRoomAdapter.getData().get(position).getCircleId());
                getActivity().startActivity(intent);
            }
        });
        //设置滑动方向
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.UP);
        mRoomAdapter.setOnItemSwipeListener(onItemSwipeListener);
        // 开启拖拽
        mRoomAdapter.enableDragItem(mItemTouchHelper);
        recyclerView.setAdapter(mRoomAdapter);
        // Requests the favourites with no parameters. LiveData hands its latest value to an
        // observer registered later, so the observer added below still receives the result.
        mDynamicModeView.circleDynamic(new HashMap<>());
        // Drag was enabled just above and is switched off here together with swipe, so the dialog
        // opens outside manage mode.
        mRoomAdapter.disableSwipeItem();
        mRoomAdapter.disableDragItem();
        mDynamicModeView.getCircleTabListBeanMutableLiveData().observe(this, new Observer<CircleTabListBean>() {
            @Override
            public void onChanged(CircleTabListBean circleTabListBean) {
                // On code 0, each cover URL gets a size suffix chosen by Utils.isSimulator(), and
                // the list then replaces the adapter data. The empty view is set whatever the
                // code.
                if(circleTabListBean.getCode() == 0){
                    for (CircleTabListBean.DataBean bean : circleTabListBean.getData()){
                        if(Utils.isSimulator()) {
                            bean.setCover(bean.getCover()+ ImageCompressParams.HEAD_PHOTO_SIMULATOR);
                        }else{
                            bean.setCover(bean.getCover()+ ImageCompressParams.HEAD_PHOTO_PHONE);
                        }
                    }
                    mRoomAdapter.setNewData(circleTabListBean.getData());
                }
                mRoomAdapter.setEmptyView(mTvEmpty);
            }
        });
    }
    @Override
    protected void dismissCallBack() {

    }
    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Height 500 and bottom gravity are applied to the dialog returned by the base show.
        return super.show(manager).setHeight(500).setGravity(Gravity.BOTTOM);
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Posts the change event only for changes that a successful reorder has not already
        // reported, then clears the flag.
        if(isModify){
            ManageCircleEvent manageCircleEvent = new ManageCircleEvent();
            EventBus.getDefault().post(manageCircleEvent);
            isModify = false;
        }
    }
}
