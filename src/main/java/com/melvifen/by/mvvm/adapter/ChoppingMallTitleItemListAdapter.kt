/*
 * Binds each shop category to a cell that shows its icon, loaded from url through PicUtils, and
 * its type name.
 */
package com.melvifen.by.mvvm.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melvifen.by.R
import com.melvifen.by.mvvm.bean.ShoppingTypeBean
import com.melvifen.by.mvvm.utils.PicUtils

class ChoppingMallTitleItemListAdapter : BaseQuickAdapter<ShoppingTypeBean, BaseViewHolder>(R.layout.item_shop_parent_title_item_layout) {
    override fun convert(helper: BaseViewHolder, item: ShoppingTypeBean) {
        PicUtils.showPic(helper.getView(R.id.image), item.url)
        helper.getView<TextView>(R.id.type_name_tv).text = item.typeName
    }
}
