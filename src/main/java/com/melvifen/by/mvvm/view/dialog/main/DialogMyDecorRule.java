/*
 * Displays a static rules layout in a small centred dialog, with no views bound and nothing done
 * on dismiss.
 */
package com.melvifen.by.mvvm.view.dialog.main;

import android.view.Gravity;

import androidx.fragment.app.FragmentManager;

import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;

public class DialogMyDecorRule extends BaseNiceDialogNoAni {
    public DialogMyDecorRule() {
    }

    @Override
    protected void dismissCallBack() {

    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_my_decor_rule;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {

    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // The dialog is 220 wide and 230 high.
        return super.show(manager)
                .setHeight(230)
                .setWidth(220)
                .setGravity(Gravity.CENTER);
    }
}
