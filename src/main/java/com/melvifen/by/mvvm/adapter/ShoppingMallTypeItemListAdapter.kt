/*
 * Lists dress-up groups by obtain method, each titled with obtainMethodName and showing its props
 * in a nested three-column grid of ChoppingMallChildItemListAdapter. Grid taps are forwarded to
 * the registered OnChildItemClick with the group row and the item index, and they are ignored when
 * no listener is set.
 */
package com.melvifen.by.mvvm.adapter

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melvifen.by.R
import com.melvifen.by.mvvm.bean.ShoppingTypeDressUpListBean

class ShoppingMallTypeItemListAdapter() : BaseQuickAdapter<ShoppingTypeDressUpListBean, BaseViewHolder>(R.layout.item_shop_parent_item_list_layout) {
    var mOnChildItemClick: OnChildItemClick? = null
    override fun convert(helper: BaseViewHolder, item: ShoppingTypeDressUpListBean) {
        helper.getView<TextView>(R.id.type_title_tv).text = item.obtainMethodName
        // A new child adapter is created on each bind, which keeps a recycled row from holding
        // another group's props or listeners.
        val baseQuickAdapter = ChoppingMallChildItemListAdapter()
        helper.getView<RecyclerView>(R.id.mRecyclerView).adapter = baseQuickAdapter
        helper.getView<RecyclerView>(R.id.mRecyclerView).layoutManager = GridLayoutManager(this.mContext, 3)
        baseQuickAdapter.setNewData(item.props)
        baseQuickAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.preview_tv -> {
                    if (mOnChildItemClick != null) {
                        // layoutPosition is read at tap time and gives the row's position in the
                        // current layout, while the item index comes from the child adapter.
                        mOnChildItemClick!!.onPreview(helper.layoutPosition, position)
                    }
                }
            }
        }
        baseQuickAdapter.setOnItemClickListener { adapter, view, position ->
            if (mOnChildItemClick != null) {
                mOnChildItemClick!!.onItemClick(helper.layoutPosition, position)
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
