/*
 * Shows a two-tab pager whose tabs are LookAroundFragment instances created with index 0 and 1.
 * Two text views act as the tab buttons. Selecting a page restyles those buttons, logs an
 * analytics click and refreshes the child at mViewPagerIndex through refreshData. The starting tab
 * comes from login state and stored gender, and loginEvent reapplies the same choice on login or
 * logout. It also observes HomeModelView live data to open a chat room gallery or the attestation
 * screen, so onCreateView must create the model views before initViews registers those observers.
 */
package com.melvifen.by.mvp.view.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.event.LoginEvent;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentLookAroundHomeBinding;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.model.ChatRoomModel;
import com.melvifen.by.mvvm.modelview.FindModelView;
import com.melvifen.by.mvvm.modelview.HomeModelView;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.Utils;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.activity.user.UserAttestationActivity;
import com.melvifen.by.mvvm.view.fragment.home.LookAroundFragment;
import com.melvifen.by.mvvm.widget.EnterChatRoomProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

//逛逛fragment view
public class LookAroundHomeFragment extends MyBaseFragment {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private FragmentLookAroundHomeBinding binding;
    /**
     * One child fragment per tab title, indexed by pager position; instantiateItem overwrites
     * entries with the instances the adapter actually attaches.
     */
    private List<Fragment> list;
    private EnterChatRoomProgressDialog mProgressDialog;
    private HomeModelView homeModelView;
    private FindModelView mFindModelView;
    private ChatRoomModel mChatRoomModel;
    /**
     * Starts at 0; set by onPageSelected and by both button clicks, and read by refreshData to
     * pick which child to refresh.
     */
    private int mViewPagerIndex;//选中的tab页

    public LookAroundHomeFragment() {
        list = new ArrayList<>();
    }

    public static LookAroundHomeFragment newInstance(String param1, String param2) {
        LookAroundHomeFragment fragment = new LookAroundHomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is assigned before initViews and setLister run, because both reach into its
        // views.
        binding = (FragmentLookAroundHomeBinding) getDataBinding(R.layout.fragment_look_around_home);
        mChatRoomModel = new ChatRoomModel();
        // Must exist before initViews, which observes its live data.
        homeModelView = new HomeModelView(getActivity().getApplication());
        mFindModelView = new FindModelView(getActivity().getApplication());
        mProgressDialog = new EnterChatRoomProgressDialog(getActivity());
        initViews();
        setLister();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When Utils.isSimulator() reports true, the whole process ends as soon as this fragment
        // is destroyed.
        if (Utils.isSimulator()) {//判断是否是模拟器
            System.exit(0);
        }
    }

    /**
     * Its length sets the tab count; position 0 pairs with girlTypeTv and position 1 with
     * boyTypeTv.
     */
    private String[] mTabTitles = {"女神", "男神"};

    /**
     * 刷新fragment
     */
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void initViews() {
        initViewPager();

        // The view lifecycle owner drops this observer when the view is destroyed, so a recreated
        // view does not stack observers; a null room id opens nothing.
        homeModelView.getRoomIdMutableLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer roomId) {
                if (roomId != null) {
                    NewChatRoomGalleryActivity.newStart(getActivity(), roomId);
                }
            }
        });

        homeModelView.getCheckICMutableLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // A value of 0 continues into the user's own chat room; any other value opens
                // UserAttestationActivity.
                if (integer == 0) {
                    homeModelView.intoOwnChat();
                } else {//未实名
                    startActivity(new Intent(getContext(), UserAttestationActivity.class));
                }
            }
        });
    }

    private void initViewPager() {
        // Cleared first so that rebuilding the view does not append a second pair of children.
        list.clear();
        for (int i = 0; i < mTabTitles.length; i++) {//设置列表
            list.add(LookAroundFragment.newInstance(i, ""));//添加每一个Fragment到列表
        }
        binding.viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The superclass may hand back a fragment the child FragmentManager already holds
                // rather than the one from getItem, so the list is updated to keep refreshData
                // calling the attached instance.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                list.set(position, fragment);
                return fragment;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTabTitles[position];
            }

            @Override
            public int getCount() {
                return mTabTitles.length;
            }
        });
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mViewPagerIndex = i;
                // Both buttons are reset to plain style first, so afterwards only the selected one
                // is bold, white and on the gradient background.
                binding.girlTypeTv.setTypeface(null, Typeface.NORMAL);
                binding.boyTypeTv.setTypeface(null, Typeface.NORMAL);
                binding.girlTypeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.c_6a6b66));
                binding.boyTypeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.c_6a6b66));
                binding.girlTypeTv.setBackground(null);
                binding.boyTypeTv.setBackground(null);
                if (i == 0) {

                    binding.girlTypeTv.setTypeface(null, Typeface.BOLD);
                    binding.girlTypeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    binding.girlTypeTv.setBackgroundResource(R.drawable.shape_fba9ff_8247ff_100_radius);
                    MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_HOME_PAGE_ACTION, MobclickAgentUtils.CLICK_HOME_PAGE_GODDESS_BUTTON);
                } else if (i == 1) {
                    binding.boyTypeTv.setTypeface(null, Typeface.BOLD);
                    binding.boyTypeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    binding.boyTypeTv.setBackgroundResource(R.drawable.shape_fba9ff_8247ff_100_radius);
                    MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_HOME_PAGE_ACTION, MobclickAgentUtils.CLICK_HOME_PAGE_MALE_GOD_BUTTON);
                }
                // Runs after mViewPagerIndex is updated, so the newly selected tab is the one
                // refreshed.
                refreshData();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //默认展示性别女神
        if (isLogin) {
            // A logged-in user with gender 1 starts on tab 0 and any other gender on tab 1; a
            // guest starts on tab 0.
            LocalUserUtils localUserUtils = new LocalUserUtils();
            if (localUserUtils.getGender() == 1) {
                binding.viewpager.setCurrentItem(0);
            } else {
                binding.viewpager.setCurrentItem(1);
            }
        } else {
            binding.viewpager.setCurrentItem(0);
        }
    }

    @Override
    public void setLister() {
        binding.girlTypeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, LookAroundHomeFragment.class);
                // Stores the index right away as well; onPageSelected sets the same value when the
                // page changes.
                mViewPagerIndex = 0;
                binding.viewpager.setCurrentItem(0);
                MethodInfo.onClickEventEnd();
            }
        });
        binding.boyTypeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, LookAroundHomeFragment.class);
                binding.viewpager.setCurrentItem(1);
                mViewPagerIndex = 1;
                MethodInfo.onClickEventEnd();
            }
        });
    }

    @Subscribe
    public void loginEvent(LoginEvent event) {
        // Any login type other than out counts as logged in.
        if (event.mLoginType == LoginEvent.loginType.out) {
            isLogin = false;
        } else {
            isLogin = true;
        }
        if (isLogin) {
            LocalUserUtils localUserUtils = new LocalUserUtils();
            if (localUserUtils.getGender() == 1) {
                binding.viewpager.setCurrentItem(0);
            } else {
                binding.viewpager.setCurrentItem(1);
            }
        } else {
            binding.viewpager.setCurrentItem(0);
        }
    }

    /**
     * 下载刷新数据
     */
    public void refreshData() {
        // Returns early if initViewPager has not yet filled the list; every entry is a
        // LookAroundFragment, so the cast matches what it adds.
        if (list.isEmpty()) return;
        ((LookAroundFragment) list.get(mViewPagerIndex)).onRefresh();//调用子Fragment刷新的方法
    }

    @Override
    public void onStart() {
        super.onStart();
        // The same page event is sent on both start and stop.
        MobclickAgentUtils.onEventPageObject(getContext(), MobclickAgentUtils.PAGE_HOME_PAGE_ACTION, MobclickAgentUtils.PAGE_HOME_TOP_STROLL_PAGE_ACTION);
    }

    @Override
    public void onStop() {
        super.onStop();
        MobclickAgentUtils.onEventPageObject(getContext(), MobclickAgentUtils.PAGE_HOME_PAGE_ACTION, MobclickAgentUtils.PAGE_HOME_TOP_STROLL_PAGE_ACTION);
    }

}
