/*
 * Shows the user's bag as one swipeable page per bag category. initData creates the view model and
 * asks for the category list. When mBagTypeBeanBean emits, initTab builds one fragment per
 * category and binds the pager to the sliding tab bar. Tab taps and page swipes both call
 * setChangeTabTextBg, so the highlight follows either input. The title bar either closes the
 * screen or swaps it for the shop.
 */
package com.melvifen.by.mvvm.view.activity.user

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.p.component_base.utils.DisplayUtil
import com.p.component_base.widget.CustomTitleBar
import com.melvifen.by.R
import com.melvifen.by.databinding.ActivityMyBagBinding
import com.melvifen.by.mvvm.adapter.ViewPagerAdapter
import com.melvifen.by.mvvm.base.MyBaseActivity
import com.melvifen.by.mvvm.bean.BagTypeBean
import com.melvifen.by.mvvm.modelview.ShoppingMallModeView
import com.melvifen.by.mvvm.view.fragment.chatroom.MyBagTypeItemFragment

/**
 * @title：我的背包
 */
class MyBagActivity : MyBaseActivity<ActivityMyBagBinding, ShoppingMallModeView>() {
    /**
     * Tab labels in category order. initTab assigns this before setChangeTabTextBg first reads it,
     * so that method must not run any earlier.
     */
    private lateinit var titles: Array<String?>

    override fun getContentView(): Int {
        return R.layout.activity_my_bag
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun initViews() {

    }

    override fun initData() {
        mViewModel = ShoppingMallModeView()
        mViewModel.getKnapsackType()

        // Each emission rebuilds every fragment and tab from scratch, using a new adapter.
        mViewModel.mBagTypeBeanBean.observe(this,  {
            //tab
            initTab(it)
        })
    }

    private fun initTab(list: List<BagTypeBean>) {
        val fragmentList = ArrayList<Fragment>()
        for (i in list.indices) {
            // Fragment i pairs with titles[i], so pages and tab labels line up by index.
            fragmentList.add(MyBagTypeItemFragment.newInstance(list[i].type, list[i].name))
        }
        dataBinding.mViewPager.adapter = ViewPagerAdapter(supportFragmentManager, fragmentList)

        titles = arrayOfNulls<String?>(list.size)
        for (i in list.indices) {
            titles[i] = list[i].name
        }
        dataBinding.mSlidingTabLayout.setViewPager(dataBinding.mViewPager, titles)

        // Highlights the first tab at start. With an empty list, titles is empty and no tab is
        // styled.
        setChangeTabTextBg(0)
        dataBinding.mSlidingTabLayout
            .setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    setChangeTabTextBg(position)
                }

                override fun onTabReselect(position: Int) {
                }
            })

        dataBinding.mViewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                setChangeTabTextBg(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    /**
     * Pads every tab label and gives the rounded background only to the label at position.
     * Resource 0 clears the background on the others. Example: position 2 of 4 tabs styles index 2
     * and clears indexes 0, 1 and 3.
     */
    private fun setChangeTabTextBg(position: Int) {
        for (i in titles.indices) {
            val titleView: TextView = dataBinding.mSlidingTabLayout.getTitleView(i)
            titleView.setPadding(
                DisplayUtil.dp2px(this, 12f),
                DisplayUtil.dp2px(this, 3f),
                DisplayUtil.dp2px(this, 12f),
                DisplayUtil.dp2px(this, 3f)
            )
            if (position == i) {
                titleView.setBackgroundResource(R.drawable.shape_f9f129_b5f528_20_radius)
            } else {
                titleView.setBackgroundResource(0)
            }
        }
    }

    override fun setListener() {
        dataBinding.mCustomTitleBar.setmClick(object : CustomTitleBar.onViewClick {
            override fun leftClick() {
                finish()
            }

            override fun rightClick() {
                // Opens the shop and closes this screen, so the two screens replace each other
                // rather than stack.
                ShoppingMallActivity.start(this@MyBagActivity, 0)
                finish()
            }
        })
    }

    companion object startActivity{
        /**
         * A requestCode of 0 means a plain launch with no result. Any other value starts the
         * activity for a result with that code.
         */
        fun start(context: Activity, requestCode: Int) {
            val intent = Intent(context, MyBagActivity::class.java)
            if (requestCode==0){
                context.startActivity(intent)
            }else{
                context.startActivityForResult(intent, requestCode)
            }
        }
    }
}
