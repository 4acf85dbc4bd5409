/*
 * Shows a non-cancelable two-button prompt and reports the user's choice through CallBack, running
 * confirm or cancel before the dialog dismisses itself. Both buttons call the callback without a
 * null check, so setCallBack must be called before the dialog is shown.
 */
package com.melvifen.by.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melvifen.by.R;

public class ExceptionalCloseRoomDialog extends Dialog {
    private TextView tvText;
    private TextView tvNo;
    private TextView tvOk;
    private ExceptionalCloseRoomDialog.CallBack callBack;

    public void setCallBack(ExceptionalCloseRoomDialog.CallBack callBack) {
        this.callBack = callBack;
    }


    public ExceptionalCloseRoomDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exceptional_close_tips);
        // The back key and outside taps do not close it, so the dialog ends only through the two
        // buttons.
        setCancelable(false);
        tvOk = findViewById(R.id.tv_ok);
        tvNo = findViewById(R.id.tv_cancel);


        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.cancel();
                dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.confirm();
                dismiss();
            }
        });
    }

    public interface CallBack {
        void confirm();

        void cancel();
    }
}
