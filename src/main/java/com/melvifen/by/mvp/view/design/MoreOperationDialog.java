/*
 * Builds a bottom-anchored dialog with share, report, delete and cancel entries, and forwards the
 * chosen action to an OperationCallback. Callers chain with, setOperationCallback and initDialog,
 * then call show, which does nothing until initDialog has created the NiceDialog. The two flags
 * passed to initDialog decide which entries are visible and how tall the dialog is. The setters
 * and initDialog return the static instance, which each call to with replaces.
 */
package com.melvifen.by.mvp.view.design;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;

public class MoreOperationDialog {
    private NiceDialog mNiceDialog;
    private Context mContext;
    private OperationCallback mOperationCallback;
    private static MoreOperationDialog instance = null;
    private boolean isHost;

    /**
     * A null context returns null; otherwise the new object becomes the shared static instance
     * that the chained calls return.
     */
    public static MoreOperationDialog with(Context mContext) {
        if (mContext != null) {
            instance = new MoreOperationDialog(mContext);
            return instance;
        }
        return null;
    }

    public MoreOperationDialog setOperationCallback(OperationCallback operationCallback) {
        this.mOperationCallback = operationCallback;
        return instance;
    }

    private MoreOperationDialog(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The listener reads the parameters, not the fields, when it fills the views. When both flags
     * are true, report and delete are both visible, because the host check runs after the self
     * check.
     */
    public MoreOperationDialog initDialog(boolean isMySelf, boolean isHost) {
        this.isHost = isHost;
        if (mNiceDialog == null) {
            mNiceDialog = NiceDialog.init();
        }
        mNiceDialog
                .setLayoutId(R.layout.dialog_more_operation)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        TextView dialog_share = holder.getView(R.id.dialog_share);
                        TextView dialog_report = holder.getView(R.id.dialog_report);
                        if (isMySelf) {
                            dialog_report.setVisibility(View.GONE);
                            holder.getView(R.id.ll_delete).setVisibility(View.VISIBLE);
                        }
                        // The host check must stay after the self check: for a host viewing their
                        // own item it turns report back on after the self branch hid it.
                        if (isHost) {
                            dialog_report.setVisibility(View.VISIBLE);
                            holder.getView(R.id.ll_delete).setVisibility(View.VISIBLE);
                        }

                        TextView dialog_cancel = holder.getView(R.id.dialog_cancel);


                        // Share and report dismiss only when a callback is set; with no callback,
                        // clicking them leaves the dialog open.
                        dialog_share.setOnClickListener(v -> {
                            if (mOperationCallback != null) {
                                mOperationCallback.share();
                                dialog.dismiss();
                            }
                        });
                        dialog_report.setOnClickListener(v -> {
                            if (mOperationCallback != null) {
                                mOperationCallback.report();
                                dialog.dismiss();
                            }
                        });
                        // Cancel always dismisses, and it needs no callback.
                        dialog_cancel.setOnClickListener(v -> {
                            mNiceDialog.dismiss();
                        });
                        // Delete is wrapped in the monitoring SDK's click bracket, which the share
                        // and report lambdas do not use.
                        holder.setOnClickListener(R.id.ll_delete, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, MoreOperationDialog.class);
                                if (mOperationCallback != null) {
                                    mOperationCallback.delete();
                                    mNiceDialog.dismiss();
                                }
                                MethodInfo.onClickEventEnd();
                            }
                        });
                    }
                })
                .setHeight(isHost ? 290 : 234)
                .setGravity(Gravity.BOTTOM);
        return instance;
    }

    public void show(FragmentManager supportFragmentManager) {
        if (mNiceDialog != null)
            mNiceDialog.show(supportFragmentManager);
    }

    public interface OperationCallback {
        void share();
        void report();
        void delete();
    }


}
