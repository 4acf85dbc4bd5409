/*
 * Shows a centered confirmation dialog whose message holds two tappable links to web pages, and
 * calls an optional OnSuccessCallBack when the user confirms. convertView builds the spanned text
 * and attaches a LinkMovementMethod so the spans receive taps. It also wires the confirm and
 * cancel buttons, and show() fixes the size at 286 by 203 in the center.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ConstantsUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.WebViewActivity;

public class DialogLoginAgreementTips extends NiceDialog {

    private OnSuccessCallBack mOnSuccessCallBack;

    /**
     * The callback is kept for the confirm button and may be null.
     */
    public DialogLoginAgreementTips(OnSuccessCallBack onSuccessCallBack) {
        mOnSuccessCallBack = onSuccessCallBack;
    }

    /**
     * Leaves the callback null, so confirming only dismisses the dialog.
     */
    public DialogLoginAgreementTips() {

    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_agree_tips;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {

        TextView tv = (TextView) holder.getView(R.id.content_tv);
        // The span offsets below count characters in this exact literal, so any edit to the text
        // means recomputing them.
        String content = "请您仔细阅读《用户协议》及《隐私政策》，同意后即可注册或登录哦～";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(content);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens a web page at ConstantsUtil.USER_AGREEMENT, titled with the same words the
                // link shows.
                WebViewActivity.newStart(getContext(), ConstantsUtil.USER_AGREEMENT, "用户协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super runs first so the default link styling applies before the color is
                // overridden. getContext() is non-null here because drawing happens only while the
                // dialog is attached.
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.c_2ABFFF));
                // 取消下划线
                ds.setUnderlineText(false);
            }
        };
        // The end offset is exclusive, so 6 to 12 covers indices 6 through 11. Indices 0 to 5 are
        // the six lead-in characters, index 6 is 《 and index 11 is 》, which is the first bracketed
        // title.
        spannableStringBuilder.setSpan(clickableSpan1, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.newStart(getContext(), ConstantsUtil.PRIVICY_POLICY, "隐私政策");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.c_2ABFFF));
                // 取消下划线
                ds.setUnderlineText(false);
            }
        };
        // Index 12 is the joining character, so 13 to 19 covers the second bracketed title, from 《
        // at 13 through 》 at 18.
        spannableStringBuilder.setSpan(clickableSpan2, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView does not pass taps to its ClickableSpans, and
        // neither link would open.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        holder.setOnClickListener(R.id.dialog_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogLoginAgreementTips.class);
                // The callback runs before dismiss, and only when one was passed to the
                // constructor.
                if (mOnSuccessCallBack != null) {
                    mOnSuccessCallBack.onSuccess();
                }
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        // Cancel only dismisses; the callback is not called.
        holder.setOnClickListener(R.id.dialog_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogLoginAgreementTips.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });

    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        return super.show(manager).setWidth(286).setHeight(203).setGravity(Gravity.CENTER);
    }

    @Override
    protected void dismissCallBack() {

    }


    public interface OnSuccessCallBack {

        /**
         * Called once per confirm click, before the dialog is dismissed.
         */
        void onSuccess();
    }
}
