/*
 * Shows a centred dialog with two choices: cancel matching, or keep matching other room types.
 * Each choice calls the matching method on the listener passed to with(), then dismisses the
 * dialog. with() stores the new dialog in a static field, and showDialog configures and shows that
 * stored dialog. onDestroy clears the field only when it still refers to the dialog being
 * destroyed.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;

/**
 * <p>
 * 描述：选择其它房型
 */
public class DialogCancelMatchingRoom extends NiceDialog {
    /**
     * Must be used to create the dialog before showDialog is called, because showDialog works on
     * the stored instance and the listener is set only here.
     */
    public static DialogCancelMatchingRoom with(Activity context, OnMoreSelectRoomTypeListener moreSelectRoomTypeListener) {
        instance = new DialogCancelMatchingRoom(context, moreSelectRoomTypeListener);
        return instance;
    }

    public DialogCancelMatchingRoom() {
    }

    private DialogCancelMatchingRoom(Activity context, OnMoreSelectRoomTypeListener moreSelectRoomTypeListener){
        this.mContext = context;
        this.moreSelectRoomTypeListener=moreSelectRoomTypeListener;
    }
    /**
     * Holds only the latest dialog created by with().
     */
    private static DialogCancelMatchingRoom instance;
    private OnMoreSelectRoomTypeListener moreSelectRoomTypeListener;

    private Activity mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard keeps a newer dialog stored when an older one is destroyed after it.
        if (instance == this) {
            instance = null;
        }
    }

    public void showDialog(FragmentManager manager) {
        // Configures the stored instance rather than this, so calling it on a dialog built with
        // the public constructor shows whichever dialog with() created last.
        instance.setLayoutId(R.layout.dialog_match_cancel_tips_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder viewHolder, BaseNiceDialogNoAni iDialog) {
                        viewHolder.setOnClickListener(R.id.cancel_match_room_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogCancelMatchingRoom.class);
                                // The listener runs before dismiss, so the dialog is still showing
                                // while the callback executes.
                                moreSelectRoomTypeListener.cancel();
                                dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        viewHolder.setOnClickListener(R.id.match_more_room_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogCancelMatchingRoom.class);
                                moreSelectRoomTypeListener.moreRoomTypeListener();
                                dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });
                    }
                })
                .setGravity(Gravity.CENTER)
                .setWidth(286)
                .setHeight(172)
                .setDimAmount(0.4f)
                .show(manager);
    }


    protected void hideInputKeyboard(View view){
        // Requires the dialog to be attached to an activity; it hides the keyboard for the view's
        // window.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Callbacks for the two buttons. Each callback is followed by the dialog dismissing itself.
     */
    public interface OnMoreSelectRoomTypeListener {
        //1.取消匹配
        void cancel();

        //2.继续匹配其它房型
        void moreRoomTypeListener();
    }
}
