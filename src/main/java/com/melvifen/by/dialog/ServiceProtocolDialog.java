/*
 * Shows the service and privacy agreement as non-cancelable text with three tappable links, each
 * opening WebViewActivity with a fixed address and title. Agreeing logs a click, stores the
 * "isAgressAuth" flag as true through SPUserUtils, runs the callback and dismisses. Declining logs
 * a click, dismisses and opens ServiceAgainDialog, whose agree button creates a new instance of
 * this class, so the two dialogs can alternate until the user agrees or exits. Page events are
 * logged on start and on stop.
 */
package com.melvifen.by.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.SPUserUtils;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;

public class ServiceProtocolDialog extends Dialog {
    private TextView tvText;
    private TextView tvNo;
    private TextView tvOk;
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public ServiceProtocolDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service_protocol);
        setCancelable(false);
        tvNo = findViewById(R.id.tv_no);
        tvOk = findViewById(R.id.tv_ok);
        tvText = findViewById(R.id.tv_text);
        // Builds the text in a SpannableStringBuilder so that click spans can be attached to parts
        // of it.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要手机里的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n" +
                "你可阅读《用户协议》,《活动协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
        new ForegroundColorSpan(getContext().getResources().getColor(R.color.c_FF7D07));
        //setSpan(成块跨度的对象，开始，结束，Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //SpannableStringBuilder对插入和追加的文本进行对应的扩展。
        //Spanned 标记字符串的接口，让你附加范围文本(例如,斜体或者超级链接)给一个普通的字符串
        builder.setSpan(new ClickableSpan() {
            // Opens the user agreement page in WebViewActivity.
            @Override
            public void onClick(View widget) {
                WebViewActivity.newStart(getContext(), ConstantsUtil.USER_AGREEMENT, "用户协议");
            }

            // Colors the link and turns off the underline that ClickableSpan draws by default; the
            // other two spans repeat this styling.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.c_2ABFFF));
                ds.setUnderlineText(false);
            }
        }, 113, 119, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.newStart(getContext(), ConstantsUtil.Treaty_Chat_Activity, "活动协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.c_2ABFFF));
                ds.setUnderlineText(false);
            }
        }, 120, 126, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.newStart(getContext(), ConstantsUtil.PRIVICY_POLICY, "隐私政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.c_2ABFFF));
                ds.setUnderlineText(false);
            }
        }, 127, 133, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The movement method must be set for taps on a ClickableSpan to reach onClick; without it
        // the links show their color but do not react.
        tvText.setText(builder);
        tvText.setMovementMethod(LinkMovementMethod.getInstance());


        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_SERVICE_AGREEMENT_WINDOW_ACTION, MobclickAgentUtils.CLICK_SERVICE_AGREEMENT_DISAGREE_BUTTON);
                dismiss();
                // Created after this dialog is dismissed, so the follow-up prompt takes its place
                // on screen.
                ServiceAgainDialog dialog = new ServiceAgainDialog(getContext());
                dialog.setCallBack(new ServiceAgainDialog.CallBack() {
                    @Override
                    public void confirm() {

                    }
                });
                dialog.show();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_SERVICE_AGREEMENT_WINDOW_ACTION, MobclickAgentUtils.CLICK_SERVICE_AGREEMENT_AGREE_BUTTON);
                // Saved before the callback runs, so any code reached through confirm can already
                // read the consent flag.
                SPUserUtils.putBooleanSystemInfo("isAgressAuth", true);
                // There is no null check here, so setCallBack must be called before the dialog is
                // shown.
                callBack.confirm();
                dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Logs a page event with no click id each time the dialog becomes visible; onStop logs the
        // same event when it is hidden.
        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_SERVICE_AGREEMENT_WINDOW_ACTION, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_SERVICE_AGREEMENT_WINDOW_ACTION, null);
    }

    public interface CallBack {
        void confirm();
    }
}
