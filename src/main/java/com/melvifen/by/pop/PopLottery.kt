/*
 * Shows a centered lottery wheel of first-charge gifts that outside taps cannot close. Tapping the
 * wheel calls mClickListener only while no spin runs; startLottery then keeps the first result and
 * spins to the gift with the same propId. After the spin, a result with non-zero propType marks
 * the prize received, closes this popup and opens PopLotteryDistributed; otherwise a toast shows.
 * Until then, dismiss calls are turned into calls to mGiveUpClickListener.
 */
package com.melvifen.by.pop

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.p.component_base.utils.LogUtils
import com.p.component_base.utils.ToastUtils
import com.melvifen.by.R
import com.melvifen.by.databinding.PopLotteryBinding
import com.melvifen.by.mvvm.bean.FirstChargeGiftBean
import com.melvifen.by.mvvm.bean.LotteryBean
import com.melvifen.by.mvvm.utils.extension.getScaleFromCenterAnimation
import com.melvifen.by.widget.lottery.LotteryView
import razerdp.basepopup.BasePopupWindow

class PopLottery(
    context: Context,
    val mList: List<FirstChargeGiftBean>,
    val mClickListener: () -> Unit,
    private val mGiveUpClickListener: () -> Unit,
    val mLotteryDistributedOverListener: () -> Unit
) : BasePopupWindow(context) {

    val popupContext: Context = context

    private lateinit var mBinding: PopLotteryBinding

    var mIsReceivedLottery = false

    private var mLotteryBean: LotteryBean? = null

    init {
        popupGravity = Gravity.CENTER
        setOutSideDismiss(false)
        isOutSideTouchable = false
        setContentView(R.layout.pop_lottery)
    }

    override fun onViewCreated(contentView: View) {
        mBinding = PopLotteryBinding.bind(contentView)
        mBinding.luckyView.setDataAndListener(mList, object : LotteryView.LotteryListener {

            override fun onClickLottery() {
                if (!mBinding.luckyView.isLotteryNow()) {
                    mClickListener()
                }
            }

            override fun onEnd() {
                // Waits one second before resetting the wheel; a missing result or propType 0
                // takes the toast branch.
                Handler(Looper.getMainLooper()).postDelayed({
                    mBinding.luckyView.resetLottery()
                    if (mLotteryBean?.propType == 0 || mLotteryBean == null) {
                        ToastUtils.showToastShort("谢谢参与")
                    } else {
                        // Must be set before dismiss, or onBeforeDismiss would block it and call
                        // the give-up listener.
                        mIsReceivedLottery = true
                        dismiss()
                        PopLotteryDistributed(popupContext, mLotteryBean!!, mLotteryDistributedOverListener).showPopupWindow()
                    }

                }, 1000)

            }
        })

        initListener()
        super.onViewCreated(contentView)
    }

    fun startLottery(lotteryBean: List<LotteryBean>) {
        if (lotteryBean.isNotEmpty()) {
            mLotteryBean = lotteryBean[0]
            // When not showing, the result is only stored and no spin starts; mBinding is set only
            // in onViewCreated.
            if (isShowing) {
                LogUtils.e("lotteryBean:"+lotteryBean)
                mBinding.luckyView.startLottery(mList.indexOfFirst {
                    it.propId == mLotteryBean!!.propId
                })
            }
        }
    }

    override fun onBeforeDismiss(): Boolean {
        if (!mIsReceivedLottery) {
            mGiveUpClickListener()
            // Returning false cancels the dismiss, so the back button keeps the popup open and
            // only notifies the give-up listener.
            return false
        }
        return super.onBeforeDismiss()
    }

    private fun initListener() {
        mBinding.ivBack.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return getScaleFromCenterAnimation()
    }
}
