/*
 * Draws each child attribute as a tag whose text, background and text colour depend on the bean's
 * selected flag. AttributeParentListAdapter changes that flag when a tag is tapped.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.GameAttributeInfo;
import com.melvifen.by.R;

import java.util.List;

public class AttributeChildListAdapter extends MyBaseQuickAdapter<GameAttributeInfo.DataBean.ChildAttrListBean, BaseViewHolder> {

    public AttributeChildListAdapter(Context mContext, List<GameAttributeInfo.DataBean.ChildAttrListBean> mData) {
        super(mContext, R.layout.item_child_attribute, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameAttributeInfo.DataBean.ChildAttrListBean it) {
        //接单标题
        TextView t = helper.getView(R.id.game_attribute_child_name);
        t.setText(it.getAttribute());
        // Selected tags get the purple background and the c_a283f9_90 text colour. Unselected tags
        // get the white background and c_6a6b66. Both branches set both values, so a reused view
        // never keeps the other state's style.
        if (it.isSelected()) {
            t.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_a283f9_7b4dfd_4_radius_aph10));
            t.setTextColor(ContextCompat.getColor(mContext, R.color.c_a283f9_90));
        } else {
            t.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_ffffff_4_radius_aph3));
            t.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6b66));
        }
    }
}
