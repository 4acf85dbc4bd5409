package com.melvifen.by.widget.lottery

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvifen.by.mvvm.bean.FirstChargeGiftBean

/**
 * The 3x3 lottery grid: eight prizes round the draw button. startLottery runs the highlight
 * clockwise round the ring for a few rounds, slowing down, until it rests on the won prize, and
 * then tells the listener.
 */
class LotteryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    interface LotteryListener {
        /** The draw button was tapped. */
        fun onClickLottery()

        /** The highlight has come to rest. */
        fun onEnd()
    }

    private var mAdapter: LotteryRecyclerAdapter? = null
    private var mListener: LotteryListener? = null
    private val mHandler = Handler(Looper.getMainLooper())
    private var mRunning = false
    private var mCurrent = -1

    fun setDataAndListener(data: List<FirstChargeGiftBean>, listener: LotteryListener) {
        mListener = listener
        layoutManager = GridLayoutManager(context, 3)
        mAdapter = LotteryRecyclerAdapter(listener, data)
        adapter = mAdapter
    }

    fun isLotteryNow(): Boolean = mRunning

    /**
     * Spins to prize index (0 to 7, clockwise from the top left). Outside that range the spin
     * ends with nothing highlighted.
     */
    fun startLottery(index: Int) {
        val adapter = mAdapter ?: return
        if (mRunning) return
        mRunning = true
        val start = if (mCurrent < 0) 0 else mCurrent
        val target = if (index in 0 until RING) index else start
        val steps = ROUNDS * RING + (target - start + RING) % RING
        step(adapter, start, steps, index in 0 until RING)
    }

    fun resetLottery() {
        mHandler.removeCallbacksAndMessages(null)
        mRunning = false
        mCurrent = -1
        mAdapter?.resetAll()
    }

    private fun step(adapter: LotteryRecyclerAdapter, position: Int, left: Int, hit: Boolean) {
        mCurrent = position
        adapter.setSelectionPosition(position)
        if (left == 0) {
            mRunning = false
            if (!hit) {
                mCurrent = -1
                adapter.resetAll()
            }
            mListener?.onEnd()
            return
        }
        // Fast at first, slower over the last round.
        val delay = if (left > RING) FAST else FAST + (RING - left + 1) * SLOW_STEP
        mHandler.postDelayed({ step(adapter, (position + 1) % RING, left - 1, hit) }, delay)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandler.removeCallbacksAndMessages(null)
        mRunning = false
    }

    private companion object {
        const val RING = 8
        const val ROUNDS = 3
        const val FAST = 60L
        const val SLOW_STEP = 40L
    }
}
