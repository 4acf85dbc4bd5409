/*
 * Builds a bottom-anchored dialog with delete, hide-or-unhide and cancel actions, and forwards the
 * first two to an OperationCallback. Callers chain with, the setters and initDialog, then call
 * show. show does nothing until initDialog has created the NiceDialog. type is read only when the
 * dialog's views are converted, so it must be set before the dialog is shown. The setters and
 * initDialog return the static instance, which each call to with replaces.
 */
package com.melvifen.by.mvp.view.design;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;

public class ManagerRelationOperationDialog {
    private NiceDialog mNiceDialog;
    private Context mContext;
    private OperationCallback mOperationCallback;
    /**
     * Chooses the hide button's label: 2 picks the first string, any other value (including the
     * default 0) picks the second.
     */
    private int type;
    private static ManagerRelationOperationDialog instance = null;

    /**
     * A null context returns null, so a chained call on the result would throw; otherwise the new
     * object becomes the shared static instance.
     */
    public static ManagerRelationOperationDialog with(Context mContext) {
        if (mContext != null) {
            instance = new ManagerRelationOperationDialog(mContext);
            return instance;
        }
        return null;
    }

    public ManagerRelationOperationDialog setOperationCallback(OperationCallback operationCallback) {
        this.mOperationCallback = operationCallback;
        return instance;
    }

    public int getType() {
        return this.type;
    }

    public ManagerRelationOperationDialog setType(int type) {
        this.type = type;
        return instance;
    }

    private ManagerRelationOperationDialog(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The NiceDialog is built once and reused, but the layout, listener, height and gravity are
     * applied again on every call.
     */
    public ManagerRelationOperationDialog initDialog() {
        if (mNiceDialog == null) {
            mNiceDialog = NiceDialog.init();
        }
        mNiceDialog.setLayoutId(R.layout.dialog_relation_operation)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        // The label is picked at conversion time, e.g. type 2 gives the first
                        // string and type 1 gives the second.
                        holder.setText(R.id.dialog_hide, type == 2 ? "隐藏" : "取消隐藏");
                        holder.getView(R.id.dialog_delete).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The enter/end pair brackets each click handler for the
                                // monitoring SDK, so both calls must stay around the handler's
                                // work.
                                MethodInfo.onClickEventEnter(v, ManagerRelationOperationDialog.class);
                                // The callback is optional; the dialog still dismisses when none
                                // is set.
                                if (mOperationCallback != null)
                                    mOperationCallback.delete();
                                mNiceDialog.dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        holder.getView(R.id.dialog_hide).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, ManagerRelationOperationDialog.class);
                                if (mOperationCallback != null)
                                    mOperationCallback.hide();
                                mNiceDialog.dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        // Cancel only dismisses; the callback is never invoked.
                        holder.getView(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, ManagerRelationOperationDialog.class);
                                mNiceDialog.dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });
                    }
                })
                .setHeight(250)
                .setGravity(Gravity.BOTTOM);
        return instance;
    }

    public void show(FragmentManager supportFragmentManager) {
        if (mNiceDialog != null)
            mNiceDialog.show(supportFragmentManager);
    }

    public interface OperationCallback {
        void hide();

        void delete();
    }


}
