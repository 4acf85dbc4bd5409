/*
 * Runs the shop screen, where a five-column category grid sits as the header of a vertical list
 * whose rows are groups of dress-up or gift items. getDataInfo asks the view model for the
 * categories and for the new-arrival and hot-recommend groups, and pull-to-refresh repeats that
 * request. The selected item is kept in selectDressUpOrGiftBean. setBottomBuyViewLayout asks the
 * view model whether the user already owns it, and the answer arrives through mShoppingCheckBean
 * to fill and show the bottom buy bar. The bar's callbacks lead to recharge, to a re-check after a
 * purchase, or to the page where an item is obtained.
 */
package com.melvifen.by.mvvm.view.activity.user

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.openrum.sdk.agent.engine.external.AppStateInfo
import com.p.component_base.utils.ConstantsUtil
import com.p.component_base.widget.CustomTitleBar
import com.melvifen.by.R
import com.melvifen.by.databinding.ActivityShoppingMallBinding
import com.melvifen.by.mvp.view.activity.RechargeDiamondActivity
import com.melvifen.by.mvp.view.activity.WebViewActivity
import com.melvifen.by.mvvm.adapter.ChoppingMallParentItemListAdapter
import com.melvifen.by.mvvm.adapter.ChoppingMallTitleItemListAdapter
import com.melvifen.by.mvvm.base.MyBaseActivity
import com.melvifen.by.mvvm.bean.ShoppingDressUpOrGiftBean
import com.melvifen.by.mvvm.bean.ShoppingTypeBean
import com.melvifen.by.mvvm.modelview.ShoppingMallModeView
import com.melvifen.by.mvvm.view.activity.home.vip.VipCenterActivity
import com.melvifen.by.mvvm.widget.CustomShopBottomBuyView

/**
 * @Title: 商场
 */
class ShoppingMallActivity : MyBaseActivity<ActivityShoppingMallBinding, ShoppingMallModeView>() {
    val adapter = ChoppingMallParentItemListAdapter()
    val titleAdapter = ChoppingMallTitleItemListAdapter()
    /**
     * The item currently marked checked and shown in the buy bar. It stays null until data loads
     * or a child item is tapped.
     */
    var selectDressUpOrGiftBean: ShoppingDressUpOrGiftBean? = null
    private var needPrice = 0.0

    override fun getContentView(): Int {
        return R.layout.activity_shopping_mall
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun initViews() {
        initHeadView()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        dataBinding.mRecyclerView.layoutManager = manager
        dataBinding.mRecyclerView.adapter = adapter
    }

    private fun initHeadView() {
        val headView = RecyclerView(this)
        headView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val manager = GridLayoutManager(this, 5)
        headView.layoutManager = manager
        headView.adapter = titleAdapter
        // The category grid becomes the list's header row, which shifts list positions by one
        // relative to adapter.data.
        adapter.addHeaderView(headView)
    }


    override fun initData() {
        // Observers are registered only when no view model exists yet. Later calls just reload
        // data through getDataInfo.
        if (mViewModel == null) {
            mViewModel = ShoppingMallModeView()

            mViewModel.mShoppingTypeBeanList.observe(this,  {
                titleAdapter.setNewData(it)
            })
            mViewModel.mShoppingHomeRecommendListBean.observe(this,  {
                // Ends the refresh spinner for both the first load and pull-to-refresh.
                dataBinding.mSmartRefreshLayout.finishRefresh()
                if (it != null) {
                    val list = ArrayList<List<ShoppingDressUpOrGiftBean>>()
                    if (it.newArrivalList.isNotEmpty()) {
                        // Empty groups are skipped, so row 0 holds new arrivals if there are any
                        // and hot recommendations otherwise. Example: no new arrivals and three
                        // hot items give one row, and its first hot item is preselected.
                        list.add(it.newArrivalList as MutableList<ShoppingDressUpOrGiftBean>)
                    }
                    if (it.hotRecommendList.isNotEmpty()) {
                        list.add(it.hotRecommendList as MutableList<ShoppingDressUpOrGiftBean>)
                    }
                    if (list.isNotEmpty() && list[0].isNotEmpty()) {
                        list[0][0].isChecked = true
                        selectDressUpOrGiftBean = list[0][0]

                        setBottomBuyViewLayout()
                    }
                    adapter.setNewData(list)
                }
            })
            // Does nothing while no item is selected. Otherwise the bar shows the selected item
            // together with the ownership result.
            mViewModel.mShoppingCheckBean.observe(this,  { bean ->
                selectDressUpOrGiftBean?.let {
                    dataBinding.mBottomBuyView.visibility = View.VISIBLE
                    dataBinding.mBottomBuyView.setViewData(it, bean, supportFragmentManager)
                }

            })
        }
        getDataInfo()
    }

    override fun onResume() {
        super.onResume()
        // Re-checks ownership on every return to this screen, for example after a recharge or a
        // preview.
        setBottomBuyViewLayout()
    }

    private fun setBottomBuyViewLayout() {
        //查询用户有没有这个背包商品
        selectDressUpOrGiftBean?.let {
            // Starts a check whose result arrives later through the mShoppingCheckBean observer.
            mViewModel.checkPropIsHave(it.id)
        }
    }

    private fun getDataInfo() {
        mViewModel.getClassificationList()
        mViewModel.newArrivalAndHotRecommend()
    }

    override fun setListener() {
        dataBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        dataBinding.mSmartRefreshLayout.setOnRefreshListener {
            getDataInfo()
        }
        dataBinding.mCustomTitleBar.setmClick(object : CustomTitleBar.onViewClick {
            override fun leftClick() {
                finish()
            }

            override fun rightClick() {
                MyBagActivity.start(this@ShoppingMallActivity, 0)
                finish()
            }
        })

        //分类列表点击事件
        titleAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as ShoppingTypeBean
            ShoppingMallTypeActivity.start(this@ShoppingMallActivity, item.id, item.typeName, 0)
        }

        //点击子item
        adapter.setOnChildItemClick(object : ChoppingMallParentItemListAdapter.OnChildItemClick {
            override fun onItemClick(parentPosition: Int, childPosition: Int) {
                // parentPosition counts the header row, so position 1 maps to adapter.data[0].
                if (adapter.data.size > parentPosition - 1) {
                    selectDressUpOrGiftBean =
                        (adapter.data[parentPosition - 1] as MutableList<ShoppingDressUpOrGiftBean>)[childPosition]
                    // Clears the flag in every group before setting the tapped item, so exactly
                    // one item is checked across all rows.
                    for (item in adapter.data) {
                        for (item1 in item as MutableList<ShoppingDressUpOrGiftBean>) {
                            item1.isChecked = false
                        }
                    }
                    (adapter.data[parentPosition - 1] as MutableList<ShoppingDressUpOrGiftBean>)[childPosition].isChecked = true
                    adapter.notifyDataSetChanged()

                    //2 底部是否显示
                    setBottomBuyViewLayout()
                }
            }

            override fun onPreview(parentPosition: Int, childPosition: Int) {
                // Uses the same header offset as onItemClick: the list row index minus one.
                val item = adapter.data[parentPosition - 1] as MutableList<ShoppingDressUpOrGiftBean>
                val dressUpOrGiftBean = item[childPosition]
                ShoppingPreviewActivity.start(this@ShoppingMallActivity, dressUpOrGiftBean, false, 0)
            }
        })


        //2 底部按钮处理
        dataBinding.mBottomBuyView.setBuyOnClickListener(object : CustomShopBottomBuyView.ShoppingBottomBuyOnClickListener {
            //立即充值
            override fun onRechargeDiamond() {
                startActivity(Intent(this@ShoppingMallActivity, RechargeDiamondActivity::class.java))
            }

            //快速充值
            override fun onFastRechargeDiamond() {
                selectDressUpOrGiftBean?.let {
                    it.price  //需要的价格
                    startActivity(Intent(this@ShoppingMallActivity, RechargeDiamondActivity::class.java))
                }
            }

            //购买成功
            override fun onBuySuccess() {
                // Re-checks ownership so the bar reflects the item just bought.
                setBottomBuyViewLayout()
            }

            //获取背包里面的道具
            override fun onGetDressUpClick() {
                // Value 1 means direct purchase, so nothing opens. Value 2 opens the item's
                // activity URL, 3 opens the noble-level page and 4 opens the VIP centre. Null or
                // any other value does nothing.
                when (selectDressUpOrGiftBean?.obtainMethod) {
                    1 -> return //默认为直接购买
                    2 ->  WebViewActivity.newStart(this@ShoppingMallActivity, selectDressUpOrGiftBean?.activeUrl) //活动
                    3 -> { //通过贵族等级获取
                        WebViewActivity.newStart(this@ShoppingMallActivity, ConstantsUtil.NOBLE_URL, "贵族等级")
                    }
                    4 -> { //会员中心
                        VipCenterActivity.startActivity(this@ShoppingMallActivity, null)
                    }
                }
            }

        })
    }

    companion object startActivity {
        /**
         * A requestCode of 0 launches without a result. Other values use startActivityForResult
         * with that code.
         */
        fun start(context: Activity, requestCode: Int) {
            val intent = Intent(context, ShoppingMallActivity::class.java)
            if (requestCode == 0) {
                context.startActivity(intent)
            } else {
                context.startActivityForResult(intent, requestCode)
            }
        }
    }

    class MyApplication : Application() {
        var numberss = true
        /**
         * The begin and end calls wrap the super call, marking for AppStateInfo where base-context
         * attachment starts and finishes.
         */
        public override fun attachBaseContext(base: Context?) {
            AppStateInfo.attachBaseContextBegin(this, base)
            super.attachBaseContext(base)
            AppStateInfo.attachBaseContextEnd()
        }
        /**
         * Wraps the super.onCreate call with begin and end calls in the same way, keyed by this
         * class's name.
         */
        override fun onCreate() {
            AppStateInfo.onCreateAppBegin(this::class.java.name)
            super.onCreate()
            AppStateInfo.onCreateAppEnd(this::class.java.name)
        }
    }
}
