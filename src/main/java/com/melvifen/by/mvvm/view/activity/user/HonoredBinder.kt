/*
 * Binds one honored-medal cell in the same way AchievementBinder binds achievements. It uses the
 * HonoredMedal model at the holder's position and fills the shared medal layout, passing 4 as the
 * icon corner where achievements pass 12. Throttled taps go to HonoredDetailClick.
 */
package com.melvifen.by.mvvm.view.activity.user

import android.view.View
import com.drake.brv.BindingAdapter
import com.melvifen.by.databinding.ItemRecyclerMedalBinding
import com.melvifen.by.mvvm.bean.MedalWallBean
import com.melvifen.by.mvvm.utils.extension.showCornerCenterCrop
import com.melvifen.by.mvvm.utils.extension.throttleClicks

internal class HonoredBinder(
    private val setup: BindingAdapter,
    private val activity: MedalWallActivity
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(it: BindingAdapter.BindingViewHolder) {
        val model = setup.getModel<MedalWallBean.HonoredMedal>(it.adapterPosition)
        // Bind the item view once and keep the binding on the holder
        val binding = it.viewBinding as ItemRecyclerMedalBinding?
            ?: (ItemRecyclerMedalBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, it.itemView) as ItemRecyclerMedalBinding)
                .also { bound -> it.viewBinding = bound }
        binding.apply {
            tvName.text = model.medalName
            ivContent.showCornerCenterCrop(model.icon, 4)
            // The tick appears only for an equipped medal (equip 1) on the viewer's own wall
            // (mIsMySelf).
            ivIcSelect.visibility = if (model.equip == 1 && activity.mIsMySelf) View.VISIBLE else View.GONE
            // Any possess value other than 1 dims the cell to 0.4 alpha.
            clRoot.alpha = if (model.possess == 1) 1F else 0.4F
            // Each bind wires a handler holding this row's model, so reused views open the right
            // medal.
            clRoot.throttleClicks(1500)
                .subscribe(HonoredDetailClick(activity, model))
        }
    }
}
