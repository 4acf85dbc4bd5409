/*
 * Works like the nobility variant, a centered dialog that outside taps cannot cancel, with a close
 * icon routed to a caller callback and a commit button that dismisses. In convertView it also
 * reads the display's pixel size and sets ll_bottom's bottom margin from the height-to-width
 * ratio. The constructor's Context is used for both the window metrics and the dp-to-px
 * conversion.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.LogUtils;
import com.p.component_base.utils.ScreenUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.extension.SystemServiceExtKt;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CloseBuyVIPDialog extends NiceDialog {
    public interface OnClickListener {
        void onClick();
    }

    private OnClickListener onClickListener;
    /**
     * Kept from the constructor because convertView needs a Context for the window manager and for
     * ScreenUtil before any listener is wired.
     */
    private Context mContext;

    public CloseBuyVIPDialog(OnClickListener onClickListener, Context context) {
        this.onClickListener = onClickListener;
        this.mContext = context;
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager fragmentManager) {
        return super.show(fragmentManager).setOutCancel(false).setHeight(444).setGravity(Gravity.CENTER);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_close_buy_vip;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {
        super.convertView(holder, dialog);
        // Tall screens (height/width ratio 2.08-2.09) get a smaller bottom margin
        try{
            DisplayMetrics outMetrics = new DisplayMetrics();
            SystemServiceExtKt.getWindowManager(mContext).getDefaultDisplay().getMetrics(outMetrics);
            double height = outMetrics.heightPixels;
            double width = outMetrics.widthPixels;
            double ratio  = 1.0*height/width;
            // RoundingMode.DOWN truncates to two decimals. For example, 2250x1080 gives 2.0833,
            // which becomes 2.08, inside the range, so the margin is 20dp. 2340x1080 gives 2.1666,
            // which becomes 2.16, outside the range, so it is 40dp. A ratio of 2.0999 truncates to
            // 2.09 and still counts.
            BigDecimal bd = new BigDecimal(ratio).setScale(2, RoundingMode.DOWN);
            LinearLayout ll_bottom =  holder.getView(R.id.ll_bottom);
            // The cast requires ll_bottom's parent to give it margin-capable layout params;
            // otherwise it throws and the catch below takes over.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ll_bottom.getLayoutParams();
            params.bottomMargin = ScreenUtil.getPxByDp(mContext,2.08<=bd.doubleValue() && bd.doubleValue()<=2.09?20:40);
            ll_bottom.setLayoutParams(params);
        }catch (Exception e) {
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
                LogUtils.saveLog(e.getMessage());
            }
        }
        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CloseBuyVIPDialog.class);
                // As in the nobility dialog, closing is left to the listener; the listener must
                // not be null.
                onClickListener.onClick();
                MethodInfo.onClickEventEnd();
            }
        });
        holder.setOnClickListener(R.id.commit_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CloseBuyVIPDialog.class);
                // Commit dismisses without notifying the listener.
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
    }
}
