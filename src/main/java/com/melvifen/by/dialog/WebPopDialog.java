/*
 * Modal confirmation popup in the CustomDialog style, with a fixed title image, a scrollable text
 * area and cancel and confirm buttons. Views are looked up in onCreate, and each button dismisses
 * the dialog first and then forwards to the optional OnButtonClickListener set through
 * setCallBack.
 */
package com.melvifen.by.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.melvifen.by.R;

/**
 * des   自定义Dialog
 */
public class WebPopDialog extends Dialog {

    private TextView tv_cancel,tv_sure,textData;
    private ScrollView scrollView;
    private ImageView iv_titles;
    private boolean isCancelable = false;

    public WebPopDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    private OnButtonClickListener buttonClickListener;
    public void setCallBack(OnButtonClickListener buttonClickListener){
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_play);
        // Back presses and outside taps cannot close it, so only the two buttons end the dialog.
        setCancelable(false);

        tv_cancel = (TextView)findViewById(R.id.tv_cancel);
        tv_sure = (TextView)findViewById(R.id.tv_sure);
        iv_titles = (ImageView)findViewById(R.id.iv_titles);
        scrollView = (ScrollView)findViewById(R.id.scrollView);
        textData = (TextView)findViewById(R.id.text_data);
        // Keeps the scroll bar visible so longer text in the scroll area reads as scrollable.
        scrollView.setVerticalScrollBarEnabled(true);

        iv_titles.setImageResource(R.mipmap.tiele_remneo);

        //取消按钮被点击了的处理
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, WebPopDialog.class);
                // Marks the close as coming from a button; the listener is called after dismiss,
                // and when none is set only the close happens.
                isCancelable = true;
                dismiss();
                if (buttonClickListener!=null)
                    buttonClickListener.onCancelClick();
                MethodInfo.onClickEventEnd();
            }
        });

        //确定按钮被点击了的处理
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, WebPopDialog.class);
                // Same order as cancel: close first, then tell the listener about confirmation if
                // one is set.
                isCancelable = true;
                dismiss();
                if (buttonClickListener!=null)
                    buttonClickListener.onSureClick();
                MethodInfo.onClickEventEnd();
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }


    /**
     * Tells the caller which of the two buttons closed the dialog.
     */
    public interface OnButtonClickListener {
        void onCancelClick();
        void onSureClick();
    }
}
