/*
 * Renders each VIP privilege section as a title, an icon and a nested three-column grid. The
 * section type picks the grid's content: type 1 gets a chat-background adapter and type 2 a
 * chat-bubble adapter. Clicks inside a nested grid go to one shared OnSelectDressUpOnListener,
 * carrying both the outer section position and the inner item position. The listener must be set
 * before any inner item is tapped, because the click handlers call it directly.
 */
package com.melvifen.by.mvvm.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.ChatBackGroundBean;
import com.p.component_data.bean.ChatBubbleBean;
import com.p.component_data.bean.VIPAuthContentBean;
import com.melvifen.by.R;

import java.util.List;

/**
 * VIP权益列表适配器
 */
public class VipAuthContentListAdapter extends BaseQuickAdapter<VIPAuthContentBean, BaseViewHolder> {

    /**
     * Receives every nested click from all sections; it is set through setSelectDressUpOnListener.
     */
    private OnSelectDressUpOnListener selectDressUpOnListener;

    public VipAuthContentListAdapter(List<VIPAuthContentBean> data) {
        super(R.layout.item_vip_auth_content_list_layout, data);
    }

    public OnSelectDressUpOnListener getSelectDressUpOnListener() {
        return selectDressUpOnListener;
    }

    public void setSelectDressUpOnListener(OnSelectDressUpOnListener selectDressUpOnListener) {
        this.selectDressUpOnListener = selectDressUpOnListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, VIPAuthContentBean item) {
        helper.setText(R.id.titel_view_tv, item.getTitle());

        // Each bind creates a new GridLayoutManager, and for types 1 and 2 a new inner adapter, so
        // the nested grid is rebuilt whenever a row is recycled.
        RecyclerView recyclerView = helper.getView(R.id.mRecyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Types other than 1 and 2 set neither the icon nor the inner adapter.
        switch (item.getType()){
            case 1://聊天背景
                helper.setImageResource(R.id.title_view_img,R.drawable.icon_vip_auth_background);
                SetChatBackgroundListAdapter setChatBackgroundListAdapter = new SetChatBackgroundListAdapter(item.getBackGroundBeans());
                recyclerView.setAdapter(setChatBackgroundListAdapter);
                setChatBackgroundListAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //选中Item
                        selectDressUpOnListener.onItemOnClickListener(helper.getAdapterPosition(),position);
                    }
                });
                // Only taps on item_choose_tv count as a selection. The bean is taken from the
                // inner adapter's own data at the tapped index and cast to ChatBackGroundBean.
                setChatBackgroundListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        //选中Item
                        if(view.getId() == R.id.item_choose_tv){
                            selectDressUpOnListener.onSelectBackground(helper.getAdapterPosition(),position,(ChatBackGroundBean) adapter.getData().get(position));
                        }
                    }
                });
                break;
            case 2://聊天气泡
                helper.setImageResource(R.id.title_view_img,R.drawable.icon_vip_auth_bubble);
                SetChatMessageItemBackgroundListAdapter setChatMessageItemBackgroundListAdapter = new SetChatMessageItemBackgroundListAdapter(item.getBubbleBeans());
                recyclerView.setAdapter(setChatMessageItemBackgroundListAdapter);
                setChatMessageItemBackgroundListAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //选中Item
                        selectDressUpOnListener.onItemOnClickListener(helper.getAdapterPosition(),position);
                    }
                });
                setChatMessageItemBackgroundListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        //选中Item
                        if(view.getId() == R.id.item_choose_tv){
                            // Same flow as the background case, except the inner data is cast to
                            // ChatBubbleBean.
                            selectDressUpOnListener.onSelectChatBubbleBean(helper.getAdapterPosition(),position, (ChatBubbleBean) adapter.getData().get(position));
                        }
                    }
                });
                break;

        }

    }

    //更改装扮
    public interface OnSelectDressUpOnListener{
        /**
         * In every method, topPosition is the section row and position is the index within that
         * section's grid. This method fires on a plain item tap in either grid type; the other two
         * fire only on the choose button.
         */
        void onItemOnClickListener(int topPosition,int position);
        void onSelectChatBubbleBean(int topPosition,int position,ChatBubbleBean bubbleBean);
        void onSelectBackground(int topPosition,int position,ChatBackGroundBean backGroundBean);
    }
}
