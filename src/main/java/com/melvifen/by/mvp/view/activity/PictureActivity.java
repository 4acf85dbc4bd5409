/*
 * Full-screen picture pager. The start overloads pass a list of paths and a starting index as
 * extras. initData builds one PictureItemFragment per path in a ViewPager, opens it at that index
 * and keeps a "current/total" counter in step with the selected page.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.CommenFragmentPagerAdapter;
import com.melvifen.by.mvp.view.fragment.PictureItemFragment;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PictureActivity extends BaseActivity {
    private ViewPager mPictureViewPager;
    private TextView mTvPicturePosition;
    /**
     * Set from the list size in initData and used as the denominator in setPicturePosition.
     */
    private int mPictureCount;

    /**
     * Wraps a single path in a list and opens it at index 0, so the counter is hidden.
     */
    public static void start(Context context, String filePath) {
        List<String> urlList = new ArrayList<>();
        urlList.add(filePath);
        start(context, urlList, 0);
    }

    public static void start(Context context, List<String> filePaths, int position) {
        Intent intent = new Intent(context, PictureActivity.class);
        // The cast means callers must pass an ArrayList; any other List type throws a
        // ClassCastException here.
        intent.putStringArrayListExtra("urlList", (ArrayList<String>) filePaths);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_picture;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        mPictureViewPager = findViewById(R.id.vp_picture);
        mTvPicturePosition = (TextView) bindViewById(R.id.tv_picture_position);

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without an intent there are no paths to show, so the screen closes and stops setup.
        if (intent == null) {
            finish();
            return;
        }

        // Hides the status bar so the pictures use the whole screen.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).statusBarDarkFont(false).init();
        ArrayList<String> urlList = intent.getStringArrayListExtra("urlList");
        int position = intent.getIntExtra("position", 0);
        List<BaseFragment> fragmentList = new ArrayList<>();
        for (String filePath : urlList) {
            fragmentList.add(PictureItemFragment.getInstance(filePath));
        }
        mPictureViewPager.setAdapter(new CommenFragmentPagerAdapter(getSupportFragmentManager(), null, fragmentList));
        mPictureViewPager.setCurrentItem(position);

        mPictureCount = urlList.size();
        // One picture hides the counter and no page listener is added.
        if (mPictureCount == 1) {
            mTvPicturePosition.setVisibility(View.GONE);
        } else {
            // Pages are zero-based but the counter is one-based. For example, three pictures
            // opened at index 1 show "2/3", and selecting index 2 later shows "3/3".
            setPicturePosition(position + 1);
            mPictureViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    setPicturePosition(position + 1);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    private void setPicturePosition(int position) {
        String picturePosition = position + "/" + mPictureCount;
        mTvPicturePosition.setText(picturePosition);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
