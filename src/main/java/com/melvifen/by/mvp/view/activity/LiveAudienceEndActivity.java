/*
 * Shows the summary an audience member sees after leaving a live room. newStart packs an
 * AudienceEndInfo into the intent, and initData reads it back. initLiveDetails then fills the
 * anchor avatar, blurred cover, name, duration and counters. When the info is missing or its
 * duration is zero, it shows a zero duration and hides the stats block.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_data.bean.AudienceEndInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.concurrent.TimeUnit;

/**
 * 观众关闭直播间后跳转的界面
 *
 */
public class LiveAudienceEndActivity extends BaseActivity {

    private AudienceEndInfo mInfo;

    private ImageView mCover;
    private ImageView mImgAnchorHead;
    private TextView mTvAnchor, mTvBack;
    private TextView mTvSpend;
    private TextView mTvAttributeSum;
    private TextView mTvAttributeFans;
    private TextView mTvVisitorSum;
    private TextView mTvNewFans;

    /**
     * initData reads the info back with getSerializableExtra under the same "info" key, so the two
     * keys must match.
     */
    public static void newStart(Context context,AudienceEndInfo mInfo) {
        Intent intent = new Intent(context, LiveAudienceEndActivity.class);
        intent.putExtra("info", mInfo);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        mCover = findViewById(R.id.room_cover);
        mImgAnchorHead = findViewById(R.id.anchor_head);
        mTvSpend = findViewById(R.id.tv_live_time);
        mTvAnchor = findViewById(R.id.anchor_name);
        mTvAttributeSum = findViewById(R.id.tv_attribute_sum);
        mTvAttributeFans = findViewById(R.id.tv_attribute_people);
        mTvVisitorSum = findViewById(R.id.tv_visitor_sum);
        mTvNewFans = findViewById(R.id.tv_new_fans);
        mTvBack = findViewById(R.id.back);
    }

    @Override
    protected void initData() {
        // initView must already have run, because initLiveDetails writes into the views it looked
        // up.
        mInfo = (AudienceEndInfo) getIntent().getSerializableExtra("info");

        initLiveDetails();
    }

    private void initLiveDetails(){
        if (mInfo != null) {
            PicUtils.showPicWithCircle(mContext, mImgAnchorHead, mInfo.getHeadPortrait()+"" , R.drawable.ic_default_face);
            PicUtils.blurBgPic(mContext, mCover, mInfo.getCover(),0);
            mTvAnchor.setText(mInfo.getNickname());
        }
        if (mInfo!=null&&mInfo.getSpendTime()!=0){
            // Spend time is in milliseconds. Durations under one minute are shown as 1分钟, and
            // longer ones are truncated to whole minutes: 150000 ms gives 150 s, then 2分钟.
            int time = (int) (mInfo.getSpendTime()/1000);
            String liveTime;
            if(time < 60) {
                liveTime = String.format(getString(R.string.live_spend_time), "1分钟");
            }else {
                time = time /60;
                liveTime = String.format(getString(R.string.live_spend_time), time+"分钟");
            }
            mTvSpend.setText(liveTime);
            mTvNewFans.setText(String.valueOf(mInfo.getNewFansCount()));

            mTvVisitorSum.setText(String.valueOf(mInfo.getMaxMemberNum()));

            // Only these two counters go through StringUtils.getNumUnit; new fans and the visitor
            // peak are shown as plain integers.
            mTvAttributeSum.setText(StringUtils.getNumUnit(mInfo.getScount()));

            mTvAttributeFans.setText(StringUtils.getNumUnit(mInfo.getFansCount()));    //粉丝
        }else {
            // INVISIBLE hides the stats block but keeps its space in the layout.
            findViewById(R.id.ll_live_end).setVisibility(View.INVISIBLE);
            String defaultTime = "0"+"分钟";
            String liveTime = String.format(getString(R.string.live_spend_time), defaultTime);
            mTvSpend.setText(liveTime);
        }
    }

    @Override
    protected void setListener() {
        // throttleFirst drops taps within two seconds of the first one, so rapid taps call finish
        // only once. The subscription is handed to addDisPosable.
        addDisPosable(RxView.clicks(mTvBack)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> finish()));
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_end_live;
    }
}
