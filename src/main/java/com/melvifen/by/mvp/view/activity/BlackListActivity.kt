/*
 * Shows the block list with paging, search and removal, working through BlackListPresenter.
 * getBlackList sends the current page index, page size and search text. The presenter answers in
 * onGetBlackListCallBack, which replaces or extends listBeans and moves pageIndex forward after a
 * full page. Removing an entry queues it in mPendingRemovals before calling the presenter.
 * onRemoveBlackListCallBack then drops the oldest queued entry, so replies must arrive in request
 * order. Refresh, search and clearing the search all restart at page 1.
 */
package com.melvifen.by.mvp.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.p.component_base.widget.CustomTitleBar
import com.p.component_data.bean.BaseData
import com.p.component_data.bean.BlackListBean
import com.p.component_data.bean.BlackListResult
import com.p.component_data.bean.SimpleUserBean
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.melvifen.by.R
import com.melvifen.by.mvp.adapter.SimpleUserListAdapter
import com.melvifen.by.mvp.contract.BlankListManagerContract
import com.melvifen.by.mvp.presenter.BlackListPresenter
import com.melvifen.by.mvvm.base.BaseActivity
import com.melvifen.by.mvvm.utils.extension.gone
import com.melvifen.by.mvvm.utils.extension.visible

class BlackListActivity : BaseActivity(),BlankListManagerContract.BlankListView {


    override fun getActivity(): Activity {
        return this
    }

    private var mCustomTitleBar: CustomTitleBar? = null
    private var mRecyclerView: RecyclerView? = null
    private lateinit var mTvCancel: TextView
    private lateinit var mIvSearch: ImageView
    private lateinit var mEditText: EditText
    private var mUserListAdapter: SimpleUserListAdapter? = null
    /**
     * Next page to request: refresh and search reset it to 1, and only a full page moves it
     * forward.
     */
    private var pageIndex: Int = 1
    private val pageSize: Int = 10
    private val listBeans: MutableList<BlackListBean> = ArrayList()
    private  var mBlackListPresenter: BlackListPresenter?=null

    private var mEditSearchText: String = "" //搜索文字
    /**
     * Entries whose removal was requested but not yet confirmed, oldest first.
     */
    private val mPendingRemovals: MutableList<BlackListBean> = ArrayList()

    override fun initView() {
        mCustomTitleBar = findViewById(R.id.mCustomTitleBar)
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mTvCancel = findViewById(R.id.tv_cancel);
        mIvSearch = findViewById(R.id.iv_search);
        mEditText = findViewById(R.id.et_content);
    }

    override fun initData() {

        mBlackListPresenter = BlackListPresenter();
        mBlackListPresenter!!.setBlankListView(this);
        mUserListAdapter = SimpleUserListAdapter(mContext, listBeans)


        mRecyclerView!!.adapter = mUserListAdapter
        mRecyclerView!!.layoutManager = LinearLayoutManager(mContext)
        mUserListAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // The row's entry is queued before the request so the callback knows which one to
                // remove, and the request carries its userId under "bid".
                R.id.cancel_iv -> {
                    var map = HashMap<String, Any>()
                    map.put("bid", listBeans[position].userId)
                    mPendingRemovals.add(listBeans[position])
                    mBlackListPresenter!!.removeBlackList(map)
                }
            }
        }

        getBlackList();

    }


    private fun getBlackList() {
        var map = HashMap<String, Any>()

        map.put("pageIndex", pageIndex)
        map.put("pageSize", pageSize)
        map.put("search", mEditSearchText)
        mBlackListPresenter?.getBlackList(map);
    }




    override fun setListener() {
        mCustomTitleBar?.setmClick(object : CustomTitleBar.onViewClick {
            override fun leftClick() {
                finish()
            }

            override fun rightClick() {

            }

        })
        // Refresh restarts at page 1, while load more asks for the pageIndex that the last full
        // page left behind.
        initRefresh(R.id.layout_refresh, object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getBlackList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                getBlackList()
            }
        })
        //上拉加载功能关闭
        mSmartRefreshLayout.setEnableLoadMore(false)
        /**
         * 搜索文字监听
         */
        mEditText.textChanges()
            .subscribe {
                // textChanges emits the current text on subscription and again after each edit, so
                // every keystroke reloads page 1 with the new filter.
                handleSearch(it.toString())
            }

        //软件盘搜索按钮监听
        mEditText.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // Returning true consumes the search action, and other actions go to default
                    // handling.
                    handleSearch(v.text.toString())
                    KeyboardUtils.hideSoftInput(this)//关闭键盘
                    true
                }
                else -> false
            }
        }
        mTvCancel.clicks()
            .subscribe {
                //清空输入框文字
                mEditText.setText("")
                // Setting empty text also fires textChanges, which runs handleSearch with "" and
                // reloads the unfiltered list.
                mEditSearchText = ""
                KeyboardUtils.hideSoftInput(this) //关闭键盘
            }

    }

    private fun handleSearch(txt: String) {
        pageIndex = 1
        // The cancel button shows only for non-blank text, and both branches set the same search
        // icon.
        if (!txt.isNullOrBlank()) {
            mIvSearch.setImageResource(R.drawable.gray_search)
            mTvCancel.visible()
        } else {
            mIvSearch.setImageResource(R.drawable.gray_search)
            mTvCancel.gone();
        }
        mEditSearchText = txt
        getBlackList()
    }

    /**
     * 处理黑名单数据
     */
    private fun bindData(dataList: List<V2TIMFriendInfo>) {
        val list: MutableList<SimpleUserBean> = ArrayList()
        for (info in dataList) {
            val userProfile = info.userProfile
            val bean = SimpleUserBean()
            bean.uid = userProfile.userID
            bean.setNickname(userProfile.getNickName())
            bean.setHeadPortrait(userProfile.getFaceUrl())
            list.add(bean)
        }

    }

    /**
     * 黑名单
     */
    override fun onGetBlackListCallBack(info: BlackListResult) {
        // Both spinners are stopped because this reply may answer either a refresh or a load more.
        mSmartRefreshLayout.finishRefresh()
        mSmartRefreshLayout.finishLoadMore()
        if (pageIndex == 1) {
            listBeans.clear()
        }
        listBeans.addAll(info.dataList)
        if (pageIndex == 1) {
            mUserListAdapter!!.setNewData(listBeans)
        } else {
            mUserListAdapter!!.notifyDataSetChanged()
        }
        // With pageSize 10, a page of 10 moves pageIndex from 1 to 2 and enables load more. A
        // later page of 4 is appended, pageIndex stays at 2 and load more turns off.
        if (info.dataList.size >= pageSize) {
            pageIndex++
            mSmartRefreshLayout.setEnableLoadMore(true)
        } else {
            //上拉加载功能关闭
            mSmartRefreshLayout.setEnableLoadMore(false)
        }
        //显示无数据
        if (listBeans.size > 0) {
            // The list is hidden when it has no rows.
            mRecyclerView!!.visibility = View.VISIBLE
        } else {
            mRecyclerView!!.visibility = View.GONE
        }
    }

    override fun onRemoveBlackListCallBack(info: BaseData) {
        if (mPendingRemovals.isNotEmpty()) {
            // Removes the oldest pending entry. With nothing pending, the list is unchanged but is
            // still redrawn.
            listBeans.remove(mPendingRemovals.removeAt(0))
        }
        mUserListAdapter?.notifyDataSetChanged()
        //显示无数据
        if (listBeans.size > 0) {
            mRecyclerView!!.visibility = View.VISIBLE
        } else {
            mRecyclerView!!.visibility = View.GONE
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_black_list
    }

    companion object {
        /**
         * Starts this screen from the given context.
         */
        fun newStart(context: Context) {
            context.startActivity(Intent(context, BlackListActivity::class.java))
        }
    }
}
