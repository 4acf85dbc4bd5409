package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.p.component_base.event.LoginOptEvent;
import com.p.component_base.nicedialog.UpdateDialog;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BuildParams;
import com.p.component_data.bean.VersionInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.fragment.FriendFragment;
import com.melvifen.by.mvp.view.fragment.NewHomeFragment;
import com.melvifen.by.mvp.view.fragment.UserInfoNewFragment;
import com.melvifen.by.mvp.view.fragment.user.LoginActivity;
import com.melvifen.by.mvvm.apiservice.ApiUserService;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.event.JumpRoomEvent;
import com.melvifen.by.mvvm.event.ShowMsgFragmentEvent;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.dialog.main.DialogSign;
import com.melvifen.by.mvvm.view.fragment.home.DynamicFragment;
import com.melvifen.by.service.CallService;
import com.melvifen.by.service.GiftDownLoadService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

/**
 * The main screen: home, dynamics, messages and me, one tab each over a bottom bar. It answers
 * what other screens post: LoginOptEvent opens the login, JumpRoomEvent (sticky from a deep link,
 * a WeChat message or a new user's first room) opens a room, after the login check the other room
 * entries make, ShowMsgFragmentEvent (sticky from a push) shows the messages.
 */
public class NewMainActivity extends BaseActivity {

    /**
     * The process-wide IM groups that rooms and activity dialogs join and quit: type 2 groups
     * carry the rooms' broadcasts, the others belong to the activity whose id is their soleId.
     */
    public static List<GroupInfo> groupList = new ArrayList<>();
    //新用户注册后进入首个房间，首页不弹推荐
    public static boolean isNewUser;
    //正在提示更新
    public static boolean isShowUpdateApp;

    public static final int TAB_HOME = 0;
    public static final int TAB_DYNAMIC = 1;
    public static final int TAB_MSG = 2;
    public static final int TAB_MINE = 3;

    private final Fragment[] mFragments = new Fragment[4];
    private final TextView[] mTabs = new TextView[4];
    private int mCurrentTab = TAB_HOME;

    @Override
    protected int getContentView() {
        return R.layout.activity_new_main;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initView() {
        mTabs[TAB_HOME] = bindViewById(R.id.main_tab_home);
        mTabs[TAB_DYNAMIC] = bindViewById(R.id.main_tab_dynamic);
        mTabs[TAB_MSG] = bindViewById(R.id.main_tab_msg);
        mTabs[TAB_MINE] = bindViewById(R.id.main_tab_mine);
        // A re-created screen finds the tabs it had in the fragment manager.
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < mFragments.length; i++) {
            mFragments[i] = fm.findFragmentByTag(tag(i));
        }
        selectTab(mCurrentTab);

        showUpdate();
        // The splash passes the room that was open when the app was closed, once its access is
        // checked.
        int spRoomId = getIntent().getIntExtra("spRoomId", -1);
        if (spRoomId > 0) {
            NewChatRoomGalleryActivity.newStart(this, spRoomId);
        }
    }

    /**
     * Runs at the first resume and again after each login, which resets isLoadComplete.
     */
    @Override
    protected void initData() {
        // Youth mode, once turned on, locks the app behind its screen until its password closes it.
        if (SPUserUtils.getBooleanSystemInfo("isOpenYouthMode")) {
            startActivity(new Intent(this, YouthModeActivity.class));
        }
        if (SPUserUtils.isLogin) {
            // IM and voice-room login, then the gift effects.
            startService(new Intent(this, CallService.class));
            startService(new Intent(this, GiftDownLoadService.class));
            signIn();
        }
    }

    /**
     * Back on the main screen (as after paying), a logged-in user whose first recharge the server
     * has just rewarded is shown the award window.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (SPUserUtils.isLogin) {
            FirstChargeDialogActivity.Companion.isNeedShowThisDialog(show -> {
                if (show) startActivity(new Intent(this, FirstChargeDialogActivity.class));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * The day's sign-in: the first opening of a day signs and shows the seven-day strip; the
     * server refuses a second one that day, which shows nothing.
     */
    private void signIn() {
        addDisPosable(BanyouModule.createService(ApiUserService.class)
                .sign(BuildParams.getInstance().getBodyByJson(new HashMap<String, Object>()),
                        SPUserUtils.getString("cmi_userToken"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0 && !isFinishing()) {
                        new DialogSign(bean).show(getSupportFragmentManager());
                    }
                }, e -> { }));
    }

    @Override
    protected void setListener() {
        for (int i = 0; i < mTabs.length; i++) {
            final int index = i;
            mTabs[i].setOnClickListener(v -> selectTab(index));
        }
    }

    private static String tag(int index) {
        return "main_tab_" + index;
    }

    private Fragment newTab(int index) {
        switch (index) {
            case TAB_HOME:
                return NewHomeFragment.newInstance("", "");
            case TAB_DYNAMIC:
                return new DynamicFragment();
            case TAB_MSG:
                return new FriendFragment();
            default:
                return new UserInfoNewFragment();
        }
    }

    /**
     * Shows the tab, creating its fragment the first time, and hides the others.
     */
    public void selectTab(int index) {
        mCurrentTab = index;
        // Before the views exist (a sticky event delivered while registering) only the choice is
        // kept; initView shows it.
        if (mTabs[index] == null) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            mTabs[i].setSelected(i == index);
            if (i == index) {
                if (mFragments[i] == null) {
                    mFragments[i] = newTab(i);
                    ft.add(R.id.main_content, mFragments[i], tag(i));
                } else {
                    ft.show(mFragments[i]);
                }
            } else if (mFragments[i] != null) {
                ft.hide(mFragments[i]);
            }
        }
        ft.commitAllowingStateLoss();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    /**
     * The splash hands on the version it was told of; a newer one than this build asks for the
     * update.
     */
    private void showUpdate() {
        Bundle extras = getIntent().getExtras();
        Object versionInfo = extras == null ? null : extras.get("VersionInfo");
        if (versionInfo instanceof VersionInfo && ((VersionInfo) versionInfo).getCode() - 1 > 0) {
            isShowUpdateApp = true;
            UpdateDialog.with(mContext).showUpdateInfo(getSupportFragmentManager(), (VersionInfo) versionInfo,
                    () -> isShowUpdateApp = false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOptEvent(LoginOptEvent event) {
        LoginActivity.newStart(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void jumpRoomEvent(JumpRoomEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (event.isNewUser) {
            isNewUser = true;
        }
        if (event.roomid != 0 && isLogin()) {
            NewChatRoomGalleryActivity.newStart(this, event.roomid);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void showMsgFragmentEvent(ShowMsgFragmentEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        selectTab(TAB_MSG);
    }

    /**
     * One IM group of groupList.
     */
    public static class GroupInfo {
        private long soleId;
        private String groupId;
        private int type;

        public long getSoleId() {
            return soleId;
        }

        public String getGroupId() {
            return groupId;
        }

        public int getType() {
            return type;
        }
    }
}
