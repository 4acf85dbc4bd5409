/*
 * Lists relation groups, each with a title, an optional detail icon and a nested three-column grid
 * of its members built from RelationNetWorkDetailListAdapter. Groups with no members are hidden. A
 * long press on a member goes to the OnChildItemLongClick callback with the group's position and
 * the member's index. Taps on the detail icon reach the outer adapter's child-click listener.
 */
package com.melvifen.by.mvvm.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.RelationShipBean;
import com.p.component_data.bean.RelationShipDetailBean;
import com.melvifen.by.R;

import java.util.List;

public class RelationNetWorkManagerListAdapter extends BaseQuickAdapter<RelationShipBean, BaseViewHolder> {

    public interface OnChildItemLongClick {
       void setOnItemLongClick(RelationShipDetailBean detailBean, int parentPosition, int selectPosition);
    }

    /**
     * Stays null until setOnChildItemLongClick is called, and long presses made before then do
     * nothing.
     */
    private OnChildItemLongClick mOnItemClick;

    public void setOnChildItemLongClick(OnChildItemLongClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    private boolean isMyself;
    public RelationNetWorkManagerListAdapter(@Nullable List<RelationShipBean> data,boolean isMyself) {
        super(R.layout.item_manager_relation_network_list_layout, data);
        this.isMyself = isMyself;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RelationShipBean item) {
        // getUserGalaxyDtos must not be null here. An empty group still takes an adapter position;
        // only its view is set GONE.
        if (item.getUserGalaxyDtos().isEmpty()) {
            helper.itemView.setVisibility(View.GONE);
        } else {

            helper.itemView.setVisibility(View.VISIBLE);

            helper.setText(R.id.parent_relation_name_tv, item.getTitle());
            helper.setGone(R.id.to_detail_ship_iv, item.getHasPage() == 1);
            helper.addOnClickListener(R.id.to_detail_ship_iv);

            final RecyclerView recyclerView = helper.getView(R.id.mRecyclerView);
            recyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and a new child adapter are created on every bind. They replace
            // whatever a recycled holder held for another group.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            final RelationNetWorkDetailListAdapter mAdapter = new RelationNetWorkDetailListAdapter(item.getUserGalaxyDtos());
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mOnItemClick != null) {
                        RelationShipDetailBean detailBean = (RelationShipDetailBean) adapter.getData().get(position);
                        // The parent position is read when the press happens rather than captured
                        // at bind time, so it reflects any moves since the bind. Returning false
                        // leaves the long press unconsumed.
                        mOnItemClick.setOnItemLongClick(detailBean, helper.getAdapterPosition(), position);
                    }
                    return false;
                }
            });

        }
    }
}
