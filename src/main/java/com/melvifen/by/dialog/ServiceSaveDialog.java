/*
 * Non-cancelable two-button prompt: one button ends the whole process, and the other runs the
 * registered callback and then dismisses. The callback is invoked without a null check, so
 * setCallBack must be called before the user can agree.
 */
package com.melvifen.by.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.melvifen.by.R;

public class ServiceSaveDialog extends Dialog {
    private TextView tvText;
    private TextView tvNo;
    private TextView tvOk;
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public ServiceSaveDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service_save);
        setCancelable(false);
        tvNo = findViewById(R.id.tv_no);
        tvOk = findViewById(R.id.tv_ok);
        tvText = findViewById(R.id.tv_text);
        // Lets links in the layout's text respond to taps.
        tvText.setMovementMethod(LinkMovementMethod.getInstance());


        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Ends the whole process rather than only closing an activity.
                System.exit(0);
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
    }
}
