/*
 * Shows one guild's details and its member list, and lets a member leave the guild or withdraw a
 * pending leave request. getList reads the guild id from the launching intent and asks the view
 * model to load the details. Its observer then fills the header text, cover images and list, and
 * picks which leave button to show from the member flag and any pending refund info. Two broadcast
 * receivers are registered in initData and unregistered in onDestroy behind flags; one reloads the
 * details and the other hides both buttons. Tapping the leave button asks appSettingModelView for
 * a check, and a reply with code 0 opens the quit dialog.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SnackbarUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.GuildDetailBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.CustomerAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.modelview.AppSettingModelView;
import com.melvifen.by.mvvm.modelview.ChatRoomItemLiveModelView;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogQuitTeam;
import com.melvifen.by.onclick.ButtonDelayUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GuildDetailActivity extends MyBaseActivity {
    private CustomTitleBar customTitleBar;
    private TextView guildName_tv;
    private TextView guildName;
    private TextView personInChargeName;
    private TextView personInCharge;
    private TextView guildIntroduction;
    private RecyclerView recyclerView;
    private CustomerAdapter customerAdapter;
    /**
     * Shared with every CustomerAdapter built in getList. It is cleared on each getList call, on
     * pull-to-refresh and again before each response is copied in, so it holds only the latest
     * response's members.
     */
    private List<GuildDetailBean.DataBean.ClientComplainerDtoListBean> dataBean = new ArrayList<>();
    private ImageView image_background;
    private ImageView im_guild_im;
    private LinearLayout layout;
    private TextView back_guild;
    private TextView back_cancle;
    private ChatRoomItemLiveModelView mChatRoomItemLiveModelView;
    private AppSettingModelView appSettingModelView;
    private LocalUserUtils mLocalUserUtils;
    /**
     * Set in getList from the intent extra "guildId", which defaults to 0 when absent. The
     * cancel-request confirm sends the most recently read value.
     */
    int guildId;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * These flags let onDestroy unregister only receivers that were really registered, because
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     */
    private boolean refreshReceiverRegistered;
    private boolean refreshReceiver1Registered;
    /**
     * Fires on the "_ONE" action: it reloads the guild details through getList and dismisses any
     * snackbar shown through SnackbarUtils.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            getList();
            SnackbarUtils.dismiss();
        }
    };
    /**
     * Fires on the "_BACK" action and hides both the leave and cancel buttons, whatever state the
     * last response set.
     */
    private BroadcastReceiver refreshReceiver1 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            back_guild.setVisibility(View.GONE);
            back_cancle.setVisibility(View.GONE);
        }
    };

    /**
     * Adds no extras, so when the screen is opened this way, getList falls back to 0 for guildId.
     */
    public static void startActivity(Activity activity, Integer requestCode) {
        Intent intent = new Intent(activity, GuildDetailActivity.class);
        if (requestCode == null) activity.startActivity(intent);
        else activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Binds every view that getList, the receivers and the listeners touch later. These fields are
     * null until this runs.
     */
    @Override
    protected void initViews() {


        im_guild_im = (ImageView) bindViewById(R.id.im_guild_im);
        guildName_tv = (TextView) bindViewById(R.id.guildName_tv);
        guildName = (TextView) bindViewById(R.id.guildName);
        personInChargeName = (TextView) bindViewById(R.id.personInChargeName);
        personInCharge = (TextView) bindViewById(R.id.personInCharge);
        guildIntroduction = (TextView) bindViewById(R.id.guildIntroduction);
        recyclerView = (RecyclerView) findViewById(R.id.re_guild);
        back_guild = (TextView) findViewById(R.id.back_guild);
        back_cancle = (TextView) findViewById(R.id.back_guild_calcan);
        customTitleBar = (CustomTitleBar) findViewById(R.id.mCustomTitleBar);
        image_background = (ImageView) findViewById(R.id.image_background);
        layout = (LinearLayout) findViewById(R.id.backets);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartrefresh);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_guild_detail;
    }

    /**
     * Creates the view models and the user helper before registering refreshReceiver, because that
     * receiver calls getList, which needs mChatRoomItemLiveModelView.
     */
    @Override
    protected void initData() {
        mChatRoomItemLiveModelView = new ChatRoomItemLiveModelView(getApplication());
        appSettingModelView = new AppSettingModelView(getActivity());
        mLocalUserUtils = new LocalUserUtils();

        IntentFilter intentFilter = new IntentFilter("com.example.ACTION_REFRESH_FRIENDS_ONE");
        getActivity().registerReceiver(refreshReceiver, intentFilter);
        refreshReceiverRegistered = true;
        Log.i("destroyACTION", "onDestroy: com.example.ACTION_REFRESH_FRIENDS注册成功2");
        getList();
        IntentFilter intentFilter1 = new IntentFilter("com.example.ACTION_REFRESH_FRIENDS_BACK");
        getActivity().registerReceiver(refreshReceiver1, intentFilter1);
        refreshReceiver1Registered = true;
        Log.i("destroyACTION", "onDestroy: com.example.ACTION_REFRESH_FRIENDS注册成功2");


        // The cancel-request handler is attached only if ButtonDelayUtil.isFastClick() returns
        // true at the moment initData runs.
        if (ButtonDelayUtil.isFastClick()) {

            addClick(back_cancle, new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    showConfirmDialog(0, "提示", "确定取消退出当前公会吗？", "取消", "确认", new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void confirm() {
                            // Sends the cancel for the current guildId and at once switches the UI
                            // back to the leave button, without waiting for the request's result.
                            appSettingModelView.cancelApplyTheGuildGuildMember(guildId);
                            back_guild.setVisibility(View.VISIBLE);
                            back_cancle.setVisibility(View.GONE);
                            back_guild.setText("退出公会");

                        }

                        @Override
                        public void cancel() {

                        }
                    });

                }
            });
        }


        //下拉刷新
        smartRefreshLayout.setEnableLoadMore(false);
        // Only pull-to-refresh is active. The refresh clears the list and calls getList, then ends
        // the refresh animation straight away rather than when the response arrives.
        smartRefreshLayout.setNestedScrollingEnabled(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                dataBean.clear();
                getList();
                smartRefreshLayout.finishRefresh();

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });


        //公会退出
        appSettingModelView.getJudgeIsSpecialGuildMemberMutableLiveData().observeForever(new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // Only a reply with code 0 opens the quit dialog; any other code does nothing
                // here.
                if (baseData.getCode() == 0) {
                    DialogQuitTeam mDialogQuitTeam = new DialogQuitTeam();
                    // gname comes from the last details response and stays null until one arrives.
                    // Double.parseDouble throws NumberFormatException if the stored diamond string
                    // is null or not numeric.
                    mDialogQuitTeam.setData(gname, Double.parseDouble(mLocalUserUtils.getDiamond()), new DialogQuitTeam.OnSuccessCallBack() {
                        @Override
                        public void onSuccess() {
                            MobclickAgentUtils.onEventClickObject(GuildDetailActivity.this.getActivity(), MobclickAgentUtils.PAGE_PERSONAL_CENTER_PAGE_ACTION, MobclickAgentUtils.CLICK_PERSON_OUT_GUILD_BUTTON);
                        }
                    });
                    WindowManager wm = (WindowManager) getActivity().getSystemService(WINDOW_SERVICE);
                    DisplayMetrics metrics = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(metrics);
                    // density times 160 gives the screen's dots per inch; for example, density
                    // 2.75 gives 440, 3.5 gives 560 and 2.55 gives 408. Those three values get a
                    // 350 by 370 dialog, and every other value gets 286 by 310. The comparison is
                    // exact float equality.
                    float dpi = metrics.density * 160;
                    Log.i("dpidpidpidpi", "onChanged: " + dpi);
                    if (dpi == 440) {
                        mDialogQuitTeam.show(getSupportFragmentManager()).setWidth(350).setHeight(370);
                    } else if (dpi == 560) {
                        mDialogQuitTeam.show(getSupportFragmentManager()).setWidth(350).setHeight(370);
                    } else if (dpi == 408) {
                        mDialogQuitTeam.show(getSupportFragmentManager()).setWidth(350).setHeight(370);
                    } else {
                        mDialogQuitTeam.show(getSupportFragmentManager()).setWidth(286).setHeight(310);
                    }

                }
            }
        });

    }

    /**
     * 解绑广播
     */
    @Override
    public void onDestroy() {
        // Each flag is cleared before its unregister call, so a second pass through onDestroy
        // skips receivers that are already gone.
        super.onDestroy();
        if (refreshReceiverRegistered) {
            refreshReceiverRegistered = false;
            getActivity().unregisterReceiver(refreshReceiver);
            Log.i("destroyACTION", "onDestroy: com.example.ACTION_REFRESH_FRIENDS广播销毁成功");
        }
        if (refreshReceiver1Registered) {
            refreshReceiver1Registered = false;
            getActivity().unregisterReceiver(refreshReceiver1);
            Log.i("destroyACTION", "onDestroy: com.example.ACTION_REFRESH_FRIENDSback广播销毁成功");
        }
    }

    private String gname;
    private String refundApplyInfo;


    /**
     * Re-reads guildId from the intent, starts the details request, and observes the result with
     * this activity as lifecycle owner, so updates arrive only while the activity is active.
     */
    private void getList() {
        dataBean.clear();
        guildId = getIntent().getIntExtra("guildId", 0);
        Log.i("1111111111111111111", "initData: " + guildId);
        mChatRoomItemLiveModelView.getGuildDetailBean(guildId);
        mChatRoomItemLiveModelView.mgetguilddatedeatil().observe(this, new Observer<GuildDetailBean>() {
            @Override
            public void onChanged(GuildDetailBean guildDetailBean) {
                // A null response leaves the previous texts, images and buttons as they were.
                if (guildDetailBean == null)
                    return;
                dataBean.clear();
                guildName_tv.setText(guildDetailBean.getData().getGuildName());
                guildName.setText("公会昵称:  " + guildDetailBean.getData().getGuildName());
                personInChargeName.setText("会长昵称:  " + guildDetailBean.getData().getPersonInChargeName());
                personInCharge.setText("会长ID:  " + guildDetailBean.getData().getPersonInCharge());
                PicUtils.showPicWithRound(mContext, im_guild_im, guildDetailBean.getData().getGuildCover(), 80, 0);
                PicUtils.showPicWithRound(mContext, image_background, guildDetailBean.getData().getGuildCover(), 80, 0);
                // An empty or null introduction shows a fixed placeholder line instead of the
                // server text.
                guildIntroduction.setText(TextUtils.isEmpty(guildDetailBean.getData().getGuildIntroduction()) ? "公会简介:  暂无简介" : "公会简介:\n " + guildDetailBean.getData().getGuildIntroduction());
                gname = guildDetailBean.getData().getGuildName();
                refundApplyInfo = (String) guildDetailBean.getData().getRefundApplyInfo();
                Log.i("85858585858", "onReceive:1 " + refundApplyInfo);
                if (guildDetailBean.getData().getClientComplainerDtoList() != null)
                    dataBean.addAll(guildDetailBean.getData().getClientComplainerDtoList());

                // There are three button states. A member with refund info shows the cancel button
                // with that info appended. A member without refund info shows the leave button. A
                // non-member sees neither button.
                if (guildDetailBean.getData().getIsGuildMember() == 1) {
                    if (guildDetailBean.getData().getRefundApplyInfo() != null) {
                        back_guild.setVisibility(View.GONE);
                        back_cancle.setVisibility(View.VISIBLE);
                        back_cancle.setText("取消申请" + refundApplyInfo);

                    } else {
                        back_guild.setVisibility(View.VISIBLE);
                        back_cancle.setVisibility(View.GONE);
                        back_guild.setText("退出公会");
                    }
                } else {
                    back_guild.setVisibility(View.GONE);
                    back_cancle.setVisibility(View.GONE);

                }

                // A new adapter and layout manager are set on every response, each over the same
                // dataBean list.
                customerAdapter = new CustomerAdapter(getActivity(), R.layout.item_guildlist, dataBean);
                recyclerView.setAdapter(customerAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            }
        });
    }


    @Override
    protected void setListener() {
        customTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Only the first tap in each 2-second window is handled, and only for a logged-in user.
        // The check's result reaches the observer registered in initData.
        addDisPosable(RxView.clicks(back_guild).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {

            if (isLogin()) {
                appSettingModelView.judgeIsSpecialGuildMember();

            }
        }));


    }

    /**
     * Returns the activity itself; the base class uses this for receivers, dialogs and context.
     */
    @Override
    protected Activity getActivity() {
        return this;
    }
}
