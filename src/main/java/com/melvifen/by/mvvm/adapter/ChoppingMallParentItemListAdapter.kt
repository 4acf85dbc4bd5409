/*
 * Renders a vertical list of sections, where each section is a list of shop items shown in a
 * nested three-column grid of ChoppingMallChildItemListAdapter. Taps inside a grid are passed to
 * the registered OnChildItemClick as the section's position plus the item's position within that
 * section. With no listener registered, taps are ignored.
 */
package com.melvifen.by.mvvm.adapter

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melvifen.by.R
import com.melvifen.by.mvvm.bean.ShoppingDressUpOrGiftBean

class ChoppingMallParentItemListAdapter() : BaseQuickAdapter<List<ShoppingDressUpOrGiftBean>, BaseViewHolder>(R.layout.item_shop_parent_item_list_layout) {
    var mOnChildItemClick: OnChildItemClick? = null
    override fun convert(helper: BaseViewHolder, item: List<ShoppingDressUpOrGiftBean>) {
        // Position 1 gets the "newly listed" title, and every other position, including 0, gets
        // the "hot recommendations" title.
        if (helper.adapterPosition==1){
            helper.getView<TextView>(R.id.type_title_tv).text="最新上架"
        }else{
            helper.getView<TextView>(R.id.type_title_tv).text="热门推荐"
        }
        // A fresh child adapter and layout manager are built on each bind, so a recycled row never
        // keeps another section's items or click listeners.
        val baseQuickAdapter = ChoppingMallChildItemListAdapter()
        helper.getView<RecyclerView>(R.id.mRecyclerView).adapter = baseQuickAdapter
        helper.getView<RecyclerView>(R.id.mRecyclerView).layoutManager = GridLayoutManager(this.mContext, 3)
        baseQuickAdapter.setNewData(item)
        baseQuickAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.preview_tv -> {
                    if (mOnChildItemClick != null) {
                        // adapterPosition is read when the tap happens, not when the row was
                        // bound, so it reflects the row's current place in the list.
                        mOnChildItemClick!!.onPreview(helper.adapterPosition, position)
                    }
                }
            }
        }
        baseQuickAdapter.setOnItemClickListener { adapter, view, position ->
            if (mOnChildItemClick != null) {
                mOnChildItemClick!!.onItemClick(helper.adapterPosition, position)
            }
        }
    }

    fun setOnChildItemClick(onChildItemClick: OnChildItemClick) {
        mOnChildItemClick = onChildItemClick
    }

    interface OnChildItemClick {
        fun onItemClick(parentPosition: Int, childPosition: Int)
        fun onPreview(parentPosition: Int, childPosition: Int)
    }
}
