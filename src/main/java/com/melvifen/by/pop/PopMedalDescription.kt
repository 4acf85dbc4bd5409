/*
 * Shows a centered medal description popup that scales in from the center and scales back out when
 * closed; the sure button or a tap outside closes it.
 */
package com.melvifen.by.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.melvifen.by.R
import com.melvifen.by.databinding.PopMedalDescriptionBinding
import com.melvifen.by.mvvm.utils.extension.getScaleFromCenterAnimation
import com.melvifen.by.mvvm.utils.extension.getScaleFromCenterDismissAnimation
import razerdp.basepopup.BasePopupWindow

class PopMedalDescription(context: Context) : BasePopupWindow(context) {

    val popupContext: Context = context

    private lateinit var mBinding: PopMedalDescriptionBinding

    init {
        setContentView(R.layout.pop_medal_description)
        popupGravity = Gravity.CENTER
        // Outside taps close the popup, while isOutSideTouchable false keeps those touches from
        // reaching views underneath.
        setOutSideDismiss(true)
        isOutSideTouchable = false
    }

    override fun onViewCreated(contentView: View) {
        mBinding = PopMedalDescriptionBinding.bind(contentView)
        initListener()
        super.onViewCreated(contentView)
    }

    private fun initListener() {
        // Dismissing here runs the scale-out animation from onCreateDismissAnimation.
        mBinding.ivSure.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return getScaleFromCenterAnimation()
    }

    override fun onCreateDismissAnimation(): Animation {
        return getScaleFromCenterDismissAnimation()
    }
}
