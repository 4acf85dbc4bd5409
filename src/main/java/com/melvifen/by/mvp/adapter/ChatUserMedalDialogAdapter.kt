/*
 * Fills each list row with one equipped medal by loading its icon into the iv_medal image with
 * rounded corners of 4, while BaseQuickAdapter inflates and reuses the rows.
 */
package com.melvifen.by.mvp.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.p.component_data.bean.ChatUserInfo
import com.melvifen.by.R
import com.melvifen.by.mvvm.utils.extension.showWithCorner

class ChatUserMedalDialogAdapter(data: List<ChatUserInfo.EquipList>) :
    BaseQuickAdapter<ChatUserInfo.EquipList, BaseViewHolder>(R.layout.item_recycler_visitor_medal, data) {
    override fun convert(helper: BaseViewHolder, item: ChatUserInfo.EquipList) {

        val view1 = helper.getView<ImageView>(R.id.iv_medal)
        val icon = item.icon
        view1.showWithCorner(icon,4)

    }


}
