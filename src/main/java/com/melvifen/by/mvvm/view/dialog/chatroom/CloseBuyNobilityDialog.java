/*
 * Presents a centered dialog that cannot be cancelled by tapping outside, because setOutCancel is
 * false. It offers two exits: the close icon hands control to a callback from the caller, and the
 * commit button just dismisses. The caller decides what closing the icon means, including whether
 * the dialog is dismissed at all.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;

public class CloseBuyNobilityDialog extends NiceDialog {
    public interface OnClickListener {
        void onClick();
    }

    /**
     * Set only through the constructor and called without a null check, so a caller must pass a
     * non-null listener or the close-icon tap throws.
     */
    private OnClickListener onClickListener;

    public CloseBuyNobilityDialog(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager fragmentManager) {
        return super.show(fragmentManager).setOutCancel(false).setHeight(444).setGravity(Gravity.CENTER);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_close_buy_nobility;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {
        super.convertView(holder, dialog);
        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CloseBuyNobilityDialog.class);
                // The dialog does not dismiss itself here, so the listener has to close it if it
                // should go away.
                onClickListener.onClick();
                MethodInfo.onClickEventEnd();
            }
        });
        // Commit only dismisses and never calls the listener, so the caller cannot tell this exit
        // from a system dismissal.
        holder.setOnClickListener(R.id.commit_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CloseBuyNobilityDialog.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
    }
}
