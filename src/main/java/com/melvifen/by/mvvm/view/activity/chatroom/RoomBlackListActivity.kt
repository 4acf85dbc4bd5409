/*
 * Shows a room's blacklist as a paged, searchable list and lets the user lift a ban on each entry.
 * Every fetch goes through getList, which sends the current roomId, pageIndex, pageSize and search
 * text to the view model. Results come back through mutableLiveData, whose observer replaces the
 * list on page 1, appends on later pages, and advances pageIndex only after a full page. Refresh
 * and every search change reset pageIndex to 1 before fetching, so they always reload from the
 * start.
 */
package com.melvifen.by.mvvm.view.activity.chatroom

import android.app.Activity
import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.KeyboardUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.p.component_base.widget.CustomTitleBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.melvifen.by.BanyouApplication
import com.melvifen.by.R
import com.melvifen.by.databinding.ActivityRoomBlackListBinding
import com.melvifen.by.mvvm.adapter.ForbiddenWordAdapter
import com.melvifen.by.mvvm.base.MyBaseActivity
import com.melvifen.by.mvvm.bean.BannListBean
import com.melvifen.by.mvvm.modelview.ForbiddenWordModelView
import com.melvifen.by.mvvm.utils.extension.gone
import com.melvifen.by.mvvm.utils.extension.visible

class RoomBlackListActivity : MyBaseActivity<ActivityRoomBlackListBinding, ForbiddenWordModelView>() {

    private var mPosition = 0
    /**
     * Page number sent with the next request; it starts at 1, and only the result observer moves
     * it forward.
     */
    private var pageIndex = 1
    private val pageSize = 10
    /**
     * Filter text sent with every request; an empty string means no filter.
     */
    private var mEditSearchText = ""
    private var roomId: String = ""
    /**
     * The adapter is built on this same list instance, so adapter edits and this list refer to the
     * same rows.
     */
    private val list: ArrayList<BannListBean.DataBean> = ArrayList()
    private var mWordAdapter = ForbiddenWordAdapter(
        R.layout.item_forbidden_word,
        list,
        1
    )


    override fun getActivity(): Activity {
        return this
    }

    override fun getContentView(): Int {
        return R.layout.activity_room_black_list
    }


    override fun initViews() {
        mViewModel =
            ForbiddenWordModelView(BanyouApplication.getInstance())

        dataBinding.mCustomTitleBar.setCenterText("房间黑名单")

        // If the extra is missing, calling toString on the null value yields the text "null"
        // rather than an empty id.
        roomId = intent.getStringExtra("roomId").toString()

        dataBinding.recycler.adapter = mWordAdapter
    }

    override fun initData() {
        getList()
    }

    /**
     * Reads paging and search state at call time; load-more calls reuse the pageIndex that the
     * observer already advanced.
     */
    private fun getList() {
        val map: HashMap<String, Any> = HashMap<String, Any>()
        map["roomId"] = roomId
        map["pageIndex"] = pageIndex
        map["pageSize"] = pageSize
        map["search"] = mEditSearchText
        mViewModel.getRoomBlackList(map)
    }

    override fun setListener() {
        dataBinding.mCustomTitleBar.setmClick(object : CustomTitleBar.onViewClick {
            override fun leftClick() {
                finish()
            }

            override fun rightClick() {
            }

        })
        dataBinding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // No increment here, because the observer already moved pageIndex past the last
                // full page it received.
                getList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the observer replace the list instead of appending to it.
                pageIndex = 1
                getList()
            }
        })

        mWordAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_cancel_ban -> {
                    val bean = adapter.data[position] as BannListBean.DataBean
                    val map: HashMap<String, Any> = HashMap()
                    map["roomId"] = roomId
                    map["bid"] = bean.userId
                    // The row is removed at once, without waiting for the removal request to
                    // finish.
                    mViewModel.removeRoomBlackList(map)
                    adapter.remove(position)
                    // Hides the list after the last row is removed.
                    if (mWordAdapter.data.size > 0) {
                        dataBinding.recycler.visible()
                    } else {
                        dataBinding.recycler.gone()
                    }
                }
            }
        }

        mViewModel.mutableLiveData.observe(this, androidx.lifecycle.Observer {
            // Both loading indicators are stopped on every result; a null response or null data
            // leaves the list as it was.
            dataBinding.refresh.finishRefresh()
            dataBinding.refresh.finishLoadMore()
            it?.let {
                it.data?.let {
                    if (pageIndex == 1) { //下拉刷新
                        mWordAdapter.setNewData(it)
                    } else { //加载更多
                        mWordAdapter.addData(it)
                    }
                    // Example: with pageSize 10, a page of 10 rows moves pageIndex from 1 to 2 and
                    // keeps load-more on, while a page of 7 turns load-more off and leaves
                    // pageIndex unchanged.
                    if (it.size >= pageSize) {
                        pageIndex++
                        dataBinding.refresh.isEnableLoadMore = true
                    } else {
                        dataBinding.refresh.isEnableLoadMore = false
                    }

                    if (mWordAdapter.data.size > 0) {
                        dataBinding.recycler.visible()
                    } else {
                        dataBinding.recycler.gone()
                    }
                }
            }
        })

        // Skipping the initial value avoids a second first-page request on top of the one from
        // initData; after that, each text change triggers a fresh search from page 1.
        dataBinding.etContent.textChanges()
            .skipInitialValue()
            .subscribe { text -> handleSearch(text.toString()) }

        dataBinding.etContent.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                // Runs the current text again and hides the keyboard; returning true marks the
                // action as handled.
                EditorInfo.IME_ACTION_SEARCH -> {
                    handleSearch(v.text.toString())
                    KeyboardUtils.hideSoftInput(this@RoomBlackListActivity)
                    true
                }
                else -> false
            }
        }

        dataBinding.tvCancel.clicks().subscribe {
            // Clearing the field fires textChanges, which calls handleSearch with an empty string
            // and reloads the unfiltered first page.
            dataBinding.etContent.setText("")
            mEditSearchText = ""
            KeyboardUtils.hideSoftInput(this@RoomBlackListActivity)
        }
    }

    private fun handleSearch(txt: String) {
        pageIndex = 1
        // The blank check only switches the icon and cancel button; the text is stored as typed,
        // so whitespace-only input is still sent as the search.
        if (txt.isNotBlank()) {
            dataBinding.ivSearch.setImageResource(R.drawable.ic_search_1)
            dataBinding.tvCancel.visible()
        } else {
            dataBinding.ivSearch.setImageResource(R.drawable.ic_search_0)
            dataBinding.tvCancel.gone()
        }
        mEditSearchText = txt
        getList()
    }


}
