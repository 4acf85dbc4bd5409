/*
 * Shows the summary screen after a live broadcast ends. initData reads a bundle extra "info" that
 * carries a parcelable "summary" and a "cover" string, and fills the views that initView looked
 * up. It shows the avatar in a circle, the cover blurred as the background, the nickname, the
 * duration in minutes, and four counts. The close button finishes the activity, and its clicks are
 * throttled.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.utils.LogUtils;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_data.bean.EndLiveInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.concurrent.TimeUnit;

/**
 * 直播结束页面
 */
public class LiveSummaryActivity extends BaseActivity {

    private EndLiveInfo.DataBean mEndLiveInfo;
    private ImageView mImgCover;
    private ImageView mImgHead;
    private TextView mTvName;
    private TextView mTvLiveTime;
    private TextView mTvAttributeSum;
    private TextView mTvAttributeFans;
    private TextView mTvVisitorSum;
    private TextView mTvNewFans;
    private String mCover;//供背景显示

    @Override
    protected int getContentView() {
        return R.layout.activity_live_summary;
    }

    @Override
    protected void initView() {
        mImgCover = findViewById(R.id.img_cover);
        mImgHead = findViewById(R.id.img_head);
        mTvName = findViewById(R.id.tv_name);
        mTvLiveTime = findViewById(R.id.tv_live_time);
        mTvAttributeSum = findViewById(R.id.tv_attribute_sum);
        mTvAttributeFans = findViewById(R.id.tv_attribute_people);
        mTvVisitorSum = findViewById(R.id.tv_visitor_sum);
        mTvNewFans = findViewById(R.id.tv_new_fans);
    }

    @Override
    protected void initWindow(boolean color) {
        // Ignores the passed flag and always hands true to the base class.
        super.initWindow(true);
    }

    @Override
    protected void initData() {
        // The caller must supply the "info" bundle; getBundleExtra returns null without it and the
        // next line would throw.
        Bundle bundle = getIntent().getBundleExtra("info");
        mEndLiveInfo = bundle.getParcelable("summary");
        mCover = bundle.getString("cover");
        PicUtils.showPicWithCircle(mContext, mImgHead, mEndLiveInfo.getHeadPortrait() + "", R.drawable.ic_default_face);
        PicUtils.blurBgPic(mContext, mImgCover, mCover + "", 0);
        mTvName.setText(mEndLiveInfo.getNickname());
        // getSpendTime is treated as milliseconds and cut to whole seconds. Anything under 60 s
        // shows as 1 minute; otherwise whole minutes are truncated, e.g. 150000 ms → 150 s → 2
        // minutes.
        int time = mEndLiveInfo.getSpendTime() / 1000;
        String timeStr;
        if (time < 60) {
            timeStr = String.format(getString(R.string.live_spend_time), "1分钟");
        } else {
            int timeMinute = time / 60;
            timeStr = String.format(getString(R.string.live_spend_time), timeMinute + "分钟");
        }
        mTvLiveTime.setText(timeStr);
        LogUtils.e(TAG, mEndLiveInfo.getSpendTime() + "\n" + System.currentTimeMillis() + "\n" + System.nanoTime());
        mTvNewFans.setText(String.valueOf(mEndLiveInfo.getNewFansCount()));
        mTvVisitorSum.setText(String.valueOf(mEndLiveInfo.getMaxMemberNum()));
        // Large counts are formatted through getNumUnit, while new fans and peak visitors above
        // are shown as plain integers.
        mTvAttributeSum.setText(StringUtils.getNumUnit(mEndLiveInfo.getScount()));
        mTvAttributeFans.setText(StringUtils.getNumUnit(mEndLiveInfo.getFansCount()));
    }

    @Override
    protected void setListener() {
        addDisPosable(
                RxView.clicks(findViewById(R.id.img_close)).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
                    finish();
                })
        );
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
