/*
 * Bottom popup that offers chat-room actions. onViewCreated finds each row and makes this class
 * its click listener, and onClick sends a tap to the matching OptInterface method and then
 * dismisses the popup. setRoomInfo sets the collect icon and label and decides which admin-only
 * rows appear. It reads isUpMic, so setUpMic must be called before it for the order row to follow.
 * setRoomPKVisibility reuses the admin flag stored by setRoomInfo, and every setter touches views,
 * so they only work after onViewCreated has bound them.
 */
package com.melvifen.by.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_data.bean.ChatRoomInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.view.pop.chatroom.BasePopDownToUp;

/**
 * One listener serves every clickable row, and onClick tells the rows apart by view id.
 */
public class PopChatRoomMore extends BasePopDownToUp implements View.OnClickListener {

    /**
     * Receives the row actions. While it is null, taps call nothing and the popup stays open.
     */
    private OptInterface optInterface;

    private LinearLayout layoutManagerOpt;
    private LinearLayout layoutLockRoom;
    private LinearLayout layoutManagerRoom;
    private LinearLayout layoutCleatGiftInfo;
    private LinearLayout layoutShare;
    private LinearLayout layoutCollect;
    private LinearLayout layoutClearAllChatMsg;
    private LinearLayout layoutRoomPk;
    private LinearLayout layoutRoomInfo;
    private LinearLayout layoutRoomVSRoomPK;
    private LinearLayout layoutCreateChatOrder;
    private TextView tvCollect;
    private TextView showLockTv;
    private ImageView ivCollectStatus;
    private ChatRoomInfo.DataBean roomInfo;
    /**
     * isAdmin is set by setRoomInfo and isUpMic by setUpMic, and both start false. Until
     * setRoomInfo runs, setRoomPKVisibility therefore treats the user as a non-admin.
     */
    private boolean isAdmin, isUpMic;

    public PopChatRoomMore(Context context) {
        super(context);
        // Only inflates the layout; the row views are looked up later, in onViewCreated.
        setContentView(R.layout.pop_chat_room_more);
    }

    public void setOptInterface(OptInterface optInterface) {
        this.optInterface = optInterface;
    }

    @Override
    public void onViewCreated(View view) {
        layoutCleatGiftInfo = (LinearLayout) view.findViewById(R.id.cleat_gift_info_ll);
        layoutCollect = (LinearLayout) view.findViewById(R.id.layout_collect);
        layoutShare = (LinearLayout) view.findViewById(R.id.layout_share);
        ivCollectStatus = (ImageView) view.findViewById(R.id.iv_collect_status);
        layoutClearAllChatMsg = (LinearLayout) view.findViewById(R.id.layout_clear_all_chat_msg);
        layoutRoomPk = (LinearLayout) view.findViewById(R.id.room_pk_ll);
        layoutRoomInfo = (LinearLayout) view.findViewById(R.id.layout_room_info);
        layoutRoomVSRoomPK = (LinearLayout) view.findViewById(R.id.room_vs_room_pk_ll);
        layoutManagerOpt = (LinearLayout) view.findViewById(R.id.layout_manager_opt);
        layoutManagerRoom = (LinearLayout) view.findViewById(R.id.layout_manager_room);
        layoutLockRoom = (LinearLayout) view.findViewById(R.id.layout_room_lock);
        tvCollect = (TextView) view.findViewById(R.id.t_collect);
        showLockTv = (TextView) view.findViewById(R.id.show_lock_tv);
        layoutCreateChatOrder = view.findViewById(R.id.layout_create_chat_order);

        // Every row found above except layoutManagerOpt gets this listener. layoutManagerOpt is
        // only shown or hidden as a group by setRoomInfo.
        layoutShare.setOnClickListener(this);
        layoutCleatGiftInfo.setOnClickListener(this);
        layoutCollect.setOnClickListener(this);
        layoutClearAllChatMsg.setOnClickListener(this);
        layoutManagerRoom.setOnClickListener(this);
        layoutRoomPk.setOnClickListener(this);
        layoutRoomInfo.setOnClickListener(this);
        layoutRoomVSRoomPK.setOnClickListener(this);
        layoutLockRoom.setOnClickListener(this);
        layoutCreateChatOrder.setOnClickListener(this);

        super.onViewCreated(view);
    }

    //设置房间数据对象
    public void setRoomInfo(ChatRoomInfo.DataBean roomInfo, boolean isAdmin) {
        this.roomInfo = roomInfo;
        this.isAdmin = isAdmin;
        // An isCollection of 1 shows the collected icon with the cancel-collect label. Any other
        // value, including 0, shows the uncollected icon and the collect label.
        if (roomInfo.getIsCollection() == 1) {
            ivCollectStatus.setImageResource(R.drawable.chat_room_collect);
            tvCollect.setText("取消收藏");
        } else {
            ivCollectStatus.setImageResource(R.drawable.chat_room_un_collect);
            tvCollect.setText("收藏房间");
        }
        // Admins see the manager group, the PK row and the lock row, and the order row only if
        // isUpMic is also true. For example, an admin after setUpMic(false) gets PK and lock but
        // no order row. Non-admins have all four hidden.
        if (isAdmin) {
            layoutManagerOpt.setVisibility(View.VISIBLE);
            //拥有PK
            layoutRoomPk.setVisibility(View.VISIBLE);
            //拥有上锁
            layoutLockRoom.setVisibility(View.VISIBLE);
            if (isUpMic) {
                layoutCreateChatOrder.setVisibility(View.VISIBLE);
            } else {
                layoutCreateChatOrder.setVisibility(View.GONE);
            }
        } else {
            layoutManagerOpt.setVisibility(View.GONE);
            layoutCreateChatOrder.setVisibility(View.GONE);
            layoutRoomPk.setVisibility(View.GONE);
            layoutLockRoom.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the flag. It affects views on the next setRoomInfo call, not rows already laid
     * out.
     */
    public void setUpMic(boolean upMic) {
        isUpMic = upMic;
    }

    /**
     * PK shows only when isShow is true and the stored admin flag is true. For example, isShow
     * true for a non-admin still hides the row.
     */
    public void setRoomPKVisibility(boolean isShow) {
        if (isShow) {
            if (isAdmin) {
                layoutRoomPk.setVisibility(View.VISIBLE);
            } else {
                layoutRoomPk.setVisibility(View.GONE);
            }
        } else {
            layoutRoomPk.setVisibility(View.GONE);
        }
    }

    /**
     * Only a status of 800 or 600 shows the room-versus-room PK row; every other value hides it.
     */
    public void setRoomVSRoomPKVisibility(int status) {
        if (status == 800 || status == 600) {
            layoutRoomVSRoomPK.setVisibility(View.VISIBLE);
        } else {
            layoutRoomVSRoomPK.setVisibility(View.GONE);
        }
    }

    /**
     * The lock indicator text appears only for status 1 and is removed from layout otherwise.
     */
    public void setShowLockTv(int status) {
        if (status == 1) {
            showLockTv.setVisibility(View.VISIBLE);
        } else {
            showLockTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
    }

    @Override
    public void onClick(View v) {
        // MethodInfo enter and end calls bracket the handler. Both exit paths call onClickEventEnd
        // so the two calls stay paired.
        MethodInfo.onClickEventEnter(v, PopChatRoomMore.class);
        if (optInterface == null) {
            MethodInfo.onClickEventEnd();
            return;
        }
        // Maps the tapped row's id to exactly one callback. An id with no case calls nothing but
        // still reaches the dismiss below.
        switch (v.getId()) {
            case R.id.layout_share:
                optInterface.share();
                break;
            case R.id.layout_collect:
                optInterface.collect();
                break;
            case R.id.layout_clear_all_chat_msg:
                optInterface.clearAllMsg();
                break;
            case R.id.cleat_gift_info_ll:
                optInterface.clearGiftInfo();
                break;
            case R.id.layout_manager_room:
                optInterface.managerRoom();
                break;
            case R.id.room_pk_ll:
                optInterface.roomPK();
                break;
            case R.id.layout_room_info:
                optInterface.roomInfo();
                break;
            case R.id.room_vs_room_pk_ll:
                optInterface.roomVSRoomPK();
                break;
            case R.id.layout_room_lock:
                optInterface.setLockRoom();
                break;
            case R.id.layout_create_chat_order:
                optInterface.createChatOrder();
                break;
        }
        // Closes the popup after the callback has returned, for every tap that got past the null
        // check.
        this.dismiss();
        MethodInfo.onClickEventEnd();
    }

    /**
     * Actions the host implements; each row with a click listener maps to one of these methods.
     */
    public interface OptInterface {
        void share();

        void report();

        void collect();

        void clearAllMsg();

        void clearGiftInfo();

        void managerRoom();

        void roomPK();

        void roomVSRoomPK();

        //房间信息
        void roomInfo();

        void setLockRoom();

        void createChatOrder();
    }

    public interface ConfirmCallback {
        void confirm();

        void cancel();
    }
}
