package com.melvifen.by.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.bingoogolapple.badgeview.BGABadgeViewHelper;

import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.ChatShowBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.model.ChatRoomModel;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;

import java.util.HashMap;

/**
 * Bottom bar of the voice room; subclasses fill in init(), which runs from the constructor before
 * subclass fields are initialised.
 */
abstract class VoiceChatRoomBottomLayoutUI extends LinearLayout implements IChatRoomBottomLayout {

    //是不是可以发公屏消息
    protected boolean isCanChatMsg = true;
    //是不是可以发私聊消息
    protected boolean isCanPrivateChatMsg = true;
    //是不是能送礼物
    protected boolean isCanGiveGift = true;

    protected boolean isGameMode;

    /**
     * Both start true, so the activity-play icon stays hidden unless both are set to false before
     * the activity list response arrives.
     */
    protected boolean isPersonalRoom = true;
    protected boolean isPasswordRoom = true;

    /**
     * Most disable* methods below take true to mean show the icon (VISIBLE) and false to hide it
     * (GONE).
     */
    protected ImageView ivMicStatus, ivSmallEmoji, ivShowChatView,ivFirstCharge,ivRoomPlay,ivListen,ivPopMore;
    protected boolean mMuteMyselfAudioDisable;
    protected boolean mMuteAllRemoteAudioDisable;
    protected TextView tvSendMessage;
    protected TextView tvSendMessage1;
    protected LinearLayout llBottom;
    protected LinearLayout llBottom1;
    protected ImageView ivSendGift;
    protected BGABadgeImageView ivShowChatMsg;
    protected Context mContext;
    protected boolean openChatViewDisable;
    private ChatRoomModel mChatRoomModel;
    private ChatRoomModelView chatRoomModelView;
    protected boolean canShowActivityPlay = false;

    public VoiceChatRoomBottomLayoutUI(Context context) {
        super(context);
        initViews();
        // mContext is still null while initViews() and init() run; code reached from them has to
        // use getContext().
        this.mContext = context;
    }

    public VoiceChatRoomBottomLayoutUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        this.mContext = context;
    }

    public VoiceChatRoomBottomLayoutUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        this.mContext = context;
    }

    private void initViews() {
        inflate(getContext(), R.layout.comm_chat_room_bottom_layout, this);
        llBottom = findViewById(R.id.ll_bottom);
        llBottom1 = findViewById(R.id.ll_bottom1);
        this.ivSmallEmoji = this.findViewById(R.id.iv_small_emoji);
        ivMicStatus = this.findViewById(R.id.iv_mic_status);
        ivShowChatView = this.findViewById(R.id.iv_show_chat_view_status);
        tvSendMessage = this.findViewById(R.id.send_message);
        tvSendMessage1 = this.findViewById(R.id.send_message1);

        ivRoomPlay = this.findViewById(R.id.iv_room_play);
        ivFirstCharge = this.findViewById(R.id.iv_first_charge);
        ivSendGift = this.findViewById(R.id.send_gift_iv);
        ivShowChatMsg = this.findViewById(R.id.v_chat_msg);
        ivListen = this.findViewById(R.id.iv_listen);
        ivPopMore = findViewById(R.id.iv_pop_more);

        chatRoomModelView = new ChatRoomModelView(null);
        mChatRoomModel = new ChatRoomModel();

        init();
        // Requested on every construction; on error or a non-zero code canShowActivityPlay stays
        // false and the icon keeps its current state.
        activityShowList();
        // Starts with the show-chat-view icon.
        this.disableOpenChatView(true);
    }

    public void setIsGameMode(boolean isGameMode) {
        this.isGameMode = isGameMode;
        // Only entering game mode hides the emoji icon; leaving it does not show the icon again.
        if (isGameMode) {
            disableShowSmallEmojiView(!isGameMode);
        }
        // The chat-list toggle is shown only in game mode.
        disableShowChatMassageListView(isGameMode);
    }

    public void setDisableCanChatMsg(boolean isCanChatMsg) {
        // Stored as given: true allows public-screen messages despite the setter name.
        this.isCanChatMsg = isCanChatMsg;
    }

    public void setDisableCanPrivateChatMsg(boolean disableCanPrivateChatMsg) {
        // Stored as given: true allows private messages.
        this.isCanPrivateChatMsg = disableCanPrivateChatMsg;
    }

    public void setDisableCanGiveGift(boolean isCanGiveGift) {
        // Stored as given: true allows sending gifts.
        this.isCanGiveGift = isCanGiveGift;
    }

    @Override
    public void disableMuteMyselfMicAudio(boolean disabled) {
        this.mMuteMyselfAudioDisable = disabled;
        // true shows the open_voice drawable.
        ivMicStatus.setImageResource(disabled ? R.drawable.open_voice : R.drawable.close_voice);
    }

    @Override
    public void disableMuteAllRemoteAudio(boolean disabled) {
        this.mMuteAllRemoteAudioDisable = disabled;
        ivListen.setImageResource(disabled ? R.drawable.close_chat_room_voice : R.drawable.open_chat_room_voice);
    }


    @Override
    public void disableShowMyselfMicAudio(boolean disabled) {
        this.ivMicStatus.setVisibility(disabled ? VISIBLE : GONE);
    }

    @Override
    public void disableShowSmallEmojiView(boolean disable) {
        // In game mode the emoji icon stays hidden whatever is passed.
        if (isGameMode) {
            ivSmallEmoji.setVisibility(GONE);
        } else {
            this.ivSmallEmoji.setVisibility(disable ? VISIBLE : GONE);
        }
    }

    @Override
    public void disableIsFirstCharge(boolean isFirstCharge) {
        this.ivFirstCharge.setVisibility(isFirstCharge ? VISIBLE : GONE);
    }

    @Override
    public void disableShowChatMassageListView(boolean isSend) {
        this.ivShowChatView.setVisibility(isSend ? VISIBLE : GONE);
    }

    @Override
    public void disableOpenChatView(boolean disabled) {
        this.openChatViewDisable = disabled;
        this.ivShowChatView.setImageResource(disabled ? R.drawable.icon_show_chat_view : R.drawable.icon_hide_chat_view);
    }

    public void isPersonalRoom(boolean isPersonalRoom) {
        this.isPersonalRoom = isPersonalRoom;
    }

    public void isPasswordRoom(boolean isPasswordRoom) {
        this.isPasswordRoom = isPasswordRoom;
    }

    /**
     * 仅在允许显示互动玩法时显示房间活动开关
     */
    @Override
    public void disableShowActivityPlay(boolean disabled) {
        // Until the activity list has answered with code 0 and true data, this always hides the
        // icon.
        if (canShowActivityPlay) {
            this.ivRoomPlay.setVisibility(disabled ? VISIBLE : GONE);
        } else {
            this.ivRoomPlay.setVisibility(GONE);
        }
    }

    @Override
    public void setUnreadNumberMsg(long count) {
        // Zero or negative counts hide the badge; positive counts are shown as the full number,
        // e.g. 120 as "120".
        if (count > 0) {
            ivShowChatMsg.getBadgeViewHelper().setBadgeBgColorInt(ContextCompat.getColor(getContext(), R.color.c_FF3FA6));
            ivShowChatMsg.showCirclePointBadge();
            ivShowChatMsg.showTextBadge(count + "");
            ivShowChatMsg.getBadgeViewHelper().setBadgeVerticalMarginDp(0);
            ivShowChatMsg.getBadgeViewHelper().setBadgeHorizontalMarginDp(0);
            ivShowChatMsg.getBadgeViewHelper().setBadgeTextSizeSp(8);
            ivShowChatMsg.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
        } else {
            ivShowChatMsg.hiddenBadge();
        }
    }

    @Override
    public void disableIsUpMic(boolean disabled) {
        // Going on or off mic toggles the emoji and mic icons together.
        disableShowSmallEmojiView(disabled);
        this.ivMicStatus.setVisibility(disabled ? VISIBLE : GONE);
    }

    protected abstract void init();

    /**
     * 互动玩法列表
     */
    private void activityShowList() {
        HashMap<String, Object> map = new HashMap<>();
        mChatRoomModel.activityShowList(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                ChatShowBean showBean = (ChatShowBean) baseData;
                if (showBean.getCode() == 0) {
                    // Stored even for personal or password rooms, where the icon is hidden anyway;
                    // disableShowActivityPlay reads it later.
                    canShowActivityPlay = showBean.isData();
                    //个人房和密码房不显示互动开关
                    if (isPersonalRoom || isPasswordRoom) {
                        ivRoomPlay.setVisibility(GONE);
                    } else {
                        if (showBean.isData()) {
                            ivRoomPlay.setVisibility(VISIBLE);
                        } else {
                            ivRoomPlay.setVisibility(GONE);
                        }
                    }
                }


            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }
}
