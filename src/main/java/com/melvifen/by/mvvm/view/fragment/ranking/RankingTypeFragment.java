/*
 * Hosts three RankingListFragment pages with day, week and month titles for one board, chosen by
 * the "type" string argument. initData maps that string to a list type, and initViews builds the
 * pages with period codes 1, 4 and 2 in tab order. The tab strip and ViewPager are kept in step by
 * listeners in both directions, and RankScrollyEvent posts are filtered by list type.
 */
package com.melvifen.by.mvvm.view.fragment.ranking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentRankingType1Binding;
import com.melvifen.by.mvvm.adapter.ViewPagerAdapter;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.event.RankScrollyEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class RankingTypeFragment extends MyBaseFragment {
    private FragmentRankingType1Binding binding;
    private String[] mTitles = {"日榜", "周榜", "月榜"};
    private List<Fragment> mFragments = new ArrayList<>();
    private String mType;
    private  int listType;
    public RankingTypeFragment(){
    }
    /**
     * The string is read back in initData, which turns it into the list type.
     */
    public static MyBaseFragment newInstance(String type){

        RankingTypeFragment mMyHeartFragment = new RankingTypeFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        mMyHeartFragment.setArguments(args);
        return mMyHeartFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ranking_type_1, container, false);
        // Must run before initViews, which builds the pages with listType.
        initData();
        initViews();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        mType = getArguments().getString("type");
        // "魅力榜" maps to 2, "派对榜" to 3, and any other value, including a missing one, maps to 1.
        if ("魅力榜".equals(mType)){
            listType = 2;
        }else if ("派对榜".equals(mType)){
            listType = 3;
        }else {
            listType = 1;
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // mFragments is a field that outlives the view, so it is cleared to avoid adding pages
        // twice when the view is recreated.
        mFragments.clear();
        mFragments.add(RankingListFragment.newInstance(1,listType));
        mFragments.add(RankingListFragment.newInstance(4,listType));
        mFragments.add(RankingListFragment.newInstance(2,listType));
        binding.tabLayout.setTabData(mTitles);
        binding.viewpager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), mFragments,mTitles));
        // A limit of 3 with three pages keeps every page alive, so their loaded lists and scroll
        // totals persist across tab changes.
        binding.viewpager.setOffscreenPageLimit(3);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
                // The cast holds because initViews fills mFragments only with RankingListFragment
                // pages.
                RankingListFragment fragment = (RankingListFragment)mFragments.get(position);
                QMUIDisplayHelper.px2dp(getContext(), fragment.getScrollY());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Subscribe
    public void RankScrollyEvent(RankScrollyEvent event) {
        // Events from boards of another list type are dropped, e.g. an event tagged "3" is ignored
        // by a board with listType 1.
        if(!event.getType().equals(listType+"")){
            return;
        }
        int scrollPosition = event.mDpScrollY;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
