/*
 * Feeds a FragmentStateAdapter pager with one RandomDynamicVideoFragment per dynamic entry, taken
 * from an internal list. One constructor starts the list with a single entry, the other copies a
 * batch into it. addData appends more entries and refreshes the pager. isNeedLoadMore tells the
 * caller when a position is the last page.
 */
package com.melvifen.by.mvp.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.p.component_data.bean.HomeRecommendDynamicBean;
import com.melvifen.by.mvp.view.fragment.home.RandomDynamicVideoFragment;

import java.util.ArrayList;
import java.util.List;

public class RandomDynamicAdapter extends FragmentStateAdapter {

    private List<HomeRecommendDynamicBean.DataBean.DynamicListBean> mDynamicBeans;

    public RandomDynamicAdapter(@NonNull FragmentActivity fragmentActivity, HomeRecommendDynamicBean.DataBean.DynamicListBean dynamicListBean) {
        super(fragmentActivity);
        if (mDynamicBeans == null) {
            mDynamicBeans = new ArrayList<>();
        }
        // The entry is added even if null. The page at that position then receives null.
        mDynamicBeans.add(dynamicListBean);
    }

    public RandomDynamicAdapter(@NonNull FragmentActivity fragmentActivity, List<HomeRecommendDynamicBean.DataBean.DynamicListBean> dynamicListBeans) {
        super(fragmentActivity);
        if (mDynamicBeans == null) {
            mDynamicBeans = new ArrayList<>();
        }
        // A null or empty list leaves the adapter with zero pages.
        if (dynamicListBeans == null || dynamicListBeans.isEmpty()) {
            return;
        }
        mDynamicBeans.addAll(dynamicListBeans);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Fragments are created on demand for a position from the entry at that index.
        return RandomDynamicVideoFragment.newInstance(mDynamicBeans.get(position));
    }

    @Override
    public int getItemCount() {
        return mDynamicBeans.size();
    }

    public boolean isNeedLoadMore (int position) {
        // True only for the last index; for example, with 5 entries only position 4 matches. With
        // no entries, size minus 1 is -1, so no position matches.
        return position == mDynamicBeans.size() - 1;
    }

    public void addData(List<HomeRecommendDynamicBean.DataBean.DynamicListBean> dynamicListBeans) {
        // A null or empty batch is ignored and does not trigger a refresh.
        if (dynamicListBeans == null || dynamicListBeans.isEmpty()) {
            return;
        }
        mDynamicBeans.addAll(dynamicListBeans);
        // The whole pager is refreshed, not just the appended range.
        notifyDataSetChanged();
    }

    public void addData(HomeRecommendDynamicBean.DataBean.DynamicListBean dynamicListBean) {
        mDynamicBeans.add(dynamicListBean);
        notifyDataSetChanged();
    }
}
