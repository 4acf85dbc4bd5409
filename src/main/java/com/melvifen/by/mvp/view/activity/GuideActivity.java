/*
 * Runs a four-page onboarding pager. On Android 6 and later it first asks for runtime permissions.
 * Each GuideFragment reports its button press through next(position), which either moves to the
 * following page or, on the last page, opens the main screen.
 */
package com.melvifen.by.mvp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import androidx.viewpager.widget.ViewPager;

import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.VPGuideAdapter;
import com.melvifen.by.mvp.view.fragment.GuideFragment;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements GuideFragment.NextListener {
    private ViewPager mViewPager;
    private List<BaseFragment> mFragments;

    @Override
    protected int getContentView() {
        return R.layout.activity_guide;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initView() {
        mViewPager = (ViewPager) bindViewById(R.id.guide_vp);
    }

    @Override
    protected void initData() {
        // Runtime permission requests exist only from API 23, so older devices skip this step; the
        // request uses code 1.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermission = {Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_SETTINGS};
            requestPermissions(mPermission, 1);
        }
        mFragments = new ArrayList<>();
        // The last argument is the page index that the fragment passes back to next(), so it must
        // match the page's position in mFragments.
        mFragments.add(GuideFragment.getInstance("1", "下一步", R.drawable.bg_guide1, R.drawable.shape_tv_guide1, R.color.guide1, 0));
        mFragments.add(GuideFragment.getInstance("2", "下一步", R.drawable.bg_guide2, R.drawable.shape_tv_guide2, R.color.guide2, 1));
        mFragments.add(GuideFragment.getInstance("3", "下一步", R.drawable.bg_guide3, R.drawable.shape_tv_guide3, R.color.guide3, 2));
        mFragments.add(GuideFragment.getInstance("4", "开始体验", R.drawable.bg_guide4, R.drawable.shape_tv_guide4, R.color.guide4, 3));
        VPGuideAdapter adapter = new VPGuideAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(adapter);
        // A limit of 4 keeps all the guide fragments alive, so none is rebuilt while swiping.
        mViewPager.setOffscreenPageLimit(4);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void next(int position) {
        // The last page launches NewMainActivity and finishes this one, so Back does not return to
        // the guide.
        if (position == mFragments.size() - 1) {
            startActivity(new Intent(mContext, NewMainActivity.class));
            finish();
        } else {
            mViewPager.setCurrentItem(position + 1);
        }
    }
}
