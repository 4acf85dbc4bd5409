/*
 * Binds one shop item into a grid cell. Items of propType 4 or 10 are drawn as a text view whose
 * background is a drawable looked up by name from the item's mark. All other types show a cover
 * image loaded from propUrl. Every cell also shows an optional obtain-method badge, a check mark
 * when the item is selected, and the name, and it registers the preview button so the hosting
 * adapter's child-click listener receives its taps.
 */
package com.melvifen.by.mvvm.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.p.component_base.utils.ToastUtils
import com.melvifen.by.R
import com.melvifen.by.mvvm.bean.ShoppingDressUpOrGiftBean
import com.melvifen.by.mvvm.utils.PicUtils

class ChoppingMallChildItemListAdapter() : BaseQuickAdapter<ShoppingDressUpOrGiftBean, BaseViewHolder>(R.layout.item_shop_child_item_list_layout) {
    override fun convert(helper: BaseViewHolder, item: ShoppingDressUpOrGiftBean) {
        var imageView=helper.getView<RoundedImageView>(R.id.img_cover)
        // setGone shows the view only when the flag is true, so the text view appears exactly for
        // types 4 and 10, and the image branch below never shows it.
        helper.setGone(R.id.contentText,item.propType == 4 || item.propType == 10)
        if (item.propType==4){
            imageView.visibility=View.GONE
            // getIdentifier returns 0 when no drawable has that name, which sends the check below
            // to the fallback drawable; for type 4 the name is the mark's string form with no
            // prefix.
            val resourceId = mContext.resources.getIdentifier("" + item.mark, "drawable", mContext.applicationInfo.packageName)
            if (resourceId != 0) {
                try {
                    helper.getView<TextView>(R.id.contentText).setBackgroundResource(resourceId)
                } catch (e: Exception) {
                    // A failure while applying a found resource leaves the previous background in
                    // place and shows a short toast reporting a resource loading error.
                    ToastUtils.showToastShort("资源加载错误")
                }
            } else {
                helper.getView<TextView>(R.id.contentText).setBackgroundResource(R.drawable.qpk0)
            }
        }else if (item.propType==10){
            imageView.visibility=View.GONE
            // For type 10 the name gets the "r_cb" prefix, so a mark of 3 looks up a drawable
            // named r_cb3.
            val resourceId = mContext.resources.getIdentifier("r_cb" + item.mark, "drawable", mContext.applicationInfo.packageName)
            if (resourceId != 0) {
                try {
                    helper.getView<TextView>(R.id.contentText).setBackgroundResource(resourceId)
                } catch (e: Exception) {
                    ToastUtils.showToastShort("资源加载错误")
                }
            } else {
                helper.getView<TextView>(R.id.contentText).setBackgroundResource(R.drawable.icon_right_txt_bg)
            }
        }else{
            imageView.visibility=View.VISIBLE
            PicUtils.showPic(imageView, item.propUrl,R.drawable.ic_default_dynamic)
        }
        PicUtils.showPic(helper.getView(R.id.shop_type_vip_iv), item.obtainMethodIcon)
        // The badge stays visible only when the icon string is non-empty.
        helper.setGone(R.id.shop_type_vip_iv,TextUtils.isEmpty(item.obtainMethodIcon).not())
        helper.setGone(R.id.check_iv, item.isChecked)
        helper.setText(R.id.name_tv, item.propName)
        helper.addOnClickListener(R.id.preview_tv)
    }
}
