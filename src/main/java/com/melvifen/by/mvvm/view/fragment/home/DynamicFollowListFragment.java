/*
 * Builds a nested tab pager with one DynamicFollowFragment page per circle in the
 * CircleTabListBean passed through the arguments. onCreate reads the bean, onCreateView turns it
 * into two parallel lists of tab titles and child fragments, and initLayout wires those lists into
 * a ViewPager and a TabLayout that uses custom tab views. Selecting a tab restyles its text and
 * background, and selecting a page asks that page's fragment to refresh. onResume and onPause both
 * report the same page event to MobclickAgentUtils.
 */
package com.melvifen.by.mvvm.view.fragment.home;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentDynamicFollowListBinding;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.bean.CircleTabListBean;
import com.melvifen.by.mvvm.modelview.DynamicModeView;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DynamicFollowListFragment extends MyBaseFragment {
    private FragmentDynamicFollowListBinding mBinding;


    /**
     * Bundle keys that newInstance writes and onCreate reads, so the two must stay in step.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Set only from the arguments in onCreate, but onCreateView reads it without a null check, so
     * the fragment has to be created through newInstance.
     */
    private CircleTabListBean circleTabListBean;
    private String mParam2;
    /**
     * Parallel to mTitles: index i of each list belongs to circle i of the bean.
     */
    private List<Fragment> fragments;
    private List<String> mTitles;
    private DynamicModeView mDynamicModeView;

    /**
     * Index of the tab that gets the selected background during setup, matching the dark text that
     * getTabView gives position 0.
     */
    private final int DEFAULT_POSITION = 0;

    public DynamicFollowListFragment() {

    }

    public static DynamicFollowListFragment newInstance(CircleTabListBean param1, String param2) {
        DynamicFollowListFragment fragment = new DynamicFollowListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            circleTabListBean = (CircleTabListBean) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = (FragmentDynamicFollowListBinding) getDataBinding(R.layout.fragment_dynamic_follow_list);
        fragments = new ArrayList<>();
        mTitles = new ArrayList<>();

        // Each circle adds a shortened title and a child page. The child's second argument puts
        // the index in front of the name: circle 2 named "Music" gives "2Music".
        for (int i = 0; i < circleTabListBean.getData().size(); i++) {
            CircleTabListBean.DataBean mData = circleTabListBean.getData().get(i);
            mTitles.add(StringUtils.stringSub(mData.getCircleName()));
            DynamicFollowFragment mDynamicFollowFragment = DynamicFollowFragment.newInstance(mData.getCircleId(), i + mData.getCircleName());
            fragments.add(mDynamicFollowFragment);
        }
        initLayout();
        return mBinding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
    }

    private void initLayout() {
        // The pager pages come straight from the two lists built in onCreateView.
        mBinding.viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After the fragment is recreated, super may return a fragment that the child
                // FragmentManager restored instead of the one in the list. Writing it back keeps
                // onPageSelected's refresh aimed at the instance on screen.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                return fragment;
            }


            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position);
            }
        });

        // Creates one tab per adapter page, titled by getPageTitle, so the tab count equals
        // fragments.size().
        mBinding.tablayout.setupWithViewPager(mBinding.viewpager);
        //给TabhLayout设置适配器


        for (int i = 0; i < mBinding.tablayout.getTabCount(); i++) {  //设置tab各模块的文字颜色以及背景
            TabLayout.Tab tab = mBinding.tablayout.getTabAt(i);
            // The selection listener below looks up R.id.tabtext inside this custom view, so each
            // tab needs it before any selection callback runs.
            tab.setCustomView(getTabView(i));
            setTabBackground(tab, false);
        }
        mBinding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tabtext);
                textView.setTextColor(getResources().getColor(R.color.c_111111));
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                setTabBackground(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tabtext);
                textView.setTextColor(getResources().getColor(R.color.c_6a6b66));
                textView.setTypeface(Typeface.DEFAULT);
                setTabBackground(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The loop above cleared every background, so the highlight for the default tab is put
        // back here. Its text colour already came from getTabView.
        setTabBackground(mBinding.tablayout.getTabAt(DEFAULT_POSITION), true);

        mBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // The cast holds because onCreateView adds only DynamicFollowFragment pages.
            @Override
            public void onPageSelected(int position) {
                ((DynamicFollowFragment) fragments.get(position)).refreshDynamic();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Inflates without a parent because TabLayout attaches the view through setCustomView. Only
     * position 0 starts with the selected colour.
     */
    private View getTabView(int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
        final View view = layoutInflater.inflate(R.layout.icon_view, null);
        TextView tabTextView = (TextView) view.findViewById(R.id.tabtext);
        tabTextView.setText(mTitles.get(position));
        if (position == 0) {
            tabTextView.setTextColor(view.getResources().getColor(R.color.c_111111));
        } else {
            tabTextView.setTextColor(view.getResources().getColor(R.color.c_6a6b66));
        }
        return view;
    }

    /**
     * Passing true sets the rounded highlight drawable, and false sets a null background, which
     * removes the highlight.
     */
    private void setTabBackground(TabLayout.Tab tab, boolean isSelector) {
        Drawable drawable = null;
        if (isSelector) {
            drawable = mActivity.getDrawable(R.drawable.shape_f9f129_b5f528_20_radius);
        }
        ViewCompat.setBackground(tab.view, drawable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause reports the same two constants, so both lifecycle ends produce the same event.
        MobclickAgentUtils.onEventPageObject(getContext(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, MobclickAgentUtils.PAGE_COMMUNITY_PAGE_TOP_CIRCLE_ACTION);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgentUtils.onEventPageObject(getContext(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, MobclickAgentUtils.PAGE_COMMUNITY_PAGE_TOP_CIRCLE_ACTION);
    }
}
