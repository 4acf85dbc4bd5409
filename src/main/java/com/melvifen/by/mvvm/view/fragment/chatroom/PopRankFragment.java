/*
 * Contribution ranking panel with two pages, an online rank list and a VIP list, switched by two
 * header tabs or by swiping. The page listener restyles the headers and logs one analytics event
 * per page. A settings icon opens a confirm popup that flips whether the online list shows its
 * data. The starting flag and the icon's visibility come from the stored "onLineStatus" and
 * "mRole" values. A RefreshRankEvent reloads both lists and reads those stored values again.
 */
package com.melvifen.by.mvvm.view.fragment.chatroom;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.VoiceRoomConfig;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentPopRankBinding;
import com.melvifen.by.mvvm.adapter.ViewPagerAdapter;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.event.RefreshRankEvent;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.pop.PopShowHintRankData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 贡献榜
 */
public class PopRankFragment extends MyBaseFragment {
    private FragmentPopRankBinding binding;
    /**
     * Kept in fields so the event handler and the settings dialog can reach the pages directly;
     * both are only created in onCreateView.
     */
    private OnlineRankFragment onlineRankFragment;
    private VIPRankFragment vipRankFragment;
    /**
     * True when rank data is shown. It starts from the stored "onLineStatus" being "1" and is
     * flipped by the settings dialog.
     */
    private boolean isShowData = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pop_rank, container, false);
        List<String> mTitleList = new ArrayList<>();
        mTitleList.add("在线榜");
        mTitleList.add("贵宾席");
        onlineRankFragment = new OnlineRankFragment();
        vipRankFragment = new VIPRankFragment();
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(onlineRankFragment);
        mFragments.add(vipRankFragment);

        // Page 0 is the online list and page 1 the VIP list, matching the header click indexes and
        // the branches in onPageSelected.
        binding.viewPager1.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), mFragments));
        binding.viewPager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Resets both headers to 13sp normal text in c_ffffff_50 with their underlines hidden,
            // then marks the selected one as 18sp bold white with its underline shown. The online
            // page logs the charm ranking click event and the VIP page logs the fortune ranking
            // one.
            @Override
            public void onPageSelected(int position) {
                //重置
                binding.onlineTv.setTypeface(null, Typeface.NORMAL);
                binding.onlineTv.setTextColor(ContextCompat.getColor(getContext(), R.color.c_ffffff_50));
                binding.vipTv.setTypeface(null, Typeface.NORMAL);
                binding.vipTv.setTextColor(ContextCompat.getColor(getContext(), R.color.c_ffffff_50));
                binding.onlineTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                binding.vipTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                binding.view1.setVisibility(View.INVISIBLE);
                binding.view2.setVisibility(View.INVISIBLE);

                if (position == 0) {
                    binding.onlineTv.setTypeface(null, Typeface.BOLD);
                    binding.onlineTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    binding.view1.setVisibility(View.VISIBLE);
                    binding.onlineTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION, MobclickAgentUtils.CLICK_PARTY_ROOM_CHARM_RANKING_LIST_BUTTON);
                } else if (position == 1) {
                    binding.vipTv.setTypeface(null, Typeface.BOLD);
                    binding.vipTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    binding.view2.setVisibility(View.VISIBLE);
                    binding.vipTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION, MobclickAgentUtils.CLICK_PARTY_ROOM_FORTUNE_RANKING_LIST_BUTTON);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.viewPager1.setCurrentItem(0);
        binding.onlineTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, PopRankFragment.class);
                binding.viewPager1.setCurrentItem(0);
                MethodInfo.onClickEventEnd();
            }
        });
        binding.vipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, PopRankFragment.class);
                binding.viewPager1.setCurrentItem(1);
                MethodInfo.onClickEventEnd();
            }
        });
        // Runs before the pages have views; OnlineRankFragment stores the flag and applies it when
        // its view is created.
        setOnLineStatus();
        binding.ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, PopRankFragment.class);
                PopShowHintRankData popShowHintRankData = new PopShowHintRankData(getActivity());
                // The message names the action that confirming will take. With isShowData true it
                // reads "隐藏榜单数据" (hide), otherwise "显示榜单数据" (show).
                popShowHintRankData.setMsg((isShowData ? "隐藏" : "显示") + "榜单数据").setCallback(new PopShowHintRankData.ConfirmCallback() {
                    @Override
                    public void cancel() {
                        popShowHintRankData.dismiss();
                    }

                    @Override
                    public void confirm() {
                        // The flag is flipped first and the new value is then passed on, so only
                        // the online page follows it; the VIP page is not told. For example, true
                        // becomes false and the online list is told to hide.
                        isShowData = !isShowData;
                        onlineRankFragment.showOnlineListOrNot(isShowData);
                        popShowHintRankData.dismiss();
                    }
                }).show(binding.viewPager1);
                MethodInfo.onClickEventEnd();
            }
        });
        return binding.getRoot();
    }

    /**
     * Asks both pages to reload. It must only be called after onCreateView has created them.
     */
    public void resetRoomId() {
        onlineRankFragment.refreshData();
        vipRankFragment.refresh();
    }

    /**
     * Runs when a RefreshRankEvent is posted on the EventBus this object is registered with. It
     * reloads both pages and then reads the stored status and role again.
     */
    @Subscribe
    public void refreshRankEvent(RefreshRankEvent refreshRankEvent) {
        Log.e("refreshRankEvent", "refreshRankEvent");
        resetRoomId();
        setOnLineStatus();
    }

    /**
     * 设置 榜单显示/隐藏 数据
     */
    private void setOnLineStatus() {
        String roleString = SPUserUtils.getStringSystemInfo("mRole");
        String roomManage = SPUserUtils.getStringSystemInfo("onLineStatus");
        // Only a stored value of exactly "1" means show; any other value hides the data.
        isShowData = roomManage.equals("1");
        onlineRankFragment.isShowData(roomManage.equals("1"));
        // The settings icon is visible only when VoiceRoomConfig.isMoreSuperAdmin accepts the role
        // type parsed from the stored role string. Otherwise it is GONE and takes no space.
        binding.ivSetting.setVisibility(VoiceRoomConfig.isMoreSuperAdmin(VoiceRoomConfig.getRoleType(roleString)) ? View.VISIBLE : View.GONE);
    }
}
