/*
 * Shows an agreement consent dialog whose body lists agreement names as tappable links, each
 * opening its document in PdfActivity. setDataList must be called before the dialog is created,
 * because onCreate builds the link text from that list right away. The refuse button only
 * dismisses; the confirm button only notifies the optional OnButtonClickListener and does not
 * close the dialog itself.
 */
package com.melvifen.by.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.bean.ShelfChannelBean;
import com.melvifen.by.mvp.view.activity.PdfActivity;

import java.util.List;

public class WithdrawalAgreementDialog extends Dialog {

    private TextView tvContent;

    /**
     * Only stores the list; setting it after onCreate does not change text that is already built.
     */
    public void setDataList(List<ShelfChannelBean> dataList) {
        this.dataList = dataList;
    }

    private List<ShelfChannelBean> dataList;
    private OnButtonClickListener onButtonClickListener;

    public WithdrawalAgreementDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_withdrawal_agreement);

        tvContent = findViewById(R.id.tv_content);
        // Runs before the buttons are wired and reads dataList, which must already be set.
        setAgreementText();
        TextView tvRefuse = findViewById(R.id.tv_refuse);
        TextView tvSure = findViewById(R.id.tv_sure);
        tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, WithdrawalAgreementDialog.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, WithdrawalAgreementDialog.class);
                if (onButtonClickListener != null)
                    onButtonClickListener.onClick();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    /**
     * Builds the text in two passes, first the joined string and then one clickable span per name,
     * with offsets recomputed from the same bracket-and-comma pattern, so both loops must keep
     * that layout in step. An empty list yields empty text and no spans.
     */
    private void setAgreementText() {
        final StringBuilder showText = new StringBuilder();
        final SpannableStringBuilder style = new SpannableStringBuilder();

        for (int i = 0; i < dataList.size(); i++) {
            showText.append("《");
            showText.append(dataList.get(i).getAgreementName());
            showText.append("》");
            // A comma goes between items only, never after the last one.
            showText.append(i == dataList.size() - 1 ? "" : ",");
        }
        style.append(showText.toString());

        int start = 0;
        int end = 0;
        for (int i = 0; i < dataList.size(); i++) {
            final ShelfChannelBean bean = dataList.get(i);
            // Skips the one-character comma before every item but the first, and the +2 covers the
            // two brackets. For names "AB" and "C" the text is 《AB》,《C》: the first span runs from
            // 0 to 4, and the second starts at 5 and ends at 8.
            start = end + (i==0?0:1);
            end = start + bean.getAgreementName().length() + 2;
            //设置部分文字点击事件
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // A null or empty URL makes the tap do nothing.
                    if (!TextUtils.isEmpty(bean.getAgreementUrl())) {
                        PdfActivity.newStart(getContext(), bean.getAgreementUrl(), bean.getAgreementName());
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Draws each link in the c_5D6B8E color with no underline.
                    ds.setColor(getContext().getResources().getColor(R.color.c_5D6B8E));
                    ds.setUnderlineText(false);
                }
            };
            style.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(style);
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Receives the confirm tap; closing the dialog is left to the implementer.
     */
    public interface OnButtonClickListener {
        void onClick();
    }
}
