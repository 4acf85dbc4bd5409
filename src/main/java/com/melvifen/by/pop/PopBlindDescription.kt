/*
 * Shows a centered, static description popup that only wires its close icon. A tap outside also
 * dismisses it, and show and dismiss use the shared scale-from-center animations.
 */
package com.melvifen.by.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.melvifen.by.R
import com.melvifen.by.databinding.PopBlindDescriptionBinding
import com.melvifen.by.mvvm.utils.extension.getScaleFromCenterAnimation
import com.melvifen.by.mvvm.utils.extension.getScaleFromCenterDismissAnimation
import razerdp.basepopup.BasePopupWindow

class PopBlindDescription(val mContext: Context) : BasePopupWindow(mContext) {

    private lateinit var mBinding: PopBlindDescriptionBinding

    init {
        setContentView(R.layout.pop_blind_description)
        setPopupGravity(Gravity.CENTER)
        // Unlike the note popups, this one closes on a tap outside, while touches outside still do
        // not pass through.
        setOutSideDismiss(true)
        setOutSideTouchable(false)
    }

    override fun onViewCreated(contentView: View) {
        // The binding is created from the inflated content view that the base class supplies, so
        // initListener must run after this line.
        mBinding = PopBlindDescriptionBinding.bind(contentView)

        initListener()

        // The base implementation is called last, after the close listener is attached.
        super.onViewCreated(contentView)
    }

    private fun initListener() {
        mBinding.ivClose.setOnClickListener {
            this@PopBlindDescription.dismiss()
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return getScaleFromCenterAnimation()
    }

    override fun onCreateDismissAnimation(): Animation {
        return getScaleFromCenterDismissAnimation()
    }
}
