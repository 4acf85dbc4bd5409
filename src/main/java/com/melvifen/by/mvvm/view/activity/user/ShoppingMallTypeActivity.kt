/*
 * Runs a shop screen for one item category, listing the category's items in groups under a
 * horizontal tab bar and a bottom purchase bar. The view model's dress-up list callback fills the
 * group list and requests a currency configuration; that callback then builds the currency filter
 * choices. Selecting an item calls checkPropIsHave, whose answer feeds mShoppingCheckBean and
 * refreshes the bottom bar. A filter panel edits choiceMoneyType, and its Finish button rebuilds
 * the shown groups from the unfiltered allList. Tapping a tab scrolls the vertical list to the
 * matching group, and a scroll listener keeps the tab highlight following the list.
 */
package com.melvifen.by.mvvm.view.activity.user

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.p.component_base.utils.ConstantsUtil
import com.p.component_base.widget.CustomTitleBar
import com.melvifen.by.R
import com.melvifen.by.databinding.ActivityShoppingMallTypeBinding
import com.melvifen.by.mvp.view.activity.RechargeDiamondActivity
import com.melvifen.by.mvp.view.activity.WebViewActivity
import com.melvifen.by.mvvm.adapter.ChoppingMallTypeTopListAdapter
import com.melvifen.by.mvvm.adapter.MoneyTypeAdapter
import com.melvifen.by.mvvm.adapter.MoneyTypeFlowLayoutAdapter
import com.melvifen.by.mvvm.adapter.ShoppingMallTypeItemListAdapter
import com.melvifen.by.mvvm.base.MyBaseActivity
import com.melvifen.by.mvvm.bean.CategoryConfigBean
import com.melvifen.by.mvvm.bean.MoneyTypeBean
import com.melvifen.by.mvvm.bean.PropCountBean
import com.melvifen.by.mvvm.bean.ShoppingDressUpOrGiftBean
import com.melvifen.by.mvvm.bean.ShoppingTypeDressUpListBean
import com.melvifen.by.mvvm.modelview.ShoppingMallModeView
import com.melvifen.by.mvvm.view.activity.home.vip.VipCenterActivity
import com.melvifen.by.mvvm.widget.CustomShopBottomBuyView

class ShoppingMallTypeActivity : MyBaseActivity<ActivityShoppingMallTypeBinding, ShoppingMallModeView>() {
    /**
     * Assigned in initRecyclerView and read by moveToPosition and its scroll listener to find
     * visible positions, so initRecyclerView must run before any tab tap.
     */
    private lateinit var manager: LinearLayoutManager
    val topTypeAdapter = ChoppingMallTypeTopListAdapter()
    var adapter = ShoppingMallTypeItemListAdapter()
    /**
     * Only the mPropCountListBean observer assigns this; its contents limit moneyTypeList to
     * currency types that appear in it.
     */
    var propCountList: MutableList<PropCountBean> = ArrayList()
    /**
     * Backs the filter panel's grid. The last entry is always a select-all item with type -1, and
     * the selection logic relies on that entry.
     */
    val moneyTypeList: MutableList<MoneyTypeBean> = ArrayList()
    var categoryConfigList: MutableList<CategoryConfigBean> = ArrayList()
    /**
     * Currency fragments collected from the category config. Observer callbacks append to it, and
     * it supplies both the labels with counts and the flow layout items.
     */
    var moneyNumberList: MutableList<CategoryConfigBean.SpatiotemporalFragmentDto> = ArrayList()
    /**
     * Currency types ticked in the filter panel. It holds -1 when every real type is ticked.
     */
    var choiceMoneyType: MutableList<Int> = ArrayList()
    /**
     * Snapshot of choiceMoneyType taken when the panel opens, restored if the panel is closed
     * without pressing Finish.
     */
    var lastChoiceMoneyType: MutableList<Int> = ArrayList()
    /**
     * The full group list after empty groups are removed. Filtering builds new lists from it and
     * never changes its membership, so clearing the filter can show it again.
     */
    var allList: MutableList<ShoppingTypeDressUpListBean> = ArrayList()
    var typeId: Long = 0
    var selectDressUpOrGiftBean: ShoppingDressUpOrGiftBean? = null
    /**
     * Target group index kept for the second scroll step in moveToPosition.
     */
    private var mIndex = 0
    private var move = false //是否执行移动的动作
    /**
     * Kept so that each tab tap can remove the previous listener before adding a new one, leaving
     * at most one listener attached.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    var flowLayoutAdapter: MoneyTypeFlowLayoutAdapter? = null
    var moneyTypeAdapter: MoneyTypeAdapter? = null
    override fun getContentView(): Int {
        return R.layout.activity_shopping_mall_type
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun initViews() {
        // Falls back to -1 when the caller gave no typeId, and that value is still sent to
        // getPropByClassification.
        typeId = intent.getLongExtra("typeId", -1)
        val typeName = intent.getStringExtra("typeName")
        dataBinding.mCustomTitleBar.setCenterText(typeName)
        initTopTypeRecyclerView()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        dataBinding.mRecyclerView.layoutManager = manager
        dataBinding.mRecyclerView.adapter = adapter
        // Child clicks report both the group index and the item index within the group's props.
        adapter.setOnChildItemClick(object :
            ShoppingMallTypeItemListAdapter.OnChildItemClick {
            override fun onPreview(parentPosition: Int, childPosition: Int) {
                val shoppingDressUpOrGiftBean = adapter.data[parentPosition].props[childPosition]
                ShoppingPreviewActivity.start(
                    this@ShoppingMallTypeActivity,
                    shoppingDressUpOrGiftBean,
                    false,
                    0
                )
            }

            override fun onItemClick(parentPosition: Int, childPosition: Int) {
                // Selection is single across all groups. Every item in every group is unchecked,
                // then only the tapped one is checked, and the ownership check is re-run for it.
                selectDressUpOrGiftBean = adapter.data[parentPosition].props[childPosition]
                for (datum in adapter.data) {
                    for (props in datum.props) {
                        props.isChecked = false
                    }
                }
                adapter.data[parentPosition].props[childPosition].isChecked = true
                adapter.notifyDataSetChanged()
                setBottomBuyViewLayout()
            }
        })
    }

    /**
     * 初始化顶部分类
     */
    private fun initTopTypeRecyclerView() {
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.HORIZONTAL
        dataBinding.topTypeRecyclerView.layoutManager = manager
        dataBinding.topTypeRecyclerView.adapter = topTypeAdapter
        // The tab index is used directly as the vertical list position, because both adapters are
        // always given the same group list.
        topTypeAdapter.setOnItemClickListener { _, _, i ->
            moveToPosition(i)
            val size = topTypeAdapter.data.size
            for (j in 0 until size) {
                val objectsBean = topTypeAdapter.data[j]
                objectsBean.isChecked = false
            }
            val objectsBean = topTypeAdapter.data[i]
            objectsBean.isChecked = true
            topTypeAdapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        // Observers are attached only when the view model is first created, so a second initData
        // call re-requests data without adding duplicate observers.
        if (mViewModel == null) {
            mViewModel = ShoppingMallModeView()
            // Receives the answer to checkPropIsHave. It shows the bottom bar only while an item
            // is selected and passes it the item together with the ownership result.
            mViewModel.mShoppingCheckBean.observe(this) { shoppingCheckBean ->
                val bean = selectDressUpOrGiftBean
                if (bean != null) {
                    dataBinding.mBottomBuyView.visibility =
                        View.VISIBLE
                    dataBinding.mBottomBuyView.setViewData(
                        bean,
                        shoppingCheckBean,
                        supportFragmentManager
                    )
                }
            }

            mViewModel.mShoppingTypeDressUpListBean.observe(this) { shoppingTypeDressUpListBeans ->
                allList = shoppingTypeDressUpListBeans as MutableList<ShoppingTypeDressUpListBean>
                if (allList.isNotEmpty()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        allList.removeIf { shoppingTypeDressUpListBean: ShoppingTypeDressUpListBean ->
                            shoppingTypeDressUpListBean.props.isEmpty()
                        }
                    } else {
                        val iterator: MutableIterator<ShoppingTypeDressUpListBean> =
                            allList.iterator()
                        while (iterator.hasNext()) {
                            if (iterator.next().props.isEmpty()) {
                                iterator.remove()
                            }
                        }
                    }
                }
                if (allList.isNotEmpty()) {
                    // Preselects the first item of the first group so the bottom bar has something
                    // to show. setBottomBuyViewLayout then starts the ownership request, which
                    // ends in the mShoppingCheckBean observer.
                    if (allList[0].props.isNotEmpty()) {
                        allList[0].isChecked = true
                        allList[0].props[0].isChecked = true
                        selectDressUpOrGiftBean = allList[0].props[0]
                        setBottomBuyViewLayout()
                    }
                    adapter.setNewData(allList)
                    topTypeAdapter.setNewData(allList)
                    // With a single group, the tab bar is hidden. For example, 1 group gives GONE
                    // and 2 groups give VISIBLE.
                    dataBinding.topTypeRecyclerView.visibility =
                        if (allList.size >= 2) View.VISIBLE else View.GONE
                } else {
                    dataBinding.emptyDataLl.visibility =
                        View.VISIBLE
                    dataBinding.mBottomBuyView.visibility =
                        View.GONE
                }
                // Requested only after allList has been set, so the category config observer
                // counts items against the loaded groups.
                mViewModel.queryCategoryConfig(4)
            }

            mViewModel.mPropCountListBean.observe(this) { beans ->
                propCountList = beans as MutableList<PropCountBean>
                // Keeps each entry of moneyTypeList whose type matches some prop count type, in
                // prop count order, then adds the select-all entry back at the end.
                val tempMoneyTypeList: MutableList<MoneyTypeBean> = ArrayList()
                var i = 0
                val propCountListSize = propCountList.size
                while (i < propCountListSize) {
                    var j = 0
                    val moneyTypeListSize = moneyTypeList.size
                    while (j < moneyTypeListSize) {
                        if (propCountList[i].type == moneyTypeList[j].type) {
                            tempMoneyTypeList.add(moneyTypeList[j])
                        }
                        j++
                    }
                    i++
                }
                moneyTypeList.clear()
                moneyTypeList.addAll(tempMoneyTypeList)
                moneyTypeList.add(MoneyTypeBean("全选", -1))
            }

            mViewModel.mCategoryConfigBean.observe(this) { beans ->
                categoryConfigList = beans as MutableList<CategoryConfigBean>
                val tempMoneyTypeList: MutableList<MoneyTypeBean> = java.util.ArrayList()
                // Appends the flattened currency fragments to moneyNumberList, which is not
                // cleared here.
                moneyNumberList.addAll(getCategoryConfigBean(categoryConfigList))
                // Builds one label per fragment with the number of items in allList paid in that
                // currency. For example, a fragment named "Gold" with type 2 and three matching
                // items becomes "Gold(3)" with type 2.
                for (i in moneyNumberList.indices) {
                    var count = 0
                    for (j in allList.indices) {
                        if (!allList[j].props.isEmpty()) {
                            for (l in allList[j].props.indices) {
                                if (moneyNumberList[i].type == allList[j].props[l].shopCurrencyType) {
                                    count++
                                }
                            }
                        }
                    }
                    tempMoneyTypeList.add(MoneyTypeBean(moneyNumberList[i].fragmentName + "(" + count + ")", moneyNumberList[i].type))
                }
                moneyTypeList.clear()
                moneyTypeList.addAll(tempMoneyTypeList)
                moneyTypeList.add(MoneyTypeBean("全选", -1))
                // The flow layout adapter is built only once, over moneyNumberList, and the layout
                // is capped at five rows.
                if (flowLayoutAdapter == null) {
                    flowLayoutAdapter = MoneyTypeFlowLayoutAdapter(moneyNumberList)
                    dataBinding.flowLayout.setAdapter(flowLayoutAdapter)
                    dataBinding.flowLayout.setOnItemClickListener { _, _, _, _ ->
                    }
                    dataBinding.flowLayout.setMaxRowCount(5)
                }
            }
        }
        // Runs on every initData call and starts the chain: dress-up list, then category config,
        // then filter labels.
        mViewModel.getPropByClassification(typeId)
    }


    //也是递归查询
    fun getCategoryConfigBean(list: List<CategoryConfigBean>): MutableList<CategoryConfigBean.SpatiotemporalFragmentDto> {
        // Flattens the nested category tree into currency fragments, keeping them in depth-first
        // order.
        val result: MutableList<CategoryConfigBean.SpatiotemporalFragmentDto> = ArrayList()
        for (i in list.indices) { //列表的大小值
            //  如果当前层级的TYPE为空且当前层级的appCategoryList不为空，那么继续递归
            if (list[i].type == null && list[i].appCategoryList != null && list[i].appCategoryList.isNotEmpty()) {
                // Entries whose type is neither null nor 4 or 6 are skipped along with all their
                // children, because neither branch matches them.
                result.addAll(getCategoryConfigBean(list[i].appCategoryList))
            } //如果当前类别type为4或6，取出其spatiotemporalFragmentDto，没有则继续递归其appCategoryList
            else if (list[i].type == 4 || list[i].type == 6) {
                // A fragment found on a type 4 or 6 entry stops the descent, so that entry's
                // children are not visited.
                if (list.get(i).spatiotemporalFragmentDto != null) {
                    result.add(list.get(i).spatiotemporalFragmentDto)
                } else if (list.get(i).appCategoryList != null && list.get(
                        i
                    ).appCategoryList.size > 0
                ) {
                    result.addAll(getCategoryConfigBean(list.get(i).appCategoryList))
                }
            }
        }
        return result
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen returns to the foreground, for example after the recharge or
        // preview screens, the ownership state of the current selection is requested again.
        setBottomBuyViewLayout()
    }

    private fun setBottomBuyViewLayout() {
        // Does nothing while no item is selected. Otherwise the result arrives later through the
        // mShoppingCheckBean observer.
        selectDressUpOrGiftBean?.let {
            mViewModel.checkPropIsHave(it.id)
        }
    }

    override fun setListener() {
        dataBinding.mCustomTitleBar.setmClick(object :
            CustomTitleBar.onViewClick {
            override fun leftClick() {
                finish()
            }

            override fun rightClick() {
            }
        })

        dataBinding.mBottomBuyView.setBuyOnClickListener(object :
            CustomShopBottomBuyView.ShoppingBottomBuyOnClickListener {
            override fun onGetDressUpClick() {
                // Only obtain methods 3, 4 and 2 lead anywhere: noble level web page, VIP center,
                // and the item's activity URL. Any other value, or no selection, does nothing.
                when (selectDressUpOrGiftBean?.obtainMethod) {
                    3 -> {
                        WebViewActivity.newStart(
                            this@ShoppingMallTypeActivity,
                            ConstantsUtil.NOBLE_URL,
                            "贵族等级"
                        )
                    }
                    4 -> {
                        VipCenterActivity.startActivity(this@ShoppingMallTypeActivity, null)
                    }

                    2 -> {
                        WebViewActivity.newStart(
                            this@ShoppingMallTypeActivity,
                            selectDressUpOrGiftBean?.activeUrl
                        )
                    }
                }
            }

            override fun onBuySuccess() {
                // Re-queries ownership so the bottom bar reflects the purchase just made.
                setBottomBuyViewLayout()
            }

            override fun onRechargeDiamond() {
                startActivity(
                    Intent(
                        this@ShoppingMallTypeActivity,
                        RechargeDiamondActivity::class.java
                    )
                )
            }

            override fun onFastRechargeDiamond() {
                val bean = selectDressUpOrGiftBean
                // Opens the recharge screen only while an item is selected.
                if (null != bean) {
                    bean.price
                    startActivity(
                        Intent(
                            this@ShoppingMallTypeActivity,
                            RechargeDiamondActivity::class.java
                        )
                    )
                }
            }
        })

        // Toggles the filter panel. Opening it snapshots the current selection, and closing it
        // through this button restores that snapshot, which discards edits made since opening.
        dataBinding.llScreen.setOnClickListener { _ ->
            if (dataBinding.rlDialog.visibility == View.GONE) {
                dataBinding.rlDialog.visibility = View.VISIBLE
                dataBinding.tvScreen.setTextColor(ContextCompat.getColor(this@ShoppingMallTypeActivity, R.color.c_FF64AF))
                dataBinding.ivScreen.setImageDrawable(ContextCompat.getDrawable(this@ShoppingMallTypeActivity,R.drawable.ic_screen_red_up))
                // The grid adapter and its click handler are created the first time the panel
                // opens, using moneyTypeList as it is at that moment.
                if (moneyTypeAdapter == null) {
                    moneyTypeAdapter = MoneyTypeAdapter(activity)
                    moneyTypeAdapter!!.setNewData(moneyTypeList)
                    val manager2 = GridLayoutManager(activity, 3)
                    manager2.orientation = LinearLayoutManager.VERTICAL
                    dataBinding.rvMoneyType.layoutManager = manager2
                    dataBinding.rvMoneyType.adapter =
                        moneyTypeAdapter

                    moneyTypeAdapter?.setOnItemClickListener { adapter, view, position ->
                        val isAll: Boolean =
                            moneyTypeAdapter?.data?.get(position)
                                ?.let { !moneyTypeAdapter?.data.isNullOrEmpty() && it.type == -1 }
                                ?: false
                        if (isAll) {
                            // Select-all acts as a toggle. If it was on, everything is cleared; if
                            // it was off, every type including -1 is added.
                            if (choiceMoneyType.contains(-1)) {
                                choiceMoneyType.clear()
                            } else {
                                choiceMoneyType.clear()
                                for (index in 0 until moneyTypeAdapter?.data!!.size) {
                                    choiceMoneyType.add(moneyTypeAdapter?.data!![index].type!!)
                                }
                            }
                        } else {
                            if (choiceMoneyType.contains(moneyTypeAdapter?.data!![position].type)) {
                                choiceMoneyType.remove(moneyTypeAdapter?.data!![position].type)
                            } else {
                                choiceMoneyType.add(moneyTypeAdapter?.data!![position].type!!)
                            }
                            // Decides whether select-all should flip after a single toggle. With
                            // entries [A=1, B=2, all=-1], ticking A and then B gives [1, 2]. Since
                            // 2 + 1 equals 3, -1 is added. Unticking B then gives [1, -1], and 2 +
                            // 1 again equals 3, so -1 is removed, leaving [1].
                            val isFull: Boolean = !moneyTypeAdapter?.data.isNullOrEmpty() && choiceMoneyType.size + 1 == moneyTypeAdapter?.data!!.size
                            if (isFull) {
                                if (choiceMoneyType.contains(-1)) {
                                    choiceMoneyType.remove(-1)
                                } else {
                                    choiceMoneyType.add(-1)
                                }
                            }
                        }
                        moneyTypeAdapter?.setChoiceMoneyType(choiceMoneyType)
                        moneyTypeAdapter?.notifyDataSetChanged()
                    }
                }
                // The snapshot is taken on every opening, so a selection applied with Finish
                // becomes the one restored next time.
                lastChoiceMoneyType.clear()
                lastChoiceMoneyType.addAll(choiceMoneyType)
                moneyTypeAdapter?.setChoiceMoneyType(choiceMoneyType)
                moneyTypeAdapter?.notifyDataSetChanged()
            } else if (dataBinding.rlDialog.visibility == View.VISIBLE) {
                dataBinding.rlDialog.visibility = View.GONE
                choiceMoneyType.clear()
                choiceMoneyType.addAll(lastChoiceMoneyType)
                // The screen button returns to its unfiltered look only when the restored
                // selection is empty.
                if(choiceMoneyType.isEmpty())
                {
                    dataBinding.tvScreen.setTextColor(ContextCompat.getColor(this@ShoppingMallTypeActivity, R.color.c_111111))
                    dataBinding.ivScreen.setImageDrawable(ContextCompat.getDrawable(this@ShoppingMallTypeActivity,R.drawable.ic_screen_black_down))
                }
            }
        }

        dataBinding.tvFinish.setOnClickListener { l: View? ->
            dataBinding.rlDialog.visibility =
                View.GONE
            dataBinding.tvScreen.setTextColor(
                ContextCompat.getColor(
                    this@ShoppingMallTypeActivity, R.color.c_FF64AF
                )
            )
            dataBinding.ivScreen.setImageDrawable(
                ContextCompat.getDrawable(
                    this@ShoppingMallTypeActivity,
                    R.drawable.ic_screen_red_down
                )
            )
            // Clears every item check in the master list before a new first item is chosen for
            // whichever list is shown.
            for (i in 0 until allList.size) {
                for (j in 0 until allList[i].props.size) {
                    allList[i].props[j].isChecked = false
                }
            }
            //判断选择筛选框
            if (choiceMoneyType.isEmpty()) {
                // An empty selection means no filter. The full allList is shown again with its
                // first item preselected, and the empty-state view is hidden.
                adapter.setNewData(allList)
                if (allList.isNotEmpty() && allList[0].props.isNotEmpty()) {
                    allList[0].isChecked = true
                    allList[0].props[0].isChecked = true
                    selectDressUpOrGiftBean = allList[0].props[0]
                    setBottomBuyViewLayout()
                }
                adapter.setNewData(allList)
                topTypeAdapter.setNewData(allList)
                dataBinding.topTypeRecyclerView.visibility =
                    if (allList.size < 2) View.GONE else View.VISIBLE
                dataBinding.tvScreen.setTextColor(
                    ContextCompat.getColor(
                        this@ShoppingMallTypeActivity,
                        R.color.c_111111
                    )
                )
                dataBinding.ivScreen.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@ShoppingMallTypeActivity,
                        R.drawable.ic_screen_black_down
                    )
                )
                dataBinding.emptyDataLl.visibility = View.GONE
            } else {
                // Builds new group beans holding only the items whose currency type is selected.
                // Only obtainMethodName and props are copied, and groups with no matching item are
                // left out.
                val list: MutableList<ShoppingTypeDressUpListBean> = java.util.ArrayList()
                for(i in 0 until allList.size) {
                    val bean = ShoppingTypeDressUpListBean()
                    val shoppingDressUpOrGiftBean: MutableList<ShoppingDressUpOrGiftBean> = java.util.ArrayList()
                    for (j in 0 until allList[i].props.size) {
                        if (choiceMoneyType.contains(allList[i].props[j].shopCurrencyType)) {
                            shoppingDressUpOrGiftBean.add(allList[i].props[j])
                        }
                    }
                    if (shoppingDressUpOrGiftBean.isNotEmpty()) {
                        bean.obtainMethodName = allList[i].obtainMethodName
                        bean.props = shoppingDressUpOrGiftBean
                        list.add(bean)
                    }
                }
                // When something matches, the first filtered item is selected and the bottom bar
                // is shown. When nothing matches, the empty-state view is shown and the bottom bar
                // is hidden.
                if (list.isNotEmpty()) {
                    if (list[0].props.isNotEmpty()) {
                        dataBinding.emptyDataLl.visibility = View.GONE
                        dataBinding.mBottomBuyView.visibility = View.VISIBLE
                        list[0].isChecked = true
                        list[0].props[0].isChecked = true
                        selectDressUpOrGiftBean = list[0].props[0]
                        setBottomBuyViewLayout()
                    }
                } else {
                    dataBinding.emptyDataLl.visibility = View.VISIBLE
                    dataBinding.mBottomBuyView.visibility = View.GONE
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    list.removeIf { shoppingTypeDressUpListBean: ShoppingTypeDressUpListBean ->
                        shoppingTypeDressUpListBean.props.isEmpty()
                    }
                }
                // The tab bar and the list again get the same list, which keeps tab indices equal
                // to list positions.
                adapter.setNewData(list)
                topTypeAdapter.setNewData(list)
                dataBinding.topTypeRecyclerView.visibility =
                    if (list.size >= 2) View.VISIBLE else View.GONE
            }
            adapter.notifyDataSetChanged()
        }

        // A no-op listener still makes the view clickable, so taps on it are consumed.
        dataBinding.rlBackground.setOnClickListener { }

        dataBinding.tvReset.setOnClickListener {
            // Clears only the panel's selection. The shown list stays filtered until Finish is
            // pressed.
            choiceMoneyType.clear()
            moneyTypeAdapter?.setChoiceMoneyType(choiceMoneyType)
            moneyTypeAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 滑动到指定位置
     */
    private fun moveToPosition(n: Int) {
        //先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        val firstItem = manager.findFirstVisibleItemPosition()
        // Three cases follow. A target above the first visible item is scrolled to directly. A
        // target already on screen is moved up by its top offset. For example, with first 2, last
        // 5 and n 4, child 2 with top 300 gives scrollBy(0, 300). A target below the screen is
        // scrolled into view first and finished in onScrolled.
        val lastItem = manager.findLastVisibleItemPosition()
        //然后区分情况
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            dataBinding.mRecyclerView.scrollToPosition(n)
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            val top =
                dataBinding.mRecyclerView.getChildAt(n - firstItem).top
            //最后的移动
            dataBinding.mRecyclerView.scrollBy(0, top)
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            dataBinding.mRecyclerView.scrollToPosition(n)
            //记录当前需要在RecyclerView滚动监听里面继续执行移动
            move = true
            // scrollToPosition only brings a lower item into view at the bottom edge, so the
            // remaining distance is scrolled once the next scroll callback fires.
            mIndex = n
        }
        //给上面那行代码的因子，做铺垫
        scrollListener?.let { dataBinding.mRecyclerView.removeOnScrollListener(it) }
        // The listener exists only after the first tab tap. From then on, every scroll of the list
        // updates the tab highlight.
        dataBinding.mRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //在这里进行第二次滚动（最后的距离）
                if (move) {
                    // Cleared before scrollBy, because that call fires onScrolled again and would
                    // otherwise repeat the move.
                    move = false
                    //获取要置顶的项在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                    val n: Int = mIndex - manager.findFirstVisibleItemPosition()
                    // Guards the child index against the target having been laid out outside the
                    // current children.
                    if (0 <= n && n < dataBinding.mRecyclerView.childCount) {
                        //获取要置顶的项顶部离RecyclerView顶部的距离
                        val top =
                            dataBinding.mRecyclerView.getChildAt(n).top
                        //最后的移动
                        dataBinding.mRecyclerView.scrollBy(0, top)
                    }
                }
                // The group at the top of the list becomes the highlighted tab, and the tab bar
                // scrolls to keep it visible.
                val firstItemPosition =
                    recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
                for (i in 0 until topTypeAdapter.data.size) {
                    topTypeAdapter.data[i].isChecked = false
                }
                topTypeAdapter.data[firstItemPosition].isChecked = true
                topTypeAdapter.notifyDataSetChanged()
                dataBinding.topTypeRecyclerView.scrollToPosition(
                    firstItemPosition
                )
            }
        }.also { scrollListener = it })
    }

    companion object {
        /**
         * A requestCode of 0 starts the screen normally. Any other value starts it for a result
         * with that code.
         */
        fun start(context: Activity, typeId: Long, typeName: String, requestCode: Int) {
            val intent = Intent(context, ShoppingMallTypeActivity::class.java)
            intent.putExtra("typeId", typeId)
            intent.putExtra("typeName", typeName)
            if (requestCode == 0) {
                context.startActivity(intent)
            } else {
                context.startActivityForResult(intent, requestCode)
            }
        }
    }
}
