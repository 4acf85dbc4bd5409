/*
 * Chat settings screen for one other user, given by the "uid" extra. initData asks
 * VisitorPresenter for that user's info, and reVisitInfo fills in the head, nickname, remark name,
 * shown ID, fan count and medal. Rows open user details, the dress-up center or the report screen,
 * or switch the block state. A broadcast receiver, registered in onResume and unregistered in
 * onDestroy, updates the remark display. Two error codes send the user to BlacklistStatusActivity
 * and close this screen.
 */
package com.melvifen.by.mvvm.view.activity.home.message;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.VisitorInfo;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityChatSetBinding;
import com.melvifen.by.mvp.contract.BlankListManagerContract;
import com.melvifen.by.mvp.contract.GetVisitInfoContract;
import com.melvifen.by.mvp.presenter.VisitorPresenter;
import com.melvifen.by.mvp.view.activity.ReportActivity;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvp.view.activity.live.BlacklistStatusActivity;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.RankUtils;
import com.melvifen.by.mvvm.view.activity.home.vip.VipUserDressUpCenterActivity;

import java.util.HashMap;
import java.util.Map;

public class ChatSetActivity extends MyBaseActivity implements GetVisitInfoContract.GetVisitInfoView, BlankListManagerContract.BlankListView {

    private VisitorPresenter mVisitorPresenter;
    /**
     * Null until reVisitInfo runs. The report click checks for this; the broadcast receiver reads
     * it directly.
     */
    private VisitorInfo.DataBean mVisitorInfo;
    private LocalUserUtils mLocalUserUtils;
    private String mUid = "";
    /**
     * Starts false, so the first block click adds to the blacklist. Only the presenter callbacks
     * change it.
     */
    private boolean mBlockStatus;
    // 广播接收器是否已注册
    private boolean receiverRegistered;

    private ActivityChatSetBinding binding;
    public static void startActivity(Activity activity, String uid, Integer code) {
        Intent intent = new Intent(activity, ChatSetActivity.class);
        intent.putExtra("uid", uid);
        if (code == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, code.intValue());
        }

    }

    /**
     * Reads the remark name from the "key" extra. For example, "A" shows "(A)" after the nickname;
     * a missing extra hides the remark view.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String userNames = intent.getStringExtra("key");
            if(userNames != null){
                binding.userRemarksName.setVisibility(View.VISIBLE);
                binding.nikeNameTv.setText(mVisitorInfo.getNickname());
                binding.userRemarksName.setText("(" + userNames + ")");
            }else {
                binding.nikeNameTv.setText(mVisitorInfo.getNickname());
                binding.userRemarksName.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter("com.example.ACTION_REFRESH_FRIENDS_ChatSet");
        // The flag stops a second registration on each later resume.
        if (!receiverRegistered) {
            getActivity().registerReceiver(refreshReceiver, filter);
            receiverRegistered = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if the flag says the receiver is registered, then clears the flag.
        if (isRegistered(refreshReceiver)) {
            getActivity().unregisterReceiver(refreshReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * The answer comes only from receiverRegistered; the argument is not used.
     */
    private boolean isRegistered(BroadcastReceiver receiver) {
        return receiverRegistered;
    }

    @Override
    protected void initViews() {
        binding = (ActivityChatSetBinding) dataBinding;
        mUid = getIntent().getStringExtra("uid");
    }

    @Override
    protected void initData() {
        // The presenter is created once and also set as the blacklist view, so the add and remove
        // results reach this screen.
        if (mVisitorPresenter == null) {
            mVisitorPresenter = new VisitorPresenter(this, null);
            mVisitorPresenter.setBlankListView(this);
        }

        Map<String, Object> map1 = new HashMap<>();
        closeLoading();
        map1.put("userId", mUid);
        mVisitorPresenter.getVisitInfo(map1, false);

    }

    @Override
    protected void setListener() {
        binding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        addDisPosable(RxView.clicks(binding.headImgIv).subscribe(unit ->
                UserDetailsActivity.newStartFrom(mContext, mUid, "", true)));

        // The dress-up center gets 0 for the chat background row and 1 for the message item
        // background row.
        addDisPosable(RxView.clicks(binding.chatMessageBackgroundImgCl).subscribe(unit ->
                VipUserDressUpCenterActivity.startActivity(this,0, null)));

        addDisPosable(RxView.clicks(binding.chatMessageItemBackgroundImgCl).subscribe(unit ->
                VipUserDressUpCenterActivity.startActivity(this,1, null)));

        addDisPosable(RxView.clicks(binding.reportPersonCl).subscribe(unit -> {
            if (mVisitorInfo != null) {
                ReportActivity.newStart(mContext, 2, mUid, mVisitorInfo.getNickname());
            }
        }));

        addDisPosable(RxView.clicks(binding.addPersonBlackListCl).subscribe(unit -> {
            Map<String, Object> map = new HashMap<>();
            map.put("bid", mUid);
            // The current block state picks the request: remove if blocked, add if not. The user
            // id is sent as "bid".
            if (mBlockStatus) {
                mVisitorPresenter.removeBlackList(map);
            } else {
                mVisitorPresenter.addBlackList(map);
            }
        }));
    }

    /**
     * After blocking, the screen returns RESULT_OK to its caller and closes.
     */
    @Override
    public void onAddBlackListCallBack(BaseData baseData) {
        mBlockStatus = true;
        ToastUtil.toastShortMessage("拉黑成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Unblocking only clears the flag; the screen stays open.
     */
    @Override
    public void onRemoveBlackListCallBack(BaseData baseData) {
        mBlockStatus = false;
    }

    @Override
    public void reVisitInfo(VisitorInfo visitorInfo) {
        mVisitorInfo = visitorInfo.getData();
        PicUtils.showHeadPic(mContext, binding.headImgIv, mVisitorInfo.getHeadPortrait(), R.drawable.ic_default_play_with);
        // With no remark name only the nickname shows; otherwise "(remark)" shows after it. The
        // medal image is set only when the medal text is not empty.
        if(mVisitorInfo.getRemarksName() == null){
            binding.nikeNameTv.setText(mVisitorInfo.getNickname());
            binding.userRemarksName.setVisibility(View.GONE);
        }else {
            binding.userRemarksName.setVisibility(View.VISIBLE);
            binding.nikeNameTv.setText(mVisitorInfo.getNickname());
            binding.userRemarksName.setText("(" + mVisitorInfo.getRemarksName() + ")");
        }

        binding.showUserIdTv.setText("ID:" + mVisitorInfo.getShowUserId());
        binding.fansCountTv.setText(mVisitorInfo.getFansCount() + "粉丝");
        if (!TextUtils.isEmpty(mVisitorInfo.getNobleMedal())) {
            PicUtils.showPic(binding.nobleMedalLevelIv, mVisitorInfo.getNobleMedal());
        }
        new RankUtils(getApplicationContext());
    }

    @Override
    public void error(BaseData baseData) {
        // 10053 opens BlacklistStatusActivity with true and 10054 with false, and both close this
        // screen. Any other code is ignored.
        if (baseData.getCode() == 10053) {
            BlacklistStatusActivity.startActivity(this,true, null);
            finish();
        } else if (baseData.getCode() == 10054) {
            BlacklistStatusActivity.startActivity(this, false, null);
            finish();
        }
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_chat_set;
    }
}
