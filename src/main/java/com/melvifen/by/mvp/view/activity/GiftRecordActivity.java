/*
 * Shows gift records in two ViewPager pages, each a GiftListDetailFragment, with two tab headers
 * above them. The selected tab's text turns bold and dark and its underline becomes visible, while
 * the other tab is reset. The delete icon opens the current page's bottom bar and hides itself,
 * and the fragment's cancel callback shows it again. On each page change, the other page's bottom
 * bar is hidden and the new page refreshes its data. seletPosition and the two fragment fields
 * have to point at the fragments actually on screen, which instantiateItem keeps true.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityGifiRecordBinding;
import com.melvifen.by.mvp.view.fragment.GiftListDetailFragment;
import com.melvifen.by.mvvm.base.MyBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物记录
 */
public class GiftRecordActivity extends MyBaseActivity {
    private ActivityGifiRecordBinding binding;
    // 标题
    private String[] mTabTitles = new String[]{"送礼明细", "收礼明细"};

    private GiftListDetailFragment giftListDetailFragment1;
    private GiftListDetailFragment giftListDetailFragment2;

    private List<Fragment> list = new ArrayList<>();
    /**
     * Index of the selected page, updated in onPageSelected; the delete icon uses it to pick a
     * fragment.
     */
    private int seletPosition = 0;


    /**
     * A null requestCode starts the screen normally, and any other value starts it for a result
     * with that code.
     */
    public static void startActivity(Activity activity, Integer requestCode) {
        Intent intent = new Intent(activity, GiftRecordActivity.class);
        if (requestCode == null) {
            activity.startActivity(intent);
        }else{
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
    protected void initViews() {
        // dataBinding is cast to the binding class generated for activity_gifi_record.
        binding = (ActivityGifiRecordBinding) dataBinding;
        binding.layoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, GiftRecordActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
        // The header that selects page 0.
        binding.receivedGiftListRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, GiftRecordActivity.class);
                binding.mViewPager.setCurrentItem(0);
                MethodInfo.onClickEventEnd();
            }
        });
        binding.sendGiftRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, GiftRecordActivity.class);
                binding.mViewPager.setCurrentItem(1);
                MethodInfo.onClickEventEnd();
            }
        });
        initViewPager();
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, GiftRecordActivity.class);
                // Page 0 goes to the first fragment, and any other index goes to the second.
                if (seletPosition == 0) {
                    giftListDetailFragment1.showBottom();
                }else{
                    giftListDetailFragment2.showBottom();
                }
                // The icon stays hidden until a fragment reports cancel through its CancelSelect
                // callback.
                binding.ivDelete.setVisibility(View.INVISIBLE);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    private void initViewPager() {
        // The first page is created with type 2 and the second with type 1.
        giftListDetailFragment1 = GiftListDetailFragment.newInstance(2,"");
        giftListDetailFragment1.setCancelSelect(new GiftListDetailFragment.CancelSelect() {
            @Override
            public void cancel(boolean hadDelete) {

                binding.ivDelete.setVisibility(View.VISIBLE);
            }
        });


        giftListDetailFragment2 = GiftListDetailFragment.newInstance(1,"");
        giftListDetailFragment2.setCancelSelect(new GiftListDetailFragment.CancelSelect() {
            @Override
            public void cancel(boolean hadDelete) {

                binding.ivDelete.setVisibility(View.VISIBLE);
            }
        });

        list.add(giftListDetailFragment1);
        list.add(giftListDetailFragment2);
        binding.mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After the activity is recreated, the FragmentManager can hand back a restored
                // fragment instead of the one in list. That fragment gets the callback and
                // replaces both the list entry and its field, so showBottom, hintBottom and
                // autoRefreshData reach the fragment on screen.
                GiftListDetailFragment fragment = (GiftListDetailFragment) super.instantiateItem(container, position);
                if (fragment != list.get(position)) {
                    fragment.setCancelSelect(new GiftListDetailFragment.CancelSelect() {
                        @Override
                        public void cancel(boolean hadDelete) {
                            binding.ivDelete.setVisibility(View.VISIBLE);
                        }
                    });
                    list.set(position, fragment);
                    if (position == 0) {
                        giftListDetailFragment1 = fragment;
                    } else {
                        giftListDetailFragment2 = fragment;
                    }
                }
                return fragment;
            }

            @Override
            public Fragment getItem(int i) {
                // FragmentPagerAdapter calls this only when it has no existing fragment for the
                // position.
                return list.get(i);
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
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Set before anything else so the delete icon acts on the newly selected page.
                seletPosition = position;
                binding.ivDelete.setVisibility(View.VISIBLE);

                // Both tabs are reset to normal, grey and no underline, and the switch below then
                // highlights only the selected tab.
                binding.receivedGiftTv.setTypeface(null, Typeface.NORMAL);
                binding.receivedGiftTv.setTextColor(ContextCompat.getColor(GiftRecordActivity.this, R.color.c_6a6b66));
                binding.sendGiftTv.setTypeface(null, Typeface.NORMAL);
                binding.sendGiftTv.setTextColor(ContextCompat.getColor(GiftRecordActivity.this, R.color.c_6a6b66));

                binding.receivedGiftView1.setVisibility(View.INVISIBLE);
                binding.sendGiftView1.setVisibility(View.INVISIBLE);
                switch (position) {
                    case 0:
                        binding.receivedGiftTv.setTypeface(null, Typeface.BOLD);
                        binding.receivedGiftView1.setVisibility(View.VISIBLE);
                        binding.receivedGiftTv.setTextColor(ContextCompat.getColor(GiftRecordActivity.this, R.color.c_111111));
                        // Closes the bottom bar on the page being left, so it is not still open on
                        // return.
                        giftListDetailFragment2.hintBottom();
                        break;
                    case 1:
                        binding.sendGiftTv.setTypeface(null, Typeface.BOLD);
                        binding.sendGiftView1.setVisibility(View.VISIBLE);
                        binding.sendGiftTv.setTextColor(ContextCompat.getColor(GiftRecordActivity.this, R.color.c_111111));
                        giftListDetailFragment1.hintBottom();
                        break;
                }
                ((GiftListDetailFragment) list.get(position)).autoRefreshData();

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //设置当前页
        binding.mViewPager.setCurrentItem(0);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }
}
