/*
 * Shows the details of a received prop record on top of the NiceDialog base. setGiftRecord must
 * supply the record before the dialog is shown, because binding reads it without a null check. The
 * text is the prop's name, number and type joined with no separators, and the image is loaded from
 * the prop image URL. Tapping either the root layout or the record image closes the dialog.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.RedBlueReceiveRecordBean;
import com.melvifen.by.mvvm.utils.PicUtils;

public class DialogRedBlueRecord extends NiceDialog {


    private Context mContext;
    private TextView tvGiftName;
    private ImageView ivGetGiftRecord, ivGift;
    private RedBlueReceiveRecordBean.DataBean redBlueReceiveRecordBean;

    public DialogRedBlueRecord(Context context) {
        mContext = context;
    }


    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        // The base class binding runs before this class looks up its own views.
        super.convertView(holder, dialog);
        getView(holder);
    }

    private void getView(ViewHolder holder) {
        ivGift = holder.getView(R.id.iv_gift);
        ivGetGiftRecord = holder.getView(R.id.iv_get_gift_record);
        tvGiftName = holder.getView(R.id.tv_gift_name);
        RelativeLayout rlRoot = holder.getView(R.id.rl_root);
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogRedBlueRecord.class);
                DialogRedBlueRecord.this.dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        // The three parts are joined with no separator, so a name "Rose", number 3 and type "x"
        // display as "Rose3x".
        tvGiftName.setText(redBlueReceiveRecordBean.getPropName() + redBlueReceiveRecordBean.getPropNum() + redBlueReceiveRecordBean.getPropType());
        PicUtils.showPic(ivGift, redBlueReceiveRecordBean.getPropImg());
        // Like the root layout, this view only dismisses the dialog.
        ivGetGiftRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogRedBlueRecord.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    /**
     * Must be called before the dialog is shown; convertView reads this record directly.
     */
    public void setGiftRecord(RedBlueReceiveRecordBean.DataBean redBlueReceiveRecordBean) {
        this.redBlueReceiveRecordBean = redBlueReceiveRecordBean;

    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_red_blue_record;
    }

}
