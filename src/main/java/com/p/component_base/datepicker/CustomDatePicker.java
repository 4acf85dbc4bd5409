/*
 * Builds a bottom dialog with a cancel/confirm bar over five number wheels (year, month, day,
 * hour, minute) and keeps one Calendar, mSelected, as the selected time. Every wheel change runs
 * readPickers and then updatePickers: the wheels are read into mSelected, the time is clamped into
 * begin–end, and every wheel's bounds are rebuilt from it. show parses the starting text, clamps
 * it and fills the wheels. Confirm reads the wheels once more and passes mSelected's milliseconds
 * to the callback. setCanShowPreciseTime belongs before show, since show and readPickers both read
 * the flag.
 */
package com.p.component_base.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * A bottom dialog for picking a date (and, with setCanShowPreciseTime, hour and minute) between a
 * begin and an end timestamp. Confirm hands the picked time to the callback as a timestamp.
 */
public class CustomDatePicker implements View.OnClickListener {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Context mContext;
    private final Callback mCallback;
    /**
     * Limits of the selectable range. A time equal to either limit is kept, because only times
     * before mBegin or after mEnd are clamped.
     */
    private final Calendar mBegin = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private final Calendar mSelected = Calendar.getInstance();

    private Dialog mDialog;
    private NumberPicker mYear, mMonth, mDay, mHour, mMinute;
    private TextView mCancel, mConfirm;
    /**
     * When false, the hour and minute wheels are hidden, and show and readPickers force both to 0.
     */
    private boolean mCanShowPreciseTime = true;
    private boolean mCanShowAnim = true;

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        mContext = context;
        mCallback = callback;
        mBegin.setTimeInMillis(beginTimestamp);
        mEnd.setTimeInMillis(endTimestamp);
        initView();
    }

    private void initView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mContext);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        mCancel = button("取消", Gravity.START | Gravity.CENTER_VERTICAL);
        mConfirm = button("确定", Gravity.END | Gravity.CENTER_VERTICAL);
        bar.addView(mCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(mConfirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        LinearLayout pickers = new LinearLayout(mContext);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        mYear = picker(pickers);
        mMonth = picker(pickers);
        mDay = picker(pickers);
        mHour = picker(pickers);
        mMinute = picker(pickers);
        root.addView(pickers);

        // One listener serves all five wheels, because changing one wheel can narrow another's
        // bounds. E.g. scrolling the year onto the end year cuts the month wheel off at the end
        // month.
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> {
            readPickers();
            updatePickers();
        };
        mYear.setOnValueChangedListener(listener);
        mMonth.setOnValueChangedListener(listener);
        mDay.setOnValueChangedListener(listener);
        mHour.setOnValueChangedListener(listener);
        mMinute.setOnValueChangedListener(listener);

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView button(String text, int gravity) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setGravity(gravity);
        int pad = (int) (15 * mContext.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(this);
        return tv;
    }

    private NumberPicker picker(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(mContext);
        // Blocks focus on the wheel's inner text field, so values change by scrolling, not by
        // typing.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    @Override
    public void onClick(View v) {
        // Cancel only dismisses. Confirm first re-reads the wheels, so the callback gets what they
        // show.
        if (v == mConfirm) {
            readPickers();
            if (mCallback != null) {
                mCallback.onTimeSelected(mSelected.getTimeInMillis());
            }
        }
        mDialog.dismiss();
    }

    /**
     * Opens the picker on a time ("yyyy-MM-dd", or with " HH:mm" when the precise time shows),
     * kept within the begin and end.
     */
    public void show(String dateStr) {
        long time = DateFormatUtils.str2Long(dateStr, mCanShowPreciseTime);
        // An unreadable text gives 0 from str2Long, and the picker then opens on the end time.
        mSelected.setTimeInMillis(time == 0 ? mEnd.getTimeInMillis() : time);
        if (!mCanShowPreciseTime) {
            mSelected.set(Calendar.HOUR_OF_DAY, 0);
            mSelected.set(Calendar.MINUTE, 0);
        }
        updatePickers();
        // 0 removes the window animations for this show.
        if (mDialog.getWindow() != null && !mCanShowAnim) {
            mDialog.getWindow().setWindowAnimations(0);
        }
        mDialog.show();
    }

    private void readPickers() {
        int year = mYear.getValue();
        // The month wheel shows 1–12, while Calendar months are 0-based.
        int month = mMonth.getValue() - 1;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        // The day is clamped to the picked month's length. E.g. day 31 with February 2023 becomes
        // 28, so a month change cannot roll the date into the next month.
        int day = Math.min(mDay.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH));
        // clear() zeroes seconds and milliseconds, so the selected time is always a whole minute.
        mSelected.clear();
        mSelected.set(year, month, day, mCanShowPreciseTime ? mHour.getValue() : 0,
                mCanShowPreciseTime ? mMinute.getValue() : 0);
    }

    /**
     * Clamps the selection to the range and gives each picker the values the range allows for it.
     */
    private void updatePickers() {
        // Clamping first means every check below sees an in-range time.
        if (mSelected.before(mBegin)) {
            mSelected.setTimeInMillis(mBegin.getTimeInMillis());
        } else if (mSelected.after(mEnd)) {
            mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        }
        int year = mSelected.get(Calendar.YEAR);
        int month = mSelected.get(Calendar.MONTH);
        int day = mSelected.get(Calendar.DAY_OF_MONTH);
        int hour = mSelected.get(Calendar.HOUR_OF_DAY);
        // Each flag is true only when every larger unit also matches that limit, since only then
        // does the smaller wheel's bound come from the limit. E.g. with begin 2024-03-15 and
        // selection 2024-03-20, beginYear and beginMonth are true, so months start at 3 and days
        // at 15. beginDay is false, so hours run 0–23.
        boolean beginYear = year == mBegin.get(Calendar.YEAR);
        boolean endYear = year == mEnd.get(Calendar.YEAR);
        boolean beginMonth = beginYear && month == mBegin.get(Calendar.MONTH);
        boolean endMonth = endYear && month == mEnd.get(Calendar.MONTH);
        boolean beginDay = beginMonth && day == mBegin.get(Calendar.DAY_OF_MONTH);
        boolean endDay = endMonth && day == mEnd.get(Calendar.DAY_OF_MONTH);
        boolean beginHour = beginDay && hour == mBegin.get(Calendar.HOUR_OF_DAY);
        boolean endHour = endDay && hour == mEnd.get(Calendar.HOUR_OF_DAY);

        setRange(mYear, mBegin.get(Calendar.YEAR), mEnd.get(Calendar.YEAR), year);
        setRange(mMonth, beginYear ? mBegin.get(Calendar.MONTH) + 1 : 1,
                endYear ? mEnd.get(Calendar.MONTH) + 1 : 12, month + 1);
        // Outside the end month, the day wheel ends at the selected month's real length, e.g. 30
        // for April.
        setRange(mDay, beginMonth ? mBegin.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? mEnd.get(Calendar.DAY_OF_MONTH) : mSelected.getActualMaximum(Calendar.DAY_OF_MONTH), day);
        setRange(mHour, beginDay ? mBegin.get(Calendar.HOUR_OF_DAY) : 0,
                endDay ? mEnd.get(Calendar.HOUR_OF_DAY) : 23, hour);
        setRange(mMinute, beginHour ? mBegin.get(Calendar.MINUTE) : 0,
                endHour ? mEnd.get(Calendar.MINUTE) : 59, mSelected.get(Calendar.MINUTE));
    }

    private static void setRange(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // The value is clamped into the new bounds before it is set.
        picker.setValue(Math.max(min, Math.min(max, value)));
    }

    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
    }

    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        mCanShowPreciseTime = canShowPreciseTime;
        int visibility = canShowPreciseTime ? View.VISIBLE : View.GONE;
        mHour.setVisibility(visibility);
        mMinute.setVisibility(visibility);
    }

    public void setScrollLoop(boolean canLoop) {
        mYear.setWrapSelectorWheel(canLoop);
        mMonth.setWrapSelectorWheel(canLoop);
        mDay.setWrapSelectorWheel(canLoop);
        mHour.setWrapSelectorWheel(canLoop);
        mMinute.setWrapSelectorWheel(canLoop);
    }

    public void setCanShowAnim(boolean canShowAnim) {
        mCanShowAnim = canShowAnim;
    }

    /**
     * Dismisses the dialog only if it is showing. Calling it when closed does nothing.
     */
    public void onDestroy() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
