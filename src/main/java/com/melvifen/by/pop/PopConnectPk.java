/*
 * A popup with two actions for a mic seat: opening the user's info and toggling whether the seat's
 * mic is closed. setStatus decides which rows appear and sets the mute label from the seat data.
 * Taps are forwarded to a MicOptInterface, after which the popup dismisses itself. show applies
 * the blur, gravity and transparent background fields before displaying beside an anchor.
 */
package com.melvifen.by.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.MicroInfo;
import com.melvifen.by.R;

import razerdp.basepopup.BasePopupWindow;

public class PopConnectPk extends BasePopupWindow implements View.OnClickListener {

    public boolean blur;
    public int status;
    public int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    public GravityMode gravityMode = GravityMode.RELATIVE_TO_ANCHOR;
    private LinearLayout layoutUserInfo, layoutMuteMic;
    private MicroInfo hostMicInfo;
    private ChatRoomInfo.DataBean roomInfo;
    private LocalUserUtils mLocalUserUtils;
    private MicOptInterface mMicOptInterface;
    private TextView muteMicTv;
    private MicroInfo mInfo;
    private boolean myselfDownMic;  //自己下麦


    /**
     * Needs the content view to exist, since it touches the layouts found in onViewCreated. An
     * occupied seat, one with a non-empty uid, shows both rows; an empty seat hides user info and
     * also hides the mute row when status is 2.
     */
    public void setStatus(MicroInfo info, int status) {
        this.mInfo = info;
        this.status = status;

        layoutMuteMic.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(info.getUid())) {
            layoutUserInfo.setVisibility(View.VISIBLE);
        } else {
            layoutUserInfo.setVisibility(View.GONE);
            if (status == 2) {
                layoutMuteMic.setVisibility(View.GONE);
            } else {
                layoutMuteMic.setVisibility(View.VISIBLE);
            }
        }

        // A closeMicrophone value of 1 means the seat is closed, so the label offers to reopen it;
        // any other value offers to close it.
        if (info.getCloseMicrophone() == 1) {
            muteMicTv.setText("取消闭麦位");
        } else {
            muteMicTv.setText("设置闭麦位");
        }
    }

    public void setChatRoomType(ChatRoomInfo.DataBean room) {
        roomInfo = room;
    }

    public void setMicOptInterface(MicOptInterface micOptInterface) {
        this.mMicOptInterface = micOptInterface;
    }

    public interface MicOptInterface {
        void onUserInfo();

        void onMuteMic();

    }

    public PopConnectPk(Context context) {
        super(context);
        setContentView(R.layout.pop_connect_pk);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {

        mLocalUserUtils = new LocalUserUtils();
        layoutUserInfo = contentView.findViewById(R.id.layout_user_info);
        layoutMuteMic = contentView.findViewById(R.id.layout_mute_mic);
        muteMicTv = contentView.findViewById(R.id.mute_mic_tv);
        layoutUserInfo.setOnClickListener(this);
        layoutMuteMic.setOnClickListener(this);

        super.onViewCreated(contentView);
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, PopConnectPk.class);
        // Without a listener the tap is ignored and the popup stays open.
        if (null == mMicOptInterface) {
            MethodInfo.onClickEventEnd();
            return;
        }

        int resId = v.getId();

        if (resId == R.id.layout_user_info) {
            mMicOptInterface.onUserInfo();
        } else if (resId == R.id.layout_mute_mic) {
            mMicOptInterface.onMuteMic();
        }
        // Every tap that reaches here closes the popup.
        dismiss();
        MethodInfo.onClickEventEnd();
    }


    /**
     * The public fields blur, gravity and gravityMode must be set before this call to take effect.
     */
    public void show(View anchor) {
        setBlurBackgroundEnable(blur);
        setPopupGravity(gravityMode, gravity);
        setBackgroundColor(getContext().getResources().getColor(R.color.transform_00));
        showPopupWindow(anchor);


    }
}
