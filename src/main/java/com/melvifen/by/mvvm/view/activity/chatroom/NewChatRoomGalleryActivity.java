/*
 * Runs a voice chat room screen that pages between two room controller fragments and can be swiped
 * away into a small window. Static launchers refuse entry during game matching, a call or call
 * matching, posting a loading-finished event in each case; otherwise they may exit the previously
 * stored room and clear cached room data held in BanyouApplication, then start this activity.
 * initViews reads the launch extras, may wrap the window content in a sliding pane, and observes
 * the available room-id list and explore results. Back presses, an opened pane and closeChatRoom
 * copy the current fragment's state into application-wide fields before finishing, so the room can
 * be shown again from those caches. An auto-explore event starts a timer that sends an explore
 * request every 1.3 seconds until it is cancelled.
 */
package com.melvifen.by.mvvm.view.activity.chatroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.ChatRoomIdList;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityNewChatRoomGalleryBinding;
import com.melvifen.by.mvvm.adapter.ChatRoomViewPagerAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.bean.ExploreOptBean;
import com.melvifen.by.mvvm.event.ChatRoomLoadingFinshingEvent;
import com.melvifen.by.mvvm.event.ExitChatRoomEvent;
import com.melvifen.by.mvvm.event.ExploreAutoOptEvent;
import com.melvifen.by.mvvm.event.ExploreRequestFinshEvent;
import com.melvifen.by.mvvm.event.TrtcEvent;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.ExploreModelView;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogMainInterstellar;
import com.melvifen.by.mvvm.widget.PageEnabledSlidingPaneLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the panel listener so that a completed swipe on the pane built in initSwipeBackFinish
 * closes the room through onPanelOpened.
 */
public class NewChatRoomGalleryActivity extends MyBaseActivity implements SlidingPaneLayout.PanelSlideListener {
    private ActivityNewChatRoomGalleryBinding binding;
    /**
     * Previous and next room ids around mRoomid in the available list, wrapping at both ends;
     * filled only by getRoomId, and null until it has found them.
     */
    private Integer lastRoomId, nextRoomId;
    private ChatRoomIdList mChatRoomIdList;
    /**
     * Set only by the launchers that take an Activity: the calling activity and its task id.
     */
    public static int INTENT_EXTRA_TASK_ID;
    public static Activity mActivity;
    private boolean isAutoUpMic, backRunning;
    private String sourceUserId;
    /**
     * mRoomid is the room this instance shows; onNewIntent compares against it, and an exit event
     * resets it to 0.
     */
    private int sourceType, mRoomid;
    /**
     * Static so the static levelDownMic can reuse it before an instance exists; each initViews
     * replaces it.
     */
    private static ChatRoomModelView chatRoomModelView; //控制房间的接口

    private int chatRoomDataType;
    private PageEnabledSlidingPaneLayout slidingPaneLayout;
    private String gameId;

    /**
     * Checks run in a fixed order: fast matching, then call visibility, then call matching. Each
     * refusal shows a toast and posts ChatRoomLoadingFinshingEvent, so a caller waiting on a
     * loading state is released even though nothing opens.
     */
    public static void newStart(Context context, int roomid) {
        if (BanyouApplication.isFastMatching) {
            ToastUtils.showToastShort("匹配游戏房间中无法进入房间，请先结束匹配");
            EventBus.getDefault().post(new ChatRoomLoadingFinshingEvent());
            return;
        }
        if (isCallVisibility) {
            ToastUtils.showToastShort("通话中无法进入房间，请先结束通话");
            EventBus.getDefault().post(new ChatRoomLoadingFinshingEvent());
            return;
        }
        if (BanyouApplication.isCallMatching) {
            ToastUtil.toastShortMessage("请结束匹配后再试！");
            EventBus.getDefault().post(new ChatRoomLoadingFinshingEvent());
            return;
        }
        // Static flag raised before the intent is sent; every launcher that passes its checks sets
        // it.
        isCreate = true;
        Intent intent = new Intent(context, NewChatRoomGalleryActivity.class);
        intent.putExtra("roomid", roomid);
        // -1 is treated as "no stored room". For example, stored 12 and requested 15 exits room 12
        // and clears the caches. Stored 15 and requested 15 keeps them, so the room reopens from
        // cached messages and info.
        int mRoomId = SPUserUtils.getInt("roomId");
        if (roomid != mRoomId) {
            if (mRoomId != -1) {
                levelDownMic(mRoomId);
            }
            // Cleared only when switching rooms, so the new room never starts from another room's
            // chat or info.
            BanyouApplication.msgList = null;
            BanyouApplication.chatRoomInfoData = null;
        }
        // Published before startActivity so code that reads BanyouApplication.roomId during launch
        // already sees the new room.
        BanyouApplication.roomId = roomid;
        context.startActivity(intent);
    }

    /**
     * Same flow as the two-argument launcher, plus a gameId extra that initViews passes to both
     * fragments.
     */
    public static void newStart(Context context, int roomid, String gameId) {
        if (BanyouApplication.isFastMatching) {
            ToastUtils.showToastShort("匹配游戏房间中无法进入房间，请先结束匹配");
            EventBus.getDefault().post(new ChatRoomLoadingFinshingEvent());
            return;
        }
        if (isCallVisibility) {
            ToastUtils.showToastShort("通话中无法进入房间，请先结束通话");
            EventBus.getDefault().post(new ChatRoomLoadingFinshingEvent());
            return;
        }
        if (BanyouApplication.isCallMatching) {
            ToastUtil.toastShortMessage("请结束匹配后再试！");
            EventBus.getDefault().post(new ChatRoomLoadingFinshingEvent());
            return;
        }
        isCreate = true;
        Intent intent = new Intent(context, NewChatRoomGalleryActivity.class);
        intent.putExtra("roomid", roomid);
        intent.putExtra("gameId", gameId);
        int mRoomId = SPUserUtils.getInt("roomId");
        if (roomid != mRoomId) {
            if (mRoomId != -1) {
                levelDownMic(mRoomId);
            }
            BanyouApplication.msgList = null;
            BanyouApplication.chatRoomInfoData = null;
        }
        BanyouApplication.roomId = roomid;
        context.startActivity(intent);
    }

    /**
     * Lighter launcher: no fast-matching check, no stored-room comparison and no cache clearing.
     * It only forwards the backRunning flag and records the caller and its task id.
     */
    public static void backRunningStart(Activity activity, int roomid, boolean backRunning) {
        if (isCallVisibility) {
            ToastUtils.showToastShort("通话中无法进入房间，请先结束通话");
            EventBus.getDefault().post(new ChatRoomLoadingFinshingEvent());
            return;
        }
        if (BanyouApplication.isCallMatching) {
            ToastUtil.toastShortMessage("请结束语音通话后再试！");
            EventBus.getDefault().post(new ChatRoomLoadingFinshingEvent());
            return;
        }
        isCreate = true;
        Intent intent = new Intent(activity, NewChatRoomGalleryActivity.class);
        intent.putExtra("roomid", roomid);
        intent.putExtra("backRunning", backRunning);
        BanyouApplication.roomId = roomid;
        mActivity = activity;
        INTENT_EXTRA_TASK_ID = activity.getTaskId();
        activity.startActivity(intent);
    }

    /**
     * The null check on activity comes after the three state checks. A null activity gets a toast
     * and returns without posting the loading-finished event.
     */
    public static void newStart(Activity activity, int roomid, boolean isAutoUpMic) {
        if (BanyouApplication.isFastMatching) {
            ToastUtils.showToastShort("匹配游戏房间中无法进入房间，请先结束匹配");
            EventBus.getDefault().post(new ChatRoomLoadingFinshingEvent());
            return;
        }
        if (isCallVisibility) {
            ToastUtils.showToastShort("通话中无法进入房间，请先结束通话");
            EventBus.getDefault().post(new ChatRoomLoadingFinshingEvent());
            return;
        }
        if (BanyouApplication.isCallMatching) {
            ToastUtil.toastShortMessage("请结束匹配后再试！");
            EventBus.getDefault().post(new ChatRoomLoadingFinshingEvent());
            return;
        }
        if (activity == null) {
            ToastUtil.toastShortMessage("activit 为空");
            return;
        }
        isCreate = true;
        Intent intent = new Intent(activity, NewChatRoomGalleryActivity.class);
        intent.putExtra("roomid", roomid);
        intent.putExtra("isAutoUpMic", isAutoUpMic);
        int mRoomId = SPUserUtils.getInt("roomId");
        if (roomid != mRoomId) {
            if (mRoomId != -1) {
                levelDownMic(mRoomId);
            }
            BanyouApplication.msgList = null;
            BanyouApplication.chatRoomInfoData = null;
        }
        BanyouApplication.roomId = roomid;
        mActivity = activity;
        INTENT_EXTRA_TASK_ID = activity.getTaskId();
        activity.startActivity(intent);
    }

    /**
     * Always sends sourceType 1; onNewIntent uses this overload when it relaunches for a different
     * room.
     */
    public static void newStart(Activity activity, int roomid, String sourceUserId) {
        if (BanyouApplication.isFastMatching) {
            ToastUtils.showToastShort("匹配游戏房间中无法进入房间，请先结束匹配");
            EventBus.getDefault().post(new ChatRoomLoadingFinshingEvent());
            return;
        }
        if (isCallVisibility) {
            ToastUtils.showToastShort("通话中无法进入房间，请先结束通话");
            EventBus.getDefault().post(new ChatRoomLoadingFinshingEvent());
            return;
        }
        if (BanyouApplication.isCallMatching) {
            ToastUtil.toastShortMessage("请结束匹配后再试！");
            EventBus.getDefault().post(new ChatRoomLoadingFinshingEvent());
            return;
        }
        isCreate = true;
        Intent intent = new Intent(activity, NewChatRoomGalleryActivity.class);
        intent.putExtra("roomid", roomid);
        intent.putExtra("sourceUserId", sourceUserId);
        intent.putExtra("sourceType", 1);
        int mRoomId = SPUserUtils.getInt("roomId");
        if (roomid != mRoomId) {
            if (mRoomId != -1) {
                levelDownMic(mRoomId);
            }
            BanyouApplication.msgList = null;
            BanyouApplication.chatRoomInfoData = null;
        }
        BanyouApplication.roomId = roomid;
        mActivity = activity;
        INTENT_EXTRA_TASK_ID = activity.getTaskId();
        activity.startActivity(intent);
    }

    /**
     * Like the previous launcher, but the caller chooses sourceType.
     */
    public static void newStart(Activity activity, int roomid, String sourceUserId, int sourceType) {
        if (BanyouApplication.isFastMatching) {
            ToastUtils.showToastShort("匹配游戏房间中无法进入房间，请先结束匹配");
            EventBus.getDefault().post(new ChatRoomLoadingFinshingEvent());
            return;
        }
        if (isCallVisibility) {
            ToastUtils.showToastShort("通话中无法进入房间，请先结束通话");
            EventBus.getDefault().post(new ChatRoomLoadingFinshingEvent());
            return;
        }
        if (BanyouApplication.isCallMatching) {
            ToastUtil.toastShortMessage("请结束语音通话后再试！");
            EventBus.getDefault().post(new ChatRoomLoadingFinshingEvent());
            return;
        }
        isCreate = true;
        Intent intent = new Intent(activity, NewChatRoomGalleryActivity.class);
        intent.putExtra("roomid", roomid);
        intent.putExtra("sourceUserId", sourceUserId);
        intent.putExtra("sourceType", sourceType);
        int mRoomId = SPUserUtils.getInt("roomId");
        if (roomid != mRoomId) {
            if (mRoomId != -1) {
                levelDownMic(mRoomId);
            }
            BanyouApplication.msgList = null;
            BanyouApplication.chatRoomInfoData = null;
        }
        BanyouApplication.roomId = roomid;
        mActivity = activity;
        INTENT_EXTRA_TASK_ID = activity.getTaskId();
        activity.startActivity(intent);
    }

    /**
     * Reads the new intent's extras; roomid defaults to 0. The sourceType field is overwritten
     * immediately, even when this instance then finishes.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int roomid = intent.getIntExtra("roomid", 0);
        String sourceUserId = intent.getStringExtra("sourceUserId");
        sourceType = intent.getIntExtra("sourceType", 0);
        mLocalUserUtils = new LocalUserUtils();
        // A null user signature means no usable login, so the activity finishes at once and clears
        // isStart.
        if (mLocalUserUtils.getUserSig() == null) {
            isStart = false;
            finish();
            return;
        }
        // Posted before the room comparison so the loading state ends on every logged-in path.
        EventBus.getDefault().post(new ChatRoomLoadingFinshingEvent());
        // For a different room, this instance relaunches itself and finishes. For example, showing
        // room 12 and receiving 15 calls newStart(this, 15, sourceUserId), which fixes sourceType
        // at 1 and drops any gameId or isAutoUpMic. The same room stays as it is.
        if (roomid != mRoomid) {
            newStart(this, roomid, sourceUserId);
            isStart = false;
            finish();
        }
        // Passes false with -1, the opposite of the setShowLive(true, roomid) call closeChatRoom
        // makes when leaving for the small window.
        setShowLive(false, -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so it runs ahead of whatever the base class does during
        // creation.
        setShowLive(false, -1);
        super.onCreate(savedInstanceState);
    }

    //保持屏幕常亮
    @Override
    protected int getContentView() {
        // The window flag is added in the layout hook, so the screen stays on for as long as this
        // window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_new_chat_room_gallery;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The public static isStart lets other code know a room screen is in front; hideFloatBall
        // is raised on every resume.
        isStart = true;
        hideFloatBall = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isStart = true;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initViews() {
        // Replaces the shared static model, so later levelDownMic calls use this activity's
        // instance.
        chatRoomModelView = new ChatRoomModelView(this);
        // dataBinding comes from the base class and is cast to this layout's binding type.
        binding = (ActivityNewChatRoomGalleryBinding) dataBinding;
        // Missing extras default to 0, null or false; a room id of 0 means none was given.
        mRoomid = getIntent().getIntExtra("roomid", 0);
        gameId = getIntent().getStringExtra("gameId");
        sourceUserId = getIntent().getStringExtra("sourceUserId");
        sourceType = getIntent().getIntExtra("sourceType", 0);
        isAutoUpMic = getIntent().getBooleanExtra("isAutoUpMic", false);
        backRunning = getIntent().getBooleanExtra("backRunning", false);
        // The swipe-to-close pane is installed only when checkDeviceHasNavigationBar reports
        // false; otherwise the result is only logged.
        if (!checkDeviceHasNavigationBar(NewChatRoomGalleryActivity.this)) {
            initSwipeBackFinish();
        } else {
            Log.e("checkDevice", "false");
        }
        chatRoomModelView.chatRoomModelView();
        // Observed with this activity as lifecycle owner, so updates stop after destroy. Each
        // emitted list replaces mChatRoomIdList and recomputes the neighbours in getRoomId.
        chatRoomModelView.getAvailableRoomListMutableLiveData().observe(this, new Observer<ChatRoomIdList>() {
            @Override
            public void onChanged(ChatRoomIdList chatRoomIdList) {
                NewChatRoomGalleryActivity.this.mChatRoomIdList = chatRoomIdList;
                getRoomId();
            }
        });
        mExploreModelView = new ExploreModelView(getApplication());
        mExploreModelView.getExploreOptBeanMutableLiveData().observe(this, new Observer<ExploreOptBean>() {
            @Override
            public void onChanged(ExploreOptBean exploreOptBean) {
                // Both branches post the same finished event with the result. Only a non-zero code
                // also cancels the auto-explore timer and clears
                // DialogMainInterstellar.isAutoExplore. The field keeps the cancelled timer until
                // the next event or onDestroy.
                if(0 == exploreOptBean.getCode()){
                    ExploreRequestFinshEvent roomHostRingEvent = new ExploreRequestFinshEvent();
                    roomHostRingEvent.exploreOptBean = exploreOptBean;
                    EventBus.getDefault().post(roomHostRingEvent);
                }else {
                    ExploreRequestFinshEvent roomHostRingEvent = new ExploreRequestFinshEvent();
                    roomHostRingEvent.exploreOptBean = exploreOptBean;
                    EventBus.getDefault().post(roomHostRingEvent);

                    if (mExploreCountTime != null) {
                        mExploreCountTime.cancel();
                        DialogMainInterstellar.isAutoExplore = false;
                    }
                }
            }
        });
    }

    /**
     * The result comes in two steps. First it reads the framework bool resource
     * config_showNavigationBar, staying false when the id lookup returns 0. Then the
     * qemu.hw.mainkeys system property, read by reflection, can override it: "1" forces false, "0"
     * forces true, and any other value keeps the resource result. For example, resource true with
     * property "1" returns false.
     */
    public boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // SystemProperties.get is static, so the receiver passed to invoke is ignored. Any
            // reflection failure is swallowed and the resource result stands.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

    /**
     * @param activity 判断是否含有底部的虚拟按键
     * @return true 有   false 没有
     */
    public static boolean checkDeviceHasNavigationBar2(Activity activity) {
        //通过判断设备是否有返回键、菜单键(不是虚拟键,是手机屏幕外的按键)来确定是否有navigation bar
        boolean hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenuKey && !hasBackKey;
    }

    /**
     * Each of the three guards disables paging in both directions and marks the pager as having no
     * data.
     */
    private void getRoomId() {
        /**
         * 查找当前roomid在列表中的前一个(lastRoomId)与后一个(nextRoomId)，首尾循环
         */
        if (mChatRoomIdList == null) {
            setViewPagerScrollable(false);
            binding.mViewPager.setNotData(true);
            return;
        }
        if (mChatRoomIdList.getData() == null) {
            setViewPagerScrollable(false);
            binding.mViewPager.setNotData(true);
            return;
        }
        if (mChatRoomIdList.getData().isEmpty()) {
            setViewPagerScrollable(false);
            binding.mViewPager.setNotData(true);
            return;
        }
        // Example: list [5, 8, 9] with mRoomid 5 gives last 9 and next 8. mRoomid 9 gives last 8
        // and next 5. A single-entry list [5] gives 5 for both.
        for (int i = 0; i < mChatRoomIdList.getData().size(); i++) {
            // The list entry is compared by numeric value against the int mRoomid.
            if (mChatRoomIdList.getData().get(i) == mRoomid) {
                if (i > 0) {
                    lastRoomId = mChatRoomIdList.getData().get(i - 1);
                } else {
                    lastRoomId = mChatRoomIdList.getData().get(mChatRoomIdList.getData().size() - 1);
                }
                if (i < mChatRoomIdList.getData().size() - 1) {
                    nextRoomId = mChatRoomIdList.getData().get(i + 1);
                } else {
                    nextRoomId = mChatRoomIdList.getData().get(0);
                }
                break;
            }
        }
        // The fallback runs only while a field is still null. A value from an earlier call
        // survives when mRoomid is no longer in a new list.
        if (lastRoomId == null) {
            lastRoomId = mChatRoomIdList.getData().get(mChatRoomIdList.getData().size() - 1);
        }
        if (nextRoomId == null) {
            nextRoomId = mChatRoomIdList.getData().get(0);
        }
    }

    /**
     * Builds exactly two fragments. Index 0 gets room -1 and an empty source user; index 1 gets
     * the real room. currentPosition starts at 1, so the pager opens on the real room, and every
     * fragments.get(currentPosition) elsewhere addresses index 1.
     */
    @Override
    protected void initData() {
        // Paired with onPageEnd in onDestroy.
        MobclickAgent.onPageStart("ChatRoomActivity");
        // Cleared first so running initData again does not stack extra fragments.
        fragments.clear();
        fragments.add(VoiceChatRoomControllerFragment.newInstance(this, -1, "", isAutoUpMic, backRunning, sourceType, gameId));
        fragments.add(VoiceChatRoomControllerFragment.newInstance(this, mRoomid, sourceUserId, isAutoUpMic, backRunning, sourceType,gameId));
        adapter = new ChatRoomViewPagerAdapter(getSupportFragmentManager(), fragments);
        binding.mViewPager.setAdapter(adapter);
        binding.mViewPager.setCurrentItem(currentPosition);
    }

    /**
     * 设置直播小窗的图片
     */
    public void setImageUrl(String imageUrl) {
        setLiveImageUrl(imageUrl);
    }

    /**
     * Forwarded only to the fragment at currentPosition.
     */
    @Subscribe
    public void trtcEvent(TrtcEvent event) {
        ((VoiceChatRoomControllerFragment) fragments.get(currentPosition)).trtcEvent(event);
    }

    /**
     * Clears mRoomid and isStart. The fragment tears down its view and room before exitChatRoom
     * finishes the activity.
     */
    @Subscribe
    public void exitChatRoomEvent(ExitChatRoomEvent event) {
        mRoomid = 0;
        isStart = false;
        ((VoiceChatRoomControllerFragment) fragments.get(currentPosition)).cleanViewAndExitChatRoom();
        exitChatRoom();
    }

    /**
     * 收起房间并显示小窗
     *
     * @param roomid 小窗显示的房间id
     */
    public void closeChatRoom(int roomid) {
        // While the fragment has no room info, the room is not left. An opened pane is slid back
        // closed instead, so a swipe before loading completes only bounces.
        if (((VoiceChatRoomControllerFragment) fragments.get(currentPosition)).getChatRoomInfoData() == null) {
            if (slidingPaneLayout != null) {
                slidingPaneLayout.closePane();
            }
            return;
        }
        // roomid is the room the small window shows; onPanelOpened passes mRoomid.
        setShowLive(true, roomid);
        BanyouApplication.chatRoomInfoData = ((VoiceChatRoomControllerFragment) fragments.get(currentPosition)).getChatRoomInfoData();
        // Host list and PK data are written onto the cached info object, so a later levelDownMic
        // can find the user's mic index in getChatHosts.
        BanyouApplication.chatRoomInfoData.setChatHosts(((VoiceChatRoomControllerFragment) fragments.get(currentPosition)).getAllMicroList());
        BanyouApplication.chatRoomInfoData.setRadioStationPkDto(((VoiceChatRoomControllerFragment) fragments.get(currentPosition)).getConnectMicPkBean());
        // Messages, gifts and music mode are cached too, and BanyouApplication.roomId is left
        // unchanged. A relaunch into the same room then skips clearing these caches.
        BanyouApplication.msgList = ((VoiceChatRoomControllerFragment) fragments.get(currentPosition)).getChatList();
        BanyouApplication.giftList = ((VoiceChatRoomControllerFragment) fragments.get(currentPosition)).getGiftList();
        BanyouApplication.isOpenMusicMode = ((VoiceChatRoomControllerFragment) fragments.get(currentPosition)).getIsOpenMusicMode();
        isExitChatRoom = true;
        finish();
    }

    /**
     * 退出房间
     */
    public void exitChatRoom() {
        // Records the close-party click before leaving.
        MobclickAgentUtils.onEventClickObject(getActivity(), MobclickAgentUtils.PAGE_HOME_PAGE_ACTION, MobclickAgentUtils.CLICK_HOME_PAGE_CLOSE_PARTY_BUTTON);
        setShowLive(false, -1);
        // 退出房间
        BanyouApplication.roomId = 0;
        isExitChatRoom = true;
        finish();

    }

    /**
     * One flag drives both directions; getRoomId passes false when the list is missing or empty.
     */
    public void setViewPagerScrollable(boolean scrollable) {
        binding.mViewPager.setCanGoLeft(scrollable);
        binding.mViewPager.setCanGoRight(scrollable);
    }

    /**
     * Delegates to the pager.
     */
    public void setGameMode(boolean isGameMode) {
        binding.mViewPager.setGameMode(isGameMode);
    }

    /**
     * 任意退出界面
     */
    @Override
    public void onBackPressed() {
        // Back is ignored entirely until the fragment has room info, and super.onBackPressed is
        // never called. Otherwise it caches state exactly like closeChatRoom for mRoomid, then
        // finishes.
        if (((VoiceChatRoomControllerFragment) fragments.get(currentPosition)).getChatRoomInfoData() == null) {
            return;
        }
        setShowLive(true, mRoomid);
        BanyouApplication.chatRoomInfoData = ((VoiceChatRoomControllerFragment) fragments.get(currentPosition)).getChatRoomInfoData();
        BanyouApplication.chatRoomInfoData.setChatHosts(((VoiceChatRoomControllerFragment) fragments.get(currentPosition)).getAllMicroList());
        BanyouApplication.chatRoomInfoData.setRadioStationPkDto(((VoiceChatRoomControllerFragment) fragments.get(currentPosition)).getConnectMicPkBean());
        BanyouApplication.msgList = ((VoiceChatRoomControllerFragment) fragments.get(currentPosition)).getChatList();
        BanyouApplication.giftList = ((VoiceChatRoomControllerFragment) fragments.get(currentPosition)).getGiftList();
        BanyouApplication.isOpenMusicMode = ((VoiceChatRoomControllerFragment) fragments.get(currentPosition)).getIsOpenMusicMode();
        isExitChatRoom = true;
        finish();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: end the analytics page, unregister from EventBus, detach the pane, stop
        // the explore timer, then drop fragments and pager views.
        super.onDestroy();
        MobclickAgent.onPageEnd("ChatRoomActivity");
        EventBus.getDefault().unregister(this);
        if (slidingPaneLayout != null) {
            // Removing the pane's children releases the moved decor content before the reference
            // is dropped.
            slidingPaneLayout.removeAllViews();
            slidingPaneLayout = null;
        }
        if (mExploreCountTime != null) {
            // Without this cancel, the 1.3-second ticks would keep calling expore after the
            // activity is gone.
            mExploreCountTime.cancel();
            mExploreCountTime = null;
        }
        fragments.clear();
        binding.mViewPager.removeAllViews();
    }

    @Override
    protected Activity getActivity() {
        return null;
    }

    /**
     * 用 SlidingPaneLayout 包裹 DecorView 的内容，实现侧滑关闭
     */
    private void initSwipeBackFinish() {
        // Wraps the window: the pane gets a transparent placeholder at index 0 and the decor's
        // original first child at index 1, and the pane becomes the decor's child.
        if (isSupportSwipeBack()) {
            slidingPaneLayout = new PageEnabledSlidingPaneLayout(this);
            try {
                // Sets SlidingPaneLayout's private overhang size to 0 by reflection, so the
                // content panel can slide fully aside. A failure is only printed, and the pane is
                // still installed.
                Field overhang = SlidingPaneLayout.class.getDeclaredField("mOverhangSize");
                overhang.setAccessible(true);
                overhang.set(slidingPaneLayout, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Registers this activity, so a fully opened pane reaches onPanelOpened.
            slidingPaneLayout.setPanelSlideListener(this);
            slidingPaneLayout.setSliderFadeColor(getResources().getColor(android.R.color.transparent));
            // 左侧的透明视图
            View leftView = new View(this);
            // Transparent left-hand view; it is what shows as the content slides right.
            leftView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500));
            slidingPaneLayout.addView(leftView, 0);

            ViewGroup decor = (ViewGroup) getWindow().getDecorView();
            ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
            // Made transparent so no opaque background covers what lies behind the content as it
            // slides.
            decorChild.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            // The child must leave the decor before the pane takes it, because a view can have
            // only one parent.
            decor.removeView(decorChild);
            decor.addView(slidingPaneLayout);

            // 为 SlidingPaneLayout 添加内容视图
            slidingPaneLayout.addView(decorChild, 1);
        }
    }

    @Override
    public void onPanelSlide(@NonNull View view, float slideOffset) {
    }

    @Override
    public void onPanelOpened(@NonNull View view) {
        // A fully opened pane means the swipe completed, so the room closes into the small window.
        closeChatRoom(mRoomid);
    }

    @Override
    public void onPanelClosed(@NonNull View view) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart and onStop send the same page event.
        MobclickAgentUtils.onEventPageObject(this, MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION, null);
    }

    @Override
    public void onStop() {
        super.onStop();
        MobclickAgentUtils.onEventPageObject(this, MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION, null);
    }

    /**
     * Static so the launchers can call it before any instance exists. It uses the shared
     * chatRoomModelView from the latest initViews, or a new one before any has run (a fresh
     * process with a stored room). It sends the exit request for the old room, then looks for
     * the current user in the cached host list. The user's index in that list is sent as the
     * mic number with type 1. For example, user at index 2 gives microphoneNum 2. If
     * chatRoomInfoData is null or the user is not listed, only the exit request is sent.
     */
    private static void levelDownMic(int roomId) {
        // Only the room id is needed for the exit request.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("roomid", roomId);
        if (chatRoomModelView == null) {
            chatRoomModelView = new ChatRoomModelView();
        }
        // The exit request is sent every time, before the mic lookup.
        chatRoomModelView.exitChatRoom(params);
        int micNum = -1;
        if (BanyouApplication.chatRoomInfoData != null) {
            for (int i = 0; i < BanyouApplication.chatRoomInfoData.getChatHosts().size(); i++) {
                // The current user is identified by the stored "cmi_user_id" string; the first
                // match ends the search.
                if (BanyouApplication.chatRoomInfoData.getChatHosts().get(i).getUid().equals(SPUserUtils.getString("cmi_user_id"))) {
                    micNum = i;
                    break;
                }
            }
        }
        // -1 means the user was not found in the cached host list, so no mic change is sent.
        if (micNum != -1) {
            Map<String, Object> params1 = new ArrayMap<>();
            params1.put("microphoneNum", micNum);
            params1.put("roomid", roomId);
            params1.put("type", 1);
            chatRoomModelView.changeMicro(params1);
        }
    }

    /**
     * Always true here; initSwipeBackFinish checks this hook before building the pane.
     */
    protected boolean isSupportSwipeBack() {
        return true;
    }

    /**
     * Holds at most one running timer, because startExploreCountTime cancels the previous one
     * first.
     */
    private CountDownTimer mExploreCountTime;
    private ExploreModelView mExploreModelView;

    /**
     * Any event first stops the running timer, and only type 1 starts a new one. The 6,000,000,000
     * ms total is about 69 days, so in practice it ticks every 1300 ms until cancelled. For
     * example, type 1 explores every 1.3 seconds; type 0 only stops.
     */
    @Subscribe
    public synchronized void startExploreCountTime(ExploreAutoOptEvent exploreAutoOptEvent) {
        if (mExploreCountTime != null) {
            mExploreCountTime.cancel();
        }
        if (exploreAutoOptEvent.type == 1) {
            mExploreCountTime = new CountDownTimer(6000000000L, 1300) {
                @Override
                public void onTick(long millisUntilFinished) {
                    expore();
                }

                @Override
                public void onFinish() {

                }
            };
            mExploreCountTime.start();
        }
    }

    /**
     * Sends type "1"; the result comes back through the explore LiveData observer set up in
     * initViews.
     */
    private void expore() {
        if (mExploreModelView != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("type", "1");
            mExploreModelView.explore(params);
        }
    }

    public boolean isUpMicPlaying = false;
    private LocalUserUtils mLocalUserUtils;
    private boolean isExitChatRoom;
    /**
     * Public static flag shared across instances: set on resume and pause, cleared on exit or a
     * finishing onNewIntent.
     */
    public static boolean isStart;
    /**
     * Raised by every launcher that passes its checks.
     */
    private static boolean isCreate;
    private List<Fragment> fragments = new ArrayList<>();
    private ChatRoomViewPagerAdapter adapter;
    /**
     * currentPosition stays 1, the index of the real-room fragment built in initData.
     */
    private int mViewPagerIndex, currentPosition = 1, lastcurrentPosition = -1;
}
