/*
 * Draws a strip of obtain-method tabs. Selection comes only from each item's isChecked: a checked
 * tab gets a rounded background and dark text, and an unchecked tab gets no background and the
 * other text colour.
 */
package com.melvifen.by.mvvm.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melvifen.by.R
import com.melvifen.by.mvvm.bean.ShoppingTypeDressUpListBean

class ChoppingMallTypeTopListAdapter() : BaseQuickAdapter<ShoppingTypeDressUpListBean, BaseViewHolder>(R.layout.item_shop_type_top_layout) {
    override fun convert(helper: BaseViewHolder, item: ShoppingTypeDressUpListBean) {
        helper.setText(R.id.title_view_tv, item.obtainMethodName)
        // Setting null clears a background left over when a previously checked row is recycled.
        helper.getView<TextView>(R.id.title_view_tv).background = if (item.isChecked) mContext.getDrawable(R.drawable.shape_f9f129_b5f528_20_radius) else null
        helper.getView<TextView>(R.id.title_view_tv).setTextColor(mContext.getColor(if (item.isChecked) R.color.c_111111 else R.color.c_6A6B66))
    }
}
