/*
 * Hosts the home screen: a two-page ViewPager (LookAroundHomeFragment on page 0,
 * HomeCenterFragment on page 1) with custom tab headers, plus shortcuts to collections, search and
 * rankings. While the user is logged in and the stored open-room id is not above 1, an 80-second
 * CountDownTimer sends three silent matching requests through HomeModelView. A recommendation
 * arriving on its LiveData is shown in one of two dialogs. The timer is shared state: starTimer
 * builds one only when the field is null, and the handler, logout and view teardown cancel it and
 * clear the field so a later start can build a fresh one.
 */
package com.melvifen.by.mvp.view.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.openrum.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.event.LoginEvent;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentNewHomeBinding;
import com.melvifen.by.mvp.view.activity.NewMainActivity;
import com.melvifen.by.mvp.view.activity.SearchActivity;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.bean.RecommendConnectionBean;
import com.melvifen.by.mvvm.event.ChatRoomLoadingFinshingEvent;
import com.melvifen.by.mvvm.event.ConnectRecommendEvent;
import com.melvifen.by.mvvm.event.ExitChatRoomEvent;
import com.melvifen.by.mvvm.model.ChatRoomModel;
import com.melvifen.by.mvvm.modelview.FastMakeFriendViewModel;
import com.melvifen.by.mvvm.modelview.FindModelView;
import com.melvifen.by.mvvm.modelview.HomeModelView;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.Utils;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.activity.home.MyCollectActivity;
import com.melvifen.by.mvvm.view.activity.ranking.AppRankingListActivity;
import com.melvifen.by.mvvm.view.activity.user.UserAttestationActivity;
import com.melvifen.by.mvvm.view.dialog.main.RecommendConnectionDialog;
import com.melvifen.by.mvvm.view.dialog.main.RecommendConnectionMoerDialog;
import com.melvifen.by.mvvm.view.fragment.home.HomeCenterFragment;
import com.melvifen.by.mvvm.widget.EnterChatRoomProgressDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHomeFragment extends MyBaseFragment {
    private FragmentNewHomeBinding binding;
    private String mParam1;
    private String mParam2;

    private HomeModelView homeModelView;
    private FindModelView mFindModelView;

    private LookAroundHomeFragment lookAroundHomeFragment;
    private HomeCenterFragment homeCenterFragment;

    private EnterChatRoomProgressDialog mProgressDialog;

    /**
     * Tab titles in page order; their count is also the adapter's page count, so it must match the
     * two fragments put into list.
     */
    private String[] mTabTitles = {"处CP", "大厅"};
    /**
     * Index of the selected page, starting at 1 because the pager opens on the hall page;
     * refreshData reads it to choose which child to refresh.
     */
    private int mViewPagerIndex = 1;
    private boolean isCanScoll = true;
    /**
     * Child fragments by position; instantiateItem overwrites each entry with the instance the
     * FragmentManager actually attaches.
     */
    private List<Fragment> list = new ArrayList<>();
    private ChatRoomModel mChatRoomModel;
    private RecommendConnectionDialog mRecommendConnectionDialog;
    private RecommendConnectionMoerDialog recommendConnectionMoerDialog;
    private int mRemainSecond = 0;
    /**
     * The single shared countdown; null means none is running, which is what lets starTimer create
     * a new one.
     */
    CountDownTimer timer;
    private int sourceType = 3;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Arguments go into a Bundle so the system can rebuild the fragment with them; onCreate reads
     * them back.
     */
    public static NewHomeFragment newInstance(String param1, String param2) {
        NewHomeFragment fragment = new NewHomeFragment();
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
        binding = (FragmentNewHomeBinding) getDataBinding(R.layout.fragment_new_home);
        mChatRoomModel = new ChatRoomModel();
        homeModelView = new HomeModelView(getActivity().getApplication());
        mFindModelView = new FindModelView(getActivity().getApplication());

        mProgressDialog = new EnterChatRoomProgressDialog(getActivity());

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // added again on the next onCreateView.
        homeModelView.getRecommendConnectionBeanMutableLiveData().observe(getViewLifecycleOwner(), new Observer<RecommendConnectionBean>() {
            @Override
            public void onChanged(RecommendConnectionBean recommendConnectionBean) {
                if (NewMainActivity.isNewUser || NewMainActivity.isShowUpdateApp) {
                    return; // 新用户或正在提示更新时不弹推荐
                }
                // Only a code of 0 with data opens a dialog. Both dialogs are created lazily once,
                // and both are dismissed first so at most one is on screen.
                if (recommendConnectionBean.getCode() == 0 && recommendConnectionBean.getData() != null) {
                    if (mRecommendConnectionDialog == null) {
                        mRecommendConnectionDialog = new RecommendConnectionDialog();
                    }
                    if (recommendConnectionMoerDialog == null) {
                        recommendConnectionMoerDialog = new RecommendConnectionMoerDialog();
                    }
                    mRecommendConnectionDialog.dismiss();
                    recommendConnectionMoerDialog.dismiss();

                    // Picks a dialog by the parity of the current epoch milliseconds: a time
                    // ending in 4 shows RecommendConnectionDialog, one ending in 7 shows
                    // RecommendConnectionMoerDialog.
                    if ((new Date().getTime() % 2) == 0) {
                        mRecommendConnectionDialog.setRecommendConnectionBean(recommendConnectionBean);
                        mRecommendConnectionDialog.show(getChildFragmentManager());
                    } else {
                        recommendConnectionMoerDialog.setRecommendConnectionBean(recommendConnectionBean);
                        recommendConnectionMoerDialog.show(getChildFragmentManager());
                    }

                } else {
                    if ("1".equals(type)) {
                        mRemainSecond = 0;
                    }
                }

            }
        });

        // isLogin comes from the base class; logged-in users may scroll and get the match strategy
        // fetched, while others are pinned to page 1.
        if (isLogin) {
            isCanScoll = true;
            matchPloy();
        } else {
            isCanScoll = false;
            // This runs before initViews installs the adapter; initViews selects page 1 again once
            // the adapter exists.
            binding.viewpager.setCurrentItem(1);
        }

        initViews();

        // Only logged-in users start the countdown here; starTimer still declines while a stored
        // room id above 1 exists.
        if (isLogin) {
            starTimer(false);
        }

        return binding.getRoot();
    }

    String type = "";

    /**
     * Sticky delivery on the main thread means an event posted before this fragment registered is
     * still handled; a roomid of 0 means there is no room to open.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void connectRecommendEvent(ConnectRecommendEvent connectRecommendEvent) {
        if (connectRecommendEvent.roomid != 0) {
            NewChatRoomGalleryActivity.newStart(getActivity(), connectRecommendEvent.roomid, connectRecommendEvent.userid, sourceType);
        }

    }

    /**
     * The collection button is visible only while SPUserUtils reports a login; reLogin reapplies
     * this whenever the base class signals a login change.
     */
    private void getData() {
        binding.partyIv.setVisibility(SPUserUtils.isLogin ? View.VISIBLE : View.GONE);
    }

    @Override
    public void reLogin(boolean isLogin) {
        super.reLogin(isLogin);
        getData();
    }

    /**
     * A room exit always proceeds; otherwise a stored id of 0 or 1 proceeds and an id of 5
     * returns. An existing timer is left alone, so at most one countdown runs.
     */
    private void starTimer(boolean isExitRoom) {
        int openRoomId = SPUserUtils.getInt("SP_SAVE_OPEN_ROOM_ID");
        if (!(isExitRoom || openRoomId <= 1)) {
            return;
        }
        if (timer == null) {
            // Runs for 80 seconds with a tick every 10 seconds, so ticks come at about 80, 70, and
            // so on down to 10 seconds left. isExitRoom is captured, so a timer started on a room
            // exit skips the in-room check in onTick.
            timer = new CountDownTimer(80000, 10000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // If a room was opened mid-countdown (and the timer was not started by leaving
                    // a room), post to handler, which cancels and clears the timer on the main thread.
                    if (!isExitRoom && SPUserUtils.getInt("SP_SAVE_OPEN_ROOM_ID") > 1) {  // 在房间里 则移除这个计时
                        if (!(handler instanceof Handler)) {
                            handler.sendEmptyMessage(0);
                        } else {
                            AsynchronousInstrumentation.sendEmptyMessage(handler, 0);
                        }
                        return;
                    }
                    // Ticks arrive a few milliseconds late, so the +1 rounds back up: 69985 ms
                    // gives 69 + 1 = 70, which sends matching type 1. Types 1, 2 and 3 go out
                    // about 10, 30 and 60 seconds after the start; other ticks do nothing.
                    int second = (int) (millisUntilFinished / 1000) + 1;
                    switch (second) {
                        case 70:
                            silentRecommendMatching(1);
                            break;
                        case 50:
                            silentRecommendMatching(2);
                            break;
                        case 20:
                            silentRecommendMatching(3);
                            break;
                    }
                }

                @Override
                public void onFinish() {
                    // Clearing the field lets the next starTimer call build a new countdown. The
                    // cancel paths call onFinish by hand to get the same effect.
                    timer = null;
                }
            };
            timer.start();
        }
    }

    /**
     * Created along with the fragment, so it uses the looper of the thread that constructs it. Any
     * message stops the countdown and clears the field. Returning false lets the Handler's own
     * handleMessage run as well.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (timer != null) {
                timer.cancel();
                timer.onFinish();
                timer = null;
            }
            return false;
        }
    });

    /**
     * 匹配推荐
     */
    private void silentRecommendMatching(int type) {
        // Without a view model there is nothing to send, so the countdown is cancelled instead.
        if (homeModelView == null) {
            if (timer != null) {
                timer.cancel();
            }
            return;
        }

        // Logged-out users get no matching requests, though the countdown keeps ticking.
        if (!isLogin) {
            return;
        }
        // The request carries only the stage number, 1 to 3, under the key "type".
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        homeModelView.matching(params);
    }

    /**
     * Leaving a room restarts the countdown even while the stored open-room id is still above 1.
     */
    @Subscribe
    public void exitChatRoomEvent(ExitChatRoomEvent exitChatRoomEvent) {
        starTimer(true);
    }

    @Subscribe
    public void chatRoomLoadingFinshingEvent(ChatRoomLoadingFinshingEvent chatRoomLoadingFinshingEvent) {
        // Closes the room-entry progress dialog once the room reports that it has finished
        // loading.
        EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Utils.isSimulator()) {
            System.exit(0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private boolean isHide;

    /**
     * Hiding posts to handler, which stops the timer. Showing again calls starTimer(false), which
     * does nothing while a room id above 1 is stored or a timer already exists.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHide = hidden;
        if (hidden) {
            if (!(handler instanceof Handler)) {
                handler.sendEmptyMessage(0);
            } else {
                AsynchronousInstrumentation.sendEmptyMessage(handler, 0);
            }
        } else {
            starTimer(false);
        }
    }

    /**
     * Wires the header clicks, builds the pager with its two children and tab styling, then
     * observes the room-id and identity-check results.
     */
    @Override
    public void initViews() {
        // Tapping either header only selects its page; onPageSelected applies the styling and sets
        // mViewPagerIndex again.
        addClick(binding.lookAroundRl, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                isCanScoll = true;
                mViewPagerIndex = 0;
                binding.viewpager.setCurrentItem(0);
            }
        });

        addClick(binding.findAroundRl, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                binding.viewpager.setCurrentItem(1);
                mViewPagerIndex = 1;
            }
        });

        // 收藏
        addClick(binding.partyIv, new Consumer() {
            @Override
            public void accept(Object o) {
                Intent intent = new Intent(getActivity(), MyCollectActivity.class);
                startActivity(intent);
            }
        });
        //搜索，
        addClick(binding.searchIv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // isLogin() is the base-class check; search and rankings open only when it passes.
                if (isLogin()) {
                    Intent intent = new Intent(getContext(), SearchActivity.class);
                    startActivity(intent);
                }
            }
        });
        // 排行榜
        addClick(binding.rankIv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if (isLogin()) {
                    AppRankingListActivity.startActivity(getActivity(), null);
                    MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_HOME_PAGE_ACTION, MobclickAgentUtils.CLICK_HOME_PAGE_RANKING_LIST_BUTTON);
                }
            }
        });

        // Fresh instances are made on every call; if the FragmentManager already holds fragments
        // for these positions, instantiateItem swaps those in instead.
        lookAroundHomeFragment = new LookAroundHomeFragment();
        homeCenterFragment = new HomeCenterFragment();

        list.clear();
        list.add(lookAroundHomeFragment);
        list.add(homeCenterFragment);

        // FragmentPagerAdapter calls getItem only for a position with no fragment already attached
        // under its tag. After recreation, the restored fragments are used and the new ones in
        // list are dropped.
        binding.viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                // Keeping list and both fields pointed at the attached instance means refreshData
                // refreshes the fragment that is actually on screen.
                list.set(position, fragment);
                if (position == 0) {
                    lookAroundHomeFragment = (LookAroundHomeFragment) fragment;
                } else if (position == 1) {
                    homeCenterFragment = (HomeCenterFragment) fragment;
                }
                return fragment;
            }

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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every selection first resets both headers to the grey normal style and hides all
                // four indicator views, then styles only the selected header, so no stale
                // highlight survives.
                mViewPagerIndex = position;

                binding.lookAroundTv.setTypeface(null, Typeface.NORMAL);
                binding.lookAroundTv.setTextColor(ContextCompat.getColor(getContext(), R.color.c_6a6b66));
                binding.findAroundTv.setTypeface(null, Typeface.NORMAL);
                binding.findAroundTv.setTextColor(ContextCompat.getColor(getContext(), R.color.c_6a6b66));
                binding.lookAroundTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                binding.findAroundTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                binding.view1.setVisibility(View.INVISIBLE);
                binding.view2.setVisibility(View.INVISIBLE);
                binding.view3.setVisibility(View.INVISIBLE);
                binding.view4.setVisibility(View.INVISIBLE);

                // Page 0 shows view1 and view3, page 1 shows view2 and view4, and each page logs
                // its own analytics click event.
                switch (mViewPagerIndex) {
                    case 0:  // 漫游
                        binding.lookAroundTv.setTypeface(null, Typeface.BOLD);
                        binding.lookAroundTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        binding.view1.setVisibility(View.VISIBLE);
                        binding.view3.setVisibility(View.VISIBLE);
                        binding.lookAroundTv.setTextColor(ContextCompat.getColor(getContext(), R.color.c_111111));
                        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_HOME_PAGE_ACTION, MobclickAgentUtils.CLICK_HOME_PAGE_STROLL_BUTTON);

                        break;
                    case 1:  // 匹配
                        binding.findAroundTv.setTypeface(null, Typeface.BOLD);
                        binding.findAroundTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        binding.view2.setVisibility(View.VISIBLE);
                        binding.view4.setVisibility(View.VISIBLE);
                        binding.findAroundTv.setTextColor(ContextCompat.getColor(getContext(), R.color.c_111111));
                        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_HOME_PAGE_ACTION, MobclickAgentUtils.CLICK_HOME_PAGE_SEEK_BUTTON);

                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Runs after the listener is added. On a pager that has not laid out yet, moving from 0 to
        // 1 still dispatches onPageSelected, so the hall header is styled on first show.
        binding.viewpager.setCurrentItem(1);

        // A non-null room id from HomeModelView opens the room gallery for that room.
        homeModelView.getRoomIdMutableLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer != null) {
                    NewChatRoomGalleryActivity.newStart(getActivity(), integer);
                }
            }
        });
        // Zero enters the user's own room; any other value sends them to identity verification.
        // The value is unboxed for the comparison, so it must not be null.
        homeModelView.getCheckICMutableLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == 0) {
                    //进入自己的里面
                    homeModelView.intoOwnChat();
                } else {
                    //跳转到实名认证
                    startActivity(new Intent(getContext(), UserAttestationActivity.class));
                }
            }
        });

    }

    /**
     * type 1 , 政府提示进行认证
     */
    private void showIdentityCard(int type) {
        NiceDialog.init().setLayoutId(R.layout.dialog_identity_tip)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        TextView confirmText = (TextView) holder.getView(R.id.dialog_confirm);
                        TextView dialog_loading_title = (TextView) holder.getView(R.id.dialog_loading_title);
                        TextView dialog_loading_content = (TextView) holder.getView(R.id.dialog_loading_content);
                        if (type == 1) {
                            dialog_loading_content.setText("根据国家法律规定，网络直播必须进行实名认证，1分钟完成认证后即可开启主播之路，快快认证吧！");
                        }

                        addClick(holder.getView(R.id.dialog_confirm), new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                dialog.dismiss();
                                startActivity(new Intent(getContext(), UserAttestationActivity.class));
                            }
                        });

                        addClick(holder.getView(R.id.dialog_cancel), new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                dialog.dismiss();
                            }
                        });


                        addClick(holder.getView(R.id.dialog_img_close), new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                dialog.dismiss();
                            }
                        });

                    }
                })
                .setHeight(430)
                .setMargin(31)
                .show(getChildFragmentManager());
    }


    /**
     * Logout stops and clears the countdown and pins the pager to page 1. Login allows scrolling
     * again, tries to start the countdown and fetches the match strategy.
     */
    @Subscribe
    public void loginEvent(LoginEvent loginEvent) {
        if (loginEvent.mLoginType == LoginEvent.loginType.out) {
            isLogin = false;
            if (timer != null) {
                timer.cancel();
                timer.onFinish();

            }
        } else {
            isLogin = true;
        }

        if (isLogin) {
            isCanScoll = true;
            starTimer(false);
            matchPloy();
        } else {
            isCanScoll = false;
            binding.viewpager.setCurrentItem(1);
        }
    }

    // 获取匹配置策
    private void matchPloy() {
        // Builds a new FastMakeFriendViewModel on every call and requests with the arguments 0 and
        // "0".
        new FastMakeFriendViewModel(getActivity()).matchPloy(0, "0");
    }

    // 刷新数据
    public void refreshData() {
        switch (mViewPagerIndex) {
            case 0:
                if (lookAroundHomeFragment != null) {
                    lookAroundHomeFragment.onRefresh();
                }
                break;
            case 1:
                if (homeCenterFragment != null) {
                    homeCenterFragment.onRefresh();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The same page-level event is logged on resume and on pause, with no click object.
        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_HOME_PAGE_ACTION, null);
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_HOME_PAGE_ACTION, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown along with the view so no tick sends a request after teardown;
        // onFinish clears the field so a new view can start its own.
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
        }
    }
}
