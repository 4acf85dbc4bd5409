/*
 * A centered popup lists the first-charge gifts it is given in a three-column grid and invites the
 * user to recharge. Touching outside does not close it, so the back icon is the only close control
 * here. Once the content view exists, the popup binds it, fills the grid and starts a looping
 * pulse on the recharge button. It then wires the recharge button to open RechargeDiamondActivity
 * and the back icon to dismiss.
 */
package com.melvifen.by.pop

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.melvifen.by.R
import com.melvifen.by.databinding.ItemRecyclerFirstChargeGiftBinding
import com.melvifen.by.databinding.PopFirstChargeBinding
import com.melvifen.by.mvp.view.activity.RechargeDiamondActivity
import com.melvifen.by.mvvm.bean.FirstChargeGiftBean
import com.melvifen.by.mvvm.utils.extension.scaleFromCenterAnimation
import com.melvifen.by.mvvm.utils.extension.scaleFromCenterDismissAnimation
import com.melvifen.by.mvvm.utils.extension.show
import com.melvifen.by.widget.lottery.BreatheInterpolator
import razerdp.basepopup.BasePopupWindow

/**
 * 首充钻石框
 */
class PopFirstCharge(val context: Context, private val mData: List<FirstChargeGiftBean>) :
    BasePopupWindow(context) {

    /**
     * Assigned in onViewCreated; the animation and listener setup both read it, so they must run
     * after the bind.
     */
    private lateinit var mBinding: PopFirstChargeBinding

    init {
        popupGravity = Gravity.CENTER
        setOutSideDismiss(false)
        isOutSideTouchable = false
        setContentView(R.layout.pop_first_charge)
    }

    override fun onViewCreated(contentView: View) {
        mBinding = PopFirstChargeBinding.bind(contentView)
        // Each FirstChargeGiftBean renders with the gift item layout, and mData becomes the grid's
        // model list once setup returns.
        mBinding.recyclerView.grid(spanCount = 3).setup {
            addType<FirstChargeGiftBean>(R.layout.item_recycler_first_charge_gift)
            onBind {
                // These locals shadow the popup's list and binding with this row's model and item
                // binding.
                val mData = getModel<FirstChargeGiftBean>(bindingAdapterPosition)
                val mBinding = getBinding<ItemRecyclerFirstChargeGiftBinding>()
                mBinding.ivContent.show(mData.propUrl)
                mBinding.tvName.text = mData.propName
                // The label depends on propType: type 1 with duration 100 shows "100钻", type 4
                // with duration 3 shows "x3", type 5 with duration 7 shows "7天", and unlisted
                // types show nothing.
                when (mData.propType) {
                    10, 20, 30 -> mBinding.tvTime.text = "x${mData.duration}"
                    1, 4 -> mBinding.tvTime.text = if (mData.propType == 1) mData.duration.toString() + "钻" else "x${mData.duration}"
                    2, 3, 5, 6, 7, 8 -> mBinding.tvTime.text = mData.duration.toString() + "天"
                    else -> mBinding.tvTime.text = ""
                }
                // The type badge appears only for type 1.
                mBinding.ivType.visibility = if (mData.propType == 1) View.VISIBLE else View.GONE
            }
        }.models = mData

        startScaleBreathAnimation()
        initListener()
        super.onViewCreated(contentView)
    }


    /**
     * 开始缩放呼吸动画
     */
    private fun startScaleBreathAnimation() {
        val animatorX =
            ObjectAnimator.ofFloat(mBinding.tvRecharge, "scaleX", *floatArrayOf(1f, 1.2f))
        val animatorY =
            ObjectAnimator.ofFloat(mBinding.tvRecharge, "scaleY", *floatArrayOf(1f, 1.2f))
        // Both axes repeat forever, each cycle scaling 1 to 1.2 over 2500 ms.
        animatorX.repeatCount = ValueAnimator.INFINITE
        animatorY.repeatCount = ValueAnimator.INFINITE
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorX, animatorY)
        animatorSet.setDuration(2500)
        animatorSet.setInterpolator(BreatheInterpolator())
        animatorSet.start()
    }

    private fun initListener() {
        mBinding.tvRecharge.setOnClickListener {
            context.startActivity(Intent(context, RechargeDiamondActivity::class.java))
        }

        mBinding.ivBack.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateShowAnimation(): Animation = scaleFromCenterAnimation

    override fun onCreateDismissAnimation(): Animation = scaleFromCenterDismissAnimation
}
