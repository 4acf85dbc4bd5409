/*
 * Bottom bar of a voice chat room: init registers this view as the click handler of every bottom
 * button, and onClick checks the permission flags inherited from the parent UI class, then either
 * acts locally (emoji dialog, private-message popup) or forwards the tap to
 * ChatRoomBottomLayoutOnclickListener. Toggle buttons first flip their state through the inherited
 * disable setter, then pass the inherited flag, read after that call, to the listener.
 * setBottomLayoutOnclickListener supplies the FragmentManager that the dialogs need, so it should
 * run before any tap. setGameId for one game id forces the own mic muted and, in game mode, locks
 * the mic button.
 */
package com.melvifen.by.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.p.component_base.utils.LocalUserUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogChatRoomEmoji;
import com.melvifen.by.mvvm.view.pop.chatroom.PopMessage;
import com.melvifen.by.onclick.ButtonDelayUtil;

public class VoiceChatRoomBottomLayout extends VoiceChatRoomBottomLayoutUI implements View.OnClickListener {

    private String gameId;
    private int roomId;


    private PopMessage mPopMessage;

    private DialogChatRoomEmoji dialogChatRoomEmoji;

    private LocalUserUtils mLocalUserUtils;


    private FragmentManager fragmentManager;
    private ChatRoomBottomLayoutOnclickListener bottomLayoutOnclickListener;

    public VoiceChatRoomBottomLayout(Context context) {
        super(context);
    }

    public VoiceChatRoomBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceChatRoomBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * For that one game id the own mic is muted and the listener is told, but only if it is
     * already set; a listener set later is not notified. Any other id is only stored and never
     * unmutes.
     */
    public void setGameId(String gameId) {
        this.gameId = gameId;
        if(TextUtils.equals(gameId, "1472142747708284929")){
            //该游戏默认静音
            disableMuteMyselfMicAudio(true);
            if(bottomLayoutOnclickListener != null){
                bottomLayoutOnclickListener.muteMyselfMicAudioListener(mMuteMyselfAudioDisable);
            }
        }
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    /**
     * Overrides the inherited init hook and creates the LocalUserUtils that the private-message
     * login reads its uid and signature from.
     */
    @Override
    protected void init() {
        ivSmallEmoji.setOnClickListener(this);
        ivMicStatus.setOnClickListener(this);
        ivShowChatView.setOnClickListener(this);
        tvSendMessage.setOnClickListener(this);
        tvSendMessage1.setOnClickListener(this);
        ivFirstCharge.setOnClickListener(this);
        ivRoomPlay.setOnClickListener(this);
        ivSendGift.setOnClickListener(this);
        ivShowChatMsg.setOnClickListener(this);
        ivListen.setOnClickListener(this);
        ivPopMore.setOnClickListener(this);

        mLocalUserUtils = new LocalUserUtils();
    }

    public void setBottomLayoutOnclickListener(FragmentManager fragmentManager, ChatRoomBottomLayoutOnclickListener bottomLayoutOnclickListener) {
        this.fragmentManager = fragmentManager;
        this.bottomLayoutOnclickListener = bottomLayoutOnclickListener;

    }

    @Override
    public void onClick(View v) {
        // Each case except the mic button acts only when ButtonDelayUtil.isFastClick() returns
        // true; a refusal toast returns instead of breaking, which has the same effect because
        // nothing follows the switch.
        switch (v.getId()) {
            case R.id.iv_first_charge:
                if (ButtonDelayUtil.isFastClick()) {
                    if(bottomLayoutOnclickListener != null){
                        bottomLayoutOnclickListener.firstChargeListener();
                    }

                }
                break;
            case R.id.iv_room_play:
                if (ButtonDelayUtil.isFastClick()) {
                    if(bottomLayoutOnclickListener != null){
                        bottomLayoutOnclickListener.roomPlayListener();
                    }
                }
                break;
            case R.id.send_gift_iv:
                if (ButtonDelayUtil.isFastClick()) {
                    if (!isCanGiveGift) {
                        ToastUtil.toastShortMessage("当前游戏下无法使用此功能");
                        return;
                    }
                    if(bottomLayoutOnclickListener != null){
                        bottomLayoutOnclickListener.sendGiftListener();
                    }
                }
                break;
            case R.id.v_chat_msg:
                if (!ButtonDelayUtil.isFastClick()) {
                    break;
                }
                if (!isCanPrivateChatMsg) {
                    ToastUtil.toastShortMessage("当前游戏下无法使用此功能");
                    return;
                }
                // The private-message popup needs an IM login: when logged out it logs in with the
                // local uid and user signature and opens the popup only on success, while an error
                // does nothing. When already logged in it opens at once; any other status does
                // nothing. Both paths clear the unread count, and the popup is created once and
                // reused.
                String loginUserID = V2TIMManager.getInstance().getLoginUser();
                int status = V2TIMManager.getInstance().getLoginStatus();
                if (status == V2TIMManager.V2TIM_STATUS_LOGOUT) {
                    V2TIMManager.getInstance().login(mLocalUserUtils.getUid() + "", mLocalUserUtils.getUserSig(),new V2TIMCallback(){

                        @Override
                        public void onError(int code, String desc) {

                        }

                        @Override
                        public void onSuccess() {
                            setUnreadNumberMsg(0L);
                            if (mPopMessage == null) {
                                mPopMessage = new PopMessage();
                            }
                            mPopMessage.show(fragmentManager);
                            Log.e("login", "用户已经登录" + mLocalUserUtils.getUid());
                        }
                    });

                } else if (status == V2TIMManager.V2TIM_STATUS_LOGINED) {
                    setUnreadNumberMsg(0L);
                    if (mPopMessage == null) {
                        mPopMessage = new PopMessage();
                    }
                    mPopMessage.show(fragmentManager);
                    Log.e("login", "用户已经登录" + loginUserID);
                }
                break;
            case R.id.iv_mic_status:
                // In game mode with that game a tap is ignored, so the mic stays muted; outside
                // game mode the same game can still be unmuted. This case has no tap debounce.
                if(isGameMode && TextUtils.equals(gameId, "1472142747708284929")){
                    //该游戏下不能取消静音
                    return;
                }
                disableMuteMyselfMicAudio(!mMuteMyselfAudioDisable);
                if(bottomLayoutOnclickListener != null){
                    bottomLayoutOnclickListener.muteMyselfMicAudioListener(mMuteMyselfAudioDisable);
                }
                break;
            case R.id.iv_listen:
                if (ButtonDelayUtil.isFastClick()) {
                    // Inverts the remote-audio mute flag and reports the new value, so two taps
                    // return to the start state.
                    disableMuteAllRemoteAudio(!mMuteAllRemoteAudioDisable);
                    if(bottomLayoutOnclickListener != null){
                        bottomLayoutOnclickListener.muteAllRemoteAudioListener(mMuteAllRemoteAudioDisable);
                    }
                }
                break;
            case R.id.iv_show_chat_view_status:
                if (ButtonDelayUtil.isFastClick()) {
                    // Inverts the chat-view flag and reports the new value to the listener.
                    disableOpenChatView(!openChatViewDisable);
                    if(bottomLayoutOnclickListener != null){
                        bottomLayoutOnclickListener.openChatViewDisableListener(openChatViewDisable);
                    }


                }
                break;
            // Both send buttons share one handler; a refused tap shows a toast and never reaches
            // the listener.
            case R.id.send_message1:
            case R.id.send_message:
                if (ButtonDelayUtil.isFastClick()) {
                    if (!isCanChatMsg) {
                        ToastUtil.toastShortMessage("当前禁止发言");
                        return;
                    }
                    if(bottomLayoutOnclickListener != null){
                        bottomLayoutOnclickListener.addTextDanmuListener();
                    }
                }
                break;
            case R.id.iv_small_emoji:
                if (ButtonDelayUtil.isFastClick()) {
                    // The dialog is built with the roomId current at the first tap and reused
                    // afterwards, so a later setRoomId does not change its room.
                    if (dialogChatRoomEmoji == null)
                        dialogChatRoomEmoji = new DialogChatRoomEmoji(roomId);
                    dialogChatRoomEmoji.show(fragmentManager);
                }
                break;
            case R.id.iv_pop_more:
                if (ButtonDelayUtil.isFastClick()) {
                    if(bottomLayoutOnclickListener != null){
                        bottomLayoutOnclickListener.moreOperationListener();
                    }
                }
                break;
            default:
                break;
        }
    }

    //关闭小表情
    public void dismissPopSmallEmoji() {
        // Does nothing if the emoji dialog was never opened.
        if (dialogChatRoomEmoji != null) {
            dialogChatRoomEmoji.dismiss();
        }
    }

    //底部默认布局（含麦，礼物区）还是大表情布局
    public void showHideBottom(boolean showEmoji) {
        // Swaps the two rows, so exactly one of the default bar and the emoji bar is visible.
        llBottom.setVisibility(showEmoji ? GONE : VISIBLE);
        llBottom1.setVisibility(showEmoji ? VISIBLE : GONE);
    }

    //展示隐藏麦，扬声器
    public void showHideMic(boolean show) {
        ivMicStatus.setVisibility(show ? VISIBLE : GONE);
    }

    public void showHideSpeaker(boolean show) {
        ivListen.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Boolean arguments carry the flag value read just after the matching toggle; the listener
     * performs the actual audio or view change.
     */
    public interface ChatRoomBottomLayoutOnclickListener {
        void firstChargeListener();

        void roomPlayListener();

        void sendGiftListener();

        void addTextDanmuListener();

        void muteMyselfMicAudioListener(boolean disable);

        void muteAllRemoteAudioListener(boolean disable);

        void openChatViewDisableListener(boolean disable);

        void moreOperationListener();

    }

}
