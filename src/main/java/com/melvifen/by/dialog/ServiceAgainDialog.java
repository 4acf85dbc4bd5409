/*
 * Second-chance prompt shown after the service agreement is declined, and it cannot be cancelled.
 * Declining here logs an analytics click and ends the process. Agreeing logs a click, opens a
 * fresh ServiceProtocolDialog and dismisses this one. Confirming that new protocol dialog posts
 * ServiceAgainEvent on the default EventBus, so subscribers learn of the consent.
 */
package com.melvifen.by.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.melvifen.by.R;
import com.melvifen.by.mvvm.event.ServiceAgainEvent;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;

import org.greenrobot.eventbus.EventBus;

public class ServiceAgainDialog extends Dialog {
    private TextView tvText;
    private TextView tvNo;
    private TextView tvOk;
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public ServiceAgainDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service_ag);
        setCancelable(false);
        tvNo = findViewById(R.id.tv_no);
        tvOk = findViewById(R.id.tv_ok);
        tvText = findViewById(R.id.tv_text);
        // Lets links in the layout's text respond to taps.
        tvText.setMovementMethod(LinkMovementMethod.getInstance());


        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_SERVICE_AGREEMENT_INTERCEPT_WINDOW_ACTION, MobclickAgentUtils.CLICK_SERVICE_AGREEMENT_INTERCEPT_SIGN_OUT_BUTTON);
                dismiss();
                // Ends the whole process, not just the current activity.
                System.exit(0);
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_SERVICE_AGREEMENT_INTERCEPT_WINDOW_ACTION, MobclickAgentUtils.CLICK_SERVICE_AGREEMENT_INTERCEPT_TO_AGREE_BUTTON);
                // The new dialog gets its own callback here because ServiceProtocolDialog calls
                // its callback without a null check when the user agrees.
                ServiceProtocolDialog dialog = new ServiceProtocolDialog(getContext());
                dialog.setCallBack(new ServiceProtocolDialog.CallBack() {
                    @Override
                    public void confirm() {
                        EventBus.getDefault().post(new ServiceAgainEvent());
                    }
                });
                dialog.show();
                dismiss();
            }
        });

        // Logs a page event with no click id each time the dialog is created.
        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_SERVICE_AGREEMENT_INTERCEPT_WINDOW_ACTION, null);
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        // Besides registering the listener, this also logs a page event with no click id each time
        // a dismiss listener is set.
        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_SERVICE_AGREEMENT_INTERCEPT_WINDOW_ACTION, null);
    }

    public interface CallBack {
        void confirm();
    }
}
