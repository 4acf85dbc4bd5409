/*
 * Builds each marquee row for a list of Alipay recharge banners. generateMarqueeItemView inflates
 * a fresh row, binds its text view and fills it with a congratulation line in which the nickname
 * and the gift name are colored. The fields hold only the row currently being built and are
 * overwritten on every call, so addData depends on generateMarqueeItemView setting them first.
 */
package com.melvifen.by.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gongwen.marqueen.MarqueeFactory;
import com.p.component_data.bean.AliPayBannerBean;
import com.melvifen.by.R;

public class CurtomMarqueeViewMF extends MarqueeFactory<LinearLayout, AliPayBannerBean> {

    private LayoutInflater inflater;
    private LinearLayout mView;
    private TextView contentTv;
    private AliPayBannerBean downOrderBean;

    public CurtomMarqueeViewMF(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    protected LinearLayout generateMarqueeItemView(final AliPayBannerBean downOrderBean) {
        mView = (LinearLayout) inflater.inflate(R.layout.curtom_marquee_view, null);
        initView();
        this.downOrderBean = downOrderBean;
        addData();
        return mView;
    }

    private void addData() {
        String catchName = downOrderBean.getNickname();
        String giftName = downOrderBean.getGiftName();
        // The prefix is 3 characters long and the middle text 10, and the span offsets below rely
        // on these lengths.
        SpannableString spannable = new SpannableString("恭喜 " + catchName+"通过支付宝充值获得 "+ giftName);
        int nameSize = downOrderBean.getNickname().length();
        // Colors the nickname; for a 3-character nickname the span covers indices 3 to 6.
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_111111)), 3, 3 + nameSize, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The gift name starts after the prefix, the nickname and the middle text: with a
        // 3-character nickname it begins at 16 and ends at 16 plus the gift name's length.
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_111111)), 3 + 10+nameSize, 3 + nameSize + 10+downOrderBean.getGiftName().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        contentTv.setText(spannable);
    }
    private void initView() {
        contentTv = mView.findViewById(R.id.content_tv);
    }
}
