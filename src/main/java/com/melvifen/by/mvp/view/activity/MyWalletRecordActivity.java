/*
 * Shows wallet history as two swipeable pages, each a MalletListDetailFragment created with type 1
 * or 2. Two custom header tabs select the pages by click. The page-change listener restyles the
 * headers and asks the selected fragment to refresh. The fragment list is shared by the adapter
 * and the listener, so it must hold the live fragment for each position.
 */
package com.melvifen.by.mvp.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityGifiRecordBinding;
import com.melvifen.by.mvp.view.fragment.MalletListDetailFragment;
import com.melvifen.by.mvvm.base.MyBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyWalletRecordActivity extends MyBaseActivity {

    /**
     * Set from the base class's dataBinding in initViews, before any click handler or pager
     * callback uses it.
     */
    private ActivityGifiRecordBinding binding;
    /**
     * The titles also fix the page count through getCount, so list must hold the same number of
     * fragments, two, in the same order.
     */
    private String[] mTabTitles = new String[]{"星钻明细", "星尘明细"};
    private List<Fragment> list = new ArrayList<>();

    /**
     * A null requestCode opens the screen with startActivity; any other value opens it for a
     * result with that code. MyWalletActivity passes null.
     */
    public static void startActivity(Activity activity, Integer requestCode){
        Intent intent = new Intent(activity, MyWalletRecordActivity.class);
        if (requestCode == null){
            activity.startActivity(intent);
        }else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_gifi_record;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initViews() {
        // The cast assumes the base class bound the activity_gifi_record layout returned by
        // getContentView.
        binding = (ActivityGifiRecordBinding) dataBinding;
        binding.ivDelete.setVisibility(View.GONE);
        binding.layoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The header tabs only move the pager; styling and refresh happen in onPageSelected.
        binding.receivedGiftListRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.mViewPager.setCurrentItem(0);
            }
        });
        binding.sendGiftRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.mViewPager.setCurrentItem(1);
            }
        });
        initViewPager();
    }

    private void initViewPager() {
        // Index 0 (type 1) pairs with the first title and index 1 (type 2) with the second,
        // matching the tab click positions.
        list.add(MalletListDetailFragment.newInstance(1,""));//1为钻钱包明细，2为尘钱包明细
        list.add(MalletListDetailFragment.newInstance(2, ""));
        binding.receivedGiftTv.setText(mTabTitles[0]);
        binding.sendGiftTv.setText(mTabTitles[1]);
        binding.mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()){

            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After recreation the pager reuses restored fragments, so keep list in step.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                // Keeping the list in step means autoRefreshData in onPageSelected reaches the
                // fragment actually shown, not an instance that was never attached.
                list.set(position, fragment);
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
        binding.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @SuppressLint("NewApi")
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @SuppressLint("NewApi")
            @Override
            public void onPageSelected(int position) {
                // Both tabs are first reset to normal weight, grey text and hidden indicators.
                // Only the selected one is then made bold and dark with its indicator visible.
                binding.receivedGiftTv.setTypeface(null, Typeface.NORMAL);
                binding.receivedGiftTv.setTextColor(ContextCompat.getColor(MyWalletRecordActivity.this, R.color.c_6a6b66));
                binding.sendGiftTv.setTypeface(null, Typeface.NORMAL);
                binding.sendGiftTv.setTextColor(ContextCompat.getColor(MyWalletRecordActivity.this, R.color.c_6a6b66));
                binding.receivedGiftView1.setVisibility(View.INVISIBLE);
                binding.sendGiftView1.setVisibility(View.INVISIBLE);
                // After the styling, the fragment at this position in list is cast to
                // MalletListDetailFragment and refreshed, so each swipe reloads its data.
                switch (position){
                    case 0:
                        binding.receivedGiftTv.setTypeface(null, Typeface.BOLD);
                        binding.receivedGiftView1.setVisibility(View.VISIBLE);
                        binding.ivDelete.setVisibility(View.GONE);
                        binding.receivedGiftTv.setTextColor(ContextCompat.getColor(MyWalletRecordActivity.this, R.color.c_111111));
                        break;
                    case 1:
                        binding.sendGiftTv.setTypeface(null, Typeface.BOLD);
                        binding.sendGiftView1.setVisibility(View.VISIBLE);
                        binding.ivDelete.setVisibility(View.GONE);
                        binding.sendGiftTv.setTextColor(ContextCompat.getColor(MyWalletRecordActivity.this, R.color.c_111111));
                        break;
                }
                //左右滑动切换tab的时候，进行刷新列表数据
                ((MalletListDetailFragment) list.get(position)).autoRefreshData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Selects the first tab.
        binding.mViewPager.setCurrentItem(0);
    }

}
