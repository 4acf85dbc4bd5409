/*
 * Shows the friends and messages tabs in a ViewPager that opens on the messages page, and keeps
 * the header titles, the search, delete and setting icons in step with the selected page. The tabs
 * are built only when the user is logged in; otherwise a no-login placeholder is shown and
 * messageFragment stays null. Every onResume fires two Rx requests through GetUserInfoModel, one
 * for the privacy settings and one for the user info, and their results land on the main thread in
 * userPrivacyBean and mUserInfo. onResume also checks whether notifications are enabled, to drive
 * the open-notification banner and a dialog shown at most once per calendar day. The setting icon
 * opens a popup whose switch flips chatOrderSwitch at once and restores the previous value if the
 * request fails.
 */
package com.melvifen.by.mvp.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.callback.NoLoginCallback;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ScreenUtil;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.UserInfo;
import com.p.component_data.bean.UserPrivacyBean;
import com.p.component_data.event.LoginEvent;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.dialog.OpenNotifiDialog;
import com.melvifen.by.mvp.adapter.CommenFragmentPagerAdapter;
import com.melvifen.by.mvp.model.GetUserInfoModel;
import com.melvifen.by.mvp.utils.DateUtils;
import com.melvifen.by.mvp.view.activity.AddDynamicActivity;
import com.melvifen.by.mvp.view.activity.SearchActivity;
import com.melvifen.by.mvp.view.fragment.friend.AddressBookFragment;
import com.melvifen.by.mvp.view.fragment.friend.MessageFragment;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.view.activity.home.message.AddressBookActivity;
import com.melvifen.by.mvvm.view.activity.home.message.SearchFriendListActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * 好友页面
 */

public class FriendFragment extends BaseFragment {

    /**
     * Backs all three network calls in this fragment: reading the privacy settings, writing one
     * privacy key and reading the user info.
     */
    private GetUserInfoModel mGetUserInfoModel;
    private ImageView mImgSearch, ivClose;
    private LinearLayout mImgPubs;

    private ViewPager mViewPager;
    private TabLayout mTabs;

    /**
     * Captured in onResume from NotificationManagerCompat; checkNotification reads it and returns
     * early when it is true.
     */
    private boolean isOpenNotifi;

    private TextView tvGoOpenNotify;
    private LinearLayout layoutOpenNotify;

    private ImageView ivAddressBook, ivSetting, iv_back_btn;
    private TextView messageTv, friendTv;
    private View view1, view2;
    private ImageView ivDelete;


    /**
     * Kept so the delete icon, the page-change listener and the CancelSelect callback can reach
     * the message page; it stays null until initVP runs.
     */
    private MessageFragment messageFragment;
    private OpenNotifiDialog openNotifiDialog;
    private UserInfo mUserInfo;
    /**
     * Filled asynchronously by userPrivacy(); while it is null, showPopupWindow returns without
     * showing anything.
     */
    private UserPrivacyBean userPrivacyBean;
    /**
     * Switch of the most recently shown popup, kept so the error callback in setUserPrivacy can
     * reset its selected state.
     */
    private ImageView mIvSwitch;
    private boolean isChecked = true;

    @Override
    protected int setLayout() {
        return R.layout.fragment_friend;
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected void initView() {
        mGetUserInfoModel = new GetUserInfoModel();
        messageTv = (TextView) bindViewById(R.id.message_tv);
        friendTv = (TextView) bindViewById(R.id.friend_tv);
        view1 = bindViewById(R.id.view1);
        view2 = bindViewById(R.id.view2);
        mTabs = (TabLayout) bindViewById(R.id.friends_tabs);
        mViewPager = (ViewPager) bindViewById(R.id.friends_vp);
        mImgPubs = (LinearLayout) bindViewById(R.id.friends_img_start_live);
        mImgSearch = (ImageView) bindViewById(R.id.friends_img_search);
        ivClose = (ImageView) bindViewById(R.id.iv_close);
        layoutOpenNotify = (LinearLayout) bindViewById(R.id.layout_open_notify);
        iv_back_btn = (ImageView) bindViewById(R.id.iv_back_btn);
        tvGoOpenNotify = (TextView) bindViewById(R.id.tv_go_open_notify);
        ivAddressBook = (ImageView) bindViewById(R.id.iv_address_book);
        ivDelete = (ImageView) bindViewById(R.id.iv_delete);
        ivSetting = (ImageView) bindViewById(R.id.iv_setting);
        // Initial visibility comes from the locally stored getIsUnionPlayer flag; getUserInfo
        // replaces it with the server value when the message page is showing.
        ivSetting.setVisibility(new LocalUserUtils().getIsUnionPlayer() == 1 ? View.VISIBLE : View.GONE);
        mImgSearch.setVisibility(View.GONE);
        ivSetting.setOnClickListener(view -> {
            showPopupWindow(ivSetting);
        });
        // Does nothing until the tabs exist; it hides itself, and the CancelSelect callback set in
        // initVP makes it visible again.
        ivDelete.setOnClickListener(view -> {
            if (messageFragment != null) {
                messageFragment.showBottom();
                ivDelete.setVisibility(View.INVISIBLE);

            }
        });
        iv_back_btn.setOnClickListener(view -> {
            getActivity().finish();
        });
        // A missing arguments bundle or a missing "showBack" key both leave the back button
        // hidden.
        Boolean showBack = false;
        if (getArguments() != null) {
            showBack = getArguments().getBoolean("showBack", false);
        }
        if (showBack) {
            iv_back_btn.setVisibility(View.VISIBLE);
        } else {
            iv_back_btn.setVisibility(View.GONE);
        }
        isNeedLoading = true;
    }

    @Subscribe
    public void loginEvent(LoginEvent loginEvent) {
        if (loginEvent.mLoginType == LoginEvent.loginType.login) {

        }
    }

    @Override
    protected void initData() {
        // When logged out, the tabs are never built, so messageFragment stays null and the delete
        // icon does nothing.
        if (!isLogin) {
            showLoadCall(NoLoginCallback.class);
            isLoadComplete = false;
        } else {
            showSuccess();
            initTabs();
        }


    }

    @Override
    protected boolean needRegisterNetworkChangeObserver() {
        return true;
    }

    private void initTabs() {

        // The order must match the fragment list in initVP: index 0 is friends and index 1 is
        // messages, the same positions onPageSelected switches on.
        List<String> mTitles = new ArrayList<>();
        mTitles.add("好友");
        mTitles.add("消息");

        initVP(mTitles);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so the popup data and the setting icon pick up
        // changes made elsewhere.
        userPrivacy();
        getUserInfo();

        // close_notify_time holds the yyyy-MM-dd string of the day the banner was closed, so on
        // that same day this returns early and leaves the banner and the dialog untouched. On a
        // later day the strings differ and the checks below run again.
        isOpenNotifi = NotificationManagerCompat.from(mContext).areNotificationsEnabled();
        String time = SPUserUtils.getStringSystemInfo("close_notify_time");
        String currentTime = DateUtils.dateToStamp(System.currentTimeMillis(), "yyyy-MM-dd");
        if (currentTime.equals(time)) {
            return;
        }

        // If notifications are enabled the banner is hidden; otherwise the banner is shown and
        // checkNotification may also show the dialog.
        if (isOpenNotifi) {
            layoutOpenNotify.setVisibility(View.GONE);
        } else {
            layoutOpenNotify.setVisibility(View.VISIBLE);
            checkNotification();
        }
    }


    /**
     * 初始化ViewPager
     */
    private void initVP(List<String> tabList) {
        // Fragment order must match the titles list; the pager position is used as an index into
        // both.
        final List<BaseFragment> mFragments = new ArrayList<>();
        mFragments.add(AddressBookFragment.newInstance());//好友
        messageFragment = MessageFragment.newInstance();//消息
        // The callback only ever shows the delete icon; it is hidden again by the delete click
        // handler or when the friends page is selected.
        messageFragment.setCancelSelect(new MessageFragment.CancelSelect() {
            @Override
            public void cancel(boolean isSelect) {
                if (isSelect) {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        mFragments.add(messageFragment);
        mTabs.setupWithViewPager(mViewPager);
        CommenFragmentPagerAdapter adapter = new CommenFragmentPagerAdapter(getChildFragmentManager(), tabList, mFragments);

        mViewPager.setAdapter(adapter);
        // This runs before the page-change listener is added, so onPageSelected is not called for
        // the initial messages page.
        mViewPager.setCurrentItem(1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is friends: show search, hide delete and setting, and enlarge and
                // bold the friends title to 21sp against 16sp. Position 1 does the reverse for the
                // messages title.
                switch (position) {
                    case 0:
                    {
                        mImgSearch.setVisibility(View.VISIBLE);
                        ivDelete.setVisibility(View.GONE);
                        ivSetting.setVisibility(View.GONE);
                        messageFragment.ChangePage();
                        friendTv.setTextColor(ContextCompat.getColor(BanyouApplication.getInstance(), R.color.c_111111));
                        messageTv.setTextColor(ContextCompat.getColor(BanyouApplication.getInstance(), R.color.c_6a6b66));
                        friendTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f);
                        messageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                        friendTv.getPaint().setFakeBoldText(true);
                        messageTv.getPaint().setFakeBoldText(false);
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.VISIBLE);
                        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_MAIN_MESSAGE_PAGE_ACTION, MobclickAgentUtils.CLICK_MESSAGE_TOP_MAIL_LIST_BUTTON);
                    }
                    break;
                    case 1:
                    {
                        mImgSearch.setVisibility(View.GONE);
                        ivDelete.setVisibility(View.VISIBLE);
                        // Prefers the server copy from getUserInfo and falls back to the locally
                        // stored flag; only the value 1 shows the setting icon.
                        ivSetting.setVisibility((mUserInfo != null ? mUserInfo.getData().getIsUnionPlayer() : new LocalUserUtils().getIsUnionPlayer()) == 1 ? View.VISIBLE : View.GONE);
                        messageTv.setTextColor(ContextCompat.getColor(BanyouApplication.getInstance(), R.color.c_111111));
                        friendTv.setTextColor(ContextCompat.getColor(BanyouApplication.getInstance(), R.color.c_6a6b66));
                        messageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f);
                        friendTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);

                        messageTv.getPaint().setFakeBoldText(true);
                        friendTv.getPaint().setFakeBoldText(false);

                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.GONE);
                    }
                    break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void setListener() {
        addDisPosable(RxView.clicks(mImgSearch)
                .subscribe(o -> {
                    SearchFriendListActivity.startActivity(getActivity(), null);
                }));

        addDisPosable(RxView.clicks(tvGoOpenNotify).subscribe(o -> showOpenNotifiDialog()));

        // throttleFirst passes the first tap and drops any further taps for 2 seconds, so a quick
        // double tap opens only one activity or switches the page only once.
        addDisPosable(RxView.clicks(mImgPubs).throttleFirst(2, TimeUnit.SECONDS).subscribe(o ->
                startActivity(new Intent(mContext, AddDynamicActivity.class))));
        addDisPosable(RxView.clicks(messageTv).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            mViewPager.setCurrentItem(1);
        }));
        addDisPosable(RxView.clicks(friendTv).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            mViewPager.setCurrentItem(0);
        }));

        // Stores today's date so that onResume skips the banner logic for the rest of the day.
        addDisPosable(RxView.clicks(ivClose).subscribe(o -> {
            layoutOpenNotify.setVisibility(View.GONE);
            SPUserUtils.putStringSystemInfo("close_notify_time", DateUtils.dateToStamp(System.currentTimeMillis(), "yyyy-MM-dd"));
        }));
        addDisPosable(RxView.clicks(ivAddressBook).subscribe(unit -> AddressBookActivity.startActivity(getActivity(), null)));


    }

    private void toSearch() {
        if (isLogin()) {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Shows the dialog at most once per calendar day: -1 means it has never been shown, and the
     * timestamp is saved right after it is shown. For example, shown at 23:50 and resumed at 00:10
     * the next day, the day fields differ and it shows again.
     */
    private void checkNotification() {
        if (isOpenNotifi) {
            return;
        }
        long time = SPUserUtils.getLong("cmi_save_show_open_notifi_time", -1);
        if (time == -1 || !isSameDate(time, System.currentTimeMillis())) {
            // Created once and reused on later resumes.
            if (openNotifiDialog == null) {
                openNotifiDialog = new OpenNotifiDialog(getContext());
            }
            openNotifiDialog.show();
            SPUserUtils.putLong("cmi_save_show_open_notifi_time", System.currentTimeMillis());
        }
    }

    private void showOpenNotifiDialog() {
        // Below API level 26 this opens the app's notification settings, passing the package name
        // and uid as extras; from 26 on it opens the app details settings page for this package.
        if (Build.VERSION.SDK_INT < 26) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", mContext.getPackageName());
            intent.putExtra("app_uid", mContext.getApplicationInfo().uid);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
            startActivity(intent);
        }
    }


    /**
     * Compares year, then month, then day of month, in the default time zone used by
     * Calendar.getInstance, stopping at the first mismatch.
     */
    private static boolean isSameDate(long time1, long time2) {
        Date date1 = new Date();
        date1.setTime(time1);

        Date date2 = new Date();
        date2.setTime(time2);

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        boolean isSameDate = isSameMonth && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);

        return isSameDate;
    }


    private void showPopupWindow(View view) {
        // Until the first privacy response arrives, tapping the setting icon does nothing.
        if (userPrivacyBean == null) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater)
                mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View popupView = inflater.inflate(R.layout.dialog_message_setting, null);
        // The popup is 150dp wide and 36dp tall and is created focusable.
        int width = ScreenUtil.getPxByDp(mContext, 150f);
        int height = ScreenUtil.getPxByDp(mContext, 36f);
        final PopupWindow popupWindow = new PopupWindow(
                popupView, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // x is the screen width minus 150dp minus 12dp, so the popup's right edge sits 12dp from
        // the screen edge; y is just below the anchor plus 4dp. For example, on a 1080px-wide
        // screen at density 3 this gives x = 1080 − 450 − 36 = 594.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, ScreenUtil.getScreenWidth(mContext) - ScreenUtil.getPxByDp(mContext, 150f) - ScreenUtil.getPxByDp(mContext, 12f), location[1] + view.getHeight() + ScreenUtil.getPxByDp(mContext, 4f));
        // A touch that reaches the popup's root view closes the popup.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                return true;
            }
        });
        ImageView ivSwitch = popupView.findViewById(R.id.iv_switch);
        mIvSwitch = ivSwitch;
        ivSwitch.setSelected(userPrivacyBean.getData().getChatOrderSwitch() == 1);
        // The switch updates before the server answers: the flipped value is sent, the local copy
        // is flipped and the view is redrawn. For example, starting from 0 it sends 1, stores 1
        // and selects the switch; if the request fails, the error callback stores 0 again and
        // deselects it.
        ivSwitch.setOnClickListener(view1 -> {
            setUserPrivacy("chatOrderSwitch", userPrivacyBean.getData().getChatOrderSwitch() == 0 ? 1 : 0);
            userPrivacyBean.getData().setChatOrderSwitch(userPrivacyBean.getData().getChatOrderSwitch() == 0 ? 1 : 0);

            ivSwitch.setSelected(userPrivacyBean.getData().getChatOrderSwitch() == 1);

        });
    }

    public void userPrivacy() {
        mGetUserInfoModel.userPrivacy(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber("UserInfoNewFragment") {
                    @Override
                    public void error(BaseData data) {

                    }

                    @Override
                    public void next(BaseData data) {
                        // The response is cast without checking its code; on error the callback
                        // does nothing, so any earlier value stays.
                        userPrivacyBean = (UserPrivacyBean) data;
                    }
                });
    }

    public void setUserPrivacy(String key, int value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        mGetUserInfoModel.setUserPrivacy(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber("UserInfoNewFragment") {
                    @Override
                    public void error(BaseData data) {
                        // Only the chatOrderSwitch key is restored: the stored value becomes the
                        // opposite of the value that was sent.
                        if ("chatOrderSwitch".equals(key) && userPrivacyBean != null) {
                            userPrivacyBean.getData().setChatOrderSwitch(value == 0 ? 1 : 0);
                            if (mIvSwitch != null) {
                                mIvSwitch.setSelected(userPrivacyBean.getData().getChatOrderSwitch() == 1);
                            }
                        }
                    }

                    @Override
                    public void next(BaseData data) {

                    }
                });
    }

    public void getUserInfo() {
        mGetUserInfoModel.getUserInfo(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber("UserInfoNewFragment") {
                    @Override
                    public void error(BaseData data) {

                    }

                    @Override
                    public void next(BaseData data) {
                        // Only code 0 updates mUserInfo; the icon is changed only on the messages
                        // page, because the friends page always hides it.
                        if (data.getCode() == 0) {
                            mUserInfo = (UserInfo) data;
                            if (mViewPager.getCurrentItem() == 1) {
                                ivSetting.setVisibility(mUserInfo.getData().getIsUnionPlayer() == 1 ? View.VISIBLE : View.GONE);
                            }
                        }
                    }
                });
    }

}
