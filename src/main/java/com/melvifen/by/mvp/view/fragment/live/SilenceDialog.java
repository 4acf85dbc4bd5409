/*
 * Asks for a mute duration for a named user. The dialog shows a highlighted tip containing the
 * name, a number field, and a unit label that opens a day/hour/minute picker popup. On confirm,
 * the number and unit are converted to seconds and passed to the SilenceCallback; cancel or an
 * empty field sends nothing. getInstance must be called first, because showDialog configures and
 * shows the static instance it stored, and showDialog is also where the callback is set.
 */
package com.melvifen.by.mvp.view.fragment.live;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.p.component_base.esy_pop.EasyPopup;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.DisplayUtil;
import com.p.component_base.utils.ToastUtils;
import com.melvifen.by.R;

public class SilenceDialog extends NiceDialog{
    private EasyPopup mAiSortPop;
    /**
     * Every getInstance call replaces this, and showDialog works on this object rather than on its
     * receiver.
     */
    private static SilenceDialog instance;
    private Context mContext;
    private String silenceName;
    private SilenceCallback mSilenceCallback;
    private long time;

    public static SilenceDialog getInstance(Context context, String name){
        instance = new SilenceDialog(context, name);
        return instance;
    }

    /**
     * This is the public no-argument constructor that fragments need for recreation; it sets no
     * context or name.
     */
    public SilenceDialog(){
    }

    private SilenceDialog(Context context, String name){
        mContext = context;
        this.silenceName = name;
    }

    public void showDialog(FragmentManager fragmentManager, SilenceCallback callback){
        mSilenceCallback = callback;
        instance.setLayoutId(R.layout.dialog_silence)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        TextView editText = holder.getView(R.id.dialog_content);
                        setSilenceContent(editText);
                        EditText ed_time = holder.getView(R.id.ed_time);
                        TextView tv_unit = holder.getView(R.id.tv_unit);
                        tv_unit.setOnClickListener(v -> showUnit(tv_unit));
                        holder.setOnClickListener(R.id.dialog_confirm, v -> {
                            // An empty field only shows a toast and leaves the dialog open. A
                            // filled field is trimmed, parsed and converted before the dialog
                            // closes.
                            if (TextUtils.isEmpty(ed_time.getText().toString())){
                                ToastUtils.showToastShort("请输入禁言时间");
                            }else {
                                setSilenceTime(Long.parseLong(ed_time.getText().toString().trim()), tv_unit.getText().toString());
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.dialog_cancel, v -> dialog.dismiss());
                    }
                })
                .setHeight(230)
                .show(fragmentManager);
    }

    private void setSilenceContent(TextView textView){
        String content = String.format(mContext.getString(R.string.set_silence_tips), silenceName);
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_a283f9));
        // Colors all but the first four and last four characters of the formatted tip, so the
        // highlight covers exactly the name only when the format string puts four characters on
        // each side of it.
        spannableString.setSpan(colorSpan, 4, spannableString.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    private void showUnit(TextView textView){
        // The popup object is created once and reused, while its content view and listeners are
        // set again on each call.
        if (mAiSortPop == null){
            mAiSortPop = EasyPopup.create();
        }
        mAiSortPop.setContentView(mContext, R.layout.pop_time_unit, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.LeftTopPopAnim)
                .setOnViewListener((contentView, popupWindow) -> {
                    // Each option writes the exact unit text that setSilenceTime compares against,
                    // then closes the popup.
                    contentView.findViewById(R.id.unit_day).setOnClickListener(v -> {
                        textView.setText("天");
                        popupWindow.dismiss();
                    });
                    contentView.findViewById(R.id.unit_hour).setOnClickListener(v -> {
                        textView.setText("小时");
                        popupWindow.dismiss();
                    });
                    contentView.findViewById(R.id.unit_minute).setOnClickListener(v -> {
                        textView.setText("分");
                        popupWindow.dismiss();
                    });
                })
                .setWidth(DisplayUtil.dp2px(mContext, 96))
                .setBackgroundDimEnable(true)
                .setDimValue(0f)
                .apply()
                .showAtAnchorView(textView, 0, 2);
    }

    /**
     * Multiplying up to milliseconds and then dividing by 1000 gives seconds: 2 days gives
     * 2*86400000/1000 = 172800, 3 hours gives 10800, and 5 minutes gives 300. A unit label that
     * matches none of the three leaves duration at 0, and that 0 is still passed on. Nothing is
     * computed when no callback is set.
     */
    private void setSilenceTime(long value, String unit){
        if (mSilenceCallback != null){
            long duration = 0;
            if (TextUtils.equals(unit, "天")){
                duration = value * 24 * 60 * 60 * 1000 / 1000;
            }else if (TextUtils.equals(unit, "小时")){
                duration = value * 60 * 60 * 1000 / 1000;
            }else if (TextUtils.equals(unit, "分")){
                duration = value  * 60 * 1000  / 1000;
            }
            mSilenceCallback.confirm(duration);
        }

    }

    public interface SilenceCallback{
        void confirm(long duration);
    }
}
