/*
 * Shows a tip dialog with a title and a body text through a NiceDialog subclass created by with,
 * substituting default texts when either is null or empty.
 */
package com.p.component_base.nicedialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.p.component_base.R;

public class TipsDialog extends NiceDialog {

    /**
     * Set by with; showTip configures and shows this object rather than the receiver.
     */
    private static TipsDialog instance;
    private Context mContext;

    public static TipsDialog with(Context context) {
        instance = new TipsDialog(context);
        return instance;
    }

    public TipsDialog() {
    }

    private TipsDialog(Context context) {
        mContext = context;
    }

    public void showTip(FragmentManager fragmentManager, String title, String content) {
        if (TextUtils.isEmpty(title)) {
            title = "提示";
        }
        if (TextUtils.isEmpty(content)) {
            content = "暂无内容";
        }
        // Copies are kept as new locals because title and content are reassigned above, and the
        // anonymous listener can only capture effectively final variables.
        String finalTitle = title;
        String finalContent = content;
        instance
                .setLayoutId(R.layout.dialog_tips)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {
                        holder.setText(R.id.dialog_title, finalTitle);
                        holder.setText(R.id.dialog_content, finalContent);
                    }
                })
                .setHeight(500)
                .setMargin(20)
                .show(fragmentManager);
    }
}
