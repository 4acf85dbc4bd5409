/*
 * Shows a bottom sheet of stream controls on a NiceDialog and forwards each tap to a
 * PushOperationCallback. The controls are beauty, filter, camera switch, share and mirror. with
 * creates a fresh instance, setPushOperationCallback stores the callback, and show configures and
 * displays the dialog. Each button calls its callback method and then dismisses the dialog.
 */
package com.p.component_base.nicedialog;

import android.content.Context;
import android.view.Gravity;

import androidx.fragment.app.FragmentManager;

import com.p.component_base.R;

public class PushOperationDialog {

    /**
     * Holds the object from the latest with call; setPushOperationCallback returns it.
     */
    private static PushOperationDialog instance;
    private Context mContext;
    private NiceDialog mNiceDialog;
    private PushOperationCallback mPushOperationCallback;

    public static PushOperationDialog with(Context context) {
        instance = new PushOperationDialog(context);
        return instance;
    }

    private PushOperationDialog(Context context) {
        mContext = context;
    }

    public PushOperationDialog setPushOperationCallback(PushOperationCallback pushOperationCallback) {
        mPushOperationCallback = pushOperationCallback;
        return instance;
    }

    public void show(FragmentManager fragmentManager) {
        // Created once per instance and reconfigured on every show, so a second show on the same
        // object reuses this dialog.
        if (mNiceDialog == null)
            mNiceDialog = new NiceDialog();
        mNiceDialog
                .setLayoutId(R.layout.dialog_push_operation)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {
                        // Buttons are wired only if a callback was set before the view is built;
                        // otherwise no click listeners are set here.
                        if (mPushOperationCallback != null) {
                            holder.setOnClickListener(R.id.dialog_beauty, view -> {
                                mPushOperationCallback.selectBeauty();
                                dialog.dismiss();
                            });
                            holder.setOnClickListener(R.id.dialog_fiter, view -> {
                                mPushOperationCallback.selectFiter();
                                dialog.dismiss();
                            });
                            holder.setOnClickListener(R.id.dialog_change_camera, view -> {
                                mPushOperationCallback.selectChangeCamera();
                                dialog.dismiss();
                            });
                            holder.setOnClickListener(R.id.dialog_share, view -> {
                                mPushOperationCallback.share();
                                dialog.dismiss();
                            });
                            holder.setOnClickListener(R.id.dialog_mirror, view -> {
                                mPushOperationCallback.mirror();
                                dialog.dismiss();
                            });
                        }
                    }
                })
                .setHeight(240)
                .setGravity(Gravity.BOTTOM)
                .show(fragmentManager);
    }

    /**
     * Each method belongs to one button in the sheet and is called just before the dialog is
     * dismissed.
     */
    public interface PushOperationCallback {
        public void selectBeauty();

        public void selectFiter();

        public void selectChangeCamera();

        public void share();

        public void mirror();
    }
}
