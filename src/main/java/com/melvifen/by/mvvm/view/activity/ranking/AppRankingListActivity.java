/*
 * Hosts the ranking screen, a ViewPager of three ranking fragments whose tabs are three custom
 * text views rather than a tab layout. Tapping a tab text moves the pager, and the page-change
 * listener restyles all three tabs and swaps the header image, so the pager position alone decides
 * which tab looks selected. The settings button fetches the user's privacy data and shows it in a
 * reusable dialog. Two bus events show and hide a progress dialog around entering a chat room.
 */
package com.melvifen.by.mvvm.view.activity.ranking;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.UserPrivacyBean;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityAppRankingListBinding;
import com.melvifen.by.mvp.model.GetUserInfoModel;
import com.melvifen.by.mvvm.adapter.ViewPagerAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.event.ChatRoomLoadingFinshingEvent;
import com.melvifen.by.mvvm.event.RankToChatRoomEvent;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogSetRankMysteryMan;
import com.melvifen.by.mvvm.view.fragment.ranking.RankingGiftTypeFragment;
import com.melvifen.by.mvvm.view.fragment.ranking.RankingTypeFragment;
import com.melvifen.by.mvvm.view.fragment.ranking.SuperStarRanListFragment;
import com.melvifen.by.mvvm.widget.EnterChatRoomProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * <p>Title:排行页面</p>
 */

public class AppRankingListActivity extends MyBaseActivity {

    private ActivityAppRankingListBinding binding;
    /**
     * Tab titles are matched by index with mFragments and with cases 0 to 2 of the page listener,
     * so adding a tab means changing all three together.
     */
    private String[] mTitles = {"红人榜", "礼物榜", "派对榜"};
    private List<Fragment> mFragments = new ArrayList<>();
    private EnterChatRoomProgressDialog mProgressDialog;
    private GetUserInfoModel mGetUserInfoModel;
    private DialogSetRankMysteryMan mDialogSetRankMysteryMan;

    /**
     * Starts this screen normally when requestCode is null, otherwise starts it for a result under
     * that code.
     */
    public static void startActivity(Activity activity, Integer requestCode) {
        Intent intent = new Intent(activity, AppRankingListActivity.class);
        if (requestCode == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void initViews() {
        // Created up front and reused by both bus event handlers.
        mProgressDialog = new EnterChatRoomProgressDialog(this);
        // The cast relies on the base-class binding being generated from the layout that
        // getContentView returns.
        binding = (ActivityAppRankingListBinding) dataBinding;
        bindTitleMiddle("排行榜");
        mGetUserInfoModel = new GetUserInfoModel();
        initFinishByImgLeft();
        setLeftImg(R.drawable.white_left_back);
        // Lets content draw under a transparent status bar, so the header image fills the top of
        // the screen.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // The order of fragments here fixes the page positions 0, 1 and 2 that the tab clicks and
        // onPageSelected use.
        mFragments.add(SuperStarRanListFragment.newInstance(4, 2));
        mFragments.add(RankingGiftTypeFragment.newInstance(""));
        mFragments.add(RankingTypeFragment.newInstance("派对榜"));
        binding.mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), mFragments, mTitles));
        // A limit of 3 is more than the two off-screen neighbours needed, so all three fragments
        // stay alive and keep their state while the user switches tabs.
        binding.mViewPager.setOffscreenPageLimit(mTitles.length);
        binding.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every tab is first reset to normal weight, 16sp, the dimmed colour resource and
                // a hidden indicator, so that only the selected one is highlighted below.
                binding.superStarRanTv.setTypeface(null, Typeface.NORMAL);
                binding.superStarRanTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_ffffff_50));
                binding.rankingGiftTv.setTypeface(null, Typeface.NORMAL);
                binding.rankingGiftTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_ffffff_50));
                binding.rankingTypeTv.setTypeface(null, Typeface.NORMAL);
                binding.rankingTypeTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_ffffff_50));
                binding.superStarRanTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                binding.rankingGiftTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                binding.rankingTypeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                binding.view1.setVisibility(View.INVISIBLE);
                binding.view2.setVisibility(View.INVISIBLE);
                binding.view3.setVisibility(View.INVISIBLE);
                // Example: selecting position 1 shows the gift header image and makes the gift tab
                // bold, 21sp and white, with view2 visible. Any other position outside 0 to 2
                // leaves every tab in the reset style.
                switch (position) {
                    case 0:
                        binding.ivTop.setImageResource(R.drawable.bg_red_man);
                        binding.superStarRanTv.setTypeface(null, Typeface.BOLD);
                        binding.superStarRanTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                        binding.view1.setVisibility(View.VISIBLE);
                        binding.superStarRanTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        break;
                    case 1:
                        binding.ivTop.setImageResource(R.drawable.bg_rank_gift);
                        binding.rankingGiftTv.setTypeface(null, Typeface.BOLD);
                        binding.rankingGiftTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                        binding.view2.setVisibility(View.VISIBLE);
                        binding.rankingGiftTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        break;
                    case 2:
                        binding.ivTop.setImageResource(R.drawable.bg_rank_party);
                        binding.rankingTypeTv.setTypeface(null, Typeface.BOLD);
                        binding.rankingTypeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                        binding.view3.setVisibility(View.VISIBLE);
                        binding.rankingTypeTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Each tab text only moves the pager; all styling happens in onPageSelected.
        binding.superStarRanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and end calls bracket the page switch and must stay paired around it.
                MethodInfo.onClickEventEnter(v, AppRankingListActivity.class);
                binding.mViewPager.setCurrentItem(0);
                MethodInfo.onClickEventEnd();
            }
        });
        binding.rankingGiftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, AppRankingListActivity.class);
                binding.mViewPager.setCurrentItem(1);
                MethodInfo.onClickEventEnd();
            }
        });
        binding.rankingTypeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, AppRankingListActivity.class);
                binding.mViewPager.setCurrentItem(2);
                MethodInfo.onClickEventEnd();
            }
        });
        binding.mViewPager.setCurrentItem(0);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void initData() {

    }

    /**
     * Requests privacy settings with an empty parameter map on the io scheduler and handles the
     * reply on the main thread, which showing the dialog needs. A null data payload shows nothing,
     * and errors are ignored.
     */
    public void userPrivacy() {
        mGetUserInfoModel.userPrivacy(new HashMap<>())
                .subscribeOn(Schedulers.io())//io线程
                .observeOn(AndroidSchedulers.mainThread())//响应线程
                .subscribe(new MySubscriber("UserInfoNewFragment") {
                    @Override
                    public void next(BaseData baseData) {
                        // The cast assumes the model emits a UserPrivacyBean for this call.
                        UserPrivacyBean userPrivacyBean = (UserPrivacyBean) baseData;
                        if (userPrivacyBean.getData() != null) {
                            // The dialog is created once and reused, getting fresh data before
                            // each show.
                            if (mDialogSetRankMysteryMan == null) {
                                mDialogSetRankMysteryMan = new DialogSetRankMysteryMan();
                            }
                            mDialogSetRankMysteryMan.setDataBean(userPrivacyBean.getData());
                            mDialogSetRankMysteryMan.show(getSupportFragmentManager());
                        }
                    }

                    @Override
                    public void error(BaseData response) {
                    }
                });
    }

    @Override
    protected void setListener() {
        // Each tap on the settings button starts a new privacy request, and the dialog appears
        // only when that request returns.
        addClick(binding.rankSet, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                userPrivacy();
            }
        });
    }


    /**
     * Shows the progress dialog when a RankToChatRoomEvent arrives; the finishing event below
     * dismisses it.
     */
    @Subscribe
    public void rankToChatRoomEvent(RankToChatRoomEvent event) {
        EnterChatRoomProgressDialog.show(mProgressDialog, this);
    }

    /**
     * Closes the dialog that the event above opened.
     */
    @Subscribe
    public void chatRoomLoadingFinshingEvent(ChatRoomLoadingFinshingEvent event) {
        EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * This layout id must match the ActivityAppRankingListBinding cast in initViews.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_app_ranking_list;
    }


}
