/*
 * Shows a centered confirmation popup that outside touches cannot close. Confirm runs the caller's
 * callback and cancel dismisses the popup. The layout is set in init and bound in onViewCreated
 * before the listeners are attached.
 */
package com.melvifen.by.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import com.melvifen.by.R
import com.melvifen.by.databinding.PopGiveUpLotteryBinding
import razerdp.basepopup.BasePopupWindow

class PopGiveUpLottery(
    val context: Context,
    private val mListener: () -> Unit
) : BasePopupWindow(context) {

    private lateinit var mBinding: PopGiveUpLotteryBinding

    init {
        popupGravity = Gravity.CENTER
        setOutSideDismiss(false)
        isOutSideTouchable = false
        setContentView(R.layout.pop_give_up_lottery)
    }

    override fun onViewCreated(contentView: View) {
        mBinding = PopGiveUpLotteryBinding.bind(contentView)
        initListener()
        super.onViewCreated(contentView)
    }

    private fun initListener() {
        mBinding.dialogConfirm.setOnClickListener {
            // This handler does not call dismiss, so the popup stays open unless the callback
            // closes it.
            mListener()
        }

        mBinding.dialogCancel.setOnClickListener {
            dismiss()
        }
    }

}
