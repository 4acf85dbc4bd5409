/*
 * Shows a bottom dialog with a stream push URL and three actions. Copy puts the URL on the
 * clipboard, the help icon opens an explanatory web page, and confirm runs the caller's callback
 * and then closes the dialog. `with()` stores a new instance in a static field, and `showDialog`
 * configures that instance. Touches outside the dialog don't close it.
 */
package com.melvifen.by.mvp.view.fragment.live;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;

import androidx.fragment.app.FragmentManager;

import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.ToastUtils;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.WebViewActivity;

/**
 * @describe 推流方式
 */
public class PushHelpDialog extends NiceDialog {

    private static PushHelpDialog instance = null;
    private Context mContext;

    public static PushHelpDialog with(Context context){
        instance = new PushHelpDialog(context);
        return instance;
    }

    /**
     * Fragments the system re-creates are built through this constructor, which leaves `mContext`
     * null.
     */
    public PushHelpDialog() {
    }

    private PushHelpDialog(Context context){
        mContext = context;
    }

    /**
     * `showDialog` configures `instance`, so call it on the object `with()` returned; `callback`
     * must be non-null because confirm calls it without a check.
     */
    public void showDialog(FragmentManager manager, final String url, final PushConfirmCallback callback) {
        instance.setLayoutId(R.layout.dialog_push_help)
        .setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {

                holder.setText(R.id.push_url,url);
                holder.setOnClickListener(R.id.img_help, v -> {
                    WebViewActivity.newStart(mContext,ConstantsUtil.OBS_HELP_INFO,"OBS直播推流说明");
                    });
                // The callback runs before the dialog is dismissed.
                holder.setOnClickListener(R.id.tv_confirm, v -> {
                    callback.confirm();
                    dialog.dismiss();
                });
                holder.setOnClickListener(R.id.tv_copy, v -> {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE) ;
                    // The URL is used both as the clip's label and as its text.
                    ClipData clipData = ClipData.newPlainText(url,url);
                    cmb.setPrimaryClip(clipData);
                    ToastUtils.showToastShort("复制成功");
                });
            }
        }).setGravity(Gravity.BOTTOM)
        .setHeight(410).setOutCancel(false).show(manager);
    }

    public interface PushConfirmCallback {
        void confirm();
    }

}
