/*
 * Shows a full-height, centered notice after a VIP purchase, choosing its title, description and
 * icon from the level passed to the constructor. The close icon is its only action.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;

public class DialogOpenVipSuccess extends NiceDialog {
    /**
     * Fixed at construction; convertView reads it each time the views are bound.
     */
    private int level;

    public DialogOpenVipSuccess(int level){
        this.level = level;
    }


    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Height MATCH_PARENT with center gravity, applied to the dialog returned by super.show.
        return super.show(manager).setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setGravity(Gravity.CENTER);
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        // The base conversion runs before the level-specific texts and icon are filled in.
        super.convertView(holder, dialog);
        ImageView icon = holder.getView(R.id.image);
        TextView tvLevel = holder.getView(R.id.vip_level_tv);
        TextView descDetail_tv = holder.getView(R.id.descDetail_tv);
        // There are three bands. Below 2 shows the first-time message without a level, 2 to 5
        // shows the level with the standard icon, and 6 and above shows the level with the king
        // icon. For level 3 the title reads 恭喜，已升级为VIP3！. Zero and negative levels fall into the
        // first band.
        if (level < 2) {
            icon.setImageResource(R.drawable.icon_open_vip_success);
            tvLevel.setText("恭喜，成为VIP！");
            descDetail_tv.setText("8+专属特权等你来体验");
        } else if (level < 6) {
            tvLevel.setText("恭喜，已升级为VIP" + level + "！");
            descDetail_tv.setText("更多VIP特权解锁");
            icon.setImageResource(R.drawable.icon_open_vip_success);
        } else {
            tvLevel.setText("恭喜，已升级为VIP" + level + "！");
            descDetail_tv.setText("解锁专属尊贵标识与更多特权");
            icon.setImageResource(R.drawable.icon_open_vip_success_king);
        }
        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogOpenVipSuccess.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_open_vip_success;
    }
}
