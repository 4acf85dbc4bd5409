/*
 * Binds an owned bag item into the same cell layout as the shop grid. Types 4 and 10 show a named
 * drawable behind the text view, and other types show propImage in the cover image. Unlike the
 * shop cell, a missing drawable falls back to qpk0 with no toast, and for type 4 an exception
 * while applying it also falls back to qpk0. The badge, check mark, name and preview click work as
 * in the shop cell, with an extra marker tied to status.
 */
package com.melvifen.by.mvvm.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.melvifen.by.R
import com.melvifen.by.mvvm.bean.ShoppingDressUpOrGiftBean
import com.melvifen.by.mvvm.utils.PicUtils

class MyBagTypeItemListAdapter() : BaseQuickAdapter<ShoppingDressUpOrGiftBean, BaseViewHolder>(R.layout.item_shop_child_item_list_layout) {
    override fun convert(helper: BaseViewHolder, item: ShoppingDressUpOrGiftBean) {
        var imageView=helper.getView<RoundedImageView>(R.id.img_cover)
        // The text view is visible only for types 4 and 10, and the image branch below is hidden
        // for those same types.
        helper.setGone(R.id.contentText,item.propType == 4 || item.propType == 10)
        if (item.propType==4){
            imageView.visibility=View.GONE
            val resourceId = mContext.resources.getIdentifier("" + item.mark, "drawable", mContext.applicationInfo.packageName)
            if (resourceId != 0) {
                try {
                    helper.getView<TextView>(R.id.contentText).setBackgroundResource(resourceId)
                } catch (e: Exception) {
                    helper.getView<TextView>(R.id.contentText).setBackgroundResource(R.drawable.qpk0)
                }
            } else {
                helper.getView<TextView>(R.id.contentText).setBackgroundResource(R.drawable.qpk0)
            }
        }else if (item.propType==10){
            imageView.visibility=View.GONE
            // For type 10 a mark of 3 resolves the drawable r_cb3, and getIdentifier gives 0 when
            // no such drawable exists.
            val resourceId = mContext.resources.getIdentifier("r_cb" + item.mark, "drawable", mContext.applicationInfo.packageName)
            if (resourceId != 0) {
                helper.getView<TextView>(R.id.contentText).setBackgroundResource(resourceId)
            } else {
                helper.getView<TextView>(R.id.contentText).setBackgroundResource(R.drawable.qpk0)
            }
        }else{
            imageView.visibility=View.VISIBLE
            PicUtils.showPic(imageView, item.propImage)
        }
        // The dress_up_ing_iv marker is visible only when status equals 4.
        helper.setGone(R.id.dress_up_ing_iv,item.status == 4)
        PicUtils.showPic(helper.getView(R.id.shop_type_vip_iv), item.obtainMethodIcon)
        helper.setGone(R.id.shop_type_vip_iv,TextUtils.isEmpty(item.obtainMethodIcon).not())
        helper.setGone(R.id.check_iv, item.isChecked)
        when (item.propType) {
            1 -> {
            }
            2, 3 -> {
            }
            else -> {
            }
        }
        helper.setText(R.id.name_tv, item.propName)
        helper.addOnClickListener(R.id.preview_tv)
    }
}
