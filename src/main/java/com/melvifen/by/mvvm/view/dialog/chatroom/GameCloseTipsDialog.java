/*
 * Wraps a centred CustDialog that shows a fixed close-tips layout and binds no views or actions.
 * The constructor builds the dialog at once. A GameRoomInviteEvent can be stored on the wrapper
 * and read back by the caller. show() turns off back-button and outside-touch cancelling, so the
 * dialog stays until code dismisses it.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_data.event.GameRoomInviteEvent;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.modelview.GameChatRoomViewModel;

public class GameCloseTipsDialog {
    private CustDialog dialog;
    private Activity activity;
    private GameChatRoomViewModel mGameChatRoomViewModel;
    /**
     * Held only for the caller through the getter and setter; null until set.
     */
    private GameRoomInviteEvent inviteEvent;

    public GameRoomInviteEvent getInviteEvent() {
        return inviteEvent;
    }

    public void setInviteEvent(GameRoomInviteEvent inviteEvent) {
        this.inviteEvent = inviteEvent;
    }

    public GameCloseTipsDialog(Activity activity) {
        this.activity = activity;
        // A GameChatRoomViewModel is created from the activity for each instance.
        mGameChatRoomViewModel=new GameChatRoomViewModel(activity);
        init();
    }

    private void init() {
        dialog = new CustDialog(activity, CustDialog.LocationView.CENTER) {
            @Override
            public int intLayoutId() {
                return R.layout.dialog_game_close_tips;
            }

            @Override
            public void convertView(ViewHolder holder, final Dialog dialog) {

            }
        };
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    public void show() {
        // Both flags are set before showing, so neither the back key nor an outside tap closes the
        // dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
