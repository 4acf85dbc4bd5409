package com.melvifen.by.mvvm.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melvifen.by.R;

/**
 * Loading dialog shown while a room is entered or an upload runs. It cannot be cancelled by
 * touching outside. Use the static show and dissmiss, which skip a null dialog and a finishing
 * activity.
 */
public class EnterChatRoomProgressDialog extends Dialog {

    private final TextView mTvMsg;

    public EnterChatRoomProgressDialog(Context context) {
        super(context, R.style.chatDialogLoading);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_chat_room, null);
        mTvMsg = view.findViewById(R.id.tv_msg);
        setContentView(view);
        setCanceledOnTouchOutside(false);
    }

    /**
     * The message under the spinner; an empty text hides it.
     */
    public void setText(String text) {
        mTvMsg.setText(text);
        mTvMsg.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public static void show(EnterChatRoomProgressDialog dialog, Activity activity) {
        if (dialog == null || dialog.isShowing() || activity == null
                || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        dialog.show();
    }

    public static void dissmiss(EnterChatRoomProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
