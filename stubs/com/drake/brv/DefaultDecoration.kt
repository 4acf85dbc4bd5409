// Stand-in for BRV (com.drake.brv.DefaultDecoration): the divider that RecyclerView.divider() adds. It leaves
// a gap after each row (HORIZONTAL), each column (VERTICAL) or both (GRID), but not after the last one,
// and draws the drawable there if it has one. Written from this app's callers.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.annotaion.DividerOrientation

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    var orientation = DividerOrientation.HORIZONTAL
    private var size = 1
    private var drawable: Drawable? = null

    /** A gap of this width, in pixels or (dp = true) in dp, with nothing drawn in it. */
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density).toInt() else width
        drawable = null
    }

    fun setDrawable(drawable: Drawable?) {
        this.drawable = drawable
        if (drawable != null) {
            size = maxOf(drawable.intrinsicHeight, drawable.intrinsicWidth, 1)
        }
    }

    /** Where the item stands: its line across the list (row), its lane, the lanes and the lines. */
    private class Place(val line: Int, val lane: Int, val lanes: Int, val lines: Int, val vertical: Boolean)

    private fun place(view: View, parent: RecyclerView): Place? {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (position == RecyclerView.NO_POSITION) return null
        return when (val manager = parent.layoutManager) {
            is GridLayoutManager -> {
                val spans = manager.spanCount
                val lookup = manager.spanSizeLookup
                Place(lookup.getSpanGroupIndex(position, spans), lookup.getSpanIndex(position, spans), spans,
                    lookup.getSpanGroupIndex(count - 1, spans) + 1, manager.orientation == RecyclerView.VERTICAL)
            }
            is StaggeredGridLayoutManager -> {
                val spans = manager.spanCount
                val lane = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
                Place(position / spans, lane, spans, (count + spans - 1) / spans, manager.orientation == RecyclerView.VERTICAL)
            }
            is LinearLayoutManager -> Place(position, 0, 1, count, manager.orientation == RecyclerView.VERTICAL)
            else -> null
        }
    }

    /** The gap after the item below it (first) and beside it (second), on screen. */
    private fun gaps(place: Place): Pair<Int, Int> {
        val afterLine = if (place.line < place.lines - 1) size else 0
        val afterLane = if (place.lane < place.lanes - 1) size else 0
        // for a list that scrolls sideways its lines are columns and its lanes are rows
        val below = if (place.vertical) afterLine else afterLane
        val beside = if (place.vertical) afterLane else afterLine
        return when (orientation) {
            DividerOrientation.HORIZONTAL -> below to 0
            DividerOrientation.VERTICAL -> 0 to beside
            DividerOrientation.GRID -> below to beside
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val place = place(view, parent) ?: return
        val (below, beside) = gaps(place)
        outRect.set(0, 0, beside, below)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = drawable ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val place = place(child, parent) ?: continue
            val (below, beside) = gaps(place)
            if (below > 0) {
                divider.setBounds(child.left, child.bottom, child.right + beside, child.bottom + below)
                divider.draw(canvas)
            }
            if (beside > 0) {
                divider.setBounds(child.right, child.top, child.right + beside, child.bottom)
                divider.draw(canvas)
            }
        }
    }
}
