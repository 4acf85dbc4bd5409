/*
 * Renders call-system messages as a single text line whose content depends on the message type.
 * Type 1 is the raw text in orange. Types 2 and 3 name the sender as self or the other party, with
 * that name in a bold, dark colour. Type 4 is a fixed notice that both sides revealed themselves.
 * Self versus other is decided by comparing the message's user id with the locally stored uid.
 */
package com.melvifen.by.mvvm.adapter;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.CallVoiceMsgBean;
import com.melvifen.by.R;

import java.util.List;

public class MatchCallVoiceMsgAdapter extends BaseQuickAdapter<CallVoiceMsgBean, BaseViewHolder> {

    public MatchCallVoiceMsgAdapter(List<CallVoiceMsgBean> data) {
        super(R.layout.item_match_call_msg_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallVoiceMsgBean item) {
        TextView contentTv = helper.getView(R.id.content_msg_tv);
        // The layout's colour is kept at the first bind and restored on every bind, so a row
        // recycled from a type 1 message loses its orange.
        if (contentTv.getTag(R.id.content_msg_tv) == null) {
            contentTv.setTag(R.id.content_msg_tv, contentTv.getTextColors());
        }
        contentTv.setTextColor((ColorStateList) contentTv.getTag(R.id.content_msg_tv));
        // Unknown types set no text, so a recycled row keeps the previous message's text, though
        // its colour is reset above.
        switch (item.getMsgType()) {
            case 1:
                helper.setText(R.id.content_msg_tv, item.getContentText());
                helper.setTextColor(R.id.content_msg_tv, ContextCompat.getColor(mContext, R.color.c_FD9444));
                break;
            case 2:
                String name = "我 ";
                // The local uid is the receiver of equals; when the ids differ, the prefix becomes
                // the other-party label.
                if (!new LocalUserUtils().getUid().equals(item.getUserId())) {
                    name = "对方 ";
                }

                SpannableString result = new SpannableString(name + "已经公开身份");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_111111));
                // Both spans cover only the prefix and its trailing space. That is range 0 to 2
                // for "我 " and 0 to 3 for "对方 ".
                result.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                result.setSpan(colorSpan, 0, name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                helper.setText(R.id.content_msg_tv, result);

                break;
            case 3:
                String paramName = "我 ";
                StringBuilder buildStr = new StringBuilder();

                if (!new LocalUserUtils().getUid().equals(item.getUserId())) {
                    paramName = "对方 ";
                }
                buildStr.append(paramName);
                buildStr.append("使用加时功能，通话时长+1分钟");
                // This plain text is replaced by the spanned text set below.
                helper.setText(R.id.content_msg_tv, buildStr.toString());

                SpannableString spannableString = new SpannableString(buildStr.toString());
                ForegroundColorSpan span_color = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_111111));
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, paramName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(span_color, 0, paramName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


                ForegroundColorSpan span_color1 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_111111));
                // The last four characters are "+1分钟", so the added-time amount is bolded and
                // darkened together with the sender prefix.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), buildStr.length() - 4, buildStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(span_color1, buildStr.length() - 4, buildStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                helper.setText(R.id.content_msg_tv, spannableString);
                break;
            case 4:
                helper.setText(R.id.content_msg_tv, "双方已公开身份，达成好友关系");
                break;
        }

    }
}
