/*
 * Yes/no prompt with caller-supplied text: confirming calls the CallBack and then dismisses, while
 * cancelling only dismisses.
 */
package com.melvifen.by.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.melvifen.by.R;

public class WishTipsDialog extends Dialog {
    private TextView tvNo,tvOk,tvText;
    private CallBack callBack;

    /**
     * Works before or after creation: the text is always kept in the field, and once onCreate has
     * found tvText it is also pushed straight to the view.
     */
    public void setText(String text) {
        this.text = text;
        if(tvText!=null){
            tvText.setText(text);
        }
    }

    private String text;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public WishTipsDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wish_tips);
        // Cannot be closed by back press or outside taps, only by the two buttons.
        setCancelable(false);
        tvOk = (TextView)findViewById(R.id.tv_ok);
        tvNo = findViewById(R.id.tv_cancel);
        tvText = findViewById(R.id.tv_text);
        // Applies text stored by any earlier setText call, since the view did not exist yet at
        // that time.
        tvText.setText(text);
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, WishTipsDialog.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, WishTipsDialog.class);
                // The callback runs before dismiss and is expected to have been set through
                // setCallBack.
                callBack.confirm();
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    public interface CallBack{
        void confirm();
    }
}
