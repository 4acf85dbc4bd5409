/*
 * Builds a confirmation dialog from its own layout, with a fixed margin of 20 and a height of 213.
 * Only the texts, title visibility and callback can be set. The call order is with(), then the
 * setters, then initDialog(), then show(). show() does nothing before initDialog() has run. Empty
 * texts fall back to built-in defaults when convertView builds the view.
 */
package com.p.component_base.nicedialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.p.component_base.R;

public class ConfirmNewDialog {

    private static ConfirmNewDialog instance;
    private Context mContext;
    private NiceDialog mNiceDialog;
    private String mTitle, mContent, mCancel, mConfirm;
    /**
     * Defaults to 0, which equals View.VISIBLE, so the title shows unless it is hidden explicitly.
     */
    private int mTitleVisibility;
    private ConfirmCallback mConfirmCallback;

    /**
     * Returns null for a null context, so callers must check the result before chaining.
     */
    public static ConfirmNewDialog with(Context context) {
        if (context != null) {
            instance = new ConfirmNewDialog(context);
            return instance;
        }
        return null;
    }

    public ConfirmNewDialog setConfirmCallback(ConfirmCallback confirmCallback) {
        this.mConfirmCallback = confirmCallback;
        return instance;
    }

    private ConfirmNewDialog(Context context) {
        this.mContext = context;
    }

    /**
     * Creates the NiceDialog only once per object. Repeat calls register the listener, margin and
     * height on the same dialog again.
     */
    public ConfirmNewDialog initDialog() {
        if (mNiceDialog == null) {
            mNiceDialog = NiceDialog.init();
        }
        mNiceDialog.setLayoutId(R.layout.dialog_confirm_new)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        TextView titleTv = holder.getView(R.id.dialog_title);
                        titleTv.setVisibility(mTitleVisibility);
                        holder.setText(R.id.dialog_title, TextUtils.isEmpty(mTitle) ? "提示" : mTitle);
                        holder.setText(R.id.dialog_content, TextUtils.isEmpty(mContent) ? "确认?" : mContent);
                        holder.setText(R.id.dialog_cancel, TextUtils.isEmpty(mCancel) ? "取消" : mCancel);
                        holder.setText(R.id.dialog_confirm, TextUtils.isEmpty(mConfirm) ? "确定" : mConfirm);
                        // Both buttons dismiss only when a callback is set. Without one, taps do
                        // nothing.
                        holder.setOnClickListener(R.id.dialog_confirm, view -> {
                            if (mConfirmCallback != null) {
                                mConfirmCallback.confirm();
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.dialog_cancel, view -> {
                            if (mConfirmCallback != null) {
                                mConfirmCallback.cancel();
                                dialog.dismiss();
                            }
                        });

                    }
                })
                .setMargin(20).setHeight(213);
        return instance;
    }

    public ConfirmNewDialog setTitle(String title) {
        this.mTitle = title;
        return instance;
    }

    public ConfirmNewDialog setTitleVisibility(int titleVisibility) {
        this.mTitleVisibility = titleVisibility;
        return instance;
    }

    public ConfirmNewDialog setContent(String content) {
        this.mContent = content;
        return instance;
    }

    public ConfirmNewDialog setCancelText(String cancel) {
        this.mCancel = cancel;
        return instance;
    }

    /**
     * The parameter named cancel holds the confirm button's text.
     */
    public ConfirmNewDialog setConfirmText(String cancel) {
        this.mConfirm = cancel;
        return instance;
    }


    public interface ConfirmCallback {
        void confirm();

        void cancel();
    }

    /**
     * Shows the dialog with whatever size initDialog set. No width is applied here.
     */
    public void show(FragmentManager manager) {
        if (mNiceDialog != null) {
            mNiceDialog.show(manager);
        }
    }
}
