/*
 * Builds a two-button confirmation dialog. Chained setters configure the title, message, button
 * texts, colours, visibility, background and whether an outside touch cancels it. The setters only
 * store values. initDialog() registers a convert listener that reads them when the view is built,
 * and show() sets the width to 280 and displays the dialog. initDialog() must run before show(),
 * because show does nothing without it. Empty texts fall back to built-in defaults.
 */
package com.p.component_base.nicedialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.p.component_base.R;

public class ConfirmDialog {

    private static ConfirmDialog instance;

    private Context mContext;
    private NiceDialog mNiceDialog;
    private String mTitle, mContent, mCancel, mConfirm;
    /**
     * The title starts invisible unless setTitleVisibility changes it. Cancel starts visible.
     */
    private int mTitleVisibility = View.INVISIBLE, mCancelVisibility = View.VISIBLE;
    private ConfirmCallback mConfirmCallback;
    /**
     * A colour resource id, not a colour value. It is resolved through ContextCompat.getColor when
     * the view is built, as is cancelTextColor.
     */
    private int color_2 = R.color.c_111111;
    private int cancelTextColor = 0;
    /**
     * A resId of 0 selects the default rounded white background. margin has no setter, so
     * initDialog always applies 20.
     */
    private int resId = 0, margin = 20, height = 180;
    private boolean canOutCancel = true;

    private ConfirmDialog(Context context) {
        this.mContext = context;
    }

    /**
     * Returns null for a null context, so callers must check the result before chaining.
     */
    public static ConfirmDialog with(Context context) {
        if (context != null) {
            instance = new ConfirmDialog(context);
            return instance;
        }
        return null;
    }

    public ConfirmDialog setConfirmCallback(ConfirmCallback confirmCallback) {
        this.mConfirmCallback = confirmCallback;
        return instance;
    }

    public ConfirmDialog setHeight(int height) {
        this.height = height;
        return instance;
    }

    public ConfirmDialog setOutCancel(boolean cancel) {
        this.canOutCancel = cancel;
        return instance;
    }

    /**
     * setOutCancel and the margin are read right here, so setOutCancel must come before
     * initDialog. The text, colour, visibility and background fields are read only when
     * convertView runs.
     */
    public ConfirmDialog initDialog() {
        if (mNiceDialog == null) {
            // Creates the NiceDialog once per object. Later calls only register the listener and
            // settings on it again.
            mNiceDialog = NiceDialog.init();
        }
        mNiceDialog.setLayoutId(R.layout.dialog_confirm)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        TextView titleView = holder.getView(R.id.dialog_title);

                        holder.setBackgroundResource(R.id.content_ll, resId == 0 ?
                                R.drawable.shape_ffffff_12_radius : resId);
                        holder.setText(R.id.dialog_title, TextUtils.isEmpty(mTitle) ? "提示" : mTitle);
                        holder.setText(R.id.dialog_content, TextUtils.isEmpty(mContent) ? "确认?" : mContent);
                        holder.setText(R.id.dialog_cancel, TextUtils.isEmpty(mCancel) ? "取消" : mCancel);
                        holder.setText(R.id.dialog_confirm, TextUtils.isEmpty(mConfirm) ? "确定" : mConfirm);
                        holder.setTextColor(R.id.dialog_content, ContextCompat.getColor(mContext, color_2));
                        // A cancelTextColor of 0 keeps the layout's default cancel colour.
                        if (cancelTextColor != 0) {
                            holder.setTextColor(R.id.dialog_cancel, ContextCompat.getColor(mContext, cancelTextColor));
                        }
                        // Without a callback, neither button does anything, and the dialog stays
                        // open.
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
                        // Applies the stored View visibility constants to the title and the cancel
                        // button. Hiding cancel leaves confirm as the only action.
                        titleView.setVisibility(mTitleVisibility);
                        holder.getView(R.id.dialog_cancel).setVisibility(mCancelVisibility);
                    }
                })
                .setOutCancel(canOutCancel)
                .setMargin(margin);
        return instance;
    }

    public ConfirmDialog setTitle(String title) {
        this.mTitle = title;
        return instance;
    }

    public ConfirmDialog setColor(int color) {
        this.color_2 = color;
        return instance;
    }

    public ConfirmDialog setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
        return instance;
    }

    public ConfirmDialog setCancelVisibility(int visibility) {
        this.mCancelVisibility = visibility;
        return instance;
    }

    public ConfirmDialog setTitleVisibility(int titleVisibility) {
        this.mTitleVisibility = titleVisibility;
        return instance;
    }

    public ConfirmDialog setContent(String content) {
        this.mContent = content;
        return instance;
    }

    public ConfirmDialog setCancelText(String cancel) {
        this.mCancel = cancel;
        return instance;
    }

    public ConfirmDialog setConfirmText(String cancel) {
        this.mConfirm = cancel;
        return instance;
    }

    public ConfirmDialog setBackgroundResId(int resId) {
        this.resId = resId;
        return instance;
    }


    public interface ConfirmCallback {
        void confirm();

        void cancel();
    }

    /**
     * Does nothing if initDialog() was never called on this object.
     */
    public void show(FragmentManager manager) {
        if (mNiceDialog != null) {
            mNiceDialog.setWidth(280);
            mNiceDialog.show(manager);
        }
    }
}
