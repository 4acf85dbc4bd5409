/*
 * Shows a bottom dialog whose content area hosts a PopEmojiFragment for one chat room. The room id
 * travels through the fragment arguments: the int constructor stores it, onCreate reads it back,
 * and convertView passes it to the child fragment it adds. show applies the height and bottom
 * gravity to the dialog returned by the base show call.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.os.Bundle;
import android.view.Gravity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.view.fragment.chatroom.PopEmojiFragment;

public class DialogChatRoomEmoji extends BaseNiceDialogNoAni {

    private FragmentTransaction transaction;

    private int roomId;

    /**
     * roomId is kept in the arguments, so a dialog the framework recreates shows the same room's
     * emojis.
     */
    public DialogChatRoomEmoji(int roomId) {
        // The arguments are set in the constructor, before the fragment is attached, so they are
        // available when onCreate reads them.
        Bundle args = new Bundle();
        args.putInt("roomId", roomId);
        setArguments(args);
    }

    /**
     * Used when the framework recreates the dialog.
     */
    public DialogChatRoomEmoji() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when the no-argument constructor is used directly, roomId keeps
        // its default of 0.
        if (getArguments() != null) {
            roomId = getArguments().getInt("roomId");
        }
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        // Each time convertView runs, a new child fragment is added to content_fl.
        transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.content_fl, new PopEmojiFragment(roomId));
        transaction.commit();
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_small_emoji;
    }

    /**
     * No extra work is done when the dialog is dismissed.
     */
    @Override
    protected void dismissCallBack() {

    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager fm) {
        // Height and gravity are applied only after the base show has been requested.
        return super.show(fm).setHeight(200).setGravity(Gravity.BOTTOM);
    }
}
