/*
 * Abstract base for chat-room fragments hosted by a screen that holds the TRTCCloud instance. The
 * host injects the engine and a ChildChatRoomClickListener through setters, then pushes room
 * events down through the abstract hooks, while the fragment reports user actions back up through
 * the listener. Subclasses supply their layout via getContentViewLayoutId and may override the
 * empty default hooks.
 */
package com.melvifen.by.mvvm.base;

import com.p.component_data.bean.ChatUserInfo;
import com.p.component_data.bean.CustomMessage;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.melvifen.by.mvvm.bean.MsgBean;

import java.util.ArrayList;

/**
 * Describe:聊天室基础
 */

public abstract class BaseChatRoomFragment extends BaseLazyFragment {




    /**
     * Stays null until setChildChatRoomClickListener is called, so subclasses must not invoke it
     * before the host has wired it.
     */
    protected ChildChatRoomClickListener childChatRoomClickListener;
    /**
     * Public and also set through setTRTCCloud, so the host can assign it either way; it is null
     * until then.
     */
    public TRTCCloud mTRTCCloud;
    public boolean firstRecharge;

    protected abstract int getContentViewLayoutId();

    /**
     * Bridges BaseLazyFragment's layout lookup to the subclass hook so each room type only
     * declares its own layout.
     */
    @Override
    protected int getContentViewId() {
        return getContentViewLayoutId();
    }

    public abstract void sendMsg(MsgBean msgBean);

    //有用户离开房间
    public abstract void onRemoteUserLeaveRoom(String userId, int reason);

    public abstract void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume);

    public abstract void cleanDataAndView();

    /**
     * Receives the visibility decision; the firstRecharge field is a separate value kept through
     * its own getter and setter.
     */
    public abstract void showFirstRecharge(boolean isShow);
    public abstract void showChatUserInfo(String userId);

    public abstract void useVipCard(CustomMessage customMessage);


    public abstract void showOpenChatView(boolean isShow);

    public void setChildChatRoomClickListener(ChildChatRoomClickListener childChatRoomClickListener) {
        this.childChatRoomClickListener = childChatRoomClickListener;
    }

    public void setTRTCCloud(TRTCCloud mTRTCCloud) {
        this.mTRTCCloud = mTRTCCloud;
    }

    public boolean isFirstRecharge() {
        return firstRecharge;
    }

    public void setFirstRecharge(boolean firstRecharge) {
        this.firstRecharge = firstRecharge;
    }

    /**
     * These hooks do nothing by default, so hosts can call them on any subclass and only rooms
     * that support the feature need to override them.
     */
    public void cleanAllChatMsg(){

    }
    public void cancelPlaying() {
    }
    public void onPlayType(int type){
    }
    public void endGame() {
    }

    /**
     * Callbacks from the fragment up to its host, which owns actions such as popups, gifting and
     * sending chat text.
     */
    public interface ChildChatRoomClickListener {
        void showFirstRechargePop();

        void sendGiftClickListener(ChatUserInfo chatUserInfo);//送礼观众


        void sendTextMessageClickListener(String sendContent);

        /**
         * Reports a werewolf game state change for targetUserId, where isDeath tells whether that
         * player died.
         */
        void werewolfKillGameStatus(String targetUserId, boolean isDeath);
    }

}
