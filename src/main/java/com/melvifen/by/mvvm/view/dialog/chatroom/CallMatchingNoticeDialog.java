/*
 * Shows a centered notice whose text comes from a string resource and scrolls inside its TextView,
 * closed by a single close icon. The base dialog takes its layout from intLayoutId and has
 * convertView fill the text and wire the close icon. The show override places the dialog after the
 * base show has run.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;

public class CallMatchingNoticeDialog extends NiceDialog {
    @Override
    public int intLayoutId() {
        return R.layout.dialog_call_matching_notice;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        TextView tvContent = holder.getView(R.id.tv_content);
        tvContent.setText(getResources().getString(R.string.matching_call_notice));
        // Without a movement method the TextView clips long text, so a notice longer than the
        // fixed dialog height could not be read in full.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        holder.getView(R.id.cancel_imageview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CallMatchingNoticeDialog.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager fragmentManager) {
        // Gravity, margin and height are chained onto the object returned by super.show, so they
        // adjust a dialog the base class has already shown; 50 and 310 go to the base setters
        // unchanged.
        return super.show(fragmentManager).setGravity(Gravity.CENTER).setMargin(50).setHeight(310);
    }
}
