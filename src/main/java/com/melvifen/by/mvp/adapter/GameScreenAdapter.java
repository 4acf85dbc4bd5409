/*
 * Shows each game attribute group as a title over a three-column grid of its options, and records
 * the options the user picks across every group in one shared list. Each bind builds a fresh child
 * adapter for the group and attaches a tap handler. A tap either removes the option from the list
 * and restores the plain style, or adds it and applies the highlighted style, updating the
 * option's selected flag to match. The list is read through getSelectAttribute and emptied by
 * clearselect.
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

/**
 * 文件描述：游戏属性筛选适配器
 */
public class GameScreenAdapter extends MyBaseQuickAdapter<GameAttributeInfo.DataBean, BaseViewHolder> {

    /**
     * Shared by every group's grid. It is the single record of what is chosen, and each entry's
     * selected flag is kept in step with its membership here.
     */
    private List<GameAttributeInfo.DataBean.ChildAttrListBean> mSelectBeans = new ArrayList<>();

    public GameScreenAdapter(Context context, List<GameAttributeInfo.DataBean> data) {
        super(context, R.layout.item_screen_parent, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameAttributeInfo.DataBean item) {
        helper.setText(R.id.game_attribute_parent_name, item.getAttribute());
        // A new child adapter is made on every bind, so the tap handler below closes over this
        // row's group item and its own grid.
        AttributeChildListAdapter childListAdapter = new AttributeChildListAdapter(mContext, item.getChildAttrList());
        RecyclerView recyclerView = helper.getView(R.id.game_attribute_parent_rv);
        recyclerView.setAdapter(childListAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        childListAdapter.setOnItemClickListener((adapter, view, position) -> {
            GameAttributeInfo.DataBean.ChildAttrListBean childBean = childListAdapter.getItem(position);
            TextView attributeName = (TextView) view;
            // Membership is tested with List.contains, so it follows the bean's equals. The second
            // tap on the same option deselects it.
            if (mSelectBeans.contains(childBean)) {
                mSelectBeans.remove(childBean);
                childBean.setSelected(false);
                attributeName.setTextColor(ContextCompat.getColor(mContext, R.color.txt_33));
                attributeName.setBackgroundResource(R.drawable.shape_solid_fff);
            } else {
                // Only for the group whose alias is "price": before the new option is added, the
                // first already-selected option whose own alias is "price" is cleared. That keeps
                // at most one such option in the list.
                if (TextUtils.equals(item.getAlias(), "price")) {
                    for (GameAttributeInfo.DataBean.ChildAttrListBean bean : mSelectBeans) {
                        if (TextUtils.equals(bean.getAlias(), "price")) {
                            bean.setSelected(false);
                            mSelectBeans.remove(bean);
                            // Rebinds this group's grid after the other option's flag was cleared,
                            // since only the tapped cell is restyled directly.
                            childListAdapter.notifyDataSetChanged();
                            // The break is required because the list was just changed inside a
                            // for-each over it. Continuing the loop would throw
                            // ConcurrentModificationException.
                            break;
                        }
                    }
                }
                mSelectBeans.add(childBean);
                childBean.setSelected(true);
                attributeName.setTextColor(ContextCompat.getColor(mContext, R.color.txt_fc5));
                attributeName.setBackgroundResource(R.drawable.shape_stroke_fb0);
            }
        });
    }

    /**
     * 获取当前筛选属性
     */
    public List<GameAttributeInfo.DataBean.ChildAttrListBean> getSelectAttribute() {
        // Returns the live list itself, so later taps and clearselect change what a caller holds.
        return mSelectBeans;
    }

    /**
     * 清空筛选的
     */
    public void clearselect() {
        // Does nothing when nothing is selected, which avoids a needless full rebind.
        if (!mSelectBeans.isEmpty()) {
            for (GameAttributeInfo.DataBean.ChildAttrListBean selectBean : mSelectBeans) {
                selectBean.setSelected(false);
            }
            mSelectBeans.clear();
            // A full rebind recreates every group's grid, so the cells drawn in the highlighted
            // style are rebuilt from the now-cleared flags.
            notifyDataSetChanged();
        }
    }
}
