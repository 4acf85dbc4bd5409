/*
 * Shows a three-column grid of backpack items for one category, lets the user select an item, and
 * switches whether that item is worn. onCreate reads the category into type, and initView builds
 * the adapter, its empty view and the pull-to-refresh hook. initData then loads the list and, for
 * type 1, the backpack total. The list observer selects the first item and fills the bottom panel,
 * and tapping an item moves the selection. The dress-up button sends the change, flips the status
 * locally on success and reloads. The selected item, selectPosition and the adapter's isChecked
 * flags make up the selection state that these paths share.
 */
package com.melvifen.by.mvvm.view.fragment.chatroom

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.drake.spannable.span.ColorSpan
import com.p.component_base.base.MineSubscriber
import com.p.component_base.utils.LocalUserUtils
import com.p.component_base.utils.ToastUtils
import com.p.component_data.bean.BaseObject
import com.melvifen.by.R
import com.melvifen.by.databinding.FragmentMyBagTypeItemBinding
import com.melvifen.by.mvvm.adapter.MyBagTypeItemListAdapter
import com.melvifen.by.mvvm.base.BaseVmDbFragment
import com.melvifen.by.mvvm.bean.ShoppingDressUpOrGiftBean
import com.melvifen.by.mvvm.modelview.ShoppingMallModeView
import com.melvifen.by.mvvm.utils.StringUtils
import com.melvifen.by.mvvm.utils.TimeUtils
import com.melvifen.by.mvvm.utils.extension.gone
import com.melvifen.by.mvvm.utils.extension.visible
import com.melvifen.by.mvvm.view.activity.user.ShoppingPreviewActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Argument keys; newInstance and onCreate use the same literal strings.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

@Suppress("NAME_SHADOWING")
class MyBagTypeItemFragment :
    BaseVmDbFragment<ShoppingMallModeView, FragmentMyBagTypeItemBinding>() {
    /**
     * Category code passed to getKnapsackProps; 1 also turns on the total-value request and the
     * price row. Stays 0 when no arguments are set.
     */
    private var type = 0

    private var name: String? = null

    private lateinit var adapter: MyBagTypeItemListAdapter
    /**
     * Item shown in the bottom panel and acted on by the dress-up button; stays null until a
     * non-empty list arrives or an item is tapped.
     */
    private var selectShoppingDressUpOrGiftBean: ShoppingDressUpOrGiftBean? = null

    override fun getContentViewId(): Int {
        return R.layout.fragment_my_bag_type_item
    }

    /**
     * Runs at setup and again on every pull-to-refresh. Observers are added only while mViewModel
     * is null, so refreshes do not stack them; each call re-requests the list.
     */
    override fun initData() {
        super.initData()
        if (mViewModel == null) {
            mViewModel = ShoppingMallModeView()
            // An empty list leaves the previous selection and bottom panel unchanged and only
            // clears the adapter.
            mViewModel.mBagShoppingDressUpOrGiftBean.observe(this) {
                mDataBind.mSmartRefreshLayout.finishRefresh()
                if (it.isNotEmpty()) {
                    selectShoppingDressUpOrGiftBean = it[0]
                    it[0].isChecked = true
                    selectPosition = 0
                    setBottomViewData()
                }
                adapter.setNewData(it)
            }
            mViewModel.mUserBackpackFaceValue.observe(this){
                val price=SpannableString("背包价值:"+it+"钻")
                // The prefix "背包价值:" is 5 characters, so the span starts at index 5 and covers
                // only the number; for a value of 120 it covers indices 5 to 8.
                price.setSpan(context?.let { ColorSpan(it, R.color.c_111111) },5,it.toString().length+5,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                mDataBind.totalPriceTv.text=price
            }
        }
        mViewModel.getKnapsackProps(type)
        if (type==1){
            mViewModel.userBackpackFaceValue()
        }
    }

    /**
     * The panel appears only when dressUpNow is 1. A status of 4 means the item is worn, so the
     * button offers cancelling.
     */
    private fun setBottomViewData() {
        val isExit = selectShoppingDressUpOrGiftBean != null && selectShoppingDressUpOrGiftBean?.dressUpNow == 1
        mDataBind.bottomContentCl.visibility = if (isExit) View.VISIBLE else View.GONE
        if (isExit) {
            val data = selectShoppingDressUpOrGiftBean
            if (data!!.obtainMethod == 3 || data.obtainMethod == 4) {
                // A null description gives false here, so the view stays visible with no text;
                // only an empty string hides it.
                mDataBind.descTv.visibility = if (data.description?.isEmpty() == true) View.GONE else View.VISIBLE
                mDataBind.descTv.text = data.description
            } else {
                mDataBind.descTv.visibility = View.VISIBLE
                mDataBind.descTv.text = getEndTimeStr(data!!.endTime)
            }
            mDataBind.dressUpTv.setBackgroundResource(if (data.status == 4) R.drawable.shape_b5f528_20_radius_aph20_line_b5f528 else R.drawable.shape_f9f129_b5f528_20_radius)
            mDataBind.dressUpTv.setTextColor(if (data.status == 4) getIntColor(R.color.c_B5F528) else getIntColor(R.color.c_111111))
            mDataBind.dressUpTv.text = if (data.status == 4) "取消装扮" else "立即装扮"
        }
        // For type 1 the total row is always shown. The price, icon and duration appear only for a
        // positive propPrice, so free items hide them.
        if (type==1){
            mDataBind.bottomTotalPriceContentCl.visible()
            if (selectShoppingDressUpOrGiftBean!=null){
                if (selectShoppingDressUpOrGiftBean!!.propPrice>0.0){
                    //设置价格
                    mDataBind.priceTv.text= StringUtils.doubleToPrice(selectShoppingDressUpOrGiftBean!!.propPrice)
                    mDataBind.payTypeImageIv.visible()
                    mDataBind.priceTv.visible()
                    mDataBind.timeTv.visible()
                }else{
                    mDataBind.payTypeImageIv.gone()
                    mDataBind.priceTv.gone()
                    mDataBind.timeTv.gone()
                }
            }
        }
    }


    /**
     * Index of the checked item, or -1 before the first selection.
     */
    private var  selectPosition=-1

    /**
     * Null or empty means no end time, shown as permanent. Otherwise the value is parsed as
     * yyyy-MM-dd HH:mm:ss in the default locale, and a string in another format makes parse throw
     * ParseException. The label uses the day count TimeUtils.differentDays gives from now to the
     * end, with 0 shown as less than one day.
     */
    private fun getEndTimeStr(str: String?): CharSequence {
        if (TextUtils.isEmpty(str)) return "永久"
        val calendar1: Calendar = Calendar.getInstance()
        val calendar2: Calendar = Calendar.getInstance()
        val date1: Date = Date(System.currentTimeMillis())
        calendar1.time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str)
        calendar2.time = date1
        val days: Int = TimeUtils.differentDays(calendar2, calendar1)
        return if (days == 0) "不足1天"
        else "剩余${days}天"
    }

    override fun initView() {
        super.initView()
        // The adapter must exist before the list observer or setLister touch it, because it is
        // lateinit.
        adapter = MyBagTypeItemListAdapter()
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null)
        emptyView.findViewById<ImageView>(R.id.mImageView)
            .setImageResource(R.drawable.icon_empty_data_img1)
        adapter.setEmptyView(emptyView)
        // Paging is off; a refresh reruns initData, which reloads the whole list.
        mDataBind.mSmartRefreshLayout.setEnableLoadMore(false)
        mDataBind.mSmartRefreshLayout.setOnRefreshListener { initData() }
        mDataBind.mRecyclerView.layoutManager = GridLayoutManager(context, 3)
        mDataBind.mRecyclerView.adapter = adapter

        setLister()
    }

    override fun setLister() {
        // Only the preview child reacts; it opens the preview screen for that item.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.preview_tv) {
                val shoppingDressUpOrGiftBean = adapter.data[position] as ShoppingDressUpOrGiftBean
               activity?.let { it1 -> ShoppingPreviewActivity.start(it1,shoppingDressUpOrGiftBean,true,0) }
            }
        }
        // Clears every isChecked flag, checks the tapped item, redraws the whole grid and refills
        // the bottom panel.
        adapter.setOnItemClickListener { _, view, position ->
            selectShoppingDressUpOrGiftBean = adapter.data[position]
            for (datum in adapter.data) {
                datum.isChecked = false
            }
            selectPosition = position
            adapter.data[position].isChecked = true
            adapter.notifyDataSetChanged()
            setBottomViewData()
        }

        mDataBind.dressUpTv.setOnClickListener {
            // Sends action 2 when the item is worn (status 4) and 1 otherwise, with propId and
            // propType converted to the numeric types the call needs.
            mViewModel.newUseDressUp(
                selectShoppingDressUpOrGiftBean!!.propId!!.toLong(),
                if (selectShoppingDressUpOrGiftBean!!.status == 4) 2 else 1,
                selectShoppingDressUpOrGiftBean!!.propType!!.toInt(),
                object : MineSubscriber<String>() {
                    override fun next(baseObject: BaseObject<String>) {
                        // The toast is chosen from the old status before it flips between 4 and 1.
                        // For propType 4 the stored chat bubble mark is set to the item's mark
                        // when worn and cleared when not. The closing reload resets the selection
                        // to the first item.
                        if (baseObject.code == 0) {
                            ToastUtils.showToastShort(if (selectShoppingDressUpOrGiftBean!!.status == 4) "取消成功！" else "设置成功")
                            selectShoppingDressUpOrGiftBean!!.status = if (selectShoppingDressUpOrGiftBean!!.status == 4) 1 else 4
                            mDataBind.dressUpTv.setBackgroundResource(if (selectShoppingDressUpOrGiftBean!!.status == 4) R.drawable.shape_a283f9_7b4dfd_20_line_radius else R.drawable.shape_f9f129_b5f528_20_radius)
                            mDataBind.dressUpTv.setTextColor(if (selectShoppingDressUpOrGiftBean!!.status == 4) getIntColor(R.color.c_a283f9) else getIntColor(R.color.txt_ff))
                            if (selectShoppingDressUpOrGiftBean!!.propType == 4) {
                                if (selectShoppingDressUpOrGiftBean!!.status == 4) LocalUserUtils().chatBubbleMark =
                                    selectShoppingDressUpOrGiftBean!!.mark else LocalUserUtils().chatBubbleMark = ""
                            }
                            mDataBind.dressUpTv.text = if (selectShoppingDressUpOrGiftBean!!.status == 4) "取消装扮" else "立即装扮"
                            mViewModel.getKnapsackProps(type)
                        }
                    }

                    override fun error(baseObject: BaseObject<String>) {

                    }
                },
            )
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment MyBagTypeItemFragment.
         */
        @JvmStatic
        fun newInstance(param1: Int, param2: String): MyBagTypeItemFragment {
            val fragment = MyBagTypeItemFragment()
            val args = Bundle()
            args.putInt("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, type stays 0 and name stays null.
        arguments?.let {
            type = it.getInt("param1")
            name = it.getString("param2")
        }
    }
}
