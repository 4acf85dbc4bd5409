/*
 * Supplies a caller-owned list of fragments to a ViewPager; getItem returns the same instances
 * from that list, and only the page on screen is moved to the resumed state.
 */
package com.melvifen.by.mvvm.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter

class RechargePackageAdapter(context: FragmentActivity, val mList: ArrayList<Fragment>) : FragmentPagerAdapter(context.supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return mList.size
    }

    override fun getItem(position: Int): Fragment {
        return mList[position]
    }

}
