/*
 * Builds the chat-room title bar and keeps it a passive view. setChatRoomData fills in the room
 * name, the ID, the collect and circle buttons and the greeting notice. On a user's first entry
 * into a room that has a greeting, it also shows that notice once and starts dismissing it after
 * three seconds. Taps on the bar buttons and the rank avatars go to a single
 * ChatRoomTitleBarLayoutOnClick callback, if one is set. setIsGameMode and setRole share the
 * isGameMode flag to decide whether the game-type switch icon appears, while setNetworkQuality,
 * setHotValue and setRankListView each update one indicator.
 */
package com.melvifen.by.widget.chat;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.utils.SPCommenUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.ChatTopUserList;
import com.p.component_data.bean.VoiceRoomConfig;
import com.melvifen.by.R;
import com.melvifen.by.mvp.listener.CtClickUserListener;
import com.melvifen.by.mvp.view.fragment.chatroom.ThumPeopleLayout;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.view.dialog.chatroom.NoticeDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VoiceChatRoomTitleBarLayoutUI extends LinearLayout implements View.OnClickListener, IChatRoomTitleBarLayout {
    private ImageView ivClose, ivNetworkStatus;
    private TextView roomName, tvCollect, tvRootInfoHotValue;
    private AppCompatTextView tvRootInfo;
    private ImageView toCircleTv,  roomThemIv, layoutNoticeTv, ivCheckoutGameType;

    private View barView;
    // 点击事件监听
    private ChatRoomTitleBarLayoutOnClick chatRoomTitleBarLayoutOnClick;

    private ThumPeopleLayout mThumPeopleLayout;

    private ChatRoomInfo.DataBean mChatRoomInfo;

    private FragmentManager mFragmentManager;
    /**
     * Written by setIsGameMode and read by setRole, so calling setRole alone uses the last
     * game-mode flag that was set.
     */
    private boolean isGameMode;
    /**
     * Last role passed to setRole, checked with VoiceRoomConfig.isMoreSuperAdmin to gate the
     * game-type switch icon.
     */
    private int mRole;
    private LinearLayout llHead;

    public VoiceChatRoomTitleBarLayoutUI(Context context) {
        super(context);
        initViews();
    }

    public VoiceChatRoomTitleBarLayoutUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VoiceChatRoomTitleBarLayoutUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Binds the child views after inflating into this LinearLayout, then calls init. init must
     * come last because it uses mThumPeopleLayout, which stays null until the lookup above has
     * run.
     */
    private void initViews() {
        inflate(getContext(), R.layout.comm_chat_room_title_bar_layout, this);
        llHead = findViewById(R.id.ll_head);
        barView = findViewById(R.id.bar_view);
        ivClose = findViewById(R.id.iv_close);
        roomName = findViewById(R.id.room_name);
        tvCollect = findViewById(R.id.tv_collect);
        toCircleTv = findViewById(R.id.to_circle_tv);
        tvRootInfo = findViewById(R.id.tv_root_info);
        tvRootInfoHotValue = findViewById(R.id.tv_root_info_hot_value);
        ivNetworkStatus = findViewById(R.id.iv_network_status);
        ivCheckoutGameType = findViewById(R.id.iv_checkout_game_type);
        mThumPeopleLayout = findViewById(R.id.thum_fans_v);
        layoutNoticeTv = findViewById(R.id.layout_notice_tv);
        roomThemIv = findViewById(R.id.iv_room_themk);

        init();
    }

    public LinearLayout getLlHead() {
        return llHead;
    }

    /**
     * Routes seven bar buttons to onClick. The avatar callback looks up the listener only when
     * tapped, so setChatRoomTitleBarLayoutOnClick can be called after construction.
     */
    protected void init() {
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_collect).setOnClickListener(this);
        findViewById(R.id.to_circle_tv).setOnClickListener(this);
        findViewById(R.id.iv_pop_rank).setOnClickListener(this);
        findViewById(R.id.ll_more_room).setOnClickListener(this);
        findViewById(R.id.open_game_type_iv).setOnClickListener(this);
        findViewById(R.id.iv_checkout_game_type).setOnClickListener(this);

        mThumPeopleLayout.setCtClickUserListener(new CtClickUserListener() {
            @Override
            public void clickUser(String uid) {
                if (chatRoomTitleBarLayoutOnClick != null) {
                    chatRoomTitleBarLayoutOnClick.userInfoOnClick(uid);
                }
            }
        });
    }

    public void setChatRoomTitleBarLayoutOnClick(ChatRoomTitleBarLayoutOnClick chatRoomTitleBarLayoutOnClick) {
        this.chatRoomTitleBarLayoutOnClick = chatRoomTitleBarLayoutOnClick;
    }

    /**
     * Expects non-null room data. The fragment manager hosts both the tap-to-open notice dialogs
     * and the automatic first-entry notice.
     */
    public void setChatRoomData(final ChatRoomInfo.DataBean chatRoomInfoData, FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        mChatRoomInfo = chatRoomInfoData;
        roomName.setText(chatRoomInfoData.getTheme());
        tvRootInfo.setText("ID:" + chatRoomInfoData.getShowRoomId());
        // A marquee scrolls only while the text view holds focus, hence the requestFocus call
        // right after.
        tvRootInfo.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvRootInfo.requestFocus();

        // An isCollection value of 0 means the room is not yet collected, so the collect button
        // shows and the circle link hides; any other value swaps the two.
        tvCollect.setVisibility(chatRoomInfoData.getIsCollection() == 0 ? VISIBLE : GONE);
        toCircleTv.setVisibility(chatRoomInfoData.getIsCollection() == 0 ? GONE : VISIBLE);


        layoutNoticeTv.setVisibility(!TextUtils.isEmpty(chatRoomInfoData.getGreeting()) ? VISIBLE : GONE);

        // Only the not-collected state is restyled here. A collected room leaves tvCollect hidden
        // with whatever styling it already had.
        if (chatRoomInfoData.getIsCollection() == 0) {
            tvCollect.setText("收藏");
            tvCollect.setBackgroundResource(R.drawable.shape_f9f129_b5f528_20_radius);
            tvCollect.setTextColor(ContextCompat.getColor(getContext(), R.color.c_111111));
        }
        // Both notice listeners capture this call's parameters, so they open the greeting from the
        // latest setChatRoomData call, not from mChatRoomInfo.
        layoutNoticeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, VoiceChatRoomTitleBarLayoutUI.class);
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION, MobclickAgentUtils.CLICK_PARTY_ROOM_TOP_CONVERSATION_BUTTON);

                if (chatRoomInfoData != null) {
                    NoticeDialog noticeDialog = new NoticeDialog();
                    noticeDialog.setContent(chatRoomInfoData.getGreeting());
                    noticeDialog.show(fragmentManager);
                }
                MethodInfo.onClickEventEnd();
            }
        });
        roomThemIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, VoiceChatRoomTitleBarLayoutUI.class);
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION, MobclickAgentUtils.CLICK_PARTY_ROOM_TOP_CONVERSATION_BUTTON);

                if (chatRoomInfoData != null) {
                    NoticeDialog noticeDialog = new NoticeDialog();
                    noticeDialog.setContent(chatRoomInfoData.getGreeting());
                    noticeDialog.show(fragmentManager);
                }
                MethodInfo.onClickEventEnd();
            }
        });

        // 本地记录已进入过的房间，首次进入该房间时弹出公告并自动关闭
        boolean show = false;

        // Visited rooms are kept as one comma-joined string in shared preferences. Each entry is
        // the current user id directly followed by the room id, so user 12 in room 345 gives the
        // entry 12345.
        String saveRoomIds = SPCommenUtils.getString("cmi_user_into_room");
        String key = SPUserUtils.getString("cmi_user_id") + chatRoomInfoData.getRoomid();
        List roomList = new ArrayList();
        if (!TextUtils.isEmpty(saveRoomIds)) {
            String[] arr = saveRoomIds.split(",");
            roomList = new ArrayList<String>(Arrays.asList(arr));
            // show is true when the key is already stored, which means this user has entered this
            // room before.
            show = roomList.contains(key);
        }

        // On first entry with a greeting, the key is appended and saved before the dialog opens,
        // so a later call for the same room finds it. For example, a stored "12340" becomes
        // "12340,12345".
        if (!show && !TextUtils.isEmpty(chatRoomInfoData.getGreeting())) {
            roomList.add(key);

            SPCommenUtils.putString("cmi_user_into_room", TextUtils.join(",", roomList));

            NoticeDialog noticeDialog = new NoticeDialog();
            // The no-argument Handler binds to the calling thread's Looper, so this method must
            // run on a thread that has one, such as the UI thread.
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    noticeDialog.startDismissAnimation();
                }
            };
            // Tapping the notice removes the pending runnable, so the dialog stays open instead of
            // auto-dismissing.
            noticeDialog.setOnClickNoticeListener(new NoticeDialog.OnClickNoticeListener() {
                @Override
                public void onClick() {
                    handler.removeCallbacks(runnable);
                }
            });
            noticeDialog.setContent(chatRoomInfoData.getGreeting());
            noticeDialog.show(fragmentManager);
            // After 3000 ms the dialog starts its dismiss animation, unless the tap listener above
            // has already removed the runnable.
            handler.postDelayed(runnable, 3000);
        }


    }

    /**
     * A quality of 1 gives signal_1, values up to 3 (including 0 and negatives) give signal_2, and
     * anything above 3 gives signal_3. For example, 2 maps to signal_2 and 5 to signal_3.
     */
    public void setNetworkQuality(int quality) {
        if (quality == 1) {
            ivNetworkStatus.setImageResource(R.drawable.signal_1);
        } else if (quality <= 3) {
            ivNetworkStatus.setImageResource(R.drawable.signal_2);
        } else {
            ivNetworkStatus.setImageResource(R.drawable.signal_3);
        }
    }

    /**
     * Game mode swaps the notice icon for the theme icon and hides the rank avatars. isGameMode is
     * assigned before setRole so the switch-icon check sees the new flag.
     */
    public void setIsGameMode(boolean isGameMode, int role) {
        this.isGameMode = isGameMode;
        layoutNoticeTv.setVisibility(isGameMode ? GONE : VISIBLE);
        mThumPeopleLayout.setVisibility(isGameMode ? GONE : VISIBLE);
        roomThemIv.setVisibility(isGameMode ? VISIBLE : GONE);
        setRole(role);
    }

    public void setRole(int role) {
        // The game-type switch icon needs both game mode and a role that isMoreSuperAdmin accepts;
        // otherwise it is GONE.
        mRole = role;
        // 游戏模式下且具备超管权限时展示切换游戏类型的图标
        ivCheckoutGameType.setVisibility(isGameMode && VoiceRoomConfig.isMoreSuperAdmin(mRole) ? VISIBLE : GONE);
    }

    public void setHotValue(int hotValue) {
        // Concatenating with an empty string turns the int into text, which avoids setText(int)
        // treating the number as a string resource id.
        tvRootInfoHotValue.setText("" + hotValue);
    }

    /**
     * 设置排行榜头像 信息
     *
     * @param contributesList
     */
    public void setRankListView(List<ChatTopUserList.ChatRoomContributesBean> contributesList) {
        // Shows at most the first three contributors. subList is a view over the caller's list,
        // not a copy, and a null list throws here.
        if (contributesList.size() > 3) {
            mThumPeopleLayout.initView(contributesList.subList(0, 3));
        } else {
            mThumPeopleLayout.initView(contributesList);
        }
    }

    @Override
    public void onClick(View v) {
        // Every exit, including the early return, calls onClickEventEnd, so each enter call is
        // paired with one end.
        MethodInfo.onClickEventEnter(v, VoiceChatRoomTitleBarLayoutUI.class);
        if (chatRoomTitleBarLayoutOnClick == null) {
            MethodInfo.onClickEventEnd();
            return;
        }
        // An id not listed here is ignored. Only five of the callback's methods are reached from
        // this switch.
        switch (v.getId()) {
            case R.id.to_circle_tv:
                chatRoomTitleBarLayoutOnClick.jumpCircleClick();
                break;
            case R.id.tv_collect:
                chatRoomTitleBarLayoutOnClick.collectRoomOnClick();
                break;
            case R.id.iv_close:
                chatRoomTitleBarLayoutOnClick.closeOnClick();
                break;
            case R.id.iv_pop_rank:
                chatRoomTitleBarLayoutOnClick.roomRankOnClick();
                break;
            case R.id.ll_more_room:
                chatRoomTitleBarLayoutOnClick.moreRoomOnClick();
                break;
            case R.id.open_game_type_iv:
                chatRoomTitleBarLayoutOnClick.openGameTypeOnClick();
                break;
            case R.id.iv_checkout_game_type:
                chatRoomTitleBarLayoutOnClick.checkoutRoomGameType();
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    @Override
    public void disableShowCollectView(boolean isDisable) {
        // Passing true shows the collect view and false removes it from the layout. Unlike
        // setChatRoomData, it does not restyle the view.
        tvCollect.setVisibility(isDisable ? VISIBLE : GONE);
    }

    @Override
    public void disableShowToCircleView(boolean isDisable) {
        // Passing true shows the circle link and false removes it from the layout.
        toCircleTv.setVisibility(isDisable ? VISIBLE : GONE);
    }

    @Override
    public TextView getRoomNameView() {
        return roomName;
    }

    @Override
    public TextView getCollectView() {
        return tvCollect;
    }

    @Override
    public View getBarView() {
        return barView;
    }

    /**
     * Receives every title-bar action that is forwarded while a listener is set.
     */
    public interface ChatRoomTitleBarLayoutOnClick {
        void jumpCircleClick();

        void collectRoomOnClick();

        void closeOnClick();

        void moreRoomOnClick();

        void roomRankOnClick();

        void userInfoOnClick(String uid);

        // 开启游戏切换
        void openGameTypeOnClick();

        // 邀请加入游戏
        void inviteJoinGameOnClick();

        // 切换为语音房类型
        void checkoutRoomVoiceType();

        // 切换游戏类型
        void checkoutRoomGameType();

    }
}
