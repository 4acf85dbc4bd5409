/*
 * Shows a centered card for one won prize that outside taps cannot close: its image, its name and
 * a duration label formatted by propType. Tapping the back view closes it and then calls
 * mLotteryDistributedOverListener.
 */
package com.melvifen.by.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import com.melvifen.by.R
import com.melvifen.by.databinding.PopLotteryDistributedBinding
import com.melvifen.by.mvvm.bean.LotteryBean
import com.melvifen.by.mvvm.utils.extension.show
import razerdp.basepopup.BasePopupWindow

class PopLotteryDistributed(
    context: Context,
    val mData: LotteryBean,
    val mLotteryDistributedOverListener: () -> Unit
) : BasePopupWindow(context) {

    val popupContext: Context = context

    private lateinit var mBinding: PopLotteryDistributedBinding

    init {
        popupGravity = Gravity.CENTER
        setOutSideDismiss(false)
        isOutSideTouchable = false
        setContentView(R.layout.pop_lottery_distributed)
    }

    override fun onViewCreated(contentView: View) {
        mBinding = PopLotteryDistributedBinding.bind(contentView)
        mBinding.ivContent.show(mData.propUrl)
        mBinding.tvName.text = mData.propName
        // The label depends on propType: 0 gives an empty text, types 10, 20, 30 and 4 prefix "x"
        // (duration 3 gives "x3"), types 2, 3 and 5 to 8 append a suffix, and any other type shows
        // duration as is.
        mBinding.tvTime.text = when (mData.propType) {
            0 -> ""
            10,20,30,4 -> "x"+ mData.duration
            2,3,5,6,7,8 -> "${mData.duration}天"
            else -> mData.duration
        }
        initListener()
        super.onViewCreated(contentView)
    }

    private fun initListener() {
        mBinding.ivBack.setOnClickListener {
            dismiss()
            mLotteryDistributedOverListener()
        }
    }
}
