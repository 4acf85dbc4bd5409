/*
 * Shows the share bottom sheet and maps each of its five target rows to one ShareCallback method,
 * with a cancel row that only closes it. Callers chain with(), setShareCallback() and initDialog()
 * before show(). Every target handler dismisses the sheet first and then calls the callback,
 * skipping the call when no callback was set.
 */
package com.melvifen.by.mvp.view.design;

import android.content.Context;
import android.view.Gravity;

import androidx.fragment.app.FragmentManager;

import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;

/**
 * Bottom sheet with the share targets: a friend in the app, WeChat, WeChat moments, QQ and the
 * link. Each tap closes the sheet and tells the callback. As with the other dialogs, each with()
 * call replaces the static instance.
 */
public class ShareDialog {
    private NiceDialog mNiceDialog;
    private Context mContext;
    private ShareCallback mShareCallback;
    private static ShareDialog instance = null;

    public static ShareDialog with(Context context) {
        instance = new ShareDialog(context);
        return instance;
    }

    private ShareDialog(Context context) {
        this.mContext = context;
    }

    /**
     * The callback is read when a row is tapped, not when the sheet is built, so it can be set
     * after initDialog().
     */
    public ShareDialog setShareCallback(ShareCallback shareCallback) {
        this.mShareCallback = shareCallback;
        return this;
    }

    public ShareDialog initDialog() {
        mNiceDialog = NiceDialog.init();
        // The dialog_share layout must hold all six ids bound below; each row is wired again for
        // every view the dialog builds.
        mNiceDialog.setLayoutId(R.layout.dialog_share)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        holder.setOnClickListener(R.id.layout_friend, v -> {
                            dialog.dismiss();
                            if (mShareCallback != null) mShareCallback.selectPy();
                        });
                        holder.setOnClickListener(R.id.layout_wx, v -> {
                            dialog.dismiss();
                            if (mShareCallback != null) mShareCallback.selectWx();
                        });
                        // The layout_small_c row is the one reported as WeChat moments.
                        holder.setOnClickListener(R.id.layout_small_c, v -> {
                            dialog.dismiss();
                            if (mShareCallback != null) mShareCallback.selectWxFriendGroup();
                        });
                        holder.setOnClickListener(R.id.layout_qq, v -> {
                            dialog.dismiss();
                            if (mShareCallback != null) mShareCallback.selectQQ();
                        });
                        holder.setOnClickListener(R.id.layout_link, v -> {
                            dialog.dismiss();
                            if (mShareCallback != null) mShareCallback.selectLink();
                        });
                        // Cancel is the only row that reports nothing.
                        holder.setOnClickListener(R.id.dialog_cancel, v -> dialog.dismiss());
                    }
                })
                .setGravity(Gravity.BOTTOM);
        return this;
    }

    /**
     * Does nothing unless initDialog() has created the NiceDialog.
     */
    public void show(FragmentManager fragmentManager) {
        if (mNiceDialog != null)
            mNiceDialog.show(fragmentManager);
    }

    public interface ShareCallback {
        /** to a friend in the app */
        void selectPy();

        /**
         * Share to a WeChat chat, from the layout_wx row.
         */
        void selectWx();

        /** WeChat moments */
        void selectWxFriendGroup();

        /**
         * Share to QQ, from the layout_qq row.
         */
        void selectQQ();

        /** copy the link */
        void selectLink();
    }
}
