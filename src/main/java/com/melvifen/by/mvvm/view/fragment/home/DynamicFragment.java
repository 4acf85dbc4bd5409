/*
 * Hosts the community home page, a ViewPager with three top pages (follow, square, circle) that
 * custom header labels switch between. onCreateView creates a DynamicModeView, observes its circle
 * tab list and then requests that list with circleDynamic. Each emission rebuilds every page: no
 * circles gives an EmptyDataFragment third page, one circle gives a DynamicFollowFragment for it,
 * and more circles give a DynamicFollowListFragment. EventBus handlers request the list again or
 * refresh the page on screen. The publish button opens AddDynamicActivity with a circle id taken
 * from the current page.
 */
package com.melvifen.by.mvvm.view.fragment.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.lauzy.freedom.lbehaviorlib.behavior.BottomBehavior;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentDynamicHomeBinding;
import com.melvifen.by.mvp.view.activity.AddDynamicActivity;
import com.melvifen.by.mvp.view.fragment.friend.EmptyDataFragment;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.bean.CircleTabListBean;
import com.melvifen.by.mvvm.event.AllRefreshDynamicEvent;
import com.melvifen.by.mvvm.event.DynamicTabEvent;
import com.melvifen.by.mvvm.event.ManageCircleEvent;
import com.melvifen.by.mvvm.modelview.DynamicModeView;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.view.dialog.dynamic.DialogCollectChatRoom;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class DynamicFragment extends MyBaseFragment {
    private FragmentDynamicHomeBinding binding;
    private String[] mTabTitles = new String[]{"关注", "广场"};
    /**
     * dynamicFollowFragment is assigned only when the user has exactly one circle. onPageSelected
     * calls it only in that same case.
     */
    private DynamicFollowFragment dynamicFollowFragment,mDynamicFollowFragment1,mDynamicFollowFragment2;
    private DynamicFollowListFragment dynamicFollowListFragment;
    /**
     * Assigned only when the circle list is empty, which is the only case where onPageSelected
     * refreshes it.
     */
    private EmptyDataFragment emptyDataFragment;
    private List<Fragment> fragments;
    private List<String> mTitles;
    private SimpleFragmentAdapter simpleFragmentAdapter;
    private DynamicModeView mDynamicModeView;
    /**
     * Holds the circle data from the latest emission and is read by the publish click and
     * onPageSelected. It is null until the first emission arrives.
     */
    private List<CircleTabListBean.DataBean> circleTabs;

    @Subscribe
    public void allRefreshDynamicEvent(AllRefreshDynamicEvent event){

    }

    /**
     * Requests the circle list again. The observer registered in onCreateView then rebuilds the
     * pages from the result. A new DynamicModeView is created here only if none exists yet.
     */
    @Subscribe
    public void manageCircleEvent(ManageCircleEvent event){
        if (mDynamicModeView == null) {
            mDynamicModeView = new DynamicModeView(getActivity().getApplication());
        }
        mDynamicModeView.circleDynamic(new HashMap<>());
    }

    /**
     * Refreshes whichever page is showing and slides the publish button back into view. Only a
     * DynamicFollowFragment at the current index is refreshed.
     */
    @Subscribe
    public void dynamicTabEvent(DynamicTabEvent event){
        Fragment current = fragments.get(binding.viewpager.getCurrentItem());
        if (current instanceof DynamicFollowFragment) {
            ((DynamicFollowFragment) current).refreshDynamic();
        }
        ((BottomBehavior) ((CoordinatorLayout.LayoutParams) binding.ivPulishDynamic.getLayoutParams()).getBehavior()).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment framework adds the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dynamic_home, container, false);
        mDynamicModeView = new DynamicModeView(getActivity().getApplication());
        // Bound to the view lifecycle owner, so updates stop once the view is destroyed and begin
        // again with a new view.
        mDynamicModeView.getCircleTabListBeanMutableLiveData().observe(getViewLifecycleOwner(), new Observer<CircleTabListBean>() {
            @Override
            public void onChanged(CircleTabListBean circleTabListBean) {
                // Each emission starts from new lists, so the two fixed pages are recreated every
                // time, with ids 0 and 1.
                fragments = new ArrayList<>();
                mTitles = new ArrayList<>();
                mTitles.add("关注");
                mTitles.add("广场");
                mDynamicFollowFragment1 = DynamicFollowFragment.newInstance(0, "关注");
                mDynamicFollowFragment2 = DynamicFollowFragment.newInstance(1, "广场");
                fragments.add(mDynamicFollowFragment1);
                fragments.add(mDynamicFollowFragment2);
                // Three cases by circle count: more than one gives the nested per-circle pager,
                // exactly one gives that circle's feed directly, and zero gives an empty-state
                // page. Each case titles the third page "圈子".
                if (circleTabListBean.getData().size()>0) {
                    if(circleTabListBean.getData().size()>1) {
                        mTitles.add("圈子");
                        dynamicFollowListFragment = DynamicFollowListFragment.newInstance(circleTabListBean, "");
                        fragments.add(dynamicFollowListFragment);
                    }else{
                        CircleTabListBean.DataBean mData = circleTabListBean.getData().get(0);
                        mTitles.add("圈子");
                        dynamicFollowFragment = DynamicFollowFragment.newInstance(mData.getCircleId(),"圈子");
                        fragments.add(dynamicFollowFragment);
                    }
                } else{
                    mTitles.add("圈子");
                    emptyDataFragment = EmptyDataFragment.newInstance( "你还没有加入任何圈子哦\n收藏房间加入圈子吧" , "还没有找到有趣的圈子呀～TA们的圈子超有趣～",4);
                    fragments.add(emptyDataFragment);
                }
                circleTabs = circleTabListBean.getData();
                // A fresh adapter is built for each emission. It receives the same list object as
                // fragments, so indexes used elsewhere match the pager.
                simpleFragmentAdapter = new SimpleFragmentAdapter(getChildFragmentManager());
                simpleFragmentAdapter.setSelectIamges(fragments);

                binding.viewpager.setAdapter(simpleFragmentAdapter);
                // Setting the limit to the page count keeps all three pages alive instead of
                // recreating them while swiping.
                binding.viewpager.setOffscreenPageLimit(fragments.size());
                String[] titles = new String[fragments.size()];
                for (int i = 0; i < mTitles.size(); i++) {
                    titles[i] = mTitles.get(i);
                }
                // Opens on the square page and styles the header labels to match.
                binding.viewpager.setCurrentItem(1);
                setSelectTextView(1);
            }
        });

        addClick(binding.ivPulishDynamic, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, MobclickAgentUtils.CLICK_DYNAMIC_PUBLISH_BUTTON);
                // Defaults to 0. On page 2 or later it picks circleTabs[current - 2], so page 2
                // maps to circleTabs[0]. With several circles, page 2 holds the nested pager, so
                // this still picks the first circle.
                int circleId =0;
                // circleTabs is read without a null check, so this click assumes the observer has
                // already run.
                if (binding.viewpager.getCurrentItem()>=2&&circleTabs.size()>0) {
                    circleId = circleTabs.get(binding.viewpager.getCurrentItem()-2).getCircleId();
                }
                Intent intent = new Intent(getActivity(), AddDynamicActivity.class);
                intent.putExtra("circleId", circleId);
                startActivity(intent);
            }
        });
        binding.ivBg.setAlpha(8);

        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The manage label appears whenever the scroll position is the circle page or
                // beyond, so it shows while scrolling there and hides on pages 0 and 1.
                if (position >= 2) {
                    binding.tvManager.setVisibility(View.VISIBLE);
                } else {
                    binding.tvManager.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                setSelectTextView(position);
                // The publish button is shown by default on each selection and hidden only on the
                // empty-state circle page.
                binding.ivPulishDynamic.setVisibility(View.VISIBLE);
                // On the circle page, a single-circle feed is refreshed, and the empty state
                // refreshes itself and hides the publish button. The nested list pager is left as
                // it is.
                if (position == 2) {
                    if (circleTabs.size()>0) {
                        if (circleTabs.size()<=1){
                            dynamicFollowFragment.refreshDynamic();
                        }
                    }else{
                        binding.ivPulishDynamic.setVisibility(View.GONE);
                        emptyDataFragment.refreshData();
                    }
                }
                ((BottomBehavior) ((CoordinatorLayout.LayoutParams) binding.ivPulishDynamic.getLayoutParams()).getBehavior()).show();

                // One click event per top page, keyed by index. No other index is reported.
                switch (position){
                    case 0 :
                        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, MobclickAgentUtils.CLICK_COMMUNITY_TOP_FOLLOW_BUTTON);
                        break;
                    case 1 :
                        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, MobclickAgentUtils.CLICK_COMMUNITY_TOP_SQUARE_BUTTON);
                        break;
                    case 2 :
                        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, MobclickAgentUtils.CLICK_COMMUNITY_TOP_CIRCLE_BUTTON);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The three header labels simply move the pager. onPageSelected then restyles the header
        // and sends the analytics event.
        addClick(binding.attentionRl, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                binding.viewpager.setCurrentItem(0);
            }
        });
        addClick(binding.squareRl, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                binding.viewpager.setCurrentItem(1);
            }
        });

        addClick(binding.circleRl, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                binding.viewpager.setCurrentItem(2);
            }
        });

        // Opens the collected-rooms dialog through the child FragmentManager, so the dialog
        // belongs to this fragment.
        addClick(binding.tvManager, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, MobclickAgentUtils.CLICK_COMMUNITY_ALL_CIRCLES_BUTTON);
                new DialogCollectChatRoom().show(getChildFragmentManager());

            }
        });

        // The first request is made only after the observer is registered, so the result reaches
        // the rebuild logic.
        mDynamicModeView.circleDynamic(new HashMap<>());
        return binding.getRoot();
    }

    /**
     * Resets all three labels to 16sp plain grey with hidden underlines, then enlarges, bolds and
     * darkens the label at index, and shows its underline. For example, index 1 highlights the
     * square label. An index outside 0–2 leaves all three plain.
     */
    private void setSelectTextView(int index) {
        binding.attentionTv.setTypeface(null, Typeface.NORMAL);
        binding.attentionTv.setTextColor(ContextCompat.getColor(getContext(),R.color.c_6a6b66));
        binding.squareTv.setTypeface(null, Typeface.NORMAL);
        binding.squareTv.setTextColor(ContextCompat.getColor(getContext(),R.color.c_6a6b66));
        binding.circleTv.setTypeface(null, Typeface.NORMAL);
        binding.circleTv.setTextColor(ContextCompat.getColor(getContext(),R.color.c_6a6b66));
        binding.attentionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        binding.squareTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        binding.circleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        binding.view1.setVisibility(View.INVISIBLE);
        binding.view2.setVisibility(View.INVISIBLE);
        binding.view3.setVisibility(View.INVISIBLE);
        switch (index) {
            case 0:
                binding.attentionTv.setTypeface(null, Typeface.BOLD);
                binding.attentionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                binding.view1.setVisibility(View.VISIBLE);
                binding.attentionTv.setTextColor(ContextCompat.getColor(getContext(),R.color.c_111111));
                break;
            case 1:
                binding.squareTv.setTypeface(null, Typeface.BOLD);
                binding.squareTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                binding.view2.setVisibility(View.VISIBLE);
                binding.squareTv.setTextColor(ContextCompat.getColor(getContext(),R.color.c_111111));
                break;
            case 2:
                binding.circleTv.setTypeface(null, Typeface.BOLD);
                binding.circleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                binding.view3.setVisibility(View.VISIBLE);
                binding.circleTv.setTextColor(ContextCompat.getColor(getContext(),R.color.c_111111));
                break;
            default:
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the same event with a null third argument on both resume and pause.
        MobclickAgentUtils.onEventPageObject(getContext(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgentUtils.onEventPageObject(getContext(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, null);
    }

    /**
     * Pages come from an outside list that setSelectIamges replaces. getItemPosition returns
     * POSITION_NONE, so any notifyDataSetChanged drops and re-creates every page rather than
     * keeping existing ones.
     */
    public class SimpleFragmentAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> selectIamges = new ArrayList<>();

        public SimpleFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setSelectIamges(List<Fragment> selectIamges) {
            this.selectIamges = selectIamges;
        }

        @Override
        public Fragment getItem(int position) {
            return selectIamges.get(position);
        }

        @Override
        public int getCount() {
            return selectIamges.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
