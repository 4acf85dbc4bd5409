/*
 * Shows the user's decoration categories as six swipeable fragment pages under a tab strip, with a
 * toolbar button that opens a rules dialog. initViews builds the fragment list in the same order
 * as mTitles and attaches it to the ViewPager through ChatRoomViewPagerAdapter. Only then does it
 * bind the tab strip to the pager with those titles.
 */
package com.melvifen.by.mvvm.view.activity.user;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityMyDecorateBinding;
import com.melvifen.by.mvvm.adapter.ChatRoomViewPagerAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.utils.RankUtils;
import com.melvifen.by.mvvm.utils.Utils;
import com.melvifen.by.mvvm.view.dialog.main.DialogMyDecorRule;
import com.melvifen.by.mvvm.view.fragment.person.MyBubbleDecorateFragment;
import com.melvifen.by.mvvm.view.fragment.person.MyCarDecorateFragment;
import com.melvifen.by.mvvm.view.fragment.person.MyInfoDecorateFragment;
import com.melvifen.by.mvvm.view.fragment.person.MySeatDecorateFragment;
import com.melvifen.by.mvvm.view.fragment.person.MySpaceDecorateFragment;
import com.melvifen.by.mvvm.view.fragment.person.MyVoiceDecorateFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MyDecorateActivity extends MyBaseActivity {
    ActivityMyDecorateBinding binding;
    private LinearLayout layoutBack;
    private TextView tvTitle;
    private DialogMyDecorRule mDialogMyDecorRule;

    private RankUtils mRankUtils;
    private MySeatDecorateFragment mMySeatDecorateFragment;
    private MyCarDecorateFragment mMyCarDecorateFragment;
    private MySpaceDecorateFragment mMySpaceDecorateFragment;

    private Fragment currentFragment = new Fragment();

    /**
     * Tab titles: entry i labels mFragments entry i, so both lists must keep the same length and
     * order.
     */
    private String[] mTitles = {"座位框", "座驾", "空间特效", "聊天气泡","资料框","声波"};

    private List<Fragment> mFragments = new ArrayList<>();


    @Override
    protected int getContentView() {
        return R.layout.activity_my_decorate;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initViews() {
        // On a simulator, the inherited hideFloatBall flag is set before any other setup.
        if (Utils.isSimulator()){
            hideFloatBall=true;
        }
        binding = (ActivityMyDecorateBinding) dataBinding;
        mRankUtils = new RankUtils(getActivity());
        tvTitle = (TextView) this.findViewById(R.id.toolbar_tv_title);
        layoutBack = (LinearLayout) this.findViewById(R.id.layout_back);

        // The rules dialog is created on the first tap, and the same instance is shown on every
        // later tap.
        addClick(findViewById(R.id.toolbar_tv_right), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mDialogMyDecorRule == null) {
                    mDialogMyDecorRule = new DialogMyDecorRule();
                }
                mDialogMyDecorRule.show(getSupportFragmentManager());
            }
        });
        // Three fragments are kept in fields and the other three are held only in mFragments; all
        // six are added in tab order.
        mMySeatDecorateFragment = new MySeatDecorateFragment();
        mMyCarDecorateFragment = new MyCarDecorateFragment();
        mMySpaceDecorateFragment = new MySpaceDecorateFragment();
        mFragments.add(mMySeatDecorateFragment);
        mFragments.add(mMyCarDecorateFragment);
        mFragments.add(mMySpaceDecorateFragment);
        mFragments.add(new MyBubbleDecorateFragment());
        mFragments.add(new MyInfoDecorateFragment());
        mFragments.add(new MyVoiceDecorateFragment());
        tvTitle.setText("我的装扮");
        // The adapter receives mFragments after all six are added, so the pager shows every page
        // in list order.
        binding.viewpager.setAdapter(new ChatRoomViewPagerAdapter(getSupportFragmentManager(),mFragments));
        // All of this listener's callbacks are empty, so page changes trigger no extra work here.
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Bound after the pager has its adapter; tab i gets mTitles[i].
        binding.tl10.setViewPager(binding.viewpager, mTitles);
        initFinishByImgLeft();
        // Keeps one page on each side of the current one alive, so neighbouring fragments are not
        // destroyed when swiping by one page.
        binding.viewpager.setOffscreenPageLimit(1);
    }
}
