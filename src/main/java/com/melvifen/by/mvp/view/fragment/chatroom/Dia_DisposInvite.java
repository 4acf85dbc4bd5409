/*
 * Shows a small invitation prompt with the current name and two buttons, keeping at most one
 * prompt alive through a static field. with() dismisses any previous prompt before creating the
 * new one. onDestroy clears the field only when it still points at this object. Cancel just closes
 * the prompt; confirm closes it and then reports to the callback passed to showInvite.
 */
package com.melvifen.by.mvp.view.fragment.chatroom;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.view.activity.chatroom.VoiceChatRoomFragment;
import com.melvifen.by.widget.DensityUtils;

public class Dia_DisposInvite extends NiceDialog {
    private static Dia_DisposInvite instance = null;

    private Context mContext;
    private inviteCallback mInviteCallback;

    public static Dia_DisposInvite with(Context context) {
        if (instance != null) {
            instance.dismiss();
        }
        return instance = new Dia_DisposInvite(context);
    }

    public Dia_DisposInvite() {
    }

    private Dia_DisposInvite(Context context) {
        mContext = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This check keeps an older prompt, destroyed after a newer one was made, from clearing
        // the newer one's reference.
        if (instance == this) {
            instance = null;
        }
    }

    public void showInvite(FragmentManager fragmentManager, inviteCallback mInviteCallback) {
        this.mInviteCallback =mInviteCallback;
        instance
                .setLayoutId(R.layout.dialog_invited)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        TextView text= (TextView) holder.getView(R.id.dialog_name);
                        // The name is read from a static field of VoiceChatRoomFragment at the
                        // moment the view is built.
                        text.setText(VoiceChatRoomFragment.processName);
                        holder.setOnClickListener(R.id.dialog_cancel,v -> refused());
                        holder.setOnClickListener(R.id.dialog_confirm, v -> received());
                    }
                })
                .setMargin(20)
                .setHeight(DensityUtils.dp2px(mContext,60))
                .show(fragmentManager);
    }

    private void refused(){
        dismiss();
    }
    private void received(){
        // Acts on this prompt, which is the one whose button was pressed.
        dismiss();
        mInviteCallback.received();
    }

    public interface inviteCallback{
        void received();
    }
}
