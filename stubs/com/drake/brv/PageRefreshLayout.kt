// Stand-in for BRV (com.drake.brv.PageRefreshLayout), which no registry serves: the refresh layout (here the
// SmartRefreshLayout stand-in) with an empty state: showEmpty() puts a plain "no data" text in place of
// the content. Written from this app's callers.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    private var content: View? = null
    private var empty: TextView? = null

    override fun onFinishInflate() {
        content = if (childCount > 0) getChildAt(0) else null
        super.onFinishInflate()
    }

    /** Runs the block, with this layout, when the content is pulled up for more. */
    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        setOnLoadMoreListener { block() }
        return this
    }

    fun showEmpty() {
        val text = empty ?: TextView(context).apply {
            text = "暂无数据"
            gravity = Gravity.CENTER
            addView(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            empty = this
        }
        content?.visibility = View.GONE
        text.visibility = View.VISIBLE
    }
}
