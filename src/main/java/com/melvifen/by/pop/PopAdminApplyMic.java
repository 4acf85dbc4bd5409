/*
 * Popup of seat actions shown to a room manager for one microphone seat. Callers must call
 * setChatRoomType before setStatus, and setStatus before setHostMicInfo, because those methods
 * read roomInfo and mInfo. setStatus also uses the views bound in onViewCreated. setStatus and
 * initInviteController choose which action rows are visible and set their labels, setHostMicInfo
 * adjusts them for room type 3, and onClick forwards the tapped row to the MicOptInterface and
 * then dismisses the popup.
 */
package com.melvifen.by.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.VoiceRoomConfig;
import com.melvifen.by.R;

import razerdp.basepopup.BasePopupWindow;

public class PopAdminApplyMic extends BasePopupWindow implements View.OnClickListener{

    public boolean blur;
    public int gravity = Gravity.BOTTOM | Gravity.CENTER;
    public GravityMode gravityMode = GravityMode.RELATIVE_TO_ANCHOR;
    private MicroInfo mInfo;
    private MicroInfo hostMicInfo;
    /**
     * Seat state from the caller: 1 switches the boss label to its cancel text, and 2 marks an
     * empty seat as locked.
     */
    public int status;
    private MicOptInterface mMicOptInterface;
    /**
     * Passed to upOrDownMic: true when the seat is the viewer's own, false when pulling someone
     * else down.
     */
    private boolean myselfDownMic;
    private LinearLayout layoutSetBoss;
    private LinearLayout layoutCloseMic;
    private LinearLayout layoutUserInfo;
    private LinearLayout layoutShowHeadImg;
    private TextView closeMicTv,setBossTv,muteMicTv;
    private LinearLayout layoutUpOrDownMic;
    private TextView upOrDownMic;
    private TextView showHeadImgTv;
    private LocalUserUtils mLocalUserUtils;
    private LinearLayout layoutMuteMic;
    private TextView tvTakeMic;
    private View TakeMicView;
    private ChatRoomInfo.DataBean roomInfo;
    private LinearLayout layoutClosegift;
    private TextView closeGift;
    private String adminUserid, operateById, roomId;

    public PopAdminApplyMic(Context context) {
        super(context);
        setContentView(R.layout.pop_host_apply_mic);
    }
    public void setStatus(MicroInfo mInfo, int status) {
        this.mInfo = mInfo;
        this.status = status;

        // Every row starts visible here; the branches below then hide rows for the occupied or the
        // empty case.
        layoutSetBoss.setVisibility(roomInfo.getChatType() == 2 ? View.GONE : View.VISIBLE);
        layoutUserInfo.setVisibility(View.VISIBLE);
        layoutCloseMic.setVisibility(View.VISIBLE);
        tvTakeMic.setVisibility(View.VISIBLE);
        TakeMicView.setVisibility(View.VISIBLE);
        layoutMuteMic.setVisibility(View.VISIBLE);

        // A non-empty uid means the seat is occupied: show the user info, gift and seat-removal
        // rows, and hide the take-seat and lock rows.
        if (!TextUtils.isEmpty(mInfo.getUid())) {
            layoutUserInfo.setVisibility(View.VISIBLE);
            tvTakeMic.setVisibility(View.GONE);
            TakeMicView.setVisibility(View.GONE);
            layoutCloseMic.setVisibility(View.GONE);
            layoutUpOrDownMic.setVisibility(View.VISIBLE);
            // The boss row appears only outside game rooms (isGameRoom 1) and outside chat type 2.
            layoutSetBoss.setVisibility(roomInfo.getIsGameRoom() != 1 && roomInfo.getChatType() != 2 ?
                    View.VISIBLE : View.GONE);
            layoutClosegift.setVisibility(View.VISIBLE);

            // Runs last so its visibility for the up/down row overrides the VISIBLE set just
            // above.
            initInviteController();

        } else {

            layoutClosegift.setVisibility(View.GONE);
            layoutUserInfo.setVisibility(View.GONE);
            tvTakeMic.setVisibility(View.VISIBLE);
            TakeMicView.setVisibility(View.VISIBLE);
            layoutCloseMic.setVisibility(View.VISIBLE);
            layoutUpOrDownMic.setVisibility(View.GONE);

            // Worked case: an empty seat with status 2 leaves only the lock row visible, labelled
            // as unlock, since the user info, take-seat, boss, mute, up/down and gift rows are all
            // hidden.
            if (status == 2) {
                closeMicTv.setText("取消锁麦");
                tvTakeMic.setVisibility(View.GONE);
                TakeMicView.setVisibility(View.GONE);
                layoutSetBoss.setVisibility(View.GONE);
                layoutMuteMic.setVisibility(View.GONE);
            } else {
                closeMicTv.setText("锁麦");
                tvTakeMic.setVisibility(View.VISIBLE);
                TakeMicView.setVisibility(View.VISIBLE);
                layoutMuteMic.setVisibility(View.VISIBLE);
                layoutSetBoss.setVisibility(roomInfo.getIsGameRoom() != 1 && roomInfo.getChatType() != 2 ?
                        View.VISIBLE : View.GONE);
            }
        }

        // Checked for both occupied and empty seats, independently of the lock branch.
        if (status == 1) {
            setBossTv.setText("取消老板位");
        } else {
            setBossTv.setText("设置老板位");
        }

        // This label follows the seat's own closeMicrophone flag, not the status argument.
        if (mInfo.getCloseMicrophone() == 1) {
            muteMicTv.setText("取消闭麦位");
        } else {
            muteMicTv.setText("设置闭麦位");
        }

    }
    public void setHostMicInfo(MicroInfo hostMicInfo){
        this.hostMicInfo = hostMicInfo;
            // Hidden first, so the reveal row appears only in the single case below.
            layoutShowHeadImg.setVisibility(View.GONE);
        if(roomInfo.getChatType() == 3){
            // The reveal applies only when the local user holds the host seat and the popup
            // targets a different seat. Both uids must be non-null for these equals calls.
            if(mLocalUserUtils.getUid().equals(hostMicInfo.getUid())&&!hostMicInfo.getUid().equals(mInfo.getUid())){
                switch (roomInfo.getBlindDateType()){
                    case 1:
                        break;
                    case 2:
                        layoutShowHeadImg.setVisibility(View.GONE);
                        break;
                    case 3:
                        // Shown when the target has chosen someone (isChooseOther 1) and that
                        // choice is not yet shown (isShowChoose 0).
                        if(mInfo.getIsChooseOther()==1&&mInfo.getIsShowChoose()==0){
                            showHeadImgTv.setText("揭示心动");
                            layoutShowHeadImg.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
            // In room type 3 the boss row is always hidden, overriding setStatus.
            layoutSetBoss.setVisibility(View.GONE);
        }
    }
    public void setChatRoomType(ChatRoomInfo.DataBean roomInfo) {
        this.roomInfo = roomInfo;
    }
    private void initInviteController() {
        // Row visibility starts from whether the viewer's identity counts as admin; the self
        // branch keeps that value.
        layoutUpOrDownMic.setVisibility(VoiceRoomConfig.isAdmin(mInfo.getMyIdentity()) ? View.VISIBLE : View.GONE);
        if (mInfo.isMySelf()) {
            myselfDownMic = true;
            upOrDownMic.setText("下麦");
        } else {
            myselfDownMic = false;
            //更高角色可以抱下
            if ((mInfo.getMyIdentity() > VoiceRoomConfig.getRoleType(mInfo.getRole()))
                    && mInfo.getMyIdentity() > 300) {
                //低等级，抱下
                layoutUpOrDownMic.setVisibility(View.VISIBLE);
                upOrDownMic.setText("抱下麦");
            } else {
                //房间类型，对应不同的操作
                if (roomInfo.getChatType() == 3) {
                    //相亲房间，高级用户，可以抱下
                    if (mInfo.getMyIdentity() > VoiceRoomConfig.getRoleType(mInfo.getRole())) {
                        layoutUpOrDownMic.setVisibility(View.VISIBLE);
                        upOrDownMic.setText("抱下麦");
                    } else {
                        layoutUpOrDownMic.setVisibility(View.GONE);
                    }
                } else {
                    layoutUpOrDownMic.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Actions a host screen implements; the three default methods let implementers skip face,
     * reveal and gift handling.
     */
    public interface MicOptInterface {
       void setCloseMic();

       void upMic();

       void setBossMic();

       void onUserInfo();

       void onMuteMic();

        void upOrDownMic(boolean isDown);
        //显示表情
        default void doShowFace() {
        }
        //揭示心动
        default void doShowLike() {
        }

        //禁言表情及礼物
        default void closeUserGift(String adminUserid, String operateById, String roomId){

        }

    }

    public void setMicOptInterface(MicOptInterface micOptInterface) {
        mMicOptInterface = micOptInterface;
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, PopAdminApplyMic.class);
        // With no listener the tap is ignored and the popup stays open. onClickEventEnd still runs
        // so it pairs with the enter call.
        if (mMicOptInterface == null) {
            MethodInfo.onClickEventEnd();
            return;
        }
        switch (v.getId()) {
            case R.id.tv_take_mic:
                mMicOptInterface.upMic();
                break;
            case R.id.layout_set_boss:
                mMicOptInterface.setBossMic();
                break;
            case R.id.layout_close_mic:
                mMicOptInterface.setCloseMic();
                break;
            case R.id.layout_user_info:
                mMicOptInterface.onUserInfo();
                break;
            case R.id.layout_mute_mic:
                mMicOptInterface.onMuteMic();
                break;
            case R.id.layout_up_or_down_mic:
                mMicOptInterface.upOrDownMic(myselfDownMic);
                break;
            case R.id.layout_show_headImg:
                mMicOptInterface.doShowLike();
                break;

            case R.id.close_gifs_score:
                mMicOptInterface.closeUserGift(adminUserid, operateById, roomId);
                break;
        }
        // Any tap that reaches here, including one on an unmatched view id, closes the popup after
        // dispatch.
        dismiss();
        MethodInfo.onClickEventEnd();
    }


    /**
     * Binds every view and registers this popup as their click listener before the base class
     * continues. setStatus and setHostMicInfo rely on these fields being set.
     */
    @Override
    public void onViewCreated(View contentView) {
        //初始化变量
        mLocalUserUtils = new LocalUserUtils();
        //控制
        tvTakeMic = contentView.findViewById(R.id.tv_take_mic);
        TakeMicView = contentView.findViewById(R.id.take_mic_view);
        layoutCloseMic = contentView.findViewById(R.id.layout_close_mic);
        layoutSetBoss = contentView.findViewById(R.id.layout_set_boss);
        layoutUserInfo = contentView.findViewById(R.id.layout_user_info);
        layoutMuteMic = contentView.findViewById(R.id.layout_mute_mic);
        layoutUpOrDownMic = contentView.findViewById(R.id.layout_up_or_down_mic);
        layoutShowHeadImg = contentView.findViewById(R.id.layout_show_headImg);
        layoutClosegift = contentView.findViewById(R.id.close_gifs_score);
        closeGift = contentView.findViewById(R.id.close_gifs_tv);
        //文字显示
        closeMicTv = contentView.findViewById(R.id.close_mic_tv);
        setBossTv = contentView.findViewById(R.id.set_boss_tv);
        muteMicTv = contentView.findViewById(R.id.mute_mic_tv);
        upOrDownMic = contentView.findViewById(R.id.up_or_down_mic);
        showHeadImgTv = contentView.findViewById(R.id.show_headImg_tv);

        //点击事件
        layoutSetBoss.setOnClickListener(this);
        layoutCloseMic.setOnClickListener(this);
        tvTakeMic.setOnClickListener(this);
        layoutUserInfo.setOnClickListener(this);
        layoutMuteMic.setOnClickListener(this);
        layoutUpOrDownMic.setOnClickListener(this);
        layoutShowHeadImg.setOnClickListener(this);
        layoutClosegift.setOnClickListener(this);


        super.onViewCreated(contentView);
    }

    /**
     * Applies the public blur and gravity fields at show time, so changes to them take effect on
     * the next show. It then anchors the popup to target over a transparent background.
     */
    public void show(View target) {
        setBlurBackgroundEnable(blur);
        setPopupGravity(gravityMode, gravity);
        setBackgroundColor(getContext().getResources().getColor(R.color.transform_00));
        showPopupWindow(target);
    }
}
