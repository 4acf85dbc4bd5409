/*
 * Shows a centered popup listing first-charge gifts in a three-column grid, and passes the listed
 * gifts to the caller's callback when the recharge view is tapped. The init block sets the layout
 * and turns off dismissal by outside touch. onViewCreated then binds the view, fills the grid from
 * mData minus entries with propType 1, and wires the clicks.
 */
package com.melvifen.by.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.melvifen.by.R
import com.melvifen.by.databinding.ItemRecyclerFirstChargeGiftBinding
import com.melvifen.by.databinding.PopFirstChargeDistributedBinding
import com.melvifen.by.mvvm.bean.FirstChargeGiftBean
import com.melvifen.by.mvvm.utils.extension.scaleFromCenterAnimation
import com.melvifen.by.mvvm.utils.extension.scaleFromCenterDismissAnimation
import com.melvifen.by.mvvm.utils.extension.show
import razerdp.basepopup.BasePopupWindow

class PopFirstChargeDistributed(
    val context: Context,
    private val mData: List<FirstChargeGiftBean>,
    private val mClickListener: (data: List<FirstChargeGiftBean>) -> Unit
) : BasePopupWindow(context) {

    private lateinit var mBinding: PopFirstChargeDistributedBinding

    init {
        popupGravity = Gravity.CENTER
        // Touches outside the popup do not close it, so the back view and the caller are the only
        // ways to dismiss it.
        setOutSideDismiss(false)
        isOutSideTouchable = false
        setContentView(R.layout.pop_first_charge_distributed)
    }

    override fun onViewCreated(contentView: View) {
        mBinding = PopFirstChargeDistributedBinding.bind(contentView)
        // Entries with propType 1 are dropped before display, so a list of only type-1 gifts shows
        // an empty grid.
        val data = mData.filter {
            it.propType != 1
        }

        mBinding.recyclerView.grid(3).setup {
            addType<FirstChargeGiftBean>(R.layout.item_recycler_first_charge_gift)
            onBind {
                // The model is looked up by the holder's current adapter position in the filtered
                // list.
                val model = getModel<FirstChargeGiftBean>(bindingAdapterPosition)
                val binding = getBinding<ItemRecyclerFirstChargeGiftBinding>()
                binding.ivContent.show(model.propUrl)
                binding.tvName.text = model.propName
                // The propType picks the format of the duration label: a 7 with type 4, 10, 20 or
                // 30 reads "x7", and any unlisted type gets an empty label.
                when (model.propType) {
                    1 -> {
                        binding.tvTime.text = "${model.duration}钻"
                    }
                    2, 3, 5, 6, 7, 8 ->  {
                        binding.tvTime.text = "${model.duration}天"
                    }
                    4 -> {
                        binding.tvTime.text = "x${model.duration}"
                    }
                    10, 20, 30 -> {
                        binding.tvTime.text = "x${model.duration}"
                    }
                    else -> {
                        binding.tvTime.text = ""
                    }
                }
            }
        }.models = data
        initListener()
        super.onViewCreated(contentView)
    }

    private fun initListener() {
        mBinding.tvRecharge.setOnClickListener {
            // The filter is repeated at click time so the callback receives the same gifts the
            // grid shows.
            val data = mData.filter {
                it.propType != 1
            }

            // This handler never calls dismiss, so the caller must close the popup if needed.
            mClickListener(data)
        }

        mBinding.ivBack.setOnClickListener { dismiss() }
    }

    override fun onCreateShowAnimation(): Animation {
        return scaleFromCenterAnimation
    }

    override fun onCreateDismissAnimation(): Animation {
        return scaleFromCenterDismissAnimation
    }

}
