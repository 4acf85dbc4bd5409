/*
 * Shows attribute groups, each with a three-column grid of child tags. Tag selection is tracked in
 * one list that all groups share. A tap toggles the tapped tag; in a group whose alias is "price"
 * it first drops any selected tag whose own alias is "price", so only one such tag stays selected.
 * getSelectAttribute exposes the live selection, and clearselect resets both the list and the
 * flags.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.GameAttributeInfo;
import com.melvifen.by.R;

import java.util.ArrayList;
import java.util.List;

public class AttributeParentListAdapter extends MyBaseQuickAdapter<GameAttributeInfo.DataBean, BaseViewHolder> {

    /**
     * This list holds the selected child beans from every group, and all child adapters update it.
     */
    private List<GameAttributeInfo.DataBean.ChildAttrListBean> mSelectBeans;

    public AttributeParentListAdapter(Context mContext, List<GameAttributeInfo.DataBean> mData, List<GameAttributeInfo.DataBean.ChildAttrListBean> selectBeans) {
        super(mContext, R.layout.item_parent_attribute, mData);
        // A null or empty list from the caller is replaced by a new list. A non-empty one is kept
        // and changed in place, so the caller sees later changes.
        if (selectBeans == null || selectBeans.isEmpty()) {
            mSelectBeans = new ArrayList<>();
        } else {
            mSelectBeans = selectBeans;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GameAttributeInfo.DataBean it) {
        //接单标题
        TextView t = helper.getView(R.id.game_attribute_parent_name);
        t.setText(it.getAttribute());
        //子集列表
        AttributeChildListAdapter listAdapter = new AttributeChildListAdapter(mContext, it.getChildAttrList());
        RecyclerView childListRv = helper.getView(R.id.game_attribute_parent_rv);
        childListRv.setAdapter(listAdapter);
        childListRv.setLayoutManager(new GridLayoutManager(this.mContext, 3));
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            GameAttributeInfo.DataBean.ChildAttrListBean item = listAdapter.getItem(position);
            TextView t1 = (TextView) view;
            // contains and remove depend on the child bean's equals, so a tap on a selected tag
            // removes it and unstyles that view directly.
            if (mSelectBeans.contains(item)) {
                mSelectBeans.remove(item);
                item.setSelected(false);
                t1.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6b66));
                t1.setBackgroundResource(R.drawable.shape_ffffff_4_radius_aph3);
            } else {
                // The single-choice rule applies only when the tapped tag's group has the alias
                // "price".
                if (TextUtils.equals(it.getAlias(), "price")) {
                    //价格属性只能选一个，先取消已选的价格属性
                    for (GameAttributeInfo.DataBean.ChildAttrListBean selectBean : mSelectBeans) {
                        if (TextUtils.equals(selectBean.getAlias(), "price")) {
                            selectBean.setSelected(false);
                            // The loop stops right after this remove, so the for-each does not go
                            // on over the changed list.
                            mSelectBeans.remove(selectBean);
                            // Only this group's child adapter is refreshed, so the tag just
                            // deselected is drawn in its unselected style.
                            listAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
                mSelectBeans.add(item);
                item.setSelected(true);
                t1.setTextColor(ContextCompat.getColor(mContext, R.color.c_a283f9_90));
                t1.setBackgroundResource(R.drawable.shape_a283f9_7b4dfd_4_radius_aph10);
            }
        });

    }

    /**
     * The shared list itself is returned, not a copy, so later taps change what the caller holds.
     */
    public List<GameAttributeInfo.DataBean.ChildAttrListBean> getSelectAttribute() {
        return mSelectBeans;
    }

    /**
     * Each selected flag is cleared before the list is emptied, and the parent rows are redrawn so
     * new child adapters show every tag unselected. An empty selection triggers no redraw.
     */
    public void clearselect() {
        if (!mSelectBeans.isEmpty()) {
            for (GameAttributeInfo.DataBean.ChildAttrListBean mSelectBean : mSelectBeans) {
                mSelectBean.setSelected(false);
            }
            mSelectBeans.clear();
            notifyDataSetChanged();
        }
    }
}
