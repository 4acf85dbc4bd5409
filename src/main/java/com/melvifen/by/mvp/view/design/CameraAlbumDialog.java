/*
 * A bottom dialog offering camera, album and cancel, built on NiceDialog. Callers chain
 * with(context), setOperationCallback, initDialog and then show, and show does nothing unless
 * initDialog ran first. The camera and album buttons call the OperationCallback and then close the
 * dialog.
 */
package com.melvifen.by.mvp.view.design;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;

public class CameraAlbumDialog {
    /**
     * Replaced by every call to with, so setOperationCallback and initDialog return the most
     * recently created object rather than the one they were called on.
     */
    private static CameraAlbumDialog instance;
    private Context mContext;
    private NiceDialog mNiceDialog;
    private OperationCallback mOperationCallback;

    public static CameraAlbumDialog with(Context context) {
        if (context!=null){
            instance = new CameraAlbumDialog(context);
            return instance;
        }
        // A null context returns null, so a chained call on the result throws.
        return null;
    }

    public CameraAlbumDialog setOperationCallback(OperationCallback operationCallback) {
        this.mOperationCallback = operationCallback;
        return instance;
    }

    private CameraAlbumDialog(Context context) {
        this.mContext = context;
    }

    public interface OperationCallback {
        void camera();
        void album();

    }

    public CameraAlbumDialog initDialog(){
        // On repeated initDialog calls on the same object, the NiceDialog is reused and only its
        // layout, listener, height and gravity are set again.
        if (mNiceDialog == null) {
            mNiceDialog = NiceDialog.init();
        }
        mNiceDialog.setLayoutId(R.layout.dialog_camera_album)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        TextView dialogCam = holder.getView(R.id.dialog_camera);
                        TextView dialogAlbum = holder.getView(R.id.dialog_album);
                        TextView dialogCancel = holder.getView(R.id.dialog_cancel);
                        dialogCam.setOnClickListener(v -> {
                            // With no callback set, the camera and album buttons neither act nor
                            // close the dialog.
                            if (mOperationCallback != null) {
                                mOperationCallback.camera();
                                dialog.dismiss();
                            }
                        });
                        dialogAlbum.setOnClickListener(v -> {
                            if (mOperationCallback != null) {
                                mOperationCallback.album();
                                dialog.dismiss();
                            }
                        });
                        // Cancel closes the dialog whether or not a callback is set.
                        dialogCancel.setOnClickListener(v -> mNiceDialog.dismiss());
                    }
                })
                .setHeight(234)
                .setGravity(Gravity.BOTTOM);
        return instance;
    }

    public void show(FragmentManager manager){
        if (mNiceDialog != null) {
            mNiceDialog.show(manager);
        }
    }
}
