package com.melvifen.by.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import androidx.core.content.res.ResourcesCompat
import com.melvifen.by.R
import com.melvifen.by.databinding.PopGuildMsgBinding
import com.melvifen.by.mvvm.utils.extension.scaleFromCenterAnimation
import com.melvifen.by.mvvm.utils.extension.scaleFromCenterDismissAnimation
import com.melvifen.by.mvvm.utils.extension.throttleClicks
import razerdp.basepopup.BasePopupWindow

class PopGuildMsg(
    val context: Context,
    private val mClickListener: PopClickListener
) : BasePopupWindow(context) {

    private lateinit var mBinding: PopGuildMsgBinding

    /**
     * Starts false and becomes true once the scroll view reaches its end. Nothing resets it.
     */
    private var mCanClick: Boolean = false

    interface PopClickListener {
        fun sureOnClick()
    }

    init {
        setContentView(R.layout.pop_guild_msg)
        popupGravity = Gravity.CENTER
        setOutSideDismiss(false)
        isOutSideTouchable = false
    }

    override fun onViewCreated(contentView: View) {
        mBinding = PopGuildMsgBinding.bind(contentView)
        initListener()
        super.onViewCreated(contentView)
    }

    private fun initListener() {
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        // Taps do nothing, with no feedback, until mCanClick is true. Throttling keeps repeated
        // taps from calling sureOnClick more than once.
        mBinding.tvSure.throttleClicks().subscribe {
            if (mCanClick) {
                mClickListener.sureOnClick()
                dismiss()
            }
        }

        // The confirm button becomes active once the content is scrolled to the end
        mBinding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            // The last child holds the scrolled content. Its bottom is at most scrollY plus the
            // visible height once the end is reached, bottom padding included.
            val view = mBinding.scrollView.getChildAt(mBinding.scrollView.childCount - 1)
            val showBottom = mBinding.scrollView.scrollY + mBinding.scrollView.height
            val bottom = view.bottom

            // For example scrollY 800 + height 600 = bottom 1400, or more with bottom padding.
            if (bottom - showBottom <= 0) {
                enableSure()
            }
        }

        // Content that fits without scrolling never produces a scroll event
        mBinding.scrollView.viewTreeObserver.addOnGlobalLayoutListener {
            if (!mCanClick && !mBinding.scrollView.canScrollVertically(1)) {
                enableSure()
            }
        }
    }

    private fun enableSure() {
        mBinding.tvSure.background =
            ResourcesCompat.getDrawable(this.context.resources, R.drawable.shape_f9f129_b5f528_20_radius, null)
        mBinding.tvSure.setTextColor(ResourcesCompat.getColor(this.context.resources, R.color.c_111111, null))
        mCanClick = true
    }

    override fun onCreateShowAnimation(): Animation {
        return scaleFromCenterAnimation
    }

    override fun onCreateDismissAnimation(): Animation {
        return scaleFromCenterDismissAnimation
    }

}
