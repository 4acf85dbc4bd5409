/*
 * Lists invitation messages with their send time, description and a live status that counts down
 * to each message's end time. Each item holds its own CountDownTimer, and the status view keeps
 * the last timer started for it as a tag. A bind cancels both timers before anything else, so no
 * old timer keeps writing into a reused view. When the end time is 0, already past or reached, the
 * status shows the expired text in grey.
 */
package com.melvifen.by.mvvm.adapter;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.utils.DateUtils;
import com.melvifen.by.mvvm.bean.DistributeLeafletsMsgBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class DistributeLeafletsMsgAdapter extends BaseQuickAdapter<DistributeLeafletsMsgBean, BaseViewHolder> {
    public DistributeLeafletsMsgAdapter(@LayoutRes int layoutResId, @Nullable List<DistributeLeafletsMsgBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, DistributeLeafletsMsgBean item) {
        TextView tvStatus = baseViewHolder.getView(R.id.tv_status);
        // A view being rebound stops the timer left on it by the item it showed before.
        Object viewTimer = tvStatus.getTag(R.id.tv_status);
        if (viewTimer instanceof CountDownTimer) {
            ((CountDownTimer) viewTimer).cancel();
        }
        // Cancels the item's own earlier timer, so binding the same item twice never leaves two
        // timers ticking.
        if (item.getCountDownTimer() != null) {
            item.getCountDownTimer().cancel();
        }
        // sendTime is in seconds and is multiplied by 1000L to give milliseconds before
        // formatting.
        baseViewHolder.setText(R.id.tv_time, StringUtils.splitDate(DateUtils.dateToStamp(item.getSendTime() * 1000L)));
        baseViewHolder.setText(R.id.tv_content,item.getDescription());
        // An end time of 0 or one earlier than now goes straight to the expired branch; otherwise
        // the timer runs for endTime minus now in milliseconds and ticks every 1000 ms.
        if (item.getEndTime() != 0 && item.getEndTime() >= System.currentTimeMillis()) {
            item.setCountDownTimer(new CountDownTimer(item.getEndTime() - System.currentTimeMillis(), 1000) {
                @SuppressLint("SetTextI18n")
                @Override
                public void onTick(long l) {
                    tvStatus.setTextColor(ContextCompat.getColor(BanyouApplication.getInstance(), R.color.c_F6494F));
                    // "mm:ss" formats the remaining milliseconds, so 90,000 shows as 01:30; whole hours are prefixed.
                    SimpleDateFormat format = new SimpleDateFormat("mm:ss");
                    // UTC keeps the local offset out of a duration formatted as an instant; a zone
                    // with a half-hour offset would otherwise shift the minutes by 30.
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    // e.g. 3,690,000 ms is one hour plus 90 s and shows "1:01:30".
                    tvStatus.setText("邀请中（" + (l >= 3600000L ? (l / 3600000L) + ":" : "") + format.format(l) + "）");
                }
                @Override
                public void onFinish() {
                    // Drops the finished timer from the item, so the item no longer holds it.
                    if (item.getCountDownTimer() != null) {
                        item.getCountDownTimer().cancel();
                        item.setCountDownTimer(null);
                    }
                    tvStatus.setText("已失效");
                    tvStatus.setTextColor(ContextCompat.getColor(BanyouApplication.getInstance(), R.color.c_6a6b66));
                }
            });
            item.getCountDownTimer().start();
            // The tag lets the next bind of this view find and cancel this timer, even when that
            // bind is for a different item.
            tvStatus.setTag(R.id.tv_status, item.getCountDownTimer());
        } else {
            tvStatus.setText("已失效");
            tvStatus.setTextColor(ContextCompat.getColor(BanyouApplication.getInstance(), R.color.c_6a6b66));
            if (item.getCountDownTimer() != null) {
                item.getCountDownTimer().cancel();
                item.setCountDownTimer(null);
            }
        }
    }
}
