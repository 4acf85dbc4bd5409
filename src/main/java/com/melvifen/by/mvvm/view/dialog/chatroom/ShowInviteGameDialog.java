/*
 * Shows a non-cancelable invite popup at the top of the screen for joining a chat room, with the
 * inviter's avatar, nickname and game name, and closes it after three seconds. Accepting runs a
 * two-step check: if the invite carries a game id, the game-room check runs first and its LiveData
 * result triggers the room access check; otherwise the access check runs at once. The access
 * result either opens the room gallery activity or, for a locked room, shows a password dialog
 * whose input is compared with the stored lock info. setInviteEvent must be called before show,
 * because building the view reads the event.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.RoomLockInfo;
import com.p.component_data.event.GameRoomInviteEvent;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.modelview.FindModelView;
import com.melvifen.by.mvvm.modelview.GameChatRoomViewModel;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.RankUtils;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;

public class ShowInviteGameDialog {

    private GameRoomInviteEvent inviteEvent;
    private Activity activity;
    private LifecycleOwner lifecycleOwner;
    private GameChatRoomViewModel mGameChatRoomViewModel;
    private FindModelView mFindModelView;
    private RoomLockInfo mRoomLockInfo;
    private DialogSetLockRoom dialogSetLockRoom;
    private FragmentManager fragmentManager;
    private RankUtils mRankUtils;

    /**
     * Built once in init, which only the constructor calls, so every show reuses this dialog.
     */
    private CustDialog dialog;


    public ShowInviteGameDialog(Activity activity, FragmentManager fragmentManager, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.fragmentManager = fragmentManager;
        // Replaced again each time the dialog view is built, together with a new mFindModelView.
        mGameChatRoomViewModel = new GameChatRoomViewModel(activity);
        init();

    }

    public GameRoomInviteEvent getInviteEvent() {
        return inviteEvent;
    }

    public void setInviteEvent(GameRoomInviteEvent inviteEvent) {
        this.inviteEvent = inviteEvent;
    }

    private void init() {
        (dialog = new CustDialog(activity, CustDialog.LocationView.TOP) {
            @Override
            public int intLayoutId() {
                return R.layout.dialog_join_game_chat_room;
            }

            @Override
            public void convertView(ViewHolder holder, Dialog dialog) {
                if (mRankUtils == null) {
                    mRankUtils = new RankUtils(BanyouApplication.getInstance());
                }
                mGameChatRoomViewModel = new GameChatRoomViewModel(activity);
                mFindModelView = new FindModelView(activity.getApplication());

                holder.setText(R.id.nike_name_tv, inviteEvent.getNickname());
                // An empty game name falls back to a fixed label; otherwise the name is wrapped in
                // corner brackets, so X becomes 「X」.
                holder.setText(R.id.game_name_tv, TextUtils.isEmpty(inviteEvent.getGameName()) ? "「语音派对」" : ("「" + inviteEvent.getGameName() + "」"));
                ImageView headView = holder.getView(R.id.head_img_civ);
                PicUtils.showHeadPic(headView.getContext(), headView, inviteEvent.getHeadPortrait(),R.drawable.ic_default_play_with);

                dialogSetLockRoom = new DialogSetLockRoom(1);
                dialogSetLockRoom.setLockRoomCommitListener(new DialogSetLockRoom.LockRoomCommitListener() {
                    @Override
                    public void getPasswordString(String roomPassword) {
                        // mRoomLockInfo is set by the access observer before this password dialog
                        // is shown, so it holds the room's lock data here; a matching password
                        // opens the room and closes the invite.
                        if (mRoomLockInfo.getPassword().equals(roomPassword)) {
                            NewChatRoomGalleryActivity.newStart(activity, inviteEvent.getRoomId(), true);
                            dismiss();
                        } else {
                            ToastUtils.showToastLong("密码错误，请重试");
                        }
                    }
                });





                // These observers are bound to lifecycleOwner and registered again on every view
                // build, each time on newly created view-model instances.
                mFindModelView.getCheckRoomAccessMutableLiveData().observe(lifecycleOwner, new Observer<RoomLockInfo>() {
                    @Override
                    public void onChanged(RoomLockInfo roomLockInfo) {
                        mRoomLockInfo = roomLockInfo;
                        if (roomLockInfo.isAccess()) {
                            NewChatRoomGalleryActivity.newStart(activity, inviteEvent.getRoomId(), true);
                            dismiss();
                        } else {
                            dialogSetLockRoom.show(fragmentManager);
                        }
                    }
                });

                //游戏房间验证
                mGameChatRoomViewModel.getInviteJoinRoomCheckMutableLiveData().observe(lifecycleOwner, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        // The emitted string is ignored; any emission only triggers the access
                        // check for the invited room.
                        mFindModelView.checkRoomAccess(inviteEvent.getRoomId());
                    }
                });


                ((TextView) holder.getView(R.id.agree_tv)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks the start and end of this click for the openrum agent's click
                        // tracking.
                        MethodInfo.onClickEventEnter(v, ShowInviteGameDialog.class);
                        if (TextUtils.isEmpty(inviteEvent.getGameId())) {
                            mFindModelView.checkRoomAccess(inviteEvent.getRoomId());
                        } else {
                            mGameChatRoomViewModel.inviteJoinRoomCheck(inviteEvent.getRoomId(), inviteEvent.getGameId());

                        }
                        MethodInfo.onClickEventEnd();
                    }
                });
                // Posted on the avatar view so the popup closes itself three seconds after its
                // view is built, whether or not the user has acted.
                headView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                },  3 * 1000);
            }
        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {


            }
        });



    }



    /**
     * Back presses and outside touches cannot close the popup; it closes only through the timer or
     * when the room is entered.
     */
    public void show() {
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }



}
