package com.melvifen.by.mvvm.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.melvifen.by.R;

/**
 * Holds one static loading dialog; only the most recently shown one is kept.
 */
public class ProgressBarCircleDialog {
    
    private static Dialog mLoadingDialog;

    /**
     * 显示加载圈
     * @param context 上下文
     * @param msg 信息，显示的文案
     * @param cancelable 是否可以取消
     * @return Dialog
     */
    public static Dialog showDialogForLoading(Activity context, String msg, boolean cancelable) {
        @SuppressLint("InflateParams") View view = XMLParseInstrumentation.inflate(LayoutInflater
                .from(context), R.layout.dialog_loading_chat_room, null);
        TextView tipTextView = view.findViewById(R.id.tv_msg);// 提示文字

        tipTextView.setText(msg);// 设置加载信息
        // Cancels a dialog shown by an earlier call before replacing the stored reference.
        if (mLoadingDialog != null)
            mLoadingDialog.cancel();
        mLoadingDialog = new Dialog(context, R.style.chatDialogLoading);// 创建自定义样式dialog
        // 是否可以按“返回键”消失
        mLoadingDialog.setCancelable(cancelable);
        // 点击加载框以外的区域
        mLoadingDialog.setCanceledOnTouchOutside(false);
        // 设置布局
        mLoadingDialog.setContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        final Dialog dialog = mLoadingDialog;
        dialog.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (mLoadingDialog == dialog)
                    mLoadingDialog = null;
            }
        });
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    /**
     * 取消loading框
     */
    public static void cancelDialogForLoading() {
        // Does nothing before any dialog is shown. The reference is cleared once the dialog's
        // window goes away, so repeated calls do nothing.
        if (mLoadingDialog != null)
            mLoadingDialog.cancel();
    }
    
}
