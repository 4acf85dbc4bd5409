/*
 * Binds gift grid cells with image, name, optional type icon, price, lock state and an optional
 * "time left" badge. The badge appears only while the current time lies between the gift's shelf
 * time and down time. When the formatted remaining text contains the minutes unit, a per-second
 * CountDownTimer keeps it updated. Each timer is stored as a tag on its TextView, so the next bind
 * of that recycled view cancels it before anything else is set.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_base.utils.DateUtils;
import com.p.component_data.bean.GiftListInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.Date;
import java.util.List;

public class NewLiveGiftAdapter extends MyBaseQuickAdapter<GiftListInfo.DataBean, BaseViewHolder> {

    public NewLiveGiftAdapter(Context context, List<GiftListInfo.DataBean> data) {
        super(context, R.layout.item_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GiftListInfo.DataBean item) {
        RelativeLayout contentRl = holder.getView(R.id.content_rl);
        TextView countDownView = holder.getView(R.id.tv_count_down);
        RelativeLayout countDownRl = holder.getView(R.id.rl_count_down);
        // A recycled view may still carry a running timer from its previous item; cancelling it
        // stops that timer writing stale text into this row.
        Object oldTimer = countDownView.getTag(R.id.tv_count_down);
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
            countDownView.setTag(R.id.tv_count_down, null);
        }

        // Both times must be present, and now must be after shelf time and before down time;
        // otherwise the badge is hidden.
        if (item.getShelfTime() != null
                && item.getDownTime() != null
                && DateUtils.toDate(item.getShelfTime()).before(new Date())
                && DateUtils.toDate(item.getDownTime()).after(new Date())) {
            countDownRl.setVisibility(View.VISIBLE);
            String countDownTime = "剩"+DateUtils.getCountDownTimeFormatText(DateUtils.toDate(item.getDownTime()));
            // Only texts measured in minutes get a live countdown; longer spans are set once as
            // static text.
            if (countDownTime.contains("分钟")) {
                startCountDown(countDownView, DateUtils.toDate(item.getDownTime()).getTime());
            } else {
                countDownView.setText(countDownTime);
            }

        } else {
            countDownRl.setVisibility(View.GONE);
        }

        // A locked gift (1) shows the lock icon and dims the content to half opacity.
        if (item.getIsLock() == 1) {
            holder.setGone(R.id.isLock_img_iv, true);
            contentRl.setAlpha(0.5f);
        } else {
            holder.setGone(R.id.isLock_img_iv, false);
            contentRl.setAlpha(1f);
        }
        PicUtils.showPic(mContext, (ImageView) holder.getView(R.id.gift_img), "" + item.getGiftImg(), R.drawable.ic_default_face, 100, 100);
        holder.setText(R.id.gift_content, item.getGiftName());
        holder.getView(R.id.type_img_iv).setVisibility(View.GONE);
        // The type icon is hidden first and shown again only when an icon URL exists, so recycled
        // rows don't keep an old icon.
        if (!TextUtils.isEmpty(item.getGiftIcon())) {
            holder.getView(R.id.type_img_iv).setVisibility(View.VISIBLE);
            PicUtils.showPicWithRound(mContext, (ImageView) holder.getView(R.id.type_img_iv), item.getGiftIcon(), 1, 0);
        }
        // Whole prices show without a decimal, e.g. 5.0 shows "5", while 5.5 keeps its fraction
        // and shows "5.5".
        int price = new Double(item.getGiftPrice()).intValue();
        if (price < item.getGiftPrice()) {
            holder.setText(R.id.gift_price, String.valueOf(item.getGiftPrice()));
        } else {
            holder.setText(R.id.gift_price, String.valueOf(price));
        }

    }

    /**
     * countDownTime is the down time in epoch milliseconds. The timer runs for the gap to now and
     * ticks every second.
     */
    private void startCountDown(TextView countDownTextView, long countDownTime) {
        long nowTime = System.currentTimeMillis();
        // countDownTime is already in milliseconds
        long remainingTime = countDownTime - nowTime;
        CountDownTimer timer = new CountDownTimer(remainingTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick reformats from the fixed target date rather than from
                // millisUntilFinished, so the text follows the wall clock.
                String countDownText = "剩"+DateUtils.getCountDownTimeFormatText(new Date(countDownTime));
                countDownTextView.setText(countDownText);
            }

            @Override
            public void onFinish() {
                // Once the timer runs out, the badge stays at zero minutes until the row is
                // rebound.
                countDownTextView.setText("0分钟");
            }
        };
        // Stored so the next convert on this view can find and cancel it.
        countDownTextView.setTag(R.id.tv_count_down, timer);
        timer.start();
    }
}
