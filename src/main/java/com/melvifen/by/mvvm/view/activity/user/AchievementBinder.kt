/*
 * Binds one achievement cell of the medal wall. It reads the Achievement model at the holder's
 * position and fills an ItemRecyclerMedalBinding with the name, icon, equipped tick and owned
 * opacity. Throttled taps go to AchievementDetailClick.
 */
package com.melvifen.by.mvvm.view.activity.user

import android.view.View
import com.drake.brv.BindingAdapter
import com.melvifen.by.databinding.ItemRecyclerMedalBinding
import com.melvifen.by.mvvm.bean.MedalWallBean
import com.melvifen.by.mvvm.utils.extension.showCornerCenterCrop
import com.melvifen.by.mvvm.utils.extension.throttleClicks

internal class AchievementBinder(
    private val setup: BindingAdapter,
    private val activity: MedalWallActivity
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(it: BindingAdapter.BindingViewHolder) {
        val model = setup.getModel<MedalWallBean.Achievement>(it.adapterPosition)
        // Bind the item view once and keep the binding on the holder
        val binding = it.viewBinding as ItemRecyclerMedalBinding?
            ?: (ItemRecyclerMedalBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, it.itemView) as ItemRecyclerMedalBinding)
                .also { bound -> it.viewBinding = bound }
        binding.apply {
            tvName.text = model.medalName
            ivContent.showCornerCenterCrop(model.icon, 12)
            // The tick shows only when equip is 1 and mIsMySelf holds, so an equipped medal on
            // someone else's wall stays GONE.
            ivIcSelect.visibility = if (model.equip == 1 && activity.mIsMySelf) View.VISIBLE else View.GONE
            // Medals whose possess is anything but 1 (e.g. 0) are dimmed to 0.4 alpha.
            clRoot.alpha = if (model.possess == 1) 1F else 0.4F
            // The handler is built with this bind's model, so a recycled row opens the medal it
            // now shows.
            clRoot.throttleClicks(1500)
                .subscribe(AchievementDetailClick(activity, model))
        }
    }
}
