/*
 * Shows a centered dialog with a fixed VIP upgrade rule image, reusing the home dialog layout, and
 * closes it from its close button.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;

public class VIPUpgradeRuleDialog extends NiceDialog {


    @Override
    public int intLayoutId() {
        return R.layout.dialog_home;
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Height and gravity are applied to the dialog returned by the base show, after the show
        // call.
        return super.show(manager).setHeight(500).setGravity(Gravity.CENTER);
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        super.convertView(holder, dialog);

        ImageView iv_image = holder.getView(R.id.iv_image);
        // FIT_XY stretches the image to fill the view without keeping its aspect ratio.
        iv_image.setScaleType(ImageView.ScaleType.FIT_XY);
        iv_image.setImageResource(R.drawable.icon_vip_upgrade_rule_tips);


        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, VIPUpgradeRuleDialog.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
    }
}
