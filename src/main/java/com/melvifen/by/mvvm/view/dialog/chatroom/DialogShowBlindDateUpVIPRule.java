/*
 * Inflates room_blind_date_vip_rule_layout as a plain dialog; convertView and show only defer to
 * NiceDialog, so all content and behaviour come from the layout and the base class.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import androidx.fragment.app.FragmentManager;

import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;

public class DialogShowBlindDateUpVIPRule extends NiceDialog {

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni baseNiceDialog) {
        super.convertView(holder, baseNiceDialog);
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        return super.show(manager);
    }

    @Override
    public int intLayoutId() {
        return R.layout.room_blind_date_vip_rule_layout;
    }
}
