/*
 * Draws a nine-cell lottery grid in which `posMap` turns each adapter position into a data index.
 * Index 8, the centre cell, is the draw button that calls the listener's `onClickLottery`; every
 * other cell shows a prize image, a name and an amount label from `mData`. `setSelectionPosition`
 * stores the highlighted data index and refreshes only the affected cells, finding them through
 * `reversePosition`, while `resetAll` clears the highlight. Binding reads `selectPosition`, so it
 * is updated before any notify call.
 */
package com.melvifen.by.widget.lottery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation
import com.melvifen.by.R
import com.melvifen.by.mvvm.bean.FirstChargeGiftBean
import com.melvifen.by.mvvm.utils.extension.show

class LotteryRecyclerAdapter(var onClick: LotteryView.LotteryListener, var mData: List<FirstChargeGiftBean>)
    : RecyclerView.Adapter<LotteryRecyclerAdapter.LuckyDrawItem> () {

    private var mHolder: LuckyDrawItem? = null

    // Maps grid position to data index; the centre cell (index 8) is the draw button.
    var posMap: Map<Int, Int> = mapOf(
        0 to 0, 1 to 1, 2 to 2,
        3 to 7,                 4 to 8,
        5 to 3, 6 to 6, 7 to 5, 8 to 4
    )

    /**
     * Holds the data index of the highlighted prize, not the grid position; -1 means none.
     */
    private var selectPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LuckyDrawItem {
        val inflater = LayoutInflater.from(parent.context)
        val view = XMLParseInstrumentation.inflate(inflater, R.layout.list_item_lucky_draw, parent, false)
        return LuckyDrawItem(view, onClick)
    }

    override fun onBindViewHolder(holder: LuckyDrawItem, position: Int) {
        mHolder = holder
        holder.init(posMap[position], selectPosition)
    }


    /**
     * Takes a data index and maps it back to the cell to redraw. For example, `selectPos` 3 maps
     * to grid cell 5. On the first selection the old value is -1 and there is no old cell to find,
     * so the whole grid is redrawn instead.
     */
    fun setSelectionPosition(selectPos: Int) {
        val temPos = this.selectPosition

        this.selectPosition = selectPos
        if (temPos != -1) {
            notifyItemChanged(reversePosition(temPos))
        } else {
            notifyDataSetChanged()
        }
        notifyItemChanged(reversePosition(selectPos))
    }

    fun resetAll() {
        this.selectPosition = -1
        notifyDataSetChanged()
    }

    /**
     * Searches `posMap` linearly for the grid key whose value matches, so 7 gives 3. It returns -1
     * when no cell maps to that index.
     */
    private fun reversePosition(selectPos: Int): Int {
        posMap.forEach {
            if (it.value == selectPos)
                return it.key
        }
        return -1
    }

    /**
     * The grid always has nine cells, so `mData` needs entries for indices 0 to 7, which the outer
     * cells read directly.
     */
    override fun getItemCount() = 9

    var iconArray: Array<Int> = Array(8) { R.mipmap.ic_launcher }

    inner class LuckyDrawItem(itemView: View, var onClick: LotteryView.LotteryListener) : RecyclerView.ViewHolder(itemView) {

        private val ivBg = itemView.findViewById<ImageView>(R.id.iv_bg)
        private val ivLottery = itemView.findViewById<ImageView>(R.id.iv_lottery)
        private val tvName  = itemView.findViewById<TextView>(R.id.tv_lottery_name)
        private val tvTime  = itemView.findViewById<TextView>(R.id.tv_lottery_time)
        private val viewShadow  = itemView.findViewById<View>(R.id.view_shadow)

        /**
         * `fakePos` is the data index from `posMap`; it is null only for positions outside 0 to 8.
         */
        fun init(fakePos: Int?, selectPos: Int) {
            when (fakePos) {
                8 -> {
                    ivBg.setBackgroundResource(R.drawable.icon_lottery)
                    ivLottery.isVisible = false
                    tvName.isVisible = false
                    tvTime.isVisible = false
                    viewShadow.isVisible = false
                    ivBg.setOnClickListener {
                        onClick.onClickLottery()
                    }
                }


                else -> {
                    ivBg.setBackgroundResource(R.drawable.bg_lottery_item)
                    ivLottery.isVisible = true
                    tvName.isVisible = true
                    tvTime.isVisible = true

                    // The shadow marks the selected prize, so it is visible only on the cell whose
                    // data index equals `selectPos`.
                    viewShadow.isVisible = selectPos != -1 && fakePos != null && selectPos == fakePos

                    ivLottery.show(mData[fakePos!!].propUrl)

                    tvName.text = mData[fakePos].propName
                    // `propType` chooses the label format. Type 4 with duration 3 shows "x3", type
                    // 1 with 50 shows "50钻", and type 2 with 7 shows "(7)天". Type 0 hides the
                    // label, and any unlisted type shows the raw duration.
                    when (mData[fakePos].propType) {
                        10, 20, 30, 4 -> {
                            tvTime.isVisible = true
                            tvTime.text = "x${mData[fakePos].duration}"
                        }
                        1 -> {
                            tvTime.isVisible = true
                            tvTime.text = "${mData[fakePos].duration}钻"
                        }
                        2, 3,
                        5, 6,
                        7, 8 -> {
                            tvTime.isVisible = true
                            tvTime.text = "(${mData[fakePos].duration})天"
                        }

                        0 -> tvTime.isVisible = false
                        else -> {
                            tvTime.isVisible = true
                            tvTime.text = mData[fakePos].duration
                        }
                    }

                }
            }
        }
    }

}
