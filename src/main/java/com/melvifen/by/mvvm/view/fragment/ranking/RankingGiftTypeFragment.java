/*
 * Hosts two RankingGiftListFragment pages, types 1 and 2, in a ViewPager linked to a two-title tab
 * layout. The "type" argument is read in initData and kept as mType, which filters
 * RankScrollyEvent posts by their type string. Selecting a tab moves the pager, and selecting a
 * page moves the tab and makes that page reload its ranking.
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
import com.melvifen.by.databinding.FragmentRankingTypeBinding;
import com.melvifen.by.mvvm.adapter.ViewPagerAdapter;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.event.RankScrollyEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class RankingGiftTypeFragment extends MyBaseFragment {

    private FragmentRankingTypeBinding binding;
    private String mType;
    /**
     * The order matches mFragments: index 0 is type 1 and index 1 is type 2.
     */
    private String[] mTitles = {"礼物之尊", "礼物之魁"};
    /**
     * A field that outlives the view, so the same page instances are reused when the view is
     * recreated.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    public static MyBaseFragment newInstance(String type) {
        RankingGiftTypeFragment fragment = new RankingGiftTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ranking_type, container, false);
        initData();
        initViews();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        // Requires creation through newInstance, which is the only code here that sets the
        // arguments.
        mType = getArguments().getString("type");//得到传过来的数据
    }

    @Override
    public void initViews() {
        super.initViews();
        //ViewPage设置
        if (mFragments.isEmpty()) {
            mFragments.add(RankingGiftListFragment.newInstance(1, getActivity()));
            mFragments.add(RankingGiftListFragment.newInstance(2, getActivity()));
        }
        binding.tabLayout.setTabData(mTitles);
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        binding.viewpager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), mFragments, mTitles));
        // 设置预加载,预加载的Fragment个数为Fragment总个数
        binding.viewpager.setOffscreenPageLimit(mFragments.size());
        //ViewPager、TabLayout结合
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
                // The cast holds because initViews puts only RankingGiftListFragment instances in
                // mFragments; getRankData then requests that page's ranking again.
                RankingGiftListFragment fragment = (RankingGiftListFragment) mFragments.get(position);
                fragment.getRankData();
                int mDpScrollY = QMUIDisplayHelper.px2dp(getContext(), fragment.getScrollY());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Subscribe
    public void RankScrollyEvent(RankScrollyEvent event) {
        // List pages post their type as "1" or "2", so only events whose string equals mType go
        // further.
        if (!event.getType().equals(mType)) {
            return;
        }
        int mDpScrollY = event.mDpScrollY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
