/*
 * Shows a medal wall in which each cell loads the medal's icon into an ImageView through the
 * project's show extension; the list passed to the constructor becomes the adapter's initial data.
 */
package com.melvifen.by.mvvm.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melvifen.by.R
import com.melvifen.by.mvvm.bean.UserDataMedalWallBean
import com.melvifen.by.mvvm.utils.extension.show

class UserDataMedalWallAdapter(mData : MutableList<UserDataMedalWallBean.MedalList>) : BaseQuickAdapter<UserDataMedalWallBean.MedalList, BaseViewHolder>(R.layout.item_rv_user_data_medal , mData){

    override fun convert(helper: BaseViewHolder, item: UserDataMedalWallBean.MedalList) {

        helper.getView<ImageView>(R.id.iv_content).show(item.icon)

    }
}
